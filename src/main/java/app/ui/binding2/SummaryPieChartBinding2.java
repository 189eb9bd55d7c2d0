/*
 * Binds a chart summary card whose ConstraintLayout root holds an MPAndroidChart PieChart, a
 * RecyclerView for accompanying information, and title and subtitle texts. inflate builds the card
 * from its layout resource and passes it to bind. bind checks the four children by ID in a fixed
 * order and throws with the first missing ID's name, so a created binding always has all four
 * views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryPieChartBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the library's PieChart class, so the layout element at pie_chart must be that
   * chart or a subclass.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView informationRecycler;

  @NonNull
  public final TextView summarySubtitle;

  @NonNull
  public final TextView summaryTitle;

  private SummaryPieChartBinding2(@NonNull ConstraintLayout rootView, @NonNull PieChart pieChart,
      @NonNull RecyclerView informationRecycler, @NonNull TextView summarySubtitle,
      @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.informationRecycler = informationRecycler;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryPieChartBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card root reaches bind, then adds it to parent on request.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_summary_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryPieChartBinding2 bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the absent view. pie_chart is checked
    // first and summary_title last.
    int id;
    missingId: {
      id = ViewIds.pie_chart;
      // The generic lookup casts on assignment, so a view of another class at pie_chart throws
      // ClassCastException rather than reaching the null check.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = ViewIds.pie_chart_information_recycler;
      RecyclerView informationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (informationRecycler == null) {
        break missingId;
      }

      id = ViewIds.summary_subtitle;
      TextView summarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (summarySubtitle == null) {
        break missingId;
      }

      id = ViewIds.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // Runs only after every child was found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new SummaryPieChartBinding2((ConstraintLayout) rootView, pieChart, informationRecycler,
          summarySubtitle, summaryTitle);
    }
    // Converts the stored ID into its resource name and reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
