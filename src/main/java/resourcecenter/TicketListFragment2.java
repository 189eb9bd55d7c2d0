/*
 * Lists fuel-refill tickets, lets the user narrow them by status chips or a search query, and
 * opens a dialog from the floating button to create a new ticket. A load starts in reload or
 * search and goes through loadTickets to the task-list request, or to stored offline tickets when
 * there is no network. It then ends in handleTicketResponse, parseTickets and bindTicketList. The
 * same server reply also feeds handleSummaryResponse, which rebuilds the status filter from its
 * summary and reselects the choices saved in preferences. The chosen status ids are saved when the
 * filter panel closes and are sent with each later request.
 */
package resourcecenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;
import app.ui4.CategoryFilterAdapter;
import app.ui4.FilterChipAdapter;
import app.ui4.TicketListAdapter;
import app.callbacks3.MenuHostCallbacks;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CategoryWorkspaceModel;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.TicketFormHelper;

import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.Task;

/**
 * Serves as the animation listener for the app-bar slide in showSearch and hideSearch, and as the
 * activity's back handler, so that back closes an open search bar first.
 */
public class TicketListFragment2 extends EmptyListFragment implements Animation.AnimationListener, ResourceCenter.BackPressHandler {
	
	private final static String logTag = "d0";
	/**
	 * Passed to listAdapter.setData on each bind; parseTickets clears and refills this same list
	 * object on every load.
	 */
	private ArrayList<Ticket> tickets;
	private AnimatedExpandableListView listView;
	private LinearLayout emptyLayout4;
	private AppBarLayout appBar;
	private com.google.android.material.floatingactionbutton.FloatingActionButton fab;
	private CardView searchLayout;
	private ImageView actionBack;
	private ImageView actionSearch;
	private TextView searchText;
	/**
	 * Flipped only in onAnimationEnd: true once the app bar has slid away for search, false once
	 * it is back.
	 */
	private boolean appBarShown;
	private TicketListAdapter listAdapter;
	/**
	 * Built in onCreateView; handed to TicketListAdapter and used for Realm access in
	 * handleTicketResponse and loadTickets.
	 */
	private MenuHostCallbacks host;
	private SwipeRefreshLayout swipeRefresh;
	/**
	 * Read once from preferences in onCreateView and sent unchanged with every request; either may
	 * be null when nothing was saved.
	 */
	private String cluster;
	private String period;

	private boolean filterShown;
	private CardView ticketStatusFilterAction;

	private LinearLayout ticketStatusFilter;

	private CardView cardPills;

	private LinearLayout filterAction;

	private LinearLayout filterCancel;

	private ImageView chevronShow;

	private RecyclerView categoryRecycler;

	private RecyclerView.LayoutManager categoryLayoutManager;

	private CategoryFilterAdapter categoryAdapter;

	/**
	 * One entry per summary status, rebuilt by loadStatusFilters; CategoryFilterAdapter shows it
	 * with each entry's checkbox state.
	 */
	private ArrayList<CategoryWorkspaceModel> categories = new ArrayList<>();
	
	private FilterChipAdapter statusAdapter;
	private RecyclerView.LayoutManager statusLayoutManager;
	private RecyclerView statusRecycler;

	/**
	 * Chips shown in statusRecycler; holds only the statuses currently selected, and is rebuilt by
	 * restoreSelectedFilters or restoreDefaultFilters.
	 */
	private ArrayList<TicketStatusFilterModel> statusFilters = new ArrayList<>();

	/**
	 * Set in loadTickets when today's daily check is due, and read in the success callback to
	 * decide whether to process the DT array and store today's date.
	 */
	private boolean needsDailyCheck;

	/**
	 * Working selection edited by the category toggles; saveFilterState copies it to preferences
	 * and empties it, and restoreFilterState refills it from there.
	 */
	private ArrayList<String> selectedStatusIds = new ArrayList<>();
	private ArrayList<String> selectedPositions = new ArrayList<>();
	private LinearLayout ticketStatusContainer;
	/**
	 * Indexed like categories: categoryIds.get(i) is the id of categories.get(i), so indexOf on it
	 * gives a checkbox position. The two maps below are keyed by that id.
	 */
	private ArrayList<String> categoryIds = new ArrayList<>();
	private ArrayList<String> categoryPositions = new ArrayList<>();

	private View rootView;

	private Set<String> savedStatusIds;

	private Set<String> savedStatusPositions;

	private HashMap<String, String> categoryTotals = new HashMap<>();
	private HashMap<String, String> categoryNames = new HashMap<>();

	private boolean loaded = false;

	private LinearLayout noFilterLayout;

	/**
	 * Result of the latest network check in loadTickets; both response handlers branch on it.
	 */
	private boolean online;

