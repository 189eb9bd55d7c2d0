// Stand-in for the OtpView of the OtpView library (com.mukesh), which no registry serves; only what callers use.
package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.otp.OtpInputListener;

/** A text field for a one-time code; the listener hears the code after each change. */
public class OtpView extends AppCompatEditText {
    private OtpInputListener listener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if (listener != null) listener.onOtpEntered(s.toString());
            }
        });
    }

    public void setListener(OtpInputListener listener) {
        this.listener = listener;
    }

    public String getOTP() {
        return getText() == null ? "" : getText().toString();
    }

    public void setOTP(String otp) {
        setText(otp);
    }
}
