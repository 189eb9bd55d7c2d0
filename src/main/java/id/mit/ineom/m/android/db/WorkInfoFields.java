/*
 * Holds Realm query field names for WorkInfo. The nested PHOTOS and STATUS classes give dotted
 * paths into the linked objects, and $ names the link field itself.
 */
package id.mit.ineom.m.android.db;

public final class WorkInfoFields {
    public static final String DATE = "date";
    public static final String NOTE = "note";

    public static final class PHOTOS {
        public static final String $ = "photos";
        public static final String LABEL = "photos.label";
        public static final String NAME = "photos.name";
    }

    public static final class STATUS {
        public static final String $ = "status";
        public static final String CODE = "status.code";
        public static final String ID = "status.id";
        public static final String NAME = "status.name";
    }
}
