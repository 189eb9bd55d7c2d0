/*
 * Binds a list item that holds two LinearLayout containers, an upper one and a lower one, inside a
 * LinearLayout root. inflate creates the item from layout_item_with_indented_child and hands it to
 * bind. bind resolves lower_container first and then upper_container. It returns a binding only
 * when both exist and otherwise throws naming the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class IndentedChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lowerContainer;

  @NonNull
  public final LinearLayout upperContainer;

  private IndentedChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lowerContainer, @NonNull LinearLayout upperContainer) {
    this.rootView = rootView;
    this.lowerContainer = lowerContainer;
    this.upperContainer = upperContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndentedChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params. The
    // manual addView below then attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_item_with_indented_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndentedChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.lower_container;
      // findChildViewById searches only the children of rootView and not rootView itself, so an id
      // placed on the root would never match here.
      LinearLayout lowerContainer = ViewBindings.findChildViewById(rootView, id);
      if (lowerContainer == null) {
        break missingId;
      }

      id = ViewIds.upper_container;
      LinearLayout upperContainer = ViewBindings.findChildViewById(rootView, id);
      if (upperContainer == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new IndentedChildItemBinding((LinearLayout) rootView, lowerContainer,
          upperContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
