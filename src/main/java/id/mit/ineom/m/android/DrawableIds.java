package id.mit.ineom.m.android;

/**
 * Aliases of R.drawable ids under the same names, as the code reads them.
 */
public final class DrawableIds {
    public static final int activity = R.drawable.activity;
    public static final int customer_logo_coloured_new = R.drawable.customer_logo_coloured_new;
    public static final int drawable_left_refresh = R.drawable.drawable_left_refresh;
    public static final int ic_add_black = R.drawable.ic_add_black;
    public static final int ic_apps = R.drawable.ic_apps;
    public static final int ic_arrow_back_black = R.drawable.ic_arrow_back_black;
    public static final int ic_clear_black = R.drawable.ic_clear_black;
    public static final int ic_delete_white = R.drawable.ic_delete_white;
    public static final int ic_icon_etsa = R.drawable.ic_icon_etsa;
    public static final int ic_ineom_back = R.drawable.ic_ineom_back;
    public static final int ic_ineom_colored_angry = R.drawable.ic_ineom_colored_angry;
    public static final int ic_ineom_colored_laugh = R.drawable.ic_ineom_colored_laugh;
    public static final int ic_ineom_colored_like = R.drawable.ic_ineom_colored_like;
    public static final int ic_ineom_colored_love = R.drawable.ic_ineom_colored_love;
    public static final int ic_ineom_colored_sad = R.drawable.ic_ineom_colored_sad;
    public static final int ic_ineom_colored_surprise = R.drawable.ic_ineom_colored_surprise;
    public static final int ic_ineom_outline_achievement = R.drawable.ic_ineom_outline_achievement;
    public static final int ic_ineom_outline_app_update = R.drawable.ic_ineom_outline_app_update;
    public static final int ic_ineom_outline_approval_activity = R.drawable.ic_ineom_outline_approval_activity;
    public static final int ic_ineom_outline_document = R.drawable.ic_ineom_outline_document;
    public static final int ic_ineom_outline_issue = R.drawable.ic_ineom_outline_issue;
    public static final int ic_ineom_outline_permit_document = R.drawable.ic_ineom_outline_permit_document;
    public static final int ic_ineom_outline_reminder = R.drawable.ic_ineom_outline_reminder;
    public static final int ic_ineom_outline_ticket_status_change = R.drawable.ic_ineom_outline_ticket_status_change;
    public static final int ic_ineom_outline_time = R.drawable.ic_ineom_outline_time;
    public static final int ic_ineom_outline_user = R.drawable.ic_ineom_outline_user;
    public static final int ic_remove_black = R.drawable.ic_remove_black;
    public static final int ic_toggle_off = R.drawable.ic_toggle_off;
    public static final int ic_toggle_on = R.drawable.ic_toggle_on;
    public static final int ic_user_black = R.drawable.ic_user_black;
    public static final int notification_item_circle_amber = R.drawable.notification_item_circle_amber;
    public static final int notification_item_circle_aqua_base = R.drawable.notification_item_circle_aqua_base;
    public static final int notification_item_circle_green = R.drawable.notification_item_circle_green;
    public static final int notification_item_circle_green_base = R.drawable.notification_item_circle_green_base;
    public static final int notification_item_circle_grey = R.drawable.notification_item_circle_grey;
    public static final int notification_item_circle_orange_base = R.drawable.notification_item_circle_orange_base;
    public static final int notification_item_circle_red_base = R.drawable.notification_item_circle_red_base;
    public static final int notification_item_circle_red_child = R.drawable.notification_item_circle_red_child;
    public static final int radio_button_png = R.drawable.radio_button_png;
    public static final int ripple_layout_transparent_border = R.drawable.ripple_layout_transparent_border;
    public static final int vertical_divider = R.drawable.vertical_divider;
}