	/**
	 * Holds the first visible list item index from the previous scroll event, not a pixel offset.
	 */
	private int lastScrollY = 0;

	/**
	 * When true, loadTickets does everything except send the request. handleTicketResponse sets it
	 * after each response, and reload and search clear it before calling loadTickets, so a request
	 * goes out from those two paths.
	 */
	private boolean fetchSuppressed;
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on each return to the fragment; on first display this follows the reload already
		// started in onCreateView.
		reload();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitleResource(StringResourceIds.text_resourcecenter_fuel_refill);
		rootView = inflater.inflate(LayoutIds.fragment_resource_center_general_list, container, false);
		ticketStatusContainer = rootView.findViewById(ViewIds.ticket_status_container);
		ticketStatusFilter = rootView.findViewById(ViewIds.ticket_status_filter);

		appBar = rootView.findViewById(ViewIds.appbar);
		emptyLayout4 = rootView.findViewById(ViewIds.empty_layout);
		listView = rootView.findViewById(ViewIds.lv_list);
	    searchLayout = rootView.findViewById(ViewIds.cv_search_layout);
	    actionBack = rootView.findViewById(ViewIds.iv_action_back);
	    actionSearch = rootView.findViewById(ViewIds.iv_action_search);
	    searchText = rootView.findViewById(ViewIds.tv_search_txt);
		swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);

		ticketStatusFilterAction = rootView.findViewById(ViewIds.ticket_status_filter_action);
		categoryRecycler = rootView.findViewById(ViewIds.ticket_summary_filter_category);
		filterAction = rootView.findViewById(ViewIds.filter_action);
		filterCancel = rootView.findViewById(ViewIds.filter_cancel);
		cardPills = rootView.findViewById(ViewIds.card_pills);

		statusRecycler = rootView.findViewById(ViewIds.result_filter_recycler);
		
		chevronShow = rootView.findViewById(ViewIds.chevron_show);
		noFilterLayout = rootView.findViewById(ViewIds.no_filter_layout);

		fab = (FloatingActionButton)rootView.findViewById(ViewIds.fab_new);
		fab.setVisibility(View.VISIBLE);
		// Raised above its siblings so that the opened status panel is drawn over them.
		ticketStatusContainer.bringToFront();

		// The pull gesture is off, so the spinner is shown and hidden only by loadTickets and the
		// response handlers.
		swipeRefresh.setEnabled(false);

		// These two values are not refreshed after this point, so a later change in preferences
		// takes effect only when the view is created again.
		cluster = PrefsHelper.getString(getActivity(), "last_cluster_filter", null);
		period = PrefsHelper.getString(getActivity(), "last_period_cluster", null);

		tickets = new ArrayList<>();
		// Local host for TicketListAdapter. Its menu methods do nothing and report no menu, so the
		// onMenuRefresh and onMenuDestroy calls in handleTicketResponse have no effect with this
		// host.
		host = new MenuHostCallbacks() {

			@Override
			public void onMenuReady() {
				
			}

			@Override
			public Menu getMenu() {
				return null;
			}

			@Override
			public boolean isMenuEnabled() {
				return false;
			}

			@Override
			public void onMenuRefresh() {
				
			}

			@Override
			public void onMenuAction(String action) {
				
			}

			@Override
			public void setMenuVisible(boolean visible) {
				
			}

			@Override
			public boolean isMenuVisible() {
				return false;
			}

			@Override
			public BaseActivity getToolbarState() {
				return ((BaseActivity) getActivity());
			}

			@Override
			public Context getContext() {
				return getActivity();
			}

			@Override
			public RealmHelper getRealmHelper() {
				// Returns a new helper on every call; each caller owns it and closes it, as
				// handleTicketResponse and loadTickets do.
				return new RealmHelper(getActivity());
			}

			@Override
			public void onMenuDestroy() {
				
			}

		};

		// The back arrow in the search bar closes search and brings the create button back.
		actionBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideSearch();
				if (!fab.isShown()) {
					fab.show();
				}
			}
		});

		actionSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search(searchText.getText().toString());
			}
		});

		// Only the keyboard's search action runs a query; false is returned for other actions, so
		// their default handling applies.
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

		// Hides the create button while the search field has focus; the back arrow or a back press
		// shows it again.
		searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus && fab.isShown()) {
					fab.hide();
				}
			}
		});


		// Flags start fresh on each view creation; each loadTickets call checks online again.
		appBarShown = false;
		filterShown = false;
		needsDailyCheck = true;
		fetchSuppressed = false;
		online = DeviceUtils.isNetworkAvailable(getContext());
		Animation slideUp = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_up_to_top);
		Animation slideDown = AnimationUtils.loadAnimation(getActivity(), AnimationResources.slide_down_from_top);
		chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));

		// A header tap toggles the status panel. Opening swaps the chip row for the checkbox list;
		// closing this way also saves the selection through saveFilterState, which reloads.
		ticketStatusFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ticketStatusContainer.getVisibility() == View.GONE) {
					ticketStatusContainer.setVisibility(View.VISIBLE);
					ticketStatusContainer.startAnimation(slideDown);
					ticketStatusFilterAction.setVisibility(View.VISIBLE);
					cardPills.setVisibility(View.GONE);
					chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_chevron_up));
					if (fab.isShown()) {
						fab.hide();
					}
				} else {
					ticketStatusContainer.setVisibility(View.GONE);
					ticketStatusFilterAction.setVisibility(View.GONE);
					cardPills.setVisibility(View.VISIBLE);
					chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
					saveFilterState();
					if (!fab.isShown()) {
						fab.show();
					}
				}
			}
		});

		// The apply button closes the panel the same way a header tap does, including the save and
		// the reload.
		filterAction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ticketStatusContainer.setVisibility(View.GONE);
				ticketStatusFilterAction.setVisibility(View.GONE);
				cardPills.setVisibility(View.VISIBLE);
				chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));
				saveFilterState();

				if (!fab.isShown()) {
					fab.show();
				}
			}
		});

		// Cancel closes the panel without saving. Toggles made in the meantime stay in
		// selectedStatusIds until the next summary rebuild replaces the lists from preferences.
		filterCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ticketStatusContainer.setVisibility(View.GONE);
				ticketStatusFilterAction.setVisibility(View.GONE);
				cardPills.setVisibility(View.VISIBLE);
				chevronShow.setBackground(getActivity().getDrawable(DrawableResources.ic_hide));

				if (!fab.isShown()) {
					fab.show();
				}
			}
		});

		// First load. The category recycler is set up after this call, and restoreFilterState
		// attaches its adapter later.
		reload();

		categoryLayoutManager = new LinearLayoutManager(getActivity());
		categoryRecycler.setLayoutManager(categoryLayoutManager);
		categoryAdapter = new CategoryFilterAdapter(categories, getActivity());
		// Toggling a checkbox only edits the working lists; nothing is sent or saved until the
		// header or the apply button closes the panel.
		categoryAdapter.setListener(new CategoryFilterAdapter.OnCategoryToggleListener() {
			@Override
			public void onCategoryToggled(String categoryId, int position, String state) {
				// selectedStatusIds and selectedPositions are kept as parallel lists. Removal
				// drops each value by lookup; a value that is not present, as after a save clears
				// the lists, is skipped.
				if (state.equals("ADD")) {
					selectedStatusIds.add(categoryId);
					selectedPositions.add(String.valueOf(position));
				} else {
					selectedStatusIds.remove(categoryId);
					selectedPositions.remove(String.valueOf(position));
				}
			}
		});

		// Opens the create dialog. The form's values come back as a map to createTicket, and the
		// Task it returns reports to handleTicketResult.
		fab.setOnClickListener(new DebouncedClickListener() {

			private void createTicket(HashMap map) {
				TicketFormHelper.createFuelRefillTicket(context, map).addOnCompleteListener((task) -> handleTicketResult(task));
			}

			// Runs when the create task finishes. Success reloads the list and shows a success
			// message; a failure shows a message only when the task carries an exception.
			private void handleTicketResult(Task task) {
				if (!fab.isShown()) {
					fab.show();
				}
				if (task.isSuccessful()) {
					reload();
					UiUtils.showInfoMessage(context, TextUtils2.getJoinedStrings(context, StringResourceIds.message_create_ticket_success, StringResourceIds.text_resourcecenter_fuel_refill));
				} else {
					if (task.getException() != null) {
						UiUtils.showInfoMessage(context, TextUtils2.getJoinedStrings(context, StringResourceIds.message_create_ticket_fail, StringResourceIds.text_resourcecenter_fuel_refill));
					}
				}
			}

			@Override
			public void onDebouncedClick(View v) {
				TicketFormHelper.showCreateFuelRefillDialog(context, getChildFragmentManager(), (map) -> createTicket(map));
			}
		});

		// Hides the create button while moving down the list and shows it while moving up, by
		// comparing the first visible item with the previous event. For example, 3 then 5 hides
		// it, 5 then 2 shows it, and an unchanged index does nothing.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (firstVisibleItem > lastScrollY && fab.isShown()) {
					fab.hide();
				} else if (firstVisibleItem < lastScrollY && !fab.isShown() ) {
					fab.show();
				}
				lastScrollY = firstVisibleItem;
			}
		});


		// Registers for back presses only when the host is ResourceCenter; in any other activity
		// handleBackPress is not registered here.
		if (getActivity() instanceof ResourceCenter) {
			((ResourceCenter) getActivity()).setBackPressListener(this);
		}
		return rootView;
	}

	/**
	 * Handles the DT array from a daily-check reply; each entry must carry an int ticket_id. The
	 * work is posted to run 100 ms later on a Handler for the calling thread, and the spinner is
	 * stopped when it ends.
	 */
	private void clearLocalTickets(JSONArray result) {

		Handler handler = new Handler();
	    handler.postDelayed(new Runnable() {
	      @Override
	      public void run() {
	        try {
	          // A JSONException, such as an entry without ticket_id, ends the loop; ids handled
	          // before it stay handled, and the catch stops the spinner.
	          for (int i = 0; i < result.length(); i++) {
	            JSONObject jObj = result.getJSONObject(i);

	            int ticketId = jObj.getInt("ticket_id");

	            // A separate helper per ticket id, closed at the end of the same iteration. The
	            // three result sets for the id are built first and then handled inside the one
	            // transaction begun below.
	            RealmHelper helper = new RealmHelper(getContext());
	            RealmResults formFields = helper.getRealm().h1(MaintenanceFormField.class).w("ticketId", ticketId).B();
	            RealmResults formValues = helper.getRealm().h1(MaintenanceFormValue.class).w("ticketId", ticketId).B();
	            RealmResults overviews = helper.getRealm().h1(MaintenanceOverview.class).w("ticketId", ticketId).B();

	            helper.getRealm().beginTransaction();
	            formFields.e();
	            formValues.e();
	            overviews.e();

	            helper.getRealm().l();
	            helper.close();
	          }
	        } catch (JSONException e) {
	          e.printStackTrace();
				if (swipeRefresh != null) {
					swipeRefresh.setRefreshing(false);
				}
	        }

			// Reached on both the normal path and the exception path.
			if (swipeRefresh != null) {
				swipeRefresh.setRefreshing(false);
			}

	      }
	    }, 100);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates the view-only list menu; onOptionsItemSelected handles its search and refresh
		// items.
		inflater.inflate(AppLayoutResources.menu_activity_list_general_view_only, menu);
	}

	/**
	 * Back closes an open search bar and is consumed; otherwise false lets the activity handle it.
	 */
	@Override
	public boolean handleBackPress() {
		if (searchLayout != null && searchLayout.getVisibility() == View.VISIBLE) {
			hideSearch();
			
			if (!fab.isShown()) {
				fab.show();
			}

			return true;
		}
		return false;
	}

	/**
	 * Reverse of showSearch. It hides the keyboard, slides the app bar down by its height, slides
	 * the search card up 56dp and restores the primary status bar color; onAnimationEnd then fixes
	 * the final positions.
	 */
	private void hideSearch() {
		if (appBar != null) {
		Log.d(logTag, "mAppBar not null");
		UiUtils.hideKeyboardFromToken(getContext(), searchText.getWindowToken());
		searchLayout.setVisibility(View.GONE);
		
		// The offset is relative to the app bar's current translation, which onAnimationEnd left
		// at minus its height, so this moves it back to zero.
		TranslateAnimation actionBarAnimation = new TranslateAnimation(0, 0, 0, appBar.getHeight());
		actionBarAnimation.setFillAfter(true);
		actionBarAnimation.setDuration(200);
		actionBarAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
		// Only the app bar animation reports to this listener, so onAnimationEnd runs once per
		// hide.
		actionBarAnimation.setAnimationListener(TicketListFragment2.this);

		appBar.startAnimation(actionBarAnimation);

		TranslateAnimation searchAnimation = new TranslateAnimation(0, 0, 0, -DeviceUtils.dpToPx(getContext(), 56));
		searchAnimation.setFillAfter(true);
		searchAnimation.setDuration(200);
		searchAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);

		searchLayout.startAnimation(searchAnimation);

		Window window = getActivity().getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
		}
	}
	/**
	 * Used when no selection was ever saved: every summary status is checked, given a chip and
	 * selected, with positions 0 to n-1. The loop bound is the size of categoryNames, which is
	 * keyed by id, so a summary that repeats an id, as in a, b, a, gives a bound of 2 and only the
	 * first two entries are visited.
	 */
	private void restoreDefaultFilters() {
		statusFilters.clear();
		selectedStatusIds.clear();
		selectedPositions.clear();
		for (int i = 0; i < categoryNames.size(); i++) {
			categories.get(i).setCheckBoxState(true);
			statusFilters.add(new TicketStatusFilterModel(categoryIds.get(i), categoryNames.get(categoryIds.get(i)), categoryTotals.get(categoryIds.get(i))));
			selectedStatusIds.add(categoryIds.get(i));
			selectedPositions.add(String.valueOf(i));
		}
		refreshResultFilters();
	}

	/**
	 * Expects statusFilters to be already cleared by the caller. Each selected id is looked up in
	 * categoryIds; ids missing from the current summary are dropped, and selectedPositions is
	 * rebuilt from the ids that remain.
	 */
	private void restoreSelectedFilters() {
		String ids = "";
		selectedPositions.clear();
		// The index advances only when an id is kept, because remove shifts the next id into slot
		// i. Example: with selected [x, y] and x absent from categoryIds, x is removed, y moves to
		// index 0, and y is checked on the next pass.
		for (int i = 0; i < selectedStatusIds.size();) {
			int position = categoryIds.indexOf(selectedStatusIds.get(i));
			if (position < 0) {
				selectedStatusIds.remove(i);
				continue;
			}
			selectedPositions.add(String.valueOf(position));
			ids += selectedStatusIds.get(i) + " ";
			// Only kept ids get checked; loadStatusFilters created every category unchecked.
			categories.get(position).setCheckBoxState(true);
			statusFilters.add(new TicketStatusFilterModel(selectedStatusIds.get(i),categoryNames.get(selectedStatusIds.get(i)), categoryTotals.get(selectedStatusIds.get(i))));
			i++;
		}

		categoryAdapter.notifyDataSetChanged();
		refreshResultFilters();
	}

	/**
	 * Rebuilds all category state from the summary array. Each entry must have the string fields
	 * value, id and total; categories, categoryIds and categoryPositions share the index i, and
	 * the maps are keyed by id. A missing field stops the loop and skips restoreFilterState,
	 * leaving the lists partly filled, and a null summary leaves them all empty.
	 */
	private void loadStatusFilters(JSONArray summary) {
		categories.clear();
		categoryPositions.clear();
		categoryIds.clear();
		categoryTotals.clear();
		categoryNames.clear();
		if (summary != null) {
			try {
				for (int i = 0; i < summary.length(); i++) {
					JSONObject jStatus = summary.getJSONObject(i);
					categories.add(new CategoryWorkspaceModel(jStatus.getString("value"), jStatus.getString("id"), false));
					categoryIds.add(jStatus.getString("id"));
					categoryPositions.add(String.valueOf(i));

					categoryTotals.put(jStatus.getString("id"), jStatus.getString("total"));
					categoryNames.put(jStatus.getString("id"), jStatus.getString("value"));
				}

				// The selection is reapplied only after the lookups are complete, because
				// restoreSelectedFilters resolves ids through categoryIds and the maps.
				restoreFilterState();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs on the same reply as handleTicketResponse. A result without a summary key hides the
	 * chip row and shows the no-filter message, and a summary that is not an array is ignored.
	 * Offline, nothing happens, so the filter keeps its last state.
	 */
	private void handleSummaryResponse(JSONObject response) {
		if (online) {
			if (response == null) {
				return;
			}
			if (response.has("result")) {
				try {
					JSONObject result = response.getJSONObject("result");
					if (result.has("summary")) {
						Object summaryObj = result.get("summary");
						if (summaryObj instanceof JSONArray) {
							loadStatusFilters((JSONArray) summaryObj);
						}
					} else {
						statusRecycler.setVisibility(View.GONE);
						noFilterLayout.setVisibility(View.VISIBLE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Shows the search card, slides the app bar up by its height and the card into place, and
	 * greys the status bar; onAnimationEnd then sets the final translations and clears both
	 * animations.
	 */
	private void showSearch() {

		if (appBar != null) {
		Log.d(logTag, "mAppBar not null");
		searchLayout.setVisibility(View.VISIBLE);
		
		TranslateAnimation actionBarAnimation = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
		actionBarAnimation.setFillAfter(true);
		actionBarAnimation.setDuration(200);
		actionBarAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);
		actionBarAnimation.setAnimationListener(TicketListFragment2.this);

		appBar.startAnimation(actionBarAnimation);


		// filterShown is set only in the else branch and never cleared. So only the first opening
		// slides the card in from -36dp; later openings slide it down 56dp from where hideSearch
		// left it.
		if (filterShown) {
			TranslateAnimation searchAnimation = new TranslateAnimation(0, 0, 0, DeviceUtils.dpToPx(getContext(), 56));
			searchAnimation.setFillAfter(true);
			searchAnimation.setDuration(200);
			searchAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);

			searchLayout.startAnimation(searchAnimation);
		} else {

			TranslateAnimation searchAnimation = new TranslateAnimation(0, 0, -DeviceUtils.dpToPx(getContext(), 36), 0);
			searchAnimation.setFillAfter(true);
			searchAnimation.setDuration(200);
			searchAnimation.setInterpolator(getContext(), AnimationResources.accelerate_interpolator);

			searchLayout.startAnimation(searchAnimation);

			filterShown = true;
		}

		Window window = getActivity().getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(getResources().getColor(app.res.ColorRes.grey_600));
		}
	}
	/**
	 * Builds a new horizontal layout manager and FilterChipAdapter over statusFilters on every
	 * call instead of notifying an existing adapter. An empty statusFilters swaps the chip row for
	 * noFilterLayout, and the card itself is always made visible.
	 */
	public void refreshResultFilters() {
		statusLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
		statusRecycler.setLayoutManager(statusLayoutManager);
		statusAdapter = new FilterChipAdapter(statusFilters, getActivity());
		statusRecycler.setAdapter(statusAdapter);
		cardPills.setVisibility(View.VISIBLE);

		if (statusFilters.size() == 0) {
			statusRecycler.setVisibility(View.GONE);
			noFilterLayout.setVisibility(View.VISIBLE);
		} else {
			statusRecycler.setVisibility(View.VISIBLE);
			noFilterLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Chooses between the saved selection and the all-selected default by whether getStringSet
	 * returns a non-null id set. The saved position set is copied in, but restoreSelectedFilters
	 * clears it and recomputes positions from the ids. Attaching categoryAdapter here also covers
	 * the first load, since onCreateView does not attach it.
	 */
	private void restoreFilterState() {

		if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status_fr", null) != null) {
			selectedStatusIds.clear();
			selectedPositions.clear();
			statusFilters.clear();

			savedStatusIds = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_fr", null);
			savedStatusPositions = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_position_fr", null);
			selectedStatusIds.addAll(savedStatusIds);
			selectedPositions.addAll(savedStatusPositions);
			restoreSelectedFilters();
		} else {
			restoreDefaultFilters();
		}
		categoryRecycler.setAdapter(categoryAdapter);
	}

	/**
	 * Rebuilds tickets from the array and keeps only those whose subtype is exactly 6-FUEL. Every
	 * field is read with a strict getter, so one element that lacks a key throws, ends the loop
	 * and skips bindTicketList. A null array clears the list and binds it empty.
	 */
	public void parseTickets(JSONArray t) {
		tickets.clear();
		if (t != null) {
			try {
				for (int i = 0; i < t.length(); i++) {
					JSONObject jTicket = t.getJSONObject(i);
					Ticket tc = new Ticket();
					tc.setId(jTicket.getString("ticket_id"));
					tc.setNumber(jTicket.getString("ticket_number"));
					tc.setType(jTicket.getString("ticket_type"));
					tc.setTypeName(jTicket.getString("ticket_type_name"));
					tc.setSubType(jTicket.getString("ticket_subtype"));
					tc.setSubTypeName(jTicket.getString("ticket_subtype_name"));
					tc.setAssignedGroup(jTicket.getString("ticket_assigned_group"));
					tc.setAssignee(jTicket.getString("ticket_assignee"));
					tc.setUrgency(jTicket.getString("ticket_urgency"));
					tc.setSummary(jTicket.getString("ticket_summary"));
					tc.setCreated(jTicket.getString("ticket_created"));
					tc.setStatus(jTicket.getString("ticket_ticketstatus"));
					tc.setSiteOperator(jTicket.getString("ticket_siteoperator"));
					tc.setSitePriority(jTicket.getString("ticket_sitepriority"));
					tc.setSiteOwner(jTicket.getString("ticket_siteowner"));
					tc.setAssigned(jTicket.getBoolean("ticket_assigned"));
					tc.setAssignedToMe(jTicket.getBoolean("ticket_assignedToMe"));
					if (tc.getSubType() != null) {
						if (tc.getSubType().equals("6-FUEL")) {
							tickets.add(tc);
						}
					}
				}

				bindTicketList();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			loaded = false;
			bindTicketList();
		}
	}

	/**
	 * Copies the working selection into sets, which drops duplicates and order, and stores them
	 * under the keys that restoreFilterState and loadTickets read. It then empties the working
	 * lists and reloads; they stay empty until a successful online reply rebuilds them through
	 * handleSummaryResponse.
	 */
	public void saveFilterState() {

		PrefsHelper helper = PrefsHelper.INSTANCE;
		Set<String> statusIds = new HashSet<>();
		statusIds.addAll(selectedStatusIds);

		Set<String> positions = new HashSet<>();
		positions.addAll(selectedPositions);

		selectedStatusIds.clear();
		selectedPositions.clear();

		helper.putStringSet2(getActivity(), "last_ticket_status_fr", statusIds);
		helper.putStringSet2(getActivity(), "last_ticket_status_position_fr", positions);

		reload();

	}

	public void handleTicketResponse(JSONObject response) {
		// online is updated from the network check that loadTickets makes on every call. The
		// offline branch here runs when the latest check found no network. With
		// online true, a null response returns before setFetching and the spinner call at the end.
		if (online) {
			if (response == null) {
				return;
			}
			if (response.has("result")) {
				try {
					JSONObject result = response.getJSONObject("result");
					Object object = result.get("RM");

					if (object instanceof JSONArray) {
						parseTickets((JSONArray)object);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");
			Date date1 = null;
			try {
				date1 = displayFormat.parse(displayFormat.format(new Date()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			RealmHelper realmHelper = host.getRealmHelper();
			RealmResults<TicketOfflineData> ticketOfflineData = realmHelper.getRealm().h1(TicketOfflineData.class).y("ticketType", "RM").B();
			boolean allowUpdateList = false;

			JSONArray finalJson = null;

			try {
				if (ticketOfflineData.size() > 0) {
					// Joins the stored JSON texts into one array text, with a comma after each one
					// except the last; two records {a} and {b} give [{a},{b}]. A malformed record
					// makes JSONArray throw, and the catch binds an empty list instead.
					String json = "[";
					for (int i = 0; i < ticketOfflineData.size(); i++) {

						if (i == (ticketOfflineData.size() - 1)) {
							json += ticketOfflineData.get(i).getJsonTicket();
						} else {
							json += ticketOfflineData.get(i).getJsonTicket() + ",";
						}
					}

					json = json + "]";

					finalJson = new JSONArray(json);
					allowUpdateList = false;
					parseTickets(finalJson);
				} else {
					finalJson = new JSONArray("[]");
					allowUpdateList = true;
					parseTickets(finalJson);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				parseTickets(null);
			}


			realmHelper.close();
			if (allowUpdateList) {
				host.onMenuRefresh();
			} else {
				host.onMenuDestroy();
			}
		}
		// Reached after both branches; it blocks further sends until reload or search clears the
		// flag.
		setFetching(true);
		swipeRefresh.setRefreshing(false);
	}

	/**
	 * Sends the trimmed query as the search parameter in place of the saved filter; the keyboard
	 * is hidden after the request has started.
	 */
	public void search(String query) {
		setFetching(false);
		loadTickets(query.trim());
		UiUtils.hideKeyboardFromToken(getContext(), searchText.getApplicationWindowToken());
	}

	/**
	 * Clears the send block and loads with no query, so the saved filter parameter is used.
	 */
	public void reload() {
		setFetching(false);
		loadTickets(null);
	}

	public void setFetching(boolean state) {
		fetchSuppressed = state;
	}
	/**
	 * Builds the request from the common params, the fixed FUELREFILL workscope, either the search
	 * text or the saved filter, period, cluster and the saved status ids. It adds the daily
	 * deleted-ticket list when due and sends the request unless fetchSuppressed is set. Without a
	 * network it stops the spinner, shows the offline list through handleTicketResponse(null) and
	 * shows a toast.
	 */
	public void loadTickets(String query) {
		boolean hasConnection = DeviceUtils.isNetworkAvailable(getContext());
		online = hasConnection;
		if (hasConnection) {
			swipeRefresh.setRefreshing(true);

			RequestParams params = ApiClient.buildCommonParams(getContext());
			params.put("workscope_code", "FUELREFILL");
			if (query != null) {
				params.put("search", query);
			} else {
				params.put("filter", PrefsHelper.getString(context, "saved.json.filter.my.task", ""));
			}
			params.put("period", period);
			params.put("cluster", cluster);

			// Saved status ids go as a JSON array string, in the set's iteration order; for
			// example, a set of 3 and 7 becomes ["3","7"]. When no set is saved, no status
			// parameter is sent.
			if (PrefsHelper.getStringSet(getActivity(), "last_ticket_status_fr", null) != null) {
				savedStatusIds = PrefsHelper.getStringSet(getActivity(), "last_ticket_status_fr", null);
				List<String> listString = new ArrayList<String>();

				listString.addAll(savedStatusIds);
				Gson gson2 = new Gson();

				params.put("status", gson2.toJson(listString));
			}

			// Today as a yyyy-MM-dd string; it is compared with the stored check date and stored
			// back after a successful daily check.
			SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");
			String todayFormatContact = displayFormat.format(new Date());
			needsDailyCheck = false;
			// once a day, send the locally stored ticket ids to check for deleted tickets
			if (!PrefsHelper.getString(getContext(), "saved.last.maintenance.daily.check", "").equals(todayFormatContact)) {
				RealmHelper realmHelper = host.getRealmHelper();
				RealmResults<MaintenanceOverview> overviews = realmHelper.getRealm().h1(MaintenanceOverview.class).o("ticketId").B();

				// needsDailyCheck is set below even when there are no stored overviews, so the
				// reply is still checked for DT and the date is still stored.
				if (overviews.size() > 0) {
					JSONArray jsonArray = new JSONArray();
					for (int i = 0; i < overviews.size(); i++) {
						JSONObject jsonObject = new JSONObject();
						try {
							jsonObject.put("ticketId", overviews.get(i).getTicketId());
							jsonArray.put(jsonObject);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					params.put("deleted_tickets", jsonArray.toString());
				}
				realmHelper.close();
				needsDailyCheck = true;
			}
			if (!fetchSuppressed) {
				ApiClient.getRequest("get_resource_task_list.json", params, new LoadingResponseHandler(null) {

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable ex) {
						// Returns early once the fragment is no longer added, so its context and
						// views are not used after that.
						if (!TicketListFragment2.this.isAdded()) {
							return;
						}
						swipeRefresh.setRefreshing(false);
						super.onFailure(statusCode, headers, errorResponse, ex);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] response) {
						if (!TicketListFragment2.this.isAdded()) {
							return;
						}

						JSONObject jResponse = ResponseParser.parseResponse(TicketListFragment2.this.getContext(), new String(response));

						// The ticket list and the summary are both read from this one reply; a
						// null parse result only stops the spinner.
						if (jResponse != null) {
							boolean shouldRefresh = true;
							// When result or DT is missing, the JSONException is caught and
							// shouldRefresh stays true. The date is stored either way, so no
							// further daily check is sent that day.
							if (needsDailyCheck) {
								try {
									JSONArray jResult = jResponse.getJSONObject("result").getJSONArray("DT");
									if (jResult != null) {
										clearLocalTickets(jResult);
										// shouldRefresh only controls the setRefreshing call
										// below; handleTicketResponse also stops the spinner at
										// its end.
										shouldRefresh = false;
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
								PrefsHelper.putString2(TicketListFragment2.this.getContext(), "saved.last.maintenance.daily.check", todayFormatContact);
							}

							handleTicketResponse(jResponse);
							handleSummaryResponse(jResponse);

							if (swipeRefresh != null) {
								if (shouldRefresh) {
									swipeRefresh.setRefreshing(false);
								}
							}

						} else {
							if (swipeRefresh != null) {
								swipeRefresh.setRefreshing(false);
							}
						}



					}

				});
			}
		} else {
			swipeRefresh.setRefreshing(false);
			handleTicketResponse(null);
			Toast.makeText(getContext(), getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Creates the adapter once and attaches it once. On every call it then sets the group click
	 * handler again and passes the current tickets through setData.
	 */
	public void bindTicketList() {
		if (listView == null) {
			return;
		}
		if (listAdapter == null) {
			listAdapter = new TicketListAdapter(host, "RM");
			listAdapter.setFragment(TicketListFragment2.this);
		}

		if (listView != null) {
			if (listView.getAdapter() == null) {
	            listView.setAdapter(listAdapter);
			}
		}
		
        listView.setIndicatorBounds(-100, 0);
        
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Expansion is toggled here by hand, and true is returned so that the default
				// group click handling does not toggle it again.
				if (listView.isGroupExpanded(groupPosition)) {
					listView.collapseGroup(groupPosition);
				} else {
					listView.expandGroup(groupPosition);
				}
				return true;
			}
        	
        });
		listAdapter.setEndOfList(true);
		listAdapter.setData(tickets, listView);

		if (emptyLayout4 != null) {
			// The list is shown only when the adapter reports at least two groups. A count of 1
			// gives 0 > 0, which is false, so the empty layout is shown.
			if (listAdapter.getGroupCount() - 1 > 0) {
				emptyLayout4.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			} else {
				emptyLayout4.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Search opens the search bar and refresh reloads; the value returned always comes from super.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == ViewIds.action_search) {
			showSearch();
		} else if (id == ViewIds.action_refresh) {
			reload();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Finishes a show or a hide by moving the final offsets into translationY and clearing the
	 * filled animations, so the views stay where the animation ended with no transform left
	 * pending. appBarShown tells which one ended: false means showSearch just ran (app bar to
	 * minus its height, card to 0), and true means hideSearch ran (app bar to 0, card to -56dp and
	 * hidden).
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (appBar != null) {
		if (appBarShown) {
			appBar.setTranslationY(0);
			searchLayout.setTranslationY(-DeviceUtils.dpToPx(getContext(), 56));
			searchLayout.setVisibility(View.GONE);
			appBarShown = false;
		} else {
			appBar.setTranslationY(-appBar.getHeight());
			searchLayout.setTranslationY(0);
			appBarShown = true;
		}
		
		appBar.clearAnimation();
		searchLayout.clearAnimation();
		}
	}
}
