/*
 * Binds one row of a horizontal bar chart: a label, a value text and two bars, named base and
 * main. inflate builds the row and passes it to bind. bind finds the four children by id and
 * throws, naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/** Binds the views of the {@code item_horizontal_bar_value} layout. */
public final class HorizontalBarValueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class under base_bar passes the lookup; the same holds
   * for mainBar.
   */
  public final View baseBar;

  public final TextView chartLabel;

  public final TextView chartValue;

  public final View mainBar;

  private HorizontalBarValueItemBinding(@NonNull ConstraintLayout rootView, View baseBar,
      TextView chartLabel, TextView chartValue, View mainBar) {
    this.rootView = rootView;
    this.baseBar = baseBar;
    this.chartLabel = chartLabel;
    this.chartValue = chartValue;
    this.mainBar = mainBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalBarValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; the flag below decides whether to attach.
    View root = inflater.inflate(LayoutIds.item_horizontal_bar_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalBarValueItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order base_bar, chart_label, chart_value, main_bar, and the first one
      // that returns null stops the sequence.
      id = ViewIds.base_bar;
      View baseBar = ViewBindings.findChildViewById(rootView, id);
      if (baseBar == null) {
        break missingId;
      }

      id = ViewIds.chart_label;
      TextView chartLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartLabel == null) {
        break missingId;
      }

      id = ViewIds.chart_value;
      TextView chartValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartValue == null) {
        break missingId;
      }

      id = ViewIds.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws even though all four
      // lookups succeeded.
      return new HorizontalBarValueItemBinding((ConstraintLayout) rootView, baseBar, chartLabel,
          chartValue, mainBar);
    }
    // The id left from the failed lookup is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
