/*
 * Four plural-named int constants, 2131886080 to 2131886083, each one above the last in
 * alphabetical order.
 */
package cymelio.res;

public final class PluralsIds {

  public static final int cymelio_asset_in_location = 2131886080;

  public static final int cymelio_children_in_location = 2131886081;

  public static final int cymelio_move_item_count = 2131886082;

  public static final int cymelio_view_children = 2131886083;

}
