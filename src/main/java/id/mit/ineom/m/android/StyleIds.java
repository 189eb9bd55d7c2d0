/*
 * Holds a flat table of named int constants, one per style or theme name, with no methods, shared
 * state or call order. Every field is a public static final int with a literal initializer, so
 * each is a compile-time constant that the Java compiler copies into any class that reads it. The
 * class is final and has only the implicit constructor, so it serves only as a namespace for these
 * values, and callers read them directly by name.
 */
package id.mit.ineom.m.android;

/**
 * Final with no declared constructor, so it cannot be extended, and any instance holds nothing
 * because every field is static.
 */
public final class StyleIds {
  /**
   * Because these are constant expressions, changing a value here has no effect on already
   * compiled callers until they are recompiled too. They can also serve as case labels in a
   * switch. At 2132082703 this is the smallest value in the class.
   */
  public static final int AppBottomSheetDialogTheme = 2132082703;
  
  public static final int AppCompatAlertDialogStyle = 2132082704;
  
  public static final int AppModalStyle = 2132082705;
  
  public static final int AppTheme = 2132082707;
  
  /**
   * Declaration order is not numeric order. AppTheme2 is 2132082723, higher than every AppTheme_
   * entry declared after it (AppTheme_ActionMode is 2132082708), so neighbouring fields need not
   * hold neighbouring values.
   */
  public static final int AppTheme2 = 2132082723;
  
  public static final int AppTheme_ActionMode = 2132082708;
  
  public static final int AppTheme_AppBarOverlay = 2132082709;
  
  public static final int AppTheme_AppBarOverlayAppbar = 2132082710;
  
  public static final int AppTheme_FlowUiPopupOverlay = 2132082711;
  
  public static final int AppTheme_IMFDashboard = 2132082712;
  
  public static final int AppTheme_IMFDashboard_ConfirmationDialog = 2132082713;
  
  public static final int AppTheme_IMFDashboard_Dialog = 2132082714;
  
  public static final int AppTheme_IMFDashboard_LoadingDialog = 2132082715;
  
  public static final int AppTheme_IMFDashboard_NotificationDialog_Failed = 2132082716;
  
  public static final int AppTheme_IMFDashboard_NotificationDialog_Success = 2132082717;
  
  public static final int AppTheme_NoActionBar = 2132082718;
  
  /**
   * AppTheme_NoActionBarTransculent is 2132082721, one above AppTheme_NoActionBar_Material_INEOM
   * (2132082720), which is declared after it: another place where source order and value order
   * differ.
   */
  public static final int AppTheme_NoActionBarTransculent = 2132082721;
  
  public static final int AppTheme_NoActionBar_Material = 2132082719;
  
  public static final int AppTheme_NoActionBar_Material_INEOM = 2132082720;
  
  public static final int AppTheme_PopupOverlay = 2132082722;
  
  public static final int AssetBeldeTraSearchDialogTheme = 2132082724;
  
  public static final int AssetBeldeTraTextDialogTheme = 2132082725;
  
  public static final int AssetBeldeTraTextDialogTheme_Action = 2132082726;
  
  /**
   * Values are not contiguous. The entry above ends at 2132082726 and BaseBottomSheetDialog jumps
   * to 2132083000, a gap of 274, so no constant can be derived from another by a fixed offset.
   */
  public static final int BaseBottomSheetDialog = 2132083000;
  
  public static final int BaseDialogTheme = 2132083001;
  
  /**
   * Not every value in a range has a name here. BaseDialogTheme is 2132083001 and BlankDialogTheme
   * is 2132083003, and no field holds 2132083002, so a reverse lookup by value can find nothing.
   */
  public static final int BlankDialogTheme = 2132083003;
  
  public static final int BottomNavVertical = 2132083004;
  
  public static final int BottomNavigationViewTextStyle = 2132083005;
  
  public static final int BottomSheet = 2132083006;
  
  public static final int BottomSheetDialogTheme = 2132083007;
  
  public static final int BoundaryCheckbox = 2132083009;
  
  public static final int ChipTextApperance = 2132083022;
  
  public static final int CollapsingToolbarLayoutCollapsedSubTitleTextStyle = 2132083023;
  
  public static final int CollapsingToolbarLayoutCollapsedTitleTextStyle = 2132083024;
  
  public static final int CollapsingToolbarLayoutCollapsedTitleTextStyleDarkColor = 2132083025;
  
