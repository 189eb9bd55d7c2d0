/*
 * Three consecutive int constants, 2131820548 to 2131820550, in declaration order rather than
 * alphabetical order.
 */
package cymelio.res;

public final class NavigationIds {

  public static final int nav_cymelio = 2131820548;

  public static final int nav_asset_hierarchy = 2131820549;

  public static final int nav_asset_hierarchy_list = 2131820550;

}
