/*
 * Binds the layout LayoutIds.fragment_search_discuss to a holder with eleven child views under a
 * CoordinatorLayout root. inflate creates the tree unattached, adds it to the given parent on
 * request, and delegates to bind. bind alone performs the lookups, so a caller with a tree it
 * already inflated can skip inflate. Lookups run in a fixed order, and the first absent id stops
 * the build with an exception naming that id, so no holder ever carries a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SearchDiscussBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from ViewIds.appbar, so the field name and the id differ in letter case.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backSearchState;

  /**
   * This RecyclerView and messagesRecycler are held separately, and the holder sets no adapter or
   * layout manager on either.
   */
  @NonNull
  public final RecyclerView discussRoomRecycler;

  @NonNull
  public final LinearLayout discussRoomSearchResultContainer;

  /**
   * Typed as AppCompatEditText, so a view under et_search that is not that class fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivActionClear;

  @NonNull
  public final ImageView ivActionMic;

  @NonNull
  public final LinearLayout messageSearchResultContainer;

  @NonNull
  public final RecyclerView messagesRecycler;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  /**
   * Stores the eleven views that bind has already checked. It does no checks of its own, which is
   * why it stays private.
   */
  private SearchDiscussBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout backSearchState, @NonNull RecyclerView discussRoomRecycler,
      @NonNull LinearLayout discussRoomSearchResultContainer,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivActionClear,
      @NonNull ImageView ivActionMic, @NonNull LinearLayout messageSearchResultContainer,
      @NonNull RecyclerView messagesRecycler, @NonNull CardView searchBar,
      @NonNull ConstraintLayout toolbarSearchMode) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backSearchState = backSearchState;
    this.discussRoomRecycler = discussRoomRecycler;
    this.discussRoomSearchResultContainer = discussRoomSearchResultContainer;
    this.etSearch = etSearch;
    this.ivActionClear = ivActionClear;
    this.ivActionMic = ivActionMic;
    this.messageSearchResultContainer = messageSearchResultContainer;
    this.messagesRecycler = messagesRecycler;
    this.searchBar = searchBar;
    this.toolbarSearchMode = toolbarSearchMode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static SearchDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's root, not the parent, is returned. A null
    // parent together with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_search_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDiscussBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    // Each break jumps past the return to the error path. Only a run that completes all eleven
    // lookups reaches the constructor.
    missingId: {
      // Example: if et_search is the first absent id, the four earlier lookups succeed, id is left
      // at et_search, and the last six lookups are never attempted.
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.back_search_state;
      LinearLayout backSearchState = ViewBindings.findChildViewById(rootView, id);
      if (backSearchState == null) {
        break missingId;
      }

      id = ViewIds.discuss_room_recycler;
      RecyclerView discussRoomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (discussRoomRecycler == null) {
        break missingId;
      }

      id = ViewIds.discuss_room_search_result_container;
      LinearLayout discussRoomSearchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (discussRoomSearchResultContainer == null) {
        break missingId;
      }

      id = ViewIds.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.iv_action_clear;
      ImageView ivActionClear = ViewBindings.findChildViewById(rootView, id);
      if (ivActionClear == null) {
        break missingId;
      }

      id = ViewIds.iv_action_mic;
      ImageView ivActionMic = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMic == null) {
        break missingId;
      }

      id = ViewIds.message_search_result_container;
      LinearLayout messageSearchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageSearchResultContainer == null) {
        break missingId;
      }

      id = ViewIds.messages_recycler;
      RecyclerView messagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecycler == null) {
        break missingId;
      }

      id = ViewIds.search_bar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_search_mode;
      ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchMode == null) {
        break missingId;
      }

      return new SearchDiscussBinding((CoordinatorLayout) rootView, appBar, backSearchState,
          discussRoomRecycler, discussRoomSearchResultContainer, etSearch, ivActionClear,
          ivActionMic, messageSearchResultContainer, messagesRecycler, searchBar, toolbarSearchMode);
    }
    // Resolves the integer id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
