/*
 * A ListView adapter for the findings of one task ticket, each with a description, a category and
 * a photo. loadFindings reads TicketFindingItem results from the activity's Realm using the field
 * name "taskTicketId" and this adapter's ticket id. It copies them into TicketFindingData items,
 * sends the host a byte trigger and refreshes the list. addFinding builds a new TicketFindingItem
 * with the next id, stores it through the same Realm between beginTransaction and l, then reloads.
 * A long press selects a row; a tap toggles selection only while the selection listener reports
 * that selection is active; clearSelection resets every flag.
 */
package app.ui4;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import id.mit.ineom.m.android.TicketFinding;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.db.TicketFindingItem;
import id.mit.ineom.m.android.model.TicketFindingData;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;

import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;

import app.callbacks3.TriggerHost;
import app.callbacks3.OnItemChangeListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;

public class TicketFindingAdapter extends BaseAdapter {
    private final TicketFinding activity;
    private final ArrayList<TicketFindingData> items;
    private final boolean selectionEnabled;
    private final String taskTicketId;
    private final TriggerHost stateListener;
    private final OnItemChangeListener<TicketFindingData> selectionListener;


    public TicketFindingAdapter(TriggerHost stateListener, OnItemChangeListener<TicketFindingData> selectionListener, String taskTicketId) {
        items = new ArrayList<>();
        selectionEnabled = false;
        // The host's context must be a TicketFinding, or this cast throws ClassCastException.
        activity = (TicketFinding) stateListener.getContext();
        this.stateListener = stateListener;
        this.taskTicketId = taskTicketId;
        this.selectionListener = selectionListener;
        // Loading here fires onTrigger before the constructor returns, so the host must be ready
        // to receive it.
        loadFindings();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if(rowView == null){
            // A recycled row is reused as is; everything below is reset on each bind.
            rowView = LayoutInflater.from(activity).inflate(LayoutIds.activity_physical_check_ticket_finding_item, null);
        }
        TextView textfinding = rowView.findViewById(ViewIds.text_finding);
        ImageView photofinding = rowView.findViewById(ViewIds.photo_finding);
        TextView textcategory = rowView.findViewById(ViewIds.text_category);
        ImageView selected = rowView.findViewById(ViewIds.selected_indicator_finding);

        textfinding.setText(items.get(position).getDescriptionFinding());
        textcategory.setText(items.get(position).getCategory());
        // The photo path is the asset directory plus the stored image name, e.g. "a.jpg" gives
        // assetDir/a.jpg; if the file is missing, a broken-image drawable is shown instead.
        File dir = new File(StorageDirs.assetDir + "/" + items.get(position).getImageFinding());
        if(dir.exists()){
            // A target height of 0 lets Picasso keep the aspect ratio at a 50dp width, and
            // NO_CACHE skips the memory cache so a file replaced under the same name is reloaded.
            Picasso.with(activity.getContext()).load(Uri.fromFile(dir)).resize(DeviceUtils.dpToPx(activity.getContext(), 50),0).memoryPolicy(MemoryPolicy.NO_CACHE).into(photofinding);
        } else {
            Picasso.with(activity.getContext()).load(DrawableResources.ic_broken_image_black).resize(DeviceUtils.dpToPx(activity.getContext(), 50),0).memoryPolicy(MemoryPolicy.NO_CACHE).into(photofinding);
        }


        // Both branches are needed because a recycled row may still show the previous item's
        // selection.
        if(items.get(position).isSelected()){
            selected.setVisibility(View.VISIBLE);
            rowView.setBackgroundResource(DrawableResources.ripple_layout_grey_ori);
        } else {
            selected.setVisibility(View.GONE);
            rowView.setBackgroundResource(DrawableResources.ripple_list);
        }

        // Listeners are set on every bind so they capture this position and this row's indicator
        // rather than a recycled row's old ones.
        rowView.setOnLongClickListener(view -> selectOnLongPress(position, selected, view));
        rowView.setOnClickListener(view -> toggleSelection(position, selected, view));

        return rowView;
    }

