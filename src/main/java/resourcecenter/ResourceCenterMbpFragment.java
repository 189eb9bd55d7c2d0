/*
 * Shows the MBP resource list and a related task list as two pager tabs, with a cluster filter, a
 * search bar and a dispatch form. loadTickets runs the MBP list and task list requests in
 * parallel; once both succeed, parseMbpResponse and parseSummaryResponse refill the shared lists,
 * hand them to the pager adapter and update the tab badges. The cluster selection is kept in
 * preferences under a per-user key: requestMbpList and requestTaskList read it, and the filter
 * panel writes it. On the first load with nothing saved, every cluster is stored and the lists
 * load again. The dispatch dialog gathers field values into a map through its form callbacks. Once
 * a numeric site operator is entered, it fetches priorities, nearest BPS entries and site
 * coordinates, then posts the gathered values. onCreateView must run first, because it creates the
 * views and the cluster key that the reload in onResume reads.
 */
package resourcecenter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.enggano.android.form.view.CustomSpinner;
import id.mit.enggano.android.player.location_viewer.LocationViewerActivity;
import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.DrawableResources3;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.MenuResources;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.android.form.FormHelper;
import id.mit.ineom.m.android.model.CategoryWorkspaceModel;
import id.mit.ineom.m.android.model.MobileBackupPower;
import id.mit.ineom.m.android.model.NearestBPS;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.BpsPicHelper;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import app.input.KeyboardUtil;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.WatermarkUtils2;

import app.ui4.CategoryFilterAdapter;
import app.ui4.NearestBpsAdapter;
import app.ui4.TicketTabsAdapter;
import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;
import appres.ColorRes;
import app.callbacks3.ViewContextCallbacks;
import app.res3.StringIds;
import form2.FormDialogFragment;
import app.form6.BaseFormField;
import app.form6.ButtonField;
import app.form6.CheckListField;
import app.form6.ComboField;
import app.form6.TextInputField2;
import app.resources3.FormBuilder;
import app.state.FormManager;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the activity's back-press handler, so back closes an open search bar instead
 * of leaving the screen. It is also the listener for the app bar slide animation, which is where
 * the search bar state is switched.
 */
