/*
 * Drives a step-by-step part request flow shown in an expandable list, where the host activity's
 * currentStep decides which list backs the groups and which layout each group row gets. Step 0
 * lists parts, step 1 sites, step 2 DOP entries, and step 3 a single summary row built from
 * submittedDetails. The activity fills the lists through addItem and clears them through
 * clearItems, and both refresh the list. Tapping a row's card copies the chosen item's fields into
 * fields of the activity and calls its method for the next step. Steps 0 to 2 share one row layout
 * that gets recycled across steps, so each branch sets again the visibility and layout params that
 * the other branches change.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.PartRequestList;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.PartRequestData;
import id.mit.ineom.m.android.model.PartRequestData.DOP;
import id.mit.ineom.m.android.model.PartRequestData.Part;
import id.mit.ineom.m.android.model.PartRequestData.Site;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.callbacks3.TriggerHost;

public class PartRequestAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener {

    private final LayoutInflater inflater;
    private final PartRequestList activity;
    private final TriggerHost listView;
    /**
     * Only counted as groups when currentStep is outside 0 to 3.
     */
    private ArrayList<PartRequestData> requestData = new ArrayList<>();
    private final ArrayList<Part> parts = new ArrayList<>();
    private final ArrayList<Site> sites = new ArrayList<>();
    private final ArrayList<DOP> dops = new ArrayList<>();
    /**
     * Read at indexes 0 to 6 in step 3 (date, requester, part, vendor, quantity, site, DOP), so it
     * needs at least seven entries; addItem sets it when given a String[].
     */
    private String[] submittedDetails;
    public PartRequestAdapter(final TriggerHost listView) {
        // The cast throws ClassCastException unless the host's context is a PartRequestList, and
        // every later step check reads currentStep from it.
        activity = (PartRequestList) listView.getContext();
        this.listView = listView;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Child rows are built from groupPosition alone in getRealChildView, so no child object or id
     * is handed out here or in the next three methods.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    /**
     * For example, at step 3 this returns 1 however many entries submittedDetails holds.
     */
    @Override
    public int getGroupCount() {
        int count = 0;
        if (activity.currentStep == 0) {
            count = parts.size();
        } else if (activity.currentStep == 1) {
            count = sites.size();
        } else if (activity.currentStep == 2) {
            count = dops.size();
        } else if (activity.currentStep == 3) {
            count = 1;
        } else {
            count = requestData.size();
        }
        return count;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (activity.currentStep == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(LayoutIds.activity_part_request_list_attribute_item, parent, false);
            }
            Part part= parts.get(groupPosition);
            CardView cvBase = (CardView) convertView.findViewById(ViewIds.activity_part_request_base_layout_cardview);
            TextView partName = (TextView) convertView.findViewById(ViewIds.activity_part_list_name);
            TextView partBarcode = (TextView) convertView.findViewById(ViewIds.activity_part_list_barcode);
            LinearLayout action2 = (LinearLayout) convertView.findViewById(ViewIds.activity_part_action_2);
            LinearLayout actions = (LinearLayout) convertView.findViewById(ViewIds.activity_part_actions);
            // Step 1 hides this container on the same layout, so it has to be shown again here.
            actions.setVisibility(View.VISIBLE);
            LinearLayout itemInfo = (LinearLayout) convertView.findViewById(ViewIds.activity_part_list_item_info);
            // The params are replaced with fresh wrap-content FrameLayout params and then given a
            // 48 dp right margin, converted to pixels for this device.
            if(itemInfo != null) {
                itemInfo.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemInfo.getLayoutParams();
                layoutParams.setMargins(0,0, DeviceUtils.dpToPx(48, activity),0);
                itemInfo.setLayoutParams(layoutParams);
            }
            partName.setText(part.getName());
            partBarcode.setText(part.getBrandName()+" - "+part.getCode());
            action2.setClickable(true);
            // The tag carries the group position that onClick casts back to int: action 2 toggles
            // expansion and the card selects the part.
            action2.setTag(groupPosition);
            action2.setOnClickListener(this);
            cvBase.setTag(groupPosition);
            cvBase.setOnClickListener(this);
        } else if (activity.currentStep == 1) {
            if (convertView == null) {
                convertView = inflater.inflate(LayoutIds.activity_part_request_list_attribute_item, parent, false);
            }
            Site site= sites.get(groupPosition);
            CardView cvBase = (CardView) convertView.findViewById(ViewIds.activity_part_request_base_layout_cardview);
            ImageView img = (ImageView) convertView.findViewById(ViewIds.activity_part_request_icon_bottom);
            TextView partName = (TextView) convertView.findViewById(ViewIds.activity_part_list_name);
            TextView partBarcode = (TextView) convertView.findViewById(ViewIds.activity_part_list_barcode);
            LinearLayout actions = (LinearLayout) convertView.findViewById(ViewIds.activity_part_actions);
            LinearLayout itemInfo = (LinearLayout) convertView.findViewById(ViewIds.activity_part_list_item_info);
            // The margins are zeroed first, but the last call swaps in new full-width params,
            // which have no margins, so the row ends full width without the inset set in steps 0
            // and 2.
            if(itemInfo != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemInfo.getLayoutParams();
                layoutParams.setMargins(0,0, 0,0);
                itemInfo.setLayoutParams(layoutParams);
                itemInfo.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
            actions.setVisibility(View.GONE);
            img.setImageResource(DrawableResources.ic_radio_tower);
            partName.setText(site.getName());
            partBarcode.setText(site.getAddress());
            // The size is in scaled pixels, the default unit of this call.
            partBarcode.setTextSize(12);
            cvBase.setTag(groupPosition);
            cvBase.setOnClickListener(this);
        }  else if (activity.currentStep == 2) {
            if (convertView == null) {
                convertView = inflater.inflate(LayoutIds.activity_part_request_list_attribute_item, parent, false);
            }
            // Holds a DOP entry despite its name.
            DOP site= dops.get(groupPosition);
            CardView cvBase = (CardView) convertView.findViewById(ViewIds.activity_part_request_base_layout_cardview);
            FrameLayout cContainerLeft = (FrameLayout) convertView.findViewById(ViewIds.activity_part_request_container_left);
            TextView partName = (TextView) convertView.findViewById(ViewIds.activity_part_list_name);
            TextView partBarcode = (TextView) convertView.findViewById(ViewIds.activity_part_list_barcode);
            LinearLayout actionsContainer = (LinearLayout) convertView.findViewById(ViewIds.activity_part_actions);
            TextView actionsText1 = (TextView) convertView.findViewById(ViewIds.activity_part_action_1_text);
            TextView actionsText2 = (TextView) convertView.findViewById(ViewIds.activity_part_action_2_text);
            ImageView showPhoto = (ImageView) convertView.findViewById(ViewIds.activity_part_list_show_photo);
            ImageView showMore = (ImageView) convertView.findViewById(ViewIds.activity_part_list_show_more);

            LinearLayout actions1 = (LinearLayout) convertView.findViewById(ViewIds.activity_part_action_1);
            LinearLayout actions2 = (LinearLayout) convertView.findViewById(ViewIds.activity_part_action_2);
            LinearLayout itemInfo = (LinearLayout) convertView.findViewById(ViewIds.activity_part_list_item_info);
            if(itemInfo != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemInfo.getLayoutParams();
                itemInfo.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                layoutParams.setMargins(0,0, DeviceUtils.dpToPx(100, activity),0);
                itemInfo.setLayoutParams(layoutParams);
            }
            actionsContainer.setVisibility(View.VISIBLE);
            actions1.setVisibility(View.VISIBLE);
            // The same params object goes to both action containers, so both become wrap-content
            // width and share any later change to it.
            LinearLayout.LayoutParams actionsLayoutParams = (LinearLayout.LayoutParams) actions1.getLayoutParams();
            actionsLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            actions1.setLayoutParams(actionsLayoutParams);
            actions2.setLayoutParams(actionsLayoutParams);
            actions1.setBackground(null);
            actions2.setBackground(null);
            // Vertical orientation stacks the two distance texts, one above the other.
            actionsContainer.setOrientation(LinearLayout.VERTICAL);

            new DecimalFormat("#.###");

            // distances are shown cut to at most five characters
            if(site.getDistanceToSite().equalsIgnoreCase("null")){
                actionsText1.setText("- km");
            }else{
                actionsText1.setText(site.getDistanceToSite().substring(0, Math.min(5, site.getDistanceToSite().length()))+" km");
            }

            if(site.getDistanceToRequester().equalsIgnoreCase("null")){
                actionsText2.setText("- km");
            }else{
                actionsText2.setText(site.getDistanceToRequester().substring(0, Math.min(5, site.getDistanceToRequester().length()))+" km");
            }

            cContainerLeft.setVisibility(View.GONE);
            partName.setText(site.getName());
            partBarcode.setSingleLine(false);
            partBarcode.setText(site.getAddress());
            // The photo icon is set to 18 dp wide with 5 dp on every side, each converted to
            // pixels for this device.
            LinearLayout.LayoutParams imagesParam = (LinearLayout.LayoutParams) showPhoto.getLayoutParams();
            imagesParam.width = DeviceUtils.dpToPx(18, activity);
            imagesParam.setMargins(DeviceUtils.dpToPx(5, activity),DeviceUtils.dpToPx(5, activity), DeviceUtils.dpToPx(5, activity), DeviceUtils.dpToPx(5, activity));
            showPhoto.setLayoutParams(imagesParam);
            showPhoto.setImageResource(DrawableResources.ic_radio_tower);
            showMore.setImageResource(DrawableResources.ic_person_black);
            cvBase.setTag(groupPosition);
            cvBase.setOnClickListener(this);
      }   else if (activity.currentStep == 3) {
            // A view recycled from steps 0 to 2 lacks the date field, so without this check the
            // lookups below would return null and setText would throw.
            if (convertView == null || convertView.findViewById(ViewIds.activity_part_request_date) == null) {
                convertView = inflater.inflate(LayoutIds.activity_part_request_submitted, parent, false);
            }

            TextView requestDate = (TextView) convertView.findViewById(ViewIds.activity_part_request_date);
            TextView requestRequester = (TextView) convertView.findViewById(ViewIds.activity_part_request_requester);
            TextView requestPart = (TextView) convertView.findViewById(ViewIds.activity_part_request_part);
            TextView requestVendor = (TextView) convertView.findViewById(ViewIds.activity_part_request_vendor);
            TextView requestQty = (TextView) convertView.findViewById(ViewIds.activity_part_request_qty);
            TextView requestSite = (TextView) convertView.findViewById(ViewIds.activity_part_request_site);
            TextView requestDOP = (TextView) convertView.findViewById(ViewIds.activity_part_request_dop);
            MaterialEditText partFaulty = (MaterialEditText) convertView.findViewById(ViewIds.part_faulty);
            partFaulty.requestFocus();

            // Throws if addItem was never given a String[] or if it held fewer than seven entries.
            requestDate.setText(submittedDetails[0]);
            requestRequester.setText(submittedDetails[1]);
            requestPart.setText(submittedDetails[2]);
            requestVendor.setText(submittedDetails[3]);
            requestQty.setText(submittedDetails[4]);
            requestSite.setText(submittedDetails[5]);
            requestDOP.setText(submittedDetails[6]);

            // The activity gets the fault field of the latest bound summary row, replacing any
            // earlier one.
            activity.faultDescription = partFaulty;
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
        if (activity.currentStep == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(LayoutIds.activity_part_request_list_attribute_child, parent, false);
            }
            Part attribute = parts.get(groupPosition);

            TextView partName = (TextView) convertView.findViewById(ViewIds.activity_part_description);
            TextView partBarcode = (TextView) convertView.findViewById(ViewIds.activity_part_compability);
            partName.setText(attribute.getCategory());
        }

        return convertView;
    }

    /**
     * Returns 0 for every step except 0, so only the part rows can expand.
     */
    @Override
    public int getRealChildrenCount(int groupPosition) {
        int count = 0;
        if (activity.currentStep == 0) {
            count = 1;
        } else if (activity.currentStep == 1) {
            count = 0;
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        // The view id picks the action: action 2 expands or collapses the group at the tagged
        // position, and the card picks the item for the current step.
        switch (v.getId()) {
            case ViewIds.activity_part_action_2:
                activity.toggleGroup((int)v.getTag());
                break;
            case ViewIds.activity_part_request_base_layout_cardview:

                // With a null tag nothing is copied, but the next step still opens. A part's brand
                // name goes into siteName, a site's name into brandName, and a DOP's name into
                // partCategory. Step 3 has no branch, so card taps there do nothing.
                if (activity.currentStep == 0) {
                    if(v.getTag() != null) {
                        activity.partId = parts.get((int) v.getTag()).getId();
                        activity.partName = parts.get((int) v.getTag()).getName();
                        activity.siteName = parts.get((int) v.getTag()).getBrandName();
                    }
                    activity.showQuantityDialog();
                } else if(activity.currentStep == 1){
                    if(v.getTag() != null){
                        activity.siteOperatorId = sites.get((int) v.getTag()).getId();
                        activity.brandName = sites.get((int) v.getTag()).getName();
                    }
                    activity.showDopSelection();
                }else if(activity.currentStep == 2){
                    if(v.getTag() != null){
                        activity.dopId = dops.get((int) v.getTag()).getId();
                        activity.partCategory = dops.get((int) v.getTag()).getName();
                    }
                    activity.showSummaryStep();
                }

            break;
        }
    }

    /**
     * The runtime type picks the target list; duplicates are appended as is, and any other type
     * only refreshes. Each call refreshes the whole list, so adding n items refreshes n times. A
     * String[] is kept as the same array object, so later writes to it by the caller show on the
     * next bind.
     */
    public void addItem(Object object) {
        if(object instanceof PartRequestData.Part){
            parts.add((Part)object);
        }else if(object instanceof PartRequestData.Site){
            sites.add((Site)object);
        }else if(object instanceof PartRequestData.DOP){
            dops.add((DOP)object);
        }else if(object instanceof String[]){
            submittedDetails = new String[((String[]) object).length];
            submittedDetails = (String[]) object;
        }
        notifyDataSetChanged();
    }

    /**
     * Steps 0 to 2 empty their own list; any other step only refreshes, and submittedDetails is
     * never cleared here.
     */
    public void clearItems(int step) {
        if(step == 0){
            parts.clear();
        }else if(step == 1){
            sites.clear();
        }else if(step == 2){
            dops.clear();
        }

        notifyDataSetChanged();
    }
}
