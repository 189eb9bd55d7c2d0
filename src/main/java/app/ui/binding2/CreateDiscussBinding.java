/*
 * Holds typed references to the views of one inflated screen layout, so callers reach them as
 * fields instead of repeated lookups. Both inflate overloads produce the root view and hand it to
 * bind. bind looks up sixteen child views by id in a fixed order and passes them, with the root
 * cast to CoordinatorLayout, to the private constructor. Lookup stops at the first id that yields
 * no view and throws instead of returning a partial binding, so each public field is set once and
 * is never null afterwards.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CreateDiscussBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; its
   * declared type fixes which layout roots bind can accept.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final LinearLayout backSearchState;

  @NonNull
  public final CardView discussIconContainer;

  @NonNull
  public final RelativeLayout discussTitleContainer;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView ivActionSearch;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final LinearLayout searchIconContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  /**
   * Private so that instances only come from bind, which has already checked every argument.
   * Arguments are positional, and several share a type (three TextViews, three LinearLayouts, two
   * CardViews and two ConstraintLayouts), so a reordering here or in bind's call would compile yet
   * wire the wrong view.
   */
  private CreateDiscussBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout backIconContainer, @NonNull LinearLayout backSearchState,
      @NonNull CardView discussIconContainer, @NonNull RelativeLayout discussTitleContainer,
      @NonNull AppCompatEditText etSearch, @NonNull FloatingActionButton fabNext,
      @NonNull FrameLayout fragment, @NonNull ImageView ivActionSearch, @NonNull CardView searchBar,
      @NonNull LinearLayout searchIconContainer, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ConstraintLayout toolbar, @NonNull ConstraintLayout toolbarSearchMode) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.backSearchState = backSearchState;
    this.discussIconContainer = discussIconContainer;
    this.discussTitleContainer = discussTitleContainer;
    this.etSearch = etSearch;
    this.fabNext = fabNext;
    this.fragment = fragment;
    this.ivActionSearch = ivActionSearch;
    this.searchBar = searchBar;
    this.searchIconContainer = searchIconContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarSearchMode = toolbarSearchMode;
  }

  /**
   * Returns the same object that bind received; after inflate this is the newly created root to
   * place on screen.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // layout params, and inflating with true would return the parent instead of the new root that
    // bind needs.
    View root = inflater.inflate(LayoutIds.activity_create_discuss, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it. The
    // view is added after inflation so the returned binding still points at the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateDiscussBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below; only the
    // final return leaves the block normally, so reaching the code after it means some view was
    // missing.
    missingId: {
      id = ViewIds.action_bar_title;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when the id is absent or rootView is not a ViewGroup.
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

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

      id = ViewIds.back_search_state;
      LinearLayout backSearchState = ViewBindings.findChildViewById(rootView, id);
      if (backSearchState == null) {
        break missingId;
      }

      id = ViewIds.discuss_icon_container;
      CardView discussIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (discussIconContainer == null) {
        break missingId;
      }

      id = ViewIds.discuss_title_container;
      RelativeLayout discussTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (discussTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = ViewIds.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = ViewIds.iv_action_search;
      ImageView ivActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSearch == null) {
        break missingId;
      }

      id = ViewIds.search_bar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.search_icon_container;
      LinearLayout searchIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchIconContainer == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_search_mode;
      ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchMode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout, and it
      // runs only after every child was found.
      return new CreateDiscussBinding((CoordinatorLayout) rootView, actionBarTitle, appBar,
          backIconContainer, backSearchState, discussIconContainer, discussTitleContainer,
          etSearch, fabNext, fragment, ivActionSearch, searchBar, searchIconContainer, subtitle,
          title, toolbar, toolbarSearchMode);
    }
    // If only toolbar is absent, the fourteen earlier lookups succeed, id still holds
    // ViewIds.toolbar when the break happens, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the unchecked failure callers see when layout and binding disagree,
    // so neither inflate nor bind declares an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
