/*
 * Binds the item_dashboard_grid_chart layout, a CardView whose tree carries MPAndroidChart bar,
 * line and pie charts, a ProgressBar, a semicircle ProgressView, an icon card with two images, a
 * footer and several text views. Every one of these is required. bind looks up all sixteen
 * children in turn and builds the binding only when each is found, so a layout that keeps only one
 * chart type still fails here. inflate creates the tree and passes it to bind. Callers then use
 * getRoot for placement and the public fields to populate charts and texts.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.progress.progressview.ProgressView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardGridChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout containerFooter;

  @NonNull
  public final TextView dashboardItemSubInfo;

  @NonNull
  public final TextView dashboardItemSubtitle;

  @NonNull
  public final TextView dashboardItemTitle;

  /**
   * A CardView in this layout, while the same icon_container id is a LinearLayout in
   * item_apps_menu_group. Each binding casts to the type its own layout uses.
   */
  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView itemSecondaryIcon;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final CardView root;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressView progressBarSemiCircle;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfo4;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressSemiCircle;

  private DashboardGridChartBinding(@NonNull CardView rootView, @NonNull BarChart barChart,
      @NonNull LinearLayout containerFooter, @NonNull TextView dashboardItemSubInfo,
      @NonNull TextView dashboardItemSubtitle, @NonNull TextView dashboardItemTitle,
      @NonNull CardView iconContainer, @NonNull ImageView itemIcon,
      @NonNull ImageView itemSecondaryIcon, @NonNull LineChart lineChart, @NonNull CardView root,
      @NonNull PieChart pieChart, @NonNull ProgressBar progressBar,
      @NonNull ProgressView progressBarSemiCircle, @NonNull TextView tvInfo3,
      @NonNull TextView tvInfo4, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressSemiCircle) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.containerFooter = containerFooter;
    this.dashboardItemSubInfo = dashboardItemSubInfo;
    this.dashboardItemSubtitle = dashboardItemSubtitle;
    this.dashboardItemTitle = dashboardItemTitle;
    this.iconContainer = iconContainer;
    this.itemIcon = itemIcon;
    this.itemSecondaryIcon = itemSecondaryIcon;
    this.lineChart = lineChart;
    this.root = root;
    this.pieChart = pieChart;
    this.progressBar = progressBar;
    this.progressBarSemiCircle = progressBarSemiCircle;
    this.tvInfo3 = tvInfo3;
    this.tvInfo4 = tvInfo4;
    this.tvProgress = tvProgress;
    this.tvProgressSemiCircle = tvProgressSemiCircle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGridChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new card rather than the
    // parent, which bind requires, while still using the parent for layout params.
    View root = inflater.inflate(LayoutIds.item_dashboard_grid_chart, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent because addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGridChartBinding bind(@NonNull View rootView) {
    // Each child lookup records its id first, so a missing view is reported by resource name.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path with a single break,
    // instead of repeating the throw sixteen times.
    missingId: {
      id = ViewIds.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = ViewIds.container_footer;
      LinearLayout containerFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerFooter == null) {
        break missingId;
      }

      id = ViewIds.dashboard_item_sub_info;
      TextView dashboardItemSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemSubInfo == null) {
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

      id = ViewIds.icon_container;
      // findChildViewById is generic, so the cast to CardView happens at this assignment. A view
      // with this id of another type throws ClassCastException rather than taking the missing-id
      // path.
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = ViewIds.item_secondary_icon;
      ImageView itemSecondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondaryIcon == null) {
        break missingId;
      }

      id = ViewIds.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a CardView therefore throws only
      // after the first nine lookups have succeeded, and it never affects which children are
      // required.
      CardView root = (CardView) rootView;

      id = ViewIds.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progress_bar_semi_circle;
      // Looked up like the platform views; its class comes from the com.progress.progressview
      // package, so the view with this id must be that class for the cast to succeed.
      ProgressView progressBarSemiCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSemiCircle == null) {
        break missingId;
      }

      id = ViewIds.tv_info3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = ViewIds.tv_info4;
      TextView tvInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo4 == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_progress_semi_circle;
      TextView tvProgressSemiCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressSemiCircle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as
      // tvInfo3 and tvInfo4 or barChart and lineChart's neighbours, so swapping two same-typed
      // arguments compiles and silently crosses the fields.
      return new DashboardGridChartBinding((CardView) rootView, barChart, containerFooter,
          dashboardItemSubInfo, dashboardItemSubtitle, dashboardItemTitle, iconContainer, itemIcon,
          itemSecondaryIcon, lineChart, root, pieChart, progressBar, progressBarSemiCircle,
          tvInfo3, tvInfo4, tvProgress, tvProgressSemiCircle);
    }
    // If the first fifteen lookups succeed and tv_progress_semi_circle is absent, id still holds
    // that id, and the message names tv_progress_semi_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
