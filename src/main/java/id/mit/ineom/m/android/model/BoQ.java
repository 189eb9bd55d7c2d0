/*
 * Gson-mapped BoQ record whose fields are filled from the JSON keys named in the SerializedName
 * annotations, with costs held as doubles and the created and approve times as longs. Its one
 * piece of logic, convertToAdministrationItem(), turns the record into an AdministrationItem. It
 * copies the id, label and cluster; adds the interval and date range as tags; adds the status
 * code, plus schedule counts for approved entries, as statuses; and adds ten labelled detail rows,
 * with currency and timestamps formatted through FormatUtils. The getters and setters hold no
 * logic.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.mobile.android.util.FormatUtils;

import java.util.ArrayList;

public class BoQ {

    @SerializedName("boq_roleapprover__role_name")
    private String boqApproverRoleName;

    @SerializedName("boq_userapprover__user_name")
    private String boqApproverUserName;

    @SerializedName("boq_approvetime")
    private long boqApprovetime;

    /**
     * Filled from the role name key rather than a cluster key. convertToAdministrationItem passes
     * this value on as the item's cluster.
     */
    @SerializedName("boq_role__role_name")
    private String boqClusterName;

    @SerializedName("boq_contract__contract_name")
    private String boqContractName;

    @SerializedName("boq_createdtime")
    private long boqCreatedTime;

    @SerializedName("boq_enddate")
    private String boqEnddate;

    @SerializedName("boq_id")
    private int boqId;

    @SerializedName("boq_label")
    private String boqLabel;

    @SerializedName("boq_note")
    private String boqNote;

    @SerializedName("boq_ponumber")
    private String boqPonumber;

    @SerializedName("boq_prnumber")
    private String boqPrNumber;

    /**
     * The schedule count and the generated count arrive as strings and are shown as status text
     * unchanged, with no numeric parsing.
     */
    @SerializedName("boq_schedulecount")
    private String boqSchedulecount;

    @SerializedName("boq_schedulegenerated")
    private String boqSchedulegenerated;

    @SerializedName("boq_startdate")
    private String boqStartdate;

    @SerializedName("boq_boqstatus__boqstatus_code")
    private String boqStatusCode;

    /**
     * A double stays at 0 when its key is absent, so a missing cost is still passed to
     * formatIdCurrency, as 0.
     */
    @SerializedName("boq_totalfixedcost")
    private double boqTotalfixedcost;

    @SerializedName("boq_totalvarcost")
    private double boqTotalvarcost;

    @SerializedName("boq_boqinterval")
    private String boqinterval;

    /**
     * Builds a fresh AdministrationItem on each call and leaves this record unchanged. The item's
     * type is always the literal "boq".
     */
    public AdministrationItem convertToAdministrationItem() {
        AdministrationItem item = new AdministrationItem();
        item.setId(getBoqId());
        item.setLabel(getBoqLabel());
        item.setCluster(getBoqClusterName());
        // Tag order is fixed: the interval comes first with no icon, then the start date and the
        // end date, each with the clock drawable.
        item.getTags().add(new AdministrationTag(getBoqinterval()));
        item.getTags().add(new AdministrationTag(
                DrawableResources.ic_access_time_black,
                getBoqStartdate()));
        item.getTags().add(new AdministrationTag(
                DrawableResources.ic_access_time_black,
                getBoqEnddate()));
        item.setType("boq");
        // The status code always becomes the first status entry, whatever its value.
        ArrayList<AdministrationStatus> status = new ArrayList<>();
        status.add(new AdministrationStatus(getBoqStatusCode()));
        // This is a case-sensitive match on the exact string APPROVED, and the status code must be
        // non-null here or equals throws a NullPointerException. Any other code, for example
        // PENDING, yields a one-entry status list. APPROVED yields three entries: the code, the
        // schedule count, then the schedules generated.
        if (getBoqStatusCode().equals("APPROVED")) {
            status.add(new AdministrationStatus(
                    DrawableResources.notification_service_green_dark,
                    getBoqSchedulecount()));
            status.add(new AdministrationStatus(
                    DrawableResources.notification_service_success,
                    getBoqSchedulegenerated()));
        }
        item.setStatus(status);
        // Details are added in this fixed order of ten rows. The two cost doubles are formatted as
        // currency strings, while the PR and PO numbers, approver fields, note and contract name
        // pass through unformatted and may be null.
        item.getDetails().add(new AdministrationDetail("Total Fixed Cost", FormatUtils.formatIdCurrency(getBoqTotalfixedcost())));
        item.getDetails().add(new AdministrationDetail("Total Var Cost", FormatUtils.formatIdCurrency(getBoqTotalvarcost())));
        item.getDetails().add(new AdministrationDetail("PR Number", getBoqPrNumber()));
        item.getDetails().add(new AdministrationDetail("PO Number", getBoqPonumber()));
        // Both times go through formatTimestamp even when the JSON lacked them. In that case Gson
        // leaves the long at 0, and that 0 is what gets formatted.
        item.getDetails().add(new AdministrationDetail("Create Time", FormatUtils.formatTimestamp(getBoqCreatedTime())));
        item.getDetails().add(new AdministrationDetail("Approve Time", FormatUtils.formatTimestamp(getBoqApprovetime())));
        item.getDetails().add(new AdministrationDetail("Approver Name", getBoqApproverUserName()));
        item.getDetails().add(new AdministrationDetail("Approver Role", getBoqApproverRoleName()));
        item.getDetails().add(new AdministrationDetail("Note", getBoqNote()));
        item.getDetails().add(new AdministrationDetail("Contract Name", getBoqContractName()));
        return item;
    }

    public String getBoqApproverRoleName() {
        return boqApproverRoleName;
    }

    public String getBoqApproverUserName() {
        return boqApproverUserName;
    }

    public long getBoqApprovetime() {
        return boqApprovetime;
    }

    public String getBoqClusterName() {
        return boqClusterName;
    }

    public String getBoqContractName() {
        return boqContractName;
    }

    public long getBoqCreatedTime() {
        return boqCreatedTime;
    }

    public String getBoqEnddate() {
        return boqEnddate;
    }

    public int getBoqId() {
        return boqId;
    }

    public String getBoqLabel() {
        return boqLabel;
    }

    public String getBoqNote() {
        return boqNote;
    }

    public String getBoqPonumber() {
        return boqPonumber;
    }

    public String getBoqPrNumber() {
        return boqPrNumber;
    }

    public String getBoqSchedulecount() {
        return boqSchedulecount;
    }

    public String getBoqSchedulegenerated() {
        return boqSchedulegenerated;
    }

    public String getBoqStartdate() {
        return boqStartdate;
    }

    public String getBoqStatusCode() {
        return boqStatusCode;
    }

    public double getBoqTotalfixedcost() {
        return boqTotalfixedcost;
    }

    public double getBoqTotalvarcost() {
        return boqTotalvarcost;
    }

    public String getBoqinterval() {
        return boqinterval;
    }

    public void setBoqApproverRoleName(String boqApproverRoleName) {
        this.boqApproverRoleName = boqApproverRoleName;
    }

    public void setBoqApproverUserName(String boqApproverUserName) {
        this.boqApproverUserName = boqApproverUserName;
    }

    public void setBoqApprovetime(long boqApprovetime) {
        this.boqApprovetime = boqApprovetime;
    }

    public void setBoqClusterName(String boqClusterName) {
        this.boqClusterName = boqClusterName;
    }

    public void setBoqContractName(String boqContractName) {
        this.boqContractName = boqContractName;
    }

    public void setBoqCreatedTime(long boqCreatedTime) {
        this.boqCreatedTime = boqCreatedTime;
    }

    public void setBoqEnddate(String boqEnddate) {
        this.boqEnddate = boqEnddate;
    }

    public void setBoqId(int boqId) {
        this.boqId = boqId;
    }

    public void setBoqLabel(String boqLabel) {
        this.boqLabel = boqLabel;
    }

    public void setBoqNote(String boqNote) {
        this.boqNote = boqNote;
    }

    public void setBoqPonumber(String boqPonumber) {
        this.boqPonumber = boqPonumber;
    }

    public void setBoqPrNumber(String boqPrNumber) {
        this.boqPrNumber = boqPrNumber;
    }

    public void setBoqSchedulecount(String boqSchedulecount) {
        this.boqSchedulecount = boqSchedulecount;
    }

    public void setBoqSchedulegenerated(String boqSchedulegenerated) {
        this.boqSchedulegenerated = boqSchedulegenerated;
    }

    public void setBoqStartdate(String boqStartdate) {
        this.boqStartdate = boqStartdate;
    }

    public void setBoqStatusCode(String boqStatusCode) {
        this.boqStatusCode = boqStatusCode;
    }

    public void setBoqTotalfixedcost(double boqTotalfixedcost) {
        this.boqTotalfixedcost = boqTotalfixedcost;
    }

    public void setBoqTotalvarcost(double boqTotalvarcost) {
        this.boqTotalvarcost = boqTotalvarcost;
    }

    public void setBoqinterval(String boqinterval) {
        this.boqinterval = boqinterval;
    }
}
