package app.dashboard2;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import app.res.ColorRes;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.HomeBelrolinActivity;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.HomeBelrolinWorkscopeModel;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;

import dashboard.AssetTypeItem;

import id.mit.ineom.discuss.android.nice.MainActivity;

/**
 * Dashboard variant that themes the header and ticket cards from viewType and developerOption. It
 * places the header below the status bar or cutout using insets cached on the host activity.
 */
public class HomeFragment3 extends AssetTypeItem {

    private ConstraintLayout headerLayout;
    private CardView percentageCard, ticketTotalCard, ticketCompleteCard, ticketIncompleteCard;
    private View logoView;
    private LinearLayout filterLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is null once the fragment is detached. The cast requires an
        // AppCompatActivity host, and g() runs only when f5() is non-null.
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views below are looked up in the view returned by the superclass.
        View thisView = super.onCreateView(inflater, container, savedInstanceState);

        filterLayout = thisView.findViewById(ViewIds.filter_layout);
        RelativeLayout debugIndicatorLayout = thisView.findViewById(ViewIds.debug_indicator_icon);
        percentageCard = thisView.findViewById(ViewIds.ticket_percentage_total);
        ticketTotalCard = thisView.findViewById(ViewIds.ticket_total_card);
        ticketCompleteCard = thisView.findViewById(ViewIds.ticket_complete_card);
        ticketIncompleteCard = thisView.findViewById(ViewIds.ticket_incomplete_card);

        headerLayout = thisView.findViewById(ViewIds.fix_header);
        
        logoView = thisView.findViewById(ViewIds.img_logo);

        applyColorTheme();
        applyCardBackgrounds();

        // The indicator is hidden just before the check, so the check always holds and the filter
        // margin is always set.
        debugIndicatorLayout.setVisibility(View.GONE);

        if (debugIndicatorLayout.getVisibility() == View.GONE) {
            setFilterMargin();
        }

        // ✅ Setup RecyclerView workscope items
        workscopeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        
        int cardWidth = computeCardWidth();
        int cardSizeDp = dpToPx(cardWidth);
        // The 3 here must match the span count of the GridLayoutManager above. computeCardWidth is
        // treated as dp and converted to px for the decoration.
        workscopeRecycler.addItemDecoration(new GridSpacingDecoration(requireContext(), 3, cardSizeDp, false, 0));

        // Setup WindowInsets listener based on context
        if (context instanceof MainActivity) {
            // Modern fixed height: Use cached insets after consuming
            MainActivity modernHome = (MainActivity) context;
            // The listener consumes the insets, so the host keeps the first capture. A recreated
            // view reuses that cache instead of waiting for another dispatch.
            if (modernHome.getSavedInsets() == null) {
                // Insets not consumed yet, set listener to capture and consume
                logoView.setOnApplyWindowInsetsListener(this::onModernApplyInsets);
            } else {
                // Insets already consumed, apply position immediately
                logoView.postDelayed(this::applyModernInsetsNow, 200);
            }
        } else if (context instanceof HomeBelrolinActivity) {
            // Belrolin legacy: Use simple length calculation
            HomeBelrolinActivity homeBelrolin = (HomeBelrolinActivity) context;
            // 0 means not yet captured. A real top inset of 0 therefore registers the listener
            // again on every view creation.
            if (homeBelrolin.getStatusBarHeight() == 0) {
                // Length not calculated yet, set listener to capture actual height
                logoView.setOnApplyWindowInsetsListener(this::onBelrolinApplyInsets);
            } else {
                // Length already calculated, apply position immediately
                logoView.postDelayed(this::applyBelrolinInsets, 200);
            }
        }