  public static final int CollapsingToolbarLayoutCollapsedTitleTextStyleDarkColorII = 2132083026;
  
  public static final int CollapsingToolbarLayoutDarkTextStyle = 2132083027;
  
  public static final int CollapsingToolbarLayoutExpandedSubTitleTextStyle = 2132083028;
  
  public static final int CollapsingToolbarLayoutExpandedTitleTextStyle = 2132083029;
  
  public static final int CollapsingToolbarLayoutTextStyle = 2132083030;
  
  public static final int CollapsingToolbarLayoutTextStyle2 = 2132083031;
  
  public static final int CompatThemeFullscreen = 2132083032;
  
  public static final int CropTheme = 2132083033;
  
  public static final int CtsContainerShimmerTheme = 2132083080;
  
  public static final int CtsContainerTheme = 2132083081;
  
  public static final int CtsPaddingTheme = 2132083085;
  
  public static final int CustomTabText = 2132083098;
  
  public static final int CustomTabTextAppearance = 2132083099;
  
  public static final int CustomThemeOverlay_MaterialCalendar_DayNight = 2132083100;
  
  public static final int CustomThemeOverlay_MaterialCalendar_Fullscreen = 2132083101;
  
  public static final int Custom_MaterialCalendar_Fullscreen = 2132083102;
  
  public static final int DeveloperTheme = 2132083103;
  
  public static final int DeveloperTheme_NoActionBar = 2132083104;
  
  public static final int DialogCorners = 2132083105;
  
  public static final int FloatingLabelText = 2132083115;
  
  public static final int FloatingLabelTextOrange = 2132083116;
  
  public static final int FullScreenDialogStyle = 2132083141;
  
  public static final int FullScreenDialogStyleII = 2132083142;
  
  public static final int FullScreenTranslucentDialogStyle = 2132083143;
  
  public static final int FullscreenActionBarStyle = 2132083144;
  
  public static final int FullscreenTheme = 2132083145;
  
  public static final int ImagePickerTheme = 2132083146;
  
  public static final int IneomTabLayout = 2132083147;
  
  public static final int MapsThemes = 2132083149;
  
  public static final int MaterialAlertDialogBodyText = 2132083170;
  
  public static final int MaterialAlertDialogRounded = 2132083171;
  
  public static final int MaterialAlertDialogText = 2132083172;
  
  public static final int MaterialCalendarTheme_RangeFill = 2132083173;
  
  public static final int MaterialEditTextGreyStyle = 2132083174;
  
  public static final int MyButton = 2132083184;
  
  public static final int MyMaterialCalendar = 2132083185;
  
  public static final int MyShapeAppearance = 2132083186;
  
  public static final int NiceAutoCompleteThemeOverlay = 2132083191;
  
  public static final int NiceEditTextThemeOverlay = 2132083192;
  
  public static final int NiceToolbarText = 2132083193;
  
  public static final int NiceToolbarTheme = 2132083194;
  
  public static final int NiceToolbarThemeII = 2132083195;
  
  /**
   * Nice_AutoCompleteText_Style (2132083187) is lower than all five Nice fields declared above it,
   * which hold 2132083191 through 2132083195. The four Nice_ fields from here take 2132083187
   * through 2132083190 in order.
   */
  public static final int Nice_AutoCompleteText_Style = 2132083187;
  
  public static final int Nice_TextInputEditText_Style = 2132083188;
  
  public static final int Nice_TextInputLayout_Dropdown_style = 2132083189;
  
  public static final int Nice_TextInputLayout_Style = 2132083190;
  
  public static final int PopupMenu = 2132083216;
  
  public static final int PopupMenuOverlapAnchor = 2132083217;
  
  public static final int ProgressBar_WhiteAccent = 2132083249;
  
  public static final int RippleAppBarStyle = 2132083250;
  
  public static final int RoundedDialogTheme = 2132083251;
  
  public static final int SelectableItemBackground = 2132083269;
  
  public static final int SelectableItemTheme = 2132083270;
  
  public static final int ShapeAppearanceOverlay_card_custom_corners = 2132083330;
  
  public static final int SpinnerStyle = 2132083379;
  
  public static final int SpinnerTheme = 2132083380;
  
