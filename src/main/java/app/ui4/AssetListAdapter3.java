/*
 * Feeds an AnimatedExpandableListView with Physical assets, where every asset in the active list
 * is its own group row (getGroupView) and each group has exactly one child, a detail card
 * (getRealChildView). setPhysicals or the two filter methods choose the active list: physicals
 * normally, filteredAssets while filterActive is set. In nested mode, refreshAssets runs
 * groupAssets, which rewrites that list in place so each representing object is followed by the
 * assets sharing its NE id, and gathers orphaned children under an added Unmapped header whose NE
 * id is BLANK. Collapsing or expanding a group flips the hidden flag of its children, and hidden
 * rows are drawn as empty views. Button clicks return to the TriggerHost with the asset stored as
 * the view's tag.
 */
package app.ui4;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorRes;

import id.mit.ineom.m.android.AssetList;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.TTCModelImageViewer;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import api.json.PrefsHelper;

import app.callbacks3.TriggerHost;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import sorting.SortUtil;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for the buttons of both row kinds; onClick tells them apart by
 * view id and forwards the asset stored in the clicked view's tag.
 */
public class AssetListAdapter3 extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener{

    private final Context context;
    private final LayoutInflater inflater;
    private final TriggerHost listener;
    /**
     * Compared case-insensitively with TTC_VELLARIO when the detail card of a non-representing
     * asset is bound in nested mode, so setScreenType must have run with a non-null value before
     * such cards are drawn.
     */
    private String screenType;
    /**
     * JSON form of the last list passed to buildAssetJson: the full list after setPhysicals, the
     * filtered list after either filter method.
     */
    private JSONArray assetJson;
    /**
     * Only layoutType gets a start value; systemType and listType stay null until their setters
     * run, which makes isTtcSystem and isNestedMode return false. A layoutType of 4 hides the Main
     * Category row of nested detail cards unless a later step in the binding shows it again.
     */
    private String systemType, listType, layoutType = "5";
    /**
     * Full asset list. setPhysicals stores the caller's list itself, and groupAssets later clears
     * and refills it in grouped order and may append the Unmapped header to it, so the caller's
     * list changes along with it.
     */
    private List<Physical> physicals = new ArrayList<>();
    /**
     * Grouped order rebuilt by each groupAssets run; getAssets returns it while no filter is
     * active. Only groupAssets fills it, so outside nested mode it stays empty.
     */
    private final List<Physical> sortedAssets = new ArrayList<>();
    /**
     * Assets kept by the last filterAssets or filterByLists call; while filterActive is true every
     * group position in this adapter is an index into this list.
     */
    private final List<Physical> filteredAssets = new ArrayList<>();
    /**
     * Part names offered by getPartNames. filterAssets reads this set's iteration order by index,
     * so the boolean array it receives must be built from this same set with no changes in
     * between.
     */
    private final Set<String> partNames = new HashSet<String>();
    /**
     * Each of these sets is cleared and refilled by its getter, and the same instance is returned
     * every time, so a caller that kept a set sees the refilled contents.
     */
    private final Set<String> floorNames = new HashSet<String>();
    private final Set<String> buildingNames = new HashSet<String>();
    private final Set<String> roomNames = new HashSet<String>();
    private final Set<String> corridorNames = new HashSet<String>();
    private final Set<String> rackNames = new HashSet<String>();
    /**
     * filterAssets matches statuses and owners by index into these sets; a null status is stored
     * as the string null and a null owner as a dash, the same substitutions filterAssets makes
     * when comparing.
     */
    private final Set<String> statuses = new HashSet<String>();
    private final Set<String> assetOwners = new HashSet<String>();
    /**
     * Holds 1 then 0 after getAutoDiscoveryFlags, so index 0 of the auto-discovery choice array
     * means flag 1 and index 1 means flag 0.
     */
    private final ArrayList<Integer> autoDiscoveryFlags = new ArrayList<>();
    /**
     * Chooses the active list for every position lookup: filteredAssets when true, physicals when
     * false.
     */
    private boolean filterActive = false;
    /**
     * Receives the child count of a representing row each time getGroupView binds one.
     */
    private final ArrayList<Integer> childCounts = new ArrayList<>();
    /**
     * Expanded state per NE id, read by groupAssets to decide whether children start hidden. NE
     * ids not seen before start collapsed, and setGroupExpanded writes the inverse of its expand
     * argument.
     */
    private final Map<String, Boolean> expandedStates = new HashMap<>();
    /**
     * Open or closed state of a card's detail section per group position, written by the header
     * click listener and read when a group head's card is bound; positions with no entry read as
     * false, so details start closed.
     */
    private final SparseBooleanArray expandedPositions = new SparseBooleanArray();
    private final HashMap<String, List<Physical>> groupedAssets = new HashMap<String, List<Physical>>();
    /**
     * One entry is added per child that found no representing object; only the size is read, as
     * the count shown on the Unmapped header.
     */
    private final ArrayList<Integer> unmappedIndexes = new ArrayList<>();

    /**
     * Holders are shared fields rather than locals: each bind first reads convertView's tag into
     * them, and a null tag, as on the bare View returned for hidden rows, leads to a fresh
     * inflate.
     */
    private ApprovalItemViews childHolder;
    private GroupViewHolder groupHolder;

    /**
     * Takes the context from the host, so every inflation and preference read below uses it;
     * getRealChildView later casts that context to AssetList, so the host's context must be an
     * AssetList.
     */
    public AssetListAdapter3(TriggerHost listener) {
        this.context = listener.getContext();
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.systemType = systemType;
    }

    /**
     * Returns a Guava filtered view over assets rather than a copy, so it reflects later changes
     * to the list. Two assets are related when both have group codes and they match, or, when
     * either group code is missing, when their NE ids match; a null NE id on either side excludes
     * the asset. BY_PARENT keeps only representing objects, BY_CHILDREN only the others, and any
     * other filter such as ALL keeps both. Example: orphans and the Unmapped header all carry
     * group code BLANK, so they relate to each other whatever their NE ids.
     */
    private Collection<Physical> findRelatedAssets(List<Physical> assets, final Physical asset, final Physical.NEFilter filter) {
        // A null asset gives null, not an empty collection, so a caller iterating the result must
        // pass a non-null asset.
        if (asset == null)
            return null;

        return Collections2.filter(assets, new Predicate<Physical>() {
            @Override
            public boolean apply(Physical a) {
                String neIdA = asset.getNeId2();
                String neIdB = a.getNeId2();
                String groupA = asset.getGroupCode();
                String groupB = a.getGroupCode();
                // Starts true so a filter with no case in the switch below does not narrow the
                // match.
                boolean check = true;

                switch (filter) {
                    case BY_PARENT:
                        check = a.isRepresentingObject();
                        break;
                    case BY_CHILDREN:
                        check = !a.isRepresentingObject();
                        break;
                }

                if (neIdA == null || neIdB == null) {
            return false;
                        } else if (groupA != null && groupB != null) {
            return groupA.equals(groupB) && check;
                        } else {
            return neIdA.equals(neIdB) && check;
                        }
                                }
                    });

}

    /**
     * True only when listType is set and is nested_list, or when listType is set and the system is
     * TTC or STO; with listType null even a TTC system is not nested.
     */
    private boolean isNestedMode() {
        return listType != null && (listType.equals("nested_list") || isTtcSystem());
    }

    /**
     * TTC and STO systems share the same TTC handling throughout this adapter.
     */
    private boolean isTtcSystem() {
        return systemType != null && (systemType.equals("TTC") || systemType.equals("STO"));
    }

