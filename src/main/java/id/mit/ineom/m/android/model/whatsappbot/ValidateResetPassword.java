package id.mit.ineom.m.android.model.whatsappbot;

import com.google.gson.annotations.SerializedName;

/**
 * The "result" of whatsapp_bot_validate_otp_resetpass.json: whether the reset-password OTP was
 * accepted, with the server's message.
 */
public class ValidateResetPassword {
    @SerializedName("message")
    private String message;
    @SerializedName("success")
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
