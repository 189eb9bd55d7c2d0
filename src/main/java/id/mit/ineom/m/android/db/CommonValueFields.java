/*
 * Holds the key and value field-name strings for query calls.
 */
package id.mit.ineom.m.android.db;

public final class CommonValueFields {

    public static final String KEY = "key";
    public static final String VALUE = "value";
}
