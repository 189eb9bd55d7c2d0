/*
 * Field-name constants for querying E_MoMGeneralInfoDataModel in Realm. Each value must equal the
 * name of its field.
 */
package id.mit.ineom.m.android.model;

public final class E_MoMGeneralInfoDataModelFields {
    public static final String ID_GENERAL_INFO = "idGeneralInfo";
    public static final String DISCUSSION_TOPIC = "discussionTopic";
    public static final String DISCUSSION_LOCATION = "discussionLocation";
    public static final String DISCUSSION_DATE_TIME = "discussionDateTime";

    /**
     * Dotted paths starting at attendeesCollection reach fields of each attendee entry, so a query
     * can match records by attendee company or team list. The $ constant names the list itself.
     */
    public static final class ATTENDEES_COLLECTION {
        public static final String $ = "attendeesCollection";
        public static final String COMPANY_ID = "attendeesCollection.companyId";
        public static final String COMPANY_NAME = "attendeesCollection.companyName";
        public static final String COMPANY_PIC = "attendeesCollection.companyPic";
        public static final String TEAM_LIST = "attendeesCollection.teamList";
    }
}
