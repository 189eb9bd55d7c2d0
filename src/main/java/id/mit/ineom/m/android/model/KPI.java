/*
 * A Gson-mapped record of one KPI index entry. Its SerializedName keys include related values
 * flattened into the same object, such as the BoQ label and the approver names, joined by double
 * underscores. convertToAdministrationItem turns it into a generic AdministrationItem. The id,
 * label and cluster carry over, the BoQ detail identifier becomes a tag, the status code becomes a
 * status and the type is set to "kpi". Nine labelled detail rows follow: money values are
 * formatted with FormatUtils.formatIdCurrency and times with FormatUtils.formatTimestamp.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.mobile.android.util.FormatUtils;

public class KPI {
    /**
     * Primitive fields such as this one keep their default of 0 when the JSON lacks the key, and
     * that 0 is still formatted and shown as a timestamp during conversion.
     */
    @SerializedName("kpiindex_approvedtime")
    public long kpiApprovedtime;

    @SerializedName("kpiindex_boq__boq_label")
    public String kpiBoqBoqLabel;

    @SerializedName("kpiindex_boq__boq_totalfixedcost")
    public double kpiBoqTotalfixedcost;

    @SerializedName("kpiindex_boqdetailidentifier")
    public String kpiBoqdetailidentifier;

    /**
     * Filled from the role name key, so the cluster shown for an item is that role name.
     */
    @SerializedName("kpiindex_role__role_name")
    public String kpiCluster;

    @SerializedName("kpiindex_createdtime")
    public long kpiCreatedtime;

    /**
     * A missing id stays 0 because the field is a primitive int.
     */
    @SerializedName("kpiindex_id")
    public int kpiId;

    @SerializedName("kpiindex_kpiindexstatus__kpiindexstatus_code")
    public String kpiKpiindexstatusKpiindexstatusCode;

    @SerializedName("kpiindex_label")
    public String kpiLabel;

    @SerializedName("kpiindex_remark")
    public String kpiRemark;

    @SerializedName("kpiindex_roleapprover__role_name")
    public String kpiRoleapproverRoleName;

    @SerializedName("kpiindex_totalimplementation")
    public double kpiTotalimplementation;

    /**
     * Read from the JSON and exposed through its getter and setter, but
     * convertToAdministrationItem does not add it as a detail row.
     */
    @SerializedName("kpiindex_totalpayment")
    public double kpiTotalpayment;

    @SerializedName("kpiindex_totalpenalty")
    public double kpiTotalpenalty;

    @SerializedName("kpiindex_userapprover__user_name")
    public String kpiUserapproverUserName;

    /**
     * Builds a new item on every call. The tag, status and detail lists are reached through
     * getters and appended to in place, so those getters must return non-null, modifiable lists.
     */
    public AdministrationItem convertToAdministrationItem() {
        AdministrationItem item = new AdministrationItem();
        item.setId(this.getKpiId());
        item.setLabel(this.getKpiLabel());
        item.setCluster(this.getKpiCluster());
        // A null identifier or status code is still wrapped and added; nothing here filters it
        // out.
        item.getTags().add(new AdministrationTag(this.getKpiBoqdetailidentifier()));
        item.getStatus().add(new AdministrationStatus(this.getKpiKpiindexstatusKpiindexstatusCode()));
        // The fixed type string "kpi" is set on every item built here.
        item.setType("kpi");
        // Rows are appended in a fixed order: three formatted amounts, then two formatted times,
        // then four raw strings. Reordering these lines changes the order of the details list.
        item.getDetails().add(new AdministrationDetail("Total Fixed Cost", FormatUtils.formatIdCurrency(this.getKpiBoqTotalfixedcost())));
        item.getDetails().add(new AdministrationDetail("Total Implementation", FormatUtils.formatIdCurrency(this.getKpiTotalimplementation())));
        item.getDetails().add(new AdministrationDetail("Total Penalty", FormatUtils.formatIdCurrency(this.getKpiTotalpenalty())));
        item.getDetails().add(new AdministrationDetail("Create Time", FormatUtils.formatTimestamp(this.getKpiCreatedtime())));
        item.getDetails().add(new AdministrationDetail("Approve Time", FormatUtils.formatTimestamp(this.getKpiApprovedtime())));
        // The last four rows pass their strings through unformatted, so a null approver, role,
        // remark or label goes in as null.
        item.getDetails().add(new AdministrationDetail("Approver Name", this.getKpiUserapproverUserName()));
        item.getDetails().add(new AdministrationDetail("Approver Role", this.getKpiRoleapproverRoleName()));
        item.getDetails().add(new AdministrationDetail("Remark", this.getKpiRemark()));
        item.getDetails().add(new AdministrationDetail("BoQ Label", this.getKpiBoqBoqLabel()));
        return item;
    }

    public long getKpiApprovedtime() {
        return kpiApprovedtime;
    }

    public String getKpiBoqBoqLabel() {
        return kpiBoqBoqLabel;
    }

    public double getKpiBoqTotalfixedcost() {
        return kpiBoqTotalfixedcost;
    }

    public String getKpiBoqdetailidentifier() {
        return kpiBoqdetailidentifier;
    }

    public String getKpiCluster() {
        return kpiCluster;
    }

    public long getKpiCreatedtime() {
        return kpiCreatedtime;
    }

    public int getKpiId() {
        return kpiId;
    }

    public String getKpiKpiindexstatusKpiindexstatusCode() {
        return kpiKpiindexstatusKpiindexstatusCode;
    }

    public String getKpiLabel() {
        return kpiLabel;
    }

    public String getKpiRemark() {
        return kpiRemark;
    }

    public String getKpiRoleapproverRoleName() {
        return kpiRoleapproverRoleName;
    }

    public double getKpiTotalimplementation() {
        return kpiTotalimplementation;
    }

    public double getKpiTotalpayment() {
        return kpiTotalpayment;
    }

    public double getKpiTotalpenalty() {
        return kpiTotalpenalty;
    }

    public String getKpiUserapproverUserName() {
        return kpiUserapproverUserName;
    }

    public void setKpiApprovedtime(long kpiApprovedtime) {
        this.kpiApprovedtime = kpiApprovedtime;
    }

    public void setKpiBoqBoqLabel(String kpiBoqBoqLabel) {
        this.kpiBoqBoqLabel = kpiBoqBoqLabel;
    }

    public void setKpiBoqTotalfixedcost(double kpiBoqTotalfixedcost) {
        this.kpiBoqTotalfixedcost = kpiBoqTotalfixedcost;
    }

    public void setKpiBoqdetailidentifier(String kpiBoqdetailidentifier) {
        this.kpiBoqdetailidentifier = kpiBoqdetailidentifier;
    }

    public void setKpiCluster(String kpiCluster) {
        this.kpiCluster = kpiCluster;
    }

    public void setKpiCreatedtime(long kpiCreatedtime) {
        this.kpiCreatedtime = kpiCreatedtime;
    }

    public void setKpiId(int kpiId) {
        this.kpiId = kpiId;
    }

    public void setKpiKpiindexstatusKpiindexstatusCode(String kpiKpiindexstatusKpiindexstatusCode) {
        this.kpiKpiindexstatusKpiindexstatusCode = kpiKpiindexstatusKpiindexstatusCode;
    }

    public void setKpiLabel(String kpiLabel) {
        this.kpiLabel = kpiLabel;
    }

    public void setKpiRemark(String kpiRemark) {
        this.kpiRemark = kpiRemark;
    }

    public void setKpiRoleapproverRoleName(String kpiRoleapproverRoleName) {
        this.kpiRoleapproverRoleName = kpiRoleapproverRoleName;
    }

    public void setKpiTotalimplementation(double kpiTotalimplementation) {
        this.kpiTotalimplementation = kpiTotalimplementation;
    }

    public void setKpiTotalpayment(double kpiTotalpayment) {
        this.kpiTotalpayment = kpiTotalpayment;
    }

    public void setKpiTotalpenalty(double kpiTotalpenalty) {
        this.kpiTotalpenalty = kpiTotalpenalty;
    }

    public void setKpiUserapproverUserName(String kpiUserapproverUserName) {
        this.kpiUserapproverUserName = kpiUserapproverUserName;
    }
}
