/*
 * Plain holder of one role record as four strings: area label, company, id and name. Each has a
 * getter and setter with no checks. The id is a String rather than a number, and every field is
 * null until set.
 */
package id.mit.ineom.m.android.model;

public class FMCRole {
    private String role_arealabel;
    private String role_company;
    private String role_id;
    private String role_name;

    public String getRole_arealabel() {
        return role_arealabel;
    }

    public String getRole_company() {
        return role_company;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_arealabel(String role_arealabel) {
        this.role_arealabel = role_arealabel;
    }

    public void setRole_company(String role_company) {
        this.role_company = role_company;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }
}