    /**
     * Reorders the given list in place into groups, each representing object followed by the
     * assets sharing its NE id, with orphaned children gathered under the Unmapped header. It also
     * rebuilds sortedAssets and unmappedIndexes and sets every asset's hidden flag from
     * expandedStates. refreshAssets passes in the active list, and the header below is appended to
     * that same list, so when the header is added the loop meets it last.
     */
    private void groupAssets(List<Physical> assets) {
        unmappedIndexes.clear();
        sortedAssets.clear();

        Map<String, List<Physical>> ownerGroupedAssets = new LinkedHashMap<>();
        final List<Physical> blanks = new ArrayList<>();
        // This instance only supplies the NE id for the checks below; each branch appends a fresh
        // header built by a second call.
        Physical unmappedItem = createUnmappedPhysical();

        if (filterActive) {
            if (!filteredAssets.contains(unmappedItem.getNeId2())) {
                filteredAssets.add(createUnmappedPhysical());
            }
        } else {
            if (!physicals.contains(unmappedItem.getNeId2())) {
                physicals.add(createUnmappedPhysical());
            }
        }

        // Input order matters: a child joins a group only if its representing object came earlier
        // in the list. Example: [child of NE7, head of NE7] sends the child to BLANK and opens a
        // new NE7 group for the head, while [head of NE7, child of NE7] groups them together. A
        // second representing object with the same NE id joins the existing group.
        for (Physical asset : assets) {
            List<Physical> owner;
            // A null NE id is keyed as the string null, so all such representing objects end up in
            // one shared group.
            String ownerKey = asset.getNeId2() == null ? "null" : asset.getNeId2();
            owner = ownerGroupedAssets.get(ownerKey);

            boolean isOwner = false;

            if (owner == null && asset.isRepresentingObject()) {
                owner = new ArrayList<>();
                owner.add(asset);
                isOwner = true;
            } else if (owner == null && !asset.isRepresentingObject()) {
                // Orphans are changed in place: group code BLANK links them to the header in
                // findRelatedAssets, while their own NE id is kept, which is why the header's
                // count comes from unmappedIndexes and not from countChildren.
                asset.setGroupCode("BLANK");
                asset.setMainCategory("Unmapped");
                blanks.add(asset);

                unmappedIndexes.add(1);
            }
            else {
                // Reached for later members of an existing group, and also for the header when
                // orphans have already opened the BLANK entry, since the header's NE id is BLANK
                // too; the header then joins the blanks list.
                owner.add(asset);
                isOwner = true;
            }

            // children without a representing object are collected under the BLANK group
            ownerGroupedAssets.put(isOwner ? ownerKey : "BLANK", isOwner ? owner : blanks);
        }

        // With the header alone the BLANK group has size 1 and is dropped, so the Unmapped group
        // shows only when orphans exist. Example: header plus two orphans gives size 3 and stays.
        // Members of a dropped group leave the list, because the list is cleared below and
        // refilled only from this map.
        if (ownerGroupedAssets.get("BLANK").size() <= 1) {
            ownerGroupedAssets.remove("BLANK");
        }

        // With the m.assetaudit flag set the Unmapped group is always dropped, so its orphans and
        // header leave the list entirely.
        if (PrefsHelper.getFlagAsOne(context, "m.assetaudit")) {
            ownerGroupedAssets.remove("BLANK");
        }

        // The input list is emptied and rebuilt from the map, so anyone holding the list sees the
        // grouped order afterwards.
        assets.clear();

        final Map<Physical, List<Physical>> insertableAssetMap = new LinkedHashMap<>();
        for (Map.Entry<String, List<Physical>> entry : ownerGroupedAssets.entrySet()) {
            List<Physical> ownerAssets = entry.getValue();
            // The first representing object in each group becomes its head and map key; each group
            // needs at least one, because iterator().next() throws NoSuchElementException on an
            // empty view.
            Physical ownerAsset = Collections2.filter(ownerAssets, new Predicate<Physical>() {
                @Override
                public boolean apply(Physical a) {
                    return a.isRepresentingObject();
                }
            }).iterator().next();

            insertableAssetMap.put(ownerAsset, ownerAssets);
        }

        // SortUtil decides the order of the groups; before this the map holds them in order of
        // first appearance in the input.
        Map<Physical, List<Physical>> sortedMap = SortUtil.sort(insertableAssetMap);

        for (Object obj : sortedMap.entrySet()) {
            final Map.Entry entry = (Map.Entry) obj;
            Physical first = (Physical) entry.getKey();
            String asset = first.getNeId2();

            if(!expandedStates.containsKey(asset))
                expandedStates.put(asset, false);

            boolean expanded = expandedStates.get(asset);
            List<Physical> subAssets = (List<Physical>) entry.getValue();
            // Within a group, representing objects sort before children and ties fall to
            // Physical's own compareTo; the chosen head is then moved to the front in case another
            // representing object sorted ahead of it.
            Collections.sort(subAssets, new Comparator<Physical>() {
                @Override
                public int compare(Physical p1, Physical p2) {
                    if (p1.isRepresentingObject() != p2.isRepresentingObject())
                        return p1.isRepresentingObject() ? -1 : 1;

                    return p1.compareTo(p2);
                }
            });
            subAssets.remove(first);
            subAssets.add(0, first);

            for (Physical p : subAssets) {
                sortedAssets.add(p);
                // Children of a collapsed group are hidden; representing objects are never hidden
                // here, so every group head stays visible.
                p.setHidden(!p.isRepresentingObject() && (!expanded));
            }

            assets.addAll(subAssets);
        }

        Log.d("ASSETDATA: ", String.valueOf(sortedAssets.size()));
    }

    /**
     * The expand argument is inverted: true collapses, storing false for the NE id and hiding
     * every related non-representing asset, while false stores true and shows them again.
     * onGroupCollapsed passes true and onGroupExpanded passes false. Only representing rows act.
     * Example: collapsing the Unmapped header hides every asset with group code BLANK, since
     * findRelatedAssets matches them by group code.
     */
    private void setGroupExpanded(int position, boolean expand) {
        if (!isTtcSystem() && !isNestedMode()) {
            return;
        }

        // The position indexes the active list, the same list getGroupCount sizes.
        Physical asset = filterActive ? filteredAssets.get(position) : physicals.get(position);
        if (!asset.isRepresentingObject()) {
            return;
        }

        expandedStates.put(asset.getNeId2(), !expand);

        for (Physical relatedAsset : findRelatedAssets(filterActive ? filteredAssets : physicals, asset, Physical.NEFilter.ALL)) {
            // Representing objects always end up visible; only children follow the collapse.
            relatedAsset.setHidden((expand && !relatedAsset.isRepresentingObject()));
        }

        // Hidden flags changed, so every row is rebound and hidden ones are redrawn as bare views.
        notifyDataSetChanged();
    }

    /**
     * Header row for the BLANK group. Its NE id "BLANK" is what getGroupView, getRealChildView
     * and findGroupPositions test for. Text fields are empty rather than null because bindings
     * call equals and toUpperCase on several of them directly. PO and equipment numbers stay null,
     * and the bindings that read them check for null.
     */
    private Physical createUnmappedPhysical() {
        Physical unmapped = new Physical("Unmapped Equipment");

        unmapped.setPartId(0);
        unmapped.setCode("");
        unmapped.setName("");
        unmapped.setDetail("");
        unmapped.setPartName1("");
        unmapped.setPartName2("");
        unmapped.setPartName3("");
        unmapped.setPartName4("");
        unmapped.setPartShortName("");
        unmapped.setPartGroup("");
        unmapped.setBrandName("");
        unmapped.setAssetId("");
        unmapped.setSurveyId(0);
        unmapped.setSurveyNote("");
        unmapped.setSurveySN("");
        unmapped.setSurveyPicture("");
        unmapped.setSurveyBarcode("Unmapped Equipment");
        // As a representing object it becomes a group head in groupAssets and is never hidden
        // there.
        unmapped.setRepresentingObject(true);
        unmapped.setGroupCode("BLANK");
        unmapped.setLocation1(new Physical.Location("Building", null, null, null));
        unmapped.setLocation2(new Physical.Location("Floor", null, null, null));
        unmapped.setLocation3(new Physical.Location("Room", null, null, null));
        unmapped.setLocation4(new Physical.Location("Corridor", null, null, null));
        unmapped.setLocation5(new Physical.Location("Rack", null, null, null));
        unmapped.setNeName("UNKNOWN");
        unmapped.setNeId("BLANK");
        unmapped.setNeId2("BLANK");
        unmapped.setPoNumber(null);
        unmapped.setEqpNumber(null);
        unmapped.setFunLoc("Unmapped Equipment");
        unmapped.setIsAutoDiscovery(0);

        return unmapped;
    }

    /**
     * Counts the orphans recorded by the last groupAssets run, including ones dropped with their
     * group under the m.assetaudit flag.
     */
    private int getUnmappedCount() {
        return unmappedIndexes.size();
    }

