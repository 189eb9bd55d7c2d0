/*
 * Mutable holder of ten string fields, with a getter and setter for each. Setters store the value
 * as given with no checks, so any field can be null or empty, and fields left unset read as null.
 */
package app.model2;

public class FormData {

    private String code;
    private String remark;
    private String region;
    private String note;
    private String summary;
    private String owner;
    private String detail;
    private String status;
    private String label;
    /**
     * key has no special handling. It plays no part in equality or hashing, which stay
     * identity-based because equals and hashCode are not overridden.
     */
    private String key;

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    public String getRegion() {
        return region;
    }

    public String getNote() {
        return note;
    }

    public String getSummary() {
        return summary;
    }

    public String getKey() {
        return key;
    }

    public String getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }

    public String getOwner() {
        return owner;
    }

    public String getDetail() {
        return detail;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The parameter is named remarks but is stored in remark, which getRemark returns.
     */
    public void setRemark(String remarks) {
        this.remark = remarks;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
