/*
 * Binds the item_dashboard_grid_text_summary layout, whose root is a CardView. It exposes four
 * children found by id, and the root itself under a second field. inflate builds the tree and
 * passes it to bind, which throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardGridTextSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView abstractBackground;

  @NonNull
  public final TextView dashboardItemSubtitle;

  @NonNull
  public final TextView dashboardItemTitle;

  /**
   * Same object as rootView; bind takes it by casting the root instead of looking it up.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView textSummaryIcon;

  private DashboardGridTextSummaryBinding(@NonNull CardView rootView,
      @NonNull ImageView abstractBackground, @NonNull TextView dashboardItemSubtitle,
      @NonNull TextView dashboardItemTitle, @NonNull CardView cardView,
      @NonNull ImageView textSummaryIcon) {
    this.rootView = rootView;
    this.abstractBackground = abstractBackground;
    this.dashboardItemSubtitle = dashboardItemSubtitle;
    this.dashboardItemTitle = dashboardItemTitle;
    this.cardView = cardView;
    this.textSummaryIcon = textSummaryIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added through parent.addView
   * after inflation.
   */
  @NonNull
  public static DashboardGridTextSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_dashboard_grid_text_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGridTextSummaryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = ViewIds.abstract_background;
      ImageView abstractBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (abstractBackground == null) {
        break missingId;
      }

      id = ViewIds.dashboard_item_subtitle;
      TextView dashboardItemSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemSubtitle == null) {
        break missingId;
      }

      id = ViewIds.dashboard_item_title;
      TextView dashboardItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemTitle == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById skips the root
      // itself; this step leaves id unchanged, so the card can never be the reported missing view.
      CardView cardView = (CardView) rootView;

      id = ViewIds.text_summary_icon;
      ImageView textSummaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (textSummaryIcon == null) {
        break missingId;
      }

      // rootView is cast to CardView here and once above, both yielding the same object; a root of
      // another type throws ClassCastException at the first cast, before text_summary_icon is
      // checked.
      return new DashboardGridTextSummaryBinding((CardView) rootView, abstractBackground,
          dashboardItemSubtitle, dashboardItemTitle, cardView, textSummaryIcon);
    }
    // Example: with text_summary_icon absent, id still holds ViewIds.text_summary_icon when the
    // break fires, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
