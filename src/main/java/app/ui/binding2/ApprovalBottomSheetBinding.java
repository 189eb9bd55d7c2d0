/*
 * Binds the views of the approval bottom-sheet layout to typed fields, so callers reach each child
 * without their own lookups. The inflate methods build the view tree and hand its root to bind.
 * bind looks up each required child by ID, stops at the first one it cannot find, and throws an
 * exception naming it. When all ten are present, bind casts the root to ConstraintLayout and wraps
 * everything in a new instance whose final fields are set once by the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.ViewIds;

/**
 * View Binding class for the dialog_bottom_sheet_approval layout resource.
 */
public final class ApprovalBottomSheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field and ID names differ. bind fills approvalAction from review_approval_action,
   * inputContainer from email_phone_input_container and dividerView from view6, so search by ID
   * when tracing a field back to the layout.
   */
  @NonNull
  public final TextView approvalAction;

  @NonNull
  public final TextView dash;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView inputContainer;

  @NonNull
  public final TextInputLayout textContainer;

  @NonNull
  public final View dividerView;

  private ApprovalBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approvalAction, @NonNull TextView dash,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull EditText description, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull CardView inputContainer, @NonNull TextInputLayout textContainer,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.approvalAction = approvalAction;
    this.dash = dash;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.description = description;
    this.subtitle = subtitle;
    this.title = title;
    this.inputContainer = inputContainer;
    this.textContainer = textContainer;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so layout_
    // attributes on the root element are not applied until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true the inflater returns the parent instead of
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.dialog_bottom_sheet_approval, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalBottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. For example, if both dash and dialog_title are absent, the exception names dash,
    // because dash is checked first.
    missingId: {
      id = ViewIds.dash;
      TextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = ViewIds.dialog_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.dialog_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.edit_description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.email_phone_input_container;
      CardView inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = ViewIds.negative_action;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ViewIds.positive_action;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ViewIds.review_approval_action;
      TextView approvalAction = ViewBindings.findChildViewById(rootView, id);
      if (approvalAction == null) {
        break missingId;
      }

      id = ViewIds.text_container;
      TextInputLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = ViewIds.view6;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only after every child was found. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new ApprovalBottomSheetBinding((ConstraintLayout) rootView, approvalAction, dash,
          negativeButton, positiveButton, description, subtitle, title, inputContainer,
          textContainer, dividerView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
