/*
 * Exposes the app bar, toolbar and settings list of the activity_cymelio_setting layout, rooted at
 * a ConstraintLayout. bind checks the three ids in turn and throws on the first one missing.
 * inflate creates the tree and delegates to bind, and a one-argument form covers callers that have
 * no parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Binds activity_cymelio_setting. Two field names differ from their ids: appBar is #appbar and
 * recyclerView is #rvSetting.
 */
public final class CymelioSettingBinding implements ViewBinding {
  /**
   * The {@code androidx.constraintlayout.widget.ConstraintLayout} of this binding.
   */
  private final ConstraintLayout rootView;

  /**
   * The {@code com.google.android.material.appbar.AppBarLayout} #appbar.
   */
  public final AppBarLayout appBar;

  /**
   * The {@code androidx.recyclerview.widget.RecyclerView} #rvSetting.
   */
  public final RecyclerView recyclerView;

  /**
   * The {@code androidx.appcompat.widget.Toolbar} #toolbar.
   */
  public final Toolbar toolbar;

  private CymelioSettingBinding(ConstraintLayout rootView, AppBarLayout appBar, RecyclerView recyclerView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull CymelioSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips the return and goes to the throw; reaching the end of the block without a
    // break always returns.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Because the id is rvSetting, a missing list is reported as rvSetting in the message, not
      // as recyclerView.
      id = ViewIds.rvSetting;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new CymelioSettingBinding((ConstraintLayout) rootView, appBar, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull CymelioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, and false keeps the
    // addView branch from running.
    return inflate(inflater, null, false);
  }

  public static @NonNull CymelioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, so bind
    // starts from the right view.
    View root = inflater.inflate(LayoutIds.activity_cymelio_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
