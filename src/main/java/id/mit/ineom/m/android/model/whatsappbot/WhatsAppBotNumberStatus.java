/*
 * Reports four independent boolean flags for a bot number (verified, code generated, OTP sent, OTP
 * verified), each bound by Gson to the JSON key with its own name. Nothing in the class ties the
 * flags together, so any combination can be held, and all of them start false.
 */
package id.mit.ineom.m.android.model.whatsappbot;

import com.google.gson.annotations.SerializedName;

public class WhatsAppBotNumberStatus {
    @SerializedName("isNumberVerified")
    private boolean isNumberVerified;

    @SerializedName("isCodeHasBeenGenerated")
    private boolean isCodeHasBeenGenerated;

    @SerializedName("isOtpSent")
    private boolean isOtpSent;

    @SerializedName("isOtpVerified")
    private boolean isOtpVerified;

    public boolean isCodeHasBeenGenerated() { return isCodeHasBeenGenerated; }

    public boolean isNumberVerified() { return isNumberVerified; }

    public boolean isOtpSent() {
        return isOtpSent;
    }

    public boolean isOtpVerified() { return isOtpVerified; }

    public void setCodeHasBeenGenerated(boolean codeHasBeenGenerated) {
        isCodeHasBeenGenerated = codeHasBeenGenerated;
    }

    public void setNumberVerified(boolean numberVerified) {
        isNumberVerified = numberVerified;
    }

    public void setOtpSent(boolean otpSent) {
        isOtpSent = otpSent;
    }

    public void setOtpVerified(boolean otpVerified) {
        isOtpVerified = otpVerified;
    }

    /**
     * Lists all four flags in field order, e.g. WhatsAppBotNumberStatus{isNumberVerified=true,
     * isCodeHasBeenGenerated=false, isOtpSent=false, isOtpVerified=false}.
     */
    @Override
    public String toString() {
        return "WhatsAppBotNumberStatus{" +
                "isNumberVerified=" + isNumberVerified +
                ", isCodeHasBeenGenerated=" + isCodeHasBeenGenerated +
                ", isOtpSent=" + isOtpSent +
                ", isOtpVerified=" + isOtpVerified +
                '}';
    }
}
