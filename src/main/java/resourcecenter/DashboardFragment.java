/*
 * Customizes the dashboard screen that DashboardFragment2 supplies. It binds four ticket cards,
 * lays the menu out as a three-column grid, and colors the statistic area by the saved developer
 * option. It also supplies the icon, title, color and count arrays the grid is built from.
 * onCreateView reads the developer option before the superclass builds the view, then binds layout
 * references and paints the card backgrounds. createGridMenus combines the icon, title and color
 * arrays by index into DashboardGridMenu items, and each tap goes through openMenu to the host
 * ResourceCenter activity, which shows the section stored on that item.
 */
package resourcecenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.DashboardGridMenu;
import id.mit.ineom.android.obj.GridSpacingItemDecoration;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import api.json.PrefsHelper;

import res.ColorRes;
import app.ticket.DisplayUtils;
import app.ui4.DashboardGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends DashboardFragment2 {

    /**
     * Ticket summary cards, assigned in bindViews and painted in applyCardBackgrounds; they stay
     * null until bindViews has run.
     */
    private CardView percentageTotalCard;
    private CardView totalCard;
    private CardView completeCard;
    private CardView incompleteCard;
    /**
     * Saved developer option, read in onCreateView with "Production" as the default; setupViews
     * dereferences it, so setupViews must not run before onCreateView assigns it.
     */
    private String developerOption;

    @Override
    protected void bindViews(@NonNull View view) {
        super.bindViews(view);
        percentageTotalCard = view.findViewById(ViewIds.ticket_percentage_total_card);
        totalCard = view.findViewById(ViewIds.ticket_total_card);
        completeCard = view.findViewById(ViewIds.ticket_complete_card);
        incompleteCard = view.findViewById(ViewIds.ticket_incomplete_card);
        // Adjusts dashboard grid margin and spacing
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Column count given to the spacing decoration; it must match the 3 passed to the
        // GridLayoutManager just above, or spacing is computed for the wrong number of columns.
        int curSpanCount = 3;
        // Side padding comes from DisplayUtils in dp and is converted to pixels for the
        // decoration, so the gap scales with screen density.
        int sidePadRec = DisplayUtils.getSidePadding(requireActivity());
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getActivity(), curSpanCount, DeviceUtils.dpToPx(requireContext(),sidePadRec), false, 0));

    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void setupViews() {
        // equalsIgnoreCase lets "development" or "DEVELOPMENT" pick the developer palette too;
        // every other value, including the "Production" default, takes the else branch.
        if (developerOption.equalsIgnoreCase("Development")){
            radiusContainer.setBackgroundResource(ColorRes.developerColorPrimary);
            // The statistic card gets a two-stop gradient: the developer primary color, then that
            // same color lightened by 0.2.
            int[] colorstatisticCard = {0, 0};
            colorstatisticCard[0] = context.getResources().getColor(ColorRes.developerColorPrimary);
            colorstatisticCard[1] = UiUtils.lightenColor(context.getResources().getColor(ColorRes.developerColorPrimary), 0.2);
            statisticCard.setBackground(UiUtils.createGradientDrawable(colorstatisticCard, 0));
            chartColor = "#9e9e9e";
            // SRC_IN keeps each progress drawable's shape and alpha but replaces its color with
            // white; both branches apply the same white tint to both bars.
            submittedProgress.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), android.graphics.PorterDuff.Mode.SRC_IN);
            approvedProgress.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), android.graphics.PorterDuff.Mode.SRC_IN);
        }else{
            // sets chart color
            chartColor = "#FCCCC8";

            radiusContainer.setBackgroundResource(ColorResources.colorPrimary);
            int[] colorstatisticCard = {0, 0};
            // Production palette: the gradient starts at statistic_card_bg and ends at that color
            // lightened by 0.3, a wider step than the 0.2 used in developer mode.
            colorstatisticCard[0] = context.getResources().getColor(app.res3.ColorResources.statistic_card_bg);
            colorstatisticCard[1] = UiUtils.lightenColor(context.getResources().getColor(app.res3.ColorResources.statistic_card_bg), 0.3);
            statisticCard.setBackground(UiUtils.createGradientDrawable(colorstatisticCard, 0));

            submittedProgress.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), android.graphics.PorterDuff.Mode.SRC_IN);
            approvedProgress.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), android.graphics.PorterDuff.Mode.SRC_IN);
        }

    }

    /**
     * Base colors of the four ticket cards, in the order percentage-total, total, complete,
     * incomplete (the ticket card colors AssetTypeItem uses too).
     */
    private final int[] cardColorIds = {
            app.res.ColorRes.fmc_achievement_ticket_card,
            app.res.ColorRes.fmc_total_ticket_card,
            app.res.ColorRes.fmc_complete_ticket_card,
            app.res.ColorRes.fmc_incomplete_ticket_card
    };

    /**
     * Gives each ticket card a gradient from its base color in cardColorIds to that color
     * lightened by 0.1. Array indexes 0 to 3 pair with the percentage-total, total, complete and
     * incomplete cards in that order. It dereferences the four card fields and context, so it must
     * run only after bindViews has bound the cards; onCreateView calls it after super.onCreateView
     * returns.
     */
    private void applyCardBackgrounds() {
        int[] colorPercentageTotal = {0, 0};
        int[] colorTotal = {0, 0};
        int[] colorComplete = {0, 0};
        int[] colorIncomplete = {0, 0};
        colorPercentageTotal[0] = context.getResources().getColor(cardColorIds[0]);
        colorPercentageTotal[1] = UiUtils.lightenColor(context.getResources().getColor(cardColorIds[0]), 0.1);
        colorTotal[0] = context.getResources().getColor(cardColorIds[1]);
        colorTotal[1] = UiUtils.lightenColor(context.getResources().getColor(cardColorIds[1]), 0.1);
        colorComplete[0] = context.getResources().getColor(cardColorIds[2]);
        colorComplete[1] = UiUtils.lightenColor(context.getResources().getColor(cardColorIds[2]), 0.1);
        colorIncomplete[0] = context.getResources().getColor(cardColorIds[3]);
        colorIncomplete[1] = UiUtils.lightenColor(context.getResources().getColor(cardColorIds[3]), 0.1);
        GradientDrawable percentageTotalBg = UiUtils.createGradientDrawable(colorPercentageTotal, 0);
        GradientDrawable totalBg = UiUtils.createGradientDrawable(colorTotal, 0);
        GradientDrawable completeBg = UiUtils.createGradientDrawable(colorComplete, 0);
        GradientDrawable incompleteBg = UiUtils.createGradientDrawable(colorIncomplete, 0);
        percentageTotalCard.setBackground(percentageTotalBg);
        totalCard.setBackground(totalBg);
        completeCard.setBackground(completeBg);
        incompleteCard.setBackground(incompleteBg);
    }

    @Override
    protected int[] getGridColorIds() {
        // Sixteen color resources, matching the sixteen icons and sixteen titles below index for
        // index; createGridMenus reads its color, icon and title arrays with the same index i, so
        // reordering one list means reordering all of them.
        return new int[]{
                ColorRes.mt_color, ColorRes.corrective_color, ColorRes.incident_color, ColorRes.ineom_color_base_indigo5,
                ColorRes.t_support_color,
                ColorRes.backup_power_color,
                ColorRes.fuel_refill_new_color2,
                ColorRes.inbuilding_payment_color,
                ColorRes.fuel_record_color,
                ColorRes.material_green_500,
                ColorRes.report_problem_color,
                ColorRes.security_payment_new_color2,
                ColorRes.fuel_refill_color,

                ColorRes.fuel_record_color,
                ColorRes.site_info_color,
                ColorRes.vandalism_color,
        };
    }

    @Override
    protected int[] getGridIconIds() {
        // Sixteen icons; indexes 1 to 3 all reuse the generator icon for the three Genset titles.
        return new int[] {
                DrawableResources.ic_maintenance_new, DrawableResources.ic_generator, DrawableResources.ic_generator,
                DrawableResources.ic_generator,DrawableResources.ic_resource_center_cm, DrawableResources.ic_preventive_request,
                DrawableResources.ic_t_support_new, DrawableResources.ic_mbp_new, DrawableResources.ic_security_payment_new,
                DrawableResources.ic_resoure_center_assessment,DrawableResources.ic_approval_center_new,
                DrawableResources.ic_ineom_glyph_administrator,
                DrawableResources.ic_flask, DrawableResources.ic_lightning, DrawableResources.ic_baseline_multiline_chart_24, DrawableResources.ic_utilities_new,
        };
    }

    @Override
    protected int[] getGridTextIds() {
        // Returns four color resource ids.
        return new int[] {
                ColorRes.ticket_achievement_rtp_color,
                ColorRes.ticket_total_rtp_color,
                ColorRes.mt_color,
                ColorRes.grey_500
        };
    }

    @Override
    protected DashboardGridAdapter createAdapter(List<DashboardGridMenu> menus) {
        // Each grid tap is forwarded to openMenu through a method reference.
        return new DashboardGridAdapter(menus, this::openMenu);
    }

    private void openMenu(DashboardGridMenu menu) {
        // The section was stored on the item by createGridMenus from the ResourceCenterSection
        // values.
        ResourceCenter.ResourceCenterSection section = menu.getFragmentState();
        // Open Resource Center menu
        FragmentActivity activity = getActivity();
        // A null activity means the fragment is detached, and the tap is ignored. Otherwise the
        // host is cast to ResourceCenter, and a host of any other type would throw
        // ClassCastException.
        if (activity != null) {
            ((ResourceCenter) activity).showFragment(activity, section, true, null);
        }
    }

    @Override
    protected String[] getGridTitles() {
        // "\n" splits each title over two lines in its grid cell; the sixteen entries pair with
        // the sixteen icons.
        return new String[]{
                "Site\nMaintenance", "Genset\nMaintenance", "Genset\nPartner", "Genset\nSpare Part", "Corrective\nMaintenance", "Maintenance\nRequest",
                "Technical\nSupport", "Backup\nPower", "Security\nPayment", "Form\nSampling", "Approval", "Administration",
                "Fuel\nRecord", "Lightning\nClaim", "Command\nCenter", "More"
        };
    }

    @Override
    protected boolean isDataReady() {
        // Returns true only when the shimmer placeholder is visible and its animation has started;
        // a hidden or stopped shimmer gives false. The cast requires shimmerFilterLayout to be a
        // ShimmerFrameLayout.
        ShimmerFrameLayout s = (ShimmerFrameLayout)shimmerFilterLayout;
        return (s.getVisibility() == View.VISIBLE && s.isShimmerStarted());
    }

    @Override
    protected List<DashboardGridMenu> createGridMenus() {
        List<DashboardGridMenu> menus = new ArrayList<>();
        // Every count starts at zero: the eight named locals are all 0, and the remaining slots
        // keep the default 0 of a new int array.
        int[] gridMenus = new int[gridIconIds.length];
        int siteMaintenanceCount = 0;
        int genPartnerCount = 0;
        int preventiveCount = 0;
        int correctiveCount = 0;
        int ticketIncidentCount = 0;
        int supportCount = 0;
        int mbpCount = 0;
        int securitayCount = 0;
        gridMenus[0] = siteMaintenanceCount;
        gridMenus[1] = genPartnerCount;
        gridMenus[2] = preventiveCount;
        gridMenus[3] = correctiveCount;
        gridMenus[4] = ticketIncidentCount;
        gridMenus[5] = supportCount;
        gridMenus[6] = mbpCount;
        gridMenus[7] = securitayCount;

        // values() returns the sections in declaration order. Entry 0 is skipped, so grid item i
        // opens section i + 1; for example, item 0 (Site Maintenance) gets the second declared
        // section.
        ResourceCenter.ResourceCenterSection[] fragmentStates = ResourceCenter.ResourceCenterSection.values();

        // The loop length comes from gridIconIds, so gridTitles and gridColorIds need at least
        // that many entries and the section enum at least one more. Otherwise an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < gridIconIds.length; i++) {
            DashboardGridMenu gridMenu = new DashboardGridMenu();
            gridMenu.setIcon(gridIconIds[i]);
            gridMenu.setCount(gridMenus[i]);
            gridMenu.setTitle(gridTitles[i]);
            gridMenu.setCountColor(gridColorIds[i]);
            gridMenu.setFragmentState(fragmentStates[i + 1]);

            menus.add(gridMenu);
        }

        return menus;
    }

    /**
     * Eleven entries cover Site Maintenance through Approval; Administration and the titles after
     * it have no count here.
     */
    @Override
    protected String[] getMenuCounts() {
        // Same keys in the same order as getMenuNames and the grid's titles, so the indexes pair up; Genset Spare Part
        // has no workscope.
        return new String[] {
                workscopeSummary.get("SITEMAINTENANCE"),
                workscopeSummary.get("GENSETMAINTENANCE"),
                workscopeSummary.get("GENSETPARTNER"),
                null,
                workscopeSummary.get("SITECORRECTIVE"),
                workscopeSummary.get("MAINTENANCEREQUEST"),
                workscopeSummary.get("TECHNICALSUPPORT"),
                workscopeSummary.get("MBP"),
                workscopeSummary.get("SITESECURITY"),
                workscopeSummary.get("ASSESSMENT"),
                workscopeSummary.get("APPROVALCENTER"),
        };
    }

    @Override
    protected String[] getMenuNames() {
        // Follows getMenuCounts key for key but reads selectedWorkscopeMap, giving each
        // workscope's name instead of its count; index 3 is null here as well.
        return new String[] {
                selectedWorkscopeMap.get("SITEMAINTENANCE"),
                selectedWorkscopeMap.get("GENSETMAINTENANCE"),
                selectedWorkscopeMap.get("GENSETPARTNER"),
                null,
                selectedWorkscopeMap.get("SITECORRECTIVE"),
                selectedWorkscopeMap.get("MAINTENANCEREQUEST"),
                selectedWorkscopeMap.get("TECHNICALSUPPORT"),
                selectedWorkscopeMap.get("MBP"),
                selectedWorkscopeMap.get("SITESECURITY"),
                selectedWorkscopeMap.get("ASSESSMENT"),
                selectedWorkscopeMap.get("APPROVALCENTER"),
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before super.onCreateView, so the option is already set for anything the superclass
        // runs while building the view.
        developerOption = PrefsHelper.getString(getActivity(), "basic.saved.developer.options", "Production");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Init all views references
        statisticLayout = view.findViewById(ViewIds.filter_layout);
        statisticContentLayout = view.findViewById(ViewIds.statistic_layout);
        status1Layout = view.findViewById(ViewIds.status1_layout);
        status2Layout = view.findViewById(ViewIds.status2_layout);
        status3Layout = view.findViewById(ViewIds.status3_layout);
        status4Layout = view.findViewById(ViewIds.status4_layout);

        // Apply configuration
        RelativeLayout layValue8 = view.findViewById(ViewIds.debug_indicator_icon);
        applyCardBackgrounds();
        layValue8.setVisibility(View.GONE);

        // The icon was set to GONE just above, so this condition holds and the filter button
        // always receives the end margin.
        if (layValue8.getVisibility() == View.GONE) {
            // Apply end margin on filter button
            applyEndMargin();
        }

        return view;
    }

    /**
     * Sets a 16dp end margin, converted to pixels for the device, on filterButton. The params are
     * reassigned so the change takes effect at the next layout. The cast requires filterButton to
     * sit inside a ConstraintLayout.
     */
    private void applyEndMargin() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) filterButton.getLayoutParams();
        lp.setMarginEnd(DeviceUtils.dpToPx(context, 16));
        filterButton.setLayoutParams(lp);
    }

}