        return thisView;
    }

    /**
     * Apply top margin to content from the insets cached in HomeModern
     */
    private void applyModernInsetsNow() {
        MainActivity modernHome = (MainActivity) context;
        WindowInsets insets = modernHome.getSavedInsets();
        // Requires that the host has cached insets.
        int insetTop = getTopInset(insets);
        applyTopMargin(insetTop);
    }

    /**
     * Apply top margin to content from the insets cached in HomeModern, after they were captured
     */
    private void applyModernInsets() {
        MainActivity modernHome = (MainActivity) context;
        WindowInsets insets = modernHome.getSavedInsets();
        int insetTop = getTopInset(insets);
        applyTopMargin(insetTop);
    }

    /**
     * Apply top margin to content from the inset stored in HomeBelrolinActivity
     */
    private void applyBelrolinInsets() {
        HomeBelrolinActivity homeBelrolin = (HomeBelrolinActivity) context;
        int length = homeBelrolin.getStatusBarHeight();
        applyTopMargin(length);
    }

    /**
     * Modern device: capture insets and consume before propagating to children.
     * Insets are stored in HomeModern for later use.
     */
    private WindowInsets onModernApplyInsets(View v, WindowInsets insets) {
        // Store the insets in HomeModern for later use
        MainActivity modernHome = (MainActivity) context;
        // Cached before the delayed apply so a later view takes the immediate path.
        modernHome.setSavedInsets(insets);

        // Schedule position update after UI has rendered
        logoView.postDelayed(this::applyModernInsets, 200);

        // Now consume insets to prevent propagation to children
        return insets.consumeSystemWindowInsets();
    }

    /**
     * Belrolin device: capture insets and consume before propagating to children
     * Inset value stored in HomeBelrolinActivity for later use.
     */
    private WindowInsets onBelrolinApplyInsets(View v, WindowInsets insets) {
        int insetTop = getTopInset(insets);

        // Store the length value in HomeBelrolinActivity for later use
        HomeBelrolinActivity homeBelrolin = (HomeBelrolinActivity) context;
        // Stored before the delayed apply so a later view takes the immediate path.
        homeBelrolin.setStatusBarHeight(insetTop);
        
        // Schedule position update after UI has settled
        logoView.postDelayed(() -> applyInsetsTop(insetTop), 200);

        // Now consume insets to prevent propagation to children
        return insets.consumeSystemWindowInsets();
    }

    /**
     * Helper method to apply top inset after delay.
     * Used by onApplyWindowInsets listener with delay.
     */
    private void applyInsetsTop(int insetTop) {
        applyTopMargin(insetTop);
    }

    /**
     * Get top inset, using the display cutout's safe inset when it is larger.
     */
    private int getTopInset(WindowInsets insets) {
        int insetTop = insets.getSystemWindowInsetTop();
        
        // If there's a cutout, use the larger of the two insets
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets.getDisplayCutout() != null) {
            // From API 28, a cutout's safe inset replaces the system window inset only when it is
            // larger.
            insetTop = Math.max(insetTop, insets.getDisplayCutout().getSafeInsetTop());
        }
        
        return insetTop;
    }

    /**
     * Apply top margin to content
     */
    private void applyTopMargin(int insetTop) {
        int[] location = new int[2];
        logoView.getLocationInWindow(location);
        // location[1] is the logo's top edge in window pixels.
        int lengthLogo = Math.round(location[1]);
        
        // The header always gets the inset as its top margin. If the inset is below the logo's
        // top, the appBar also grows by the overlap. For example, inset 96 and logo top 60 give a
        // 96 margin and 36 extra height.
        if (insetTop > lengthLogo) {
            // Inset reaches below the logo's top: push the header down by the inset
            ViewGroup.MarginLayoutParams headerParams = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();
            headerParams.setMargins(0, insetTop, 0, 0);
            headerLayout.requestLayout();
            
            // Grow the appBar by the overlap between inset and logo position
            CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
            int heightExpansion = insetTop - lengthLogo;
            // The growth is added to the appBar's current height, so every call adds it again.
            appBarParams.height = appBar.getHeight() + heightExpansion;
            appBar.requestLayout();
        } else {
            // Inset does not reach the logo: only push the header down by the inset
            ViewGroup.MarginLayoutParams headerParams = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();
            headerParams.setMargins(0, insetTop, 0, 0);
            headerLayout.requestLayout();
        }
    }

    private void applyColorTheme() {
		if (getContext() == null) {
			return;
		}
        // developerOption must be non-null here; "Development" matches in any letter case.
        if (developerOption.equalsIgnoreCase("Development")) {
			appBar.setBackgroundColor(getResources().getColor(ColorRes.developerColorPrimary));
			radiusContainer.setBackgroundResource(ColorRes.developerColorPrimary);
			int[] colors = new int[2];
			colors[0] = getResources().getColor(ColorRes.developerColorPrimary);
			colors[1] = UiUtils.lightenColor(getResources().getColor(ColorRes.developerColorPrimary), 0.2);
			Drawable background = UiUtils.createGradientDrawable(colors, 0);
			statisticContainer.setBackground(background);
			chartColor = "#9e9e9e";
        } else {
			chartColor = "#FCCCC8";

            int[] colors = new int[2];
            // The constant comes first so a null viewType falls through to the default theme.
            if ("INEOM_MAINTENANCE_OLD".equals(viewType)) {
				appBar.setBackgroundColor(getResources().getColor(ColorRes.legacyColorPrimary));
				radiusContainer.setBackgroundResource(ColorRes.legacyColorPrimary);
				colors[0] = getResources().getColor(ColorRes.legacyColorPrimary);
				colors[1] = UiUtils.lightenColor(getResources().getColor(ColorRes.legacyColorPrimary), 0.3);
            } else {
				// The default theme leaves the appBar background unchanged.
				radiusContainer.setBackgroundResource(ColorResources.colorPrimary);
				colors[0] = context.getResources().getColor(app.res3.ColorResources.statistic_card_bg);
				colors[1] = UiUtils.lightenColor(context.getResources().getColor(app.res3.ColorResources.statistic_card_bg), 0.3);
            }

            Drawable background = UiUtils.createGradientDrawable(colors, 0);
            statisticContainer.setBackground(background);
        }

        // Progress cards
        submittedProgress.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
        approvedProgress.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
    }

    private void applyCardBackgrounds() {
        int[] colors1 = new int[2],
                colors2 = new int[2],
                colors3 = new int[2],
                colors4 = new int[2];
        // cardId must hold at least four color ids, used in order for the percentage, total,
        // complete and incomplete cards.
        int[] cardId = "INEOM_MAINTENANCE_OLD".equals(viewType) ? ticketCardIds : ticketColorIds;

        colors1[0] = context.getResources().getColor(cardId[0]);
        colors1[1] = UiUtils.lightenColor(context.getResources().getColor(cardId[0]), 0.3);
        colors2[0] = context.getResources().getColor(cardId[1]);
        colors2[1] = UiUtils.lightenColor(context.getResources().getColor(cardId[1]), 0.3);
        colors3[0] = context.getResources().getColor(cardId[2]);
        // The complete card is lightened by 0.15; the other cards by 0.3.
        colors3[1] = UiUtils.lightenColor(context.getResources().getColor(cardId[2]), 0.15);
        colors4[0] = context.getResources().getColor(cardId[3]);
        colors4[1] = UiUtils.lightenColor(context.getResources().getColor(cardId[3]), 0.3);
        Drawable bg1 = UiUtils.createGradientDrawable(colors1, 0);
        Drawable bg2 = UiUtils.createGradientDrawable(colors2, 0);
        Drawable bg3 = UiUtils.createGradientDrawable(colors3, 0);
        Drawable bg4 = UiUtils.createGradientDrawable(colors4, 0);
        percentageCard.setBackground(bg1);
        ticketTotalCard.setBackground(bg2);
        ticketCompleteCard.setBackground(bg3);
        ticketIncompleteCard.setBackground(bg4);
    }

    private void setFilterMargin() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) showFilterButton.getLayoutParams();
        // 16 dp is converted to px for the current screen density.
        params.setMarginEnd(DeviceUtils.convertDpToPx(context, 16));
        showFilterButton.setLayoutParams(params);
    }

    @Override
    protected void updateTrackingSwitch() {
        // Returns early unless isAdded() holds, so nothing is tinted in that case.
        if (!isAdded()) {
            return;
        }
        if (mbpSwitch.isChecked()) {
            mbpSwitch.getThumbDrawable().setColorFilter(getResources().getColor(ColorRes.white), PorterDuff.Mode.SRC_IN);
            mbpSwitch.getTrackDrawable().setColorFilter(getResources().getColor(ColorRes.flowui_color_red_200), PorterDuff.Mode.SRC_IN);
            mbpSwitchLabel.setText(StringResourceIds.text_active);
        } else {
			if ("INEOM_MAINTENANCE_OLD".equals(viewType)) {
				mbpSwitch.getThumbDrawable().setColorFilter(getResources().getColor(ColorRes.flowui_color_red_300), PorterDuff.Mode.SRC_IN);
				mbpSwitch.getTrackDrawable().setColorFilter(getResources().getColor(ColorRes.flowui_color_red_200), PorterDuff.Mode.SRC_IN);
			} else {
				mbpSwitch.getThumbDrawable().setColorFilter(getResources().getColor(ColorRes.flowui_color_red_300), PorterDuff.Mode.SRC_IN);
				mbpSwitch.getTrackDrawable().setColorFilter(getResources().getColor(ColorRes.flowui_color_red_200), PorterDuff.Mode.SRC_IN);
			}

            mbpSwitchLabel.setText(StringResourceIds.text_mbp_tracking);
        }
    }

    @Override
    protected boolean isLoadingVisible() {
        // Loading counts as active only while the shimmer is visible AND running
        return shimmerFilterLayout.getVisibility() == View.VISIBLE
                && ((ShimmerFrameLayout) shimmerFilterLayout).isShimmerStarted();
    }

    @Override
    protected void hideFilter() {
        // The fragment's own filter row is hidden before the superclass runs its hide.
        filterLayout.setVisibility(View.GONE);
        super.hideFilter();
    }

    @Override
    protected void showFilter() {
        filterLayout.setVisibility(View.VISIBLE);
        super.showFilter();
    }

    /**
     * Adds the workscope items shown in the RecyclerView.
     * This populates the data list; RecyclerView renders the cards
     */
    @Override
    protected void addWorkscopeItems(ArrayList<HomeBelrolinWorkscopeModel> workscopeList) {
            // List order is grid order, three per row, so these 15 items fill 5 rows. The first
            // argument is the key and the second the label, where \n breaks the line. Every count
            // starts at "0", and only UTILITIES uses OPEN_POPUP.
            workscopeList.add(new HomeBelrolinWorkscopeModel("SITEMAINTENANCE", "Site\nMaintenance", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("GENSETMAINTENANCE", "Genset\nMaintenance", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("GENSETPARTNER", "Genset\nPartner", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("GENSETSPAREPART", "Genset\nSpare Part", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("MAINTENANCEREQUEST", "Maintenance\nRequest", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("SITECORRECTIVE", "Corrective", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("MBP", "Backup Power", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("TECHNICALSUPPORT", "T-Support", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("INCIDENT", "Incident", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("VANDALISMREPORT", "Vandalisme", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("ISSUEREPORT", "Report Problem", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("SITEOPERATORPOWERTOKEN", "Prepaid PLN", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("RHVISIT", "Fuel Record", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("LIGHTNINGCLAIM", "Lightning Claim", "0", "OPEN_INTENT"));

            workscopeList.add(new HomeBelrolinWorkscopeModel("UTILITIES", "Utilities", "0", "OPEN_POPUP"));
    }
}
