/*
 * One block of form validation errors: a block name, an optional parent error, and a list of child
 * errors.
 */
package id.mit.ineom.m.android.model;

import id.mit.ineom.m.android.ErrorRecord;

import java.util.ArrayList;

public class SiteMaintenanceValidateErrorBlockV3 {

    private String blockName;
    private ErrorRecord parentError;
    /**
     * Starts as an empty list, so getErrors is non-null unless setErrors(null) is called.
     * getErrors returns this same list, so adding to the result changes this block.
     */
    private ArrayList<ErrorRecord> errors = new ArrayList<>();

    public String getBlockName() {
        return blockName;
    }

    public ArrayList<ErrorRecord> getErrors() {
        return errors;
    }

    public ErrorRecord getParentError() {
        return parentError;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setErrors(ArrayList<ErrorRecord> errors) {
        this.errors = errors;
    }

    public void setParentError(ErrorRecord parentError) {
        this.parentError = parentError;
    }
}
