package dashboard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialEditText;

import cz.msebera.android.httpclient.Header;

import forms.FormManager;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.bottomsheet.FilterDialog;
import app.callbacks3.OnRefreshRequestListener;
import app.callbacks3.TriggerHost;
import app.callbacks3.ViewContextCallbacks;
import app.res.ColorRes;
import app.res3.StringIds;
import app.resources3.FormBuilder;
import app.screen.HomeGridDialogFragment;
import app.tooltipview.TooltipBannerView;
import app.ui4.MobileBackupPowerAdapter2;
import app.ui4.WorkscopeMenuAdapter;

import id.mit.ineom.m.android.CreatableList;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.HomeBelrolinActivity;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.PortraitBarcodeCapture;
import id.mit.ineom.m.android.StringRes;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.Tooltip;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.BPSConfig;
import id.mit.ineom.m.android.model.HomeBelrolinWorkscopeModel;
import id.mit.ineom.m.android.model.MobileBackupPower;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.service.DownloadService;
import id.mit.ineom.m.android.service.LocationShareService;
import id.mit.ineom.mobile.android.util.BpsPicHelper;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.DownloadHelper;
import id.mit.ineom.mobile.android.util.LocationSharing;
import id.mit.ineom.mobile.android.util.ServiceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import id.mit.ineom.discuss.android.nice.MainActivity;
import app.dashboard2.DownloadProgressReceiver;
import app.dashboard2.FormCheckCallback;
import app.dashboard2.ViewModelFactory;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Objects;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshRequestListener with an empty onRefreshRequested, so refresh requests from
 * the host change nothing unless a subclass overrides it; instances are obtained through
 * createFragment or newInstance rather than a public constructor call here.
 */
public abstract class AssetTypeItem extends Fragment implements OnRefreshRequestListener {
    //FRAGMENT PRIVATE STATIC VARIABLES
    private static final int LOAD_CLUSTER_PERIOD_FILTER = 1;

    /**
     * Workscope tiles shown in the grid; filled once by addWorkscopeItems in onCreate and patched
     * by position in loadDashboardData, so the list order must match the key order used there
     * (index 0 SITEMAINTENANCE through index 11 SITEOPERATORPOWERTOKEN).
     */
    private ArrayList<HomeBelrolinWorkscopeModel> workscopeModels = new ArrayList<>();

    /**
     * Created in onCreate only if still null and closed in onDestroy; banner code reads and writes
     * tooltips through its Realm, so it must exist before any banner loading starts.
     */
    private RealmHelper realmHelper ;
    /**
     * Id returned by DownloadHelper.startDownload for the update banner; null means no download
     * has been started, which the cancel and install listeners check before acting.
     */
    private Long downloadId = null;
    /**
     * Receiver for 'download_progress' broadcasts of the current download; the field is set to
     * null after cancel or retry so that onPause does not try to unregister it a second time.
     */
    private BroadcastReceiver downloadReceiver;


    /**
     * Picklist id-to-label maps filled by showClusterPeriodFilter and handed to FilterDialog as
     * serializable arguments; entries accumulate across opens, and a repeated id overwrites its
     * earlier label.
     */
    private HashMap<String, String> clusterMap = new HashMap<>();
    private HashMap<String, String> periodMap = new HashMap<>();
    private HashMap<String, String> workscopeMap = new HashMap<>();
    /**
     * Filled from the ticket_summary array of get_maintenance_dashboard_data, keyed by the counter
     * ids read later: total, complete, incomplete, submitted and closed.
     */
    private HashMap<String, String> ticketSummaryMap = new HashMap<>();
    /**
     * Workscope id to ticket count string, filled from workscope_summary.
     */
    private HashMap<String, String> workscopeSummaryMap = new HashMap<>();
    /**
     * Holds each returned workscope id mapped to itself, so a non-null lookup both proves the
     * server returned that workscope and supplies the id to set on its tile.
     */
    private HashMap<String, String> workscopeCountMap = new HashMap<>();

    /**
     * Labels for the chosen cluster and period; FilterDialog receives their current text as the
     * last selection.
     */
    private TextView clusterLocation, periodMonth;
    /**
     * Ids are what loadDashboardData sends; names only come from prefs in restoreFilters and feed
     * the labels.
     */
    private String clusterName, clusterId;
    private String periodName, periodId;
    private String selectedWorkscopeText = null;
    /**
     * Workscope ids restored from the 'last_workscope_filter_id' prefs set.
     */
    private Set<String> workscopeIds;
    /**
     * Shows how many workscopes are filtered, in the form '3 SELECTED'.
     */
    private TextView filteredCount;
    private TextView achievementCaption, totalCaption, completeCaption, incompleteCaption, submittedProgressText, approvedProgressText;

    /**
     * Tapping any of these three rows opens the same cluster and period filter dialog.
     */
    private View workscopeFilterContainer, periodContainer, clusterContainer;
    protected View showFilterButton;
    protected ProgressBar submittedProgress, approvedProgress;

    /**
     * Working copy of the restored workscope ids; since it is copied from a Set, its order is not
     * defined.
     */
    private List<String> selectedWorkscopes = new ArrayList<>();

    /**
     * Bar chart of the statistic array, reached in callbacks through callGetBarChart.
     */
    private BarChart chartSubmittedTicket;

    protected CardView statisticContainer;

    protected RecyclerView workscopeRecycler;
    /**
     * Wraps workscopeModels directly, so updates to the models show after notifyDataSetChanged.
     */
    private WorkscopeMenuAdapter workscopeAdapter;
    private RecyclerView.LayoutManager workscopeLayoutManager;

    /**
     * Bar colour string passed to Color.parseColor in loadDashboardData; it must hold a value that
     * method accepts, such as '#RRGGBB', by the time data arrives.
     */
    protected String chartColor;
    /**
     * Read in onCreate from prefs 'menu.viewtype' (default 'HOMELIST') and
     * 'basic.saved.developer.options' (default 'Production') for use by subclasses.
     */
    protected String viewType, developerOption;

    /**
     * Orientation the host requested before onResume forced portrait; onPause restores it, and
     * null means onResume has not yet saved one.
     */
    private Integer originalOrientation;
    /**
     * Set in onAttach; many methods use it without a null check, so they assume the fragment is
     * attached.
     */
    protected Context context;
    /**
     * Host activity cast in onCreate, which throws if the host is not a TriggerHost.
     */
    private TriggerHost activityCallback;

    protected LinearLayout statisticLayout;

    /**
     * Shimmer placeholders visible while loading; hideFilter and showFilter swap them with the
     * real layouts declared next.
     */
    protected View shimmerFilterLayout, shimmerStatisticLayout, shimmerStatus1Layout, shimmerStatus2Layout,
            shimmerStatus3Layout, shimmerStatus4Layout;

    protected View status1Layout, status2Layout, status3Layout, status4Layout;

    /**
     * Area holding the banner pager, its dot indicators and the banner shimmer.
     */
    private LinearLayout updateMessageLayout;
    private ViewPager bannerPager;
    private LinearLayout bannerIndicators;
    protected LinearLayout radiusContainer;
    private ShimmerFrameLayout shimmerBanner;
    /**
     * Created once by startBannerAutoScroll; each run moves the pager one page and reposts itself
     * after 10 seconds, and this same instance is what removeCallbacks cancels.
     */
    private Runnable bannerAutoScroll;
    /**
     * Banner views built in showBanners; the PagerAdapter, the dots and the auto-scroll all read
     * this list, and showFilter hides the banner area when it is empty.
     */
    private List<TooltipBannerView> banners = new ArrayList<>();
    /**
     * Tallest banner container height seen, in pixels; starts at 0 and only grows, so every page
     * ends up using the height of the tallest one.
     */
    private int bannerHeight = 0;

    protected TextView mbpSwitchLabel;
    /**
     * GPS pairing dialog; requests hide it rather than dismiss it so fetchGpsDevice and
     * pairGpsDeviceByIdentifier can show it again with a message in its info text.
     */
    private AlertDialog alertDialog;
    /**
     * Inflated content of the pairing dialog; kept so network callbacks and scan results can reach
     * its info text and barcode input, and both network methods return early while it is null.
     */
    private View scanDialogView;
    /**
     * Defaults to a new BPSConfig until config.json replaces it; isUseDedicatedGps picks the
     * pairing path and getBpsMinRadiusConnect is the largest distance, in metres, at which pairing
     * proceeds.
     */
    private BPSConfig bpsConfig = new BPSConfig();

    /**
     * Location-sharing switch; code that changes its state detaches locationSwitchListener first
     * so the change does not restart the sharing flow.
     */
    protected SwitchCompat mbpSwitch;
    protected AppBarLayout appBar;
    /**
     * True only between the mbp dialog's cancel and the uncheck that cancel causes, so the
     * listener shows the canceled toast instead of the stopped toast and then clears it.
     */
    private boolean locationSharing = false;

    /**
     * Last known location copied from the host activity when the pairing dialog opens; the pair
     * button stays disabled while it is null because fetchGpsDevice measures distance from it.
     */
    private Location currentLocation = null;

    /**
     * Colour resources for the four ticket cards in the order achievement, total, complete,
     * incomplete; paired by index with ticketColorIds for subclasses.
     */
    protected final int[] ticketCardIds = {
            ColorRes.fmc_achievement_ticket_card,
            ColorRes.fmc_total_ticket_card,
            ColorRes.fmc_complete_ticket_card,
            ColorRes.fmc_incomplete_ticket_card
    };

    protected final int[] ticketColorIds = {
            ColorRes.ticket_achievement_rtp_color,
            ColorRes.ticket_total_rtp_color,
            ColorRes.mt_color,
            ColorRes.grey_500
    };

    /**
     * While true, onResume skips syncing the switch with the service state and then resets the
     * flag to false.
     */
    private boolean returningFromBackground = false;

