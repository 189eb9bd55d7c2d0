/*
 * Declares a flat table of public static final int constants with colour-style names. Every field
 * except the last is set to a literal number written here. The last field copies its value from
 * the generated Android R.color class instead. No method reads, combines or checks the constants;
 * other code reads the fields directly. Across the literal fields each number is larger than the
 * one declared before it, and the names run in ASCII character order. The belrolin_ pair is the
 * one place where the name order breaks while the numbers keep rising.
 */
package app.res;

import id.mit.ineom.m.android.R;

/**
 * Being final, the class cannot be subclassed. Since it declares no constructor, Java supplies an
 * implicit public no-argument one, so instances can still be created. They would carry no state,
 * because every member is static.
 */
public final class ColorRes {
    /**
     * Every literal field here is a constant variable in the Java sense: static, final, primitive,
     * with a constant initializer. So javac copies the number straight into the bytecode of any
     * other class that reads it, and callers may use it as a switch case label. Editing a number
     * in this file therefore reaches only callers that are recompiled afterwards.
     */
    public static final int alarm_list_color = 2131099676;

    /**
     * The amber_ run holds fourteen fields numbered 2131099684 to 2131099697 with no gap. Names
     * sort character by character, so amber_50 (…688) falls between amber_400 (…687) and amber_500
     * (…689). Adding 4 to amber_100 gives amber_50, not amber_500.
     */
    public static final int amber_100 = 2131099684;

    public static final int amber_200 = 2131099685;

    public static final int amber_300 = 2131099686;

    public static final int amber_400 = 2131099687;

    public static final int amber_50 = 2131099688;

    public static final int amber_500 = 2131099689;

    public static final int amber_600 = 2131099690;

    public static final int amber_700 = 2131099691;

    public static final int amber_800 = 2131099692;

    public static final int amber_900 = 2131099693;

    public static final int amber_A100 = 2131099694;

    public static final int amber_A200 = 2131099695;

    public static final int amber_A400 = 2131099696;

    public static final int amber_A700 = 2131099697;

    /**
     * Because ant_rating_10 sorts straight after ant_rating_1, it takes 2131099701, and
     * ant_rating_2 takes …702. For a rating n from 2 to 9 the value is ant_rating_1 + n, for
     * example 5 gives …705 = ant_rating_5. Rating 10 is ant_rating_1 + 1, so arithmetic over this
     * run must treat 10 separately.
     */
    public static final int ant_rating_1 = 2131099700;

    public static final int ant_rating_10 = 2131099701;

    public static final int ant_rating_2 = 2131099702;

    public static final int ant_rating_3 = 2131099703;

    public static final int ant_rating_4 = 2131099704;

    public static final int ant_rating_5 = 2131099705;

    public static final int ant_rating_6 = 2131099706;

    public static final int ant_rating_7 = 2131099707;

    public static final int ant_rating_8 = 2131099708;

    public static final int ant_rating_9 = 2131099709;

    /**
     * From assessment_menu_color (…710) to backup_power_color (…718) the numbers step by 8, not 1.
     * Neighbouring fields in this class are not always consecutive, so an id cannot be reached
     * from another one by counting declarations.
     */
    public static final int assessment_menu_color = 2131099710;

    public static final int backup_power_color = 2131099718;

    /**
     * The two baseGradient fields sit on adjacent numbers, 2131099719 and 2131099720, in the order
     * of their numeric suffix.
     */
    public static final int baseGradient1 = 2131099719;

    public static final int baseGradient2 = 2131099720;

    /**
     * Both _imf background fields are filed under bg_ by name, not with the imf_ group further
     * down. Between them the numbers step from …757 to …760.
     */
    public static final int bg_black_imf = 2131099757;

    public static final int bg_status_bar_imf = 2131099760;

    /**
     * black, black_overlay and black_overlay_dark sit on three adjacent numbers, 764 to 766 in the
     * last three digits. A name that is a prefix of another sorts first.
     */
    public static final int black = 2131099764;

    public static final int black_overlay = 2131099765;

    public static final int black_overlay_dark = 2131099766;

    /**
     * The blue_ run has fifteen fields, 2131099768 to 2131099782. blue_1000 (…769) sorts right
     * after blue_100 (…768) and before blue_200 (…770), because comparison stops at the first
     * differing character. The offset of a shade from blue_100 is therefore not its rank among the
     * plain numeric shades.
     */
    public static final int blue_100 = 2131099768;

    public static final int blue_1000 = 2131099769;

    public static final int blue_200 = 2131099770;

    public static final int blue_300 = 2131099771;

    public static final int blue_400 = 2131099772;

    public static final int blue_50 = 2131099773;

    public static final int blue_500 = 2131099774;

    public static final int blue_600 = 2131099775;

    public static final int blue_700 = 2131099776;

    public static final int blue_800 = 2131099777;

    public static final int blue_900 = 2131099778;

    public static final int blue_A100 = 2131099779;

    public static final int blue_A200 = 2131099780;

    public static final int blue_A400 = 2131099781;

    public static final int blue_A700 = 2131099782;

    /**
     * blue_grey_ has ten plain numeric shades with no A-prefixed entries, from …783 to …792. Its
     * _50 sits at …787, between _400 and _500, as in the other hue runs.
     */
    public static final int blue_grey_100 = 2131099783;

    public static final int blue_grey_200 = 2131099784;

    public static final int blue_grey_300 = 2131099785;

    public static final int blue_grey_400 = 2131099786;

    public static final int blue_grey_50 = 2131099787;

    public static final int blue_grey_500 = 2131099788;

    public static final int blue_grey_600 = 2131099789;

    public static final int blue_grey_700 = 2131099790;

    public static final int blue_grey_800 = 2131099791;

    public static final int blue_grey_900 = 2131099792;

    /**
     * blue_ineom (…793) and blur_overlay (…795) follow the blue_grey run. The number in between is
     * held by no field here.
     */
    public static final int blue_ineom = 2131099793;

    public static final int blur_overlay = 2131099795;

    /**
     * brown_ mirrors blue_grey_: ten shades, 2131099803 to 2131099812, with no A entries. brown_50
     * is brown_100 + 4.
     */
    public static final int brown_100 = 2131099803;

    public static final int brown_200 = 2131099804;

    public static final int brown_300 = 2131099805;

    public static final int brown_400 = 2131099806;

    public static final int brown_50 = 2131099807;

    public static final int brown_500 = 2131099808;

    public static final int brown_600 = 2131099809;

    public static final int brown_700 = 2131099810;

    public static final int brown_800 = 2131099811;

    public static final int brown_900 = 2131099812;

    /**
     * card_border_neutral_grey and cell_background_color are single names with no shade run. They
     * sit at …832 and …837.
     */
    public static final int card_border_neutral_grey = 2131099832;

    public static final int cell_background_color = 2131099837;

    /**
     * The four camelCase color fields come before color_gray because uppercase letters sort below
     * the underscore in ASCII. Their numbers follow that same order: 869, 875, 876, 877, then
     * color_gray at 884 (last three digits).
     */
    public static final int colorFailed = 2131099869;

    public static final int colorPrimary_overlay = 2131099875;

    public static final int colorSuccess = 2131099876;

    public static final int colorTabUnselected = 2131099877;

    public static final int color_gray = 2131099884;

    /**
     * corrective_color (…909) follows color_gray because "cor" sorts after "col". The jump to the
     * next field, cyan_100, is from …909 to 2131100003.
     */
    public static final int corrective_color = 2131099909;

