/*
 * Shows a list of mobile backup power entries together with a horizontal row of status filter
 * chips, and switches to an empty layout when there are no groups. The host pushes data in with
 * setData or setDataWithContext, and both funnel into updateAdapters. updateAdapters builds each
 * adapter once and refreshes it on later calls. The listener setters only take effect if they run
 * before the step that reads them: setScrollListener before the view is created, and
 * setFilterListener and setClickListener before the first update that has a context.
 */
package resourcecenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui4.FilterChipAdapter;
import app.ui4.MobileBackupPowerAdapter;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.MobileBackupPower;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;

import java.util.ArrayList;

public class MyTaskFragment extends Fragment {

    private View rootView;
    private ExpandableListView listView;
    private CardView pillsCard;
    private View.OnClickListener clickListener;
    private ArrayList<MobileBackupPower> backupPowers = new ArrayList<>();
    private ArrayList<TicketStatusFilterModel> filterModels = new ArrayList<>();
    private MobileBackupPowerAdapter groupAdapter;
    private RecyclerView filterRecycler;
    private FilterChipAdapter filterAdapter;
    private AbsListView.OnScrollListener scrollListener;
    private LinearLayout emptyLayout;
    private ResourceCenterMbpFragment.MbpListActions filterListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_resource_center_mbp_page, container, false);
        listView = rootView.findViewById(ViewIds.lv_list);
        emptyLayout = rootView.findViewById(ViewIds.empty_layout);
        filterRecycler = rootView.findViewById(ViewIds.result_filter_recycler);
        pillsCard = rootView.findViewById(ViewIds.card_pills);
        // The scroll listener is applied only here, so a listener set after the view exists is
        // never attached to the list.
        if(scrollListener != null){
            listView.setOnScrollListener(scrollListener);
        }
        return rootView;
    }

    /**
     * Uses the fragment's own context. Before the fragment is attached that context is null, so
     * the lists are stored but no adapter is built or refreshed until a later call arrives with a
     * context.
     */
    public void setData(ArrayList<MobileBackupPower> backupPowers, ArrayList<TicketStatusFilterModel> filterModels){
        setDataWithContext(null, backupPowers, filterModels);
    }

    public void setDataWithContext(Context c, ArrayList<MobileBackupPower> backupPowers, ArrayList<TicketStatusFilterModel> filterModels){
        this.backupPowers = backupPowers;
        this.filterModels = filterModels;
        if(c == null){
            c = getContext();
        }
        updateAdapters(c);
    }

    private void updateAdapters(Context c){
        // Without a context no adapter can be created. The data stays in the fields and the views
        // keep what they showed before.
        if(c == null){
            return;
        }

        // The group adapter is created only once, and filterListener and clickListener are read
        // only at that moment. A listener set after the first successful update never reaches the
        // adapter.
        if(groupAdapter == null){
            groupAdapter = new MobileBackupPowerAdapter(backupPowers, c, filterListener);
            if(clickListener != null){
                groupAdapter.setButtonClickListener(clickListener);
            }
        }
        // Later calls reuse the same adapter and only hand it the new list.
        groupAdapter.setPowers(backupPowers);
        if(listView != null){
            listView.setAdapter(groupAdapter);
            // A left bound of -100 and a right bound of 0 place the group indicator outside the
            // visible width of the list.
            listView.setIndicatorBounds(-100,0);
        }

        // The recycler gets its layout manager and adapter whenever it does not already hold
        // filterAdapter; otherwise calls only update the adapter.
        if(filterAdapter == null){
            filterAdapter = new FilterChipAdapter(filterModels, c);
        }else {
            filterAdapter.setStatuses(filterModels);
            filterAdapter.notifyDataSetChanged();
        }
        if(filterRecycler != null && filterRecycler.getAdapter() != filterAdapter){
            filterRecycler.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
            filterRecycler.setAdapter(filterAdapter);
        }

        // This branch also touches pillsCard and listView, so it relies on onCreateView having
        // run. The empty layout is found in the same inflated view as those two.
        if(emptyLayout != null){
            if(groupAdapter.getGroupCount() > 0){
                pillsCard.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                // Every refresh collapses all expanded groups. This keeps groups that were open
                // for the old data from staying expanded at the same positions in the new data.
                for (int i = 0; i < groupAdapter.getGroupCount(); i++)
                    if(listView.isGroupExpanded(i)){
                        listView.collapseGroup(i);
                    }
            }else{
                // With zero groups, both the chip card and the list are hidden and only the empty
                // layout shows.
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                pillsCard.setVisibility(View.GONE);
            }
        }
    }

    public void setFilterListener(ResourceCenterMbpFragment.MbpListActions filterListener) {
        this.filterListener = filterListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
