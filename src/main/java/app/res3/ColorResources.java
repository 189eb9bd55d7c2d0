/*
 * Maps readable names to fixed color resource IDs, so code can name a color instead of writing the
 * raw number where an R.color ID is expected. Every field except the last is an int literal, which
 * makes it a compile-time constant that the Java compiler copies into each caller; a caller
 * compiled against an old value keeps that value until it is rebuilt. The last field takes its
 * value from R.color instead of from a literal. Declaration order is not ID order, and
 * neighbouring names do not always hold neighbouring IDs, so each color must be named rather than
 * computed.
 */
package app.res3;

import id.mit.ineom.m.android.R;

/**
 * Holds color resource IDs for R.color.
 */
public final class ColorResources {
    /**
     * Each value is a resource ID, not a color. Getting an ARGB int from it takes a lookup through
     * Android's Resources, and that lookup can give different colors for different configurations,
     * such as night mode.
     */
    public static final int textPrimaryColor                      = 2131101654;
    /**
     * The II suffix marks a separate resource with its own ID, 2131101653 against 2131101652 for
     * textDarkColor. It is not a shade derived from textDarkColor.
     */
    public static final int textDarkColorII                       = 2131101653;
    public static final int textDarkColor                         = 2131101652;
    public static final int textBodyGreyV4                        = 2131101650;
    public static final int textBodyGreyII                        = 2131101649;
    public static final int textBodyGrey                          = 2131101648;
    /**
     * textBodyV4 is declared after textBody and textBodyGrey, but its ID, 2131101651, comes right
     * after textBodyGreyV4 (2131101650) and right before textDarkColor (2131101652).
     */
    public static final int textBodyV4                            = 2131101651;
    public static final int textBody                              = 2131101646;
    public static final int statistic_card_bg                     = 2131101565;
    public static final int surfaceBackground                     = 2131101567;
    public static final int service_disabled                      = 2131101558;
    /**
     * This has its own ID, 2131101546, one above secondaryColor's 2131101545. Code that means to
     * use the same color as secondaryColor has to name that field.
     */
    public static final int secondaryColorWhateverThemingSucks    = 2131101546;
    public static final int secondaryColor                        = 2131101545;
    public static final int primaryToolbar                        = 2131101487;
    public static final int primaryStatusBar                      = 2131101486;
    public static final int primaryEditTextBgIII                  = 2131101485;
    public static final int primaryComponent                      = 2131101474;
    public static final int primaryButton                         = 2131101473;
    public static final int mainContainerBackground               = 2131101075;
    public static final int mainBackground                        = 2131101072;
    public static final int lightGreyComponentII                  = 2131100609;
    public static final int lightGreyComponent                    = 2131100608;
    public static final int lightGrey                             = 2131100607;
    public static final int iconContainerGrey                     = 2131100456;
    public static final int greyComponent                         = 2131100423;
    public static final int grayIconContainer                     = 2131100396;
    /**
     * The four switch-mode colors hold the consecutive IDs 2131100329 to 2131100332 but are
     * declared in descending order, with background lowest and stroke highest.
     */
    public static final int flowui_color_switch_mode_component_stroke = 2131100332;
    public static final int flowui_color_switch_mode_component_icon    = 2131100331;
    public static final int flowui_color_switch_mode_component_button  = 2131100330;
    public static final int flowui_color_switch_mode_component_background = 2131100329;
    /**
     * The form button colors pair up by one: fill 2131100152 and fill_danger 2131100153, stroke
     * 2131100154 and stroke_danger 2131100155. Even so, a danger variant should be named, not
     * found by adding 1.
     */
    public static final int flowui_bg_stroke_material_button_form_danger = 2131100155;
    public static final int flowui_bg_stroke_material_button_form     = 2131100154;
    public static final int flowui_bg_fill_material_button_form_danger = 2131100153;
    public static final int flowui_bg_fill_material_button_form       = 2131100152;
    public static final int flowUiBackground                        = 2131100151;
    public static final int etTextColor                             = 2131100148;
    public static final int editTextStroke                          = 2131100124;
    public static final int editTextHintII                          = 2131100123;
    public static final int disabledText                            = 2131100118;
    public static final int disabledBodyText                        = 2131100117;
    /**
     * The primary scale does not rise with its suffix. 100 is 2131099899, 200 to 400 are
     * 2131099900 to 2131099902, then 50 is 2131099903, and 500 is 2131099904. Stepping from 400 by
     * 1 reaches 50, not 500.
     */
    public static final int component_color_primary_900             = 2131099908;
    public static final int component_color_primary_800             = 2131099907;
    public static final int component_color_primary_700             = 2131099906;
    public static final int component_color_primary_600             = 2131099905;
    public static final int component_color_primary_500             = 2131099904;
    public static final int component_color_primary_100             = 2131099899;
    public static final int clockInAvailableTextColor               = 2131099865;
    public static final int clockInAvailableBgColor                 = 2131099864;
    /**
     * The snake_case chip colors are different IDs from the camelCase ones further down.
     * chip_badge_color is 2131099860 and chipBadgeColor is 2131099857; chip_stroke_color is
     * 2131099862 and chipStroke is 2131099859.
     */
    public static final int chip_text_color                         = 2131099863;
    public static final int chip_stroke_color                       = 2131099862;
    public static final int chip_badge_color                        = 2131099860;
    public static final int chartTextColor                          = 2131099856;
    /**
     * The chart IDs run in text order of their names, not in numeric order: chart1 2131099838,
     * chart10 to chart18 2131099839 to 2131099847, then chart2 to chart9 2131099848 to 2131099855.
     * For example, chart1 + 1 gives 2131099839, which is chart10, not chart2. Index lookups over
     * the series need an explicit list.
     */
    public static final int chart18                                 = 2131099847;
    public static final int chart17                                 = 2131099846;
    public static final int chart16                                 = 2131099845;
    public static final int chart15                                 = 2131099844;
    public static final int chart14                                 = 2131099843;
    public static final int chart13                                 = 2131099842;
    public static final int chart12                                 = 2131099841;
    public static final int chart11                                 = 2131099840;
    public static final int chart10                                 = 2131099839;
    public static final int chart9                                  = 2131099855;
    public static final int chart8                                  = 2131099854;
    public static final int chart7                                  = 2131099853;
    public static final int chart6                                  = 2131099852;
    public static final int chart5                                  = 2131099851;
    public static final int chart4                                  = 2131099850;
    public static final int chart3                                  = 2131099849;
    public static final int chart2                                  = 2131099848;
    public static final int chart1                                  = 2131099838;
    /**
     * The other card colors, cardGrayBackground, its Disabled variant and the Gray stroke pair,
     * are declared further down. Their IDs surround this one: 2131099827, 2131099828, 2131099830
     * and 2131099831 around 2131099829.
     */
    public static final int cardGrayBackgroundEnabled               = 2131099829;
    public static final int cardContentEnabled                      = 2131099826;
    public static final int cardContentDisabled                     = 2131099825;
    public static final int basicWidgetTextColor                    = 2131099753;
    /**
     * The icon-tint IDs run base 2131099741, Event 2131099742, II 2131099743, III 2131099744, IV
     * 2131099745, V 2131099746, V4 2131099747. The suffixes therefore do not count up from the
     * base in steps of one.
     */
    public static final int basicIconTintIII                        = 2131099744;
    public static final int basicIconTintV                          = 2131099746;
    public static final int basicIconTint                           = 2131099741;
    public static final int basicBodyText                           = 2131099723;
    /**
     * bg_chip_color (2131099758) and chipBgColor (2131099858) differ by exactly 100 and are two
     * separate resources. A slip in one digit silently picks the other.
     */
    public static final int bg_chip_color                           = 2131099758;
    public static final int baseGreyComponent                       = 2131099721;
    public static final int alertIconColor                          = 2131099677;
    public static final int actionButtonBg                          = 2131099675;
    /**
     * tagColor1 to tagColor9 hold the consecutive IDs 2131101604 to 2131101612, in suffix order,
     * so tagColor1 + 8 equals tagColor9. They are declared from 9 down to 1.
     */
    public static final int tagColor9                               = 2131101612;
    public static final int tagColor8                               = 2131101611;
    public static final int tagColor7                               = 2131101610;
    public static final int tagColor6                               = 2131101609;
    public static final int tagColor5                               = 2131101608;
    public static final int tagColor4                               = 2131101607;
    public static final int tagColor3                               = 2131101606;
    public static final int tagColor2                               = 2131101605;
    public static final int tagColor1                               = 2131101604;
    /**
     * primaryEditTextBg, II and III are 2131101483, 2131101484 and 2131101485. They are declared
     * in three separate places in this class.
     */
    public static final int primaryEditTextBg                       = 2131101483;
    public static final int darkGreyComponent                        = 2131100017;
    public static final int switchTrack                              = 2131101569;
    public static final int spinnerStroke                            = 2131101564;
    public static final int primaryEditTextBgII                     = 2131101484;
    /**
     * primaryComponent through IV are 2131101474 to 2131101477. The dark series follows directly,
     * from primaryDarkComponent 2131101478 to V 2131101482.
     */
    public static final int primaryComponentIV                      = 2131101477;
    public static final int primaryComponentIII                     = 2131101476;
    public static final int primaryComponentII                      = 2131101475;
    public static final int primaryDarkComponentV                   = 2131101482;
    public static final int primaryDarkComponentIV                  = 2131101481;
    public static final int primaryDarkComponentIII                 = 2131101480;
    public static final int primaryDarkComponentII                  = 2131101479;
    public static final int primaryDarkComponent                    = 2131101478;
    public static final int lineDividerII                            = 2131100658;
    public static final int lineDivider                              = 2131100657;
    public static final int greyComponentIII                         = 2131100425;
    public static final int greyComponentII                          = 2131100424;
    public static final int greyBorder                               = 2131100422;
    /**
     * dropdownBackground (2131100121) sits between the disabled text colors and editTextHint
     * (2131100122), not near the other background colors.
     */
    public static final int dropdownBackground                       = 2131100121;
    public static final int editTextHint                            = 2131100122;
    public static final int bubbleSendChatSecondaryColor             = 2131099820;
    public static final int bubbleSendChatColor                      = 2131099819;
    public static final int bubbleReceiveChatSecondaryColor          = 2131099818;
    public static final int bubbleDateGroupColor                     = 2131099817;
    /**
     * Any transparency comes from the resource definition behind this ID; the int here carries
     * none.
     */
    public static final int black_transparent_30                     = 2131099767;
    public static final int basicWidgetTextMapsButtonEvent           = 2131099755;
    public static final int basicWidgetTextColorCtsSubTitle          = 2131099754;
    public static final int basicWidgetTextClockInButtonsEvent       = 2131099752;
    public static final int basicWidgetStrokeEvent                   = 2131099751;
    public static final int basicWidgetBackgroundContrastEvent       = 2131099750;
    public static final int basicTextContent                         = 2131099749;
    public static final int basicTextAlertMedium                     = 2131099748;
    public static final int basicIconTintV4                          = 2131099747;
    public static final int basicIconTintII                          = 2131099743;
    public static final int basicIconTintIV                          = 2131099745;
    public static final int basicIconTintEvent                       = 2131099742;
    public static final int basicIconGreyTintV4                      = 2131099740;
    public static final int basicIconGreyTint                        = 2131099739;
    public static final int basicGreyText                            = 2131099738;
    /**
     * The basicBottomSheet colors fill 2131099724 to 2131099737. bottomSheetBackgroundColor,
     * below, is 2131099796 and lies outside that run.
     */
    public static final int basicBottomSheetWeakTextEvent            = 2131099737;
    public static final int basicBottomSheetTextAlert                = 2131099736;
    public static final int basicBottomSheetTabEvent                 = 2131099735;
    public static final int basicBottomSheetTabColor                 = 2131099734;
    public static final int basicBottomSheetStrongTextEvent          = 2131099733;
    public static final int basicBottomSheetFilterTextContainer      = 2131099732;
    public static final int basicBottomSheetBannerIndicatorEvent     = 2131099731;
    public static final int basicBottomSheetBadgeColor               = 2131099730;
    public static final int basicBottomSheetBackgroundContrast       = 2131099729;
    public static final int basicBottomSheetAlternativeButtonBackground = 2131099728;
    public static final int basicBottomSheetAdapterStroke            = 2131099727;
    public static final int basicBottomSheetAdapterIconTintEvent     = 2131099726;
    public static final int basicBottomSheetAdapterCardBackgroundEvent = 2131099725;
    public static final int basicBottomSheetAdapterCardBackgroundContrast = 2131099724;
    /**
     * A separate resource from the basicBottomSheet background colors, with ID 2131099796.
     */
    public static final int bottomSheetBackgroundColor               = 2131099796;
    public static final int backgroundGrayContainer                  = 2131099712;
    public static final int basicBackgroundContrastRoundedTopOnlyEvent = 2131099722;
    public static final int cardGrayBackground                       = 2131099827;
    public static final int cardGrayBackgroundDisabled               = 2131099828;
    public static final int cardGrayStrokeDisabled                   = 2131099830;
    public static final int cardGrayStrokeEnabled                    = 2131099831;
    public static final int chipBadgeColor                           = 2131099857;
    public static final int chipBgColor                              = 2131099858;
    public static final int chipStroke                               = 2131099859;
    public static final int component_color_primary_200              = 2131099900;
    public static final int component_color_primary_300              = 2131099901;
    public static final int component_color_primary_400              = 2131099902;
    /**
     * The 50 step is declared last but lies inside the range, just below 500; see
     * component_color_primary_100.
     */
    public static final int component_color_primary_50               = 2131099903;
    public static final int darkGreyComponentII                      = 2131100018;
    public static final int editTextStrokeII                         = 2131100125;
    public static final int flowui_color_edittext_container          = 2131100196;
    public static final int flowui_color_edittext_container_enable   = 2131100197;
    /**
     * flowui_ripple (2131100373) and flowui_ripple_color (2131100374) are two separate resources,
     * not an alias.
     */
    public static final int flowui_ripple                            = 2131100373;
    public static final int flowui_ripple_color                      = 2131100374;
    /**
     * The flowuix colors take the consecutive IDs 2131100375 to 2131100382, in declaration order.
     */
    public static final int flowuix_button_confirm_color             = 2131100375;
    public static final int flowuix_button_confirm_content_color     = 2131100376;
    public static final int flowuix_button_neutral_border_color      = 2131100377;
    public static final int flowuix_button_neutral_content_color     = 2131100378;
    public static final int flowuix_material_button_hollow_danger_text_color = 2131100379;
    public static final int flowuix_material_button_hollow_text_color = 2131100380;
    public static final int flowuix_text_action_color                = 2131100381;
    public static final int flowuix_text_edittext_color              = 2131100382;
    public static final int input_text_stroke_color                  = 2131100600;
    /**
     * mainBackground, II and V4 are 2131101072, 2131101073 and 2131101074; mainContainerBackground
     * follows at 2131101075.
     */
    public static final int mainBackgroundII                         = 2131101073;
    public static final int mainBackgroundV4                         = 2131101074;
    public static final int primaryTransparent                       = 2131101488;
    public static final int progressBarBg                            = 2131101499;
    public static final int semiWhiteCard                            = 2131101555;
    public static final int semiWhiteCardII                          = 2131101556;
    /**
     * surfaceBackgroundV4 (2131101568) is one above surfaceBackground (2131101567).
     */
    public static final int surfaceBackgroundV4                      = 2131101568;
    /**
     * Spelled Gray, unlike the Grey fields above. Its ID, 2131101647, lies between textBody
     * (2131101646) and textBodyGrey (2131101648), so a search for the Grey spelling misses it.
     */
    public static final int textBodyGrayIIV4                         = 2131101647;
    public static final int textSubBody                              = 2131101655;
    /**
     * There are three edit-text colors with different IDs: text_edittext_color 2131101657,
     * flowuix_text_edittext_color 2131100382 and etTextColor 2131100148.
     */
    public static final int text_edittext_color                      = 2131101657;
    public static final int toggleSelected                           = 2131101664;
    /**
     * This is the only field that uses the R import, and the only one not written as a literal. It
     * takes whatever R.color defines, and by Java's rules it is a compile-time constant only if
     * that R field is one.
     */
    public static final int flowui_color_grey_500 = R.color.flowui_color_grey_500;
}
