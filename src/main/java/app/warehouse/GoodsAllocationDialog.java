/*
 * Collects one storage allocation for a goods item: a quantity, a condition picked from a list
 * cached in preferences, and one or more storage rows. Each row pairs a storage found by a server
 * search with an occupancy percentage. newInstance packs the starting allocation, the goods and
 * the warehouse id into arguments, and onCreate restores them from saved state or arguments and
 * builds the Gson parser. onViewCreated then fills the form and adds one row per existing storage,
 * and typing in a row schedules a delayed search on the shared Handler. onPositive validates every
 * field, builds a new StorageAllocation and hands it to the listener through notifyResult before
 * dismissing.
 */
package app.warehouse;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.TextWatcherAdapter;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.m.android.db.GoodsStorage;
import id.mit.ineom.m.android.db.StorageAllocation;
import id.mit.ineom.m.android.model.GoodsCondition;
import id.mit.ineom.m.android.ui.DataBindedMaterialAutocompleteTextView;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import forms.FormLayoutIds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result type is the StorageAllocation built in onPositive; the base class supplies the title
 * area and the two buttons that route to onPositive and onNegative.
 */
public class GoodsAllocationDialog extends WinonaDialogFragment<StorageAllocation> {

    private Spinner conditionSpinner;
    private MaterialEditText quantityField;
    private View addStorageView;
    /**
     * Holds one inflated row per storage; onPositive reads the rows in child order and treats an
     * empty container as a missing-storage error.
     */
    private ViewGroup allocationContainer;

    /**
     * The starting allocation from arguments or saved state; its id, quantity, condition and
     * storage list seed the form, and onPositive copies its id into a new object instead of
     * editing this one.
     */
    private StorageAllocation allocation;
    private int warehouseId;
    /**
     * Created in the constructor and shared by every row, and each row's delayed search is queued
     * on it.
     */
    private Handler handler;

    /**
     * Shown when the user confirms with no storage rows, and hidden again when a row is added.
     */
    private View storageErrorView;
    /**
     * Built in onCreate with an adapter for RealmList of strings registered; it must exist before
     * onViewCreated reads the cached conditions or a search reply is parsed.
     */
    private Gson gson;
    private Goods goods;

    public GoodsAllocationDialog() {
        handler = new Handler();
    }

    /**
     * Replaces the field's adapter with the search results and opens the dropdown; an empty result
     * keeps the previous adapter and puts a no-storage error on the field.
     */
    private void showStorageSuggestions(MaterialAutoCompleteTextView editText, List<GoodsStorage> storageList){

        if (storageList.size() > 0) {
            ArrayAdapter<GoodsStorage> adapter = new ArrayAdapter<>(getActivity(), FormLayoutIds.form_layout_spinner, storageList);
            editText.setAdapter(adapter);
            editText.showDropDown();
            editText.setError(null);

        } else {
            editText.setError(getString(StringResourceIds.goods_list_no_storage));
        }
    }

