/*
 * Binds the activity_discussion layout: it inflates or accepts a CoordinatorLayout root, looks up
 * twenty-six required children by ID, and keeps them as final public fields for an activity to
 * use. Both inflate overloads end in bind, and bind is the only path to the private constructor,
 * so a DiscussionBinding exists only when every child was found with the expected type. Lookups
 * run in a fixed order and stop at the first absence, raising a NullPointerException that names
 * that ID. Nothing here sets listeners, text or visibility; that is left to whoever holds the
 * binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DiscussionBinding implements ViewBinding {
  /**
   * root is private and reached only through getRoot, whose return type narrows the View declared
   * by ViewBinding to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final LinearLayout actionCopy;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionMarkRead;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final LinearLayout backSearchState;

  @NonNull
  public final LinearLayout backStateMultipleSelect;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final CardView discussIconContainer;

  /**
   * The declared type must match the layout element carrying this ID, here a RelativeLayout, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout discussTitleContainer;

  /**
   * etSearch is the AppCompat EditText subclass, so its text is read and written through the usual
   * EditText API.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * fragment is held as a plain FrameLayout; the binding only references it and adds nothing into
   * it.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout infoState;

  @NonNull
  public final ImageView ivActionSearch;

  @NonNull
  public final LinearLayout optionMenuContainer;

  /**
   * CircleImageView comes from the hdodenhof library and extends ImageView, so image-setting calls
   * work on it as on any ImageView.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final LinearLayout searchIconContainer;

  @NonNull
  public final TextView selectedItemCountText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * toolbar, toolbarSearchMode and toolbarSelectionMode are three independent ConstraintLayout
   * children; the binding never chooses among them or changes their visibility.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  @NonNull
  public final ConstraintLayout toolbarSelectionMode;

  /**
   * Parameters follow the same alphabetical-by-ID order bind uses. Several share a type, with nine
   * LinearLayouts and four TextViews, so swapping two would still compile and silently bind the
   * wrong views.
   */
  private DiscussionBinding(@NonNull CoordinatorLayout root, @NonNull TextView actionBarTitle,
      @NonNull LinearLayout actionCopy, @NonNull LinearLayout actionDelete,
      @NonNull LinearLayout actionMarkRead, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout backIconContainer, @NonNull LinearLayout backSearchState,
      @NonNull LinearLayout backStateMultipleSelect, @NonNull ImageView defaultImage,
      @NonNull CardView discussIconContainer, @NonNull RelativeLayout discussTitleContainer,
      @NonNull AppCompatEditText etSearch, @NonNull FloatingActionButton fabAdd,
      @NonNull FrameLayout fragment, @NonNull LinearLayout infoState,
      @NonNull ImageView ivActionSearch, @NonNull LinearLayout optionMenuContainer,
      @NonNull CircleImageView profileImage, @NonNull CardView searchBar,
      @NonNull LinearLayout searchIconContainer, @NonNull TextView selectedItemCountText,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ConstraintLayout toolbar,
      @NonNull ConstraintLayout toolbarSearchMode,
      @NonNull ConstraintLayout toolbarSelectionMode) {
    this.root = root;
    this.actionBarTitle = actionBarTitle;
    this.actionCopy = actionCopy;
    this.actionDelete = actionDelete;
    this.actionMarkRead = actionMarkRead;
    this.appbar = appbar;
    this.backIconContainer = backIconContainer;
    this.backSearchState = backSearchState;
    this.backStateMultipleSelect = backStateMultipleSelect;
    this.defaultImage = defaultImage;
    this.discussIconContainer = discussIconContainer;
    this.discussTitleContainer = discussTitleContainer;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.fragment = fragment;
    this.infoState = infoState;
    this.ivActionSearch = ivActionSearch;
    this.optionMenuContainer = optionMenuContainer;
    this.profileImage = profileImage;
    this.searchBar = searchBar;
    this.searchIconContainer = searchIconContainer;
    this.selectedItemCountText = selectedItemCountText;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarSearchMode = toolbarSearchMode;
    this.toolbarSelectionMode = toolbarSelectionMode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no layout params are derived from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater produce matching layout params, because attachToRoot stays
    // false. The optional addView below does the attaching, so attachToParent may be true only
    // with a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a CoordinatorLayout whose
   * descendants carry all twenty-six IDs.
   */
  @NonNull
  public static DiscussionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives one error path for all twenty-six lookups: each failed lookup breaks
    // out, and id still holds the ID that failed. Example: if appbar is found but
    // back_icon_container is not, id equals ViewIds.back_icon_container when the block exits.
    missingId: {
      id = ViewIds.action_bar_title;
      // findChildViewById searches the root's descendants. Its generic result is cast to the
      // variable's type on assignment, so a view of another class under this ID throws
      // ClassCastException rather than taking the missing-view path.
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = ViewIds.action_copy;
      LinearLayout actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = ViewIds.action_delete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = ViewIds.action_mark_read;
      LinearLayout actionMarkRead = ViewBindings.findChildViewById(rootView, id);
      if (actionMarkRead == null) {
        break missingId;
      }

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

      id = ViewIds.back_search_state;
      LinearLayout backSearchState = ViewBindings.findChildViewById(rootView, id);
      if (backSearchState == null) {
        break missingId;
      }

      id = ViewIds.back_state_multiple_select;
      LinearLayout backStateMultipleSelect = ViewBindings.findChildViewById(rootView, id);
      if (backStateMultipleSelect == null) {
        break missingId;
      }

      id = ViewIds.default_image;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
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

      id = ViewIds.fab_add;
      // Like every lookup here, an absent fab_add stops binding even when all later IDs are
      // present.
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = ViewIds.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = ViewIds.info_state;
      LinearLayout infoState = ViewBindings.findChildViewById(rootView, id);
      if (infoState == null) {
        break missingId;
      }

      id = ViewIds.iv_action_search;
      ImageView ivActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSearch == null) {
        break missingId;
      }

      id = ViewIds.option_menu_container;
      LinearLayout optionMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionMenuContainer == null) {
        break missingId;
      }

      // Check order matters only for the message: if both profile_image and toolbar are absent,
      // profile_image is reported because it is checked first.
      id = ViewIds.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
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

      id = ViewIds.selected_item_count_text;
      TextView selectedItemCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemCountText == null) {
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

      id = ViewIds.toolbar_selection_mode;
      ConstraintLayout toolbarSelectionMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectionMode == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast to CoordinatorLayout is the
      // last check and throws ClassCastException for any other root type.
      return new DiscussionBinding((CoordinatorLayout) rootView, actionBarTitle, actionCopy,
          actionDelete, actionMarkRead, appbar, backIconContainer, backSearchState,
          backStateMultipleSelect, defaultImage, discussIconContainer, discussTitleContainer,
          etSearch, fabAdd, fragment, infoState, ivActionSearch, optionMenuContainer, profileImage,
          searchBar, searchIconContainer, selectedItemCountText, subtitle, title, toolbar,
          toolbarSearchMode, toolbarSelectionMode);
    }
    // The message shows the resource name returned by getResourceName rather than the raw integer.
    // An ID unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
