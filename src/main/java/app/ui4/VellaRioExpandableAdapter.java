package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.mit.ineom.m.android.CydeLinCreateWizard;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.PhysicalAsset;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;

import app.callbacks3.TriggerHost;

/**
 * One adapter for three flat lists, chosen by mode at construction: 1 shows categories, 2 shows
 * asset items and 3 shows amount stages. Groups have no children, so nothing expands.
 */
public class VellaRioExpandableAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener {

    private final ArrayList<PhysicalAsset.Category> categories = new ArrayList<>();
    private final ArrayList<PhysicalAsset.Item> items = new ArrayList<>();
    private final ArrayList<PhysicalAsset.AmountStage> amountStages = new ArrayList<>();

    private final CydeLinCreateWizard wizard;
    private final TriggerHost callback;
    private final LayoutInflater inflater;
    private int selectedAssetId;
    private final int mode;

    public VellaRioExpandableAdapter(CydeLinCreateWizard wizard, TriggerHost callback, int mode) {
        this.wizard = wizard;
        this.callback = callback;
        inflater = LayoutInflater.from(wizard);
        this.mode = mode;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        return null;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Every group reports zero children.
        return 0;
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
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public int getGroupCount() {

        // Any mode other than 1, 2 or 3 shows an empty list.
        switch (mode) {
            case 1:
                return categories.size();
            case 2:
                return items.size();
            case 3:
                return amountStages.size();
            default:
                return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {

        switch (mode) {
            case 1:
                // A position past the end returns null instead of throwing.
                return categories.size() > groupPosition ? categories.get(groupPosition) : null;
            case 2:
                return items.size() > groupPosition ? items.get(groupPosition) : null;
            case 3:
                return amountStages.size() > groupPosition ? amountStages.get(groupPosition) : null;
            default:
                return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is not reused. The tag type set
        // here must match the cast in onClick: an int id for mode 1, the Item object for mode 2
        // and an int value for mode 3.
        switch (mode) {
            case 1:
                convertView = inflater.inflate(LayoutIds.activity_physical_check_search_item, parent, false);
                PhysicalAsset.Category category = categories.get(groupPosition);
                LinearLayout categoryContainer = convertView.findViewById(ViewIds.activity_physical_category_container);
                TextView categoryTitle = convertView.findViewById(ViewIds.activity_physical_category_title);
                TextView categoryTotal = convertView.findViewById(ViewIds.activity_physical_category_total);
                categoryTitle.setText(category.getName());
                // Concatenating with "" passes a String; a bare int would go to the setText
                // overload that treats it as a resource id.
                categoryTotal.setText("" + category.getTotal());
                categoryContainer.setTag(category.getId());
                categoryContainer.setOnClickListener(this);
                break;
            case 2:
                convertView = inflater.inflate(LayoutIds.activity_physical_check_search_asset_item, parent, false);
                PhysicalAsset.Item assetItem = items.get(groupPosition);
                View assetContainer = convertView.findViewById(ViewIds.activity_physical_asset_container);
                TextView assetBrand = convertView.findViewById(ViewIds.activity_physical_asset_brand);
                TextView assetCode = convertView.findViewById(ViewIds.activity_physical_asset_code);
                TextView assetName = convertView.findViewById(ViewIds.activity_physical_asset_name);
                assetContainer.setTag(assetItem);
                assetContainer.setOnClickListener(this);
                assetBrand.setText(assetItem.getBrand());
                assetName.setText(assetItem.getName());
                assetCode.setText(assetItem.getCode());
                break;
            case 3:
                convertView = inflater.inflate(LayoutIds.activity_physical_check_search_amount_item, parent, false);
                PhysicalAsset.AmountStage amountStage = amountStages.get(groupPosition);
                LinearLayout amountContainer = convertView.findViewById(ViewIds.activity_physical_amount_container);
                TextView amountValue = convertView.findViewById(ViewIds.activity_physical_amount_value);
                amountContainer.setTag(amountStage.getValue());
                amountContainer.setOnClickListener(this);
                amountValue.setText("" + amountStage.getValue());
                break;
        }

        // For an unknown mode the passed convertView is returned unchanged.
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 1:
                if (v.getTag()!= null) {
                    wizard.selectCategory((int) v.getTag());
                }
                break;
            case 2:
                if (v.getTag() != null) {
                    PhysicalAsset.Item item = (PhysicalAsset.Item) v.getTag();
                    // The selected id is recorded before the item is handed to the wizard.
                    selectedAssetId = item.getId();
                    wizard.selectItem(item);
                }
                break;
            case 3:
                if (v.getTag() != null) {
                    wizard.selectAmount((int) v.getTag());
                }
                break;
        }
    }

    /**
     * Routes by runtime type into its own list whatever the current mode is. Other types are
     * dropped, but the list still refreshes. Every call triggers a full refresh, so adding ten
     * items refreshes ten times.
     */
    public void addItem(Object item) {
        if (item instanceof PhysicalAsset.Category) {
            categories.add((PhysicalAsset.Category) item);
        } else if (item instanceof PhysicalAsset.Item) {
            items.add((PhysicalAsset.Item) item);
        } else if (item instanceof PhysicalAsset.AmountStage) {
            amountStages.add((PhysicalAsset.AmountStage) item);
        }
        refresh();
    }

    /**
     * This parameter hides the field, so it clears the list for the given mode, not the adapter's
     * own mode. Other values only refresh.
     */
    public void clearItems(int mode) {

        switch (mode) {
            case 1:
                categories.clear();
                break;
            case 2:
                items.clear();
                break;
            case 3:
                amountStages.clear();
                break;
        }
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
