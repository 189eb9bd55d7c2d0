/*
 * Three int constants named after drawables; the first two are consecutive, and the third lies
 * 2405 higher.
 */
package cymelio.res;

public final class DrawableIds {

  public static final int cymelio_background_navigation_list_item = 2131230873;

  public static final int cymelio_ic_circular_thing = 2131230874;

  public static final int switch_chip_background_enabled = 2131233279;

}
