/*
 * Holds approval items split into an anomaly list and a normal list, plus a flag for whether
 * approving needs a note. Both lists start empty, so the getters return a list, not null, unless a
 * setter was given null. Setters keep the passed list itself rather than a copy.
 */
package id.mit.ineom.m.android.model;

import java.util.ArrayList;
import java.util.List;

public class ApprovalCenterAnomaly {
    private List<ApprovalCenterData> anomalyList = new ArrayList<>();
    private List<ApprovalCenterData> normalList = new ArrayList<>();
    private boolean approveNoteRequired;

    public List<ApprovalCenterData> getAnomalyList() {
        return anomalyList;
    }

    public List<ApprovalCenterData> getNormalList() {
        return normalList;
    }

    public boolean isApproveNoteRequired() {
        return approveNoteRequired;
    }

    public void setAnomalyList(List<ApprovalCenterData> anomalyList) {
        this.anomalyList = anomalyList;
    }

    public void setApproveNoteRequired(boolean approveNoteRequired) {
        this.approveNoteRequired = approveNoteRequired;
    }

    public void setNormalList(List<ApprovalCenterData> normalList) {
        this.normalList = normalList;
    }
}
