/*
 * Keeps the survey items (Physical objects) of one ticket screen in memory and derives from them
 * the rows the screen shows. Items come from server JSON arrays, which are merged with rows
 * already stored in the local Realm database, and from locally created items that take unused
 * barcode allocations. The master list `physicals` and the map `physicalsByRefId` are the sources.
 * Filtering, searching and the display mode derive `filteredPhysicals`, `shownPhysicals`,
 * `searchResults` and `displayItems` from them. Most mutators end in refresh, which rebuilds
 * `displayItems` (flat in mode 0, grouped by NE in mode 1) and asks the activity to recount. Every
 * item passes through syncDynamicProps before it is added, so the shared dynamic-property
 * evaluator holds the state of the last item synced.
 */
package id.mit.ineom.mobile.android.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.common.collect.Collections2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.VellaRio;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetAdditionalData;
import id.mit.ineom.m.android.db.AssetConfigPhoto;
import id.mit.ineom.m.android.db.AssetExistenceStatus;
import id.mit.ineom.m.android.db.AssetOwnership;
import id.mit.ineom.m.android.db.AssetPosition;
import id.mit.ineom.m.android.db.DralaRioGroup;
import id.mit.ineom.m.android.db.BandConfig;
import id.mit.ineom.m.android.db.BarcodeAllocation;
import id.mit.ineom.m.android.db.CellsConfig;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.Part;
import id.mit.ineom.m.android.db.PhotoModel;
import id.mit.ineom.m.android.db.PhysicalGroup;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.db.PhysicalItemLocation;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.AssetAdditionalPhotoConfig;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.FilterKeyword;
import id.mit.ineom.m.android.model.FilterKeyword.FieldName;
import id.mit.ineom.m.android.model.NEGroup;
import id.mit.ineom.m.android.model.NEPhysical;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.RelatedTicket;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import app.collections.ListUtils;

import java.util.Objects;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import api.json.ApiClient;
import api.json.NeGroupMapperKt;
import api.json.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks3.SearchableRow;

import app.approval3.PhysicalAssetUtils;
import app.approval3.PhysicalFilterItem;

public class PhysicalListManager {
    /**
     * Host screen that supplies the status code, site type, ticket id, Realm helper and Gson, and
     * receives the action and trigger callbacks; nearly every method reads from it, so this
     * manager cannot work without it.
     */
    private final VellaRio activity;
    /**
     * Rows the screen lists. In mode 0 these are non-representing Physicals; in mode 1 they are
     * NEPhysical groups followed by ungrouped Physicals. The list is rebuilt from scratch by
     * refreshByMode on every refresh.
     */
    private final List<SearchableRow> displayItems = new ArrayList<>();
    /**
     * Master list of every loaded item, in load order. Entries are often different objects from
     * the map values for the same reference id (clones, or objects rebuilt from stored rows),
     * which is what isUnchanged and isNeChanged compare against.
     */
    private final List<Physical> physicals = new ArrayList<>();
    /**
     * Items keyed by reference id. Being a LinkedHashMap, re-putting an existing key replaces the
     * value but keeps its first position, so resetFilter and resetShown rebuild shownPhysicals in
     * first-load order.
     */
    private final Map<String, Physical> physicalsByRefId = new LinkedHashMap<>();
    /**
     * Rows matched by the last search call; getVisibleItems returns this list instead of
     * displayItems while the searching flag is set.
     */
    private final ArrayList<SearchableRow> searchResults = new ArrayList<>();
    /**
     * The map's objects (not the master list's copies) for the rows that passed the current filter
     * or search; rebuilt by the filter steps, search, resetFilter and resetShown.
     */
    private final ArrayList<Physical> shownPhysicals = new ArrayList<>();
    /**
     * Result of the last applyFilter. getDisplayPhysicals returns it instead of physicals while
     * the filtered flag is set. Each stepwise filter narrows this list when it already has entries
     * and starts from physicals when it is empty.
     */
    private final List<Physical> filteredPhysicals = new ArrayList<>();
    /**
     * NE groups parsed by loadNeGroups; separate from the NEPhysical rows built for display.
     */
    private final List<NEGroup> neGroupItems = new ArrayList<>();
    /**
     * In-flight HTTP requests registered by callers under their own keys, so cancelRequests can
     * cancel every one of them at once.
     */
    private final Map<String, RequestHandle> requestHandles = new HashMap<>();
    /**
     * Shared evaluator of dynamic properties. syncDynamicProps replaces its components for each
     * item, so after a load it holds the components of the last item processed.
     */
    private final EvaluatorJsonFormatter<DynamicProps> dynamicPropsStore;
    private final PhysicalTicketActions dynamicPropsLoader;
    private PhysicalFilterItem config;
    private RealmList<CellsConfig> cellsConfigs;
    private boolean searchOnly;
    private boolean searching;
    private String searchText;
    private boolean filtered;
    private boolean loading = false;
    /**
     * Picks which picture updatePicture writes. The first call writes the near picture and clears
     * this flag; later calls write the far picture until setExpectNearPicture(true) is called
     * again.
     */
    private boolean expectNearPicture = true;
    /**
     * Feature flags copied into every Physical built afterwards; when a flag is off, the matching
     * JSON keys and stored columns are not read for new items. Items already loaded keep the flags
     * they were built with.
     */
    private boolean enablePONumber = false;
    private boolean enableNE = false;
    private boolean enableLocation = false;
    private List<NEGroup> neGroups;
    /**
     * NE id chosen on the screen. When it matches an NEPhysical row in displayItems,
     * getVisibleItems returns that group's children instead of the full list.
     */
    private String selectedNeId = null;
    /**
     * Paging, count and index values from here down are only stored and returned by this class; no
     * list logic here reads them.
     */
    private int page = 1;
    /**
     * Display layout: 0 gives the flat list and 1 the NE-grouped list; any other value makes
     * refreshByMode leave displayItems as it was.
     */
    private int mode;
    private int offset = 0;
    private int rowCount = 0;
    private int selectedIndex;
    private int pageSize = 10;
    private int selectedCount = 0;
    private int firstPage = 1;
    private int displayStart = 0;
    private int limit = 10;
    private int statusIndex = 0;
    private List<DralaRioGroup> dralaRioGroups;

    public PhysicalListManager(
            VellaRio activity,
            EvaluatorJsonFormatter<DynamicProps> dynamicPropsStore,
            AdditionalDataJsonSerializer additionalDataStore,
            PhysicalTicketActions dynamicPropsLoader,
            int mode
    ) {
        // setFeatureFlags must be called before loading, because the flags are read while each
        // Physical is being built and are not applied to items that already exist.
        this.activity = activity;
        this.dynamicPropsStore = dynamicPropsStore;
        this.dynamicPropsLoader = dynamicPropsLoader;
        this.mode = mode;
    }

    private String readReferenceId(JSONObject item) {
        // The reference id depends on the activity's current status code as well as on the JSON
        // item, so the same item can be keyed differently in physicalsByRefId under a different
        // status code.
        return Physical.getSurveyReferenceId(item, activity.getStatusCode());
    }

    public static HashMap<String, NEPhysical> sortNeByKey(Map<String, NEPhysical> mMap) {

        // Sorts a copy of the entries and then rebuilds a map in that order. The keys compare as
        // strings, so NE ids "10", "2", "9" come out as "10", "2", "9" rather than in numeric
        // order.
        List<Map.Entry<String, NEPhysical>> list = new LinkedList<Map.Entry<String, NEPhysical>>(mMap.entrySet());

        Collections.sort(list, (a, b) -> a.getKey().compareTo(b.getKey()));

        // The HashMap return type hides a LinkedHashMap. Only its insertion order keeps the sort,
        // so callers that iterate the values, such as buildNeGroupedItems, depend on this concrete
        // type.
        HashMap<String, NEPhysical> temp = new LinkedHashMap<String, NEPhysical>();

        for (Map.Entry<String, NEPhysical> aa : list) {
            temp.put(aa.getKey(), aa.getValue());

        }

        return temp;
    }

    /**
     * Predicate used with Collections2.filter to keep representing objects out of the flat list;
     * those objects appear only as the heads of NE groups in mode 1.
     */
    private static boolean isNotRepresenting(
            Physical p
    ) {
        return !p.isRepresentingObject();
    }

    private static int compareRepresentingFirst(
            Physical x,
            Physical y
    ) {
        // Comparator that puts representing objects before all others. Collections.sort is stable,
        // so items within each half keep their original order. buildNeGroupedItems relies on this
        // so that every parent is registered before any child looks it up.
        if (x.isRepresentingObject() && !y.isRepresentingObject()) {
            return -1;

        } else if (!x.isRepresentingObject() && y.isRepresentingObject()) {
            return 1;

        } else {
            return 0;
        }
    }

    private void applyFilterResult(List<Physical> filtered) {
        // When an earlier step already left a result, both derived lists are cleared first, so
        // this step's list replaces that result instead of being appended to it.
        if (filteredPhysicals.isEmpty()) {
            filteredPhysicals.addAll(filtered);

        } else {
            filteredPhysicals.clear();
            shownPhysicals.clear();
            filteredPhysicals.addAll(filtered);
        }

        for (Physical p : filtered) {
            // Looks up the map's object by reference id, so shownPhysicals holds the map instance
            // rather than the list's copy; an id missing from the map adds null.
            shownPhysicals.add(physicalsByRefId.get(p.getReferenceId()));
        }
    }

    private static void resetSurveyBarcodes(
            int surveyId,
            Realm realm
    ) {
        // Runs inside the realm callback that deletePhysicalItem hands to v0, for locally created
        // items (negative survey ids). Each stored item with that survey id has its properties
        // deleted and its barcode returned to the pool before the rows themselves are handled.
        RealmResults<PhysicalItem> deletedSurveys = realm.h1(PhysicalItem.class)
                .w("surveyId", surveyId)
                .B();

        for (PhysicalItem deletedSurvey : deletedSurveys) {
            deletedSurvey.getProperties().deleteAllFromRealm();

            // Looks up the allocation whose number equals the item's barcode; when one exists it
            // is marked unused and stamped with a return time, so addSurveyItem and
            // addPartsFromAllocations can hand it out again.
            BarcodeAllocation allocation = realm.h1(BarcodeAllocation.class)
                    .y("number", deletedSurvey.getSurveyBarcode())
                    .D();

            if (allocation != null) {
                allocation.setUsed(false);
                allocation.setReturnDate(System.currentTimeMillis());
            }
        }

        deletedSurveys.e();
    }

    private static void deleteItem(PhysicalItem item, Realm realm) {
        // Properties are deleted before the item, because after deleteFromRealm the item can no
        // longer be read and its property list would be out of reach.
        item.getProperties().deleteAllFromRealm();
        item.deleteFromRealm();
    }

    private void filterByCompleteness(Set<FilterKeyword> keywords) {
        // Acts only when FilterUtils.hasSingleChecked accepts the checklist and a first checked
        // keyword exists; otherwise the filter lists stay as the earlier steps left them.
        List<FilterKeyword> checklist = new ArrayList<FilterKeyword>(keywords);

        if (FilterUtils.hasSingleChecked(checklist)) {
            String keyword = FilterUtils.firstCheckedKeyword(checklist);

            if (keyword == null) {
                return;
            }

            // Narrows the earlier steps' result when there is one, otherwise all items. Completion
            // is judged with the activity's site type and status codes.
            List<Physical> filtered = filteredPhysicals.isEmpty()
                    ? FilterUtils.filterByCompletion(physicals, keyword, activity.getSiteTypeCode(), activity.getStatusCode())
                    : FilterUtils.filterByCompletion(filteredPhysicals, keyword, activity.getSiteTypeCode(), activity.getStatusCode());

            applyFilterResult(filtered);
        }
    }

    private void notifyChanged() {
        // The display rows are rebuilt first, then the activity recounts.
        refreshByMode();
        activity.refreshAllCounts();
    }

