/*
 * Binds the hide-apps screen layout, giving typed access to its app bar, toolbar, list, subtitle
 * and no-data views. inflate creates the tree from the layout resource and hands it to bind, which
 * looks up each required child by ID in a fixed order and builds an immutable holder. The first
 * absent view aborts binding with a NullPointerException carrying its resource name. container is
 * not looked up at all; it is the root itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class HideAppsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final ConstraintLayout container;

  public final ConstraintLayout containerHiddenApps;

  public final LinearLayout containerNoData;

  public final RecyclerView recyclerView;

  public final TextView subtitle;

  public final Toolbar toolbar;

  public final TextView tvNoData;

  private HideAppsBinding(ConstraintLayout rootView, AppBarLayout appBar,
      ConstraintLayout container, ConstraintLayout containerHiddenApps,
      LinearLayout containerNoData, RecyclerView recyclerView, TextView subtitle, Toolbar toolbar,
      TextView tvNoData) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.containerHiddenApps = containerHiddenApps;
    this.containerNoData = containerNoData;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For use when there is no parent. It passes null and false, and false is required here because
   * the three-argument form would call addView on a null parent if attaching were requested.
   */
  public static HideAppsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HideAppsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_hide_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HideAppsBinding bind(View rootView) {
    int id;
    // Each null lookup breaks to the throw after this block, and id still holds the ID that
    // failed. A layout missing several views therefore reports only the first one in this order.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // container is the root view cast in place, so container and getRoot() return the same
      // object. The cast runs after the app bar check but before the remaining lookups, so a root
      // of another type throws ClassCastException at that point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.container_hidden_apps;
      ConstraintLayout containerHiddenApps = ViewBindings.findChildViewById(rootView, id);
      if (containerHiddenApps == null) {
        break missingId;
      }

      id = ViewIds.container_no_data;
      LinearLayout containerNoData = ViewBindings.findChildViewById(rootView, id);
      if (containerNoData == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast again for the private root field; this cast and the earlier one yield the
      // same instance.
      return new HideAppsBinding((ConstraintLayout) rootView, appBar, container,
          containerHiddenApps, containerNoData, recyclerView, subtitle, toolbar, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