    /**
     * Counts non-representing assets in the active list whose NE id equals neId; equals is called
     * on each asset's NE id, so none may be null. Orphans keep their own NE id and so are not
     * counted under BLANK.
     */
    private int countChildren(String neId) {
        int count = 0;

        if (filterActive) {
            for (int i = 0; i < filteredAssets.size(); i++) {
                if (filteredAssets.get(i).getNeId2().equals(neId) && !filteredAssets.get(i).isRepresentingObject()) {
                    count++;
                }
            }
        } else {
            for (int i = 0; i < physicals.size(); i++) {
                if (physicals.get(i).getNeId2().equals(neId) && !physicals.get(i).isRepresentingObject()) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Built from the full list, not the filtered one; a null floor name is stored as the string
     * null.
     */
    public Set<String> getFloorNames() {
        floorNames.clear();

        for(int i = 0; i < physicals.size(); i++){
            floorNames.add(physicals.get(i).getLocation2().getName() != null ? physicals.get(i).getLocation2().getName() : "null");
        }

        return floorNames;
    }

    /**
     * Fixed order 1 then 0; filterAssets relies on this order when it reads its auto-discovery
     * choice array by index.
     */
    public ArrayList<Integer> getAutoDiscoveryFlags(){
        autoDiscoveryFlags.clear();
        autoDiscoveryFlags.add(1);
        autoDiscoveryFlags.add(0);

        return autoDiscoveryFlags;
    }

    /**
     * A null owner is stored as a dash, the same substitution filterAssets applies before
     * comparing.
     */
    public Set<String> getAssetOwners(){
        assetOwners.clear();

        for(int i = 0; i < physicals.size(); i++){
            assetOwners.add(physicals.get(i).getAssetOwner() != null ? physicals.get(i).getAssetOwner() : "-");
        }

        return assetOwners;
    }

    /**
     * Built from the full list; a null rack name is stored as the string null.
     */
    public Set<String> getRackNames() {
        rackNames.clear();

        for(int i = 0; i < physicals.size(); i++){
            rackNames.add(physicals.get(i).getLocation5().getName() != null ? physicals.get(i).getLocation5().getName() : "null");
        }

        return rackNames;
    }

    /**
     * While filtering, the filtered list; otherwise the grouped order from groupAssets.
     */
    public List<Physical> getAssets() {
        return filterActive ? filteredAssets : sortedAssets;
    }

    /**
     * Built from the full list; a null room name is stored as the string null.
     */
    public Set<String> getRoomNames() {
        roomNames.clear();

        for(int i = 0; i < physicals.size(); i++){
            roomNames.add(physicals.get(i).getLocation3().getName() != null ? physicals.get(i).getLocation3().getName() : "null");
        }

        return roomNames;
    }

    /**
     * Reports TTC for both TTC and STO systems, NON_TTC for anything else, including a null system
     * type.
     */
    public String getSystemTypeCode() {
        return isTtcSystem() ? "TTC" : "NON_TTC";
    }

    /**
     * Built from the full list; a null status is stored as the string null, matching how
     * filterAssets compares statuses.
     */
    public Set<String> getStatuses() {
        statuses.clear();

        for(int i = 0; i < physicals.size(); i++){
            statuses.add(physicals.get(i).getStatus() != null ? physicals.get(i).getStatus() : "null");
        }

        return statuses;
    }

    /**
     * Collects every asset in the full list with the given asset id, not just the first; equals is
     * called on each asset's id, so none may be null.
     */
    public ArrayList<TTCModelImageViewer> getImageViewers(String assetId) {
        ArrayList<TTCModelImageViewer> assets = new ArrayList<>();

        for(int i = 0; i < physicals.size(); i++){
            if(physicals.get(i).getAssetId().equals(assetId))
                assets.add(new TTCModelImageViewer(physicals.get(i).getAssetId(), physicals.get(i).getName(),physicals.get(i).getSurveyBarcode()));
        }

        return assets;
    }

    /**
     * Regrouping happens only in nested mode; in flat mode the active list keeps its order and
     * only the rows are rebound.
     */
    public void refreshAssets() {
        if (isNestedMode()) {
            groupAssets(filterActive ? filteredAssets : physicals);
        }

        super.notifyDataSetChanged();
    }

    public void setScreenType(String type){
        this.screenType = type;
    }
    public void setLayoutType(String type){
        this.layoutType = type;
    }

    /**
     * Clears any filter, stores the given list itself, builds its JSON and only then regroups, so
     * the JSON keeps the incoming order and has no Unmapped header.
     */
    public void setPhysicals(ArrayList<Physical> assets) {
        filterActive = false;
        physicals = assets;
        buildAssetJson(assets);
        refreshAssets();
    }

    /**
     * Only the flag changes; refreshAssets has to follow for the full list to show again.
     */
    public void clearFilter() {
        filterActive = false;
    }

    /**
     * Keeps each asset whose part name, auto-discovery flag, owner and status all match a selected
     * entry. Each array is read by index against the current iteration order of partNames,
     * autoDiscoveryFlags, assetOwners and statuses, so the arrays must be built from those
     * collections as they stand. Since each collection's entries are distinct, an asset fits at
     * most one combination and is added once. The JSON is rebuilt, but nothing is regrouped or
     * redrawn, so refreshAssets must follow.
     */
    public void filterAssets(boolean[] partNames, boolean[] autoDiscoveryFlags, boolean[] assetOwners, boolean[] selectedStatuses) {
        filterActive = true;
        filteredAssets.clear();

        // Refills the flag list so that index 0 means flag 1 and index 1 means flag 0.
        getAutoDiscoveryFlags();
        // The inactive and moving tabs filter by category and type only: a null choice takes every owner/status.
        if (assetOwners == null) {
            // getAssetOwners refills the set from the full list, so the array size matches it; for
            // owners {A, -} this gives [true, true] and every owner passes.
            assetOwners = new boolean[getAssetOwners().size()];
            java.util.Arrays.fill(assetOwners, true);
        }
        if (selectedStatuses == null) {
            // Same for statuses: every status currently in the full list is selected.
            selectedStatuses = new boolean[getStatuses().size()];
            java.util.Arrays.fill(selectedStatuses, true);
        }

        // Loops nest asset, part, flag, owner, status. Example: with partNames iterating as [P, Q]
        // and only index 0 selected, an asset is kept only if its part name 1 is P and its flag,
        // owner and status each equal a selected entry.
        for (int i = 0; i < physicals.size(); i++) {
            for (int j = 0; j < partNames.length; j++) {
                if (partNames[j]) {
                    for (int k = 0; k < autoDiscoveryFlags.length; k++) {
                        if (autoDiscoveryFlags[k]) {
                            for (int l = 0; l < assetOwners.length; l++) {
                                if (assetOwners[l]) {
                                    for (int m = 0; m < selectedStatuses.length; m++) {
                                        if (selectedStatuses[m]) {
                                            // toArray is rebuilt on every check; only its order
                                            // counts, and it matches the order the arrays were
                                            // built from as long as the sets did not change in
                                            // between.
                                            if (physicals.get(i).getPartName1().equals(this.partNames.toArray()[j])
                                                    && physicals.get(i).getIsAutoDiscovery() == this.autoDiscoveryFlags.get(k)
                                                    && (physicals.get(i).getAssetOwner() != null ? physicals.get(i).getAssetOwner() : "-").equals(this.assetOwners.toArray()[l])
                                                    && (physicals.get(i).getStatus() != null ? physicals.get(i).getStatus() : "null").equals(this.statuses.toArray()[m])) {
                                                filteredAssets.add(physicals.get(i));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        buildAssetJson(filteredAssets);
    }

    /**
     * Keeps an asset only when its building, floor and room names and its status each appear in
     * the matching list; an empty list makes its test false, so all four lists need entries for
     * anything to pass. Unlike filterAssets, this method regroups and redraws by itself.
     */
    public void filterByLists(ArrayList<String> location1, ArrayList<String> location2, ArrayList<String> location3, ArrayList<String> location4, ArrayList<String> location5, ArrayList<String> selectedStatuses) {
        filterActive = true;
        filteredAssets.clear();

        boolean filterByLocation1 = location1.size() > 0;
        boolean filterByLocation2 = location2.size() > 0;
        boolean filterByLocation3 = location3.size() > 0;
        boolean filterByLocation5 = selectedStatuses.size() > 0;

        for (int i = 0; i < this.physicals.size(); i++) {
            boolean isLocation1 = filterByLocation1 ? location1.contains(this.physicals.get(i).getLocation1().getName()) : false;
            boolean isLocation2 = filterByLocation2 ? location2.contains(this.physicals.get(i).getLocation2().getName()) : false;
            boolean isLocation3 = filterByLocation3 ? location3.contains(this.physicals.get(i).getLocation3().getName()) : false;
            boolean isLocation5 = filterByLocation5 ? selectedStatuses.contains(this.physicals.get(i).getStatus()) : false;

            if (isLocation1 && isLocation2 && isLocation3 && isLocation5) {
                filteredAssets.add(this.physicals.get(i));
            }
        }

        buildAssetJson(filteredAssets);
        refreshAssets();
    }

    /**
     * Replaces assetJson with one object per asset, keyed by Physical's field constants plus
     * group_code. Every asset needs all five locations non-null, since each name is read through
     * them. On a JSONException the loop stops and the objects already added stay. Android's
     * JSONObject.put removes a key whose value is null, so null fields such as the header's PO and
     * equipment numbers are left out.
     */
    public void buildAssetJson(List<Physical> assets) {
        assetJson = new JSONArray();

        for (int i = 0; i < assets.size(); i++) {
            JSONObject jsonAsset = new JSONObject();
            try {
                jsonAsset.put(Physical.PART_ID, assets.get(i).getPartId());
                jsonAsset.put(Physical.PART_CODE, assets.get(i).getCode());
                jsonAsset.put(Physical.PART_NAME, assets.get(i).getName());
                jsonAsset.put(Physical.PART_DETAIL, assets.get(i).getDetail());
                jsonAsset.put(Physical.ASSET_IS_REPRESENTING_OBJECT, assets.get(i).isRepresentingObject());
                jsonAsset.put(Physical.PART_BRAND, assets.get(i).getBrandName());
                jsonAsset.put(Physical.PART_GROUP, assets.get(i).getPartGroup());
                jsonAsset.put(Physical.PART_NAME1, assets.get(i).getPartName1());
                jsonAsset.put(Physical.PART_NAME2, assets.get(i).getPartName2());
                jsonAsset.put(Physical.PART_NAME3, assets.get(i).getPartName3());
                jsonAsset.put(Physical.PART_NAME4, assets.get(i).getPartName4());
                jsonAsset.put(Physical.ASSETS_SN, assets.get(i).getSurveySN());
                jsonAsset.put(Physical.ASSETS_BARCODE, assets.get(i).getSurveyBarcode());
                jsonAsset.put(Physical.ASSETS_NOTE, assets.get(i).getSurveyNote());
                jsonAsset.put(Physical.ASSETS_DATE_ADDED, assets.get(i).getAssetDateAdded());
                jsonAsset.put(Physical.ASSET_NE_ID, assets.get(i).getNeId());
                jsonAsset.put(Physical.ASSET_NE_ID_2, assets.get(i).getNeId2());
                jsonAsset.put(Physical.ASSET_NE_NAME, assets.get(i).getNeName());
                jsonAsset.put(Physical.ASSET_PO_NUMBER, assets.get(i).getPoNumber());
                jsonAsset.put(Physical.ASSET_CLASS, assets.get(i).getAssetClass());
                jsonAsset.put(Physical.ASSET_PART_LOC_1, assets.get(i).getLocation1().getName());
                jsonAsset.put(Physical.ASSET_PART_LOC_2, assets.get(i).getLocation2().getName());
                jsonAsset.put(Physical.ASSET_PART_LOC_3, assets.get(i).getLocation3().getName());
                jsonAsset.put(Physical.ASSET_PART_LOC_4, assets.get(i).getLocation4().getName());
                jsonAsset.put(Physical.ASSET_PART_LOC_5, assets.get(i).getLocation5().getName());
                jsonAsset.put(Physical.ASSET_STATUS_EXISTENCE, assets.get(i).getAssetStatusExistence());
                jsonAsset.put(Physical.FUNC_LOC, assets.get(i).getFunLoc());
                jsonAsset.put(Physical.ASSET_SAP_EQPNUMBER, assets.get(i).getEqpNumber());
                jsonAsset.put(Physical.TAXONOMY, assets.get(i).getTaxonomy());
                jsonAsset.put(Physical.PART_SHORTNAME, assets.get(i).getPartShortName());
                jsonAsset.put(Physical.PART_BRAND, assets.get(i).getBrandName());
                jsonAsset.put(Physical.ASSET_ID, assets.get(i).getAssetId());
                jsonAsset.put(Physical.ASSET_ID, assets.get(i).getSurveyId());
                jsonAsset.put(Physical.ASSETS_PICTURE, assets.get(i).getSurveyPicture());
                jsonAsset.put(Physical.ASSET_CLASS, assets.get(i).getAssetClass());
                jsonAsset.put(Physical.ASSET_STATUS_EXISTENCE, assets.get(i).getAssetStatusExistence());
                jsonAsset.put("group_code", assets.get(i).getGroupCode());

                assetJson.put(jsonAsset);
            } catch (JSONException e) {
                break;
            }
        }
    }

    public void setSystemType(String type) {
        this.systemType = type;
    }

    public void setListType(String type) {
        this.listType = type;
    }

    /**
     * Rows are bound straight from the active list by position in the view methods, so these item
     * and id lookups return null and 0.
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
     * Every asset of the active list, the header included once it is added, is its own group row;
     * hidden ones still count and are drawn as bare views.
     */
    @Override
    public int getGroupCount() {
        return filterActive ? filteredAssets.size() : physicals.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Binds one asset's row. Hidden assets get a bare View, which keeps their place in the count
     * but shows nothing. In nested mode group heads show NE id, catalog group and child count at
     * an 8 dp indent, and children show name and equipment number at 30 dp. The photo and print
     * cards carry the asset as their tag for onClick.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Physical asset;
        try{
            asset = filterActive ? filteredAssets.get(groupPosition) : physicals.get(groupPosition);
        } catch (IndexOutOfBoundsException e) {
            asset = filterActive ? filteredAssets.get(groupPosition - 1) : physicals.get(groupPosition - 1);
        }

        if (asset.isHidden())
            return new View(context);

        View rowView = convertView;

        // A recycled bare View from a hidden row has no tag, so groupHolder becomes null and the
        // row is inflated again.
        if (rowView != null)
            groupHolder = (GroupViewHolder) rowView.getTag();

        if (groupHolder == null || rowView == null) {
            rowView = inflater.inflate(LayoutIds.activity_asset_list_list_item, parent, false);
            groupHolder = new GroupViewHolder();

            // reference to group views
            groupHolder.nameView = (TextView) rowView.findViewById(ViewIds.activity_asset_list_name);
            groupHolder.plateView = (TextView) rowView.findViewById(ViewIds.activity_asset_list_barcode);
            groupHolder.statusView = (TextView) rowView.findViewById(ViewIds.activity_asset_list_category);
            groupHolder.cardOne = (CardView) rowView.findViewById(ViewIds.activity_asset_list_show_photo);
            groupHolder.cardTwo = (CardView) rowView.findViewById(ViewIds.activity_asset_list_print_asset);
            groupHolder.iconView = rowView.findViewById(ViewIds.activity_physical_check_icon_bottom);
            groupHolder.rootView = rowView.findViewById(ViewIds.activity_physical_check_base_layout_cardview);
            groupHolder.dateView = rowView.findViewById(ViewIds.txt_auto_discovery_label);
            groupHolder.cardThree = rowView.findViewById(ViewIds.card_label_auto_discovery);
            groupHolder.cardFour = rowView.findViewById(ViewIds.card_label_child_count);
            groupHolder.typeView = rowView.findViewById(ViewIds.txt_child_count_label);

            rowView.setTag(groupHolder);
        }

        // bind group item data
        groupHolder.nameView.setText(asset.getName());
        groupHolder.plateView.setText(asset.getSurveyBarcode());
        // Part name 1 must be non-null, because toUpperCase is called on it directly.
        groupHolder.statusView.setText(asset.getPartName1().toUpperCase());

        // The auto-discovery badge shows for any non-zero flag value.
        groupHolder.cardThree.setVisibility(asset.getIsAutoDiscovery() == 0 ? View.GONE : View.VISIBLE);

        // Both halves together reduce to isNestedMode(), so flat lists keep the texts bound above
        // and the layout's own margins.
        if ((isTtcSystem() && isNestedMode()) || (!isTtcSystem() && isNestedMode()) ) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) groupHolder.rootView.getLayoutParams();

            if (asset.isRepresentingObject()) {
                // Inside this branch the ternary is always true, giving an 8 dp indent.
                params.leftMargin = DeviceUtils.dpToPx(this.context, (isTtcSystem() && isNestedMode()) || (!isTtcSystem() && isNestedMode()) ? 8 : 0);
                groupHolder.nameView.setText(asset.getNeId2()); //NE ID
                int childCount = countChildren(asset.getNeId2());
                childCounts.add(childCount);
                groupHolder.statusView.setText(asset.getNeId());
                groupHolder.statusView.setVisibility(View.GONE);
                groupHolder.cardFour.setVisibility(View.VISIBLE);
                // The header's count is the number of orphans, since orphans keep their own NE id
                // and countChildren would not find them under BLANK.
                groupHolder.typeView.setText(String.valueOf(asset.getNeId2().equals("BLANK") ? getUnmappedCount() : childCount));
                groupHolder.plateView.setText(asset.getNeCatalogGroupName() != null ? asset.getNeCatalogGroupName() : "-");
                // Tints the icon for group heads; the child branch clears the tint because a
                // recycled view may last have shown a head.
                groupHolder.iconView.getDrawable().setColorFilter(ContextCompat.getColor(this.context, ColorRes.light_blue_600), PorterDuff.Mode.SRC_ATOP);
            } else {
                // Always 30 dp here, since this whole block only runs in nested mode.
                int groupMargin = DeviceUtils.dpToPx(this.context, (isTtcSystem() && isNestedMode()) || (!isTtcSystem() && isNestedMode()) ? 30 : 8);

                params.leftMargin = groupMargin;
                groupHolder.cardFour.setVisibility(View.GONE);
                groupHolder.nameView.setText(asset.getName());
                groupHolder.statusView.setText("");
                groupHolder.plateView.setText(asset.getEqpNumber());
                groupHolder.iconView.getDrawable().clearColorFilter();
            }

            groupHolder.rootView.setLayoutParams(params);
        }

        // The photo card is hidden while the m.assetaudit flag is set; the print card always
        // shows.
        groupHolder.cardOne.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
        groupHolder.cardOne.setTag(asset);
        groupHolder.cardOne.setOnClickListener(this);
        groupHolder.cardTwo.setTag(asset);
        groupHolder.cardTwo.setOnClickListener(this);

        return rowView;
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
     * Binds the single detail card under each asset row. There are three layouts: flat for non-TTC
     * lists, nested for group heads, and nested for children, which splits again on screen type
     * TTC_VELLARIO. The m.assetaudit flag and selected flag ids 4 and 7 then hide or relabel
     * fields. Last it wires the detail toggle and the related-equipment box.
     */
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View rowView;
        // Unlike getGroupView there is no fallback here for a position past the end of the active
        // list.
        Physical asset = filterActive ? filteredAssets.get(groupPosition) : physicals.get(groupPosition);

        if (asset.isHidden()) {
            return new View(context);
        }

        rowView = convertView;

        // reuse child views
        if (rowView != null) {
            // A recycled bare View has no tag, so a null holder makes the card inflate again
            // below.
            childHolder = (ApprovalItemViews) rowView.getTag();
        }

        // build child views
        if (childHolder == null || rowView == null) {
            childHolder = new ApprovalItemViews();
            rowView = inflater.inflate(LayoutIds.activity_asset_list_list_item_child, parent, false);

            childHolder.listView = (RecyclerView) rowView.findViewById(ViewIds.additional_info_recycler);
            childHolder.detailTextA = (TextView) rowView.findViewById(ViewIds.activity_asset_list_description);
            childHolder.detailTextB = (TextView) rowView.findViewById(ViewIds.activity_asset_list_category);
            childHolder.detailTextC = (TextView) rowView.findViewById(ViewIds.activity_asset_list_sn);
            childHolder.detailTextD = (TextView) rowView.findViewById(ViewIds.activity_asset_list_notes);
            childHolder.cardSmall = (CardView) rowView.findViewById(ViewIds.activity_photo_list_base_layout_cardview);
            childHolder.detailTextE = (TextView) rowView.findViewById(ViewIds.activity_asset_eqp_number);
            childHolder.detailTextI = (TextView) rowView.findViewById(ViewIds.activity_asset_loc);
            childHolder.detailTextF = (TextView) rowView.findViewById(ViewIds.activity_asset_po_number);
            childHolder.detailTextG = (TextView) rowView.findViewById(ViewIds.activity_asset_ne_name);
            childHolder.detailTextH = (TextView) rowView.findViewById(ViewIds.activity_asset_ne_id);
            childHolder.locationContainer = rowView.findViewById(ViewIds.activity_asset_loc_container);
            childHolder.viewW = rowView.findViewById(ViewIds.activity_asset_po_number_container);
            childHolder.viewX = rowView.findViewById(ViewIds.activity_asset_ne_name_container);
            childHolder.viewY = rowView.findViewById(ViewIds.activity_asset_ne_id_container);
            childHolder.eqpNumberContainer = rowView.findViewById(ViewIds.activity_asset_eqp_number_container);
            childHolder.iconView = rowView.findViewById(ViewIds.activity_asset_list_detail_header_visibility_indicator);
            childHolder.detailTextJ = rowView.findViewById(ViewIds.activity_asset_list_detail_header_text);
            childHolder.expandableSection = (ExpandableLayout) rowView.findViewById(ViewIds.activity_asset_list_expandable_container);
            childHolder.viewV = rowView.findViewById(ViewIds.activity_asset_list_detail_header);
            childHolder.descriptionContainer = rowView.findViewById(ViewIds.activity_asset_description_container);
            childHolder.captionView = rowView.findViewById(ViewIds.activity_asset_category_container);
            childHolder.noteView = rowView.findViewById(ViewIds.activity_asset_serial_number_container);
            childHolder.cardLarge = (CardView) rowView.findViewById(ViewIds.equipment_button_edit);
            childHolder.cardMedium = (CardView) rowView.findViewById(ViewIds.equipment_button_related_eqp);
            childHolder.footerView = rowView.findViewById(ViewIds.activity_asset_notes_container);
            childHolder.hintView = rowView.findViewById(ViewIds.activity_asset_additional_info1_container);
            childHolder.statusView = rowView.findViewById(ViewIds.activity_asset_additional_info2_container);
            childHolder.summaryView = rowView.findViewById(ViewIds.activity_asset_additional_info3_container);
            childHolder.dateView = rowView.findViewById(ViewIds.activity_asset_additional_info4_container);
            childHolder.authorView = rowView.findViewById(ViewIds.activity_asset_additional_info5_container);
            childHolder.typeView = rowView.findViewById(ViewIds.activity_asset_additional_info6_container);
            childHolder.nameView = rowView.findViewById(ViewIds.activity_asset_additional_info7_container);
            childHolder.keyView = rowView.findViewById(ViewIds.activity_asset_additional_info8_container);
            childHolder.amountView = rowView.findViewById(ViewIds.activity_asset_additional_info9_container);
            childHolder.countView = rowView.findViewById(ViewIds.activity_asset_additional_info10_container);
            childHolder.levelView = rowView.findViewById(ViewIds.activity_asset_additional_info11_container);
            childHolder.codeView = rowView.findViewById(ViewIds.activity_asset_additional_info12_container);
            childHolder.labelText = (TextView) rowView.findViewById(ViewIds.asset_child_label_1);
            childHolder.valueText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_2);
            childHolder.captionText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_3);
            childHolder.noteText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_4);
            childHolder.footerText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_5);
            childHolder.hintText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_6);
            childHolder.statusText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_7);
            childHolder.summaryText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_8);
            childHolder.dateText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_9);
            childHolder.authorText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_10);
            childHolder.typeText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_11);
            childHolder.nameText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_12);
            childHolder.keyText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_13);
            childHolder.amountText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_14);
            childHolder.countText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_15);
            childHolder.levelText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_16);
            childHolder.codeText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_17);
            childHolder.extraText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_18);
            childHolder.moreText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_19);
            childHolder.buttonText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_20);
            childHolder.titleSmallText =  (TextView) rowView.findViewById(ViewIds.asset_child_label_21);
            childHolder.detailTextK = (TextView) rowView.findViewById(ViewIds.activity_asset_related_eqp_description);
            childHolder.detailTextL = (TextView) rowView.findViewById(ViewIds.asset_child_additional_info1_value);
            childHolder.detailTextS = (TextView) rowView.findViewById(ViewIds.asset_child_label_asset_group_value);
            childHolder.detailTextM = (TextView) rowView.findViewById(ViewIds.asset_child_additional_info2_value);
            childHolder.detailTextN = (TextView) rowView.findViewById(ViewIds.asset_child_additional_info3_value);
            childHolder.detailTextO = (TextView) rowView.findViewById(ViewIds.asset_child_additional_info4_value);
            childHolder.detailTextP = (TextView) rowView.findViewById(ViewIds.asset_child_additional_info5_value);
            childHolder.detailTextQ = (TextView) rowView.findViewById(ViewIds.asset_child_additional_info6_value);
            childHolder.detailTextR = (TextView) rowView.findViewById(ViewIds.asset_child_additional_info7_value);
            childHolder.subtitleSmallText = (TextView) rowView.findViewById(ViewIds.asset_child_additional_info8_value);
            childHolder.extraSmallText = (TextView) rowView.findViewById(ViewIds.asset_child_additional_info9_value);
            childHolder.lastText = (TextView) rowView.findViewById(ViewIds.asset_child_additional_info10_value);
            childHolder.finalText = (TextView) rowView.findViewById(ViewIds.asset_child_additional_info11_value);
            childHolder.endText = (TextView) rowView.findViewById(ViewIds.asset_child_additional_info12_value);
            childHolder.containerLayout = (LinearLayout) rowView.findViewById(ViewIds.activity_asset_container_props);
            childHolder.viewZ = rowView.findViewById(ViewIds.activity_asset_related_eqp_container);
            childHolder.viewQ = rowView.findViewById(ViewIds.activity_asset_asset_group_container);

            rowView.setTag(childHolder);
        }

        if (asset.getAdditionalInfo() != null) {
            childHolder.listView.setVisibility(View.VISIBLE);

            // A new KeyValueAdapter and layout manager are set on every bind, so a recycled card
            // never shows a previous asset's info.
            KeyValueAdapter adapter = new KeyValueAdapter(asset.getAdditionalInfo());
            childHolder.listView.setLayoutManager(new LinearLayoutManager(this.context));
            childHolder.listView.setAdapter(adapter);
        } else {
            childHolder.listView.setVisibility(View.GONE);
        }

        // Reduces to !isTtcSystem() && !isNestedMode(): the flat layout. A TTC system with no
        // listType still takes the nested branch, because isTtcSystem is true for it.
        if (!isTtcSystem() && (isTtcSystem() || !isNestedMode())) {
            childHolder.labelText.setText("Barcode Number");
            childHolder.valueText.setText("Asset Flag");
            childHolder.captionText.setText("Part Number");
            childHolder.noteText.setText("Part Name");
            childHolder.footerText.setText("Part Detail");
            childHolder.hintText.setText("Brand Name");
            childHolder.statusText.setText("Serial Number");
            childHolder.summaryText.setText("Status");
            childHolder.dateText.setText("Asset Owner");
            childHolder.authorText.setText("Note");
            childHolder.nameText.setText("PO Number");

            // In the flat layout only group heads show the detail toggle header.
            childHolder.viewV.setVisibility(asset.isRepresentingObject() ? View.VISIBLE : View.GONE);

            // These bindings call equals on each value, so barcode, flag name, code, name, brand,
            // serial, existence status, owner and note must be non-null; the literal string null
            // is shown as a dash.
            childHolder.detailTextA.setText(!asset.getSurveyBarcode().equals("null") ? asset.getSurveyBarcode() : "-");
            childHolder.detailTextB.setText(!asset.getAssetFlagName().equals("null") ? asset.getAssetFlagName() : "-");
            childHolder.detailTextC.setText(!asset.getCode().equals("null") ? asset.getCode() : "-");
            childHolder.detailTextD.setText(!asset.getName().equals("null") ? asset.getName() : "-");
            // Joins the four part names as a path such as A > B > C > D, with no dash substitution
            // for missing parts.
            childHolder.detailTextG.setText(asset.getPartName1() + " > " + asset.getPartName2() + " > " + asset.getPartName3() + " > " + asset.getPartName4());
            childHolder.detailTextH.setText(!asset.getBrandName().equals("null") ? asset.getBrandName() : "-");
            childHolder.detailTextI.setText(!asset.getSurveySN().equals("null") ? asset.getSurveySN() : "-");
            childHolder.detailTextF.setText(!asset.getAssetStatusExistence().equals("null") ? asset.getAssetStatusExistence() : "-");
            childHolder.detailTextE.setText(!asset.getAssetOwner().equals("null") ? asset.getAssetOwner() : "-");
            childHolder.detailTextL.setText(!asset.getSurveyNote().equals("null") ? asset.getSurveyNote() : "-");
            childHolder.detailTextS.setText(asset.getPhysicalGroupName() != null ? asset.getPhysicalGroupName() : "-");

            // Cleared first because a recycled card still holds the previous asset's property
            // rows.
            childHolder.containerLayout.removeAllViews();

            // The PO number row is only filled and shown while the m.assetaudit flag is off.
            if (!PrefsHelper.getFlagAsOne(this.context, "m.assetaudit")) {
                childHolder.summaryView.setVisibility(View.VISIBLE);
                childHolder.detailTextN.setText(asset.getPoNumber() != null && !asset.getPoNumber().equals("null") ? asset.getPoNumber() : "-");
            }

            View propertyView;

            for (DynamicProps property : asset.getProperties()) {
                // Inflated with a null parent, so the item's root layout params from its XML are
                // not applied.
                propertyView = (LinearLayout) inflater.inflate(LayoutIds.layout_asset_list_detail_item, null);
                ((TextView) propertyView.findViewById(ViewIds.text_detail_title)).setText(property.getLabel());
                ((TextView) propertyView.findViewById(ViewIds.text_detail_content)).setText(property.getValue() + " " + (property.getUnit() != null ? property.getUnit() : ""));

                childHolder.containerLayout.addView(propertyView);
            }
        } else {
            // Hides cardSmall for the Unmapped header, whose NE id is BLANK; orphans keep their
            // own NE id and still show it.
            childHolder.cardSmall.setVisibility(asset.getNeId2().equals("BLANK") ? View.GONE : View.VISIBLE);

            // params is edited below and applied to cardSmall at the end of this branch.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childHolder.cardSmall.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) childHolder.noteView.getLayoutParams();

            childHolder.statusView.setVisibility(View.VISIBLE);
            childHolder.labelText.setText("NE ID");
            childHolder.valueText.setText("NE Name");
            childHolder.captionText.setText("Barcode Number");
            childHolder.noteText.setText("NE Description");
            childHolder.footerText.setText("Main Category");
            childHolder.hintText.setText("Functional Location");
            childHolder.statusText.setText("Location");
            childHolder.summaryText.setText("Location");
            childHolder.dateText.setText("Rack");
            childHolder.authorText.setText("Status Existence");
            childHolder.typeText.setText("Notes");
            childHolder.nameText.setText("PO Number");

            // Each location turns null or the string null into a dash; with only building B1 set,
            // the path further down reads B1 > - > - > - > -.
            String building = asset.getLocation1().getName() != null && !asset.getLocation1().getName().equals("null") ? asset.getLocation1().getName() : "-";
            String floor = asset.getLocation2().getName() != null && !asset.getLocation2().getName().equals("null") ? asset.getLocation2().getName() : "-";
            String room = asset.getLocation3().getName() != null && !asset.getLocation3().getName().equals("null") ? asset.getLocation3().getName() : "-";
            String corridor = asset.getLocation4().getName() != null && !asset.getLocation4().getName().equals("null") ? asset.getLocation4().getName() : "-";
            String rack = asset.getLocation5().getName() != null && !asset.getLocation5().getName().equals("null") ? asset.getLocation5().getName() : "-";

            childHolder.detailTextA.setText(asset.getNeId2() != null && !asset.getNeId2().equals("null") ? asset.getNeId2() : "-");
            childHolder.detailTextB.setText(asset.getNename2() != null && !asset.getNename2().equals("null") ? asset.getNename2() : "-");
            childHolder.detailTextC.setText(asset.getSurveyBarcode() != null && !asset.getSurveyBarcode().equals("null") ? asset.getSurveyBarcode() : "-");
            childHolder.detailTextD.setText(asset.getNeCatalogGroupName() != null && !asset.getNeCatalogGroupName().equals("null") ? asset.getNeCatalogGroupName() : "-");
            childHolder.detailTextG.setText(asset.getPhysicalGroupName() != null && !asset.getPhysicalGroupName().equals("null") ? asset.getPhysicalGroupName() : "-");
            childHolder.detailTextH.setText(asset.getFunLoc() != null && !asset.getFunLoc().equals("null") ? asset.getFunLoc() : "-");
            childHolder.detailTextF.setText(building + " > " + floor + " > " + room + " > " + corridor + " > " + rack );
            childHolder.detailTextE.setText(asset.getLocation5().getName() != null && !asset.getLocation5().getName().equals("null") ? asset.getLocation5().getName() : "-");
            childHolder.detailTextL.setText(asset.getAssetStatusExistence() != null && !asset.getAssetStatusExistence().equals("null") ? asset.getAssetStatusExistence() : "-");
            childHolder.detailTextM.setText(asset.getSurveyNote() != null && !asset.getSurveyNote().equals("null") ? asset.getSurveyNote() : "-");
            childHolder.detailTextN.setText(asset.getPoNumber() != null && !asset.getPoNumber().equals("null") ? asset.getPoNumber() : "-");

            childHolder.descriptionContainer.setVisibility(View.VISIBLE);
            childHolder.captionView.setVisibility(View.VISIBLE);
            childHolder.noteView.setVisibility(View.VISIBLE);
            childHolder.footerView.setVisibility(View.VISIBLE);
            childHolder.eqpNumberContainer.setVisibility(View.GONE);
            childHolder.viewY.setVisibility(View.GONE);
            childHolder.viewX.setVisibility(View.VISIBLE);
            childHolder.locationContainer.setVisibility(View.GONE);
            childHolder.viewW.setVisibility(View.VISIBLE);
            childHolder.statusView.setVisibility(View.VISIBLE);
            childHolder.summaryView.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
            childHolder.dateView.setVisibility(View.GONE);
            childHolder.authorView.setVisibility(View.GONE);
            childHolder.typeView.setVisibility(View.GONE);
            childHolder.nameView.setVisibility(View.GONE);
            childHolder.keyView.setVisibility(View.GONE);
            childHolder.amountView.setVisibility(View.GONE);
            childHolder.countView.setVisibility(View.GONE);
            childHolder.levelView.setVisibility(View.GONE);
            childHolder.viewV.setVisibility(View.VISIBLE);
            // The label and value set here stay hidden in every nested card; the later branches
            // change their text but never show them again.
            childHolder.captionText.setVisibility(View.GONE);
            childHolder.detailTextC.setVisibility(View.GONE);
            // Layout type 4 hides Main Category; group heads show it again below unless the
            // m.assetaudit flag is set.
            childHolder.footerText.setVisibility(layoutType.equalsIgnoreCase("4") ? View.GONE : View.VISIBLE);
            childHolder.detailTextG.setVisibility(layoutType.equalsIgnoreCase("4") ? View.GONE : View.VISIBLE);
            childHolder.viewQ.setVisibility(View.GONE);

            if (asset.isRepresentingObject()) {
                int leftMargin = DeviceUtils.dpToPx(this.context, 8);
                params.leftMargin = leftMargin;

                // Restores the detail section from expandedPositions without animation, so
                // recycling does not replay it, and turns the icon and label to match.
                boolean expanded = expandedPositions.get(groupPosition);
                // The edit button needs the m.editassetlist flag and nested mode.
                childHolder.cardLarge.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.editassetlist") && isNestedMode() ? View.VISIBLE : View.GONE);
                childHolder.expandableSection.setExpanded(expanded, false);
                UiUtils.rotateView(childHolder.iconView, !expanded ? 1 : 0, false);
                childHolder.detailTextJ.setText((expanded ? StringResourceIds.activity_asset_list_hide_detail : StringResourceIds.activity_asset_list_show_detail));
                childHolder.cardLarge.setOnClickListener(this);
                childHolder.cardLarge.setTag(asset);
                childHolder.cardMedium.setOnClickListener(this);
                childHolder.cardMedium.setTag(asset);

                // Shown here and then hidden again by the lines below while the m.assetaudit flag
                // is set.
                childHolder.valueText.setVisibility(View.VISIBLE);
                childHolder.detailTextB.setVisibility(View.VISIBLE);
                childHolder.footerText.setVisibility(View.VISIBLE);
                childHolder.detailTextG.setVisibility(View.VISIBLE);

                childHolder.detailTextM.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                childHolder.typeText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                childHolder.hintView.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                childHolder.authorText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                childHolder.labelText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                childHolder.detailTextA.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                childHolder.valueText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                childHolder.detailTextB.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                childHolder.footerText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                childHolder.detailTextG.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);

                // Sets the serial-number container's top margin to -8 dp with the m.assetaudit
                // flag, 0 otherwise.
                params2.topMargin = DeviceUtils.dpToPx(this.context, PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? -8 : 0);
             } else {
                // Always 30 dp here: the condition is the flat-layout test, which is false inside
                // the nested branch.
                int leftMargin = DeviceUtils.dpToPx(this.context, !isTtcSystem() && (isTtcSystem() || !isNestedMode()) ? 8 : 30);

                childHolder.cardLarge.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.editassetlist") && isNestedMode() ? View.VISIBLE : View.GONE);
                params.leftMargin = leftMargin;

                childHolder.viewV.setVisibility(View.GONE);
                // Child cards always show their details open, and their toggle header is hidden.
                childHolder.expandableSection.setExpanded(true,false);
                childHolder.descriptionContainer.setVisibility(View.VISIBLE);
                childHolder.captionView.setVisibility(View.VISIBLE);
                // The serial-number container shows only on the TTC_VELLARIO screen.
                childHolder.noteView.setVisibility(screenType.equalsIgnoreCase("TTC_VELLARIO") ? View.VISIBLE : View.GONE);
                childHolder.footerView.setVisibility(View.VISIBLE);
                childHolder.eqpNumberContainer.setVisibility(View.VISIBLE);
                childHolder.viewY.setVisibility(View.VISIBLE);
                childHolder.viewX.setVisibility(View.VISIBLE);
                childHolder.locationContainer.setVisibility(View.VISIBLE);
                childHolder.viewW.setVisibility(View.VISIBLE);
                childHolder.statusView.setVisibility(View.VISIBLE);
                childHolder.summaryView.setVisibility(View.VISIBLE);
                childHolder.dateView.setVisibility(View.VISIBLE);
                childHolder.authorView.setVisibility(View.GONE);
                childHolder.typeView.setVisibility(View.GONE);
                childHolder.nameView.setVisibility(View.GONE);
                childHolder.keyView.setVisibility(View.GONE);
                childHolder.amountView.setVisibility(View.VISIBLE);
                childHolder.countView.setVisibility(View.VISIBLE);
                childHolder.levelView.setVisibility(View.VISIBLE);
                childHolder.detailTextM.setVisibility(View.VISIBLE);
                childHolder.typeText.setVisibility(View.VISIBLE);
                childHolder.hintView.setVisibility(View.VISIBLE);
                childHolder.authorText.setVisibility(View.VISIBLE);

                // Full equipment view: labels and values cover equipment, asset class and
                // location. NE id, NE name, asset number and barcode rows are hidden, and with the
                // m.assetaudit flag the status, brand, notes, created-on, serial and PO rows are
                // hidden too.
                if (!screenType.equalsIgnoreCase("TTC_VELLARIO")) {
                    childHolder.detailTextM.setVisibility(View.VISIBLE);
                    childHolder.typeText.setVisibility(View.VISIBLE);
                    childHolder.hintView.setVisibility(View.VISIBLE);
                    childHolder.authorText.setVisibility(View.VISIBLE);

                    childHolder.labelText.setText("NE ID");
                    childHolder.valueText.setText("NE Name");
                    childHolder.captionText.setText("Main Category");
                    childHolder.noteText.setText("Equipment Number");
                    childHolder.footerText.setText("Barcode Number");
                    childHolder.hintText.setText("Equipment Description");
                    childHolder.statusText.setText("Brand Name");
                    childHolder.summaryText.setText("Serial Number");
                    childHolder.dateText.setText("Asset Number");
                    childHolder.authorText.setText("Asset Class");
                    childHolder.typeText.setText("Asset Class Description");
                    childHolder.nameText.setText("PO Number");
                    childHolder.keyText.setText("Functional Location");
                    childHolder.amountText.setText("Building");
                    childHolder.countText.setText("Floor");
                    childHolder.levelText.setText("Room");
                    childHolder.codeText.setText("Coridor");
                    childHolder.extraText.setText("Eqp. Created On");
                    childHolder.moreText.setText("Status Existence");
                    childHolder.buttonText.setText("Notes");

                    childHolder.detailTextA.setText(asset.getNeId2() != null && !asset.getNeId2().equals("null") ? asset.getNeId2() : "-");
                    childHolder.detailTextB.setText(asset.getNename2() != null && !asset.getNename2().equals("null") ? asset.getNename2() : "-");
                    childHolder.detailTextC.setText(asset.getPhysicalGroupName() != null && !asset.getPhysicalGroupName().equals("null") ? asset.getPhysicalGroupName() : "-");
                    childHolder.detailTextD.setText(asset.getEqpNumber() == null || asset.getEqpNumber().equals("null") ? "-" : asset.getEqpNumber());
                    childHolder.detailTextG.setText(asset.getSurveyBarcode() != null && !asset.getSurveyBarcode().equals("null") ? asset.getSurveyBarcode() : "-");
                    childHolder.detailTextH.setText(asset.getName() != null && !asset.getName().equals("null") ? asset.getName() : "-");
                    childHolder.detailTextI.setText(asset.getBrandName() != null && !asset.getBrandName().equals("null") ? asset.getBrandName() : "-");
                    childHolder.detailTextF.setText(asset.getSurveySN() != null && !asset.getSurveySN().equals("null") ? asset.getSurveySN() : "-");
                    childHolder.detailTextE.setText(asset.getAssetNumber() != null && !asset.getAssetNumber().equals("null") ? asset.getAssetNumber() : "-");
                    childHolder.detailTextL.setText(asset.getAssetClass() != null && !asset.getAssetClass().equals("null") ? asset.getAssetClass() : "-");
                    childHolder.detailTextM.setText(asset.getAssetClassDesc() != null && !asset.getAssetClassDesc().equals("null") ? asset.getAssetClassDesc() : "-");
                    childHolder.detailTextN.setText(asset.getPoNumber() != null && !asset.getPoNumber().equals("null") ? asset.getPoNumber() : "-");
                    childHolder.detailTextO.setText(asset.getFunLoc() != null && !asset.getFunLoc().equals("null") ? asset.getFunLoc() : "-");
                    // These four location names are shown as they are, with no dash for null.
                    childHolder.detailTextP.setText(asset.getLocation2().getName());
                    childHolder.detailTextQ.setText(asset.getLocation3().getName());
                    childHolder.detailTextR.setText(asset.getLocation4().getName());
                    childHolder.subtitleSmallText.setText(asset.getLocation5().getName());
                    childHolder.extraSmallText.setText(asset.getAssetDateAdded() != null && !asset.getAssetDateAdded().equals("null") ? asset.getAssetDateAdded() : "-");
                    childHolder.lastText.setText(asset.getAssetStatusExistence() != null && !asset.getAssetStatusExistence().equals("null") ? asset.getAssetStatusExistence() : "-");
                    childHolder.finalText.setText(asset.getSurveyNote() != null && !asset.getSurveyNote().equals("null") ? asset.getSurveyNote() : "-");
                    childHolder.labelText.setVisibility(View.GONE);
                    childHolder.detailTextA.setVisibility(View.GONE);
                    childHolder.valueText.setVisibility(View.GONE);
                    childHolder.detailTextB.setVisibility(View.GONE);
                    childHolder.footerText.setVisibility(screenType.equalsIgnoreCase("TTC_VELLARIO") ? View.VISIBLE : View.GONE);
                    childHolder.detailTextG.setVisibility(screenType.equalsIgnoreCase("TTC_VELLARIO") ? View.VISIBLE : View.GONE);
                    childHolder.dateText.setVisibility(View.GONE);
                    childHolder.detailTextE.setVisibility(View.GONE);
                    childHolder.keyText.setVisibility(View.VISIBLE);
                    childHolder.detailTextO.setVisibility(View.VISIBLE);
                    childHolder.moreText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                    childHolder.lastText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                    childHolder.statusText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                    childHolder.detailTextI.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                    childHolder.buttonText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                    childHolder.finalText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                    childHolder.extraText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                    childHolder.extraSmallText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                    childHolder.summaryText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                    childHolder.detailTextF.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                    childHolder.nameText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                    childHolder.detailTextN.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                    childHolder.hintView.setVisibility(View.VISIBLE);
                    childHolder.authorText.setVisibility(View.VISIBLE);
                } else {

                    // TTC_VELLARIO layout: brand, part name, taxonomy, barcode, serial, owner,
                    // installation position and notes. Most equipment containers are hidden, and
                    // summaryView shows only while the m.assetaudit flag is off.
                    childHolder.labelText.setText("Brand");
                    childHolder.valueText.setText("Part Name");
                    childHolder.captionText.setText("Taxonomy");
                    childHolder.noteText.setText("Barcode Number");
                    childHolder.footerText.setText("Serial Number");
                    childHolder.hintText.setText("Asset Owner");
                    childHolder.statusText.setText("Installation Position");
                    childHolder.nameText.setText("PO Number");
                    childHolder.titleSmallText.setText("Notes");

                    childHolder.viewW.setVisibility(View.GONE);
                    childHolder.eqpNumberContainer.setVisibility(View.GONE);
                    childHolder.hintView.setVisibility(View.GONE);
                    childHolder.statusView.setVisibility(View.GONE);
                    childHolder.summaryView.setVisibility(!PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.VISIBLE : View.GONE);
                    childHolder.nameText.setVisibility(View.VISIBLE);
                    childHolder.dateView.setVisibility(View.GONE);
                    childHolder.authorView.setVisibility(View.GONE);
                    childHolder.typeView.setVisibility(View.GONE);
                    childHolder.nameView.setVisibility(View.GONE);
                    childHolder.keyView.setVisibility(View.GONE);
                    childHolder.amountView.setVisibility(View.GONE);
                    childHolder.countView.setVisibility(View.GONE);
                    childHolder.levelView.setVisibility(View.GONE);
                    childHolder.codeView.setVisibility(View.VISIBLE);

                    childHolder.detailTextA.setText(asset.getBrandName() != null && !asset.getBrandName().equals("null") ? asset.getBrandName() : "-");
                    childHolder.detailTextB.setText(asset.getName() != null && !asset.getName().equals("null") ? asset.getName() : "-");
                    childHolder.detailTextC.setText(asset.getTaxonomy() != null && !asset.getTaxonomy().equals("null") ?  asset.getTaxonomy() : "-");
                    childHolder.detailTextD.setText(asset.getSurveyBarcode() == null || asset.getSurveyBarcode().equals("null") ? "-" : asset.getSurveyBarcode());
                    childHolder.detailTextG.setText(asset.getSurveySN() != null && !asset.getSurveySN().equals("null") ? asset.getSurveySN() : "-");
                    childHolder.detailTextH.setText(asset.getAssetOwner() != null && !asset.getAssetOwner().equals("null") ? asset.getAssetOwner() : "-");
                    childHolder.detailTextI.setText(asset.getAssetInstallationPosition() != null && !asset.getAssetInstallationPosition().equals("null") ? asset.getAssetInstallationPosition() : "-");
                    childHolder.endText.setText(asset.getSurveyNote() != null && !asset.getSurveyNote().equals("null") ? asset.getSurveyNote() : "-");

                    // The PO value keeps the text already set in this branch unless the system is
                    // TTC and the number has non-blank text.
                    if(isTtcSystem() && (asset.getPoNumber() != null && !asset.getPoNumber().isBlank())){
                        childHolder.detailTextN.setText(asset.getPoNumber());
                    }
                }

                childHolder.cardLarge.setOnClickListener(this);
                childHolder.cardLarge.setTag(asset);
            }

            // Cleared before refilling, since a recycled card still holds the previous asset's
            // property rows.
            childHolder.containerLayout.removeAllViews();
            View propertyView;

            for (DynamicProps property : asset.getProperties()) {
                propertyView = (LinearLayout) inflater.inflate(LayoutIds.layout_asset_list_detail_item, null);
                ((TextView) propertyView.findViewById(ViewIds.text_detail_title)).setText(property.getLabel());
                ((TextView) propertyView.findViewById(ViewIds.text_detail_content)).setText(property.getValue() + " " + (property.getUnit() != null ? property.getUnit() : ""));

                childHolder.containerLayout.addView(propertyView);
            }

            // Applied after both branches so the m.assetaudit flag wins over the visibility they
            // set.
            if (PrefsHelper.getFlagAsOne(this.context, "m.assetaudit")) {
                childHolder.summaryView.setVisibility(View.GONE);
            }

            // Applies the indent chosen above: 8 dp for group heads, 30 dp for children.
            childHolder.cardSmall.setLayoutParams(params);
        }

        // The toggle finds the section it opens through the header's tag, so the listener needs no
        // reference to this bind's holder; childHolder is shared and may belong to another row by
        // the time of the click.
        childHolder.viewV.setTag(childHolder.expandableSection);
        childHolder.viewV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpandableLayout expandableLayout = (ExpandableLayout) v.getTag();
                Log.d("Expand ", "onClick: " + v.getTag());
                if(expandableLayout != null){
                    expandableLayout.toggle();

                    // Icon and label are looked up inside the clicked header, so both must be its
                    // descendants in the layout.
                    ImageView iconView = v.findViewById(ViewIds.activity_asset_list_detail_header_visibility_indicator);
                    TextView detailTextJ = v.findViewById(ViewIds.activity_asset_list_detail_header_text);

                    boolean expanded = expandableLayout.isExpanded();
                    UiUtils.rotateView(iconView, !expanded ? 1 : 0, true);
                    detailTextJ.setText(expanded ?  StringResourceIds.activity_asset_list_hide_detail : StringResourceIds.activity_asset_list_show_detail);

                    // Stored by group position, so after regrouping or filtering the open state
                    // stays with the position, not with the asset.
                    expandedPositions.put(groupPosition, expandableLayout.isExpanded());
                }
            }
        });

        boolean isAssetAudit = PrefsHelper.getFlagAsOne(this.context, "m.assetaudit");
        boolean hasRelatedAssetEqp = asset.getRelatedAssetEqp();

        boolean isVellaRioOrEquipmentUpdate = false;

        // The context must be an AssetList; selected flag id 4 or 7 turns on the same reduced
        // layout that the m.assetaudit flag does.
        if(((AssetList) this.context).getSelectedFlagId().equals("4") || ((AssetList) this.context).getSelectedFlagId().equals("7")){
            isVellaRioOrEquipmentUpdate = true;
        }

        // Simplifies to (TTC or nested) and (m.assetaudit flag or flag id 4 or 7): in those modes
        // every nested card loses the status, main category, description, category, info-1 and PO
        // containers while the NE name stays.
        if((isTtcSystem() && isAssetAudit) || (!isTtcSystem() && isNestedMode() && isAssetAudit) || (isTtcSystem() && isVellaRioOrEquipmentUpdate) || (!isTtcSystem() && isNestedMode() && isVellaRioOrEquipmentUpdate)){
            childHolder.statusView.setVisibility(View.GONE);
            childHolder.viewX.setVisibility(View.VISIBLE);
            childHolder.footerText.setVisibility(View.GONE);
            childHolder.detailTextG.setVisibility(View.GONE);
            childHolder.descriptionContainer.setVisibility(View.GONE);
            childHolder.captionView.setVisibility(View.GONE);
            childHolder.hintView.setVisibility(View.GONE);
            childHolder.viewW.setVisibility(View.GONE);

            // For children, rows are first hidden and then some are shown again. The net result
            // hides the serial-number, NE name, location and info-12 containers, shows notes, NE
            // id, PO and info rows 1 to 4, and relabels them for equipment fields.
            if ((!asset.isRepresentingObject() && isAssetAudit) || (!asset.isRepresentingObject() && isVellaRioOrEquipmentUpdate)) {
                childHolder.noteView.setVisibility(View.GONE);
                childHolder.footerView.setVisibility(View.GONE);
                childHolder.viewX.setVisibility(View.GONE);
                childHolder.viewY.setVisibility(View.GONE);
                childHolder.locationContainer.setVisibility(View.GONE);
                childHolder.codeView.setVisibility(View.GONE);

                childHolder.footerView.setVisibility(View.VISIBLE);
                childHolder.viewY.setVisibility(View.VISIBLE);
                childHolder.viewW.setVisibility(View.VISIBLE);
                childHolder.hintView.setVisibility(View.VISIBLE);
                childHolder.statusView.setVisibility(View.VISIBLE);
                childHolder.summaryView.setVisibility(View.VISIBLE);
                childHolder.dateView.setVisibility(View.VISIBLE);
                childHolder.noteText.setText("Equipment Number");
                childHolder.hintText.setText("Equipment Description");
                childHolder.summaryText.setText("Serial Number");
                childHolder.authorText.setText("Asset Class");
                childHolder.typeText.setText("Asset Class Description");
                childHolder.nameText.setText("PO Number");
                childHolder.keyText.setText("Functional Location");

                childHolder.detailTextD.setText(asset.getEqpNumber() == null || asset.getEqpNumber().equals("null") ? "-" : asset.getEqpNumber());
                childHolder.detailTextH.setText(asset.getName() != null && !asset.getName().equals("null") ? asset.getName() : "-");
                childHolder.detailTextF.setText(asset.getSurveySN() != null && !asset.getSurveySN().equals("null") ? asset.getSurveySN() : "-");
                childHolder.detailTextL.setText(asset.getAssetClass() != null && !asset.getAssetClass().equals("null") ? asset.getAssetClass() : "-");
                childHolder.detailTextM.setText(asset.getAssetClassDesc() != null && !asset.getAssetClassDesc().equals("null") ? asset.getAssetClassDesc() : "-");
                childHolder.detailTextN.setText(asset.getPoNumber() != null && !asset.getPoNumber().equals("null") ? asset.getPoNumber() : "-");
                childHolder.detailTextO.setText(asset.getFunLoc() != null && !asset.getFunLoc().equals("null") ? asset.getFunLoc() : "-");

                // With the m.assetaudit flag, PO and serial number stay hidden even here; with
                // only flag id 4 or 7 they show.
                childHolder.nameText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                childHolder.detailTextN.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                childHolder.summaryText.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
                childHolder.detailTextF.setVisibility(PrefsHelper.getFlagAsOne(this.context, "m.assetaudit") ? View.GONE : View.VISIBLE);
            }
        }

        // The related-equipment box shows only when the asset has related equipment and either the
        // m.assetaudit flag or flag id 4 or 7 applies. Its open button hides when the total is the
        // string 0, so the total must be non-null.
        if((hasRelatedAssetEqp && isAssetAudit) || (hasRelatedAssetEqp && isVellaRioOrEquipmentUpdate)){
            childHolder.viewZ.setVisibility(View.VISIBLE);

            if(asset.getRelatedAssetEqpTotal().equals("0")){
                childHolder.cardMedium.setVisibility(View.GONE);
            } else {
                childHolder.cardMedium.setVisibility(View.VISIBLE);
            }

            childHolder.detailTextK.setText(asset.getRelatedAssetEqpTotal());
        } else {
            childHolder.viewZ.setVisibility(View.GONE);
            childHolder.cardMedium.setVisibility(View.GONE);
        }

        // Bound for every card, because flat-layout cards skip the earlier listener setup.
        childHolder.cardLarge.setOnClickListener(this);
        childHolder.cardLarge.setTag(asset);

        return rowView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Exactly one child per group: the detail card.
        return 1;
    }

    /**
     * Sends the asset stored in the clicked card's tag to the host, with a different trigger code
     * for each button id; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == ViewIds.activity_asset_list_show_photo) {
            listener.onTrigger((byte) 65, v.getTag());
        } else if (id == ViewIds.activity_asset_list_print_asset) {
            listener.onTrigger((byte) 66, v.getTag());
        } else if(id == ViewIds.equipment_button_edit){
            listener.onTrigger((byte) 69, v.getTag());
        } else if(id == ViewIds.equipment_button_related_eqp){
            listener.onTrigger((byte) 71, v.getTag());
        }
    }

    /**
     * Passes true to setGroupExpanded, which hides the group's children; the condition reduces to
     * isNestedMode().
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);

        if ((isTtcSystem() && isNestedMode()) || (!isTtcSystem() && isNestedMode())) {
            setGroupExpanded(groupPosition, true);
        }
    }

    /**
     * Passes false to setGroupExpanded, which shows the group's children again.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);

        if ((isTtcSystem() && isNestedMode()) || (!isTtcSystem() && isNestedMode())) {
            setGroupExpanded(groupPosition, false);
        }
    }

    /**
     * Built from the full list; a null building name is stored as the string null.
     */
    public Set<String> getBuildingNames() {
        buildingNames.clear();

        for(int i = 0; i < physicals.size(); i++){
            buildingNames.add(physicals.get(i).getLocation1().getName() != null ? physicals.get(i).getLocation1().getName() : "null");
        }

        return buildingNames;
    }

    /**
     * Unlike the other getters this one adds without clearing, so names from lists set earlier
     * stay in the set and keep their place in its order.
     */
    public Set<String> getPartNames() {
        for (int i = 0; i < physicals.size(); i++) {
            partNames.add(physicals.get(i).getPartName1());
        }

        return partNames;
    }

    /**
     * Refills the location and status name sets (the same set objects the fragment got from the getters),
     * so the location filter dialog lists the current assets' names.
     */
    public void prepareLocationFilter() {
        getBuildingNames();
        getFloorNames();
        getRoomNames();
        getCorridorNames();
        getRackNames();
        getStatuses();
    }

    /**
     * Built from the full list; a null corridor name is stored as the string null.
     */
    public Set<String> getCorridorNames() {
        corridorNames.clear();

        for(int i = 0; i < physicals.size(); i++){
            corridorNames.add(physicals.get(i).getLocation4().getName() != null ? physicals.get(i).getLocation4().getName() : "null");
        }

        return corridorNames;
    }

    /**
     * Locates a scanned asset in the full list and returns [group head position, asset position],
     * or an empty list when no head is found. Positions index physicals, not filteredAssets.
     * Example: with [head of NE1, child of NE1, Unmapped header], scanning the child's asset id
     * gives [0, 1]; if the child's NE had no head in the list, it gives [2, 1].
     */
    public ArrayList<Integer> findGroupPositions(String assetId) {
        ArrayList<Integer> positions = new ArrayList<>();
        int scannedAssetPos = -1;
        int fallbackPos = -1;
        int neIdPos = -1;
        String neId = "";

        // first asset with the given id; it is its own group when it represents the NE
        for (int i = 0; i < physicals.size(); i++) {
            // equals is called on each asset id, so none may be null.
            if (physicals.get(i).getAssetId().equals(assetId)) {
                scannedAssetPos = i;
                neId = physicals.get(i).getNeId2();

                if(physicals.get(i).isRepresentingObject()){
                    fallbackPos = i;
                }
                break;
            }
        }

        // group of the NE, or else the last BLANK group
        for (int i = 0; i < physicals.size(); i++) {
            if (physicals.get(i).getNeId2().equals(neId) && physicals.get(i).isRepresentingObject()) {
                neIdPos = i;
                break;
            }
            // Keeps updating until the NE match breaks the loop, so the fallback is the last BLANK
            // head before that point, or in the whole list when no match exists.
            if(physicals.get(i).getNeId2().equals("BLANK") && physicals.get(i).isRepresentingObject()){
                fallbackPos = i;
            }
        }

        if (neIdPos == -1)
            neIdPos = fallbackPos;

        if (neIdPos != -1)
            positions.add(neIdPos);

        // When the id is not found, neId stays empty and scannedAssetPos stays -1, so a head found
        // for that empty id or the BLANK fallback yields [head, -1].
        if (neIdPos != -1)
            positions.add(scannedAssetPos);

        return positions;
    }

}