    /**
     * The cyan_ run repeats the fourteen-field layout of amber_: 2131100003 to 2131100016.
     * cyan_500 is cyan_100 + 5, and cyan_A100 is cyan_100 + 10.
     */
    public static final int cyan_100 = 2131100003;

    public static final int cyan_200 = 2131100004;

    public static final int cyan_300 = 2131100005;

    public static final int cyan_400 = 2131100006;

    public static final int cyan_50 = 2131100007;

    public static final int cyan_500 = 2131100008;

    public static final int cyan_600 = 2131100009;

    public static final int cyan_700 = 2131100010;

    public static final int cyan_800 = 2131100011;

    public static final int cyan_900 = 2131100012;

    public static final int cyan_A100 = 2131100013;

    public static final int cyan_A200 = 2131100014;

    public static final int cyan_A400 = 2131100015;

    public static final int cyan_A700 = 2131100016;

    /**
     * dark_gray_ has eleven fields, 2131100019 to 2131100029. It includes a _75 shade at …027,
     * between _700 (…026) and _800 (…028), because "75" sorts after "700" and before "800".
     */
    public static final int dark_gray_100 = 2131100019;

    public static final int dark_gray_200 = 2131100020;

    public static final int dark_gray_300 = 2131100021;

    public static final int dark_gray_400 = 2131100022;

    public static final int dark_gray_50 = 2131100023;

    public static final int dark_gray_500 = 2131100024;

    public static final int dark_gray_600 = 2131100025;

    public static final int dark_gray_700 = 2131100026;

    public static final int dark_gray_75 = 2131100027;

    public static final int dark_gray_800 = 2131100028;

    public static final int dark_gray_900 = 2131100029;

    /**
     * dark_green_ has only 100, 300 and 400, on adjacent numbers …030 to …032. dark_green_100 + 1
     * is dark_green_300, since no _200 field exists.
     */
    public static final int dark_green_100 = 2131100030;

    public static final int dark_green_300 = 2131100031;

    public static final int dark_green_400 = 2131100032;

    /**
     * deep_blue (…034) precedes the deep_indigo_ group. In that group, _900_dark (…037) and
     * _900_overlay (…038) follow _900 (…036) because a prefix sorts before its extensions.
     */
    public static final int deep_blue = 2131100034;

    public static final int deep_indigo_400 = 2131100035;

    public static final int deep_indigo_900 = 2131100036;

    public static final int deep_indigo_900_dark = 2131100037;

    public static final int deep_indigo_900_overlay = 2131100038;

    /**
     * deep_orange_ and deep_purple_ each use the fourteen-field layout. deep_orange_ runs
     * 2131100039 to …052, and deep_purple_ runs from …053 straight after it with no gap.
     */
    public static final int deep_orange_100 = 2131100039;

    public static final int deep_orange_200 = 2131100040;

    public static final int deep_orange_300 = 2131100041;

    public static final int deep_orange_400 = 2131100042;

    public static final int deep_orange_50 = 2131100043;

    public static final int deep_orange_500 = 2131100044;

    public static final int deep_orange_600 = 2131100045;

    public static final int deep_orange_700 = 2131100046;

    public static final int deep_orange_800 = 2131100047;

    public static final int deep_orange_900 = 2131100048;

    public static final int deep_orange_A100 = 2131100049;

    public static final int deep_orange_A200 = 2131100050;

    public static final int deep_orange_A400 = 2131100051;

    public static final int deep_orange_A700 = 2131100052;

    public static final int deep_purple_100 = 2131100053;

    public static final int deep_purple_200 = 2131100054;

    public static final int deep_purple_300 = 2131100055;

    public static final int deep_purple_400 = 2131100056;

    public static final int deep_purple_50 = 2131100057;

    public static final int deep_purple_500 = 2131100058;

    public static final int deep_purple_600 = 2131100059;

    public static final int deep_purple_700 = 2131100060;

    public static final int deep_purple_800 = 2131100061;

    public static final int deep_purple_900 = 2131100062;

    public static final int deep_purple_A100 = 2131100063;

    public static final int deep_purple_A200 = 2131100064;

    public static final int deep_purple_A400 = 2131100065;

    public static final int deep_purple_A700 = 2131100066;

    /**
     * default_icon_color (…067) sorts after deep_purple_ because "dee" comes before "def". The
     * next field jumps to …106.
     */
    public static final int default_icon_color = 2131100067;

    /**
     * The five developerColor fields (…106 to …110) use the same suffixes, in the same order, as
     * the five legacyColor fields (…602 to …606). Each suffix has the same offset from its Accent
     * field in both groups: Graph is +1, Primary +2, PrimaryDark +3, PrimaryDarkDot +4.
     */
    public static final int developerColorAccent = 2131100106;

    public static final int developerColorGraph = 2131100107;

    public static final int developerColorPrimary = 2131100108;

    public static final int developerColorPrimaryDark = 2131100109;

    public static final int developerColorPrimaryDarkDot = 2131100110;

    /**
     * error sits at 2131100143. The two belrolin_ fields that follow break the name order, yet
     * keep the rising numbers.
     */
    public static final int error = 2131100143;

    /**
     * Alphabetically belrolin_ would come before black, but these two fields are declared after
     * error. Their numbers, …149 and …150, are still larger than error's …143, so number order and
     * declaration order agree here even though name order does not.
     */
    public static final int belrolin_inactive_slide_indicator = 2131100149;

    public static final int belrolin_menu_item_text_color = 2131100150;

    /**
     * Each flowui_color_ hue holds exactly ten shades, 100 to 900 plus 50, on ten consecutive
     * numbers. Within a hue, _50 is _100 + 4 and _500 is _100 + 5. For amber: _100 is …156, _50 is
     * …160, _500 is …161, and _900 closes the hue at …165.
     */
    public static final int flowui_color_amber_100 = 2131100156;

    public static final int flowui_color_amber_200 = 2131100157;

    public static final int flowui_color_amber_300 = 2131100158;

    public static final int flowui_color_amber_400 = 2131100159;

    public static final int flowui_color_amber_50 = 2131100160;

    public static final int flowui_color_amber_500 = 2131100161;

    public static final int flowui_color_amber_600 = 2131100162;

    public static final int flowui_color_amber_700 = 2131100163;

    public static final int flowui_color_amber_800 = 2131100164;

    public static final int flowui_color_amber_900 = 2131100165;

    /**
     * flowui_color_blue_ follows amber with no gap. It starts at …166, so blue_50 is …170 and
     * blue_500 is …171, matching the +4 and +5 offsets.
     */
    public static final int flowui_color_blue_100 = 2131100166;

    public static final int flowui_color_blue_200 = 2131100167;

    public static final int flowui_color_blue_300 = 2131100168;

    public static final int flowui_color_blue_400 = 2131100169;

    public static final int flowui_color_blue_50 = 2131100170;

    public static final int flowui_color_blue_500 = 2131100171;

    public static final int flowui_color_blue_600 = 2131100172;

    public static final int flowui_color_blue_700 = 2131100173;

    public static final int flowui_color_blue_800 = 2131100174;

    public static final int flowui_color_blue_900 = 2131100175;

    /**
     * bronze_ (…176 to …185) and cyan_ (…186 to …195) continue the consecutive ten-per-hue layout.
     */
    public static final int flowui_color_bronze_100 = 2131100176;

    public static final int flowui_color_bronze_200 = 2131100177;

    public static final int flowui_color_bronze_300 = 2131100178;

    public static final int flowui_color_bronze_400 = 2131100179;

    public static final int flowui_color_bronze_50 = 2131100180;

