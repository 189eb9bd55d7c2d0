/*
 * Holds a bot number and a token that Gson maps to and from the JSON keys bot_number and token,
 * exposed through plain getters and setters.
 */
package id.mit.ineom.m.android.model.whatsappbot;

import com.google.gson.annotations.SerializedName;

public class RegisterNewUser {
    @SerializedName("bot_number")
    private String botNumber;
    @SerializedName("token")
    private String token;

    public String getBotNumber() {
        return botNumber;
    }

    public String getToken() {
        return token;
    }

    public void setBotNumber(String botNumber) {
        this.botNumber = botNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
