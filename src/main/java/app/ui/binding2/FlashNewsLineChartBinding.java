/*
 * Binds the flash news line chart item, rooted at a ConstraintLayout, to ten typed fields. These
 * cover a LineChart, its legend RecyclerView, several data source text views and a title area.
 * inflate creates the tree from LayoutIds.item_flash_news_line_chart and delegates to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind resolves the children in a
 * fixed order and fails with the first absent ID, so a returned binding has every field filled.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlashNewsLineChartBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the passed root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView abstractBackground;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final RecyclerView chartLegendRecycler;

  @NonNull
  public final TextView dataSourceMainInfo;

  @NonNull
  public final TextView dataSourceSubinfo;

  @NonNull
  public final TextView dataSourceSubtitle;

  @NonNull
  public final TextView dataSourceTitle;

  /**
   * Held as a plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleText;

  private FlashNewsLineChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView abstractBackground, @NonNull LineChart chart,
      @NonNull RecyclerView chartLegendRecycler, @NonNull TextView dataSourceMainInfo,
      @NonNull TextView dataSourceSubinfo, @NonNull TextView dataSourceSubtitle,
      @NonNull TextView dataSourceTitle, @NonNull View lineDivider,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.abstractBackground = abstractBackground;
    this.chart = chart;
    this.chartLegendRecycler = chartLegendRecycler;
    this.dataSourceMainInfo = dataSourceMainInfo;
    this.dataSourceSubinfo = dataSourceSubinfo;
    this.dataSourceSubtitle = dataSourceSubtitle;
    this.dataSourceTitle = dataSourceTitle;
    this.lineDivider = lineDivider;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and then adds the view by hand. The parent still supplies
   * layout params during inflation, and bind receives the inflated row rather than the parent.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FlashNewsLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_flash_news_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ten IDs in field order; on the first null lookup, id keeps that ID and control jumps
   * to the message below.
   */
  @NonNull
  public static FlashNewsLineChartBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.abstract_background;
      ImageView abstractBackground = ViewBindings.findChildViewById(rootView, id);
      if (abstractBackground == null) {
        break missingId;
      }

      id = ViewIds.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = ViewIds.chart_legend_recycler;
      RecyclerView chartLegendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chartLegendRecycler == null) {
        break missingId;
      }

      id = ViewIds.data_source_main_info;
      TextView dataSourceMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (dataSourceMainInfo == null) {
        break missingId;
      }

      id = ViewIds.data_source_subinfo;
      TextView dataSourceSubinfo = ViewBindings.findChildViewById(rootView, id);
      if (dataSourceSubinfo == null) {
        break missingId;
      }

      id = ViewIds.data_source_subtitle;
      TextView dataSourceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dataSourceSubtitle == null) {
        break missingId;
      }

      id = ViewIds.data_source_title;
      TextView dataSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataSourceTitle == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      // The target type is View, so no cast can fail here; only absence stops this lookup.
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ViewIds.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FlashNewsLineChartBinding((ConstraintLayout) rootView, abstractBackground, chart,
          chartLegendRecycler, dataSourceMainInfo, dataSourceSubinfo, dataSourceSubtitle,
          dataSourceTitle, lineDivider, titleContainer, titleText);
    }
    // id is the ID whose lookup returned null; a layout lacking the legend list, for instance,
    // leaves id equal to ViewIds.chart_legend_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
