/*
 * Binds the R.layout.activity_nice_sign_in tree, rooted in a CoordinatorLayout, to twenty-three
 * typed child fields. These include a loading indicator, several CardViews and ConstraintLayouts,
 * text views, images, a MaterialButton and a FrameLayout for fragments. The inflate overloads
 * build the tree and hand it to bind. bind looks up every child in alphabetical order of ID name
 * and builds the binding only if all are found; otherwise it throws a NullPointerException naming
 * the first absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import id.mit.ineom.m.android.R;

/**
 * Every field is final and non-null once constructed, since bind checks each view before calling
 * the constructor.
 */
public final class SignInBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Filled from R.id.bug_indicator_avloading.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final FrameLayout bugIndicatorIcon;

  @NonNull
  public final CardView cardContainer;

  /**
   * Filled from R.id.cardView13.
   */
  @NonNull
  public final CardView infoCard;

  /**
   * Filled from R.id.constraintLayout6.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Declared as LinearLayout but filled from R.id.constraintLayout8, so the view at that ID must
   * be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * Filled from R.id.draggable_indicator and held as a plain View, so any view type is accepted
   * there.
   */
  @NonNull
  public final View dragIndicator;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final TextView otpCountDown;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final RelativeLayout settingButton;

  @NonNull
  public final ImageView signInBackground;

  /**
   * A CardView rather than a button widget, with its label in the separate signInButtonText field.
   */
  @NonNull
  public final CardView signInButton;

  @NonNull
  public final TextView signInButtonText;

  @NonNull
  public final ConstraintLayout signInContainer;

  @NonNull
  public final TextView signInSubtitle;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final TextView signUpLink;

  @NonNull
  public final TextView signatureAppName;

  @NonNull
  public final TextView signatureCompany;

  @NonNull
  public final LinearLayout toMeIcon;

  /**
   * Private; bind is the only path that creates instances.
   */
  private SignInBinding2(@NonNull CoordinatorLayout root,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull FrameLayout bugIndicatorIcon,
      @NonNull CardView cardContainer, @NonNull CardView infoCard,
      @NonNull ConstraintLayout contentContainer, @NonNull LinearLayout optionsContainer,
      @NonNull View dragIndicator, @NonNull TextView forgotPassword,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView illustrationImage,
      @NonNull TextView otpCountDown, @NonNull MaterialButton registerButton,
      @NonNull RelativeLayout settingButton, @NonNull ImageView signInBackground,
      @NonNull CardView signInButton, @NonNull TextView signInButtonText,
      @NonNull ConstraintLayout signInContainer, @NonNull TextView signInSubtitle,
      @NonNull TextView signInTitle, @NonNull TextView signUpLink,
      @NonNull TextView signatureAppName, @NonNull TextView signatureCompany,
      @NonNull LinearLayout toMeIcon) {
    this.root = root;
    this.loadingIndicator = loadingIndicator;
    this.bugIndicatorIcon = bugIndicatorIcon;
    this.cardContainer = cardContainer;
    this.infoCard = infoCard;
    this.contentContainer = contentContainer;
    this.optionsContainer = optionsContainer;
    this.dragIndicator = dragIndicator;
    this.forgotPassword = forgotPassword;
    this.fragmentContainer = fragmentContainer;
    this.illustrationImage = illustrationImage;
    this.otpCountDown = otpCountDown;
    this.registerButton = registerButton;
    this.settingButton = settingButton;
    this.signInBackground = signInBackground;
    this.signInButton = signInButton;
    this.signInButtonText = signInButtonText;
    this.signInContainer = signInContainer;
    this.signInSubtitle = signInSubtitle;
    this.signInTitle = signInTitle;
    this.signUpLink = signUpLink;
    this.signatureAppName = signatureAppName;
    this.signatureCompany = signatureCompany;
    this.toMeIcon = toMeIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignInBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, which is the only way a null parent is accepted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back instead of the parent, and the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_nice_sign_in, parent, false);
    // Dereferences parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the error path after the block, with id left on the failing ID.
    missingId: {
      id = R.id.bug_indicator_avloading;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.bug_indicator_icon;
      FrameLayout bugIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (bugIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // IDs are checked in alphabetical order of name, including the mixed-case ones. So
      // card_container is checked before cardView13, and constraintLayout6 before
      // constraintLayout8.
      id = R.id.cardView13;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.draggable_indicator;
      View dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.illustration_image;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = R.id.otp_count_down;
      TextView otpCountDown = ViewBindings.findChildViewById(rootView, id);
      if (otpCountDown == null) {
        break missingId;
      }

      id = R.id.register_button;
      // Assigning to a MaterialButton variable casts the found view. A view of another type under
      // register_button throws ClassCastException rather than reaching the missing-ID message.
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.setting_button;
      RelativeLayout settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.sign_in_background;
      ImageView signInBackground = ViewBindings.findChildViewById(rootView, id);
      if (signInBackground == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      CardView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button_text;
      TextView signInButtonText = ViewBindings.findChildViewById(rootView, id);
      if (signInButtonText == null) {
        break missingId;
      }

      id = R.id.sign_in_container;
      ConstraintLayout signInContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInContainer == null) {
        break missingId;
      }

      id = R.id.sign_in_subtitle;
      TextView signInSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signInSubtitle == null) {
        break missingId;
      }

      id = R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      id = R.id.sign_up_link;
      TextView signUpLink = ViewBindings.findChildViewById(rootView, id);
      if (signUpLink == null) {
        break missingId;
      }

      id = R.id.signature_app_name;
      TextView signatureAppName = ViewBindings.findChildViewById(rootView, id);
      if (signatureAppName == null) {
        break missingId;
      }

      id = R.id.signature_company;
      TextView signatureCompany = ViewBindings.findChildViewById(rootView, id);
      if (signatureCompany == null) {
        break missingId;
      }

      id = R.id.to_me_icon;
      LinearLayout toMeIcon = ViewBindings.findChildViewById(rootView, id);
      if (toMeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new SignInBinding2((CoordinatorLayout) rootView, loadingIndicator, bugIndicatorIcon,
          cardContainer, infoCard, contentContainer, optionsContainer, dragIndicator, forgotPassword,
          fragmentContainer, illustrationImage, otpCountDown, registerButton, settingButton,
          signInBackground, signInButton, signInButtonText, signInContainer, signInSubtitle,
          signInTitle, signUpLink, signatureAppName, signatureCompany, toMeIcon);
    }
    // Reached only through a break. If both forgot_password and sign_up_link are missing,
    // forgot_password comes first alphabetically, so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
