/*
 * Binds fragment_media_list, rooted at a CoordinatorLayout, to ten typed child views. They cover
 * an app bar with a ConstraintLayout toolbar and title, a RecyclerView, a FloatingActionButton,
 * empty-result title and message text, and an error container. inflate builds the tree and
 * delegates to bind. bind resolves each child in a fixed order and throws on the first one absent,
 * so a returned binding has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class MediaListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  /**
   * emptyResultMessage and emptyResultTitle are both TextViews from adjacent lookups. Exchanging
   * them in the constructor call would compile silently, so their order must match the parameter
   * list.
   */
  @NonNull
  public final TextView emptyResultMessage;

  @NonNull
  public final TextView emptyResultTitle;

  @NonNull
  public final RelativeLayout errorVisualizationContainer;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final LinearLayout moreOptionContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The toolbar is a ConstraintLayout, not a Toolbar widget, so only ViewGroup methods apply to
   * it.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees all ten
   * arguments are non-null.
   */
  private MediaListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout backIconContainer, @NonNull TextView emptyResultMessage,
      @NonNull TextView emptyResultTitle, @NonNull RelativeLayout errorVisualizationContainer,
      @NonNull FloatingActionButton fabNext, @NonNull LinearLayout moreOptionContainer,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.emptyResultMessage = emptyResultMessage;
    this.emptyResultTitle = emptyResultTitle;
    this.errorVisualizationContainer = errorVisualizationContainer;
    this.fabNext = fabNext;
    this.moreOptionContainer = moreOptionContainer;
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
  public static MediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root its layout params
    // without attaching it. addView below does the attaching, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null the code after the
    // block knows exactly which view was missing.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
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

      id = ViewIds.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = ViewIds.more_option_container;
      LinearLayout moreOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a CoordinatorLayout.
      return new MediaListBinding((CoordinatorLayout) rootView, appBar, backIconContainer,
          emptyResultMessage, emptyResultTitle, errorVisualizationContainer, fabNext,
          moreOptionContainer, recyclerView, toolbar, toolbarTitle);
    }
    // Example: with appbar and back_icon_container present but empty_result_message absent, the
    // break leaves id at ViewIds.empty_result_message. Its resource name then appears in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
