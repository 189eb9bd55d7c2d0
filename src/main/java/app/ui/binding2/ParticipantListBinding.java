/*
 * Binds the participant list layout: a CoordinatorLayout root with an app bar, a search bar with
 * its edit text and its clear and mic icons, two RecyclerViews, a progress bar and a floating
 * action button. Both inflate methods end in bind. bind checks fourteen ids in a fixed order,
 * alphabetical by id name, and builds the instance only after all of them are found. The included
 * toolbar is not kept as a bare view: bind passes it to SearchStateBinding.bind and stores that
 * result. All fields are final and are set once in the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.mit.ineom.m.android.R;

public final class ParticipantListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backSearchState;

  @NonNull
  public final LinearLayout discussRoomSearchResultContainer;

  /**
   * Found under R.id.et_search.
   */
  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final FloatingActionButton fabShow;

  /**
   * Holds the result of SearchStateBinding.bind on the view with id include_toolbar, not that view
   * itself.
   */
  @NonNull
  public final SearchStateBinding toolbar;

  /**
   * clearIcon and micIcon come from iv_action_clear and iv_action_mic.
   */
  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView label;

  /**
   * Found under participant_list_recycler; selectedParticipantRecycler is a separate RecyclerView
   * under its own id.
   */
  @NonNull
  public final RecyclerView participantRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final RecyclerView selectedParticipantRecycler;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  private ParticipantListBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout backSearchState,
      @NonNull LinearLayout discussRoomSearchResultContainer,
      @NonNull AppCompatEditText searchEditText, @NonNull FloatingActionButton fabShow,
      @NonNull SearchStateBinding toolbar, @NonNull ImageView clearIcon,
      @NonNull ImageView micIcon, @NonNull TextView label,
      @NonNull RecyclerView participantRecycler, @NonNull ProgressBar progressBar,
      @NonNull CardView searchBar, @NonNull RecyclerView selectedParticipantRecycler,
      @NonNull ConstraintLayout toolbarSearchMode) {
    this.root = root;
    this.appBar = appBar;
    this.backSearchState = backSearchState;
    this.discussRoomSearchResultContainer = discussRoomSearchResultContainer;
    this.searchEditText = searchEditText;
    this.fabShow = fabShow;
    this.toolbar = toolbar;
    this.clearIcon = clearIcon;
    this.micIcon = micIcon;
    this.label = label;
    this.participantRecycler = participantRecycler;
    this.progressBar = progressBar;
    this.searchBar = searchBar;
    this.selectedParticipantRecycler = selectedParticipantRecycler;
    this.toolbarSearchMode = toolbarSearchMode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ParticipantListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CoordinatorLayout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_participant_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before searching, so on a break id names the first absent view, and
    // views after it are never looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_search_state;
      LinearLayout backSearchState = ViewBindings.findChildViewById(rootView, id);
      if (backSearchState == null) {
        break missingId;
      }

      id = R.id.discuss_room_search_result_container;
      LinearLayout discussRoomSearchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (discussRoomSearchResultContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.fab_show;
      FloatingActionButton fabShow = ViewBindings.findChildViewById(rootView, id);
      if (fabShow == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Kept as a plain View because it is only handed to SearchStateBinding.bind; a missing
      // include_toolbar is reported here, before that call.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs between the fab_show and iv_action_clear lookups, so it is called only when the views
      // before it exist.
      SearchStateBinding binding_toolbar = SearchStateBinding.bind(toolbar);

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

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.participant_list_recycler;
      RecyclerView participantRecycler = ViewBindings.findChildViewById(rootView, id);
      if (participantRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.selected_participant_recycler;
      RecyclerView selectedParticipantRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectedParticipantRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar_search_mode;
      ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchMode == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires a CoordinatorLayout
      // root.
      return new ParticipantListBinding((CoordinatorLayout) rootView, appBar, backSearchState,
          discussRoomSearchResultContainer, searchEditText, fabShow, binding_toolbar, clearIcon,
          micIcon, label, participantRecycler, progressBar, searchBar, selectedParticipantRecycler,
          toolbarSearchMode);
    }
    // For example, with include_toolbar missing, the five earlier lookups pass, id holds
    // R.id.include_toolbar, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
