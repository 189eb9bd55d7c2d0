package app.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

/**
 * The config of a date/time form field (FormField.config): the display pattern, the earliest
 * value (epoch millis, 0 for none) and, for a field that depends on another date field, how far
 * past that field's value it may go (millis, 0 for no limit).
 */
public class DateTimeConfig {
    @SerializedName("pattern")
    private String pattern;
    @SerializedName("min_value")
    private long minValue;
    @SerializedName("max_offset")
    private long maxOffset;
    @SerializedName("dependent")
    private boolean dependent;
    @SerializedName("reference")
    private String fieldId;

    /**
     * An empty or unreadable config gives a config with every value unset.
     */
    public static DateTimeConfig fromJson(String json) {
        DateTimeConfig config = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                config = new Gson().fromJson(json, DateTimeConfig.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return config != null ? config : new DateTimeConfig();
    }

    public String getPattern() {
        return pattern;
    }

    public long getMinValue() {
        return minValue;
    }

    public long getMaxOffset() {
        return maxOffset;
    }

    public boolean isDependent() {
        return dependent;
    }

    /**
     * The id of the date field this one depends on.
     */
    public String getFieldId() {
        return fieldId;
    }
}