    public static final int flowui_color_bronze_500 = 2131100181;

    public static final int flowui_color_bronze_600 = 2131100182;

    public static final int flowui_color_bronze_700 = 2131100183;

    public static final int flowui_color_bronze_800 = 2131100184;

    public static final int flowui_color_bronze_900 = 2131100185;

    public static final int flowui_color_cyan_100 = 2131100186;

    public static final int flowui_color_cyan_200 = 2131100187;

    public static final int flowui_color_cyan_300 = 2131100188;

    public static final int flowui_color_cyan_400 = 2131100189;

    public static final int flowui_color_cyan_50 = 2131100190;

    public static final int flowui_color_cyan_500 = 2131100191;

    public static final int flowui_color_cyan_600 = 2131100192;

    public static final int flowui_color_cyan_700 = 2131100193;

    public static final int flowui_color_cyan_800 = 2131100194;

    public static final int flowui_color_cyan_900 = 2131100195;

    /**
     * Between flowui_color_cyan_900 (…195) and flowui_color_forest_100 (…198) the numbers skip
     * two. Offsets between hues therefore cannot be assumed to be multiples of ten.
     */
    public static final int flowui_color_forest_100 = 2131100198;

    public static final int flowui_color_forest_200 = 2131100199;

    public static final int flowui_color_forest_300 = 2131100200;

    public static final int flowui_color_forest_400 = 2131100201;

    public static final int flowui_color_forest_50 = 2131100202;

    public static final int flowui_color_forest_500 = 2131100203;

    public static final int flowui_color_forest_600 = 2131100204;

    public static final int flowui_color_forest_700 = 2131100205;

    public static final int flowui_color_forest_800 = 2131100206;

    public static final int flowui_color_forest_900 = 2131100207;

    /**
     * fuschia_, gold_, green_, grey_ and indigo_ each fill ten consecutive numbers, from …208
     * through …257, with no gaps between hues.
     */
    public static final int flowui_color_fuschia_100 = 2131100208;

    public static final int flowui_color_fuschia_200 = 2131100209;

    public static final int flowui_color_fuschia_300 = 2131100210;

    public static final int flowui_color_fuschia_400 = 2131100211;

    public static final int flowui_color_fuschia_50 = 2131100212;

    public static final int flowui_color_fuschia_500 = 2131100213;

    public static final int flowui_color_fuschia_600 = 2131100214;

    public static final int flowui_color_fuschia_700 = 2131100215;

    public static final int flowui_color_fuschia_800 = 2131100216;

    public static final int flowui_color_fuschia_900 = 2131100217;

    public static final int flowui_color_gold_100 = 2131100218;

    public static final int flowui_color_gold_200 = 2131100219;

    public static final int flowui_color_gold_300 = 2131100220;

    public static final int flowui_color_gold_400 = 2131100221;

    public static final int flowui_color_gold_50 = 2131100222;

    public static final int flowui_color_gold_500 = 2131100223;

    public static final int flowui_color_gold_600 = 2131100224;

    public static final int flowui_color_gold_700 = 2131100225;

    public static final int flowui_color_gold_800 = 2131100226;

    public static final int flowui_color_gold_900 = 2131100227;

    public static final int flowui_color_green_100 = 2131100228;

    public static final int flowui_color_green_200 = 2131100229;

    public static final int flowui_color_green_300 = 2131100230;

    public static final int flowui_color_green_400 = 2131100231;

    public static final int flowui_color_green_50 = 2131100232;

    public static final int flowui_color_green_500 = 2131100233;

    public static final int flowui_color_green_600 = 2131100234;

    public static final int flowui_color_green_700 = 2131100235;

    public static final int flowui_color_green_800 = 2131100236;

    public static final int flowui_color_green_900 = 2131100237;

    public static final int flowui_color_grey_100 = 2131100238;

    public static final int flowui_color_grey_200 = 2131100239;

    public static final int flowui_color_grey_300 = 2131100240;

    public static final int flowui_color_grey_400 = 2131100241;

    public static final int flowui_color_grey_50 = 2131100242;

    public static final int flowui_color_grey_500 = 2131100243;

    public static final int flowui_color_grey_600 = 2131100244;

    public static final int flowui_color_grey_700 = 2131100245;

    public static final int flowui_color_grey_800 = 2131100246;

    public static final int flowui_color_grey_900 = 2131100247;

    public static final int flowui_color_indigo_100 = 2131100248;

    public static final int flowui_color_indigo_200 = 2131100249;

    public static final int flowui_color_indigo_300 = 2131100250;

    public static final int flowui_color_indigo_400 = 2131100251;

    public static final int flowui_color_indigo_50 = 2131100252;

    public static final int flowui_color_indigo_500 = 2131100253;

    public static final int flowui_color_indigo_600 = 2131100254;

    public static final int flowui_color_indigo_700 = 2131100255;

    public static final int flowui_color_indigo_800 = 2131100256;

    public static final int flowui_color_indigo_900 = 2131100257;

    /**
     * flowui_color_info_500 is a lone shade with no run of its own, sorted between indigo and
     * light_blue. Its number, …258, shifts every later hue by one relative to a pure ten-per-hue
     * count.
     */
    public static final int flowui_color_info_500 = 2131100258;

    /**
     * light_blue_ (…259 to …268) and lime_ (…269 to …278) are full ten-shade hues. light_blue_100
     * + 5 gives light_blue_500 at …264.
     */
    public static final int flowui_color_light_blue_100 = 2131100259;

    public static final int flowui_color_light_blue_200 = 2131100260;

    public static final int flowui_color_light_blue_300 = 2131100261;

    public static final int flowui_color_light_blue_400 = 2131100262;

    public static final int flowui_color_light_blue_50 = 2131100263;

    public static final int flowui_color_light_blue_500 = 2131100264;

    public static final int flowui_color_light_blue_600 = 2131100265;

    public static final int flowui_color_light_blue_700 = 2131100266;

    public static final int flowui_color_light_blue_800 = 2131100267;

    public static final int flowui_color_light_blue_900 = 2131100268;

    public static final int flowui_color_lime_100 = 2131100269;

    public static final int flowui_color_lime_200 = 2131100270;

    public static final int flowui_color_lime_300 = 2131100271;

    public static final int flowui_color_lime_400 = 2131100272;

    public static final int flowui_color_lime_50 = 2131100273;

    public static final int flowui_color_lime_500 = 2131100274;

    public static final int flowui_color_lime_600 = 2131100275;

    public static final int flowui_color_lime_700 = 2131100276;

    public static final int flowui_color_lime_800 = 2131100277;

    public static final int flowui_color_lime_900 = 2131100278;

    /**
     * orange_, pink_, purple_, red_ and rose_ follow one another with no gaps. They fill …279
     * through …328, ten numbers per hue.
     */
    public static final int flowui_color_orange_100 = 2131100279;

    public static final int flowui_color_orange_200 = 2131100280;

    public static final int flowui_color_orange_300 = 2131100281;

    public static final int flowui_color_orange_400 = 2131100282;

    public static final int flowui_color_orange_50 = 2131100283;

    public static final int flowui_color_orange_500 = 2131100284;

    public static final int flowui_color_orange_600 = 2131100285;

    public static final int flowui_color_orange_700 = 2131100286;

    public static final int flowui_color_orange_800 = 2131100287;

    public static final int flowui_color_orange_900 = 2131100288;

    public static final int flowui_color_pink_100 = 2131100289;

    public static final int flowui_color_pink_200 = 2131100290;

