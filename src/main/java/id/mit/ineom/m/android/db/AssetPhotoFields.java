/*
 * String names of AssetPhoto's fields: the four serialized photo fields, then the near and far
 * working fields.
 */
package id.mit.ineom.m.android.db;

public final class AssetPhotoFields {
    public static final String ACTIVITY_NEAR = "activityNear";
    public static final String ACTIVITY_FAR = "activityFar";
    public static final String EXISTING_NEAR = "existingNear";
    public static final String EXISTING_FAR = "existingFar";
    public static final String NEAR = "near";
    public static final String FAR = "far";
}
