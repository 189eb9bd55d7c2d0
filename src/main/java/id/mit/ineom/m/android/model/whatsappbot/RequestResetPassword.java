/*
 * Wraps one boolean that Gson binds to the isRequestResetPassword key, left false when the key is
 * absent.
 */
package id.mit.ineom.m.android.model.whatsappbot;

import com.google.gson.annotations.SerializedName;

public class RequestResetPassword {
    @SerializedName("isRequestResetPassword")
    private boolean isRequestResetPassword;

    public boolean isRequestResetPassword() {
        return isRequestResetPassword;
    }

    public void setRequestResetPassword(boolean requestResetPassword) {
        isRequestResetPassword = requestResetPassword;
    }

    /**
     * Renders only the flag, for example "Reset = true", with no class name.
     */
    @Override
    public String toString() {
        return "Reset = " + isRequestResetPassword;
    }
}
