/*
 * Realm query field names for WorkingPermitFile, one per stored field. IS_UPLOADED names the
 * isUploaded field itself, not the isUploaded()/setUploaded() accessor pair, because Realm queries
 * address fields.
 */
package id.mit.ineom.m.android.db;

public final class WorkingPermitFileFields {
    public static final String EXECUTOR_NAME = "executorName";
    public static final String FILE_PATH = "filePath";
    public static final String FILE_TYPE = "fileType";
    public static final String IS_UPLOADED = "isUploaded";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String SITE_OPERATOR = "siteOperator";
    public static final String STATUS_CODE = "statusCode";
    public static final String TIME_STAMP = "timeStamp";
    public static final String WORKING_PERMIT_ID = "workingPermitId";
    public static final String WORKSCOPE = "workscope";
}
