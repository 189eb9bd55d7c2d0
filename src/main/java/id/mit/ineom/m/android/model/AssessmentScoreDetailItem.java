package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of an assessment's score breakdown ("items" of AssessmentData): its label, the score it
 * got and its weight in percent.
 */
public class AssessmentScoreDetailItem {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private Double value;

    @SerializedName("weight")
    private Double weight;

    public String getLabel() {
        return label;
    }

    public Double getValue() {
        return value;
    }

    public Double getWeight() {
        return weight;
    }
}
