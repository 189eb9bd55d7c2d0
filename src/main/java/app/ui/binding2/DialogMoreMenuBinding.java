/*
 * Holds a menu dialog's root ConstraintLayout and its single RecyclerView. inflate creates the
 * tree detached, attaches it only on request, and passes the root to bind, which resolves the list
 * or throws.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMoreMenuBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView menuRecycler;

  private DialogMoreMenuBinding(ConstraintLayout rootView,
      RecyclerView menuRecycler) {
    this.rootView = rootView;
    this.menuRecycler = menuRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogMoreMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMoreMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMoreMenuBinding bind(View rootView) {
    // With only one required child, a plain null check replaces the labelled block used for longer
    // lookup sequences.
    int id = ViewIds.menu_recycler;
    RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
    if (menuRecycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a ConstraintLayout.
    return new DialogMoreMenuBinding((ConstraintLayout) rootView, menuRecycler);
  }
}
