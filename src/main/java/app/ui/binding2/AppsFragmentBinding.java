/*
 * Gives typed, non-null access to the views of the fragment_apps layout. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up each required child by resource id
 * in a fixed order. Only when every lookup succeeds does bind call the private constructor, so
 * each instance holds a complete set of references. A missing child stops the search at that id
 * and raises a NullPointerException naming it. The shimmer_apps child is stored as its own nested
 * binding rather than as a bare view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

/**
 * ViewBinding for res/layout/fragment_apps.xml.
 */
public final class AppsFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and exposed only through getRoot. bind casts the view it
   * receives to CoordinatorLayout, so a layout whose root is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout containerMessage;

  @NonNull
  public final View draggableIndicator;

  @NonNull
  public final ImageView emptyResultIllustration;

  @NonNull
  public final LinearLayout iconSetting;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Holds the binding that ShimmerPlaceholderBinding3.bind returns for the shimmer_apps child, so
   * callers reach that child's views through this object instead of the raw view.
   */
  @NonNull
  public final ShimmerPlaceholderBinding3 shimmerApps;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final TextView tvNoData;

  private AppsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout containerMessage, @NonNull View draggableIndicator,
      @NonNull ImageView emptyResultIllustration, @NonNull LinearLayout iconSetting,
      @NonNull RecyclerView rvApps, @NonNull NestedScrollView scrollContainer,
      @NonNull ShimmerPlaceholderBinding3 shimmerApps, @NonNull TextView subtitle,
      @NonNull SwipeRefreshLayout swipeRefreshContainer, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.containerMessage = containerMessage;
    this.draggableIndicator = draggableIndicator;
    this.emptyResultIllustration = emptyResultIllustration;
    this.iconSetting = iconSetting;
    this.rvApps = rvApps;
    this.scrollContainer = scrollContainer;
    this.shimmerApps = shimmerApps;
    this.subtitle = subtitle;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsFragmentBinding bind(@NonNull View view) {
    int id;
    // Each break jumps past the return straight to the throw below, so the first absent view ends
    // the search. For example, if container_message is found but draggable_indicator is not, id
    // still equals R.id.draggable_indicator, the message names it, and the eight later ids are
    // never checked.
    missingId: {
      id = R.id.container_message;
      RelativeLayout containerMessage = ViewBindings.findChildViewById(view, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.draggable_indicator;
      View draggableIndicator = ViewBindings.findChildViewById(view, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = R.id.empty_result_illustration;
      ImageView emptyResultIllustration = ViewBindings.findChildViewById(view, id);
      if (emptyResultIllustration == null) {
        break missingId;
      }

      id = R.id.icon_setting;
      LinearLayout iconSetting = ViewBindings.findChildViewById(view, id);
      if (iconSetting == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(view, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(view, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_apps;
      View shimmerApps = ViewBindings.findChildViewById(view, id);
      if (shimmerApps == null) {
        break missingId;
      }
      // Runs before subtitle and the later ids are checked, so if this nested bind throws, those
      // views are never looked up.
      ShimmerPlaceholderBinding3 shimmerAppsBinding = ShimmerPlaceholderBinding3.bind(shimmerApps);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(view, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(view, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new AppsFragmentBinding((CoordinatorLayout) view, containerMessage, draggableIndicator,
          emptyResultIllustration, iconSetting, rvApps, scrollContainer, shimmerAppsBinding,
          subtitle, swipeRefreshContainer, tvNoData);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for the parent's type, but always
    // with attachToRoot false. With false, inflate returns the layout's own root rather than
    // parent, which is what bind must receive. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
