/*
 * Binds the share cover dialog layout, rooted at a RelativeLayout, and exposes nineteen descendant
 * views. These include a rating seek bar with a tooltip and an emote image, two flow containers, a
 * comment input, and a submit row built from an icon and a text. inflate inflates the layout
 * unattached, optionally adds the root to the parent, and calls bind. bind resolves the nineteen
 * views by id in a fixed order and either builds the binding with all of them or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import org.apmem.tools.layouts.FlowLayout;

public final class ShareCoverDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; set from the same object bind receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonText;

  /**
   * FlowLayout comes from the org.apmem.tools library rather than the Android framework. The view
   * with this id must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FlowLayout categoryContainer;

  @NonNull
  public final TextView categoryError;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final FlowLayout commentContainer;

  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final TextInputLayout inputLayoutComment;

  @NonNull
  public final ImageView ratingEmote;

  @NonNull
  public final LinearLayout ratingHeader;

  @NonNull
  public final SeekBar ratingSeekbar;

  @NonNull
  public final FrameLayout ratingTooltip;

  @NonNull
  public final TextView siteId;

  /**
   * Typed as LinearLayout, not Button, so the field offers only container API. buttonIcon and
   * buttonText are found by their own lookups.
   */
  @NonNull
  public final LinearLayout submitButton;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView titleSatisfaction;

  @NonNull
  public final TextView tooltipText;

  /**
   * Private so that only bind constructs instances, which ensures each of the nineteen arguments
   * was found and is non-null.
   */
  private ShareCoverDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonIcon, @NonNull TextView buttonText,
      @NonNull FlowLayout categoryContainer, @NonNull TextView categoryError,
      @NonNull TextInputEditText comment, @NonNull FlowLayout commentContainer,
      @NonNull NestedScrollView contentScrollView, @NonNull View divider1,
      @NonNull LinearLayout dragView, @NonNull TextInputLayout inputLayoutComment,
      @NonNull ImageView ratingEmote, @NonNull LinearLayout ratingHeader,
      @NonNull SeekBar ratingSeekbar, @NonNull FrameLayout ratingTooltip,
      @NonNull TextView siteId, @NonNull LinearLayout submitButton,
      @NonNull TextView ticketNumber, @NonNull TextView titleSatisfaction,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
    this.categoryContainer = categoryContainer;
    this.categoryError = categoryError;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.contentScrollView = contentScrollView;
    this.divider1 = divider1;
    this.dragView = dragView;
    this.inputLayoutComment = inputLayoutComment;
    this.ratingEmote = ratingEmote;
    this.ratingHeader = ratingHeader;
    this.ratingSeekbar = ratingSeekbar;
    this.ratingTooltip = ratingTooltip;
    this.siteId = siteId;
    this.submitButton = submitButton;
    this.ticketNumber = ticketNumber;
    this.titleSatisfaction = titleSatisfaction;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root layout params; attaching happens through the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_share_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCoverDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // Any null lookup breaks out of this labeled block. This skips the constructor and leaves id
    // holding the failing value for the error message.
    missingId: {
      id = ViewIds.button_icon;
      // The generic result is cast on assignment, so a view with this id of the wrong class throws
      // ClassCastException here instead of reaching the missing-view error.
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = ViewIds.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ViewIds.category_container;
      // Like commentContainer further down, this lookup needs the third-party FlowLayout class,
      // not a framework layout.
      FlowLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = ViewIds.category_error;
      TextView categoryError = ViewBindings.findChildViewById(rootView, id);
      if (categoryError == null) {
        break missingId;
      }

      id = ViewIds.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = ViewIds.comment_container;
      FlowLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = ViewIds.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      // As the target type is View, only absence can fail this step, never a class mismatch.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.drag_view;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = ViewIds.input_layout_comment;
      TextInputLayout inputLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutComment == null) {
        break missingId;
      }

      id = ViewIds.rating_emote;
      ImageView ratingEmote = ViewBindings.findChildViewById(rootView, id);
      if (ratingEmote == null) {
        break missingId;
      }

      id = ViewIds.rating_header;
      LinearLayout ratingHeader = ViewBindings.findChildViewById(rootView, id);
      if (ratingHeader == null) {
        break missingId;
      }

      id = ViewIds.rating_seekbar;
      // The seek bar and its tooltip, emote and header are each resolved separately, so any one of
      // them being missing fails the whole bind.
      SeekBar ratingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingSeekbar == null) {
        break missingId;
      }

      id = ViewIds.rating_tooltip;
      FrameLayout ratingTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ratingTooltip == null) {
        break missingId;
      }

      id = ViewIds.site_id;
      TextView siteId = ViewBindings.findChildViewById(rootView, id);
      if (siteId == null) {
        break missingId;
      }

      id = ViewIds.submit_button;
      LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.ticket_number;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = ViewIds.title_satisfaction;
      TextView titleSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (titleSatisfaction == null) {
        break missingId;
      }

      id = ViewIds.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
      // Reaching it means all nineteen lookups succeeded.
      return new ShareCoverDialogBinding((RelativeLayout) rootView, buttonIcon, buttonText,
          categoryContainer, categoryError, comment, commentContainer, contentScrollView, divider1,
          dragView, inputLayoutComment, ratingEmote, ratingHeader, ratingSeekbar, ratingTooltip,
          siteId, submitButton, ticketNumber, titleSatisfaction, tooltipText);
    }
    // The first null in lookup order decides the message. For example, if category_error and
    // tooltip_text are both missing, category_error is reported, because it is checked fourth and
    // tooltip_text last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
