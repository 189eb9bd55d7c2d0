/*
 * Wraps the discussion tag list fragment layout, whose root must be a CoordinatorLayout, in an
 * object exposing ten of its descendant views as final fields. Callers either use inflate, which
 * inflates the layout and hands the root to bind, or call bind directly on a tree that is already
 * inflated. bind looks each view up by id in a fixed order and builds an instance only when every
 * lookup succeeds, so a constructed binding never holds a null view. The first missing id aborts
 * with a NullPointerException that names that resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DiscussTagListFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout
   * rather than the plain View the interface declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final Button btnAddTag;

  @NonNull
  public final TextView emptyResultMessage;

  @NonNull
  public final TextView emptyResultTitle;

  @NonNull
  public final RelativeLayout errorVisualizationContainer;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * found and is non-null.
   */
  private DiscussTagListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout backIconContainer,
      @NonNull Button btnAddTag, @NonNull TextView emptyResultMessage,
      @NonNull TextView emptyResultTitle,
      @NonNull RelativeLayout errorVisualizationContainer,
      @NonNull FloatingActionButton fabAdd, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backIconContainer = backIconContainer;
    this.btnAddTag = btnAddTag;
    this.emptyResultMessage = emptyResultMessage;
    this.emptyResultTitle = emptyResultTitle;
    this.errorVisualizationContainer = errorVisualizationContainer;
    this.fabAdd = fabAdd;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussTagListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is
    // always done by the next step instead. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.fragment_discuss_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussTagListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path below, with id still holding the value that failed.
    missingId: {
      id = ViewIds.appbar;
      // findChildViewById searches the descendants of rootView. The assignment casts its generic
      // result, so a view with this id but another class fails with ClassCastException rather than
      // the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.btn_add_tag;
      Button btnAddTag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTag == null) {
        break missingId;
      }

      id = ViewIds.empty_result_message;
      TextView emptyResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultMessage == null) {
        break missingId;
      }

      id = ViewIds.empty_result_title;
      TextView emptyResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTitle == null) {
        break missingId;
      }

      id = ViewIds.error_visualization_container;
      RelativeLayout errorVisualizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorVisualizationContainer == null) {
        break missingId;
      }

      id = ViewIds.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // CoordinatorLayout. Reaching this line means all ten lookups succeeded.
      return new DiscussTagListFragmentBinding((CoordinatorLayout) rootView, appbar,
          backIconContainer, btnAddTag, emptyResultMessage, emptyResultTitle,
          errorVisualizationContainer, fabAdd, recyclerView, toolbar, toolbarTitle);
    }
    // Only reached through a break, so id is the first absent view in lookup order. For example,
    // if both fab_add and recycler_view are missing, the message names fab_add because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
