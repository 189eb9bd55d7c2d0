/*
 * Drives a multi-step operational support request screen through one expandable list whose
 * contents follow the host activity's currentStep: DOPs at step 1, areas at 2, sites at 3 and
 * requested spare parts at 4. The activity supplies the step, and the adapter writes back the
 * user's choice (selectedDop, selectedArea or selectedSite). It then sets maxStep and calls
 * clearSparepartsFrom before moving on. Rows are groups only, never children. A single onClick
 * handles every row and reads the row's position from the clicked view's tag. The section lists
 * are filled through addItem and emptied through clearSection.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import app.callbacks3.TriggerHost;

import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.OperationalSupportRequest;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.OperationalSupportData;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;

public class SparepartListAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener {
    /**
     * The host activity, obtained by casting the fragment's context. It holds the step state that
     * this adapter reads and writes.
     */
    private final OperationalSupportRequest activity;
    private final LayoutInflater inflater;
    private final ArrayList<OperationalSupportData.SparepartRequest> sparepartRequests;
    private final ArrayList<OperationalSupportData.Site> sites;
    private final ArrayList<OperationalSupportData.DOP> dops;
    private final ArrayList<OperationalSupportData.Area> areas;
    /**
     * Serves only as the fallback group count for steps without a dedicated list, and nothing in
     * this class adds to it.
     */
    private ArrayList<OperationalSupportData> items;

    /**
     * Every child method returns an empty value and getRealChildrenCount returns 0, so groups never
     * expand into child rows.
     */
    @Override
    public Object getChild(int i, int i2) {
        return null;
    }

    @Override
    public long getChildId(int i, int i2) {
        return 0;
    }

    @Override
    public int getRealChildrenCount(int i) {
        return 0;
    }

    /**
     * parentFragment's context must be an OperationalSupportRequest, or the cast below throws
     * ClassCastException. All four section lists start empty.
     */
    public SparepartListAdapter(TriggerHost parentFragment) {
        ArrayList<OperationalSupportData> arrayList = new ArrayList<>();
        this.items = arrayList;
        ArrayList<OperationalSupportData.SparepartRequest> arrayList2 = new ArrayList<>();
        this.sparepartRequests = arrayList2;
        ArrayList<OperationalSupportData.Site> arrayList3 = new ArrayList<>();
        this.sites = arrayList3;
        ArrayList<OperationalSupportData.DOP> arrayList4 = new ArrayList<>();
        this.dops = arrayList4;
        ArrayList<OperationalSupportData.Area> arrayList5 = new ArrayList<>();
        this.areas = arrayList5;

        this.activity = (OperationalSupportRequest) parentFragment.getContext();
        this.inflater = LayoutInflater.from(this.activity);
    }

    public Object getGroup(int i) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // Example: at step 3 with 7 sites loaded, 7 groups are shown. Steps 0 and 5 report one
        // group, and any other step falls back to items.
        int i = this.activity.currentStep;
        if (i == 4) {
            return this.sparepartRequests.size();
        } else if (i == 3) {
            return this.sites.size();
        } else if (i == 1) {
            return this.dops.size();
        } else if (i == 2) {
            return this.areas.size();
        } else if (i == 5) {
            return 1;
        } else if (i == 0) {
            return 1;
        }
        return this.items.size();
    }

    public long getGroupId(int i) {
        return 0L;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getRealChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        // Returns the recycled view untouched, since groups never have children.
        return view;
    }

    @Override
    public View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        // Each branch inflates its own layout only when no recycled view is offered, binds the
        // data, then tags the card with the group position for onClick. Steps outside 1 to 4
        // return the given view unchanged.
        int i2 = this.activity.currentStep;
        if (i2 == 2) {
            if (view == null) {
                view = this.inflater.inflate(LayoutIds.activity_os_list_area_item, viewGroup, false);
            }
            OperationalSupportData.Area area = this.areas.get(i);
            CardView cardView = (CardView) view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
            TextView textView = (TextView) view.findViewById(ViewIds.area_name);
            TextView textView2 = (TextView) view.findViewById(ViewIds.area_region);
            TextView textView3 = (TextView) view.findViewById(ViewIds.in_office_hour);
            TextView textView4 = (TextView) view.findViewById(ViewIds.out_office_hour);


            textView.setText(area.getName());
            textView2.setText(area.getRegion());
            textView3.setText(area.getInOfficeHour());
            textView4.setText(area.getOutOfficeHour());
            // The tag carries the position, so the shared onClick knows which area was tapped.
            cardView.setTag(Integer.valueOf(i));
            cardView.setOnClickListener(this);
        } else if (i2 == 4) {
            if (view == null) {
                view = this.inflater.inflate(LayoutIds.activity_os_requested_sparepart_item, viewGroup, false);
            }
            OperationalSupportData.SparepartRequest reqPart = this.sparepartRequests.get(i);
            CardView cardView2 = (CardView) view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
            TextView textView5 = (TextView) view.findViewById(ViewIds.site_code);
            TextView textView6 = (TextView) view.findViewById(ViewIds.site_name);
            TextView textView7 = (TextView) view.findViewById(ViewIds.part_code);
            TextView textView8 = (TextView) view.findViewById(ViewIds.part_name);
            LinearLayout llMore = (LinearLayout) view.findViewById(ViewIds.more_button);

            OperationalSupportData.Site site = reqPart.getSelectedSite();
            OperationalSupportData.Part part = reqPart.getSelectedPart();

            // A request may have no selected site or part; the matching text views are then not
            // set.
            if (site != null) {
                textView5.setText(site.getCode());
                textView6.setText(site.getName());
            }
            if (part != null) {
                // Vendor and code are joined by a space; for example, vendor "V" and code "P1"
                // give "V P1".
                textView7.setText(String.format("%s %s", part.getVendor(), part.getCode()));
                textView8.setText(part.getName());
            }
            // The more button gets the same position tag, and the delete menu uses it as the index
            // to remove.
            llMore.setTag(Integer.valueOf(i));
            llMore.setOnClickListener(this);

            cardView2.setTag(Integer.valueOf(i));
            cardView2.setOnClickListener(this);
        } else if (i2 == 3) {
            if (view == null) {
                view = this.inflater.inflate(LayoutIds.activity_part_request_list_attribute_item, viewGroup, false);
            }
            OperationalSupportData.Site site2 = this.sites.get(i);
            CardView cardView3 = (CardView) view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
            ImageView imageView = (ImageView) view.findViewById(ViewIds.activity_part_request_icon_bottom);
            TextView textView9 = (TextView) view.findViewById(ViewIds.activity_part_list_name);
            TextView textView10 = (TextView) view.findViewById(ViewIds.activity_part_list_barcode);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.activity_part_actions);
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(ViewIds.activity_part_list_item_info);
            // The margins are zeroed, then the params are replaced by new FrameLayout params with
            // match_parent width (-1) and wrap_content height (-2). The cast requires the info
            // layout to sit in a FrameLayout.
            if (linearLayout2 != null) {
                ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout2.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                linearLayout2.setLayoutParams(layoutParams);
                linearLayout2.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            }
            // Site rows hide the action buttons, use a tower icon, and show the name above the
            // code in 12sp text.
            linearLayout.setVisibility(View.GONE);
            imageView.setImageResource(DrawableResources.ic_radio_tower);
            textView9.setText(site2.getName());
            textView10.setText(site2.getCode());
            textView10.setTextSize(12);
            cardView3.setTag(Integer.valueOf(i));
            cardView3.setOnClickListener(this);
        } else if (i2 == 1) {
            if (view == null) {
                view = this.inflater.inflate(LayoutIds.activity_os_list_dop_item, viewGroup, false);
            }
            OperationalSupportData.DOP dop = this.dops.get(i);
            CardView cardView3 = (CardView) view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
            TextView textView11 = (TextView) view.findViewById(ViewIds.dop_area);
            TextView textView12 = (TextView) view.findViewById(ViewIds.dop_address);
            TextView textView13 = (TextView) view.findViewById(ViewIds.dop_region);
            textView11.setText(dop.getArea());
            textView12.setText(dop.getAddress());
            textView13.setText(dop.getRegion());
            cardView3.setTag(Integer.valueOf(i));
            cardView3.setOnClickListener(this);
        }
        return view;
    }

    private void showPopupMenu(View v) {
        PopupMenu popup = new PopupMenu(this.activity, v);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == ViewIds.action_delete) {
                    // The tag is unboxed with intValue so remove(int) deletes by index rather than
                    // by matching an object.
                    SparepartListAdapter.this.sparepartRequests.remove(((Integer) v.getTag()).intValue());

                    // While requests remain, only the list is redrawn. Removing the last one sets
                    // the activity's maxStep to 4, calls clearSparepartsFrom(4), and refreshes its
                    // list and indicator labels.
                    if (SparepartListAdapter.this.sparepartRequests.size() > 0) {
                        SparepartListAdapter.this.notifyDataSetChanged();
                    } else {
                        activity.maxStep = 4;
                        activity.clearSparepartsFrom(4);

                        activity.refreshListView();
                        activity.resetIndicatorLabels();
                    }
                }
                // Every menu item is reported as handled, including items other than delete.
                return true;
            }
        });
        inflater.inflate(AppLayoutResources.activity_os_request_sparepart_list_menu, popup.getMenu());
        popup.show();
    }


    public void onClick(View view) {
        // Three kinds of click are handled: the expand action toggles the group, the more button
        // opens the popup, and a row card records a choice for the current step.
        int id = view.getId();

        if (id == ViewIds.activity_part_action_2) {
            this.activity.toggleGroup((Integer) view.getTag());
        } else if (id == ViewIds.more_button) {
            // An untagged more button is ignored, since the popup needs the tag as the index to
            // delete.
            if (view.getTag() != null) {
                showPopupMenu(view);
            }
        } else if (id == ViewIds.activity_part_request_base_layout_cardview) {
            int step_cf = this.activity.currentStep;
            // At step 4, tapping a card does nothing.
            if (step_cf == 4) {
                return;
            } else if (step_cf == 3) {
                // Choosing a site sets maxStep to 3 and calls clearSparepartsFrom(3), then falls
                // through to updateStep.
                if (view.getTag() != null) {
                    this.activity.selectedSite = this.sites.get(((Integer) view.getTag()).intValue());
                    this.activity.maxStep = 3;
                    this.activity.clearSparepartsFrom(3);
                }
            } else if (step_cf == 1) {
                if (view.getTag() != null) {
                    this.activity.selectedDop = this.dops.get(((Integer) view.getTag()).intValue());
                    this.activity.maxStep = 1;
                    this.activity.clearSparepartsFrom(1);
                }
            } else if (step_cf == 2) {
                if (view.getTag() != null) {
                    // Choosing an area also starts fetchSites and returns early, so updateStep is
                    // not called for this case.
                    this.activity.selectedArea = this.areas.get(((Integer) view.getTag()).intValue());
                    this.activity.maxStep = 2;
                    this.activity.clearSparepartsFrom(2);
                    this.activity.fetchSites();

                    return;
                }
            }
            // Reached for steps 1 and 3, for an untagged card at step 2, and for steps outside 1
            // to 4, such as 0 and 5.
            this.activity.updateStep();
        }
    }

    // Method to add items to specific ArrayLists
    public void addItem(Object item) {
        // Dispatches by runtime type. An object of any other type is ignored, but the list is
        // still refreshed.
        if (item instanceof OperationalSupportData.SparepartRequest) {
            sparepartRequests.add((OperationalSupportData.SparepartRequest) item);
        } else if (item instanceof OperationalSupportData.Site) {
            sites.add((OperationalSupportData.Site) item);
        } else if (item instanceof OperationalSupportData.DOP) {
            dops.add((OperationalSupportData.DOP) item);
        } else if (item instanceof OperationalSupportData.Area) {
            areas.add((OperationalSupportData.Area) item);
        }
        notifyDataSetChanged();
    }

    public void clearSection(int section) {
        // Section numbers match step numbers. An unknown section clears no list but still updates
        // the activity below.
        switch (section) {
            case 1:
                dops.clear();
                break;
            case 2:
                areas.clear();
                break;
            case 3:
                sites.clear();
                break;
            case 4:
                sparepartRequests.clear();
                break;
        }
        notifyDataSetChanged();
        // maxStep is set to the cleared section, then clearSparepartsFrom and resetIndicatorLabels
        // run for it.
        this.activity.maxStep = section;
        this.activity.clearSparepartsFrom(section);

        this.activity.resetIndicatorLabels();
    }

    public ArrayList<OperationalSupportData.SparepartRequest> getSparepartRequests() {
        // Returns the adapter's own list, not a copy, so changes made through it affect what is
        // shown.
        return sparepartRequests;
    }

}
