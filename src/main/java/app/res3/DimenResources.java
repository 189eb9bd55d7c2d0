/*
 * Holds fixed dimension resource IDs as int literals, which the compiler copies into callers as
 * constants. The ints are IDs, not sizes; the dimension itself comes from a lookup through
 * Android's Resources. Names ending in ic_ or illustration_ are still dimen IDs here.
 */
package app.res3;

/**
 * Holds dimen resource IDs for R.dimen.
 */
public final class DimenResources {
    public static final int flowuix_form_edittext_right_drawable_right_margin = 2131165476;
    public static final int flowuix_form_edittext_right_drawable_size        = 2131165477;
    public static final int flowuix_form_edittext_right_drawable_action_size = 2131165475;
    public static final int flowuix_page_padding_top_bottom                  = 2131165479;
    public static final int flowuix_page_padding_left_right                  = 2131165478;
    public static final int flowuix_edittext_form_padding                    = 2131165474;
    public static final int flowuix_edittext_form_corner                     = 2131165473;
    public static final int flowuix_button_icon_size                         = 2131165472;
    public static final int margin_8dp                                       = 2131165865;
    public static final int flowuix_bottom_menu_bar_padding_top              = 2131165471;
    public static final int flowuix_bottom_menu_bar_padding_bottom           = 2131165470;
    public static final int flowui_ic_data_lost                              = 2131165469;
    public static final int size_64dp                                        = 2131166205;
    public static final int size_140dp                                       = 2131166204;
    public static final int my_task_ic_illustration_empty                    = 2131166159;
    /**
     * The margins run in text order, not by size: 16dp 2131165862, 32dp 2131165863, 4dp
     * 2131165864, 8dp 2131165865. The same holds for size_140dp (2131166204) below size_64dp
     * (2131166205).
     */
    public static final int margin_16dp                                      = 2131165862;
    public static final int margin_32dp                                      = 2131165863;
    public static final int margin_4dp                                       = 2131165864;
    public static final int flowui_ic_bottomsheet                            = 2131165468;
}