    public static final int flowui_color_pink_300 = 2131100291;

    public static final int flowui_color_pink_400 = 2131100292;

    public static final int flowui_color_pink_50 = 2131100293;

    public static final int flowui_color_pink_500 = 2131100294;

    public static final int flowui_color_pink_600 = 2131100295;

    public static final int flowui_color_pink_700 = 2131100296;

    public static final int flowui_color_pink_800 = 2131100297;

    public static final int flowui_color_pink_900 = 2131100298;

    public static final int flowui_color_purple_100 = 2131100299;

    public static final int flowui_color_purple_200 = 2131100300;

    public static final int flowui_color_purple_300 = 2131100301;

    public static final int flowui_color_purple_400 = 2131100302;

    public static final int flowui_color_purple_50 = 2131100303;

    public static final int flowui_color_purple_500 = 2131100304;

    public static final int flowui_color_purple_600 = 2131100305;

    public static final int flowui_color_purple_700 = 2131100306;

    public static final int flowui_color_purple_800 = 2131100307;

    public static final int flowui_color_purple_900 = 2131100308;

    public static final int flowui_color_red_100 = 2131100309;

    public static final int flowui_color_red_200 = 2131100310;

    public static final int flowui_color_red_300 = 2131100311;

    public static final int flowui_color_red_400 = 2131100312;

    public static final int flowui_color_red_50 = 2131100313;

    public static final int flowui_color_red_500 = 2131100314;

    public static final int flowui_color_red_600 = 2131100315;

    public static final int flowui_color_red_700 = 2131100316;

    public static final int flowui_color_red_800 = 2131100317;

    public static final int flowui_color_red_900 = 2131100318;

    public static final int flowui_color_rose_100 = 2131100319;

    public static final int flowui_color_rose_200 = 2131100320;

    public static final int flowui_color_rose_300 = 2131100321;

    public static final int flowui_color_rose_400 = 2131100322;

    public static final int flowui_color_rose_50 = 2131100323;

    public static final int flowui_color_rose_500 = 2131100324;

    public static final int flowui_color_rose_600 = 2131100325;

    public static final int flowui_color_rose_700 = 2131100326;

    public static final int flowui_color_rose_800 = 2131100327;

    public static final int flowui_color_rose_900 = 2131100328;

    /**
     * flowui_color_teal_100 starts at …333, four numbers after rose_900 (…328). Within teal itself
     * the ten-shade layout holds: _50 is …337 and _500 is …338.
     */
    public static final int flowui_color_teal_100 = 2131100333;

    public static final int flowui_color_teal_200 = 2131100334;

    public static final int flowui_color_teal_300 = 2131100335;

    public static final int flowui_color_teal_400 = 2131100336;

    public static final int flowui_color_teal_50 = 2131100337;

    public static final int flowui_color_teal_500 = 2131100338;

    public static final int flowui_color_teal_600 = 2131100339;

    public static final int flowui_color_teal_700 = 2131100340;

    public static final int flowui_color_teal_800 = 2131100341;

    public static final int flowui_color_teal_900 = 2131100342;

    /**
     * vermillion_, violet_ and yellow_ close the flowui_color_ family. They run from …343 to …372,
     * ten consecutive numbers each.
     */
    public static final int flowui_color_vermillion_100 = 2131100343;

    public static final int flowui_color_vermillion_200 = 2131100344;

    public static final int flowui_color_vermillion_300 = 2131100345;

    public static final int flowui_color_vermillion_400 = 2131100346;

    public static final int flowui_color_vermillion_50 = 2131100347;

    public static final int flowui_color_vermillion_500 = 2131100348;

    public static final int flowui_color_vermillion_600 = 2131100349;

    public static final int flowui_color_vermillion_700 = 2131100350;

    public static final int flowui_color_vermillion_800 = 2131100351;

    public static final int flowui_color_vermillion_900 = 2131100352;

    public static final int flowui_color_violet_100 = 2131100353;

    public static final int flowui_color_violet_200 = 2131100354;

    public static final int flowui_color_violet_300 = 2131100355;

    public static final int flowui_color_violet_400 = 2131100356;

    public static final int flowui_color_violet_50 = 2131100357;

    public static final int flowui_color_violet_500 = 2131100358;

    public static final int flowui_color_violet_600 = 2131100359;

    public static final int flowui_color_violet_700 = 2131100360;

    public static final int flowui_color_violet_800 = 2131100361;

    public static final int flowui_color_violet_900 = 2131100362;

    public static final int flowui_color_yellow_100 = 2131100363;

    public static final int flowui_color_yellow_200 = 2131100364;

    public static final int flowui_color_yellow_300 = 2131100365;

    public static final int flowui_color_yellow_400 = 2131100366;

    public static final int flowui_color_yellow_50 = 2131100367;

    public static final int flowui_color_yellow_500 = 2131100368;

    public static final int flowui_color_yellow_600 = 2131100369;

    public static final int flowui_color_yellow_700 = 2131100370;

    public static final int flowui_color_yellow_800 = 2131100371;

    public static final int flowui_color_yellow_900 = 2131100372;

    /**
     * The four fmc_ fields (…383 to …386) use the suffixes achievement, complete, incomplete and
     * total. The ticket_*_rtp_color fields (…660 to …663) use the same words in the same order.
     * Position k in one group matches position k in the other.
     */
    public static final int fmc_achievement_ticket_card = 2131100383;

    public static final int fmc_complete_ticket_card = 2131100384;

    public static final int fmc_incomplete_ticket_card = 2131100385;

    public static final int fmc_total_ticket_card = 2131100386;

    /**
     * The four fuel_ fields sit on …390 to …393. fuel_refill_new_color2 directly follows
     * fuel_refill_new_color because the longer name extends the shorter one.
     */
    public static final int fuel_record_color = 2131100390;

    public static final int fuel_refill_color = 2131100391;

    public static final int fuel_refill_new_color = 2131100392;

    public static final int fuel_refill_new_color2 = 2131100393;

    public static final int gradient_bg1 = 2131100394;

    public static final int gradient_bg2 = 2131100395;

    /**
     * gray_ (three fields, …399 to …401) and grey_ (sixteen fields from …426) are separate runs
     * with separate numbers. The spelling picks the field; gray_500 and grey_500 are different
     * values.
     */
    public static final int gray_400 = 2131100399;

    public static final int gray_500 = 2131100400;

    public static final int gray_600 = 2131100401;

    /**
     * The green_ run does not keep the plain fourteen-field layout. An extra _225 at …406 sits
     * between _200 and _300, and _imf (…419) and _info (…420) follow _A700. As a result green_500
     * is green_100 + 6 (…410 − …404), not + 5 as in amber_.
     */
    public static final int green_100 = 2131100404;

    public static final int green_200 = 2131100405;

    public static final int green_225 = 2131100406;

    public static final int green_300 = 2131100407;

    public static final int green_400 = 2131100408;

    public static final int green_50 = 2131100409;

    public static final int green_500 = 2131100410;

    public static final int green_600 = 2131100411;

    public static final int green_700 = 2131100412;

    public static final int green_800 = 2131100413;

    public static final int green_900 = 2131100414;

    public static final int green_A100 = 2131100415;

    public static final int green_A200 = 2131100416;

    public static final int green_A400 = 2131100417;

    public static final int green_A700 = 2131100418;

    public static final int green_imf = 2131100419;

    public static final int green_info = 2131100420;

