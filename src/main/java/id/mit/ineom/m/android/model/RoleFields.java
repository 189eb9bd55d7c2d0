/*
 * String names of Role's two stored fields, id and name.
 */
package id.mit.ineom.m.android.model;

public final class RoleFields {
  public static final String ID = "id";
  public static final String NAME = "name";
}
