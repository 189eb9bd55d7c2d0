/*
 * String constants naming Update's fields, each equal to its Java field name so that field lookups
 * by text stay in step with the class.
 */
package id.mit.ineom.m.android.db;

public final class UpdateFields {
    public static final String IS_MANDATORY = "isMandatory";
    public static final String LAST_AVAILABLE_VERSION = "lastAvailableVersion";
    public static final String LAST_CHECK_DATE = "lastCheckDate";
    public static final String LAST_SKIP_TIME = "lastSkipTime";

}
