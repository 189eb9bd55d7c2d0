/*
 * Field names for a record holding a list of entries whose fields match AssetOwnership's, reached
 * through LIST paths, plus a top-level physicalGroupId.
 */
package id.mit.ineom.m.android.db;

public final class AssetOwnershipSelectionFields {
    public static final class LIST {
        public static final String $ = "list";
        public static final String LOCAL_ID = "list.localId";
        public static final String ID = "list.id";
        public static final String CODE = "list.code";
        public static final String NAME = "list.name";
        public static final String PROP_LIST = "list.propList";
    }
    public static final String PHYSICAL_GROUP_ID = "physicalGroupId";
}
