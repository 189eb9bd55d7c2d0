/*
 * Names all twelve CorrectiveItem fields as strings for Realm queries by name; the flag names keep
 * their is prefix, matching the fields rather than the accessors.
 */
package id.mit.ineom.m.android.db;

public final class CorrectiveItemFields {

    public static final String FORM_ID = "formId";
    public static final String TICKET_ID = "ticketId";
    public static final String ISSUE_CATEGORY = "issueCategory";
    public static final String ISSUE_TITLE = "issueTitle";
    public static final String ROLE_ID = "roleId";
    /**
     * ID refers to the int id field, not to ticketId.
     */
    public static final String ID = "id";
    public static final String IS_CORRECTIVE_VARCOST = "isCorrectiveVarcost";
    public static final String IS_CORRECTIVE_FINDING = "isCorrectiveFinding";
    public static final String IS_CLOSED = "isClosed";
    public static final String TICKET_NUMBER = "ticketNumber";
    public static final String USER_ID = "userId";
    public static final String IS_UPLOADED = "isUploaded";
}
