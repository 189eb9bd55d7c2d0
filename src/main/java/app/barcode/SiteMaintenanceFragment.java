/*
 * Shows a maintenance dashboard with completion figures, an optional blinking broadcast line, an
 * auto-advancing image slider with indicator dots, and a three-tile menu grid whose counts come
 * from locally stored offline records. loadDashboard first shows the Banner cached in Realm and
 * then, when network loading is enabled, replaces that Banner from the server inside a Realm
 * transaction and calls loadFlipperContents. loadFlipperContents sends one request per slider
 * item, saves any image to storage and rebuilds the slider once the last response arrives. The
 * fragment fields banner, sliderPosition, dots, dotCount and flipperIndex are shared between these
 * callbacks. Two handlers loop by rescheduling themselves: one advances the slider every three
 * seconds and one toggles the broadcast text every second.
 */
package app.barcode;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.progresviews.ProgressWheel;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.android.obj.LoadingResponseHandler;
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
import id.mit.ineom.mobile.android.util.StorageDirs;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;

import app.callbacks3.OnRefreshRequestListener;
import app.callbacks3.SimpleListener;
import app.ui4.FlipperPagerAdapter;
import app.ui4.SiteMaintenanceGridAdapter;

import ui.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshRequestListener, but onRefreshRequested is empty; refreshing actually
 * happens through the swipe gesture and the upload result.
 */
