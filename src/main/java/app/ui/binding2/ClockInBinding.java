/*
 * Binds the views of the activity_clock_in layout, whose root is a CoordinatorLayout, to typed
 * fields. Both inflate overloads build the tree and pass its root to bind. bind finds the seven
 * required children in order and throws a NullPointerException naming the first one absent;
 * otherwise it returns the binding, whose getRoot gives back that root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ClockInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final MaterialCardView filterCard;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MaterialCardView historyCard;

  @NonNull
  public final ConstraintLayout toolbar;

  private ClockInBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView actionBarTitle,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout backIconContainer,
      @NonNull MaterialCardView filterCard, @NonNull FrameLayout fragmentContainer,
      @NonNull MaterialCardView historyCard, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.filterCard = filterCard;
    this.fragmentContainer = fragmentContainer;
    this.historyCard = historyCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-specific layout
   * params and the caller must place it itself.
   */
  @NonNull
  public static ClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attach false so the returned view is the layout root itself, then
   * attaches by hand if asked. parent must be non-null in that case.
   */
  @NonNull
  public static ClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockInBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = ViewIds.action_bar_title;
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

      // The two cards are read from IDs named filter_state and history_state, and
      // fragmentContainer below is read from fragment.
      id = ViewIds.filter_state;
      MaterialCardView filterCard = ViewBindings.findChildViewById(rootView, id);
      if (filterCard == null) {
        break missingId;
      }

      id = ViewIds.fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.history_state;
      MaterialCardView historyCard = ViewBindings.findChildViewById(rootView, id);
      if (historyCard == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast fails if the layout's root is not
      // a CoordinatorLayout.
      return new ClockInBinding((CoordinatorLayout) rootView, actionBarTitle, appBar,
          backIconContainer, filterCard, fragmentContainer, historyCard, toolbar);
    }
    // For example, if back_icon_container is missing, the message is the prefix followed by that
    // ID's full resource name, and filter_state and every later ID are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
