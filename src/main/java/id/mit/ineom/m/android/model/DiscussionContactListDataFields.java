/*
 * String constants holding the exact field names of DiscussionContactListData, so Realm queries
 * can name fields without raw literals. Each value must match its field's name.
 */
package id.mit.ineom.m.android.model;

public final class DiscussionContactListDataFields {
    public static final String USER_ID = "userId";
    public static final String FULL_NAME = "fullName";
    public static final String CURRENT_STATUS_CODE = "currentStatusCode";
    public static final String USER_COMPANY = "userCompany";
    public static final String USER_NAME = "userName";
    public static final String DEFAULT_COLOR = "defaultColor";
}
