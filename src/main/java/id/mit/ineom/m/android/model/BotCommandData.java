/*
 * Pairs a bot command id with its message text, mapped to the JSON keys bot_command_id and
 * bot_command_message. Both values are set in the constructor and can be replaced through the
 * setters.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

public class BotCommandData {

    @SerializedName("bot_command_id")
    private String commandId;

    @SerializedName("bot_command_message")
    private String commandMessage;

    public BotCommandData(String commandId, String commandMessage) {
        this.commandId = commandId;
        this.commandMessage = commandMessage;
    }

    public String getCommandId() {
        return commandId;
    }

    public String getCommandMessage() {
        return commandMessage;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }

    public void setCommandMessage(String commandMessage) {
        this.commandMessage = commandMessage;
    }
}
