/*
 * Wraps a ConstraintLayout holding a ViewPager2 and a TabLayout, both found by id, in a binding
 * object; bind is the only way to build one, from an already-inflated view. The container field is
 * the root itself, so container and getRoot return the same view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.ViewIds;

public final class PagerTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private PagerTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // container comes from casting rootView, not from an id lookup. It is therefore assigned
    // before any check, and a root that is not a ConstraintLayout fails here with
    // ClassCastException.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run pager first, then tabLayout. If pager is absent, the message names pager and
      // tabLayout is never checked.
      id = ViewIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new PagerTabsBinding((ConstraintLayout) rootView, container, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
