/*
 * Holds 66 named int constants and nothing else. Each one is a compile-time constant, so Java
 * copies its value into the code that uses it, and a changed value reaches that code only after it
 * is recompiled. The values run unbroken from 2132083034 to 2132083097, plus 2132083018 and
 * 2132083019, and no two constants share a value.
 */
package app.res2;

public final class CmPrinterData {
  /**
   * The two CardView constants sit apart from the Cts values, which begin at 2132083034.
   */
  public static final int CardViewHomeTheme = 2132083018;
  
  public static final int CardViewIconTheme = 2132083019;
  
  /**
   * The listing is alphabetical, not numeric, so neighbouring lines need not hold neighbouring
   * values; look each constant up by its name.
   */
  public static final int CtsBaseBottomSheetDialog = 2132083071;
  
  public static final int CtsBaseTheme = 2132083072;
  
  public static final int CtsBottomSheet = 2132083073;
  
  public static final int CtsBottomSheetDialogAdjustingKeyboardTheme = 2132083075;
  
  public static final int CtsBottomSheetDialogTheme = 2132083076;
  
  public static final int CtsBottomSheetTicketWfmItemContainerTheme = 2132083077;
  
  /**
   * Its value, 2132083074, falls between CtsBottomSheet at 2132083073 and
   * CtsBottomSheetDialogAdjustingKeyboardTheme at 2132083075, even though it is listed after the
   * whole CtsBottomSheet group.
   */
  public static final int CtsBottomSheet_KeyboardFix_Theme = 2132083074;
  
  public static final int CtsContainerDetailFieldTitleTheme = 2132083078;
  
  public static final int CtsContainerRippleTheme = 2132083079;
  
  public static final int CtsContainerShimmerTheme = 2132083080;
  
  public static final int CtsContainerTheme = 2132083081;
  
  public static final int CtsDetailMarginTheme = 2132083082;
  
  public static final int CtsImageButtonTheme = 2132083083;
  
  public static final int CtsNotificationContainerTheme = 2132083084;
  
  public static final int CtsPaddingTheme = 2132083085;
  
  public static final int CtsTextBody = 2132083086;
  
  public static final int CtsTextGreyTheme = 2132083087;
  
  public static final int CtsTextNotificationSubtitle = 2132083088;
  
  public static final int CtsTextNotificationTitle = 2132083089;
  
  public static final int CtsTextTitleTheme = 2132083090;
  
  public static final int CtsTextTitleTheme2 = 2132083091;
  
  /**
   * This int is separate from CmTowerData.CtsTheme, which is an int[] with one entry, so the
   * shared name refers to two different things.
   */
  public static final int CtsTheme = 2132083092;
  
  public static final int CtsThemeDarkToolbar = 2132083093;
  
  public static final int CtsThemeLightToolbar = 2132083094;
  
  public static final int CtsThemeWithToolbar = 2132083095;
  
  public static final int CtsTicketTimelineFieldContainerTheme = 2132083096;
  
  public static final int CtsTicketWfmImageTheme = 2132083097;
  
  /**
   * The underscore-named Cts_ constants take 2132083034 to 2132083070, and the camel-case Cts
   * block continues from 2132083071 with CtsBaseBottomSheetDialog.
   */
  public static final int Cts_BottomSheet_Title_Text_Theme = 2132083034;
  
  public static final int Cts_Button_Cancel_Theme = 2132083035;
  
  public static final int Cts_Button_Confirm_Alt_Theme = 2132083036;
  
  public static final int Cts_Button_Theme = 2132083037;
  
  public static final int Cts_Button_WithDrawable_Cancel_Theme = 2132083038;
  
  public static final int Cts_Button_WithDrawable_Confirm_Theme = 2132083039;
  
  public static final int Cts_Button_WithDrawable_Theme = 2132083040;
  
  public static final int Cts_CardView_BaseContainer = 2132083041;
  
  /**
   * Numerically, 2132083044 comes right after Cts_Chip_Entry_Theme at 2132083043, although it is
   * listed before both Chip constants.
   */
  public static final int Cts_ChipGroup_Field_Selection_Theme = 2132083044;
  
  public static final int Cts_Chip_Choice_Theme = 2132083042;
  
  public static final int Cts_Chip_Entry_Theme = 2132083043;
  
  public static final int Cts_Edittext_Field_Disabled_Theme = 2132083045;
  
  public static final int Cts_Edittext_Field_Error_Theme = 2132083046;
  
  public static final int Cts_Edittext_Field_Theme = 2132083047;
  
  public static final int Cts_Expandable_Field_Theme = 2132083048;
  
  public static final int Cts_Field_Detail_Info_Text_Theme = 2132083049;
  
  public static final int Cts_Field_Detail_Text_Theme = 2132083050;
  
  public static final int Cts_Field_Detail_Warning_Text_Theme = 2132083051;
  
  public static final int Cts_SlaDetail_TableHeader_Text_Theme = 2132083052;
  
  public static final int Cts_TabLayout_TextAppearance = 2132083053;
  
  public static final int Cts_Text_Detail_ActionText_Theme = 2132083054;
  
  public static final int Cts_Text_Detail_FieldTitle_Theme = 2132083055;
  
  public static final int Cts_Text_Detail_Subtitle2Description_Theme = 2132083058;
  
  public static final int Cts_Text_Detail_Subtitle2_Theme = 2132083057;
  
  public static final int Cts_Text_Detail_Subtitle3_Theme = 2132083059;
  
  public static final int Cts_Text_Detail_Subtitle4_Theme = 2132083060;
  
  public static final int Cts_Text_Detail_SubtitleDescription_Theme = 2132083061;
  
  /**
   * At 2132083056, this value comes before Subtitle2 at 2132083057 and Subtitle2Description at
   * 2132083058, although it is listed after them.
   */
  public static final int Cts_Text_Detail_Subtitle_Theme = 2132083056;
  
  public static final int Cts_Text_Detail_Tab_Theme = 2132083062;
  
  public static final int Cts_Text_Detail_Theme = 2132083063;
  
  public static final int Cts_Text_Detail_Title_Theme = 2132083064;
  
  public static final int Cts_TicketTag_Text_Theme = 2132083065;
  
  public static final int Cts_TicketTimeline_Field_Container_Grey = 2132083066;
  
  public static final int Cts_TicketTimeline_Field_Container_White = 2132083067;
  
  public static final int Cts_TicketTimeline_Field_Content_Theme = 2132083068;
  
  public static final int Cts_TicketTimeline_Field_Title_Theme = 2132083069;
  
  /**
   * 2132083070 is the top of the underscore block; the next value, 2132083071, belongs to
   * CtsBaseBottomSheetDialog.
   */
  public static final int Cts_TicketWfm_Text_Theme = 2132083070;
}
