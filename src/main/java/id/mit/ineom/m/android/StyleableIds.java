/*
 * Pairs each named int array with int constants that give positions in it. A caller fetches a
 * value as StyleableIds.ChipGroup[StyleableIds.ChipGroup_singleSelection]. The arrays are built
 * when the class is initialised, while the index fields are compile-time constants copied into
 * callers. In each group the indices start at 0, rise by one in declaration order and end at the
 * array's last slot, and every array is in ascending numeric order. No methods, shared state or
 * call order are involved.
 */
package id.mit.ineom.m.android;

public final class StyleableIds {
  /**
   * ButtonBarContainerTheme_metaButtonBarStyle is 1, so it selects 2130773189, the second element.
   * Index 0 selects 2130773188.
   */
  public static final int[] ButtonBarContainerTheme = new int[] { 2130773188, 2130773189 };
  
  public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
  
  public static final int ButtonBarContainerTheme_metaButtonBarStyle = 1;
  
  /**
   * Sixteen entries, matched by the indices 0 to 15 below. ChipGroup_singleSelection (15) reads
   * the last one, 2130773581. Inserting or removing an element shifts every later position, so
   * each index after that point would read a different entry.
   */
  public static final int[] ChipGroup = new int[] { 
      2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772270, 2130772292, 2130772293, 2130772294, 
      2130772882, 2130773006, 2130773109, 2130773521, 2130773579, 2130773581 };
  
  public static final int ChipGroup_additionalChipColor = 0;
  
  public static final int ChipGroup_additionalChipColorPressed = 1;
  
  public static final int ChipGroup_additionalChipFixed = 2;
  
  public static final int ChipGroup_additionalChipHide = 3;
  
  public static final int ChipGroup_additionalChipMore = 4;
  
  public static final int ChipGroup_additionalTextColor = 5;
  
  public static final int ChipGroup_checkedChip = 6;
  
  public static final int ChipGroup_chipSpacing = 7;
  
  public static final int ChipGroup_chipSpacingHorizontal = 8;
  
  public static final int ChipGroup_chipSpacingVertical = 9;
  
  public static final int ChipGroup_itemSpacing = 10;
  
  public static final int ChipGroup_lineSpacing = 11;
  
  public static final int ChipGroup_maxRow = 12;
  
  public static final int ChipGroup_selectionRequired = 13;
  
  public static final int ChipGroup_singleLine = 14;
  
  public static final int ChipGroup_singleSelection = 15;
  
  public static final int[] IneomBannerInfo = new int[] { 2130772097, 2130772098, 2130772099, 2130772776, 2130772777, 2130773419 };
  
  public static final int IneomBannerInfo_bannerCaption = 0;
  
  public static final int IneomBannerInfo_bannerIcon = 1;
  
  public static final int IneomBannerInfo_bannerTitle = 2;
  
  public static final int IneomBannerInfo_gradientColor1 = 3;
  
  public static final int IneomBannerInfo_gradientColor2 = 4;
  
  public static final int IneomBannerInfo_primaryColor = 5;
  
  /**
   * Eleven entries. IneomEditText_hint is 8, so it reads 2130772801, the ninth element, and
   * IneomEditText_underlineInactiveColor (10) reads the last, 2130773872.
   */
  public static final int[] IneomEditText = new int[] { 
      2130772241, 2130772242, 2130772585, 2130772588, 2130772712, 2130772790, 2130772791, 2130772792, 2130772801, 2130773871, 
      2130773872 };
  
  public static final int IneomEditText_caption = 0;
  
  public static final int IneomEditText_captionEnabled = 1;
  
  public static final int IneomEditText_drawableLeft = 2;
  
  public static final int IneomEditText_drawableRight = 3;
  
  public static final int IneomEditText_fieldName = 4;
  
  public static final int IneomEditText_helperIcon = 5;
  
  public static final int IneomEditText_helperText = 6;
  
  public static final int IneomEditText_helperTextEnabled = 7;
  
  public static final int IneomEditText_hint = 8;
  
  public static final int IneomEditText_underlineActiveColor = 9;
  
  public static final int IneomEditText_underlineInactiveColor = 10;
  
  /**
   * Shares its name with StyleIds.IneomTabLayout, which is a single int rather than an array. When
   * both are in scope, a reference must name its class to get the right one.
   */
  public static final int[] IneomTabLayout = new int[] { 2130772071, 2130773117 };
  
  public static final int IneomTabLayout_backgroundColor = 0;
  
  public static final int IneomTabLayout_menuSelectedColor = 1;
  
  /**
   * Seven entries indexed 0 to 6. NiceBannerInfo_niceGradientColor2 (6) reads the last one,
   * 2130773315.
   */
  public static final int[] NiceBannerInfo = new int[] { 2130773309, 2130773310, 2130773311, 2130773312, 2130773313, 2130773314, 2130773315 };
  
  public static final int NiceBannerInfo_niceBannerCaption = 0;
  
  public static final int NiceBannerInfo_niceBannerIcon = 1;
  
  public static final int NiceBannerInfo_niceBannerImage = 2;
  
  public static final int NiceBannerInfo_niceBannerPrimaryColor = 3;
  
  public static final int NiceBannerInfo_niceBannerTitle = 4;
  
  public static final int NiceBannerInfo_niceGradientColor1 = 5;
  
  public static final int NiceBannerInfo_niceGradientColor2 = 6;
  
  public static final int[] SimpleTabLayout = new int[] { 2130773670, 2130773678 };
  
  public static final int SimpleTabLayout_tabBackgroundColor = 0;
  
  public static final int SimpleTabLayout_tabIndicatorColor = 1;
  
  /**
   * Two entries. TextViewPlus_textWordPerLine (1) reads 2130773775.
   */
  public static final int[] TextViewPlus = new int[] { 2130773752, 2130773775 };
  
  public static final int TextViewPlus_textDisplayOptions = 0;
  
  public static final int TextViewPlus_textWordPerLine = 1;
}
