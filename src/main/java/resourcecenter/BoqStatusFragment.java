/*
 * Shows a list of BoQ records from the server in an expandable list, with a collapsible status
 * filter panel and a search bar that slides in over the app bar. A load starts on every resume, on
 * the refresh menu item and on each search. loadBoqList sends the request; its success handler
 * parses the JSON "result" array into boqList, and refreshList turns each record into an adapter
 * item and switches to the empty layout when there are none. The search bar's show and hide
 * animations both report to onAnimationEnd, which alternates searchHidden to turn the finished
 * animation into fixed view translations. While the bar is open, the host activity's back press
 * closes it first.
 */
package resourcecenter;

import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.ui.binding2.ResourceCenterGeneralListBinding;
import app.ui4.AdministrationListAdapter;

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.model.AdministrationItem;
import id.mit.ineom.m.android.model.BoQ;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoqStatusFragment extends EmptyListFragment
    implements Animation.AnimationListener, ResourceCenter.BackPressHandler {

  /**
   * Flips at the end of each app bar animation: true once the search bar has slid in, false again
   * after it slides out. The end handler does not check which animation ended, so show and hide
   * calls must alternate to keep this flag in step.
   */
  private boolean searchHidden;
  private boolean secondaryBarShown;
  private AdministrationListAdapter adapter;
  /**
   * Starts empty and is swapped for a new parsed list on each non-empty result, so refreshList
   * always reads the latest response.
   */
  private ArrayList<BoQ> boqList = new ArrayList<>();
  /**
   * Built on the first non-empty response and reused, so its type adapter is registered only once.
   */
  private Gson gson;
  private ResourceCenterGeneralListBinding binding;

  /**
   * Registers for back presses only when the host is a ResourceCenter; under any other activity,
   * back never closes the search bar.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() != null && getActivity() instanceof ResourceCenter) {
      ((ResourceCenter) getActivity()).setBackPressListener(this);
    }
  }

  /**
   * Returns true to tell the activity the press was used to close the open search bar; false lets
   * the activity handle back itself.
   */
  @Override
  public boolean handleBackPress() {
    if (binding.cvSearchLayout.getVisibility() == View.VISIBLE) {
      hideSearchBar();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ResourceCenterGeneralListBinding.inflate(inflater, container, false);
    // Pull-to-refresh is turned off, but setRefreshing is still used in loadBoqList to show a
    // loading spinner.
    binding.swipeRefresh.setEnabled(false);
    binding.alarmListCategoryFilterTitle.setText("BoQ Status");
    setTitleResource(R.string.title_boq);
    setupFilterListeners();
    setupSearchListeners();
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.action_search) {
      showSearchBar();
    } else if (itemId == R.id.action_refresh) {
      reloadBoqList();
    }
    // Both actions still fall through to the superclass, whose result is returned.
    return super.onOptionsItemSelected(item);
  }

  private void setupFilterListeners() {
    // One animation instance is loaded here and shared by every later expand of the filter panel.
    Animation slide_down =
            AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down_from_top);
    binding.ticketStatusFilter.setOnClickListener(view -> {
      this.toggleFilter(slide_down, view);
    });
    binding.ticketStatusFilterAction.setOnClickListener(view -> {
      this.collapseFilter(view);
    });
    binding.filterCancel.setOnClickListener(view -> {
      this.collapseFilterWithIcon(view);
    });
  }

  /**
   * Switches on the container's visibility: when it is GONE, the panel slides down, the pills hide
   * and the chevron points up; otherwise the reverse, with the chevron reset.
   */
  private void toggleFilter(Animation slide_down, View view) {
    if (binding.ticketStatusContainer.getVisibility() == View.GONE) {
      binding.ticketStatusContainer.setVisibility(View.VISIBLE);
      binding.ticketStatusContainer.startAnimation(slide_down);
      binding.ticketStatusFilterAction.setVisibility(View.VISIBLE);
      binding.cardPills.setVisibility(View.GONE);
      binding.chevronShow.setBackground(getResources().getDrawable(R.drawable.ic_chevron_up));
    } else {
      binding.ticketStatusContainer.setVisibility(View.GONE);
      binding.ticketStatusFilterAction.setVisibility(View.GONE);
      binding.cardPills.setVisibility(View.VISIBLE);
      binding.chevronShow.setBackground(getResources().getDrawable(R.drawable.ic_hide));
    }
  }

  /**
   * Unlike collapseFilterWithIcon, this leaves the chevron as it is.
   */
  private void collapseFilter(View view) {
    binding.ticketStatusContainer.setVisibility(View.GONE);
    binding.ticketStatusFilterAction.setVisibility(View.GONE);
    binding.cardPills.setVisibility(View.VISIBLE);
  }

  private void collapseFilterWithIcon(View view) {
    binding.ticketStatusContainer.setVisibility(View.GONE);
    binding.ticketStatusFilterAction.setVisibility(View.GONE);
    binding.cardPills.setVisibility(View.VISIBLE);
    binding.chevronShow.setBackground(getResources().getDrawable(R.drawable.ic_hide));
  }

  private void setupSearchListeners() {
    binding.ivActionBack.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        BoqStatusFragment.this.hideSearchBar();
      }
    });
    binding.ivActionSearch.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        final String searchText = binding.tvSearchTxt.getText().toString();
        searchBoqList(searchText);
      }
    });
    binding.tvSearchTxt.setOnEditorActionListener((view, actionId, keyEvent) -> {
      return onSearchAction(view, actionId, keyEvent);
    });
  }

  /**
   * Only the keyboard's search key starts a search and is consumed; any other action returns false
   * so the default editor handling still runs.
   */
  private boolean onSearchAction(TextView view, int actionId, KeyEvent keyEvent) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      final String searchText = binding.tvSearchTxt.getText().toString();
      searchBoqList(searchText);
      return true;
    }
    return false;
  }

  private void showSearchBar() {
    // Made visible before animating so the slide-in is drawn; the app bar slides up by its own
    // height over 200 ms.
    binding.cvSearchLayout.setVisibility(View.VISIBLE);
    final TranslateAnimation translateAnimation =
        new TranslateAnimation(0, 0, 0, -binding.appbar.getHeight());
    // fillAfter keeps the app bar at its end offset until onAnimationEnd turns that into a real
    // translation.
    translateAnimation.setFillAfter(true);
    translateAnimation.setDuration(200);
    translateAnimation.setInterpolator(context, R.anim.accelerate_interpolator);
    // Only the app bar animation gets the listener, so onAnimationEnd runs once per show, not once
    // per animated view.
    translateAnimation.setAnimationListener(BoqStatusFragment.this);
    binding.appbar.startAnimation(translateAnimation);

    // secondaryBarShown is set only in the else branch and never reset, so only the first show
    // uses the -36dp start. Every later show slides by -56dp to 56dp from the hidden
    // offset, so it ends at rest.
    if (this.secondaryBarShown) {
      final TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0,
          -DeviceUtils.dpToPx(context, 56),
          DeviceUtils.dpToPx(context, 56));
      translateAnimation2.setFillAfter(true);
      translateAnimation2.setDuration(200);
      translateAnimation2.setInterpolator(context, R.anim.accelerate_interpolator);
      binding.cvSearchLayout.startAnimation(translateAnimation2);
    } else {
      final TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0,
          -DeviceUtils.dpToPx(context, 36),
          0);
      translateAnimation2.setFillAfter(true);
      translateAnimation2.setDuration(200);
      translateAnimation2.setInterpolator(context, R.anim.accelerate_interpolator);
      binding.cvSearchLayout.startAnimation(translateAnimation2);
      this.secondaryBarShown = true;
    }

    if (getActivity() != null) {
      Window window = getActivity().getWindow();
      // The status bar colour only takes effect when the window draws system bar backgrounds, so
      // the flag is added first.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      // finally change the color
      window.setStatusBarColor(getResources().getColor(app.res.ColorRes.grey_600));
    }
  }

  private void hideSearchBar() {
    // The keyboard is dismissed before the bar is hidden, using the search field's window token.
    UiUtils.hideKeyboardFromToken(this.context, binding.tvSearchTxt.getWindowToken());

    // The layout goes GONE at once, while the app bar slides back down by its height and the
    // search layout slides up 56dp.
    binding.cvSearchLayout.setVisibility(View.GONE);
    final TranslateAnimation translateAnimation =
        new TranslateAnimation(0, 0, 0, binding.appbar.getHeight());
    translateAnimation.setFillAfter(true);
    translateAnimation.setDuration(200);
    translateAnimation.setInterpolator(context, R.anim.accelerate_interpolator);
    translateAnimation.setAnimationListener(BoqStatusFragment.this);
    binding.appbar.startAnimation(translateAnimation);

    final TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0,
            0,
            -DeviceUtils.dpToPx(context, 56));
    translateAnimation2.setFillAfter(true);
    translateAnimation2.setDuration(200);
    translateAnimation2.setInterpolator(context, R.anim.accelerate_interpolator);
    binding.cvSearchLayout.startAnimation(translateAnimation2);

    if (getActivity() != null) {
      Window window = getActivity().getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      // finally change the color
      window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
    }
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Turns the finished animation into fixed translations. For example, with a 168px app bar,
    // after a show the app bar rests at -168 and the search layout at 0; after a hide the app bar
    // is back at 0 and the search layout sits 56dp up and GONE.
    if (this.searchHidden) {
      binding.appbar.setTranslationY(0f);
      binding.cvSearchLayout.setTranslationY(-DeviceUtils.dpToPx(context, 56));
      binding.cvSearchLayout.setVisibility(View.GONE);
      this.searchHidden = false;
    } else {
      binding.appbar.setTranslationY(-binding.appbar.getHeight());
      binding.cvSearchLayout.setTranslationY(0f);
      this.searchHidden = true;
    }

    // Clearing both animations drops their fillAfter transforms, so each view's offset comes only
    // from the translation set just above and is not applied twice.
    binding.appbar.clearAnimation();

    binding.cvSearchLayout.clearAnimation();

  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_activity_list_general_view_only, menu);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads the full, unfiltered list each time the fragment resumes, which drops any search
    // result shown before.
    reloadBoqList();
  }

  public void reloadBoqList() {
    // A null search sends no "search" parameter, so the server returns the unfiltered list.
    loadBoqList(null);
  }

  public void searchBoqList(String searchText) {
    // Trims the text, so "  pipe " is sent as "pipe", and text made only of spaces becomes empty
    // and loads the unfiltered list.
    final String searchQuery = searchText.trim();
    loadBoqList(searchQuery);
    UiUtils.hideKeyboardFromToken(BoqStatusFragment.this.context,
        binding.tvSearchTxt.getApplicationWindowToken());
  }

  public void loadBoqList(String search) {
    // Returns with nothing loaded when the fragment has no context.
    if (context == null) {
      return;
    }
    if (DeviceUtils.isNetworkAvailable(context)) {
      RequestParams params = ApiClient.buildCommonParams(context);
      // TextUtils.isEmpty covers both null and "", so neither adds a search parameter.
      if (!TextUtils.isEmpty(search)) {
        params.put("search", search);
      }
      ApiClient.getRequest("get_boqlist.json", params, new LoadingResponseHandler(null) {
        @Override public void onStart() {
          binding.swipeRefresh.setRefreshing(true);
        }

        @Override public void onFinish() {
          binding.swipeRefresh.setRefreshing(false);
        }

        @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
          JSONObject result = ResponseParser.parseResponse(
              BoqStatusFragment.this.getContext(), new String(responseBody));
          // If the response cannot be parsed or has no "result", the current list and view are
          // left unchanged.
          if (result != null && !result.isNull("result")) {
            try {
              final JSONArray json = result.getJSONArray("result");
              if (json.length() > 0) {
                if (gson == null) {
                  gson = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
                }
                // A non-empty array replaces the whole list, while an empty one clears it, so the
                // empty layout shows for a search with no matches.
                boqList =
                    (gson.fromJson(json.toString(),
                        new TypeToken<ArrayList<BoQ>>() {}.getType()));
              } else {
                boqList.clear();
              }
              refreshList();
            } catch (JSONException e) {
              // On a JSON error the list is not refreshed, so the previous items stay on screen.
              e.printStackTrace();
            }
          }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
          UiUtils.showInfoMessage(BoqStatusFragment.this.context, e.getMessage());
        }
      });
    } else {
      // Without a network the spinner is stopped and a toast shown, and the current list is kept.
      binding.swipeRefresh.setRefreshing(false);
      Toast.makeText(context, getResources().getString(R.string.plese_check_connection), Toast.LENGTH_SHORT)
          .show();
    }
  }

  /**
   * Maps each BoQ to an AdministrationItem in list order; an empty boqList gives an empty adapter
   * and the empty layout.
   */
  public void refreshList() {
    if (context == null) {
      return;
    }
    ArrayList<AdministrationItem> items = new ArrayList<>();
    for (BoQ boq : boqList) {
      AdministrationItem item = boq.convertToAdministrationItem();
      items.add(item);
    }
    // The adapter is created once and then refilled in place, so later loads keep the same adapter
    // object.
    if (adapter == null) {
      adapter = new AdministrationListAdapter(context, items);
    } else {
      adapter.setItems(items);
      adapter.notifyDataSetChanged();
    }
    if (binding.lvList.getAdapter() == null) {
      binding.lvList.setAdapter(adapter);
    }
    // Setting both bounds at or left of x=0 places the group indicator outside the visible row.
    binding.lvList.setIndicatorBounds(-100, 0);
    // Re-set on every refresh; returning true consumes the click, so groups open and close only
    // through this manual toggle.
    binding.lvList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView expandableListView, View view, int position,
          long id) {
        if (binding.lvList.isGroupExpanded(position)) {
          binding.lvList.collapseGroup(position);
        } else {
          binding.lvList.expandGroup(position);
        }
        return true;
      }
    });
    // Decides between the empty layout and the list from the adapter's contents after the update
    // above.
    if (adapter.isEmpty()) {
      binding.emptyLayout.setVisibility(View.VISIBLE);
      binding.lvList.setVisibility(View.GONE);
    } else {
      binding.emptyLayout.setVisibility(View.GONE);
      binding.lvList.setVisibility(View.VISIBLE);
    }
  }
}
