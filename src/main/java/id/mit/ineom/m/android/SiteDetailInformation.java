/*
 * Shows one site's details in a tabbed pager. onCreate reads a site record, a list of tab names
 * and a key from the intent extras, then sets up the toolbar, the photo downloader, the window
 * insets and the pager, in that order. After a 250 ms delay the pager gets three pages: a form
 * page built by buildSections, a site photo list and a 360-photo review page; 250 ms after that
 * the first tab is selected. When a page asks for a photo through uploadPhoto, the user confirms
 * and the downloader fetches that one URL while a progress dialog is shown and the caller's
 * listener hears each event.
 */
package id.mit.ineom.m.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.base2.BaseActivity;
import app.ui.binding2.SiteDetailInformationBinding;
import app.resources3.StringIds;
import palette.BaseColors;
import app.ui4.TabsPagerAdapter;
import app.cellconfig.PhotoListFragment;
import app.approval2.AssetReviewFragment;
import titles.TitleFormatter;
import app.callbacks3.TicketPhotoUploader;

import id.mit.ineom.m.android.db.Site;
import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.model.form.ReviewAsset;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.PhotoDownloader;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SiteDetailInformation extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, TicketPhotoUploader, AssetReviewFragment.PhotoListener, AssetReviewFragment.ApprovalListener, AssetReviewFragment.RouteListener {

    /**
     * Comes from the extras. It stays null when there are no extras, and then setupViewPager adds
     * no pages.
     */
    private Site site;
    /**
     * Insets cached by onApplyWindowInsets; null until the toolbar's insets listener has fired
     * once.
     */
    private WindowInsets windowInsets;
    private SiteDetailInformationBinding binding;
    private PhotoDownloader photoDownloader;
    /**
     * Only the first entry is read, as the form page's tab title, so it must not be empty when
     * setupTabContent runs.
     */
    private final ArrayList<String> generatedTabs = new ArrayList<>();
    /**
     * Names the storage subdirectory through getUploadPath; string concatenation turns a null key
     * into "/null".
     */
    private String key;

    // Pushes the toolbar below the status bar / display cutout.
    private void applyWindowInsets(final WindowInsets insets) {
        // Starts from the system window top inset. On API 28 and up, a present display cutout
        // replaces it with the cutout's safe top inset.
        int topInset = insets.getSystemWindowInsetTop();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (insets.getDisplayCutout() != null) {
                topInset = insets.getDisplayCutout().getSafeInsetTop();
            }
        }

        final int smallGap = DeviceUtils.toPixels(this, 4);
        final int mediumGap = DeviceUtils.toPixels(this, 12);
        final int bigGap = DeviceUtils.toPixels(this, 16);
        final int defaultToolBarHeight = DeviceUtils.toPixels(this, 24);
        final int statusBarHeight = DeviceUtils.toPixels(this, 40);
        final int topOffset = DeviceUtils.toPixels(this, 0);

        // Example with toPixels(24)=72 and toPixels(40)=120: an inset of 90 keeps the 72 margin,
        // while an inset of 130 gives 130 + 0 = 130.
        int toolbarHeight = defaultToolBarHeight;
        if (topInset > statusBarHeight) {
            toolbarHeight = topInset + topOffset;
        }

        // The cast requires the toolbar's layout params to be MarginLayoutParams, otherwise it
        // throws ClassCastException.
        final ViewGroup.MarginLayoutParams appBarMargins = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        appBarMargins.setMargins(0, toolbarHeight, 0, 0);
        // Without a new layout pass the changed top margin would not take effect.
        binding.toolbar.requestLayout();
    }

    private void setupWindowInsets() {

        // On a fresh onCreate nothing has been cached yet, so this is null and the listener branch
        // is taken.
        final WindowInsets windowInsets = getWindowInsets();

        if (windowInsets != null) {

            applyWindowInsets(windowInsets);
        } else {

            // Defers the margin until the toolbar is given insets; the callback then applies and
            // caches them.
            binding.toolbar.setOnApplyWindowInsetsListener(this::onApplyWindowInsets);
        }
    }

    private WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {

        applyWindowInsets(insets);
        setWindowInsets(insets);

        // Returns a copy with the system window insets consumed, so they are not applied again
        // further down.
        return insets.consumeSystemWindowInsets();
    }

    /**
     * Sets up the single downloader that startDownload reuses for every request.
     */
    private void initPhotoDownloader() {

        photoDownloader = new PhotoDownloader(this);
        photoDownloader = new PhotoDownloader(this);
        photoDownloader.setAttachmentMode(false);
        photoDownloader.setFileNameOverride("photo_360");
        photoDownloader.setRequestType("siteoperatorassetsurveyview");
        // getUploadPath reads key, so this must run after onCreate has read the extras, which is
        // the order onCreate uses.
        photoDownloader.setStorageDirectory(getUploadPath());
    }

    private void showProgressDialog() {
        // Keeps the dialog in progressDialog so dismissProgressDialog can close it later.
        progressDialog = ProgressDialog.show(
                this,
                getString(StringResourceIds.asset_review_360_download_title),
                getString(StringResourceIds.asset_review_360_download_message));
    }

    private void dismissProgressDialog() {

        // The isShowing check lets both onComplete and showDownloadFailed call this without
        // dismissing twice.
        if (progressDialog.isShowing()) {

            progressDialog.dismiss();
        }
    }

    private void showDownloadFailed(String message) {

        dismissProgressDialog();

        // The downloader's error text is put into the failure message as its format argument.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(StringResourceIds.text_failed)
                .setMessage(getString(StringResourceIds.asset_review_360_download_failed_message, message))
                .setPositiveButton(StringIds.text_ok, SiteDetailInformation::onDownloadFailedOk);

        builder.show();
    }

    private void startDownload(String url, PhotoDownloader.DownloadListener listener, DialogInterface dialog, int button) {

        // Clearing the queue first means each request downloads only this one URL, with the URL
        // given for both item arguments.
        photoDownloader.clearQueue();
        photoDownloader.addItem(new PhotoDownloader.DownloadItem(url, url));
        // Wraps the caller's listener: each callback first updates this screen's dialogs, then
        // forwards the same arguments unchanged.
        photoDownloader.setListener(new PhotoDownloader.DownloadListener() {
            @Override
            public void onStart(int itemCount) {

                showProgressDialog();
                listener.onStart(itemCount);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
                listener.onComplete();
            }

            @Override
            public void onError(String message) {
                showDownloadFailed(message);
                listener.onError(message);
            }

            @Override
            public void onItemSaved(int index, PhotoDownloader.DownloadItem item) {

                listener.onItemSaved(index, item);
            }
        });

        // The wrapper listener is set before start2 is called, so it receives the transfer's
        // events.
        photoDownloader.start2();
    }

    /**
     * Does nothing on purpose; an AlertDialog button closes the dialog by itself.
     */
    private static void onCancelClicked(DialogInterface dialog, int button) {
    }

    /**
     * Only the Yes button starts the download; Cancel leaves the downloader untouched.
     */
    private void showDownloadConfirmDialog(String url, PhotoDownloader.DownloadListener listener) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage(StringResourceIds.asset_review_360_download_confirm)
                .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> startDownload(url, listener, dialog, which))
                .setNegativeButton(StringResourceIds.alert_button_cancel, SiteDetailInformation::onCancelClicked);

        builder.show();
    }

    /**
     * Uploads nothing: it asks for confirmation to download the file at the model's path, and the
     * listener receives the download events.
     */
    @Override
    public void uploadPhoto(TicketPhoto model, PhotoDownloader.DownloadListener listener) {
        showDownloadConfirmDialog(model.getPath(), listener);
    }

    /**
     * Also used as the downloader's storage directory in initPhotoDownloader.
     */
    @Override
    public String getUploadPath() {
        return StorageDirs.getSiteDetailDir(this, "/" + key);
    }

    /**
     * Makes the toolbar's navigation icon act like the back button.
     */
    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private static void onDownloadFailedOk(DialogInterface dialog, int button) {
    }

    /**
     * Selecting tab 0 fires onTabSelected, which tints that tab's custom view in the primary
     * color.
     */
    private void selectFirstTab() {

        showEmptyState();

        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
    }

    /**
     * Pages are added in a fixed order: index 0 is the form, 1 the site photos, 2 the 360 photos.
     * The raw ArrayList casts require the site's photo lists to be ArrayList instances at runtime.
     */
    private void setupTabContent(TabsPagerAdapter adapter) {

        adapter.addFragment(PhotoListFragment.newInstance("type_form", buildSections()), TitleFormatter.format(generatedTabs.get(0)));
        adapter.addFragment(PhotoListFragment.newInstance("type_photo_site", (ArrayList) site.getSitePhoto()), TitleFormatter.format(getString(StringResourceIds.activity_asset_list_photo_site)));
        String photo360Title = TitleFormatter.format(getString(StringResourceIds.text_360_photo));
        adapter.addFragment(AssetReviewFragment.newInstance(2, photo360Title, (ArrayList) site.getPhoto360()), photo360Title);

        adapter.notifyDataChanged();

        // With the limit set to the tab count (three here), every page stays alive and is not
        // rebuilt when the user swipes.
        binding.viewPager.setOffscreenPageLimit(binding.tabLayout.getTabCount());

        // A second 250 ms delay, on top of the one in setupViewPager, so the first tab is selected
        // about 500 ms after setup.
        new Handler().postDelayed(this::selectFirstTab, 250L);
    }

    private void setupViewPager() {

        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());

        binding.viewPager.setAdapter(adapter);
        // Links the tabs to the pager, so each page added later gets a matching tab.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(this);
        binding.viewPager.addOnPageChangeListener(this);

        // Without a site the pager stays empty and no "please wait" count is shown.
        if (site != null) {

            showCount(StringResourceIds.text_please_wait);

            // The no-argument Handler posts to the looper of the calling thread, which here is the
            // one running onCreate.
            new Handler().postDelayed(() -> setupTabContent(adapter), 250L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = SiteDetailInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        UiUtils.applyElevation(binding.appBar, 3.0F);
        p5(binding.toolbar);

        Drawable backIcon = getResources().getDrawable(DrawableResources.ic_ineom_back);
        // Tints the back icon in the primary color before it is set as the navigation icon.
        backIcon.setColorFilter(getResources().getColor(ColorResources.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        f5().p(true);
        f5().u(backIcon);
        f5().r(true);
        f5().y("Site Details");

        binding.toolbar.setTitleTextColor(getResources().getColor(BaseColors.ineom_color_base_grey1));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // Without extras, site and key stay null and generatedTabs stays empty.
        final Bundle siteDetailInfo = getIntent().getExtras();

        if (siteDetailInfo != null) {

            site = siteDetailInfo.getParcelable("site_info_extra_data");

            final ArrayList<String> tabs = siteDetailInfo.getStringArrayList("generated_tabs");
            // The extras must contain generated_tabs, because addAll on a null list throws
            // NullPointerException.
            generatedTabs.addAll(tabs);
            key = siteDetailInfo.getString("key");

        }

        // The downloader needs key, and the pager needs site and generatedTabs, so both calls come
        // after the extras are read.
        initPhotoDownloader();
        setupWindowInsets();
        setupScreen();
        setupViewPager();
    }

    /**
     * Page events are ignored; tab styling is handled by the tab listener instead.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only tabs that have a custom view are restyled. The subtitle is recolored only while it is
     * visible, so a hidden one keeps its old color.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        final View customView = tab.getCustomView();

        if (customView != null) {
            final ImageView tabIcon = customView.findViewById(ViewIds.tab_icon);
            final TextView tabTitle = customView.findViewById(ViewIds.tab_title);
            final TextView tabSubtitle = customView.findViewById(ViewIds.tab_subtitle);

            ImageViewCompat.setImageTintList(tabIcon, ColorStateList.valueOf(getResources().getColor(ColorResources.colorPrimary)));
            tabTitle.setTextColor(getResources().getColor(ColorResources.colorPrimary));

            if (tabSubtitle.getVisibility() == View.VISIBLE) {
                tabSubtitle.setTextColor(getResources().getColor(ColorResources.colorPrimary));
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Mirrors onTabSelected, but uses grey_400 so the unselected tabs look dimmed.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        final View customView = tab.getCustomView();

        if (customView != null) {
            final ImageView tabIcon = customView.findViewById(ViewIds.tab_icon);
            final TextView tabTitle = customView.findViewById(ViewIds.tab_title);
            final TextView tabSubtitle = customView.findViewById(ViewIds.tab_subtitle);

            ImageViewCompat.setImageTintList(tabIcon, ColorStateList.valueOf(getResources().getColor(BaseColors.grey_400)));
            tabTitle.setTextColor(getResources().getColor(BaseColors.grey_400));

            if (tabSubtitle.getVisibility() == View.VISIBLE) {
                tabSubtitle.setTextColor(getResources().getColor(BaseColors.grey_400));
            }
        }
    }

    /**
     * The review page's photo, route and approval callbacks are accepted but have no effect on
     * this screen.
     */
    @Override
    public void onPhotoSelected(TicketPhoto model) {
    }

    @Override
    public void onRouteRequested(String siteId, String tabTag) {

    }

    @Override
    public void onApprovalChanged(ReviewAsset model, String approved, boolean pendingChange) {

    }

    // Section types: 1 = list of rows, 2 = map.
    private ArrayList<Section> buildSections() {

        final ArrayList<Section> sections = new ArrayList<>();

        // Always builds exactly three sections in a fixed order: general information, site props,
        // then the map.
        for (int i = 0; i < 3; ++i) {

            final Section section = new Section();

            if (i == 0) {

                final ArrayList<Section.Row> properties = new ArrayList<>();

                // Null fields are skipped, so this section has zero to three rows; for example,
                // with an ID and a name but no address it has two rows.
                if (site.getCode() != null) {

                    properties.add(new Section.Row("Site ID", site.getCode()));
                }

                if (site.getName() != null) {

                    properties.add(new Section.Row("Site Name", site.getName()));
                }

                if (site.getAddress() != null) {

                    properties.add(new Section.Row("Address", site.getAddress()));
                }

                section.setRows(properties);
                section.setType(1);
                section.setTitle("General Information");
            } else if (i == 1) {

                final ArrayList<Section.Row> properties = new ArrayList<>();
                // getPropsList must not return null. Each prop becomes one row, and duplicate
                // labels are kept as separate rows.
                final List<Site.SiteTicketProps> ticketProps = site.getPropsList();

                for (Site.SiteTicketProps prop: ticketProps) {

                    properties.add(new Section.Row(prop.getTicketResultName(), prop.getTicketResultValue()));
                }

                section.setRows(properties);
                section.setType(1);
                section.setTitle("Site Props");
            } else {

                // The map section sets no rows, so it keeps the empty list it was created with.
                section.setLatitude(site.getLatitude());
                section.setLongitude(site.getLongitude());
                section.setType(2);
                section.setTitle("Map Info");
            }

            sections.add(section);
        }

        return sections;
    }

    /**
     * Returns the insets cached by onApplyWindowInsets, or null before the toolbar's listener has
     * run.
     */
    public WindowInsets getWindowInsets() {
        return windowInsets;
    }

    public void setWindowInsets(WindowInsets windowInsets) {
        this.windowInsets = windowInsets;
    }

    /**
     * One block of the form page: a type, a title, rows for list sections, and coordinates for map
     * sections.
     */
    public static class Section implements Parcelable {

        private int type;
        private double longitude;
        private double latitude;
        private String title;

        // Rows are not written to the parcel.
        private List<Row> rows = new ArrayList<>();

        public Section() {

        }

        /**
         * Fields must be read in the same order writeToParcel writes them: type, longitude,
         * latitude, title.
         */
        protected Section(Parcel in) {

            type = in.readInt();
            longitude = in.readDouble();
            latitude = in.readDouble();
            title = in.readString();
        }

        /**
         * Lets Android rebuild Section objects and arrays from a Parcel.
         */
        public static final Creator<Section> CREATOR = new Creator<Section>() {
            @Override
            public Section createFromParcel(Parcel in) {
                return new Section(in);
            }

            @Override
            public Section[] newArray(int size) {
                return new Section[size];
            }
        };

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<Row> getRows() {
            return rows;
        }

        public int getType() {
            return type;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list show up
         * here.
         */
        public void setRows(List<Row> rows) {
            this.rows = rows;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // This write order must match the read order in the Parcel constructor.
            dest.writeInt(type);
            dest.writeDouble(longitude);
            dest.writeDouble(latitude);
            dest.writeString(title);
        }

        /**
         * A label and value pair shown as one line in a list section; either value may be null, as
         * with ticket props.
         */
        public static class Row {

            String label;
            String value;

            public Row(String label, String value) {

                this.label = label;
                this.value = value;
            }

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
