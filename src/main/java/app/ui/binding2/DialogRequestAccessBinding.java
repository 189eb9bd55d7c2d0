/*
 * Gives typed access to the views of the layout inflated from LayoutIds.dialog_request_access, so
 * callers need no findViewById calls. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by id in a fixed order, takes the root itself by casting it to
 * RelativeLayout, and passes everything to the private constructor. The first child that cannot be
 * found stops binding with a NullPointerException naming that id. Every field is final and set
 * once, so a binding always reflects the tree it was built from.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DialogRequestAccessBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; bind stores the same object in
   * rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialCardView containerTextInput;

  @NonNull
  public final TextInputLayout containerTextInput2;

  /**
   * This is the root view itself rather than a looked-up child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextInputEditText emailNumberInput;

  @NonNull
  public final TextInputEditText emailNumberInput2;

  @NonNull
  public final LinearLayout leftIconContainer;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  /**
   * Private so that instances come only from bind, after every required view has been found; each
   * argument is stored as given.
   */
  private DialogRequestAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialCardView containerTextInput,
      @NonNull TextInputLayout containerTextInput2, @NonNull RelativeLayout rootLayout,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull TextInputEditText emailNumberInput,
      @NonNull TextInputEditText emailNumberInput2,
      @NonNull LinearLayout leftIconContainer, @NonNull TextView textEmail,
      @NonNull ConstraintLayout toolbarSearchMode) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.constraintLayout = constraintLayout;
    this.containerTextInput = containerTextInput;
    this.containerTextInput2 = containerTextInput2;
    this.rootLayout = rootLayout;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.emailNumberInput = emailNumberInput;
    this.emailNumberInput2 = emailNumberInput2;
    this.leftIconContainer = leftIconContainer;
    this.textEmail = textEmail;
    this.toolbarSearchMode = toolbarSearchMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root to the parent itself when asked. parent must be non-null if attachToParent is true,
   * because addView is called on it.
   */
  @NonNull
  public static DialogRequestAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_request_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, and a null result breaks out of the labeled block with id
   * still naming the view that failed. For example, if appbar is found but btn_submit is not, the
   * block ends at the second check, the exception names btn_submit, and the later views are never
   * looked up.
   */
  @NonNull
  public static DialogRequestAccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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
      MaterialCardView containerTextInput = ViewBindings.findChildViewById(rootView, id);
      if (containerTextInput == null) {
        break missingId;
      }

      id = ViewIds.container_text_input2;
      TextInputLayout containerTextInput2 = ViewBindings.findChildViewById(rootView, id);
      if (containerTextInput2 == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, so id is left unchanged; a root that is
      // not a RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = ViewIds.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.email_number_input;
      TextInputEditText emailNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (emailNumberInput == null) {
        break missingId;
      }

      id = ViewIds.email_number_input2;
      TextInputEditText emailNumberInput2 = ViewBindings.findChildViewById(rootView, id);
      if (emailNumberInput2 == null) {
        break missingId;
      }

      id = ViewIds.left_icon_container;
      LinearLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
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

      // Reached only when all twelve lookups succeeded; the root is passed twice, as rootView and
      // as rootLayout.
      return new DialogRequestAccessBinding((RelativeLayout) rootView, appBar, btnSubmit,
          constraintLayout, containerTextInput, containerTextInput2, rootLayout, dialogMessage,
          dialogTitle, emailNumberInput, emailNumberInput2, leftIconContainer, textEmail,
          toolbarSearchMode);
    }
    // Reached only through a break; getResourceName expands the int id into its package:type/entry
    // name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
