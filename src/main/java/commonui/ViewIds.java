package commonui;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.id ids under the same names, as the code reads them.
 */
public final class ViewIds {
    public static final int boxed_text_caption = R.id.boxed_text_caption;
    public static final int boxed_text_container = R.id.boxed_text_container;
    public static final int boxed_text_image = R.id.boxed_text_image;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_submit = R.id.btn_submit;
    public static final int button_cancel = R.id.button_cancel;
    public static final int button_close = R.id.button_close;
    public static final int button_confirm = R.id.button_confirm;
    public static final int chip_group = R.id.chip_group;
    public static final int clear_text = R.id.clear_text;
    public static final int container_btn_submit = R.id.container_btn_submit;
    public static final int divider = R.id.divider;
    public static final int draggable_indicator = R.id.draggable_indicator;
    public static final int et_search = R.id.et_search;
    public static final int filter_icon_end = R.id.filter_icon_end;
    public static final int filter_icon_start = R.id.filter_icon_start;
    public static final int filter_indicator = R.id.filter_indicator;
    public static final int filter_indicator_text = R.id.filter_indicator_text;
    public static final int filter_label = R.id.filter_label;
    public static final int group_confirm_button = R.id.group_confirm_button;
    public static final int guideline_left = R.id.guideline_left;
    public static final int guideline_right = R.id.guideline_right;
    public static final int header = R.id.header;
    public static final int header_container = R.id.header_container;
    public static final int image_illustration = R.id.image_illustration;
    public static final int iv_action_search = R.id.iv_action_search;
    public static final int iv_icon_end = R.id.iv_icon_end;
    public static final int main_container = R.id.main_container;
    public static final int progressBar = R.id.progressBar;
    public static final int progress_bar2 = R.id.progress_bar2;
    public static final int progress_submit = R.id.progress_submit;
    public static final int recycler_option = R.id.recycler_option;
    public static final int text_message = R.id.text_message;
    public static final int text_title = R.id.text_title;
}