    /**
     * grey_ has sixteen fields, 2131100426 to 2131100441, including _1000b, _1000w, _325, _350,
     * _75 and _850. Character order puts _1000b and _1000w right after _100 and _75 between _700
     * and _800, so grey_200 is grey_100 + 3.
     */
    public static final int grey_100 = 2131100426;

    public static final int grey_1000b = 2131100427;

    public static final int grey_1000w = 2131100428;

    public static final int grey_200 = 2131100429;

    public static final int grey_300 = 2131100430;

    public static final int grey_325 = 2131100431;

    public static final int grey_350 = 2131100432;

    public static final int grey_400 = 2131100433;

    public static final int grey_50 = 2131100434;

    public static final int grey_500 = 2131100435;

    public static final int grey_600 = 2131100436;

    public static final int grey_700 = 2131100437;

    public static final int grey_75 = 2131100438;

    public static final int grey_800 = 2131100439;

    public static final int grey_850 = 2131100440;

    public static final int grey_900 = 2131100441;

    /**
     * header_line_color sits alone at …443. The next field, imf_grey, jumps to …457.
     */
    public static final int header_line_color = 2131100443;

    /**
     * The four imf_ fields occupy …457 to …460. Other names that end in _imf, such as red_imf or
     * orange_imf, are sorted under their colour prefix and numbered inside that colour's run, not
     * here.
     */
    public static final int imf_grey = 2131100457;

    public static final int imf_purple = 2131100458;

    public static final int imf_red = 2131100459;

    public static final int imf_yellow = 2131100460;

    /**
     * inbuilding_payment_color (…461) and incident_color (…462) sit between imf_ and indigo_
     * because "inb" and "inc" sort before "ind".
     */
    public static final int inbuilding_payment_color = 2131100461;

    public static final int incident_color = 2131100462;

    /**
     * indigo_ uses the fourteen-field layout on …463 to …476. The ineom_ fields begin on the very
     * next number.
     */
    public static final int indigo_100 = 2131100463;

    public static final int indigo_200 = 2131100464;

    public static final int indigo_300 = 2131100465;

    public static final int indigo_400 = 2131100466;

    public static final int indigo_50 = 2131100467;

    public static final int indigo_500 = 2131100468;

    public static final int indigo_600 = 2131100469;

    public static final int indigo_700 = 2131100470;

    public static final int indigo_800 = 2131100471;

    public static final int indigo_900 = 2131100472;

    public static final int indigo_A100 = 2131100473;

    public static final int indigo_A200 = 2131100474;

    public static final int indigo_A400 = 2131100475;

    public static final int indigo_A700 = 2131100476;

    /**
     * The four ineom_accent_ fields (…477 to …480) come first in the ineom_ block, since "ineom_a"
     * sorts before "ineom_b".
     */
    public static final int ineom_accent_blue = 2131100477;

    public static final int ineom_accent_orange = 2131100478;

    public static final int ineom_accent_red = 2131100479;

    public static final int ineom_accent_yellow = 2131100480;

    /**
     * The twelve ineom_base_ fields fill …481 to …492. ineom_base_light_red, without the color_
     * segment, sorts after every ineom_base_color_ name and takes the last number.
     */
    public static final int ineom_base_color_dark_blue = 2131100481;

    public static final int ineom_base_color_dark_purple = 2131100482;

    public static final int ineom_base_color_green = 2131100483;

    public static final int ineom_base_color_grey_alpha = 2131100484;

    public static final int ineom_base_color_light_blue = 2131100485;

    public static final int ineom_base_color_light_purple = 2131100486;

    public static final int ineom_base_color_light_purple_alpha = 2131100487;

    public static final int ineom_base_color_light_red_alpha = 2131100488;

    public static final int ineom_base_color_orange = 2131100489;

    public static final int ineom_base_color_red = 2131100490;

    public static final int ineom_base_color_yellow = 2131100491;

    public static final int ineom_base_light_red = 2131100492;

    /**
     * After bg1 and bg2 (…493, …494), each ineom_color_base_ hue has five fields with suffixes 1
     * to 5 on consecutive numbers. Because the suffix is a single digit, base_Xk = base_X1 + (k −
     * 1). For example, blue1 is …495 and blue4 is …498.
     */
    public static final int ineom_color_base_bg1 = 2131100493;

    public static final int ineom_color_base_bg2 = 2131100494;

    public static final int ineom_color_base_blue1 = 2131100495;

    public static final int ineom_color_base_blue2 = 2131100496;

    public static final int ineom_color_base_blue3 = 2131100497;

    public static final int ineom_color_base_blue4 = 2131100498;

    public static final int ineom_color_base_blue5 = 2131100499;

    public static final int ineom_color_base_cobalt1 = 2131100500;

    public static final int ineom_color_base_cobalt2 = 2131100501;

    public static final int ineom_color_base_cobalt3 = 2131100502;

    public static final int ineom_color_base_cobalt4 = 2131100503;

    public static final int ineom_color_base_cobalt5 = 2131100504;

    public static final int ineom_color_base_darkgrey1 = 2131100505;

    public static final int ineom_color_base_darkgrey2 = 2131100506;

    public static final int ineom_color_base_darkgrey3 = 2131100507;

    public static final int ineom_color_base_darkgrey4 = 2131100508;

    public static final int ineom_color_base_darkgrey5 = 2131100509;

    public static final int ineom_color_base_forest1 = 2131100510;

    public static final int ineom_color_base_forest2 = 2131100511;

    public static final int ineom_color_base_forest3 = 2131100512;

    public static final int ineom_color_base_forest4 = 2131100513;

    public static final int ineom_color_base_forest5 = 2131100514;

    /**
     * gold, green, grey and indigo continue the five-per-hue pattern. gold1 is …515, green1 …520,
     * grey1 …525 and indigo1 …530.
     */
    public static final int ineom_color_base_gold1 = 2131100515;

    public static final int ineom_color_base_gold2 = 2131100516;

    public static final int ineom_color_base_gold3 = 2131100517;

    public static final int ineom_color_base_gold4 = 2131100518;

    public static final int ineom_color_base_gold5 = 2131100519;

    public static final int ineom_color_base_green1 = 2131100520;

    public static final int ineom_color_base_green2 = 2131100521;

    public static final int ineom_color_base_green3 = 2131100522;

    public static final int ineom_color_base_green4 = 2131100523;

    public static final int ineom_color_base_green5 = 2131100524;

    public static final int ineom_color_base_grey1 = 2131100525;

    public static final int ineom_color_base_grey2 = 2131100526;

    public static final int ineom_color_base_grey3 = 2131100527;

    public static final int ineom_color_base_grey4 = 2131100528;

    public static final int ineom_color_base_grey5 = 2131100529;

    public static final int ineom_color_base_indigo1 = 2131100530;

    public static final int ineom_color_base_indigo2 = 2131100531;

    public static final int ineom_color_base_indigo3 = 2131100532;

    public static final int ineom_color_base_indigo4 = 2131100533;

    public static final int ineom_color_base_indigo5 = 2131100534;

    /**
     * lightgrey, lime, orange, red and rose continue with no gaps, from …535 up to rose5 at …559.
     * Each hue's first entry is a multiple of five above blue1.
     */
    public static final int ineom_color_base_lightgrey1 = 2131100535;

    public static final int ineom_color_base_lightgrey2 = 2131100536;

    public static final int ineom_color_base_lightgrey3 = 2131100537;

    public static final int ineom_color_base_lightgrey4 = 2131100538;

    public static final int ineom_color_base_lightgrey5 = 2131100539;

    public static final int ineom_color_base_lime1 = 2131100540;

