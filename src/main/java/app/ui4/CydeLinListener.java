/*
 * Feeds an AnimatedExpandableListView with AMovement groups, each expanding into its Physical
 * children, and opens a popup menu from each group's more button. Callers fill the internal
 * movement list through addMovement and clearMovements. Every change goes through the overridden
 * notifyDataSetChanged, which tells the TriggerHost whether the list is empty before refreshing
 * the views. getGroupView stores each movement in its more button's tag, and onClick reads it back
 * to choose the menu resource and to hand the movement to a CydeLinMenuListener.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.callbacks3.TriggerHost;
import app.ticket3.CydeLinMenuListener;

import textutil.StringFormatter;

import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.CydeLin;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.AMovement;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;

import vellario.ui.CydeLinViewHolder;

public class CydeLinListener extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener {
    private final CydeLin activity;
    private final LayoutInflater inflater;
    /**
     * Only the constructor, addMovement and clearMovements touch this list's contents, and each of
     * them ends with notifyDataSetChanged.
     */
    private final ArrayList<AMovement> movements = new ArrayList<>();
    private final TriggerHost eventListener;
    /**
     * Holds the movement of the group most recently bound in getGroupView.
     */
    private AMovement selectedMovement;
    /**
     * One holder shared across rows, replaced only when getGroupView inflates a new row.
     */
    private CydeLinViewHolder holder;

    public CydeLinListener(CydeLin activity, TriggerHost eventListener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.eventListener = eventListener;
        // Fires the empty-state trigger (byte 100) at construction, since the list starts empty.
        // eventListener is assigned on the line above because the override dereferences it.
        notifyDataSetChanged();
    }

    /**
     * Reads the movement that getGroupView stored in the button's tag. Without a tag, no resource
     * is inflated but the popup is still shown.
     */
    private void showPopupMenu(View anchorView) {
        AMovement selectedItem = null;
        if (anchorView.getTag() != null) {
            selectedItem = (AMovement) anchorView.getTag();
        }

        PopupMenu menu = new PopupMenu(this.activity, anchorView);
        MenuInflater inflater = menu.getMenuInflater();
        menu.setOnMenuItemClickListener(new CydeLinMenuListener(this.activity, this, selectedItem));

        // Menu choice: a non-zero ticketId with getAssingToMe() == 1 gives
        // activity_asset_movement_menu, and any other non-zero ticket gives menu_to_others. A
        // ticketId of 0 with the flag 1 gives menu_to_me, otherwise menu_to_others. For example,
        // ticketId 7 with flag 0 lands on menu_to_others.
        if (selectedItem != null) {
            menu.getMenu().clear();
            if (selectedItem.getTicketId() != 0) {
                if (selectedItem.getAssingToMe() == 1) {
                    inflater.inflate(AppLayoutResources.activity_asset_movement_menu, menu.getMenu());
                } else {
                    inflater.inflate(AppLayoutResources.activity_asset_movement_menu_to_others, menu.getMenu());
                }
            } else if (selectedItem.getAssingToMe() == 1) {
                inflater.inflate(AppLayoutResources.activity_asset_movement_menu_to_me, menu.getMenu());
            } else {
                inflater.inflate(AppLayoutResources.activity_asset_movement_menu_to_others, menu.getMenu());
            }
        }

        menu.show();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.movements.get(groupPosition).getPhysicals().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child reports id 0, and hasStableIds returns false.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.movements.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.movements.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // A group's id is its position, so ids shift whenever movements are added or cleared.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        this.selectedMovement = this.movements.get(groupPosition);

        if (convertView == null) {
            this.holder = new CydeLinViewHolder();
            convertView = this.inflater.inflate(LayoutIds.activity_asset_movement_list_item, parent, false);
        }

        // Views are looked up again on every bind, recycled or not, so the holder fields always
        // point into the convertView being returned.
        this.holder.siteSourceView = convertView.findViewById(ViewIds.asset_movement_site_source);
        this.holder.siteSourceAddressView = convertView.findViewById(ViewIds.asset_movement_site_source_address);
        this.holder.siteDestinationView = convertView.findViewById(ViewIds.asset_movement_site_destination);
        this.holder.siteDestinationAddressView = convertView.findViewById(ViewIds.asset_movement_site_destination_address);
        this.holder.assigneeView = convertView.findViewById(ViewIds.asset_movement_assignee);
        this.holder.countView = convertView.findViewById(ViewIds.asset_movement_count);
        this.holder.ticketStatusView = convertView.findViewById(ViewIds.asset_movement_ticket_status);
        this.holder.moreButton = convertView.findViewById(ViewIds.activity_asset_movement_parent_more_btn);
        // The tag carries this group's movement to showPopupMenu when the button is tapped. The
        // adapter itself handles the click.
        this.holder.moreButton.setTag(this.selectedMovement);
        this.holder.moreButton.setOnClickListener(this);

        if (this.selectedMovement != null) {
            this.holder.siteSourceView.setText(this.selectedMovement.getSiteSource());
            // Both descriptions are lower-cased before StringFormatter.format, and in the
            // destination every "jl," becomes "jl.". Either getter returning null would make
            // toLowerCase throw.
            this.holder.siteSourceAddressView.setText(StringFormatter.format(this.selectedMovement.getSourceDescription().toLowerCase()));
            this.holder.siteDestinationView.setText(this.selectedMovement.getSiteDestination());
            this.holder.siteDestinationAddressView.setText(StringFormatter.format(this.selectedMovement.getDestinationDescription().toLowerCase().replace("jl,", "jl.")));
            this.holder.assigneeView.setText(this.selectedMovement.getUser());
            // Pluralises by amount: 1 gives "1 Item" and 3 gives "3 Items". 0 gives "0 Item",
            // since only amounts above 1 add the s.
            this.holder.countView.setText(this.selectedMovement.getItemAmount() + " Item" + (this.selectedMovement.getItemAmount() > 1 ? "s" : ""));
            this.holder.ticketStatusView.setText(this.selectedMovement.getStatus());
        }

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
        View view;

        if (convertView == null) {
            view = this.inflater.inflate(LayoutIds.activity_asset_movement_child_list_physical_item, parent, false);
        } else {
            view = convertView;
        }

        Physical physical = this.movements.get(groupPosition).getPhysicals().get(childPosition);
        TextView nameText = view.findViewById(ViewIds.activity_asset_list_name);
        TextView barcodeText = view.findViewById(ViewIds.activity_asset_list_barcode);
        TextView categoryText = view.findViewById(ViewIds.activity_asset_list_category);
        TextView typeText = view.findViewById(ViewIds.activity_physical_check_description);

        nameText.setText(physical.getName());
        barcodeText.setText(physical.getSurveyBarcode());
        categoryText.setText(physical.getPartName1().toUpperCase());
        typeText.setText(physical.getBrandName().toUpperCase());

        return view;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return this.movements.get(groupPosition).getPhysicals().size();
    }

    @Override
    public void notifyDataSetChanged() {
        // Before delegating, reports the list state to the TriggerHost: byte 101 when at least one
        // movement exists, byte 100 when it is empty. Each add or clear therefore fires exactly
        // one trigger.
        if (this.movements.size() > 0) {
            this.eventListener.onTrigger((byte) 101);
        } else {
            this.eventListener.onTrigger((byte) 100);
        }

        super.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Only the more button opens the popup. Any other view routed here is ignored.
        if (view.getId() == ViewIds.activity_asset_movement_parent_more_btn) {
            showPopupMenu(view);
        }
    }

    public void addMovement(AMovement movement) {
        this.movements.add(movement);
        notifyDataSetChanged();
    }

    public void clearMovements() {
        this.movements.clear();
        notifyDataSetChanged();
    }
}
