package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashSet;

import api.json.PrefsHelper;
import id.mit.ineom.m.android.WarehouseMainActivity;
import id.mit.ineom.m.android.model.WinonaPeriod;
import id.mit.ineom.m.android.model.WinonaWarehouse;
import id.mit.ineom.m.android.model.WinonaWorkscope;

/**
 * The warehouse dashboard filter: a warehouse, a period and the workscopes from the picklist the
 * caller passes in its arguments (WarehouseMainActivity's list and selection keys). Applying keeps
 * the choice as the last search (the "last_warehouse_*" preferences the dashboards read) and tells
 * the listener.
 */
public class WarehouseFilterDialog extends BottomSheetDialogFragment {

    public interface FilterListener {
        void onFilterApplied(String warehouseId, String periodId, ArrayList<String> workscopes, String warehouseName, String periodCaption);
    }

    private final FilterListener listener;
    private ArrayList<WinonaWarehouse> warehouses = new ArrayList<>();
    private ArrayList<WinonaPeriod> periods = new ArrayList<>();
    private ArrayList<WinonaWorkscope> workscopes = new ArrayList<>();
    private final ArrayList<CheckBox> workscopeChecks = new ArrayList<>();
    private Spinner warehouseSpinner, periodSpinner;

    public WarehouseFilterDialog(FilterListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        String selectedWarehouse = null, selectedPeriod = null;
        if (args != null && args.containsKey(WarehouseMainActivity.hashmapWarehouseListKey)) {
            warehouses = (ArrayList<WinonaWarehouse>) args.getSerializable(WarehouseMainActivity.hashmapWarehouseListKey);
            periods = (ArrayList<WinonaPeriod>) args.getSerializable(WarehouseMainActivity.hashmapPeriodListKey);
            workscopes = (ArrayList<WinonaWorkscope>) args.getSerializable(WarehouseMainActivity.hashmapWorkscopeListKey);
            selectedWarehouse = args.getString(WarehouseMainActivity.selectedWarehouseKey);
            selectedPeriod = args.getString(WarehouseMainActivity.selectedPeriodKey);
        }

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        ArrayList<String> names = new ArrayList<>();
        int warehouseIndex = 0;
        for (WinonaWarehouse warehouse : warehouses) {
            if (warehouse.getId() != null && warehouse.getId().equals(selectedWarehouse)) warehouseIndex = names.size();
            names.add(warehouse.getName());
        }
        warehouseSpinner = new Spinner(getContext());
        warehouseSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names));
        warehouseSpinner.setSelection(warehouseIndex);
        root.addView(warehouseSpinner);

        ArrayList<String> periodNames = new ArrayList<>();
        int periodIndex = 0;
        for (WinonaPeriod period : periods) {
            if (period.getId() != null && period.getId().equals(selectedPeriod)) periodIndex = periodNames.size();
            periodNames.add(period.getName());
        }
        periodSpinner = new Spinner(getContext());
        periodSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, periodNames));
        periodSpinner.setSelection(periodIndex);
        root.addView(periodSpinner);

        java.util.Set<String> lastScopes = PrefsHelper.getStringSet(getContext(), "last_warehouse_workscope_id", new HashSet<>());
        for (WinonaWorkscope workscope : workscopes) {
            CheckBox check = new CheckBox(getContext());
            check.setText(workscope.getName());
            check.setChecked(lastScopes.contains(workscope.getId()));
            workscopeChecks.add(check);
            root.addView(check);
        }

        Button apply = new Button(getContext());
        apply.setText("Apply");
        apply.setOnClickListener(v -> applyFilter());
        root.addView(apply);
        return root;
    }

    void applyFilter() {
        if (warehouses.isEmpty() || periods.isEmpty()) return;
        WinonaWarehouse warehouse = warehouses.get(warehouseSpinner.getSelectedItemPosition());
        WinonaPeriod period = periods.get(periodSpinner.getSelectedItemPosition());
        ArrayList<String> scopeIds = new ArrayList<>();
        for (int i = 0; i < workscopeChecks.size(); i++) {
            if (workscopeChecks.get(i).isChecked()) scopeIds.add(workscopes.get(i).getId());
        }

        PrefsHelper.putString(getContext(), "last_warehouse_filter_id", warehouse.getId());
        PrefsHelper.putString(getContext(), "last_warehouse_workscope_name", warehouse.getName());
        PrefsHelper.putString(getContext(), "last_warehouse_filter_period_id", period.getId());
        PrefsHelper.putString(getContext(), "last_warehouse_period_name", period.getName());
        PrefsHelper.putStringSet(getContext(), "last_warehouse_workscope_id", new HashSet<>(scopeIds));
        PrefsHelper.putString(getContext(), "warehouse_history_search", warehouse.getId());

        listener.onFilterApplied(warehouse.getId(), period.getId(), scopeIds, warehouse.getName(), period.getName());
        dismiss();
    }
}
