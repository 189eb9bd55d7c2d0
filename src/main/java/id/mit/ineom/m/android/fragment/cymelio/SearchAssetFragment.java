/*
 * Runs a search wizard for physical assets with four wizard stages: group, taxonomy, item and, in
 * DEFAULT mode only, amount. Each stage searches either a server JSON endpoint through ApiClient
 * when isOnline() is true, or the local Realm Part records otherwise, and every result list goes
 * through showResults to the inherited list adapter. onListItemSelected reads the selection and
 * the search box text and moves to the next stage. Inside the taxonomy stage, the stage field
 * counts category levels, and stageNames and stageIds keep what each level was opened with so that
 * goBackStage can replay it. onCreate must build the per-stage maps in paramsByStage before any
 * search runs, because every search reads them without a null check. onCreateView must bind the
 * views before its first startSearch, because setSelectedStage changes their visibility.
 */
package id.mit.ineom.m.android.fragment.cymelio;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.NeGroupMapperKt;
import api.json.ResponseParser;

import app.callbacks3.ViewContextCallbacks;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.PartManager;
import id.mit.ineom.m.android.VellaRio;
import id.mit.ineom.m.android.db.Part;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.EATPGroup;
import id.mit.ineom.m.android.model.ListItemImpl;
import id.mit.ineom.m.android.model.NEPhysical;
import id.mit.ineom.m.android.model.PhysicalAsset;
import id.mit.ineom.m.android.StringResourceIds;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import id.mit.ineom.mobile.android.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchAssetFragment extends PhysicalAssetFragment {

    /**
     * Argument key for a HashMap<String, String> that readAdditionalParams merges into the stage 0
     * extras. newInstance does not set it, so callers add it to the arguments themselves.
     */
    public static final String ARG_ADDITIONAL_PARAMS = "additional_params";

    protected ImageView imageSearch;

    protected ImageView imageBack, imageClear;

    protected ImageView imageAddByBarcode;

    protected EditText searchEditText;

    protected View filterContainer;

    protected View filterCountContainer;

    protected TextView filterCountText;

    protected RecyclerView wizardIndicatorList;

    protected RecyclerView assetList;

    protected View messageContainer;

    /**
     * Asset group picked at stage 0, or taken from the additional params. Offline category and
     * item searches parse it with Integer.parseInt, so there it must be numeric and non-null.
     * Online requests send it as a string.
     */
    private String groupId = null;

    // Current taxonomy level within the second wizard stage
    private int stage = 0;

    /**
     * For each level k from 0 to 4, the id used to open level k: null for level 0, and for deeper
     * levels the category picked one level up. For example, picking category "15" at level 0 makes
     * stage 1 and stores "15" at index 1.
     */
    private final String[] stageIds = new String[5];

    /**
     * Search text in use when each level was opened, replayed by goBackStage.
     */
    private final String[] stageNames = new String[5];

    /**
     * Per-level taxo_number returned by the server. Entries stay null until a response for that
     * level arrives, and the request for level k sends entry k-1.
     */
    private final Integer[] taxoNumbers = new Integer[5];

    // Extra request params, keyed by wizard stage
    protected SparseArray<Map<String, String>> paramsByStage = new SparseArray<>();
    /**
     * Shown only while the wizard is at index 1, the taxonomy stage.
     */
    protected View taxoContainer;
    protected TextView taxoNumberText;
    /**
     * Set from the server's last_taxo flag. At the taxonomy stage online, true means the next pick
     * goes to parts rather than one level deeper. Offline searches never change it and use stage
     * == 4 instead.
     */
    private boolean lastTaxo = false;

    private void onBackClick(View view) {
        goBackStage();
    }

    private void onBarcodeClick(View view) {
        showSearchDialog();
    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }

    /**
     * Consumes only the IME search action. Any other action returns false and gets the widget's
     * default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent key) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchFromInput();
            return true;
        }
        return false;
    }

    /**
     * Offline group search for wizard stage 0. The query pairs searchString with Case.INSENSITIVE
     * on six Part fields and may be narrowed to one fixed group from the stage 0 extras.
     */
    private void searchGroups(String searchString) {
        RealmQuery<Part> query = realmHelper.getRealm().h1(Part.class).b()
                .h("partCategory4Name", searchString, Case.INSENSITIVE)
                .e0().z("partCategory4Code", searchString, Case.INSENSITIVE)
                .e0().h("name", searchString, Case.INSENSITIVE)
                .e0().h("code", searchString, Case.INSENSITIVE)
                .e0().h("assetGroupName", searchString, Case.INSENSITIVE)
                .e0().z("assetGroupCode", searchString, Case.INSENSITIVE)
                .p();

        // Without an assetphysicalgroup_id extra param every group is searched. Otherwise it must
        // be a numeric string, because Integer.parseInt throws on anything else.
        String fixedGroupId = paramsByStage.get(0).get("assetphysicalgroup_id");
        if (fixedGroupId != null) {
            query.w("assetGroupId", Integer.parseInt(fixedGroupId));
        }

        RealmResults<Part> results = query.o("assetGroupId").B();

        List<ListItemImpl> list = new ArrayList<>();

        for (Part part : results) {
            // Each matching Part becomes a Group that carries only its asset group id, code and
            // name. The Part's own fields are dropped.
            PhysicalAsset.Group assetGroup = new PhysicalAsset.Group();
            assetGroup.setId(String.valueOf(part.getAssetGroupId()));
            assetGroup.setCode(part.getAssetGroupCode());
            assetGroup.setName(part.getAssetGroupName());
            list.add(assetGroup);
        }
        showResults(new ArrayList<ListItemImpl>(list), false, true);
    }

    private void searchCategories(String searchString, String id) {
        // Picks the level's category id field from stage: 0 maps to partCategory1Id, up to 4 for
        // partCategory5Id. Any other stage leaves an empty field name.
        String groupByFieldName;
        switch (stage) {
            case 0:
                groupByFieldName = "partCategory1Id";
                break;
            case 1:
                groupByFieldName = "partCategory2Id";
                break;
            case 2:
                groupByFieldName = "partCategory3Id";
                break;
            case 3:
                groupByFieldName = "partCategory4Id";
                break;
            case 4:
                groupByFieldName = "partCategory5Id";
                break;
            default:
                groupByFieldName = "";
        }

        // groupId must already hold a numeric id, set by a stage 0 pick or by the additional
        // params, since Integer.parseInt throws on null or non-numeric text.
        RealmQuery<Part> query = realmHelper.getRealm().h1(Part.class).b()
                .h("name", searchString, Case.INSENSITIVE)
                .e0().z("code", searchString, Case.INSENSITIVE)
                .p()
                .w("assetGroupId", Integer.parseInt(groupId));

        // Below level 0, id is the category picked one level up, so only its children are shown.
        if (id != null && stage > 0) {
            // The filter field name is built from the stage number. For example, stage 2 with id
            // "15" filters partCategory2Id on 15.
            query.w("partCategory" + stage + "Id", Integer.parseInt(id));
        }

        RealmResults<Part> results = query.o(groupByFieldName).B();

        List<ListItemImpl> list = new ArrayList<>();

        for (Part part : results) {
            PhysicalAsset.Category category = new PhysicalAsset.Category();

            // Copies the current level's id, code and name into the Category. If stage is outside
            // 0 to 4, an empty Category is still added.
            switch (stage) {
                case 0:
                    category.setId(part.getPartCategory1Id());
                    category.setCode(part.getPartCategory1Code());
                    category.setName(part.getPartCategory1Name());
                    break;
                case 1:
                    category.setId(part.getPartCategory2Id());
                    category.setCode(part.getPartCategory2Code());
                    category.setName(part.getPartCategory2Name());
                    break;
                case 2:
                    category.setId(part.getPartCategory3Id());
                    category.setCode(part.getPartCategory3Code());
                    category.setName(part.getPartCategory3Name());
                    break;
                case 3:
                    category.setId(part.getPartCategory4Id());
                    category.setCode(part.getPartCategory4Code());
                    category.setName(part.getPartCategory4Name());
                    break;
                case 4:
                    category.setId(part.getPartCategory5Id());
                    category.setCode(part.getPartCategory5Code());
                    category.setName(part.getPartCategory5Name());
                    break;
            }

            list.add(category);
        }
        showResults(new ArrayList<ListItemImpl>(list), false, true);
    }


    /**
     * Online version of stage 0. It posts the search text with ticket, NE and group params, then
     * shows the returned groups, each carrying a count of local ticket items.
     */
    private void searchTaxonomy(String searchString) {
        RequestParams params = ApiClient.createParams(getActivity());
        params.put("search", searchString);

        // "-1" is handled like a missing ticket, so no ticket_id is sent.
        if (getTicketId() != null && !getTicketId().equals("-1")) {
            params.put("ticket_id", getTicketId());
        }

        if (getPhysical2() != null) {
            params.put("ne_id", getPhysical2().getNeId());
        }

        // Only a null array falls back to the VellaRio group; an empty array sends no group
        // at all. Arrays.toString turns {"3", "7"} into "[3, 7]".
        if (assetPhysicalGroups != null) {
            if (assetPhysicalGroups.length != 0) {
                params.put("assetphysicalgroup_id", Arrays.toString(assetPhysicalGroups));
            }
        } else if (getContext() instanceof VellaRio) {
            // The fallback group is sent only when the context is a VellaRio with isEditable2()
            // true and the NE's group maps to an EATPGroup. Otherwise the request carries no
            // group.
            if (((VellaRio) getContext()).isEditable2()) {
                if (NeGroupMapperKt.neGroup(getPhysical2()) instanceof EATPGroup) {
                    params.put("assetphysicalgroup_id",
                            ((EATPGroup) NeGroupMapperKt.neGroup(getPhysical2())).getPhysicalGroupId());
                }
            }
        }

        // Stage 0 extras from the arguments are put after all the fixed keys above.
        addAdditionalParams(0, params);

        Logger.debug("param", String.valueOf(params));

        // The activity must implement ViewContextCallbacks, or this cast throws
        // ClassCastException.
        ApiClient.request("search_assetphysicalgroup_taxo.json", params, new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The bytes are decoded with the platform's default charset.
                String responseString = new String(responseBody);

                JSONObject jObj = ResponseParser.parse(SearchAssetFragment.this.getActivity(), responseString);
                // A response that fails to parse, or has no "result" key, changes nothing, and the
                // previous list stays on screen.
                if (jObj != null && jObj.has("result")) {
                    List<ListItemImpl> list = new ArrayList<>();
                    try {
                        // Gson builds PhysicalAsset.Group objects, and the list is then treated as
                        // ListItemImpl items. If reading "result" throws JSONException, the list
                        // stays empty and an empty list is shown.
                        list = new ArrayList<>((List<ListItemImpl>) getGson().fromJson(jObj.get("result").toString(),
                                new TypeToken<List<PhysicalAsset.Group>>() {
                                }.getType()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (ListItemImpl listItem : list) {
                        String id = listItem.getListId();
                        // The count is the number of local items of the current ticket filed under
                        // this group. Without a ticket it is 0.
                        listItem.setCount(countTicketItems(id));
                    }
                    showResults(list, false, true);
                }
            }
        });
    }

    /**
     * Online version of one taxonomy level. taxoId is the category picked one level up, null at
     * level 0, and taxo_number links the request to the previous level's response.
     */
    private void searchCategoryTaxo(String searchString, String taxoId) {
        RequestParams params = ApiClient.createParams(getActivity());
        params.put("search", searchString);
        params.put("assetphysicalgroup_id", groupId);
        params.put("taxo_id", taxoId);
        if (getPhysical2() != null) {
            params.put("ne_id", getPhysical2().getNeId());
        }
        if (stage == 0) {
            // The cast selects the String overload of put for the null value. A bare null would
            // match several overloads and not compile.
            params.put("taxo_number", (String) null);
        } else {
            // For example, at stage 2 this sends taxoNumbers[1], the number stored when level 1
            // was listed.
            params.put("taxo_number", taxoNumbers[stage - 1]);
        }
        addAdditionalParams(1, params);

        ApiClient.request("search_part_cat_taxo.json", params, new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String responseString = new String(responseBody);

                JSONObject jObj = ResponseParser.parse(SearchAssetFragment.this.getActivity(), responseString);
                if (jObj != null && jObj.has("result")) {
                    List<ListItemImpl> list = new ArrayList<>();
                    try {
                        list = new ArrayList<>((List<ListItemImpl>) getGson().fromJson(jObj.get("result").toString(),
                                new TypeToken<List<PhysicalAsset.ItemTaxo>>() {
                                }.getType()));

                        // Stores the number under the stage current when the response arrives. If
                        // taxo_number or last_taxo is missing, JSONException skips the remaining
                        // steps, and the parsed list is still shown with lastTaxo unchanged.
                        taxoNumbers[stage] = jObj.getInt("taxo_number");
                        lastTaxo = jObj.getBoolean("last_taxo");
                        taxoNumberText.setText(String.valueOf(taxoNumbers[stage]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The arrow is shown on taxonomy rows, unlike the offline category list.
                    showResults(list, true, true);
                }
            }
        });
    }

    /**
     * Packs every setting into the arguments bundle. mode is stored by name(), so it must not be
     * null, and show_condition is always true.
     */
    public static SearchAssetFragment newInstance(String ticketId, String ticketSubtype,
                                                  boolean isTicketOnline, int ownerSelection,
                                                  NEPhysical physicalNeParent, Mode mode,
                                                  String[] assetPhysicalGroupId,
                                                  String siteoperatorAssetIdRef,
                                                  boolean enableBarcode) {
        SearchAssetFragment asd = new SearchAssetFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_ticket_online", isTicketOnline);
        args.putString("ticket_id", ticketId);
        args.putString("ticket_subtype", ticketSubtype);
        args.putParcelable("physical_ne_parent", physicalNeParent);
        args.putInt("owner_Selection", ownerSelection);
        args.putBoolean("show_condition", true);
        args.putString("mode", mode.name());
        args.putStringArray("asset_physical_group", assetPhysicalGroupId);
        args.putString("siteoperatorasset_id_ref", siteoperatorAssetIdRef);
        args.putBoolean("enable_barcode_input", enableBarcode);
        asd.setArguments(args);
        return asd;
    }

    private void searchFromInput() {
        startSearch(searchEditText.getText().toString());
    }

    /**
     * Copies the extras of one wizard stage into the request. Only indexes 0 to 3 have maps,
     * created in onCreate, and any other index returns null, so iterating it throws
     * NullPointerException.
     */
    private void addAdditionalParams(int extraParamsIndex, RequestParams requestParams) {
        Map<String, String> params = paramsByStage.get(extraParamsIndex);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestParams.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * A null ticket id counts nothing. Otherwise it must be a numeric string, because
     * Integer.parseInt throws on anything else.
     */
    private int countTicketItems(String id) {
        if (getTicketId() == null) {
            return 0;
        }
        // The ticket id is parsed as an int, and the group id is matched against
        // partCategory4Group. The result is the size of the matching PhysicalItem set.
        RealmResults<PhysicalItem> items = realmHelper.getRealm().h1(PhysicalItem.class)
                .w("ticketId", Integer.parseInt(getTicketId()))
                .y("partCategory4Group", id)
                .B();
        return items.size();
    }

    private void onSearchClick(View view) {
        searchFromInput();
    }

    /**
     * Offline item search for wizard stage 2. The group and category 5 filters apply only when a
     * category id is given, and then both ids must be numeric.
     */
    protected void searchItems(String searchString, String category5Id) {
        RealmQuery<Part> query = realmHelper.getRealm().h1(Part.class).b()
                .h("name", searchString, Case.INSENSITIVE)
                .e0().z("code", searchString, Case.INSENSITIVE)
                .p();

        if (category5Id != null) {
            query.w("partCategory5Id", Integer.parseInt(category5Id));
            query.w("assetGroupId", Integer.parseInt(groupId));
        }

        RealmResults<Part> results = query.B();

        List<ListItemImpl> list = new ArrayList<>();

        for (Part part : results) {
            // Copies part identity, brand and category names 1 to 4 into the Item. category1Group
            // is set to an empty string, and advanced mode is turned on.
            PhysicalAsset.Item item = new PhysicalAsset.Item();
            item.setId(part.getId());
            item.setCode(part.getCode());
            item.setName(part.getName());

            item.setBrand(part.getBrandName());
            item.setCategory1Name(part.getPartCategory1Name());
            item.setCategory1ShortName(part.getPartCategory1Code());
            item.setCategory1Group("");

            item.setCategory2Name(part.getPartCategory2Name());
            item.setCategory3Name(part.getPartCategory3Name());
            item.setCategory4Name(part.getPartCategory4Name());
            item.setCategory4Id(part.getPartCategory4Id());
            item.setAdvancedMode(true);
            list.add(item);
        }
        showResults(new ArrayList<ListItemImpl>(list), false, true);
    }

    /**
     * Online item search for wizard stage 2. ticket_id is put even when it is null, type is fixed
     * at 0, and the stage 2 extras are put last.
     */
    protected void searchPartTaxo(String searchString, String category5Id) {
        RequestParams requestParams = ApiClient.createParams(getActivity());
        requestParams.put("assetcategory5_id", category5Id);
        requestParams.put("assetphysicalgroup_id", groupId);
        requestParams.put("ticket_id", getTicketId());
        if (getPhysical2() != null) {
            requestParams.put("ne_id", getPhysical2().getNeId());
        }
        requestParams.put("search", searchString);
        requestParams.put("type", 0);
        addAdditionalParams(2, requestParams);

        ApiClient.request("search_part_taxo.json", requestParams, new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jObj = ResponseParser.parse(SearchAssetFragment.this.getActivity(), new String(responseBody));
                if (jObj != null && jObj.has("result")) {

                    List<ListItemImpl> list = new ArrayList<>();

                    try {
                        if (jObj.has("result")) {
                            list = parseItems(jObj.get("result").toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    for (ListItemImpl listItem : list) {
                        // Every item returned online is marked as advanced mode, matching the
                        // offline items.
                        listItem.setAdvancedMode(true);
                    }
                    showResults(list, true, true);
                }
            }
        });
    }

    protected void startSearch(String searchString) {
        // The stage is selected before searching, since showResults reports getSelectedIndex() and
        // online results arrive later.
        setSelectedStage(0, true);

        // isOnline() decides between the server endpoint and the local Realm query, here and in
        // each stage method below.
        if (isOnline()) {
            searchTaxonomy(searchString);
        } else {
            searchGroups(searchString);
        }
    }

    protected void searchStage(String searchString, String id) {
        // Moves the wizard to index 1 before the level search, so that showResults reports the
        // taxonomy stage.
        setSelectedStage(1, true);

        if (isOnline()) {
            searchCategoryTaxo(searchString, id);
        } else {
            searchCategories(searchString, id);
            // Offline, the shown taxo number is the 1-based level. For example, stage 0 shows "1"
            // and stage 4 shows "5". Online, the number comes from the response instead.
            taxoNumberText.setText(String.valueOf(stage + 1));
        }
    }

    /**
     * With goBack true, the saved name and id for this level are kept and only the search is
     * rerun.
     */
    protected void pushStage(String searchString, String id, boolean goBack) {
        if (!goBack) {
            stageNames[stage] = searchString;
            stageIds[stage] = id;
        }
        searchStage(searchString, id);
    }

    /**
     * id is the category of the last taxonomy level, and it limits the parts listed.
     */
    protected void searchPartsStage(String searchString, String id) {
        Logger.info("SEARCH_PART_FRAG", "STAGE 3");
        setSelectedStage(2, true);
        if (isOnline()) {
            searchPartTaxo(searchString, id);
        } else {
            searchItems(searchString, id);
        }
    }

    /**
     * Offers amounts 1 to 10 as ten AmountStage rows for the picked item, each with the default
     * company as owner. These rows carry the part id and name but not the Item itself.
     */
    protected void buildAmountStages(PhysicalAsset.Item item) {
        setSelectedStage(3, true);

        List<ListItemImpl> list = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            PhysicalAsset.AmountStage<PhysicalAsset.Item> stage = new PhysicalAsset.AmountStage<>();
            stage.setPartId(item.getId());
            stage.setPartName(item.getName());
            stage.setAdvancedMode(false);
            stage.setValue(i);
            stage.setCompanyOwner(Company.getDefaultCompany());
            list.add(stage);
        }

        showResults(list, false, false);
    }

    /**
     * Builds a single amount of 1 that also carries the Item. It is used when the amount stage is
     * skipped.
     */
    protected PhysicalAsset.AmountStage<? extends PhysicalAsset.Item> createAmountStage(PhysicalAsset.Item item) {
        PhysicalAsset.AmountStage<PhysicalAsset.Item> stage = new PhysicalAsset.AmountStage<>();
        stage.setPartId(item.getId());
        stage.setPartName(item.getName());
        stage.setAdvancedMode(false);
        stage.setItem(item);
        stage.setValue(1);
        stage.setCompanyOwner(Company.getDefaultCompany());
        return stage;
    }

    /**
     * Empty hook that showResults calls after every list update with the current wizard index.
     */
    public void onStageChanged(int index) {

    }

    @Override
    public void onListItemSelected(ListItemImpl listItem) {
        // The current search box text is carried into the next stage's search.
        String text = searchEditText.getText().toString();
        switch (getSelectedIndex()) {
            case 1:
                if (isOnline()) {
                    // Online, the server's last_taxo flag ends the taxonomy. Offline, reaching
                    // level 4 (category 5) ends it. stage is incremented before pushStage, so the
                    // pick is stored as the opener of the new level.
                    if (lastTaxo) {
                        searchPartsStage(text, listItem.getListId());
                    } else {
                        stage++;
                        pushStage(text, listItem.getListId(), false);
                    }
                } else {
                    if (stage == 4) {
                        searchPartsStage(text, listItem.getListId());
                    } else {
                        stage++;
                        pushStage(text, listItem.getListId(), false);
                    }
                }
                break;
            case 2:
                // Only DEFAULT mode goes through the amount list. Every other mode sends an amount
                // of 1 straight to addStage.
                if (mode == Mode.DEFAULT) {
                    buildAmountStages((PhysicalAsset.Item) listItem);
                } else if (getActivity() instanceof VellaRio && ((VellaRio) getActivity()).isEditable()
                        && mode == Mode.ADD_ASSET_AFTER_SCAN
                        || !(getActivity() instanceof VellaRio) && mode == Mode.ADD_ASSET_AFTER_SCAN) {
                    addStage(createAmountStage((PhysicalAsset.Item) listItem));
                } else {
                    addStage(createAmountStage((PhysicalAsset.Item) listItem));
                }
                break;
            case 0:
                // Picking a group restarts the taxonomy at level 0, with no parent category.
                this.stage = 0;
                groupId = listItem.getListId();
                pushStage(text, null, false);
                break;
            case 3:
                // The chosen amount row is copied before confirmation, so the shared list entry
                // stays unchanged.
                addStage(((PhysicalAsset.AmountStage<?>) listItem).createCopy());
                break;
        }
    }

    /**
     * Merges the argument extras into the stage 0 map only. An assetphysicalgroup_id entry also
     * becomes groupId, so offline category searches can start without a stage 0 pick. The map at
     * index 0 must already exist.
     */
    protected void readAdditionalParams(SparseArray<Map<String, String>> paramsByStage) {
        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_ADDITIONAL_PARAMS)) {
                @SuppressWarnings("unchecked")
                HashMap<String, String> params = (HashMap<String, String>) getArguments().getSerializable(ARG_ADDITIONAL_PARAMS);
                if (params != null && !params.isEmpty()) {
                    Map<String, String> list = paramsByStage.get(0);
                    list.putAll(params);

                    if (params.containsKey("assetphysicalgroup_id")) {
                        groupId = params.get("assetphysicalgroup_id");
                    }
                }
            }
        }
    }

    protected void addStage(PhysicalAsset.AmountStage<?> amountStage) {
        // Every chosen amount goes through the confirm dialog.
        showConfirmDialog(amountStage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps for wizard stages 0 to 3 are created before readAdditionalParams writes into map 0
        // and before any search reads them.
        paramsByStage.append(0, new HashMap<String, String>());
        paramsByStage.append(1, new HashMap<String, String>());
        paramsByStage.append(2, new HashMap<String, String>());
        paramsByStage.append(3, new HashMap<String, String>());
        readAdditionalParams(paramsByStage);
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        if (isEmpty) {
            messageContainer.setVisibility(View.VISIBLE);
            assetList.setVisibility(View.GONE);
        } else {
            messageContainer.setVisibility(View.GONE);
            assetList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void goBackStage() {
        // Breadcrumb item 2 might have its own stages, use those first
        if (getSelectedIndex() == 1 && stage != 0) {
            // For example, at stage 2 this steps to stage 1 and replays stageNames[1] and
            // stageIds[1], listing again the children of the category picked at level 0. At level
            // 0, the superclass moves between wizard stages.
            stage--;
            pushStage(stageNames[stage], stageIds[stage], true);
        } else {
            super.goBackStage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_search_asset, container, false);
        imageBack = rootView.findViewById(ViewIds.image_back);
        imageClear = rootView.findViewById(ViewIds.image_clear);
        imageAddByBarcode = rootView.findViewById(ViewIds.image_add_part_by_barcode);
        imageSearch = rootView.findViewById(ViewIds.image_search);
        searchEditText = rootView.findViewById(ViewIds.edittext_search);
        filterContainer = rootView.findViewById(ViewIds.container_filter);
        filterCountContainer = rootView.findViewById(ViewIds.container_filter_count);
        filterCountText = rootView.findViewById(ViewIds.text_filter_count);
        wizardIndicatorList = rootView.findViewById(ViewIds.recyclerview_asset_wizard_indicator);
        assetList = rootView.findViewById(ViewIds.recyclerview_asset_list);
        messageContainer = rootView.findViewById(ViewIds.container_message);
        taxoContainer = rootView.findViewById(ViewIds.container_taxo);
        // These views must be bound before startSearch, because setSelectedStage(0) changes
        // taxoContainer, filterContainer and imageSearch.
        taxoNumberText = rootView.findViewById(ViewIds.tv_taxo_number);

        wizardIndicatorList.setLayoutManager(new GridLayoutManager(getActivity(), getGridSpan()));
        assetList.setLayoutManager(new LinearLayoutManager(getActivity()));

        imageSearch.setOnClickListener(this::onSearchClick);
        imageBack.setOnClickListener(this::onBackClick);
        imageAddByBarcode.setOnClickListener(this::onBarcodeClick);
        filterContainer.setOnClickListener(this::onFilterClick);

        searchEditText.setOnEditorActionListener(this::onEditorAction);
        wizardIndicatorList.setAdapter(getAdapter());
        // The first stage 0 search runs with an empty string as soon as the view is built.
        startSearch("");
        return rootView;
    }

    @Override
    public void onManagerReset(PartManager.PartListAdapter manager) {
        // Each list adapter handed over by the superclass becomes the result list's adapter.
        assetList.setAdapter(manager);
    }

    @Override
    public LinkedList<StageItem> createStages() {
        LinkedList<StageItem> stages = new LinkedList<>();
        stages.add(new StageItem(getString(StringResourceIds.text_group), true));
        stages.add(new StageItem(getString(StringResourceIds.text_taxonomy)));
        stages.add(new StageItem(getString(StringResourceIds.text_item)));
        // The amount stage exists only in DEFAULT mode, which matches case 2 in
        // onListItemSelected.
        if (mode == Mode.DEFAULT) {
            stages.add(new StageItem(getString(StringResourceIds.text_amount)));
        }
        return stages;
    }

    @Override
    public void setSelectedStage(int index, boolean forceChange) {
        // The superclass switches the stage first. The cases below then set this screen's
        // controls. Index 3 changes none of them.
        super.setSelectedStage(index, forceChange);
        switch (index) {
            case 0:
                taxoContainer.setVisibility(View.GONE);
                filterContainer.setVisibility(View.INVISIBLE);
                imageSearch.setVisibility(View.VISIBLE);
                break;
            case 1:
                taxoContainer.setVisibility(View.VISIBLE);
                // The filter button and its count are visible only at the taxonomy stage, and
                // updateFilterCount sets the final count and background.
                PartManager.PartListAdapter adapter = getCurrentManager();
                int filterCount = adapter.getFilterValues(",").length;
                filterCountText.setText(String.valueOf(filterCount));
                filterContainer.setVisibility(View.VISIBLE);
                imageSearch.setVisibility(View.INVISIBLE);
                updateFilterCount();
                break;
            case 2:
                taxoContainer.setVisibility(View.GONE);
                filterContainer.setVisibility(View.GONE);
                imageSearch.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initGson(com.google.gson.GsonBuilder gsonBuilder) {
    }

    @Override
    public void updateFilterCount() {
        PartManager.PartListAdapter adapter = getCurrentManager();

        // A null or empty filter shows a grey badge with 0. Otherwise the badge turns valid and
        // shows the number of comma-separated filter values.
        if (adapter.getFilterValue() == null || adapter.getFilterValue().isEmpty()) {
            filterCountContainer.setBackgroundResource(DrawableResources.notification_item_circle_with_border_grey);
            filterCountText.setText("0");
        } else {
            filterCountContainer.setBackgroundResource(DrawableResources.notification_item_circle_with_border_valid);
            filterCountText.setText(String.valueOf(adapter.getFilterValues(",").length));
        }
    }

    @SuppressLint("WrongConstant")
    protected void showResults(List<ListItemImpl> listItems, boolean arrowVisible, boolean allowFiltering) {
        // arrowVisible and allowFiltering are passed through to the list, and then the stage hook
        // runs.
        updateCurrentList(listItems, arrowVisible, allowFiltering);
        onStageChanged(getSelectedIndex());
    }

    /**
     * Gson builds PhysicalAsset.Item objects, which are used as ListItemImpl items.
     */
    protected List<ListItemImpl> parseItems(String jsonString) {
        return (List<ListItemImpl>) getGson().fromJson(jsonString, new TypeToken<List<PhysicalAsset.Item>>() {
        }.getType());
    }

    protected int getGridSpan() {
        // ADD_ASSET_AFTER_SCAN has three wizard stages, one per column. Other modes use four
        // columns.
        return mode == Mode.ADD_ASSET_AFTER_SCAN ? 3 : 4;
    }
}
