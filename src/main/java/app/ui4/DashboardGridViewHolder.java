/*
 * Holds the views of one circular dashboard menu tile, taken from a DashboardCircleMenuBinding,
 * and fills them from a DashboardGridMenu in bind. The tile gets a gradient built from the menu's
 * count color, a darker badge, a tinted icon, the count and the title. Taps go to the listener
 * passed to bind. A badge container not yet in the caller's list is handed to the
 * LayoutReadyListener; the list itself is only read here.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.OnGridMenuClickListener;
import app.res.ColorRes;
import app.ui.binding2.DashboardCircleMenuBinding;

import id.mit.ineom.m.android.model.DashboardGridMenu;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.List;

public class DashboardGridViewHolder extends RecyclerView.ViewHolder {
    private CardView cardView;
    private ImageView iconView;
    private TextView titleView;
    private LinearLayout layoutView;
    private CardView colorCardView;
    private TextView countView;
    private OnGridMenuClickListener clickListener;

    public DashboardGridViewHolder(DashboardCircleMenuBinding bind) {
        super(bind.getRoot());
        this.cardView = bind.circleContainer;
        this.iconView = bind.workscopeIcon;
        this.titleView = bind.workscopeCaption;
        this.layoutView = bind.badgeContainer;
        this.colorCardView = bind.badgeContent;
        this.countView = bind.badgeText;
        this.clickListener = this.clickListener;
    }

    /**
     * All display state comes from the arguments, so this can be called again on the same holder
     * when the view is recycled.
     */
    @SuppressLint("ResourceAsColor")
    void bind(final DashboardGridMenu menu,
              boolean hideLayout,
              LayoutReadyListener imageDownloader,
              final OnGridMenuClickListener listener,
              List < LinearLayout > layouts) {
        this.iconView.setImageResource(menu.getIcon());
        int[] gradientColors;

        // The grey_1000w tint with SRC_IN is applied only on API 23 (M) and later. Older devices
        // keep the icon's own colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.iconView.setColorFilter(ContextCompat.getColor(this.itemView.getContext(),
                                                                ColorRes.grey_1000w),
                                         PorterDuff.Mode.SRC_IN);
        }

        this.countView.setText(String.valueOf(menu.getCount()));
        // Moves the badge container to the top of its parent's drawing order so sibling views do
        // not cover it.
        this.layoutView.bringToFront();

        // The gradient runs from the count color lightened by factor 0.2 to the plain count color.
        // The badge card below uses the same color darkened by 0.2. getCountColor must return a
        // color resource id, since it is resolved through getResources().getColor.
        gradientColors = new int[] {
            0,
            0
        };
        gradientColors[0] = UiUtils.lightenColor(this.itemView.getContext().getResources().getColor(menu.getCountColor()),
                                                  0.2f);
        gradientColors[1] = this.itemView.getContext().getResources().getColor(menu.getCountColor());

        this.cardView.setBackground(UiUtils.createGradientDrawable(gradientColors, 1));
        this.colorCardView.setCardBackgroundColor(UiUtils.darkenColor(this.itemView.getContext().getResources().getColor(menu.getCountColor()),
                                                                       0.2f));
        this.titleView.setText(menu.getTitle());
        this.cardView.setOnClickListener(view -> dispatchClick(listener,
                                                               menu,
                                                               view));

        // Both branches set visibility because a recycled holder keeps the badge state of the tile
        // it showed before.
        if (hideLayout) {
            this.layoutView.setVisibility(View.GONE);
        } else {
            this.layoutView.setVisibility(View.VISIBLE);
        }

        // Only badge containers absent from the caller's list are reported. Rebinding a holder
        // whose container the caller has already added does not report it again.
        if (!layouts.contains(this.layoutView)) {
            imageDownloader.onLayoutReady(this.layoutView);
        }

    }

    /**
     * Drops the click when no listener was supplied. The clicked view is not used.
     */
    private static void dispatchClick(OnGridMenuClickListener listener,
                                      DashboardGridMenu menu,
                                      View view) {
        if (listener != null) {
            listener.onGridMenuClick(menu);
        }
    }

}
