/*
 * Inflates a banner layout into itself and keeps its title, caption, button, progress bar and icon
 * views for callers to read or set. The static create factory fills a banner from a Tooltip
 * record. It copies the text, and when both color strings are present it paints a rounded
 * left-to-right gradient, shows or hides the button and tints the icon background. It then loads
 * the icon from a URL with Glide.
 */
package app.tooltipview;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StyleableIds;
import id.mit.ineom.m.android.db.Tooltip;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

public class TooltipBannerView extends LinearLayout {
    private ProgressBar progressBar;
    private ImageView iconView, iconBgView;
    private CardView buttonView;
    private TextView titleView, captionView, buttonLabelView;
    private CardView containerView;

    /**
     * The only constructor. It passes null attributes and zero style ids to init, which binds
     * every view the getters and setters use.
     */
    public TooltipBannerView(Context context) {
        super(context);

        init(context, null, 0, 0);
    }

    /**
     * Returns null without building anything when the tooltip is null or the context is an
     * Activity that is already destroyed. Any non-Activity context skips the destroyed check.
     */
    public static TooltipBannerView create(Context context, Tooltip tooltip) {
        TooltipBannerView cv = null;

        if (tooltip == null) return cv;

        if (context instanceof Activity) {
            Activity a = (Activity) context;
            if (a.isDestroyed()) return cv;
        }
        
        cv = new TooltipBannerView(context);

        if (!TextUtils.isEmpty(tooltip.getTitle()))
            cv.getBannerTitle().setText(tooltip.getTitle());

        if (!TextUtils.isEmpty(tooltip.getDescription()))
            cv.getBannerCaption().setText(tooltip.getDescription());
        
        if (!TextUtils.isEmpty(tooltip.getDescription()))
            cv.getBannerCaption().setText(tooltip.getDescription());

        // Both gradient ends must be present. If either is empty, the background, button
        // visibility and icon tint all stay as the layout defines them. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, and that exception propagates out
        // of create.
        if (!TextUtils.isEmpty(tooltip.getBackgroudStartGradient())
            && !TextUtils.isEmpty(tooltip.getBackgroudEndGradient())) {
            // Index 0 holds the start color and index 1 holds the end color. With start #FF0000
            // and end #0000FF, the button card turns red and the icon background is tinted blue.
            int[] gradientColors = {Color.parseColor(tooltip.getBackgroudStartGradient()),
                Color.parseColor(tooltip.getBackgroudEndGradient())};
            GradientDrawable gradient = UiUtils.createGradientDrawableWithOrientation(
                gradientColors,
                GradientDrawable.LINEAR_GRADIENT,
                0.0F,
                GradientDrawable.Orientation.LEFT_RIGHT
            );
            // The value 8 goes through DeviceUtils.dpToPx with the context, so the corner radius
            // depends on that conversion rather than being raw pixels.
            gradient.setCornerRadius(DeviceUtils.dpToPx(context, 8));

            cv.getBannerContainer().setBackground(gradient);

            // The button shows only when the tooltip enables it and also has a label; a label with
            // the flag off still hides it.
            if (tooltip.isUseButton() && !TextUtils.isEmpty(tooltip.getButtonLabel())) {
                cv.getBannerButtonLabel().setText(tooltip.getButtonLabel());

                cv.getBannerButton().setCardBackgroundColor(gradientColors[0]);

                cv.getBannerButton().setVisibility(View.VISIBLE);
            } else {
                cv.getBannerButton().setVisibility(View.GONE);
            }

            ImageViewCompat.setImageTintList(cv.getIconBg(), ColorStateList.valueOf(gradientColors[1]));
        }

        // Runs whether or not the gradient was applied.
        if (!TextUtils.isEmpty(tooltip.getIconUrl()))
            Glide.with(context).load(tooltip.getIconUrl()).into(cv.getIcon());

        return cv;
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs,
                      int defStyleAttr, int defStyleRes) {
        // Inflates the layout with this view as the parent, then binds each child by id.
        inflate(getContext(), LayoutIds.custom_layout_banner_info, this);
        containerView = findViewById(ViewIds.banner_main_container);
        titleView = findViewById(ViewIds.banner_title);
        captionView = findViewById(ViewIds.banner_caption);
        buttonLabelView = findViewById(ViewIds.banner_button_label);
        buttonView = findViewById(ViewIds.main_button);
        progressBar = findViewById(ViewIds.banner_progress);
        iconView = findViewById(ViewIds.banner_icon);
        iconBgView = findViewById(ViewIds.banner_icon_bg);

        // A TextView with marquee ellipsizing scrolls only while it is selected, so long text can
        // move instead of being cut off.
        titleView.setSelected(true);
        captionView.setSelected(true);

        TypedArray a
            = context.obtainStyledAttributes(attrs, StyleableIds.IneomBannerInfo,
                                             defStyleAttr, 0);
        // TypedArray instances are pooled, so each obtainStyledAttributes call must be followed by
        // recycle.
        a.recycle();
    }

    public CardView getBannerButton() {
        return buttonView;
    }

    public TextView getBannerButtonLabel() {
        return buttonLabelView;
    }

    public TextView getBannerCaption() {
        return captionView;
    }

    public CardView getBannerContainer() {
        return containerView;
    }

    public ProgressBar getBannerProgress() {
        return progressBar;
    }

    public TextView getBannerTitle() {
        return titleView;
    }

    public ImageView getIcon() {
        return iconView;
    }

    public ImageView getIconBg() {
        return iconBgView;
    }

    public void setBannerButtonLabel(String buttonLabel) {
        buttonLabelView.setText(buttonLabel);
    }

    public void setBannerCaption(String caption) {
        captionView.setText(caption);
    }

    public void setBannerTitle(String title) {
        titleView.setText(title);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }
}
