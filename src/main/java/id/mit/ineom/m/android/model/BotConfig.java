/*
 * Holds the bot number, registration prefix, key and registered flag, which Gson reads from the
 * annotated keys. It also holds botStatus and otpCode, which carry no annotation and so use their
 * field names as keys. The string fields start as empty strings rather than null, and
 * getRegistrationMessage() combines the prefix and the key into one text.
 */
package id.mit.ineom.m.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * The data class for bot configuration data module
 */
public class BotConfig {

    /**
     * The empty initializer survives Gson parsing when the key is absent, because the implicit
     * no-arg constructor runs first. An explicit JSON null still replaces it with null.
     */
    @SerializedName("bot_number")
    private String botNumber = "";

    @SerializedName("registration_prefix")
    private String registrationPrefix = "";

    @SerializedName("key")
    private String key = "";

    private String botStatus = "";
    private String otpCode = "";

    @SerializedName("is_registered")
    private boolean isRegistered;

    public String getBotNumber() {
        return botNumber;
    }

    public String getBotStatus() {
        return botStatus;
    }

    public String getKey() {
        return key;
    }

    public String getOtpCode() {
        return otpCode;
    }

    /**
     * Returns an empty string unless both the prefix and the key are non-empty; TextUtils.isEmpty
     * also treats null as empty. Otherwise it joins them with one space, so prefix REG and key abc
     * give "REG abc".
     */
    public String getRegistrationMessage() {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(getRegistrationPrefix()) || TextUtils.isEmpty(getKey())) {
            return "";
        }
        builder.append(getRegistrationPrefix());
        builder.append(" ");
        builder.append(getKey());
        return builder.toString();
    }

    public String getRegistrationPrefix() {
        return registrationPrefix;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setBotNumber(String botNumber) {
        this.botNumber = botNumber;
    }

    public void setBotStatus(String botStatus) {
        this.botStatus = botStatus;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }

    public void setRegistrationPrefix(String registrationPrefix) {
        this.registrationPrefix = registrationPrefix;
    }

    @Override
    public String toString() {
        return "BotConfig{" +
                "isRegistered=" + isRegistered +
                ", botNumber='" + botNumber + '\'' +
                ", registrationPrefix='" + registrationPrefix + '\'' +
                ", key='" + key + '\'' +
                ", botStatus='" + botStatus + '\'' +
                ", otpCode='" + otpCode + '\'' +
                '}';
    }
}
