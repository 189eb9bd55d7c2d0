/*
 * Holds named int constants for view IDs, one public static final field per ID, each written as a
 * hexadecimal literal. Every value has the upper 16 bits 0x7f0a, not the 0x7f0d of LayoutIds, so
 * the two classes never hold the same number even where a field name repeats. All values here are
 * distinct. They mostly rise in declaration order, but a few text fields break that order, so
 * anything that depends on ordering must sort by value itself. The fields are compile-time
 * constants that the Java compiler copies into the classes using them, so a changed value needs
 * those classes rebuilt.
 */
package app.resources;

/**
 * Holds only static fields, with no instance state and no methods, and final prevents extension.
 */
public final class ViewIds {
    /**
     * The uppercase names come first and hold the lowest values in the class. BOTTOM_END and
     * BOTTOM_START are 0x7f0a0004 and 0x7f0a0005, TOP_END and TOP_START are 0x7f0a004c and
     * 0x7f0a004d, and nothing here uses the values from 0x7f0a0006 through 0x7f0a004b.
     */
    public static final int BOTTOM_END = 0x7f0a0004;
    public static final int BOTTOM_START = 0x7f0a0005;
    public static final int TOP_END = 0x7f0a004c;
    public static final int TOP_START = 0x7f0a004d;
    /**
     * At 0x7f0a006e, this field directly precedes the 32 accessibility_custom_action_ fields.
     * Those run without a gap from 0x7f0a006f to 0x7f0a008e (0x8e − 0x6f + 1 = 32).
     */
    public static final int accessibility_action_clickable_span = 0x7f0a006e;
    /**
     * The suffixes are ordered as text, not as numbers (_0, _1, _10 … _19, _2, _20 …), and the
     * values rise in that text order. So an ID cannot be computed as 0x7f0a006f plus the suffix:
     * for _2 that sum gives 0x7f0a0071, which is _10, while _2 is really 0x7f0a007b.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a006f;
    public static final int accessibility_custom_action_1 = 0x7f0a0070;
    public static final int accessibility_custom_action_10 = 0x7f0a0071;
    public static final int accessibility_custom_action_11 = 0x7f0a0072;
    public static final int accessibility_custom_action_12 = 0x7f0a0073;
    public static final int accessibility_custom_action_13 = 0x7f0a0074;
    public static final int accessibility_custom_action_14 = 0x7f0a0075;
    public static final int accessibility_custom_action_15 = 0x7f0a0076;
    public static final int accessibility_custom_action_16 = 0x7f0a0077;
    public static final int accessibility_custom_action_17 = 0x7f0a0078;
    public static final int accessibility_custom_action_18 = 0x7f0a0079;
    public static final int accessibility_custom_action_19 = 0x7f0a007a;
    public static final int accessibility_custom_action_2 = 0x7f0a007b;
    public static final int accessibility_custom_action_20 = 0x7f0a007c;
    public static final int accessibility_custom_action_21 = 0x7f0a007d;
    public static final int accessibility_custom_action_22 = 0x7f0a007e;
    public static final int accessibility_custom_action_23 = 0x7f0a007f;
    public static final int accessibility_custom_action_24 = 0x7f0a0080;
    public static final int accessibility_custom_action_25 = 0x7f0a0081;
    public static final int accessibility_custom_action_26 = 0x7f0a0082;
    public static final int accessibility_custom_action_27 = 0x7f0a0083;
    public static final int accessibility_custom_action_28 = 0x7f0a0084;
    public static final int accessibility_custom_action_29 = 0x7f0a0085;
    public static final int accessibility_custom_action_3 = 0x7f0a0086;
    public static final int accessibility_custom_action_30 = 0x7f0a0087;
    public static final int accessibility_custom_action_31 = 0x7f0a0088;
    /**
     * The single-digit suffixes 4 to 9 close the run after _31, at 0x7f0a0089 through 0x7f0a008e.
     */
    public static final int accessibility_custom_action_4 = 0x7f0a0089;
    public static final int accessibility_custom_action_5 = 0x7f0a008a;
    public static final int accessibility_custom_action_6 = 0x7f0a008b;
    public static final int accessibility_custom_action_7 = 0x7f0a008c;
    public static final int accessibility_custom_action_8 = 0x7f0a008d;
    public static final int accessibility_custom_action_9 = 0x7f0a008e;
    /**
     * From here on the values are not contiguous. action0 at 0x7f0a0098 leaves 0x7f0a008f through
     * 0x7f0a0097 unused, and later steps can be much wider, such as 0x7f0a01be for actions to
     * 0x7f0a0298 for the field after it.
     */
    public static final int action0 = 0x7f0a0098;
    public static final int action_bar = 0x7f0a00bb;
    public static final int action_bar_activity_content = 0x7f0a00bc;
    public static final int action_bar_container = 0x7f0a00bd;
    /**
     * action_bar_container is 0x7f0a00bd and this is 0x7f0a00bf, so 0x7f0a00be has no field even
     * inside a group that looks adjacent.
     */
    public static final int action_bar_root = 0x7f0a00bf;
    public static final int action_bar_spinner = 0x7f0a00c0;
    public static final int action_bar_subtitle = 0x7f0a00c1;
    public static final int action_bar_title = 0x7f0a00c2;
    public static final int action_container = 0x7f0a00e4;
    public static final int action_context_bar = 0x7f0a00e7;
    public static final int action_divider = 0x7f0a00f9;
    public static final int action_image = 0x7f0a011b;
    public static final int action_menu_divider = 0x7f0a0127;
    public static final int action_menu_presenter = 0x7f0a0128;
    public static final int action_mode_bar = 0x7f0a012b;
    public static final int action_mode_bar_stub = 0x7f0a012c;
    public static final int action_mode_close_button = 0x7f0a012d;
    public static final int action_text = 0x7f0a01a8;
    public static final int actions = 0x7f0a01be;
    public static final int activity_chooser_view_content = 0x7f0a0298;
    public static final int add = 0x7f0a04d3;
    public static final int adjust_height = 0x7f0a04fb;
    public static final int adjust_width = 0x7f0a04fc;
    /**
     * Although its name is in camel case, this field keeps the value order of its neighbours:
     * 0x7f0a04fc comes before it and 0x7f0a0570 after.
     */
    public static final int alertTitle = 0x7f0a055a;
    public static final int amu_text = 0x7f0a0570;
    public static final int async = 0x7f0a062a;
    public static final int auto = 0x7f0a063c;
    public static final int blocking = 0x7f0a06d6;
    public static final int bottom = 0x7f0a06de;
    public static final int buttonPanel = 0x7f0a0778;
    public static final int calendar_grid = 0x7f0a07ce;
    public static final int calendar_viewpager = 0x7f0a07d2;
    public static final int cancel_action = 0x7f0a07df;
    public static final int cancel_button = 0x7f0a07e0;
    public static final int center = 0x7f0a0844;
    public static final int checkbox = 0x7f0a0869;
    public static final int checked = 0x7f0a087b;
    public static final int chip = 0x7f0a088f;
    public static final int chip_group = 0x7f0a0894;
    public static final int chronometer = 0x7f0a08a2;
    public static final int clear_text = 0x7f0a08ba;
    public static final int confirm_button = 0x7f0a094d;
    /**
     * container is 0x7f0a0978, while its container_ fields spread up to container_warning at
     * 0x7f0a0b63, so similar names do not mean nearby values.
     */
    public static final int container = 0x7f0a0978;
    public static final int container_additional_info = 0x7f0a09a6;
    public static final int container_image_info = 0x7f0a0a5f;
    public static final int container_panorama = 0x7f0a0acf;
    public static final int container_warning = 0x7f0a0b63;
    public static final int content = 0x7f0a0b69;
    public static final int contentPanel = 0x7f0a0b6c;
    public static final int coordinator = 0x7f0a0b77;
    public static final int custom = 0x7f0a0ba1;
    public static final int customPanel = 0x7f0a0ba2;
    public static final int cut = 0x7f0a0bac;
    public static final int dark = 0x7f0a0baf;
    public static final int dataBinding = 0x7f0a0bc1;
    public static final int date_picker_actions = 0x7f0a0bdb;
    public static final int decor_content_parent = 0x7f0a0be8;
    public static final int default_activity_button = 0x7f0a0beb;
    /**
     * design_bottom_sheet through design_navigation_view are contiguous, from 0x7f0a0c01 to
     * 0x7f0a0c05. Inside that run, design_menu_item_action_area is 0x7f0a0c02, not the 0x7f0d0272
     * of the LayoutIds field with the same name. Both are int, so the compiler will not catch one
     * used in place of the other.
     */
    public static final int design_bottom_sheet = 0x7f0a0c01;
    public static final int design_menu_item_action_area = 0x7f0a0c02;
    public static final int design_menu_item_action_area_stub = 0x7f0a0c03;
    public static final int design_menu_item_text = 0x7f0a0c04;
    public static final int design_navigation_view = 0x7f0a0c05;
    public static final int dialog_button = 0x7f0a0c34;
    public static final int dropdown_menu = 0x7f0a0ca1;
    public static final int edit_query = 0x7f0a0cc1;
    public static final int end = 0x7f0a0d51;
    public static final int end_padder = 0x7f0a0d5e;
    public static final int expand_activities_button = 0x7f0a0d87;
    public static final int expanded_menu = 0x7f0a0dbd;
    public static final int fade = 0x7f0a0dd9;
    public static final int fill = 0x7f0a0e03;
    public static final int filled = 0x7f0a0e09;
    public static final int fixed = 0x7f0a0e48;
    public static final int forever = 0x7f0a0e68;
    public static final int ghost_view = 0x7f0a0f2a;
    public static final int ghost_view_holder = 0x7f0a0f2b;
    public static final int glide_custom_view_target_tag = 0x7f0a0f2e;
    public static final int gone = 0x7f0a0f30;
    public static final int group_divider = 0x7f0a0f4c;
    public static final int home = 0x7f0a0fbf;
    public static final int hybrid = 0x7f0a0fd1;
    public static final int icon = 0x7f0a0fe8;
    public static final int icon_group = 0x7f0a0ffc;
    public static final int icon_only = 0x7f0a1009;
    public static final int icon_orientation = 0x7f0a100a;
    public static final int image = 0x7f0a103e;
    public static final int image_info = 0x7f0a10d1;
    public static final int image_little_planet = 0x7f0a10d5;
    public static final int image_little_wide_pane = 0x7f0a10d6;
    public static final int image_sphere = 0x7f0a110e;
    public static final int info = 0x7f0a11ab;
    public static final int info_detail = 0x7f0a11b0;
    public static final int info_simple = 0x7f0a11b4;
    public static final int invisible = 0x7f0a11f7;
    public static final int italic = 0x7f0a1206;
    public static final int item_date = 0x7f0a1209;
    public static final int item_touch_helper_previous_elevation = 0x7f0a121a;
    public static final int labeled = 0x7f0a1263;
    public static final int left = 0x7f0a128f;
    public static final int light = 0x7f0a129e;
    /**
     * line1 is 0x7f0a12a0 and line3 is 0x7f0a12a2, and no field in this class holds 0x7f0a12a1.
     */
    public static final int line1 = 0x7f0a12a0;
    public static final int line3 = 0x7f0a12a2;
    /**
     * listMode (0x7f0a12ff) comes before list_item (0x7f0a1310) in both declaration and value,
     * matching a capital M ranking before an underscore in character order.
     */
    public static final int listMode = 0x7f0a12ff;
    public static final int list_item = 0x7f0a1310;
    public static final int map = 0x7f0a13c6;
    public static final int masked = 0x7f0a13e4;
    public static final int media_actions = 0x7f0a1432;
    public static final int message = 0x7f0a146d;
    /**
     * The 32 metadata_ fields form one unbroken run from 0x7f0a149c to 0x7f0a14bb, so in this
     * block alone the value rises by exactly one per declaration. Each _simple field sits right
     * after its base name; for example, metadata_datetime is 0x7f0a149f and
     * metadata_datetime_simple is 0x7f0a14a0.
     */
    public static final int metadata_altitude = 0x7f0a149c;
    public static final int metadata_aperture = 0x7f0a149d;
    public static final int metadata_brightness_value = 0x7f0a149e;
    public static final int metadata_datetime = 0x7f0a149f;
    public static final int metadata_datetime_simple = 0x7f0a14a0;
    public static final int metadata_description = 0x7f0a14a1;
    public static final int metadata_dimension = 0x7f0a14a2;
    public static final int metadata_dimension_simple = 0x7f0a14a3;
    public static final int metadata_exposure = 0x7f0a14a4;
    public static final int metadata_exposure_mode = 0x7f0a14a5;
    public static final int metadata_flash = 0x7f0a14a6;
    public static final int metadata_focal_length = 0x7f0a14a7;
    public static final int metadata_focal_length_in_35 = 0x7f0a14a8;
    public static final int metadata_gps_timestamp = 0x7f0a14a9;
    public static final int metadata_iso_speed = 0x7f0a14aa;
    public static final int metadata_latitude = 0x7f0a14ab;
    public static final int metadata_longitude = 0x7f0a14ac;
    public static final int metadata_maker = 0x7f0a14ad;
    public static final int metadata_metering_mode = 0x7f0a14ae;
    public static final int metadata_model = 0x7f0a14af;
    public static final int metadata_name = 0x7f0a14b0;
    public static final int metadata_name_simple = 0x7f0a14b1;
    public static final int metadata_orientation = 0x7f0a14b2;
    public static final int metadata_path = 0x7f0a14b3;
    public static final int metadata_resolution_unit = 0x7f0a14b4;
    public static final int metadata_scene_capture_type = 0x7f0a14b5;
    public static final int metadata_shutter_speed = 0x7f0a14b6;
    public static final int metadata_size = 0x7f0a14b7;
    public static final int metadata_size_simple = 0x7f0a14b8;
    public static final int metadata_software = 0x7f0a14b9;
    public static final int metadata_x_resolution = 0x7f0a14ba;
    public static final int metadata_y_resolution = 0x7f0a14bb;
    public static final int mini = 0x7f0a14c2;
    /**
     * month_grid through month_title are contiguous, from 0x7f0a14c8 to 0x7f0a14cd.
     */
    public static final int month_grid = 0x7f0a14c8;
    public static final int month_navigation_bar = 0x7f0a14c9;
    public static final int month_navigation_fragment_toggle = 0x7f0a14ca;
    public static final int month_navigation_next = 0x7f0a14cb;
    public static final int month_navigation_previous = 0x7f0a14cc;
    public static final int month_title = 0x7f0a14cd;
    /**
     * mtrl_calendar_days_of_week (0x7f0a14e6) and mtrl_calendar_months (0x7f0a14e9) also appear in
     * LayoutIds with the same names but 0x7f0d values.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a14e5;
    public static final int mtrl_calendar_days_of_week = 0x7f0a14e6;
    public static final int mtrl_calendar_frame = 0x7f0a14e7;
    public static final int mtrl_calendar_main_pane = 0x7f0a14e8;
    public static final int mtrl_calendar_months = 0x7f0a14e9;
    public static final int mtrl_calendar_selection_frame = 0x7f0a14ea;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a14eb;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a14ec;
    public static final int mtrl_card_checked_layer_id = 0x7f0a14ed;
    public static final int mtrl_child_content_container = 0x7f0a14ee;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a14ef;
    /**
     * The run that starts at mtrl_calendar_day_selector_frame ends at 0x7f0a14ef, and this field
     * resumes at 0x7f0a14f1, skipping 0x7f0a14f0. This field, mtrl_picker_header_selection_text,
     * mtrl_picker_header_toggle and mtrl_picker_text_input_date all share names with LayoutIds
     * fields.
     */
    public static final int mtrl_picker_fullscreen = 0x7f0a14f1;
    public static final int mtrl_picker_header = 0x7f0a14f2;
    public static final int mtrl_picker_header_selection_text = 0x7f0a14f3;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a14f4;
    public static final int mtrl_picker_header_toggle = 0x7f0a14f5;
    public static final int mtrl_picker_text_input_date = 0x7f0a14f6;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a14f7;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a14f8;
    public static final int mtrl_picker_title_text = 0x7f0a14f9;
    public static final int multiply = 0x7f0a14fd;
    public static final int my_view_pager = 0x7f0a1505;
    public static final int navigation_header_container = 0x7f0a154e;
    public static final int none = 0x7f0a1593;
    public static final int normal = 0x7f0a1594;
    public static final int notification_background = 0x7f0a15a8;
    public static final int notification_main_column = 0x7f0a15b6;
    public static final int notification_main_column_container = 0x7f0a15b7;
    public static final int off = 0x7f0a15da;
    public static final int on = 0x7f0a15e2;
    /**
     * on is 0x7f0a15e2, and onAttachStateChangeListener and onDateChanged follow at 0x7f0a15e3 and
     * 0x7f0a15e4. In every such group in this class, a name that is a prefix of others holds the
     * lowest value of the group.
     */
    public static final int onAttachStateChangeListener = 0x7f0a15e3;
    public static final int onDateChanged = 0x7f0a15e4;
    public static final int outline = 0x7f0a1606;
    public static final int packed = 0x7f0a1618;
    public static final int parallax = 0x7f0a162b;
    /**
     * parent, parentPanel and parent_matrix rise in the order declared (0x7f0a162c, 0x7f0a162d,
     * 0x7f0a1634), with the capital P ranking before the underscore.
     */
    public static final int parent = 0x7f0a162c;
    public static final int parentPanel = 0x7f0a162d;
    public static final int parent_matrix = 0x7f0a1634;
    public static final int password_toggle = 0x7f0a1655;
    public static final int pdf_view = 0x7f0a165b;
    public static final int percent = 0x7f0a1661;
    public static final int photo_view = 0x7f0a16b4;
    public static final int pin = 0x7f0a16eb;
    public static final int preview_overlay_container = 0x7f0a1719;
    public static final int progress_circular = 0x7f0a1740;
    public static final int progress_horizontal = 0x7f0a1743;
    public static final int progressbar = 0x7f0a174b;
    public static final int radio = 0x7f0a1764;
    public static final int right = 0x7f0a1844;
    public static final int right_icon = 0x7f0a1847;
    public static final int right_side = 0x7f0a1849;
    public static final int rounded = 0x7f0a186b;
    public static final int satellite = 0x7f0a18a0;
    public static final int save_non_transition_alpha = 0x7f0a18a5;
    public static final int save_overlay_view = 0x7f0a18a6;
    public static final int scale = 0x7f0a18aa;
    public static final int screen = 0x7f0a18b7;
    public static final int scrollIndicatorDown = 0x7f0a18ba;
    public static final int scrollIndicatorUp = 0x7f0a18bb;
    public static final int scrollView = 0x7f0a18bc;
    public static final int scrollable = 0x7f0a18c1;
    public static final int search_badge = 0x7f0a18d1;
    public static final int search_bar = 0x7f0a18d2;
    public static final int search_button = 0x7f0a18d5;
    public static final int search_close_btn = 0x7f0a18d7;
    public static final int search_edit_frame = 0x7f0a18da;
    public static final int search_go_btn = 0x7f0a18dc;
    public static final int search_mag_icon = 0x7f0a18f3;
    public static final int search_plate = 0x7f0a18f7;
    public static final int search_src_text = 0x7f0a18ff;
    public static final int search_voice_btn = 0x7f0a1911;
    public static final int select_dialog_listview = 0x7f0a192b;
    public static final int selected = 0x7f0a192d;
    public static final int shortcut = 0x7f0a19b7;
    public static final int show_less = 0x7f0a19c3;
    public static final int show_more = 0x7f0a19c4;
    public static final int slide = 0x7f0a1a24;
    public static final int snackbar_action = 0x7f0a1a29;
    public static final int snackbar_text = 0x7f0a1a2a;
    public static final int spacer = 0x7f0a1a3d;
    public static final int split_action_bar = 0x7f0a1a6a;
    public static final int spread = 0x7f0a1a6b;
    public static final int spread_inside = 0x7f0a1a6c;
    /**
     * src_atop through start are five consecutive values, from 0x7f0a1a70 to 0x7f0a1a74.
     */
    public static final int src_atop = 0x7f0a1a70;
    public static final int src_in = 0x7f0a1a71;
    public static final int src_over = 0x7f0a1a72;
    public static final int standard = 0x7f0a1a73;
    public static final int start = 0x7f0a1a74;
    public static final int status_bar_latest_event_content = 0x7f0a1a93;
    public static final int stretch = 0x7f0a1ab1;
    public static final int submenuarrow = 0x7f0a1acb;
    public static final int submit_area = 0x7f0a1acc;
    public static final int tabMode = 0x7f0a1afd;
    /**
     * tag_accessibility_actions through tag_accessibility_pane_title run from 0x7f0a1b2d to
     * 0x7f0a1b30. The tag_ values then jump to 0x7f0a1b37, and the last three are 0x7f0a1b39 to
     * 0x7f0a1b3b.
     */
    public static final int tag_accessibility_actions = 0x7f0a1b2d;
    public static final int tag_accessibility_clickable_spans = 0x7f0a1b2e;
    public static final int tag_accessibility_heading = 0x7f0a1b2f;
    public static final int tag_accessibility_pane_title = 0x7f0a1b30;
    public static final int tag_screen_reader_focusable = 0x7f0a1b37;
    public static final int tag_transition_group = 0x7f0a1b39;
    public static final int tag_unhandled_key_event_manager = 0x7f0a1b3a;
    public static final int tag_unhandled_key_listeners = 0x7f0a1b3b;
    public static final int terrain = 0x7f0a1b60;
    public static final int text = 0x7f0a1b64;
    public static final int text2 = 0x7f0a1b66;
    /**
     * At 0x7f0a1c4f this jumps well past text2 at 0x7f0a1b66, and the text_ fields after it keep
     * rising up to text_warning at 0x7f0a1d8c.
     */
    public static final int text_image_name = 0x7f0a1c4f;
    public static final int text_input_end_icon = 0x7f0a1c70;
    public static final int text_input_start_icon = 0x7f0a1c72;
    public static final int text_warning = 0x7f0a1d8c;
    /**
     * Here declaration order and value order part. textSpacerNoButtons is 0x7f0a1b6e, lower than
     * text_warning's 0x7f0a1d8c just above it. textSpacerNoTitle and textWatcher (0x7f0a1b6f,
     * 0x7f0a1b99) likewise fall between text2 and text_image_name by value, so any lookup that
     * depends on value order must sort the values rather than trust the order of the lines.
     */
    public static final int textSpacerNoButtons = 0x7f0a1b6e;
    public static final int textSpacerNoTitle = 0x7f0a1b6f;
    public static final int textWatcher = 0x7f0a1b99;
    /**
     * The textinput_ fields restore the rising order, from 0x7f0a1d9e to 0x7f0a1da0, just above
     * text_warning.
     */
    public static final int textinput_counter = 0x7f0a1d9e;
    public static final int textinput_error = 0x7f0a1d9f;
    public static final int textinput_helper_text = 0x7f0a1da0;
    public static final int time = 0x7f0a1e0a;
    /**
     * title, titleDividerNoCustom and title_template rise together (0x7f0a1e12, 0x7f0a1e15,
     * 0x7f0a1e21). Unlike the text fields, the camel-case name here is also declared before the
     * underscore one.
     */
    public static final int title = 0x7f0a1e12;
    public static final int titleDividerNoCustom = 0x7f0a1e15;
    public static final int title_template = 0x7f0a1e21;
    public static final int top = 0x7f0a1e3b;
    public static final int topPanel = 0x7f0a1e3c;
    public static final int touch_outside = 0x7f0a1e56;
    /**
     * The five transition_ fields are contiguous, from 0x7f0a1e5a to 0x7f0a1e5e.
     */
    public static final int transition_current_scene = 0x7f0a1e5a;
    public static final int transition_layout_save = 0x7f0a1e5b;
    public static final int transition_position = 0x7f0a1e5c;
    public static final int transition_scene_layoutid_cache = 0x7f0a1e5d;
    public static final int transition_transform = 0x7f0a1e5e;
    /**
     * unchecked, uniform, unlabeled and up sit at 0x7f0a2003, 0x7f0a2005, 0x7f0a2008 and
     * 0x7f0a2009, and no field here holds the values between them.
     */
    public static final int unchecked = 0x7f0a2003;
    public static final int uniform = 0x7f0a2005;
    public static final int unlabeled = 0x7f0a2008;
    public static final int up = 0x7f0a2009;
    public static final int view_offset_helper = 0x7f0a2076;
    public static final int view_tree_lifecycle_owner = 0x7f0a2081;
    public static final int view_tree_view_model_store_owner = 0x7f0a2084;
    public static final int visible = 0x7f0a208d;
    public static final int webview = 0x7f0a20c8;
    public static final int wide = 0x7f0a20cc;
    public static final int window = 0x7f0a20d1;
    /**
     * wrap and wrap_content end the class with its two highest values, 0x7f0a20ec and 0x7f0a20ed.
     * Every value declared here lies between 0x7f0a0004 and 0x7f0a20ed.
     */
    public static final int wrap = 0x7f0a20ec;
    public static final int wrap_content = 0x7f0a20ed;
}
