/*
 * String names of all seven MarketSurveyList fields, used to build Realm queries. Each value has
 * to match the field name exactly, including the is- prefix on the two flags.
 */
package id.mit.ineom.m.android.db;

public final class MarketSurveyListFields {

    public static final String FORM_TICKET_ID = "formTicketId";
    public static final String FORM_ID = "formId";
    public static final String USER_ID = "userId";
    public static final String USER_ROLE_ID = "userRoleId";

    public static final String FORM_CREATED_DATE = "formCreatedDate";

    public static final String IS_UPLOADED = "isUploaded";
    public static final String IS_COMPLETE = "isComplete";

}
