/*
 * Field-name constants for a record with id, name, codes and showProperties fields.
 */
package id.mit.ineom.m.android.db;

public final class AssetPositionFields {
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String CODES = "codes";
    public static final String SHOW_PROPERTIES = "showProperties";
}
