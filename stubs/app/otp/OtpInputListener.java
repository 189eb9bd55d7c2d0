// Stand-in for the entry listener of the OtpView library (com.mukesh), which no registry serves; only what callers use.
package app.otp;

/** Told the code typed so far, after each change of the OtpView's text. */
public interface OtpInputListener {
    void onOtpEntered(String otp);
}
