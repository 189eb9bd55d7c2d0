/*
 * Wraps the bottom-sheet layout's root ConstraintLayout and keeps direct references to its list
 * and its empty-state section. Both inflate overloads end in bind. bind looks up each required
 * child once, in a fixed order, and either builds the binding or throws naming the first child it
 * could not find.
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

public final class BottomSheetSiteListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView siteList;

  /**
   * A nested binding rather than a plain view, so the empty-state section's own children are
   * reached through it.
   */
  public final EmptyStateBinding emptyView;

  private BottomSheetSiteListBinding(ConstraintLayout rootView,
      RecyclerView siteList, EmptyStateBinding emptyView) {
    this.rootView = rootView;
    this.siteList = siteList;
    this.emptyView = emptyView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetSiteListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetSiteListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without attaching. Attaching is done
    // by hand below, so bind sees the same tree either way; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.bottom_sheet_site_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetSiteListBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.rv_list_site;
      RecyclerView siteList = ViewBindings.findChildViewById(rootView, id);
      if (siteList == null) {
        break missingId;
      }

      id = ViewIds.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyStateBinding emptyView = EmptyStateBinding.bind(viewEmpty);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetSiteListBinding((ConstraintLayout) rootView, siteList, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
