/*
 * Holds the name of RealmString's single stored field for use in Realm queries.
 */
package id.mit.ineom.m.android.db;

public final class RealmStringFields {
  public static final String VALUE = "value";
}
