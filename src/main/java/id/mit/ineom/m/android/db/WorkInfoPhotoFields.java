/*
 * Realm query field names for WorkInfoPhoto's label and name.
 */
package id.mit.ineom.m.android.db;

public final class WorkInfoPhotoFields {
	public static final String LABEL = "label";
	public static final String NAME = "name";
}
