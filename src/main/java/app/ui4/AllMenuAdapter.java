package app.ui4;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorRes;

import id.mit.ineom.m.android.AlarmList;
import id.mit.ineom.m.android.ApprovalCenter;
import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.AssetList;
import id.mit.ineom.m.android.AssetLookup;
import id.mit.ineom.m.android.CydeLin;
import id.mit.ineom.m.android.AssetReplacement;
import id.mit.ineom.m.android.AssetScrap;
import id.mit.ineom.m.android.ComingSoon;
import id.mit.ineom.m.android.Developer;
import id.mit.ineom.m.android.ETSADashboardBase;
import id.mit.ineom.m.android.E_MoM;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.MapActivity;
import id.mit.ineom.m.android.MarketSurvey;
import id.mit.ineom.m.android.MyInfo;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.NetworkElementInfo;
import id.mit.ineom.m.android.OfflineDatabase;
import id.mit.ineom.m.android.OperationalSupportV2;
import id.mit.ineom.m.android.PrinterTest;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.SiteInfo;
import id.mit.ineom.m.android.SiteMaintenanceIssue;
import id.mit.ineom.m.android.SiteSurvey;
import id.mit.ineom.m.android.SystemInfo;
import id.mit.ineom.m.android.UserStatistics;
import id.mit.ineom.m.android.model.IneomMenuItem;
import id.mit.ineom.mobile.android.util.UiUtils;
import vellario.ui.HomeGridHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import api.json.PrefsHelper;
import collection.FixedCapacityList;

/**
 * Menu entries come from the all_menu_* resources, kept only when their key is in the stored set
 * for this group.
 */
public class AllMenuAdapter extends RecyclerView.Adapter<HomeGridHolder> implements View.OnClickListener {

    private final List<IneomMenuItem> menuItems = new ArrayList<>();

    private final Context context;
    private final String group;

    public AllMenuAdapter(Context context, String group) {
        this.context = context;
        this.group = group;
        loadMenu();
    }

    // Indexed in the same order as the all_menu_* array resources.
    private Intent[] buildIntents() {
        // Each intent's index must match its key's index in all_menu_key. The array needs at least
        // as many entries as there are keys, or loading throws an index out of bounds.
        return new Intent[]{
                new Intent(context, ComingSoon.class),
                new Intent(context, ComingSoon.class),
                new Intent(context, ComingSoon.class),
                new Intent(context, ComingSoon.class),
                new Intent(context, ComingSoon.class),
                new Intent(context, AlarmList.class),
                new Intent(context, MapActivity.class),
                new Intent(context, SiteInfo.class),
                new Intent(context, MyTask.class),
                new Intent(context, SiteMaintenanceIssue.class),
                new Intent(context, OperationalSupportV2.class),
                new Intent(context, ETSADashboardBase.class),
                new Intent(context, NetworkElementInfo.class),
                new Intent(context, E_MoM.class),
                new Intent(context, ResourceCenter.class),
                new Intent(context, ComingSoon.class),
                new Intent(context, MyInfo.class),
                new Intent(context, ComingSoon.class),
                new Intent(context, ComingSoon.class),
                new Intent(context, SiteSurvey.class),
                new Intent(context, MarketSurvey.class),
                new Intent(context, ApprovalCenter.class),
                new Intent(context, UserStatistics.class),
                new Intent(context, SystemInfo.class),
                new Intent(context, ResourceCenter.class).putExtra("force_show_fragment", ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_TSUPPORT).putExtra("come_from", context.getClass().getSimpleName()),
                new Intent(context, AssetList.class),
                new Intent(context, AssetLookup.class),
                new Intent(context, CydeLin.class).putExtra("asset_movement_behavior", "asset_movement_id"),
                new Intent(context, CydeLin.class).putExtra("asset_movement_behavior", "asset_dismantle_id"),
                new Intent(context, AssetScrap.class),
                new Intent(context, AssetReplacement.class),
                new Intent(context, PrinterTest.class),
                new Intent(context, OfflineDatabase.class),
                new Intent(context, Developer.class),
        };
    }

