package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One assessment type of get_assessment_type.json's "result": its id and name fill the type
 * picker, and its target ("SITE" or "CLUSTER") decides which picker the assessment form shows.
 */
public class MaintenanceAsessmentType {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("target")
    private String target;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTarget() {
        return target;
    }
}