    public static final int ineom_color_base_lime2 = 2131100541;

    public static final int ineom_color_base_lime3 = 2131100542;

    public static final int ineom_color_base_lime4 = 2131100543;

    public static final int ineom_color_base_lime5 = 2131100544;

    public static final int ineom_color_base_orange1 = 2131100545;

    public static final int ineom_color_base_orange2 = 2131100546;

    public static final int ineom_color_base_orange3 = 2131100547;

    public static final int ineom_color_base_orange4 = 2131100548;

    public static final int ineom_color_base_orange5 = 2131100549;

    public static final int ineom_color_base_red1 = 2131100550;

    public static final int ineom_color_base_red2 = 2131100551;

    public static final int ineom_color_base_red3 = 2131100552;

    public static final int ineom_color_base_red4 = 2131100553;

    public static final int ineom_color_base_red5 = 2131100554;

    public static final int ineom_color_base_rose1 = 2131100555;

    public static final int ineom_color_base_rose2 = 2131100556;

    public static final int ineom_color_base_rose3 = 2131100557;

    public static final int ineom_color_base_rose4 = 2131100558;

    public static final int ineom_color_base_rose5 = 2131100559;

    /**
     * sephia1 to sephia5 (…560 to …564), turqoise (…565 to …569) and vermillion (…570 to …574)
     * keep the same five-step layout. Their names are used as they stand.
     */
    public static final int ineom_color_base_sephia1 = 2131100560;

    public static final int ineom_color_base_sephia2 = 2131100561;

    public static final int ineom_color_base_sephia3 = 2131100562;

    public static final int ineom_color_base_sephia4 = 2131100563;

    public static final int ineom_color_base_sephia5 = 2131100564;

    public static final int ineom_color_base_turqoise1 = 2131100565;

    public static final int ineom_color_base_turqoise2 = 2131100566;

    public static final int ineom_color_base_turqoise3 = 2131100567;

    public static final int ineom_color_base_turqoise4 = 2131100568;

    public static final int ineom_color_base_turqoise5 = 2131100569;

    public static final int ineom_color_base_vermillion1 = 2131100570;

    public static final int ineom_color_base_vermillion2 = 2131100571;

    public static final int ineom_color_base_vermillion3 = 2131100572;

    public static final int ineom_color_base_vermillion4 = 2131100573;

    public static final int ineom_color_base_vermillion5 = 2131100574;

    /**
     * The violet hue does not follow the others. It has no viole1, and its plain entry violet
     * (…579) sorts after viole5 (…578) because '5' comes before 't'. So viole2 is …575, not violet
     * + 1, and the base_X1 + (k − 1) rule does not apply to this hue.
     */
    public static final int ineom_color_base_viole2 = 2131100575;

    public static final int ineom_color_base_viole3 = 2131100576;

    public static final int ineom_color_base_viole4 = 2131100577;

    public static final int ineom_color_base_viole5 = 2131100578;

    public static final int ineom_color_base_violet = 2131100579;

    /**
     * The nineteen ineom_home_ fields occupy …580 to …598 with no gap. ineom_home_site_maintenance
     * (…592) comes just before ineom_home_site_maintenance_info_color (…593) because it is a
     * prefix of that name.
     */
    public static final int ineom_home_alarm_list_color = 2131100580;

    public static final int ineom_home_approval_center_color = 2131100581;

    public static final int ineom_home_asset_management_color = 2131100582;

    public static final int ineom_home_developer_color = 2131100583;

    public static final int ineom_home_etsa_color = 2131100584;

    public static final int ineom_home_map_view_color = 2131100585;

    public static final int ineom_home_my_info_color = 2131100586;

    public static final int ineom_home_my_task_color = 2131100587;

    public static final int ineom_home_ne_info_color = 2131100588;

    public static final int ineom_home_resource_center_color = 2131100589;

    public static final int ineom_home_signal_reporter_color = 2131100590;

    public static final int ineom_home_site_info_color = 2131100591;

    public static final int ineom_home_site_maintenance = 2131100592;

    public static final int ineom_home_site_maintenance_info_color = 2131100593;

    public static final int ineom_home_survey_color = 2131100594;

    public static final int ineom_home_system_info_color = 2131100595;

    public static final int ineom_home_universal_search_color = 2131100596;

    public static final int ineom_home_user_statistic_color = 2131100597;

    public static final int ineom_home_werehouse = 2131100598;

    /**
     * The legacyColor group (…602 to …606) lines up suffix by suffix with the developerColor
     * group. legacyColorX − developerColorX is 496 for each of the five suffixes.
     */
    public static final int legacyColorAccent = 2131100602;

    public static final int legacyColorGraph = 2131100603;

    public static final int legacyColorPrimary = 2131100604;

    public static final int legacyColorPrimaryDark = 2131100605;

    public static final int legacyColorPrimaryDarkDot = 2131100606;

    /**
     * light_blue_ has seventeen fields, …610 to …626: extra _10 and _20 shades plus _A800.
     * Character order gives _10 (…610), _100 (…611), _20 (…612), _200 (…613), so the numeric shade
     * value does not track the id.
     */
    public static final int light_blue_10 = 2131100610;

    public static final int light_blue_100 = 2131100611;

    public static final int light_blue_20 = 2131100612;

    public static final int light_blue_200 = 2131100613;

    public static final int light_blue_300 = 2131100614;

    public static final int light_blue_400 = 2131100615;

    public static final int light_blue_50 = 2131100616;

    public static final int light_blue_500 = 2131100617;

    public static final int light_blue_600 = 2131100618;

    public static final int light_blue_700 = 2131100619;

    public static final int light_blue_800 = 2131100620;

    public static final int light_blue_900 = 2131100621;

    public static final int light_blue_A100 = 2131100622;

    public static final int light_blue_A200 = 2131100623;

    public static final int light_blue_A400 = 2131100624;

    public static final int light_blue_A700 = 2131100625;

    public static final int light_blue_A800 = 2131100626;

    /**
     * light_gray_button (…627) sits between the light_blue_ and light_green_ runs. "light_g"
     * follows "light_b", and "gray" precedes "green".
     */
    public static final int light_gray_button = 2131100627;

    /**
     * light_green_ has fifteen fields, …628 to …642. A leading _10 sits at …628, so
     * light_green_100 is …629 and light_green_500 is …634, light_green_100 + 5.
     */
    public static final int light_green_10 = 2131100628;

    public static final int light_green_100 = 2131100629;

    public static final int light_green_200 = 2131100630;

    public static final int light_green_300 = 2131100631;

    public static final int light_green_400 = 2131100632;

    public static final int light_green_50 = 2131100633;

    public static final int light_green_500 = 2131100634;

    public static final int light_green_600 = 2131100635;

    public static final int light_green_700 = 2131100636;

    public static final int light_green_800 = 2131100637;

    public static final int light_green_900 = 2131100638;

    public static final int light_green_A100 = 2131100639;

    public static final int light_green_A200 = 2131100640;

    public static final int light_green_A400 = 2131100641;

    public static final int light_green_A700 = 2131100642;

    /**
     * lime_ uses the fourteen-field layout on …643 to …656. link_color follows at …659.
     */
    public static final int lime_100 = 2131100643;

    public static final int lime_200 = 2131100644;

    public static final int lime_300 = 2131100645;

    public static final int lime_400 = 2131100646;

    public static final int lime_50 = 2131100647;

    public static final int lime_500 = 2131100648;

    public static final int lime_600 = 2131100649;

    public static final int lime_700 = 2131100650;

    public static final int lime_800 = 2131100651;

