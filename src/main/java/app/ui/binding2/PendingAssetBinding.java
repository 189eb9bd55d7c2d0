/*
 * Binds the pending-asset screen layout, exposing its app bar, empty-list image, item list and
 * toolbar as typed fields. inflate creates the view tree and delegates to bind, which looks up the
 * four children in order and builds the holder. Any child that cannot be found stops binding with
 * a NullPointerException naming its resource ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class PendingAssetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ImageView emptyList;

  public final RecyclerView rvList;

  public final Toolbar toolbar;

  private PendingAssetBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
      ImageView emptyList, RecyclerView rvList, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyList = emptyList;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; passing false is required because attaching would call addView on the
   * null parent.
   */
  public static PendingAssetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PendingAssetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_resources_management_pending_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PendingAssetBinding bind(View rootView) {
    int id;
    // The labeled block sends every null lookup to the throw. id keeps the last ID assigned, so
    // the error names exactly the view that failed, checked from the app bar down to the toolbar.
    missingId: {
      id = ViewIds.appBarLayout2;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.empety_list;
      ImageView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only once all four lookups have succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PendingAssetBinding((ConstraintLayout) rootView, appBarLayout, emptyList,
          rvList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
