/*
 * Binds fragment_validation_improve, rooted at a RelativeLayout, to fourteen typed children. These
 * include a TextInputEditText for email or phone inside a TextInputLayout and a CardView, submit
 * and register cards, title, caption and secondary text, images, and two dividers. inflate builds
 * the tree and passes it to bind. bind finds each child in a fixed order and creates the binding
 * only if all fourteen exist, so every public field is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ValidationImproveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both action fields are card views rather than Button widgets: registerWhatsappButton is a
   * MaterialCardView and submitButton a plain CardView.
   */
  @NonNull
  public final MaterialCardView registerWhatsappButton;

  @NonNull
  public final CardView submitButton;

  /**
   * divider1 is read from the id divider, not divider1, while divider2 is read from divider2.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * emailNumberInput is the editable field; textContainer further down is the TextInputLayout from
   * text_container.
   */
  @NonNull
  public final TextInputEditText emailNumberInput;

  @NonNull
  public final CardView emailPhoneInputContainer;

  @NonNull
  public final CardView iconContainer;

  /**
   * imageIllustration is typed RelativeLayout, so ImageView methods do not apply to it. The two
   * ImageViews below are imageProceed and imageWhatsapp.
   */
  @NonNull
  public final RelativeLayout imageIllustration;

  @NonNull
  public final ImageView imageProceed;

  @NonNull
  public final ImageView imageWhatsapp;

  @NonNull
  public final TextView registrationCaption;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final TextInputLayout textContainer;

  /**
   * secondaryText is bound from the id textView12, so renaming that id in the layout must be
   * mirrored in bind.
   */
  @NonNull
  public final TextView secondaryText;

  /**
   * Private, so instances exist only after bind has checked every argument for null.
   */
  private ValidationImproveBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView registerWhatsappButton, @NonNull CardView submitButton,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextInputEditText emailNumberInput,
      @NonNull CardView emailPhoneInputContainer, @NonNull CardView iconContainer,
      @NonNull RelativeLayout imageIllustration, @NonNull ImageView imageProceed,
      @NonNull ImageView imageWhatsapp, @NonNull TextView registrationCaption,
      @NonNull TextView registrationTitle, @NonNull TextInputLayout textContainer,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.registerWhatsappButton = registerWhatsappButton;
    this.submitButton = submitButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.emailNumberInput = emailNumberInput;
    this.emailPhoneInputContainer = emailPhoneInputContainer;
    this.iconContainer = iconContainer;
    this.imageIllustration = imageIllustration;
    this.imageProceed = imageProceed;
    this.imageWhatsapp = imageWhatsapp;
    this.registrationCaption = registrationCaption;
    this.registrationTitle = registrationTitle;
    this.textContainer = textContainer;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidationImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_validation_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidationImproveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The first lookup uses the id button_register_whatsappbot. Lookups then follow the field
      // order, and the first null ends the chain.
      id = ViewIds.button_register_whatsappbot;
      MaterialCardView registerWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (registerWhatsappButton == null) {
        break missingId;
      }

      id = ViewIds.button_submit;
      CardView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The id divider, not divider1, fills the divider1 field; changing either side breaks this
      // lookup.
      id = ViewIds.divider;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.email_number_input;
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

      id = ViewIds.image_illustration;
      RelativeLayout imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = ViewIds.image_proceed;
      ImageView imageProceed = ViewBindings.findChildViewById(rootView, id);
      if (imageProceed == null) {
        break missingId;
      }

      id = ViewIds.image_whatsapp;
      ImageView imageWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imageWhatsapp == null) {
        break missingId;
      }

      id = ViewIds.registration_caption;
      TextView registrationCaption = ViewBindings.findChildViewById(rootView, id);
      if (registrationCaption == null) {
        break missingId;
      }

      id = ViewIds.registration_title;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = ViewIds.text_container;
      TextInputLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The lookup for secondaryText uses textView12.
      id = ViewIds.textView12;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ValidationImproveBinding((RelativeLayout) rootView, registerWhatsappButton,
          submitButton, divider1, divider2, emailNumberInput, emailPhoneInputContainer,
          iconContainer, imageIllustration, imageProceed, imageWhatsapp, registrationCaption,
          registrationTitle, textContainer, secondaryText);
    }
    // Example: if every view through image_whatsapp is found but registration_caption is missing,
    // id still equals ViewIds.registration_caption. Its resource name is placed in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