    public static final int lime_900 = 2131100652;

    public static final int lime_A100 = 2131100653;

    public static final int lime_A200 = 2131100654;

    public static final int lime_A400 = 2131100655;

    public static final int lime_A700 = 2131100656;

    public static final int link_color = 2131100659;

    /**
     * Each of the five material_ hue runs below (blue, green, red, teal, yellow_amber) has the
     * same fifteen suffixes in the same order, so _500 is always run start + 5. For blue, …076 + 5
     * = …081; for green, …164 + 5 = …169; for red, …252 + 5 = …257.
     */
    public static final int material_blue_100 = 2131101076;

    public static final int material_blue_200 = 2131101077;

    public static final int material_blue_300 = 2131101078;

    public static final int material_blue_400 = 2131101079;

    public static final int material_blue_50 = 2131101080;

    public static final int material_blue_500 = 2131101081;

    public static final int material_blue_600 = 2131101082;

    public static final int material_blue_700 = 2131101083;

    public static final int material_blue_800 = 2131101084;

    public static final int material_blue_900 = 2131101085;

    public static final int material_blue_a_100 = 2131101086;

    public static final int material_blue_a_200 = 2131101087;

    public static final int material_blue_a_400 = 2131101088;

    public static final int material_blue_a_700 = 2131101089;

    public static final int material_blue_a_800 = 2131101090;

    /**
     * material_cyan_a_800 is a single field at …095 with no other cyan shades beside it. The
     * material_green_ run then starts at …164.
     */
    public static final int material_cyan_a_800 = 2131101095;

    public static final int material_green_100 = 2131101164;

    public static final int material_green_200 = 2131101165;

    public static final int material_green_300 = 2131101166;

    public static final int material_green_400 = 2131101167;

    public static final int material_green_50 = 2131101168;

    public static final int material_green_500 = 2131101169;

    public static final int material_green_600 = 2131101170;

    public static final int material_green_700 = 2131101171;

    public static final int material_green_800 = 2131101172;

    public static final int material_green_900 = 2131101173;

    public static final int material_green_a_100 = 2131101174;

    public static final int material_green_a_200 = 2131101175;

    public static final int material_green_a_400 = 2131101176;

    public static final int material_green_a_700 = 2131101177;

    public static final int material_green_a_800 = 2131101178;

    /**
     * material_red_ occupies …252 to …266. Its a_800 at …266 is run start + 14, the same offset as
     * in the other material_ runs.
     */
    public static final int material_red_100 = 2131101252;

    public static final int material_red_200 = 2131101253;

    public static final int material_red_300 = 2131101254;

    public static final int material_red_400 = 2131101255;

    public static final int material_red_50 = 2131101256;

    public static final int material_red_500 = 2131101257;

    public static final int material_red_600 = 2131101258;

    public static final int material_red_700 = 2131101259;

    public static final int material_red_800 = 2131101260;

    public static final int material_red_900 = 2131101261;

    public static final int material_red_a_100 = 2131101262;

    public static final int material_red_a_200 = 2131101263;

    public static final int material_red_a_400 = 2131101264;

    public static final int material_red_a_700 = 2131101265;

    public static final int material_red_a_800 = 2131101266;

    /**
     * material_teal_ (…273 to …287) and material_yellow_amber_ (…293 to …307) complete the five
     * matching runs. teal_a_100 is …283 and yellow_amber_a_100 is …303, each run start + 10.
     */
    public static final int material_teal_100 = 2131101273;

    public static final int material_teal_200 = 2131101274;

    public static final int material_teal_300 = 2131101275;

    public static final int material_teal_400 = 2131101276;

    public static final int material_teal_50 = 2131101277;

    public static final int material_teal_500 = 2131101278;

    public static final int material_teal_600 = 2131101279;

    public static final int material_teal_700 = 2131101280;

    public static final int material_teal_800 = 2131101281;

    public static final int material_teal_900 = 2131101282;

    public static final int material_teal_a_100 = 2131101283;

    public static final int material_teal_a_200 = 2131101284;

    public static final int material_teal_a_400 = 2131101285;

    public static final int material_teal_a_700 = 2131101286;

    public static final int material_teal_a_800 = 2131101287;

    public static final int material_yellow_amber_100 = 2131101293;

    public static final int material_yellow_amber_200 = 2131101294;

    public static final int material_yellow_amber_300 = 2131101295;

    public static final int material_yellow_amber_400 = 2131101296;

    public static final int material_yellow_amber_50 = 2131101297;

    public static final int material_yellow_amber_500 = 2131101298;

    public static final int material_yellow_amber_600 = 2131101299;

    public static final int material_yellow_amber_700 = 2131101300;

    public static final int material_yellow_amber_800 = 2131101301;

    public static final int material_yellow_amber_900 = 2131101302;

    public static final int material_yellow_amber_a_100 = 2131101303;

    public static final int material_yellow_amber_a_200 = 2131101304;

    public static final int material_yellow_amber_a_400 = 2131101305;

    public static final int material_yellow_amber_a_700 = 2131101306;

    public static final int material_yellow_amber_a_800 = 2131101307;

    /**
     * The nine mbp_ fields sit on …308 to …316. The six status_ entries run checkin, idle,
     * inactive, inprogress, new, problem, in character order.
     */
    public static final int mbp_assigned_color = 2131101308;

    public static final int mbp_empty_color = 2131101309;

    public static final int mbp_selected_color = 2131101310;

    public static final int mbp_status_checkin_color = 2131101311;

    public static final int mbp_status_idle_color = 2131101312;

    public static final int mbp_status_inactive_color = 2131101313;

    public static final int mbp_status_inprogress_color = 2131101314;

    public static final int mbp_status_new_color = 2131101315;

    public static final int mbp_status_problem_color = 2131101316;

    /**
     * menu_background (…358) precedes six message_ fields (…359 to …364). message_danger comes
     * before message_danger_child and message_danger_color because it is their prefix.
     */
    public static final int menu_background = 2131101358;

    public static final int message_alert_warning_background = 2131101359;

    public static final int message_alert_warning_stroke = 2131101360;

    public static final int message_alert_warning_text_color = 2131101361;

    public static final int message_danger = 2131101362;

    public static final int message_danger_child = 2131101363;

    public static final int message_danger_color = 2131101364;

    /**
     * more_menu_color (…365) and mt_color (…366) are adjacent. The next field, ne_info_color,
     * jumps to …422.
     */
    public static final int more_menu_color = 2131101365;

    public static final int mt_color = 2131101366;

    /**
     * ne_info_color (…422) is a different field and number from ineom_home_ne_info_color (…588),
     * even though both names end the same way.
     */
    public static final int ne_info_color = 2131101422;

    /**
     * neutral_grey_ has eight fields, …423 to …430, with no _800. neutral_grey_700 (…429) + 1 is
     * neutral_grey_900 (…430).
     */
    public static final int neutral_grey_100 = 2131101423;

    public static final int neutral_grey_200 = 2131101424;

    public static final int neutral_grey_300 = 2131101425;

    public static final int neutral_grey_400 = 2131101426;

    public static final int neutral_grey_500 = 2131101427;

    public static final int neutral_grey_600 = 2131101428;

    public static final int neutral_grey_700 = 2131101429;

    public static final int neutral_grey_900 = 2131101430;

    /**
     * orange_ uses the fourteen-field layout on …434 to …447. orange_imf takes …448 after _A700
     * because lowercase letters sort after uppercase ones.
     */
    public static final int orange_100 = 2131101434;