    //Listeners
    private CompoundButton.OnCheckedChangeListener locationSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking starts the chain loadBpsConfig, then GPS pairing or mbp selection; the
            // switch stays checked while that runs, and the failure paths uncheck it with this
            // listener detached.
            if (isChecked) {
                callLoadBpsConfig(AssetTypeItem.this);
            } else {
                // Unchecking always disables sharing first; locationSharing then tells a cancel
                // from the mbp dialog apart from the user stopping an active share.
                callStartLocationService(AssetTypeItem.this);

                // The flag is cleared here so the next uncheck reports a normal stop.
                if (isGpsSharingActive(AssetTypeItem.this)) {
                    Toast.makeText(context, StringRes.location_sharing_canceled_message, Toast.LENGTH_LONG).show();
                    setGpsSharingActive(AssetTypeItem.this, false);
                } else {
                    Toast.makeText(context, StringRes.location_sharing_stopped_message, Toast.LENGTH_LONG).show();
                }

                // Lets the subclass redraw its label after every change made by this listener.
                updateTrackingSwitch();
            }
        }
    };


    /**
     * Reports an action with no note.
     */
    private void postTooltipAction(int tooltipId, String action) {
        postTooltipAction(tooltipId, action, null);
    }

    /**
     * Reports a banner action to tooltipinfo_activityupdate.json; this file sends
     * APPUPDATE_DOWNLOADING, APPUPDATE_CANCELED, APPUPDATE_INSTALLING and URL_OPENED. The response
     * body is never read.
     */
    private void postTooltipAction(int tooltipId, String action, String note) {
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("tooltipinfo_id", tooltipId);
        params.put("action", action);

        // The note parameter is added only when one is given.
        if (note != null) {
            params.put("note", note);
        }

        ApiClient.getRequest("tooltipinfo_activityupdate.json", params, new LoadingResponseHandler(null));
    }

    /**
     * Sends the chosen mbp to update_mbpuser.json; on success sharing is enabled and the label
     * refreshed, otherwise the switch is turned back off without firing its listener.
     */
    private void updateMbpUser(MobileBackupPower mbp) {
        RequestParams params = ApiClient.buildCommonParams(context);

        // Without an id the request goes out with only the common params.
        if (mbp.getMbpId() != null){
            params.put("mbp_id", mbp.getMbpId());
        }

        ApiClient.getRequest("update_mbpuser.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                onMbpUpdateFailed();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // A non-null parsed response counts as success; otherwise the switch is reverted.
                JSONObject res = ResponseParser.parseResponse(context, new String(response));

                if (res != null) {
                    requestLocationPermissionIntent();
                    updateTrackingSwitch();
                }  else {
                    // Detaching the listener before setChecked(false) keeps the revert from
                    // running the uncheck branch, which would call disableSharing and show a
                    // toast.
                    mbpSwitch.setOnCheckedChangeListener(null);
                    mbpSwitch.setChecked(false);
                    updateTrackingSwitch();
                    mbpSwitch.setOnCheckedChangeListener(locationSwitchListener);
                }
            }
        });
    }

    /**
     * Same silent revert as resetMbpSwitch, followed by a toast saying the mbp update failed.
     */
    private void onMbpUpdateFailed() {
        mbpSwitch.setOnCheckedChangeListener(null);
        mbpSwitch.setChecked(false);
        updateTrackingSwitch();
        mbpSwitch.setOnCheckedChangeListener(locationSwitchListener);
        Toast.makeText(context, StringRes.location_sharing_failed_update_mbp_list, Toast.LENGTH_LONG).show();
    }


    /**
     * Turns the switch off without firing locationSwitchListener, then refreshes the subclass
     * label; the GPS path calls it before opening the pairing dialog, so the switch only turns on
     * after a successful pair.
     */
    private void resetMbpSwitch() {
        mbpSwitch.setOnCheckedChangeListener(null);
        mbpSwitch.setChecked(false);
        updateTrackingSwitch();
        mbpSwitch.setOnCheckedChangeListener(locationSwitchListener);
    }

    /**
     * Marks the dot at position as active and every other dot inactive; a position past the last
     * dot leaves all of them inactive.
     */
    private void updateBannerDots(int position) {
        for (int i = 0; i < bannerIndicators.getChildCount(); i++) {
            ImageView dot = (ImageView) bannerIndicators.getChildAt(i);
            if (i == position) {
                dot.setImageResource(DrawableResources.banner_active_dot_orange);
            } else {
                dot.setImageResource(DrawableResources.banner_inactive_dot_grey);
            }
        }
    }

    /**
     * Rebuilds the banners from tooltips: one view per tooltip with sizing and click handling, a
     * new PagerAdapter and dots, then a fresh 10 second auto-scroll countdown; a null or empty
     * list only hides the update area and keeps the old banners list.
     */
    private void showBanners(List<Tooltip> tooltips) {
        if (tooltips != null && tooltips.size() > 0) {
            // Cleared first so a second call, server data after cached data, replaces the pages
            // rather than appending to them.
            banners.clear();

            for (Tooltip tooltip : tooltips) {
                // TooltipBannerView.create may return null; such tooltips get neither a page nor a
                // dot.
                TooltipBannerView banner = TooltipBannerView.create(context, tooltip);
                if (banner != null) {
                    banners.add(banner);
                    // Equalizes page heights. Each layout pass with a nonzero height either raises
                    // bannerHeight to this container's height and keeps listening, or, once the
                    // container is no taller, fixes the pager at bannerHeight and detaches.
                    // Example: bannerHeight 0 and a 200px container stores 200; the next pass
                    // finds 200 not below 200 and sets the pager to 200px.
                    banner.getBannerContainer().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                                // Before its first layout the banner height is 0; returning keeps
                                // the listener for a later pass.
                                if (banner.getHeight() == 0) {
                                    return;
                                }

                                if (getBannerHeight(AssetTypeItem.this) < banner.getBannerContainer().getHeight()) {
                                    setBannerHeight(AssetTypeItem.this, banner.getBannerContainer().getHeight());
                                } else {
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            getBannerHeight(AssetTypeItem.this));

                                    getBannerPager(AssetTypeItem.this).setLayoutParams(layoutParams);

                                    banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                        }
                    });

                    // Debounced so a double tap does not start the same banner action twice.
                    banner.getBannerButton().setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            // The info type picks the action: 1 app download, 2 form check, 4 URL;
                            // any other value makes the button do nothing.
                            switch (tooltip.getInfoType()) {
                                case 1:
                                    callShowTooltipBanner(AssetTypeItem.this, tooltip, banner);
                                    break;
                                case 2:
                                    callBindFormDownloadBanner(AssetTypeItem.this, tooltip, banner);
                                    break;
                                case 4:
                                    callBindUrlBanner(AssetTypeItem.this, tooltip, banner);
                                    break;
                            }
                        }
                    });
                }
            }

            // Shown here because hideFilter may have hidden it only partly; the pager itself is
            // revealed by showFilter.
            updateMessageLayout.setVisibility(View.VISIBLE);

            // Pages are the prebuilt views themselves, so isViewFromObject compares identity and
            // destroyItem only detaches the view, keeping it in banners for reuse.
            bannerPager.setAdapter(new PagerAdapter() {

                @Override
                public int getCount() {
                    // Reads the live list, so the count follows banners after a rebuild.
                    return getTooltipBanners(AssetTypeItem.this).size();
                }

                @Override
                public boolean isViewFromObject(View v, Object o) {
                    return v == o;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    TooltipBannerView b = getTooltipBanners(AssetTypeItem.this).get(position);
                    container.addView(b);

                    // Grows the pager when a page is taller than its current height; nothing here
                    // shrinks it.
                    if (getBannerPager(AssetTypeItem.this).getHeight() < b.getHeight()) {
                        getBannerPager(AssetTypeItem.this).getLayoutParams().height = b.getHeight();
                        getBannerPager(AssetTypeItem.this).requestLayout();
                    }

                    return b;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

            });

            // One dot per banner, 4dp apart with no margin after the last one, all inactive until
            // updateBannerDots(0) below marks the first.
            bannerIndicators.removeAllViews();
            int m = DeviceUtils.dpToPx(context, 4);

            for (int i = 0; i < banners.size(); i++) {
                ImageView dot = new ImageView(context);

                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                if (i != banners.size() - 1) {
                    p.rightMargin = m;
                }

                dot.setLayoutParams(p);
                dot.setImageResource(DrawableResources.banner_inactive_dot_grey);
                bannerIndicators.addView(dot);
            }

            // Clearing first stops page listeners from earlier showBanners calls from stacking up.
            bannerPager.clearOnPageChangeListeners();

            bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int state, float offset, int offsetPx) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the dots in step with swipes and auto-scroll alike.
                    callSetBannerPage(AssetTypeItem.this, position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Every rebuild starts again from the first page.
            bannerPager.setCurrentItem(0);
            updateBannerDots(0);

            // Removing before posting keeps a single auto-scroll chain even though showBanners can
            // run twice, once from Realm and once after the server refresh.
            bannerPager.removeCallbacks(bannerAutoScroll);
            bannerPager.postDelayed(bannerAutoScroll, 10000);
        } else {
            updateMessageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles an app update banner: checks network and URL, starts the download and moves the
     * banner button through cancel, retry and install listeners as the download progresses.
     */
    private void bindDownloadBanner(final Tooltip tooltip, final TooltipBannerView banner) {
        // Stops auto-scroll so the page showing the progress stays in view.
        stopBannerTimerTask();

        final TextView title = banner.getBannerTitle();
        final TextView caption = banner.getBannerCaption();
        final ProgressBar progressBar = banner.getBannerProgress();
        final CardView button = banner.getBannerButton();
        final TextView buttonText = banner.getBannerButtonLabel();

        // Retry forgets the download, unregisters the receiver and runs this method again from the
        // start.
        final DebouncedClickListener retryClick = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Reset state and start again
                downloadId = null;
                callUnregisterReceiver(AssetTypeItem.this);
                downloadReceiver = null;
                callShowTooltipBanner(AssetTypeItem.this, tooltip, banner);
            }
        };

        final DebouncedClickListener cancelClick = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                try {
                    // Nothing to cancel when no download was started.
                    if (downloadId == null) {
                        return;
                    }

                    callUnregisterReceiver(AssetTypeItem.this);
                    // downloadId is a Long; the casts unbox it to long and then narrow it to the
                    // int DownloadHelper takes.
                    DownloadHelper.removeDownload(context, (int)(long) downloadId);

                    // Switches the banner to a canceled state with a retry button.
                    title.setText(StringRes.text_download_canceled);

                    caption.setText(StringRes.text_download_retry);
                    caption.setVisibility(View.VISIBLE);

                    progressBar.setVisibility(View.GONE);

                    buttonText.setText(StringRes.text_retry);
                    button.setVisibility(View.VISIBLE);

                    // Listener untuk mencoba lagi download
                    button.setOnClickListener(retryClick);

                    // The receiver was unregistered above; nulling the field keeps onPause from
                    // unregistering it again.
                    downloadReceiver = null;
                    postTooltipAction(tooltip.getId(), "APPUPDATE_CANCELED");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Install posts APPUPDATE_INSTALLING, opens the downloaded file with the package-archive
        // MIME type, records the tooltip id in prefs under 'basuc.is.installing.app.update' and
        // finishes the host when context is an Activity.
        final DebouncedClickListener installClick = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Ignores taps when detached or when no download id exists.
                if (context == null || downloadId == null) {
                    return;
                }

                postTooltipAction(tooltip.getId(), "APPUPDATE_INSTALLING");

                final Uri fileUri = DownloadHelper.getDownloadUri(context, (int)(long)downloadId);
                Intent i = new Intent(Intent.ACTION_VIEW);

                // NEW_TASK lets any context start the activity; the read grant lets the installer
                // open the file Uri.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setDataAndType(fileUri, "application/vnd.android.package-archive");

                PrefsHelper.putInt2(context, "basuc.is.installing.app.update", tooltip.getId());
                context.startActivity(i);

                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        };

        // Offline: shows an error with a retry label and returns; the button keeps its current
        // listener, which after a first tap is the one set in showBanners, so tapping again runs
        // this method once more.
        if (!DeviceUtils.isNetworkAvailable(getContext())) {
            title.setText(StringRes.update_error_title);
            caption.setText(StringRes.plese_check_connection);
            caption.setVisibility(View.VISIBLE);

            buttonText.setText(StringRes.text_retry);
            button.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.GONE);

            downloadReceiver = null;
            return;
        }

        // A missing URL ends the same way as being offline, with its own caption.
        if (tooltip.getDownloadUrl() == null) {
            title.setText(StringRes.update_error_title);
            caption.setText(StringRes.error_url_unavailable);
            caption.setVisibility(View.VISIBLE);

            buttonText.setText(StringRes.text_retry);
            button.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.GONE);

            downloadReceiver = null;
            return;
        }

        // Download state: cancel label and cancel listener replace whatever the button did before.
        title.setText(StringRes.app_version_update_progress_dialog_title);
        caption.setVisibility(View.GONE);
        buttonText.setText(StringRes.alert_button_cancel);

        button.setOnClickListener(cancelClick);

        // Indeterminate until DownloadProgressReceiver sets progress; the max of 100 fixes the
        // scale those values are set against.
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);

        // The id is kept for cancel, install, getDownloadId and the service extra below.
        downloadId = DownloadHelper.startDownload(getContext(), tooltip.getDownloadUrl());
        postTooltipAction(tooltip.getId(), "APPUPDATE_DOWNLOADING");

        // The receiver gets the banner views plus the install and retry listeners so it can switch
        // the banner to install or retry as broadcasts arrive.
        downloadReceiver = new DownloadProgressReceiver(
                this,
                progressBar,
                title,
                caption,
                button,
                buttonText,
                installClick,
                tooltip,
                retryClick
        );

        // Registered at once so progress is received without waiting for the next onResume.
        registerProgressReceiver();

        // DownloadService receives the id under the 'downlad_id' extra key, which must match the
        // key the service reads.
        Intent i = new Intent(getContext(), DownloadService.class);
        i.putExtra("downlad_id", downloadId);
        context.startService(i);
    }

    /**
     * Looks up the GPS device for a scanned or typed identifier and pairs only if it lies within
     * getBpsMinRadiusConnect metres of currentLocation; every failure shows the pairing dialog
     * again with a message in its info text.
     */
    private void fetchGpsDevice (String identifier) {
        if (scanDialogView == null ) return;
        final TextView infoText = scanDialogView.findViewById(ViewIds.info_text);

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("identifier", identifier);
        ApiClient.getRequest("get_gpsdevice.json", params, new LoadingResponseHandler((ViewContextCallbacks)getActivity()) {

            @Override
            public void onStart() {
                // Hidden, not dismissed, so the same dialog can be shown again with the result.
                callGetGpsDialog(AssetTypeItem.this).hide();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                String respString = new String(response);
                // A server error message takes priority over parsing the result.
                String errorMessage = ResponseParser.getErrorMessage(respString);

                if (errorMessage != null) {
                    infoText.setText(errorMessage);
                    callGetGpsDialog(AssetTypeItem.this).show();
                } else {
                    JSONObject responseObject = ResponseParser.parseResponse(context, respString);

                    // A missing or null result means no device came back.
                    if (responseObject == null || responseObject.isNull("result")) {
                        infoText.setText(StringRes.location_sharing_failed_get_gps_location);
                        callGetGpsDialog(AssetTypeItem.this).show();
                        return;
                    }

                    try {
                        JSONObject deviceObject = responseObject.getJSONObject("result");
                        double latitude = deviceObject.getDouble("gpsdevice_latitude");
                        double longitude = deviceObject.getDouble("gpsdevice_longitude");

                        // The provider name only labels the Location; the coordinates come from
                        // the response.
                        final Location deviceLocation = new Location("gpsdevice");
                        deviceLocation.setLatitude(latitude);
                        deviceLocation.setLongitude(longitude);

                        // Distance in metres
                        int distance = Math.round(callGetCurrentLocation(AssetTypeItem.this).distanceTo(deviceLocation));

                        // Example: a radius of 500 and a distance of 1250 shows the too-far
                        // message with '1.25km' and '500m'.
                        if (distance > callGetBpsConfig(AssetTypeItem.this).getBpsMinRadiusConnect()) {
                            callGetGpsDialog(AssetTypeItem.this).show();

                            infoText.setText(
                                    callGetResources(AssetTypeItem.this).getString(
                                            StringRes.message_gps_location_too_far,
                                            formatDistance(distance),
                                            formatDistance(callGetBpsConfig(AssetTypeItem.this).getBpsMinRadiusConnect())
                                    )
                            );
                        } else {
                            // Close enough: goes straight to pairing with the same identifier.
                            callPairGpsDevice(AssetTypeItem.this, identifier);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        infoText.setText(StringRes.location_sharing_failed_get_gps_location);
                        callGetGpsDialog(AssetTypeItem.this).show();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                throwable.printStackTrace();
                infoText.setText(throwable.getMessage());
                callGetGpsDialog(AssetTypeItem.this).show();
            }


        });
    }



    /**
     * Pairs the device through pair_gpsdevice.json; a true result enables sharing and checks the
     * switch, false unchecks it, in both cases with the listener detached.
     */
    private void pairGpsDeviceByIdentifier (String identifier) {
        if (scanDialogView == null ) return;
        final TextView infoText = scanDialogView.findViewById(ViewIds.info_text);

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("identifier", identifier);

        ApiClient.getRequest("pair_gpsdevice.json", params, new LoadingResponseHandler((ViewContextCallbacks)getActivity()) {

            @Override
            public void onStart() {
                // Hides the dialog only if it is still on screen while the request runs.
                if(callGetGpsDialog(AssetTypeItem.this).isShowing()) {
                    callGetGpsDialog(AssetTypeItem.this).hide();
                }

                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                String respString = new String(response);
                String errorMessage = ResponseParser.getErrorMessage(respString);

                if (errorMessage != null) {
                    infoText.setText(errorMessage);
                    callGetGpsDialog(AssetTypeItem.this).show();
                } else {
                    JSONObject obj = ResponseParser.parseResponse(context, respString);

                    if (obj == null || obj.isNull("result")) {
                        infoText.setText(StringRes.location_sharing_failed_pair_gps);
                        callGetGpsDialog(AssetTypeItem.this).show();
                        return;
                    }

                    try {
                        // Detached before either setChecked so checking does not call
                        // loadBpsConfig again and unchecking does not call disableSharing.
                        mbpSwitch.setOnCheckedChangeListener(null);

                        // The result must be a JSON boolean; anything else lands in the catch
                        // below.
                        if (obj.getBoolean("result")) {
                            callRequestLocationPermission(AssetTypeItem.this);
                            mbpSwitch.setChecked(true);
                            Toast.makeText(context, StringRes.message_gps_pair_success, Toast.LENGTH_SHORT).show();
                        } else {
                            mbpSwitch.setChecked(false);
                        }

                        updateTrackingSwitch();
                        mbpSwitch.setOnCheckedChangeListener(callGetMbpCheckedListener(AssetTypeItem.this));

                        // The dialog is dismissed only after a boolean result; errors leave it
                        // available for another try.
                        callGetGpsDialog(AssetTypeItem.this).dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        infoText.setText(StringRes.location_sharing_failed_pair_gps);
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        callGetGpsDialog(AssetTypeItem.this).show();
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                throwable.printStackTrace();
                infoText.setText(throwable.getMessage());
                callGetGpsDialog(AssetTypeItem.this).show();
            }


        });
    }

    /**
     * Formats metres for messages: over 1000 switches to km, prints two decimals in the default
     * locale and drops a trailing '.00' or ',00'. Examples: 250 gives '250m', 1000 gives '1000m',
     * 1250 gives '1.25km', 2000 gives '2km'.
     */
    private String formatDistance(double distance) {
        // Mengubah metre menjadi kilometre jika jarak lebih dari 1000
        final String unit;
        if (distance > 1000) {
            distance /= 1000;
            unit = "km";
        } else {
            unit = "m";
        }

        // Format distance dengan dua digit desimal

        String str = String.format(Locale.getDefault(), "%4.2f", distance);

        // Hilangkan sufix ".00" atau ",00"
        boolean suffixFound = str.endsWith(".00") | str.endsWith(",00");

        // The comma form covers locales that write a comma as the decimal separator; removing
        // three characters drops the separator and both zeros.
        if (suffixFound) {
            str = str.substring(0, str.length() - 3);
        }

        // Gabungkan dengan unit dan mengembalikan sebagai string
        return str + unit;
    }

    /**
     * Reverts the switch silently and reports that the mbp list could not be loaded.
     */
    private void showMbpListFailureToast() {
        mbpSwitch.setOnCheckedChangeListener(null);
        mbpSwitch.setChecked(false);
        updateTrackingSwitch();
        mbpSwitch.setOnCheckedChangeListener(locationSwitchListener);
        Toast.makeText(context, StringRes.location_sharing_failed_get_mbp_list, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds and shows the pairing dialog; currentLocation is refreshed only when the host is
     * MainActivity or HomeBelrolinActivity, otherwise its earlier value stays.
     */
    private void showGpsPairDialog() {
        if (getActivity() instanceof MainActivity) {
            currentLocation = ((MainActivity)getActivity()).getLastLocation();
        } else if (getActivity() instanceof HomeBelrolinActivity) {
            currentLocation = ((HomeBelrolinActivity)getActivity()).getLastLocation();
        }

        // Inflated with a null parent because the AlertDialog hosts the view; scanDialogView is
        // replaced on every open, so callbacks always use the latest dialog's views.
        scanDialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_bps_scan_barcode, null);
        final MaterialEditText barcodeInput = scanDialogView.findViewById(ViewIds.barcode_input);
        final TextView infoText = scanDialogView.findViewById(ViewIds.info_text);
        final LinearLayout scannerButton = scanDialogView.findViewById(ViewIds.scanner_button);

        // The scanner result comes back through onActivityResult, which writes it into
        // barcode_input only while this dialog is showing.
        scannerButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                infoText.setText(StringRes.message_gps_barcode_or_imei);
                callStartBarcodeScan(AssetTypeItem.this);
            }
        });

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringRes.title_connect_to_gps);
        builder.setView(scanDialogView);

        // Pair hands the input text to fetchGpsDevice; the button closes the dialog, and the
        // request callbacks show it again when needed.
        builder.setPositiveButton(StringRes.text_pair, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                infoText.setText(StringRes.message_gps_barcode_or_imei);
                String value = barcodeInput.getText().toString();

                callFetchGpsDevice(AssetTypeItem.this, value);
            }
        });
        // Cancel just closes the dialog; the switch was already reset before the dialog opened.
        builder.setNegativeButton(StringIds.text_cancel, null);


        alertDialog  = builder.create();
        // Dialog buttons exist only once the dialog is shown, so setupDialogInput runs from
        // onShow.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                setupDialogInput(barcodeInput, infoText, dialog);
            }
        });
        alertDialog.show();
    }

    /**
     * Keeps the pair button enabled only while the input is non-empty and a location is known, and
     * warns in the info text when no location is available.
     */
    private void setupDialogInput(MaterialEditText barcodeInput, final TextView infoText, DialogInterface dialog) {
        final Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setEnabled(false);

        if (!TextUtils.isEmpty(barcodeInput.getText())
                && currentLocation != null) {
            positiveButton.setEnabled(true);
        } else {
            positiveButton.setEnabled(false);
        }

        // Re-checks on every edit, including text set from a barcode scan.
        barcodeInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(barcodeInput.getText())
                        && callGetCurrentLocation(AssetTypeItem.this) != null) {
                    positiveButton.setEnabled(true);
                } else {
                    positiveButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) { }
        });


        // Without a location the button can never enable, so the message says why.
        if (currentLocation == null  ) {
            infoText.setText(StringRes.text_clock_in_location_failed);
        }
    }

    /**
     * Fetches the tracking config only when the 'user_tracking_version' pref is missing or empty;
     * runs after each server banner load finishes.
     */
    private void initUserTracking() {
        String trackingVersion = PrefsHelper.getString(context, "user_tracking_version", null);

        if (trackingVersion == null || trackingVersion.isEmpty()) {
            LocationSharing.fetchTrackingConfig(context);
        }
    }

    /**
     * Casts context to Activity, so it assumes the fragment is attached to an activity.
     */
    private void requestLocationPermissionIntent() {
        LocationSharing.enableSharing((Activity) context);
    }

    /**
     * Called from the switch's uncheck branch.
     */
    private void startLocationServiceIntent() {
        LocationSharing.disableSharing(context);
    }

    /**
     * Unregisters only when a receiver exists and the fragment has a context; the field itself is
     * left unchanged.
     */
    private void unregisterReceiverSafely() {
        if (this.downloadReceiver != null && context != null) {
            context.unregisterReceiver(this.downloadReceiver);
        }
    }

    /**
     * Loads mbps from get_mbplist_fmc.json: a non-empty list opens the selection dialog, an empty
     * one reverts the switch and shows the no-mbp dialog, and request or parse failures revert it
     * with a toast.
     */
    private void loadMbpList() {
        ApiClient.getRequest("get_mbplist_fmc.json", ApiClient.buildCommonParams(context), new LoadingResponseHandler(null) {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                callShowMbpListFailure(AssetTypeItem.this);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                JSONObject responseObj = ResponseParser.parseResponse(context, new String(response));

                if (responseObj == null) {
                    callShowMbpListFailure(AssetTypeItem.this);
                    return;
                }

                // When result is absent or null, none of the branches below run and the switch
                // stays as it is.
                if (responseObj.has("result") && !responseObj.isNull("result")) {
                    try {
                        JSONArray datarefObject = responseObj.getJSONArray("result");
                        List<MobileBackupPower> mbps = new ArrayList<>();

                        for(int i = 0; i < datarefObject.length(); i++) {
                            JSONObject idsObject = datarefObject.getJSONObject(i);

                            // Each result item becomes a MobileBackupPower built from its JSON
                            // object.
                            if (idsObject != null) {
                                mbps.add(new MobileBackupPower(idsObject));
                            }
                        }

                        if (mbps.size() > 0) {
                            callShowMbpList(AssetTypeItem.this, mbps);
                        } else {
                            // Same silent revert as resetMbpSwitch before telling the user there
                            // is no mbp.
                            mbpSwitch.setOnCheckedChangeListener(null);
                            mbpSwitch.setChecked(false);
                            updateTrackingSwitch();
                            mbpSwitch.setOnCheckedChangeListener(locationSwitchListener);
                            BpsPicHelper.showNoMbpDialog(context);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        callShowMbpListFailure(AssetTypeItem.this);
                    }
                }

            }

        });
    }

    /**
     * Fetches config.json with scope=BPS; whatever the outcome, the stored config then decides
     * between resetting the switch and opening GPS pairing, or loading the mbp list.
     */
    private void loadBpsConfig() {
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("scope", "BPS");

        ApiClient.getRequest("config.json", params, new LoadingResponseHandler(null) {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                // On failure the earlier or default bpsConfig decides the path.
                if (callGetBpsConfig(AssetTypeItem.this).isUseDedicatedGps()) {
                    callResetMbpSwitch(AssetTypeItem.this);
                    callShowGpsPairDialog(AssetTypeItem.this);
                } else {
                    callLoadMbpList(AssetTypeItem.this);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject responseObj = ResponseParser.parseResponse(context, new String(response));

                if (responseObj == null || responseObj.isNull("result")) {
                    if (callGetBpsConfig(AssetTypeItem.this).isUseDedicatedGps()) {
                        callResetMbpSwitch(AssetTypeItem.this);
                        callShowGpsPairDialog(AssetTypeItem.this);
                    } else {
                        callLoadMbpList(AssetTypeItem.this);
                    }

                    return;
                }

                try {
                    // Only an object result replaces the config; Gson maps its fields onto a new
                    // BPSConfig.
                    if (responseObj.get("result") instanceof JSONObject) {
                        setBpsConfig(AssetTypeItem.this, new Gson().fromJson(responseObj.getString("result"), BPSConfig.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // In finally, so the path is chosen after a successful parse and after a
                    // JSONException alike.
                    if (callGetBpsConfig(AssetTypeItem.this).isUseDedicatedGps()) {
                        callResetMbpSwitch(AssetTypeItem.this);
                        callShowGpsPairDialog(AssetTypeItem.this);
                    } else {
                        callLoadMbpList(AssetTypeItem.this);
                    }
                }
            }

        });
    }


    /**
     * Shows mbps in a non-cancelable list dialog; Follow up sends the selected mbp to
     * updateMbpUser, and Cancel turns the switch off as a canceled share.
     */
    private void showMbpSelectionDialogList(List<MobileBackupPower> mbps) {
        // appBar serves only as the parent for layout params; attachToRoot is false.
        View dialogView = LayoutInflater.from(context).inflate(LayoutIds.layout_dialog_list, appBar, false);
        RecyclerView recyclerView = dialogView.findViewById(ViewIds.rv_list);

        if (recyclerView != null) {
            final MobileBackupPowerAdapter2 adapter = new MobileBackupPowerAdapter2(mbps);
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setTitle(StringRes.text_select_mbp)
                    .setCancelable(false)
                    .setPositiveButton(StringRes.text_follow_up, null)
                    .setNegativeButton(StringIds.text_cancel, null)
                    .create();

            // Listeners are set on the real buttons in onShow so a click with no selection does
            // not close the dialog.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    final View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                    positiveButton.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            MobileBackupPower selectedMbp = adapter.getSelectedPower();

                            // With nothing selected the click is ignored and the dialog stays
                            // open.
                            if (selectedMbp != null) {
                                dialog.dismiss();
                                callUpdateMbpUser(AssetTypeItem.this, selectedMbp);
                            }
                        }
                    });

                    negativeButton.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            // Set before setChecked(false), which with the listener still attached
                            // runs the uncheck branch: sharing is disabled, the canceled toast
                            // shows because of this flag, and the flag is cleared.
                            setGpsSharingActive(AssetTypeItem.this, true);
                            mbpSwitch.setChecked(false);
                            updateTrackingSwitch();
                            dialog.dismiss();
                        }
                    });

                    // The button state mirrors whether the adapter has a selection, both now and
                    // on each change below.
                    if (adapter.getSelectedPower() == null) {
                        positiveButton.setEnabled(false);
                    } else {
                        positiveButton.setEnabled(true);
                    }

                    adapter.setSelectionListener(new MobileBackupPowerAdapter2.SelectionListener(){

                        @Override
                        public void onSelectionChanged() {
                            if (adapter.getSelectedPower() == null) {
                                positiveButton.setEnabled(false);
                            } else {
                                positiveButton.setEnabled(true);
                            }
                        }
                    });
                }

            });

            dialog.show();
        }
    }



    /**
     * Handles a form update banner: offline shows a retry state; otherwise it shows indeterminate
     * progress and hands the banner views to FormCheckCallback, which FormManager.fetchFormIds
     * reports back to.
     */
    private void bindFormDownloadBanner(final Tooltip tooltip, final TooltipBannerView banner) {
        stopBannerTimerTask();

        final TextView title = banner.getBannerTitle();
        final TextView caption = banner.getBannerCaption();
        final ProgressBar progressBar = banner.getBannerProgress();
        final CardView button = banner.getBannerButton();
        final TextView buttonText = banner.getBannerButtonLabel();

        // Offline keeps the button's current listener, so a tap retries through the same dispatch.
        if (!DeviceUtils.isNetworkAvailable(getContext())) {
            title.setText(StringRes.update_error_title);
            caption.setText(StringRes.plese_check_connection);
            caption.setVisibility(View.VISIBLE);

            buttonText.setText(StringRes.text_retry);
            button.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.GONE);
            return;
        }


        // Mulai proses pengecekan form
        title.setText(StringRes.form_version_update_progress_dialog_title);
        caption.setVisibility(View.GONE);
        // The button stays hidden until the callback decides what it should offer.
        button.setVisibility(View.GONE);

        // Tampilkan progress bar
        progressBar.setProgress(0);
        progressBar.setMax(0);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);

        FormCheckCallback callback = new FormCheckCallback (
                AssetTypeItem.this,
                title,
                caption,
                progressBar,
                buttonText,
                button,
                tooltip
        );

        FormManager.fetchFormIds(getContext(),  callback);
    }


    /**
     * Handles a URL banner: opens getDownloadUrl in a browser with ACTION_VIEW, restarts
     * auto-scroll and reports URL_OPENED; without a URL it shows an error with a retry label.
     */
    private void bindUrlBanner(final Tooltip tooltip, final TooltipBannerView banner) {
        stopBannerTimerTask();

        final TextView title = banner.getBannerTitle();
        final TextView caption = banner.getBannerCaption();
        final View button = banner.getBannerButton();
        final TextView buttonText = banner.getBannerButtonLabel();

        // The error path returns before resetBannerTimer, so auto-scroll stays stopped on that
        // page.
        if (tooltip.getDownloadUrl() == null) {
            title.setText(StringRes.update_error_title);
            caption.setText(StringRes.error_url_unavailable);
            caption.setVisibility(View.VISIBLE);

            buttonText.setText(StringRes.text_retry);
            button.setVisibility(View.VISIBLE);
            return;
        }

        // Buka URL di browser
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(tooltip.getDownloadUrl()));
        startActivity(i);

        // Mulai ulang timer
        resetBannerTimer();
        postTooltipAction(tooltip.getId(), "URL_OPENED");
    }

    /**
     * Cancels and reposts the auto-scroll so exactly one 10 second countdown starts from now.
     */
    private void resetBannerTimer() {
        bannerPager.removeCallbacks(bannerAutoScroll);
        bannerPager.postDelayed(bannerAutoScroll, 10000); // Reset 10 detik
    }

    /**
     * Reads tooltips from the Realm held by realmHelper and shows them as banners; a null or empty
     * result leaves the current banners untouched.
     */
    private void loadTooltipsFromRealm() {
        // Query Realm langsung dengan Builder Pattern
        RealmResults<Tooltip> tooltips = realmHelper.getRealm()
                .h1(Tooltip.class)
                .w("isActive", 1)
                .c0("groupCode", "NICE")
                .G("expiredTime", System.currentTimeMillis() / 1000)
                .u("isActionComplete", false)
                .b()
                .Q("minVersion")
                .e0()
                .F("minVersion", 40191)
                .p()
                .g0("order", Sort.ASCENDING)
                    .B();

        // Tampilkan banner jika ada data
        if (tooltips != null && !tooltips.isEmpty()) {
            showBanners(tooltips);
        }
    }

    /**
     * Downloads tooltips, keeps the locally completed state of unchanged update tooltips, saves
     * them and redraws from Realm; onFinish reveals the content and starts tracking setup whatever
     * the outcome.
     */
    private void loadTooltipsFromServer (){
        RequestParams params = ApiClient.buildCommonParams(context);
        ApiClient.getRequest("tooltipinfo.json", params, new LoadingResponseHandler(null) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject respObject = ResponseParser.parseResponse(context, new String(response));

                // Early showFilter calls reveal content sooner; onFinish repeats it, which only
                // sets the same visibility.
                if (respObject == null || respObject.isNull("result")) {
                    showFilter();
                    return;
                }

                try {
                    JSONArray jsonArray = respObject.getJSONArray("result");

                    // An empty array saves nothing, so stored tooltips and their banners stay as
                    // they were.
                    if (jsonArray.length() > 0) {
                        // TypeToken keeps the generic List<Tooltip> type for Gson.
                        Type listType = new TypeToken<List<Tooltip>>() {}.getType();
                        final List<Tooltip> tooltips = (List<Tooltip>) GsonProvider.createDefaultGson().create()
                                .fromJson(jsonArray.toString(), listType);

                        // Proses data tooltip dan update status download jika ada
                        for (Tooltip tooltip : tooltips) {
                            Tooltip dbTooltip = realmHelper.getRealm()
                                    .h1(Tooltip.class)
                                    .w("id", tooltip.getId())
                                    .D();

                            // For info types 1 and 2 with an equal tooltipVersion, the incoming
                            // copy takes isActionComplete from dbTooltip so the save below does
                            // not reset a finished action; a new version keeps the server's value.
                            if (dbTooltip != null) {
                                if ((tooltip.getInfoType() == 1 ||
                                        tooltip.getInfoType() == 2) &&
                                    Objects.equals(dbTooltip.getTooltipVersion(), tooltip.getTooltipVersion())) {

                                    tooltip.setActionComplete(dbTooltip.isActionComplete());
                                }
                            }
                        }

                        // Simpan data baru ke Realm
                        realmHelper.getRealm().v0(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // copyToRealmOrUpdate replaces records whose primary key already
                                // exists and inserts the rest; banners are then reloaded from the
                                // saved data.
                                realm.copyToRealmOrUpdate(tooltips);
                                callLoadTooltipsFromRealm(AssetTypeItem.this);
                            }
                        });
                    } else {
                        showFilter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showFilter();
                }
            }

            // Runs after success and failure alike.
            @Override
            public void onFinish() {
                showFilter();
                // Tracking setup waits until banner loading has finished.
                callInitUserTracking(AssetTypeItem.this);
            }
        });
    }

    /**
     * Creates the auto-scroll runnable on first use, then shows cached banners from Realm before
     * the server refresh replaces them.
     */
    private void startBannerAutoScroll() {
        if (bannerAutoScroll == null) {
            bannerAutoScroll = new Runnable() {
                @Override
                public void run() {
                    // Wraps to the first page after the last; with three banners the pages go 0,
                    // 1, 2, 0.
                    if (getBannerPager(AssetTypeItem.this).getCurrentItem() == getTooltipBanners(AssetTypeItem.this).size() - 1) {
                        getBannerPager(AssetTypeItem.this).setCurrentItem(0, true);
                    } else {
                        getBannerPager(AssetTypeItem.this).setCurrentItem(getBannerPager(AssetTypeItem.this).getCurrentItem() + 1, true);
                    }

                    // Reposting from inside run keeps the cycle going until removeCallbacks
                    // cancels it.
                    getBannerPager(AssetTypeItem.this).postDelayed(this, 10000);
                }
            };
        }

        loadTooltipsFromRealm();
        loadTooltipsFromServer();
    }

    /**
     * Registers for the 'download_progress' action; does nothing while no receiver exists or the
     * fragment is detached.
     */
    private void registerProgressReceiver() {
        if (this.downloadReceiver != null && context != null) {
            context.registerReceiver(this.downloadReceiver, new IntentFilter("download_progress"));
        }
    }

    /**
     * Starts a scan with the portrait capture activity; the result is handled under
     * IntentIntegrator.REQUEST_CODE in onActivityResult.
     */
    private void startBarcodeScan() {
        IntentIntegrator builder = new IntentIntegrator(getActivity());
        builder.setCaptureActivity(PortraitBarcodeCapture.class);
        builder.setPrompt("");
        builder.initiateScan();
    }

    /**
     * Pauses auto-scroll while a banner action is in progress; resetBannerTimer or the next
     * showBanners resumes it.
     */
    private void stopBannerTimerTask() {
        bannerPager.removeCallbacks(bannerAutoScroll);
    }



    /**
     * Shows the shimmer placeholders and starts loading; a 10 second fallback reveals the content
     * if the subclass still reports loading by then, so a slow request does not keep the shimmer
     * up past that point.
     */
    private void setupFilterState() {
        try {
            // Posted before loading starts so the timer covers the whole chain; Handler() binds to
            // the calling thread's looper, the main thread here.
            new Handler().postDelayed(() -> {
                final AssetTypeItem b = AssetTypeItem.this;
                if (b.isLoadingVisible()) {
                    b.showFilter();
                }
            }, 10000);

            // Hide before loading so later showFilter calls always end in the revealed state.
            hideFilter();
            restoreFilters();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses saved filters only when both 'last_cluster_filter' and 'last_period_cluster' exist;
     * with a non-empty saved workscope set it loads data at once, otherwise it falls back to the
     * picklist.
     */
    private void restoreFilters() throws JSONException {
        if(PrefsHelper.getString(context, "last_cluster_filter", null) != null &&
                PrefsHelper.getString(context, "last_period_cluster", null) != null) {
            clusterName = PrefsHelper.getString(context, "last_cluster_filter_name", null);
            periodName = PrefsHelper.getString(context, "last_period_filter_name", null);

            clusterId = PrefsHelper.getString(context, "last_cluster_filter", null);
            periodId = PrefsHelper.getString(context, "last_period_cluster", null);

            // Restored names may be null if only the ids were saved, which leaves the labels
            // empty.
            clusterLocation.setText(clusterName);
            periodMonth.setText(periodName);

            if(PrefsHelper.getStringSet(context, "last_workscope_filter_id", null) != null
                    && !PrefsHelper.getStringSet(context, "last_workscope_filter_id", null).isEmpty()) {
                workscopeIds = PrefsHelper.getStringSet(context, "last_workscope_filter_id", null);
                // The label shows the saved count, such as '3 SELECTED'.
                filteredCount.setText(PrefsHelper.getString(context, "last_workscope_filter_count", null) + " SELECTED");

                selectedWorkscopes.clear();
                selectedWorkscopes.addAll(workscopeIds);
                loadDashboardData(clusterId, periodId, selectedWorkscopes);
            } else {
                loadDashboardPicklist();
            }

        } else {
            loadDashboardPicklist();
        }
    }

    /**
     * Loads picklist options without a dialog to pick defaults: the cluster marked selected (else
     * the last one listed) and the period matching the current month; then loads data with no
     * workscope filter. A request failure skips straight to banner loading.
     */
    private void loadDashboardPicklist() {
        RequestParams queryParam = ApiClient.buildCommonParams(getContext());
        ApiClient.getRequest("get_maintenance_dashboard_picklist.json", queryParam, new LoadingResponseHandler(null) {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                // Without this, a failed picklist would never start banners, and only the 10
                // second fallback would reveal content.
                callStartBannerAutoScroll(AssetTypeItem.this);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject responseObj = ResponseParser.parseResponse(getActivity(), new String(response));

                if (responseObj != null) {
                    if (responseObj.has("result")) {
                        try {
                            JSONObject dataref = responseObj.getJSONObject("result");

                            JSONArray cluster = dataref.getJSONArray("cluster");
                            boolean selectedFound = false;
                            for(int i = 0; i < cluster.length(); i++) {
                                JSONObject objectCluster = cluster.getJSONObject(i);
                                // Example: clusters [A '0', B '1', C '0'] show A, then show and
                                // save B, then skip C; with no '1' the last cluster stays shown
                                // and nothing is saved.
                                if(objectCluster.getString("selected").equals("1")){
                                    clusterLocation.setText(objectCluster.getString("value"));
                                    setClusterFilterName(AssetTypeItem.this, objectCluster.getString("id"));

                                    PrefsHelper.putString2(context, "last_cluster_filter", callGetClusterFilter(AssetTypeItem.this));
                                    selectedFound = true;
                                }else if(!selectedFound){
                                    clusterLocation.setText(objectCluster.getString("value"));
                                    setClusterFilterName(AssetTypeItem.this, objectCluster.getString("id"));
                                }
                            }

                            // Builds year-MM for the current month: Calendar.MONTH is zero-based,
                            // so 2 becomes 3 and is padded to '-03', while 11 becomes '-12'.
                            final Calendar c = Calendar.getInstance();
                            int mMonth = c.get(Calendar.MONTH);
                            int mYear = c.get(Calendar.YEAR);
                            int month = mMonth + 1;
                            String selectionMonth;
                            if(month < 10){
                                selectionMonth = String.valueOf(mYear) + "-0" + String.valueOf(month);
                            }else {
                                selectionMonth = String.valueOf(mYear) + "-" + String.valueOf(month);
                            }

                            JSONArray period = dataref.getJSONArray("period");
                            for(int i = 0; i < period.length(); i++) {
                                JSONObject objectPeriod = period.getJSONObject(i);
                                String periodId = objectPeriod.getString("id");
                                // Only a period whose id equals that string is chosen; otherwise
                                // periodId keeps its earlier value.
                                if(selectionMonth.equals(periodId)){
                                    periodMonth.setText(objectPeriod.getString("value"));
                                    setPeriodClusterFilter(AssetTypeItem.this, objectPeriod.getString("id"));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // An empty list is sent as '[]'; it shadows the field of the same name,
                        // which stays unchanged.
                        List<String> selectedWorkscopes = new ArrayList<>();
                        try {
                            callLoadDashboardData(AssetTypeItem.this, callGetClusterFilter(AssetTypeItem.this), callGetPeriodClusterFilter(AssetTypeItem.this), selectedWorkscopes);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests dashboard data for a cluster, period and workscope list and fills the chart,
     * counters, progress bars and workscope tiles; onFinish always starts banner loading, which in
     * turn reveals the content.
     */
    private void loadDashboardData(String cluster, String period, List<String> selectedWorkscope) throws JSONException {
        // When detached nothing is requested and banner loading is not started either.
        if (getActivity() == null) return;

        RequestParams params = ApiClient.buildCommonParams(getContext());
        params.put("cluster", cluster);
        params.put("period", period);

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            for (int i = 0; i < selectedWorkscope.size(); i++) {
                JSONObject itemObject = new JSONObject();
                itemObject.put(String.valueOf(i), selectedWorkscope.get(i));
                jsonArray.put(itemObject);
            }
        } catch (JSONException e) {
        }

        jsonObject.put("", FormBuilder.toStringArray(jsonArray));
        // Workscopes go out as a JSON string array: MBP and INCIDENT become ["MBP","INCIDENT"].
        params.put("workscopes", new Gson().toJson(selectedWorkscope));

        ApiClient.getRequest("get_maintenance_dashboard_data.json", params, new LoadingResponseHandler(null) {

            // onFinish runs after success or failure, so banners load even when dashboard data
            // fails.
            @Override
            public void onFinish() {
                callStartBannerAutoScroll(AssetTypeItem.this);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                int total = 0;
                int complete = 0;
                int incomplete = 0;
                int submitted = 0;
                int approved = 0;

                JSONObject responseObj = ResponseParser.parseResponse(getActivity(), new String(response));

                if (responseObj != null) {
                    if (responseObj.has("result")) {
                        try {
                            // Handle chart data
                            List<BarEntry> entries = new ArrayList<>();
                            JSONObject dataref = responseObj.getJSONObject("result");

                            // Each statistic value is parsed as an int and plotted at x equal to
                            // its index, so the array order sets the bar order.
                            JSONArray chart = dataref.getJSONArray("statistic");
                            for (int i = 0; i < chart.length(); i++) {
                                JSONObject objectChart = chart.getJSONObject(i);
                                int value = Integer.parseInt(objectChart.getString("value"));
                                entries.add(new BarEntry(i, value));
                            }

                            BarDataSet dataSet = new BarDataSet(entries, "Data Set");
                            // Values are not drawn on the bars, so the text colour below has no
                            // visible effect.
                            dataSet.setColor(Color.parseColor(chartColor));
                            dataSet.setDrawValues(false);
                            dataSet.setValueTextColor(Color.parseColor("#FFFFFF"));

                            BarData barData = new BarData(dataSet);
                            // Axes, grid lines, labels, legend and description are all turned off
                            // so only the bars show; bars grow in over 500 ms.
                            callGetBarChart(AssetTypeItem.this).setData(barData);
                            callGetBarChart(AssetTypeItem.this).invalidate();
                            callGetBarChart(AssetTypeItem.this).getDescription().setEnabled(false);

                            callGetBarChart(AssetTypeItem.this).getXAxis().setDrawGridLines(false);
                            callGetBarChart(AssetTypeItem.this).getXAxis().setDrawAxisLine(false);
                            callGetBarChart(AssetTypeItem.this).getAxisLeft().setDrawAxisLine(false);
                            callGetBarChart(AssetTypeItem.this).getAxisLeft().setDrawGridLines(false);
                            callGetBarChart(AssetTypeItem.this).getAxisRight().setDrawGridLines(false);
                            callGetBarChart(AssetTypeItem.this).getAxisRight().setDrawAxisLine(false);

                            callGetBarChart(AssetTypeItem.this).getLegend().setEnabled(false);

                            callGetBarChart(AssetTypeItem.this).getAxisLeft().setDrawLabels(false);
                            callGetBarChart(AssetTypeItem.this).getAxisRight().setDrawLabels(false);
                            callGetBarChart(AssetTypeItem.this).getXAxis().setDrawLabels(false);
                            callGetBarChart(AssetTypeItem.this).setDrawGridBackground(false);
                            callGetBarChart(AssetTypeItem.this).animateY(500);

                            // Handle ticket summary
                            callGetTicketSummaryMap(AssetTypeItem.this).clear();
                            // Maps are cleared on each load so ids missing from this response read
                            // as null below and leave those counters at 0.
                            callGetWorkscopeSummaryMap(AssetTypeItem.this).clear();
                            callGetWorkscopeCountMap(AssetTypeItem.this).clear();
                            JSONArray ticketSummary = dataref.getJSONArray("ticket_summary");
                            for (int i = 0; i < ticketSummary.length(); i++) {
                                JSONObject jsonObject1 = ticketSummary.getJSONObject(i);
                                String keyValue = jsonObject1.getString("id");
                                String value = jsonObject1.getString("value");
                                callGetTicketSummaryMap(AssetTypeItem.this).put(keyValue, value);
                            }

                            // Handle workscope summary
                            JSONArray workScopeSummary = dataref.getJSONArray("workscope_summary");
                            // Example: an entry with id MBP and value 5 stores MBP to 5 in the
                            // summary map and MBP to MBP in the count map.
                            for (int i = 0; i < workScopeSummary.length(); i++) {
                                JSONObject jsonObject1 = workScopeSummary.getJSONObject(i);
                                String keyValue = jsonObject1.getString("id");
                                String value = jsonObject1.getString("value");
                                callGetWorkscopeSummaryMap(AssetTypeItem.this).put(keyValue, value);
                                callGetWorkscopeCountMap(AssetTypeItem.this).put(keyValue, keyValue);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // '#.#' keeps at most one decimal: 66.666 prints as 66.7 and 75.0 as 75.
                        NumberFormat formatter = new DecimalFormat("#.#");

                        // Missing counters stay 0; present ones must be integer strings.
                        if(callGetTicketSummaryMap(AssetTypeItem.this).get("total") != null ){
                            total = Integer.parseInt(callGetTicketSummaryMap(AssetTypeItem.this).get("total"));
                        }

                        if(callGetTicketSummaryMap(AssetTypeItem.this).get("complete") != null ){
                            complete = Integer.parseInt(callGetTicketSummaryMap(AssetTypeItem.this).get("complete"));
                        }

                        if(callGetTicketSummaryMap(AssetTypeItem.this).get("incomplete") != null  ){
                            incomplete = Integer.parseInt(callGetTicketSummaryMap(AssetTypeItem.this).get("incomplete"));
                        }

                        if(callGetTicketSummaryMap(AssetTypeItem.this).get("submitted") != null ){
                            submitted = Integer.parseInt(callGetTicketSummaryMap(AssetTypeItem.this).get("submitted"));
                        }

                        if(callGetTicketSummaryMap(AssetTypeItem.this).get("closed") != null){
                            approved = Integer.parseInt(callGetTicketSummaryMap(AssetTypeItem.this).get("closed"));
                        }

                        double completePercentage = 0.0;
                        double submittedPercentage = 0.0;
                        double approvedPercentage = 0.0;

                        // Division happens only with a positive divisor. Example: total 20,
                        // complete 15, submitted 10, closed 9 gives achievement 75%, submitted
                        // '50% (10/20)' and approved '60% (9/15)', approved being measured against
                        // complete.
                        if (total > 0) {
                            completePercentage = ((double) complete / total) * 100;
                            submittedPercentage = ((double) submitted / total) * 100;
                        }

                        if (complete > 0) {
                            approvedPercentage = ((double) approved / complete) * 100;
                        }

                        callGetTotalCaption(AssetTypeItem.this).setText(String.valueOf(total));
                        callGetCompleteCaption(AssetTypeItem.this).setText(String.valueOf(complete));
                        callGetIncompleteCaption(AssetTypeItem.this).setText(String.valueOf(incomplete));
                        callGetAchievementCaption(AssetTypeItem.this).setText(String.format("%s%%", formatter.format(completePercentage)));

                        callGetSubmittedProgressText(AssetTypeItem.this).setText(String.format("%s%% (%s/%s)", formatter.format(submittedPercentage), submitted, total));
                        // Progress bars take raw counts with total, or complete, as their max,
                        // matching the text beside them.
                        callGetSubmittedProgressBar(AssetTypeItem.this).setMax(total);
                        callGetSubmittedProgressBar(AssetTypeItem.this).setProgress(submitted);

                        callGetApprovedProgressText(AssetTypeItem.this).setText(String.format("%s%% (%s/%s)", formatter.format(approvedPercentage), approved, complete));
                        callGetApprovedProgressBar(AssetTypeItem.this).setMax(complete);
                        callGetApprovedProgressBar(AssetTypeItem.this).setProgress(approved);

                        // Index order here must match the order addWorkscopeItems used; the
                        // trailing null slot means index 12 is never written.
                        String[] values = {callGetWorkscopeCountMap(AssetTypeItem.this).get("SITEMAINTENANCE"),
                                callGetWorkscopeCountMap(AssetTypeItem.this).get("GENSETMAINTENANCE"),
                                callGetWorkscopeCountMap(AssetTypeItem.this).get("GENSETPARTNER"),
                                callGetWorkscopeCountMap(AssetTypeItem.this).get("GENSETSPAREPART"),
                                callGetWorkscopeCountMap(AssetTypeItem.this).get("MAINTENANCEREQUEST"),
                                callGetWorkscopeCountMap(AssetTypeItem.this).get("SITECORRECTIVE"),
                                callGetWorkscopeCountMap(AssetTypeItem.this).get("MBP"),
                                callGetWorkscopeCountMap(AssetTypeItem.this).get("TECHNICALSUPPORT"),
                                callGetWorkscopeCountMap(AssetTypeItem.this).get("INCIDENT"),
                                callGetWorkscopeCountMap(AssetTypeItem.this).get("VANDALISMREPORT"),
                                callGetWorkscopeCountMap(AssetTypeItem.this).get("ISSUEREPORT"),
                                callGetWorkscopeCountMap(AssetTypeItem.this).get("SITEOPERATORPOWERTOKEN"),
                                null
                        };

                        String[] values2 = {callGetWorkscopeSummaryMap(AssetTypeItem.this).get("SITEMAINTENANCE"),
                                callGetWorkscopeSummaryMap(AssetTypeItem.this).get("GENSETMAINTENANCE"),
                                callGetWorkscopeSummaryMap(AssetTypeItem.this).get("GENSETPARTNER"),
                                callGetWorkscopeSummaryMap(AssetTypeItem.this).get("GENSETSPAREPART"),
                                callGetWorkscopeSummaryMap(AssetTypeItem.this).get("MAINTENANCEREQUEST"),
                                callGetWorkscopeSummaryMap(AssetTypeItem.this).get("SITECORRECTIVE"),
                                callGetWorkscopeSummaryMap(AssetTypeItem.this).get("MBP"),
                                callGetWorkscopeSummaryMap(AssetTypeItem.this).get("TECHNICALSUPPORT"),
                                callGetWorkscopeSummaryMap(AssetTypeItem.this).get("INCIDENT"),
                                callGetWorkscopeSummaryMap(AssetTypeItem.this).get("VANDALISMREPORT"),
                                callGetWorkscopeSummaryMap(AssetTypeItem.this).get("ISSUEREPORT"),
                                callGetWorkscopeSummaryMap(AssetTypeItem.this).get("SITEOPERATORPOWERTOKEN"),
                                null
                        };

                        // Only workscopes present in the response are updated; others keep their
                        // earlier id and count.
                        for (int i = 0; i < values.length; i++) {
                            if (values[i] != null) {
                                callGetWorkscopes(AssetTypeItem.this).get(i).setWorkScopeId(values[i]);
                            }

                            if (values2[i] != null) {
                                callGetWorkscopes(AssetTypeItem.this).get(i).setTicketCount(values2[i]);
                            }
                        }

                        // Notify adapter of workscope changes
                        callGetWorkscopeAdapter(AssetTypeItem.this).notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Fetches picklist options and opens FilterDialog with them and the current cluster and period
     * labels; the choice returns through onActivityResult under LOAD_CLUSTER_PERIOD_FILTER.
     */
    public void showClusterPeriodFilter() {
        if (getActivity() == null) return;

        RequestParams queryParam = ApiClient.buildCommonParams(getContext());
        // The cast assumes the host activity implements ViewContextCallbacks.
        ApiClient.getRequest("get_maintenance_dashboard_picklist.json", queryParam, new LoadingResponseHandler((ViewContextCallbacks)getActivity()) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject responseObj = ResponseParser.parseResponse(getActivity(), new String(response));

                if (responseObj != null) {
                    if (responseObj.has("result")) {
                        try {
                            JSONObject dataref = responseObj.getJSONObject("result");

                            JSONArray cluster = dataref.getJSONArray("cluster");
                            for(int i = 0; i < cluster.length(); i++) {
                                JSONObject objectCluster = cluster.getJSONObject(i);
                                callGetClusterMap(AssetTypeItem.this).put(objectCluster.getString("id"), objectCluster.getString("value"));
                            }

                            JSONArray period = dataref.getJSONArray("period");
                            for(int i = 0; i < period.length(); i++) {
                                JSONObject objectPeriod = period.getJSONObject(i);
                                callGetPeriodMap(AssetTypeItem.this).put(objectPeriod.getString("id"), objectPeriod.getString("value"));
                            }

                            JSONArray workscope = dataref.getJSONArray("workscope");
                            for(int i = 0; i < workscope.length(); i++) {
                                JSONObject objectWorkscope = workscope.getJSONObject(i);
                                callGetWorkscopeMap(AssetTypeItem.this).put(objectWorkscope.getString("id"), objectWorkscope.getString("value"));
                            }
                            // The dialog opens only if all three arrays parse; a JSONException
                            // skips it.
                            final FilterDialog filterDialog  = new FilterDialog();
                            Bundle b = new Bundle();
                            b.putString("lastClusterFilter", clusterLocation.getText().toString());
                            b.putString("lastPeriodFilter", periodMonth.getText().toString());
                            b.putSerializable("hashmapCluster", callGetClusterMap(AssetTypeItem.this));
                            b.putSerializable("hashmapPeriod", callGetPeriodMap(AssetTypeItem.this));
                            b.putSerializable("hashmapWorkScope", callGetWorkscopeMap(AssetTypeItem.this));
                            filterDialog.setArguments(b);
                            // setTargetFragment routes the dialog's result to this fragment's
                            // onActivityResult.
                            filterDialog.setTargetFragment(AssetTypeItem.this, LOAD_CLUSTER_PERIOD_FILTER);
                            filterDialog.show(getFragmentManager(), "Cluster and Period");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * Subclass hook called after every switch change to refresh its label or related views.
     */
    protected abstract void updateTrackingSwitch();

    /**
     * Called after a FilterDialog result has been applied; empty by default.
     */
    public void onFilterApplied() { }

    /**
     * Called once in onCreate to fill the grid models; their order must match the workscope order
     * in loadDashboardData.
     */
    protected abstract void addWorkscopeItems(ArrayList<HomeBelrolinWorkscopeModel> workscopeModels);

    /**
     * Checked by the 10 second fallback in setupFilterState.
     */
    protected abstract boolean isLoadingVisible();

    /**
     * Hides every shimmer placeholder and shows the real content; the banner area appears only
     * when banners exist.
     */
    protected void showFilter() {
        shimmerFilterLayout.setVisibility(View.GONE);
        shimmerStatisticLayout.setVisibility(View.GONE);
        shimmerStatus1Layout.setVisibility(View.GONE);
        shimmerStatus2Layout.setVisibility(View.GONE);
        shimmerStatus3Layout.setVisibility(View.GONE);
        shimmerStatus4Layout.setVisibility(View.GONE);
        shimmerBanner.setVisibility(View.GONE);

        if (banners.isEmpty()) {
            bannerPager.setVisibility(View.GONE);
            bannerIndicators.setVisibility(View.GONE);
            updateMessageLayout.setVisibility(View.GONE);
        } else {
            updateMessageLayout.setVisibility(View.VISIBLE);
            bannerPager.setVisibility(View.VISIBLE);
            bannerIndicators.setVisibility(View.VISIBLE);
        }

        statisticLayout.setVisibility(View.VISIBLE);
        status1Layout.setVisibility(View.VISIBLE);
        status2Layout.setVisibility(View.VISIBLE);
        status3Layout.setVisibility(View.VISIBLE);
        status4Layout.setVisibility(View.VISIBLE);

        // The adapter is null before onCreateView, so badges are toggled only once it exists.
        if (workscopeAdapter != null) {
            workscopeAdapter.showBadges();
        }
    }

    /**
     * Loading state: shimmer everywhere, update area visible with its shimmer, real banners and
     * content hidden.
     */
    protected void hideFilter() {
        shimmerFilterLayout.setVisibility(View.VISIBLE);
        shimmerStatisticLayout.setVisibility(View.VISIBLE);
        shimmerStatus1Layout.setVisibility(View.VISIBLE);
        shimmerStatus2Layout.setVisibility(View.VISIBLE);
        shimmerStatus3Layout.setVisibility(View.VISIBLE);
        shimmerStatus4Layout.setVisibility(View.VISIBLE);

        updateMessageLayout.setVisibility(View.VISIBLE);
        bannerPager.setVisibility(View.GONE);
        bannerIndicators.setVisibility(View.GONE);
        shimmerBanner.setVisibility(View.VISIBLE);

        statisticLayout.setVisibility(View.GONE);
        status1Layout.setVisibility(View.GONE);
        status2Layout.setVisibility(View.GONE);
        status3Layout.setVisibility(View.GONE);
        status4Layout.setVisibility(View.GONE);

        if (workscopeAdapter != null) {
            workscopeAdapter.hideBadges();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds views and listeners only; loading starts in onViewCreated.
        View v = inflater.inflate(LayoutIds.fragment_home_belrolin_improve, container, false);

        periodContainer = v.findViewById(ViewIds.period_container);
        clusterContainer = v.findViewById(ViewIds.cluster_container);
        workscopeFilterContainer = v.findViewById(ViewIds.workscope_filter_container);
        radiusContainer = v.findViewById(ViewIds.radius_container);

        showFilterButton = v.findViewById(ViewIds.btn_show_filter_dialog);

        shimmerFilterLayout = v.findViewById(ViewIds.shmr_filter_layout);
        shimmerStatisticLayout = v.findViewById(ViewIds.shmr_statistic_layout);
        shimmerStatus1Layout = v.findViewById(ViewIds.shmr_status1_layout);
        shimmerStatus2Layout = v.findViewById(ViewIds.shmr_status2_layout);
        shimmerStatus3Layout = v.findViewById(ViewIds.shmr_status3_layout);
        shimmerStatus4Layout = v.findViewById(ViewIds.shmr_status4_layout);

        statisticLayout = v.findViewById(ViewIds.statistic_layout);
        status1Layout = v.findViewById(ViewIds.status1_layout);
        status2Layout = v.findViewById(ViewIds.status2_layout);
        status3Layout = v.findViewById(ViewIds.status3_layout);
        status4Layout = v.findViewById(ViewIds.status4_layout);

        updateMessageLayout = v.findViewById(ViewIds.update_message_layout);
        bannerPager = v.findViewById(ViewIds.banner_view_pager);
        bannerIndicators = v.findViewById(ViewIds.banner_indicator_container);
        shimmerBanner = v.findViewById(ViewIds.shimmer_banner);

        // Debounced at 1000 ms so repeated taps do not start overlapping reloads.
        showFilterButton.setOnClickListener(new DebouncedClickListener(1000) {
            @Override
            public void onDebouncedClick(View v) {
                setupFilterState();
            }
        });

        // Cluster, period and workscope rows all open the same filter dialog.
        periodContainer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showClusterPeriodFilter();
            }
        });

        clusterContainer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showClusterPeriodFilter();
            }
        });

        workscopeFilterContainer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showClusterPeriodFilter();
            }
        });

        submittedProgress = v.findViewById(ViewIds.submitted_percentage);
        approvedProgress = v.findViewById(ViewIds.approved_percentage);
        chartSubmittedTicket = v.findViewById(ViewIds.chart_submitted_ticket);
        appBar = v.findViewById(ViewIds.appbar);
        clusterLocation = v.findViewById(ViewIds.cluster_location);
        periodMonth = v.findViewById(ViewIds.period_month);
        filteredCount = v.findViewById(ViewIds.filtered_count);
        achievementCaption = v.findViewById(ViewIds.achievement_caption);
        totalCaption = v.findViewById(ViewIds.total_caption);
        completeCaption = v.findViewById(ViewIds.complete_caption);
        incompleteCaption = v.findViewById(ViewIds.incomplete_caption);
        submittedProgressText = v.findViewById(ViewIds.txt_progress_submitted_ticket);
        approvedProgressText = v.findViewById(ViewIds.txt_progress_approved_ticket);

        mbpSwitchLabel = v.findViewById(ViewIds.mbp_switch_label);
        mbpSwitch = v.findViewById(ViewIds.mbp_switch);

        statisticContainer = v.findViewById(ViewIds.statistic_container);

        // Attached only when a context exists, since its branches show toasts with it.
        if (context != null) {
            mbpSwitch.setOnCheckedChangeListener(locationSwitchListener);
        }

        UiUtils.applyElevation(appBar, 0f);

        workscopeRecycler = v.findViewById(ViewIds.workscope_recycler);
        // Three-column grid; workscopeAdapter wraps workscopeModels directly, so
        // loadDashboardData's updates show after notifyDataSetChanged.
        workscopeLayoutManager = new GridLayoutManager(getContext(), 3);
        workscopeRecycler.setLayoutManager(workscopeLayoutManager);

        final AssetTypeItem  b = this;
        workscopeAdapter = new WorkscopeMenuAdapter(getActivity(), workscopeModels);
        // Tile taps go to openWorkscope with the tile's workscope id.
        workscopeAdapter.setClickListener(workscopeId -> b.openWorkscope(workscopeId));

        workscopeRecycler.setAdapter(workscopeAdapter);
        workscopeRecycler.setHasFixedSize(false);

        return v;
    }

    /**
     * Opens the screen for a tapped tile: most open MyTask with a title, ticket type (RM by
     * default, PM or IM for some), optional maintenance type and the workscope; report workscopes
     * open CreatableList and UTILITIES opens a grid dialog.
     */
    private void openWorkscope(String workscope) {

        if (getActivity() == null) {
            return;
        }

        if (workscope == null) {
            return;
        }

        String ticketType = "RM";
        String maintenanceType = null;

        Integer title = null;

        switch (workscope) {
            case "MAINTENANCEREQUEST":
                title = StringRes.text_resourcecenter_maintenancerequest;
                break;
            case "SITECORRECTIVE":
                title = StringRes.text_resourcecenter_correctivemaintenance;
                break;
            case "SITEMAINTENANCE":
                title = StringRes.text_resourcecenter_sitemaintenance;
                maintenanceType = "SITE";
                ticketType = "PM";
                break;
            case "GENSETMAINTENANCE":
                title = StringRes.text_resourcecenter_gensetmaintenance;
                maintenanceType = "GENSET";
                ticketType = "PM";
                break;
            case "GENSETSPAREPART":
                title = StringRes.title_activity_spare_part_genset_maintenance;
                maintenanceType = "GENSET-SPAREPART";
                ticketType = "PM";
                break;
            case "GENSETPARTNER":
                title = StringRes.title_activity_partner_genset_maintenance;
                maintenanceType = "GENSETPARTNER";
                ticketType = "PM";
                break;
            case "SITEOPERATORPOWERTOKEN":
                title = StringRes.title_activity_prepaid_voucher;
                break;
            case "INCIDENT":
                title = StringRes.text_resourcecenter_incident_management;
                ticketType = "IM";
                break;
            case "LIGHTNINGCLAIM":
                title = StringRes.title_activity_lightning_claim;
                break;
            case "MBP":
                title = StringRes.text_resourcecenter_mbp;
                break;
            case "RHVISIT":
                title = StringRes.title_activity_fuel_record;
                ticketType = "PM";
                maintenanceType = "RHVISIT";
                break;
            case "FUELREFILL":
                title = StringRes.text_resourcecenter_fuel_refill;
                break;
            case "VANDALISMREPORT":
            case "ISSUEREPORT":
                // Report workscopes open a creatable list and skip the MyTask extras below.
                Intent i = new Intent(context, CreatableList.class);
                i.putExtra("workscope", workscope);

                startActivity(i);
                return;
            case "TECHNICALSUPPORT":
                title = StringRes.text_resourcecenter_technical_support;
                break;
            case "UTILITIES":
                HomeGridDialogFragment.newInstance("dashboard_utilities").show(getChildFragmentManager());
                return;
            // Unknown workscopes still open MyTask, but with no title and no ticket_type. Example:
            // GENSETSPAREPART gives ticket_type PM and maintenance_type GENSET-SPAREPART.
            default:
                ticketType = null;
                break;
        }

        Intent i = new Intent(getActivity(), MyTask.class);

        if (title != null) {
            i.putExtra("actionbar_title", context.getResources().getString(title));
        }

        if (ticketType != null) {
            i.putExtra("ticket_type", ticketType);
        }

        if (maintenanceType != null) {
            i.putExtra("maintenance_type", maintenanceType);
        }

        i.putExtra("ticket_workscope", workscope);
        // Set for every workscope, so MyTask opens without its filter panel.
        i.putExtra("hide_filter_panel", true);

        // Only technical support allows creating tickets from the list.
        if (workscope.equalsIgnoreCase("TECHNICALSUPPORT")) {
            i.putExtra("is_created_ticket_allowed", true);
        }

        getActivity().startActivity(i);

    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onCreate.
        if (realmHelper != null) {
            realmHelper.close();
        }

        super.onDestroy();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the load chain once the views are bound, since every step writes to them.
        setupFilterState();
    }


    //CALLBACK
    static void callLoadBpsConfig(AssetTypeItem b) {
        // The static helpers from here on give anonymous callbacks and other classes access to
        // private members; each forwards to, returns or sets one member of the given fragment.
        b.loadBpsConfig();
    }

    static void callResetMbpSwitch(AssetTypeItem b) {
        b.resetMbpSwitch();
    }

    static void callShowGpsPairDialog(AssetTypeItem b) {
        b.showGpsPairDialog();
    }

    public static void callLoadTooltipsFromRealm(AssetTypeItem b) {
        b.loadTooltipsFromRealm();
    }

    /**
     * Forwards to bindDownloadBanner; used by the type 1 banner button and by retry.
     */
    static void callShowTooltipBanner(AssetTypeItem b, Tooltip tooltip, TooltipBannerView banner) {
        b.bindDownloadBanner(tooltip, banner);
    }

    static void callBindFormDownloadBanner(AssetTypeItem b, Tooltip tooltip, TooltipBannerView banner) {
        b.bindFormDownloadBanner(tooltip, banner);
    }

    static void callBindUrlBanner(AssetTypeItem b, Tooltip tooltip, TooltipBannerView banner) {
        b.bindUrlBanner(tooltip, banner);
    }

    static void callShowMbpListFailure(AssetTypeItem b) {
        b.showMbpListFailureToast();
    }

    static void callLoadMbpList(AssetTypeItem b) {
        b.loadMbpList();
    }

    static void callShowMbpList(AssetTypeItem b, List<MobileBackupPower> mbps) {
        b.showMbpSelectionDialogList(mbps);
    }

    static void callUpdateMbpUser(AssetTypeItem b, MobileBackupPower mbp) {
        b.updateMbpUser(mbp);
    }

    static void callRequestLocationPermission(AssetTypeItem b) {
        b.requestLocationPermissionIntent();
    }

    static void callStartLocationService(AssetTypeItem b) {
        b.startLocationServiceIntent();
    }

    /**
     * Public so code outside this package can drop the receiver.
     */
    public static void callUnregisterReceiver(AssetTypeItem fragment) {
        fragment.unregisterReceiverSafely();
    }

    public static void callPostTooltipAction(AssetTypeItem b, int tooltipId, String action) {
        b.postTooltipAction(tooltipId, action);
    }

    static void callInitUserTracking(AssetTypeItem b) {
        b.initUserTracking();
    }

    static void callFetchGpsDevice(AssetTypeItem b, String value) {
        b.fetchGpsDevice(value);
    }

    /**
     * Returns the pairing dialog, which is null until showGpsPairDialog first runs.
     */
    static AlertDialog callGetGpsDialog(AssetTypeItem b) {
        return b.alertDialog;
    }

    /**
     * Unboxes downloadId, so callers should use it only after a download has started.
     */
    public static long getDownloadId(AssetTypeItem b) {
        return b.downloadId;
    }

    public static RealmHelper getRealmHelper(AssetTypeItem b) {
        return b.realmHelper;
    }

    static BPSConfig callGetBpsConfig(AssetTypeItem b) {
        return b.bpsConfig;
    }

    static int getBannerHeight(AssetTypeItem b) {
        return b.bannerHeight;
    }

    static BarChart callGetBarChart(AssetTypeItem b) {
        return b.chartSubmittedTicket;
    }

    static TextView callGetTotalCaption(AssetTypeItem b) {
        return b.totalCaption;
    }

    static TextView callGetCompleteCaption(AssetTypeItem b) {
        return b.completeCaption;
    }

    static TextView callGetIncompleteCaption(AssetTypeItem b) {
        return b.incompleteCaption;
    }

    static TextView callGetAchievementCaption(AssetTypeItem b) {
        return b.achievementCaption;
    }

    static TextView callGetApprovedProgressText(AssetTypeItem b) {
        return b.approvedProgressText;
    }

    static TextView callGetSubmittedProgressText(AssetTypeItem b) {
        return b.submittedProgressText;
    }

    static ProgressBar callGetSubmittedProgressBar(AssetTypeItem b){
        return b.submittedProgress;
    }

    static ProgressBar callGetApprovedProgressBar(AssetTypeItem b) {
        return b.approvedProgress;
    }

    static HashMap<String, String> callGetTicketSummaryMap(AssetTypeItem b) {
        return b.ticketSummaryMap;
    }

    static HashMap<String, String> callGetWorkscopeSummaryMap(AssetTypeItem b){
        return b.workscopeSummaryMap;
    }

    static HashMap<String, String> callGetWorkscopeCountMap(AssetTypeItem b) {
        return b.workscopeCountMap;
    }

    static HashMap<String, String> callGetWorkscopeMap(AssetTypeItem b) {
        return b.workscopeMap;
    }

    static CompoundButton.OnCheckedChangeListener callGetMbpCheckedListener(AssetTypeItem b) {
        return b.locationSwitchListener;
    }

    static String callGetClusterFilter(AssetTypeItem b) {
        return b.clusterId;
    }

    static boolean isGpsSharingActive(AssetTypeItem b) {
        return b.locationSharing;
    }

    static List<TooltipBannerView> getTooltipBanners(AssetTypeItem b) {
        return b.banners;
    }

    static ViewPager getBannerPager(AssetTypeItem b) {
        return b.bannerPager;
    }

    static String callGetPeriodClusterFilter(AssetTypeItem b) {
        return b.periodId;
    }

    static void callPairGpsDevice(AssetTypeItem b, String value) {
        b.pairGpsDeviceByIdentifier(value);
    }

    static WorkscopeMenuAdapter callGetWorkscopeAdapter(AssetTypeItem b) {
        return b.workscopeAdapter;
    }

    static ArrayList<HomeBelrolinWorkscopeModel> callGetWorkscopes(AssetTypeItem b) {
        return b.workscopeModels;
    }

    static HashMap<String, String> callGetClusterMap(AssetTypeItem b) {
        return b.clusterMap;
    }

    static HashMap<String, String> callGetPeriodMap(AssetTypeItem b) {
        return b.periodMap;
    }

    static Location callGetCurrentLocation(AssetTypeItem b) {
        return b.currentLocation;
    }

    static Resources callGetResources(AssetTypeItem b) {
        return b.getResources();
    }

    //Setter
    static void setBannerHeight(AssetTypeItem b, int height) {
        b.bannerHeight = height;
    }

    static void setGpsSharingActive(AssetTypeItem b, boolean isActive) {
        b.locationSharing = isActive;
    }

    /**
     * Stores the cluster id, which loadDashboardPicklist saves to prefs and sends with requests.
     */
    static void setClusterFilterName(AssetTypeItem b, String id) {
        b.clusterId = id;
    }

    static void setPeriodClusterFilter(AssetTypeItem b,  String id) {
        b.periodId = id;
    }

    /**
     * Lets other classes replace the receiver that onPause and cancel unregister.
     */
    public static void setProgressReceiver(AssetTypeItem b, BroadcastReceiver receiver) {
        b.downloadReceiver = receiver;
    }

    static void setBpsConfig(AssetTypeItem b, BPSConfig config) {
        b.bpsConfig = config;
    }

    //Callback Action
    static void callSetBannerPage(AssetTypeItem b, int position) {
        b.updateBannerDots(position);
    }

    static void callStartBannerAutoScroll(AssetTypeItem b) {
        b.startBannerAutoScroll();
    }

    static void callStartBarcodeScan(AssetTypeItem b) {
        b.startBarcodeScan();
    }

    static void callLoadDashboardData(AssetTypeItem b, String clusterId, String periodId, List<String> workscopes) throws JSONException {
        b.loadDashboardData(clusterId, periodId, workscopes);
    }

    /**
     * Grid item spacing: with includeEdge every column gets equal width and the outer edges get
     * spacing; without it only inner gaps get spacing and rows after the first get an 8dp top.
     * Items before headerOffset get no insets.
     */
    protected static class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;
        private Context context;
        private int headerOffset;

        public GridSpacingDecoration(Context context, int spanCount, int spacing, boolean includeEdge, int headerOffset) {
            this.context = context;
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
            this.headerOffset = headerOffset;
        }//end of constructor

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adapter positions are shifted by headerOffset so the first grid item is 0;
            // RecyclerView.NO_POSITION (-1) also lands below 0 and gets zero insets.
            int position = parent.getChildAdapterPosition(view) - headerOffset;

            if (position >= 0) {
                int column = position % spanCount;

                if (includeEdge) {
                    // Example with 3 columns and spacing 30: left and right are 30/10, 20/20 and
                    // 10/30, so each gap between columns sums to 30 and every column loses 40 in
                    // total.
                    outRect.left = spacing - column * spacing / spanCount;
                    outRect.right = (column + 1) * spacing / spanCount;

                    if (position < spanCount) {
                        outRect.top = spacing;
                    }

                    outRect.bottom = spacing;
                } else {
                    // Example with 3 columns and spacing 30: left and right are 0/20, 10/10 and
                    // 20/0; inner gaps sum to 30 and outer edges get none.
                    outRect.left = column * spacing / spanCount;
                    outRect.right = spacing - (column + 1) * spacing / spanCount;

                    if (position >= spanCount) {
                        outRect.top = dpToPx(8);
                    }
                }
            } else {
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
            }
        }//end of getItemOffsets()

        /**
         * Multiplies by screen density and truncates: 8dp at density 2.75 gives 22px.
         */
        public int dpToPx(int dp) {
            Resources r = context.getResources();
            return (int) (dp * r.getDisplayMetrics().density);
        }//end of dpToPx()

    }//end of class

    /**
     * Same conversion using the activity's resources, so the fragment must be attached.
     */
    public int dpToPx(int dp) {
        float scaledDensity = getActivity().getResources().getDisplayMetrics().density;

        return (int) (dp * scaledDensity);
    }//end of dpToPx()

    /**
     * Handles FilterDialog results and barcode scans; any result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == LOAD_CLUSTER_PERIOD_FILTER) {
            // Extra keys match those written by buildResultIntent.
            String cluster = data.getStringExtra("message");
            String period = data.getStringExtra("message2");
            String clusterFilter = data.getStringExtra("clusterId");
            String periodFilter = data.getStringExtra("periodId");
            ArrayList<String> list = data.getStringArrayListExtra("workscopeId");

            clusterLocation.setText(cluster);
            periodMonth.setText(period);

            List<String> selectedWorkscopes = new ArrayList<>();

            selectedWorkscopes.addAll(list);
            try {
                loadDashboardData(clusterFilter, periodFilter, selectedWorkscopes);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The count comes from prefs, so 'last_workscope_filter_count' must be saved before
            // this result arrives.
            filteredCount.setText(PrefsHelper.getString(context, "last_workscope_filter_count", null) + " SELECTED");
            onFilterApplied();
        } else if (requestCode == IntentIntegrator.REQUEST_CODE && data != null) {
            String value = IntentIntegrator.parseActivityResult(requestCode, resultCode, data).getContents();

            // A scan fills the input only while the pairing dialog is up; setting the text fires
            // its TextWatcher, which may enable the pair button.
            if (!TextUtils.isEmpty(value)
                    && alertDialog != null
                    && alertDialog.isShowing()) {
                MaterialEditText barcodeInput = scanDialogView.findViewById(ViewIds.barcode_input);
                barcodeInput.setText(value);
                barcodeInput.clearFocus();
            }
        }
    }//end of onActivityResult()

    /**
     * Card width in dp: screen width in dp minus 32, minus 280, halved. Example: 1080px at density
     * 3 is 360dp, 328 after 32, 48 after 280, giving 24.
     */
    public int computeCardWidth() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float scaledDensity = getActivity().getResources().getDisplayMetrics().density;
        float dpi = (displayMetrics.widthPixels / scaledDensity) - 32;

        int toolboxMenuContainerWidth = 280;
        int remainingDpi = (int) dpi - toolboxMenuContainerWidth;

        return remainingDpi / 2;
    }

    /**
     * Instances come from ViewModelFactory.create; newInstance forwards here.
     */
    public static AssetTypeItem createFragment() {
        return ViewModelFactory.create();
    }

    /**
     * Packs a filter result under the keys onActivityResult reads: message, message2, workscopeId,
     * clusterId and periodId.
     */
    public static Intent buildResultIntent(String cluster, String period, ArrayList<String>  workscopeList, String clusterFilter, String periodFilter) {
        Intent i = new Intent();
        i.putExtra("message", cluster);
        i.putExtra("message2", period);
        i.putStringArrayListExtra("workscopeId", workscopeList);
        i.putExtra("clusterId", clusterFilter);
        i.putExtra("periodId", periodFilter);
        return i;
    }

    public static AssetTypeItem newInstance() {
        return createFragment();
    }

    @Override
    public void onRefreshRequested(){}

    /**
     * Forces portrait while visible, syncs the switch with whether LocationShareService is
     * running, and re-registers any download receiver dropped in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            originalOrientation = getActivity().getRequestedOrientation();
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        if (context != null && !returningFromBackground) {
            boolean isBpsServiceRunning = ServiceUtils.isServiceRunning(context, LocationShareService.class.getName());
            // Detached so matching the service state does not start or stop sharing.
            mbpSwitch.setOnCheckedChangeListener(null);
            mbpSwitch.setChecked(isBpsServiceRunning);

            updateTrackingSwitch();
            mbpSwitch.setOnCheckedChangeListener(locationSwitchListener);
        }

        if (returningFromBackground) {
            returningFromBackground = false;
        }

        // Pairs with the unregister in onPause; a no-op when no download receiver exists.
        registerProgressReceiver();
    }

    /**
     * Requires a TriggerHost activity and throws IllegalArgumentException otherwise.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        if (!(getActivity() instanceof TriggerHost)) {
            throw new IllegalArgumentException("Parent activity must implements BaseActivityCallback");
        }

        activityCallback = (TriggerHost) getActivity();
        viewType = PrefsHelper.getString(getActivity(), "menu.viewtype", "HOMELIST");
        developerOption = PrefsHelper.getString(getActivity(), "basic.saved.developer.options", "Production");

        // context comes from onAttach, which runs before onCreate.
        if(realmHelper == null) {
            realmHelper = new RealmHelper(context);
        }

        // Fills the grid models before onCreateView builds the adapter around them.
        addWorkscopeItems(workscopeModels);
    }

    /**
     * Undoes onResume: restores the saved orientation and unregisters the receiver, which onResume
     * registers again.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (originalOrientation != null && getActivity() != null) {
            getActivity().setRequestedOrientation(originalOrientation);
        }

        unregisterReceiverSafely();
    }


    /**
     * Stores the context used throughout; it runs before onCreate, so RealmHelper gets a non-null
     * context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


}//end of class
