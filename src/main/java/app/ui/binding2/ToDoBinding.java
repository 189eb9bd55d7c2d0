/*
 * Binds the activity_to_do layout: a LinearLayout root with an app bar, a toolbar, a RecyclerView,
 * an empty-state layout and an included search layout. Everything goes through bind, which finds
 * the included view and hands it to SearchLayoutBinding.bind. The outer binding therefore nests
 * that inner binding instead of exposing the include as a plain View.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ToDoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the nested binding, not as a View; the views inside the included layout are reached
   * through this field.
   */
  @NonNull
  public final SearchLayoutBinding searchView;

  @NonNull
  public final Toolbar toolbar;

  private ToDoBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SearchLayoutBinding searchView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appbar = appbar;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToDoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_to_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root with all five IDs present among its descendants.
   */
  @NonNull
  public static ToDoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.search_view;
      // The include is first found as a plain View under its own ID and is wrapped only after the
      // null check.
      View searchViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchViewRoot == null) {
        break missingId;
      }
      // Anything thrown inside SearchLayoutBinding.bind is not caught here and reaches the caller
      // unchanged, without going through the id-based message below.
      SearchLayoutBinding searchView = SearchLayoutBinding.bind(searchViewRoot);

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToDoBinding((LinearLayout) rootView, appbar, emptyLayout, recyclerView, searchView,
          toolbar);
    }
    // Reached only after a null lookup, with id naming that child. Example: if only the last check
    // fails, the message names ViewIds.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
