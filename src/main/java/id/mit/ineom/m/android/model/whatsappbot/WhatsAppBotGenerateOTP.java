/*
 * Holds a message and a numeric OTP that Gson reads from the message and otp keys.
 */
package id.mit.ineom.m.android.model.whatsappbot;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class WhatsAppBotGenerateOTP {
    @SerializedName("message")
    private String message;
    /**
     * Stored as an int, so a missing otp key leaves 0, and a JSON value must fit the int range.
     */
    @SerializedName("otp")
    private int otp;


    public void buildGenerateOtpFromJson() {
        new JSONObject();
    }

    public String getMessage() {
        return message;
    }

    public int getOtp() {
        return otp;
    }

    public void setMessage(String message) { this.message = message; }

    public void setOtp(int otp) { this.otp = otp; }
}
