/*
 * Wraps one inflated maintenance tab selection item in an object whose public fields point
 * straight at its children: a LinearLayout root holding a card, an indicator image, a number, a
 * number icon frame and a title. A caller either uses inflate, which creates the views and passes
 * the root to bind, or calls bind on a root it already holds. bind resolves every child once, so
 * later code reads fields instead of searching the view tree again.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Instances come only from bind, so every public field holds a non-null view found under the root.
 */
public final class MaintenanceTabSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CardView cardviewContainer;

  public final ImageView selectedIndicator;

  public final TextView tabNumber;

  public final FrameLayout tabNumberIcon;

  public final TextView tabTitle;

  private MaintenanceTabSelectionBinding(LinearLayout rootView,
      CardView cardviewContainer, ImageView selectedIndicator,
      TextView tabNumber, FrameLayout tabNumberIcon,
      TextView tabTitle) {
    this.rootView = rootView;
    this.cardviewContainer = cardviewContainer;
    this.selectedIndicator = selectedIndicator;
    this.tabNumber = tabNumber;
    this.tabNumberIcon = tabNumberIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MaintenanceTabSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it. The optional addView below then attaches it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_maintenance_tab_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MaintenanceTabSelectionBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labeled block before the return and falls through to the resource name
    // lookup, using whatever id was assigned last. For example, if cardview_container resolves but
    // selected_indicator does not, id still holds ViewIds.selected_indicator, so the message names
    // it and the three later lookups never run.
    missingId: {
      id = ViewIds.cardview_container;
      CardView cardviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardviewContainer == null) {
        break missingId;
      }

      id = ViewIds.selected_indicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = ViewIds.tab_number;
      TextView tabNumber = ViewBindings.findChildViewById(rootView, id);
      if (tabNumber == null) {
        break missingId;
      }

      id = ViewIds.tab_number_icon;
      FrameLayout tabNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabNumberIcon == null) {
        break missingId;
      }

      id = ViewIds.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new MaintenanceTabSelectionBinding((LinearLayout) rootView, cardviewContainer,
          selectedIndicator, tabNumber, tabNumberIcon, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
