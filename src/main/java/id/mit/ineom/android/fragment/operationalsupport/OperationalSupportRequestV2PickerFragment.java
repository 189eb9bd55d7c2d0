/*
 * Lets the user search a remote list and pick one entry for a form field of the host request
 * screen. The picker type from the arguments chooses the API command and parameters in
 * performSearch, and also how each returned JSON row becomes an item in parseAndAddItem. A search
 * starts from onStart (except for the site type), from the search button or from the keyboard
 * action. Each search clears the adapter and sends a single request, guarded by canSearch, and the
 * response handler adds the parsed rows to the adapter. When the adapter reports a pick, the item
 * and field name go back to the host screen, which then hides the picker.
 */
package id.mit.ineom.android.fragment.operationalsupport;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.ui4.OperationalSupportPickerAdapter;

import id.mit.ineom.m.android.OperationalSupportRequestV2;
import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.OperationalSupportData;
import id.mit.ineom.m.android.model.etsa.ETSAContractPOTicketModel;
import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperationalSupportRequestV2PickerFragment extends Fragment implements TextView.OnEditorActionListener, View.OnClickListener, OperationalSupportPickerAdapter.PickerCallback, TextWatcher{


    /**
     * Chooses both the endpoint and the row parser; read from the "picker_type" argument in
     * onCreate, where getInt yields 0 if the key is absent.
     */
    private Integer pickerType;
    /**
     * Form field name handed back with the selected item in onPickerResult.
     */
    private String fieldName;

    private EditText searchEditText;
    private LinearLayout searchButton, clearSearchContainer, emptyLayout;
    private CardView stickyHeader;
    private AnimatedExpandableListView expandableList;
    
    /**
     * Created anew in each onStart and attached to the list in onResume; holds the items parsed
     * from the last search.
     */
    private OperationalSupportPickerAdapter adapter;
    
    // Only one request at a time; set back once the running request finishes
    private Boolean canSearch = true;
    /**
     * Set by newInstance; onStart falls back to the attached activity when it is null, as when the
     * framework recreates the fragment through its no-argument constructor.
     */
    private BaseActivity host;
    
    private CustomizedTypeAdapterFactory<Goods> goodsTypeAdapterFactory = new CustomizedTypeAdapterFactory<Goods>(Goods.class) {
        @Override
        protected void afterRead(com.google.gson.JsonElement element) {
            element.getAsJsonObject();
        }
    };
    
    /**
     * Needs both adapter and emptyLayout, so it only works after onCreateView and onStart have
     * run.
     */
    private void updateEmptyVisibility() {
        if (adapter.getGroupCount() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Sends cmd with params through ApiClient; the callbacks run later, so rows are added to
     * whichever adapter exists when the response arrives.
     */
    private void requestList(final String search, String cmd, RequestParams params) {
        ApiClient.getRequest(cmd, params, new LoadingResponseHandler(host) {
            @Override
            public void onFailure(int paramInt, Header[] paramArrayOfHeader,
                                  byte[] paramArrayOfByte, Throwable paramThrowable) {
                super.onFailure(paramInt, paramArrayOfHeader, paramArrayOfByte,
                        paramThrowable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and after failure, so the next performSearch is allowed again
                // whatever the outcome.
                canSearch = true;
            }

            @Override
            public void onSuccess(int paramInt, Header[] paramArrayOfHeader,
                                  byte[] paramArrayOfByte) {

                try {
                    // The body bytes become a String in the platform default charset before
                    // parsing.
                    JSONObject response = ResponseParser.parseResponse(OperationalSupportRequestV2PickerFragment.this.getContext(), new String(paramArrayOfByte));

                    // A null parsed response adds nothing, leaving the list as performSearch
                    // cleared it.
                    if (response != null) {
                        JSONArray array = response.getJSONArray("result");

                        // With no rows, an alert names the picker type and the method returns
                        // before updateEmptyVisibility runs.
                        if (array.length() <= 0) {

                          new AlertDialog.Builder(OperationalSupportRequestV2PickerFragment.this.getContext())
                                    .setTitle(StringResourceIds.alert_title_empty)
                                    .setMessage(OperationalSupportRequestV2PickerFragment.this.getResources().getString(StringResourceIds.empty_result_general, getPickerTypeName()))
                                    .setPositiveButton(StringResourceIds.alert_button_ok, null)
                                    .show();

                            return;
                        }

                        for (int i = 0; i < array.length(); i++) {
                            // A row that is not a JSON object is logged and skipped, so the
                            // remaining rows are still added.
                            try {
                                JSONObject jsonObject = array.getJSONObject(i);
                        	parseAndAddItem(jsonObject);
                            } catch (JSONException e) {
                        	e.printStackTrace();
                            }
                        }
                        // Refreshed once after all rows have been added.
                        updateEmptyVisibility();
                    }
                } catch (JSONException e) {
                    // Reached when the response has no "result" array; nothing is added.
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Label placed in the empty-result message; types 2 and 11 both read "part", and any other
     * type falls to the default.
     */
    private String getPickerTypeName() {
        switch (pickerType) {
            case 0:
                return "dop";

            case 1:
                return "site";

            case 2:
                return "part";

            case 3:
                return "alarm";

            case 4:
                return "area";

            case 5:
                return "vendor";

            case 6:
                return "ne ID";

            case 7:
                return "ne";

            case 8:
                return "product name";

            case 9:
                return "site operator asset";

            case 11:
                return "part";

            default:
                return "";
        }
    }

    /**
     * Packs the picker type and field name into arguments for onCreate to read back, and stores
     * the host directly; pickerType must not be null because putInt unboxes it.
     */
    public static OperationalSupportRequestV2PickerFragment newInstance(BaseActivity host, Integer pickerType, String fieldName) {

        Bundle extra = new Bundle();
        extra.putInt("picker_type", pickerType);
        extra.putString("field_name", fieldName);
        OperationalSupportRequestV2PickerFragment fragment = new OperationalSupportRequestV2PickerFragment();
        fragment.setArguments(extra);
        fragment.setHost(host);
        return fragment;
    }

    /**
     * Turns one result row into the item type the adapter expects for pickerType, using the same
     * numbering as performSearch; types with no case here, such as 14, add nothing. In the cases
     * that read keys one by one, a missing key throws JSONException, which is caught so that row
     * is dropped before addItem.
     */
    private void parseAndAddItem(JSONObject jsonObject) {
        switch (pickerType) {
            case 0:
                OperationalSupportData.DOP dopItem = new OperationalSupportData.DOP();
                try {
                    dopItem.setId(jsonObject.getString("osdestination_id"));
                    dopItem.setArea(jsonObject.getString("osdestination_area"));
                    dopItem.setAddress(jsonObject.getString("osdestination_address"));
                    dopItem.setRegion(jsonObject.getString("sitearea_name"));
                    adapter.addItem(dopItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Both part pickers share one JSON shape and one item class.
            case 2:
            case 11:

                OperationalSupportData.Part part = new OperationalSupportData.Part();
                try {
                    part.setId(jsonObject.getString("part_id"));
                    part.setName(jsonObject.getString("part_name"));
                    part.setCategory(jsonObject.getString("partclass1_name"));
                    part.setCode(jsonObject.getString("part_code"));
                    part.setDetail(jsonObject.getString("part_detail"));
                    part.setSubCategory(jsonObject.getString("partclass2_name"));
                    part.setVendor(jsonObject.getString("brand_name"));
                    part.setMeasurementCode(jsonObject.getString("measurementunit_code"));
                    part.setMeasurementName(jsonObject.getString("measurementunit_name"));
                    adapter.addItem(part);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // The model constructors in this and several later cases read the row themselves.
            case 1:
                OperationalSupportData.Site site = new OperationalSupportData.Site(jsonObject);
                adapter.addItem(site);
                break;

            case 3:
                OperationalSupportData.Alarm alarm = new OperationalSupportData.Alarm(jsonObject);
                adapter.addItem(alarm);
                break;

            case 4:
                try {
                    OperationalSupportData.Area area = new OperationalSupportData.Area();
                    area.setId(jsonObject.getString(OperationalSupportData.Area.AREA_ID));
                    area.setRegion(jsonObject.getString(OperationalSupportData.Area.AREA_REGION));
                    area.setName(jsonObject.getString(OperationalSupportData.Area.AREA_NAME));
                    area.setAddress(jsonObject.getString(OperationalSupportData.Area.AREA_ADDRESS));
                    adapter.addItem(area);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Vendors, and types 7, 8 and 16, use the generic PickerItem built from a display name
            // and an id.
            case 5:
                try {
                    String vendorName = jsonObject.getString("brand_name");
                    String vendorId = jsonObject.getString("brand_id");
                    OperationalSupportPickerAdapter.PickerItem vendor = new OperationalSupportPickerAdapter.PickerItem(vendorName, vendorId);
                    adapter.addItem(vendor);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 6:
                OperationalSupportData.NECatalog neCatalog = new OperationalSupportData.NECatalog(jsonObject);
                adapter.addItem(neCatalog);
                break;

            case 7:
                try {
                    String neName = jsonObject.getString("partclass1_name");
                    String neId = jsonObject.getString("partclass1_id");
                    OperationalSupportPickerAdapter.PickerItem ne = new OperationalSupportPickerAdapter.PickerItem(neName, neId);
                    adapter.addItem(ne);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 8:
                try {
                    String productName = jsonObject.getString("partclass2_name");
                    String productId = jsonObject.getString("partclass2_id");
                    // The whole row's JSON text is passed as a third argument beside the name and
                    // id.
                    OperationalSupportPickerAdapter.PickerItem product = new OperationalSupportPickerAdapter.PickerItem(productName, productId, jsonObject.toString());
                    adapter.addItem(product);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 9:
                OperationalSupportData.PartSiteOperatorAsset asset = new OperationalSupportData.PartSiteOperatorAsset(jsonObject);
                adapter.addItem(asset);
                break;

            case 10:
                // The goods model reads the warehouse from "whgoods_warehouse"
                if (jsonObject.has("warehouse_name")) {
                    try {
                        // Put then remove renames the key: {"warehouse_name":"A"} becomes
                        // {"whgoods_warehouse":"A"}.
                        jsonObject.put("whgoods_warehouse", jsonObject.get("warehouse_name"));
                        jsonObject.remove("warehouse_name");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                java.lang.reflect.Type type = new TypeToken<Goods>() {
                }.getType();
                // Parsed with the default settings from GsonProvider plus goodsTypeAdapterFactory,
                // so the Goods fields come from the renamed row.
                Goods whgoods = GsonProvider.createDefaultGson().registerTypeAdapterFactory(goodsTypeAdapterFactory).create().fromJson(jsonObject.toString(), type);
                adapter.addItem(whgoods);
                break;

            case 12:
                OperationalSupportData.DeliveryVendor deliveryVendor = new OperationalSupportData.DeliveryVendor(jsonObject);
                adapter.addItem(deliveryVendor);
                break;

            case 13:
                OperationalSupportData.SiteRegion region = new OperationalSupportData.SiteRegion(jsonObject);
                adapter.addItem(region);
                break;

            case 15:
                OperationalSupportData.ContractData contract = new OperationalSupportData.ContractData(jsonObject);
                adapter.addItem(contract);
                break;

            case 16:
                try {
                    // Throws when contract_number is missing, which drops the row through the
                    // catch below.
                    jsonObject.getString("contract_number");
                    String contractName = jsonObject.getString("contract_name");
                    String contractId = jsonObject.getString("contract_id");
                    OperationalSupportPickerAdapter.PickerItem con = new OperationalSupportPickerAdapter.PickerItem(contractName, contractId);
                    adapter.addItem(con);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 17:
                Gson gson = new Gson();

                // A plain Gson maps the row onto the model, so no custom type adapters apply.
                ETSAContractPOTicketModel etsaContractPOTicketModel = gson.fromJson(jsonObject.toString(), ETSAContractPOTicketModel.class);
                adapter.addItem(etsaContractPOTicketModel);
                break;


        }
    }

    /**
     * Searches with the current text of the search box, so onCreateView must have run first.
     */
    public void searchWithCurrentText() {
        performSearch(searchEditText.getText().toString());
    }
    
    /**
     * Casts host.getActivity() to the request screen; all form values read in performSearch and
     * the result handoff go through it, so the cast throws ClassCastException inside any other
     * activity.
     */
    public OperationalSupportRequestV2 getHostActivity() {
        return (OperationalSupportRequestV2) host.getActivity();
    }
    
    public void search() {
        searchWithCurrentText();
    }

    /**
     * Drops the call while a request is in flight. Otherwise it clears the adapter, builds
     * parameters for pickerType from the search text and the host screen's current form values,
     * and sends one request.
     */
    public void performSearch(String search) {
        if (!canSearch) {
            return;
        }
        canSearch = false;
        
        RequestParams params = ApiClient.buildCommonParams(getContext());
        // Cleared before sending, so the results replace the previous list rather than extend it.
        adapter.clearItems(pickerType);
        switch (pickerType) {
            // Types 0 and 4 send the same parameters to the same command and differ only in how
            // parseAndAddItem reads the rows.
            case 0:
                params.put("search", search);
                params.put("partclass1_id", getHostActivity().getNeValue());
                params.put("brand_id", getHostActivity().getVendorId());
                params.put("request_type", getHostActivity().getRequestType());
                params.put("siteoperator_id", getHostActivity().getSiteId());
                requestList(search, "etsa_get_area_destination.json", params);
                break;

            case 1:
                params.put("search", search);
                // The region filter is added only once the form holds a region.
                String region = getHostActivity().getFormData().get("region_id");
                if (region != null)
                    params.put("sitearea_id", region);
                // The command depends on the request type; equals is called on getRequestType(),
                // so that value must not be null here.
                if (getHostActivity().getRequestType().equals("PM_ETSA")) {
                    requestList(search, "pme_get_siteoperator.json", params);
                } else {
                    requestList(search, "etsa_get_siteoperator.json", params);
                }
                break;

            case 2:
                params.put("search", search);
                params.put("partclass1_id", getHostActivity().getNeValue());
                params.put("partclass2_id", getHostActivity().getProductName());
                params.put("brand_id", getHostActivity().getVendorId());
                params.put("request_type", getHostActivity().getRequestType());
                // vendor repeats brand_id, but is only sent when a vendor id is set.
                if (getHostActivity().getVendorId() != null)
                    params.put("vendor", getHostActivity().getVendorId());
                // The alarm number is sent whenever the form has that key, even if its value is
                // null.
                if (getHostActivity().getFormData().containsKey("fault_alarmnumber"))
                    params.put("alarm_number", getHostActivity().getFormData().get("fault_alarmnumber"));
                requestList(search, "etsa_get_part.json", params);
                break;

            case 3:
                params.put("search",search);
                params.put("siteoperator_id",getHostActivity().getSiteId());
                requestList(search, "etsa_get_alarm.json", params);
                break;

            case 4:
                params.put("request_type", getHostActivity().getRequestType());
                params.put("siteoperator_id", getHostActivity().getSiteId());
                params.put("partclass1_id", getHostActivity().getNeValue());
                params.put("brand_id", getHostActivity().getVendorId());
                params.put("search", search);
                requestList(search, "etsa_get_area_destination.json", params);
                break;

            case 5:
                params.put("search", search);

                // A switch on a String throws NullPointerException for null, so the request type
                // must be set; SOFTWARE_UPDATE and PM_ETSA send only the search text to the vendor
                // command.
                switch (getHostActivity().getRequestType()) {

                    case "SOFTWARE_UPDATE":
                    case "PM_ETSA":
                        requestList(search, "vendor_get_vendor.json", params);
                        break;

                    default:
                        params.put("siteoperator_id", getHostActivity().getSiteId());
                        params.put("partclass1_id", getHostActivity().getNeValue());
                        requestList(search, "etsa_get_vendor.json", params);
                        break;
                }
                break;

            case 6:
                params.put("siteoperator_id", getHostActivity().getSiteId());
                params.put("partclass2_id", getHostActivity().getProductName());
                params.put("search", search);
                requestList(search, "etsa_get_ne.json", params);
                break;

            case 7:
                params.put("siteoperator_id", getHostActivity().getSiteId());
                params.put("search", search);
                // For the two vendor-based request types the vendor is added and a different
                // category command is used.
                switch (getHostActivity().getRequestType()) {

                    case "SOFTWARE_UPDATE":
                    case "PM_ETSA":
                        params.put("vendor", getHostActivity().getVendorId());
                        requestList(search, "vendor_get_category.json", params);
                        break;
                    default:
                        requestList(search, "etsa_get_category.json", params);
                        break;
                }
                break;

            case 8:
                params.put("search", search);
                params.put("vendor", getHostActivity().getVendorId());
                params.put("category", getHostActivity().getNeValue());

                switch (getHostActivity().getRequestType()) {

                    case "SOFTWARE_UPDATE":
                    case "PM_ETSA":
                        requestList(search, "vendor_get_subcategory.json", params);
                        break;

                    default:
                        // Only the default branch filters subcategories by site.
                        params.put("siteoperator_id", getHostActivity().getSiteId());
                        requestList(search, "etsa_get_subcategory.json", params);
                        break;
                }
                break;

            case 9:
                params.put("search", search);
                params.put("siteoperator_id", getHostActivity().getSiteId());
                params.put("ids", getHostActivity().getSiteOperatorAssets());
                requestList(search, "etsa_get_siteoperator_asset.json", params);
                break;

            case 10:
                params.put("search", search);
                params.put("request_type", getHostActivity().getRequestType());
                requestList(search, "get_etsa_whgoods.json", params);
                break;

            case 11:
                params.put("search", search);
                params.put("brand_id", getHostActivity().getVendorId());
                params.put("partclass1_id", getHostActivity().getNeValue());
                params.put("partclass2_id", getHostActivity().getProductName());
                requestList(search, "etsa_get_part_by_vendor.json", params);
                break;

            case 12:
                params.put("search", search);
                requestList(search, "etsa_get_delivery_vendor.json", params);
                break;

            case 13:
                params.put("search", search);
                requestList(search, "etsa_get_regional.json", params);
                break;

            case 14:
                // Hides the sticky header and sends only the common parameters, without the search
                // text.
                stickyHeader.setVisibility(View.GONE);
                requestList(search, "get_maintenanceinterval.json", params);
                break;

            case 15:
                params.put("search", search);
                params.put("type", getHostActivity().getRequestType());
                params.put("subcategory", getHostActivity().getProductName());
                requestList(search, "etsa_contract_catalog.json", params);
                break;

            case 16:
                params.put("search", search);
                // Filters by the partclass2_company value the form already holds.
                params.put("vendor", getHostActivity().getFormData().get("partclass2_company"));
                requestList(search, "get_contract_etsa.json", params);
                break;

            case 17:
                params.put("search", search);
                // Filters by the contract number already stored in the form.
                params.put("contract_number", getHostActivity().getFormData().get("contract_number"));
                requestList(search, "get_po_etsa.json", params);
                break;
            
            default:
                break;
        }
    }

    public void setHost(BaseActivity host) {
        this.host = host;
    }

    /**
     * Reads the arguments set by newInstance; this runs before onStart, which needs pickerType.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            pickerType = getArguments().getInt("picker_type");
            fieldName = getArguments().getString("field_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only finds views and attaches the text listener here; the click and editor listeners and
        // the adapter are set in onStart.
        View v = inflater.inflate(LayoutIds.fragment_operational_support_picker_list_v2, container, false);
        
        emptyLayout = (LinearLayout) v.findViewById(ViewIds.empty_layout);
        expandableList = v.findViewById(ViewIds.list);
        
        searchEditText = v.findViewById(ViewIds.part_list_search_text);
        searchEditText.addTextChangedListener(this);

        expandableList.setIndicatorBounds(DeviceUtils.getDefaultMargin() * 2, DeviceUtils.getDefaultMargin() * 2);
        
        clearSearchContainer = (LinearLayout) v.findViewById(ViewIds.activity_clear_search_container);
        searchButton = v.findViewById(ViewIds.part_list_search_btn);
        stickyHeader = v.findViewById(ViewIds.part_list_sticky_header);

        return v;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        
        // Hides the keyboard, then searches with the current text.
        if (id == ViewIds.part_list_search_btn) {
            UiUtils.hideKeyboard(host);
            performSearch(searchEditText.getText().toString());

        } else if (id == ViewIds.activity_clear_search_container) {
            if (clearSearchContainer.getVisibility() == View.VISIBLE) {
            }

            // Clearing the text fires onTextChanged, which hides the clear button again.
            searchEditText.setText("");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Go, Done and Search actions all search; returning false lets the editor's default
        // handling run as well.
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
            UiUtils.hideKeyboard(host);
            performSearch(searchEditText.getText().toString());

        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button appears only once the text has more than one character and hides when
        // the text is empty: typing "a" leaves it hidden, "ab" shows it, and deleting back to "a"
        // keeps it shown.
        if (clearSearchContainer.getVisibility() == View.GONE && s.length() > 1) {
            clearSearchContainer.setVisibility(View.VISIBLE);

        } else if (clearSearchContainer.getVisibility() == View.VISIBLE && s.length() < 1) {
            clearSearchContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}

    /**
     * Adapter callback that hands the adapter's selected item, if there is one, with fieldName and
     * pickerType to the host screen and then closes the picker.
     */
    @Override
    public void onPickerResult(int code) {
        if (code == Activity.RESULT_OK) return;
        Object selectedPicker = adapter.getSelectedItem();
        if(selectedPicker != null) {
            getHostActivity().applySelection(selectedPicker, fieldName, pickerType);
            getHostActivity().hidePicker();
        }
    }

    /**
     * Runs after onStart, so the adapter created there is attached here; the empty layout then
     * reflects whatever items exist, possibly before the search started in onStart has answered.
     */
    @Override
    public void onResume() {
        super.onResume();
        expandableList.setAdapter(adapter);
        updateEmptyVisibility();
    }
    
    /**
     * A new adapter is built on every start, so earlier items are dropped and the automatic search
     * refills it; the listeners are set here because onCreateView has already found the views.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (host == null) {
            host = (BaseActivity) getActivity();
        }
        // The adapter must exist before the search below, since performSearch clears it and the
        // response handler adds to it.
        adapter = new OperationalSupportPickerAdapter((BaseActivity) getActivity(), pickerType, this::onPickerResult);
        searchEditText.setOnEditorActionListener(this);
        searchButton.setOnClickListener(this);
        clearSearchContainer.setOnClickListener(this);
        
        // The site picker waits for the user to search
        if (!pickerType.equals(1)) {
            searchWithCurrentText();
        }
    }

}
