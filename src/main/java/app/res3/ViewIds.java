/*
 * Collects named int literals in a final class with no behaviour. Each one is a compile-time
 * constant that javac inlines into referencing classes, so a changed value takes effect only after
 * those classes are recompiled. Similar names here never share a value, and picking the wrong one
 * refers to a different identifier.
 */
package app.res3;

/**
 * Resource IDs for views.
 */
public final class ViewIds {

    /**
     * Declaration order has no link to value; this value, …5465, precedes …8722 and …8707.
     */
    public static final int flowui_form_tag = 2131365465;
    public static final int tab_title = 2131368722;
    public static final int tab_icon = 2131368707;

    public static final int more_state = 2131367129;
    public static final int loading = 2131366719;
    /**
     * Three progress constants differ: progress_bar (…7735), progress_bar2 (…7736) and progressBar
     * (…7727).
     */
    public static final int progress_bar = 2131367735;
    public static final int back_state = 2131363414;
    public static final int disabled = 2131364961;
    public static final int normal = 2131367316;
    public static final int enabled = 2131365200;
    public static final int hooker = 2131365830;
    public static final int draggable_indicator = 2131365013;
    /**
     * Mixed-case names are used exactly as written. A reference must match the case, since
     * singleChoice and single_choice would be different identifiers in Java.
     */
    public static final int singleChoice = 2131368409;
    public static final int multipleChoice = 2131367163;
    public static final int recycler_container = 2131367847;
    public static final int chip_group = 2131363988;
    public static final int title_container = 2131369499;
    public static final int dialog_action_button = 2131364910;
    public static final int dialog_action_button_negative = 2131364911;
    public static final int entry = 2131365217;
    public static final int input = 2131366344;
    /**
     * start (…8564), end (…5201) and top (…9531) are separate from textStart (…8816), textEnd
     * (…8807) and textTop (…8819).
     */
    public static final int start = 2131368564;
    public static final int end = 2131365201;
    public static final int top = 2131369531;
    public static final int same_level = 2131368094;
    public static final int container_failed = 2131364396;
    public static final int button_retry = 2131363772;
    public static final int container_retry = 2131364613;
    /**
     * title (…9490), text_title (…9270) and title_container (…9499) are three separate values.
     */
    public static final int title = 2131369490;
    public static final int header = 2131365781;
    public static final int button = 2131363698;
    public static final int button_text_negative = 2131363783;
    public static final int button_text = 2131363782;
    public static final int filter = 2131365387;
    public static final int dialog_caption = 2131364918;
    public static final int dialog_message = 2131364928;
    public static final int container_btn_submit = 2131364303;
    public static final int container_empty = 2131364380;
    /**
     * The btn_ and button_ forms differ: btn_submit (…3676) against container_btn_submit (…4303),
     * and btn_cancel (…3616) against button_cancel (…3721).
     */
    public static final int btn_submit = 2131363676;
    public static final int btn_cancel = 2131363616;
    /**
     * The edit-text constants are separate: edittext (…5105), edittext_filterSearch (…5118) and
     * et_search (…5233).
     */
    public static final int edittext = 2131365105;

    public static final int text_subtitle = 2131369228;
    public static final int text_failed_subtitle = 2131368990;
    public static final int text_failed_title = 2131368991;
    public static final int text_empty_title = 2131368981;
    public static final int text_empty_detail = 2131368980;
    public static final int image_illustration = 2131366089;
    public static final int container_loading = 2131364500;
    public static final int textEnd = 2131368807;
    public static final int textStart = 2131368816;
    public static final int textTop = 2131368819;
    /**
     * recyclerview (…7876) differs from recycler_container (…7847) and recycler_option (…7855).
     */
    public static final int recyclerview = 2131367876;
    public static final int button_close = 2131363726;
    public static final int button_empty_action = 2131363737;
    public static final int recycler_option = 2131367855;
    public static final int text_value = 2131369336;
    public static final int image_warning = 2131366182;
    public static final int image_end_icon = 2131366057;
    public static final int text_warning = 2131369356;
    public static final int suggestion_recycler = 2131368660;
    public static final int button_confirm = 2131363727;
    public static final int input_feedback = 2131366352;
    public static final int input_layout_feedback = 2131366358;
    public static final int container_header = 2131364425;
    public static final int text_message = 2131369092;
    public static final int view_underline = 2131370117;
    public static final int container_value = 2131364698;
    public static final int image_clear = 2131366015;
    public static final int edittext_filterSearch = 2131365118;
    public static final int input_title = 2131366372;
    public static final int progress_submit = 2131367752;
    public static final int text_action = 2131368859;
    public static final int group_warning = 2131365748;
    public static final int button_cancel = 2131363721;
    public static final int group_confirm_button = 2131365700;
    public static final int dialog_icon = 2131364923;
    public static final int icon_container = 2131365875;
    public static final int progress_bar2 = 2131367736;
    public static final int text_title = 2131369270;


    public static final int search_bar = 2131368146;
    public static final int container_search = 2131364625;
    public static final int filter_config_recycler = 2131365398;

    public static final int text = 2131368804;
    public static final int checkbox = 2131363945;

    public static final int cardView = 2131363833;
    public static final int barrier = 2131363483;

    /**
     * The filter_icon_end, filter_icon_start, filter_indicator and filter_indicator_text constants
     * take …5412 to …5415, filter_label is …5417, and filter (…5387) lies outside this run.
     */
    public static final int main_filter = 2131366801;
    public static final int filter_indicator = 2131365414;
    public static final int filter_indicator_text = 2131365415;
    public static final int filter_icon_start = 2131365413;
    public static final int filter_icon_end = 2131365412;
    public static final int filter_label = 2131365417;
    /**
     * The three boxed_text_ constants take …3578 to …3580, declared in the order 3579, 3578, 3580.
     */
    public static final int boxed_text_container = 2131363579;
    public static final int boxed_text_caption = 2131363578;
    public static final int boxed_text_image = 2131363580;
    /**
     * The guidelines form two runs: …5762 to …5764 for the icon_left, icon_right and left entries,
     * and …5770 to …5772 for the right, text_left and text_right entries.
     */
    public static final int guideline_left = 2131365764;
    public static final int guideline_right = 2131365770;
    public static final int guideline_icon_left = 2131365762;
    public static final int guideline_text_left = 2131365771;
    public static final int guideline_text_right = 2131365772;
    public static final int guideline_icon_right = 2131365763;
    public static final int et_search = 2131365233;
    public static final int iv_icon_end = 2131366443;
    public static final int progressBar = 2131367727;

    public static final int action_button = 2131361989;
    public static final int action_text = 2131362216;
    public static final int iv_action_search = 2131366433;
    public static final int main_container = 2131366796;
    public static final int left_icon_container = 2131366548;
    public static final int image_start_icon = 2131366160;
    /**
     * The three bread_crumbs_ constants take …3587 to …3589, with the icon lowest.
     */
    public static final int bread_crumbs_recycler = 2131363588;
    public static final int bread_crumbs_text = 2131363589;
    public static final int bread_crumbs_icon = 2131363587;
    public static final int icon = 2131365864;
    public static final int end_icon = 2131365213;
    public static final int container = 2131364216;
    public static final int container_end_drawable = 2131364384;
    public static final int image_expandable_indicator = 2131366064;
    /**
     * clear_text (…4026) differs from image_clear (…6015), and line_divider (…6568) differs from
     * divider (…4972).
     */
    public static final int clear_text = 2131364026;
    public static final int header_container = 2131365786;
    public static final int line_divider = 2131366568;
    public static final int divider = 2131364972;
}
