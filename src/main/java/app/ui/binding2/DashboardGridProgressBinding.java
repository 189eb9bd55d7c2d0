/*
 * Binds a dashboard grid card whose root is itself a CardView and whose children include a
 * ProgressView from the progressview library. bind resolves five children by id and reuses the
 * root as rootCard, then builds the holder. Any missing child ends in a NullPointerException
 * naming its id. inflate builds the layout detached, optionally attaches it, and delegates to
 * bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.progress.progressview.ProgressView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardGridProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView abstractBackground;

  @NonNull
  public final TextView dashboardItemSubtitle;

  @NonNull
  public final TextView dashboardItemTitle;

  /**
   * Refers to the same object as rootView; it is the public route to the root with its CardView
   * type.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final ProgressView progressBarSemiCircle;

  private DashboardGridProgressBinding(@NonNull CardView rootView,
      @NonNull ImageView abstractBackground, @NonNull TextView dashboardItemSubtitle,
      @NonNull TextView dashboardItemTitle, @NonNull CardView rootCard, @NonNull TextView mainInfo,
      @NonNull ProgressView progressBarSemiCircle) {
    this.rootView = rootView;
    this.abstractBackground = abstractBackground;
    this.dashboardItemSubtitle = dashboardItemSubtitle;
    this.dashboardItemTitle = dashboardItemTitle;
    this.rootCard = rootCard;
    this.mainInfo = mainInfo;
    this.progressBarSemiCircle = progressBarSemiCircle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGridProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the card itself is returned, with layout parameters taken
    // from parent when one is given.
    View root = inflater.inflate(LayoutIds.item_dashboard_grid_progress_2chart, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in declaration order below the root, and the first null result decides
   * which id is reported.
   */
  @NonNull
  public static DashboardGridProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.abstract_background;
      ImageView abstractBackground = ViewBindings.findChildViewById(rootView, id);
      if (abstractBackground == null) {
        break missingId;
      }

      id = ViewIds.dashboard_item_subtitle;
      TextView dashboardItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemSubtitle == null) {
        break missingId;
      }

      id = ViewIds.dashboard_item_title;
      TextView dashboardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemTitle == null) {
        break missingId;
      }

      // No lookup is made for the root, because findChildViewById searches only below rootView.
      // The cast runs inside the block and leaves id unchanged; if the root is not a CardView, it
      // throws ClassCastException instead of the missing-view exception.
      CardView rootCard = (CardView) rootView;

      id = ViewIds.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.progress_bar_semi_circle;
      ProgressView progressBarSemiCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSemiCircle == null) {
        break missingId;
      }

      // The same root object goes in twice, once as the private root and once as rootCard.
      return new DashboardGridProgressBinding((CardView) rootView, abstractBackground,
          dashboardItemSubtitle, dashboardItemTitle, rootCard, mainInfo, progressBarSemiCircle);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