    public static final int orange_200 = 2131101435;

    public static final int orange_300 = 2131101436;

    public static final int orange_400 = 2131101437;

    public static final int orange_50 = 2131101438;

    public static final int orange_500 = 2131101439;

    public static final int orange_600 = 2131101440;

    public static final int orange_700 = 2131101441;

    public static final int orange_800 = 2131101442;

    public static final int orange_900 = 2131101443;

    public static final int orange_A100 = 2131101444;

    public static final int orange_A200 = 2131101445;

    public static final int orange_A400 = 2131101446;

    public static final int orange_A700 = 2131101447;

    public static final int orange_imf = 2131101448;

    /**
     * pink_ (…457 to …470) is a plain fourteen-field run. prepaid_pln_color follows at …472.
     */
    public static final int pink_100 = 2131101457;

    public static final int pink_200 = 2131101458;

    public static final int pink_300 = 2131101459;

    public static final int pink_400 = 2131101460;

    public static final int pink_50 = 2131101461;

    public static final int pink_500 = 2131101462;

    public static final int pink_600 = 2131101463;

    public static final int pink_700 = 2131101464;

    public static final int pink_800 = 2131101465;

    public static final int pink_900 = 2131101466;

    public static final int pink_A100 = 2131101467;

    public static final int pink_A200 = 2131101468;

    public static final int pink_A400 = 2131101469;

    public static final int pink_A700 = 2131101470;

    public static final int prepaid_pln_color = 2131101472;

    /**
     * primary_red_500 (…493) and primary_red_600 (…494) are a separate pair from red_500 and
     * red_600. They are numbered on their own.
     */
    public static final int primary_red_500 = 2131101493;

    public static final int primary_red_600 = 2131101494;

    /**
     * purple_ uses the fourteen-field layout on …500 to …513. purple_imf comes last at …514.
     */
    public static final int purple_100 = 2131101500;

    public static final int purple_200 = 2131101501;

    public static final int purple_300 = 2131101502;

    public static final int purple_400 = 2131101503;

    public static final int purple_50 = 2131101504;

    public static final int purple_500 = 2131101505;

    public static final int purple_600 = 2131101506;

    public static final int purple_700 = 2131101507;

    public static final int purple_800 = 2131101508;

    public static final int purple_900 = 2131101509;

    public static final int purple_A100 = 2131101510;

    public static final int purple_A200 = 2131101511;

    public static final int purple_A400 = 2131101512;

    public static final int purple_A700 = 2131101513;

    public static final int purple_imf = 2131101514;

    /**
     * red_ runs from …525 to …541. It has _25_imf at …527 between _200 and _300, and _imf and
     * _ruby after _A700. As a result red_500 is red_100 + 6 (…531).
     */
    public static final int red_100 = 2131101525;

    public static final int red_200 = 2131101526;

    public static final int red_25_imf = 2131101527;

    public static final int red_300 = 2131101528;

    public static final int red_400 = 2131101529;

    public static final int red_50 = 2131101530;

    public static final int red_500 = 2131101531;

    public static final int red_600 = 2131101532;

    public static final int red_700 = 2131101533;

    public static final int red_800 = 2131101534;

    public static final int red_900 = 2131101535;

    public static final int red_A100 = 2131101536;

    public static final int red_A200 = 2131101537;

    public static final int red_A400 = 2131101538;

    public static final int red_A700 = 2131101539;

    public static final int red_imf = 2131101540;

    public static final int red_ruby = 2131101541;

    /**
     * report_problem_color (…542) ends the r names. The numbers then jump to …552 for
     * security_payment_new_color.
     */
    public static final int report_problem_color = 2131101542;

    public static final int security_payment_new_color = 2131101552;

    public static final int security_payment_new_color2 = 2131101553;

    public static final int selected_green = 2131101554;

    /**
     * The five service_ fields are not fully consecutive. available is …557, then info …559,
     * mbp_not_available …560, not_available …561 and warning …562.
     */
    public static final int service_available = 2131101557;

    public static final int service_info = 2131101559;

    public static final int service_mbp_not_available = 2131101560;

    public static final int service_not_available = 2131101561;

    public static final int service_warning = 2131101562;

    public static final int site_info_color = 2131101563;

    public static final int status_bar_fanelia = 2131101566;

    /**
     * t_support_color (…577) precedes table_view_default_text_color (…578) because the underscore
     * in "t_" sorts before "a".
     */
    public static final int t_support_color = 2131101577;

    public static final int table_view_default_text_color = 2131101578;

    /**
     * teal_ uses the fourteen-field layout on …632 to …645. teal_A100 is teal_100 + 10.
     */
    public static final int teal_100 = 2131101632;

    public static final int teal_200 = 2131101633;

    public static final int teal_300 = 2131101634;

    public static final int teal_400 = 2131101635;

    public static final int teal_50 = 2131101636;

    public static final int teal_500 = 2131101637;

    public static final int teal_600 = 2131101638;

    public static final int teal_700 = 2131101639;

    public static final int teal_800 = 2131101640;

    public static final int teal_900 = 2131101641;

    public static final int teal_A100 = 2131101642;

    public static final int teal_A200 = 2131101643;

    public static final int teal_A400 = 2131101644;

    public static final int teal_A700 = 2131101645;

    public static final int text_neutral_900 = 2131101658;

    /**
     * The four ticket_ fields (…660 to …663) match the fmc_ group suffix for suffix. Each ticket_
     * field is its fmc_ counterpart + 1277.
     */
    public static final int ticket_achievement_rtp_color = 2131101660;

    public static final int ticket_complete_rtp_color = 2131101661;

    public static final int ticket_incomplete_rtp_color = 2131101662;

    public static final int ticket_total_rtp_color = 2131101663;

    /**
     * transparent (…667) and transparent_black (…668) are adjacent. The shorter name comes first
     * as a prefix.
     */
    public static final int transparent = 2131101667;

    public static final int transparent_black = 2131101668;

    public static final int utilities_color = 2131101675;

    public static final int vandalism_color = 2131101676;

    /**
     * white (…677) and white_transparent (…678) are adjacent. The yellow_ run then starts two
     * numbers later.
     */
    public static final int white = 2131101677;

    public static final int white_transparent = 2131101678;

    /**
     * yellow_ closes the literal fields with the fourteen-field layout on …680 to …693. …693 is
     * the largest literal number in the class.
     */
    public static final int yellow_100 = 2131101680;

    public static final int yellow_200 = 2131101681;

    public static final int yellow_300 = 2131101682;

    public static final int yellow_400 = 2131101683;

    public static final int yellow_50 = 2131101684;

    public static final int yellow_500 = 2131101685;

    public static final int yellow_600 = 2131101686;

    public static final int yellow_700 = 2131101687;

    public static final int yellow_800 = 2131101688;

    public static final int yellow_900 = 2131101689;

    public static final int yellow_A100 = 2131101690;

    public static final int yellow_A200 = 2131101691;

    public static final int yellow_A400 = 2131101692;

    public static final int yellow_A700 = 2131101693;
    /**
     * This is the only field set from the import rather than a literal, so its number follows the
     * R class, not this file. R.color fields hold Android resource ids, resolved through Resources
     * or ContextCompat.getColor, not packed colour values. It is a compile-time constant, usable
     * as a case label, only if the R.color field is itself static final with a constant
     * initializer; otherwise its value is fixed when ColorRes is initialised. Nothing shown places
     * it within the rising number order of the other fields.
     */
    public static final int component_color_primary_700 = R.color.component_color_primary_700;
}
