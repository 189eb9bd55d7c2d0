/*
 * Binds the tooltip option layout. inflate creates it from layout_tooltip_option, and bind finds
 * the single required recycler_option list under a ConstraintLayout root. Without that list,
 * binding throws a NullPointerException naming recycler_option.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TooltipOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference kept. bind attaches no adapter, so the list shows nothing until the
   * caller sets one.
   */
  @NonNull
  public final RecyclerView recyclerOption;

  private TooltipOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerOption) {
    this.rootView = rootView;
    this.recyclerOption = recyclerOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from. The root's layout_
    // attributes are dropped, and the container it is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. attachToParent true requires a non-null parent
    // for the addView call.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_tooltip_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int viewId;
    missingId: {
      viewId = id.mit.ineom.m.android.ViewIds.recycler_option;
      RecyclerView recyclerOption = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
      if (recyclerOption == null) {
        break missingId;
      }

      // Reached only once recycler_option is found. A root other than ConstraintLayout fails this
      // cast.
      return new TooltipOptionBinding((ConstraintLayout) rootView, recyclerOption);
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
