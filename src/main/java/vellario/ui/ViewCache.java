package vellario.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * A field bag for list and timeline rows; nothing here assigns the views, so the inflating code
 * fills them and rebinding reads them back instead of repeating findViewById.
 */
public class ViewCache {
    public TextView titleView;
    public TextView valueView;
    public TextView statusView;
    public TextView subtitleView;
    public ImageView iconView;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public LinearLayout rootLayout;
    public AVLoadingIndicatorView loadingIndicator;
    public LinearLayout tagLayout;
    public FlowLayout flowLayout;
    // the timeline row's views (app.ui4.TimelineAdapter)
    public TextView titleText, userText, contentText, dateText;
    public ImageView iconImage, topLine, bottomLine;
    public LinearLayout iconBackground, attachmentLayout;
    public FlowLayout attachmentContainer;
}
