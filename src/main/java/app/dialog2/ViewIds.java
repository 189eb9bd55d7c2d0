/*
 * Holds view identifiers as int constants. Six are inline constant expressions; the other twelve
 * are blank finals set in the static block when the class first initializes.
 */
package app.dialog2;

// Resource identifiers
@SuppressWarnings("unused")
public final class ViewIds {
    /**
     * Blank final; it stays unassigned in the declaration and gets its value in the static block.
     */
    public static final int button_negative;
    public static final int button_neutral;
    public static final int button_positive;
    public static final int container_confirmButton;
    public static final int container_content;
    public static final int container_header;
    public static final int container_message;
    public static final int image_header;
    public static final int image_loadingProgressBar;
    public static final int progressBar_progressDialog = 2131367731;
    public static final int text_edittextTitle = 2131368977;
    public static final int text_edittextLabel = 2131368976;
    public static final int text_message;
    public static final int text_title;
    public static final int view_spacer;
    public static final int text_loading_message = 2131369084;
    public static final int image_loading_image = 2131366105;
    public static final int edittext_mainEdittext = 2131365123;

    static {
        // These assignments run once, when the class first initializes. Because these fields are
        // not constant expressions, readers fetch the values at run time instead of inlining them,
        // and the fields cannot be switch case labels.
        button_negative = 2131363752;
        button_neutral = 2131363754;
        button_positive = 2131363759;
        container_confirmButton = 2131364341;
        container_content = 2131364344;
        container_header = 2131364425;
        container_message = 2131364513;
        image_header = 2131366076;
        image_loadingProgressBar = 2131366104;
        text_message = 2131369092;
        text_title = 2131369270;
        view_spacer = 2131370109;
    }
}
