/*
 * Integer identifiers for font resources, one constant per font, referred to by name wherever a
 * font resource id is expected.
 */
package app.res;

public final class FontRes {
  /**
   * Values rise by one in declaration order from here.
   */
  public static final int arial = 2131296256;

  public static final int avenir_next_bold = 2131296257;

  public static final int avenir_next_italic = 2131296258;

  public static final int avenir_next_regular = 2131296259;

  public static final int avenir_next_thin = 2131296260;

  public static final int google_sans_bold = 2131296261;

  public static final int google_sans_italic = 2131296262;

  public static final int google_sans_light = 2131296263;

  public static final int google_sans_medium = 2131296264;

  public static final int google_sans_regular = 2131296265;

  public static final int google_sans_thin = 2131296266;

  public static final int neo_sans_bold = 2131296267;

  public static final int neo_sans_std_light = 2131296268;

  public static final int neo_sans_std_regular = 2131296269;

  public static final int raleway_bold = 2131296270;

  public static final int raleway_medium = 2131296271;

  public static final int raleway_regular = 2131296272;

  public static final int raleway_thin = 2131296273;

  /**
   * The roboto group spans roboto_black through roboto_thinitalic, including the condensed
   * variants.
   */
  public static final int roboto_black = 2131296274;

  public static final int roboto_blackitalic = 2131296275;

  public static final int roboto_bold = 2131296276;

  public static final int roboto_bolditalic = 2131296277;

  public static final int roboto_condensed_bold = 2131296278;

  public static final int roboto_condensed_bold_italic = 2131296279;

  public static final int roboto_condensed_italic = 2131296280;

  public static final int roboto_condensed_light = 2131296281;

  public static final int roboto_condensed_light_italic = 2131296282;

  public static final int roboto_condensed_regular = 2131296283;

  public static final int roboto_italic = 2131296284;

  public static final int roboto_light = 2131296285;

  public static final int roboto_lightitalic = 2131296286;

  public static final int roboto_medium = 2131296287;

  public static final int roboto_mediumitalic = 2131296288;

  public static final int roboto_regular = 2131296289;

  public static final int roboto_thin = 2131296290;

  /**
   * Last of the consecutive run. The next constant skips one value, so ids cannot be derived by
   * adding an offset to arial.
   */
  public static final int roboto_thinitalic = 2131296291;

  /**
   * The sf_pro group continues consecutively from here to the end of the class.
   */
  public static final int sf_pro_bold = 2131296293;

  public static final int sf_pro_display_medium = 2131296294;

  public static final int sf_pro_display_regular = 2131296295;

  public static final int sf_pro_display_semibold = 2131296296;

  public static final int sf_pro_display_semibold_italic = 2131296297;

  public static final int sf_pro_light = 2131296298;

  public static final int sf_pro_medium = 2131296299;

  public static final int sf_pro_regular = 2131296300;

  /**
   * These are compile-time int constants, so Java inlines their values into code that uses them,
   * and changing one requires recompiling those users.
   */
  public static final int sf_pro_semibold = 2131296301;
}
