/*
 * Shows IM tickets in an expandable list and loads more pages from the host activity as the user
 * scrolls. The activity delivers JSON pages through addTickets or replaceTickets. Each parsed
 * Ticket is appended to tickets, and refreshList pushes that list into the adapter, shows or hides
 * the empty message and decides whether paging is over. The scroll listener and loadNextPage ask
 * the activity for the next page, keyed on the last ticket's id. loadingMore and allLoaded keep
 * requests from overlapping. hasError doubles as the filtering flag that isFiltering reads.
 */
package app.asset.form;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.FilterKeyword;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import java.util.ArrayList;

import api.json.PrefsHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui4.TicketListAdapter;

import app.callbacks3.ExtendedSearchListener;

public class ImTicketFragment extends Fragment {
    private TabLayout tabLayout;
    private LinearLayout messageLayout;
    private ExtendedSearchListener taskActivity;
    private AnimatedExpandableListView listView;
    private TicketListAdapter adapter;

    /**
     * Snapshot used by restoreState. savedTickets replaces tickets, expandedStates is read by
     * group index, and the two pending values become the sort mode and the scroll target.
     */
    private ArrayList<Ticket> savedTickets = new ArrayList<>();
    private ArrayList<Boolean> expandedStates = new ArrayList<>();
    private int pendingScrollPosition;
    private int pendingSortMode;

    /**
     * Read through isFiltering and setFiltering. While it is true, refreshList marks paging
     * finished and the scroll listener requests no pages.
     */
    private boolean hasError;
    private String extraKey, extraValue;

    private int sortMode = 0;

    /**
     * Backing list handed to the adapter through setData. Every append, clear and copy changes
     * this one instance.
     */
    private ArrayList<Ticket> tickets = new ArrayList<>();
    /** Flag to keep loading as user scrolls */
    private boolean loadingMore = false;
    /**
     * Set when a later page adds nothing, the menu is disabled or filtering is on; a first insert
     * with the menu enabled and no filtering clears it again. The scroll listener and loadNextPage
     * send no request while it is true.
     */
    private boolean allLoaded = false;

    public static ImTicketFragment newInstance() {
        return new ImTicketFragment();
    }

    /**
     * Builds the two category keywords from the "SelectedTicketCategoryIM" preference. "Node Down"
     * is selected when the stored value is "NDOWN" and "Enva" when it is "ENVA". With no stored
     * value "Node Down" is selected by default, and any other stored value leaves both unselected.
     */
    public static ArrayList<FilterKeyword> buildFilterKeywords(Context context) {
        ArrayList<FilterKeyword> list = new ArrayList<>();

        if (list.size() == 0) {
            String selectedCategory = PrefsHelper.getString(context, "SelectedTicketCategoryIM", null);
            if (selectedCategory != null) {
                list.add(new FilterKeyword(FilterKeyword.FieldName.TIME, "Node Down", selectedCategory.equals("NDOWN")));
                list.add(new FilterKeyword(FilterKeyword.FieldName.TIME, "Enva", selectedCategory.equals("ENVA")));
            } else {
                list.add(new FilterKeyword(FilterKeyword.FieldName.TIME, "Node Down", true));
                list.add(new FilterKeyword(FilterKeyword.FieldName.TIME, "Enva", false));
            }
        }

        return list;
    }

    /**
     * Every key read below is required. A missing key or wrong type throws JSONException, which
     * stops the loop and skips refreshList, leaving tickets from earlier entries already appended;
     * the list then shows the failed load and paging is reopened. A null array changes nothing.
     */
    public void addTickets(JSONArray all, boolean isFirstInsert) {
        if (all == null) {
            return;
        }

        try {
            for (int i = 0; i < all.length(); i++) {
                JSONObject res = all.getJSONObject(i);

                Ticket ticket = new Ticket();
                ticket.setId(res.getString("ticket_id"));
                ticket.setNumber(res.getString("ticket_number"));
                ticket.setType(res.getString("ticket_type"));
                ticket.setTypeName(res.getString("ticket_type_name"));
                ticket.setSubType(res.getString("ticket_subtype"));
                ticket.setSubTypeName(res.getString("ticket_subtype_name"));
                ticket.setAssignedGroup(res.getString("ticket_assigned_group"));
                ticket.setAssignee(res.getString("ticket_assignee"));
                ticket.setUrgency(res.getString("ticket_urgency"));
                ticket.setSummary(res.getString("ticket_summary"));
                ticket.setCreated(res.getString("ticket_created"));

                ticket.setStatus(res.getString("ticket_ticketstatus"));
                ticket.setSiteOperator(res.getString("ticket_siteoperator"));
                ticket.setSitePriority(res.getString("ticket_sitepriority"));
                ticket.setSiteOwner(res.getString("ticket_siteowner"));

                ticket.setAssigned(res.getBoolean("ticket_assigned"));
                ticket.setAssignedToMe(res.getBoolean("ticket_assignedToMe"));

                tickets.add(ticket);
            }

            // Passing all.length() lets an empty later page reach refreshList with size 0. That
            // ends paging: with isFirstInsert false and size 0, the end-of-list branch sets
            // allLoaded.
            refreshList(isFirstInsert, all.length());
        } catch (JSONException e) {
            e.printStackTrace();
            loadingMore = false;
            if (adapter != null) onLoadFailed();
        }
    }

