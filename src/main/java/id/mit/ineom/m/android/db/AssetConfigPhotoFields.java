/*
 * Eight field-name string constants for a photo configuration record, each equal to the camel-case
 * field name it represents, for name-based queries.
 */
package id.mit.ineom.m.android.db;

public final class AssetConfigPhotoFields {
    public static final String PHYSICAL_ID = "physicalId";
    public static final String PHOTO_NAME = "photoName";
    public static final String PHOTO_LABEL = "photoLabel";
    public static final String PHOTO_NOTE = "photoNote";
    public static final String IS_MANDATORY = "isMandatory";
    public static final String PHOTO_DATA = "photoData";
    public static final String PHOTO_SERVER_PATH = "photoServerPath";
    public static final String IS_CHANGEABLE_LABEL = "isChangeableLabel";

}
