/*
 * Shows a site-maintenance dashboard with three parts: a banner of ticket counts with a progress
 * wheel, an auto-sliding pager of content pages with dot indicators, and a three-item grid menu
 * with offline ticket counts. loadDashboard first binds the banner cached in Realm for the current
 * role. When asked to, it then fetches fresh dashboard data, replaces the cached banner and its
 * flipper rows in one transaction, and calls loadFlipperContents. That method requests each
 * flipper's content, stores it, saves its image, and rebuilds the pager once enough replies have
 * been counted. The banner field, flipperCounter and slidePosition are shared across these
 * callbacks. Two handler loops, the blinking text and the slider, run until onDestroyView clears
 * them.
 */
package app.dashboard2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.progresviews.ProgressWheel;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.SiteMaintenanceSchedule;
import id.mit.ineom.m.android.SiteMaintenanceUpload;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.Banner;
import id.mit.ineom.m.android.db.FaneliaFlipper;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.SiteMaintenanceGridMenu;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.StorageDirs;

import io.realm.RealmList;
import io.realm.Realm;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui4.FlipperPagerAdapter;
import app.ui4.SiteMaintenanceGridAdapter;

import app.callbacks3.SimpleListener;
import app.callbacks3.OnRefreshRequestListener;

import ui.RecyclerItemClickListener;

/**
 * Hands itself to SiteMaintenanceGridAdapter as the SimpleListener, so the adapter's onEvent
 * callback can adjust the grid padding; onRefreshRequested has an empty body.
 */
public class FaneliaDashboardFragment extends Fragment implements OnRefreshRequestListener , SimpleListener {

    private RecyclerView gridRecyclerView;
    private SiteMaintenanceGridAdapter gridAdapter;
    private FlipperPagerAdapter flipperAdapter;

    /**
     * Runs the one-second blink loop started in onCreateView; onDestroyView clears it so the loop
     * stops touching the view after it is gone.
     */
    final Handler handler = new Handler();

    private LinearLayout dotsContainer;

    /**
     * Taken from the container in onCreateView, so it is null until the first view exists; the
     * listeners, adapters and dot drawables all use it.
     */
    private Context context;
    /**
     * One indicator per pager page, rebuilt in populateFlippers; onPageSelected walks the first
     * dotCount entries.
     */
    private ImageView[] dots;
    private int dotCount;

    private SwipeRefreshLayout swipeRefresh;
    private TextView totalTextView, completeTextView, incompleteTextView, clusterTextView,
            periodTextView, broadcastTextView;
    private ImageView broadcastImage;
    private RelativeLayout broadcastContainer;
    private ProgressWheel progressWheel;
    private LinearLayout logoContainer;

    /**
     * A detached copy when it comes from the cache, and the managed Realm object after a server
     * reply; bindBanner and loadFlipperContents both read it.
     */
    private Banner banner;
    private RealmHelper realmHelper;
    /**
     * Read from the arguments; it forces a server load on view creation even after the first-run
     * preference flag has been set.
     */
    private boolean isAfterChangingRole = false;

    /**
     * Counts the flipper content replies handled in the current round; it is reset to 0 at the
     * start of each round and again after the pager is rebuilt.
     */
    private int flipperCounter;

    private ViewPager viewPager;
    /**
     * -1 means no slide loop is running. populateFlippers starts SlideHandler only in that state,
     * and onDestroyView resets it so the next view starts a fresh loop.
     */
    private int slidePosition = -1;
    private SlideHandler slideHandler;
    /**
     * Its length of three sets how many items buildGridMenu creates, so only the first three
     * entries of the four-entry arrays below reach the grid.
     */
    private final int[] gridIcons = new int[]{
            DrawableResources.ic_fanelia_site,
            DrawableResources.ic_fanelia_upload,
            DrawableResources.ic_fanelia_report,
    };

    private final int[] gridTitles = new int[]{
            StringResourceIds.text_fanelia_schedule,
            StringResourceIds.text_fanelia_upload,
            StringResourceIds.text_fanelia_report,
            StringResourceIds.text_fanelia_mi_poin,
    };

    private final int[] gridDescriptions = new int[]{
            StringResourceIds.text_fanelia_site_n_genset,
            StringResourceIds.text_fanelia_progress,
            StringResourceIds.text_fanelia_achievement,
            StringResourceIds.text_fanelia_reward,
    };