  /**
   * TabLayoutTextAppearance and TabLayout_TextAppearance differ only by an underscore and hold
   * different values, 2132083382 and 2132083381. A caller gets whichever one it names exactly.
   */
  public static final int TabLayoutTextAppearance = 2132083382;
  
  public static final int TabLayout_TextAppearance = 2132083381;
  
  public static final int TextInputLayoutAppearance = 2132083510;
  
  /**
   * ThemeDialog (2132083624) is declared before the Theme_ entries yet exceeds all of them. The
   * largest of those is Theme_Transparent at 2132083623.
   */
  public static final int ThemeDialog = 2132083624;
  
  public static final int Theme_Default_NoActionBar = 2132083534;
  
  public static final int Theme_Default_NoActionBar_TranslucentStatusBar = 2132083535;
  
  public static final int Theme_MaterialApp = 2132083570;
  
  public static final int Theme_MaterialApp_DayNight = 2132083571;
  
  public static final int Theme_MaterialApp_IneomDayNight = 2132083572;
  
  public static final int Theme_MaterialApp_Light = 2132083573;
  
  public static final int Theme_MaterialCalendar_DatePicker = 2132083574;
  
  public static final int Theme_Transparent = 2132083623;
  
  public static final int ToolbarSubtitleAppearance = 2132083737;
  
  public static final int ToolbarTitleAppearance = 2132083738;
  
  public static final int ToolbarTitleLandscape = 2132083739;
  
  public static final int ToolbarTitlePotrait = 2132083740;
  
  /**
   * Toolbar_TitleText is 2132083736, one below ToolbarSubtitleAppearance (2132083737). That is the
   * lowest of the four Toolbar fields declared before it.
   */
  public static final int Toolbar_TitleText = 2132083736;
  
  public static final int WarehouseToolbarTheme = 2132083741;
  
  /**
   * WinonaDialogTheme (2132084128) is declared before the two Widget_ fields but is larger than
   * both, which hold 2132083815 and 2132083816.
   */
  public static final int WinonaDialogTheme = 2132084128;
  
  public static final int Widget_AppTheme_ActionBar_Fullscreen = 2132083815;
  
  public static final int Widget_AppTheme_ButtonBar_Fullscreen = 2132083816;
  
  /**
   * From here to the end the names start with a lowercase letter, and their values all fall
   * between 2132084132 and 2132084191, above every capitalised entry, with unnamed gaps such as
   * 2132084147 to 2132084150.
   */
  public static final int basicCardView = 2132084132;
  
  public static final int basicCardViewII = 2132084133;
  
  public static final int basicCardViewLegend = 2132084134;
  
  public static final int boldText = 2132084135;
  
  public static final int borderedCardView = 2132084136;
  
  public static final int borderedCardView_BottomSheetEvent = 2132084137;
  
  public static final int borderedCardView_BottomSheetEvent_TopAdapter = 2132084138;
  
  public static final int borderedCardView_ItemGridInfo = 2132084139;
  
  public static final int borderedCardView_SlideInfo = 2132084140;
  
  public static final int borderedCardView_sliderLiveCount = 2132084141;
  
  public static final int cardIconContainer = 2132084142;
  
  public static final int cardIconContainerWhite = 2132084143;
  
  public static final int dashboardItemCardView = 2132084144;
  
  public static final int dialogEventMarkerCardCornerTopOnly = 2132084145;
  
  public static final int dialog_animation_fade = 2132084146;
  
  public static final int expandableCardView = 2132084151;
  
  /**
   * iNeOMButtomAppbar_Theme is 2132084156, above the two iNeOM_ fields declared after it
   * (2132084154 and 2132084155).
   */
  public static final int iNeOMButtomAppbar_Theme = 2132084156;
  
  public static final int iNeOM_Text_Detail_Theme = 2132084154;
  
  public static final int iNeOM_Toolbar_Theme = 2132084155;
  
  public static final int layout_border_bottom = 2132084157;
  
  public static final int myActionButtonStyle = 2132084166;
  
  public static final int myToolbarStyle = 2132084167;
  
  public static final int normalText = 2132084168;
  
  public static final int primaryColorCardView = 2132084169;
  
  public static final int roundedCornerCardViewEvent = 2132084170;
  
  public static final int roundedCornersImageView = 2132084171;
  
  public static final int searchCardView = 2132084172;
  
  /**
   * At 2132084191 this is the largest value in the class.
   */
  public static final int toolbar_light = 2132084191;
}
