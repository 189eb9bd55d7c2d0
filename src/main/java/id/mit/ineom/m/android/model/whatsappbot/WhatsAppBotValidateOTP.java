/*
 * Holds the outcome of an OTP check as Gson reads it: a message, a success flag and the
 * attempt_left count.
 */
package id.mit.ineom.m.android.model.whatsappbot;

import com.google.gson.annotations.SerializedName;

public class WhatsAppBotValidateOTP {
    @SerializedName("message")
    private String message;
    /**
     * A missing attempt_left key leaves 0, the same value an explicit zero gives, so the two cases
     * cannot be told apart here.
     */
    @SerializedName("attempt_left")
    private int attemptLeft;
    @SerializedName("success")
    private boolean success;

    public int getAttemptLeft() {
        return attemptLeft;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setAttemptLeft(int attemptLeft) {
        this.attemptLeft = attemptLeft;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
