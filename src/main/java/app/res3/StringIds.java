/*
 * Holds named int literals in a final class; each is a compile-time constant, so callers compile
 * the number in and must be rebuilt if it changes.
 */
package app.res3;

/**
 * Resource IDs for strings.
 */
public final class StringIds {

    /**
     * The twelve flowui/flowuix constants take each value from 2132018779 to 2132018790 exactly
     * once, spread over several groups.
     */
    public static final int flowui_suggestion = 2132018782;
    public static final int flowui_current_list = 2132018779;
    public static final int flowui_no_item_to_display = 2132018781;
    public static final int text_close = 2132020009;
    public static final int image_error = 2132018997;
    public static final int text_confirmation = 2132020037;


    public static final int re_take = 2132019631;
    public static final int text_cancel = 2132019942;
    public static final int text_clear = 2132019991;
    public static final int text_apply = 2132019848;
    /**
     * The confirmation-named constants are all distinct: _no (…2046), _yes (…2049),
     * text_confirmation (…2037) and text_confirm (…2032).
     */
    public static final int text_confirmation_no = 2132020046;
    public static final int text_confirmation_yes = 2132020049;
    public static final int text_continue = 2132020054;
    public static final int take_photo = 2132019759;
    public static final int text_submit = 2132020896;
    public static final int text_try_again = 2132021004;
    public static final int text_search = 2132020796;

    public static final int text_min_input_length = 2132020519;

    public static final int flowui_update_search_items = 2132018788;
    public static final int flowui_tap_to_select = 2132018783;
    public static final int flowui_text_list_item_selector_empty_message = 2132018784;
    public static final int flowui_text_list_item_selector_request_failed_message = 2132018785;
    public static final int flowui_text_request_failed = 2132018787;
    public static final int flowui_text_refresh = 2132018786;
    public static final int flowui_list_item_empty_message = 2132018780;
    public static final int text_error = 2132020189;
    public static final int text_information = 2132020360;
    public static final int text_confirm = 2132020032;
    public static final int text_success = 2132020905;
    /**
     * The two required-field constants keep separate values (…8789 and …8725) and are not aliases
     * of each other.
     */
    public static final int flowuix_text_form_this_field_is_required = 2132018789;
    public static final int error_field_required = 2132018725;
    public static final int error_max_char_exceed = 2132018736;

    public static final int flowuix_text_pick_time = 2132018790;
}
