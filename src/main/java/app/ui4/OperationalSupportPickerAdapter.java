/*
 * Backs a flat, single-choice picker list on an expandable list view: every entry is a group row
 * with no children, and the constructor's listType code decides which backing list is counted,
 * which layout is inflated and which item getSelectedItem returns. Callers fill the lists through
 * addItem, which sorts each object into a list by its runtime type, and empty them through
 * clearItems. Tapping a row's card stores its position in selectedPosition and, once a short view
 * animation ends, reports that position to the PickerCallback. A caller then reads the chosen
 * object back with getSelectedItem. PickerItem is a parcelable name/code/JSON triple used for the
 * plain text filter lists.
 */
package app.ui4;

import android.animation.Animator;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import app.res.ColorRes;

import id.mit.ineom.m.android.OperationalSupportRequestV2;
import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.OperationalSupportData;
import id.mit.ineom.m.android.model.etsa.ETSAContractPOTicketModel;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.TextUtils2;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks3.TriggerHost;

/**
 * Implements View.OnClickListener itself so that every card row can share one handler; the handler
 * tells rows apart only by the view id and by the group position stored in the view's tag.
 */
public class OperationalSupportPickerAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener {

    /**
     * Built from the host's context in the constructor, so inflated rows take that context's theme
     * and resources.
     */
    private final LayoutInflater inflater;
    /**
     * The host's context cast to the request screen; it serves as the popup menu's context and as
     * the source of resources for the highlight colour.
     */
    private final OperationalSupportRequestV2 request;
    private final PickerCallback listener;
    /**
     * Fixed for the adapter's lifetime, which is why recycled row views can be reused without
     * checking their layout. Codes 2 and 11 share parts, and codes 5, 7, 8 and 16 share filters;
     * 15 uses contracts and 17 the PO tickets.
     */
    private final Integer listType;
    /**
     * -1 means nothing is chosen, and getSelectedItem then returns null. Otherwise it is a group
     * position into whichever list listType selects, set by onClick and compared against each row
     * while binding to tick its checkbox.
     */
    private Integer selectedPosition = -1;
    /**
     * Records the last tapped card view. It is stored only and is never read by the code here.
     */
    private View selectedView;
    /**
     * Returned by getGroupCount only when listType matches none of its cases, for example 14;
     * addItem never adds to this list.
     */
    private ArrayList<OperationalSupportData> items = new ArrayList<>();
    /**
     * Shared by list types 2 and 11, and also the list that the popup menu's delete action removes
     * from.
     */
    private final ArrayList<OperationalSupportData.Part> parts = new ArrayList<>();
    private final ArrayList<OperationalSupportData.Site> sites = new ArrayList<>();
    private final ArrayList<OperationalSupportData.DOP> dops = new ArrayList<>();
    private final ArrayList<OperationalSupportData.Area> areas = new ArrayList<>();
    /**
     * Holds the PickerItem rows for the text and checkbox list types 5, 7, 8 and 16.
     */
    private final ArrayList<PickerItem> filters = new ArrayList<>();
    private final ArrayList<OperationalSupportData.Alarm> alarms = new ArrayList<>();
    private final ArrayList<OperationalSupportData.NECatalog> neCatalogs = new ArrayList<>();
    private final ArrayList<OperationalSupportData.PartSiteOperatorAsset> siteOperatorAssets = new ArrayList<>();
    private final ArrayList<Goods> goods = new ArrayList<>();
    private final ArrayList<OperationalSupportData.DeliveryVendor> deliveryVendors = new ArrayList<>();
    private final ArrayList<OperationalSupportData.SiteRegion> siteRegions = new ArrayList<>();
    private final ArrayList<OperationalSupportData.ContractData> contracts = new ArrayList<>();
    private final ArrayList<ETSAContractPOTicketModel> etsaContractPoTickets = new ArrayList<>();

    /**
     * host.getContext() must be an OperationalSupportRequestV2 instance, or the cast throws
     * ClassCastException before the adapter exists.
     */
    public OperationalSupportPickerAdapter(TriggerHost host,  Integer listType, PickerCallback listener) {
        this.request = (OperationalSupportRequestV2) host.getContext();
        this.listType = listType;
        this.inflater = LayoutInflater.from(host.getContext());
        this.listener = listener;
    }