public class SiteMaintenanceFragment extends Fragment
        implements OnRefreshRequestListener
{
    // Literal Int
    private int flipperIndex;

    // Handler
    final Handler handler = new Handler();

    //ImageView
    private ImageView broadcastImage;

    // Custom Class
    private Banner banner;

    /**
     * Created in W4; every Realm read and write in this class goes through it, so it must exist
     * before loadDashboard or buildGridMenus runs.
     */
    private RealmHelper realmHelper;

    // Context
    private Context context;

    //Adapter
    private FlipperPagerAdapter sliderAdapter;

    /**
     * Rebuilt on each setupSlider call and refreshed in place by refreshGridMenu, which does
     * nothing while this is still null.
     */
    private SiteMaintenanceGridAdapter gridAdapter;

    // LinearLayout
    private LinearLayout dotsLayout, logoImage;

    // RelativeLayout
    private RelativeLayout broadcastContainer;

    // ViewPager
    private ViewPager viewPager;

    /**
     * Laid out as a three-column grid in bindViews, one column per tile that buildGridMenus
     * produces.
     */
    private RecyclerView gridRecycler;

    // Swipe Refresh
    private SwipeRefreshLayout swipeRefresh;

    // Text
    private TextView totalText, incompleteText, completeText, clusterText, periodText, broadcastText;

    // Int
    private int dotCount, sliderPosition = -1;

    /**
     * Indicator dots, one per position of the slider adapter; the page callback indexes into this
     * array, so it must be rebuilt whenever the adapter changes.
     */
    private ImageView dots[];

    /**
     * Shows completion both as an angle, through setPercentage, and as a percent string.
     */
    private ProgressWheel progressWheel;

    //------------------------ XML Resources id-----------------------------//
    private final int[] gridIconIds =
            {
                    DrawableResources.ic_fanelia_site,
                    DrawableResources.ic_fanelia_upload,
                    DrawableResources.ic_fanelia_report
            };

    /**
     * Indexed by tile position together with gridIconIds; the loop in buildGridMenus runs over
     * gridIconIds.length, so only the first three entries reach the grid, while the long-press
     * toast reads this array directly by position.
     */
    private final int[] gridTitleIds =
            {
                    StringResourceIds.text_fanelia_schedule,
                    StringResourceIds.text_fanelia_upload,
                    StringResourceIds.text_fanelia_report,
                    StringResourceIds.text_fanelia_mi_poin
            };

    /**
     * Description per tile, read by the same index as gridTitleIds.
     */
    private final int[] gridDescIds =
            {
                    StringResourceIds.text_fanelia_site_n_genset,
                    StringResourceIds.text_fanelia_progress,
                    StringResourceIds.text_fanelia_achievement,
                    StringResourceIds.text_fanelia_reward
            };

    /**
     * Background for each tile's count badge, in the same order as the icons.
     */
    private final int[] gridCountColorIds =
            {
                    DrawableResources.layout_border_count_schedule,
                    DrawableResources.layout_border_count_upload,
                    DrawableResources.layout_border_content_report,
                    DrawableResources.layout_border_content_point
            };

    //---------------------------------------------------------------//

    @Override
    public void onRefreshRequested()
    {
    }

    /**
     * Drives the slider: each message moves the pager one step and queues the next message, so one
     * sendEmptyMessage keeps the rotation going.
     */
    private class SliderHandler extends Handler
    {
        /**
         * Does nothing while the pager has no adapter, which is the case before any Banner with
         * flipper items has been loaded.
         */
        public void advanceSlider()
        {
            if(viewPager.getAdapter() != null)
            {
                // Moves forward while the next position is below the value e() returns, otherwise
                // wraps to 0; with e() returning 3 and sliderPosition at 2, 3 is not below 3, so
                // the pager jumps back to item 0.
                if(sliderPosition + 1 < viewPager.getAdapter().e())
                {
                    viewPager.setCurrentItem(sliderPosition + 1);
                    // sliderPosition is kept by hand next to the pager so the next step is
                    // computed from it rather than from the pager.
                    sliderPosition++;
                } else
                {
                    viewPager.setCurrentItem(0);
                    sliderPosition = 0;
                }
            }
        }

        @Override
        public void handleMessage(Message msg)
        {
            // When the fragment has no activity the message is not rescheduled, which ends the
            // loop.
            if(getActivity() == null)
                return;

            advanceSlider();

            // Each message schedules the next one 3000 ms later, so the slider keeps advancing
            // every three seconds once the first message is sent, until the fragment is detached.
            sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Builds the grid menu and, when a flipper list is given, a new slider adapter and a matching
     * row of dots; called from loadDashboard with cached data or null, and again from
     * loadFlipperContents after every item's content has arrived.
     */
    private void setupSlider(List<FaneliaFlipper> faneliaFlippers)
    {
        if(getActivity() == null)
            return;

        // The grid is rebuilt before the null check, so tiles and their counts show even when
        // there is nothing cached for the slider.
        ArrayList<SiteMaintenanceGridMenu> menus = buildGridMenus();
        gridAdapter = new SiteMaintenanceGridAdapter(context, menus, new SimpleListener()
        {
            @Override
            public void onEvent()
            {
            }
        });
        gridRecycler.setAdapter(gridAdapter);


        // A null list leaves the slider and dots unchanged; an empty list still replaces the
        // adapter and clears the dots.
        if(faneliaFlippers == null)
            return;


        if(getActivity() != null)
        {
            sliderAdapter = new FlipperPagerAdapter(M3(), faneliaFlippers);
            viewPager.setAdapter(sliderAdapter);
        }

        // One dot per unit of the adapter's e() value; the old dots are removed first so repeated
        // calls do not stack rows.
        dotCount = sliderAdapter.e();
        dots = new ImageView[dotCount];
        dotsLayout.removeAllViews();

        for(int i = 0; i < dotCount; i++)
        {
            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.non_active_dot));

            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Horizontal margins of 8 on each side keep the dots apart.
            params.setMargins(8, 0, 8, 0);

            dotsLayout.addView(dots[i], params);
        }

        // INIT SLIDER
        if(sliderPosition == -1)
        {
            // sliderPosition is -1 only until the first list arrives, so the rotation handler
            // starts once and later calls keep using the running loop.
            sliderPosition = viewPager.getCurrentItem();

            SliderHandler sliderHandler = new SliderHandler();
            // The first message is sent with no delay, so the first step happens right away and
            // later steps three seconds apart.
            sliderHandler.sendEmptyMessage(0);
        }

    }

    /**
     * Wires the page-change callback that highlights dots and the grid taps that open the schedule
     * or upload screens; called after loadDashboard so cached dots may already exist.
     */
    private void setupListeners()
    {
        viewPager.c(new ViewPager.j_2()
        {
            @Override
            public void A3(int position)
            {
                // Clears every dot, then marks the one at the given position, so exactly one dot
                // stays highlighted.
                for(int i = 0; i < dotCount; i++)
                {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.non_active_dot));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.active_dot));
            }

            @Override
            public void t3(int position)
            {

            }

            @Override
            public void U1(int position, float positionOffset, int positionOffsetPixels)
            {

            }
        });
        // Taps are routed by tile position: 0 opens the schedule, 1 opens the upload screen for a
        // result, and 2 does nothing on a short tap.
        gridRecycler.m(new RecyclerItemClickListener(context, gridRecycler, new RecyclerItemClickListener.ItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                int index = position;
                if(index == 0)
                {
                    Intent scheduleIntent = new Intent(context, SiteMaintenanceSchedule.class);
                    u6(scheduleIntent);
                } else if(index == 1)
                {
                    Intent uploadIntent = new Intent(context, SiteMaintenanceUpload.class);
                    // Request code 6 is matched in onActivityResult, where RESULT_OK triggers a
                    // reload from the network.
                    startActivityForResult(uploadIntent, 6);
                }
            }

            @Override
            public void onItemLongClick(View view, int position)
            {
                // Long press shows the tile's title as a toast, looked up by the same position.
                Toast.makeText(context, gridTitleIds[position], Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Pull-to-refresh shows the spinner for two seconds, hides it, then starts a network load
     * whose handlers also clear the spinner when the response comes back.
     */
    private void setupSwipeRefresh()
    {
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                swipeRefresh.setRefreshing(true);
                // A new Handler is created per gesture; the delayed runnable is the only thing it
                // posts.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        swipeRefresh.setRefreshing(false);
                        loadDashboard(true);
                    }
                }, 2000);
            }
        });
    }

    /**
     * Finds every view the dashboard writes to and sets up the grid; must run before any method
     * that touches these fields.
     */
    private void bindViews(View view)
    {
        viewPager = (ViewPager) view.findViewById(ViewIds.viewpager_site_maintenance_ticket_slide_helper);
        gridRecycler = (RecyclerView) view.findViewById(ViewIds.recyclerview_site_maintenance_ticket_grid_menu);
        dotsLayout = (LinearLayout) view.findViewById(ViewIds.linlayout_site_maintenance_ticket_slider);

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(ViewIds.swipe_container);

        totalText = (TextView) view.findViewById(ViewIds.textview_total_maintenance);
        completeText = (TextView) view.findViewById(ViewIds.textview_complete_maintenance);
        incompleteText = (TextView) view.findViewById(ViewIds.textview_incomplete_maintenance);

        broadcastContainer = (RelativeLayout) view.findViewById(ViewIds.linlayout_broadcast_container);
        broadcastText = (TextView) view.findViewById(ViewIds.textview_broadcast);
        broadcastImage = (ImageView) view.findViewById(ViewIds.imageview_broadcast);
        clusterText = (TextView) view.findViewById(ViewIds.textview_cluster);
        periodText = (TextView) view.findViewById(ViewIds.textview_period);
        progressWheel = (ProgressWheel) view.findViewById(ViewIds.wheelprogress);

        logoImage = (LinearLayout) view.findViewById(ViewIds.linlayout_image_logo_dashboard);

        gridRecycler.setHasFixedSize(true);
        gridRecycler.setLayoutManager(new GridLayoutManager(context, 3));

        // Hidden at start; updateBannerViews shows it only when the Banner carries non-empty
        // broadcast text.
        broadcastContainer.setVisibility(View.GONE);
    }

    /**
     * Copies the current banner into the text views and the progress wheel; banner must be
     * non-null here.
     */
    private void updateBannerViews()
    {
        periodText.setText(banner.getPeriodTime());
        clusterText.setText(banner.getClusterInfo());
        incompleteText.setText(String.valueOf(banner.getIncompleteTicket()));
        completeText.setText(String.valueOf(banner.getCompleteTicket()));
        totalText.setText(String.valueOf(banner.getTotalTicket()));

        // Null and empty text are treated alike and hide the whole container, not just the text.
        if(banner.getBroadcastText() != null && !banner.getBroadcastText().isEmpty())
        {
            broadcastContainer.setVisibility(View.VISIBLE);
            broadcastText.setText(banner.getBroadcastText());
        } else
        {
            broadcastContainer.setVisibility(View.GONE);
        }

        // Converts completed over total into degrees of a full circle with integer division: 3 of
        // 4 gives 360*3/4 = 270, and 1 of 3 gives 120. A total of 0 yields 0 instead of dividing
        // by zero.
        int degree = banner.getTotalTicket() != 0
                ? (360 * banner.getCompleteTicket()) / banner.getTotalTicket()
                : 0;

        progressWheel.setPercentage(degree);

        // Same ratio as a whole percent, truncated: 3 of 4 gives "75%", 1 of 3 gives "33%", and a
        // total of 0 gives "0%".
        progressWheel.setStepCountText(
                banner.getTotalTicket() != 0 ?
                        (String.valueOf((100 * banner.getCompleteTicket()) / banner.getTotalTicket()) + "%")
                        : "0%");
    }

    /**
     * Toggles broadcastText between visible and invisible once per second, for as long as it stays
     * attached to a window.
     */
    private void startBroadcastBlink()
    {
        final Runnable r = new Runnable()
        {
            @Override
            public void run()
            {
                // Once the view is no longer attached, the runnable returns without rescheduling,
                // which ends the loop.
                if(!ViewCompat.isAttachedToWindow(broadcastText))
                    return;

                if(broadcastText.getVisibility() == View.VISIBLE)
                {
                    broadcastText.setVisibility(View.INVISIBLE);
                } else
                {
                    broadcastText.setVisibility(View.VISIBLE);
                }

                // Each run reschedules itself through startBroadcastBlink, which clears the
                // handler first, so only one pending toggle exists at a time.
                startBroadcastBlink();
            }
        };

        // Clearing every callback and message on the shared handler stops a second blink chain
        // from starting when this method is called again.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(r, 1000);
    }

    /**
     * Returns a new instance with no argument Bundle set.
     */
    public static SiteMaintenanceFragment newInstance()
    {
        return new SiteMaintenanceFragment();
    }

    /**
     * Returns true only when write-storage permission is already granted; otherwise it asks for it
     * with request code 5 and returns false, so the current save is skipped.
     */
    private boolean hasStoragePermission()
    {
        if(getActivity() != null)
        {
            if(ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                // Please grant a permission to storage
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        5);
                return false;
            } else
                return true;
        }

        // With no activity attached, neither a check nor a request can be made, so it reports
        // false.
        return false;
    }

    /**
     * Shows cached data at once, then when networkLoadEnabled is true fetches fresh dashboard
     * data, replaces the stored Banner and starts loading the slider contents.
     */
    private void loadDashboard(final boolean networkLoadEnabled)
    {
        Banner cachedBanner = realmHelper.getRealm().h1(Banner.class)
                .w("roleId", SessionHolder.getCurrentUser().roleId)
                .D();
        // When nothing is cached, setupSlider(null) still builds the grid so the screen is not
        // empty.
        if(cachedBanner != null)
        {
            // banner is set from L applied to the query result; updateBannerViews and setupSlider
            // both read it afterwards.
            banner = realmHelper.getRealm().L(cachedBanner);

            updateBannerViews();
            setupSlider(banner.getFlipperItem());
        } else
        {
            setupSlider(null);
        }

        // Loads with networkLoadEnabled false stop here and show only what was already stored.
        if(!networkLoadEnabled)
            return;

        RequestParams params = ApiClient.buildCommonParams(getActivity());
        ApiClient.getRequest(
                "get_fanelia_dashboard_data.json",
                params,
                new LoadingResponseHandler(null)
                {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
                    {
                        super.onFailure(statusCode, headers, responseBody, error);
                        // The spinner is cleared on failure too, so a failed refresh does not
                        // leave it spinning.
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
                    {
                        swipeRefresh.setRefreshing(false);

                        JSONObject resultObj = ResponseParser
                                .parseResponse(getActivity(), new String(responseBody));

                        // parseResponse returning null ends the handling with the cached data left
                        // as it was.
                        if(resultObj == null)
                            return;

                        try
                        {
                            // getInt and getString throw JSONException when a key is missing, so
                            // each of these fields is required; the broadcast text is the one
                            // optional field and defaults to "".
                            int ticketIncomplete = resultObj.getInt("fanelia_ticket_incomplete");

                            String clusterInfo = resultObj.getString("fanelia_cluster_info");
                            String broadcastText = resultObj.has("fanelia_broadcast_text")
                                    ? resultObj.getString("fanelia_broadcast_text")
                                    : "";

                            int ticketTotal = resultObj.getInt("fanelia_ticket_total");
                            int ticketComplete = resultObj.getInt("fanelia_ticket_complete");

                            String periodInfo = resultObj.getString("fanelia_period_info");

                            // Holds the IDs of the slider items; their text and images are fetched
                            // one by one later in loadFlipperContents.
                            JSONArray flipperDataArray = resultObj.getJSONArray("mobileviewtemplate_contents");

                            Banner existingBaner = realmHelper.getRealm()
                                    .h1(Banner.class)
                                    .w("roleId", SessionHolder.getCurrentUser().roleId)
                                    .D();

                            RealmList<FaneliaFlipper> faneliaFlippers = new RealmList<>();
                            // The old Banner is removed and the new one stored between
                            // beginTransaction and l(), so the cache moves from old to new in one
                            // transaction.
                            realmHelper.getRealm().beginTransaction();

                            if(existingBaner != null)
                            {
                                // The existing Banner's flipper list goes through q() before the
                                // Banner itself is deleted.
                                existingBaner.getFlipperItem().q();
                                existingBaner.deleteFromRealm();
                            }
                            Banner newBanner = new Banner();
                            newBanner.setIncompleteTicket(ticketIncomplete);
                            newBanner.setTotalTicket(ticketTotal);
                            newBanner.setCompleteTicket(ticketComplete);
                            newBanner.setClusterInfo(clusterInfo);
                            newBanner.setBroadcastText(broadcastText);
                            newBanner.setPeriodTime(periodInfo);
                            // Stored with the current user's roleId, the same value the cache
                            // lookups use.
                            newBanner.setRoleId(SessionHolder.getCurrentUser().roleId);

                            for(int i = 0; i < flipperDataArray.length(); i++)
                            {
                                // Each array entry becomes a FaneliaFlipper built from an int; an
                                // array of [12, 15] yields two items built from 12 and 15.
                                faneliaFlippers.add(new FaneliaFlipper(flipperDataArray.getInt(i)));
                            }
                            newBanner.setFlipperItem(faneliaFlippers);

                            // banner now holds what W returned for the new object, which
                            // updateBannerViews and loadFlipperContents then read.
                            banner = realmHelper.getRealm().W(newBanner);
                            realmHelper.getRealm().l();

                            updateBannerViews();
                            // Counts are shown at once, while the slider is only rebuilt after
                            // every item's content has arrived.
                            loadFlipperContents();
                        } catch(JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends one content request per flipper in banner and counts the replies in flipperIndex; when
     * the count reaches the number of items, the slider is rebuilt from the flippers collected
     * along the way.
     */
    private void loadFlipperContents()
    {
        // Reset before the requests go out, because the completion check compares it with the item
        // count.
        flipperIndex = 0;
        RequestParams params = ApiClient.buildCommonParams(getActivity());

        final List<FaneliaFlipper> updatedFlippers = new ArrayList<>();
        for(final FaneliaFlipper flipper : banner.getFlipperItem())
        {
            // The same params object is reused for every request, with its content ID set to the
            // current item before each send.
            params.put("mobileviewtemplate_contents_id", flipper.getId());
            ApiClient.getRequest("get_mobileviewtemplate_contents.json", params,
                    new LoadingResponseHandler(null)
                    {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
                        {
                            try
                            {
                                JSONObject parsedResult = ResponseParser
                                        .parseResponse(getActivity(),
                                                new String(responseBody));

                                // A reply without a result object does not advance flipperIndex,
                                // so the slider is rebuilt only after every item has returned one.
                                JSONObject resultObj = (parsedResult != null && parsedResult.has("result"))
                                        ? parsedResult.getJSONObject("result") : null;

                                if(resultObj != null)
                                {
                                    final FaneliaFlipper existingFlipper = realmHelper.getRealm()
                                            .h1(FaneliaFlipper.class)
                                            .w("id", flipper.getId())
                                            .D();

                                    // Missing optional fields fall back to "" for text and title,
                                    // -1 for the ID and null for the image.
                                    String contentText = resultObj.has("mobileviewtemplate_contents_text")
                                            ? resultObj.getString("mobileviewtemplate_contents_text") : "";

                                    String title = resultObj.has("mobileviewtemplate_contents_title")
                                            ? resultObj.getString("mobileviewtemplate_contents_title") : "";

                                    int contTEmpId = resultObj.has("mobileviewtemplate_contents_id")
                                            ? resultObj.getInt("mobileviewtemplate_contents_id") : -1;

                                    String image = resultObj.has("mobileviewtemplate_contents_image")
                                            ? resultObj.getString("mobileviewtemplate_contents_image") : null;

                                    // Only items already in Realm are updated and added to
                                    // updatedFlippers; a reply whose item is not found still
                                    // counts toward completion.
                                    if(existingFlipper != null)
                                    {
                                        // Final copies are needed because the anonymous
                                        // Transaction can only capture final locals.
                                        final String titleCopy = title;
                                        final String contentCopy = contentText;
                                        final String imageCopy = image;
                                        realmHelper.getRealm().v0(new Realm.Transaction()
                                        {
                                            @Override
                                            public void execute(Realm realm)
                                            {
                                                existingFlipper.setTitle(titleCopy);
                                                existingFlipper.setContentText(contentCopy);
                                                existingFlipper.setImage(imageCopy);

                                                // updatedFlippers collects the value realm.X returns
                                                // for each edited item, and that list feeds the
                                                // rebuilt slider.
                                                FaneliaFlipper updatedFlipper = realm.X(existingFlipper);
                                                updatedFlippers.add(updatedFlipper);
                                            }
                                        });
                                    }
                                    // The image is written under the ID from the reply, so a reply
                                    // without one is saved as FL_FLP_-1.jpg.
                                    if(image != null)
                                        saveFlipperImage(contTEmpId, image);

                                    // Replies arrive in any order; this counter, not the loop
                                    // position, decides when the last one is in, e.g. with 3 items
                                    // the third reply with a result triggers the rebuild.
                                    flipperIndex++;
                                    if(flipperIndex >= banner.getFlipperItem().size())
                                    {
                                        setupSlider(updatedFlippers); // NOTE, here we reload slider again for update.
                                        flipperIndex = 0;
                                    }
                                }
                            } catch(JSONException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Recomputes tile counts from Realm and pushes them into the existing adapter, so counts
     * change without rebuilding the grid.
     */
    private void refreshGridMenu()
    {
        if(gridAdapter != null)
        {
            ArrayList<SiteMaintenanceGridMenu> menus = buildGridMenus();

            gridAdapter.setMenus(menus); // trigger setMenu to refresh datas.
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Decodes a base64 image and writes it to storage as FL_FLP_<id>.jpg, e.g. id 7 becomes
     * FL_FLP_7.jpg; nothing is written unless storage permission is already granted.
     */
    private void saveFlipperImage(int id, String image)
    {
        File storageFolder;
        FileOutputStream outputStream = null;

        if(!hasStoragePermission())
            return;

        try
        {
            String FILENAME = "FL_FLP_" + id + ".jpg";
            storageFolder = new File(StorageDirs.faneliaDir);

            // mkdirs creates any missing parent folders and has no effect when the folder already
            // exists.
            storageFolder.mkdirs();

            String fullFilePath = StorageDirs.faneliaDir + "/" + FILENAME;
            File imageFile = new File(fullFilePath);
            // An old file is deleted first; either way, FileOutputStream opens the path and writes
            // the full content from the start.
            if(imageFile.exists())
            {
                imageFile.delete();
            } else
            {
                imageFile.createNewFile();
            }

            // DEFAULT flags decode standard base64 text and accept line breaks inside it.
            byte[] decodedImage = Base64.decode(image, Base64.DEFAULT);
            try
            {
                outputStream = new FileOutputStream(imageFile);
            } catch(FileNotFoundException e)
            {
                e.printStackTrace();
            }

            OutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
            try
            {
                bufferedOutputStream.write(decodedImage);
            } catch(IOException e)
            {
                e.printStackTrace();
            } finally
            {
                // The buffered stream is closed in finally, which flushes the buffered bytes and
                // closes the file stream under it.
                try
                {
                    bufferedOutputStream.close();
                } catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
        } catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds one menu entry per icon with its count, title, description and badge colour.
     */
    private ArrayList<SiteMaintenanceGridMenu> buildGridMenus()
    {

        int[] positionCounts = new int[gridIconIds.length];
        // Tile 0 shows the size of a query on TicketOfflineData with the current roleId and status
        // 0; tile 1 uses status 1.
        positionCounts[0] = realmHelper.getRealm().h1(TicketOfflineData.class)
                .w("roleId", SessionHolder.getCurrentUser().roleId)
                .w("status", 0)
                .B()
                .size();
        positionCounts[1] = realmHelper.getRealm().h1(TicketOfflineData.class)
                .w("roleId", SessionHolder.getCurrentUser().roleId)
                .w("status", 1)
                .B()
                .size();
        // The third tile always shows a count of 0.
        positionCounts[2] = 0;

        ArrayList<SiteMaintenanceGridMenu> menus = new ArrayList<>();
        for(int i = 0; i < gridIconIds.length; i++)
        {
            SiteMaintenanceGridMenu menu = new SiteMaintenanceGridMenu();
            menu.setImageGridMenu(gridIconIds[i]);
            // Counts are passed as strings, e.g. 4 stored records become "4".
            menu.setCount(String.valueOf(positionCounts[i]));
            menu.setTitleGridMenu(s4(gridTitleIds[i]));
            menu.setDescGridMenu(s4(gridDescIds[i]));
            menu.setCountColor(gridCountColorIds[i]);
            menus.add(menu);
        }

        return menus;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful return from the upload screen, launched with code 6, reloads from the
        // network; other codes and results are ignored.
        if(requestCode == 6 && resultCode == Activity.RESULT_OK)
        {
            loadDashboard(true);
        }
    }

    /**
     * Sets up realmHelper, calls g() on what f5() returns, forwards to the schedule screen when
     * the bypass_activity flag is set, and calls k6(true).
     */
    @Override
    public void W4(Bundle savedInstanceState)
    {
        super.W4(savedInstanceState);

        realmHelper = new RealmHelper(getActivity());

        ((AppCompatActivity) getActivity()).f5().g();


        Bundle bundle = A3();
        if(bundle != null)
        {
            // With bypass_activity true, an Intent for SiteMaintenanceSchedule is passed to u6 at
            // once.
            if(bundle.getBoolean("bypass_activity", false))
            {
                if(getActivity() != null)
                {
                    Intent intent = new Intent(getActivity(), SiteMaintenanceSchedule.class);
                    u6(intent);
                }
            }
        }

        k6(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Binds views, loads the dashboard, attaches listeners and starts the broadcast blink; context
     * is taken from the container here and used by the helpers afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState)
    {
        View rootView = inflater
                .inflate(
                        LayoutIds.fragment_site_maintenance,
                        container,
                        false);

        // context is read from the container, so the bind and load steps below must come after
        // this line.
        context = container.getContext();

        bindViews(rootView);
        setupSwipeRefresh();
        // *) DEFAULT CONFIGURATIONS
        if(!PrefsHelper.getBoolean(getActivity(), "menu.fanelia.update.state", false))
        {
            swipeRefresh.setRefreshing(true);
            loadDashboard(true); // auto-load
            PrefsHelper.putBoolean2(getActivity(), "menu.fanelia.update.state", true);
        } else
        {
            loadDashboard(false);
        }


        // Listeners are attached after the first load so the dots created from cached data exist
        // when page callbacks arrive.
        setupListeners();

        startBroadcastBlink();

        return rootView;
    }

    @Override
    public void m5()
    {
        super.m5();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * On each call the screen is locked to portrait and the tile counts are recounted, so records
     * changed elsewhere show up when this runs.
     */
    @Override
    public void r5()
    {
        super.r5();
        if (getActivity() != null)
        {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // update grid menu
            refreshGridMenu();
        }
    }

}
