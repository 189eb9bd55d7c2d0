/*
 * Builds the home screen menu and binds it to a RecyclerView. Each entry has a fixed slot number
 * that indexes several parallel arrays: enabled flags read from preferences, target intents, badge
 * values, colors, and the title, description and icon resource arrays. loadMenu rebuilds the
 * visible list from these arrays and refreshes the view. Binding wires clicks, and onClick either
 * opens a chooser dialog or records the entry as recent and starts its activity. When the host
 * activity reports it is not toggled, entries use a lighter grey and clicks do nothing.
 */
package id.mit.ineom.android.obj;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.OnToggleListener;

import collection.FixedCapacityList;

import app.screen.HomeGridDialogFragment;

import vellario.ui.HomeGridHolder;
import vellario.ui.MenuItemHolder;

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
import id.mit.ineom.m.android.SiteInfo;
import id.mit.ineom.m.android.SiteMaintenanceIssue;
import id.mit.ineom.m.android.SurveyManagement;
import id.mit.ineom.m.android.SystemInfo;
import id.mit.ineom.m.android.UserStatistics;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.IneomMenuItem;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import api.json.PrefsHelper;

import res.AppResources;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Acts as its own click listener; each bound view carries its list position as a tag that onClick
 * reads back.
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Holds only enabled entries in slot order, so list positions differ from slot numbers.
     */
    private final ArrayList<IneomMenuItem> menuItems;
    private final FragmentActivity activity;

    /**
     * Slot-indexed arrays: intents and badgeIndexes are built once and kept across reloads, while
     * statuses is rebuilt on every loadMenu.
     */
    Intent[] intents;
    boolean[] statuses;
    byte[] badgeIndexes;
    /**
     * Menu view type from preferences, read by getItemViewType.
     */
    private String type;
    /**
     * True when the host is not an OnToggleListener or reports it is toggled; it gates clicks and
     * picks the text color.
     */
    private boolean isGranted;

    /**
     * Loads the menu at once, so the activity must already be able to read preferences and
     * resources.
     */
    public MenuAdapter(FragmentActivity activity) {
        this.menuItems = new ArrayList<>();
        this.activity = activity;
        loadMenu();
    }

    /**
     * Fills statuses with one flag per slot, each from a preference key read with getFlagAsOne.
     * Slot 18 and slots 24 to 34 are always off. Slots 35 and 36 are on whenever the saved
     * developer option equals Development, ignoring case; with the default Production they depend
     * only on their own flags.
     */
    private void resolveBoolean() {
        String SAVED_DEVELOPER_OPTIONS = "basic.saved.developer.options";
        String devOption = PrefsHelper.getString(activity, SAVED_DEVELOPER_OPTIONS, "Production");

        boolean siteOverview = PrefsHelper.getFlagAsOne(activity, "m.siteoverview");
        boolean neOverview = PrefsHelper.getFlagAsOne(activity, "m.neoverview");
        boolean alarmOverview = PrefsHelper.getFlagAsOne(activity, "m.alarmoverview");
        boolean pmOverview = PrefsHelper.getFlagAsOne(activity, "m.performanceoverview");
        boolean revenueOverview = PrefsHelper.getFlagAsOne(activity, "m.revenueoverview");
        boolean alarmList = PrefsHelper.getFlagAsOne(activity, "m.alarmlist");
        boolean map = PrefsHelper.getFlagAsOne(activity, "m.mapview");
        boolean siteinfo = PrefsHelper.getFlagAsOne(activity, "m.siteinfo");
        boolean mytask = PrefsHelper.getFlagAsOne(activity, "m.mytask");
        boolean smi = PrefsHelper.getFlagAsOne(activity, "m.maintenanceissue");
        boolean etsk = PrefsHelper.getFlagAsOne(activity, "m.partrequest");
        boolean neinfo = PrefsHelper.getFlagAsOne(activity, "m.neinfo");
        boolean emom = PrefsHelper.getFlagAsOne(activity, "m.emom");
        boolean resourcectr = PrefsHelper.getFlagAsOne(activity, "m.resourcecenter");
        boolean fordiscussion = PrefsHelper.getFlagAsOne(activity, "m.discuss");
        boolean myinfo = PrefsHelper.getFlagAsOne(activity, "m.myinfo");
        boolean dorvitra = PrefsHelper.getFlagAsOne(activity, "m.dorvitra");
        boolean universalsearch = PrefsHelper.getFlagAsOne(activity, "m.universalsearch");
        boolean wtp = false;
        // The survey slot is on if either the site or the market survey flag is set.
        boolean survey = PrefsHelper.getFlagAsOne(activity, "m.sitesurvey") || PrefsHelper.getFlagAsOne(activity, "m.marketsurvey");
        boolean appcenter = PrefsHelper.getFlagAsOne(activity, "m.approvalcenter");
        boolean statistic = PrefsHelper.getFlagAsOne(activity, "m.userstatistics");
        boolean systeminfo = PrefsHelper.getFlagAsOne(activity, "m.systeminfo");

        boolean toTechSupport = PrefsHelper.getFlagAsOne(activity, "m.technicalsupport");

        boolean developer = devOption.equalsIgnoreCase("Development") || PrefsHelper.getFlagAsOne(activity, "m.developer");

        // Holds 37 flags for slots 0 to 36. loadMenu reads statuses[i] for every title index, so
        // the title array must not be longer.
        statuses = new boolean[]{
                siteOverview,//0
                neOverview,//1
                alarmOverview,//2
                pmOverview,//3
                revenueOverview,//4
                alarmList,//5
                map,//6
                siteinfo,//7
                mytask,//8
                smi,//9
                etsk,//10
                neinfo,//11
                emom,//12
                resourcectr,//13
                fordiscussion,//14
                myinfo,//15
                dorvitra,//16
                universalsearch,//17
                wtp,//18
                survey,//19
                appcenter,//20
                statistic,//21
                systeminfo,//22
                toTechSupport,//23
                false,//24
                false,//25
                false,//26
                false,//27
                false,//28
                false,//29
                false,//30
                false,//31
                false,//32
                false,//33
                false,//34
                developer,//35
                devOption.equalsIgnoreCase("Development") || PrefsHelper.getFlagAsOne(activity, "m.demo"),//36
        };
    }

    /**
     * Takes a position in menuItems, not a slot number.
     */
    public Intent getIntent(int pos) {
        return menuItems.get(pos).intent;
    }

    /**
     * Refreshes the view type and grant state, recomputes the flags, builds the slot arrays if
     * needed, then rebuilds menuItems and notifies the RecyclerView.
     */
    public void loadMenu() {
        type = PrefsHelper.getString(activity, "menu.viewtype", "HOMELIST");
        if (activity instanceof OnToggleListener) {
            isGranted = ((OnToggleListener) activity).isToggled();
        } else {
            isGranted = true;
        }
        resolveBoolean();
        // Built only on the first load. Later loads reuse these intents, including slot 23's
        // extras, which keep the host class name from that first load.
        if (intents == null) {
            // Slots with no screen of their own open ComingSoon; slot 23 opens ResourceCenter with
            // extras naming the fragment to show.
            intents = new Intent[]{
                    //--dashboard--
                    new Intent(activity, ComingSoon.class),//0
                    new Intent(activity, ComingSoon.class),//1
                    new Intent(activity, ComingSoon.class),//2
                    new Intent(activity, ComingSoon.class),//3
                    new Intent(activity, ComingSoon.class),//4

                    //--field--
                    new Intent(activity, AlarmList.class),//5
                    new Intent(activity, MapActivity.class),//6
                    new Intent(activity, SiteInfo.class),//7
                    new Intent(activity, MyTask.class),//8
                    new Intent(activity, SiteMaintenanceIssue.class),//9
                    new Intent(activity, OperationalSupportV2.class),//10
                    new Intent(activity, NetworkElementInfo.class),//11
                    new Intent(activity, E_MoM.class),//12
                    new Intent(activity, ResourceCenter.class),//13
                    new Intent(activity, ComingSoon.class),//14
                    new Intent(activity, MyInfo.class),//15
                    new Intent(activity, ComingSoon.class),//16
                    new Intent(activity, ComingSoon.class),//17

                    new Intent(activity, AssetManagement.class),//18
                    new Intent(activity, SurveyManagement.class),//19
                    new Intent(activity, ApprovalCenter.class),//20
                    new Intent(activity, UserStatistics.class),//21
                    new Intent(activity, SystemInfo.class),//22
                    new Intent(activity, ResourceCenter.class).putExtra("force_show_fragment", "ts_internal").putExtra("come_from", activity.getClass().getSimpleName()),//23
                    new Intent(activity, OfflineDatabase.class),//24

                    //--for lipsum--
                    new Intent(activity, ComingSoon.class),//25
                    new Intent(activity, ComingSoon.class),//26

                    new Intent(activity, Settings.class),//27
                    new Intent(activity, AssetList.class),//28
                    new Intent(activity, AssetLookup.class),//29
                    new Intent(activity, CydeLin.class),//30
                    new Intent(activity, CydeLin.class),//31
                    new Intent(activity, AssetReplacement.class),//32
                    new Intent(activity, PrinterTest.class),//33
                    new Intent(activity, OfflineDatabase.class),//34
                    new Intent(activity, Developer.class),//35
            };
        }

        if (badgeIndexes == null) {
            // Badge value per slot, passed unchanged to IneomMenuItem; only slots 8, 14 and 16
            // hold values other than -1.
            badgeIndexes = new byte[]{
                    -1, -1, -1, -1, -1,         //0-4
                    -1, -1, -1, 5, -1,          //5-9
                    -1, -1, -1, -1, 2,          //10-14
                    -1, 3, -1, -1, -1,          //15-19
                    -1, -1, -1, -1, -1,         //20-24
                    -1, -1, -1, -1, -1,         //25-29
                    -1, -1, -1, -1, -1,         //30-34
                    -1, -1, -1,                 //35-37
            };
        }

        final Resources res = activity.getResources();
        final String[] menuTitles = res.getStringArray(ArrayResources.menu_title);
        final String[] menuDesc = res.getStringArray(ArrayResources.menu_desc);
        // One color resource per slot, 37 in all, indexed like statuses.
        final int[] colors = new int[]{
                //dashboard
                AppResources.grey_1000w, AppResources.grey_1000w,
                AppResources.grey_1000w, AppResources.grey_1000w,
                AppResources.grey_1000w,

                // field
                AppResources.ineom_home_alarm_list_color,
                AppResources.ineom_home_map_view_color,
                AppResources.ineom_home_site_info_color,
                AppResources.ineom_home_my_task_color,
                AppResources.ineom_home_site_maintenance,
                AppResources.ineom_home_etsa_color,
                AppResources.ineom_home_ne_info_color,
                AppResources.ineom_home_resource_center_color,//-- e-mom --//
                AppResources.ineom_home_resource_center_color,
                AppResources.grey_1000w,//-- for discus --//
                AppResources.ineom_home_my_info_color,
                AppResources.ineom_home_signal_reporter_color,
                AppResources.ineom_home_universal_search_color,
                AppResources.ineom_home_asset_management_color,
                AppResources.ineom_home_survey_color,
                AppResources.ineom_home_approval_center_color,
                AppResources.ineom_home_user_statistic_color,
                AppResources.ineom_home_system_info_color,
                AppResources.t_support_color,
                AppResources.grey_1000w,//-- for lipsum --//
                AppResources.grey_1000w,//-- for lipsum --//
                AppResources.grey_1000w,//-- for lipsum --//
                AppResources.grey_1000w,//-- for lipsum --//
                AppResources.grey_1000w,//-- for lipsum -//
                AppResources.grey_1000w,//-- for lipsum --//
                AppResources.grey_1000w,//-- for lipsum --//
                AppResources.grey_1000w,//-- for lipsum -//
                AppResources.grey_1000w,//-- for lipsum -//
                AppResources.grey_1000w,//-- for lipsum --//
                AppResources.grey_1000w,//-- for lipsum -//
                AppResources.ineom_home_developer_color,
                AppResources.ineom_home_developer_color,
        };
        // The TypedArray is recycled below, so each drawable is taken inside the loop before then.
        final TypedArray icons = res.obtainTypedArray(ArrayResources.menu_drawable);
        // Clearing first stops repeated loads from duplicating entries.
        menuItems.clear();
        int lastIndex = PrefsHelper.getInt(activity, "last_index", 0);
        // Starts at the slot after the saved last_index, so with the default 0, slot 0 is never
        // shown. With last_index 4, only enabled slots from 5 up appear.
        for (int i = lastIndex + 1; i < menuTitles.length; i++) {
            if (statuses[i]) {
                menuItems.add(new IneomMenuItem(activity, icons.getDrawable(i), colors[i], menuTitles[i], menuDesc[i], badgeIndexes[i], intents[i]));
            }
        }
        icons.recycle();
        notifyDataSetChanged();
    }

    /**
     * Saves the opened title in the last_menu_open string set. The saved titles and the new one go
     * into a FixedCapacityList created with capacity 4, then into a HashSet, so a reopened title
     * is stored once and the saved set keeps no order. With nothing saved yet, the set holds only
     * this title.
     */
    public void recordRecentMenu(String menuTitle) {
        ArrayList<String> top5 = new ArrayList<>();
        FixedCapacityList recentMenu = FixedCapacityList.create(4);
        if (PrefsHelper.getStringSet(activity, "last_menu_open", null) != null) {
            recentMenu.addAll(PrefsHelper.getStringSet(activity, "last_menu_open", null));
            recentMenu.add(menuTitle);
            Set<String> stringSet = new HashSet<>(recentMenu);
            PrefsHelper.putStringSet2(activity, "last_menu_open", stringSet);
        } else {
            recentMenu.add(menuTitle);
            Set<String> stringSet = new HashSet<>(recentMenu);
            PrefsHelper.putStringSet2(activity, "last_menu_open", stringSet);
        }
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IneomMenuItem item = menuItems.get(position);
        if (holder instanceof MenuItemHolder) {
            MenuItemHolder mHolder = (MenuItemHolder) holder;
            mHolder.getTitleView().setTextColor(ContextCompat.getColor(activity,
                    isGranted ? AppResources.grey_600 : AppResources.grey_400));
            mHolder.getDescriptionView().setTextColor(ContextCompat.getColor(activity,
                    isGranted ? AppResources.grey_600 : AppResources.grey_400));

            if (mHolder.getIconView() != null) {
                mHolder.getIconView().setImageDrawable(item.drawable);
            }
            if (mHolder.getTitleView() != null) {
                mHolder.getTitleView().setText(item.title);
            }
            if (mHolder.getDescriptionView() != null) {
                mHolder.getDescriptionView().setText(item.desc);
            }

            // The tag holds the list position, which onClick casts back to int.
            mHolder.getItemLayout().setTag(position);
            mHolder.getItemLayout().setOnClickListener(this);
        } else if (holder instanceof HomeGridHolder) {
            final HomeGridHolder vHolder = (HomeGridHolder) holder;

            vHolder.textView.setTextColor(ContextCompat.getColor(activity,
                    isGranted ? AppResources.grey_600 : AppResources.grey_400));

            vHolder.iconView.setImageDrawable(item.drawable);
            vHolder.textView.setText(item.title);
            vHolder.containerView.setTag(position);
            // The entry titled More gets its own listener that calls resolveListener, so it skips
            // onClick and neither records a recent menu nor starts an activity.
            if (item.getTitle().equals("More")) {
                vHolder.containerView.setOnClickListener(view -> {
                    resolveListener(MenuAdapter.this);
                });
            } else {
                vHolder.containerView.setOnClickListener(this);
            }

            // The card background is a gradient between the two base background colors, with a 16
            // dp corner radius converted to pixels.
            int[] gradientColors = new int[]{0, 0};
            gradientColors[0] = activity.getResources().getColor(AppResources.ineom_color_base_bg1);
            gradientColors[1] = activity.getResources().getColor(AppResources.ineom_color_base_bg2);

            vHolder.cardContainer.setBackground(
                    UiUtils.createGradientDrawableWithRadius(
                            gradientColors, 0, DeviceUtils.dpToPx(16f, activity)));
        }
    }

    static MenuItemListener resolveListener(MenuAdapter menuAdapter) {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position at bind time; the size checks below skip positions that no
        // longer exist after menuItems was rebuilt.
        final int pos = (int) v.getTag();
        final int id = v.getId();
        // List rows record the title as recent and start the target activity directly.
        if (id == ViewIds.menu_item_layout) {
            if (isGranted && pos < menuItems.size()) {
                recordRecentMenu(menuItems.get(pos).getTitle());
                UiUtils.startActivityIfNotNull(activity, getIntent(pos));
            }
        } else if (id == ViewIds.container_home_item) {
            // Grid cells for asset management, surveys and the offline database open a
            // HomeGridDialogFragment with a section key; other cells act like list rows.
            if (!isGranted || pos >= menuItems.size())
                return;
            // Compares the target class name with the canonical name, which match for these
            // top-level activity classes. For example, slot 19 targets SurveyManagement and opens
            // the survey dialog.
            String tag = menuItems.get(pos).intent.getComponent().getClassName();
            if (tag.equals(AssetManagement.class.getCanonicalName())) {
                HomeGridDialogFragment.newInstance("asset").show(activity.getSupportFragmentManager());
            } else if (tag.equals(SurveyManagement.class.getCanonicalName())) {
                HomeGridDialogFragment.newInstance("survey").show(activity.getSupportFragmentManager());
            } else if (tag.equals(OfflineDatabase.class.getCanonicalName())) {
                HomeGridDialogFragment.newInstance("offlinedb").show(activity.getSupportFragmentManager());
            } else {
                recordRecentMenu(menuItems.get(pos).getTitle());
                UiUtils.startActivityIfNotNull(activity, getIntent(pos));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // GRIDLIST, DETAILLIST, HOMELIST and any other value all map to view type 1.
        switch (type) {
            case "GRIDLIST":
                return 1;
            case "DETAILLIST":
            case "HOMELIST":
            default:
                return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        // View type 1 inflates the grid item with HomeGridHolder; any other value inflates the
        // list row with MenuItemHolder.
        if (viewType != 1) {
            View view = LayoutInflater.from(context).inflate(LayoutIds.activity_home_list_menu_item, parent, false);
            return new MenuItemHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(LayoutIds.layout_home_grid_modern_item, parent, false);
            return new HomeGridHolder(view);
        }
    }


    public interface MenuItemListener {
    }
}
