/*
 * Binds the R.layout.dialog_bottom_sheet_attachment view tree to seven typed final fields, so
 * callers reach each child without repeated lookups. Both inflate overloads build the tree and
 * pass it to bind. bind can also be called directly on a tree inflated elsewhere. It resolves
 * every child once, in alphabetical order of ID name, and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.mit.ineom.m.android.R;

/**
 * Implements ViewBinding, so generic code gets the top view from getRoot while callers use the
 * public fields for the children.
 */
public final class AttachmentSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout attachmentButtonAction;

  @NonNull
  public final TextView attachmentFile;

  @NonNull
  public final MaterialButton negativeAction;

  @NonNull
  public final MaterialButton positiveAction;

  @NonNull
  public final TextView reviewApprovalAction;

  @NonNull
  public final TextView title;

  /**
   * Filled from R.id.view6, not from an ID that matches the field name.
   */
  @NonNull
  public final View dragHandle;

  private AttachmentSheetBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout attachmentButtonAction, @NonNull TextView attachmentFile,
      @NonNull MaterialButton negativeAction, @NonNull MaterialButton positiveAction,
      @NonNull TextView reviewApprovalAction, @NonNull TextView title, @NonNull View dragHandle) {
    this.root = root;
    this.attachmentButtonAction = attachmentButtonAction;
    this.attachmentFile = attachmentFile;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
    this.reviewApprovalAction = reviewApprovalAction;
    this.title = title;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AttachmentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it. attachToRoot
    // stays false so inflate returns the layout root rather than the parent, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_attachment, parent, false);
    // The parent is dereferenced here, so a null parent is only valid when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks straight past the constructor to the error path, and id still holds
    // the ID that failed.
    missingId: {
      id = R.id.attachment_button_action;
      LinearLayout attachmentButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButtonAction == null) {
        break missingId;
      }

      id = R.id.attachment_file;
      TextView attachmentFile = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFile == null) {
        break missingId;
      }

      id = R.id.negative_action;
      MaterialButton negativeAction = ViewBindings.findChildViewById(rootView, id);
      if (negativeAction == null) {
        break missingId;
      }

      id = R.id.positive_action;
      MaterialButton positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      id = R.id.review_approval_action;
      TextView reviewApprovalAction = ViewBindings.findChildViewById(rootView, id);
      if (reviewApprovalAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view6;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new AttachmentSheetBinding((ConstraintLayout) rootView, attachmentButtonAction,
          attachmentFile, negativeAction, positiveAction, reviewApprovalAction, title, dragHandle);
    }
    // Reached only through a break. If only the title is absent, the five lookups before it
    // succeed and the message names the resource behind R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
