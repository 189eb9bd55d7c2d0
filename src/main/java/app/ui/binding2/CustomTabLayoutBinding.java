/*
 * Binds a tab layout whose root ConstraintLayout is exposed both as the root and as tabLayout,
 * together with a RecyclerView found under tab_menu. inflate always inflates detached, adds the
 * root to the parent itself when asked, and then delegates to bind. bind throws if tab_menu is not
 * found beneath the root.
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

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

// Class: CustomTabLayoutBinding

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final RecyclerView tabMenu;

  private CustomTabLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout tabLayout, @NonNull RecyclerView tabMenu) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.tabMenu = tabMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts, not the
    // parent. The parent only lends its layout params.
    View root = inflater.inflate(LayoutIds.layout_custom_tab_layout, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tabLayout is the root itself, not a looked-up child, so it needs no null check; getRoot()
      // and tabLayout return the same object.
      ConstraintLayout tabLayout = (ConstraintLayout) rootView;

      id = ViewIds.tab_menu;
      RecyclerView tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      return new CustomTabLayoutBinding((ConstraintLayout) rootView, tabLayout, tabMenu);
    }
    // tab_menu is the only id that can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