    /**
     * The anchor view's tag must hold an Integer part position, because the delete action unboxes
     * it and removes that index from parts.
     */
    private void showPopupMenu(View view) {
        //creating a popup menu
        PopupMenu popup = new PopupMenu(request, view);
        //inflating menu from xml resource
        MenuInflater menuInflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == ViewIds.action_delete) {
                    // The cast to int makes this remove(int index) rather than remove(Object), so
                    // the part at the tagged position is dropped, not a part equal to the tag.
                    parts.remove((int)view.getTag());
                    if (parts.size() > 0) {
                        notifyDataSetChanged();
                    }
                }
                // Returning true marks every menu click as handled, whichever item was chosen.
                return true;
            }
        });
        // The listener is attached before the menu is inflated and shown. The order does not
        // matter here, because the listener is consulted only when an item is clicked.
        menuInflater.inflate(AppLayoutResources.activity_os_request_sparepart_list_menu, popup.getMenu());
        //displaying the popup
        popup.show();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Rows carry no group or child objects; callers fetch the chosen data through
        // getSelectedItem instead.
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

    @Override
    public int getGroupCount() {
        // Each case must point at the same list that getGroupView and getSelectedItem index for
        // that code, or binding will go out of range. For example, with listType 7 and three
        // filters added, three rows are shown.
        switch (this.listType) {
            case 1:
                return sites.size();
            case 2:
                return parts.size();
            case 0:
                return dops.size();
            case 3:
                return alarms.size();
            case 4:
                return areas.size();
            case 5:
                return filters.size();
            case 6:
                return neCatalogs.size();
            case 7:
                return filters.size();
            case 9:
                return siteOperatorAssets.size();
            case 10:
                return goods.size();
            case 11:
                return parts.size();
            case 12:
                return deliveryVendors.size();
            case 13:
                return siteRegions.size();
            case 8:
                return filters.size();
            case 15:
                return contracts.size();
            case 16:
                return filters.size();
            case 17:
                return etsaContractPoTickets.size();
        }

        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // A recycled view is reused without checking its layout. That is only sound because
        // listType never changes, so every row of this adapter comes from the same layout.
        switch (this.listType) {
            case 0:
                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_os_list_dop_item, parent, false);
                }
                OperationalSupportData.DOP dop = dops.get(groupPosition);
                CardView dopCard = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                TextView dopArea = view.findViewById(ViewIds.dop_area);
                TextView dopAddress = view.findViewById(ViewIds.dop_address);
                TextView dopRegion = view.findViewById(ViewIds.dop_region);
                dopArea.setText(dop.getArea());
                dopAddress.setText(dop.getAddress());
                dopRegion.setText(dop.getRegion());
                // The tag carries the group position to onClick, which uses it as the selection
                // index.
                dopCard.setTag(groupPosition);
                dopCard.setOnClickListener(this);

                break;
            case 1:
                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_part_request_list_attribute_item, parent, false);
                }
                OperationalSupportData.Site site = sites.get(groupPosition);
                CardView cardView = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                ImageView icon = view.findViewById(ViewIds.activity_part_request_icon_bottom);
                TextView title = view.findViewById(ViewIds.activity_part_list_name);
                TextView barcode = view.findViewById(ViewIds.activity_part_list_barcode);
                LinearLayout actionLayout = view.findViewById(ViewIds.activity_part_actions);
                LinearLayout listLayout = view.findViewById(ViewIds.activity_part_list_item_info);
                // The cast requires the info layout's parent to be a FrameLayout. The margins are
                // cleared first, then the params are replaced by a fresh full-width, wrap-height
                // set, which also has zero margins.
                if (listLayout != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                            listLayout.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    listLayout.setLayoutParams(params);
                    listLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }

                actionLayout.setVisibility(View.GONE);
                icon.setImageResource(DrawableResources.ic_radio_tower);
                // The title joins the site name and area, e.g. name "Tower A" and area "North"
                // give "Tower A / North".
                title.setText(site.getName() + " / " + site.getArea());
                barcode.setText(site.getCode());
                barcode.setTextSize(12);
                cardView.setTag(groupPosition);
                cardView.setOnClickListener(this);
                break;
            case 2:
            case 11:
                //part in ticket
                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_oss_request_sparepart_part_item_v2, parent, false);
                }

                // Types 2 and 11 share this layout and the parts list, so the same position gives
                // the same part in both.
                OperationalSupportData.Part part = parts.get(groupPosition);
                CardView cardView2 = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                TextView partTicketNumber = view.findViewById(ViewIds.ticket_number);
                TextView partNumber = view.findViewById(ViewIds.product_number);
                TextView description = view.findViewById(ViewIds.description);
                TextView categoryName = view.findViewById(ViewIds.category_name);
                TextView measurement = view.findViewById(ViewIds.measurement);
                partTicketNumber.setText(part.getCode());
                partNumber.setText(part.getVendor());
                description.setText(part.getName());
                categoryName.setText(part.getCategory() + " / " + part.getSubCategory());
                measurement.setText(part.getMeasurementName());
                cardView2.setTag(groupPosition);
                cardView2.setOnClickListener(this);

                break;
            case 3:
                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_etsa_alarm_list, parent, false);
                }

                OperationalSupportData.Alarm alarm = alarms.get(groupPosition);

                LinearLayout cardView3 = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                LinearLayout remarkLayout = view.findViewById(ViewIds.alarm_list_child_remark_layout);
                TextView alarmTitle = view.findViewById(ViewIds.alarm_list_alarm_item_title);
                TextView alarmTime = view.findViewById(ViewIds.alarm_list_alarm_item_time);
                TextView alarmNsa = view.findViewById(ViewIds.alarm_list_alarm_nsa);
                TextView alarmRtp = view.findViewById(ViewIds.alarm_list_alarm_rtp);
                TextView node = view.findViewById(ViewIds.alarm_node);
                TextView vendor = view.findViewById(ViewIds.alarm_vendor);
                TextView alarmRemark = view.findViewById(ViewIds.alarm_list_faulty_text);
                TextView alarmDuration = view.findViewById(ViewIds.alarm_list_alarm_item_duration);

                // getFaultText must not be null, because equals is called on the returned value;
                // an empty text hides the remark line.
                if (alarm.getFaultText().equals("")) {
                    alarmRemark.setVisibility(View.GONE);
                } else {
                    alarmRemark.setVisibility(View.VISIBLE);
                    String alarmNumber = alarm.getAlarmNumber();
                    // An empty alarm number, or a site with no id, shows "####" instead, e.g.
                    // "[####] Link down" rather than "[] Link down".
                    if (alarmNumber.equals("") || alarm.getSite().getId() == null) {
                        alarmNumber = "####";
                    }
                    alarmRemark.setText("[" + alarmNumber + "] " + alarm.getFaultText());
                }

                // Joins the site code and operator name with a space when both are present, or
                // uses whichever one is non-empty. Code "S01" with operator "OpA" gives "S01 OpA".
                String siteSo = alarm.getSite().getCode();
                if (!siteSo.equals("") && !alarm.getSiteOperatorName().equals("")) {
                    siteSo = siteSo + " " + alarm.getSiteOperatorName();
                } else if (siteSo.equals("") && !alarm.getSiteOperatorName().equals("")) {
                    siteSo = alarm.getSiteOperatorName();
                } else if (siteSo.equals("") && alarm.getSiteOperatorName().equals("")) {
                    siteSo = "";
                }

                String region = alarm.getRegional();

                // The title combines the site part with the region. "S01 OpA" plus region "West"
                // gives "S01 OpA / West"; if only one of them is non-empty, that one is shown
                // alone, and if both are empty the title view is hidden.
                if (siteSo.equals("") && region.equals("")) {
                    alarmTitle.setVisibility(View.GONE);
                } else {
                    alarmTitle.setVisibility(View.VISIBLE);
                    if (!region.equals("") && !siteSo.equals("")) {
                        alarmTitle.setText(siteSo + " / " + alarm.getRegional());
                    } else if (!region.equals("")) {
                        alarmTitle.setText(region);
                    } else if (!siteSo.equals("")) {
                        alarmTitle.setText(siteSo);
                    }

                }

                alarmTime.setText(alarm.getFaultOccuredTime());

                if (alarm.getNsa().equals("")) {
                    alarmNsa.setVisibility(View.GONE);

                } else {
                    alarmNsa.setVisibility(View.VISIBLE);
                    alarmNsa.setText(alarm.getNsa());
                }

                if (alarm.getRtp().equals("")) {

                    alarmRtp.setVisibility(View.GONE);
                } else {
                    alarmRtp.setVisibility(View.VISIBLE);
                    // The RTP text starts with " / " so that it reads as a continuation of the NSA
                    // view beside it.
                    alarmRtp.setText(" / " + alarm.getRtp());
                }

                if (alarm.getFaultNodes().equals("")) {
                    node.setVisibility(View.GONE);
                } else {
                    node.setVisibility(View.VISIBLE);
                    node.setText(alarm.getFaultNodes());
                }

                if (alarm.getVendorName().equals("")) {
                    vendor.setVisibility(View.GONE);
                } else {
                    vendor.setVisibility(View.VISIBLE);
                    vendor.setText(alarm.getVendorName());
                }

                // A missing duration may arrive as the literal text "null", so that case is
                // treated like an empty string and leaves the duration view blank.
                if (alarm.getDuration().equals("") || alarm.getDuration().equals("null")) {
                    alarmDuration.setText("");
                } else {
                    long seconds = parseDurationToSeconds(alarm.getDuration());
                    long timeMillis = System.currentTimeMillis();
                    long durationTime = parseDurationToSeconds(alarm.getDuration());
                    String SiteInfo = TextUtils2.formatDuration(parseDurationToSeconds(alarm.getDuration()));
                    // Converts an "HH:mm:ss" string to seconds and formats it with TextUtils2. For
                    // example, "01:30:45" is 5445 seconds before formatting.
                    alarmDuration.setText(TextUtils2.formatDuration(parseDurationToSeconds(alarm.getDuration())));

                }


                // This row's clickable container is a LinearLayout that carries the card id, so
                // onClick still treats it as a card tap.
                cardView3.setTag(groupPosition);
                cardView3.setOnClickListener(this);

                break;
            case 4:
                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_os_list_area_item_v2, parent, false);
                }

                OperationalSupportData.Area area = areas.get(groupPosition);
                CardView cardView4 = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                TextView areaName = view.findViewById(ViewIds.area_name);
                TextView areaRegion = view.findViewById(ViewIds.area_region);
                areaName.setText(area.getName());
                areaRegion.setText(area.getRegion());
                cardView4.setTag(groupPosition);
                cardView4.setOnClickListener(this);

                break;
            case 5:
            case 7:
            case 8:
            case 16:
                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_os_single_text, parent, false);
                }

                TextView filterText = view.findViewById(ViewIds.text);
                LinearLayout filterLayout = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);

                CheckBox filterCheckbox = view.findViewById(ViewIds.checkbox_filter);

                // Binding only happens when filters is non-empty; otherwise the inflated row is
                // returned with its previous or default content.
                if (filters.size() > 0) {
                    filterText.setText(filters.get(groupPosition).getName().toUpperCase());
                    filterText.setTextSize(16);
                    filterLayout.setTag(groupPosition);
                    // A row is ticked only when its position equals selectedPosition, so a rebind
                    // clears the tick on every other row.
                    filterCheckbox.setChecked(selectedPosition == groupPosition);
                    // Each bind sets a new listener, so a recycled row always reports its current
                    // position through the tag.
                    filterLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tap ticks this box at once, passes the click to the adapter's
                            // onClick to record the position, and then calls notifyDataSetChanged.
                            // Rebinding unticks the others: tapping row 2 while row 0 was ticked
                            // leaves only row 2 ticked.
                            filterCheckbox.setChecked(true);
                            OperationalSupportPickerAdapter.this.onClick(view);
                            notifyDataSetChanged();
                        }
                    });
                }

                break;

            case 6:
                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_ne_id_base_layout_cardview, parent, false);
                }
                OperationalSupportData.NECatalog catalog = neCatalogs.get(groupPosition);
                CardView neLayout = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                TextView groupName = view.findViewById(ViewIds.group_name);
                TextView eqName = view.findViewById(ViewIds.group_type_name);

                String neID = catalog.getNeID();
                // An empty NE id is shown as "####". The id goes in brackets on the first line and
                // the catalog group name on the next, e.g. "[NE7]\nRouter".
                if (neID.equals("")) {
                    neID = "####";
                }
                groupName.setText("[" + neID + "]\n" + catalog.getNeCatalogGroupName());
                eqName.setText(catalog.getNeCatalogBrandName());
                neLayout.setTag(groupPosition);
                neLayout.setOnClickListener(this);

                break;

            case 9:
                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_os_request_site_operator_asset, parent, false);
                }
                OperationalSupportData.PartSiteOperatorAsset siteOperatorAsset = siteOperatorAssets.get(groupPosition);
                CardView assetLayout = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                TextView partCodeLookup = view.findViewById(ViewIds.site_operator_id);
                TextView partName = view.findViewById(ViewIds.part_name);
                TextView partDetail = view.findViewById(ViewIds.part_detail);
                TextView partNote = view.findViewById(ViewIds.site_operator_note);

                TextView serialNumber = view.findViewById(ViewIds.serial_number_text);
                TextView barcodeNumber = view.findViewById(ViewIds.barcode_text);
                partCodeLookup.setText("[" + siteOperatorAsset.getPartCode() + "]");

                // The brand is appended in parentheses only when it is non-null, e.g. "Battery
                // (Acme)"; otherwise the part name is shown alone.
                if (siteOperatorAsset.getBrandName() != null) {
                    partName.setText(siteOperatorAsset.getPartName() + " (" + siteOperatorAsset.getBrandName() + ")");
                } else {
                    partName.setText(siteOperatorAsset.getPartName());
                }


                partDetail.setText(siteOperatorAsset.getPartDetail());
                partNote.setText(siteOperatorAsset.getNote());
                serialNumber.setText(siteOperatorAsset.getSerialNumber());
                barcodeNumber.setText(siteOperatorAsset.getBarcodeNumber());
                assetLayout.setTag(groupPosition);
                assetLayout.setOnClickListener(this);

                break;
            case 10:
                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_os_request_warehouse_goods, parent, false);
                }
                Goods goods = this.goods.get(groupPosition);
                CardView goodsLayout = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                // This looks up the same card id as goodsLayout, so it returns the same view
                // again; only goodsLayout is used afterwards.
                CardView goodsCardView = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                TextView ticketNumber = view.findViewById(ViewIds.ticket_number);
                TextView goodsName = view.findViewById(ViewIds.product_number);
                TextView goodsNote = view.findViewById(ViewIds.description);
                TextView siteInfo = view.findViewById(ViewIds.site_detail_info);
                ticketNumber.setText(goods.getGoodsInternalId());
                goodsName.setText(goods.getName());

                // A null note and an empty note are treated the same way: the text is set to "-"
                // and the note view is hidden.
                if (goods.getNote() != null) {
                    if (!goods.getNote().equals("")) {
                        goodsNote.setText(goods.getNote());
                        goodsNote.setVisibility(View.VISIBLE);
                    } else {
                        goodsNote.setText("-");
                        goodsNote.setVisibility(View.GONE);
                    }
                } else {
                    goodsNote.setText("-");
                    goodsNote.setVisibility(View.GONE);
                }

                // The site line needs a warehouse. An operator code is appended only when one is
                // present, e.g. "WH1" and "SO9" give "WH1 / SO9". With no warehouse the line is
                // hidden, even if an operator code exists.
                if (goods.getWarehouse() != null) {
                    siteInfo.setVisibility(View.VISIBLE);
                    siteInfo.setText(goods.getWarehouse());
                    if (goods.getSiteOperatorCode() != null) {
                        siteInfo.setText(siteInfo.getText() + " / " + goods.getSiteOperatorCode());
                    }
                } else {
                    siteInfo.setVisibility(View.GONE);
                }

                goodsLayout.setTag(groupPosition);
                goodsLayout.setOnClickListener(this);

                break;
            case 12:

                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_os_request_delivery_vendor, parent, false);
                }
                OperationalSupportData.DeliveryVendor deliveryVendor = deliveryVendors.get(groupPosition);
                CardView deliveryVendorCard = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                CardView deliveryVendorUi = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                TextView deliveryVendorName = view.findViewById(ViewIds.vendor_name);
                TextView deliveryVendorWeb = view.findViewById(ViewIds.web_site);
                TextView deliveryVendorEmail = view.findViewById(ViewIds.email);
                TextView deliveryVendorPhone = view.findViewById(ViewIds.phone_number);
                deliveryVendorName.setText(deliveryVendor.getName());

                // getWebsite, getEmail and getPhone must return non-null strings, because equals
                // is called on each of them directly.
                String website = deliveryVendor.getWebsite();
                // An empty website, email or phone hides its view. A non-empty value shows the view
                // and sets the text.
                if (website.equals("")) {
                    deliveryVendorWeb.setVisibility(View.GONE);
                } else {
                    deliveryVendorWeb.setVisibility(View.VISIBLE);
                    deliveryVendorWeb.setText(website);
                }

                String email = deliveryVendor.getEmail();
                if (email.equals("")) {
                    deliveryVendorEmail.setVisibility(View.GONE);
                } else {
                    deliveryVendorEmail.setVisibility(View.VISIBLE);
                    deliveryVendorEmail.setText(email);
                }

                String phone = deliveryVendor.getPhone();
                if (phone.equals("")) {
                    deliveryVendorPhone.setVisibility(View.GONE);
                } else {
                    deliveryVendorPhone.setVisibility(View.VISIBLE);
                    deliveryVendorPhone.setText(phone);
                }


                deliveryVendorCard.setTag(groupPosition);
                deliveryVendorCard.setOnClickListener(this);
                break;
            case 13:

                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_os_request_site_region, parent, false);
                }
                OperationalSupportData.SiteRegion siteRegion = siteRegions.get(groupPosition);
                CardView siteRegionCard = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                CardView siteRegionUi = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                TextView regionName = view.findViewById(ViewIds.region_name);
                TextView lookup = view.findViewById(ViewIds.lookup);
                regionName.setText(siteRegion.getName());
                // getLookup1 must return a non-null value; an empty one hides the lookup view.
                if (siteRegion.getLookup1().equals("")) {
                    lookup.setVisibility(View.GONE);
                } else {
                    lookup.setVisibility(View.VISIBLE);
                    lookup.setText(siteRegion.getLookup1());
                }
                siteRegionCard.setTag(groupPosition);
                siteRegionCard.setOnClickListener(this);

                break;

            case 15:
                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_os_request_contract, parent, false);
                }
                OperationalSupportData.ContractData contractData = contracts.get(groupPosition);
                CardView contractCard = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                CardView contractUI = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);
                TextView contractName = view.findViewById(ViewIds.contract_name);
                TextView contractNumber = view.findViewById(ViewIds.lookup);
                contractName.setText(contractData.getContractNumber());
                contractNumber.setText(contractData.getContractName());
                contractCard.setTag(groupPosition);
                contractCard.setOnClickListener(this);

                break;
            case 17:
                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_os_single_text, parent, false);
                }

                TextView poNumber = view.findViewById(ViewIds.text);
                LinearLayout poLayout = view.findViewById(ViewIds.activity_part_request_base_layout_cardview);

                CheckBox poCheckbox = view.findViewById(ViewIds.checkbox_filter);

                // Unlike the filter rows, this case has no emptiness check; it relies on
                // getGroupCount returning the PO ticket list size, so the position is always in
                // range.
                ETSAContractPOTicketModel po = etsaContractPoTickets.get(groupPosition);

                poNumber.setText(po.poName);
                poLayout.setTag(groupPosition);
                poCheckbox.setChecked(selectedPosition == groupPosition);
                // This works the same way as the filter rows: tick this box, record the position
                // through onClick, then rebind so that only the selected row stays ticked.
                poLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        poCheckbox.setChecked(true);
                        OperationalSupportPickerAdapter.this.onClick(view);
                        notifyDataSetChanged();
                    }
                });

                break;
            // List types with no case of their own get an empty single text row with no data and
            // no click handling.
            default:
                if (view == null) {
                    view = inflater.inflate(LayoutIds.activity_os_single_text, parent, false);
                }

                break;
        }


        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * This is only reached for child rows, and getRealChildrenCount returns 0, so no group ever
     * has children to draw.
     */
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (childPosition == selectedPosition) {
            // getColor(int) on Resources is the older form that takes no theme; the colour comes
            // from the request screen's resources.
            convertView.setBackgroundColor(request.getResources().getColor(ColorRes.green_200));
        }
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Taps on the second action id match this branch and do nothing.
        if (id == ViewIds.activity_part_action_2) {
        } else if (id == ViewIds.more_button) {
            // The popup only opens when the more button carries a tag, because the delete action
            // needs that tag as the index to remove.
            if (view.getTag() != null) {
                showPopupMenu(view);
            }
        } else if (id == ViewIds.activity_part_request_base_layout_cardview) {
            selectedView = view;
            // A card with no tag is ignored for selection, although selectedView is still updated.
            if (view.getTag() != null) {
                int position = (int) view.getTag();
                selectedPosition = position;
                // Calls to view.animate() return the same ViewPropertyAnimator for a given view,
                // so the duration, the listener and start all apply to one animation.
                view.animate().setDuration(500);
                view.animate().setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // This reads selectedPosition when the animation ends, not when the tap
                        // happened, so a second tap within the 500 ms window reports the later
                        // position.
                        listener.onPickerResult(selectedPosition);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                // No property is animated; the animation only delays the callback. A listener left
                // on the view's animator persists and is replaced on the next tap.
                view.animate().start();

            }
        }

    }

    /**
     * The object's runtime type picks its list, whatever listType is set, so an object whose type
     * matches no branch is dropped. The list is still refreshed in every case.
     */
    public void addItem(Object object) {
        if (object instanceof OperationalSupportData.Part) {
            this.parts.add((OperationalSupportData.Part) object);
        } else if (object instanceof OperationalSupportData.Site) {
            // Sites alone are deduplicated, using the Site class's equals; adding an equal site a
            // second time changes nothing.
            if (!this.sites.contains((OperationalSupportData.Site) object)) {
                this.sites.add((OperationalSupportData.Site) object);
            }
        } else if (object instanceof OperationalSupportData.DOP) {
            this.dops.add((OperationalSupportData.DOP) object);
        } else if (object instanceof OperationalSupportData.Area) {
            this.areas.add((OperationalSupportData.Area) object);
        } else if (object instanceof PickerItem) {
            this.filters.add((PickerItem) object);
        } else if (object instanceof OperationalSupportData.Alarm) {
            this.alarms.add((OperationalSupportData.Alarm) object);
        } else if (object instanceof OperationalSupportData.NECatalog) {
            this.neCatalogs.add((OperationalSupportData.NECatalog) object);
        } else if (object instanceof OperationalSupportData.PartSiteOperatorAsset) {
            this.siteOperatorAssets.add((OperationalSupportData.PartSiteOperatorAsset) object);
        } else if (object instanceof Goods) {
            this.goods.add((Goods) object);
        } else if (object instanceof OperationalSupportData.DeliveryVendor) {
            this.deliveryVendors.add((OperationalSupportData.DeliveryVendor) object);
        } else if (object instanceof OperationalSupportData.SiteRegion) {
            this.siteRegions.add((OperationalSupportData.SiteRegion) object);
        } else if (object instanceof OperationalSupportData.ContractData) {
            this.contracts.add((OperationalSupportData.ContractData) object);
        } else if (object instanceof ETSAContractPOTicketModel) {
            this.etsaContractPoTickets.add((ETSAContractPOTicketModel) object);
        }


        // A refresh runs on every call, so adding many items in a loop rebinds the list once per
        // item.
        notifyDataSetChanged();
    }

    /**
     * The type code matches the listType codes: 5, 7, 8 and 16 all clear the shared filters list,
     * and 2 and 11 both clear parts. A code with no case clears nothing but still refreshes.
     */
    public void clearItems(int type) {
        switch (type) {
            case 0:
                this.dops.clear();
                break;
            case 1:
                this.sites.clear();
                break;
            case 2:
                this.parts.clear();
                break;
            case 3:
                this.alarms.clear();
                break;
            case 4:
                this.areas.clear();
                break;
            case 5:
                this.filters.clear();
                break;
            case 6:
                this.neCatalogs.clear();
                break;
            case 7:
                this.filters.clear();
                break;
            case 9:
                this.siteOperatorAssets.clear();
                break;
            case 10:
                this.goods.clear();
                break;
            case 11:
                this.parts.clear();
                break;
            case 12:
                this.deliveryVendors.clear();
                break;
            case 13:
                this.siteRegions.clear();
                break;
            case 8:
                this.filters.clear();
                break;
            case 16:
                this.filters.clear();
                break;
            case 17:
                this.etsaContractPoTickets.clear();
                break;
        }
        // selectedPosition is not reset, so a selection from before the clear can point past the
        // end of a refilled list.
        notifyDataSetChanged();
    }

    /**
     * Indexes the list chosen by listType with selectedPosition. For example, listType 4 with
     * selectedPosition 1 returns the second Area. It returns null when nothing is selected or the
     * type has no case.
     */
    public Object getSelectedItem() {
        if (selectedPosition == -1) {
            return null;
        }
        switch (listType) {
            case 0:
                return this.dops.get(selectedPosition);
            case 1:
                return this.sites.get(selectedPosition);
            case 2:
                return this.parts.get(selectedPosition);
            case 3:
                return this.alarms.get(selectedPosition);
            case 4:
                return this.areas.get(selectedPosition);

            case 5:
                return this.filters.get(selectedPosition);
            case 6:
                return this.neCatalogs.get(selectedPosition);
            case 7:
                return this.filters.get(selectedPosition);
            case 9:
                return this.siteOperatorAssets.get(selectedPosition);
            case 10:
                return this.goods.get(selectedPosition);
            case 11:
                return this.parts.get(selectedPosition);
            case 12:
                return this.deliveryVendors.get(selectedPosition);
            case 13:
                return this.siteRegions.get(selectedPosition);
            case 8:
                return this.filters.get(selectedPosition);
            case 15:
                return this.contracts.get(selectedPosition);
            case 16:
                return this.filters.get(selectedPosition);
            case 17:
                return this.etsaContractPoTickets.get(selectedPosition);
            default:
                return null;

        }

    }

    /**
     * Convert duration string to seconds.
     *
     * @param durationString the duration string (e.g., "01:30:45")
     * @return duration in seconds
     */
    public long parseDurationToSeconds(String durationString) {

        try {
            // Parsing runs in GMT, so "HH:mm:ss" becomes a time on the epoch day with no zone
            // offset, and the millisecond value is just the elapsed time. "00:02:05" gives 125000
            // ms, which is 125 seconds.
            DateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = sdf.parse(durationString);

            // Setting the calendar's zone after setTime does not change the instant it holds, so
            // getTimeInMillis still returns the GMT-parsed value.
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.setTimeZone(TimeZone.getTimeZone("GMT"));

            long milliseconds = cal.getTimeInMillis();
            return milliseconds / 1000; // Convert to seconds
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that does not match HH:mm:ss is logged and counts as zero seconds, so a bad
            // duration never aborts binding.
            return 0;
        }
    }

    /**
     * Receives the tapped row's group position once the row animation ends; the position indexes
     * the list that listType selects.
     */
    public interface PickerCallback {

        void onPickerResult(int position);
    }

    public static class PickerItem implements android.os.Parcelable {
        /**
         * createFromParcel goes through the protected Parcel constructor, which reads the fields
         * in the same order that writeToParcel writes them.
         */
        public static final Creator<PickerItem> CREATOR = new Creator<PickerItem>() {
            @Override
            public PickerItem createFromParcel(Parcel in) {
                return new PickerItem(in);
            }

            @Override
            public PickerItem[] newArray(int size) {
                return new PickerItem[size];
            }
        };
        private String name;
        private String code;
        /**
         * A raw JSON text, parsed again on every getJson call. The two-argument constructor leaves
         * it null.
         */
        private String json;

        public PickerItem(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public String getCode2() {
            return this.code;
        }

        /**
         * Returns null when no JSON text was given or when it fails to parse; a fresh JSONObject
         * is built on each call.
         */
        public JSONObject getJson() {
            JSONObject jsonObject = null;
            try {
                if (json != null) {
                    jsonObject = new JSONObject(json);
                }
            } catch (JSONException e) {

            }
            return jsonObject;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return this.name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (name, code, json) must match the read order in
            // PickerItem(Parcel), or the fields will swap when the item is restored.
            dest.writeString(name);
            dest.writeString(code);
            dest.writeString(json);
        }

        public PickerItem(String name, String code, String json) {
            this.name = name;
            this.code = code;
            this.json = json;

        }

        /**
         * This reads back the three strings in the order writeToParcel wrote them; any of them may
         * be null if it was null when written.
         */
        protected PickerItem(Parcel in) {
            name = in.readString();
            code = in.readString();
            json = in.readString();
        }
    }


}
