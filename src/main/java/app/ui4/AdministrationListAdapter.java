/*
 * Shows administration items as an expandable list. Each group row shows an item's label, cluster,
 * type, tag chips and status badges, plus a more-button that opens a popup menu. Each child row
 * shows one label/content detail of that item. Group and child lookups index by position into the
 * adapter's own copy of the item list, which setItems replaces wholesale. Rows are recycled, so
 * every bind overwrites all displayed state, and tag and status views are built anew on each bind.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;

import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.model.AdministrationDetail;
import id.mit.ineom.m.android.model.AdministrationItem;
import id.mit.ineom.m.android.model.AdministrationStatus;
import id.mit.ineom.m.android.model.AdministrationTag;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.AdministrationItemChildBinding;
import app.ui.binding2.AdministrationListItemBinding;
import app.ui.binding2.LayoutResourceCenterAdministrationStatusBinding;
import app.ui.binding2.ResourceCenterTagBinding;
import app.ticket3.AdministrationDocumentMenuListener;
import id.mit.ineom.android.obj.DebouncedClickListener;

public class AdministrationListAdapter extends AnimatedExpandableListView.AnimatedAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * One parameter object shared by every status badge, with the width wrapping the badge and the
     * height filling the row. Badges are inflated without a parent, so their XML layout parameters
     * are not applied and these are passed explicitly to addView.
     */
    private final LinearLayout.LayoutParams childLayoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.MATCH_PARENT
    );
    private ArrayList<AdministrationItem> items;

    public AdministrationListAdapter(Context context, List<AdministrationItem> items){
        this.context = context;
        // The list is copied so that later changes to the caller's list do not change what the
        // adapter indexes, though the item objects themselves are shared.
        this.items = new ArrayList<>(items);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        AdministrationListItemBinding binding;


        // A null convertView means no recycled row is available, so a new one is inflated;
        // otherwise the recycled view is rebound and all its fields are overwritten below.
        if (convertView == null){
            binding = AdministrationListItemBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
        } else {
            binding = AdministrationListItemBinding.bind(convertView);
        }

        AdministrationItem item = getGroup(groupPosition);

        binding.label.setText(item.getLabel());
        binding.cluster.setText(item.getCluster());
        binding.administrationType.setText(item.getType());

        if (item.getTags().isEmpty()){
            binding.tagContainer.setVisibility(View.GONE);
        } else {
            binding.tagContainer.setVisibility(View.VISIBLE);
            // A recycled row still holds the previous item's tags, so they are cleared before
            // adding; when the tag list is empty the container is only hidden.
            binding.tagContainer.removeAllViews();

            for (AdministrationTag tag : item.getTags()){
                binding.tagContainer.addView(createTagView(inflater, tag));
            }
        }

        if (item.getStatus().isEmpty()){
            binding.statusContainer.setVisibility(View.GONE);
        } else {
            binding.statusContainer.setVisibility(View.VISIBLE);
            // Cleared for the same reason as the tags, and each badge gets the shared
            // childLayoutParams.
            binding.statusContainer.removeAllViews();

            for (AdministrationStatus status : item.getStatus()){
                binding.statusContainer.addView(createStatusView(inflater, status), childLayoutParams);
            }
        }

        // A new listener is set on every bind so that the popup refers to the item captured for
        // this position, not to the item this recycled row showed before.
        binding.moreButton.setOnClickListener((new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {

                showPopupMenu(v, item);

            }
        }));

        binding.moreButton.setTag(item);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        AdministrationItemChildBinding binding;

        if (convertView == null){
            binding = AdministrationItemChildBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
        } else {
            binding = AdministrationItemChildBinding.bind(convertView);
        }

        AdministrationDetail item = getChild(groupPosition, childPosition);

        binding.label.setText(item.getLabel());
        binding.content.setText(item.getContent());

        return convertView;
    };

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The child count is the size of the item's detail list; an out-of-range group position
        // throws IndexOutOfBoundsException from the list.
        return items.get(groupPosition).getDetails().size();
    }

    @Override
    public AdministrationDetail getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).getDetails().get(childPosition);
    }

    @Override
    public AdministrationItem getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    public void setItems(List<AdministrationItem> items){
        this.items = new ArrayList<>(items);
    }

    /**
     * Builds one badge showing the status label, with a background chosen from that label. Three
     * labels map to fixed drawables, and any other label uses the status's own bgResId, or grey
     * when that is null. For example, "NEW" always gets dark green whatever its bgResId, while an
     * unlisted label with a null bgResId gets grey. A null label throws NullPointerException at
     * the switch.
     */
    private View createStatusView(LayoutInflater inflater, AdministrationStatus statusValue){
        LayoutResourceCenterAdministrationStatusBinding binding = LayoutResourceCenterAdministrationStatusBinding.inflate(inflater) ;
        binding.text.setText(statusValue.getLabel());

        switch (statusValue.getLabel()){
            case "APPROVED":
                binding.getRoot().setBackgroundResource(DrawableResources.notification_service_success);
                break;
            case "NEW":
                binding.getRoot().setBackgroundResource(DrawableResources.notification_service_green_dark);
                break;

                case "PROPOSED":
                binding.getRoot().setBackgroundResource(DrawableResources.notification_service_info);
                break;

            default:
                    if (statusValue.getBgResId() != null) {
                        binding.getRoot().setBackgroundResource(statusValue.getBgResId());
                    } else {
                        binding.getRoot().setBackgroundResource(DrawableResources.notification_service_grey);
                    }

        }


        return binding.getRoot();
    }

    /**
     * The icon is set only when the tag supplies a resource id; otherwise the chip keeps the icon
     * state it was inflated with.
     */
    private View createTagView(LayoutInflater inflater, AdministrationTag tagValue){
        ResourceCenterTagBinding tagBinding = ResourceCenterTagBinding.inflate(inflater);

        if (tagValue.getIconResId() != null){
            tagBinding.icon.setImageResource(tagValue.getIconResId());
        }

        tagBinding.label.setText(tagValue.getLabel());

        return tagBinding.getRoot();
    }

    /**
     * The popup sends its item clicks to an AdministrationDocumentMenuListener for the selected
     * row. The menu is inflated and shown only for a non-null row; with a null row the popup is
     * built but never displayed.
     */
    private void showPopupMenu(View view, AdministrationItem selectedRow){
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(new AdministrationDocumentMenuListener(context, selectedRow));
        if(selectedRow!=null){
            popup.getMenu().clear();
            inflater.inflate(AppLayoutResources.menu_popup_administration, popup.getMenu());
            popup.show();
        }
    }
}
