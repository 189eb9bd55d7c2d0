/*
 * Holds the name of RealmInteger's single stored field for use in Realm queries.
 */
package id.mit.ineom.m.android.db;

public final class RealmIntegerFields {
  public static final String VAL = "val";
}
