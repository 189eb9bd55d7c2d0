/*
 * Builds and shows the home screen's launcher menu. It lines up several arrays by position:
 * visibility flags read from preferences, target intents, category bytes, and the title,
 * description and icon resource arrays. loadMenu keeps only the visible positions as IneomMenuItem
 * entries. When more than 12 are visible, it keeps the first 11 and adds a "More" tile. Binding
 * styles each row or tile, stores its position in the view tag, and routes taps through onClick.
 * onClick either starts the item's activity and records its title as recently opened, or opens a
 * HomeGridDialogFragment for three grouped destinations.
 */
package id.mit.ineom.android.obj;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.OnToggleListener;
import collection.FixedCapacityList;
import vellario.ui.HomeGridHolder;
import vellario.ui.MenuItemHolder;
import api.json.PrefsHelper;
import app.res.ColorRes;
import app.screen.HomeGridDialogFragment;
import app.ticket.IntentFactory;
import id.mit.ineom.m.android.AlarmList;
import id.mit.ineom.m.android.ApprovalCenter;
import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.AssetList;
import id.mit.ineom.m.android.AssetLookup;
import id.mit.ineom.m.android.AssetManagement;
import id.mit.ineom.m.android.CydeLin;
import id.mit.ineom.m.android.AssetReplacement;
import id.mit.ineom.m.android.ComingSoon;
import id.mit.ineom.m.android.Developer;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.E_MoM;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.MapActivity;
import id.mit.ineom.m.android.MyInfo;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.NetworkElementInfo;
import id.mit.ineom.m.android.OfflineDatabase;
import id.mit.ineom.m.android.OperationalSupportV2;
import id.mit.ineom.m.android.PrinterTest;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.Settings;
import id.mit.ineom.m.android.DorviTra;
import id.mit.ineom.m.android.SiteInfo;
import id.mit.ineom.m.android.SiteMaintenanceIssue;
import id.mit.ineom.m.android.SurveyManagement;
import id.mit.ineom.m.android.SystemInfo;
import id.mit.ineom.m.android.UserStatistics;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.IneomMenuItem;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The adapter is itself the click listener for every item except the grid "More" tile. It finds
 * the tapped item from the position stored in the view's tag.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Called when the grid "More" tile is tapped. Nothing happens if no listener has been set
     * through setMoreListener.
     */
    public interface OnMoreClickListener {
        void onMoreClicked();
    }

    private final FragmentActivity host;
    private final ArrayList<IneomMenuItem> items = new ArrayList<>();

    /**
     * True only when loadMenu cut the list down and appended the "More" item.
     */
    private boolean hasMore = false;
    private OnMoreClickListener moreListener;
    private String viewType;
    /**
     * Taken from the host's toggle state on each loadMenu. It picks the text colour, and onClick
     * ignores taps unless it is true.
     */
    private boolean compact;

    /**
     * One flag per menu position, 37 entries in the same order as intents and categories. It is
     * rebuilt on every loadMenu so preference changes take effect.
     */
    boolean[] visible = null;

    /**
     * Target activity for each menu position. Built on the first loadMenu only, then reused.
     */
    private Intent[] intents = null;

    /**
     * Category byte for each position, passed unchanged into each IneomMenuItem.
     */
    byte [] categories = null;

    /**
     * The menu is loaded during construction, so the host must already be able to read preferences
     * and resources.
     */
    public HomeMenuAdapter(FragmentActivity host) {
        this.host = host;
        loadMenu();
    }

    private void initVisibility() {

        // If this mode equals "Development" (ignoring case), the last position is shown even
        // without its own flag. With the default "Production", that position follows the
        // m.developer flag alone.
        String saved_mode = PrefsHelper.getString(host, "basic.saved.developer.options", "Production");

        // Position i here must match position i in intents, categories and the resource arrays.
        // Positions fixed to false (13, 18 and 24 to 35) stay hidden whatever the preferences say.
        // Position 19 shows if either survey flag is set.
        visible = new boolean[]{
                PrefsHelper.getFlagAsOne(host, "m.siteoverview"),
                PrefsHelper.getFlagAsOne(host, "m.neoverview"),
                PrefsHelper.getFlagAsOne(host, "m.alarmoverview"),
                PrefsHelper.getFlagAsOne(host, "m.performanceoverview"),

                PrefsHelper.getFlagAsOne(host, "m.revenueoverview"),
                PrefsHelper.getFlagAsOne(host, "m.alarmlist"),
                PrefsHelper.getFlagAsOne(host, "m.mapview"),
                PrefsHelper.getFlagAsOne(host, "m.siteinfo"),

                PrefsHelper.getFlagAsOne(host, "m.mytask"),
                PrefsHelper.getFlagAsOne(host, "m.maintenanceissue"),
                PrefsHelper.getFlagAsOne(host, "m.partrequest"),
                PrefsHelper.getFlagAsOne(host, "m.neinfo"),

                PrefsHelper.getFlagAsOne(host, "m.emom"),
                false,
                PrefsHelper.getFlagAsOne(host, "m.discuss"),
                PrefsHelper.getFlagAsOne(host, "m.myinfo"),

                PrefsHelper.getFlagAsOne(host, "m.dorvitra"),
                PrefsHelper.getFlagAsOne(host, "m.universalsearch"),
                false,
                PrefsHelper.getFlagAsOne(host, "m.sitesurvey")  || PrefsHelper.getFlagAsOne(host, "m.marketsurvey"),

                PrefsHelper.getFlagAsOne(host, "m.approvalcenter"),
                PrefsHelper.getFlagAsOne(host, "m.userstatistics"),
                PrefsHelper.getFlagAsOne(host, "m.systeminfo"),
                PrefsHelper.getFlagAsOne(host, "m.technicalsupport"),

                false,
                false,
                false,
                false,

                false,
                false,
                false,
                false,

                false,
                false,
                false,
                false,

                (saved_mode.equalsIgnoreCase("Development") || PrefsHelper.getFlagAsOne(host, "m.developer")),

        };
    }

    /**
     * Indexes the displayed list, not the full menu. The appended "More" item returns null here.
     */
    public Intent getIntent(int position) {
        return items.get(position).intent;
    }

    public boolean hasMoreItems() {
        return hasMore;
    }

    /**
     * Can be called again to refresh. It re-reads the preferences and host toggle, rebuilds the
     * item list and redraws everything.
     */
    public void loadMenu() {

        viewType = PrefsHelper.getString(host, "menu.viewtype", "HOMELIST");

        // A host without OnToggleListener is treated as compact, so its taps are always handled.
        if (host instanceof OnToggleListener) {
            compact = ((OnToggleListener) host).isToggled();
        } else {
            compact = true;
        }

        initVisibility();

        // Intents are created once, so later reloads reuse the same Intent objects, including the
        // extra placed on position 23.
        if (intents == null) {

            intents = new Intent[]{
                    new Intent(host, ComingSoon.class),
                    new Intent(host, ComingSoon.class),
                    new Intent(host, ComingSoon.class),
                    new Intent(host, ComingSoon.class),

                    new Intent(host, ComingSoon.class),
                    new Intent(host, AlarmList.class), //ALARMLIST
                    new Intent(host, MapActivity.class), //MAPVIEW
                    new Intent(host, SiteInfo.class), //SITEINFO

                    new Intent(host, MyTask.class), //MYTASK
                    new Intent(host, SiteMaintenanceIssue.class),   //MAINTENANCE ISSUE
                    new Intent(host, OperationalSupportV2.class), //OPERATIONAL SUPPORT V2 (PART REQUEST)
                    new Intent(host, NetworkElementInfo.class), //NE INFO

                    new Intent(host, E_MoM.class), //E-MoM
                    new Intent(host, ResourceCenter.class), //RESOURCE Center
                    new Intent(host, ComingSoon.class),
                    new Intent(host, MyInfo.class), //MY INFO

                    new Intent(host, DorviTra.class),
                    new Intent(host, ComingSoon.class),
                    new Intent(host, AssetManagement.class),
                    new Intent(host, SurveyManagement.class),

                    new Intent(host, ApprovalCenter.class),
                    new Intent(host, UserStatistics.class),
                    new Intent(host, SystemInfo.class),
                    new Intent(host, ResourceCenter.class).putExtra("force_show_fragment", "ts_internal"),

                    new Intent(host, OfflineDatabase.class),
                    new Intent(host, ComingSoon.class),
                    new Intent(host, ComingSoon.class),
                    new Intent(host, Settings.class),

                    IntentFactory.aboutIntent(host),
                    new Intent(host, AssetList.class),
                    new Intent(host, AssetLookup.class),
                    new Intent(host, CydeLin.class),

                    new Intent(host, CydeLin.class),
                    new Intent(host, AssetReplacement.class),
                    new Intent(host, PrinterTest.class),
                    new Intent(host, OfflineDatabase.class),

                    new Intent(host, Developer.class),
            };

        }

        // Only positions 8, 14 and 16 carry a value other than -1.
        if(categories == null) {
            categories = new byte[]{-1, -1, -1, -1,
                    -1, -1, -1, -1,
                    5, -1, -1, -1,
                    -1, -1, 2, -1,
                    3, -1, -1, -1,
                    -1, -1, -1, -1,
                    -1, -1, -1, -1,
                    -1, -1, -1, -1,
                    -1, -1, -1, -1,
                    -1};
        }

        Resources resources = host.getResources();
        String[] titles = resources.getStringArray(ArrayResources.menu_title);
        String[] descs = resources.getStringArray(ArrayResources.menu_desc);

        // Held open for the whole loop, because getDrawable is called per index. It is recycled
        // only after the loop ends.
        TypedArray drawables = resources.obtainTypedArray(ArrayResources.menu_drawable);

        boolean result;

        // Without this, each reload would append a second copy of the menu.
        items.clear();

        // The loop bound comes from the title resource array, but visible, categories and intents
        // are all read at the same index. So that array must have at most 37 entries, and the
        // description and drawable arrays must be at least as long.
        for (int i = 0; i < titles.length; i++) {
            result = visible[i];

            if (result) {

                items.add(new IneomMenuItem(host, drawables.getDrawable(i), ColorRes.transparent,
                        titles[i], descs[i],
                        categories[i], intents[i]));

                // Stores the source position of the 11th visible entry. For example, if positions
                // 0 to 3 are hidden and 4 to 14 are visible, the 11th added is position 14, so 14
                // is saved.
                if (items.size() == 11) {
                    PrefsHelper.putInt2(host, "last_index", i);
                }
            }
        }

        // Twelve visible entries fit without truncation. For example, with 15 visible entries the
        // list holds 15, adding More makes 16, and clearing indices 11 to 14 leaves the first 11
        // plus More at index 11.
        if (items.size() > 12) {
            hasMore = true;
            items.add(
                    new IneomMenuItem(host, host.getResources().getDrawable(DrawableResources.ic_icon_moreapp),
                            ColorRes.transparent, "More", "More", (byte) -1, null));
            // keep the first 11 items followed by the More item
            items.subList(11, items.size() - 1).clear();
        } else {
            hasMore = false;
            // Drops any index saved at 249, so last_index only persists while a "More" tile is
            // shown.
            PrefsHelper.remove2(host, "last_index");
        }

        drawables.recycle();

        notifyDataSetChanged();
    }

    /**
     * Merges the stored set of recently opened titles with this title and writes it back. The
     * contents pass through a FixedCapacityList created with 4.
     */
    public void saveRecentMenu(String title){
        ArrayList<String> titleArraylist = new ArrayList<>();
        FixedCapacityList<String> lastMenuList = FixedCapacityList.create(4);

        // Both branches end by storing a HashSet, so repeated titles collapse into one and no
        // opening order is kept.
        if(PrefsHelper.getStringSet(host, "last_menu_open", null) != null){
            lastMenuList.addAll(PrefsHelper.getStringSet(host, "last_menu_open", null));
            lastMenuList.add(title);
            Set<String> set = new HashSet<>(lastMenuList);
            PrefsHelper.putStringSet2(host, "last_menu_open", set );
        }else{
            lastMenuList.add(title);
            Set<String> set = new HashSet<>(lastMenuList);
            PrefsHelper.putStringSet2(host, "last_menu_open", set );
        }

    }

    public void setMoreListener(OnMoreClickListener listener) {
        this.moreListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Both cases return 1, which onCreateViewHolder maps to the grid layout.
     */
    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case "HOMELIST": {
                return 1;
            }
            default: {
                return 1;
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IneomMenuItem model = items.get(position);

        // This branch applies to holders built from the list layout, which onCreateViewHolder
        // makes only for a view type other than 1.
        if (holder instanceof MenuItemHolder) {
            MenuItemHolder menuItemHolder = (MenuItemHolder) holder;

            // Compact mode uses the darker grey_600 for text, otherwise grey_400.
            menuItemHolder.getTitleView().setTextColor(
                    ContextCompat.getColor(this.host,
                            compact ?
                                    ColorRes.grey_600 :
                                    ColorRes.grey_400));

            menuItemHolder.getDescriptionView().setTextColor(
                    ContextCompat.getColor(this.host,
                            compact ?
                                    ColorRes.grey_600 :
                                    ColorRes.grey_400));

            if (menuItemHolder.getIconView() != null) {
                menuItemHolder.getIconView().setImageDrawable(model.drawable);
            }

            if (menuItemHolder.getTitleView() != null) {
                menuItemHolder.getTitleView().setText(model.title);
            }
            if (menuItemHolder.getDescriptionView() != null) {
                menuItemHolder.getDescriptionView().setText(model.desc);
            }

            // onClick reads this tag back to find the item. After a reload, the index guard there
            // covers tags that now point past the end of the list.
            menuItemHolder.getItemLayout().setTag(position);
            menuItemHolder.getItemLayout().setOnClickListener(this);
        } else if (holder instanceof HomeGridHolder) {
            HomeGridHolder homeGridHolder = (HomeGridHolder) holder;

            homeGridHolder.textView.setTextColor(
                    ContextCompat.getColor(this.host,
                            compact ?
                                    ColorRes.grey_600 :
                                    ColorRes.grey_400));


            homeGridHolder.iconView.setImageDrawable(model.drawable);
            homeGridHolder.textView.setText(model.title);

            homeGridHolder.containerView.setTag(position);

            // Interaction
            if (model.getTitle().equals("More")) {
                // The "More" item has a null intent, so it bypasses onClick, which would read its
                // target component.
                homeGridHolder.containerView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (moreListener != null) {
                                    moreListener.onMoreClicked();
                                }
                            }
                        }
                );
            } else {
                homeGridHolder.containerView.setOnClickListener(this);
            }

            // A two-colour gradient with a 16dp corner radius is built anew for every bound tile.
            int[] gradients = new int[2];

            gradients[0] = host.getResources().getColor(ColorRes.ineom_color_base_bg1);
            gradients[1] = host.getResources().getColor(ColorRes.ineom_color_base_bg2);

            GradientDrawable drawable =
                    UiUtils.createGradientDrawableWithRadius(
                            gradients,
                            0,
                            DeviceUtils.dpToPx(16.0F, host)
                    );

            homeGridHolder.cardContainer.setBackground(drawable);
        }
    }

    @Override
    public void onClick(View v) {

        // The Integer tag set during binding is unboxed here. A view without that tag cannot go
        // through this method.
        int index = (int) v.getTag();
        int id = v.getId();

        // The view id tells a list row apart from a grid tile. Only grid taps check for grouped
        // destinations.
        if (id == ViewIds.menu_item_layout) {

            // Taps do nothing unless compact is true, and an index past the current list is
            // ignored.
            if (compact && index < items.size()) {
                saveRecentMenu(items.get(index).getTitle());
                UiUtils.startActivityIfNotNull(host, getIntent(index));
            }

        } else if (id == ViewIds.container_home_item) {
            if (compact && index < items.size()) {
                // Asset, survey and offline-database entries open a dialog with a key instead of
                // starting their activity, and are not recorded as recent.
                String className = items.get(index).intent.getComponent().getClassName();
                if (className.equals(AssetManagement.class.getCanonicalName())) {
                    HomeGridDialogFragment.newInstance("asset")
                            .show(host.getSupportFragmentManager());
                } else if (className.equals(SurveyManagement.class.getCanonicalName())) {
                    HomeGridDialogFragment.newInstance("survey")
                            .show(host.getSupportFragmentManager());
                } else if (className.equals(OfflineDatabase.class.getCanonicalName())) {
                    HomeGridDialogFragment.newInstance("offlinedb")
                            .show(host.getSupportFragmentManager());
                } else {
                    saveRecentMenu(items.get(index).getTitle());
                    UiUtils.startActivityIfNotNull(host, getIntent(index));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        View view;

        // View type 1, the only one getItemViewType returns, inflates the grid tile layout.
        if (viewType != 1) {
            view = LayoutInflater
                    .from(context)
                    .inflate(
                            LayoutIds.activity_home_list_menu_item,
                            parent,
                            false
                    );
            return new MenuItemHolder(view);
        }
        view = LayoutInflater
                .from(context)
                .inflate(
                        LayoutIds.layout_home_grid_modern_item,
                        parent,
                        false
                );
        return new HomeGridHolder(view);
    }

}
