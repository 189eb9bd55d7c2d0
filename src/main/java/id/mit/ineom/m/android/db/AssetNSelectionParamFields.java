/*
 * String paths for querying AssetNSelectionParam's list field and the value inside each of its
 * RealmString entries.
 */
package id.mit.ineom.m.android.db;

public final class AssetNSelectionParamFields {

    public static final class LIST {

        public static final String $ = "list";
        public static final String VALUE = "list.value";
    }
}
