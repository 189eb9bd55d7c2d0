/*
 * Binds the participant search layout: a ConstraintLayout root with an app bar, a title toolbar
 * and a separate search-mode toolbar, a search bar with edit text and clear and mic icons, a
 * result RecyclerView and a not-found text. inflate takes a non-null parent, inflates without
 * attaching, adds the root when attachToParent is true, and calls bind. bind resolves twelve ids
 * in order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.R;

public final class SearchParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * backIconContainer and backSearchState are two distinct LinearLayouts, found under
   * back_icon_container and back_search_state.
   */
  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final LinearLayout backSearchState;

  /**
   * Found under R.id.et_search.
   */
  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * clearIcon and micIcon come from iv_action_clear and iv_action_mic.
   */
  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView micIcon;

  /**
   * Found under the camel-case id R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final TextView textNotFound;

  /**
   * The view under R.id.toolbar must be a ConstraintLayout, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  @NonNull
  public final TextView toolbarTitle;

  private SearchParticipantBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout backIconContainer, @NonNull LinearLayout backSearchState,
      @NonNull AppCompatEditText searchEditText, @NonNull ImageView clearIcon,
      @NonNull ImageView micIcon, @NonNull RecyclerView recyclerView,
      @NonNull CardView searchBar, @NonNull TextView textNotFound,
      @NonNull ConstraintLayout toolbar, @NonNull ConstraintLayout toolbarSearchMode,
      @NonNull TextView toolbarTitle) {
    this.root = root;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.backSearchState = backSearchState;
    this.searchEditText = searchEditText;
    this.clearIcon = clearIcon;
    this.micIcon = micIcon;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
    this.toolbarSearchMode = toolbarSearchMode;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, typed as ConstraintLayout.
    return root;
  }

  @NonNull
  public static SearchParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind; the parent only
    // provides layout params until addView.
    View root = inflater.inflate(R.layout.fragment_search_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchParticipantBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups follow the order of the constructor arguments; a break keeps the id of the first
    // view not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = R.id.back_search_state;
      LinearLayout backSearchState = ViewBindings.findChildViewById(rootView, id);
      if (backSearchState == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.iv_action_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.iv_action_mic;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.text_not_found;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_mode;
      ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchMode == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve views exist; the root must be a ConstraintLayout for this
      // cast.
      return new SearchParticipantBinding((ConstraintLayout) rootView, appBar, backIconContainer,
          backSearchState, searchEditText, clearIcon, micIcon, recyclerView, searchBar,
          textNotFound, toolbar, toolbarSearchMode, toolbarTitle);
    }
    // For example, if appbar through search_bar are found but text_not_found is not, id holds
    // R.id.text_not_found and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
