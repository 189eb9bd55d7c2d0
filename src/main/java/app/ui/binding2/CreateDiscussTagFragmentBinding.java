/*
 * Binds a layout holding two text inputs, a list and a header into fourteen final child fields
 * plus the root. inflate builds the layout resource and always routes through bind, which looks up
 * each child under the root in a fixed order and either throws for the first absent one or passes
 * all of them to the private constructor. Only the three-argument inflate exists, so callers
 * always state a parent, possibly null, and whether to attach.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CreateDiscussTagFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CoordinatorLayout; bind's final cast demands that type of the
   * view it is given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EditText etTagName;

  @NonNull
  public final ImageView ivActionSearch;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final View lineDivider2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout saveIconContainer;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final TextView textNotFound;

  /**
   * Named toolbar but typed ConstraintLayout, matching the lookup of the toolbar id in bind; code
   * expecting a Toolbar widget will not compile against this field.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTextLength;

  /**
   * Private so that only bind, after finding every child, can create an instance; it stores the
   * arguments without checking them.
   */
  private CreateDiscussTagFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout backIconContainer,
      @NonNull EditText etSearch, @NonNull EditText etTagName, @NonNull ImageView ivActionSearch,
      @NonNull View lineDivider, @NonNull View lineDivider2, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout saveIconContainer, @NonNull ConstraintLayout searchBar,
      @NonNull TextView textNotFound, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvTextLength) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backIconContainer = backIconContainer;
    this.etSearch = etSearch;
    this.etTagName = etTagName;
    this.ivActionSearch = ivActionSearch;
    this.lineDivider = lineDivider;
    this.lineDivider2 = lineDivider2;
    this.recyclerView = recyclerView;
    this.saveIconContainer = saveIconContainer;
    this.searchBar = searchBar;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvTextLength = tvTextLength;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false the returned root is detached and the caller adds it; with true the
   * parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static CreateDiscussTagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater: parent is passed only so the root receives
    // layout parameters for that container, and addView below does the attaching.
    View root = inflater.inflate(LayoutIds.fragment_create_discuss_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed must be the layout's root, since lookups run beneath it and the final cast
   * requires a CoordinatorLayout.
   */
  @NonNull
  public static CreateDiscussTagFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this block with id still naming the view that was missing,
    // and execution continues at the error code after it.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.et_tag_name;
      EditText etTagName = ViewBindings.findChildViewById(rootView, id);
      if (etTagName == null) {
        break missingId;
      }

      id = ViewIds.iv_action_search;
      ImageView ivActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSearch == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // Checked in sequence: if line_divider2 and recycler_view are both missing, the exception
      // names line_divider2 alone and recycler_view is never searched for.
      id = ViewIds.line_divider2;
      View lineDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider2 == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.save_icon_container;
      LinearLayout saveIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveIconContainer == null) {
        break missingId;
      }

      id = ViewIds.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.text_not_found;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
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

      id = ViewIds.tv_text_length;
      TextView tvTextLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLength == null) {
        break missingId;
      }

      // All fourteen lookups succeeded to reach here; the arguments follow constructor order, and
      // same-typed pairs such as etSearch and etTagName would compile even if swapped.
      return new CreateDiscussTagFragmentBinding((CoordinatorLayout) rootView, appbar,
          backIconContainer, etSearch, etTagName, ivActionSearch, lineDivider, lineDivider2,
          recyclerView, saveIconContainer, searchBar, textNotFound, toolbar, toolbarTitle,
          tvTextLength);
    }
    // The numeric id is turned into its package-qualified resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
