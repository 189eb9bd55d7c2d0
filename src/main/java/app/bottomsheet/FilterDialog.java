/*
 * Lets the user pick a location, a period and any number of work-scope categories, then hands the
 * choice to the target fragment and stores it in preferences. onCreateDialog reads three maps and
 * two last-used labels from the arguments. populateSpinners turns these into two spinners, each
 * with a prompt entry at index 0, and a checkbox list. restoreSavedState reselects the saved
 * labels and re-checks saved list positions. Checkbox toggles keep two parallel lists of codes and
 * positions, and the Filter button runs applyFilter, which validates, saves and sends the result.
 */
package app.bottomsheet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resourcecenter.DashboardFragment2;
import app.ui4.CategoryFilterAdapter;
import api.json.PrefsHelper;
import id.mit.ineom.m.android.model.CategoryWorkspaceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class FilterDialog extends AppCompatDialogFragment {
	private Spinner clusterSpinner;
	private Spinner periodSpinner;
	Context context;
	ArrayAdapter<String> clusterAdapter;
	ArrayAdapter<String> periodAdapter;
	/**
	 * The TreeMap orders periods by key ascending, so the period spinner follows key order while
	 * the cluster spinner follows HashMap iteration order.
	 */
	TreeMap<String, String> sortedPeriods;
	private String lastClusterFilter;
	private String lastPeriodFilter;
	/**
	 * The label lists start with a prompt entry and the key lists do not, so spinner index i pairs
	 * with key index i - 1. For example, the third spinner entry, index 2, uses
	 * clusterKeys.get(1).
	 */
	List<String> clusterLabels = new ArrayList<>();
	List<String> periodLabels = new ArrayList<>();
	List<String> clusterKeys = new ArrayList<>();
	List<String> periodKeys = new ArrayList<>();
	/**
	 * selectedWorkscopeIds holds codes and selectedWorkscopePositions holds adapter positions as
	 * strings. The toggle listener changes both together, and saveFilterState stores both as sets.
	 */
	ArrayList<String> selectedWorkscopeIds = new ArrayList<>();
	List<String> selectedWorkscopePositions = new ArrayList<>();

	private RecyclerView workscopeList;
	private final ArrayList<CategoryWorkspaceModel> workscopeItems = new ArrayList<>();
	private CategoryFilterAdapter workscopeAdapter;
	private RecyclerView.LayoutManager layoutManager;

	HashMap<String, String> clusterMap = new HashMap<>();
	HashMap<String, String> periodMap = new HashMap<>();
	HashMap<String, String> workscopeMap = new HashMap<>();

	private void applyFilter(String clusterName, String periodName, ArrayList<String> selectedWorkscope) {
		// Nothing is saved or sent when getTargetFragment() is null.
		if (getTargetFragment() == null) return;

		// Index 0 is the prompt and -1 means nothing is selected. Both cases stop here with a
		// toast, before any state is written.
		if (clusterSpinner.getSelectedItemPosition() < 1 || periodSpinner.getSelectedItemPosition() < 1) {
			Toast.makeText(context, "Please select location and period.", Toast.LENGTH_SHORT).show();
			return;
		}

		// Saving runs before the intent is built. saveFilterState clears only the position list,
		// so selectedWorkscope, which is the id list passed from the Filter button, still holds
		// its codes here.
		saveFilterState();

		// Both spinners have a real entry selected here, so neither index is -1.
		Intent intent = DashboardFragment2.buildResultIntent(
				clusterName,
				periodName,
				selectedWorkscope,
				clusterKeys.get(clusterSpinner.getSelectedItemPosition() - 1),
				periodKeys.get(periodSpinner.getSelectedItemPosition() - 1)
		);

		// The result goes straight to the target's onActivityResult with RESULT_OK. The id list is
		// cleared only after that call returns, so the receiver runs while the list still holds
		// the selected codes.
		getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
		selectedWorkscopeIds.clear();
		this.dismiss();
	}

	private void markSelectedWorkscopes() {
		for (int i = 0; i < selectedWorkscopePositions.size(); i++) {
			// Each stored position string is parsed back to an int and used as an index into
			// workscopeItems. For example, "2" checks the third item, so positions only match when
			// the items come back in the same order. The adapter is refreshed once per item.
			int indexWorkspace = Integer.parseInt(selectedWorkscopePositions.get(i));
			workscopeItems.get(indexWorkspace).setCheckBoxState(true);
			workscopeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Writes seven preference keys: key and label for each spinner, the id count, and the id and
	 * position sets. Converting to HashSet drops duplicates and order. Both spinners must be past
	 * the prompt entry, which applyFilter ensures before calling.
	 */
	private void saveFilterState() {
		PrefsHelper.putString2(
				getActivity(),
				"last_cluster_filter",
				clusterKeys.get(clusterSpinner.getSelectedItemPosition() - 1)
		);

		PrefsHelper.putString2(
				getActivity(),
				"last_period_cluster",
				periodKeys.get(periodSpinner.getSelectedItemPosition() - 1)
		);

		PrefsHelper.putString2(
				getActivity(),
				"last_cluster_filter_name",
				clusterSpinner.getSelectedItem().toString()
		);

		PrefsHelper.putString2(
				getActivity(),
				"last_period_filter_name",
				periodSpinner.getSelectedItem().toString()
		);

		PrefsHelper.putString2(
				getActivity(),
				"last_workscope_filter_count",
				String.valueOf(selectedWorkscopeIds.size())
		);

		Set<String> workscope_filter_id;
		Set<String> workscope_filter_position;

		workscope_filter_id = new HashSet<>(selectedWorkscopeIds);
		workscope_filter_position = new HashSet<>(selectedWorkscopePositions);

		// Only positions are cleared here; they come back from preferences in the next
		// restoreSavedState.
		selectedWorkscopePositions.clear();

		PrefsHelper.putStringSet2(getActivity(), "last_workscope_filter_id", workscope_filter_id);

		PrefsHelper.putStringSet2(getActivity(), "last_workscope_filter_position", workscope_filter_position);

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(id.mit.ineom.m.android.LayoutIds.dialog_cluster_period, null);
		clusterSpinner = view.findViewById(id.mit.ineom.m.android.ViewIds.spinner_cluster);
		periodSpinner = view.findViewById(id.mit.ineom.m.android.ViewIds.spinner_period);
		workscopeList = view.findViewById(id.mit.ineom.m.android.ViewIds.workscope_filter_category);
		context = getActivity();

		// The arguments must hold all five keys. A missing period map leaves null for the TreeMap
		// constructor, and missing maps also reach populateSpinners as null.
		Bundle b_sitesResponse = getArguments();
		lastClusterFilter = b_sitesResponse.getString("lastClusterFilter");
		lastPeriodFilter = b_sitesResponse.getString("lastPeriodFilter");
		clusterMap = (HashMap<String, String>) b_sitesResponse.getSerializable("hashmapCluster");
		periodMap = (HashMap<String, String>) b_sitesResponse.getSerializable("hashmapPeriod");
		sortedPeriods = new TreeMap<>(periodMap);
		workscopeMap = (HashMap<String, String>) b_sitesResponse.getSerializable("hashmapWorkScope");

		// populateSpinners must run first, because it creates clusterAdapter, periodAdapter and
		// workscopeAdapter, which restoreSavedState and the listener setup below use.
		populateSpinners();
		restoreSavedState();

		workscopeAdapter.setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {
			public void onCategoryToggled(String workscopeCode, int position, String actionType) {
				try {
					// Any actionType other than "ADD" counts as a removal.
					if (actionType.equals("ADD")) {
						selectedWorkscopeIds.add(workscopeCode);
						selectedWorkscopePositions.add(String.valueOf(position));
					} else {
						selectedWorkscopeIds.remove(workscopeCode);
						// The position is removed as a String, so List.remove(Object) drops the
						// first equal entry rather than treating it as an index.
						selectedWorkscopePositions.remove(String.valueOf(position));
					}
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
					Toast.makeText(context, "Error selecting filter item.", Toast.LENGTH_SHORT).show();
				}

			}
		});
		workscopeAdapter.notifyDataSetChanged();

		// The Close handler is empty. AlertDialog closes after either button is tapped, including
		// Filter when applyFilter returns early at the prompt check.
		builder.setView(view)
				.setTitle(null)
				.setNegativeButton("Close", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				})
				.setPositiveButton("Filter", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						String kluster = clusterSpinner.getSelectedItem().toString();
						String period = periodSpinner.getSelectedItem().toString();

						applyFilter(kluster, period, selectedWorkscopeIds);

					}

				});
		
		final AlertDialog dialog = builder.create();
		
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialogInterface) {
				// A saved value equal to "Development", ignoring case, selects one button color.
				// Any other value, including the "Production" default, selects the other.
				String config = PrefsHelper.getString(getActivity(), "basic.saved.developer.options", "Production");
				String color = "#eb2228";
				if (config.equalsIgnoreCase("Development"))
					color = "#424242";
				
				dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(color));
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(color));
			}
		});
		
		return dialog;
	}

	/**
	 * Builds all three lists from the argument maps and creates the adapters. It appends to the
	 * label and key lists, so each call adds more entries after any existing ones.
	 */
	public void populateSpinners() {   // Populate Cluster Spinner
		clusterLabels.add("SELECT LOCATION");
		for (String key : clusterMap.keySet()) {
			String cluster = clusterMap.get(key);
			clusterLabels.add(cluster);
			clusterKeys.add(key);
		}

		clusterAdapter = new ArrayAdapter<>(getContext(), id.mit.ineom.m.android.LayoutIds.spinner_layout_cluster, clusterLabels);
		clusterAdapter.setDropDownViewResource(id.mit.ineom.m.android.LayoutIds.spinner_layout_cluster_dropdown_item);
		clusterAdapter.notifyDataSetChanged();
		clusterSpinner.setAdapter(clusterAdapter);

		// Populate Period Spinner
		periodLabels.add("SELECT PERIOD");

		// Keys come out in ascending order, so periodKeys and periodLabels stay aligned in sorted
		// order.
		for (String key : sortedPeriods.keySet()) {
			String period = sortedPeriods.get(key);
			periodLabels.add(period);
			periodKeys.add(key);
		}

		periodAdapter = new ArrayAdapter<String>(getContext(), id.mit.ineom.m.android.LayoutIds.spinner_layout_cluster, periodLabels);
		periodAdapter.setDropDownViewResource(id.mit.ineom.m.android.LayoutIds.spinner_layout_cluster_dropdown_item);
		periodAdapter.notifyDataSetChanged();
		periodSpinner.setAdapter(periodAdapter);

		// Populate workscope category list
		for (String key : workscopeMap.keySet()) {
			String workscopeState = workscopeMap.get(key);
			// Items follow the HashMap's iteration order, which is the same order the saved
			// positions index into.
			workscopeItems.add(new CategoryWorkspaceModel(workscopeState, key, true));
		}
		// The checkbox list is laid out as a single vertical column.
		layoutManager = new LinearLayoutManager(getActivity());
		workscopeList.setLayoutManager(layoutManager);
		workscopeAdapter = new CategoryFilterAdapter(workscopeItems, getActivity());
		workscopeList.setAdapter(workscopeAdapter);
	}

	public void restoreSavedState() {
		// getPosition returns the index of the first equal label, or -1 when the saved label is
		// not in the list.
		this.clusterSpinner.setSelection(clusterAdapter.getPosition(this.lastClusterFilter));
		this.periodSpinner.setSelection(periodAdapter.getPosition(this.lastPeriodFilter));

		// Both sets are null when never saved. The lists are cleared first so that restoring
		// replaces their contents instead of appending to them.
		Set<String> checkedStates = PrefsHelper.getStringSet(context, "last_workscope_filter_id", null);
		Set<String> positions = PrefsHelper.getStringSet(context, "last_workscope_filter_position", null);

        this.selectedWorkscopeIds.clear();
        this.selectedWorkscopePositions.clear();

		if (positions != null) {
			this.selectedWorkscopePositions.addAll(positions);
		}
		if (checkedStates != null) {
			this.selectedWorkscopeIds.addAll(checkedStates);
		} 
		markSelectedWorkscopes();
	}
}
