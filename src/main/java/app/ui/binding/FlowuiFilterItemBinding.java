/*
 * Binds the six child views of a filter item layout: start and end icons, a label, an indicator
 * card with its own text, and an inner RelativeLayout container. inflate inflates the layout
 * unattached, optionally adds it to the parent, and passes the new root to bind. bind looks up
 * each view by id in order. It builds the binding only when all six are found; otherwise it throws
 * with the first missing id's resource name. The root must itself be a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlowuiFilterItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView filterIconEnd;

  public final ImageView filterIconStart;

  public final CardView filterIndicator;

  public final TextView filterIndicatorText;

  public final TextView filterLabel;

  /**
   * mainContainer is a child found by id and is separate from the root, even though both are
   * RelativeLayouts. getRoot returns the outer one.
   */
  public final RelativeLayout mainContainer;

  private FlowuiFilterItemBinding(RelativeLayout rootView,
      ImageView filterIconEnd, ImageView filterIconStart,
      CardView filterIndicator, TextView filterIndicatorText,
      TextView filterLabel, RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.filterIconEnd = filterIconEnd;
    this.filterIconStart = filterIconStart;
    this.filterIndicator = filterIndicator;
    this.filterIndicatorText = filterIndicatorText;
    this.filterLabel = filterLabel;
    this.mainContainer = mainContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FlowuiFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView, so callers that
    // attach must pass a parent.
    View root = inflater.inflate(LayoutIds.flowui_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlowuiFilterItemBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so the code after the block can name whichever view
    // caused the break.
    missingId: {
      id = ViewIds.filter_icon_end;
      ImageView filterIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (filterIconEnd == null) {
        break missingId;
      }

      id = ViewIds.filter_icon_start;
      ImageView filterIconStart = ViewBindings.findChildViewById(rootView, id);
      if (filterIconStart == null) {
        break missingId;
      }

      id = ViewIds.filter_indicator;
      CardView filterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicator == null) {
        break missingId;
      }

      id = ViewIds.filter_indicator_text;
      TextView filterIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicatorText == null) {
        break missingId;
      }

      id = ViewIds.filter_label;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Casting to RelativeLayout makes a root of any other class fail with ClassCastException
      // once all six lookups pass.
      return new FlowuiFilterItemBinding((RelativeLayout) rootView, filterIconEnd, filterIconStart,
          filterIndicator, filterIndicatorText, filterLabel, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
