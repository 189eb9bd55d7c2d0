/*
 * Carries a bot number and a generated code, bound by Gson to the camel-case keys botNumber and
 * generatedCode; both stay null until set or parsed.
 */
package id.mit.ineom.m.android.model.whatsappbot;

import com.google.gson.annotations.SerializedName;

public class WhatsAppBotGenerateCode {
    @SerializedName("botNumber")
    private String botNumber;
    @SerializedName("generatedCode")
    private String generatedCode;

    public String getBotNumber() {
        return botNumber;
    }

    public String getGeneratedCode() { return generatedCode; }

    public void setBotNumber(String botNumber) { this.botNumber = botNumber; }

    public void setGeneratedCode(String generatedCode) { this.generatedCode = generatedCode; }
}
