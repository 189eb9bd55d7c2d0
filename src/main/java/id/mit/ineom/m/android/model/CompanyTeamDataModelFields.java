/*
 * Holds the memberName field name as a constant, for use where Realm fields are named by string.
 */
package id.mit.ineom.m.android.model;

public final class CompanyTeamDataModelFields {
    public static final String MEMBER_NAME = "memberName";
}