    /**
     * Inflates one storage row, appends it to the container and wires its listeners, which all
     * capture this row's views and the given GoodsStorage. When a suggestion is picked, that same
     * object is updated and bound, so the row and its data stay paired until the row is removed.
     */
    private void addStorageRow(GoodsStorage goodsStorage) {

        storageErrorView.setVisibility(View.GONE);

        // Because no parent is given here, the root's layout attributes in the row layout are not
        // applied and addView gives the row default layout parameters.
        View view = getLayoutInflater().inflate(LayoutIds.layout_goods_allocation_storage, null);
        allocationContainer.addView(view);

        TextView clipText = view.findViewById(ViewIds.text_clip);
        View btnRemove = view.findViewById(ViewIds.image_remove_storage);
        View btnClearStorage = view.findViewById(ViewIds.image_clear_clip);
        ProgressBar progressBar = view.findViewById(ViewIds.progressbar_storage);

        DataBindedMaterialAutocompleteTextView etStorage = view.findViewById(ViewIds.edittext_storage);
        MaterialEditText etOccupancy = view.findViewById(ViewIds.edittext_occupancy);
        View clipContainer = view.findViewById(ViewIds.container_clip_text);

        /* set implicit behaviour */
        Runnable searchRunnable = () -> searchIfFocused(etStorage, progressBar);

        btnClearStorage.setOnClickListener(v -> {
            clearStorageRow(clipContainer, clipText, etStorage, v);
        });

        etStorage.setOnItemClickListener((parent, v, position, id) -> {
            onStorageSelected(etStorage, goodsStorage, clipText, clipContainer, parent, v, position, id);
        });

        etStorage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit cancels the pending search and posts it again 500 ms later, so a
                // request goes out only after the text has been still for half a second; typing
                // "A", "B" and "C" within that time sends one search for "ABC".
                String inputText = editable.toString();
                if (inputText.length() > 0) {
                    etStorage.setHelperText(null);
                    handler.removeCallbacks(searchRunnable);
                    handler.postDelayed(searchRunnable, 500);
                } else {
                    // Emptying the field cancels any pending search and shows the
                    // minimum-characters hint instead.
                    etStorage.setHelperText(getString(StringResourceIds.goods_list_min_char_storage));
                    handler.removeCallbacks(searchRunnable);
                }
            }
        });

        // Caps occupancy at 100. Typing "150" replaces the text with "100" and moves the cursor to
        // its end; that setText runs this watcher again, but 100 is not above the cap, so the
        // second pass changes nothing.
        etOccupancy.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().isEmpty()) {
                    return;
                }
                double actualOccupancy;
                // Non-numeric text is ignored here, and onPositive checks the value again before
                // saving.
                try {
                    actualOccupancy = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    // A partial number such as "." or "-" is not checked until it parses.
                    return;
                }

                if (actualOccupancy > 100) {
                    etOccupancy.setText(String.valueOf(100));
                    etOccupancy.setSelection(etOccupancy.getText().toString().length());
                }
            }
        });

        etStorage.setOnFocusChangeListener((v, hasFocus) -> {
            onStorageFocusLost(searchRunnable, etStorage, v, hasFocus);
        });

        btnRemove.setOnClickListener(v -> {
            onRemoveStorage(etStorage, etOccupancy, view, v);
        });

        // An occupancy of zero or less leaves the field blank instead of showing "0.0".
        String occupancyStr = goodsStorage.getOccupancy() > 0.0 ? String.valueOf(goodsStorage.getOccupancy()) : null;
        etOccupancy.setText(occupancyStr);

        // A storage id of -1 means no storage is chosen yet, so the label is hidden and the field
        // is unbound; otherwise the label shows the name and the field is bound to the storage,
        // which onPositive requires.
        if (goodsStorage.getStorageId() == -1) {
            clipContainer.setVisibility(View.GONE);
            clipText.setText(null);
            etStorage.clearData();
            etStorage.setHint(StringResourceIds.text_storage);
        } else {
            clipText.setText(goodsStorage.getName());
            clipContainer.setVisibility(View.VISIBLE);
            etStorage.setData(goodsStorage);
        }
    }

    /**
     * Sends the field's text and the dialog's warehouse id on top of the common request
     * parameters, and shows the row's progress bar while the request runs.
     */
    private void searchStorages(MaterialAutoCompleteTextView editText, ProgressBar progressBar) {
        RequestParams rp = ApiClient.buildCommonParams(getActivity());
        rp.put("search", editText.getText().toString());
        rp.put("warehouseId", warehouseId);

        ApiClient.getRequest("search_whgoods_storage.json", rp, new LoadingResponseHandler(null) {
            @Override
            public void onFinish() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // The reply is dropped if the user has left the field, so a late response does not
                // open a dropdown under another field.
                if (!editText.hasFocus()) {
                    return;
                }

                String jsonStr = new String(responseBody);
                // A null result from parseResponse shows no suggestions; a reply without a
                // "result" array is logged and ignored.
                JSONObject jo = ResponseParser.parseResponse(GoodsAllocationDialog.this.getActivity(), jsonStr);

                if (jo != null) {

                    try {
                        JSONArray array = jo.getJSONArray("result");
                        List<GoodsStorage> storages = gson.fromJson(array.toString(), new TypeToken<List<GoodsStorage>>() {}.getType());
                        showStorageSuggestions(editText, storages);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Runs when the delay ends and skips the request if the field lost focus in the meantime.
     */
    private void searchIfFocused(DataBindedMaterialAutocompleteTextView etStorage, ProgressBar progressBar) {
        if (etStorage.hasFocus()) {
            searchStorages(etStorage, progressBar);
        }
    }

    /**
     * Hides the label and unbinds the field's data, so onPositive rejects this row until a new
     * storage is picked.
     */
    private static void clearStorageRow(View clipContainer, TextView clipText, DataBindedMaterialAutocompleteTextView etStorage, View v) {
        clipContainer.setVisibility(View.GONE);
        clipText.setText(null);

        etStorage.clearData();
        etStorage.setHint(StringResourceIds.text_storage);
    }

    /**
     * Takes the picked item from the field's current adapter by position and passes it to deepCopy
     * on the row's own GoodsStorage. That row object, not the adapter's item, is then bound to the
     * field and later added to the allocation.
     */
    private static void onStorageSelected(DataBindedMaterialAutocompleteTextView etStorage, GoodsStorage goodsStorage, TextView clipText, View clipContainer, AdapterView<?> parent, View v, int position, long id) {
        ArrayAdapter<GoodsStorage> adapter = (ArrayAdapter<GoodsStorage>)etStorage.getAdapter();
        GoodsStorage selected = adapter.getItem(position);
        goodsStorage.deepCopy(selected);

        clipText.setText(goodsStorage.getName());
        clipContainer.setVisibility(View.VISIBLE);
        etStorage.setData(goodsStorage);
    }

    /**
     * On focus loss, cancels this row's pending search and clears the hint and error, so these
     * messages show only while the field is edited.
     */
    private void onStorageFocusLost(Runnable searchRunnable, DataBindedMaterialAutocompleteTextView etStorage, View v, boolean hasFocus) {
        if (!hasFocus) {
            handler.removeCallbacks(searchRunnable);
            etStorage.setHelperText(null);
            etStorage.setError(null);
        }
    }

    /**
     * Focus is cleared before the row is removed. If the storage field had focus, its focus
     * listener also runs and cancels the row's pending search.
     */
    private void onRemoveStorage(DataBindedMaterialAutocompleteTextView etStorage, MaterialEditText etOccupancy, View view, View v) {
        etStorage.clearFocus();
        etOccupancy.clearFocus();

        allocationContainer.removeView(view);
    }

    /**
     * Clears the quantity error and helper text once the user leaves the field.
     */
    private void onQuantityFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            quantityField.setError(null);
            quantityField.setHelperText(null);
        }
    }

    /**
     * Adds an empty row backed by a new GoodsStorage created from a fresh local id.
     */
    private void onAddStorageClick(View v) {
        GoodsStorage newStorage = new GoodsStorage(String.valueOf(DeviceUtils.newLocalId()));
        addStorageRow(newStorage);
    }

    /**
     * These three keys must match the ones read in onCreate and written in onSaveInstanceState.
     */
    public static GoodsAllocationDialog newInstance(StorageAllocation goodsAllocation, Goods goods, int warehouseId) {

        GoodsAllocationDialog fragment = new GoodsAllocationDialog();
        Bundle args = new Bundle();
        args.putParcelable("goods_allocation", goodsAllocation);
        args.putParcelable("goods", goods);
        args.putInt("warehouse_id", warehouseId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View createContent(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.fragment_dialog_storage_allocation_form, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over arguments; onSaveInstanceState writes the same three
        // keys. The dialog has to be built through newInstance, because onViewCreated and
        // onPositive read allocation and goods without null checks.
        if (savedInstanceState != null) {
            allocation = savedInstanceState.getParcelable("goods_allocation");
            warehouseId = savedInstanceState.getInt("warehouse_id");
            goods = savedInstanceState.getParcelable("goods");
        } else {
            if (getArguments() != null) {
                allocation = getArguments().getParcelable("goods_allocation");
                warehouseId = getArguments().getInt("warehouse_id");
                goods = getArguments().getParcelable("goods");
            }
        }

        gson = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
    }

    /**
     * Validates in order and stops at the first failure, leaving the dialog open with an error on
     * that field. The order is: quantity present, quantity at least 1, quantity within what the
     * goods has free, then each row bound to a storage and given an occupancy above zero.
     */
    @Override
    public void onPositive() {

        // A new object carries the existing id, so the listener receives a separate allocation
        // with the same id.
        StorageAllocation ga = new StorageAllocation();
        ga.setId(allocation.getId());

        if (quantityField.getText().toString().isEmpty()) {
            quantityField.setError(getString(StringResourceIds.goods_list_please_input_quantity));
            return;
        }

        int quantity = Integer.valueOf(quantityField.getText().toString());
        if (quantity < 1) {
            quantityField.setError(getString(StringResourceIds.goods_list_quantity_cannot_be_zero));
            return;
        }

        // This allocation's id is passed to getTotalGoodsAllocationQuantity. Example: if the final
        // quantity is 10 and the total returned is 6, entering 5 gives 6 + 5 = 11 > 10, and the
        // error reports 10 - 6 = 4 available.
        if (goods.getFinalQuantity() < goods.getTotalGoodsAllocationQuantity(ga.getId()) + quantity) {
            int reallyAvailableQuantity = goods.getFinalQuantity() - goods.getTotalGoodsAllocationQuantity(ga.getId());
            quantityField.setError(getString(StringResourceIds.goods_list_quantity_cannot_be_more_than_total_quantity, reallyAvailableQuantity));
            return;
        }

        ga.setQuantity(Integer.valueOf(quantityField.getText().toString()));
        ga.setGoodsStorageList(new RealmList<>());

        //only process if storage exists
        if (allocationContainer.getChildCount() > 0) {

            for (int i = 0; i < allocationContainer.getChildCount(); i++) {
                View container = allocationContainer.getChildAt(i);
                DataBindedMaterialAutocompleteTextView etStorage = container.findViewById(ViewIds.edittext_storage);
                MaterialEditText etOccupancy = container.findViewById(ViewIds.edittext_occupancy);

                // A row whose storage was never picked from the suggestions, or was cleared, has
                // no bound data and stops the save.
                if (etStorage.getData() == null) {
                    etStorage.setError(getString(StringResourceIds.goods_list_please_input_storage));
                    return;
                }

                if (etOccupancy.getText().toString().isEmpty()) {
                    etOccupancy.setError(getString(StringResourceIds.goods_list_please_input_occupancy));
                    return;
                }

                // Together with the cap at 100 in the row's watcher, an accepted occupancy lies
                // above 0 and at most 100.
                if (Double.valueOf(etOccupancy.getText().toString()) <= 0) {
                    etOccupancy.setError(getString(StringResourceIds.goods_list_occupancy_cannot_be_zero));
                    return;
                }

                // The row's bound GoodsStorage itself gets the occupancy and goes into the list.
                GoodsStorage storage = (GoodsStorage) etStorage.getData();
                storage.setOccupancy(Double.parseDouble(etOccupancy.getText().toString()));
                ga.getGoodsStorageList().add(storage);
            }

            // The condition is left unset when the spinner has no items.
            GoodsCondition condition = (GoodsCondition)conditionSpinner.getSelectedItem();
            if (condition != null) {
                ga.setCondition(condition.getId());
            }
            // The listener is notified before super.onPositive dismisses the dialog.
            notifyResult(ga);
            super.onPositive();
        } else {
            // With no rows, the error view is shown and the dialog stays open.
            storageErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener(ResultListener<StorageAllocation> listener) {
        super.setListener(listener);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Non-cancelable dialogs ignore the back key and outside taps, so the buttons close
            // it.
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("goods_allocation", allocation);
        outState.putInt("warehouse_id", warehouseId);
        outState.putParcelable("goods", goods);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        conditionSpinner = view.findViewById(ViewIds.spinner_condition);
        quantityField = view.findViewById(ViewIds.edittext_quantity);
        addStorageView = view.findViewById(ViewIds.container_add_storage);
        allocationContainer = view.findViewById(ViewIds.container_allocation_storage);
        storageErrorView = view.findViewById(ViewIds.container_storage_error);
        storageErrorView.setVisibility(View.GONE);

        quantityField.setOnFocusChangeListener((v, hasFocus) -> {
            onQuantityFocusChanged(v, hasFocus);
        });

        addStorageView.setOnClickListener(v -> {
            onAddStorageClick(v);
        });

        // The title area's views come from the base class's onCreateView, which has already run at
        // this point.
        setIcon(DrawableResources.ic_archive_3d_check);
        setTitle(StringResourceIds.goods_list_add_allocation);
        setSubtitle(StringResourceIds.goods_list_add_allocation_desc);

        // A quantity of zero or less leaves the field blank.
        String quantity = allocation.getQuantity() > 0 ? String.valueOf(allocation.getQuantity()) : null;
        quantityField.setText(quantity);

        List<GoodsCondition> goodsConditionList = new ArrayList<>();

        // Conditions come from a JSON list cached in preferences under "goods_condition"; with
        // nothing cached, the spinner is empty and onPositive sets no condition.
        String json = PrefsHelper.getString(getActivity(), "goods_condition", null);
        if (json != null) goodsConditionList = gson.fromJson(json, new TypeToken<List<GoodsCondition>>() {}.getType());

        ArrayAdapter<GoodsCondition> goodsConditionArrayAdapter = new ArrayAdapter<>(getActivity(), LayoutIds.layout_spinner_goods_allocation, goodsConditionList);
        conditionSpinner.setAdapter(goodsConditionArrayAdapter);


        List<GoodsStorage> goodsStorageList = allocation.getGoodsStorageList();
        if (goodsStorageList != null) {
            for (GoodsStorage goodsStorage : goodsStorageList) {
                addStorageRow(goodsStorage);
            }
        }

        //default Selection if existing ID
        for (int i = 0; i < goodsConditionList.size(); i++) {
            // Selects the position whose id matches the allocation's condition. If several match,
            // the last one wins; if none match, the spinner keeps its default first item.
            if (goodsConditionList.get(i).getId() == allocation.getCondition()) {
                conditionSpinner.setSelection(i);
            }
        }

    }
}
