/*
 * A plain holder, not a Realm object, for one form's code, name, last-update text, numeric id and
 * numeric regional value, with five maintenanceform_ key strings kept as constants.
 */
package id.mit.ineom.m.android.db;

public class Form {

    /**
     * Nothing in this class reads these keys, and they differ from the field names: FORM_CODE is
     * maintenanceform_code, but the field is formCode.
     */
    public static final String FORM_CODE = "maintenanceform_code";
    public static final String FORM_ID = "maintenanceform_id";
    public static final String FORM_LAST_UPDATE = "maintenanceform_last_update";
    public static final String FORM_NAME = "maintenanceform_name";
    public static final String FORM_REGIONAL = "maintenanceform_regional";

    private String formCode, formName, formLastUpdate;
    /**
     * These are primitive ints, so an unset id or regional value reads as 0 rather than null.
     */
    private int formId, formRegional;

    public String getFormCode() {
        return formCode;
    }

    public int getFormId() {
        return formId;
    }

    public String getFormLastUpdate() {
        return formLastUpdate;
    }

    public String getFormName() {
        return formName;
    }

    public int getFormRegional() {
        return formRegional;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public void setFormLastUpdate(String formLastUpdate) {
        this.formLastUpdate = formLastUpdate;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFormRegional(int formRegional) {
        this.formRegional = formRegional;
    }
}
