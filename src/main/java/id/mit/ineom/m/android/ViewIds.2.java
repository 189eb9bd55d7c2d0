package id.mit.ineom.m.android;

/**
 * View identifier constants for activity layouts, such as check-in, feedback,
 * maintenance, part request, photo list, physical check and site maintenance screens.
 */
public final class ViewIds {
    /**
     * Only int constants live here, and the class is final, so it serves purely as a namespace.
     * Names are kept in strict character-code order, so a new entry goes at its sorted position
     * rather than at the end. Several of the checks below depend on that order. None of the
     * explicit values shown repeats, and any value added later must stay distinct from all of
     * them.
     */
    public static final int activity_check_in_message_txt;
    public static final int activity_check_in_operator;
    public static final int activity_check_in_rssi;
    public static final int activity_check_in_scope;
    public static final int activity_check_in_site;
    public static final int activity_check_in_site_name;
    public static final int activity_check_in_ticket_number;
    public static final int activity_check_in_ticket_number_is_null;
    /**
     * "checkin" comes after every "check_in" name because the underscore's character code is lower
     * than the letter i. Under plain ordering this entry therefore follows
     * activity_check_in_ticket_number_is_null.
     */
    public static final int activity_checkin_cgi_background;
    public static final int activity_clear_search;
    public static final int activity_clear_search_container;
    /**
     * This is the first field with an initializer. Because it is a static final int set from a
     * literal, it is a compile-time constant. The compiler copies its value into every class that
     * reads it, so changing the number only takes effect in callers once they are recompiled. Only
     * constants like this one can serve as case labels in a switch statement.
     */
    public static final int activity_coming_page_mascot = 2131362459;
    public static final int activity_constraint_layout;
    public static final int activity_container_camera;
    public static final int activity_feedback_description;
    public static final int activity_feedback_subject;
    public static final int activity_feedback_submit;
    public static final int activity_genset_maintenance_type;
    /**
     * The capital N in "bottomNav" has a lower character code than any lowercase letter. That is
     * why this name sorts before activity_home_notification_button, and the casing must stay as it
     * is for lookups that use this exact name.
     */
    public static final int activity_home_bottomNav;
    public static final int activity_home_notification_button;
    public static final int activity_incoming_summary;
    public static final int activity_incoming_ticket_count;
    public static final int activity_incoming_ticket_count_other;
    public static final int activity_incoming_ticket_created;
    public static final int activity_incoming_ticket_header;
    public static final int activity_incoming_ticket_hint;
    public static final int activity_incoming_ticket_number;
    public static final int activity_incoming_ticket_urgency;
    public static final int activity_list;
    public static final int activity_list_finding;
    public static final int activity_list_recycler;
    /**
     * From here on, the explicit values rise by exactly one per declaration line. This entry is
     * 2131362483 and the two after it are 2131362484 and 2131362485. Three lines later, line 43
     * holds 2131362486. The step does not reach back to line 20, whose 2131362459 is 24 lower
     * despite being only 20 declarations earlier. Inserting a field in this range shifts the
     * position-to-value pattern for every entry below it.
     */
    public static final int activity_login_footer_txt = 2131362483;
    public static final int activity_login_signature = 2131362484;
    public static final int activity_login_version = 2131362485;
    public static final int activity_maintenance_issue_image_message = 2131362486;
    public static final int activity_maintenance_issue_list;
    public static final int activity_maintenance_issue_message_layout;
    /**
     * The two fields between line 43 and this one account for the gap from 2131362486 to
     * 2131362489. The title on the next line continues at 2131362490.
     */
    public static final int activity_maintenance_issue_message_subtitle = 2131362489;
    public static final int activity_maintenance_issue_message_title = 2131362490;
    public static final int activity_maintenance_issue_search_layout;
    public static final int activity_management_button_print;
    public static final int activity_map_alarm_time;
    public static final int activity_map_alarm_time_text;
    public static final int activity_map_alarm_toggle_boundary;
    public static final int activity_map_alarm_toggle_boundary_icon;
    public static final int activity_map_alarm_toggle_boundary_layout;
    public static final int activity_map_sticky_header;
    public static final int activity_market_survey_empty_layout;
    public static final int activity_material_job_action_btn;
    public static final int activity_material_job_action_icon;
    public static final int activity_message_finding;
    public static final int activity_my_info_table;
    public static final int activity_my_task_action_back;
    public static final int activity_my_task_action_search;
    public static final int activity_my_task_am_list;
    public static final int activity_my_task_base_linear_layout;
    public static final int activity_my_task_category_filter;
    public static final int activity_my_task_child_item_title;
    /**
     * The "2" variants sit between their base names and the matching value names because the digit
     * sorts before the underscore. The values 2131362510 here and 2131362512 on line 69 differ by
     * two, matching the single field between them.
     */
    public static final int activity_my_task_child_item_title2 = 2131362510;
    public static final int activity_my_task_child_item_value;
    public static final int activity_my_task_child_item_value2 = 2131362512;
    public static final int activity_my_task_cm_list;
    public static final int activity_my_task_filter;
    /**
     * This follows 2131362512 on line 69 by three, one per declaration in between.
     */
    public static final int activity_my_task_fs_list = 2131362515;
    public static final int activity_my_task_history_list;
    public static final int activity_my_task_im_list;
    public static final int activity_my_task_image_message;
    public static final int activity_my_task_image_selected_indicator;
    public static final int activity_my_task_indicator_corner;
    public static final int activity_my_task_note_change;
    public static final int activity_my_task_note_layout;
    public static final int activity_my_task_parent_additional_text;
    public static final int activity_my_task_parent_incident;
    public static final int activity_my_task_parent_incident_text;
    public static final int activity_my_task_parent_more_btn;
    public static final int activity_my_task_parent_name;
    public static final int activity_my_task_parent_notification;
    public static final int activity_my_task_parent_notification_text;
    public static final int activity_my_task_parent_primary;
    /**
     * This is 16 declarations after line 72, and its value 2131362531 is exactly 16 above
     * 2131362515.
     */
    public static final int activity_my_task_parent_primary_text = 2131362531;
    public static final int activity_my_task_parent_site;
    public static final int activity_my_task_parent_site_class;
    public static final int activity_my_task_parent_site_class_text;
    public static final int activity_my_task_parent_status;
    public static final int activity_my_task_parent_status_container;
    public static final int activity_my_task_parent_summary_text;
    public static final int activity_my_task_parent_ticket_id;
    public static final int activity_my_task_parent_time;
    public static final int activity_my_task_pm_list;
    public static final int activity_my_task_resolution_change;
    public static final int activity_my_task_resolved_layout;
    public static final int activity_my_task_rm_list;
    public static final int activity_my_task_role;
    public static final int activity_my_task_root_cause_change;
    public static final int activity_my_task_search_layout;
    public static final int activity_my_task_search_txt;
    public static final int activity_my_task_status_change;
    public static final int activity_my_task_tab_rounded_icon;
    public static final int activity_my_task_tab_rounded_icon_txt;
    public static final int activity_my_task_tab_title;
    public static final int activity_my_task_tier_1_change;
    public static final int activity_my_task_tier_2_change;
    public static final int activity_my_task_tier_3_change;
    public static final int activity_my_task_user;
    public static final int activity_my_task_work_info_change;
    public static final int activity_name;
    public static final int activity_ne_info_base_content;
    public static final int activity_ne_info_base_content_title;
    public static final int activity_ne_info_base_header;
    public static final int activity_ne_info_card_table;
    public static final int activity_ne_info_header_ne_name_txt;
    public static final int activity_ne_info_image_message;
    public static final int activity_ne_info_message_alert;
    public static final int activity_ne_info_message_subtitle;
    public static final int activity_ne_info_message_title;
    public static final int activity_ne_info_radio_group_ne;
    public static final int activity_ne_info_request_button;
    public static final int activity_ne_info_site_name;
    public static final int activity_ne_info_table_content;
    public static final int activity_notification_list;
    public static final int activity_offline_database_barcode;
    public static final int activity_offline_database_barcode_txt;
    /**
     * This value lies 47 above 2131362531 on line 88, and 47 declarations separate the two lines.
     * Lines 140 and 142 continue the count at 2131362587 and 2131362589, with the unvalued line
     * 141 between them.
     */
    public static final int activity_offline_database_part_catalog = 2131362578;
    public static final int activity_offline_database_part_catalog_indicator;
    public static final int activity_offline_database_part_catalog_indicator_icon;
    public static final int activity_offline_database_part_catalog_indicator_txt;
    public static final int activity_offline_database_part_catalog_last_update;
    public static final int activity_offline_database_part_catalog_name;
    public static final int activity_offline_database_part_catalog_refresh;
    public static final int activity_offline_database_part_catalog_title;
    public static final int activity_offline_database_request_barcode;
    public static final int activity_offline_database_request_barcode_txt = 2131362587;
    public static final int activity_offline_database_return_barcode;
    public static final int activity_offline_database_return_barcode_txt = 2131362589;
    public static final int activity_offline_info;
    public static final int activity_os_part_code_name;
    public static final int activity_os_part_code_name_container = 2131362592;
    public static final int activity_parent_request_parent_more_btn;
    public static final int activity_part_action_1;
    public static final int activity_part_action_1_text;
    public static final int activity_part_action_2;
    public static final int activity_part_action_2_text;
    public static final int activity_part_actions;
    /**
     * The cardview entry sorts before "compability" and "description" because the underscore after
     * "child" is compared against the next letters, not because of meaning.
     */
    public static final int activity_part_child_base_layout_cardview = 2131362599;
    public static final int activity_part_compability;
    public static final int activity_part_description;
    public static final int activity_part_list;
    public static final int activity_part_list_barcode;
    public static final int activity_part_list_button_layout = 2131362604;
    public static final int activity_part_list_image_message = 2131362605;
    public static final int activity_part_list_item_info;
    public static final int activity_part_list_message_layout;
    public static final int activity_part_list_message_subtitle;
    public static final int activity_part_list_message_title;
    public static final int activity_part_list_name;
    public static final int activity_part_list_show_more;
    public static final int activity_part_list_show_photo;
    /**
     * Lines 166 and 168 hold 2131362613 and 2131362615. The middle entry,
     * activity_part_request_base_layout_cardview, occupies the slot between them in declaration
     * order.
     */
    public static final int activity_part_request_base_layout = 2131362613;
    public static final int activity_part_request_base_layout_cardview;
    public static final int activity_part_request_base_layout_container = 2131362615;
    public static final int activity_part_request_card;
    public static final int activity_part_request_container_left;
    public static final int activity_part_request_date;
    public static final int activity_part_request_detail_title;
    public static final int activity_part_request_dop;
    public static final int activity_part_request_filter_btn;
    public static final int activity_part_request_icon_bottom;
    /**
     * This value and 2131362624 on the next line form a consecutive pair. Line 181 then resumes at
     * 2131362628, which is five declarations and four units further on.
     */
    public static final int activity_part_request_icon_indicator_layout = 2131362623;
    public static final int activity_part_request_indicator = 2131362624;
    public static final int activity_part_request_indicator_corner;
    public static final int activity_part_request_item_value;
    public static final int activity_part_request_list_attribute_bottom_bar;
    public static final int activity_part_request_list_image_message = 2131362628;
    public static final int activity_part_request_list_message_layout;
    public static final int activity_part_request_list_message_title = 2131362630;
    public static final int activity_part_request_parent_ticket_id;
    public static final int activity_part_request_part;
    public static final int activity_part_request_part_vendor_qty;
    public static final int activity_part_request_qty;
    public static final int activity_part_request_request_date;
    public static final int activity_part_request_requester;
    public static final int activity_part_request_site;
    public static final int activity_part_request_submit_cardview = 2131362638;
    public static final int activity_part_request_vendor;
    public static final int activity_part_search_container = 2131362640;
    public static final int activity_part_searching;
    public static final int activity_permission_allow_btn;
    public static final int activity_permission_allow_txt;
    public static final int activity_permission_info;
    public static final int activity_photo_detail_image;
    public static final int activity_photo_gallery_image;
    public static final int activity_photo_gallery_message;
    public static final int activity_photo_list_address;
    public static final int activity_photo_list_base_layout_cardview;
    public static final int activity_photo_list_base_layout_linear;
    public static final int activity_photo_list_cell_id;
    public static final int activity_photo_list_gps_status;
    public static final int activity_photo_list_gps_status_layout;
    public static final int activity_photo_list_header_layout;
    public static final int activity_photo_list_identifier;
    public static final int activity_photo_list_identifier_layout;
    public static final int activity_photo_list_image_bg_item;
    public static final int activity_photo_list_image_icon;
    public static final int activity_photo_list_image_item;
    public static final int activity_photo_list_image_list;
    public static final int activity_photo_list_image_message = 2131362661;
    public static final int activity_photo_list_info_layout;
    public static final int activity_photo_list_location;
    public static final int activity_photo_list_location_layout;
    public static final int activity_photo_list_message_layout;
    public static final int activity_photo_list_name;
    /**
     * Here 2131362667 sits three declarations after 2131362661 on line 214's neighbour block. Line
     * 223, three lines further down, holds 2131362670.
     */
    public static final int activity_photo_list_notes_ad = 2131362667;
    public static final int activity_photo_list_progress_bar;
    public static final int activity_photo_list_sow_status;
    public static final int activity_photo_list_sow_status_layout = 2131362670;
    public static final int activity_photo_list_surface;
    public static final int activity_photo_list_survey_hint;
    public static final int activity_photo_list_survey_label;
    public static final int activity_photo_list_survey_obs_checkbox;
    public static final int activity_photo_list_survey_take_photo;
    public static final int activity_photo_list_survey_take_photo_layout;
    public static final int activity_photo_list_title_layout = 2131362677;
    public static final int activity_physical_amount_container;
    public static final int activity_physical_amount_value;
    public static final int activity_physical_arrow_container;
    public static final int activity_physical_asset_brand;
    public static final int activity_physical_asset_code;
    public static final int activity_physical_asset_container;
    public static final int activity_physical_asset_name;
    public static final int activity_physical_category_container;
    public static final int activity_physical_category_title;
    public static final int activity_physical_category_total;
    public static final int activity_physical_check_action_container;
    public static final int activity_physical_check_asset_group_clear_text;
    public static final int activity_physical_check_asset_group_container;
    public static final int activity_physical_check_asset_group_recycler;
    public static final int activity_physical_check_asset_identifier;
    public static final int activity_physical_check_asset_name;
    /**
     * This is 2131362694, and line 254 carries 2131362701, seven declarations and seven units
     * later. The buttons on lines 254 and 255 form a consecutive pair.
     */
    public static final int activity_physical_check_availability_status_title = 2131362694;
    public static final int activity_physical_check_barcode_number_scan;
    public static final int activity_physical_check_barcode_number_txt;
    public static final int activity_physical_check_base_layout;
    public static final int activity_physical_check_base_layout_cardview;
    public static final int activity_physical_check_base_layout_container;
    public static final int activity_physical_check_btn_add_module;
    public static final int activity_physical_check_btn_icon = 2131362701;
    public static final int activity_physical_check_btn_layout = 2131362702;
    public static final int activity_physical_check_btn_option;
    public static final int activity_physical_check_btn_photo;
    public static final int activity_physical_check_btn_print;
    public static final int activity_physical_check_btn_print_image;
    public static final int activity_physical_check_change_sn_barcode;
    public static final int activity_physical_check_child_asset_availability_status_button;
    public static final int activity_physical_check_child_asset_config_port_button;
    public static final int activity_physical_check_child_availability_notify = 2131362710;
    public static final int activity_physical_check_child_availability_status_edit_value;
    public static final int activity_physical_check_child_availability_status_value;
    public static final int activity_physical_check_child_barcode_btn;
    public static final int activity_physical_check_child_barcode_edit;
    public static final int activity_physical_check_child_barcode_print_image;
    public static final int activity_physical_check_child_barcode_txt;
    public static final int activity_physical_check_child_brand;
    public static final int activity_physical_check_child_category;
    public static final int activity_physical_check_child_config_photo_btn;
    public static final int activity_physical_check_child_count_layout;
    public static final int activity_physical_check_child_count_txt;
    public static final int activity_physical_check_child_description;
    public static final int activity_physical_check_child_dynamic_field;
    public static final int activity_physical_check_child_existence_status_create;
    /**
     * These four existence-status entries carry the consecutive values 2131362725 to 2131362728 in
     * declaration order. Keep that order if any of them is renamed.
     */
    public static final int activity_physical_check_child_existence_status_label = 2131362725;
    public static final int activity_physical_check_child_existence_status_layout = 2131362726;
    public static final int activity_physical_check_child_existence_status_notify = 2131362727;
    public static final int activity_physical_check_child_existence_status_txt = 2131362728;
    public static final int activity_physical_check_child_far_photo;
    public static final int activity_physical_check_child_far_photo_container;
    public static final int activity_physical_check_child_far_photo_icon;
    public static final int activity_physical_check_child_far_photo_message_layout;
    public static final int activity_physical_check_child_far_photo_message_layout_child;
    public static final int activity_physical_check_child_far_photo_progressbar;
    public static final int activity_physical_check_child_far_photo_text;
    public static final int activity_physical_check_child_installation_create;
    public static final int activity_physical_check_child_installation_label;
    public static final int activity_physical_check_child_installation_layout;
    public static final int activity_physical_check_child_installation_notify;
    public static final int activity_physical_check_child_installation_txt;
    public static final int activity_physical_check_child_loc_create;
    public static final int activity_physical_check_child_loc_label;
    public static final int activity_physical_check_child_loc_layout;
    public static final int activity_physical_check_child_loc_notify;
    public static final int activity_physical_check_child_loc_txt = 2131362745;
    public static final int activity_physical_check_child_ne_description = 2131362746;
    public static final int activity_physical_check_child_ne_id;
    public static final int activity_physical_check_child_ne_name_create;
    public static final int activity_physical_check_child_ne_name_notify;
    public static final int activity_physical_check_child_ne_name_txt = 2131362750;
    public static final int activity_physical_check_child_near_photo;
    public static final int activity_physical_check_child_near_photo_container;
    public static final int activity_physical_check_child_near_photo_icon;
    public static final int activity_physical_check_child_near_photo_message_layout;
    public static final int activity_physical_check_child_near_photo_message_layout_child;
    public static final int activity_physical_check_child_near_photo_progressbar;
    public static final int activity_physical_check_child_near_photo_text;
    public static final int activity_physical_check_child_note_create;
    public static final int activity_physical_check_child_note_txt;
    /**
     * The "notify" entry on this line, 2131362760, is followed three lines later by 2131362763.
     * That matches one step per declaration even though the names change group in between.
     */
    public static final int activity_physical_check_child_notify = 2131362760;
    public static final int activity_physical_check_child_old_far_photo_progressbar;
    public static final int activity_physical_check_child_old_near_photo_progressbar;
    public static final int activity_physical_check_child_owned_action_container = 2131362763;
    public static final int activity_physical_check_child_owned_check;
    public static final int activity_physical_check_child_owned_create;
    public static final int activity_physical_check_child_owned_txt;
    public static final int activity_physical_check_child_ownership_create;
    public static final int activity_physical_check_child_ownership_label;
    public static final int activity_physical_check_child_ownership_layout;
    public static final int activity_physical_check_child_ownership_notify;
    public static final int activity_physical_check_child_ownership_txt;
    /**
     * The "action_container" entries on lines 325, 329 and 346 are each declared first in their
     * group, and their values 2131362772, 2131362776 and 2131362793 follow the same one-per-line
     * count.
     */
    public static final int activity_physical_check_child_part_code_action_container = 2131362772;
    public static final int activity_physical_check_child_part_code_change;
    public static final int activity_physical_check_child_part_code_notify;
    public static final int activity_physical_check_child_part_code_txt;
    public static final int activity_physical_check_child_part_name_action_container = 2131362776;
    public static final int activity_physical_check_child_part_name_change;
    public static final int activity_physical_check_child_part_name_notify;
    public static final int activity_physical_check_child_part_name_txt;
    public static final int activity_physical_check_child_photo_btn;
    public static final int activity_physical_check_child_photos_message_icon;
    public static final int activity_physical_check_child_photos_message_layout_head;
    public static final int activity_physical_check_child_photos_message_text;
    public static final int activity_physical_check_child_photos_warning_container;
    public static final int activity_physical_check_child_port_config = 2131362785;
    public static final int activity_physical_check_child_port_config_value;
    public static final int activity_physical_check_child_rejection_note;
    public static final int activity_physical_check_child_section_existence_status = 2131362788;
    public static final int activity_physical_check_child_section_installation;
    public static final int activity_physical_check_child_section_location;
    public static final int activity_physical_check_child_section_ownership;
    public static final int activity_physical_check_child_section_photo;
    public static final int activity_physical_check_child_serial_action_container = 2131362793;
    public static final int activity_physical_check_child_serial_create;
    public static final int activity_physical_check_child_serial_notify;
    public static final int activity_physical_check_child_serial_print;
    public static final int activity_physical_check_child_serial_print_image;
    public static final int activity_physical_check_child_serial_scan;
    public static final int activity_physical_check_child_serial_txt;
    public static final int activity_physical_check_complete_layout;
    public static final int activity_physical_check_complete_txt;
    public static final int activity_physical_check_container;
    public static final int activity_physical_check_container_asset_owner;
    public static final int activity_physical_check_container_barcode;
    public static final int activity_physical_check_container_brand;
    public static final int activity_physical_check_container_category;
    public static final int activity_physical_check_container_description;
    public static final int activity_physical_check_container_field;
    public static final int activity_physical_check_container_left;
    public static final int activity_physical_check_container_ne_description = 2131362810;
    public static final int activity_physical_check_container_ne_id;
    public static final int activity_physical_check_container_ne_name;
    public static final int activity_physical_check_container_part_code;
    public static final int activity_physical_check_container_part_name;
    public static final int activity_physical_check_container_rejection_note;
    public static final int activity_physical_check_container_sn;
    public static final int activity_physical_check_deleted_layout;
    public static final int activity_physical_check_description;
    public static final int activity_physical_check_edit_barcode_container;
    public static final int activity_physical_check_filter;
    public static final int activity_physical_check_filter_container;
    public static final int activity_physical_check_filter_indicator;
    public static final int activity_physical_check_floor = 2131362823;
    public static final int activity_physical_check_generate_barcode_check;
    public static final int activity_physical_check_generate_barcode_check_desc;
    public static final int activity_physical_check_generate_barcode_warning_text;
    public static final int activity_physical_check_generate_sn_check;
    public static final int activity_physical_check_generate_sn_container;
    public static final int activity_physical_check_gps_status;
    public static final int activity_physical_check_gps_status_layout;
    public static final int activity_physical_check_grid = 2131362831;
    public static final int activity_physical_check_group_filter;
    public static final int activity_physical_check_group_filter_container;
    public static final int activity_physical_check_group_filter_indicator = 2131362834;
    public static final int activity_physical_check_group_filter_text;
    public static final int activity_physical_check_header_layout;
    public static final int activity_physical_check_help_layout;
    public static final int activity_physical_check_icon_bottom;
    public static final int activity_physical_check_icon_indicator_layout;
    public static final int activity_physical_check_indicator;
    public static final int activity_physical_check_installation_container;
    public static final int activity_physical_check_installation_txt;
    public static final int activity_physical_check_list;
    /**
     * The five entries from here to line 401 run consecutively from 2131362844 to 2131362848. The
     * long "visibility_indicator" name still sorts before activity_physical_check_ne_name, because
     * the underscore after "ne" is compared against "_n" and "l" comes before "n".
     */
    public static final int activity_physical_check_ne_id = 2131362844;
    public static final int activity_physical_check_ne_level_detail_header = 2131362845;
    public static final int activity_physical_check_ne_level_detail_header_text = 2131362846;
    public static final int activity_physical_check_ne_level_detail_header_visibility_indicator = 2131362847;
    public static final int activity_physical_check_ne_name = 2131362848;
    public static final int activity_physical_check_new_asset;
    public static final int activity_physical_check_offline_indicator;
    public static final int activity_physical_check_offline_layout;
    public static final int activity_physical_check_offline_txt;
    public static final int activity_physical_check_own_check;
    public static final int activity_physical_check_owner_txt;
    public static final int activity_physical_check_part_number;
    public static final int activity_physical_check_photo_btn_label;
    public static final int activity_physical_check_result_search_container;
    public static final int activity_physical_check_room = 2131362858;
    public static final int activity_physical_check_scope_container;
    public static final int activity_physical_check_scope_scrollview;
    public static final int activity_physical_check_status_container;
    public static final int activity_physical_check_ticket_number;
    public static final int activity_physical_check_ticket_number_not_scheduled;
    public static final int activity_physical_check_title;
    public static final int activity_physical_check_valid;
    public static final int activity_physical_container_list_fragment;
    public static final int activity_physical_item_arrow_image;
    public static final int activity_physical_item_checkbox;
    public static final int activity_props_container;
    public static final int activity_settings;
    public static final int activity_site_info_base_content;
    public static final int activity_site_info_image_message;
    public static final int activity_site_info_message_layout;
    public static final int activity_site_info_message_subtitle;
    public static final int activity_site_info_message_title;
    public static final int activity_site_maintenance_base_linear_layout;
    public static final int activity_site_maintenance_check_container;
    public static final int activity_site_maintenance_check_scroll;
    /**
     * The title and value entries for the site maintenance child item are adjacent at 2131362879
     * and 2131362880, mirroring the paired layout used on lines 67 to 69.
     */
    public static final int activity_site_maintenance_child_item_title = 2131362879;
    public static final int activity_site_maintenance_child_item_value = 2131362880;
    public static final int activity_site_maintenance_genset_type_text;
    public static final int activity_site_maintenance_image_selected_indicator;
    public static final int activity_site_maintenance_indicator_corner;
    public static final int activity_site_maintenance_overview_base_header;
    public static final int activity_site_maintenance_overview_gps_status_layout;
    public static final int activity_site_maintenance_overview_gps_status_txt;
    public static final int activity_site_maintenance_overview_group_base_layout;
    public static final int activity_site_maintenance_overview_group_card_layout;
    public static final int activity_site_maintenance_overview_group_complete_layout;
    public static final int activity_site_maintenance_overview_group_container_layout;
    public static final int activity_site_maintenance_overview_group_container_left;
    public static final int activity_site_maintenance_overview_group_count_form_txt;
    public static final int activity_site_maintenance_overview_group_description_txt = 2131362893;
    public static final int activity_site_maintenance_overview_group_icon_indicator;
    public static final int activity_site_maintenance_overview_group_image;
    public static final int activity_site_maintenance_overview_group_indicator_layout;
    public static final int activity_site_maintenance_overview_group_name_txt;
    public static final int activity_site_maintenance_overview_guide_desc;
    public static final int activity_site_maintenance_overview_guide_title;
    /**
     * This is 2131362900, seven declarations after 2131362893 on line 446. Line 456 holds
     * 2131362903, three further on, which is the highest explicit value in the class.
     */
    public static final int activity_site_maintenance_overview_header_layout = 2131362900;
    public static final int activity_site_maintenance_overview_item_barcode_txt;
    public static final int activity_site_maintenance_overview_item_name_txt;
    public static final int activity_site_maintenance_overview_left_slider_helper = 2131362903;
    public static final int activity_site_maintenance_overview_list;
}
