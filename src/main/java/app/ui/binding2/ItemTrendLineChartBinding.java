/*
 * Binds the item_trend_line_chart layout: a chart frame with two line charts, a legend list, an
 * info card with start and end icons, and a header. The header is bound through FilterCardBinding.
 * inflate builds the tree and passes its root to bind. bind looks up each required child in a
 * fixed order. It throws a NullPointerException naming the first id it cannot find, and otherwise
 * builds the holder in one step.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTrendLineChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chartContainer;

  /**
   * A nested binding for the included header view, not a plain view. Its own children are reached
   * through this object.
   */
  @NonNull
  public final FilterCardBinding header;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final MaterialCardView infoContainer;

  @NonNull
  public final RecyclerView legendRecycler;

  @NonNull
  public final LineChart lineChart;

  /**
   * A second line chart, separate from lineChart and found under the line_chart2 id.
   */
  @NonNull
  public final LineChart lineChart2;

  @NonNull
  public final TextView mainInfo;

  /**
   * Only bind calls this, with every view already checked for null.
   */
  private ItemTrendLineChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chartContainer, @NonNull FilterCardBinding header,
      @NonNull ImageView iconEnd, @NonNull ImageView iconStart,
      @NonNull MaterialCardView infoContainer, @NonNull RecyclerView legendRecycler,
      @NonNull LineChart lineChart, @NonNull LineChart lineChart2, @NonNull TextView mainInfo) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.header = header;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.infoContainer = infoContainer;
    this.legendRecycler = legendRecycler;
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
    this.mainInfo = mainInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind expects. Attaching is
    // done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_trend_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendLineChartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // On every break, id is the id that was not found, and it is used in the message after the
    // block.
    missingId: {
      id = ViewIds.chart_container;
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = ViewIds.header;
      // The header is first looked up as a plain View so that a missing header follows the same
      // missing-id path as the other children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // FilterCardBinding.bind checks the header's own children. An exception thrown there comes
      // out of this call and does not pass through the missing-id message below.
      FilterCardBinding binding_header = FilterCardBinding.bind(header);

      id = ViewIds.icon_end;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ViewIds.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ViewIds.info_container;
      MaterialCardView infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = ViewIds.legend_recycler;
      RecyclerView legendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (legendRecycler == null) {
        break missingId;
      }

      id = ViewIds.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = ViewIds.line_chart2;
      LineChart lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = ViewIds.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTrendLineChartBinding((ConstraintLayout) rootView, chartContainer,
          binding_header, iconEnd, iconStart, infoContainer, legendRecycler, lineChart, lineChart2,
          mainInfo);
    }
    // Only a break from the block reaches this line, so id always names a child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
