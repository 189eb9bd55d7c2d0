package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.R;

/**
 * A view binding class for the layout "fragment_request_change_key" (TPAS request-change-key page), with the views
 * RequestChangeKeyFragment reads.
 */
public final class RequestChangeKeyBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final EditText permitNumberInput;
  public final TextInputLayout picSpinnerLayout;
  public final AutoCompleteTextView picSpinner;
  public final ProgressBar picProgressBar;
  public final TextInputLayout keyHolderSpinnerLayout;
  public final AutoCompleteTextView keyHolderSpinner;
  public final TextInputLayout verificationCodeLayout;
  public final EditText verificationCodeInput;
  public final Button submitButton;

  private RequestChangeKeyBinding(View root) {
    this.rootView = (LinearLayout) root;
    this.permitNumberInput = root.findViewById(R.id.permit_number_input);
    this.picSpinnerLayout = root.findViewById(R.id.pic_spinner_layout);
    this.picSpinner = root.findViewById(R.id.pic_spinner);
    this.picProgressBar = root.findViewById(R.id.pic_progress_bar);
    this.keyHolderSpinnerLayout = root.findViewById(R.id.key_holder_spinner_layout);
    this.keyHolderSpinner = root.findViewById(R.id.key_holder_spinner);
    this.verificationCodeLayout = root.findViewById(R.id.verification_code_layout);
    this.verificationCodeInput = root.findViewById(R.id.verification_code_input);
    this.submitButton = root.findViewById(R.id.submit_button);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RequestChangeKeyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_request_change_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RequestChangeKeyBinding(root);
  }
}
