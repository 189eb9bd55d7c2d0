/*
 * Binds a summary item whose root is a CardView holding a container, an icon and two text views.
 * bind resolves the four children in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException whose message carries that child's resource name. When all four
 * are found, the private constructor stores them. The root is reachable both through getRoot() and
 * as summaryCard.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * ViewBinding for {@code item_dashboard_grid_summary_horizontal}.
 */
public final class DashboardSummaryBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  /**
   * This is the same CardView as rootView, since bind passes one cast reference for both.
   */
  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final LinearLayout textSummaryContainer;

  @NonNull
  public final ImageView textSummaryIcon;

  @NonNull
  public final TextView textSummaryMessage;

  @NonNull
  public final TextView textSummaryTitle;

  private DashboardSummaryBinding(@NonNull CardView rootView, @NonNull CardView summaryCard,
      @NonNull LinearLayout textSummaryContainer, @NonNull ImageView textSummaryIcon,
      @NonNull TextView textSummaryMessage, @NonNull TextView textSummaryTitle) {
    this.rootView = rootView;
    this.summaryCard = summaryCard;
    this.textSummaryContainer = textSummaryContainer;
    this.textSummaryIcon = textSummaryIcon;
    this.textSummaryMessage = textSummaryMessage;
    this.textSummaryTitle = textSummaryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent still supplies layout params.
    // addView below attaches only on request, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_dashboard_grid_summary_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSummaryBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // before any missing child could be reported.
    CardView summaryCard = (CardView) rootView;
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still names the view that failed.
      // For example, if the icon is absent, id is text_summary_icon and the message and title
      // views are never searched.
      id = ViewIds.text_summary_container;
      LinearLayout textSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryContainer == null) {
        break missingId;
      }

      id = ViewIds.text_summary_icon;
      ImageView textSummaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryIcon == null) {
        break missingId;
      }

      id = ViewIds.text_summary_message;
      TextView textSummaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryMessage == null) {
        break missingId;
      }

      id = ViewIds.text_summary_title;
      TextView textSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTitle == null) {
        break missingId;
      }

      // summaryCard is passed twice and fills both rootView and summaryCard.
      return new DashboardSummaryBinding(summaryCard, summaryCard, textSummaryContainer,
          textSummaryIcon, textSummaryMessage, textSummaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
