/*
 * Binds the RecyclerView that lists a tooltip menu's options inside a root ConstraintLayout. The
 * one-argument inflate inflates with no parent and no attachment, and the three-argument form
 * optionally adds the root to a parent. Both end in bind, which throws, naming the recycler_option
 * id, if the list is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTooltipMenuOptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerOption;

  private LayoutTooltipMenuOptionBinding(ConstraintLayout rootView,
      RecyclerView recyclerOption) {
    this.rootView = rootView;
    this.recyclerOption = recyclerOption;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutTooltipMenuOptionBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent. attachToParent
    // false keeps the addView branch from running on null.
    return inflate(inflater, null, false);
  }

  public static LayoutTooltipMenuOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_tooltip_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTooltipMenuOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.recycler_option;
      RecyclerView recyclerOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOption == null) {
        break missingId;
      }

      return new LayoutTooltipMenuOptionBinding((ConstraintLayout) rootView, recyclerOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
