/*
 * Binds the review-form-validation dialog layout, a ConstraintLayout root, to seven typed fields:
 * a header container, caption, icon, action card with its text, a RecyclerView for the content,
 * and the root itself. Only the three-argument inflate is offered, so a caller must state a
 * parent, possibly null, and whether to attach. bind resolves six children by id in a fixed order
 * and takes the root as the seventh. The first id that resolves to null stops the work and is
 * reported by its resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class AlertdialogReviewFormValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CardView dialogActionButton;

  @NonNull
  public final TextView dialogCaption;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RecyclerView rvDialogContent;

  private AlertdialogReviewFormValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonText, @NonNull CardView dialogActionButton,
      @NonNull TextView dialogCaption, @NonNull AppCompatImageView dialogIcon,
      @NonNull LinearLayout headerContainer, @NonNull ConstraintLayout constraintRoot,
      @NonNull RecyclerView rvDialogContent) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.dialogActionButton = dialogActionButton;
    this.dialogCaption = dialogCaption;
    this.dialogIcon = dialogIcon;
    this.headerContainer = headerContainer;
    this.constraintRoot = constraintRoot;
    this.rvDialogContent = rvDialogContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers with no parent can pass null with attachToParent false; passing null with true fails
   * at addView.
   */
  @NonNull
  public static AlertdialogReviewFormValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the value handed to bind is this
    // layout's root rather than the parent.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.alertdialog_review_form_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogReviewFormValidationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // One shared error path after the block serves all six lookups; each break skips the
    // constructor call below.
    missingId: {
      id = ViewIds.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ViewIds.dialog_action_button;
      CardView dialogActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionButton == null) {
        break missingId;
      }

      id = ViewIds.dialog_caption;
      TextView dialogCaption = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaption == null) {
        break missingId;
      }

      id = ViewIds.dialog_icon;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = ViewIds.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // constraintRoot is the root cast to ConstraintLayout, not a child, so it needs no id check
      // and cannot change which missing id is reported.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = ViewIds.rv_dialog_content;
      RecyclerView rvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogContent == null) {
        break missingId;
      }

      // The root argument and constraintRoot are the same object, so getRoot and constraintRoot
      // return one view.
      return new AlertdialogReviewFormValidationBinding((ConstraintLayout) rootView, buttonText,
          dialogActionButton, dialogCaption, dialogIcon, headerContainer, constraintRoot,
          rvDialogContent);
    }
    // Reached only through a break; id then holds, for example, ViewIds.dialog_icon if
    // button_text, dialog_action_button and dialog_caption were found but dialog_icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
