/*
 * Provides typed access to the views of the fragment_otp_validation_improve layout: three text
 * views and a PinView from the com.chaos.view library for code entry. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the four children in order and
 * throws an exception naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class OtpValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView askReceiveText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final PinView otpView;

  private OtpValidationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView askReceiveText,
      @NonNull TextView countDownText, @NonNull TextView instructionText,
      @NonNull PinView otpView) {
    this.rootView = rootView;
    this.askReceiveText = askReceiveText;
    this.countDownText = countDownText;
    this.instructionText = instructionText;
    this.otpView = otpView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this inflater call. Attaching is done by hand below so that
    // bind gets the inflated root rather than the parent; a null parent with attachToParent true
    // fails at addView with NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_otp_validation_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpValidationBinding bind(@NonNull View rootView) {
    // id always holds the view id looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.otp_ask_receieve;
      TextView askReceiveText = ViewBindings.findChildViewById(rootView, id);
      if (askReceiveText == null) {
        break missingId;
      }

      id = ViewIds.otp_count_down;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = ViewIds.otp_text_instruction;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = ViewIds.otp_view;
      // The generic lookup result is cast to PinView here, so a view that has this id but another
      // class throws ClassCastException instead of producing the missing-view message.
      PinView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all four children have been
      // found.
      return new OtpValidationBinding((ConstraintLayout) rootView, askReceiveText, countDownText,
          instructionText, otpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
