/*
 * Shows the KPI list as an expandable list and reloads it from get_kpilist.json on every resume,
 * on the refresh action and on each search. Each reply is parsed with Gson into kpis, turned into
 * AdministrationItem rows and pushed into one adapter that is reused across reloads. The search
 * card slides in over the app bar from the search action. It slides out on its back arrow or on a
 * back press that the ResourceCenter activity routes here. The two search flags and onAnimationEnd
 * decide where the app bar and the card rest after each slide.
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
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.AdministrationItem;
import id.mit.ineom.m.android.model.KPI;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;

import app.ui4.AdministrationListAdapter;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.ui.binding2.ResourceCenterGeneralListBinding;

import res.ColorRes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KpiListFragment extends EmptyListFragment implements Animation.AnimationListener, ResourceCenter.BackPressHandler {

    private ResourceCenterGeneralListBinding binding;
    private AdministrationListAdapter adapter;
    private Gson gson;
    /**
     * Flipped at the end of each app bar animation: set true after the show slide ends and false
     * after the hide slide ends. onAnimationEnd reads it to choose the final resting positions.
     */
    private boolean searchHidden;
    /**
     * Becomes true on the first showSearch and stays true; it selects which entry animation the
     * search card uses.
     */
    private boolean searchShown;
    /**
     * Starts empty and is replaced by each non-empty Gson result, so updateList has a list to
     * iterate even before the first reply.
     */
    private ArrayList<KPI> kpis = new ArrayList<>();

    /**
     * Reverses showSearch: the app bar slides down by its own height while the already-gone card
     * slides up 56dp, and the status bar goes back to the primary colour. Only the app bar
     * animation has the listener, so onAnimationEnd runs once per hide.
     */
    private void hideSearch() {
        UiUtils.hideKeyboardFromToken(context, binding.tvSearchTxt.getWindowToken());
        binding.cvSearchLayout.setVisibility(View.GONE);

        Animation animation = new TranslateAnimation(0f, 0f, 0f, binding.appbar.getHeight());
        animation.setFillAfter(true);
        animation.setDuration(200);
        animation.setInterpolator(context, AnimationResources.accelerate_interpolator);
        animation.setAnimationListener(this);
        binding.appbar.startAnimation(animation);

        Animation a = new TranslateAnimation(0f, 0f, 0f, -DeviceUtils.dpToPx(context, 56));
        a.setFillAfter(true);
        a.setDuration(200);
        a.setInterpolator(context, AnimationResources.accelerate_interpolator);
        binding.cvSearchLayout.startAnimation(a);

        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorResources.colorPrimary));
        }
    }

    /**
     * Only the keyboard's search action runs a search and reports the event as handled; any other
     * action returns false so default handling continues.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(binding.tvSearchTxt.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    private void setupListeners() {

        binding.ivActionBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                hideSearch();
            }
        });

        binding.ivActionSearch.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                search(binding.tvSearchTxt.getText().toString());
            }
        });

        binding.tvSearchTxt.setOnEditorActionListener((textView, actionId, keyEvent) -> KpiListFragment.this.onEditorAction(textView, actionId, keyEvent));
    }

    /**
     * The app bar slides up by its full height, for example from 0 to -168px for a 168px bar.
     * onAnimationEnd then pins it there with translationY.
     */
    private void showSearch() {
        binding.cvSearchLayout.setVisibility(View.VISIBLE);

        Animation animation = new TranslateAnimation(0f, 0f, 0f, -binding.appbar.getHeight());
        animation.setFillAfter(true);
        animation.setDuration(200);
        animation.setInterpolator(context, AnimationResources.accelerate_interpolator);
        animation.setAnimationListener(this);
        binding.appbar.startAnimation(animation);


        // After a hide, onAnimationEnd has left the card at translationY -56dp. This animation
        // therefore adds -56dp to +56dp on top of that, so the card travels from -112dp to 0dp,
        // its layout position.
        if (searchShown) {
            Animation a = new TranslateAnimation(0f, 0f, -DeviceUtils.dpToPx(context, 56), DeviceUtils.dpToPx(context, 56));
            a.setFillAfter(true);
            a.setDuration(200);
            a.setInterpolator(context, AnimationResources.accelerate_interpolator);
            binding.cvSearchLayout.startAnimation(a);
        } else {

            // On the first show the card has no translation yet, so a short drop from -36dp to 0
            // is enough.
            Animation a = new TranslateAnimation(0f, 0f, -DeviceUtils.dpToPx(context, 36), 0f);
            a.setFillAfter(true);
            a.setDuration(200);
            a.setInterpolator(context, AnimationResources.accelerate_interpolator);
            binding.cvSearchLayout.startAnimation(a);
            searchShown = true;
        }

        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorRes.grey_600));
        }
    }

    public void loadKpis(String keyword) {
        if (context == null)
            return;

        if (DeviceUtils.isNetworkAvailable(context)) {
            RequestParams params = ApiClient.buildCommonParams(context);

            // A null or empty keyword sends no search param, so refresh() and a blank search both
            // fetch the full list.
            if (!TextUtils.isEmpty(keyword))
                params.put("search", keyword);

            ApiClient.getRequest("get_kpilist.json", params, new LoadingResponseHandler(null) {
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    UiUtils.showInfoMessage(context, e.getMessage());
                }

                @Override
                public void onFinish() {
                    // The pull gesture is disabled in onCreateView, so the spinner is driven only
                    // by the request, from onStart to onFinish.
                    binding.swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onStart() {
                    binding.swipeRefresh.setRefreshing(true);
                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    JSONObject resp = ResponseParser.parseResponse(getContext(), response);
                    // A reply without a usable result leaves kpis and the shown rows unchanged.
                    if (resp == null || resp.isNull("result")) return;

                    try {
                        JSONArray jsonArray = resp.getJSONArray("result");

                        if (jsonArray.length() > 0) {
                            // The Gson instance is built lazily on the first non-empty reply and
                            // then reused; it has the RealmList string type adapter registered.
                            if (gson == null) {
                                gson = GsonProvider.createDefaultGson().registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter()).create();
                            }

                            kpis = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<KPI>>() {
                            }.getType());
                        } else {
                            // An empty array clears the old rows, so updateList then shows the
                            // empty layout.
                            kpis.clear();
                        }

                        updateList();
                    } catch (JSONException e) {
                        // A malformed result is only logged; updateList is not called and the
                        // previous rows stay.
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // When offline, the spinner is stopped and kpis is left as it was.
            binding.swipeRefresh.setRefreshing(false);
            Toast.makeText(context, getResources().getString(StringResourceIds.plese_check_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public void refresh() {
        loadKpis(null);
    }

    public void search(String keyword) {
        // Whitespace is trimmed first, so a query of only spaces becomes empty and loads the full
        // list.
        loadKpis(keyword.trim());
        UiUtils.hideKeyboardFromToken(context, binding.tvSearchTxt.getApplicationWindowToken());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null && getActivity() instanceof ResourceCenter) {
            ((ResourceCenter) getActivity()).setBackPressListener(this);
        }
    }

    public void updateList() {
        if (context == null) {
            return;
        }


        ArrayList<AdministrationItem> items = new ArrayList<>();
        for (KPI type : kpis) {

            items.add(type.convertToAdministrationItem());
        }

        // The adapter is created once and then refilled in place. It is attached to lvList only
        // while lvList has no adapter, so later reloads keep the same instance.
        if (adapter == null)
            adapter = new AdministrationListAdapter(context, items);
        else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

        if (binding.lvList.getAdapter() == null) {
            binding.lvList.setAdapter(adapter);
        }
        binding.lvList.setIndicatorBounds(-100, 0);
        // Returning true consumes the group click, so this listener expands and collapses groups
        // itself instead of the list's default handling doing it.
        binding.lvList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (binding.lvList.isGroupExpanded(groupPosition)) {
                    binding.lvList.collapseGroup(groupPosition);
                } else {
                    binding.lvList.expandGroup(groupPosition);
                }
                return true;
            }
        });

        // A zero-item adapter shows emptyLayout and hides lvList; any item reverses that.
        if (adapter.isEmpty()) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.lvList.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.lvList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(AppLayoutResources.menu_activity_list_general_view_only, menu);
    }

    @Override
    public boolean handleBackPress() {
        // While the search card is visible, a back press only closes search and is reported as
        // handled. Otherwise false lets the activity handle it.
        if (binding.cvSearchLayout.getVisibility() == View.VISIBLE) {
            hideSearch();
            return true;
        }

        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        binding = ResourceCenterGeneralListBinding.inflate(layoutInflater, viewGroup, false);

        binding.swipeRefresh.setEnabled(false);
        binding.alarmListCategoryFilterTitle.setText("KPI Status");
        setTitleResource(StringResourceIds.title_ekpi);

        setupListeners();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int passedId = menuItem.getItemId();
        if (passedId == ViewIds.action_search) {
            showSearch();
        } else if (passedId == ViewIds.action_refresh) {
            refresh();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If searchHidden is already true, the animation that just ended is taken to be
        // hideSearch's. The app bar returns to 0, and the card parks 56dp above and stays gone,
        // ready for the next entry animation.
        if (searchHidden) {
            binding.appbar.setTranslationY(0f);
            binding.cvSearchLayout.setTranslationY(-DeviceUtils.dpToPx(context, 56));
            binding.cvSearchLayout.setVisibility(View.GONE);
            searchHidden = false;
        } else {
            // Otherwise the show slide has finished: the app bar is held above by its own height
            // and the card rests at 0.
            binding.appbar.setTranslationY(-binding.appbar.getHeight());
            binding.cvSearchLayout.setTranslationY(0f);
            searchHidden = true;
        }

        // fillAfter only draws the end state. So the real translations are set above before the
        // animations are cleared, which keeps the views where the animations ended and moves their
        // touch areas with them.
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
    public void onResume() {
        super.onResume();
        // Every resume reloads the full list, which drops any search results shown before the
        // pause.
        refresh();
    }
}
