/*
 * Gives typed access to the views of the general detail layout
 * (LayoutIds.fragment_general_detail), whose top view is a CoordinatorLayout. Callers either use
 * inflate, which creates the tree and then delegates to bind, or call bind on a tree that is
 * already inflated. bind walks 21 required ids in declaration order and constructs the object only
 * after each lookup returns a view. The first failing lookup ends the walk and produces an
 * exception naming that id. The two inflate overloads differ only in whether a parent is supplied.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Holds one final reference per required view plus the root. None can be null after construction,
 * because the only constructor is private and is reached solely from the successful end of bind.
 */
public final class GeneralDetailBinding implements ViewBinding {
  /**
   * Top-level view. bind casts its input to CoordinatorLayout, so binding any other root type
   * fails even if all children exist.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final CardView avatarContainer;

  @NonNull
  public final ConstraintLayout containerAction;

  @NonNull
  public final ConstraintLayout containerDiscuss;

  @NonNull
  public final RelativeLayout containerErrorMessage;

  @NonNull
  public final ConstraintLayout containerShare;

  @NonNull
  public final RecyclerView detailRecycler;

  /**
   * Declared as plain View, so the divider lookup accepts any widget type carrying that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView emptyResultIllustration;

  @NonNull
  public final TextView emptyResultMessage;

  @NonNull
  public final TextView emptyResultTitle;

  @NonNull
  public final TextView greetingMessage;

  @NonNull
  public final TextView headingTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconAction;

  @NonNull
  public final ImageView iconAction2;

  @NonNull
  public final LinearLayout linearLayout25;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView subtitle;

  /**
   * Positional constructor. Several parameters share a type (seven TextView, four ImageView, three
   * ConstraintLayout), so a reordered argument in bind would compile and bind the wrong widget to
   * a field.
   */
  private GeneralDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView additionalInfo, @NonNull CardView avatarContainer,
      @NonNull ConstraintLayout containerAction, @NonNull ConstraintLayout containerDiscuss,
      @NonNull RelativeLayout containerErrorMessage, @NonNull ConstraintLayout containerShare,
      @NonNull RecyclerView detailRecycler, @NonNull View divider,
      @NonNull ImageView emptyResultIllustration, @NonNull TextView emptyResultMessage,
      @NonNull TextView emptyResultTitle, @NonNull TextView greetingMessage,
      @NonNull TextView headingTitle, @NonNull ImageView icon, @NonNull ImageView iconAction,
      @NonNull ImageView iconAction2, @NonNull LinearLayout linearLayout25,
      @NonNull NestedScrollView mainContent, @NonNull ProgressBar progressBar,
      @NonNull TextView secondaryTitle, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.avatarContainer = avatarContainer;
    this.containerAction = containerAction;
    this.containerDiscuss = containerDiscuss;
    this.containerErrorMessage = containerErrorMessage;
    this.containerShare = containerShare;
    this.detailRecycler = detailRecycler;
    this.divider = divider;
    this.emptyResultIllustration = emptyResultIllustration;
    this.emptyResultMessage = emptyResultMessage;
    this.emptyResultTitle = emptyResultTitle;
    this.greetingMessage = greetingMessage;
    this.headingTitle = headingTitle;
    this.icon = icon;
    this.iconAction = iconAction;
    this.iconAction2 = iconAction2;
    this.linearLayout25 = linearLayout25;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.secondaryTitle = secondaryTitle;
    this.subtitle = subtitle;
  }

  /**
   * Returns the CoordinatorLayout that bind received, unchanged.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The layout's top view gets no parent-derived layout params
   * and is not attached anywhere.
   */
  @NonNull
  public static GeneralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting LayoutInflater attach, so the returned view is the layout's own root.
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static GeneralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater compute layout params from
    // parent for the top view without adding it.
    View root = inflater.inflate(LayoutIds.fragment_general_detail, parent, false);
    if (attachToParent) {
      // The tree is attached before bind runs, so bind receives the same object that parent now
      // holds.
      parent.addView(root);
    }
    // If any required id is absent from fragment_general_detail, inflate itself throws here.
    return bind(root);
  }

  /**
   * Finds the required children under rootView one at a time. id is kept outside the labeled block
   * so the throw after it can report which lookup failed.
   */
  @NonNull
  public static GeneralDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId jumps straight to the code after this block. The block's only normal exit is
    // the return, so the throw runs only after a failed lookup.
    missingId: {
      // Example: if the first 7 lookups succeed and divider is absent, id equals ViewIds.divider
      // at the break. The message names divider, and the 13 ids after it are never looked up.
      id = ViewIds.additional_info;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = ViewIds.avatar_container;
      CardView avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = ViewIds.container_action;
      ConstraintLayout containerAction = ViewBindings.findChildViewById(rootView, id);
      if (containerAction == null) {
        break missingId;
      }

      id = ViewIds.container_discuss;
      ConstraintLayout containerDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscuss == null) {
        break missingId;
      }

      id = ViewIds.container_error_message;
      RelativeLayout containerErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorMessage == null) {
        break missingId;
      }

      id = ViewIds.container_share;
      ConstraintLayout containerShare = ViewBindings.findChildViewById(rootView, id);
      if (containerShare == null) {
        break missingId;
      }

      id = ViewIds.detail_recycler;
      RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = ViewIds.greeting_message;
      TextView greetingMessage = ViewBindings.findChildViewById(rootView, id);
      if (greetingMessage == null) {
        break missingId;
      }

      id = ViewIds.heading_title;
      TextView headingTitle = ViewBindings.findChildViewById(rootView, id);
      if (headingTitle == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_action;
      ImageView iconAction = ViewBindings.findChildViewById(rootView, id);
      if (iconAction == null) {
        break missingId;
      }

      id = ViewIds.icon_action2;
      ImageView iconAction2 = ViewBindings.findChildViewById(rootView, id);
      if (iconAction2 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout25;
      LinearLayout linearLayout25 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout25 == null) {
        break missingId;
      }

      id = ViewIds.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.secondary_title;
      TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A wrong root type therefore
      // surfaces as ClassCastException rather than as the missing-view message.
      return new GeneralDetailBinding((CoordinatorLayout) rootView, additionalInfo, avatarContainer,
          containerAction, containerDiscuss, containerErrorMessage, containerShare, detailRecycler,
          divider, emptyResultIllustration, emptyResultMessage, emptyResultTitle, greetingMessage,
          headingTitle, icon, iconAction, iconAction2, linearLayout25, mainContent, progressBar,
          secondaryTitle, subtitle);
    }
    // getResourceName maps the numeric id to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