    private void loadMenu() {

        // With a null context or an empty group, the list stays empty and no change is notified.
        if (context != null && !TextUtils.isEmpty(group)) {

            String[] menuKeys = context.getResources().getStringArray(ArrayResources.all_menu_key);
            String[] menuTitles = context.getResources().getStringArray(ArrayResources.all_menu_title);
            String[] menuDescriptions = context.getResources().getStringArray(ArrayResources.all_menu_desc);
            TypedArray menuDrawables = context.getResources().obtainTypedArray(ArrayResources.all_menu_drawable);
            Intent[] intents = buildIntents();
            menuItems.clear();

            Set<String> menuGroups = PrefsHelper.getStringSet(context, "m.group." + group, new HashSet<>());

            // An empty group set gives an empty menu.
            if (!menuGroups.isEmpty()) {

                // The menu follows the order of the resource arrays, not the order of the stored
                // set.
                for (int i = 0; i < menuKeys.length; i++) {

                    if(menuGroups.contains(menuKeys[i])) {

                        menuItems.add(new IneomMenuItem(context,
                                menuDrawables.getDrawable(i),
                                ColorRes.transparent,
                                menuTitles[i],
                                menuDescriptions[i],
                                (byte) -1,
                                intents[i]));
                    }
                }
            }

            // The TypedArray must be recycled, and only after all drawables have been read from
            // it.
            menuDrawables.recycle();
            notifyDataSetChanged();
        }
    }

    /**
     * Existing titles go in first and the new title last, through a list of capacity 4. The result
     * is stored as a Set, so order is lost and a repeated title is kept once.
     */
    private void recordRecentMenu(String menuTitle) {

        List<String> compoundArray1 = new ArrayList<>();
        FixedCapacityList<String> compoundArray2 = FixedCapacityList.create(4);

        if (PrefsHelper.getStringSet(context, "last_menu_open", null) != null) {

            Set<String> recent = PrefsHelper.getStringSet(context, "last_menu_open", null);
            compoundArray2.addAll(recent);
            compoundArray2.add(menuTitle);

            Set<String> menuSet = new HashSet<>(compoundArray2);
            PrefsHelper.putStringSet2(context, "last_menu_open", menuSet);
        } else {

            compoundArray2.add(menuTitle);

            Set<String> menuSet = new HashSet<>(compoundArray2);
            PrefsHelper.putStringSet2(context, "last_menu_open", menuSet);
        }
    }

    @Override
    public void onBindViewHolder(HomeGridHolder holder, int position) {
        IneomMenuItem item = menuItems.get(position);
        holder.iconView.setImageDrawable(item.drawable);
        holder.textView.setText(item.getTitle());
        holder.containerView.setTag(position);
        holder.containerView.setOnClickListener(this);

        // Only layouts that contain a card container get the gradient background.
        if (holder.cardContainer != null) {
            int[] gradientColors = new int[]{0, 0};
            gradientColors[0] = context.getResources().getColor(ColorRes.ineom_color_base_bg1);
            gradientColors[1] = context.getResources().getColor(ColorRes.ineom_color_base_bg2);
            holder.cardContainer.setBackground(UiUtils.createGradientDrawableWithRadius(gradientColors, 0, 60f));
        }
    }

    @Override
    public HomeGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_home_grid_modern_item, parent, false);
        return new HomeGridHolder(view);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public void onClick(View view) {

        // The position comes from the tag set at bind time.
        int position = (int) view.getTag();

        IneomMenuItem item = menuItems.get(position);

        if (item != null) {

            Intent intent = item.intent;

            // The menu is recorded as recent only when an intent exists, and only after its
            // activity has been started.
            if (intent != null) {
                context.startActivity(intent);
                recordRecentMenu(item.getTitle());
            }
        }
    }
}
