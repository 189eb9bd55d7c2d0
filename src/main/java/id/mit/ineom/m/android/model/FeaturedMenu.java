/*
 * Gson-mapped menu entry holding an asModule value, an event group and an event key. Each is read
 * from the JSON key of the same name.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

public class FeaturedMenu {
    /**
     * This is a boxed Integer, so it is null when the JSON omits asModule. Unboxing it to int
     * without a null check throws.
     */
    @SerializedName("asModule")
    private Integer asModule;

    @SerializedName("eventGroup")
    private String eventGroup;

    @SerializedName("eventKey")
    private String eventKey;

    public Integer getAsModule() {
        return asModule;
    }

    public String getEventGroup() {
        return eventGroup;
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setAsModule(Integer asModule) {
        this.asModule = asModule;
    }

    public void setEventGroup(String eventGroup) {
        this.eventGroup = eventGroup;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }
}
