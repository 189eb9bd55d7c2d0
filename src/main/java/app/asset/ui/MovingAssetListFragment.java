/*
 * Lists moving assets in an expandable list, lets the user narrow them by asset category and asset
 * type in a filter dialog, and reports long-pressed rows to the host activity. setFilterAdapter
 * takes the adapter, reads its category names and creates two all-true flag arrays. Those arrays
 * are indexed by the name set's iteration order and by the two type keywords. The dialog is
 * prefilled from categoryStates. Applying it rewrites the arrays, hands them to the adapter's
 * filterAssets, toggles the empty message by group count, and saves the category flags back into
 * categoryStates.
 */
package app.asset.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import id.mit.ineom.m.android.FilterDialog;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.FilterKeyword;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import api.json.PrefsHelper;

import app.ui4.AssetListAdapter3;

import app.callbacks3.OnValueChangedListener;
import app.callbacks3.TriggerHost;

public class MovingAssetListFragment extends Fragment
        implements View.OnClickListener{

    private Context context;
    private AnimatedExpandableListView listView;
    private LinearLayout filterButton;
    private LinearLayout emptyView;
    private TriggerHost callback;
    private OnValueChangedListener listener;
    private AssetListAdapter3 adapter;
    /**
     * Category names from the adapter; iterating this set gives the slot order for
     * checkedCategories and the order of category keywords in the dialog.
     */
    private Set<String> categoryNames = new HashSet<String>();

    /**
     * Category flags follow categoryNames order; type flags use index 0 for the Auto Disc. keyword
     * and 1 for General. Both start all true in setFilterAdapter and are what filterAssets
     * receives.
     */
    private boolean [] checkedCategories;
    private boolean [] checkedTypes;

    /**
     * Per-name checked state from the last apply, used to prefill the dialog; it belongs to this
     * fragment instance only.
     */
    private HashMap<String, Boolean> categoryStates = new HashMap<>();
    private HashMap<String, Boolean> typeStates = new HashMap<>();

    private static String autoDiscKeyword = "Auto Disc.";
    private static String generalKeyword = "General";


    public void setCallback(TriggerHost callback) {
        this.callback = callback;
    }

    /**
     * Sets the applied flag for this tab, then copies each checkedCategories slot into
     * categoryStates under the name at the same iteration position; type flags are not stored.
     */
    private void saveFilterState(){

        PrefsHelper.putString2(getActivity(), "last_filter_asset_moving", "1");

        int j = 0;
        for(String name : categoryNames){
            categoryStates.put(name, checkedCategories[j]);
            j++;
        }



    }

    /**
     * Get the Screen Width
     *
     * @return Screen Width
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Marks every category explicitly checked, used when no filter has been applied yet.
     */
    private void selectAllCategories(){
        for(String name : categoryNames){
            categoryStates.put(name, true);
        }
    }

    /**
     * Passes the flag arrays to the adapter and refreshes the empty state, only once an adapter
     * exists.
     */
    private void notifyAdapterFilter(){

        if(adapter != null){
            adapter.filterAssets(checkedCategories, checkedTypes, null, null);
            updateEmptyView();
        }

    }

    private void showFilterDialog(){

        // A null value means no filter has been applied on this tab yet. All categories then start
        // checked; a name with no entry in categoryStates also starts checked.
        String isFirstLaunch = PrefsHelper.getString(getActivity(), "last_filter_asset_moving", null);

        if(isFirstLaunch == null){
            selectAllCategories();
        }


        FilterDialog filterDialog = new FilterDialog();

        FilterDialog.FilterDialogListener itemStatus = new FilterDialog.FilterDialogListener(getActivity(), "ASSET CATEGORY", 2);
        FilterDialog.FilterDialogListener issueStatus = new FilterDialog.FilterDialogListener(getActivity(), "ASSET TYPE", 2);

        // Steps through the same set alongside the for-each, so st always matches stat.
        Iterator i = categoryNames.iterator();

        boolean isChecked = false;

        for (String stat : categoryNames) {
            String st = (String)i.next();
            // An absent or true entry gives a ticked box and only an explicit false unticks it;
            // with states {Pump=false} and names {Pump, Valve}, Pump starts unticked and Valve
            // ticked.
            isChecked = !Boolean.FALSE.equals(categoryStates.get(stat));
            itemStatus.addKeyword(new FilterKeyword(FilterKeyword.FieldName.ASSET_CATEGORY,st, isChecked));
        }

        // Type keywords always open checked, regardless of checkedTypes.
        issueStatus.addKeyword(new FilterKeyword(FilterKeyword.FieldName.ASSET_TYPE, autoDiscKeyword, true));
        issueStatus.addKeyword(new FilterKeyword(FilterKeyword.FieldName.ASSET_TYPE, generalKeyword, true));

        filterDialog.addCategory(itemStatus);
        filterDialog.addCategory(issueStatus);

        filterDialog.setFilterListener(new FilterDialog.FilterListener() {
            @Override
            public void apply(ArrayList<FilterKeyword> s, DialogInterface dialog, boolean isApplied) {

                ArrayList<String> statusCheckList = new ArrayList<>();
                ArrayList<String> issueCheckList = new ArrayList<>();

                ArrayList<String> statusList = new ArrayList<>();
                // Copies categoryNames in iteration order so indexOf maps a category keyword to
                // its slot; every category keyword has to be one of these names.
                statusList.addAll(categoryNames);

                boolean isChecked = false;

                // type keywords map to checkedTypes in the order they were added
                int k = 0;
                for (FilterKeyword item : s) {

                    // With names iterated as [Pump, Valve], unticking Pump sets
                    // checkedCategories[0] to false.
                    if (item.getField() == FilterKeyword.FieldName.ASSET_CATEGORY ) {
                        isChecked = item.isChecked();

                        if (isChecked) {
                            statusCheckList.add(item.getKeyword());
                            checkedCategories[statusList.indexOf(item.getKeyword())] = true;
                        }
                        else{
                            checkedCategories[statusList.indexOf(item.getKeyword())] = false;
                        }
                    }
                    if (item.getField() == FilterKeyword.FieldName.ASSET_TYPE ) {
                        isChecked = item.isChecked();
                        if (isChecked) {
                            statusCheckList.add(item.getKeyword());
                            checkedTypes[k] = true;
                        }
                        else{
                            checkedTypes[k] = false;
                        }
                        k++;
                    }

                }

                // Filtering runs before saveFilterState, and both use the same freshly written
                // checkedCategories.
                notifyAdapterFilter();
                saveFilterState();
                dialog.dismiss();
            }
        });

        filterDialog.setDismissListener(new FilterDialog.DismissListener(){

            @Override
            public void onDismiss() {

            }

        });
        filterDialog.show(getActivity().getSupportFragmentManager(), "filterDialog");

    }

    @Override
    public void onClick(View v) {

        if(v.getId() == ViewIds.activity_asset_list_filter_btn){
            showFilterDialog();
        }


    }

    public void setContext(Context context){
        this.context = context;
    }


    /**
     * Hides the list and shows the message when the adapter has no groups, and the reverse
     * otherwise, then refreshes; requires an adapter, and before onCreateView only the refresh
     * runs.
     */
    private void updateEmptyView() {

        if (emptyView != null) {

            int count = adapter.getGroupCount();

            if (count > 0) {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

        }

        adapter.notifyDataSetChanged();
    }

    /**
     * listView is used here without a check, so this must run after onCreateView. It rereads
     * category names from the adapter and resets every category and both type flags to true, and
     * must run before the dialog is applied.
     */
    public void setFilterAdapter(AssetListAdapter3 adapter){

        this.adapter = adapter;

        listView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        categoryNames = adapter.getPartNames();

        checkedCategories = new boolean[categoryNames.size()];
        // Two slots, one for each type keyword the dialog offers.
        checkedTypes = new boolean[2];
        for(int j = 0; j < checkedCategories.length; j++){
            checkedCategories[j] = true;
        }
        for(int j = 0; j < checkedTypes.length; j++){
            checkedTypes[j] = true;
        }

        updateEmptyView();

    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // The hosting activity has to implement OnValueChangedListener, otherwise this cast throws
        // ClassCastException.
        listener = (OnValueChangedListener) getActivity();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(LayoutIds.activity_asset_list_fragment_active, container,
                false);
        filterButton = view.findViewById(ViewIds.activity_asset_list_filter_btn);
        emptyView = view.findViewById(ViewIds.message_layout);
        listView = view.findViewById(ViewIds.activity_asset_list_list);

        // Covers the case where setFilterAdapter ran before the view was created.
        if(adapter != null) {
            listView.setAdapter(adapter);
            updateEmptyView();
        }

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Sends the position under this tab's key and does not consume the long press.
                listener.onValueChanged("asset_moving", position);

                return false;
            }
        });

        listView.setSelection(0);
        // Both indicator bounds sit at twice the screen width, e.g. 2160 on a 1080-pixel screen,
        // which is past the visible edge.
        listView.setIndicatorBounds(getScreenWidth() * 2, getScreenWidth() * 2);
        filterButton.setOnClickListener(this);

        return view;
    }
}
