/*
 * Binds a single-item layout: a LinearLayout root with one required ToggleButton child, taken
 * either from an existing view via bind or by inflating the layout resource first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class RatingSatisfactionItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ToggleButton toggleItem;

  private RatingSatisfactionItemBinding(LinearLayout rootView, ToggleButton toggleItem) {
    this.rootView = rootView;
    this.toggleItem = toggleItem;
  }

  /**
   * With a single lookup the failure path is simple. If toggle_item is absent, id still holds
   * ViewIds.toggle_item and the message names it; otherwise the root is cast to LinearLayout.
   */
  public static RatingSatisfactionItemBinding bind(View view) {
    int id;
    id = ViewIds.toggle_item;
    ToggleButton toggleItem = ViewBindings.findChildViewById(view, id);
    if(toggleItem != null) {
      return new RatingSatisfactionItemBinding((LinearLayout) view, toggleItem);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so the root is neither given parent layout params nor
   * attached.
   */
  public static RatingSatisfactionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Attaching happens before bind, so the
   * view stays in the parent if bind throws.
   */
  public static RatingSatisfactionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.rating_satisfaction_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
