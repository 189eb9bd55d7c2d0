/*
 * Binds a small text component layout, exposing a title view, a description view and their
 * enclosing container. inflate builds the view tree and passes it to bind, which resolves the
 * three children by ID and returns the holder. If a child is absent, binding throws a
 * NullPointerException with that ID's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TopBottomTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public final LinearLayout vgMainContainer;

  private TopBottomTextBinding(ConstraintLayout rootView, TextView tvDesc, TextView tvTitle,
      LinearLayout vgMainContainer) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vgMainContainer = vgMainContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, both null and false are passed, so nothing is attached and the root gets no
   * parent layout parameters.
   */
  public static TopBottomTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TopBottomTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds._proposed_component_top_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TopBottomTextBinding bind(View rootView) {
    int id;
    // Lookups run in the order description, title, container. The first one that returns null
    // jumps past the return to the throw, with id still naming that view.
    missingId: {
      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vg_main_container;
      LinearLayout vgMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (vgMainContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a root of
      // another type fails here rather than at a lookup.
      return new TopBottomTextBinding((ConstraintLayout) rootView, tvDesc, tvTitle,
          vgMainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
