/*
 * Binds the notification-detail layout to thirteen typed child-view fields plus its
 * ConstraintLayout root. The inflate overloads build the tree from
 * LayoutIds.activity_notification_detail and pass its root to bind. bind resolves each child by
 * ID, throws for the first one absent, and only then runs the private constructor. The fields are
 * final and set once, so the binding keeps pointing at the views of the tree it was built from and
 * has to be made again if that tree is inflated again.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class NotificationDetailBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final RelativeLayout errorMessageContainer;

  @NonNull
  public final ImageView emptyResultIllustration;

  @NonNull
  public final TextView emptyResultMessage;

  @NonNull
  public final TextView emptyResultTitle;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout moreOptionContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as ConstraintLayout, while DiscussContactListBinding types the same ID as Toolbar. A
   * view of another type under this ID makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private NotificationDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout backIconContainer, @NonNull Button refreshButton,
      @NonNull RelativeLayout errorMessageContainer, @NonNull ImageView emptyResultIllustration,
      @NonNull TextView emptyResultMessage, @NonNull TextView emptyResultTitle,
      @NonNull FrameLayout fragment, @NonNull LinearLayout moreOptionContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.refreshButton = refreshButton;
    this.errorMessageContainer = errorMessageContainer;
    this.emptyResultIllustration = emptyResultIllustration;
    this.emptyResultMessage = emptyResultMessage;
    this.emptyResultTitle = emptyResultTitle;
    this.fragment = fragment;
    this.moreOptionContainer = moreOptionContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root itself, which bind needs so it can
    // cast it to ConstraintLayout. Attaching is done separately below.
    View root = inflater.inflate(LayoutIds.activity_notification_detail, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    // bind runs after attaching, so a failed lookup leaves the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first sets id, then looks the view up and breaks out on null. Because id is
    // overwritten before every lookup, its value after a break is the ID that failed. For example,
    // a tree lacking btn_refresh breaks with id equal to ViewIds.btn_refresh, after the three
    // earlier lookups succeeded and before any later one runs.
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

      id = ViewIds.btn_refresh;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = ViewIds.container_error_message;
      RelativeLayout errorMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageContainer == null) {
        break missingId;
      }

      id = ViewIds.empty_result_illustration;
      ImageView emptyResultIllustration = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultIllustration == null) {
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

      id = ViewIds.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = ViewIds.more_option_container;
      LinearLayout moreOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only now, so a root of another type throws ClassCastException even though
      // every child was found.
      return new NotificationDetailBinding2((ConstraintLayout) rootView, actionBarTitle, appBar,
          backIconContainer, refreshButton, errorMessageContainer, emptyResultIllustration,
          emptyResultMessage, emptyResultTitle, fragment, moreOptionContainer, progressBar,
          recyclerView, toolbar);
    }
    // Reached only through a break, never after the return above. The message ends with the
    // resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