    /**
     * Order matters here. refreshList collapses every group, so the expanded states are reapplied
     * after it. Scrolling comes last so the offset counts the restored expansions. expandedStates
     * needs an entry for every restored ticket.
     */
    public void restoreState() {
        copyTickets(savedTickets);
        sortMode = pendingSortMode;
        setFiltering(false);

        refreshList(true, tickets.size());
        restoreExpandedStates();
        scrollToPosition(pendingScrollPosition);
    }

    /**
     * Does nothing, not even clearing tickets, until the adapter and the message layout exist,
     * that is, before onCreateView and the first refreshList.
     */
    public void clearTickets() {
        if (tickets == null || adapter == null || messageLayout == null)
            return;

        messageLayout.setVisibility(View.VISIBLE);

        tickets.clear();
        adapter.notifyDataSetChanged();
    }

    public void restoreExpandedStates() {
        int i;
        for (i = 0; i < tickets.size(); i++) {
            if (expandedStates.get(i)) {
                listView.expandGroup(i);
            } else {
                listView.collapseGroup(i);
            }
        }
    }

    public void collapseAllGroups() {
        int i;
        for (i = 0; i < tickets.size(); i++) {
            listView.collapseGroup(i);
        }
    }

    public int getSortMode() {
        return sortMode;
    }

    /**
     * Requires the adapter, which exists only after refreshList has run with a created list view.
     */
    public ArrayList<Ticket> getAdapterItems() {
        return adapter.getSelectedTickets();
    }

    public boolean isFiltering() {
        return hasError;
    }

    public void setFiltering(boolean v) {
        hasError = v;
    }

    /**
     * Re-sends the current tickets so the adapter can render its failure state; the next
     * refreshList sets the flag back to false.
     */
    public void onLoadFailed() {
        Log.d("IM", "loadFailed");
        adapter.setLoadFailed(true);
        adapter.setData(tickets, listView);
    }

    /**
     * Needs at least one loaded ticket, because the request carries the last ticket's id. The menu
     * title is sent only when the menu is expanded; otherwise it is null.
     */
    public void loadNextPage() {
        if (!allLoaded) {
            loadingMore = true;

            final String last = tickets.get(tickets.size() - 1).getId();
            taskActivity.onSearchToggled(false);

            String title = null;
            if (taskActivity.isMenuExpanded())
                title = taskActivity.getMenuTitle();

            taskActivity.onSearchSubmitted(true, title, last);
        }
    }

    public void scrollToPosition(int idx) {
        // each expanded list adds 1 space
        int expandedCount = 0;
        for (int i = 0; i < idx; i++) {
            if (listView.isGroupExpanded(i)) {
                expandedCount++;
            }
        }

        // Example: idx 3 with groups 0 and 2 expanded gives expandedCount 2, so the list scrolls
        // to flat position 5.
        listView.smoothScrollToPosition(idx + expandedCount);
    }

    public void setLoadingFlag(boolean v) {
        loadingMore = v;
    }

    /**
     * With a null array addTickets returns early, so the list is left empty and refreshList is not
     * called.
     */
    public void replaceTickets(JSONArray data) {
        tickets.clear();
        addTickets(data, true);
    }

    public void copyTickets(ArrayList<Ticket> data) {
        tickets.clear();
        tickets.addAll(data);
    }

    public void setSortMode(int mode) {
        sortMode = mode;
    }

