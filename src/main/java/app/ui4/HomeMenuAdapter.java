/*
 * Builds the home screen menu from the titles stored under "last_menu_open", binds each entry to a
 * grid or list row, and opens the matching screen on tap. Titles, descriptions and icons come from
 * resource arrays, and the same index j picks the entry's type from menuTypes and its Intent from
 * menuIntents, so these arrays must stay in the same order. The constructor calls reloadMenu,
 * which reads the preferences, rebuilds menuItems and notifies the RecyclerView. Each bound row
 * carries its adapter position as its view tag, which onClick uses to find the entry and decide
 * between a HomeGridDialogFragment and an activity launch.
 */
package app.ui4;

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

import api.json.PrefsHelper;
import app.callbacks3.OnToggleListener;
import app.res.ColorRes;
import app.screen.HomeGridDialogFragment;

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
import vellario.ui.HomeGridHolder;
import vellario.ui.MenuItemHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Entries actually shown, in the order the stored titles are visited; cleared and refilled by
     * every reloadMenu call.
     */
    private ArrayList<IneomMenuItem> menuItems = new ArrayList<>();
    private FragmentActivity activity;
    /**
     * Parallel to the resource title array by index; built on the first reloadMenu call and reused
     * after that, so the Intents keep the activity they were first created with.
     */
    Intent[] menuIntents = null;
    boolean[] menuEnabled = null;
    byte[] menuTypes = null;
    private String viewType;
    private boolean useGrid;

    /**
     * Reads one preference flag per menu entry into menuEnabled, ordered by the same menu index as
     * menuIntents; the literal false slots are entries with no flag, which stay off.
     */
    private void loadMenuFlags() {
        boolean so =               PrefsHelper.getFlagAsOne(activity, "m.siteoverview");
        boolean no =               PrefsHelper.getFlagAsOne(activity, "m.neoverview");
        boolean ao =               PrefsHelper.getFlagAsOne(activity, "m.alarmoverview");
        boolean po =               PrefsHelper.getFlagAsOne(activity, "m.performanceoverview");
        boolean ro =               PrefsHelper.getFlagAsOne(activity, "m.revenueoverview");
        boolean al =               PrefsHelper.getFlagAsOne(activity, "m.alarmlist");
        boolean mv =               PrefsHelper.getFlagAsOne(activity, "m.mapview");
        boolean si =               PrefsHelper.getFlagAsOne(activity, "m.siteinfo");
        boolean mt =               PrefsHelper.getFlagAsOne(activity, "m.mytask");
        boolean mi =               PrefsHelper.getFlagAsOne(activity, "m.maintenanceissue");
        boolean ps =               PrefsHelper.getFlagAsOne(activity, "m.partrequest");
        boolean ne =               PrefsHelper.getFlagAsOne(activity, "m.neinfo");
        boolean em =               PrefsHelper.getFlagAsOne(activity, "m.emom");
        boolean re =               PrefsHelper.getFlagAsOne(activity, "m.resourcecenter");
        boolean di =               PrefsHelper.getFlagAsOne(activity, "m.discuss");
        boolean mi2 =              PrefsHelper.getFlagAsOne(activity, "m.myinfo");
        boolean sr =               PrefsHelper.getFlagAsOne(activity, "m.dorvitra");
        boolean us =               PrefsHelper.getFlagAsOne(activity, "m.universalsearch");

        // Survey is on when either the site survey or the market survey flag is set.
        boolean sv =               PrefsHelper.getFlagAsOne(activity, "m.sitesurvey") ||
                                   PrefsHelper.getFlagAsOne(activity, "m.marketsurvey");

        boolean ac =               PrefsHelper.getFlagAsOne(activity, "m.approvalcenter");
        boolean us2 =               PrefsHelper.getFlagAsOne(activity, "m.userstatistics");
        boolean syi =               PrefsHelper.getFlagAsOne(activity, "m.systeminfo");
        boolean ts =               PrefsHelper.getFlagAsOne(activity, "m.technicalsupport");

        // When the saved option equals "Development" (case ignored), both the developer and demo
        // slots are forced on without reading their own flags; any other value, including the
        // "Production" default, falls back to the flags.
        String globalSoftware = PrefsHelper.getString(activity, "basic.saved.developer.options", "Production");
        boolean dev = globalSoftware.equalsIgnoreCase("Development") ? true : PrefsHelper.getFlagAsOne(activity, "m.developer");

        menuEnabled = new boolean[]{
                so, no, ao, po, ro, al, mv,
                si, mt, mi, ps, ne, em,
                re, di, mi2, sr, us, false, sv, ac,
                us2, syi, ts, false,
                false, false, false, false, false, false,
                false, false, false, false,
                dev,
                globalSoftware.equalsIgnoreCase("Development") ? true : PrefsHelper.getFlagAsOne(activity, "m.demo") };
    }

    public HomeMenuAdapter(FragmentActivity activity) {
        this.activity = activity;
        reloadMenu();
    }

    public Intent getMenuIntent(int index) {
        return menuItems.get(index).intent;
    }

    /**
     * Rebuilds the visible menu from preferences; safe to call again after settings change, since
     * it clears menuItems before refilling and notifies the adapter at the end.
     */
    @SuppressLint("ResourceType")
    public void reloadMenu() {
        viewType = PrefsHelper.getString(activity, "menu.viewtype", "HOMELIST");
        // The grid toggle comes from the hosting activity when it implements OnToggleListener; any
        // other host gets the grid.
        if (activity instanceof OnToggleListener) {
            OnToggleListener listener = (OnToggleListener) activity;
            useGrid = listener.isToggled();
        }
        else {
            useGrid = true;
        }

        loadMenuFlags();

        if (menuIntents == null) {
            menuIntents = new Intent[] {
                    new Intent(activity, ComingSoon.class),
                    new Intent(activity, ComingSoon.class),
                    new Intent(activity, ComingSoon.class),
                    new Intent(activity, ComingSoon.class),
                    new Intent(activity, ComingSoon.class),
                    new Intent(activity, AlarmList.class),
                    new Intent(activity, MapActivity.class),
                    new Intent(activity, SiteInfo.class),
                    new Intent(activity, MyTask.class),
                    new Intent(activity, SiteMaintenanceIssue.class),
                    new Intent(activity, OperationalSupportV2.class),
                    new Intent(activity, NetworkElementInfo.class),
                    new Intent(activity, E_MoM.class),
                    new Intent(activity, ResourceCenter.class),
                    new Intent(activity, ComingSoon.class),
                    new Intent(activity, MyInfo.class),
                    new Intent(activity, DorviTra.class),
                    new Intent(activity, ComingSoon.class),
                    new Intent(activity, AssetManagement.class),
                    new Intent(activity, SurveyManagement.class),
                    new Intent(activity, ApprovalCenter.class),
                    new Intent(activity, UserStatistics.class),
                    new Intent(activity, SystemInfo.class),
                    new Intent(activity, ResourceCenter.class).putExtra("force_show_fragment", "ts_internal")
                            .putExtra("come_from", activity.getClass().getSimpleName()),
                    new Intent(activity, OfflineDatabase.class),
                    new Intent(activity, ComingSoon.class),
                    new Intent(activity, ComingSoon.class),
                    new Intent(activity, Settings.class),

                    new Intent(activity, AssetList.class),
                    new Intent(activity, AssetLookup.class),
                    new Intent(activity, CydeLin.class),
                    new Intent(activity, CydeLin.class),
                    new Intent(activity, AssetReplacement.class),

                    new Intent(activity, PrinterTest.class),
                    new Intent(activity, OfflineDatabase.class),
                    new Intent(activity, Developer.class)
            };
        }

        // Per-entry type bytes passed to each IneomMenuItem, indexed by the same j as titles and
        // intents; -1 is the value for most entries.
        if (menuTypes == null) {
            menuTypes = new byte[] {
                    -1, -1, -1, -1, -1, -1, -1, -1, 5, -1, -1, -1, -1, -1, 2, -1, 3,
                    -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1
            };
        }

        Resources r = activity.getResources();
        String[] menuTitle = r.getStringArray(ArrayResources.menu_title);
        String[] menuDesc = r.getStringArray(ArrayResources.menu_desc);
        TypedArray menuIcon = r.obtainTypedArray(ArrayResources.menu_drawable);

        menuItems.clear();

        // With no stored set the list stays empty and the menu shows no items.
        if (PrefsHelper.getStringSet(activity, "last_menu_open", null) != null) {

            List<String> children = new ArrayList<>();
            children.addAll(PrefsHelper.getStringSet(activity, "last_menu_open", null));

            // Each stored title is matched against every resource title, so the menu order follows
            // the stored list, not the resource order; a stored title with no match adds nothing,
            // and a title that appears twice in the resource array adds two entries. Example:
            // stored {"Site Info"} matching menuTitle[7] adds one entry with menuIcon drawable 7,
            // menuTypes[7] and menuIntents[7].
            for (int i = 0; i < children.size(); i++) {
                for (int j = 0; j < menuTitle.length; j++) {
                    if (children.get(i).equals(menuTitle[j])) {
                        menuItems.add(new IneomMenuItem(activity,
                                menuIcon.getDrawable(j),
                                ColorRes.deep_orange_100,
                                menuTitle[j],
                                menuDesc[j],
                                menuTypes[j],
                                menuIntents[j]));
                    }
                }
            }
        }

        // The TypedArray must be recycled once every drawable has been taken from it; it is not
        // read after this point.
        menuIcon.recycle();

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    /**
     * Every viewType string, including "HOMELIST", maps to 1, so onCreateViewHolder builds a
     * HomeGridHolder for each row.
     */
    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case "HOMELIST":
            default:
                return 1;
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        IneomMenuItem item = menuItems.get(pos);

        // List rows and grid rows are told apart by holder class; both store the position as the
        // clickable view's tag so onClick can look the entry up.
        if (holder instanceof MenuItemHolder) {
            MenuItemHolder tmp = (MenuItemHolder) holder;

            tmp.getTitleView().setTextColor(ContextCompat.getColor(activity, ColorRes.grey_600));
            tmp.getDescriptionView().setTextColor(ContextCompat.getColor(activity, ColorRes.grey_600));

            if (tmp.getIconView() != null) {
                tmp.getIconView().setImageDrawable(item.drawable);
            }

            if (tmp.getTitleView() != null) {
                tmp.getTitleView().setText(item.title);
            }

            if (tmp.getDescriptionView() != null) {
                tmp.getDescriptionView().setText(item.desc);
            }

            tmp.getItemLayout().setTag(pos);
            tmp.getItemLayout().setOnClickListener(this);
        }
        else if (holder instanceof HomeGridHolder) {
            HomeGridHolder tmp = (HomeGridHolder) holder;
            tmp.textView.setTextColor(ContextCompat.getColor(activity, ColorRes.grey_600));

            tmp.iconView.setImageDrawable(item.drawable);
            tmp.textView.setText(item.title);
            tmp.containerView.setTag(pos);
            tmp.containerView.setOnClickListener(this);

            // Two base background colours fed to a gradient with radius 16 converted from dp to
            // pixels for this device, giving each grid card rounded corners.
            int crc[] = new int[] { 0, 0 };
            crc[ 0 ] = activity.getResources().getColor( ColorRes.ineom_color_base_bg1 );
            crc[ 1 ] = activity.getResources().getColor( ColorRes.ineom_color_base_bg2 );

            tmp.cardContainer.setBackground(UiUtils.createGradientDrawableWithRadius(crc, 0, DeviceUtils.toPixel( 16f, activity )));
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the adapter position set in onBindViewHolder; the size check below skips
        // clicks on a position that a later reload left out of range.
        int position = (int) view.getTag();

        int viewId = view.getId();
        // Grid taps on the asset, survey and offline database entries open a
        // HomeGridDialogFragment with a matching key instead of starting the activity; these are
        // compared by the class name inside the entry's Intent.
        if (viewId == ViewIds.container_home_item) {
                if (position < menuItems.size()) {
                    String className = menuItems.get(position).intent.getComponent().getClassName();
                    if (className.equals(AssetManagement.class.getCanonicalName())) {
                        HomeGridDialogFragment.newInstance("asset").show(activity.getSupportFragmentManager());
                    }
                    else if (className.equals(SurveyManagement.class.getCanonicalName())) {
                        HomeGridDialogFragment.newInstance("survey").show(activity.getSupportFragmentManager());
                    }
                    else if (className.equals(OfflineDatabase.class.getCanonicalName())) {
                        HomeGridDialogFragment.newInstance("offlinedb").show(activity.getSupportFragmentManager());
                    }
                    else {
                        UiUtils.startActivityIfNotNull(activity, getMenuIntent(position));
                    }
                }

        } else if (viewId == ViewIds.menu_item_layout) {
                if (position < menuItems.size()) {
                    UiUtils.startActivityIfNotNull(activity, getMenuIntent(position));
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = null;

        // Type 1 is the only value getItemViewType returns, so the list-row branch below is
        // reached only with another view type.
        switch (viewType) {
            case 1:
                itemView = LayoutInflater.from(context).inflate(LayoutIds.layout_home_grid_modern_item, parent, false);
                return new HomeGridHolder(itemView);

            default:
                itemView = LayoutInflater.from(context).inflate(LayoutIds.activity_home_list_menu_item, parent, false);
                return new MenuItemHolder(itemView);
        }
    }
}
