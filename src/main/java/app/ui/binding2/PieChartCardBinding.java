/*
 * Binds a summary card rooted at a CardView that holds a PieChart, a RecyclerView and title and
 * subtitle text views. inflate builds the tree and hands it to bind. bind finds the four children
 * in fixed order and either returns the binding or throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import id.mit.ineom.m.android.R;

public final class PieChartCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The PieChart class comes from the MPAndroidChart library. The layout must declare that class
   * for this id, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView pieChartInformationRecycler;

  @NonNull
  public final TextView summarySubtitle;

  @NonNull
  public final TextView summaryTitle;

  private PieChartCardBinding(@NonNull CardView rootView, @NonNull PieChart pieChart,
      @NonNull RecyclerView pieChartInformationRecycler, @NonNull TextView summarySubtitle,
      @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.pieChartInformationRecycler = pieChartInformationRecycler;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PieChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the item root comes back. Attaching, when requested,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_summary_pie_chart_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieChartCardBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // If both pie_chart_information_recycler and summary_title are missing, the message names the
    // recycler, since it is looked up first.
    missingId: {
      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pie_chart_information_recycler;
      RecyclerView pieChartInformationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pieChartInformationRecycler == null) {
        break missingId;
      }

      id = R.id.summary_subtitle;
      TextView summarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (summarySubtitle == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all four lookups succeed, so a wrong root type shows up
      // as ClassCastException only then.
      return new PieChartCardBinding((CardView) rootView, pieChart, pieChartInformationRecycler,
          summarySubtitle, summaryTitle);
    }
    // Reached only through break; id still holds the id that failed, and getResourceName turns it
    // into text ending in id/ and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
