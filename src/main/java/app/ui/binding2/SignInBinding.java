/*
 * Gives typed access to the fragment_sign_in layout's two TextInputEditText inputs, the
 * TextInputLayout and CardView containers tied to them, two icon cards and a forgot-password text.
 * inflate builds the tree and passes the root to bind. bind looks up nine child ids in a fixed
 * order and throws a NullPointerException naming the first one missing. The object only holds
 * references; reading, checking or clearing the entered text is done by whatever code uses these
 * fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Only bind creates instances, so each public field refers to a view that was present when the
 * layout was bound.
 */
public final class SignInBinding implements ViewBinding {
  /**
   * The {@code androidx.constraintlayout.widget.ConstraintLayout} of this binding.
   */
  private final ConstraintLayout rootView;

  /**
   * The {@code com.google.android.material.textfield.TextInputEditText} #email_number_input.
   */
  public final TextInputEditText emailNumberInput;

  /**
   * The {@code androidx.cardview.widget.CardView} #email_phone_input_container.
   */
  public final CardView emailPhoneInputContainer;

  /**
   * The {@code androidx.cardview.widget.CardView} #icon_container.
   */
  public final CardView iconContainer;

  /**
   * The {@code androidx.cardview.widget.CardView} #icon_pass_container.
   */
  public final CardView iconPassContainer;

  /**
   * The {@code android.widget.TextView} #link_forgot_password.
   */
  public final TextView linkForgotPassword;

  /**
   * The {@code com.google.android.material.textfield.TextInputEditText} #password_input.
   */
  public final TextInputEditText passwordInput;

  /**
   * The {@code androidx.cardview.widget.CardView} #password_input_container.
   */
  public final CardView passwordInputContainer;

  /**
   * The {@code com.google.android.material.textfield.TextInputLayout} #text_container.
   */
  public final TextInputLayout textContainer;

  /**
   * The {@code com.google.android.material.textfield.TextInputLayout} #text_pass_container.
   */
  public final TextInputLayout textPassContainer;

  /**
   * Called only from bind after all nine lookups succeeded, so no view argument is null.
   */
  private SignInBinding(ConstraintLayout rootView, TextInputEditText emailNumberInput,
      CardView emailPhoneInputContainer, CardView iconContainer, CardView iconPassContainer,
      TextView linkForgotPassword, TextInputEditText passwordInput, CardView passwordInputContainer,
      TextInputLayout textContainer, TextInputLayout textPassContainer) {
    this.rootView = rootView;
    this.emailNumberInput = emailNumberInput;
    this.emailPhoneInputContainer = emailPhoneInputContainer;
    this.iconContainer = iconContainer;
    this.iconPassContainer = iconPassContainer;
    this.linkForgotPassword = linkForgotPassword;
    this.passwordInput = passwordInput;
    this.passwordInputContainer = passwordInputContainer;
    this.textContainer = textContainer;
    this.textPassContainer = textPassContainer;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull SignInBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw, and the block otherwise always returns. If
    // #password_input were absent, the five earlier lookups would pass, id would hold the
    // password_input id, and the message would name it.
    missingId: {
      id = ViewIds.email_number_input;
      // findChildViewById is generic, so the local's type decides the cast; a plain EditText or
      // other view under this id fails with ClassCastException instead of giving null.
      TextInputEditText emailNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (emailNumberInput == null) {
        break missingId;
      }

      id = ViewIds.email_phone_input_container;
      CardView emailPhoneInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailPhoneInputContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_pass_container;
      CardView iconPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconPassContainer == null) {
        break missingId;
      }

      id = ViewIds.link_forgot_password;
      TextView linkForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (linkForgotPassword == null) {
        break missingId;
      }

      id = ViewIds.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ViewIds.password_input_container;
      CardView passwordInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputContainer == null) {
        break missingId;
      }

      id = ViewIds.text_container;
      TextInputLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = ViewIds.text_pass_container;
      TextInputLayout textPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (textPassContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after every
      // child was already found.
      return new SignInBinding((ConstraintLayout) rootView, emailNumberInput,
          emailPhoneInputContainer, iconContainer, iconPassContainer, linkForgotPassword,
          passwordInput, passwordInputContainer, textContainer, textPassContainer);
    }
    // getResourceName converts the numeric id to its package:type/entry name so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only the three-argument inflate exists in this class, so callers always state a parent and
   * whether to attach.
   */
  public static @NonNull SignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not parent, which bind
    // must start from; parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.fragment_sign_in, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, and bind runs on the same root whether or not
      // it was added.
      parent.addView(root);
    }
    return bind(root);
  }
}
