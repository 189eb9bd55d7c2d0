/*
 * Gson-mapped assessment result: the JSON keys "score", "rating" and "items" fill the three fields
 * through @SerializedName, whatever the Java field names. Score and rating are boxed Doubles, so
 * they stay null when their key is absent.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AssessmentData {

    @SerializedName("score")
    private Double assessmentScore;

    @SerializedName("rating")
    private Double assessmentRating;

    /**
     * Starts as an empty list, so the getter returns a list rather than null until a setter or the
     * parsed JSON replaces it.
     */
    @SerializedName("items")
    private ArrayList<AssessmentScoreDetailItem> assessmentScoreDetailItems = new ArrayList<>();

    public Double getAssessmentRating() {
        return assessmentRating;
    }

    public Double getAssessmentScore() {
        return assessmentScore;
    }

    public ArrayList<AssessmentScoreDetailItem> getAssessmentScoreDetailItems() {
        return assessmentScoreDetailItems;
    }

    public void setAssessmentRating(Double assessmentRating) {
        this.assessmentRating = assessmentRating;
    }

    public void setAssessmentScore(Double assessmentScore) {
        this.assessmentScore = assessmentScore;
    }

    /**
     * Replaces the list that getAssessmentScoreDetailItems returns.
     */
    public void setAssessmentScoreDetilItems(ArrayList<AssessmentScoreDetailItem> assessmentScoreDetailItems) {
        this.assessmentScoreDetailItems = assessmentScoreDetailItems;
    }
}