    private final int[] gridCountColors = new int[]{
            DrawableResources.layout_border_count_schedule,
            DrawableResources.layout_border_count_upload,
            DrawableResources.layout_border_content_report,
            DrawableResources.layout_border_content_point,
    };

    /**
     * The framework re-creates fragments through a public no-argument constructor, so arguments
     * are passed with newInstance instead.
     */
    public FaneliaDashboardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any view exists, because every Realm query in onCreateView, buildGridMenu
        // and the network callbacks goes through this helper.
        realmHelper = new RealmHelper(getActivity());

        // Requires the host to be an AppCompatActivity with a support action bar; otherwise the
        // cast or the hide call throws.
        AppCompatActivity act = (AppCompatActivity) getActivity();
        ActionBar ab = act.getSupportActionBar();
        ab.hide();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // When true, the schedule screen is opened straight away on every onCreate that
            // receives these arguments.
            boolean bypassActivity = bundle.getBoolean("bypass_activity", false);
            if (bypassActivity && getActivity() != null) {
                Intent intent = new Intent(getActivity(), SiteMaintenanceSchedule.class);
                startActivity(intent);
            }

            isAfterChangingRole = bundle.getBoolean("is_after_changing_role", false);
        }

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.fragment_home_fanelia, container, false);

        // Requires a non-null container, because the context is taken from it.
        context = container.getContext();

        bindViews(view);
        setupSwipeRefresh();
        // The first view creation while the preference flag is false shows the spinner and loads
        // from the server, then sets the flag. Later creations read only the cache, unless the
        // role has just changed.
        if (!PrefsHelper.getBoolean(getActivity(), "menu.fanelia.update.state", false)) {
            swipeRefresh.setRefreshing(true);
            loadDashboard(true);
            PrefsHelper.putBoolean2(getActivity(), "menu.fanelia.update.state", true);
        } else {
            if (isAfterChangingRole) {
                loadDashboard(true);
            } else {
                loadDashboard(false);
            }
        }
        // Must run after bindViews, because it attaches listeners to viewPager and
        // gridRecyclerView.
        setupListeners();

        // Start blinking the broadcast text
        startBlinking();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        final FragmentActivity activity = getActivity();
        // Allows free rotation only while the fragment is resumed; onPause locks the screen back
        // to portrait.
        if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        // Counts may have changed in the schedule or upload screens; this does nothing until
        // populateFlippers has built the adapter.
        refreshGridMenu();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onPause() {
        super.onPause();

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the self-rescheduling blink runnable. Dropping slideHandler and resetting
        // slidePosition lets the next populateFlippers start a new slide loop.
        handler.removeCallbacksAndMessages(null);
        if (slideHandler != null) {
            slideHandler.removeCallbacksAndMessages(null);
            slideHandler = null;
        }
        slidePosition = -1;
    }

    private void setupListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot to inactive and then marks the selected one, so exactly one dot
                // is active at a time.
                for (int i = 0; i < dotCount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.non_active_dot));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.active_dot));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        gridRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                context,
                gridRecyclerView,
                new RecyclerItemClickListener.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Position 0 opens the schedule screen, and position 1 opens upload under
                        // request code 6, which onActivityResult checks; a tap on position 2 does
                        // nothing.
                        if (position == 0) {
                            Intent intent = new Intent(context, SiteMaintenanceSchedule.class);
                            startActivity(intent);
                        } else if (position == 1) {
                            Intent intent = new Intent(context, SiteMaintenanceUpload.class);
                            startActivityForResult(intent, 6);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        // A long press shows the item's title, looked up by the same index as the
                        // grid item.
                        Toast.makeText(context, gridTitles[position], Toast.LENGTH_SHORT).show();
                    }
                }
        ));
    }

    /**
     * A self-rescheduling loop: each message moves the pager one page and posts the next message
     * 3000 ms later. The first message is sent with no delay from populateFlippers.
     */
    private class SlideHandler extends Handler {
        public void slideToNext() {
            // With no adapter the page stays put, but handleMessage still schedules the next tick.
            if (viewPager.getAdapter() != null) {
                // Wraps past the last page. With 3 pages and slidePosition 2, 2+1 < 3 is false, so
                // the pager returns to page 0. The same test also recovers when a rebuilt pager
                // has fewer pages than slidePosition.
                if (slidePosition + 1 < viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(slidePosition + 1);
                    slidePosition++;
                } else {
                    viewPager.setCurrentItem(0);
                    slidePosition = 0;
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            slideToNext();
            sendEmptyMessageDelayed(0, 3000);
        }
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner shows for 2000 ms and is hidden just before loadDashboard(true)
                // starts, so it is not visible while the server request runs.
                swipeRefresh.setRefreshing(true);

                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                        loadDashboard(true);
                    }
                }, 2000);
            }
        });
    }

    private void bindViews(View view) {
        viewPager = view.findViewById(ViewIds.viewpager_site_maintenance_ticket_slide_helper);
        gridRecyclerView = view.findViewById(ViewIds.recyclerview_site_maintenance_ticket_grid_menu);
        dotsContainer = view.findViewById(ViewIds.linlayout_site_maintenance_ticket_slider);
        swipeRefresh = view.findViewById(ViewIds.swipe_container);
        totalTextView = view.findViewById(ViewIds.textview_total_maintenance);
        completeTextView = (TextView) view.findViewById(ViewIds.textview_complete_maintenance);
        incompleteTextView = (TextView) view.findViewById(ViewIds.textview_incomplete_maintenance);
        broadcastContainer = view.findViewById(ViewIds.linlayout_broadcast_container);
        broadcastTextView = (TextView) view.findViewById(ViewIds.textview_broadcast);
        broadcastImage = view.findViewById(ViewIds.imageview_broadcast);
        clusterTextView = (TextView) view.findViewById(ViewIds.textview_cluster);
        periodTextView = (TextView) view.findViewById(ViewIds.textview_period);
        progressWheel = view.findViewById(ViewIds.wheelprogress);
        logoContainer = view.findViewById(ViewIds.linlayout_image_logo_dashboard);

        // Three columns, matching the three grid items that buildGridMenu produces.
        gridRecyclerView.setHasFixedSize(true);
        gridRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // Stays hidden until bindBanner finds non-empty broadcast text.
        broadcastContainer.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the grid adapter on every call while attached. A null list leaves the pager and
     * dots unchanged, which is the case when no banner is cached.
     */
    private void populateFlippers(List<FaneliaFlipper> flipperList) {
        if (getActivity() == null) return;
        // The grid is rebuilt on every call, including the no-cache path where flipperList is
        // null.
        ArrayList<SiteMaintenanceGridMenu> grids = buildGridMenu();
        gridAdapter = new SiteMaintenanceGridAdapter(context, grids, this);
        gridRecyclerView.setAdapter(gridAdapter);

        if (flipperList == null) return;

        if (getActivity() != null) {
            flipperAdapter = new FlipperPagerAdapter(
                    getChildFragmentManager(),
                    flipperList);

            viewPager.setAdapter(flipperAdapter);
        }

        // flipperAdapter is always assigned by this point, because a detached fragment returned at
        // the top.
        dotCount = flipperAdapter.getCount();
        dots = new ImageView[dotCount];

        dotsContainer.removeAllViews();
        for (int i = 0; i < dotCount; i++) {
            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.non_active_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // setMargins takes pixels, so the dot spacing is 8 px whatever the screen density.
            params.setMargins(8, 0, 8, 0);

            dotsContainer.addView(dots[i], params);
        }

        // Only the first population after view creation starts the slider; later rebuilds reuse
        // the running loop and its current slidePosition.
        if (slidePosition == -1) {
            slidePosition = viewPager.getCurrentItem();
            slideHandler = new SlideHandler();
            slideHandler.sendEmptyMessage(0);
        }
    }

    private void refreshGridMenu() {
        // Updates the existing adapter in place, unlike populateFlippers, which replaces it.
        if (gridAdapter != null) {
            ArrayList<SiteMaintenanceGridMenu> grids = buildGridMenu();
            gridAdapter.setMenus(grids);
            gridAdapter.notifyDataSetChanged();
        }
    }

    private void bindBanner() {
        // Requires banner to be non-null; both callers set it before calling this.
        periodTextView.setText(banner.getPeriodTime());
        clusterTextView.setText(banner.getClusterInfo());
        incompleteTextView.setText(String.valueOf(banner.getIncompleteTicket()));
        completeTextView.setText(String.valueOf(banner.getCompleteTicket()));
        totalTextView.setText(String.valueOf(banner.getTotalTicket()));

        if (banner.getBroadcastText() == null || banner.getBroadcastText().isEmpty()) {
            broadcastContainer.setVisibility(View.GONE);
        } else {
            broadcastContainer.setVisibility(View.VISIBLE);
            broadcastTextView.setText(banner.getBroadcastText());
        }

        // The wheel takes degrees, so completion is scaled to 0–360 with integer division. For
        // example, 3 complete of 8 gives 3*360/8 = 135, and the text 3*100/8 = 37 gives "37%". A
        // zero total shows 0 instead of dividing by zero.
        progressWheel.setPercentage(
                banner.getTotalTicket() == 0 ? 0 :
                        banner.getCompleteTicket() * 360 / banner.getTotalTicket()
        );
        progressWheel.setStepCountText(
                banner.getTotalTicket() == 0 ? "0%" :
                        String.valueOf(banner.getCompleteTicket() * 100 / banner.getTotalTicket()) + "%"
        );
    }

    /**
     * Toggles the text's visibility every 1000 ms and reposts itself, so it runs until
     * onDestroyView clears handler. It keeps toggling even while the container is GONE.
     */
    private void startBlinking() {
        handler.postDelayed(new Runnable() {
            public void run() {
                if (broadcastTextView.getVisibility() == View.VISIBLE) {
                    broadcastTextView.setVisibility(View.INVISIBLE);
                }
                else {
                    broadcastTextView.setVisibility(View.VISIBLE);
                }

                startBlinking();
            }
        }, 1000);
    }

    /**
     * Returns false, and asks for the permission under request code 5, when writing is not
     * granted. Nothing here handles the permission result, so that call's image is skipped and
     * only later saves write files.
     */
    private boolean checkStoragePermission() {
        if (getActivity() == null) return false;

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    5);

            return false;
        }

        return true;
    }

    private void loadDashboard(final boolean isFromServer) {

        // Cache lookup for the current role; copyFromRealm gives an unmanaged copy whose fields
        // can be read outside a transaction.
        Banner localBanner = realmHelper.getRealm().where(Banner.class)
                .equalTo("roleId", SessionHolder.getCurrentUser().roleId)
                .findFirst();
        if (localBanner != null) {
            banner = realmHelper.getRealm().copyFromRealm(localBanner);

            bindBanner();
            populateFlippers(banner.getFlipperItem());
        } else {
            // Without a cached banner only the grid is built; the pager and dots stay as they
            // were.
            populateFlippers(null);
        }

        // The cache-only path ends here, without a network request.
        if (!isFromServer) return;

        ApiClient.getRequest(
                "get_fanelia_dashboard_data.json",
                ApiClient.buildCommonParams(getActivity()),
                new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                // On failure, only the spinner is stopped; the cached banner already on screen
                // stays.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                swipeRefresh.setRefreshing(false);

                JSONObject jsonObject = ResponseParser.parseResponse(getActivity(), new String(responseBody));
                if (jsonObject != null) {
                    try {
                        // These required keys are read before the transaction begins. A missing
                        // one throws JSONException into the catch below, and the cache is left
                        // untouched.
                        int ticketIncomplete = jsonObject.getInt("fanelia_ticket_incomplete");
                        String clusterInfo = jsonObject.getString("fanelia_cluster_info");
                        // Optional key; the empty default makes bindBanner hide the broadcast
                        // container.
                        String broadcastText = jsonObject.has("fanelia_broadcast_text") ?
                                jsonObject.getString("fanelia_broadcast_text") :
                                "";
                        int ticketTotal = jsonObject.getInt("fanelia_ticket_total");
                        int ticketComplete = jsonObject.getInt("fanelia_ticket_complete");
                        String periodInfo = jsonObject.getString("fanelia_period_info");
                        // An array of content ids, one per pager page.
                        JSONArray contentArray = jsonObject.getJSONArray("mobileviewtemplate_contents");

                        Banner localBanner = realmHelper.getRealm().where(Banner.class)
                                .equalTo("roleId", SessionHolder.getCurrentUser().roleId)
                                .findFirst();
                        RealmList<FaneliaFlipper> flippers = new RealmList<>();

                        realmHelper.getRealm().beginTransaction();

                        // Removes the role's previous banner and its flipper rows, so the new
                        // banner replaces them rather than adding to them.
                        if (localBanner != null) {
                            localBanner.getFlipperItem().deleteAllFromRealm();
                            localBanner.deleteFromRealm();
                        }

                        Banner banner = new Banner();
                        banner.setIncompleteTicket(ticketIncomplete);
                        banner.setTotalTicket(ticketTotal);
                        banner.setCompleteTicket(ticketComplete);
                        banner.setClusterInfo(clusterInfo);
                        banner.setBroadcastText(broadcastText);
                        banner.setPeriodTime(periodInfo);
                        banner.setRoleId(SessionHolder.getCurrentUser().roleId);
                        for (int i = 0; i < contentArray.length(); i++) {
                            // Each row starts with only its id; the title, text and image are
                            // filled in later by loadFlipperContents.
                            FaneliaFlipper flipperItem = new FaneliaFlipper(contentArray.getInt(i));
                            flippers.add(realmHelper.getRealm().copyToRealm(flipperItem));
                        }
                        banner.setFlipperItem(flippers);
                        // From here on the field holds the managed object, whose flipper list
                        // loadFlipperContents iterates.
                        FaneliaDashboardFragment.this.banner = realmHelper.getRealm().copyToRealmOrUpdate(banner);

                        realmHelper.getRealm().commitTransaction();

                        // Runs after commit so the view and the follow-up requests see the stored
                        // data.
                        bindBanner();
                        loadFlipperContents();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadFlipperContents() {
        // Sends one request per flipper id, and the replies arrive in any order. Each counted
        // reply adds to flipperCounter. For example, with 3 flippers the third counted reply hands
        // the collected list to populateFlippers.
        flipperCounter = 0;
        RequestParams params = ApiClient.buildCommonParams(getActivity());
        final List<FaneliaFlipper> flippers = new ArrayList<>();

        for (FaneliaFlipper item :
                banner.getFlipperItem()) {
            // Sets the content id for this item's request.
            params.put("mobileviewtemplate_contents_id", item.getId());

            // A final reference so the anonymous handler can look up this item's row when its
            // reply arrives.
            final FaneliaFlipper flipper = item;
            ApiClient.getRequest(
                    "get_mobileviewtemplate_contents.json",
                    params,
                    new LoadingResponseHandler(null) {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            try {
                                JSONObject jsonObject = ResponseParser.parseResponse(getActivity(), new String(responseBody));
                                // A reply without "result" is ignored and does not count toward
                                // flipperCounter, which each round starts at 0.
                                JSONObject item = (jsonObject == null || !jsonObject.has("result") ? null: jsonObject.getJSONObject("result") );
                                if (item != null) {
                                    // Finds the stored row by the id that was requested, not by
                                    // the id in the reply.
                                    final FaneliaFlipper localFlipper = realmHelper.getRealm().where(FaneliaFlipper.class)
                                            .equalTo("id", flipper.getId())
                                            .findFirst();
                                    final String contentText = item.has("mobileviewtemplate_contents_text") ?
                                            item.getString("mobileviewtemplate_contents_text") : "";
                                    final String title = item.has("mobileviewtemplate_contents_title") ?
                                            item.getString("mobileviewtemplate_contents_title") : "";
                                    // Used only to name the saved image file; an absent id gives
                                    // FL_FLP_-1.jpg.
                                    int imageId = item.has("mobileviewtemplate_contents_id") ?
                                         item.getInt("mobileviewtemplate_contents_id") : -1;
                                    final String image = item.has("mobileviewtemplate_contents_image") ?
                                            item.getString("mobileviewtemplate_contents_image") : null;

                                    // When no row is found, nothing is added to the list, but the
                                    // reply is still counted, so the pager can end up with fewer
                                    // pages than ids.
                                    if (localFlipper != null) {
                                       realmHelper.getRealm().executeTransaction(new Realm.Transaction() {
                                           @Override
                                           public void execute(Realm realm) {
                                               localFlipper.setTitle(title);
                                               localFlipper.setContentText(contentText);
                                               localFlipper.setImage(image);

                                               // Adds the updated row to the list that becomes the
                                               // pager's pages.
                                               flippers.add(realm.copyToRealm(localFlipper));
                                           }
                                       });
                                    }

                                    // Runs whether or not a local row was found; saveImage returns
                                    // early for a null image.
                                    saveImage(imageId, image);

                                    flipperCounter++;

                                    // The comparison uses the banner's current flipper count, so
                                    // the pager is rebuilt once after the round's last counted
                                    // reply.
                                    if (flipperCounter >= banner.getFlipperItem().size()) {
                                        populateFlippers(flippers);

                                        // Reset so that a later round starts counting from zero.
                                        flipperCounter = 0;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Decodes Base64 text and writes it to StorageDirs.FANELIA_DIR/FL_FLP_<id>.jpg; for example,
     * id 12 is written to FL_FLP_12.jpg.
     */
    private void saveImage(int id, String encodedString) {
        if (!checkStoragePermission()) return;

        // Content without an image has nothing to save
        if (encodedString == null) return;

        try {
            String imageName = "FL_FLP_" + id + ".jpg";
            final File dir = new File(StorageDirs.FANELIA_DIR);
            // Creates any missing parent directories; its result is not checked, and a missing
            // directory surfaces as FileNotFoundException below.
            dir.mkdirs();
            String fileName = StorageDirs.FANELIA_DIR + "/" + imageName;
            File file = new File(fileName);

            // Either branch leaves the path ready, because FileOutputStream creates a missing file
            // or truncates an existing one.
            if (file.exists()) {
                file.delete();
            } else {
                file.createNewFile();
            }
            byte[] imageAsBytes = Base64.decode(encodedString, Base64.DEFAULT);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                bos.write(imageAsBytes);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closing the buffered stream flushes the buffered bytes and closes the
                    // underlying file stream.
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the role's offline tickets with status 0 for the schedule item and status 1 for the
     * upload item; the report count is fixed at 0. getString requires the fragment to be attached.
     */
    private ArrayList<SiteMaintenanceGridMenu> buildGridMenu() {
        ArrayList<SiteMaintenanceGridMenu> grids = new ArrayList<>();
        int[] gridCounts = new int[]{
                realmHelper.getRealm().where(TicketOfflineData.class)
                        .equalTo("roleId", SessionHolder.getCurrentUser().roleId)
                        .equalTo("status", 0).findAll().size(),
                realmHelper.getRealm().where(TicketOfflineData.class)
                        .equalTo("roleId", SessionHolder.getCurrentUser().roleId)
                        .equalTo("status", 1).findAll().size(),
                0
        };
        // Index i pairs icon, count, title, description and badge color for the same item.
        for (int i = 0; i < gridIcons.length; i++) {
            SiteMaintenanceGridMenu grid = new SiteMaintenanceGridMenu();
            grid.setImageGridMenu(gridIcons[i]);
            grid.setCount(String.valueOf(gridCounts[i]));
            grid.setTitleGridMenu(getString(gridTitles[i]));
            grid.setDescGridMenu(getString(gridDescriptions[i]));
            grid.setCountColor(gridCountColors[i]);
            grids.add(grid);
        }
        return grids;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 6 matches the upload launch; only RESULT_OK triggers a server reload.
        if (requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                loadDashboard(true);
            }
        }
    }

    @Override
    public void onRefreshRequested() {
    }

    @Override
    public void onEvent() {
        // Dereferences gridAdapter before any check, so this expects the adapter that raised the
        // event to be set.
        int itemWidthInPx = gridAdapter.getItemWidth();
        int iconWidthInPx = gridAdapter.getCardWidth();
        if (
                gridRecyclerView != null &&
                        itemWidthInPx > 0 &&
                        iconWidthInPx > 0
                ) {
            // Pads the grid by half the gap between item and card width to centre the cards. For
            // example, an item of 300 px and a card of 200 px give 50 px on each side.
            int padding = (itemWidthInPx - iconWidthInPx) / 2;
            gridRecyclerView.setPadding(padding, padding, padding, padding);
        }
    }

    /**
     * The extras may carry bypass_activity and is_after_changing_role, which onCreate reads.
     */
    public static FaneliaDashboardFragment newInstance(Bundle extras) {
        FaneliaDashboardFragment fragment = new FaneliaDashboardFragment();
        fragment.setArguments(extras);

        return fragment;
    }
}
