/*
 * Lists ten field names of a photo record as string constants. The same ten names appear in
 * PhysicalItemFields.ADDITIONAL_PHOTOS, each behind an "additionalPhotos." prefix.
 */
package id.mit.ineom.m.android.db;

public final class PhotoModelFields {
	
	public static final String IS_DELETED = "isDeleted";
	
	public static final String IS_EDITED = "isEdited";
	
	public static final String IS_REQUIRED = "isRequired";
	
	public static final String IS_SYNCED = "isSynced";
	
	public static final String LABEL = "label";
	
	public static final String LOCAL_ID = "localId";
	
	public static final String LOCAL_PATH = "localPath";
	
	public static final String NOTE = "note";
	
	public static final String REMOTE_PATH = "remotePath";
	
	public static final String SERVER_ID = "serverId";
}
