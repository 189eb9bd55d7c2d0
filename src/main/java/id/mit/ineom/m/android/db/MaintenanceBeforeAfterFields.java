/*
 * Field-name strings for MaintenanceBeforeAfter; each value equals the matching field name and the
 * constant of the same name there.
 */
package id.mit.ineom.m.android.db;

public final class MaintenanceBeforeAfterFields {

    public static final String TICKET_ID = "ticketId";
    public static final String PICTURE_TYPE = "pictureType";
    public static final String FILE_PATH = "filePath";
    public static final String FILE_NAME = "fileName";
    public static final String IS_SYNCHRONIZED = "isSynchronized";
}
