/*
 * Holds nine string constants, each equal in text to the camel-case form of its own name. The
 * class is final and has no other members.
 */
package id.mit.ineom.m.android.db;

public final class MaintenanceFormFields {
    public static final String ID = "id";
    public static final String TICKET_NUMBER = "ticketNumber";
    public static final String NAME = "name";
    public static final String COMPANY_NAME = "companyName";
    public static final String FORM_GROUPS = "formGroups";
    public static final String CODE = "code";
    public static final String LAST_UPDATE = "lastUpdate";
    public static final String IS_SYNCHRONIZED = "isSynchronized";
    public static final String SITE_CODE = "siteCode";

}
