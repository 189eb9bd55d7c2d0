/*
 * Binds the edit discussion dialog layout, whose root must be a RelativeLayout, into an object
 * holding eleven view references besides the root. inflate inflates the layout unattached,
 * optionally adds it to the parent, and then delegates to bind; bind can also be called on an
 * existing tree. Ten views are looked up by id in a fixed order, and the first missing one aborts
 * with a NullPointerException naming its resource. dialogContainer is not looked up; it is taken
 * from the root itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class EditDiscussionDialogBinding implements ViewBinding {
  /**
   * Holds the same object as dialogContainer, since bind builds both from the one cast root view;
   * getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputLayout containerTextInput;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextInputEditText emailNumberInput;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that only bind creates instances, which means every argument has already passed its
   * null check.
   */
  private EditDiscussionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout backIconContainer,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextInputLayout containerTextInput, @NonNull RelativeLayout dialogContainer,
      @NonNull TextView dialogMessage, @NonNull TextInputEditText emailNumberInput,
      @NonNull TextView textEmail, @NonNull ConstraintLayout toolbarSearchMode,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backIconContainer = backIconContainer;
    this.btnSubmit = btnSubmit;
    this.constraintLayout = constraintLayout;
    this.containerTextInput = containerTextInput;
    this.dialogContainer = dialogContainer;
    this.dialogMessage = dialogMessage;
    this.emailNumberInput = emailNumberInput;
    this.textEmail = textEmail;
    this.toolbarSearchMode = toolbarSearchMode;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDiscussionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false gives the root layout params without
    // attaching it. The manual addView below then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_edit_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDiscussionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // A break out of this block skips the constructor and lands on the error path, where id still
    // names the lookup that returned null.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.container_text_input;
      // TextInputLayout and the TextInputEditText below are Material component classes. A view
      // with the right id but a different class throws ClassCastException at this assignment
      // instead of taking the break.
      TextInputLayout containerTextInput = ViewBindings.findChildViewById(rootView, id);
      if (containerTextInput == null) {
        break missingId;
      }

      // The root itself is used here, so no lookup is made and this view can never be missing. id
      // is left at its previous value because no failure can happen at this step.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = ViewIds.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = ViewIds.email_number_input;
      TextInputEditText emailNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (emailNumberInput == null) {
        break missingId;
      }

      id = ViewIds.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = ViewIds.toolbar_search_mode;
      ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchMode == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Reaching this point means every one of the
      // ten lookups succeeded.
      return new EditDiscussionDialogBinding((RelativeLayout) rootView, appbar, backIconContainer,
          btnSubmit, constraintLayout, containerTextInput, dialogContainer, dialogMessage,
          emailNumberInput, textEmail, toolbarSearchMode, toolbarTitle);
    }
    // Lookups stop at the first null. For example, if btn_submit is absent, the views after it
    // such as dialog_message are never searched, and the message names btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
