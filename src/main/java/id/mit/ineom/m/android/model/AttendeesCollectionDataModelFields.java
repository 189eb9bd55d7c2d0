/*
 * String names of AttendeesCollectionDataModel's fields for code that refers to them by name.
 * TEAM_LIST.MEMBER_NAME is a dotted path into each team list element.
 */
package id.mit.ineom.m.android.model;

public final class AttendeesCollectionDataModelFields {
    public static final String COMPANY_NAME = "companyName";

    public static final String COMPANY_ID = "companyId";

    public static final String COMPANY_PIC = "companyPic";

    public static final class TEAM_LIST {
        public static final String $ = "teamList";

        public static final String MEMBER_NAME = "teamList.memberName";


    }
}
