/*
 * Holds one row of a contact list: id, name, role, an int picture, a selection flag and the
 * ContactHolder bound to it.
 */
package id.mit.ineom.m.android.model;

import vellario.ui.ContactHolder;

public class ContactListData {
    /**
     * Changed through setSelected and read through isSelected.
     */
    private boolean isSelected;
    private String id;
    private String contactName;
    private String contactRole;
    private int contactPict;
    /**
     * Links this row to a ContactHolder so callers can reach it from the data.
     */
    private ContactHolder holder;

    public String getContactName() {
        return contactName;
    }

    public int getContactPict() {
        return contactPict;
    }

    public String getContactRole() {
        return contactRole;
    }

    public ContactHolder getHolder() {
        return holder;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPict(int contactPict) {
        this.contactPict = contactPict;
    }

    public void setContactRole(String contactRole) {
        this.contactRole = contactRole;
    }

    public void setHolder(ContactHolder holder) {
        this.holder = holder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
