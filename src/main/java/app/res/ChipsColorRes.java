package app.res;

/**
 * The value is a compile-time constant, so callers embed it and must be recompiled if it changes.
 */
public final class ChipsColorRes {
  /**
   * Base color declaration for chips
   */
  public static final int chips_color_base = 2130903055;
}
