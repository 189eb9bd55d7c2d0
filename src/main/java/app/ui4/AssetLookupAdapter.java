/*
 * Turns a list of asset lookup results into an expandable list in which each asset is one group
 * row with exactly one child row. Before each group row is drawn, populateAsset copies selected
 * fields from the asset's JSON properties onto the asset model, and the row is then filled from
 * those fields. The child row lists the remaining properties as title/value pairs. Taps on the
 * photo and print buttons go to the TriggerHost passed to the constructor. The photo button
 * carries the group position as its tag and the print button carries a Physical object.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import id.mit.ineom.mobile.android.util.TextUtils2;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.AssetLookupList;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks3.TriggerHost;

public class AssetLookupAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Replaced as a whole by setAssets. The models inside are changed in place, by populateAsset
     * and by fillChildView, whenever rows are drawn.
     */
    private ArrayList<AssetLookupList> assets = new ArrayList<>();
    private final TriggerHost actionListener;

    public AssetLookupAdapter(TriggerHost triggerHost) {
        this.context = triggerHost.getContext();
        this.actionListener = triggerHost;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends one inflated row per shown property to the base layout inside convertView. Because
     * addView only appends, convertView must arrive freshly inflated, as getRealChildView ensures.
     * Five siteoperatorasset_* keys are never shown. Walking the keys also records
     * siteoperatorasset_id on the group's model.
     */
    private View fillChildView(AssetLookupList assetLookup, View convertView, int groupPosition) {
        LinearLayout parentLayout = convertView.findViewById(ViewIds.alarm_list_category_filter_base_layout);
        if (assetLookup != null && assetLookup.getProperties() != null) {
            JSONObject object = assetLookup.getProperties();
            try {
                for (int i = 0; i < object.length(); i++) {
                    // Inflated without a parent, so the row is attached only if addView below runs
                    // for it.
                    View child = inflater.inflate(LayoutIds.activity_my_task_ticket_item_child_layout, null);
                    TextView title = child.findViewById(ViewIds.activity_my_task_child_item_title);
                    TextView value = child.findViewById(ViewIds.activity_my_task_child_item_value);

                    // Every key that is not in this list of hidden keys gets a title and a value,
                    // even when that value is later left out for being blank.
                    if (!object.names().get(i).toString().equals("siteoperatorasset_id") &&
                            !object.names().get(i).toString().equals("siteoperatorasset_picture") &&
                            !object.names().get(i).toString().equals("siteoperatorasset_picturefar") && 
                            !object.names().get(i).toString().equals("siteoperatorasset_siteoperator") &&
                            !object.names().get(i).toString().equals("siteoperatorasset_assetstatus")) {
                        String column = object.names().get(i).toString();
                        // For example, "part_name" becomes "part name" here, and
                        // TextUtils2.toTitleCase is then given that text.
                        column = column.replace('_', ' ').toLowerCase();
                        String titleValue = TextUtils2.toTitleCase(column);

                        title.setText(titleValue);

                        if (object.names().get(i).toString().equals(Physical.ASSET_IS_AD)) {
                            // The auto-discovery flag is shown as "No" when it is JSON null or 0,
                            // and as "Yes" for any other integer. A value that is not numeric
                            // makes getInt throw and ends the loop.
                            if (object.isNull(Physical.ASSET_IS_AD) || object.getInt(Physical.ASSET_IS_AD) == 0) {
                                value.setText("No");
                            } else {
                                value.setText("Yes");
                            }
                        } else {
                            value.setText(object.getString(object.names().get(i).toString()));
                        }

                        // Rows whose raw string value is blank or whitespace are built but not
                        // added, so they never appear.
                        if (!object.getString(object.names().get(i).toString()).trim().isEmpty()) {
                            parentLayout.addView(child);
                        }
    
                        // i counts every key, hidden ones included. The extra top padding
                        // therefore applies only when the first key in names() order is a shown
                        // one.
                        if (i == 0) {
                            title.setPadding(0, DeviceUtils.dpToPx(context, 8.0F), 0, 0);
                        }
                        if (i != object.length() - 1) {
                            value.setPadding(0, 0, 0, 0);
                        }
                    }

                    // This runs for the hidden id key as well, so the id is stored on the model
                    // even though it is never displayed.
                    if (object.names().get(i).toString().equals("siteoperatorasset_id")) {
                        assets.get(groupPosition).setAssetOperatorAssetId(object.getInt(object.names().get(i).toString()));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * Copies known keys from the properties onto assets.get(index), which getGroupView passes as
     * the same object as asset. Keys that are absent leave the model's earlier values unchanged. A
     * non-numeric siteoperatorasset_id throws, which skips all keys after it.
     */
    private void populateAsset(AssetLookupList asset, int index) {
        if (asset != null && asset.getProperties() != null) {
            JSONObject object = asset.getProperties();
            try {
                for (int i = 0; i < object.length(); i++) {
                    if (object.names().get(i).toString().equals("siteoperatorasset_id")) {
                        assets.get(index).setAssetOperatorAssetId(object.getInt(object.names().get(i).toString()));
                    }

                    if (object.names().get(i).toString().equals("siteoperator_code")) {
                        assets.get(index).setSiteOperatorCode(object.getString(object.names().get(i).toString()));
                    }

                    if (object.names().get(i).toString().equals("part_name")) {
                        assets.get(index).setPartName(object.getString(object.names().get(i).toString()));
                    }

                    if (object.names().get(i).toString().equals("brand_name")) {
                        assets.get(index).setBrandName(object.getString(object.names().get(i).toString()));
                    }

                    if (object.names().get(i).toString().equals("assetstatus_code")) {
                        assets.get(index).setAssetStatusCode(object.getString(object.names().get(i).toString()));
                    }

                    if (object.names().get(i).toString().equals("siteoperatorasset_datetimeadded")) {
                        assets.get(index).setAssetDateTimeAdded(object.getString(object.names().get(i).toString()));
                    }

                    if (object.names().get(i).toString().equals("siteoperatorasset_barcodenumber")) {
                        assets.get(index).setAssetBarcode(object.getString(object.names().get(i).toString()));
                    }

                    // A missing, null or 0 value gives 0, and any other value gives 1.
                    if (object.isNull(Physical.ASSET_IS_AD) || object.optString(Physical.ASSET_IS_AD).equals("0")) {
                        assets.get(index).setAssetIsAutoDiscovery(0);
                    } else {
                        assets.get(index).setAssetIsAutoDiscovery(1);
                    }

                    if (object.names().get(i).toString().equals("partcategory1_shortname")) {
                        assets.get(index).setAssetPartShortName(object.getString(object.names().get(i).toString()));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    /**
     * One group per asset, with no filtering, so an empty list shows nothing.
     */
    @Override
    public int getGroupCount() {
        return assets.size();
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public View getGroupView(int position, boolean b, View view, ViewGroup viewGroup) {

        // A recycled row is reused as it is. Every field and listener below is set again, so
        // nothing from the previous asset carries over.
        if (view == null) {
            view = inflater.inflate(LayoutIds.activity_asset_lookup_list_item, viewGroup, false);
        }

        AssetLookupList asset = assets.get(position);

        // This must run before the getters below, because they read the fields it fills from the
        // JSON properties.
        populateAsset(asset, position);

        // The barcode both constructs the Physical and is set as its survey barcode. The Physical
        // travels to the host as the print button's tag.
        Physical physical = new Physical(asset.getAssetBarcode());
        physical.setPartShortName(asset.getAssetPartShortName());
        physical.setSurveyBarcode(asset.getAssetBarcode());

        TextView title = view.findViewById(ViewIds.activity_asset_lookup_code);
        TextView brand = view.findViewById(ViewIds.activity_asset_lookup_device_brand);
        TextView status = view.findViewById(ViewIds.activity_asset_lookup_status);
        CardView showPhotoBtn = view.findViewById(ViewIds.activity_asset_lookup_show_photo);
        CardView printBarcodeBtn = view.findViewById(ViewIds.activity_asset_list_print_asset);
        CardView adIndicator = view.findViewById(ViewIds.card_label_auto_discovery);

        // The photo button is shown only when the model has a near picture.
        if (assets.get(position).getNearPicture() != null) {
            showPhotoBtn.setVisibility(View.VISIBLE);
        } else {
            showPhotoBtn.setVisibility(View.GONE);
        }
        title.setText(asset.getSiteOperatorCode() + " - ");
        brand.setText(asset.getPartName()+"("+asset.getBrandName()+")");
        status.setText(asset.getAssetStatusCode() + " (" + asset.getAssetDateTimeAdded() + ")");
        adIndicator.setVisibility(assets.get(position).getAssetIsAutoDiscovery() == 0 ? View.GONE : View.VISIBLE);

        // The position tag lets the host look up which asset's photo was requested. onClick passes
        // the tag through unchanged.
        showPhotoBtn.setTag(position);
        showPhotoBtn.setOnClickListener(this);

        printBarcodeBtn.setTag(physical);
        printBarcodeBtn.setOnClickListener(this);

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

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {

        // The passed-in convertView is ignored and a new view is inflated every time, because
        // fillChildView appends rows and a reused view would show them twice.
        convertView = inflater.inflate(LayoutIds.activity_asset_lookup_list_item_child, null);
        return fillChildView(assets.get(groupPosition), convertView, groupPosition);
    }

    @Override
    public int getRealChildrenCount(int i) {
        // Each asset has a single child, the view that holds all of its property rows.
        return 1;
    }

    public void clear() {
        // After setAssets, this list is the caller's own list, so clearing it empties the caller's
        // list as well.
        assets.clear();
        notifyDataSetChanged();
    }

    public void setAssets(ArrayList<AssetLookupList> assetLookups) {
        // The caller's list is stored without copying. Later changes to it show up on the next
        // redraw.
        this.assets = assetLookups;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The view id decides which trigger fires, and the view's tag is forwarded as the payload.
        // Clicks from any other view are ignored.
        int id = view.getId();
        // 65 requests the photo, 66 requests printing the asset label
        if (id == ViewIds.activity_asset_lookup_show_photo) {
            actionListener.onTrigger((byte) 65, view.getTag());
        } else if (id == ViewIds.activity_asset_list_print_asset) {
            actionListener.onTrigger((byte) 66, view.getTag());
        }
    }
}
