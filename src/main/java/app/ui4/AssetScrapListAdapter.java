/*
 * Adapts two kinds of scrap-asset data to an animated expandable list, picking by the activity's
 * searchMode: in mode 0 each group is a site card, and in mode 1 each group is a physical asset
 * with one detail child row. A site click asks the activity to choose assets at that site. A
 * checkbox click flips that asset's checked flag and tells the activity whether every asset is now
 * checked. filter() rebuilds a matching subset of the physical assets, and filterActive decides
 * whether views and counts index that subset or the full list.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import id.mit.ineom.m.android.AssetScrap;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.AScrap;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;

import app.callbacks3.TriggerHost;

public class AssetScrapListAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private final LayoutInflater inflater;
    private final AssetScrap activity;

    /**
     * Group data for searchMode 0, filled only through addItem.
     */
    private final ArrayList<AScrap.Site> sites = new ArrayList<>();
    /**
     * Full list of physical assets for searchMode 1; it is public, so code outside this adapter
     * can change it.
     */
    public ArrayList<AScrap.Physical> physicals = new ArrayList<>();
    /**
     * Subset of physicals rebuilt by every filter() call; it holds the same object references, so
     * checking an item here also checks it in physicals.
     */
    private final ArrayList<AScrap.Physical> filteredPhysicals = new ArrayList<>();
    private String searchText;
    /**
     * When true, group counts, group views and child views all index filteredPhysicals instead of
     * physicals.
     */
    private boolean filterActive;
    private final TriggerHost host;

    public AssetScrapListAdapter(TriggerHost host) {
        // The host's context must be an AssetScrap activity, because the cast here throws for any
        // other context.
        this.activity = (AssetScrap) host.getContext();
        this.host = host;
        this.inflater = LayoutInflater.from(activity);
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
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // search mode 0 lists sites, mode 1 lists physical assets
        if (activity.searchMode == 0) {
            return sites.size();
        } else if (activity.searchMode == 1) {
            // Must pick the same list as getGroupView and getRealChildView so positions line up.
            return filterActive ? filteredPhysicals.size() : physicals.size();
        }
        // Any searchMode other than 0 or 1 shows an empty list.
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Reuses convertView when one is given, then binds either a site card or a physical asset row
     * for the current searchMode.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (activity.searchMode == 0) {
            if (convertView == null) {
                convertView = this.inflater.inflate(LayoutIds.activity_asset_scarp_list_site_item, parent, false);
            }
            final AScrap.Site site = sites.get(groupPosition);

            CardView search_card = convertView.findViewById(ViewIds.activity_asset_scrap_search_card);
            TextView search_item_title = convertView.findViewById(ViewIds.activity_asset_scrap_search_item_title);
            TextView search_item_address = convertView.findViewById(ViewIds.activity_asset_scrap_search_item_address);

            search_item_title.setText(site.getName());
            // Addresses that arrive as the literal text "null", in any letter case, are shown as
            // "-".
            if (site.getAddress().equalsIgnoreCase("null")) {
                search_item_address.setText("-");
            } else {
                search_item_address.setText(site.getAddress());
            }

            // The position is stored as the card's tag, so onClick can look the site up again in
            // sites.
            search_card.setTag(groupPosition);
            search_card.setOnClickListener(this);

        } else if (activity.searchMode == 1) {
            if (convertView == null) {
                convertView = this.inflater.inflate(LayoutIds.activity_asset_scarp_list_physical_item, parent, false);
            }
            final AScrap.Physical physical = filterActive ? filteredPhysicals.get(groupPosition) : physicals.get(groupPosition);

            TextView asset_list_name = convertView.findViewById(ViewIds.activity_asset_list_name);
            TextView asset_list_category = convertView.findViewById(ViewIds.activity_asset_list_category);
            TextView asset_list_barcode = convertView.findViewById(ViewIds.activity_asset_list_barcode);
            LinearLayout asset_list_show_photo = convertView.findViewById(ViewIds.activity_asset_list_show_photo);
            AppCompatCheckBox asset_list_checkbox = convertView.findViewById(ViewIds.activity_asset_list_checkbox);

            asset_list_name.setText(physical.getName());
            asset_list_category.setText(physical.getPartName1().toUpperCase());
            asset_list_barcode.setText(physical.getSurveyBarcode());

            // This position refers to filteredPhysicals while filterActive is true, not to
            // physicals.
            asset_list_show_photo.setTag(groupPosition);
            asset_list_show_photo.setOnClickListener(this);
            asset_list_checkbox.setChecked(physical.isCydeLinChecked());
            // The checkbox tag holds the asset object itself, so a click toggles that exact object
            // whether or not a filter is active.
            asset_list_checkbox.setTag(physical);
            asset_list_checkbox.setOnClickListener(this);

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

    /**
     * Builds the single detail row under a physical asset. The description joins the four part
     * names with " > ", for example "A > B > C > D".
     */
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(LayoutIds.activity_asset_scarp_list_physical_item_child, parent, false);
        }
        final AScrap.Physical physical = filterActive ? filteredPhysicals.get(groupPosition) : physicals.get(groupPosition);

        TextView asset_list_description = convertView.findViewById(ViewIds.activity_asset_list_description);
        TextView asset_list_category = convertView.findViewById(ViewIds.activity_asset_list_category);
        TextView asset_list_sn = convertView.findViewById(ViewIds.activity_asset_list_sn);
        TextView asset_list_notes = convertView.findViewById(ViewIds.activity_asset_list_notes);

        asset_list_description.setText(physical.getPartName1() + " > " + physical.getPartName2() + " > " + physical.getPartName3() + " > " + physical.getPartName4());
        asset_list_category.setText(physical.getPartShortName());
        asset_list_sn.setText(physical.getSurveySN());
        asset_list_notes.setText(physical.getSurveyNote());

        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // In mode 1 each asset has exactly one detail child. Site groups have no children.
        return activity.searchMode == 1 ? 1 : 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == ViewIds.activity_asset_list_checkbox) {
            int index = (int) buttonView.getTag();
            physicals.get(index).setCydeLinChecked(isChecked);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The tag set in getGroupView gives the site's index, and the site's id and name are
        // passed to the activity.
        if (v.getId() == ViewIds.activity_asset_scrap_search_card) {
            activity.showChooseAsset(
                    sites.get((int) v.getTag()).getId(), sites.get((int) v.getTag()).getName()
            );
        } else if (v.getId() == ViewIds.activity_asset_list_checkbox) {
            AScrap.Physical physical = (AScrap.Physical) v.getTag();
            // Stays true only when this click checks the asset and every entry in physicals is
            // then checked. For example, with three assets and two already checked, checking the
            // third leaves it true, while unchecking any asset makes it false.
            boolean pendingCheck = true;
            if (physical.isCydeLinChecked()) {
                physical.setCydeLinChecked(false);
                pendingCheck = false;
            } else {
                physical.setCydeLinChecked(true);
                for (int j = 0; j < physicals.size(); j++) {
                    if (!physicals.get(j).isCydeLinChecked()) {
                        pendingCheck = false;
                    }
                }
            }
            // The result is stored on the activity before resetCheckAllBox runs.
            activity.pendingCheck = pendingCheck;
            activity.resetCheckAllBox();
        } else if (v.getId() == ViewIds.activity_asset_list_show_photo) {
            // Sends the tagged group position to the host's trigger.
            host.onTrigger((byte) 65, v.getTag());
        }
    }

    /**
     * Sites go to sites and physical assets go to physicals. Any other object is ignored, but the
     * list is still refreshed.
     */
    public void addItem(Object item) {
        if (item instanceof AScrap.Site) {
            sites.add((AScrap.Site) item);
        } else if (item instanceof AScrap.Physical) {
            physicals.add((AScrap.Physical) item);
        }
        notifyDataSetChanged();
    }

    /**
     * Mode 1 empties the filtered subset as well, so no positions are left pointing at cleared
     * assets.
     */
    public void clearItems(int mode) {
        if (mode == 0) {
            sites.clear();
        } else if (mode == 1) {
            physicals.clear();
            filteredPhysicals.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Hides the empty message first so the result of an earlier search does not linger.
     */
    public void filter(String constraint) {
        activity.hideMessageLayout();
        searchText = constraint;
        filteredPhysicals.clear();
        // A null constraint leaves the subset empty, which then shows the empty message.
        if (searchText != null) {
            for (int i = 0; i < physicals.size(); i++) {
                // Case-insensitive substring match on name, barcode or serial number. For example,
                // "ab" matches a barcode "XAB12".
                if (physicals.get(i).getName().toLowerCase().contains(constraint.toLowerCase())
                        || physicals.get(i).getSurveyBarcode().toLowerCase().contains(constraint.toLowerCase())
                        || physicals.get(i).getSurveySN().toLowerCase().contains(constraint.toLowerCase())) {
                    filteredPhysicals.add(physicals.get(i));
                }
            }
        }
        if (filteredPhysicals.size() == 0) {
            activity.showMessageLayout();
        }
        notifyDataSetChanged();
    }

    /**
     * Sets only the flag and refreshes nothing, so the list keeps its old rows until the next
     * notify, such as the one at the end of filter().
     */
    public void setFilterActive(boolean active) {
        this.filterActive = active;
    }

    public void setAllChecked(boolean checked) {
        // Walks the full list, so assets hidden by an active filter change too.
        for (int i = 0; i < physicals.size(); i++) {
            physicals.get(i).setCydeLinChecked(checked);
        }
        notifyDataSetChanged();
    }
}
