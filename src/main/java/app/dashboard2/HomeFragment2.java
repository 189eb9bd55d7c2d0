/*
 * Runs the home screen. It binds one layout, shows shimmer placeholders, and then swaps them for
 * two menu grids, a recently opened row and a pager of banners built from stored tooltips. Loading
 * is a chain of callbacks. onCreateView calls showLoading and then refreshHome, which shows the
 * stored banners, fetches tooltips from the server, saves them to Realm and rebuilds the pager.
 * The refresh button first passes through loadRoles and syncMenuData. Each branch ends in
 * hideLoading, either directly or through the tooltip request's onFinish. A banner button starts
 * an APK download-and-install flow, a form download flow or an external browser, and each step is
 * reported to the server. These paths share the loading flag, the banner list, the download id and
 * receiver, and the Realm helper.
 */
package app.dashboard2;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import forms.FormManager;

import transitions.ActivityTransitions;

import app.bottomsheet.MoreMenuDialog;
import app.callbacks3.OnRefreshRequestListener;
import app.intro.IntroPrefs;
import app.res.ColorRes;
import app.showcase.ShowcaseView;
import app.ticket.ApiHelper;
import app.ticket.ServerResponseParser;
import app.tooltipview.TooltipBannerView;
import app.ui4.HomeMenuGridAdapter;

import view.shape.Alignment;
import view.shape.RadiusMode;
import view.shape.ShapeType;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.discuss.android.nice.MainActivity;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.GlobalSearch;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ToDoActivity;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.Tooltip;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.IneomMenuItem;
import id.mit.ineom.m.android.model.MenuGrid;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.HomeMenuAdapter;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.service.DownloadService;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.DownloadHelper;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Objects;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen fragment.
 * Displays featured modules, banners, recent access, and quick access menus.
 */
public class HomeFragment2 extends Fragment implements OnRefreshRequestListener, View.OnClickListener {

    // ========== CONSTANTS ==========
    private static final int BANNER_AUTO_SCROLL_DELAY_MS = 10000;
    /**
     * How long, in milliseconds, the notification bubble stays up before hideNotification restores
     * the profile area.
     */
    private static final int NOTIFICATION_DISPLAY_DURATION_MS = 4000;
    /**
     * Scroll offset in pixels at or below which applyScrollAlpha applies the light header styling
     * again; past 190 those calls are skipped.
     */
    private static final int ALPHA_OVERLAY_OFFSET = 190;
    /**
     * Divisor in the app bar alpha formula. With the 0.67261 factor and the -0.15 shift, alpha is
     * -0.15 at scroll 0, about 0.35 at 190, and reaches 1.0 near 438 px.
     */
    private static final int ALPHA_SCALE_FACTOR = 256;

    // ========== BANNER FIELDS ==========
    private List<TooltipBannerView> banners = new ArrayList<>();
    /**
     * Pages come from the banners list; showBanners and instantiateItem raise its height to the
     * tallest banner measured.
     */
    private ViewPager bannerPager;
    private LinearLayout bannerIndicator;
    private LinearLayout bannerContainer;
    private ShimmerFrameLayout bannerShimmer;
    /**
     * Largest banner container height seen so far by the layout listeners in showBanners; it
     * starts at 0 and only grows.
     */
    private int bannerHeight = 0;
    /**
     * Created once in refreshHome. It re-posts itself every 10 seconds, so it keeps running until
     * removeCallbacks is called from stopAutoScroll, startAutoScroll or showBanners.
     */
    private Runnable autoScrollRunnable;

    // ========== RECYCLER VIEW FIELDS ==========
    private RecyclerView menuRecycler;
    private RecyclerView lastOpenRecycler;
    private RecyclerView quickAccessRecycler;
    /**
     * The current decorations are kept so setupRecyclerViews can remove them before adding
     * replacements; otherwise each rebuild would stack another set of offsets.
     */
    private FirstRowSpacingDecoration mainDecoration;
    private TopSpacingDecoration lastOpenDecoration;
    private UniformSpacingDecoration quickAccessDecoration;

    // ========== ADAPTER FIELDS ==========
    private HomeMenuGridAdapter menuAdapter;
    /**
     * Attached to menuRecycler in onCreateView. It is created in onCreate, so a recreated view
     * reattaches the same instance and its loaded menu.
     */
    private HomeMenuAdapter featuredAdapter;
    /**
     * Replaced with a fresh adapter in each onStart that finds recent menus; syncMenuData asks it
     * to reload after a menu sync.
     */
    private app.ui4.HomeMenuAdapter lastOpenAdapter;

    private ArrayList<IneomMenuItem> menuItems = new ArrayList<>();

    // ========== UI COMPONENT FIELDS ==========
    private RelativeLayout debugIndicator;
    private LinearLayout headerGradientBackground;
    private CardView headerCard;
    private ImageView headerImage;
    private RelativeLayout contentContainer;
    private RelativeLayout menuLayout;
    private ConstraintLayout featuredContainer;
    private ShimmerFrameLayout featuredShimmer;
    private ShimmerFrameLayout menusShimmer;
    private NestedScrollView scrolledContent;
    private NestedScrollView scrollView;
    private LinearLayout spaceView;
    private RelativeLayout menusContainer;
    private LinearLayout recentOpenContainer;

    // ========== TEXT/DISPLAY FIELDS ==========
    private TextView menuCaption;
    private TextView accountInitialText;
    private TextView userLoginText;
    private TextView userRoleText;
    private TextView searchCaption;
    private TextView notificationTitle;
    private TextView badgeText;

    // ========== CARD/VIEW FIELDS ==========
    private CardView searchCard;
    private CardView profileCard;
    private CardView appBarCard;
    private CardView photoShadow;
    private CardView badgeContent;

    // ========== ICON/LINK FIELDS ==========
    private TextView moreMenusLink;
    private ImageView searchIcon;
    private LinearLayout refreshButton;
    private RelativeLayout lastActivityButton;

    // ========== NOTIFICATION AREA FIELDS ==========
    private LinearLayout notificationBubble;
    private LinearLayout profileContainer;

    // ========== DATA/STATE FIELDS ==========
    private ArrayList<MenuGrid> menuGrids = new ArrayList<>();
    /**
     * Pixel height of the header background. It is restored from preferences in onCreateView,
     * recomputed by adjustHeaderHeight after loading and written back in onPause.
     */
    private int headerHeight;
    /**
     * True from showLoading until hideLoading; onStart reads it to keep the recent row hidden
     * while placeholders are showing.
     */
    private boolean loading;
    private String developerOption;
    private String userRequestScope;

    /**
     * Id returned by DownloadHelper.startDownload for the running app update. Null means no
     * download, and the cancel and install listeners check for that before acting.
     */
    private Long downloadId = null;
    /**
     * Set while a receiver for "download_progress" broadcasts is registered. Each path that
     * unregisters it also sets it to null, so a repeated unregister call is skipped by the null
     * check.
     */
    private BroadcastReceiver downloadReceiver;

    /**
     * Length of the "userrequest" data array from the last successful approval query. It is not
     * reset, so a failed request leaves the previous count on the badge.
     */
    private int todoCount = 0;
    private int savedTodoCount = 0;

    /**
     * Realm access for tooltips. It is created in onCreateView and closed in onDestroyView, so
     * banner and tooltip loading depend on a live view.
     */
    private RealmHelper realmHelper;

