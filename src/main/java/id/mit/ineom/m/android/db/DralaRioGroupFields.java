/*
 * Names the groupId, groupCode and groupName fields without a prefix, the same suffixes that the
 * ASSET_TAB_GROUPS paths append after dralaRioGroups.
 */
package id.mit.ineom.m.android.db;

public final class DralaRioGroupFields {
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_CODE = "groupCode";
    public static final String GROUP_NAME = "groupName";
}
