/*
 * Collects validation error blocks for one named form and flattens them into a single error list.
 */
package id.mit.ineom.m.android.model;

import id.mit.ineom.m.android.ErrorRecord;

import java.util.ArrayList;

public class SiteMaintenanceValidateErrorV3 {

    private ArrayList<SiteMaintenanceValidateErrorBlockV3> blockErrors = new ArrayList<>();
    private String formName;

    public SiteMaintenanceValidateErrorV3() {
    }

    /**
     * Walks blocks in list order. A block with a parent error contributes only that parent and its
     * children are skipped; otherwise all its children are added. Example: block A (parent P,
     * children x and y) and block B (no parent, child z) give [P, z]. A parentless block whose
     * errors were set to null makes addAll throw NullPointerException.
     */
    public ArrayList<ErrorRecord> getAllValidationErrors() {
        ArrayList<ErrorRecord> allErrors = new ArrayList<>();

        for (SiteMaintenanceValidateErrorBlockV3 block : blockErrors){
            if (block.getParentError() != null) allErrors.add(block.getParentError());
            else allErrors.addAll(block.getErrors());
        }

        return allErrors;
    }

    public ArrayList<SiteMaintenanceValidateErrorBlockV3> getBlockErrors() {
        return blockErrors;
    }

    public String getFormName() {
        return formName;
    }

    public void setBlockErrors(ArrayList<SiteMaintenanceValidateErrorBlockV3> blockErrors) {
        this.blockErrors = blockErrors;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }
}