    /**
     * No-arg constructor required for fragment instantiation.
     */
    public HomeFragment2() {
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return a new instance of HomeFragment2
     */
    public static HomeFragment2 newInstance() {
        return new HomeFragment2();
    }

    /**
     * Set by onAttach to the host's context. The insets and install code check it with instanceof
     * before casting it to MainActivity or Activity.
     */
    private Context appContext;

    /**
     * Stores the host context when the fragment is attached.
     *
     * @param context the context to attach
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.appContext = context;
    }

    @Override
    public void onRefreshRequested() {
        // A refresh request reloads only the adapter shown in menuRecycler; banners, tooltips and
        // the badge are left as they are.
        if (featuredAdapter != null) {
            featuredAdapter.loadMenu();
        }
    }

    /**
     * Initializes static data before views are created.
     *
     * @param savedInstanceState previously saved state, if any
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters and the grid list are built here, not in onCreateView, so they survive the
        // view being destroyed and recreated.
        featuredAdapter = new HomeMenuAdapter(getActivity());
        // buildMenuGrids appends without clearing, so it must run once per fragment instance; a
        // second call would list each module twice.
        buildMenuGrids();
        menuAdapter = new HomeMenuGridAdapter(getActivity(), menuGrids);
    }

    /**
     * Inflates the layout and initializes all views.
     *
     * @param inflater           the inflater to use
     * @param container          the parent container
     * @param savedInstanceState previously saved state, if any
     * @return the root view of the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(LayoutIds.fragment_home_grid_modern_improve_2, container, false);

        // ========== BIND VIEWS ==========
        menuRecycler = rootView.findViewById(ViewIds.recyclerview_home_grid_modern);
        lastOpenRecycler = rootView.findViewById(ViewIds.recyclerview_home_grid_last_open_modern);
        recentOpenContainer = rootView.findViewById(ViewIds.recent_open_container);
        quickAccessRecycler = rootView.findViewById(ViewIds.quick_access_recycler);
        menuCaption = rootView.findViewById(ViewIds.menu_caption);
        accountInitialText = rootView.findViewById(ViewIds.activity_account_initial_text);
        userLoginText = rootView.findViewById(ViewIds.user_login);
        userRoleText = rootView.findViewById(ViewIds.user_role);
        scrolledContent = rootView.findViewById(ViewIds.scrolled_content);
        searchCard = rootView.findViewById(ViewIds.cv_search_layout);
        spaceView = rootView.findViewById(ViewIds.space);
        // scrolledContent and scrollView are looked up with the same id, so both fields refer to
        // one scroll view.
        scrollView = rootView.findViewById(ViewIds.scrolled_content);
        moreMenusLink = rootView.findViewById(ViewIds.more_menus_link);
        profileCard = rootView.findViewById(ViewIds.ineom_photo_profile);
        searchCaption = rootView.findViewById(ViewIds.search_caption);
        searchIcon = rootView.findViewById(ViewIds.search_icon);
        appBarCard = rootView.findViewById(ViewIds.headet_appbar);
        headerGradientBackground = rootView.findViewById(ViewIds.header_gradient_background);
        headerImage = rootView.findViewById(ViewIds.header_image_background);
        menusContainer = rootView.findViewById(ViewIds.menus_container);
        contentContainer = rootView.findViewById(ViewIds.linearLayout13);
        bannerContainer = rootView.findViewById(ViewIds.view_pager_container);
        bannerPager = rootView.findViewById(ViewIds.banner_view_pager);
        bannerIndicator = rootView.findViewById(ViewIds.banner_indicator_container);
        photoShadow = rootView.findViewById(ViewIds.photo_profile_shadow);
        refreshButton = rootView.findViewById(ViewIds.button_refresh);
        lastActivityButton = rootView.findViewById(ViewIds.button_last_activity);
        featuredContainer = rootView.findViewById(ViewIds.featured_module_container);
        // menuLayout and menusContainer come from the same id, so the visibility changes in
        // showLoading and hideLoading apply to the one container both fields name.
        menuLayout = rootView.findViewById(ViewIds.menus_container);
        featuredShimmer = rootView.findViewById(ViewIds.shimmer_featured_module);
        bannerShimmer = rootView.findViewById(ViewIds.shimmer_banner);
        menusShimmer = rootView.findViewById(ViewIds.shimmer_menus);
        headerCard = rootView.findViewById(ViewIds.cardView9);
        debugIndicator = rootView.findViewById(ViewIds.debug_indicator_icon);
        notificationBubble = rootView.findViewById(ViewIds.bubble_notification);
        profileContainer = rootView.findViewById(ViewIds.container_profil);
        notificationTitle = rootView.findViewById(ViewIds.notification_title_bubble);
        badgeContent = rootView.findViewById(ViewIds.badge_content);
        badgeText = rootView.findViewById(ViewIds.badge_text);

        // ========== SETUP UI ==========
        headerHeight = PrefsHelper.getInt(appContext, "adjusted_header_height", 0);
        debugIndicator.setVisibility(DeviceUtils.isDebugBuild() ? View.VISIBLE : View.GONE);
        if (headerHeight > 0) {
            ViewGroup.LayoutParams gradientParams = headerGradientBackground.getLayoutParams();
            gradientParams.height = headerHeight;
            headerGradientBackground.requestLayout();
            ViewGroup.LayoutParams imageParams = headerImage.getLayoutParams();
            imageParams.height = headerHeight;
            headerImage.requestLayout();
        }

        developerOption = PrefsHelper.getString(getActivity(), "basic.saved.developer.options", "Production");
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the app bar
        // alpha does not follow scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The cast picks the View listener interface for the method reference;
            // onContentScroll's five parameters match its callback.
            scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) this::onContentScroll);
        }

        moreMenusLink.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        lastActivityButton.setOnClickListener(this);
        debugIndicator.setOnClickListener(this);
        applyHeaderGradient();

        // The host's support action bar, when there is one, is shown each time this view is
        // created.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }

        // Create RealmHelper instance (closed in onDestroyView)
        realmHelper = new RealmHelper(appContext);

        // ========== SETUP RECYCLER VIEWS ==========
        setupRecyclerViews();

        // menuRecycler gets the featured adapter and quickAccessRecycler gets the fixed grid
        // adapter; both were created in onCreate.
        if (featuredAdapter != null) {
            menuRecycler.setAdapter(featuredAdapter);
            featuredAdapter.setMoreListener(new HomeMenuAdapter.OnMoreClickListener() {
                @Override
                public void onMoreClicked() {
                    // The adapter's own "more" tile opens the same bottom sheet as the
                    // more_menus_link click.
                    openTicketDetail();
                }
            });
        }
        if (menuAdapter != null) {
            quickAccessRecycler.setAdapter(menuAdapter);
        }

        searchCard.setOnClickListener(this);

        // If the activity already holds insets from an earlier dispatch, they are applied at once.
        // Otherwise the search card waits for the next dispatch, applies it and stores it on the
        // activity for views created later.
        if (appContext instanceof MainActivity) {
            final WindowInsets storedInsets = ((MainActivity) appContext).getSavedInsets();
            if (storedInsets != null) {
                applyWindowInsets(storedInsets);
            } else {
                searchCard.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                        applyWindowInsets(insets);
                        ((MainActivity) appContext).setSavedInsets(insets);
                        // Consuming the system window insets stops the same dispatch from
                        // offsetting other views a second time.
                        return insets.consumeSystemWindowInsets();
                    }
                });
            }
        }

        // ========== INITIAL DATA LOAD ==========
        showLoading();
        refreshHome();
        // When the "m.userregistration" flag is off, the badge is hidden and no approval request
        // is sent. The same flag gates the refresh-time count, the to-do screen, the intro tour
        // and the notification bubble.
        if (PrefsHelper.getFlagAsOne(getActivity(), "m.userregistration")) {
            loadApprovalCount();
        } else {
            badgeContent.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered while getContext() still returns the host and is then
        // dropped, so download broadcasts stop reaching views that are being destroyed.
        unregisterDownloadReceiver();
        downloadReceiver = null;
        // Closes the Realm helper opened in onCreateView; tooltip queries after this point have no
        // open helper.
        if (realmHelper != null) realmHelper.close();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a computed height is saved, because a 0 would make the next onCreateView skip the
        // header sizing anyway.
        if (headerHeight > 0) {
            PrefsHelper.putInt2(appContext, "adjusted_header_height", headerHeight);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // The transition is applied to the activity before startActivity opens the global search
        // screen.
        if (viewId == ViewIds.cv_search_layout) {
            Intent searchIntent = new Intent(getActivity(), GlobalSearch.class);
            ActivityTransitions.applyTransition(getActivity());
            getActivity().startActivity(searchIntent);
        } else if (viewId == ViewIds.more_menus_link) {
            // The bottom sheet opens only when the featured adapter reports more items than it
            // shows; otherwise the tap does nothing.
            if (featuredAdapter.hasMoreItems()) {
                openTicketDetail();
            }
        } else if (viewId == ViewIds.button_refresh) {
            // A refresh goes through loadRoles. The menus and banners are synced again only when
            // the user's role is found in the response; otherwise the placeholders are just
            // cleared.
            showLoading();
            loadRoles();
            if (PrefsHelper.getFlagAsOne(getActivity(), "m.userregistration")) {
                loadApprovalCount();
            }
        } else if (viewId == ViewIds.button_last_activity) {
            // The to-do screen opens only when the registration flag is set; otherwise the tap is
            // ignored.
            if (PrefsHelper.getFlagAsOne(getActivity(), "m.userregistration")) {
                Intent facebookIntent = new Intent(getActivity(), ToDoActivity.class);
                getActivity().startActivity(facebookIntent);
                ActivityTransitions.applyTransition(getContext());
            }
        }
    }

    /**
     * Handles configuration changes such as orientation change.
     *
     * @param newConfig the new device configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the three four-column managers and their decorations are
        // rebuilt; the adapters stay attached, so their data is not reloaded.
        setupRecyclerViews();
    }

    /**
     * Refreshes the user info and the recently opened menus.
     */
    @Override
    public void onStart() {
        super.onStart();
        // User info is read again on each start, so a role name updated by loadRoles shows up the
        // next time the fragment starts.
        showUserInfo();
        // The "last_menu_open" string set decides whether the recent row can appear at all; a
        // missing set keeps it hidden.
        if (PrefsHelper.getStringSet(getActivity(), "last_menu_open", null) != null) {
            List<String> menuList = new ArrayList<>();
            menuList.addAll(PrefsHelper.getStringSet(getActivity(), "last_menu_open", null));
            String selectedPid = "";
            for (int i = 0; i < menuList.size(); i++) {
                selectedPid = selectedPid + menuList.get(i) + " ";
            }
            lastOpenAdapter = new app.ui4.HomeMenuAdapter(getActivity());
            lastOpenAdapter.notifyDataSetChanged();
            lastOpenRecycler.setAdapter(lastOpenAdapter);
            // While placeholders are up the row stays hidden; hideLoading checks the same
            // preference and reveals it when loading ends.
            if (!loading) {
                recentOpenContainer.setVisibility(View.VISIBLE);
            } else {
                recentOpenContainer.setVisibility(View.GONE);
            }
        } else {
            recentOpenContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        setupDummyButton();
    }

    /**
     * Shows a one-time showcase on the to-do button. Writing "show.intro.view" as true here means
     * later showIntro calls only reveal the badge. The badge is hidden while the showcase covers
     * it, then shown again by the showcase listener, or at once when IntroPrefs already reports
     * "show.intro" as shown.
     */
    public void showIntroTour() {
        if (PrefsHelper.getFlagAsOne(getActivity(), "m.userregistration")) {
            String showcaseText = getResources().getString(StringResourceIds.notification_showcase_caption);
            badgeContent.setVisibility(View.GONE);
            new ShowcaseView.Builder(getActivity()).enableDotAnimation(true).setAlignment(Alignment.CENTER)
                    .setRadiusMode(RadiusMode.MINIMUM).setDelayMillis(500).enableFadeAnimation(true).performClick(true)
                    .setListener(usageId -> showIntroOverlay(usageId)).setInfoText(showcaseText).dismissOnTouch(true)
                    .setShape(ShapeType.CIRCLE).setTarget(lastActivityButton).setUsageId("show.intro").show();
            PrefsHelper.putBoolean2(getActivity(), "show.intro.view", true);
            IntroPrefs introPrefs = new IntroPrefs(getActivity());
            if (introPrefs.isShown("show.intro")) {
                badgeContent.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupDummyButton() {
        Button dummyButton = requireView().findViewById(ViewIds.btn_to_dummy);
    }

    /**
     * Display user information on the UI.
     */
    private void showUserInfo() {
        // The stored name defaults to the literal text "null". A null, "null" or empty value
        // counts as missing, and then both the initials and the login line use the session user
        // name.
        String verifiedName = PrefsHelper.getString(appContext, "VERIFIED_NAME", "null");
        if (verifiedName != null && !verifiedName.equals("null") && !verifiedName.equals("")) {
            accountInitialText.setText(DeviceUtils.formatName(PrefsHelper.getString(appContext, "VERIFIED_NAME", null)));
        } else {
            accountInitialText.setText(DeviceUtils.formatName(SessionHolder.getCurrentUser().userName));
        }
        // Repeats the missing-name test to choose the visible login text; a verified name wins
        // over the session user name.
        String displayName = verifiedName == null || verifiedName.equals("null") || verifiedName.equals("") ? SessionHolder.getCurrentUser().userName : verifiedName;
        userLoginText.setText(displayName);
        userRoleText.setText(SessionHolder.getCurrentUser().roleName);
    }

    private void adjustHeaderHeight() {
        // A zero height means the card has not been measured yet. Returning here keeps the
        // previous headerHeight instead of one taken from an unmeasured view.
        if (headerCard.getHeight() == 0) {
            return;
        }
        try {
            // The background ends halfway down the header card. For example, y = 120 and height =
            // 75 give 120 + 37.5 = 157.5, which rounds to 158 px.
            int calculatedHeight = Math.round(headerCard.getY() + (headerCard.getHeight() / 2f));
            headerHeight = calculatedHeight;
            ViewGroup.LayoutParams gradientParams = headerGradientBackground.getLayoutParams();
            gradientParams.height = headerHeight;
            headerGradientBackground.requestLayout();
            ViewGroup.LayoutParams imageParams = headerImage.getLayoutParams();
            imageParams.height = headerHeight;
            headerImage.requestLayout();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Apply window insets to status bar area.
     */
    private void applyWindowInsets(WindowInsets insets) {
        int topInset = insets.getSystemWindowInsetTop();

        // From API 28, a display cutout, when present, replaces the status bar inset with its safe
        // top inset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                topInset = cutout.getSafeInsetTop();
            }
        }

        int marginSmall = DeviceUtils.dpToPx(appContext, 4);
        int marginMedium = DeviceUtils.dpToPx(appContext, 12);
        int marginLarge = DeviceUtils.dpToPx(appContext, 16);
        int defaultTopMargin = DeviceUtils.dpToPx(appContext, 40);
        int extraPadding = DeviceUtils.dpToPx(appContext, 12);

        // Worked example at 3 px per dp, where 40 dp is 120 px and 12 dp is 36 px: an inset of 144
        // gives 144 + 36 = 180. An inset of 72 is not above 120, so the margin stays at 120.
        int finalTopMargin = topInset > defaultTopMargin ? topInset + extraPadding : defaultTopMargin;

        // Apply to search card
        ViewGroup.MarginLayoutParams searchParams = (ViewGroup.MarginLayoutParams) searchCard.getLayoutParams();
        searchParams.setMargins(marginLarge, finalTopMargin, marginLarge, marginLarge);
        searchCard.requestLayout();

        // Apply to profile card
        ViewGroup.MarginLayoutParams profileParams = (ViewGroup.MarginLayoutParams) profileCard.getLayoutParams();
        profileParams.setMargins(0, finalTopMargin, marginLarge, marginLarge);
        profileCard.requestLayout();

        // Apply to photo shadow
        ViewGroup.MarginLayoutParams shadowParams = (ViewGroup.MarginLayoutParams) photoShadow.getLayoutParams();
        // The shadow starts 4 dp above the profile card's top margin and uses 12 dp end and bottom
        // margins instead of 16 dp.
        shadowParams.setMargins(0, finalTopMargin - marginSmall, marginMedium, marginMedium);
        photoShadow.requestLayout();

        // Apply to content container
        ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
        // Content starts below the search row. With a 120 px top margin and 16 dp = 48 px, its top
        // is 120 + 120 + 48 = 288 px.
        containerParams.setMargins(marginLarge, finalTopMargin + defaultTopMargin + marginLarge, marginLarge, marginLarge * 2);
        contentContainer.requestLayout();
    }

    // ==========================================================================
    // RECYCLER VIEW INITIALIZATION
    // ==========================================================================

    /**
     * Setup RecyclerView with adapters and layout managers.
     */
    private void setupRecyclerViews() {
        // Remove existing item decorations
        menuRecycler.removeItemDecoration(mainDecoration);
        lastOpenRecycler.removeItemDecoration(lastOpenDecoration);
        quickAccessRecycler.removeItemDecoration(quickAccessDecoration);

        // Create new item decorations with appropriate spacing
        mainDecoration = new FirstRowSpacingDecoration(10, 4);
        lastOpenDecoration = new TopSpacingDecoration(10, 4);
        quickAccessDecoration = new UniformSpacingDecoration(10, 4);

        // Setup main menu recycler
        menuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuRecycler.addItemDecoration(mainDecoration);

        // Setup recent activity recycler
        lastOpenRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        lastOpenRecycler.addItemDecoration(lastOpenDecoration);

        // Setup quick access recycler
        quickAccessRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        quickAccessRecycler.addItemDecoration(quickAccessDecoration);
    }

    /**
     * Set up gradient colors for the header background.
     */
    private void applyHeaderGradient() {
        int[] gradientColors = new int[2];
        gradientColors[0] = getActivity().getResources().getColor(ColorResources.colorPrimary);
        gradientColors[1] = getActivity().getResources().getColor(ColorResources.colorAccentNew);
        // The gradient runs from the primary color to the accent color, top-right to bottom-left.
        GradientDrawable gradientDrawable = UiUtils.createGradientDrawableWithOrientation(gradientColors, 0, 0.0F, GradientDrawable.Orientation.TR_BL);
        headerGradientBackground.setBackground(gradientDrawable);
    }

    // ==========================================================================
    // TOOLTIP DATA LOADING
    // ==========================================================================

    /**
     * Load tooltip/banner data from server API.
     */
    private void loadTooltips() {
        // onFinish clears the placeholders whatever the outcome, so the first load always ends
        // here. A successful response also stores the tooltips and rebuilds the banners.
        ApiClient.getRequest("tooltipinfo.json", ApiClient.buildCommonParams(appContext), new LoadingResponseHandler(null) {

            /**
             * Save tooltips to the Realm database and display banners.
             */
            private void saveTooltips(List<Tooltip> tooltips, Realm realm) {
                // copyToRealmOrUpdate overwrites stored objects that share a primary key, so
                // loadBanners then reads the merged set.
                realm.copyToRealmOrUpdate(tooltips);
                loadBanners();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String responseString = new String(responseBody);
                JSONObject jsonObject = ResponseParser.parseResponse(appContext, responseString);

                // A missing or null "result" only clears the placeholders, and the stored tooltips
                // stay as they were.
                if (jsonObject != null && !jsonObject.isNull("result")) {
                    try {
                        JSONArray resultArray = jsonObject.getJSONArray("result");
                        // An empty array leaves the stored tooltips untouched, so banners already
                        // on screen from loadBanners remain.
                        if (resultArray.length() > 0) {
                            Type listType = new TypeToken<List<Tooltip>>() {}.getType();
                            List<Tooltip> tooltips = GsonProvider.createDefaultGson().create().fromJson(resultArray.toString(), listType);
                            // Keep the completion state of tooltips whose version did not change
                            for (Tooltip tooltip : tooltips) {
                                Tooltip storedTooltip = realmHelper.getRealm().where(Tooltip.class)
                                        .w("id", tooltip.getId()).D();
                                if (storedTooltip != null && (tooltip.getInfoType() == 1 || tooltip.getInfoType() == 2)
                                        && Objects.equals(storedTooltip.getTooltipVersion(), tooltip.getTooltipVersion())) {
                                    tooltip.setActionComplete(storedTooltip.isActionComplete());
                                }
                            }
                            // The lambda hands the Realm it receives to saveTooltips, which stores
                            // the list and then reloads the banners.
                            realmHelper.getRealm().v0(realm -> saveTooltips(tooltips, realm));
                        } else {
                            hideLoading();
                        }
                    } catch (JSONException e) {
                        hideLoading();
                        e.printStackTrace();
                    }
                } else {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Update the indicator dots to reflect current banner position.
     *
     * @param currentPosition index of the selected banner
     */
    private void updateBannerDots(int currentPosition) {
        // The indicator's children are the ImageView dots that showBanners adds, one per banner in
        // page order, so child i matches page i.
        for (int i = 0; i < bannerIndicator.getChildCount(); i++) {
            ImageView dotView = (ImageView) bannerIndicator.getChildAt(i);
            if (i == currentPosition) {
                dotView.setImageResource(DrawableResources.banner_active_dot_orange);
            } else {
                dotView.setImageResource(DrawableResources.banner_inactive_dot_grey);
            }
        }
    }

    /**
     * Restart the banner auto scroll.
     */
    private void startAutoScroll() {
        // Removing any pending post first keeps a single timer running, and the 10-second wait
        // restarts from now.
        bannerPager.removeCallbacks(autoScrollRunnable);
        bannerPager.postDelayed(autoScrollRunnable, BANNER_AUTO_SCROLL_DELAY_MS);
    }

    /**
     * Stop the banner auto scroll.
     */
    private void stopAutoScroll() {
        // Pauses rotation so the pager stays on a banner while its update or URL flow changes that
        // banner's views.
        bannerPager.removeCallbacks(autoScrollRunnable);
    }

    // ==========================================================================
    // BANNER ACTION HANDLERS
    // ==========================================================================
    private void showNotification(String msg) {
        // A detached fragment has no activity to play sound or read preferences with, so the
        // message is dropped.
        if (getActivity() == null) {
            return;
        }

        if (PrefsHelper.getFlagAsOne(getActivity(), "m.userregistration")) {
            notificationBubble.setVisibility(View.VISIBLE);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // MediaPlayer.create returns null when the sound cannot be prepared; in that case the
            // bubble is shown without sound.
            MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), notificationSound);
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(false);
                // Releasing on completion frees the player after one play, since nothing else
                // keeps a reference to it.
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            }
            String htmlText = msg;
            // The server message is rendered as HTML, so markup in it shows as styling rather than
            // raw tags.
            notificationTitle.setText(Html.fromHtml(htmlText));
            // INVISIBLE, not GONE, keeps the profile's space so the header layout does not shift
            // while the bubble covers that area.
            profileContainer.setVisibility(View.INVISIBLE);
            if (DeviceUtils.isDebugBuild()) {
                debugIndicator.setVisibility(View.GONE);
            }
            // After 4 seconds, hideNotification reverses the bubble, profile and debug indicator
            // changes made here.
            new Handler().postDelayed(() -> hideNotification(), NOTIFICATION_DISPLAY_DURATION_MS);
        }
    }

    private void showLoading() {
        loading = true;
        // Featured module
        featuredShimmer.setVisibility(View.VISIBLE);
        featuredContainer.setVisibility(View.GONE);
        // Banner
        bannerContainer.setVisibility(View.VISIBLE);
        bannerPager.setVisibility(View.GONE);
        bannerIndicator.setVisibility(View.GONE);
        bannerShimmer.setVisibility(View.VISIBLE);
        // Last open
        recentOpenContainer.setVisibility(View.GONE);

        menuLayout.setVisibility(View.GONE);
        menusShimmer.setVisibility(View.VISIBLE);
    }

    private void showIntro() {
        // The first call runs the tour, which sets "show.intro.view"; every later call only shows
        // the badge.
        if (PrefsHelper.getBoolean(appContext, "show.intro.view", false)) {
            badgeContent.setVisibility(View.VISIBLE);
        } else {
            showIntroTour();
        }
    }

    // ==========================================================================
    // APP VERSION UPDATE BANNER
    // ==========================================================================

    /**
     * Start the app version update download/install flow from the banner.
     */
    private void startAppUpdate(Tooltip tooltip, TooltipBannerView bannerView) {
        // Rotation stops so the pager stays on this banner while the download reports progress
        // into its views.
        stopAutoScroll();
        TextView titleView = bannerView.getBannerTitle();
        TextView captionView = bannerView.getBannerCaption();
        ProgressBar progressBar = bannerView.getBannerProgress();
        CardView buttonView = bannerView.getBannerButton();
        TextView buttonLabel = bannerView.getBannerButtonLabel();

        // Retry clears the old id and receiver and calls this method again with the same banner,
        // so each retry starts a fresh download.
        DebouncedClickListener retryListener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                downloadId = null;
                unregisterDownloadReceiver();
                downloadReceiver = null;
                startAppUpdate(tooltip, bannerView);
            }
        };
        // With no download there is nothing to cancel, so the tap is ignored. Otherwise it removes
        // the download, turns the button into Retry, and reports APPUPDATE_CANCELED.
        DebouncedClickListener cancelListener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (downloadId == null) {
                    return;
                }
                try {
                    unregisterDownloadReceiver();
                    DownloadHelper.removeDownload(appContext, downloadId.intValue());
                    titleView.setText(StringResourceIds.text_download_canceled);
                    captionView.setText(StringResourceIds.text_download_retry);
                    captionView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    buttonLabel.setText(StringResourceIds.text_retry);
                    buttonView.setVisibility(View.VISIBLE);
                    buttonView.setOnClickListener(retryListener);
                    downloadReceiver = null;
                    sendTooltipAction(tooltip.getId(), "APPUPDATE_CANCELED");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Acts only with both a context and a download id. It reports APPUPDATE_INSTALLING, opens
        // the downloaded file as a package archive, stores the tooltip id under
        // "basuc.is.installing.app.update", and finishes the host when it is an Activity.
        DebouncedClickListener installListener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (appContext != null && downloadId != null) {
                    sendTooltipAction(tooltip.getId(), "APPUPDATE_INSTALLING");
                    Uri apkUri = DownloadHelper.getDownloadUri(appContext, downloadId.intValue());
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK lets appContext start the activity even when it is not an Activity;
                    // the read grant lets the handling app open the content URI.
                    installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    PrefsHelper.putInt2(appContext, "basuc.is.installing.app.update", tooltip.getId());
                    appContext.startActivity(installIntent);
                    if (appContext instanceof Activity) {
                        ((Activity) appContext).finish();
                    }
                }
            }
        };

        // The button keeps the listener it already has. On a first attempt that is the info-type
        // dispatcher from showBanners, so Retry calls this method again.
        if (!DeviceUtils.isNetworkAvailable(getContext())) {
            titleView.setText(StringResourceIds.update_error_title);
            captionView.setText(StringResourceIds.plese_check_connection);
            captionView.setVisibility(View.VISIBLE);
            buttonLabel.setText(StringResourceIds.text_retry);
            buttonView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            downloadReceiver = null;
            return;
        }

        // A tooltip without a download URL shows an error with Retry and starts no download or
        // receiver.
        if (tooltip.getDownloadUrl() == null) {
            titleView.setText(StringResourceIds.update_error_title);
            captionView.setText(StringResourceIds.error_url_unavailable);
            captionView.setVisibility(View.VISIBLE);
            buttonLabel.setText(StringResourceIds.text_retry);
            buttonView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            downloadReceiver = null;
            return;
        }

        titleView.setText(StringResourceIds.app_version_update_progress_dialog_title);
        captionView.setVisibility(View.GONE);
        buttonLabel.setText(StringResourceIds.alert_button_cancel);
        buttonView.setOnClickListener(cancelListener);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        // The bar stays indeterminate until the first positive progress broadcast, when
        // ProgressUpdateRunnable switches it to a 0 to 100 scale.
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        // The id is stored before the receiver is built, because the receiver's error branch reads
        // fragment.downloadId to get the status text.
        downloadId = DownloadHelper.startDownload(getContext(), tooltip.getDownloadUrl());
        sendTooltipAction(tooltip.getId(), "APPUPDATE_DOWNLOADING");
        downloadReceiver = new AppUpdateReceiver(this, progressBar, titleView, captionView, buttonView, buttonLabel,
                installListener, tooltip, retryListener);
        // Registration must follow the assignment above, since registerDownloadReceiver does
        // nothing while downloadReceiver is null.
        registerDownloadReceiver();
        Intent serviceIntent = new Intent(getContext(), DownloadService.class);
        // The id is passed under the key "downlad_id"; DownloadService must read that exact
        // spelling.
        serviceIntent.putExtra("downlad_id", downloadId);
        appContext.startService(serviceIntent);
    }

    // ==========================================================================
    // FORM VERSION UPDATE BANNER
    // ==========================================================================

    /**
     * Start the form version update flow from the banner.
     */
    private void startFormUpdate(Tooltip tooltip, TooltipBannerView bannerView) {
        stopAutoScroll();
        TextView titleView = bannerView.getBannerTitle();
        TextView captionView = bannerView.getBannerCaption();
        ProgressBar progressBar = bannerView.getBannerProgress();
        CardView buttonView = bannerView.getBannerButton();
        TextView buttonLabel = bannerView.getBannerButtonLabel();

        // As in the app update flow, the button keeps the dispatcher from showBanners, so tapping
        // Retry runs this method again.
        if (!DeviceUtils.isNetworkAvailable(getContext())) {
            titleView.setText(StringResourceIds.update_error_title);
            captionView.setText(StringResourceIds.plese_check_connection);
            captionView.setVisibility(View.VISIBLE);
            buttonLabel.setText(StringResourceIds.text_retry);
            buttonView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }

        titleView.setText(StringResourceIds.form_version_update_progress_dialog_title);
        captionView.setVisibility(View.GONE);
        // The button is hidden for the whole form update, so this flow has no cancel step.
        buttonView.setVisibility(View.GONE);
        progressBar.setProgress(0);
        // The max is 0 and the bar stays indeterminate; the form flow never shows a percentage.
        progressBar.setMax(0);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        // Two steps follow: fetchFormIds reports to UpdateCheckCallback, which then calls
        // downloadForms with a FormUpdateCallback that sets the final banner state.
        FormManager.fetchFormIds(getContext(),
                new UpdateCheckCallback(this, titleView, captionView, progressBar, buttonLabel, buttonView, tooltip));
    }

    /**
     * Open a URL tooltip in an external browser.
     */
    private void openUrlTooltip(Tooltip tooltip, TooltipBannerView bannerView) {
        stopAutoScroll();
        TextView titleView = bannerView.getBannerTitle();
        TextView captionView = bannerView.getBannerCaption();
        View buttonView = bannerView.getBannerButton();
        TextView buttonLabel = bannerView.getBannerButtonLabel();

        // Without a URL the banner shows an error, and rotation stays stopped because the method
        // returns before startAutoScroll.
        if (tooltip.getDownloadUrl() == null) {
            titleView.setText(StringResourceIds.update_error_title);
            captionView.setText(StringResourceIds.error_url_unavailable);
            captionView.setVisibility(View.VISIBLE);
            buttonLabel.setText(StringResourceIds.text_retry);
            buttonView.setVisibility(View.VISIBLE);
            return;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(tooltip.getDownloadUrl()));
        startActivity(browserIntent);
        // Rotation resumes once the browser intent is sent, and the open is reported as
        // URL_OPENED.
        startAutoScroll();
        sendTooltipAction(tooltip.getId(), "URL_OPENED");
    }

    private void hideLoading() {
        loading = false;

        featuredShimmer.setVisibility(View.GONE);
        featuredContainer.setVisibility(View.VISIBLE);

        bannerShimmer.setVisibility(View.GONE);

        // When no banners were built, the whole container is hidden instead of showing an empty
        // pager.
        if (banners.isEmpty()) {
            bannerIndicator.setVisibility(View.GONE);
            bannerPager.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerIndicator.setVisibility(View.VISIBLE);
            bannerPager.setVisibility(View.VISIBLE);
            bannerContainer.setVisibility(View.VISIBLE);
        }

        // Uses the same "last_menu_open" test as onStart, so the recent row appears once loading
        // ends if onStart held it back.
        if (PrefsHelper.getStringSet(getActivity(), "last_menu_open", null) != null) {
            recentOpenContainer.setVisibility(View.VISIBLE);
        } else {
            recentOpenContainer.setVisibility(View.GONE);
        }

        menuLayout.setVisibility(View.VISIBLE);
        menusShimmer.setVisibility(View.GONE);

        // Showcase if not seen
        adjustHeaderHeight();
        if (PrefsHelper.getFlagAsOne(getActivity(), "m.userregistration")) {
            showIntro();
        }
    }

    private void showIntroOverlay(String introOverlay) {
        // The id passed by the showcase listener is not used; any callback from it shows the
        // badge.
        badgeContent.setVisibility(View.VISIBLE);
    }

    /**
     * Report a tooltip action to the server.
     */
    private void sendTooltipAction(int tooltipId, String action) {
        // Passing a null note leaves the "note" parameter out of the request.
        sendTooltipActionWithNote(tooltipId, action, null);
    }

    /**
     * Report a tooltip action with an optional note to the server.
     */
    private void sendTooltipActionWithNote(int tooltipId, String action, String note) {
        RequestParams requestParams = ApiClient.buildCommonParams(appContext);
        requestParams.put("tooltipinfo_id", tooltipId);
        requestParams.put("action", action);
        if (note != null) {
            requestParams.put("note", note);
        }
        // The response goes to a plain handler, so a failed report does not change the banner.
        ApiClient.getRequest("tooltipinfo_activityupdate.json", requestParams, new LoadingResponseHandler(null));
    }

    /**
     * Handle scroll changes in the content area.
     */
    private void onContentScroll(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        applyScrollAlpha(scrollY);
    }

    /**
     * Hide the profile notification bubble.
     */
    private void hideNotification() {
        notificationBubble.setVisibility(View.GONE);
        profileContainer.setVisibility(View.VISIBLE);
        if (DeviceUtils.isDebugBuild()) {
            debugIndicator.setVisibility(View.VISIBLE);
        }
    }

    // ==========================================================================
    // HELPER CLASSES
    // ==========================================================================

    /**
     * Spacing decoration for recycler view items.
     */
    public static class UniformSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Every item gets 10 px at the top and sides and -20 px at the bottom, so vertically
         * adjacent items overlap by a net 10 px.
         */
        private int spacing;
        private int firstRowCount;

        public UniformSpacingDecoration(int spacing, int firstRowColumnCount) {
            this.spacing = spacing;
            this.firstRowCount = firstRowColumnCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            parent.getChildAdapterPosition(view);
            int fullSpacing = spacing * 2;
            outRect.bottom = -fullSpacing;
            outRect.top = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

    /**
     * Only positions below firstRowCount (0 to 3 with four columns) get top spacing. Later rows
     * get 0 plus the row above's -20 bottom, so they overlap by 20 px. A position of -1 from
     * getChildAdapterPosition also counts as first row.
     */
    public static class TopSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int firstRowCount;

        public TopSpacingDecoration(int spacing, int firstRowColumnCount) {
            this.spacing = spacing;
            this.firstRowCount = firstRowColumnCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int fullSpacing = spacing * 2;
            outRect.bottom = -fullSpacing;
            outRect.top = position < firstRowCount ? spacing : 0;
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

    /**
     * Same as TopSpacingDecoration, except the first row's top is doubled: 20 px when spacing is
     * 10.
     */
    public static class FirstRowSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int firstRowCount;

        public FirstRowSpacingDecoration(int spacing, int firstRowColumnCount) {
            this.spacing = spacing;
            this.firstRowCount = firstRowColumnCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int fullSpacing = spacing * 2;
            outRect.bottom = -fullSpacing;
            outRect.top = position < firstRowCount ? spacing * 2 : 0;
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

    // ==========================================================================
    // APP UPDATE BANNER METHODS
    // ==========================================================================

    /**
     * Register the download receiver for the app update banner.
     */
    void registerDownloadReceiver() {
        // Registered as not exported, so only broadcasts from inside the app reach it. The null
        // checks make the call a no-op before a receiver exists or once the fragment is detached.
        if (downloadReceiver != null && getContext() != null) {
            ContextCompat.registerReceiver(getContext(), downloadReceiver, new IntentFilter("download_progress"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Update app bar alpha and colors based on scroll position.
     */
    private void applyScrollAlpha(int scrollY) {
        // Worked values: scroll 190 gives 190 × 0.67261 / 256 − 0.15 ≈ 0.35; scroll 400 gives
        // about 0.90.
        appBarCard.setAlpha(scrollY * 0.67261F / ALPHA_SCALE_FACTOR - 0.15F);

        if (scrollY <= ALPHA_OVERLAY_OFFSET) {
            // At or near the top, the layout flags are set again and the cards go white, with a
            // grey search hint and an accent-colored initial.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            searchCard.setCardBackgroundColor(getResources().getColor(ColorRes.white));
            profileCard.setCardBackgroundColor(getResources().getColor(ColorRes.white));
            searchCaption.setTextColor(getResources().getColor(ColorRes.grey_400));
            searchIcon.setColorFilter(getResources().getColor(ColorRes.grey_400));
            accountInitialText.setTextColor(getResources().getColor(ColorResources.colorAccentNew));
        }
    }

    /**
     * Remove the download receiver.
     */
    void unregisterDownloadReceiver() {
        // Context.unregisterReceiver throws for a receiver that is not registered; callers set the
        // field to null afterwards, so repeated calls skip this.
        if (downloadReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(downloadReceiver);
        }
    }

    private void refreshHome() {
        // Built only once, so repeated refreshes reuse one runnable that removeCallbacks can
        // always find.
        if (autoScrollRunnable == null) {
            autoScrollRunnable = new Runnable() {
                @Override
                public void run() {
                    // Wraps at the end: with 3 banners, page 2 goes to 0 and page 0 goes to 1.
                    if (bannerPager.getCurrentItem() == banners.size() - 1) {
                        bannerPager.setCurrentItem(0, true);
                    } else {
                        bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1, true);
                    }
                    bannerPager.postDelayed(this, BANNER_AUTO_SCROLL_DELAY_MS);
                }
            };
        }
        // Stored banners show at once from Realm; loadTooltips then fetches from the server and
        // reloads them when new tooltips are saved.
        loadBanners();
        loadTooltips();
    }

    /**
     * Appends nine modules, each with a transparent background, an icon, a display label and a
     * key; only eTSA and eATP use a different label and key.
     */
    private void buildMenuGrids() {
        menuGrids
                .add(new MenuGrid(ColorRes.transparent, DrawableResources.ic_icon_monalisa, "MONALISA", "MONALISA"));
        menuGrids
                .add(new MenuGrid(ColorRes.transparent, DrawableResources.ic_icon_belrolin, "BELROLIN", "BELROLIN"));
        menuGrids
                .add(new MenuGrid(ColorRes.transparent, DrawableResources.ic_icon_cymelio, "CYMELIO", "CYMELIO"));
        menuGrids
                .add(new MenuGrid(ColorRes.transparent, DrawableResources.ic_icon_winona, "WINONA", "WINONA"));
        menuGrids
                .add(new MenuGrid(ColorRes.transparent, DrawableResources.ic_icon_gissele, "GISSELE", "GISSELE"));
        menuGrids
                .add(new MenuGrid(ColorRes.transparent, DrawableResources.ic_icon_sevilla, "SEVILLA", "SEVILLA"));
        menuGrids
                .add(new MenuGrid(ColorRes.transparent, DrawableResources.ic_icon_etsa, "eTSA", "ETSA"));
        menuGrids
                .add(new MenuGrid(ColorRes.transparent, DrawableResources.ic_icon_eatp, "eATP", "EATP"));
        menuGrids
                .add(new MenuGrid(ColorRes.transparent, DrawableResources.ic_ineom_colored_permit, "PERMIT", "PERMIT"));
    }

    private void showBanners(List<Tooltip> tooltips) {
        // A null or empty list hides the container and returns, leaving the banners list and the
        // pager's adapter untouched.
        if (tooltips == null || tooltips.size() <= 0) {
            // Handle no banner
            bannerContainer.setVisibility(View.GONE);
            return;
        }

        // Cleared before rebuilding, so a reload replaces the banners instead of appending
        // duplicates.
        banners.clear();
        for (Tooltip tooltip : tooltips) {
            // Show banner
            TooltipBannerView banner = TooltipBannerView.create(appContext, tooltip);
            banners.add(banner);
            final TooltipBannerView bannerView = banner;
            banner.getBannerContainer().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Unmeasured banners are skipped until a later layout pass gives them a
                    // height.
                    if (bannerView.getHeight() == 0) {
                        return;
                    }

                    // Each pass either raises bannerHeight or fixes the pager height. A banner
                    // measuring 180 against a max of 0 raises it to 180. On the next pass 180 is
                    // not below 180, so the pager gets 180 and the listener is removed.
                    if (bannerHeight < bannerView.getBannerContainer().getHeight()) {
                        bannerHeight = bannerView.getBannerContainer().getHeight();
                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
                        bannerPager.setLayoutParams(params);
                        bannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            final Tooltip fTooltip = tooltip;
            final TooltipBannerView fBanner = banner;
            // Dispatches on info type: 1 starts the app update, 2 the form update and 4 the URL.
            // Any other type does nothing. This listener stays on the button until an update flow
            // replaces it.
            banner.getBannerButton().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    int infoType = fTooltip.getInfoType();
                    if (infoType == 1) {
                        startAppUpdate(fTooltip, fBanner);
                    } else if (infoType == 2) {
                        startFormUpdate(fTooltip, fBanner);
                    } else if (infoType == 4) {
                        openUrlTooltip(fTooltip, fBanner);
                    }
                }
            });
        }
        bannerContainer.setVisibility(View.VISIBLE);
        bannerPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the banner view itself, so a view matches only its own
                // object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TooltipBannerView view = banners.get(position);
                // The stored view is added here and removed in destroyItem, so the same instance
                // can be added again when its page returns.
                container.addView(view);
                // The pager only grows here; a shorter banner never reduces its height.
                if (bannerPager.getHeight() < view.getHeight()) {
                    ViewGroup.LayoutParams bannerLayoutParams = bannerPager.getLayoutParams();
                    bannerLayoutParams.height = view.getHeight();
                    bannerPager.requestLayout();
                }
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

        });

        bannerIndicator.removeAllViews();
        int indicatorSpacing = DeviceUtils.dpToPx(appContext, 4);
        for (int i = 0; i < banners.size(); i++) {
            ImageView indicatorDot = new ImageView(appContext);
            LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every dot except the last gets a 4 dp right margin; with 3 banners, the first two
            // do.
            if (i != banners.size() - 1) {
                indicatorParams.rightMargin = indicatorSpacing;
            }
            indicatorDot.setLayoutParams(indicatorParams);
            indicatorDot.setImageResource(DrawableResources.banner_inactive_dot_grey);

            bannerIndicator.addView(indicatorDot);
        }

        // Clearing old listeners leaves exactly one page listener after each rebuild, so dots are
        // not updated twice.
        bannerPager.clearOnPageChangeListeners();
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateBannerDots(position);
            }
        });

        // Each rebuild resets to the first page and dot and restarts the 10-second rotation timer.
        bannerPager.setCurrentItem(0);
        updateBannerDots(0);
        bannerPager.removeCallbacks(autoScrollRunnable);
        bannerPager.postDelayed(autoScrollRunnable, BANNER_AUTO_SCROLL_DELAY_MS);
    }

    /**
     * Load banners from Realm database. Queries active, non-completed tooltips
     * filtered by version and sorted by order.
     */
    private void loadBanners() {
        // The chain's arguments are: "isActive" with 1; "expiredTime" with the current time in
        // seconds (2500 ms gives 2); "isActionComplete" with FALSE; "groupCode" with the default
        // API tag; "minVersion" with 40191; and "order" ascending.
        RealmResults<Tooltip> realmResults = realmHelper.getRealm().where(Tooltip.class).w("isActive", 1)
                .G("expiredTime", System.currentTimeMillis() / 1000L).u("isActionComplete", Boolean.FALSE)
                .y("groupCode", ApiHelper.getDefaultTag()).b().Q("minVersion").e0()
                .F("minVersion", 40191).p().g0("order", Sort.ASCENDING).B();

        // An empty or null result skips showBanners, so banners already built stay on screen.
        if (realmResults != null && !realmResults.isEmpty()) {
            showBanners(realmResults);
        }
    }

    private void openTicketDetail() {
        MoreMenuDialog bottomSheet = new MoreMenuDialog();
        bottomSheet.show(getActivity().getSupportFragmentManager(), "Ticket Detail");
    }

    private void syncMenuData() {
        RequestParams queryParams = ApiClient.buildCommonParams(appContext);

        // On success, each adapter reloads only if processMenusQuietly returned true. refreshHome
        // runs either way, so banners and tooltips are fetched again even when the menus did not
        // change.
        ApiClient.getRequest(ServerResponseParser.getMenuDataFile(), queryParams, new LoadingResponseHandler(null) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                String responseString = new String(body);

                boolean result = ResponseParser.processMenusQuietly(appContext, responseString);

                if (result) {
                    if (menuAdapter != null) {
                        menuAdapter.notifyDataSetChanged();
                    }
                    if (lastOpenAdapter != null) {
                        lastOpenAdapter.reloadMenu();
                    }
                    if (featuredAdapter != null) {
                        featuredAdapter.loadMenu();
                    }
                }

                refreshHome();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {

                // A failed sync only clears the placeholders; the menus and banners keep their
                // current content.
                hideLoading();
            }

        });
    }

    private void loadRoles() {
        // Looks up the session user's role id in the "roles" array. Each matching entry updates
        // the role name, saves the session and starts its own syncMenuData.
        ApiClient.getRequest("init_data_role.json", ApiClient.buildCommonParams(appContext), new LoadingResponseHandler(null) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String responseString = new String(responseBody);
                JSONObject jsonObject = ResponseParser.parseResponse(appContext, responseString);

                if (jsonObject == null) {
                    hideLoading();
                    return;
                }

                boolean roleFound = false;
                try {
                    JSONArray rolesArray = jsonObject.getJSONArray("roles");

                    if (rolesArray.length() > 0) {
                        JSONObject roleObject;
                        int roleId = 0;
                        String roleName;

                        for (int i = 0; i < rolesArray.length(); i++) {
                            roleObject = rolesArray.getJSONObject(i);
                            if (roleObject != null) {
                                roleId = roleObject.getInt("role_id");

                                if (SessionHolder.getCurrentUser().roleId == roleId) {
                                    roleName = roleObject.getString("role_name");
                                    // Writes back the same id; only the role name actually changes
                                    // before the session is saved.
                                    SessionHolder.getCurrentUser().roleId = roleId;
                                    SessionHolder.getCurrentUser().roleName = roleName;
                                    SessionHolder.getCurrentUser().save(appContext);
                                    roleFound = true;
                                    syncMenuData();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // With no match, a JSON error before a match, or an empty array, no sync runs, so
                // the placeholders are cleared here.
                if (!roleFound) {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed request only clears the placeholders; the stored role stays as it was.
                hideLoading();
            }
        });
    }

    private void loadApprovalCount() {
        RequestParams requestParams = ApiClient.buildCommonParams(appContext);
        // If parsing this scope throws, the "scope" parameter is left out and the request is still
        // sent.
        userRequestScope = "[userrequest]";

        try {
            JSONArray scopeArray = new JSONArray(userRequestScope);
            requestParams.put("scope", scopeArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.getRequest("get_approval_items_new.json", requestParams, new LoadingResponseHandler(null) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String responseString = new String(responseBody);
                JSONObject jsonObject = ResponseParser.parseResponse(appContext, responseString);

                if (jsonObject != null && jsonObject.has("result")) {
                    try {
                        JSONObject resultObject = jsonObject.getJSONObject("result");
                        Iterator<String> keysIterator = resultObject.keys();

                        String key;
                        JSONObject dataObject;
                        JSONArray dataArray;

                        // Extract todo count from response
                        while (keysIterator.hasNext()) {
                            key = keysIterator.next();

                            // Only the "userrequest" key is read; other keys in "result" are
                            // skipped.
                            if (key.equals("userrequest")) {
                                dataObject = resultObject.getJSONObject(key);
                                if (dataObject.has("data")) {
                                    dataArray = dataObject.getJSONArray("data");
                                    todoCount = dataArray.length();

                                    // Get saved count from preferences
                                    savedTodoCount = PrefsHelper.getInt(appContext, "total.todo.items", 0);
                                    Log.d("total.todo.saved", "" + savedTodoCount);

                                    // For example, saved 3 and current 5 trigger the new-approval
                                    // check; equal or fewer items do not.
                                    if (todoCount > savedTodoCount) {
                                        checkWhatsappApprovals();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }

            // Runs after success and failure alike, so the badge always shows the last known
            // count: 12 becomes "9+", and 7 stays "7".
            @Override
            public void onFinish() {
                super.onFinish();
                DeviceUtils.hideProgressDialog(appContext);
                badgeText.setText(todoCount > 9 ? "9+" : String.valueOf(todoCount));
                Log.d("total.todo.home", "" + todoCount);
            }

        });
    }

    /**
     * Check for new WhatsApp bot approval notifications.
     */
    private void checkWhatsappApprovals() {
        // Asks the server for a new-approval message; on success, "result"."message" is shown in
        // the notification bubble.
        RequestParams requestParams = ApiClient.buildCommonParams(getActivity());

        ApiClient.getRequest("whatsapp_bot_countnewapproval.json", requestParams, new LoadingResponseHandler(null) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                String responseString = new String(responseBody);
                JSONObject jsonObject = ResponseParser.parseResponse(appContext, responseString);

                if (jsonObject != null && !jsonObject.isNull("result")) {
                    try {
                        JSONObject resultObject = jsonObject.getJSONObject("result");
                        String message = resultObject.getString("message");

                        showNotification(message);
                        String logMessage = "message.notif";
                        Log.d(logMessage, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
            }

        });
    }

    // ========== NESTED CLASSES ==========
    static class UpdateCheckCallback implements FormManager.FormIdsCallback {
        /**
         * Holds the banner's views and tooltip, so this static callback can update the banner and
         * report through the fragment reference it was given.
         */
        final HomeFragment2 fragment;
        final TextView titleView, captionView, buttonLabelView;
        final ProgressBar progressBar;
        final CardView buttonView;
        final Tooltip tooltip;

        UpdateCheckCallback(HomeFragment2 fragment, TextView titleView, TextView captionView,
                            ProgressBar progressBar, TextView buttonLabelView, CardView buttonView, Tooltip tooltip) {
            this.fragment = fragment;
            this.titleView = titleView;
            this.captionView = captionView;
            this.progressBar = progressBar;
            this.buttonLabelView = buttonLabelView;
            this.buttonView = buttonView;
            this.tooltip = tooltip;
        }

        @Override
        public void onSuccess(List<Integer> formIds) {
            // Check success passes the returned form ids straight to the download step.
            FormManager.downloadForms(fragment.getContext(), formIds, new FormUpdateCallback(this));
        }

        @Override
        public void onError(String msg) {
            // The button shows Retry, but its listener is still the dispatcher from showBanners,
            // so tapping it restarts startFormUpdate. The failure is reported as
            // FORMUPDATE_CHECK_FAILED.
            titleView.setText(StringResourceIds.form_version_check_error);
            captionView.setText(msg);
            captionView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            buttonLabelView.setText(StringResourceIds.text_retry);
            buttonView.setVisibility(View.VISIBLE);
            fragment.sendTooltipAction(tooltip.getId(), "FORMUPDATE_CHECK_FAILED");
        }
    }

    static class FormUpdateCallback implements FormManager.FormSyncCallback {
        /**
         * Reaches the banner views, fragment and tooltip through the check callback that created
         * it.
         */
        final UpdateCheckCallback updateCheck;

        FormUpdateCallback(UpdateCheckCallback updateCheck) {
            this.updateCheck = updateCheck;
        }

        @Override
        public void onSuccess() {
            // Mark tooltip as complete
            updateCheck.fragment.realmHelper.getRealm().v0(new MarkTooltipCompleteTransaction(this));

            // The tooltip was just marked complete, so the Close button's DismissClickListener
            // reloads the banners with the updated flag.
            updateCheck.titleView.setText(StringResourceIds.form_version_update_complete_title);
            updateCheck.captionView.setText(StringResourceIds.form_version_update_complete_message);
            updateCheck.progressBar.setVisibility(View.GONE);
            updateCheck.captionView.setVisibility(View.VISIBLE);
            updateCheck.buttonLabelView.setText(StringResourceIds.alert_button_close);
            updateCheck.buttonView.setVisibility(View.VISIBLE);
            updateCheck.buttonView.setOnClickListener(new DismissClickListener(this));
            updateCheck.fragment.sendTooltipAction(updateCheck.tooltip.getId(), "FORMUPDATE_SUCCESS");
        }

        @Override
        public void onError(String error) {
            // The download error text from FormManager is shown, and Retry again reaches
            // startFormUpdate through the unchanged dispatcher.
            updateCheck.titleView.setText(StringResourceIds.update_error_title);
            updateCheck.captionView.setText(error);
            updateCheck.captionView.setVisibility(View.VISIBLE);
            updateCheck.progressBar.setVisibility(View.GONE);
            updateCheck.buttonLabelView.setText(StringResourceIds.text_retry);
            updateCheck.buttonView.setVisibility(View.VISIBLE);
            updateCheck.fragment.sendTooltipAction(updateCheck.tooltip.getId(), "FORMUPDATE_FAILED");
        }
    }

    /**
     * Realm transaction body that sets the completion flag on the stored tooltip matching this
     * banner's id; when the lookup yields null, nothing is written.
     */
    static class MarkTooltipCompleteTransaction implements Realm.Transaction {
        final FormUpdateCallback formCallback;

        MarkTooltipCompleteTransaction(FormUpdateCallback formCallback) {
            this.formCallback = formCallback;
        }

        @Override
        public void execute(Realm realm) {
            Tooltip val = realm.where(Tooltip.class).w("id", formCallback.updateCheck.tooltip.getId()).D();
            if (val != null) val.setActionComplete(true);
        }
    }

    /**
     * Close reloads the banners through the fragment that started the form update.
     */
    static class DismissClickListener extends DebouncedClickListener {
        final FormUpdateCallback formCallback;

        DismissClickListener(FormUpdateCallback formCallback) {
            this.formCallback = formCallback;
        }

        @Override
        public void onDebouncedClick(View v) {
            formCallback.updateCheck.fragment.loadBanners();
        }
    }

    /**
     * Receives the progress and status extras for the running download and moves the banner
     * through progress, install-ready and error states.
     */
    class AppUpdateReceiver extends BroadcastReceiver {
        final HomeFragment2 fragment;
        final ProgressBar progressBar;
        final TextView titleView, captionView, buttonLabelView;
        final CardView buttonView;
        final DebouncedClickListener installListener, retryListener;
        final Tooltip tooltip;

        AppUpdateReceiver(HomeFragment2 fragment, ProgressBar progressBar, TextView titleView,
                          TextView captionView, CardView buttonView, TextView buttonLabelView,
                          DebouncedClickListener installListener, Tooltip tooltip,
                          DebouncedClickListener retryListener) {
            this.fragment = fragment;
            this.progressBar = progressBar;
            this.titleView = titleView;
            this.captionView = captionView;
            this.buttonView = buttonView;
            this.buttonLabelView = buttonLabelView;
            this.installListener = installListener;
            this.tooltip = tooltip;
            this.retryListener = retryListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras default to -1. A missing progress value is skipped, and a missing status
            // falls into the default branch below as an error.
            double progress = intent.getDoubleExtra("download_progress", -1);
            int downloadStatus = intent.getIntExtra("download_status", -1);

            // Posted to the bar's queue, so the view is updated on the UI thread whichever thread
            // delivered the broadcast.
            if (progress > 0) progressBar.post(new ProgressUpdateRunnable(this, progress));

            switch (downloadStatus) {
                // While running, pending or paused, only the progress extra matters and the banner
                // keeps its state.
                case DownloadManager.STATUS_RUNNING:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_PAUSED:
                    break;
                // Fills the bar, unregisters and drops the receiver so later broadcasts are
                // ignored, shows the install state after 200 ms, and reports APPUPDATE_DOWNLOADED.
                case DownloadManager.STATUS_SUCCESSFUL:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        progressBar.setProgress(100, true);
                    } else {
                        progressBar.setProgress(100);
                    }
                    fragment.unregisterDownloadReceiver();
                    fragment.downloadReceiver = null;
                    progressBar.postDelayed(new InstallReadyRunnable(this), 200L);
                    fragment.sendTooltipAction(tooltip.getId(), "APPUPDATE_DOWNLOADED");
                    break;
                // Any other status, including -1 from a missing extra, shows DownloadHelper's
                // status text with Retry and unregisters the receiver.
                default:
                    titleView.setText(StringResourceIds.update_error_title);
                    captionView.setText(DownloadHelper.getDownloadStatusText(context, fragment.downloadId));
                    captionView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    buttonLabelView.setText(StringResourceIds.text_retry);
                    buttonView.setVisibility(View.VISIBLE);
                    buttonView.setOnClickListener(retryListener);
                    fragment.unregisterDownloadReceiver();
                    fragment.downloadReceiver = null;
                    break;
            }
        }
    }

    /**
     * The first positive progress leaves indeterminate mode at 0. The double is truncated, so 42.9
     * shows as 42, and API 24 and later animate the change.
     */
    static class ProgressUpdateRunnable implements Runnable {
        final AppUpdateReceiver receiver;
        final double progress;

        ProgressUpdateRunnable(AppUpdateReceiver receiver, double progress) {
            this.receiver = receiver;
            this.progress = progress;
        }

        @Override
        public void run() {
            if (receiver.progressBar.isIndeterminate()) {
                receiver.progressBar.setIndeterminate(false);
                receiver.progressBar.setProgress(0);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                receiver.progressBar.setProgress((int) progress, true);
            } else {
                receiver.progressBar.setProgress((int) progress);
            }
        }
    }

    /**
     * Final download state: a completion message and an Install button wired to the listener built
     * in startAppUpdate.
     */
    static class InstallReadyRunnable implements Runnable {
        final AppUpdateReceiver receiver;

        InstallReadyRunnable(AppUpdateReceiver receiver) {
            this.receiver = receiver;
        }

        @Override
        public void run() {
            receiver.titleView.setText(StringResourceIds.app_version_update_complete_title);
            receiver.captionView.setText(StringResourceIds.app_version_update_complete_message);
            receiver.progressBar.setVisibility(View.GONE);
            receiver.captionView.setVisibility(View.VISIBLE);
            receiver.buttonView.setVisibility(View.VISIBLE);
            receiver.buttonLabelView.setText(StringResourceIds.alert_button_install);
            receiver.buttonView.setOnClickListener(receiver.installListener);
        }
    }
}