    /**
     * Creates and attaches the adapter on demand, then settles the paging state. With listView
     * null, before onCreateView, only the filter feedback, the loadingMore reset and the final
     * first-insert check run.
     */
    public void refreshList(boolean isFirstInsert, int size) {
        if (listView != null) {
            if (adapter == null) {
                adapter = new TicketListAdapter(taskActivity, "IM");
                adapter.setFragment(this);
            }

            if (listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }

            listView.setIndicatorBounds(-100, 0);
            // Toggles the group itself and returns true, so the default group-click handling does
            // not toggle it a second time.
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    if (listView.isGroupExpanded(groupPosition)) {
                        listView.collapseGroup(groupPosition);
                    } else {
                        listView.expandGroup(groupPosition);
                    }

                    return true;
                }
            });

            // if no new data, means we've reached bottom of list
            if ((isFirstInsert || size != 0) && taskActivity.isMenuEnabled() && !isFiltering()) {
            } else {
                // Reached when a later page is empty, the menu is disabled or filtering is on. For
                // example, a follow-up page with size 0 and isFirstInsert false lands here.
                allLoaded = true;
                adapter.setEndOfList(true);
            }

            adapter.setData(tickets, listView);
            adapter.setTotalCount(sortMode);
            adapter.setLoadFailed(false);

            if(messageLayout!=null)
            {
                if(tickets.size() > 0){
                    messageLayout.setVisibility(View.GONE);
                } else {
                    messageLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // hasError is the filtering flag, so the else branch fires only for a filtered search that
        // returned nothing. It shows the snackbar and turns filtering off.
        if (size > 0 && isFiltering()) {
            ((MyTask) getContext()).showInfoPanel(extraKey, extraValue);
        } else if (hasError) {
            Snackbar.make(getView(), "Data not found", Snackbar.LENGTH_SHORT).show();

            // reset error status to display keyword search panel
            setFiltering(false);
        }

       if (listView != null) collapseAllGroups();

        loadingMore = false;

        // Worked case: a first insert of a filtered search with no results sets allLoaded in the
        // branch above. The snackbar branch then clears filtering, so this block reopens paging
        // and scrolls to the top.
        if (isFirstInsert && listView != null && taskActivity.isMenuEnabled() && !isFiltering()) {
            allLoaded = false;
            adapter.setEndOfList(false);
            listView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement ExtendedSearchListener. Any other context fails attachment
            // with a ClassCastException that names the context.
            taskActivity = (ExtendedSearchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement TaskActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        final View rootView =
            inflater.inflate(LayoutIds.activity_my_task_fragment_im, container, false);

        // listview
        listView = rootView.findViewById(ViewIds.activity_my_task_im_list);
        tabLayout = getActivity().findViewById(ViewIds.tabs);
        messageLayout = rootView.findViewById(ViewIds.message_layout);

        // i holds the latest scroll state and fVisible the latest first visible item.
        // previousFirstVisible is the value snapshotted at the previous non-idle state change, and
        // down compares the two.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            int i = 0, previousFirstVisible = 0;

            int fVisible = 0;
            boolean down = true;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.d("IM", "i:" + scrollState);
                i = scrollState;
                // Any state above 0 (0 is idle) records the direction. down becomes false when the
                // first visible index has grown since the previous snapshot.
                if (i > 0) {
                    down = previousFirstVisible >= fVisible;
                    previousFirstVisible = fVisible;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
                Log.d("IM", "i:" + firstVisibleItem + " i1:" + visibleItemCount + " i2:" + totalItemCount
                    + " isLoad:" + (loadingMore ? "t" : "f")
                );
                fVisible = firstVisibleItem;

                // request the next page once the end of the list comes into view
                if (taskActivity.isMenuEnabled()
                    && !isFiltering()
                    && firstVisibleItem + visibleItemCount >= (totalItemCount - (visibleItemCount * 1.5))
                    && !loadingMore
                    && totalItemCount > 0
                    && (i > 0 && !down
                    || tickets.size() < visibleItemCount && visibleItemCount >= 2)
                    && !allLoaded
                ) {
                    // The check requires the bottom to be within 1.5 screens. For example, 6
                    // visible rows of 20 give a threshold of 20 - 9 = 11, so first item 5
                    // qualifies. It also needs either a non-idle scroll with !down, or a short
                    // list (fewer tickets than visible rows, at least 2 rows) that cannot be
                    // scrolled. Setting loadingMore first stops repeated onScroll calls from
                    // sending duplicate requests.
                    loadingMore = true;

                    String last = tickets.get(tickets.size() - 1).getId();

                    // Clears any earlier failure state before the new request goes out.
                    adapter.setLoadFailed(false);
                    taskActivity.onSearchToggled(false);

                    String title = null;
                    if (taskActivity.isMenuExpanded())
                        title = taskActivity.getMenuTitle();

                    taskActivity.onSearchSubmitted(true, title, last);
                }
            }
        });

        // Builds the adapter now that listView exists. As a first insert with size 0, it leaves
        // paging open when the menu is enabled and filtering is off.
        refreshList(true, 0);

        return rootView;
    }

    /**
     * Leaves allLoaded and tickets unchanged; only the adapter's end marker and selection count
     * are reset.
     */
    public void resetAdapter() {
        if (adapter != null) {
            adapter.setEndOfList(false);
            adapter.resetSelectedCount();
        }
    }
}
