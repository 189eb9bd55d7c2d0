package id.mit.ineom.m.android.model;

/**
 * Holds the field names of a cached remote response record as string constants.
 */
public final class RemoteApiResponseCacheFields {
    public static final String LAST_ACCESSED = "lastAccessed";
    public static final String PARAM = "param";
    public static final String RESPONSE = "response";
    public static final String URL = "url";
}
