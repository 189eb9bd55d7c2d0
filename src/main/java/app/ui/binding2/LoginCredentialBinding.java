/*
 * Binds the login credential layout, rooted at a CoordinatorLayout, to sixteen required views.
 * These are an app bar, two TextInputLayouts, two TextInputEditTexts, two CardViews, three
 * ImageViews, three TextViews, a LinearLayout, a NestedScrollView and a submit button. inflate
 * produces the tree, and bind resolves each id in sequence, throwing on the first absent one, so a
 * returned instance has every field set. The fields then give direct, typed access without further
 * lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class LoginCredentialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ImageView iconPassword;

  @NonNull
  public final ImageView iconUsername;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * passwordContainer and textContainer are both TextInputLayout, and passwordInput and
   * usernameInput are both TextInputEditText. bind would accept them with their ids swapped, since
   * it checks only presence and type.
   */
  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final CardView passwordInputContainer;

  @NonNull
  public final TextView signInSubtitle;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final TextInputLayout textContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final CardView usernameInputContainer;

  /**
   * Private, so the only way to get an instance is through bind, after all sixteen views are
   * found. The argument order must match the call at the end of bind, because several neighbouring
   * parameters share a type.
   */
  private LoginCredentialBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout backIconContainer, @NonNull AppCompatButton btnSubmit,
      @NonNull ImageView iconPassword, @NonNull ImageView iconUsername,
      @NonNull ImageView imageIcon, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextInputLayout passwordContainer, @NonNull TextInputEditText passwordInput,
      @NonNull CardView passwordInputContainer, @NonNull TextView signInSubtitle,
      @NonNull TextView signInTitle, @NonNull TextInputLayout textContainer,
      @NonNull TextView title, @NonNull TextInputEditText usernameInput,
      @NonNull CardView usernameInputContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backIconContainer = backIconContainer;
    this.btnSubmit = btnSubmit;
    this.iconPassword = iconPassword;
    this.iconUsername = iconUsername;
    this.imageIcon = imageIcon;
    this.nestedScrollView = nestedScrollView;
    this.passwordContainer = passwordContainer;
    this.passwordInput = passwordInput;
    this.passwordInputContainer = passwordInputContainer;
    this.signInSubtitle = signInSubtitle;
    this.signInTitle = signInTitle;
    this.textContainer = textContainer;
    this.title = title;
    this.usernameInput = usernameInput;
    this.usernameInputContainer = usernameInputContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object bind received, so it is the layout root rather than any parent it
    // was attached to.
    return rootView;
  }

  @NonNull
  public static LoginCredentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. Passing true would return parent
    // instead, which is not the view bind expects.
    View root = inflater.inflate(LayoutIds.fragment_login_credential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCredentialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order, from appbar to username_input_container. If both btn_submit and
    // password_input are absent, btn_submit is reported because it comes first.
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
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.icon_password;
      ImageView iconPassword = ViewBindings.findChildViewById(rootView, id);
      if (iconPassword == null) {
        break missingId;
      }

      id = ViewIds.icon_username;
      ImageView iconUsername = ViewBindings.findChildViewById(rootView, id);
      if (iconUsername == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.nested_scroll_view;
      // nested_scroll_view must be a NestedScrollView; another type at that id fails the generic
      // assignment with ClassCastException, not with the missing-view error.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.password_container;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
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

      id = ViewIds.sign_in_subtitle;
      TextView signInSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signInSubtitle == null) {
        break missingId;
      }

      id = ViewIds.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      id = ViewIds.text_container;
      TextInputLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // ViewIds.title is also bound by DialogEventMarkerBinding. Each lookup searches only below
      // its own root, so this finds the title view in this layout and not one elsewhere.
      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.username_input;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = ViewIds.username_input_container;
      CardView usernameInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputContainer == null) {
        break missingId;
      }

      // Reached once all sixteen lookups succeed. The cast requires the root to be a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new LoginCredentialBinding((CoordinatorLayout) rootView, appbar, backIconContainer,
          btnSubmit, iconPassword, iconUsername, imageIcon, nestedScrollView, passwordContainer,
          passwordInput, passwordInputContainer, signInSubtitle, signInTitle, textContainer, title,
          usernameInput, usernameInputContainer);
    }
    // The message uses the full resource name of the last id tried. For example, it ends in
    // id/username_input_container when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