    private void loadPhysicalItems(Integer[] sids) {
        RealmResults<PhysicalItem> items;
        // The chained PhysicalItem query takes the ticket id (which must parse as an int), the
        // deleted flag and the version field; when survey ids were collected from the JSON load,
        // they enter the query as well. A null in sids comes from a JSON item that failed to
        // parse.
        if (sids.length > 0) {
            items = activity.getRealmHelper().getRealm()
                    .h1(PhysicalItem.class)
                    .w("ticketId", Integer.parseInt(activity.getTicketId()))
                    .u("deleted", false)
                    .b()
                    .Z()
                    .I("surveyId", sids)
                    .p()
                    .Q("version")
                    .B();

        } else {
            items = activity.getRealmHelper().getRealm()
                    .h1(PhysicalItem.class)
                    .w("ticketId", Integer.parseInt(activity.getTicketId()))
                    .u("deleted", false)
                    .Q("version")
                    .B();
        }

        // Each stored row becomes a new Physical keyed by the row's reference id and appended to
        // physicals, without clearing what loadFromJsonArray added just before.
        for (PhysicalItem i : activity.getRealmHelper().getRealm().O(items)) {
            Physical p = new Physical(i.getReferenceId());

            p.setPartId(i.getId());
            p.setCode(i.getCode());
            p.setName(i.getName());
            p.setDetail(i.getDetail());
            p.setPartName1(i.getPartName1());
            p.setPartName2(i.getPartName2());
            p.setPartName3(i.getPartName3());
            p.setPartName4(i.getPartName4());
            p.setPartShortName(i.getPartShortName());
            p.setPartGroup(i.getPartGroup());
            p.setBrandName(i.getBrandName());
            p.setSurveyId(i.getSurveyId());
            p.setSurveyNote(i.getSurveyNote());
            p.setSurveySN(i.getSurveySN());
            p.setSurveyPicture(i.getSurveyPicture());
            p.setSurveyBarcode(i.getSurveyBarcode());
            p.setValid(i.getValid());
            p.setScanned(i.getScanned());
            p.setAssetId(i.getAssetId());
            p.setInternalLocalId(i.getInternalId());
            p.setDeleted(i.isDeleted());
            p.setAssetCategoryCode1(i.getAssetCategoryCode1());
            p.setAssetCategoryCode2(i.getAssetCategoryCode2());
            p.setAssetCategoryCode3(i.getAssetCategoryCode3());
            p.setAssetCategoryCode4(i.getAssetCategoryCode4());
            p.setAssetCategoryCode5(i.getAssetCategoryCode5());
            p.setAssetPhysicalgroupCode(i.getAssetPhysicalGroupCode());
            p.setSurveyPictureFar(i.getSurveyPictureFar());
            p.setOldSurveyPicture(i.getOldSurveyPicture());
            p.setAdditionalPhotos(i.getAdditionalPhotos());
            p.setOldSurveyPictureFar(i.getOldSurveyPictureFar());
            p.setCompanyOwner(i.getCompanyOwner());
            p.setDeleted(i.isDeleted());
            p.setEvidencePhotoSN(i.getEvidencePhotoSN());
            p.setSelectedSwitchSn(i.isSelectedSwitchSn());

            // PO number and NE fields are read from the row only while the matching flag is on;
            // the flag itself is copied in either case.
            p.setEnablePONumber(enablePONumber);
            if (enablePONumber) {
                p.setPoNumber(i.getPoNumber());
            }

            p.setEnableNE(enableNE);
            if (enableNE) {
                p.setNeId(i.getNeId());
                p.setNeName(i.getNeName());
            }

            // Unlike the JSON paths, the five locations below are copied from the row whether or
            // not the location flag is on.
            p.setEnableLocation(enableLocation);

            p.setPartCategory4Group(i.getPartCategory4Group());
            p.setRepresentingObject(i.isRepresentingObject());
            p.setNeCatalogGroup(i.getNeCatalogGroup());
            p.setNeCatalogGroupName(i.getNeCatalogGroupName());
            p.setNeCatalog(i.getNeCatalog());
            p.setPhysicalGroupName(i.getPhysicalGroupName());
            p.setNeLevel(i.isNeLevel());
            p.setExistenceStatus(i.getExistenceStatus());
            p.setInstallationPosition(i.getInstallationPosition());
            p.setOwnershipStatus(i.getOwnershipStatus());
            p.setPhysicalGroup2(i.getPhysicalGroup2());
            p.setFlag(i.getFlag());
            p.setHqCameraEnabled(i.isHqCameraEnabled());
            p.setEvidencePhotoSN(i.getEvidencePhotoSN());
            p.setSwitchPair(i.getSwitchPair());
            p.setVersion(i.getVersion());
            p.setLastUpdateTime(i.getLastUpdated());
            p.setEditable(i.isEditable());
            p.setNeStatus(i.getNeStatus());

            p.setLocation1(Physical.Location.fromPhysicalItemLocation(i.getLocation1()));
            p.setLocation2(Physical.Location.fromPhysicalItemLocation(i.getLocation2()));
            p.setLocation3(Physical.Location.fromPhysicalItemLocation(i.getLocation3()));
            p.setLocation4(Physical.Location.fromPhysicalItemLocation(i.getLocation4()));
            p.setLocation5(Physical.Location.fromPhysicalItemLocation(i.getLocation5()));

            // Whether a photo is required is recomputed from the ticket rather than taken from the
            // stored row.
            p.setTakePhotoIsRequired(PhysicalAssetUtils.isPhotoRequiredForNewAsset(activity.getTicketIdInt()));

            // Stored rows keep hidden fields as JSON array text. Malformed text is logged and
            // leaves the list unset, and loading of the other fields goes on.
            if (i.getHiddenFields() != null) {
                try {
                    JSONArray arrays = new JSONArray(i.getHiddenFields());

                    List<String> hiddenFields = new ArrayList<>();

                    for (int j = 0; j < arrays.length(); j++) {
                        hiddenFields.add(arrays.getString(j));
                    }

                    p.setHiddenFields(hiddenFields);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            p.setProperties(i.getProperties());
            p.setAdditionalData(i.getAdditionalData());

            // Runs before the list add, so the evaluator has processed this item's subtype
            // properties by the time it becomes visible.
            syncDynamicProps(p);

            // Rows flagged deleted are listed and keyed only while the activity reports page
            // loading.
            if (i.isDeleted()) {
                if (activity.isPageLoading()) {
                    physicalsByRefId.put(p.getReferenceId(), p);
                    physicals.add(p);
                }

            } else {
                physicalsByRefId.put(p.getReferenceId(), p);
                physicals.add(p);
            }

            // The group count is raised for every row, including deleted rows that were not listed
            // because page loading was off.
            activity.updateGroupCount(p, 1);
        }
    }

    private void refreshByMode() {
        // Dispatch on the display layout; only the values 0 and 1 rebuild anything.
        if (mode == 0) {
            refreshDisplayItems();
        } else if (mode == 1) {
            buildNeGroupedItems();
        }
    }

    private void refreshDisplayItems() {
        displayItems.clear();

        // Collections2.filter returns a live view; addAll copies what it shows at this moment, so
        // later changes to the source list do not leak into displayItems.
        Collection<Physical> filtered = Collections2.filter(getDisplayPhysicals(),
                PhysicalListManager::isNotRepresenting
        );

        displayItems.addAll(filtered);
    }

    private void buildNeGroupedItems() {
        // The flat rebuild is overwritten below; it leaves displayItems in a filled state before
        // the grouping starts.
        refreshDisplayItems();

        // Representing Object NE by NE id
        Map<String, NEPhysical> neByNomenclature = new HashMap<>();

        // Items not grouped under an NE
        List<Physical> rest = new ArrayList<>();

        // Works on a copy, so sorting here does not reorder physicals or filteredPhysicals.
        List<Physical> sorted = new ArrayList<>(getDisplayPhysicals());

        Collections.sort(
                sorted,
                PhysicalListManager::compareRepresentingFirst
        );

        // Example: sorted [A(representing, NE 5), B(NE 5), C(NE 7), D(incomplete)] gives map {5:
        // group A with child B}; C has no registered parent and D is incomplete, so displayItems
        // becomes [group 5, C, D].
        for (Physical p : sorted) {
            // Incomplete items and items without an NE id go to the bottom
            if (!NeGroupMapperKt.isComplete(p) || Objects.equals(p.getNeId(), "null")) {
                rest.add(p);
                continue;
            }

            NEPhysical parent = neByNomenclature.get(p.getNeId());

            // Because representing objects come first, a second representing object with the same
            // NE id replaces the first in the map before any child arrives, and the first one then
            // appears nowhere in displayItems.
            if (p.isRepresentingObject()) {
                // Save as parent
                NEPhysical parentNe = new NEPhysical(p);
                neByNomenclature.put(p.getNeId(), parentNe);

            } else {
                // Other complete items join their parent NE if one was found
                if (parent != null) {
                    parent.getChild().add(p);

                } else {
                    rest.add(p);
                }
            }
        }

        // Groups come out in string order of their NE ids, followed by the ungrouped items in
        // sorted-input order.
        HashMap<String, NEPhysical> arr =
                sortNeByKey(neByNomenclature);

        // Write result
        displayItems.clear();
        displayItems.addAll(arr.values());
        displayItems.addAll(rest);
    }

    private void syncDynamicProps(Physical p) {
        // The loader returns the subtype properties for this item; the store's components are
        // replaced and evaluated at once, so only the most recent item's state stays in the store.
        List<DynamicProps> subtypeProps = dynamicPropsLoader.getSubtypeProps(p);

        dynamicPropsStore.setComponents(subtypeProps);
        dynamicPropsStore.evaluateAll();
    }

    public NEPhysical getSelectedNePhysical() {
        // Scans only NEPhysical rows. In mode 0 displayItems holds no such rows, so a selection
        // only takes effect in mode 1.
        if (selectedNeId == null) {
            return null;
        }

        for (SearchableRow searchable : displayItems) {
            if (searchable instanceof NEPhysical) {
                NEPhysical ne = (NEPhysical) searchable;
                if (ne.getNeId().equals(selectedNeId)) {
                    return ne;
                }
            }
        }

        return null;
    }

    public void setCellsConfigs(RealmList<CellsConfig> cellsConfigs) {
        this.cellsConfigs = cellsConfigs;
    }

    public List<Physical> getDisplayPhysicals() {
        // Returns the live list, not a copy; callers that change it change the manager's state.
        if (isFiltered()) {
            return this.filteredPhysicals;
        }

        return this.physicals;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<NEGroup> getNeGroupItems() {
        return this.neGroupItems;
    }

    public void loadFromJson(
            JSONArray items
    ) {
        // Clears every source and derived collection before loading; calling loadFromJsonArray
        // directly instead appends to the lists already held.
        displayItems.clear();
        physicals.clear();
        physicalsByRefId.clear();
        searchResults.clear();
        shownPhysicals.clear();
        filteredPhysicals.clear();
        loadFromJsonArray(items, null);
    }

    public List<NEGroup> getNeGroupsFromNe() {
        // Maps NE rows to NEGroup in display order; empty in mode 0, where displayItems holds no
        // NE rows.
        List<NEGroup> result = new ArrayList<>();

        for (SearchableRow searchable : displayItems) {
            if (searchable instanceof NEPhysical) {
                result.add(NeGroupMapperKt.neGroup((NEPhysical) searchable));
            }
        }

        return result;
    }

    public void setFeatureFlags(boolean enablePONumber, boolean enableNE, boolean enableLocation) {
        // Affects only items built after this call; items already in the lists keep the flags set
        // when they were loaded.
        this.enablePONumber = enablePONumber;
        this.enableNE = enableNE;
        this.enableLocation = enableLocation;
    }

    public List<DralaRioGroup> getDralaRioGroups() {
        return this.dralaRioGroups;
    }

    public void setConfig(JSONObject value) {
        // The JSON is turned into the filter-item model by PhysicalAssetUtils.parseJsonToModel;
        // the previous config is replaced even if parsing yields null.
        this.config = PhysicalAssetUtils.parseJsonToModel(value);
    }

    public List<CellsConfig> getCellsConfigs() {
        return this.cellsConfigs;
    }

    public void setFiltered(boolean value) {
        this.filtered = value;
    }

    public int getPage() {
        return this.page;
    }

    public void applyFilter(Map<FilterKeyword.FieldName, Set<FilterKeyword>> criteria, boolean doNotify, boolean isSelectedFilterActive) {
        // Starts from an empty filter result each time, so criteria never stack across calls. The
        // searching flag is cleared because a filter and a search do not apply together.
        filteredPhysicals.clear();
        shownPhysicals.clear();
        setFiltered(true);
        setSearching(false);

        // The combined path requires each item to match every criterion at once; the stepwise path
        // runs the per-field filters one after another, each narrowing the last result.
        if (isSelectedFilterActive) {
            applyCombinedFilter(criteria);
        } else {
            applyFilters(criteria);
        }

        // With doNotify false, displayItems keeps the old rows until the caller refreshes.
        if (doNotify) {
            notifyChanged();
        }
    }

    public List<Physical> getPhysicals() {
        // Live master list, including items hidden by a filter or search.
        return this.physicals;
    }

    /**
     * The items that may still be edited on this screen.
     */
    public List<Physical> getEditableItemList() {
        // Builds a new list on each call from the master list in load order, ignoring any filter
        // or search in force.
        List<Physical> editable = new ArrayList<>();
        for (Physical p : physicals) {
            if (p.isEditable()) {
                editable.add(p);
            }
        }
        return editable;
    }

    public void setMode(int mode) {
        // A mode change rebuilds displayItems immediately; setting the same mode again still runs
        // a full refresh.
        this.mode = mode;
        notifyChanged();
    }

    public PhysicalFilterItem getConfig() {
        return this.config;
    }

    /**
     * Updates a physical's picture (near or far) locally.
     *
     * @param physical    The physical to update.
     * @param picturePath The path to the picture file.
     */
    public void updatePicture(Physical physical, String picturePath) {
        // The completeness passed to updateCompleteFlag is read from the argument before and after
        // the write, while the picture goes to the list entry with the same survey id; a change
        // shows there only when the caller passes that list entry itself.
        final boolean isComplete = physical.isCompleted(
                activity.getSiteTypeCode(), activity.getStatusCode()
        );

        // requireNonNull throws NullPointerException when no list entry has this survey id, before
        // anything is written.
        final Physical target = PhysicalAssetUtils.findBySurveyId(physicals, physical.getSurveyId());
        Objects.requireNonNull(target);

        physicals.size();

        // Example: after setExpectNearPicture(true), the first call stores the near picture, and a
        // second call with another path stores the far picture.
        if (expectNearPicture) {
            target.setSurveyPicture(picturePath);
            expectNearPicture = false;
        } else {
            target.setSurveyPictureFar(picturePath);
        }

        // Both callbacks are empty, so the outcome of the completion update has no effect here.
        activity.updateCompleteFlag(physical, isComplete, physical.isCompleted(
                activity.getSiteTypeCode(), activity.getStatusCode()
        ), new VellaRio.CompletionCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure2() {
            }
        });

        // Notify the activity about the update by passing the updated Physical object
        activity.onPhysicalAction((byte) 108, target);
        activity.refreshAllCounts();
    }

    public int getMode() {
        return this.mode;
    }

    public void setPageSize(int value) {
        this.pageSize = value;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setExpectNearPicture(boolean value) {
        this.expectNearPicture = value;
    }

    public Physical getPhysicalByRef(String referenceId) {
        // Returns the map's object, which may be a different instance from the list entry with the
        // same reference id.
        return this.physicalsByRefId.get(referenceId);
    }

    public void setSearchOnly(boolean value) {
        this.searchOnly = value;
    }

    public Map<String, Physical> getPhysicalMap() {
        return this.physicalsByRefId;
    }

    public void setLoading(boolean value) {
        this.loading = value;
    }

    public NEPhysical findNePhysicalForGroup(NEGroup mGroup) {
        // Matches the group's id against each NE row's NE id; null when the list has no NE rows,
        // as in mode 0.
        for (SearchableRow searchable : displayItems) {
            if (searchable instanceof NEPhysical) {
                NEPhysical ne = (NEPhysical) searchable;
                if (ne.getNeId().equals(mGroup.getId())) {
                    return ne;
                }
            }
        }

        return null;
    }

    public void loadNeGroups(JSONArray arr) {
        // Replaces the previous groups. Gson gets the RealmList-of-String adapter so string-list
        // fields in the JSON deserialize; a malformed array throws Gson's unchecked parse
        // exception out of this method.
        neGroupItems.clear();

        Gson gson = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
        Type listType = new TypeToken<List<NEGroup>>() {
        }.getType();

        final List<NEGroup> neGroups = gson.fromJson(arr.toString(), listType);

        neGroupItems.addAll(neGroups);
    }

    public NEPhysical findNePhysicalFor(Physical p) {
        // Same scan as findNePhysicalForGroup, keyed by the item's NE id.
        for (SearchableRow searchable : displayItems) {
            if (searchable instanceof NEPhysical) {
                NEPhysical ne = (NEPhysical) searchable;
                if (ne.getNeId().equals(p.getNeId())) {
                    return ne;
                }
            }
        }

        return null;
    }

    public void setFirstPage(int int_1) {
        this.firstPage = int_1;
    }

    public RequestHandle getRequestHandle(String key) {
        return this.requestHandles.get(key);
    }

    public void setNeGroups(List<NEGroup> neGroups) {
        this.neGroups = neGroups;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public void setLimit(int int_1) {
        this.limit = int_1;
    }

    public List<NEGroup> getNeGroups() {
        return neGroups;
    }

    public void setSearching(boolean value) {
        this.searching = value;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setDisplayStart(int value) {
        this.displayStart = value;
    }

    public String getSearchText() {
        return this.searchText;
    }

    public void setStatusIndex(int value) {
        this.statusIndex = value;
    }

    public int getDisplayStart() {
        return this.displayStart;
    }

    public void setSelectedCount(int int_1) {
        this.selectedCount = int_1;
    }

    public int getTotalCount() {
        // Returns the value stored by setSelectedCount.
        return this.selectedCount;
    }

    public void setOffset(int int_1) {
        this.offset = int_1;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setDralaRioGroups(List<DralaRioGroup> dralaRioGroups) {
        this.dralaRioGroups = dralaRioGroups;
    }

    public void setRowCount(int int_1) {
        this.rowCount = int_1;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public void setSelectedIndex(int value) {
        this.selectedIndex = value;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * A null group counts as changed. Otherwise the group's own object and each child are compared
     * with the map's instance for the same reference id, using the current status code, and the
     * first difference returns true.
     */
    @SuppressLint("WrongConstant")
    public boolean isNeChanged(NEPhysical ne) {
        if (ne == null) {
            return true;
        }

        if (!ne.getPhysical().isEqual(activity.getStatusCode(), physicalsByRefId.get(ne.getReferenceId()))) {
            return true;
        }

        for (Physical p : ne.getChild()) {
            if (!p.isEqual(
                    activity.getStatusCode(),
                    physicalsByRefId.get(p.getReferenceId())
            )) {
                return true;
            }
        }

        return false;
    }

    public void replacePhysical(Physical oldPhysical, Physical newPhysical) {
        int indexToReplace = -1;

        // Matching rule: an entry with a positive survey id matches on survey id, and an entry
        // with zero or a negative one (a local item) matches on reference id. Example: entry sid
        // 42 matches an old item with sid 42 whatever its reference id; entry sid -3 matches only
        // a same reference id.
        for (int i = 0; i < physicals.size(); i++) {
            Physical currentPhysical = physicals.get(i);
            int sourceSid = currentPhysical.getSurveyId();

            if (sourceSid > 0 && sourceSid == oldPhysical.getSurveyId() ||
                    sourceSid <= 0 && currentPhysical.getReferenceId().equals(oldPhysical.getReferenceId())) {
                indexToReplace = i;
                break;
            }
        }

        if (indexToReplace > -1) {
            // The new object is stored under the old reference id, so if the new item's reference
            // id differs, the map key stays the old one.
            physicalsByRefId.put(oldPhysical.getReferenceId(), newPhysical);
            syncDynamicProps(newPhysical);
            // Props are synced before cloning, so the list slot gets a copy taken after evaluation
            // while the map keeps the instance; action code 109 reports the instance.
            Physical clonedPhysical = newPhysical.clone();
            physicals.set(indexToReplace, clonedPhysical);
            activity.onPhysicalAction((byte) 109, newPhysical);
        }

        // Refreshes even when no entry matched and nothing was replaced.
        refresh();
    }

    /**
     * Compares an edited copy with the map's instance for the same reference id, using the current
     * status code.
     */
    @SuppressLint("WrongConstant")
    public boolean isUnchanged(Physical p) {
        return p.isEqual(
                activity.getStatusCode(), physicalsByRefId.get(p.getReferenceId()));
    }

    public void updatePhysicalFromJson(Physical previous, JSONArray items) {
        // Same as the photo-aware variant with isDelete false, which goes on to
        // PhotoModel.setAdditionalPhotoToPhysical.
        updatePhysicalFromJsonWithPhotos(previous, items, false);
    }

    public boolean isFiltered() {
        return this.filtered;
    }

    public void updatePhysicalFromJsonWithPhotos(Physical previous, JSONArray items, boolean isDelete) {
        int indexToReplace = -1;

        // Same matching rule as replacePhysical: survey id for positive ids, reference id
        // otherwise. Only the first match is used.
        for (int k = 0; k < physicals.size(); k++) {
            Physical currentPhysical = physicals.get(k);
            int sourceSid = currentPhysical.getSurveyId();

            if (sourceSid > 0 && sourceSid == previous.getSurveyId() ||
                    sourceSid <= 0 && currentPhysical.getReferenceId().equals(previous.getReferenceId())) {
                indexToReplace = k;
                break;
            }
        }

        if (indexToReplace != -1) {
            // Each JSON item is written into the same list slot, so with several items the last
            // one parsed stays in the list, while each is put in the map under its own reference
            // id.
            if (items != null) {
                for (int j = 0; j < items.length(); j++) {
                    try {
                        // The previous item's survey id is passed as the selected index.
                        activity.setSelectedIndex(previous.getSurveyId());
                        JSONObject item = items.getJSONObject(j);
                        String referenceId = readReferenceId(item);

                        Physical updatedPhysical = new Physical(referenceId);
                        String barcode;

                        // Prefers the barcode-reference key when it holds a value; otherwise the
                        // plain barcode key must be present, or this item is skipped through the
                        // JSONException handler.
                        if (!item.isNull(Physical.SURVEY_BARCODEREFF)) {
                            barcode = item.getString(Physical.SURVEY_BARCODEREFF);
                        } else {
                            barcode = item.getString(Physical.SURVEY_BARCODE);
                        }

                        // Part fields, the survey id and the validity and scanned strings are read
                        // without null checks, so an item missing any of them is logged and
                        // skipped; the other items still load.
                        updatedPhysical.setPartId(item.getInt(Physical.PART_ID));
                        updatedPhysical.setCode(item.getString(Physical.PART_CODE));
                        updatedPhysical.setName(item.getString(Physical.PART_NAME));
                        updatedPhysical.setDetail(!item.isNull(Physical.PART_DETAIL) ? item.getString(Physical.PART_DETAIL) : null);
                        updatedPhysical.setPartName1(item.getString(Physical.PART_NAME1));
                        updatedPhysical.setPartName2(item.getString(Physical.PART_NAME2));
                        updatedPhysical.setPartName3(item.getString(Physical.PART_NAME3));
                        updatedPhysical.setPartName4(item.getString(Physical.PART_NAME4));
                        updatedPhysical.setPartShortName(item.getString(Physical.PART_SHORTNAME));
                        updatedPhysical.setPartGroup(item.getString(Physical.PART_GROUP));
                        updatedPhysical.setBrandName(item.getString(Physical.PART_BRAND));
                        updatedPhysical.setSurveyId(item.getInt(Physical.SURVEY_ID));
                        updatedPhysical.setSurveyNote(!item.isNull(Physical.SURVEY_NOTE) ? item.getString(Physical.SURVEY_NOTE) : null);
                        updatedPhysical.setSurveySN(!item.isNull(Physical.SURVEY_SN) ? item.getString(Physical.SURVEY_SN) : null);
                        updatedPhysical.setSurveyPicture(!item.isNull(Physical.SURVEY_PICTURE) ? item.getString(Physical.SURVEY_PICTURE) : null);
                        updatedPhysical.setSurveyBarcode(barcode);
                        updatedPhysical.setValid(item.getString(Physical.SURVEY_ISVALID));
                        updatedPhysical.setScanned(item.getString(Physical.SURVEY_SCANNED));
                        updatedPhysical.setAssetRejectionNote(!item.isNull(Physical.ASSET_NOTE_REJECTION) ? item.getString(Physical.ASSET_NOTE_REJECTION) : null);

                        updatedPhysical.setAssetId(!item.isNull(Physical.ASSET_ID) ? item.getString(Physical.ASSET_ID) : null);
                        updatedPhysical.setNeStatus(!item.isNull(Physical.ASSET_NE_STATUS) ? item.getString(Physical.ASSET_NE_STATUS) : null);
                        updatedPhysical.setAssetCategoryCode1(!item.isNull(Physical.ASSET_CATEGORY_CODE_1) ? item.getString(Physical.ASSET_CATEGORY_CODE_1) : null);
                        updatedPhysical.setAssetCategoryCode2(!item.isNull(Physical.ASSET_CATEGORY_CODE_2) ? item.getString(Physical.ASSET_CATEGORY_CODE_2) : null);
                        updatedPhysical.setAssetCategoryCode3(!item.isNull(Physical.ASSET_CATEGORY_CODE_3) ? item.getString(Physical.ASSET_CATEGORY_CODE_3) : null);
                        updatedPhysical.setAssetCategoryCode4(!item.isNull(Physical.ASSET_CATEGORY_CODE_4) ? item.getString(Physical.ASSET_CATEGORY_CODE_4) : null);
                        updatedPhysical.setAssetCategoryCode5(!item.isNull(Physical.ASSET_CATEGORY_CODE_5) ? item.getString(Physical.ASSET_CATEGORY_CODE_5) : null);
                        updatedPhysical.setAssetCategory5Numbering(!item.isNull(Physical.ASSET_CATEGORY_5_NUMBERING) ? item.getString(Physical.ASSET_CATEGORY_5_NUMBERING) : null);

                        updatedPhysical.setAssetPhysicalgroupCode(!item.isNull(Physical.ASSET_PHYSICALGROUP_CODE) ? item.getString(Physical.ASSET_PHYSICALGROUP_CODE) : null);
                        // When absent or null, the asset condition defaults to "Available" and the
                        // tab group code to "0".
                        updatedPhysical.setAssetCondition(!item.isNull(Physical.ASSET_CONDITION) ? item.getString(Physical.ASSET_CONDITION) : "Available");
                        updatedPhysical.setGroupId(!item.isNull(Physical.PHYSICAL_GROUP_ID) ? item.getString(Physical.PHYSICAL_GROUP_ID) : null);
                        updatedPhysical.setNewAsset(!item.isNull(Physical.ASSET_NEW) ? item.getString(Physical.ASSET_NEW) : null);
                        updatedPhysical.setAssetUpdated(!item.isNull(Physical.ASSET_UPDATED) ? item.getString(Physical.ASSET_UPDATED) : null);
                        updatedPhysical.setDralaRioGroupCode(!item.isNull(Physical.ASSET_TAB_GROUP) ? item.getString(Physical.ASSET_TAB_GROUP) : "0");
                        updatedPhysical.setTakePhotoIsRequired(!item.isNull(Physical.TAKE_PHOTO_IS_REQUIRED) && item.getBoolean(Physical.TAKE_PHOTO_IS_REQUIRED));

                        // An absent or null editable key means editable. Otherwise only the
                        // integer 1 makes the item editable, so 0 or 2 both give false.
                        if (!item.isNull(Physical.IS_EDITABLE)) {
                            updatedPhysical.setEditable(item.has(Physical.IS_EDITABLE) && item.getInt(Physical.IS_EDITABLE) == 1);
                        } else {
                            updatedPhysical.setEditable(true);
                        }

                        // The photo config is parsed as a whole; its "photos" array must exist,
                        // and only a non-empty one replaces the config photos, so an empty array
                        // leaves them unset.
                        if (!item.isNull("addition_photos")) {
                            JSONObject additionObject = item.getJSONObject("addition_photos");
                            // A fresh Gson with the RealmList-of-String adapter is built per block
                            // so that string-list fields inside the config deserialize.
                            Gson gsontp = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
                            final AssetAdditionalPhotoConfig config = gsontp.fromJson(additionObject.toString(), AssetAdditionalPhotoConfig.class);
                            updatedPhysical.setAdditionalPhotoConfig(config);

                            final JSONArray photosJson = additionObject.getJSONArray("photos");

                            if (photosJson.length() != 0) {
                                Type type = new TypeToken<RealmList<AssetConfigPhoto>>() {
                                }.getType();

                                final RealmList<AssetConfigPhoto> photos = gsontp.fromJson(photosJson.toString(), type);
                                updatedPhysical.setConfigPhotos(photos);
                            }
                        }

                        // Cell and band configs follow the same rule: absent, null or empty arrays
                        // leave the item's configs unset.
                        if (!item.isNull("cells_config")) {
                            Gson gsonCells = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
                            final JSONArray cellsJson = item.getJSONArray("cells_config");

                            if (cellsJson.length() != 0) {
                                Type type = new TypeToken<RealmList<CellsConfig>>() {
                                }.getType();

                                final RealmList<CellsConfig> cells = gsonCells.fromJson(cellsJson.toString(), type);
                                updatedPhysical.setCellConfigs(cells);
                            }
                        }

                        if (!item.isNull("band_config")) {
                            Gson gsonBands = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
                            final JSONArray bandsJson = item.getJSONArray("band_config");

                            if (bandsJson.length() != 0) {
                                Type type = new TypeToken<RealmList<BandConfig>>() {
                                }.getType();

                                final RealmList<BandConfig> bands = gsonBands.fromJson(bandsJson.toString(), type);
                                updatedPhysical.setBandConfigs(bands);
                            }
                        }

                        updatedPhysical.setSurveyPictureFar(!item.isNull(Physical.SURVEY_PICTUREFAR) ? item.getString(Physical.SURVEY_PICTUREFAR) : null);
                        updatedPhysical.setOldSurveyPicture(!item.isNull(Physical.ASSETS_PICTURE) ? item.getString(Physical.ASSETS_PICTURE) : null);

                        // Additional photos are merged by PhotoModel using the previous item's
                        // photos and the isDelete flag, which is how a delete from the caller
                        // reaches the photo list.
                        PhotoModel.setAdditionalPhotoToPhysical(updatedPhysical, previous.getAdditionalPhotos(), item, isDelete);

                        updatedPhysical.setOldSurveyPictureFar(!item.isNull(Physical.ASSETS_PICTURE_FAR) ? item.getString(Physical.ASSETS_PICTURE_FAR) : null);
                        updatedPhysical.setTakePhotoIsRequired(!item.isNull(Physical.TAKE_PHOTO_IS_REQUIRED) && item.getBoolean(Physical.TAKE_PHOTO_IS_REQUIRED));

                        // Owner resolution: the owned-by-operator value "1" gives the default
                        // company; else an owner name gives a Company carrying only that name;
                        // else no owner.
                        if (!item.isNull(Physical.SURVEY_OWNEDBYOPERATOR) && item.getString(Physical.SURVEY_OWNEDBYOPERATOR).equals("1")) {
                            updatedPhysical.setCompanyOwner(Company.getDefaultCompany());
                        } else if (!item.isNull(Physical.SURVEY_OWNER)) {
                            Company companyOwner = new Company();
                            companyOwner.setName(item.getString(Physical.SURVEY_OWNER));
                            updatedPhysical.setCompanyOwner(companyOwner);
                        } else {
                            updatedPhysical.setCompanyOwner(null);
                        }

                        // PO number and NE fields are read only while their flags are on;
                        // otherwise the new item keeps its defaults.
                        updatedPhysical.setEnablePONumber(enablePONumber);
                        if (enablePONumber) {
                            updatedPhysical.setPoNumber(!item.isNull(Physical.ASSET_SURVEY_PO_NUMBER) ? item.getString(Physical.ASSET_SURVEY_PO_NUMBER) : null);
                        }

                        updatedPhysical.setEnableNE(enableNE);
                        if (enableNE) {
                            updatedPhysical.setNeId(!item.isNull(Physical.ASSET_SURVEY_NE_ID) ? item.getString(Physical.ASSET_SURVEY_NE_ID) : null);
                            updatedPhysical.setNeName(!item.isNull(Physical.ASSET_SURVEY_NE_NAME) ? item.getString(Physical.ASSET_SURVEY_NE_NAME) : null);
                        }

                        updatedPhysical.setEnableLocation(enableLocation);
                        // Each of the five levels (Building, Floor, Room, Corridor, Rack) combines
                        // the survey value, the asset value and the short name; any missing key
                        // becomes null for that part. With location off, no locations are set.
                        if (enableLocation) {
                            String loc1 = !item.isNull(Physical.ASSET_SURVEY_PART_LOC_1) ? item.getString(Physical.ASSET_SURVEY_PART_LOC_1) : null;
                            String loc1_r = !item.isNull(Physical.ASSET_PART_LOC_1) ? item.getString(Physical.ASSET_PART_LOC_1) : null;
                            String loc1_sn = !item.isNull(Physical.ASSET_PART_LOC_SHORTNAME_1) ? item.getString(Physical.ASSET_PART_LOC_SHORTNAME_1) : null;

                            String loc2 = !item.isNull(Physical.ASSET_SURVEY_PART_LOC_2) ? item.getString(Physical.ASSET_SURVEY_PART_LOC_2) : null;
                            String loc2_r = !item.isNull(Physical.ASSET_PART_LOC_2) ? item.getString(Physical.ASSET_PART_LOC_2) : null;
                            String loc2_sn = !item.isNull(Physical.ASSET_PART_LOC_SHORTNAME_2) ? item.getString(Physical.ASSET_PART_LOC_SHORTNAME_2) : null;

                            String loc3 = !item.isNull(Physical.ASSET_SURVEY_PART_LOC_3) ? item.getString(Physical.ASSET_SURVEY_PART_LOC_3) : null;
                            String loc3_r = !item.isNull(Physical.ASSET_PART_LOC_3) ? item.getString(Physical.ASSET_PART_LOC_3) : null;
                            String loc3_sn = !item.isNull(Physical.ASSET_PART_LOC_SHORTNAME_3) ? item.getString(Physical.ASSET_PART_LOC_SHORTNAME_3) : null;

                            String loc4 = !item.isNull(Physical.ASSET_SURVEY_PART_LOC_4) ? item.getString(Physical.ASSET_SURVEY_PART_LOC_4) : null;
                            String loc4_r = !item.isNull(Physical.ASSET_PART_LOC_4) ? item.getString(Physical.ASSET_PART_LOC_4) : null;
                            String loc4_sn = !item.isNull(Physical.ASSET_PART_LOC_SHORTNAME_4) ? item.getString(Physical.ASSET_PART_LOC_SHORTNAME_4) : null;

                            String loc5 = !item.isNull(Physical.ASSET_SURVEY_PART_LOC_5) ? item.getString(Physical.ASSET_SURVEY_PART_LOC_5) : null;
                            String loc5_r = !item.isNull(Physical.ASSET_PART_LOC_5) ? item.getString(Physical.ASSET_PART_LOC_5) : null;
                            String loc5_sn = !item.isNull(Physical.ASSET_PART_LOC_SHORTNAME_5) ? item.getString(Physical.ASSET_PART_LOC_SHORTNAME_5) : null;

                            Physical.Location f1 = new Physical.Location("Building", loc1, loc1_r, loc1_sn);
                            Physical.Location f2 = new Physical.Location("Floor", loc2, loc2_r, loc2_sn);
                            Physical.Location f3 = new Physical.Location("Room", loc3, loc3_r, loc3_sn);
                            Physical.Location f4 = new Physical.Location("Corridor", loc4, loc4_r, loc4_sn);
                            Physical.Location f5 = new Physical.Location("Rack", loc5, loc5_r, loc5_sn);

                            updatedPhysical.setLocation1(f1);
                            updatedPhysical.setLocation2(f2);
                            updatedPhysical.setLocation3(f3);
                            updatedPhysical.setLocation4(f4);
                            updatedPhysical.setLocation5(f5);
                        }

                        // Uses has rather than isNull, so a present properties key must hold an
                        // array, or the item is skipped through the JSONException handler.
                        if (item.has(Physical.PROPERTIES)) {
                            JSONArray arr = item.getJSONArray(Physical.PROPERTIES);
                            RealmList<DynamicProps> realmList = activity.getGson().fromJson(
                                    arr.toString(), new TypeToken<RealmList<DynamicProps>>() {
                                    }.getType()
                            );
                            updatedPhysical.setProperties(realmList);
                        }

                        // A non-empty additional-data array is parsed and then takes the previous
                        // item's visibility settings through PhysicalAssetUtils.copyVisibility, so
                        // those settings survive a refresh from the server.
                        if (!item.isNull("additional_data")) {
                            Gson gsons = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
                            final JSONArray assetAdditionalData = item.getJSONArray("additional_data");

                            if (assetAdditionalData.length() != 0) {
                                Type type = new TypeToken<RealmList<AssetAdditionalData>>() {
                                }.getType();

                                RealmList<AssetAdditionalData> assets = gsons.fromJson(assetAdditionalData.toString(), type);
                                PhysicalAssetUtils.copyVisibility(previous.getAdditionalData(), assets);
                                updatedPhysical.setAdditionalData(assets);
                            }
                        }

                        // True only when the key exists and holds the integer 1.
                        updatedPhysical.setRepresentingObject(
                                item.has(Physical.ASSET_IS_REPRESENTING_OBJECT) &&
                                        item.getInt(Physical.ASSET_IS_REPRESENTING_OBJECT) == 1
                        );

                        updatedPhysical.setPartCategory4Group(!item.isNull(Physical.PART_CAT_4_GROUP) ? item.getString(Physical.PART_CAT_4_GROUP) : null);
                        updatedPhysical.setNeCatalogGroup(!item.isNull(Physical.NE_CATALOG_GROUP) ? item.getString(Physical.NE_CATALOG_GROUP) : null);
                        updatedPhysical.setNeCatalogGroupName(!item.isNull(Physical.NE_CATALOG_GROUP_NAME) ? item.getString(Physical.NE_CATALOG_GROUP_NAME) : null);
                        updatedPhysical.setNeCatalog(!item.isNull(Physical.ASSET_SURVEY_NE_CATALOG) ? item.getString(Physical.ASSET_SURVEY_NE_CATALOG) : null);
                        updatedPhysical.setPhysicalGroupName(!item.isNull(Physical.ASSET_PHYSICALGROUP_NAME) ? item.getString(Physical.ASSET_PHYSICALGROUP_NAME) : null);
                        updatedPhysical.setNeLevel(!item.isNull(Physical.IS_NE_LEVEL) && item.getBoolean(Physical.IS_NE_LEVEL));
                        // The flag is not in the server JSON, so it is carried over from the
                        // previous item.
                        updatedPhysical.setFlag(previous.getFlag());

                        // -1 marks a missing status id. The status object is built only when id,
                        // code and name are all present; for example, id 3 and a code without a
                        // name gives no status.
                        int status_id = !item.isNull(Physical.ASSET_STATUS_ID) ? item.getInt(Physical.ASSET_STATUS_ID) : -1;
                        String status_code = !item.isNull(Physical.ASSET_STATUS_CODE) ? item.getString(Physical.ASSET_STATUS_CODE) : null;
                        String status_name = !item.isNull(Physical.ASSET_STATUS_NAME) ? item.getString(Physical.ASSET_STATUS_NAME) : null;

                        if (status_id != -1 && status_code != null && status_name != null) {
                            updatedPhysical.setExistenceStatus(new AssetExistenceStatus(status_id, status_code, status_name));
                        } else {
                            updatedPhysical.setExistenceStatus(null);
                        }

                        // Position, ownership and the second physical group are parsed with the
                        // activity's Gson when present; when absent they are left unset rather
                        // than cleared.
                        if (!item.isNull(Physical.ASSET_POSITION)) {
                            AssetPosition position = activity.getGson().fromJson(item.getJSONObject(Physical.ASSET_POSITION).toString(), AssetPosition.class);
                            updatedPhysical.setInstallationPosition(position);
                        }

                        if (!item.isNull(Physical.ASSET_OWNERSHIP)) {
                            AssetOwnership ownership = activity.getGson().fromJson(item.getJSONObject(Physical.ASSET_OWNERSHIP).toString(), AssetOwnership.class);
                            updatedPhysical.setOwnershipStatus(ownership);
                        }

                        if (!item.isNull(Physical.ASSET_PHYSICAL_GROUP_2)) {
                            PhysicalGroup physicalGroup = activity.getGson().fromJson(item.getJSONObject(Physical.ASSET_PHYSICAL_GROUP_2).toString(), PhysicalGroup.class);
                            updatedPhysical.setPhysicalGroup2(physicalGroup);
                        }

                        // Here hidden fields arrive as a real JSON array, whereas stored rows keep
                        // them as text that is parsed in loadPhysicalItems.
                        if (item.has(Physical.HIDDEN_FIELDS)) {
                            JSONArray arr = item.getJSONArray(Physical.HIDDEN_FIELDS);
                            List<String> fields = new ArrayList<>();
                            for (int i = 0; i < arr.length(); i++) {
                                fields.add(arr.getString(i));
                            }
                            updatedPhysical.setHiddenFields(fields);
                        }

                        // Material fields are read only when the activity's isEditable2 is true;
                        // otherwise they stay at the new item's defaults.
                        if (activity.isEditable2()) {
                            updatedPhysical.setTangible(
                                    !item.isNull(Physical.IS_TANGIBLE) && item.getBoolean(Physical.IS_TANGIBLE)
                            );

                            updatedPhysical.setMaterialNote(
                                    !item.isNull(Physical.MATERIAL_NOTE) ? item.getString(Physical.MATERIAL_NOTE) : null
                            );

                            updatedPhysical.setMaterialQuantity(
                                    !item.isNull(Physical.MATERIAL_QUANTITY) ? item.getInt(Physical.MATERIAL_QUANTITY) : 0
                            );

                            updatedPhysical.setMaterialGroup(
                                    !item.isNull(Physical.MATERIAL_GROUP) ? item.getString(Physical.MATERIAL_GROUP) : null
                            );

                            updatedPhysical.setMaterialMinimumChild(
                                    !item.isNull(Physical.MATERIAL_MINIMUM_CHILD) ? item.getInt(Physical.MATERIAL_MINIMUM_CHILD) : 0
                            );

                            updatedPhysical.setMaterialJobType(
                                    !item.isNull(Physical.MATERIAL_JOB_TYPE) ? item.getString(Physical.MATERIAL_JOB_TYPE) : null
                            );

                            updatedPhysical.setMaterialId(
                                    !item.isNull(Physical.MATERIAL_ID) ? item.getInt(Physical.MATERIAL_ID) : 0
                            );

                            updatedPhysical.setMaterialIsExcluded(
                                    !item.isNull(Physical.MATERIAL_IS_EXCLUDED) && item.getBoolean(Physical.MATERIAL_IS_EXCLUDED)
                            );

                            updatedPhysical.setMaterialRelatedTicketIsClear(
                                    !item.isNull(Physical.MATERIAL_IS_CLEAR) && item.getBoolean(Physical.MATERIAL_IS_CLEAR)
                            );

                            // The valid flag is overwritten from the material clear flag,
                            // replacing the validity string read earlier; clear true gives "1",
                            // false or missing gives "0".
                            updatedPhysical.setValid(
                                    (!item.isNull(Physical.MATERIAL_IS_CLEAR) && item.getBoolean(Physical.MATERIAL_IS_CLEAR)) ? "1" : "0"
                            );

                            updatedPhysical.setMaterialCreateRelatedTicketAllowed(
                                    !item.isNull(Physical.MATERIAL_CREATE_RELATED_TICKET_ALLOWED) && item.getBoolean(Physical.MATERIAL_CREATE_RELATED_TICKET_ALLOWED)
                            );

                            // getString returns the value as JSON text, which Gson then parses
                            // into a list of related tickets.
                            if (item.has(Physical.MATERIAL_RELATED_TICKET)) {
                                ArrayList<RelatedTicket> related = activity.getGson().fromJson(item.getString(Physical.MATERIAL_RELATED_TICKET), new TypeToken<ArrayList<RelatedTicket>>() {
                                }.getType());
                                updatedPhysical.setMaterialRelatedTicket(related);
                            }
                        }

                        // The map keeps the instance and the list slot gets a clone taken after
                        // evaluation, so the two hold different objects for the same item.
                        physicalsByRefId.put(updatedPhysical.getReferenceId(), updatedPhysical);

                        // sync dynamic props before adding to the list
                        syncDynamicProps(updatedPhysical);

                        Physical updatedClone = updatedPhysical.clone();
                        physicals.set(indexToReplace, updatedClone);

                        // Action code 109 reports the instance kept in the map.
                        activity.onPhysicalAction((byte) 109, updatedPhysical);

                    } catch (JSONException e) {
                        // A failing item is logged and skipped; items before it have already
                        // replaced the slot.
                        e.printStackTrace();
                    }
                }
            }
        }

        // Refreshes even when no slot matched or items is null.
        refresh();
    }

    public boolean hasQualifyingItems(String text, String sId) {
        // Scans the current display rows, so results depend on the mode and on the last refresh.
        ArrayList<SearchableRow> filteredMaterial = new ArrayList();
        boolean scanResult = false;

        for (int idx = 0; idx < displayItems.size(); idx++) {
            SearchableRow r = displayItems.get(idx);

            if (r.isQualifySearch(text)) {
                // Even though this is a check, in multi-select mode an exact barcode match fires
                // action code 111 on that row as a side effect.
                if (activity.isMultiSelect() && r instanceof Physical
                        && ((Physical) r).getSurveyBarcode().equals(text)) {
                    activity.onTrigger((byte) 111, r);
                }

                filteredMaterial.add(r);
            }
        }

        // True as soon as at least one row qualifies.
        if (filteredMaterial.size() > 0) {
            scanResult = true;
        }

        return scanResult;
    }

    public boolean isSearchOnly() {
        return searchOnly;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean matchesSearchText(Physical item) {
        // Matches only while searching with non-empty search text: a case-insensitive substring of
        // the barcode or, when present, of the serial number. Example: text "ab1" matches barcode
        // "XAB12".
        if (isSearching() && this.searchText != null && !this.searchText.equals("")
                && (item.getSurveyBarcode().toLowerCase().contains(this.searchText.toLowerCase())
                || item.getSurveySN() != null && item.getSurveySN().toLowerCase().contains(this.searchText.toLowerCase()))) {
            return true;
        }

        return false;
    }

    public void loadFromJsonArray(
            JSONArray items, Physical reference
    ) {
        // A null array skips straight to the refresh. Otherwise the filter is reset before
        // loading, so shownPhysicals is rebuilt from the map as it stood before these items and
        // the filtered flag is cleared.
        if (items != null) {
            resetFilter();
            // One slot per JSON item. Slots for items that fail to parse stay null, and the array
            // is then handed to loadPhysicalItems.
            Integer[] sids = new Integer[items.length()];

            // Trigger 115 is fired once before the items are processed.
            activity.onTrigger((byte) 115);

            for (int j = 0; j < items.length(); j++) {
                try {
                    JSONObject item = items.getJSONObject(j);
                    String referenceId = readReferenceId(item);
                    // Chooses the barcode-reference key when it holds a value, otherwise the plain
                    // barcode key, which must then exist.
                    String barcode = item.getString(!item.isNull(Physical.SURVEY_BARCODEREFF) ? Physical.SURVEY_BARCODEREFF : Physical.SURVEY_BARCODE);
                    Physical p = new Physical(referenceId);
                    p.setPartId(item.getInt(Physical.PART_ID));
                    p.setCode(item.getString(Physical.PART_CODE));
                    p.setName(item.getString(Physical.PART_NAME));
                    p.setDetail(!item.isNull(Physical.PART_DETAIL) ? item.getString(Physical.PART_DETAIL) : null);
                    p.setPartName1(item.getString(Physical.PART_NAME1));
                    p.setPartName2(item.getString(Physical.PART_NAME2));
                    p.setPartName3(item.getString(Physical.PART_NAME3));
                    p.setPartName4(item.getString(Physical.PART_NAME4));
                    p.setPartShortName(item.getString(Physical.PART_SHORTNAME));
                    p.setPartGroup(item.getString(Physical.PART_GROUP));
                    p.setBrandName(item.getString(Physical.PART_BRAND));
                    p.setSurveyId(item.getInt(Physical.SURVEY_ID));
                    p.setSurveyNote(!item.isNull(Physical.SURVEY_NOTE) ? item.getString(Physical.SURVEY_NOTE) : null);
                    p.setSurveySN(!item.isNull(Physical.SURVEY_SN) ? item.getString(Physical.SURVEY_SN) : null);
                    p.setSurveyPicture(!item.isNull(Physical.SURVEY_PICTURE) ? item.getString(Physical.SURVEY_PICTURE) : null);
                    p.setSurveyBarcode(barcode);
                    // Unlike the update path, a missing validity value defaults to "0" here
                    // instead of skipping the item.
                    p.setValid(!item.isNull(Physical.SURVEY_ISVALID) ? item.getString(Physical.SURVEY_ISVALID) : "0");

                    // The scanned state is set by PhysicalAssetUtils from the JSON and the current
                    // status code rather than read as a plain string.
                    PhysicalAssetUtils.applyScannedStatus(p, item, activity.getStatusCode());

                    p.setAssetId(!item.isNull(Physical.ASSET_ID) ? item.getString(Physical.ASSET_ID) : null);
                    p.setNeStatus(!item.isNull(Physical.ASSET_NE_STATUS) ? item.getString(Physical.ASSET_NE_STATUS) : null);

                    p.setAssetCategoryCode1(!item.isNull(Physical.ASSET_CATEGORY_CODE_1) ? item.getString(Physical.ASSET_CATEGORY_CODE_1) : null);
                    p.setAssetCategoryCode2(!item.isNull(Physical.ASSET_CATEGORY_CODE_2) ? item.getString(Physical.ASSET_CATEGORY_CODE_2) : null);
                    p.setAssetCategoryCode3(!item.isNull(Physical.ASSET_CATEGORY_CODE_3) ? item.getString(Physical.ASSET_CATEGORY_CODE_3) : null);
                    p.setAssetCategoryCode4(!item.isNull(Physical.ASSET_CATEGORY_CODE_4) ? item.getString(Physical.ASSET_CATEGORY_CODE_4) : null);
                    p.setAssetCategoryCode5(!item.isNull(Physical.ASSET_CATEGORY_CODE_5) ? item.getString(Physical.ASSET_CATEGORY_CODE_5) : null);
                    p.setAssetCategory5Numbering(!item.isNull(Physical.ASSET_CATEGORY_5_NUMBERING) ? item.getString(Physical.ASSET_CATEGORY_5_NUMBERING) : null);
                    p.setAssetPhysicalgroupCode(!item.isNull(Physical.ASSET_PHYSICALGROUP_CODE) ? item.getString(Physical.ASSET_PHYSICALGROUP_CODE) : null);
                    p.setGroupId(!item.isNull(Physical.PHYSICAL_GROUP_ID) ? item.getString(Physical.PHYSICAL_GROUP_ID) : null);
                    p.setSurveyPictureFar(!item.isNull(Physical.SURVEY_PICTUREFAR) ? item.getString(Physical.SURVEY_PICTUREFAR) : null);
                    p.setOldSurveyPicture(!item.isNull(Physical.ASSETS_PICTURE) ? item.getString(Physical.ASSETS_PICTURE) : null);

                    // A first load has no previous photos and no delete request, so null and false
                    // are passed.
                    PhotoModel.setAdditionalPhotoToPhysical(p, null, item, false);

                    p.setOldSurveyPictureFar(!item.isNull(Physical.ASSETS_PICTURE_FAR) ? item.getString(Physical.ASSETS_PICTURE_FAR) : null);
                    p.setAssetCondition(!item.isNull(Physical.ASSET_CONDITION) ? item.getString(Physical.ASSET_CONDITION) : "Available");
                    p.setAssetRejectionNote(!item.isNull(Physical.ASSET_NOTE_REJECTION) ? item.getString(Physical.ASSET_NOTE_REJECTION) : null);
                    // New-asset and updated markers default to "0" here, whereas the update path
                    // leaves them null.
                    p.setNewAsset(!item.isNull(Physical.ASSET_NEW) ? item.getString(Physical.ASSET_NEW) : "0");
                    p.setAssetUpdated(!item.isNull(Physical.ASSET_UPDATED) ? item.getString(Physical.ASSET_UPDATED) : "0");
                    p.setDralaRioGroupCode(!item.isNull(Physical.ASSET_TAB_GROUP) ? item.getString(Physical.ASSET_TAB_GROUP) : "0");
                    p.setTakePhotoIsRequired(!item.isNull(Physical.TAKE_PHOTO_IS_REQUIRED) && item.getBoolean(Physical.TAKE_PHOTO_IS_REQUIRED));

                    // The last update time is parsed by PhysicalAssetUtils from the item.
                    p.setLastUpdateTime(PhysicalAssetUtils.parseLastUpdateTime(item));
                    p.setLastUpdateUserName(!item.isNull(Physical.LAST_USER_UPDATE) ? item.getString(Physical.LAST_USER_UPDATE) : null);

                    Logger.info("Json", "Physical " + p.isTakePhotoIsRequired());

                    // Same editable rule as the update path: absent or null means editable,
                    // otherwise only 1 means editable.
                    if (!item.isNull(Physical.IS_EDITABLE)) {
                        p.setEditable(item.has(Physical.IS_EDITABLE) && item.getInt(Physical.IS_EDITABLE) == 1);
                    } else {
                        p.setEditable(true);
                    }

                    // Same photo-config rule as the update path: the config is parsed, and only a
                    // non-empty "photos" array sets the config photos.
                    if (!item.isNull("addition_photos")) {
                        final JSONObject additionObject = item.getJSONObject("addition_photos");

                        Gson gsons = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();

                        final AssetAdditionalPhotoConfig config = gsons.fromJson(additionObject.toString(), AssetAdditionalPhotoConfig.class);
                        p.setAdditionalPhotoConfig(config);

                        final JSONArray photosJson = additionObject.getJSONArray("photos");

                        if (photosJson.length() != 0) {
                            Type type = new TypeToken<RealmList<AssetConfigPhoto>>() {
                            }.getType();

                            final RealmList<AssetConfigPhoto> photos = gsons.fromJson(photosJson.toString(), type);

                            p.setConfigPhotos(photos);
                        }
                    }

                    if (!item.isNull("cells_config")) {
                        Gson gsonx = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
                        JSONArray configArr = item.getJSONArray("cells_config");

                        if (configArr.length() != 0) {
                            Type type = new TypeToken<RealmList<CellsConfig>>() {
                            }.getType();
                            RealmList<CellsConfig> cellsConfigs = gsonx.fromJson(configArr.toString(), type);

                            p.setCellConfigs(cellsConfigs);
                        }
                    }

                    if (!item.isNull("band_config")) {
                        Gson gsonx = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
                        JSONArray bandArr = item.getJSONArray("band_config");

                        if (bandArr.length() != 0) {
                            Type type = new TypeToken<RealmList<BandConfig>>() {
                            }.getType();
                            RealmList<BandConfig> bandConfigs = gsonx.fromJson(bandArr.toString(), type);

                            p.setBandConfigs(bandConfigs);
                        }
                    }

                    // Same owner resolution as the update path: operator flag "1", then owner
                    // name, then none.
                    if (!item.isNull(Physical.SURVEY_OWNEDBYOPERATOR) && item.getString(Physical.SURVEY_OWNEDBYOPERATOR).equals("1")) {
                        p.setCompanyOwner(Company.getDefaultCompany());
                    } else if (!item.isNull(Physical.SURVEY_OWNER)) {
                        Company companyOwner = new Company();
                        companyOwner.setName(item.getString(Physical.SURVEY_OWNER));
                        p.setCompanyOwner(companyOwner);
                    } else {
                        p.setCompanyOwner(null);
                    }

                    p.setEnablePONumber(enablePONumber);
                    if (enablePONumber) {
                        p.setPoNumber(!item.isNull(Physical.ASSET_SURVEY_PO_NUMBER) ? item.getString(Physical.ASSET_SURVEY_PO_NUMBER) : null);
                    }

                    p.setEnableNE(enableNE);
                    if (enableNE) {
                        p.setNeId(!item.isNull(Physical.ASSET_SURVEY_NE_ID) ? item.getString(Physical.ASSET_SURVEY_NE_ID) : null);
                        p.setNeName(!item.isNull(Physical.ASSET_SURVEY_NE_NAME) ? item.getString(Physical.ASSET_SURVEY_NE_NAME) : null);
                    }

                    p.setEnableLocation(enableLocation);
                    // Same five-level location build as the update path, done only while the
                    // location flag is on.
                    if (enableLocation) {
                        String loc1b_c = !item.isNull(Physical.ASSET_SURVEY_PART_LOC_1) ? item.getString(Physical.ASSET_SURVEY_PART_LOC_1) : null;
                        String loc1b_ci = !item.isNull(Physical.ASSET_PART_LOC_1) ? item.getString(Physical.ASSET_PART_LOC_1) : null;
                        String loc1b_s = !item.isNull(Physical.ASSET_PART_LOC_SHORTNAME_1) ? item.getString(Physical.ASSET_PART_LOC_SHORTNAME_1) : null;

                        String loc2f_c = !item.isNull(Physical.ASSET_SURVEY_PART_LOC_2) ? item.getString(Physical.ASSET_SURVEY_PART_LOC_2) : null;
                        String loc2f_ci = !item.isNull(Physical.ASSET_PART_LOC_2) ? item.getString(Physical.ASSET_PART_LOC_2) : null;
                        String loc2f_s = !item.isNull(Physical.ASSET_PART_LOC_SHORTNAME_2) ? item.getString(Physical.ASSET_PART_LOC_SHORTNAME_2) : null;

                        String loc3r_c = !item.isNull(Physical.ASSET_SURVEY_PART_LOC_3) ? item.getString(Physical.ASSET_SURVEY_PART_LOC_3) : null;
                        String loc3r_ci = !item.isNull(Physical.ASSET_PART_LOC_3) ? item.getString(Physical.ASSET_PART_LOC_3) : null;
                        String loc3r_s = !item.isNull(Physical.ASSET_PART_LOC_SHORTNAME_3) ? item.getString(Physical.ASSET_PART_LOC_SHORTNAME_3) : null;

                        String loc4c_c = !item.isNull(Physical.ASSET_SURVEY_PART_LOC_4) ? item.getString(Physical.ASSET_SURVEY_PART_LOC_4) : null;
                        String loc4c_ci = !item.isNull(Physical.ASSET_PART_LOC_4) ? item.getString(Physical.ASSET_PART_LOC_4) : null;
                        String loc4c_s = !item.isNull(Physical.ASSET_PART_LOC_SHORTNAME_4) ? item.getString(Physical.ASSET_PART_LOC_SHORTNAME_4) : null;

                        String loc5rack_c = !item.isNull(Physical.ASSET_SURVEY_PART_LOC_5) ? item.getString(Physical.ASSET_SURVEY_PART_LOC_5) : null;
                        String loc5rack_ci = !item.isNull(Physical.ASSET_PART_LOC_5) ? item.getString(Physical.ASSET_PART_LOC_5) : null;
                        String loc5rack_s = !item.isNull(Physical.ASSET_PART_LOC_SHORTNAME_5) ? item.getString(Physical.ASSET_PART_LOC_SHORTNAME_5) : null;

                        Physical.Location f1b = new Physical.Location("Building", loc1b_c, loc1b_ci, loc1b_s);
                        Physical.Location f2c = new Physical.Location("Floor", loc2f_c, loc2f_ci, loc2f_s);
                        Physical.Location f3r = new Physical.Location("Room", loc3r_c, loc3r_ci, loc3r_s);
                        Physical.Location f4co = new Physical.Location("Corridor", loc4c_c, loc4c_ci, loc4c_s);
                        Physical.Location f5rak = new Physical.Location("Rack", loc5rack_c, loc5rack_ci, loc5rack_s);

                        p.setLocation1(f1b);
                        p.setLocation2(f2c);
                        p.setLocation3(f3r);
                        p.setLocation4(f4co);
                        p.setLocation5(f5rak);
                    }

                    // True only when the key exists and holds the integer 1.
                    p.setRepresentingObject(
                            item.has(Physical.ASSET_IS_REPRESENTING_OBJECT) &&
                                    item.getInt(Physical.ASSET_IS_REPRESENTING_OBJECT) == 1
                    );

                    p.setPartCategory4Group(
                            !item.isNull(Physical.PART_CAT_4_GROUP) ?
                                    item.getString(Physical.PART_CAT_4_GROUP) : null
                    );

                    p.setNeCatalogGroup(
                            !item.isNull(Physical.NE_CATALOG_GROUP) ?
                                    item.getString(Physical.NE_CATALOG_GROUP) : null
                    );

                    p.setNeCatalogGroupName(
                            !item.isNull(Physical.NE_CATALOG_GROUP_NAME) ?
                                    item.getString(Physical.NE_CATALOG_GROUP_NAME) : null
                    );

                    p.setNeCatalog(
                            !item.isNull(Physical.ASSET_SURVEY_NE_CATALOG) ?
                                    item.getString(Physical.ASSET_SURVEY_NE_CATALOG) : null
                    );

                    p.setPhysicalGroupName(
                            !item.isNull(Physical.ASSET_PHYSICALGROUP_NAME) ?
                                    item.getString(Physical.ASSET_PHYSICALGROUP_NAME) : null
                    );

                    p.setNeLevel(
                            !item.isNull(Physical.IS_NE_LEVEL) && item.getBoolean(Physical.IS_NE_LEVEL)
                    );

                    // Existence status is built only when id, code and name are all present; -1
                    // marks a missing id.
                    int status_id = !item.isNull(Physical.ASSET_STATUS_ID) ? item.getInt(Physical.ASSET_STATUS_ID) : -1;
                    String status_code = !item.isNull(Physical.ASSET_STATUS_CODE) ? item.getString(Physical.ASSET_STATUS_CODE) : null;
                    String status_name = !item.isNull(Physical.ASSET_STATUS_NAME) ? item.getString(Physical.ASSET_STATUS_NAME) : null;

                    if (status_id != -1 && status_code != null && status_name != null) {
                        p.setExistenceStatus(new AssetExistenceStatus(status_id, status_code, status_name));
                    } else {
                        p.setExistenceStatus(null);
                    }

                    if (!item.isNull(Physical.ASSET_POSITION)) {
                        final AssetPosition position = activity.getGson().fromJson(item
                                .getJSONObject(Physical.ASSET_POSITION).toString(), AssetPosition.class);
                        p.setInstallationPosition(position);
                    }

                    if (!item.isNull(Physical.ASSET_OWNERSHIP)) {
                        final AssetOwnership ownership = activity.getGson().fromJson(item
                                .getJSONObject(Physical.ASSET_OWNERSHIP).toString(), AssetOwnership.class);
                        p.setOwnershipStatus(ownership);
                    }

                    if (!item.isNull(Physical.ASSET_PHYSICAL_GROUP_2)) {
                        final PhysicalGroup group = activity.getGson().fromJson(item
                                .getJSONObject(Physical.ASSET_PHYSICAL_GROUP_2).toString(), PhysicalGroup.class);
                        p.setPhysicalGroup2(group);
                    }

                    if (item.has(Physical.HIDDEN_FIELDS)) {
                        JSONArray arr = item.getJSONArray(Physical.HIDDEN_FIELDS);
                        List<String> fields = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            fields.add(arr.getString(i));
                        }
                        p.setHiddenFields(fields);
                    }

                    // Uses has, so a present properties key must hold an array, or the item is
                    // skipped.
                    if (item.has(Physical.PROPERTIES)) {
                        JSONArray arr = item.getJSONArray(Physical.PROPERTIES);
                        RealmList<DynamicProps> realmList = activity.getGson().fromJson(
                                arr.toString(), new TypeToken<RealmList<DynamicProps>>() {
                                }.getType()
                        );
                        p.setProperties(realmList);
                    }

                    // Non-empty additional data is parsed without any visibility carry-over, since
                    // there is no previous item here.
                    if (!item.isNull("additional_data")) {
                        Gson gsonx = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
                        JSONArray assetAdditionalData = item.getJSONArray("additional_data");

                        if (assetAdditionalData.length() != 0) {
                            Type type = new TypeToken<RealmList<AssetAdditionalData>>() {
                            }.getType();
                            RealmList<AssetAdditionalData> assets = gsonx.fromJson(assetAdditionalData.toString(), type);

                            p.setAdditionalData(assets);
                        }
                    }

                    // Material fields are read only when the activity's isEditable2 is true.
                    if (activity.isEditable2()) {
                        p.setTangible(
                                !item.isNull(Physical.IS_TANGIBLE) && item.getBoolean(Physical.IS_TANGIBLE)
                        );

                        p.setMaterialNote(
                                !item.isNull(Physical.MATERIAL_NOTE) ? item.getString(Physical.MATERIAL_NOTE) : null
                        );

                        p.setMaterialQuantity(
                                !item.isNull(Physical.MATERIAL_QUANTITY) ? item.getInt(Physical.MATERIAL_QUANTITY) : 0
                        );

                        p.setMaterialGroup(
                                !item.isNull(Physical.MATERIAL_GROUP) ? item.getString(Physical.MATERIAL_GROUP) : null
                        );

                        p.setMaterialMinimumChild(
                                !item.isNull(Physical.MATERIAL_MINIMUM_CHILD) ? item.getInt(Physical.MATERIAL_MINIMUM_CHILD) : 0
                        );

                        // An empty job type string becomes null here, so the merge below treats it
                        // as missing.
                        p.setMaterialJobType(
                                (!item.isNull(Physical.MATERIAL_JOB_TYPE) && !TextUtils.isEmpty(item.getString(Physical.MATERIAL_JOB_TYPE))) ? item.getString(Physical.MATERIAL_JOB_TYPE) : null
                        );

                        p.setMaterialIsExcluded(
                                !item.isNull(Physical.MATERIAL_IS_EXCLUDED) && item.getBoolean(Physical.MATERIAL_IS_EXCLUDED)
                        );

                        p.setMaterialRelatedTicketIsClear(
                                !item.isNull(Physical.MATERIAL_IS_CLEAR) && item.getBoolean(Physical.MATERIAL_IS_CLEAR)
                        );

                        // The valid flag is overwritten from the material clear flag: "1" when
                        // clear, "0" otherwise.
                        p.setValid(
                                (!item.isNull(Physical.MATERIAL_IS_CLEAR) && item.getBoolean(Physical.MATERIAL_IS_CLEAR)) ? "1" : "0"
                        );

                        p.setMaterialCreateRelatedTicketAllowed(
                                !item.isNull(Physical.MATERIAL_CREATE_RELATED_TICKET_ALLOWED) && item.getBoolean(Physical.MATERIAL_CREATE_RELATED_TICKET_ALLOWED)
                        );

                        p.setMaterialId(
                                !item.isNull(Physical.MATERIAL_ID) ? item.getInt(Physical.MATERIAL_ID) : 0
                        );

                        if (item.has(Physical.MATERIAL_RELATED_TICKET)) {
                            ArrayList<RelatedTicket> related = activity.getGson().fromJson(item.getString(Physical.MATERIAL_RELATED_TICKET), new TypeToken<ArrayList<RelatedTicket>>() {
                            }.getType());
                            p.setMaterialRelatedTicket(related);
                        }
                    }

                    // Survey ids are collected for loadPhysicalItems after the loop.
                    sids[j] = p.getSurveyId();

                    // Action code 107 is reported with the server version before deciding which
                    // version is kept.
                    activity.onPhysicalAction((byte) 107, p);

                    // deletedItem is true when the chained PhysicalItem query on this ticket, this
                    // survey id and the deleted flag yields a non-zero result.
                    boolean deletedItem = activity.getRealmHelper().getRealm()
                            .h1(PhysicalItem.class)
                            .w("ticketId", Integer.parseInt(activity.getTicketId()))
                            .w("surveyId", p.getSurveyId())
                            .u("deleted", true)
                            .i() != 0;

                    // A deleted item is keyed in the map only during page loading; otherwise it
                    // stays out of the map.
                    if (deletedItem) {
                        p.setDeleted(true);

                        if (activity.isPageLoading()) {
                            physicalsByRefId.put(p.getReferenceId(), p);
                        }

                    } else {
                        physicalsByRefId.put(p.getReferenceId(), p);
                    }

                    // When clearScannedItems returns false, the server's version is kept as a
                    // clone; when it returns true, the item is rebuilt from the stored row and
                    // merged with the server values below.
                    if (!activity.clearScannedItems(p)) {
                        Physical clonedChangedPhysical = p.clone();

                        // A reference item, when given, supplies cloned properties and additional
                        // data that replace what was parsed from JSON.
                        if (reference != null) {
                            clonedChangedPhysical.setProperties(reference.getCloneProperties());
                        }

                        if (reference != null) {
                            clonedChangedPhysical.setAdditionalData(reference.getCloneAssetAdditionalData());
                        }

                        syncDynamicProps(clonedChangedPhysical);

                        // Deleted items outside page loading are skipped before the group count,
                        // unlike in loadPhysicalItems where every row is counted.
                        if (deletedItem) {
                            if (activity.isPageLoading()) {
                                physicals.add(clonedChangedPhysical);
                            } else {
                                // Deleted items are neither listed nor counted outside page loading
                                continue;
                            }

                        } else {
                            physicals.add(clonedChangedPhysical);
                        }

                        activity.updateGroupCount(p, 1);
                        continue;
                    }

                    // This branch expects a stored row for the survey id; the row's values
                    // generally win, with server values filling the gaps noted below.
                    PhysicalItem item_ = activity.getPhysicalItem(p.getSurveyId());
                    Physical physicalItem = new Physical(item_.getReferenceId());
                    physicalItem.setPartId(item_.getId());
                    physicalItem.setAssetRejectionNote(p.getAssetRejectionNote());
                    physicalItem.setCode(item_.getCode());
                    physicalItem.setName(item_.getName());
                    physicalItem.setDetail(item_.getDetail());
                    physicalItem.setPartName1(item_.getPartName1());
                    physicalItem.setPartName2(item_.getPartName2());
                    physicalItem.setPartName3(item_.getPartName3());
                    physicalItem.setPartName4(item_.getPartName4());
                    physicalItem.setPartShortName(item_.getPartShortName());
                    physicalItem.setPartGroup(item_.getPartGroup());
                    physicalItem.setBrandName(item_.getBrandName());
                    physicalItem.setSurveyId(p.getSurveyId());
                    physicalItem.setSurveyNote(item_.getSurveyNote());
                    // The stored serial number wins unless it is empty and the server's is not.
                    // Example: stored "" and server "SN9" gives "SN9".
                    physicalItem.setSurveySN(TextUtils.isEmpty(item_.getSurveySN()) && !TextUtils.isEmpty(p.getSurveySN()) ? p.getSurveySN() : item_.getSurveySN());
                    // The stored near picture wins unless it is null; the far picture below
                    // follows the same rule.
                    physicalItem.setSurveyPicture(item_.getSurveyPicture() == null && p.getSurveyPicture() != null ? p.getSurveyPicture() : item_.getSurveyPicture());
                    physicalItem.setSurveyBarcode(item_.getSurveyBarcode());

                    // Validity is settled by PhysicalAssetUtils.mergeValidFlag from the new
                    // object, the server item and the stored row.
                    PhysicalAssetUtils.mergeValidFlag(physicalItem, p, item_);

                    physicalItem.setScanned(item_.getScanned());
                    physicalItem.setNeStatus(item_.getNeStatus());
                    physicalItem.setAssetId(item_.getAssetId());
                    physicalItem.setInternalLocalId(item_.getInternalId());
                    physicalItem.setDeleted(item_.isDeleted());

                    // The group id comes from the server, not from the stored row.
                    physicalItem.setGroupId(p.getGroupId());

                    physicalItem.setAssetCategoryCode1(item_.getAssetCategoryCode1());
                    physicalItem.setAssetCategoryCode2(item_.getAssetCategoryCode2());
                    physicalItem.setAssetCategoryCode3(item_.getAssetCategoryCode3());
                    physicalItem.setAssetCategoryCode4(item_.getAssetCategoryCode4());
                    physicalItem.setAssetCategoryCode5(item_.getAssetCategoryCode5());
                    physicalItem.setAssetCategory5Numbering(item_.getAssetCategory5Numbering());
                    physicalItem.setAssetPhysicalgroupCode(item_.getAssetPhysicalGroupCode());
                    // Set from the stored row here and overwritten by the server's condition
                    // further down, so the server value is what remains.
                    physicalItem.setAssetCondition(item_.getAssetCondition());
                    physicalItem.setSurveyPictureFar(item_.getSurveyPictureFar() == null && p.getSurveyPictureFar() != null ? p.getSurveyPictureFar() : item_.getSurveyPictureFar());
                    // Old pictures come from the server, since they reflect what the server
                    // already has.
                    physicalItem.setOldSurveyPicture(p.getOldSurveyPicture());
                    physicalItem.setOldSurveyPictureFar(p.getOldSurveyPictureFar());
                    physicalItem.setCompanyOwner(item_.getCompanyOwner());
                    physicalItem.setCellConfigs(p.getCellConfigs());
                    physicalItem.setBandConfigs(p.getBandConfigs());
                    physicalItem.setAdditionalPhotoConfig(p.getAdditionalPhotoConfig());
                    physicalItem.setConfigPhotos(p.getConfigPhotos());
                    physicalItem.setEnablePONumber(enablePONumber);
                    physicalItem.setEditable(p.isEditable());
                    physicalItem.setAssetCondition(p.getAssetCondition());
                    physicalItem.setNewAsset(p.getNewAsset());
                    physicalItem.setAssetUpdated(p.getAssetUpdated());
                    physicalItem.setDralaRioGroupCode(p.getDralaRioGroupCode());
                    physicalItem.setHqCameraEnabled(item_.isHqCameraEnabled());
                    physicalItem.setEvidencePhotoSN(item_.getEvidencePhotoSN());
                    physicalItem.setSelectedSwitchSn(item_.isSelectedSwitchSn());
                    physicalItem.setTakePhotoIsRequired(p.isTakePhotoIsRequired());
                    physicalItem.setLastUpdateUserName(p.getLastUpdateUserName());
                    // Set from the server here, then overwritten by the stored row's last update
                    // time further down, so the stored value remains.
                    physicalItem.setLastUpdateTime(p.getLastUpdateTime());

                    if (enablePONumber) {
                        physicalItem.setPoNumber(item_.getPoNumber());
                    }

                    physicalItem.setEnableNE(enableNE);
                    if (enableNE) {
                        physicalItem.setNeId(item_.getNeId());
                        physicalItem.setNeName(item_.getNeName());
                    }

                    physicalItem.setEnableLocation(enableLocation);
                    if (enableLocation) {
                        PhysicalItemLocation loc1b = activity.findPhysicalLocation("Building", p.getSurveyId());
                        PhysicalItemLocation loc2f = activity.findPhysicalLocation("Floor", p.getSurveyId());
                        PhysicalItemLocation loc3r = activity.findPhysicalLocation("Room", p.getSurveyId());
                        PhysicalItemLocation loc4c = activity.findPhysicalLocation("Corridor", p.getSurveyId());
                        PhysicalItemLocation loc5rack = activity.findPhysicalLocation("Rack", p.getSurveyId());

                        physicalItem.setLocation1FromDB(loc1b);
                        physicalItem.setLocation2FromDB(loc2f);
                        physicalItem.setLocation3FromDB(loc3r);
                        physicalItem.setLocation4FromDB(loc4c);
                        physicalItem.setLocation5FromDB(loc5rack);
                    }

                    // Stored properties are used only when the server item carries a properties
                    // key; otherwise the field stays unset until a reference overrides it.
                    if (item.has(Physical.PROPERTIES)) {
                        physicalItem.setProperties(item_.getProperties());
                    }

                    // The stored list is kept. For each key present in both lists where the stored
                    // value is null and the server value is not, the stored entry takes the
                    // server's default value; the stored entry objects themselves are changed.
                    if (item.has("additional_data")) {
                        final RealmList<AssetAdditionalData> physicalItemAdditionalData = item_.getAdditionalData();

                        if (p.getAdditionalData() != null) {
                            for (AssetAdditionalData localAsset : physicalItemAdditionalData) {
                                for (AssetAdditionalData serverAsset : p.getAdditionalData()) {
                                    if (localAsset.getKey().equals(serverAsset.getKey())) {
                                        if (localAsset.getValue() == null && serverAsset.getValue() != null) {
                                            localAsset.setDefaultValue(serverAsset.getDefaultValue());
                                        }
                                    }
                                }
                            }
                        }

                        physicalItem.setAdditionalData(physicalItemAdditionalData);
                    }

                    if (item.has(Physical.ADDITIONAL_PHOTOS)) {
                        final RealmList<PhotoModel> localPhotos = item_.getAdditionalPhotos();

                        if (p.getAdditionalPhotos() != null) {
                            // laksanakan logic ini jika item dari db tidak null
                            if (localPhotos != null) {
                                // Photos are merged by server id: stored photos first, then
                                // server-only photos are added. For a shared id where the server
                                // has a remote path, the server photo replaces the stored one when
                                // the stored photo has no local path and its remote file name
                                // differs, or when it is required and has no remote path.
                                Map<String, PhotoModel> map = new HashMap<>();

                                for (PhotoModel localPhoto : localPhotos) {
                                    map.put(localPhoto.getServerId(), localPhoto);
                                }

                                // server photos that are not in db
                                for (PhotoModel serverPhoto : p.getAdditionalPhotos()) {
                                    if (!map.containsKey(serverPhoto.getServerId())) {
                                        map.put(serverPhoto.getServerId(), serverPhoto);
                                    }
                                }

                                // server photos that are in db
                                for (PhotoModel localPhoto : localPhotos) {
                                    for (PhotoModel serverPhoto : p.getAdditionalPhotos()) {
                                        // Example: stored id 4 with remote ".../a.jpg" and no
                                        // local path, and server id 4 with ".../b.jpg", ends as
                                        // the server photo; a stored photo that has a local path
                                        // is kept unless the required rule applies.
                                        if (serverPhoto.getRemotePath() != null && localPhoto.getServerId().equals(serverPhoto.getServerId())) {
                                            if (localPhoto.getLocalPath() == null && localPhoto.getRemotePath() != null) {
                                                // jika server api memberikan photo lain tanpa ada delete flag maka terdapat photo lain (tidak boleh ada 2 photo dalam 1 name photo), cek apakah sama atau berbeda
                                                boolean isDifferentFile = !FileUtils.getFileName(serverPhoto.getRemotePath()).equals(FileUtils.getFileName(localPhoto.getRemotePath()));

                                                // Jika berbeda, ganti dengan photo dari server
                                                if (isDifferentFile) {
                                                    map.remove(localPhoto.getServerId());
                                                    map.put(serverPhoto.getServerId(), serverPhoto);
                                                }
                                            }

                                            if (localPhoto.isRequired() && localPhoto.getRemotePath() == null) {
                                                map.remove(localPhoto.getServerId());
                                                map.put(serverPhoto.getServerId(), serverPhoto);
                                            }
                                        }
                                    }
                                }

                                // The merged list follows HashMap iteration order, not the order
                                // of either source list.
                                RealmList<PhotoModel> mergedPhotos = new RealmList<>();

                                mergedPhotos.addAll(map.values());

                                physicalItem.setAdditionalPhotos(mergedPhotos);

                            } else {
                                // laksanakan logic ini jika item dari db null
                                physicalItem.setAdditionalPhotos(p.getAdditionalPhotos());
                            }
                        }
                    }

                    physicalItem.setRepresentingObject(item_.isRepresentingObject());
                    physicalItem.setPartCategory4Group(item_.getPartCategory4Group());
                    physicalItem.setNeCatalogGroup(item_.getNeCatalogGroup());
                    physicalItem.setNeCatalogGroupName(item_.getNeCatalogGroupName());
                    physicalItem.setNeCatalog(item_.getNeCatalog());
                    physicalItem.setPhysicalGroupName(item_.getPhysicalGroupName());
                    physicalItem.setNeLevel(item_.isNeLevel());
                    // The stored existence status wins unless it is null and the server has one.
                    physicalItem.setExistenceStatus(item_.getExistenceStatus() == null && p.getExistenceStatus() != null ? p.getExistenceStatus() : item_.getExistenceStatus());
                    physicalItem.setInstallationPosition(item_.getInstallationPosition());
                    physicalItem.setOwnershipStatus(item_.getOwnershipStatus());
                    physicalItem.setPhysicalGroup2(item_.getPhysicalGroup2());
                    physicalItem.setFlag(item_.getFlag());
                    physicalItem.setSwitchPair(item_.getSwitchPair());
                    physicalItem.setVersion(item_.getVersion());
                    // This overwrites the server time set earlier, so the stored row's last update
                    // time is what remains.
                    physicalItem.setLastUpdateTime(item_.getLastUpdated());

                    // Material merge: stored values win except where noted; the related-ticket
                    // state and the valid flag come from the server's clear flag.
                    if (activity.isEditable2()) {
                        physicalItem.setTangible(item_.isTangible());
                        physicalItem.setMaterialNote(
                                TextUtils.isEmpty(item_.getMaterialNote()) && !TextUtils.isEmpty(p.getMaterialNote()) ? p.getMaterialNote() : item_.getMaterialNote()
                        );
                        physicalItem.setMaterialQuantity(item_.getMaterialQuantity());
                        physicalItem.setMaterialGroup(item_.getMaterialGroup());
                        physicalItem.setMaterialMinimumChild(item_.getMaterialMinimumChild());
                        // Job type: a stored null with a non-empty server value takes the server
                        // value; two non-null values that differ ignoring case take the server
                        // value; otherwise the stored one stays. Example: stored "A" and server
                        // "B" gives "B"; stored "INSTALL" and server "install" keeps "INSTALL".
                        physicalItem.setMaterialJobType(
                                item_.getMaterialJobType() == null && (p.getMaterialJobType() != null && !p.getMaterialJobType().isEmpty()) ? p.getMaterialJobType() :
                                        (p.getMaterialJobType() != null && item_.getMaterialJobType() != null && !p.getMaterialJobType().equalsIgnoreCase(item_.getMaterialJobType()) ? p.getMaterialJobType() : item_.getMaterialJobType())
                        );
                        physicalItem.setMaterialId(item_.getMaterialId());
                        physicalItem.setMaterialIsExcluded(item_.isMaterialIsExcluded());
                        physicalItem.setMaterialRelatedTicketIsClear(p.isMaterialRelatedTicketIsClear());
                        physicalItem.setMaterialCreateRelatedTicketAllowed(p.isMaterialCreateRelatedTicketAllowed());
                        physicalItem.setMaterialRelatedTicket(p.getMaterialRelatedTicket());
                        physicalItem.setValid(p.isMaterialRelatedTicketIsClear() ? "1" : "0");
                    }

                    // Stored hidden fields are JSON text; a parse failure is logged and the field
                    // is left unset.
                    if (item_.getHiddenFields() != null) {
                        try {
                            JSONArray arrays = new JSONArray(item_.getHiddenFields());

                            List<String> hiddenFields = new ArrayList<>();

                            for (int i = 0; i < arrays.length(); i++) {
                                hiddenFields.add(arrays.getString(i));
                            }

                            physicalItem.setHiddenFields(hiddenFields);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A reference item's cloned properties and additional data override the merged
                    // ones.
                    if (reference != null) {
                        physicalItem.setProperties(reference.getCloneProperties());
                    }

                    if (reference != null) {
                        physicalItem.setAdditionalData(reference.getCloneAssetAdditionalData());
                    }

                    // sync dynamic props before adding to the list
                    syncDynamicProps(physicalItem);

                    // The same deleted-item rule as the other branch: listed only during page
                    // loading, otherwise skipped before the count.
                    if (deletedItem) {
                        if (activity.isPageLoading()) {
                            physicals.add(physicalItem);
                        } else {
                            continue;
                        }

                    } else {
                        physicals.add(physicalItem);
                    }

                    // The count uses the server object p, not the merged object that was added to
                    // the list.
                    activity.updateGroupCount(p, 1);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Stored rows are appended after all JSON items, with the collected survey ids passed
            // into the query.
            loadPhysicalItems(sids);

        }

        // Refreshes even when items is null.
        refresh();
    }

    public boolean isSearching() {
        return searching;
    }

    /**
     * Adds a copy of current as a new local item. It needs a stored Part with current's part id
     * and an unused barcode allocation for that part's asset group on this ticket; otherwise an
     * error dialog is shown and nothing is added. As in addPartsFromAllocations, the allocation
     * is flagged used here.
     */
    public void addSurveyItem(Physical current) {
        // Trigger 115 fires first, even if the part or allocation check below stops the add.
        activity.onTrigger((byte) 115);

        // The part is found by the copied item's part id; its asset group selects which barcode
        // allocations qualify.
        Part mPart = activity.getRealmHelper().getRealm().h1(Part.class)
                .w("id", current.getPartId())
                .D();

        if (mPart == null) {
            activity.showAlertDialog(activity.getString(StringResourceIds.text_error),
                    activity.getString(StringResourceIds.activity_physical_check_part_scope_not_found));
            return;
        }

        // The allocation must belong to this ticket, carry the part's asset group as its category,
        // and be unused.
        BarcodeAllocation allocation = activity.getRealmHelper().getRealm().h1(BarcodeAllocation.class)
                .w("ticketId", Integer.parseInt(activity.getTicketId()))
                .w("category1Id", mPart.getAssetGroupId())
                .u("used", false)
                .D();

        if (allocation == null) {
            activity.showAlertDialog(activity.getString(StringResourceIds.text_error),
                    activity.getString(StringResourceIds.activity_physical_check_no_barcode_allocation));
            return;
        }

        // The allocation is marked used between beginTransaction and the realm's following call,
        // before the new item exists.
        activity.getRealmHelper().getRealm().beginTransaction();
        allocation.setUsed(true);
        allocation.setUsedDate(System.currentTimeMillis());
        activity.getRealmHelper().getRealm().l();

        // The copy keeps current's other values and gets a negative survey id from the activity's
        // item count, for example a count of 12 gives -12. Negative ids are what
        // deletePhysicalItem and the matching rules treat as local items.
        Physical physical = current.clone();
        physical.setSurveyId(-activity.countPhysicalItems());
        physical.setSurveyBarcode(allocation.getNumber());
        // The copy goes into the map under its reference id, so an existing entry with the same id
        // is replaced.
        physicalsByRefId.put(physical.getReferenceId(), physical);

        // Action code 107 reports the copy before clearScannedItems decides which version is
        // listed.
        activity.onPhysicalAction((byte) 107, physical);

        // When clearScannedItems returns false, a synced clone of the copy is listed; otherwise
        // the item is rebuilt from the stored row for the new survey id.
        if (!activity.clearScannedItems(physical)) {
            Physical clonedPhysical = physical.clone();
            syncDynamicProps(clonedPhysical);
            physicals.add(clonedPhysical);

        } else {
            // This branch expects a stored row for the new negative survey id.
            PhysicalItem item_ = activity.getPhysicalItem(physical.getSurveyId());

            Physical physicalItem = new Physical(item_.getReferenceId());
            physicalItem.setPartId(item_.getId());
            physicalItem.setCode(item_.getCode());
            physicalItem.setName(item_.getName());
            physicalItem.setDetail(item_.getDetail());
            physicalItem.setPartName1(item_.getPartName1());
            physicalItem.setPartName2(item_.getPartName2());
            physicalItem.setPartName3(item_.getPartName3());
            physicalItem.setPartName4(item_.getPartName4());
            physicalItem.setPartShortName(item_.getPartShortName());
            physicalItem.setPartGroup(item_.getPartGroup());
            physicalItem.setBrandName(item_.getBrandName());
            physicalItem.setSurveyId(item_.getSurveyId());
            physicalItem.setSurveyNote(item_.getSurveyNote());
            physicalItem.setSurveySN(item_.getSurveySN());
            physicalItem.setSurveyPicture(item_.getSurveyPicture());
            physicalItem.setSurveyBarcode(item_.getSurveyBarcode());
            physicalItem.setValid(item_.getValid());
            physicalItem.setScanned(item_.getScanned());
            physicalItem.setAssetId(item_.getAssetId());
            physicalItem.setInternalLocalId(item_.getInternalId());
            physicalItem.setAssetCategoryCode1(item_.getAssetCategoryCode1());
            physicalItem.setAssetCategoryCode2(item_.getAssetCategoryCode2());
            physicalItem.setAssetCategoryCode3(item_.getAssetCategoryCode3());
            physicalItem.setAssetCategoryCode4(item_.getAssetCategoryCode4());
            physicalItem.setAssetCategoryCode5(item_.getAssetCategoryCode5());
            physicalItem.setAssetPhysicalgroupCode(item_.getAssetPhysicalGroupCode());
            physicalItem.setSurveyPictureFar(item_.getSurveyPictureFar());
            physicalItem.setOldSurveyPicture(item_.getOldSurveyPicture());
            physicalItem.setAdditionalPhotos(item_.getAdditionalPhotos());
            physicalItem.setOldSurveyPictureFar(item_.getOldSurveyPictureFar());
            physicalItem.setCompanyOwner(item_.getCompanyOwner());
            physicalItem.setConfigPhotos(item_.getConfigPhotos());

            physicalItem.setEnablePONumber(enablePONumber);
            physicalItem.setHqCameraEnabled(item_.isHqCameraEnabled());
            physicalItem.setEvidencePhotoSN(item_.getEvidencePhotoSN());
            physicalItem.setSelectedSwitchSn(item_.isSelectedSwitchSn());

            if (enablePONumber) {
                physicalItem.setPoNumber(item_.getPoNumber());
            }

            physicalItem.setEnableNE(enableNE);
            if (enableNE) {
                physicalItem.setNeId(item_.getNeId());
                physicalItem.setNeName(item_.getNeName());
            }

            physicalItem.setEnableLocation(enableLocation);
            if (enableLocation) {
                PhysicalItemLocation loc1b = activity.findPhysicalLocation("Building", physical.getSurveyId());
                PhysicalItemLocation loc2f = activity.findPhysicalLocation("Floor", physical.getSurveyId());
                PhysicalItemLocation loc3r = activity.findPhysicalLocation("Room", physical.getSurveyId());
                PhysicalItemLocation loc4c = activity.findPhysicalLocation("Corridor", physical.getSurveyId());
                PhysicalItemLocation loc5rack = activity.findPhysicalLocation("Rack", physical.getSurveyId());

                physicalItem.setLocation1FromDB(loc1b);
                physicalItem.setLocation2FromDB(loc2f);
                physicalItem.setLocation3FromDB(loc3r);
                physicalItem.setLocation4FromDB(loc4c);
                physicalItem.setLocation5FromDB(loc5rack);


            }

            physicalItem.setPartCategory4Group(item_.getPartCategory4Group());
            physicalItem.setRepresentingObject(item_.isRepresentingObject());
            physicalItem.setNeCatalogGroup(item_.getNeCatalogGroup());
            physicalItem.setNeCatalogGroupName(item_.getNeCatalogGroupName());
            physicalItem.setNeCatalog(item_.getNeCatalog());
            physicalItem.setPhysicalGroupName(item_.getPhysicalGroupName());
            physicalItem.setNeLevel(item_.isNeLevel());
            physicalItem.setExistenceStatus(item_.getExistenceStatus());
            physicalItem.setInstallationPosition(item_.getInstallationPosition());
            physicalItem.setOwnershipStatus(item_.getOwnershipStatus());
            physicalItem.setPhysicalGroup2(item_.getPhysicalGroup2());
            physicalItem.setFlag(item_.getFlag());
            physicalItem.setSwitchPair(item_.getSwitchPair());
            physicalItem.setVersion(item_.getVersion());
            physicalItem.setLastUpdateTime(item_.getLastUpdated());

            if (item_.getHiddenFields() != null) {
                try {
                    JSONArray arrays = new JSONArray(item_.getHiddenFields());

                    List<String> hiddenFields = new ArrayList<>();

                    for (int i = 0; i < arrays.length(); i++) {
                        hiddenFields.add(arrays.getString(i));
                    }

                    physicalItem.setHiddenFields(hiddenFields);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Stored properties and additional data are taken only when current has non-empty
            // lists of them.
            if (current.getProperties().size() > 0) {
                physicalItem.setProperties(item_.getProperties());
            }

            if (current.getAdditionalData().size() > 0) {
                physicalItem.setAdditionalData(item_.getAdditionalData());
            }

            // sync dynamic props before adding to the list
            syncDynamicProps(physicalItem);
            physicals.add(physicalItem);
        }

        // Counts are raised once and refreshed, but displayItems is not rebuilt here.
        activity.updateGroupCount(physical, 1);
        activity.refreshAllCounts();
    }

    /**
     * Creates new physicals for the given part, one per unused barcode allocation,
     * up to the given quantity.
     */
    public void addPartsFromAllocations(
            Part part,
            Company companyOwner,
            int quantity,
            AssetPosition position
    ) {
        // The ticket id is parsed once up front, so a non-numeric id fails with
        // IllegalArgumentException before any allocation is touched.
        int ticketId;

        try {
            ticketId = Integer.parseInt(activity.getTicketId());

        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException("Invalid ticket ID of '" + activity.getTicketId() + "' thus");
        }

        // Example: quantity 3 with two unused allocations adds two items, then shows the error
        // dialog and stops; the items already added stay. A quantity of zero or less adds nothing.
        for (int i = 0; i < quantity; i++) {
            BarcodeAllocation allocation = activity.getRealmHelper().getRealm().h1(BarcodeAllocation.class)
                    .w("ticketId", Integer.parseInt(activity.getTicketId()))
                    .w("category1Id", part.getAssetGroupId())
                    .u("used", false)
                    .D();

            if (allocation == null) {
                activity.showAlertDialog(activity.getString(StringResourceIds.text_error),
                        activity.getString(StringResourceIds.activity_physical_check_no_barcode_allocation));
                break;
            }

            // Each allocation is marked used between beginTransaction and the realm's following
            // call, before its item is built.
            activity.getRealmHelper().getRealm().beginTransaction();
            allocation.setUsed(true);
            allocation.setUsedDate(System.currentTimeMillis());
            activity.getRealmHelper().getRealm().l();

            // The id is recomputed each pass from countPhysicalItems, so items in one call get
            // distinct ids only if that count changes between passes.
            int negativeSid = -activity.countPhysicalItems();
            String barcode = allocation.getNumber();

            // The reference id is the negative survey id as text, for example -5 gives "-5".
            Physical physical = new Physical(Integer.toString(negativeSid));
            physical.setSurveyId(negativeSid);
            physical.setSurveyBarcode(barcode);
            physical.setPartId(part.getId());
            physical.setCode(part.getCode());
            physical.setName(part.getName());
            physical.setDetail(part.getDetail());
            physical.setPartName1(part.getPartCategory1Name());
            physical.setPartName2(part.getPartCategory2Name());
            physical.setPartName3(part.getPartCategory3Name());
            physical.setPartName4(part.getPartCategory4Name());
            physical.setPartShortName(part.getCode());
            // A new item starts valid ("1"), not scanned ("No"), with no pictures, no serial
            // number and an empty part group.
            physical.setPartGroup("");
            physical.setBrandName(part.getBrandName());
            physical.setSurveyNote(null);
            physical.setSurveySN(null);
            physical.setSurveyPicture(null);
            physical.setValid("1");
            physical.setScanned("No");
            physical.setAssetId(null);
            physical.setAssetCategoryCode1(part.getPartCategory1Code());
            physical.setAssetCategoryCode2(part.getPartCategory2Code());
            physical.setAssetCategoryCode3(part.getPartCategory3Code());
            physical.setAssetCategoryCode4(part.getPartCategory4Code());
            physical.setAssetCategoryCode5(part.getPartCategory5Code());
            physical.setAssetPhysicalgroupCode(part.getAssetGroupCode());
            physical.setSurveyPictureFar(null);
            physical.setOldSurveyPicture(null);
            physical.setAdditionalPhotos(null);
            physical.setOldSurveyPictureFar(null);
            physical.setCompanyOwner(companyOwner);
            physical.setEvidencePhotoSN(null);

            physical.setEnablePONumber(enablePONumber);
            // PO and NE values start empty whatever the flags say, so the screen has strings
            // rather than nulls to show.
            physical.setPoNumber("");

            physical.setEnableNE(enableNE);
            physical.setNeId("");
            physical.setNeName("");

            physical.setEnableLocation(enableLocation);
            // All five location levels exist with empty values, so location getters return an
            // object even for a new item.
            physical.setLocation1(new Physical.Location("Building", null, null, null));
            physical.setLocation2(new Physical.Location("Floor", null, null, null));
            physical.setLocation3(new Physical.Location("Room", null, null, null));
            physical.setLocation4(new Physical.Location("Corridor", null, null, null));
            physical.setLocation5(new Physical.Location("Rack", null, null, null));

            physical.setPartCategory4Group(null);
            physical.setNeCatalogGroup(null);
            physical.setNeCatalogGroupName(null);
            physical.setNeCatalog(null);
            physical.setPhysicalGroupName(null);
            physical.setNeLevel(false);
            physical.setExistenceStatus(null);
            physical.setHiddenFields(null);
            physical.setInstallationPosition(position);
            physical.setOwnershipStatus(null);
            physical.setPhysicalGroup2(null);
            physical.setFlag(0);
            physical.setSelectedSwitchSn(false);

            RealmList<AssetAdditionalData> partQuestions = part.getSurveyQuestions();

            // When F1() on the part's questions is true, the questions are copied out with
            // copyFromRealm into a new RealmList, so answers edited on this item do not write into
            // the part's stored questions.
            if (partQuestions != null && partQuestions.F1()) {
                List<AssetAdditionalData> managed = partQuestions.getRealm().copyFromRealm(partQuestions);
                partQuestions = new RealmList<>();
                partQuestions.addAll(managed);
            }

            // Without the copy, the part's own list is handed over, possibly null.
            physical.setAdditionalData(partQuestions);

            // Whether a photo is required comes from the ticket id parsed at the start.
            physical.setTakePhotoIsRequired(PhysicalAssetUtils.isPhotoRequiredForNewAsset(ticketId));

            // The part keeps its properties as JSON text, parsed here with the activity's Gson.
            if (part.getProperties() != null) {
                physical.setProperties(activity.getGson().fromJson(
                        part.getProperties(), new TypeToken<RealmList<DynamicProps>>() {
                        }.getType()
                ));
            }

            // With isEditable2, the NE values and material quantity come from the part, overriding
            // the empty NE values set above.
            if (activity.isEditable2()) {
                physical.setNeId(part.getNeId());
                physical.setNeName(part.getNeName());
                physical.setNeCatalogGroup(part.getNeCatalogGroup());
                physical.setNeCatalog(part.getNeCatalog());
                physical.setMaterialQuantity(part.getMaterialQuantity());
            }

            // The map keeps this instance; the list receives a clone or a rebuilt object below.
            physicalsByRefId.put(physical.getReferenceId(), physical);

            activity.onPhysicalAction((byte) 107, physical);

            // When clearScannedItems returns true, the item is rebuilt from the stored row;
            // otherwise a synced clone of the new item is listed.
            if (activity.clearScannedItems(physical)) {
                PhysicalItem item_ = activity.getPhysicalItem(physical.getSurveyId());

                Physical physicalItem = new Physical(item_.getReferenceId());
                physicalItem.setPartId(item_.getId());
                physicalItem.setCode(item_.getCode());
                physicalItem.setName(item_.getName());
                physicalItem.setDetail(item_.getDetail());
                physicalItem.setPartName1(item_.getPartName1());
                physicalItem.setPartName2(item_.getPartName2());
                physicalItem.setPartName3(item_.getPartName3());
                physicalItem.setPartName4(item_.getPartName4());
                physicalItem.setPartShortName(item_.getPartShortName());
                physicalItem.setPartGroup(item_.getPartGroup());
                physicalItem.setBrandName(item_.getBrandName());
                physicalItem.setSurveyId(item_.getSurveyId());
                physicalItem.setSurveyNote(item_.getSurveyNote());
                physicalItem.setSurveySN(item_.getSurveySN());
                physicalItem.setSurveyPicture(item_.getSurveyPicture());
                physicalItem.setSurveyBarcode(item_.getSurveyBarcode());
                physicalItem.setValid(item_.getValid());
                physicalItem.setScanned(item_.getScanned());
                physicalItem.setAssetId(item_.getAssetId());
                physicalItem.setAssetCategoryCode1(item_.getAssetCategoryCode1());
                physicalItem.setAssetCategoryCode2(item_.getAssetCategoryCode2());
                physicalItem.setAssetCategoryCode3(item_.getAssetCategoryCode3());
                physicalItem.setAssetCategoryCode4(item_.getAssetCategoryCode4());
                physicalItem.setAssetCategoryCode5(item_.getAssetCategoryCode5());
                physicalItem.setAssetPhysicalgroupCode(item_.getAssetPhysicalGroupCode());
                physicalItem.setSurveyPictureFar(item_.getSurveyPictureFar());
                physicalItem.setOldSurveyPicture(item_.getOldSurveyPicture());
                physicalItem.setAdditionalPhotos(item_.getAdditionalPhotos());
                physicalItem.setOldSurveyPictureFar(item_.getOldSurveyPictureFar());
                physicalItem.setCompanyOwner(item_.getCompanyOwner());
                physicalItem.setConfigPhotos(item_.getConfigPhotos());
                physicalItem.setEvidencePhotoSN(item_.getEvidencePhotoSN());
                physicalItem.setSelectedSwitchSn(item_.isSelectedSwitchSn());

                // The photo requirement comes from the new item, not from the stored row.
                physicalItem.setTakePhotoIsRequired(physical.isTakePhotoIsRequired());

                physicalItem.setEnablePONumber(enablePONumber);
                if (enablePONumber) {
                    physicalItem.setPoNumber(item_.getPoNumber());
                }

                physicalItem.setEnableNE(enableNE);
                if (enableNE) {
                    physicalItem.setNeId(item_.getNeId());
                    physicalItem.setNeName(item_.getNeName());
                }

                physicalItem.setEnableLocation(enableLocation);
                if (enableLocation) {
                    PhysicalItemLocation loc1b = activity.findPhysicalLocation("Building", physical.getSurveyId());
                    PhysicalItemLocation loc2f = activity.findPhysicalLocation("Floor", physical.getSurveyId());
                    PhysicalItemLocation loc3r = activity.findPhysicalLocation("Room", physical.getSurveyId());
                    PhysicalItemLocation loc4c = activity.findPhysicalLocation("Corridor", physical.getSurveyId());
                    PhysicalItemLocation loc5rack = activity.findPhysicalLocation("Rack", physical.getSurveyId());

                    physicalItem.setLocation1FromDB(loc1b);
                    physicalItem.setLocation2FromDB(loc2f);
                    physicalItem.setLocation3FromDB(loc3r);
                    physicalItem.setLocation4FromDB(loc4c);
                    physicalItem.setLocation5FromDB(loc5rack);
                }

                physicalItem.setRepresentingObject(item_.isRepresentingObject());
                physicalItem.setPartCategory4Group(item_.getPartCategory4Group());
                physicalItem.setNeCatalogGroup(item_.getNeCatalogGroup());
                physicalItem.setNeCatalogGroupName(item_.getNeCatalogGroupName());
                physicalItem.setNeCatalog(item_.getNeCatalog());
                physicalItem.setPhysicalGroupName(item_.getPhysicalGroupName());
                physicalItem.setNeLevel(item_.isNeLevel());
                physicalItem.setExistenceStatus(item_.getExistenceStatus());
                physicalItem.setInstallationPosition(item_.getInstallationPosition());
                physicalItem.setOwnershipStatus(item_.getOwnershipStatus());
                physicalItem.setPhysicalGroup2(item_.getPhysicalGroup2());
                physicalItem.setFlag(item_.getFlag());
                physicalItem.setSwitchPair(item_.getSwitchPair());
                physicalItem.setVersion(item_.getVersion());
                physicalItem.setLastUpdateTime(item_.getLastUpdated());

                if (activity.isEditable2()) {
                    physicalItem.setTangible(item_.isTangible());
                    physicalItem.setMaterialNote(item_.getMaterialNote());
                    physicalItem.setMaterialQuantity(item_.getMaterialQuantity());
                    physicalItem.setMaterialGroup(item_.getMaterialGroup());
                    physicalItem.setMaterialMinimumChild(item_.getMaterialMinimumChild());
                }

                if (item_.getHiddenFields() != null) {
                    try {
                        JSONArray arrays = new JSONArray(item_.getHiddenFields());

                        List<String> hiddenFields = new ArrayList<>();

                        for (int k = 0; k < arrays.length(); k++) {
                            hiddenFields.add(arrays.getString(k));
                        }

                        physicalItem.setHiddenFields(hiddenFields);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Properties and additional data come from the stored row without the emptiness
                // checks that addSurveyItem uses.
                physicalItem.setProperties(item_.getProperties());
                physicalItem.setAdditionalData(item_.getAdditionalData());

                // sync dynamic props before adding to the list
                syncDynamicProps(physicalItem);

                physicals.add(physicalItem);

            } else {
                // The clone is synced first, so the listed object has been through evaluation.
                Physical clonedPartPhysical = physical.clone();
                syncDynamicProps(clonedPartPhysical);
                physicals.add(clonedPartPhysical);
            }

            // Counts and the display are refreshed for each item, so the screen updates as each
            // allocation is consumed.
            activity.updateGroupCount(physical, 1);
            refresh();
        }
    }

    public void cancelRequests() {
        // Each registered request is cancelled with true passed, then the registry is emptied, so
        // later lookups return null.
        for (Map.Entry<String, RequestHandle> entry : requestHandles.entrySet()) {
            RequestHandle value = entry.getValue();
            value.cancel(true);
        }

        requestHandles.clear();
    }

    public void putRequestHandle(String key, RequestHandle value) {
        requestHandles.put(key, value);
    }

    public void reset() {
        // Drops any filter and rebuilds shownPhysicals from the map before rebuilding the display.
        resetFilter();
        refresh();
    }

    public void refresh() {
        // Alias for the rebuild-and-recount step used by the public mutators.
        notifyChanged();
    }

    public void removePhysical(Physical p) {
        // A null item only triggers the refresh at the end.
        if (p != null) {
            // Membership uses Physical's equals. An item not in the list is not removed; instead
            // the toolbar title shows the cannot-remove message.
            if (physicals.contains(p)) {
                Collection<Physical> deleted = new ArrayList<>();
                deleted.add(p);

                for (Physical e : deleted) {
                    // Storage is updated first, then the map entry by reference id, the group
                    // count (minus one) and the list entry.
                    deletePhysicalItem(e.getSurveyId());
                    physicalsByRefId.remove(e.getReferenceId());
                    activity.updateGroupCount(e, -1);
                    physicals.remove(e);
                }

            } else {
                activity.setToolbarTitle(activity.getString(StringResourceIds.activity_physical_check_cannot_remove_item));
            }
        }

        refresh();
    }

    private void deletePhysicalItem(int sid) {
        final RealmHelper helper = activity.getRealmHelper();

        // During page loading, the stored rows for this ticket and survey id and the location rows
        // for the survey id are removed, with properties deleted first.
        if (activity.isPageLoading()) {
            // remove from realm
            RealmResults<PhysicalItem> result = helper.getRealm().h1(PhysicalItem.class)
                    .w("ticketId", Integer.valueOf(activity.getTicketId()))
                    .w("surveyId", sid)
                    .B();

            // remove location
            RealmResults<PhysicalItemLocation> resLocation = helper.getRealm().h1(PhysicalItemLocation.class)
                    .w("surveyId", sid)
                    .B();

            // The queries run before beginTransaction; only the deletions happen between it and
            // the realm's following call.
            helper.getRealm().beginTransaction();

            if (result != null) {
                for (PhysicalItem item : result) {
                    item.getProperties().deleteAllFromRealm();
                }
            }

            result.e();
            resLocation.e();

            helper.getRealm().l();

        } else {
            // Outside page loading, a negative id is a local item whose stored rows are handed to
            // resetSurveyBarcodes, which also frees its barcode.
            if (sid < 0) {
                helper.getRealm().v0(realm -> resetSurveyBarcodes(sid, realm));

            } else {
                // A zero or positive id marks the first stored row with that survey id as deleted
                // instead of removing it, which is what loadFromJsonArray later reads as a deleted
                // item.
                PhysicalItem result_ = helper.getRealm().h1(PhysicalItem.class)
                        .w("surveyId", sid)
                        .D();

                if (result_ != null) {
                    helper.getRealm().beginTransaction();
                    result_.setDeleted(true);
                    helper.getRealm().l();
                }
            }
        }
    }

    public void deleteFromDb(Physical p) {
        // Acts only outside page loading, and removes the stored row for this ticket and survey id
        // outright rather than flagging it.
        if (p != null && !activity.isPageLoading()) {
            final PhysicalItem item = activity.getRealmHelper().getRealm()
                    .h1(PhysicalItem.class)
                    .w("ticketId", Integer.parseInt(activity.getTicketId()))
                    .w("surveyId", p.getSurveyId())
                    .D();

            if (item != null) {
                activity.getRealmHelper().getRealm().v0(realm -> deleteItem(item, realm));
            }
        }

        // Refreshes even when nothing was deleted.
        refresh();
    }

    public void removeRequestHandle(String key) {
        this.requestHandles.remove(key);
    }

    private void applyCombinedFilter(Map<FieldName, Set<FilterKeyword>> keywords) {
        // An empty criteria map adds nothing, so with the filtered flag already set the display
        // shows no rows.
        if (keywords.size() > 0) {
            Set<FilterKeyword> categories = keywords.get(FieldName.CATEGORY);
            Set<FilterKeyword> completeness = keywords.get(FieldName.COMPLETENESS);
            Set<FilterKeyword> location1 = keywords.get(FieldName.LOCATION_1);
            Set<FilterKeyword> location2 = keywords.get(FieldName.LOCATION_2);
            Set<FilterKeyword> location3 = keywords.get(FieldName.LOCATION_3);
            Set<FilterKeyword> location4 = keywords.get(FieldName.LOCATION_4);
            Set<FilterKeyword> location5 = keywords.get(FieldName.LOCATION_5);

            boolean isCategoryInclude = false;
            boolean isCompletenessInclude = false;
            boolean isLocExist1 = false;
            boolean isLocExist2 = false;
            boolean isLocExist3 = false;
            boolean isLocExist4 = false;
            boolean isLocExist5 = false;

            // An item passes only when completeness, category and at least one location level all
            // match. A criterion missing from the map leaves its flag at its start value false,
            // which keeps every item out.
            for (Physical p : physicals) {
                List<SearchableRow> surveyItems = new ArrayList<>();

                // Category is the second physical group's name, or the empty string when either
                // the group or its name is null.
                if (categories != null) {
                    List<FilterKeyword> checklist = new ArrayList<>(categories);
                    isCategoryInclude = FilterUtils.containsKeyword(checklist, p.getPhysicalGroup2() != null && p.getPhysicalGroup2().getName() != null ? p.getPhysicalGroup2().getName() : "");
                }

                if (completeness != null) {
                    List<FilterKeyword> checklist = new ArrayList<>(completeness);
                    // Completeness is judged with the site type and status codes and matched
                    // against the keywords "Complete" or "Incomplete".
                    isCompletenessInclude = FilterUtils.containsKeyword(checklist, p.isCompleted(activity.getSiteTypeCode(), activity.getStatusCode()) ? "Complete" : "Incomplete");
                }

                // A location level with a null name does not match; any single matching level is
                // enough.
                if (location1 != null) {
                    List<FilterKeyword> checklist = new ArrayList<>(location1);
                    isLocExist1 = p.getLocation1().getName() != null && FilterUtils.containsKeyword(checklist, p.getLocation1().getName());
                }

                if (location2 != null) {
                    List<FilterKeyword> checklist = new ArrayList<>(location2);
                    isLocExist2 = p.getLocation2().getName() != null && FilterUtils.containsKeyword(checklist, p.getLocation2().getName());
                }

                if (location3 != null) {
                    List<FilterKeyword> checklist = new ArrayList<>(location3);
                    isLocExist3 = p.getLocation3().getName() != null && FilterUtils.containsKeyword(checklist, p.getLocation3().getName());
                }

                if (location4 != null) {
                    List<FilterKeyword> checklist = new ArrayList<>(location4);
                    isLocExist4 = p.getLocation4().getName() != null && FilterUtils.containsKeyword(checklist, p.getLocation4().getName());
                }

                if (location5 != null) {
                    List<FilterKeyword> checklist = new ArrayList<>(location5);
                    isLocExist5 = p.getLocation5().getName() != null && FilterUtils.containsKeyword(checklist, p.getLocation5().getName());
                }

                boolean isLocationMatch = isLocExist1 || isLocExist2 || isLocExist3 || isLocExist4 || isLocExist5;

                if (isCompletenessInclude && isCategoryInclude && isLocationMatch) {
                    filteredPhysicals.add(p);
                    // Both lists grow together: the list item goes to filteredPhysicals and the
                    // map's object to shownPhysicals.
                    shownPhysicals.add(physicalsByRefId.get(p.getReferenceId()));
                }
            }
        }
    }

    private void resetFilter() {
        // Rebuilds shownPhysicals from every mapped item in map order and clears the filtered
        // flag; the searching flag is left as it was.
        filteredPhysicals.clear();
        shownPhysicals.clear();

        for (Map.Entry<String, Physical> entry : physicalsByRefId.entrySet()) {
            Physical value = entry.getValue();
            shownPhysicals.add(value);
        }

        setFiltered(false);
    }

    private void applyFilters(Map<FieldName, Set<FilterKeyword>> keywords) {
        // Order matters: each step narrows the result left by the one before. When a step leaves
        // filteredPhysicals empty, the next step starts again from the full list.
        filterByCategory(keywords.get(FieldName.CATEGORY));
        filterBySelected(keywords.get(FieldName.SELECTED));
        filterByCompleteness(keywords.get(FieldName.COMPLETENESS));
        filterByAssetStatus(keywords.get(FieldName.ASSET_STATUS), false);
    }

    private void filterByCategory(Set<FilterKeyword> keywords) {
        // With null keywords, no item is added by this step.
        boolean include = false;

        // Appends every matching item to both lists; this is the first stepwise filter, so the
        // lists start empty from applyFilter.
        for (Physical p : physicals) {
            if (keywords != null) {
                List<FilterKeyword> checklist = new ArrayList<FilterKeyword>(keywords);
                include = FilterUtils.containsKeyword(checklist,
                        p.getPhysicalGroup2() != null && p.getPhysicalGroup2().getName() != null ? p.getPhysicalGroup2().getName() : "");
            }

            if (include) {
                filteredPhysicals.add(p);
                shownPhysicals.add(physicalsByRefId.get(p.getReferenceId()));
            }
        }
    }

    private void filterBySelected(Set<FilterKeyword> keywords) {
        // Narrows by validity through FilterUtils.filterByValid, only when a single keyword is
        // checked and it is non-null.
        List<FilterKeyword> checklist = new ArrayList<FilterKeyword>(keywords);

        if (FilterUtils.hasSingleChecked(checklist)) {
            String keyword = FilterUtils.firstCheckedKeyword(checklist);

            if (keyword == null) {
                return;
            }

            List<Physical> filtered = filteredPhysicals.isEmpty()
                    ? FilterUtils.filterByValid(physicals, keyword)
                    : FilterUtils.filterByValid(filteredPhysicals, keyword);

            applyFilterResult(filtered);
        }
    }

    private void filterByAssetStatus(Set<FilterKeyword> keywords, boolean result) {
        // The checked status codes are extracted first; a null keyword set is passed to
        // FilterUtils as null.
        List<String> assetStatusFilter = FilterUtils.extractCheckedKeywords(keywords != null ? new ArrayList<FilterKeyword>(keywords) : null);

        List<Physical> filtered = FilterUtils.filterByStatusCode(
                (filteredPhysicals.isEmpty() ? physicals : filteredPhysicals),
                assetStatusFilter
        );

        // An empty result replaces the earlier filter only when the result flag is true.
        // applyFilters passes false, so a status filter that matches nothing leaves the earlier
        // steps' result in place.
        if (!filtered.isEmpty() || result) {
            applyFilterResult(filtered);
        }
    }

    public void resetShown() {
        // Clears the search and rebuilds shownPhysicals from the map; the filtered flag is left as
        // it was.
        searchResults.clear();
        shownPhysicals.clear();

        for (Map.Entry<String, Physical> entry : physicalsByRefId.entrySet()) {
            Physical value = entry.getValue();
            shownPhysicals.add(value);
        }

        setSearching(false);
        refresh();
    }

    public void search(String text, String sId) {
        // Starting a search turns off any filter, so the rows matched are those of the unfiltered
        // display after the last refresh.
        searchResults.clear();
        shownPhysicals.clear();
        setSearching(true);
        setFiltered(false);
        searchText = text;

        // Scans displayItems, so in mode 1 whole NE groups take part through their own
        // isQualifySearch.
        for (int i = 0; i < displayItems.size(); i++) {
            SearchableRow r = displayItems.get(i);

            if (r.isQualifySearch(text)) {
                // In multi-select mode an exact barcode match fires action code 111 on that row.
                if (activity.isMultiSelect() && r instanceof Physical
                        && ((Physical) r).getSurveyBarcode().equals(text)) {
                    activity.onTrigger((byte) 111, r);
                }

                searchResults.add(r);

                if (r instanceof Physical) {
                    shownPhysicals.add(physicalsByRefId.get(((Physical) r).getReferenceId()));
                }
            }
        }

        // With no local match in multi-select mode, the server is asked about the barcode for this
        // ticket. The refresh below runs before the reply arrives.
        if (searchResults.size() == 0 && activity.isMultiSelect()) {
            RequestParams requestParams = ApiClient.buildCommonParams(activity);
            requestParams.add("ticket_id", activity.getTicketId());
            requestParams.add("barcode_number", text);

            ApiClient.getRequest("asset_checkandmove_asset.json", requestParams, new LoadingResponseHandler(activity) {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    try {
                        // The response body is decoded as a string and parsed through
                        // ResponseParser with the activity.
                        JSONObject json = ResponseParser.parseResponse(PhysicalListManager.this.activity, new String(bytes));

                        // A missing "result" key and an empty result array show different error
                        // dialogs.
                        if (json.has("result")) {
                            if (json.getJSONArray("result").length() > 0) {
                                JSONArray items = json.getJSONArray("result");
                                // Found items are appended without clearing existing ones.
                                // loadFromJsonArray resets the filter and refreshes on its own.
                                PhysicalListManager.this.loadFromJsonArray(items, null);

                                // The dialog names the barcode of the first returned item.
                                JSONObject item = items.getJSONObject(0);

                                new AlertDialog.Builder(PhysicalListManager.this.activity)
                                        .setTitle(StringResourceIds.alert_title_information)
                                        .setMessage(PhysicalListManager.this.activity.getString(StringResourceIds.activity_physical_check_asset_with_barcode_found, item.getString(Physical.SURVEY_BARCODE)))
                                        .setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> {
                                            dialog.dismiss();
                                        })
                                        .show();

                                // The search and filter flags are cleared so that the newly loaded
                                // items show in the full list.
                                PhysicalListManager.this.setSearching(false);
                                PhysicalListManager.this.setFiltered(false);

                            } else {
                                new AlertDialog.Builder(PhysicalListManager.this.activity)
                                        .setTitle(StringResourceIds.alert_title_error)
                                        .setMessage(StringResourceIds.activity_physical_check_asset_not_found)
                                        .setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> {
                                            dialog.dismiss();
                                        })
                                        .show();
                            }

                        } else {
                            new AlertDialog.Builder(PhysicalListManager.this.activity)
                                    .setTitle(StringResourceIds.alert_title_error)
                                    .setMessage(StringResourceIds.text_empty_result)
                                    .setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        }

                        // Trigger 112 fires after every parsed reply, whichever dialog was shown;
                        // an exception skips it and is only logged.
                        PhysicalListManager.this.activity.onTrigger((byte) 112);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Rebuilds the display now; while the searching flag is set, getVisibleItems returns
        // searchResults.
        refresh();
    }

    /**
     * Filter items from provided sources.
     *
     * @param value The filtering value.
     */
    public List<SearchableRow> searchByMedia(
            String value,
            Asset.SearchMedia media
    ) {
        // Comparison is exact and case-sensitive through Objects.equals, so a null value matches
        // rows whose compared value is null.
        final ArrayList<SearchableRow> filtered = new ArrayList<>();
        final List<SearchableRow> items = displayItems;

        for (int idx = 0; idx < items.size(); idx++) {
            final SearchableRow item = items.get(idx);
            final ArrayList<String> medias = new ArrayList<>();

            // Shared by both media checks, so the serial check keeps a barcode found before
            String mediaValue = null;

            // A barcode is read from both Physical and NEPhysical rows; other row types contribute
            // null.
            if (media == Asset.SearchMedia.AUTO || media == Asset.SearchMedia.BARCODE) {
                if (item instanceof Physical) {
                    mediaValue = ((Physical) item).getSurveyBarcode();

                } else if (item instanceof NEPhysical) {
                    mediaValue = ((NEPhysical) item).getSurveyBarcode();
                }

                medias.add(mediaValue);
            }

            // Only Physical rows have a serial number read. For an NEPhysical in AUTO mode the
            // barcode is compared twice, and in SERIAL_NUMBER mode null is compared.
            if (media == Asset.SearchMedia.AUTO || media == Asset.SearchMedia.SERIAL_NUMBER) {
                if (item instanceof Physical) {
                    mediaValue = ((Physical) item).getSurveySN();
                }

                medias.add(mediaValue);
            }

            // Example: value "SN1" in AUTO mode against barcode "B7" and serial "SN1" gives ["B7",
            // "SN1"], so the row matches.
            boolean isQualifiedAll = ListUtils.any(medias, otherValue -> {
                return Objects.equals(value, otherValue);
            });

            if (isQualifiedAll) {
                filtered.add(item);
            }
        }

        return filtered;
    }

    public void setSelectedNeId(String neId) {
        this.selectedNeId = neId;
    }

    public List<? extends SearchableRow> getVisibleItems() {
        // Priority: search results, then the selected NE group's children, then the full display
        // list.
        if (isSearching()) {
            return searchResults;
        }

        NEPhysical selected = getSelectedNePhysical();

        if (selected != null) {
            return selected.getChild();
        }

        return displayItems;
    }

    public void setSerialNumber(Physical updatedPhysical, String serialNumber) {
        if (updatedPhysical != null) {
            // The serial number is written to the list entry with the same survey id, not to the
            // map's instance. A missing entry throws NullPointerException; a null argument only
            // triggers the recount.
            final Physical physical = PhysicalAssetUtils.findBySurveyId(physicals, updatedPhysical.getSurveyId());
            Objects.requireNonNull(physical);
            physical.setSurveySN(serialNumber);
        }

        activity.refreshAllCounts();
    }
}
