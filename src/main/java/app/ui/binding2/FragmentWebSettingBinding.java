/*
 * Gives typed access to the views of the web-setting fragment layout. inflate builds the layout
 * and passes its root to bind, which finds each required child by id and stores the references
 * through the private constructor, or throws naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentWebSettingBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final LinearLayout backIconContainer;

  public final RecyclerView settingRecycler;

  /**
   * A ConstraintLayout bound from the toolbar id, unlike the check-out binding's Toolbar, so code
   * written against one screen's toolbar field does not compile against the other.
   */
  public final ConstraintLayout toolbar;

  public final TextView toolbarTitle;

  private FragmentWebSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout backIconContainer,
      @NonNull RecyclerView settingRecycler, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backIconContainer = backIconContainer;
    this.settingRecycler = settingRecycler;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only this inflate form; callers pass parent and attachToParent, and a true flag
   * needs a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static FragmentWebSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.fragment_web_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebSettingBinding bind(@NonNull View rootView) {
    int viewId;
    // viewId holds the last attempted id so the exception after the block names the missing view,
    // and lookups stop at the first null.
    missingId: {
      viewId = id.mit.ineom.m.android.ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, viewId);
      if (appbar == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (backIconContainer == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.setting_recycler;
      RecyclerView settingRecycler = ViewBindings.findChildViewById(rootView, viewId);
      if (settingRecycler == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, viewId);
      if (toolbar == null) {
        break missingId;
      }

      viewId = id.mit.ineom.m.android.ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the inflated root is not a
      // CoordinatorLayout, even after all five lookups succeeded.
      return new FragmentWebSettingBinding((CoordinatorLayout) rootView, appbar, backIconContainer,
          settingRecycler, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
