/*
 * Expandable list adapter for AnimatedExpandableListView whose groups are Pairs of a header title
 * and the child models under it. In normal mode, child rows show a ticket counter and report
 * clicks to OnItemClickListener. In favorite mode, rows show a star toggle that flips the child's
 * favorite flag instead. The calls are expected in order: setGroups, then enableFavoriteMode,
 * which snapshots the list and drops group 0, the favorites group. Then toggleFavorites leaves
 * favorite mode and either prepends a fresh favorites group, whose ids are also saved to
 * preferences, or restores the snapshot.
 */
package app.ui4;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding2.GroupHeaderBinding;
import app.ui.binding2.ListItemBinding;

import api.json.PrefsHelper;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.model.WorkingPermitGroupModel;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.android.obj.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class WorkingPermitGroupAdapter extends AnimatedExpandableListView.AnimatedAdapter {

    private final Context context;
    /**
     * True while favorites are being edited: group 0 is hidden and rows show star toggles instead
     * of counters.
     */
    private boolean favoriteMode;
    private OnItemClickListener listener;
    private final LayoutInflater inflater;
    /**
     * Each Pair holds a group header (first) and its child models (second).
     */
    private ArrayList<Pair<String, ArrayList<WorkingPermitGroupModel>>> groups = new ArrayList<>();
    /**
     * Copy of groups taken when favorite mode starts and restored by toggleFavorites(false); the
     * list is new, but the Pairs and child models are shared, so favorite flags changed in
     * favorite mode show up here too.
     */
    private ArrayList<Pair<String, ArrayList<WorkingPermitGroupModel>>> originalGroups = new ArrayList<>();

    public WorkingPermitGroupAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Walks every child of every group in groups, gathers those marked favorite and saves their
     * workscope ids as strings under favorite.working.permit.group. The HashSet keeps each id once
     * even if it appears in several groups, while the returned list keeps every match in group
     * order.
     */
    private ArrayList<WorkingPermitGroupModel> collectFavorites() {
        Set<String> favoriteList = new HashSet<>();
        ArrayList<WorkingPermitGroupModel> tmpList = new ArrayList<>();
        for(int i = 0; i < groups.size(); i++){
            ArrayList<WorkingPermitGroupModel> children =  groups.get(i).second;
            if(!children.isEmpty()) {
                for(WorkingPermitGroupModel item : children){
                    if(item.isFavorite()) {
                        favoriteList.add(String.valueOf(item.getWorkscopeId()));
                        tmpList.add(item);
                    }
                }
            }
        }
        PrefsHelper.putStringSet2(context, "favorite.working.permit.group", favoriteList);
        return tmpList;
    }

    private String getGroupSubtitle(int groupPosition) {
        String subTitle = "";
        // Outside favorite mode, group 0 is the favorites group and gets the fixed description;
        // any other group uses its first child's group name.
        if(groupPosition == 0 && !favoriteMode){
            subTitle = TextUtils2.getStringResource(context, StringResourceIds.text_working_permit_favorite_description);
        } else {
            if(getChild(groupPosition, 0) != null) {
                subTitle =  getChild(groupPosition, 0).getWorkscopeGroupName();
            }
        }
        return subTitle;
    }

    public void setGroups(ArrayList<Pair<String, ArrayList<WorkingPermitGroupModel>>> groups){
        // The list is kept rather than copied, so the adapter's later removal or insertion of
        // group 0 also changes the caller's list.
        this.groups = groups;
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public void enableFavoriteMode() {
        favoriteMode = true;
        // The snapshot is taken before group 0 is removed, so restoring it brings the old first
        // group back.
        originalGroups = new ArrayList<>(groups);
        if(!groups.isEmpty()) {
            groups.remove(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child reports id 0; hasStableIds returns false, so these ids are not treated as
        // stable.
        return 0;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(LayoutIds.item_permit_group_group, parent, false);
        }
        GroupHeaderBinding binding = GroupHeaderBinding.bind(convertView);
        // The indicator is rotated 180 degrees while the group is expanded.
        binding.collapseIndicator.setRotation(isExpanded ? 180 : 0);
        // The top group has no margin above it.
        binding.groupMargin.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        binding.groupHeader.setText(getGroup(groupPosition));
        binding.groupDescription.setText(getGroupSubtitle(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(LayoutIds.item_permit_group_child, parent, false);
        }
        final WorkingPermitGroupModel child = getChild(groupPosition, childPosition);
        final ListItemBinding binding = ListItemBinding.bind(convertView);
        binding.menuTitle.setText(child.getWorkscopeBastlabel());
        binding.menuCaption.setText(child.getWorkscopeName());
        // In favorite mode the root is made non-clickable below, so a click listener left on a
        // recycled view from normal mode does not fire on touch.
        if(favoriteMode){
            binding.favoriteIndicatorContainer.setVisibility(View.VISIBLE);
            binding.favoriteIndicator.setImageResource(child.isFavorite() ? DrawableResources.ic_ineom_outline_star_white_filled : DrawableResources.ic_ineom_outline_star_white);
            binding.favoriteIndicatorContainer.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Only the model flag and its icon change here; the flag is saved when
                    // toggleFavorites(true) calls collectFavorites.
                    child.setFavorite(!child.isFavorite());
                    binding.favoriteIndicator.setImageResource(child.isFavorite() ? DrawableResources.ic_ineom_outline_star_white_filled : DrawableResources.ic_ineom_outline_star_white);
                }
            });
            binding.listCounterContainer.setVisibility(View.GONE);
            binding.getRoot().setClickable(false);
        } else {
            binding.favoriteIndicatorContainer.setVisibility(View.GONE);
            binding.listCounterContainer.setVisibility(View.VISIBLE);
            // The counter is shown only when the count is above zero, e.g. 3 shows "3" and 0 hides
            // the container.
            if(child.getTicketCount() > 0) {
                binding.listCounter.setText(String.valueOf(child.getTicketCount()));
                binding.listCounterContainer.setVisibility(View.VISIBLE);
            } else {
                binding.listCounterContainer.setVisibility(View.GONE);
            }
            // Setting a click listener also makes the root clickable again after it was disabled
            // in favorite mode.
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if(listener != null){
                        listener.onItemClick(child);
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return groups.get(groupPosition).second.size();
    }

    public void toggleFavorites(boolean isChecked) {
        // Both branches leave favorite mode.
        favoriteMode = false;
        if(isChecked){
            // A new favorites group, built from the children's current flags, is placed at index 0
            // of the list whose first group was removed.
            groups.add(0, new Pair<>(TextUtils2.getStringResource(context, StringResourceIds.text_favorite), collectFavorites()));
        } else {
            // Restores the snapshot from enableFavoriteMode, including its old first group.
            groups = originalGroups;
        }
        notifyDataSetChanged();
    }

    @Override
    public WorkingPermitGroupModel getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).second.get(childPosition);
    }

    @Override
    public String getGroup(int groupPosition) {
        return groups.get(groupPosition).first;
    }

    public ArrayList<Pair<String, ArrayList<WorkingPermitGroupModel>>> getGroups() {
        return groups;
    }

    public boolean isFavoriteMode() {
        return favoriteMode;
    }

    public interface OnItemClickListener {
        void onItemClick(WorkingPermitGroupModel item);
    }

}
