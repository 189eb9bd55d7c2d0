/*
 * Groups all field conflicts found for one surveyed item under that item's identifying details and
 * the last update and user. Callers build it with the metadata and then add one ConflictContent
 * for each clashing field.
 */
package id.mit.ineom.m.android.model;

import java.util.ArrayList;
import java.util.List;

public class Conflict {

    // Conflict Metadata
    private final String referenceId;
    private final String surveyId;
    private final String surveyBarcode;
    private final String itemName;
    private final String partCode;
    private final String surveySn;
    private String lastUpdate;
    private String lastUser;

    /**
     * Starts empty in the constructor, and addConflictContent is the only method here that adds to
     * it.
     */
    private final List<ConflictContent> conflictContentList;

    public Conflict(String referenceId,
                    String surveyId,
                    String surveyBarcode,
                    String itemName,
                    String partCode,
                    String surveySn,
                    String lastUpdate,
                    String lastUser) {
        this.referenceId = referenceId;
        this.surveyId = surveyId;
        this.surveyBarcode = surveyBarcode;
        this.itemName = itemName;
        this.partCode = partCode;
        this.surveySn = surveySn;
        this.lastUpdate = lastUpdate;
        this.lastUser = lastUser;

        conflictContentList = new ArrayList<>();
    }

    public void addConflictContent(ConflictContent conflictContent) {
        conflictContentList.add(conflictContent);
    }

    /**
     * Returns the list itself, not a copy, so changes made by callers show up in this Conflict.
     */
    public List<ConflictContent> getConflictContentList() {
        return conflictContentList;
    }

    public String getItemName() {
        return itemName;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getLastUser() {
        return lastUser;
    }

    public String getPartCode() {
        return partCode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getSurveyBarcode() {
        return surveyBarcode;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String getSurveySn() {
        return surveySn;
    }
}
