package mt;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

/**
 * The config of an autocomplete form field (FormField.config): where its picklist comes from
 * (ticket, form, module and function of the picklist request, and how many rows), how many
 * characters start a search, and the field a choice is chained to.
 */
public class FormFieldModel {
    @SerializedName("ticket_id")
    private int ticketId;
    @SerializedName("form_id")
    private int formId;
    @SerializedName("module")
    private String module;
    @SerializedName("fn")
    private String function;
    @SerializedName("limit")
    private int limit;
    @SerializedName("min_chars")
    private int minChars;
    @SerializedName("chain_field")
    private String chainField;

    /**
     * An empty or unreadable config gives a config with every value unset.
     */
    public static FormFieldModel fromJson(String json) {
        FormFieldModel model = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                model = new Gson().fromJson(json, FormFieldModel.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return model != null ? model : new FormFieldModel();
    }

    public int getTicketId() {
        return ticketId;
    }

    public int getFormId() {
        return formId;
    }

    public String getModule() {
        return module;
    }

    public String getFunction() {
        return function;
    }

    public int getLimit() {
        return limit;
    }

    public int getMinChars() {
        return minChars;
    }

    public String getChainField() {
        return chainField;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = Integer.parseInt(ticketId);
    }

    public void setMaintenanceformId(String formId) {
        this.formId = Integer.parseInt(formId);
    }
}
