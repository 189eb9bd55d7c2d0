/*
 * Binds the verify-take-key screen, a NestedScrollView holding the views that bind collects. These
 * are a submit button, an image container with two ImageViews, four TextInputEditText fields, the
 * verification-code TextInputLayout, a progress bar, and a dropdown with its container. inflate
 * creates the layout, and bind resolves the twelve children by id in declaration order. The first
 * missing view ends the search and its resource name is reported, otherwise every reference ends
 * up as a final non-null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class VerifyTakeKeyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout containerImage;

  @NonNull
  public final ImageView imageKtp;

  @NonNull
  public final ImageView imagePhoto;

  /**
   * The TextInputLayout tied to the verification code. Layout-level state such as error text and
   * hint belongs to a TextInputLayout, not to the inputVerificationCode edit text.
   */
  @NonNull
  public final TextInputLayout inputLayoutVerificationCode;

  @NonNull
  public final TextInputEditText inputNoKtp;

  @NonNull
  public final TextInputEditText inputPermitNumber;

  @NonNull
  public final TextInputEditText inputPhoneNumber;

  @NonNull
  public final TextInputEditText inputVerificationCode;

  @NonNull
  public final ProgressBar progressBarPic;

  /**
   * Typed as AutoCompleteTextView, not Spinner, so it is driven through the AutoCompleteTextView
   * API (adapter and typed text) despite its name.
   */
  @NonNull
  public final AutoCompleteTextView spinnerPic;

  @NonNull
  public final TextInputLayout spinnerPicContainer;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found.
   * Parameter order must match the call in bind exactly: several neighbours share a type, so a
   * swap would still compile and silently cross-wire fields.
   */
  private VerifyTakeKeyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout containerImage,
      @NonNull ImageView imageKtp, @NonNull ImageView imagePhoto,
      @NonNull TextInputLayout inputLayoutVerificationCode,
      @NonNull TextInputEditText inputNoKtp, @NonNull TextInputEditText inputPermitNumber,
      @NonNull TextInputEditText inputPhoneNumber,
      @NonNull TextInputEditText inputVerificationCode, @NonNull ProgressBar progressBarPic,
      @NonNull AutoCompleteTextView spinnerPic,
      @NonNull TextInputLayout spinnerPicContainer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerImage = containerImage;
    this.imageKtp = imageKtp;
    this.imagePhoto = imagePhoto;
    this.inputLayoutVerificationCode = inputLayoutVerificationCode;
    this.inputNoKtp = inputNoKtp;
    this.inputPermitNumber = inputPermitNumber;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputVerificationCode = inputVerificationCode;
    this.progressBarPic = progressBarPic;
    this.spinnerPic = spinnerPic;
    this.spinnerPicContainer = spinnerPicContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyTakeKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false yields the layout's own NestedScrollView
    // root for bind. With attach true the inflater would return the parent instead, and the root
    // cast in bind would not match.
    View root = inflater.inflate(LayoutIds.fragment_verify_take_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyTakeKeyBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets every failed lookup jump to the single error path below with id still
    // set to the failed lookup. For instance, if input_phone_number is absent, the exception names
    // it after seven successful lookups.
    missingId: {
      id = ViewIds.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.container_image;
      ConstraintLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = ViewIds.image_ktp;
      ImageView imageKtp = ViewBindings.findChildViewById(rootView, id);
      if (imageKtp == null) {
        break missingId;
      }

      id = ViewIds.image_photo;
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = ViewIds.input_layout_verification_code;
      TextInputLayout inputLayoutVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVerificationCode == null) {
        break missingId;
      }

      id = ViewIds.input_no_ktp;
      TextInputEditText inputNoKtp = ViewBindings.findChildViewById(rootView, id);
      if (inputNoKtp == null) {
        break missingId;
      }

      id = ViewIds.input_permit_number;
      TextInputEditText inputPermitNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPermitNumber == null) {
        break missingId;
      }

      id = ViewIds.input_phone_number;
      TextInputEditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.input_verification_code;
      TextInputEditText inputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerificationCode == null) {
        break missingId;
      }

      id = ViewIds.progress_bar_pic;
      ProgressBar progressBarPic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPic == null) {
        break missingId;
      }

      id = ViewIds.spinner_pic;
      AutoCompleteTextView spinnerPic = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPic == null) {
        break missingId;
      }

      id = ViewIds.spinner_pic_container;
      TextInputLayout spinnerPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPicContainer == null) {
        break missingId;
      }

      // The NestedScrollView cast applies to the root only after all twelve children are found. A
      // wrong root type therefore shows up as ClassCastException, not as the missing-view message.
      return new VerifyTakeKeyBinding((NestedScrollView) rootView, btnSubmit, containerImage,
          imageKtp, imagePhoto, inputLayoutVerificationCode, inputNoKtp, inputPermitNumber,
          inputPhoneNumber, inputVerificationCode, progressBarPic, spinnerPic, spinnerPicContainer);
    }
    // Reached only through a break. The message is the fixed prefix followed by the resource name
    // of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
