/*
 * Holds TicketFindingItem's Realm field names as constants for queries. Each value must match its
 * Java field name exactly, so renaming a field means changing its constant too.
 */
package id.mit.ineom.m.android.db;

public final class TicketFindingItemFields {
    public static final String ID = "id";
    public static final String IMAGE_FINDING = "imageFinding";
    public static final String DESCRIPTION_FINDING = "descriptionFinding";
    public static final String TIME_FINDING = "timeFinding";
    public static final String CATEGORY = "category";
    public static final String CATEGORY_ID = "categoryId";
    public static final String TASK_TICKET_ID = "taskTicketId";
    public static final String IS_UPLOADED = "isUploaded";
}
