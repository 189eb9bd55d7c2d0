/*
 * Binds the chart legend detail item. inflate inflates its layout, optionally adds it to a parent,
 * and passes the root to bind, which looks up the three child views in order and builds an
 * immutable binding. A missing child aborts with a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ChartLegendDetailBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final CardView legendInitialContainer;

  public final TextView legendInitialText;

  public final TextView legendLabelValues;

  private ChartLegendDetailBinding(ConstraintLayout rootLayout,
      CardView legendInitialContainer, TextView legendInitialText, TextView legendLabelValues) {
    this.rootLayout = rootLayout;
    this.legendInitialContainer = legendInitialContainer;
    this.legendInitialText = legendInitialText;
    this.legendLabelValues = legendLabelValues;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflation never attaches through the inflater; when attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  public static ChartLegendDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_chart_legend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChartLegendDetailBinding bind(View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    // On a break, id holds the last ID tried; for example, legend_initial_text when only the
    // container was found.
    missingId: {
      id = ViewIds.legend_initial_container;
      CardView legendInitialContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendInitialContainer == null) {
        break missingId;
      }

      id = ViewIds.legend_initial_text;
      TextView legendInitialText = ViewBindings.findChildViewById(rootView, id);
      if (legendInitialText == null) {
        break missingId;
      }

      id = ViewIds.legend_label_values;
      TextView legendLabelValues = ViewBindings.findChildViewById(rootView, id);
      if (legendLabelValues == null) {
        break missingId;
      }

      // Here the root cast happens only after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child exists.
      return new ChartLegendDetailBinding((ConstraintLayout) rootView, legendInitialContainer,
          legendInitialText, legendLabelValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
