/*
 * Binds the signature screen layout: an app bar, a toolbar, a signature pad, an image view, a
 * submit button and two guidelines under a ConstraintLayout root. The one-argument inflate
 * forwards with no parent, the three-argument form inflates and calls bind. bind checks the seven
 * children in order and either builds one instance holding them all or throws, naming the first
 * missing ID. The pad's view in the layout must be a SignaturePad for the cast in bind to succeed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import se.warting.signatureview.views.SignaturePad;

public final class SignatureVerificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to ConstraintLayout when building the
   * instance.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button submitButton;

  /**
   * Guidelines are looked up and held like any other view, so the layout must give both of them
   * these IDs even though a Guideline only serves as an anchor for positioning other children.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * This field is found under ViewIds.img_signature, and submitButton under ViewIds.btn_submit, so
   * the field names do not match the IDs the layout must define.
   */
  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final Toolbar toolbar;

  private SignatureVerificationBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBar, @NonNull Button submitButton, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull ImageView signatureImage,
      @NonNull SignaturePad signaturePad, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.submitButton = submitButton;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.signatureImage = signatureImage;
    this.signaturePad = signaturePad;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignatureVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never done by the inflater here. A true attachToParent then calls addView on the
    // parent, which must therefore be non-null.
    View root = inflater.inflate(LayoutIds.activity_signature_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureVerificationBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up when a break happens. For example, if signature_pad is
    // absent, appbar, btn_submit, guide_left, guide_right and img_signature have already been
    // found, id equals ViewIds.signature_pad, and toolbar is never checked.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.guide_left;
      Guideline guideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = ViewIds.guide_right;
      Guideline guideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = ViewIds.img_signature;
      ImageView signatureImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = ViewIds.signature_pad;
      SignaturePad signaturePad = (SignaturePad) ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments go in constructor order. guideLeft and guideRight are both Guideline, so
      // swapping them compiles but exchanges the two guides.
      return new SignatureVerificationBinding((ConstraintLayout) rootView, appBar, submitButton,
          guideLeft, guideRight, signatureImage, signaturePad, toolbar);
    }
    // Reports the resource name of the first missing view only, such as one ending in
    // id/signature_pad for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