public class ResourceCenterMbpFragment extends EmptyListFragment implements Animation.AnimationListener,
        ResourceCenter.BackPressHandler {
    private static final String logTag = "w0";

    /**
     * Built in onCreateView and given to the pager adapter. onRequestPermissionsResult also calls
     * onCallPhone on it again once the call permission has been granted.
     */
    private MbpListActions actionListener;
    /**
     * Holds the last parsed MBP list across loads. An offline reload hands this same data back to
     * the adapter, and openResourceCenterMap passes it to the map screen.
     */
    private ArrayList<MobileBackupPower> mbpList = new ArrayList<>();
    /**
     * Holds tickets from the last task list response. An entry is replaced only when that response
     * carries an "RM" array.
     */
    private ArrayList<Ticket> ticketList = new ArrayList<>();
    /**
     * Rebuilt from the MBP result on each parse as three fixed counters: TOTAL, IDLE and ASSIGNED.
     */
    private ArrayList<TicketStatusFilterModel> statusFilters = new ArrayList<>();
    /**
     * Status summary entries from the task list response. Each entry is kept only when it has a
     * "value" key.
     */
    private ArrayList<TicketStatusFilterModel> summaryFilters = new ArrayList<>();
    private TicketTabsAdapter pagerAdapter;
    private View rootView;
    /**
     * Source tag for dispatches started from the FAB. It differs from listSource, so isFromList
     * returns false for it and applyGroupCheck may pre-tick group assignment.
     */
    private final String fabSource = "fab";

    /**
     * The dispatch dialog currently on screen. Field lookups, hiding the dialog while a request is
     * sent, and showing it again after a failed send all go through this reference. Each
     * showDispatchForm call replaces it.
     */
    private FormDialogFragment formDialog;
    /**
     * The map button row built for the nearest-BPS field. It starts hidden and is shown by
     * applyCoordinates once the site coordinates arrive.
     */
    private View showOnMapButton;
    /**
     * Coordinates of the selected site operator, set by applyCoordinates. openLocationViewer draws
     * them as the first marker when they are known.
     */
    private LatLng currentLocation;

    /**
     * Actions the list rows call back into, implemented in onCreateView. Call onSelect before
     * onCallPhone, because onCallPhone dials the phone number of the item last passed to onSelect.
     */
    public interface MbpListActions {
        void onDispatch(MobileBackupPower item);
        void onSelect(MobileBackupPower item);
        void onPrepare(MobileBackupPower item);
        void onCallPhone();
        void onRefresh();
    }
    private AppBarLayout appBar;
    private CardView searchLayout;
    private EditText searchText;
    private ImageView searchIcon;

    private ImageView backIcon;
    private FloatingActionMenu fabMenu;
    private FloatingActionButton trackingFab;

    private FloatingActionButton dispatchFab;
    /**
     * Cluster filter rows shown in categoryRecycler. They are rebuilt from each MBP response and
     * toggled in place by the adapter and the select-all button.
     */
    private ArrayList<CategoryWorkspaceModel> categories = new ArrayList<>();
    /**
     * Every cluster id from the latest response. It is the default set whenever no selection has
     * been saved for this user.
     */
    private Set<String> selectedClusters = new HashSet<>();
    private LinearLayout ticketStatusContainer;
    private ImageView chevronIcon;
    private CardView filterActionCard;
    private LinearLayout filterAction, filterCancel;
    private LinearLayout filterEmptyLayout;
    private RecyclerView categoryRecycler;
    private CategoryFilterAdapter categoryAdapter;
    private LinearLayout ticketStatusFilter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Source tag for dispatches started from a list row. With this tag applyGroupCheck always
     * clears the group-assignment field.
     */
    private final String listSource = "from_list";
    /**
     * Read once from preferences in onCreateView and sent as "period" with each task list request.
     * It stays null when nothing has been stored.
     */
    private String period;
    private LinearLayout selectAllButton;
    private CheckBox selectAllCheckbox;
    /**
     * Set by requestMbpList when no cluster selection is saved yet. parseMbpResponse then stores
     * all clusters and loads again instead of showing the result.
     */
    private boolean clusterReset;
    /**
     * Preference key built from a fixed prefix plus the current user's id, so each user keeps a
     * separate cluster selection.
     */
    private String clusterFilterKey;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * First visible row index from the previous scroll callback, used to tell the scroll
     * direction.
     */
    private int scrollY = 0;

    public ResourceCenterMbpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuResources.menu_resource_center_cm, menu);
        menu.findItem(ViewIds.action_add).setVisible(false);
        menu.findItem(ViewIds.action_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(ViewIds.action_refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Returns true to consume back only while the app bar is slid away for search. It then hides
     * the search bar and brings the FAB menu back; otherwise it returns false so normal back
     * handling goes on.
     */
    @Override
    public boolean handleBackPress() {
        if (appBarHidden) {
            hideSearchBar();
            if (!fabMenu.isShown()) {
                fabMenu.showMenu(false);
            }
            return true;
        }
        return false;
    }

    /**
     * Counts from the last MBP result. An availability of "0" counts as assigned, and any other
     * value counts as idle.
     */
    private int idleCount;
    private int assignedCount;
    /**
     * Nearest BPS entries backing the dispatch form's spinner and the map markers. loadNearestBps
     * swaps in a new list object, while a list-row dispatch clears it and adds a single entry.
     */
    private ArrayList<NearestBPS> nearestBps = new ArrayList<>();

    /**
     * Binds views and wires the listeners and the pager. Loading is left to onResume, which runs
     * after this method, so clusterFilterKey is already set when loadTickets reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleResource(StringResourceIds.text_resourcecenter_mbp);
        // This local view shadows the rootView field. The field is set later in onViewCreated, and
        // the Snackbars in the loading code use it.
        View rootView = inflater.inflate(LayoutIds.fragment_resource_center_mbp_list, container, false);

        appBar = rootView.findViewById(ViewIds.appbar);
        searchLayout = rootView.findViewById(ViewIds.cv_search_layout);
        swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);
        // The pull gesture is switched off, so the layout serves only as the loading indicator
        // driven by loadTickets and onLoadResult.
        swipeRefresh.setEnabled(false);
        ticketStatusFilter = rootView.findViewById(ViewIds.ticket_status_filter);

        searchText = rootView.findViewById(ViewIds.tv_search_txt);
        searchIcon = rootView.findViewById(ViewIds.iv_action_search);
        backIcon = rootView.findViewById(ViewIds.iv_action_back);
        fabMenu = rootView.findViewById(ViewIds.fab_menu);
        trackingFab = rootView.findViewById(ViewIds.fab_tracking);
        dispatchFab = rootView.findViewById(ViewIds.fab_dispatch);
        ticketStatusContainer = rootView.findViewById(ViewIds.ticket_status_container);
        chevronIcon = rootView.findViewById(ViewIds.chevron_show);
        filterActionCard = rootView.findViewById(ViewIds.ticket_status_filter_action);
        filterAction = rootView.findViewById(ViewIds.filter_action);
        filterCancel = rootView.findViewById(ViewIds.filter_cancel);
        categoryRecycler = rootView.findViewById(ViewIds.ticket_summary_filter_category);
        selectAllButton = rootView.findViewById(ViewIds.select_all_button);
        selectAllCheckbox = rootView.findViewById(ViewIds.select_all_checkbox);
        filterEmptyLayout = rootView.findViewById(ViewIds.filter_empty_layout);
        viewPager = rootView.findViewById(ViewIds.view_pager);
        tabLayout = rootView.findViewById(ViewIds.tabs);

        period = PrefsHelper.getString(getActivity(), "last_period_cluster", null);

        // Flips the select-all box and copies the new state to every cluster row. Nothing is saved
        // until the filter's apply action runs saveClusterSelection.
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !selectAllCheckbox.isChecked(); // toggle
                selectAllCheckbox.setChecked(selected);

                for (CategoryWorkspaceModel item : categories) {
                    item.setCheckBoxState(selected);
                }

                categoryAdapter.notifyDataSetChanged();
            }
        });
        actionListener = new MbpListActions() {
            // Row last reported through onSelect; onCallPhone reads its phone number.
            private MobileBackupPower selected;

            @Override
            public void onDispatch(MobileBackupPower item) {
                showDispatchForm(item, listSource);
            }

            @Override
            public void onSelect(MobileBackupPower item) {
                selected = item;
            }

            @Override
            public void onPrepare(MobileBackupPower item) {
                // Fetches the item's pictures, then opens the picture editor. Saving in the editor
                // shows a success dialog, and dismissing that dialog reloads both lists. A failed
                // fetch shows the exception message in a toast.
                BpsPicHelper.fetchMbpPics(context, item)
                        .addOnSuccessListener(pics -> showPicEditor(item, pics))
                        .addOnFailureListener(this::showPicError);
            }

            private void showPicEditor(MobileBackupPower item, List pics) {
                BpsPicHelper.showPicEditor(
                        context,
                        getChildFragmentManager(),
                        item,
                        pics,
                        () -> showUpdateSuccess()
                );
            }

            private void showUpdateSuccess() {
                new AlertDialog.Builder(context)
                        .setTitle(StringResourceIds.alert_title_information)
                        .setMessage(StringResourceIds.message_update_pic_success)
                        .setPositiveButton(StringResourceIds.alert_button_ok, null)
                        .setOnDismissListener(this::reloadList)
                        .show();
            }

            private void reloadList(DialogInterface dialog) {
                reload();
            }

            private void showPicError(Exception error) {
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCallPhone() {
                // Builds the dial intent before the permission check, so the same path works when
                // onRequestPermissionsResult calls this method again after a grant.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + selected.getMbpPhone()));

                if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Request code 100 is the one onRequestPermissionsResult checks. When the
                    // permission is granted, that handler calls onCallPhone again, which now
                    // passes the check and starts the call.
                    requestPermissions(
                            new String[]{Manifest.permission.CALL_PHONE},
                            100
                    );
                } else {
                    context.startActivity(intent);
                }
            }

            @Override
            public void onRefresh() {
                reload();
            }
        };

        categoryRecycler.setLayoutManager(new LinearLayoutManager(context));
        categoryAdapter = new CategoryFilterAdapter(
                categories,
                getActivity()
        );
        categoryRecycler.setAdapter(categoryAdapter);

        trackingFab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openResourceCenterMap();
            }
        });
        dispatchFab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openNewDispatch();
            }
        });

        // Loaded once and reused on every opening of the filter panel. The chevron starts with the
        // hidden-state icon to match the collapsed panel.
        final Animation slideDown = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_down_from_top);
        chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
        ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A GONE container means the panel is closed, so this branch opens it and slides
                // it down.
                if (ticketStatusContainer.getVisibility() == View.GONE) {
                    ticketStatusContainer.setVisibility(View.VISIBLE);
                    ticketStatusContainer.startAnimation(slideDown);

                    filterActionCard.setVisibility(View.VISIBLE);
                    chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_chevron_up));

                    // With no clusters loaded, the apply and cancel actions and the list are
                    // hidden in favour of the empty-state layout. Otherwise the action card set
                    // just above stays visible.
                    if (categories.size() == 0) {
                        filterActionCard.setVisibility(View.GONE);
                        categoryRecycler.setVisibility(View.GONE);
                        filterEmptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        filterActionCard.setVisibility(View.VISIBLE);
                        categoryRecycler.setVisibility(View.VISIBLE);
                        filterEmptyLayout.setVisibility(View.GONE);
                    }

                    // The FAB menu and tabs are hidden while the panel is open. Every closing path
                    // (toggle, apply, cancel) shows them again.
                    if (fabMenu.isShown()) {
                        fabMenu.hideMenu(false);
                    }
                    tabLayout.setVisibility(View.GONE);
                } else {
                    ticketStatusContainer.setVisibility(View.GONE);
                    filterActionCard.setVisibility(View.GONE);
                    chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));

                    if (!fabMenu.isShown()) {
                        fabMenu.showMenu(false);
                    }
                    tabLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        filterAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the checked clusters before reloading, because requestMbpList and
                // requestTaskList read the selection from preferences, not from the rows.
                ticketStatusContainer.setVisibility(View.GONE);
                filterActionCard.setVisibility(View.GONE);
                saveClusterSelection();
                if (!fabMenu.isShown()) {
                    fabMenu.showMenu(false);
                }
                tabLayout.setVisibility(View.VISIBLE);

                reload();
            }
        });


        // Closes the panel without saving. Edited check states stay in memory until the next MBP
        // parse rebuilds the rows and restores them from preferences.
        filterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketStatusContainer.setVisibility(View.GONE);
                filterActionCard.setVisibility(View.GONE);
                chevronIcon.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));

                if (!fabMenu.isShown()) {
                    fabMenu.showMenu(false);
                }
                tabLayout.setVisibility(View.VISIBLE);
            }
        });
        // Same closing steps as handleBackPress, minus the return value.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchBar();
                if (!fabMenu.isShown()) {
                    fabMenu.showMenu(false);
                }


            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchText.getText().toString());
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchText.getText().toString());
                    return true;
                }

                return false;
            }
        });
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the FAB menu while the search field has focus so it does not cover the
                // keyboard area; it comes back when the search bar is closed.
                if (hasFocus && fabMenu.isShown()) {
                    fabMenu.hideMenu(false);
                }
            }
        });
        // The adapter gets this scroll listener, which shows and hides the FAB menu from list
        // scrolling, and the shared row actions.
        pagerAdapter = new TicketTabsAdapter(
                getChildFragmentManager(),
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view,
                                         int firstVisibleItem,
                                         int visibleItemCount,
                                         int totalItemCount) {

                        // Direction comes from the change in first visible index. Going from 3 to
                        // 5 hides the menu, going from 5 to 2 shows it, and an unchanged index
                        // leaves it as is.
                        if (firstVisibleItem > scrollY) {
                            // Scroll down
                            if (fabMenu.isShown()) {
                                fabMenu.hideMenu(false);
                            }
                        } else if (firstVisibleItem < scrollY) {
                            // Scroll up
                            if (!fabMenu.isShown()) {
                                fabMenu.showMenu(false);
                            }
                        }

                        scrollY = firstVisibleItem;
                    }
                },
                actionListener
        );
        // setupTabs must come after setAdapter, because it only inflates custom views for tabs
        // that already exist.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        setupTabs();

        clusterFilterKey = "MBP_SELECTED_CLUSTER_FILTER_PREF" + SessionHolder.getCurrentUser().userId;

        // Only a ResourceCenter host receives this fragment as its back-press listener; in any
        // other host, handleBackPress is not wired up.
        if (getActivity() instanceof ResourceCenter) {
            ((ResourceCenter) getActivity()).setBackPressListener(this);
        }

        // Initialises the Maps SDK before any map model objects, such as the markers in
        // openLocationViewer, are built.
        com.google.android.gms.maps.MapsInitializer.initialize(context);

        return rootView;


    }

    /**
     * Trims the query, so "  abc " is sent as "abc". An empty box still sends an empty search term
     * rather than falling back to the saved filter that reload uses.
     */
    public void search(String query) {
        loadTickets(query.trim());
        UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Both branches fall through to the superclass result, so the item is not reported as
        // handled here.
        if (itemId == ViewIds.action_search) {
            showSearchBar();
        } else if (itemId == ViewIds.action_refresh) {
            reload();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Slides the app bar up by its own height over 200 ms. Only this animation has the fragment as
     * listener, so onAnimationEnd flips appBarHidden when it finishes.
     */
    private void showSearchBar() {
        if (appBar != null) {
            searchLayout.setVisibility(View.VISIBLE);
            Animation slideAnimation = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
            slideAnimation.setFillAfter(true);
            slideAnimation.setDuration(200);
            slideAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            slideAnimation.setAnimationListener(this);
            appBar.startAnimation(slideAnimation);
            // The first opening drops the search card from 36 dp above its place to its place and
            // marks it expanded. Later openings animate from 56 dp above to 56 dp below.
            if (searchBarExpanded) {
                Animation slideSearchAnimation = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 56), DeviceUtils.dpToPx(getContext(), 56));
                slideSearchAnimation.setFillAfter(true);
                slideSearchAnimation.setDuration(200);
                slideSearchAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(slideSearchAnimation);
            } else {
                Animation slideSearchAnimation = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 36), 0);
                slideSearchAnimation.setFillAfter(true);
                slideSearchAnimation.setDuration(200);
                slideSearchAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
                searchLayout.startAnimation(slideSearchAnimation);
                searchBarExpanded = true;
            }

            // Switches the status bar to grey while searching; hideSearchBar restores the primary
            // colour.
            Window w = getActivity().getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(ColorRes.grey_600));
        }
    }

    /**
     * Reverses showSearchBar: it dismisses the keyboard, slides the app bar back down by its
     * height and moves the search card 56 dp up. The animation end handler then records the bar as
     * shown.
     */
    private void hideSearchBar() {
        if (appBar != null) {
            UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());
            searchLayout.setVisibility(View.GONE);
            Animation slideAnimation = new TranslateAnimation(0, 0, 0, appBar.getHeight());
            slideAnimation.setFillAfter(true);
            slideAnimation.setDuration(200);
            slideAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            slideAnimation.setAnimationListener(this);
            appBar.startAnimation(slideAnimation);

            Animation slideSearchAnimation = new TranslateAnimation(0, 0, 0, -DeviceUtils.dpToPx(getContext(), 56));
            slideSearchAnimation.setFillAfter(true);
            slideSearchAnimation.setDuration(200);
            slideSearchAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
            searchLayout.startAnimation(slideSearchAnimation);

            Window w = getActivity().getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
        }
    }

    /**
     * appBarHidden is true while the search bar has replaced the app bar. searchBarExpanded turns
     * true after the first showSearchBar and is never reset here.
     */
    private boolean appBarHidden = false;
    private boolean searchBarExpanded = false;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Moves the views to the final positions through translation properties, then clears the
     * fill-after animations. Without the clear, the animation transform would be applied on top of
     * the new translation.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (appBar != null) {
            if (appBarHidden) {
                appBar.setTranslationY(0);
                searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
                searchLayout.setVisibility(View.GONE);
                // Closing path: app bar back at 0, search card parked 56 dp up and gone.
                appBarHidden = false;
            } else {
                // Opening path: app bar moved up by its full height, search card at its resting
                // place.
                appBar.setTranslationY(-appBar.getHeight());
                searchLayout.setTranslationY(0);
                appBarHidden = true;
            }
            appBar.clearAnimation();
            searchLayout.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Acts only on request code 100 with a non-empty result. A grant retries the call through
     * onCallPhone; a denial shows a Snackbar on the fragment's view.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                actionListener.onCallPhone();
            } else {
                Snackbar.make(getView(), getResources().getString(StringResourceIds.text_request_denied), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    /**
     * A null query means a plain reload: no search term, and the task list uses the saved filter.
     * The spinner shows and the FAB menu hides until the result arrives or the offline branch
     * ends.
     */
    private void loadTickets(String query) {

        swipeRefresh.setRefreshing(true);
        fabMenu.hideMenu(false);
        if (DeviceUtils.isNetworkAvailable(context)) {
            // whenAllSuccess fails if either request fails. Its result list keeps the order the
            // tasks were given, so entry 0 is the MBP response and entry 1 the task list response.
            com.google.android.gms.tasks.Tasks.whenAllSuccess(
                    requestMbpList(query),
                    requestTaskList(context, query)
            ).addOnCompleteListener(task -> onLoadResult(query, task));
        } else {
            // Offline, the previous data is handed back to the adapter unchanged and a connection
            // message is shown.
            pagerAdapter.setBpsData(mbpList, statusFilters);
            pagerAdapter.setTicketData(ticketList, summaryFilters);
            Snackbar.make(rootView, getResources().getString(StringResourceIds.plese_check_connection), Snackbar.LENGTH_SHORT).show();
            swipeRefresh.setRefreshing(false);
            fabMenu.showMenu(false);
        }

    }

    /**
     * Results arriving after isAdded() is false are ignored.
     */
    private void onLoadResult(String query, com.google.android.gms.tasks.Task<List<Object>> results) {
        if (!isAdded()) return;

        // On success, each entry is cast to JSONObject, matching the Task<JSONObject> types
        // returned by requestMbpList and requestTaskList. On failure, the exception message is
        // shown as an info message.
        if (results.isSuccessful()) {
            JSONObject response = (JSONObject) results.getResult().get(0);
            parseMbpResponse(query, response);

            response = (JSONObject) results.getResult().get(1);
            parseSummaryResponse(response);
        } else {
            UiUtils.showInfoMessage(context, results.getException().getMessage());
        }

        swipeRefresh.setRefreshing(false);
        fabMenu.showMenu(false);
    }

    /**
     * Needs a non-null "result" object. A missing "RM" or "summary" array leaves the matching list
     * as it was. A JSONException before the adapter update skips the update and the badge and
     * shows a parse warning.
     */
    private void parseSummaryResponse(JSONObject data) {
        if (data != null && !data.isNull("result")) {
            try {
                data = data.getJSONObject("result");
                JSONArray list;
                if (!data.isNull("RM") && data.get("RM") instanceof JSONArray) {
                    list = data.getJSONArray("RM");
                    ticketList.clear();
                    for (int i = 0; i < list.length(); i++) {
                        Ticket ticket = new Ticket();
                        // getString on an array element gives that element's JSON text, which
                        // Ticket then parses itself.
                        ticket.setJsonTicket(list.getString(i));
                        ticket.buildTicketFromJson();
                        ticketList.add(ticket);
                    }
                }

                if (!data.isNull("summary") && data.get("summary") instanceof JSONArray) {
                    list = data.getJSONArray("summary");
                    summaryFilters.clear();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject jsonObject = list.getJSONObject(i);
                        // Entries without "value" are skipped. An entry that has "value" but lacks
                        // "id" or "total" throws and ends parsing through the catch.
                        if (jsonObject != null && jsonObject.has("value")) {
                            summaryFilters.add(new TicketStatusFilterModel(jsonObject.getString("id"), jsonObject.getString("value"), jsonObject.getString("total")));
                        }
                    }
                }

                pagerAdapter.setTicketData(ticketList, summaryFilters);

                // Tab 1 carries the ticket count; updateTabBadge shows counts above 999 as "999+".
                updateTabBadge(1, ticketList.size());

            } catch (JSONException e) {
                e.printStackTrace();
                Snackbar.make(rootView, getResources().getString(StringResourceIds.text_some_data_not_parsed), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles the "clusters" and "result" parts of the MBP response separately, so a cluster parse
     * error still lets the list part run. The "result" part is skipped when clusterReset causes an
     * early return.
     */
    private void parseMbpResponse(String query, JSONObject data) {
        JSONArray list;
        if (data != null && data.has("clusters")) {
            try {
                list = data.getJSONArray("clusters");
                // Both collections are rebuilt from scratch, so clusters that are no longer
                // returned drop out of the default selection.
                categories.clear();
                selectedClusters.clear();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jsonObject = list.getJSONObject(i);
                    if (jsonObject != null) {
                        // A cluster needs a non-null id and sitearea_name; others are skipped
                        // silently.
                        if (jsonObject.has("id") && jsonObject.has("sitearea_name") &&
                                !jsonObject.isNull("id") && !jsonObject.isNull("sitearea_name")) {
                            String id = jsonObject.getString("id");
                            String sitearea_name = jsonObject.getString("sitearea_name");
                            // New rows start checked and every id joins selectedClusters.
                            // restoreClusterSelection later narrows the checks to the saved set.
                            CategoryWorkspaceModel categoryWorkspaceModel = new CategoryWorkspaceModel(sitearea_name, id, true);
                            categories.add(categoryWorkspaceModel);
                            selectedClusters.add(categoryWorkspaceModel.getCategoryId());
                        }
                    }
                }

                // First load for this user: every returned cluster is saved, and a second load
                // runs with that stored set. Returning here skips the list part of this response.
                // onLoadResult still parses the task list response from the first round.
                if (clusterReset) {
                    saveClusterSelection();
                    loadTickets(query);
                    return;
                }

                // Select-all is shown only when there are clusters, and starts checked regardless
                // of the restored states.
                if (categories.size() > 0) {
                    selectAllButton.setVisibility(View.VISIBLE);
                    selectAllCheckbox.setChecked(true);
                } else {
                    selectAllButton.setVisibility(View.GONE);
                }

                restoreClusterSelection();

                categoryAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // mbpList is cleared before the try, so a JSONException part-way leaves only the items
        // parsed so far. The counters and adapter are then not updated.
        if (data != null && data.has("result")) {
            mbpList.clear();
            try {
                Log.d(logTag, data.toString());
                list = data.getJSONArray("result");
                assignedCount = 0;
                idleCount = 0;
                for (int i = 0; i < list.length(); i++) {
                    Log.d(logTag, list.getString(i));
                    JSONObject jsonObject = list.getJSONObject(i);
                    if (jsonObject != null) {
                        MobileBackupPower mobileBackupPower = new MobileBackupPower(jsonObject);
                        // Example: availabilities "0", "1" and "2" give one assigned and two idle,
                        // so TOTAL is 3 and tab 0 shows 3.
                        if (mobileBackupPower.getAvailability().equals("0")) assignedCount++;
                        else idleCount++;
                        mbpList.add(mobileBackupPower);
                    }
                }
                statusFilters.clear();
                statusFilters.add(new TicketStatusFilterModel("TOTAL", "Total", String.valueOf(idleCount + assignedCount)));
                statusFilters.add(new TicketStatusFilterModel("IDLE", "Idle", String.valueOf(idleCount)));
                statusFilters.add(new TicketStatusFilterModel("ASSIGNED", "Assigned", String.valueOf(assignedCount)));
                pagerAdapter.setBpsData(mbpList, statusFilters);
                updateTabBadge(0, idleCount + assignedCount);
            } catch (JSONException e) {

                e.printStackTrace();
                Snackbar.make(rootView, getResources().getString(StringResourceIds.text_some_data_not_parsed), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Requires the host context to be both a ResourceCenter and a FragmentActivity, because it is
     * cast to each. The tracking flag and the current MBP list travel in the arguments bundle.
     */
    private void openResourceCenterMap() {
        Bundle args = new Bundle();
        args.putParcelableArrayList("mbp_list", mbpList);
        args.putBoolean("IS_TRACKING", true);
        ((ResourceCenter) context).showFragment((FragmentActivity) context, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_MAP, true, args);
    }

    private void openNewDispatch() {
        showDispatchForm(null, fabSource);
    }

    /**
     * mobileBackupPower is null for a FAB dispatch and set for a list-row dispatch; source tells
     * the two apart later in applyGroupCheck. The form layout is read from a bundled asset each
     * time.
     */
    private void showDispatchForm(MobileBackupPower mobileBackupPower, String source) {
        String formContent = FormBuilder.readAssetText(context, "resource_center/mbp_dispatch.json");
        // A fresh map for each dialog, keyed by field subtitle. The form callbacks fill it, and
        // the positive button hands it to sendDispatchRequest.
        final HashMap<String, String> fields = new HashMap<>();
        // The shared FormManager state is reset before the new form is built, because findField is
        // later called on it for this dialog's layout.
        FormManager.getInstance().reset();

        formDialog = FormDialogFragment.newInstance(TextUtils2.getStringResource(context, StringResourceIds.text_mbp_dispatch), formContent, fields, true);
        formDialog.setPositiveLabel(getResources().getString(StringResourceIds.text_dispatch));
        formDialog.setNegativeLabel(getResources().getString(StringIds.text_cancel));

        formDialog.setFormCallback(new FormBuilder.FormListener() {
            @Override
            public void onFieldChanged(String first, String second, String third, BaseFormField field) {
            }

            @Override
            public void onEvent(byte eventType, Object payload) {
                // Only event type 9 is handled: its payload is cast to TextInputField2 and passed
                // to FormHelper.requestForm. Other event types are ignored.
                switch (eventType) {
                    case 9:
                        FormHelper.requestForm(context, (TextInputField2) payload);
                        break;
                }
            }

            @Override
            public void onFieldFocused(BaseFormField field) {
                // Records the field's current value under its subtitle, then looks up the three
                // dependent fields in this dialog's layout. The site operator and assign-to-group
                // fields drive changes in them.
                if (field != null) {
                    if (field.getSubtitle() != null) {
                        String fieldValue = field.getValue();
                        fields.put(field.getSubtitle(), fieldValue);

                        ComboField mbp_priority = (ComboField) FormManager.getInstance().findField(formDialog.getFormLayout(), "mbp_priority");
                        CheckListField mbp_assigntogroup = (CheckListField) FormManager.getInstance().findField(formDialog.getFormLayout(), "mbp_assigntogroup");
                        ComboField mbp_nearest_bps = (ComboField) FormManager.getInstance().findField(formDialog.getFormLayout(), "mbp_nearest_bps");
                        switch (field.getSubtitle()) {
                            case "mbp_siteoperator":
                                if (mbp_priority != null && mbp_assigntogroup != null && mbp_nearest_bps != null) {
                                    // Only an all-digit, non-empty value is treated as a site
                                    // operator id. For example, "1024" triggers the nearest-BPS
                                    // request, while "" or "12a" goes to the reset branch.
                                    if (!TextUtils.isEmpty(fieldValue) && TextUtils.isDigitsOnly(fieldValue)) {
                                        loadNearestBps(Integer.parseInt(fieldValue), mbp_priority, mbp_nearest_bps, mbp_assigntogroup, fields, mobileBackupPower, source);
                                    } else {
                                        // With no valid site operator, the priority options are
                                        // reset. A FAB dispatch also resets the BPS options and
                                        // hides the map button. A list-row dispatch keeps its
                                        // single preset BPS and only zeroes its distance, since
                                        // there is no site to measure from.
                                        mbp_priority.reloadOptions();
                                        if (mobileBackupPower == null) {
                                            mbp_nearest_bps.reloadOptions();
                                            if (showOnMapButton != null) {
                                                showOnMapButton.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (!nearestBps.isEmpty()) {
                                                nearestBps.get(0).setDistance(0);
                                                if (mbp_nearest_bps.getSpinner().getAdapter() instanceof NearestBpsAdapter) {
                                                    ((NearestBpsAdapter) mbp_nearest_bps.getSpinner().getAdapter()).setMbps(nearestBps);
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            case "mbp_assigntogroup":
                                if (mbp_nearest_bps != null) {
                                    // The value "1" passes false to both setVisible and
                                    // setValidated on the nearest-BPS combo; any other value,
                                    // including an empty one, passes true.
                                    boolean invisible = !"1".equals(fieldValue);
                                    mbp_nearest_bps.setVisible(invisible);
                                    mbp_nearest_bps.setValidated(invisible);
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFieldAdded(BaseFormField field) {
                // Rebuilds the nearest-BPS field when it is added: its first child view is taken
                // out and put back at index 0 inside a frame that also holds the map button.
                if (field.getSubtitle() != null && field.getSubtitle().equals("mbp_nearest_bps")) {
                    ComboField comboField = (ComboField) field;
                    ViewGroup parent = comboField.getFieldContainer();
                    View comboView = parent.getChildAt(0);
                    parent.removeViewAt(0);

                    View printView = buildMapButtonRowView(context, comboView);
                    parent.addView(printView, 0);

                    // For a list-row dispatch, the spinner is seeded with just this item: the
                    // title is replaced with a fixed label, and the item's fields are copied into
                    // a NearestBPS.
                    if (mobileBackupPower != null) {
                        TextView titleView = comboField.getFieldContainer().findViewById(ViewIds.combo_title);
                        if (titleView != null) {
                            titleView.setText("BPS Terpilih");
                        }
                        NearestBPS bps = new NearestBPS();
                        // The MBP id must be an integer string, since it goes through
                        // Integer.parseInt. The time and coordinates use helpers that fall back to
                        // 0.
                        bps.setMbpId(Integer.parseInt(mobileBackupPower.getMbpId()));
                        bps.setMbpLastLocationTime(parseLastLocationTime(mobileBackupPower.getMbpLastLocationTime()));
                        bps.setMbpLatitude(parseCoordinate(mobileBackupPower.getMbpLatitude()));
                        bps.setMbpLongitude(parseCoordinate(mobileBackupPower.getMbpLongitude()));
                        bps.setMbpName(mobileBackupPower.getMbpName());
                        bps.setMbpUser(mobileBackupPower.getUserId());
                        bps.setMbpIncluster(true);
                        nearestBps.clear();
                        nearestBps.add(bps);
                        // nearestBps now holds exactly one entry, which satisfies the non-empty
                        // list that setupNearestBpsSpinner needs.
                        setupNearestBpsSpinner(comboField, fields);
                    }
                }
            }
        });
        formDialog.setFormListener(new FormDialogFragment.FormListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog, View view) {
                // The dialog is not dismissed here. sendDispatchRequest hides it when the request
                // starts, and a failure offers to show it again with the same values.
                if (formDialog.validateForm()) {
                    sendDispatchRequest(fields);
                }
            }

            @Override
            public void onNeutralClick(DialogInterface dialog, View view) {

            }

            @Override
            public void onNegativeClick(DialogInterface dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void onShow2(DialogInterface dialog) {
                // Collapses the FAB menu as the dialog appears.
                fabMenu.close(false);
            }

            @Override
            public void onDismiss2(DialogInterface dialog) {
            }
        });
        formDialog.show(getChildFragmentManager(), formDialog.getTag());
    }

    /**
     * Copies each form value into the request only when it is non-empty and digits only, converted
     * to int. mbp_nearest_bps is sent as mbp_id, mbp_siteoperator as siteoperator_id and
     * mbp_priority as mbptaskpriority_id.
     */
    private void sendDispatchRequest(HashMap<String, String> fields) {
        RequestParams params = ApiClient.buildCommonParams(context);
        if (fields.containsKey("mbp_keyrequired") && !TextUtils.isEmpty(fields.get("mbp_keyrequired")) && TextUtils.isDigitsOnly(fields.get("mbp_keyrequired"))) {
            params.put("mbp_keyrequired", Integer.parseInt(Objects.requireNonNull(fields.get("mbp_keyrequired"))));
        }

        if (fields.containsKey("mbp_nearest_bps") && !TextUtils.isEmpty(fields.get("mbp_nearest_bps")) && TextUtils.isDigitsOnly(fields.get("mbp_nearest_bps"))) {
            params.put("mbp_id", Integer.parseInt(Objects.requireNonNull(fields.get("mbp_nearest_bps"))));
        }

        if (fields.containsKey("mbp_siteoperator") && !TextUtils.isEmpty(fields.get("mbp_siteoperator")) && TextUtils.isDigitsOnly(fields.get("mbp_siteoperator"))) {
            params.put("siteoperator_id", Integer.parseInt(Objects.requireNonNull(fields.get("mbp_siteoperator"))));
        }

        if (fields.containsKey("mbp_priority") && !TextUtils.isEmpty(fields.get("mbp_priority")) && TextUtils.isDigitsOnly(fields.get("mbp_priority"))) {
            params.put("mbptaskpriority_id", Integer.parseInt(Objects.requireNonNull(fields.get("mbp_priority"))));
        }

        // A numeric group value is sent and mbp_id is dropped. For example, {mbp_nearest_bps "12",
        // mbp_assigntogroup "1"} sends group 1 and no mbp_id, while an empty group value sends
        // mbp_id 12 with group 0.
        if (fields.containsKey("mbp_assigntogroup") && !TextUtils.isEmpty(fields.get("mbp_assigntogroup")) && TextUtils.isDigitsOnly(fields.get("mbp_assigntogroup"))) {
            params.put("mbp_assigntogroup", Integer.parseInt(Objects.requireNonNull(fields.get("mbp_assigntogroup"))));
            params.remove("mbp_id");
        } else {
            params.put("mbp_assigntogroup", 0);
        }

        // The note is sent as free text, with no digit check.
        if (fields.containsKey("mbp_note") && !TextUtils.isEmpty(fields.get("mbp_note"))) {
            params.put("note", fields.get("mbp_note"));
        }

        ApiClient.getRequest("request_mbpsupport.json", params, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onStart() {
                // Hides the dialog rather than dismissing it, so showDispatchError can show it
                // again with the entered values intact.
                if (formDialog.getDialog() != null && formDialog.getDialog().isShowing()) {
                    formDialog.getDialog().hide();
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject result = ResponseParser.parseResponse(context, new String(response));
                if (result != null) {
                    try {
                        if (!result.isNull("result")) {
                            // Only a true "result" confirms the dispatch and reloads both lists. A
                            // false or missing result, or a null parse, shows nothing further.
                            if (result.getBoolean("result")) {
                                UiUtils.showInfoMessageRes(
                                        context,
                                        StringResourceIds.text_successfully_create_bps_dispatch
                                );
                                reload();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // A network failure shows an error dialog whose OK button brings the hidden form
                // back.
                showDispatchError();
            }
        });
    }

    private void showDispatchError() {
        new AlertDialog.Builder(context)
                .setTitle(StringResourceIds.alert_title_information)
                .setMessage(StringResourceIds.text_failed_to_create_bps_dispatch)
                .setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> reopenFormDialog(dialog, which))
                .show();
    }
    /**
     * Shows the hidden form dialog again only if it still exists and is not already showing.
     */
    private void reopenFormDialog(DialogInterface dialog, int which) {
        if (formDialog.getDialog() != null && !formDialog.getDialog().isShowing()) {
            formDialog.getDialog().show();
        }
    }

    /**
     * Wraps the spinner view in a FrameLayout and overlays a small Show On Map button on it. The
     * button is stored in showOnMapButton, so the site operator callbacks can show or hide it.
     */
    private View buildMapButtonRowView(Context context, View mapView) {

        FrameLayout container = new FrameLayout(context);
        FrameLayout.LayoutParams containerParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        container.setLayoutParams(containerParams);

        ButtonField btnShow = new ButtonField(context, "Show On Map");
        btnShow.setExtraData("{\"labelSize\":11,\"buttonIcon\":\"map_view\",\"buttonWidth\":-2,\"minHeight\":0,\"margins\":[0,8,0,0],\"padding\":[4,4,8,4],\"background\":\"primary\"}");

        View btnView = btnShow.createView(container);

        btnShow.getButtonContainer().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openLocationViewer();
            }
        });

        FrameLayout.LayoutParams btnParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        // Pins the button to the top-end corner over the spinner view added before it.
        btnParams.gravity = Gravity.END | Gravity.TOP;
        btnView.setLayoutParams(btnParams);
        // Starts hidden; applyCoordinates shows it once site coordinates are known.
        btnView.setVisibility(View.GONE);
        showOnMapButton = btnView;
        container.addView(mapView);
        container.addView(btnView);

        return container;
    }

    /**
     * Builds the marker list with the site location first, when known, then one marker per nearest
     * BPS, in list order. It passes the markers and a map style to LocationViewerActivity.
     */
    private void openLocationViewer() {
        Intent intent = new Intent(context, LocationViewerActivity.class);
        ArrayList<com.google.android.gms.maps.model.MarkerOptions> markerOptionsList = new ArrayList<com.google.android.gms.maps.model.MarkerOptions>();
        int marker = 0;
        if (currentLocation != null) {
            com.google.android.gms.maps.model.MarkerOptions myMarkerOption = new com.google.android.gms.maps.model.MarkerOptions();
            myMarkerOption.icon(WatermarkUtils2.drawableResourceToImage(context, DrawableResources.ic_ineom_glyph_site_marker_1));
            myMarkerOption.position(currentLocation);
            markerOptionsList.add(myMarkerOption);
        }

        if (nearestBps.size() > 0) {
            for (int i = 0; i < nearestBps.size(); i++) {
                // Positions 0 to 4 get numbered BPS icons. From position 5 on, marker stays 0, no
                // icon is set, and the marker keeps the default look.
                switch (i) {
                    case 0:
                        marker = DrawableResources.ic_marker_bps_1;
                        break;
                    case 1:
                        marker = DrawableResources.ic_marker_bps_2;
                        break;
                    case 2:
                        marker = DrawableResources.ic_marker_bps_3;
                        break;
                    case 3:
                        marker = DrawableResources.ic_marker_bps_4;
                        break;
                    case 4:
                        marker = DrawableResources.ic_marker_bps_5;
                        break;
                    default:
                        marker = 0;
                }
                com.google.android.gms.maps.model.MarkerOptions myMarkerOption = new com.google.android.gms.maps.model.MarkerOptions();
                myMarkerOption.position(new LatLng(nearestBps.get(i).getMbpLatitude(), nearestBps.get(i).getMbpLongitude()));
                if (marker != 0) {
                    myMarkerOption.icon(WatermarkUtils2.drawableResourceToImage(context, marker));
                }
                markerOptionsList.add(myMarkerOption);
            }
        }
        // Map style loaded from a raw style resource and passed with the markers.
        com.google.android.gms.maps.model.MapStyleOptions mapStyle = com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(context, DrawableResources3.less_label_mapstyle);
        intent.putExtra("LOCATION_VIEWER_MARKER_OPTIONS_LIST", markerOptionsList);
        intent.putExtra("LOCATION_VIEWER_MAP_STYLE_OPTIONS", mapStyle);
        context.startActivity(intent);
        return;
    }
    /**
     * Checks each row whose id is in the saved set. With nothing saved, selectedClusters is the
     * fallback, which leaves every current row checked.
     */
    private void restoreClusterSelection() {
        Set<String> saved = PrefsHelper.getStringSet(context, clusterFilterKey, selectedClusters);
        for (CategoryWorkspaceModel category : categories) {
            category.setCheckBoxState(saved.contains(category.getCategoryId()));
        }
    }

    /**
     * Stores the ids of the checked rows under the per-user key, replacing the previous selection.
     * If no row is checked, the collected set is empty.
     */
    private void saveClusterSelection() {
        Set<String> selected = new HashSet<>();
        for (CategoryWorkspaceModel category : categories) {
            if (category.isCheckBoxState()) {
                selected.add(category.getCategoryId());
            }
        }
        PrefsHelper.putStringSet2(context, clusterFilterKey, selected);
    }

    /**
     * True only for the list-row tag; the FAB tag and any other string give false.
     */
    private boolean isFromList(String source) {
        return source.equals(listSource);
    }

    /**
     * Backs the spinner with the current nearestBps list object, so a later reassignment of that
     * field does not affect this adapter. Needs at least one entry, because the first one becomes
     * the default field value.
     */
    private void setupNearestBpsSpinner(ComboField comboField, HashMap<String, String> fields) {
        NearestBpsAdapter adapter = new NearestBpsAdapter(context, nearestBps);
        comboField.getSpinner().setAdapter(adapter);
        comboField.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selection only moves the adapter's highlight; the value stored in the fields map
                // is not changed here.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // The highlight is switched on while a CustomSpinner's dropdown is open and off when it
        // closes.
        if (comboField.getSpinner() instanceof CustomSpinner) {
            ((CustomSpinner)comboField.getSpinner()).setSpinnerEventsListener(new CustomSpinner.SpinnerEventsListener() {
                @Override
                public void onSpinnerOpened(Spinner spinner) {
                    adapter.setHighlightSelected(true);
                }

                @Override
                public void onSpinnerClosed(Spinner spinner) {
                    adapter.setHighlightSelected(false);
                }
            });
        }

        // Pre-fills the map with the first entry's id, so a form submitted without touching the
        // spinner still sends a BPS id.
        fields.put("mbp_nearest_bps", String.valueOf(nearestBps.get(0).getMbpId()));
    }

    /**
     * Fetches priorities and nearest BPS entries for a site operator. It then starts two more
     * requests: the site coordinates and the backup default flag. Both update the open form when
     * they return.
     */
    private void loadNearestBps(int siteoperatorId, ComboField mbp_priority, ComboField mbp_nearest_bps, CheckListField mbp_assigntogroup, HashMap<String, String> fields, MobileBackupPower mobileBackupPower, String source) {
        // Bails out when the fragment has no context or no dialog has been built, because every
        // step below uses both.
        if (context == null || formDialog == null) return;
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("siteoperator_id", siteoperatorId);
        ApiClient.getRequest("get_nearestmbp.json", params, new LoadingResponseHandler(null) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject result = ResponseParser.parseResponse(context, new String(response));
                if (result != null) {
                    JSONArray array;
                    if (!result.isNull("priority")) {
                        try {
                            array = result.getJSONArray("priority");
                            if (array.length() > 0) {
                                List<String> ids = new ArrayList<>();
                                List<String> values = new ArrayList<>();
                                String selectedId = null;
                                for (int i = 0; i < array.length(); ++i) {
                                    ids.add(array.getJSONObject(i).getString("id"));
                                    values.add(array.getJSONObject(i).getString("value"));
                                    // Each priority object must have id, value and selected. If
                                    // more than one is marked selected, the last one wins; the
                                    // chosen id goes both into the combo and into the fields map.
                                    if (array.getJSONObject(i).getInt("selected") == 1) {
                                        selectedId = array.getJSONObject(i).getString("id");
                                    }
                                }
                                mbp_priority.setOptions(ids, values);
                                if (!TextUtils.isEmpty(selectedId)) {
                                    mbp_priority.setValue(selectedId);
                                    fields.put("mbp_priority", selectedId);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // Only a FAB dispatch replaces the BPS list from the response; a list-row
                    // dispatch keeps its single preset entry.
                    if (mobileBackupPower == null) {
                        if (!result.isNull("result")) {
                            try {
                                array = result.getJSONArray("result");
                                if (array.length() > 0) {
                                    // Gson produces a new list object, and nearestBps is pointed
                                    // at it. The spinner is set up again so its adapter uses the
                                    // new list.
                                    nearestBps = new Gson().fromJson(array.toString(), new TypeToken<List<NearestBPS>>(){}.getType());
                                    setupNearestBpsSpinner(mbp_nearest_bps, fields);
                                }
                            } catch (Exception e) {
                                // On a parse error the combo goes back from its loading state to
                                // the spinner.
                                mbp_nearest_bps.showSpinner();
                                e.printStackTrace();
                            }
                        }
                    }
                    // Site coordinates arrive separately; only success is handled, which stores
                    // the location and reveals the map button.
                    requestSiteCoordinate(siteoperatorId)
                            .addOnSuccessListener(latLng -> applyCoordinates(mobileBackupPower, mbp_nearest_bps, latLng));

                    // The boolean result sets the group-assignment field through applyGroupCheck.
                    // A failure shows its message in a toast.
                    BpsPicHelper.fetchBackupDefault(context, siteoperatorId)
                            .addOnSuccessListener(pic -> applyGroupCheck(mbp_assigntogroup, source, pic))
                            .addOnFailureListener(error -> showError(error));
                }
            }

            @Override
            public void onStart() {
                // While the request runs, the nearest-BPS combo shows loading; onFinish switches
                // it back to the spinner whether the request succeeded or failed.
                mbp_nearest_bps.showLoading();
            }

            @Override
            public void onFinish() {
                mbp_nearest_bps.showSpinner();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            private void showError(Exception error) {
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Records the site location and shows the map button. For a list-row dispatch, it also
            // works out the straight-line distance to the preset BPS in metres and pushes the
            // updated entry to the spinner adapter.
            private void applyCoordinates(MobileBackupPower power, ComboField nearestField, LatLng latLng) {
                currentLocation = latLng;
                if (showOnMapButton != null) showOnMapButton.setVisibility(View.VISIBLE);
                if (power != null && currentLocation != null && !nearestBps.isEmpty()) {
                    nearestBps.get(0).setDistance(com.google.maps.android.SphericalUtil.computeDistanceBetween(currentLocation, new LatLng(nearestBps.get(0).getMbpLatitude(), nearestBps.get(0).getMbpLongitude())));
                    if (nearestField.getSpinner().getAdapter() instanceof NearestBpsAdapter) {
                        ((NearestBpsAdapter) nearestField.getSpinner().getAdapter()).setMbps(nearestBps);
                    }
                }
            }

            private void applyGroupCheck(CheckListField groupField, String source, Boolean pic) {
                // The group field is set to "1" only when the flag is true and the dispatch came
                // from the FAB. For example, a true flag from a list row still gives "".
                groupField.setValue(pic && !isFromList(source) ? "1" : "");
                KeyboardUtil.toggleKeyboard(context);
            }
        });
    }

    /**
     * Falls back to 0 on any parse failure, including a null value.
     */
    private long parseLastLocationTime(String value) {
        try{
            return Long.parseLong(value);
        } catch (Exception e){e.printStackTrace();
        }
        return 0;
    }

    /**
     * Falls back to 0 on any parse failure, including a null value, so a missing coordinate
     * becomes 0.
     */
    private double parseCoordinate(String value) {
        try{
            return Double.parseDouble(value);
        } catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Wraps the MBP list request in a Task so loadTickets can wait for it together with the task
     * list. It completes with the parsed JSON, or with an exception carrying the general
     * empty-result text or the network error.
     */
    private com.google.android.gms.tasks.Task<JSONObject> requestMbpList(String filter) {
        final com.google.android.gms.tasks.TaskCompletionSource<JSONObject> completion = new com.google.android.gms.tasks.TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(getActivity());
        if (filter != null) {
            params.put("search", filter);
        }
        // Decided here, before the request is sent, and read by parseMbpResponse for the same
        // load. The two must keep that order.
        clusterReset = false;
        if (!PrefsHelper.contains(context, clusterFilterKey)) {
            clusterReset = true;
        }
        // Sends the saved cluster set, or selectedClusters when none is saved. That set is empty
        // before the first response, then filled by it.
        Set<String> clusters = PrefsHelper.getStringSet(context, clusterFilterKey, selectedClusters);
        JSONArray arr = new JSONArray();
        for(String cluster : clusters) {
            // Cluster ids must be decimal integer strings, because each one goes through
            // Integer.parseInt before being sent.
            arr.put(Integer.parseInt(cluster));
        }
        params.put("clusters", arr);

        ApiClient.getRequest("get_mbplist.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject result = ResponseParser.parseResponse(getActivity(), new String(response));
                if (result != null) {
                    completion.setResult(result);
                } else {
                    completion.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.empty_result_general)));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                completion.setException(new Exception(e));
            }
        });
        return completion.getTask();
    }

    /**
     * Same Task wrapping as requestMbpList, for the task list scoped to the MBP workscope. It
     * sends the stored period and the same cluster set.
     */
    private com.google.android.gms.tasks.Task<JSONObject> requestTaskList(Context context, String filter) {
        final com.google.android.gms.tasks.TaskCompletionSource<JSONObject> completion = new com.google.android.gms.tasks.TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(getContext());
        params.put("workscope_code", "MBP");

        // A search term replaces the saved task filter; with a null query, the filter stored in
        // preferences is sent, defaulting to an empty string.
        if (filter != null) {
            params.put("search", filter);
        } else {
            params.put("filter", PrefsHelper.getString(context, "saved.json.filter.my.task", ""));
        }
        Set<String> clusters = PrefsHelper.getStringSet(context, clusterFilterKey, selectedClusters);
        JSONArray arr = new JSONArray();
        for(String cluster : clusters) {
            arr.put(Integer.parseInt(cluster));
        }
        params.put("period", period);
        // This endpoint takes the cluster array under "cluster", while the MBP list request uses
        // "clusters".
        params.put("cluster", arr);
        ApiClient.getRequest("get_resource_task_list.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject result = ResponseParser.parseResponse(getContext(), new String(response));
                if (result != null) {
                    completion.setResult(result);
                } else {
                    completion.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.empty_result_general)));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                completion.setException(new Exception(e));
            }
        });
        return completion.getTask();
    }

    /**
     * Completes with the site's LatLng once the response holds both latitude and longitude.
     * Missing values, a JSON error or a network failure complete it with an exception instead.
     */
    private com.google.android.gms.tasks.Task<LatLng> requestSiteCoordinate(int siteoperatorId) {
        final com.google.android.gms.tasks.TaskCompletionSource<LatLng> completion = new com.google.android.gms.tasks.TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("siteoperator_id", siteoperatorId);

        ApiClient.getRequest("get_siteoperator_coordinate.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject result = ResponseParser.parseResponse(context, new String(response));
                if (result != null && !result.isNull("result")) {
                    try {
                        JSONObject result_json = result.getJSONObject("result");
                        if (!result_json.isNull("latitude") && !result_json.isNull("longitude")) {
                            completion.setResult(new LatLng(result_json.getDouble("latitude"), result_json.getDouble("longitude")));
                        }else completion.setException(new Exception("Empty location data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        completion.setException(e);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                completion.setException(new Exception(e));
            }
        });

        return completion.getTask();
    }

    /**
     * A reload is a load with a null query: no search term, and the task list uses the saved
     * filter.
     */
    public void reload() {
        loadTickets(null);
    }

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            reload(); // reloads and schedules itself again every 15 minutes
            handler.postDelayed(this, 15 * 60 * 1000);
        }
    };
    private Handler handler;
    @Override
    public void onResume() {
        // Reloads both lists each time the fragment comes back to the foreground, including the
        // first time it is shown.
        super.onResume();
        reload();
    }

    /**
     * Needs the custom tab views that setupTabs installs; a tab without one is left alone. Tab 0
     * shows the MBP total and tab 1 the ticket count.
     */
    private void updateTabBadge(int position, int count) {

        String bubble = String.valueOf(count);
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView txt = customView.findViewById(ViewIds.activity_my_task_tab_rounded_icon_txt);
                    LinearLayout bubbleLayout = customView.findViewById(ViewIds.activity_my_task_tab_rounded_icon);


                    if (count > 0) {
                        // For example, 42 shows "42" and 1200 shows "999+". A count of 0 or less
                        // resets the text to "0" and hides the bubble.
                        txt.setText(count > 999 ? "999+" : "" + bubble);
                        bubbleLayout.setVisibility(View.VISIBLE);
                    } else {
                        txt.setText("0");
                        bubbleLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Replaces each tab's title with a custom view that has a count bubble, then adds the listener
     * that restyles tabs on selection. It must run after the pager adapter is set so the tabs
     * exist.
     */
    public void setupTabs() {
        if (tabLayout != null) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    // Each custom view copies the tab's text into its own title and starts its
                    // badge at "0".
                    View customView = LayoutInflater.from(context)
                            .inflate(LayoutIds.activity_my_task_tab_item, null);
                    TextView txt = customView.findViewById(ViewIds.activity_my_task_tab_rounded_icon_txt);
                    TextView textView = customView.findViewById(ViewIds.activity_my_task_tab_title);

                    txt.setText("0");
                    txt.setTextColor(context.getResources().getColor(ColorRes.grey_1000w));

                    textView.setText(tab.getText());
                    tab.setCustomView(customView);
                }
            }
            // onTabSelected gives a tab the white circle and primary-coloured title, and
            // onTabUnselected gives the grey circle and grey title.
            TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        LinearLayout imageView = customView.findViewById(ViewIds.activity_my_task_tab_rounded_icon);
                        TextView textView = customView.findViewById(ViewIds.activity_my_task_tab_title);
                        imageView.setBackground(context.getResources().getDrawable(DrawableResources.image_circle_center_text_white));
                        textView.setTextColor(context.getResources().getColor(ColorResources.colorPrimary));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselection gets the same styling as onTabSelected.
                    onTabSelected(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        LinearLayout imageView = customView.findViewById(ViewIds.activity_my_task_tab_rounded_icon);
                        TextView textView = customView.findViewById(ViewIds.activity_my_task_tab_title);

                        imageView.setBackground(context.getResources().getDrawable(DrawableResources.image_circle_center_text_grey));
                        textView.setTextColor(context.getResources().getColor(ColorRes.grey_400));
                    }
                }
            };
            tabLayout.addOnTabSelectedListener(listener);
            // The listener is added after the pager populated the tabs, so the first selection was
            // never styled. Selecting tab 0 again runs the listener, through onTabReselected if it
            // is already selected.
            TabLayout.Tab firstTab = tabLayout.getTabAt(0);
            if (firstTab != null) {
                firstTab.select();
            }
        }
    }
}
