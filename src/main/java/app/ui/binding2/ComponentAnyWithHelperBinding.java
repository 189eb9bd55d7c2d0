/*
 * Inflates the component_any_with_helper layout or wraps one already inflated, and exposes its
 * barrier, helper text and frame container as typed fields. Both inflate overloads end in bind.
 * bind resolves the three child IDs in order and throws on the first one absent, so any binding it
 * returns has every field set. getRoot hands back the ConstraintLayout root that was bound.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Generated-style ViewBinding class for the layout resource named component_any_with_helper.
 */
public final class ComponentAnyWithHelperBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final TextView helperText;

  public final FrameLayout container;

  private ComponentAnyWithHelperBinding(ConstraintLayout rootView, Barrier barrier,
      TextView helperText, FrameLayout container) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.helperText = helperText;
    this.container = container;
  }

  @Override
  
  public ConstraintLayout getRoot() {
    return rootView;
  }

  
  /**
   * Shortcut with no parent. The inflated root gets no layout params from a parent and is attached
   * nowhere.
   */
  public static ComponentAnyWithHelperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static ComponentAnyWithHelperBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root is the layout's own top view
    // rather than parent. Parent, if given, still supplies layout params. Precondition: parent
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(LayoutIds.component_any_with_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  /**
   * Lookups stop at the first absent ID, leaving id on that ID for the message. The
   * ConstraintLayout cast runs only after all three are found.
   */
  public static ComponentAnyWithHelperBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.tv_helper;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ViewIds.vg_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ComponentAnyWithHelperBinding((ConstraintLayout) rootView, barrier, helperText,
          container);
    }
    // getResourceName turns the integer ID back into its package:type/entry name, so the message
    // shows tv_helper and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