    /**
     * A long press only ever selects, never deselects, and the listener is told before the flag is
     * set. Returning true consumes the press so the tap handler does not also fire.
     */
    private boolean selectOnLongPress(int position, ImageView selected, View view) {
        if(!items.get(position).isSelected()){
            selectionListener.onItemChanged(position, items.get(position));
            items.get(position).setSelected(true);
            selected.setVisibility(View.VISIBLE);
            view.setBackgroundResource(DrawableResources.ripple_layout_grey_ori);
        }
        return true;
    }

    public void addFinding(TicketFindingData data) {
        int id;
        Number maxDebIndex = activity.getRealmHelper().getRealm().h1(TicketFindingItem.class).Y("id");
        // A null value starts ids at 1; otherwise the next id is one more, e.g. 7 gives 8.
        if (maxDebIndex == null){
            id = 1;
        }else{
            id = maxDebIndex.intValue() + 1;
        }
        TicketFindingItem model = new TicketFindingItem();
        model.setId(id);
        model.setTaskTicketId(taskTicketId);
        model.setDescriptionFinding(data.getDescriptionFinding());
        model.setImageFinding(data.getImageFinding());
        model.setTimeFinding(data.getTimeFinding());
        model.setUploaded(false);
        model.setCategory(data.getCategory());
        // The category id is stored as text and parsed back by loadFindings, e.g. 5 becomes "5"
        // and then 5 again.
        model.setCategoryId(data.getCategoryId()+"");

        activity.getRealmHelper().getRealm().beginTransaction();
        activity.getRealmHelper().getRealm().a1(model);
        activity.getRealmHelper().getRealm().l();
        loadFindings();
    }

    public void loadFindings() {
        RealmResults<TicketFindingItem> datafindings = activity.getRealmHelper().getRealm().h1(TicketFindingItem.class).y("taskTicketId", taskTicketId).B();

        // Tell the host whether this ticket has any findings
        if(datafindings.size() == 0){
            stateListener.onTrigger((byte) 100);
            items.clear();
            notifyDataSetChanged();
        } else {
            items.clear();
            stateListener.onTrigger((byte) 101);
            // Items are rebuilt as new objects and setSelected is not called on them, so any
            // earlier selection is dropped on every reload.
            for (int i = 0;i < datafindings.size(); i++) {
                TicketFindingData data = new TicketFindingData();
                data.setId(datafindings.get(i).getId());
                data.setDescriptionFinding(datafindings.get(i).getDescriptionFinding());
                data.setImageFinding(datafindings.get(i).getImageFinding());
                data.setTimeFinding(datafindings.get(i).getTimeFinding());
                data.setUploaded(datafindings.get(i).isUploaded());
                data.setCategory(datafindings.get(i).getCategory());
                // A stored category id that is not numeric throws NumberFormatException here.
                data.setCategoryId(Integer.parseInt(datafindings.get(i).getCategoryId()));
                items.add(data);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Only the flags are reset; selectionListener is not told about the removed selections.
     */
    public void clearSelection() {
        for(TicketFindingData item : items) item.setSelected(false);
        notifyDataSetChanged();
    }

    private void toggleSelection(int i, ImageView selected, View view) {
        // Taps do nothing until the listener reports an active selection, so the first selection
        // has to come from a long press.
        if(selectionListener.isItemSelected()){
            if(!items.get(i).isSelected()){
                selectionListener.onItemChanged(i, items.get(i));
                items.get(i).setSelected(true);
                selected.setVisibility(View.VISIBLE);
                view.setBackgroundResource(DrawableResources.ripple_layout_grey_ori);
            } else {
                // Deselecting reports only the position, while selecting also passes the item.
                selectionListener.onItemRemoved(i);
                items.get(i).setSelected(false);
                selected.setVisibility(View.GONE);
                view.setBackgroundResource(DrawableResources.ripple_list);
            }
        }
    }
}
