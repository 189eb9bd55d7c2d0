package id.mit.ineom.m.android;

/**
 * Holds one int per view, read by name wherever a view is looked up or compared. Fields are
 * declared in character order of their names, with uppercase sorting before underscore and digits
 * compared one at a time. The values that are written rise in that same order. A new field placed
 * out of that order would break the rule that a later name has a larger number. No two written
 * values are equal; if two were, a lookup by one name would find the view meant for the other.
 */
public final class ViewIds {
    /**
     * A field written with a literal, like this one, is a compile-time constant. Java copies its
     * number into every class that reads it, so a new value here reaches callers only once they
     * are compiled again. Such a field can also serve as a case label in a switch.
     */
    public static final int tab_indicator_icon = 2131368709;
    public static final int tab_indicator_layout = 2131368710;
    public static final int tab_layout;
    public static final int tab_layout_dialog;
    /**
     * From tab_layout_menu (2131368713) to tabel_Log (2131368723) the step is ten, and nine fields
     * sit between them. Each name in this run takes the next number.
     */
    public static final int tab_layout_menu = 2131368713;
    public static final int tab_menu;
    public static final int tab_number;
    public static final int tab_number_icon;
    public static final int tab_selector;
    public static final int tab_selector_icon;
    public static final int tab_shimmer;
    public static final int tab_subtitle;
    public static final int tab_text;
    public static final int tab_title;
    /**
     * tabel_Log, tabel_Neighbor_Log and tableLayout1 follow one another by character order, not by
     * word. "tabel" sorts before "tablayout", and "tablayout" sorts before "tableLayout1".
     */
    public static final int tabel_Log = 2131368723;
    public static final int tabel_Log_dialog;
    public static final int tabel_Neighbor_Log = 2131368725;
    public static final int tablayout;
    public static final int tablayout_container;
    public static final int tableLayout1 = 2131368728;
    public static final int table_cell_layout;
    public static final int table_data_recycler;
    public static final int table_home_dashboard_content;
    public static final int table_info_container;
    public static final int table_info_recycler;
    public static final int table_info_title;
    public static final int table_progress_bar;
    public static final int table_progress_container;
    public static final int table_progress_value;
    public static final int table_subtitle;
    public static final int table_title;
    public static final int table_value_boxed_container;
    public static final int table_value_boxed_text;
    public static final int table_value_chart_legend_container;
    public static final int table_value_default;
    public static final int table_value_default_container;
    public static final int table_value_icon_text;
    public static final int table_value_icon_text_container;
    public static final int table_view;
    public static final int tabs;
    public static final int tag_container;
    public static final int tag_recycler;
    public static final int tag_recycler_view;
    public static final int take_photo_state;
    public static final int take_picture;
    public static final int tap_to_view;
    public static final int task_footer_container;
    public static final int task_header_container;
    public static final int task_reminder_dialog = 2131368773;
    public static final int task_timeline_content;
    public static final int task_timeline_date;
    public static final int task_timeline_duration;
    public static final int task_timeline_icon;
    public static final int task_timeline_icon_background;
    public static final int task_timeline_indicator;
    public static final int task_timeline_time;
    public static final int task_timeline_title;
    public static final int task_timeline_user;
    public static final int tb_asset_group;
    public static final int team_name_recyler = 2131368784;
    public static final int temp_selected_cluster_chip_group;
    public static final int template_cardview;
    public static final int template_category;
    public static final int template_icon;
    public static final int template_indicator;
    public static final int template_list;
    public static final int template_list_top_separator;
    public static final int template_percentage;
    public static final int template_percentage_bar;
    public static final int template_percentage_bar_base;
    public static final int template_resolution;
    public static final int template_tier_1;
    public static final int template_tier_2;
    public static final int template_tier_3;
    public static final int template_title;
    public static final int test = 2131368801;
    public static final int test_recycler;
    public static final int test_text;
    public static final int text;
    public static final int text1 = 2131368805;
    public static final int text2 = 2131368806;
    /**
     * text2 is 2131368806 and textHint is 2131368808. No field here holds 2131368807, so the
     * numbers are not contiguous. An id must be read by name, never reached by adding an offset to
     * a neighbour.
     */
    public static final int textHint = 2131368808;
    public static final int textInputLayout;
    public static final int textLunchLocation;
    public static final int textRc1SpinnerError;
    public static final int textRc2SpinnerError;
    public static final int textRc3SpinnerError;
    public static final int textTitle = 2131368817;
    public static final int textTitlePartId;
    public static final int textView;
    public static final int textView1;
    public static final int textView10;
    /**
     * The textView fields run in character order: textView19 comes before textView2, and textView3
     * sits between textView29 and textView30. A number after "textView" says nothing about where
     * its value falls.
     */
    public static final int textView11 = 2131368823;
    public static final int textView12;
    public static final int textView13 = 2131368825;
    public static final int textView14 = 2131368826;
    public static final int textView15;
    public static final int textView16;
    public static final int textView17;
    public static final int textView18;
    public static final int textView19;
    public static final int textView2;
    public static final int textView20;
    public static final int textView21 = 2131368834;
    public static final int textView22;
    public static final int textView23 = 2131368836;
    public static final int textView24;
    /**
     * textView25 is 2131368838 and textView32 is 2131368846. That span holds seven numbers for the
     * six fields between them, so one value in it belongs to no field here.
     */
    public static final int textView25 = 2131368838;
    public static final int textView26;
    public static final int textView27;
    public static final int textView28;
    public static final int textView29;
    public static final int textView3;
    public static final int textView30;
    public static final int textView32 = 2131368846;
    public static final int textView4;
    public static final int textView40;
    public static final int textView5 = 2131368849;
    public static final int textView50;
    public static final int textView6;
    public static final int textView60;
    public static final int textView7;
    public static final int textView8;
    public static final int textView9;
    /**
     * textViewFeelings comes before every text_ name because 'V' sorts before '_'.
     */
    public static final int textViewFeelings = 2131368856;
    public static final int text_acceptor;
    public static final int text_action;
    public static final int text_activity_label;
    public static final int text_activity_message;
    public static final int text_add_part_confirmation = 2131368863;
    public static final int text_additional_description;
    public static final int text_additional_info;
    public static final int text_additional_photo_label;
    public static final int text_additional_photo_list_message;
    public static final int text_address;
    public static final int text_after;
    public static final int text_allocation_message;
    public static final int text_allocation_title = 2131368871;
    public static final int text_arrival_date;
    public static final int text_arrival_date_title;
    public static final int text_asset_condition;
    public static final int text_asset_physical_group;
    public static final int text_asset_picture_section;
    public static final int text_assignee;
    public static final int text_assignee_name;
    public static final int text_autocomplete;
    public static final int text_autocomplete_chip_group;
    public static final int text_autocomplete_loading;
    public static final int text_barcode;
    public static final int text_barcode_asset;
    public static final int text_barcode_number;
    public static final int text_barcode_scan_guide;
    public static final int text_before;
    public static final int text_branch_name;
    public static final int text_brand;
    public static final int text_brand_name;
    public static final int text_bt_mac;
    public static final int text_bt_name;
    public static final int text_btn_info;
    public static final int text_button_label;
    public static final int text_camera_connection_action;
    public static final int text_camera_name;
    public static final int text_camera_registered_status;
    public static final int text_cancel;
    public static final int text_caption;
    public static final int text_category;
    public static final int text_cgi;
    public static final int text_child_count;
    public static final int text_chips_count;
    public static final int text_chips_title;
    public static final int text_choice;
    public static final int text_ci = 2131368916;
    public static final int text_clip;
    public static final int text_completion_status;
    public static final int text_condition;
    public static final int text_contact_dest;
    public static final int text_contact_information;
    public static final int text_contact_information_title;
    public static final int text_contact_source;
    public static final int text_container;
    public static final int text_content;
    public static final int text_count;
    public static final int text_count_eqp;
    public static final int text_count_ne;
    public static final int text_current_location;
    public static final int text_date;
    public static final int text_date_added;
    public static final int text_day;
    public static final int text_day_elapsed;
    public static final int text_day_elapsed_title;
    public static final int text_delivery_date;
    public static final int text_delivery_date_title;
    public static final int text_delivery_note_label;
    public static final int text_delivery_note_value;
    public static final int text_delivery_order_number_label;
    public static final int text_delivery_order_number_value;
    public static final int text_delivery_vendor;
    public static final int text_delivery_vendor_contact;
    public static final int text_delivery_vendor_contact_title;
    public static final int text_delivery_vendor_title;
    public static final int text_desc;
    public static final int text_description;
    public static final int text_detail_content;
    public static final int text_detail_title;
    public static final int text_dialogWarning;
    public static final int text_distance;
    public static final int text_do_creator;
    public static final int text_do_creator_title;
    public static final int text_do_dates;
    public static final int text_do_found;
    public static final int text_do_number;
    public static final int text_do_number_title;
    public static final int text_donor;
    public static final int text_edit;
    public static final int text_edit_date = 2131368966;
    public static final int text_edit_dynamic_hpn;
    public static final int text_edit_dynamic_sik;
    public static final int text_edit_favorite;
    public static final int text_edit_location = 2131368970;
    public static final int text_edit_text;
    public static final int text_edit_text_float = 2131368972;
    public static final int text_edit_text_int = 2131368973;
    public static final int text_edit_text_long;
    public static final int text_edit_text_text = 2131368975;
    public static final int text_email;
    public static final int text_empty;
    public static final int text_eqp_number;
    public static final int text_error_period;
    public static final int text_error_warehouse;
    public static final int text_error_workscope;
    public static final int text_eta;
    public static final int text_evidence_note;
    public static final int text_evidence_title;
    public static final int text_existing_far_photo_message;
    public static final int text_far_photo_message;
    public static final int text_file_name;
    public static final int text_filter_container;
    public static final int text_filter_count;
    public static final int text_filter_guide;
    public static final int text_filter_label;
    public static final int text_finding;
    public static final int text_flash;
    public static final int text_go_to_after_photo;
    public static final int text_goods_allocation_storage_message;
    public static final int text_goods_id;
    public static final int text_goods_info_content;
    public static final int text_goods_info_title;
    public static final int text_goods_name;
    public static final int text_goods_type;
    public static final int text_graph_caption = 2131369021;
    public static final int text_group_1;
    public static final int text_group_2;
    public static final int text_group_3;
    public static final int text_guide_text;
    public static final int text_header = 2131369027;
    public static final int text_header_detail;
    public static final int text_helper;
    public static final int text_helper_container;
    public static final int text_hint;
    public static final int text_history;
    public static final int text_hpn_counter;
    public static final int text_image;
    public static final int text_image_far_message;
    public static final int text_image_far_message_source;
    public static final int text_image_near_message;
    public static final int text_image_near_message_source;
    public static final int text_imf_clock_in;
    public static final int text_imf_schedule_area;
    public static final int text_imf_schedule_end;
    public static final int text_imf_schedule_start;
    public static final int text_inbound_period;
    public static final int text_indicator_0;
    public static final int text_indicator_1;
    public static final int text_indicator_2;
    public static final int text_indicator_3;
    public static final int text_indicator_4;
    public static final int text_indicator_5;
    public static final int text_indicator_label_0;
    public static final int text_indicator_label_1;
    public static final int text_indicator_label_2;
    public static final int text_indicator_label_3;
    public static final int text_indicator_label_4;
    public static final int text_indicator_label_5;
    /**
     * text_indicator_number_0 and text_indicator_number_1 are adjacent (2131369059, 2131369060).
     * Picking a field by adding an index to _0 is only correct for the values shown here.
     */
    public static final int text_indicator_number_0 = 2131369059;
    public static final int text_indicator_number_1 = 2131369060;
    public static final int text_indicator_number_2;
    public static final int text_indicator_number_3;
    public static final int text_indicator_number_4;
    public static final int text_indicator_number_5;
    public static final int text_indicator_stage;
    public static final int text_indicator_title;
    public static final int text_info;
    public static final int text_info_1 = 2131369068;
    public static final int text_info_container;
    public static final int text_initial;
    public static final int text_input = 2131369071;
    public static final int text_item_code;
    public static final int text_item_count;
    public static final int text_item_name;
    public static final int text_label;
    public static final int text_label_name;
    public static final int text_label_new_sn;
    public static final int text_label_photo;
    public static final int text_last_near_photo_message;
    public static final int text_location;
    public static final int text_map_ne;
    public static final int text_map_ne_source;
    public static final int text_max_distance;
    public static final int text_message;
    public static final int text_message_subtitle;
    public static final int text_message_title;
    public static final int text_my_value;
    public static final int text_name_dest;
    public static final int text_name_source;
    public static final int text_ne_catalog_name;
    public static final int text_ne_id;
    public static final int text_ne_id_source;
    public static final int text_ne_id_target;
    public static final int text_ne_name;
    public static final int text_near_photo_message;
    public static final int text_negative;
    public static final int text_no_data;
    public static final int text_nodin;
    public static final int text_not_found;
    public static final int text_note;
    public static final int text_note_input;
    public static final int text_note_label;
    public static final int text_note_message;
    public static final int text_note_title;
    public static final int text_notification;
    public static final int text_notification_category;
    public static final int text_notification_creator;
    public static final int text_notification_tag;
    public static final int text_occupancy_unit = 2131369124;
    /**
     * text_occupancy_unit is 2131369124 and text_only is 2131369128, with nothing declared between
     * them. This gap of four shows that adjacent names can be more than one apart.
     */
    public static final int text_only = 2131369128;
    public static final int text_operation;
    public static final int text_operator_name;
    public static final int text_other_action;
    public static final int text_outbound_period;
    public static final int text_overdue;
    public static final int text_owner;
    public static final int text_owner_title;
    public static final int text_page_error;
    public static final int text_part_barcode_number;
    public static final int text_part_brand_name;
    public static final int text_part_code;
    public static final int text_part_detail;
    public static final int text_part_name;
    public static final int text_part_number;
    public static final int text_part_serial_number;
    public static final int text_pass_container;
    public static final int text_pending_do_count;
    public static final int text_pending_do_message_subtitle;
    public static final int text_pending_do_message_title;
    public static final int text_person_dest;
    public static final int text_person_source;
    public static final int text_photo_hint;
    /**
     * text_photo_hint_2, _3, _ktp and _sk hold 2131369151 to 2131369154 in step. The matching
     * label fields (2131369158, 2131369159, 2131369161, 2131369163) are not in step, because
     * text_photo_label_input and text_photo_label_label sort between them. Code that pairs a hint
     * with its label must name both fields rather than add a fixed distance.
     */
    public static final int text_photo_hint_2 = 2131369151;
    public static final int text_photo_hint_3 = 2131369152;
    public static final int text_photo_hint_ktp = 2131369153;
    public static final int text_photo_hint_sk = 2131369154;
    public static final int text_photo_image_field_note;
    public static final int text_photo_image_label;
    public static final int text_photo_label;
    public static final int text_photo_label_2 = 2131369158;
    public static final int text_photo_label_3 = 2131369159;
    public static final int text_photo_label_input;
    public static final int text_photo_label_ktp = 2131369161;
    public static final int text_photo_label_label;
    public static final int text_photo_label_sk = 2131369163;
    public static final int text_photo_list_message;
    public static final int text_photo_note_input;
    public static final int text_photo_note_label;
    public static final int text_photo_title = 2131369167;
    public static final int text_po_number;
    public static final int text_positive;
    public static final int text_procurement_type;
    public static final int text_product_id;
    public static final int text_product_number;
    public static final int text_program_plan;
    public static final int text_progress;
    public static final int text_property_count;
    public static final int text_qr_guide_frame;
    public static final int text_quantity;
    public static final int text_recent_apps;
    public static final int text_recent_search;
    public static final int text_ref_number;
    public static final int text_reg_number;
    public static final int text_remark_spinner_error;
    public static final int text_replace_part_confirmation;
    public static final int text_report;
    public static final int text_reset;
    public static final int text_role;
    public static final int text_rssi;
    public static final int text_save;
    public static final int text_scope;
    public static final int text_search;
    public static final int text_search_asset_by;
    public static final int text_search_hint;
    /**
     * These four search texts hold 2131369198 to 2131369201. Each subtitle comes just before its
     * title because "subtitle" sorts before "title".
     */
    public static final int text_search_no_result_subtitle = 2131369198;
    public static final int text_search_no_result_title = 2131369199;
    public static final int text_search_subtitle = 2131369200;
    public static final int text_search_title = 2131369201;
    public static final int text_section_title;
    public static final int text_select;
    public static final int text_select_all;
    public static final int text_serial_number;
    public static final int text_service_status;
    public static final int text_sik_counter;
    public static final int text_site;
    public static final int text_site_away_as_what_label;
    public static final int text_site_away_as_what_message;
    public static final int text_site_away_label;
    public static final int text_site_away_message;
    public static final int text_site_label;
    public static final int text_site_message;
    public static final int text_site_name;
    public static final int text_site_operator;
    public static final int text_site_origin;
    public static final int text_sn;
    public static final int text_sn_title;
    public static final int text_stage;
    public static final int text_statistics = 2131369224;
    public static final int text_statistics_refreshing = 2131369225;
    public static final int text_status;
    public static final int text_submit_time;
    public static final int text_subtitle;
    public static final int text_subtype;
    public static final int text_summary_container;
    public static final int text_summary_icon;
    public static final int text_summary_message;
    public static final int text_summary_title;
    public static final int text_tag;
    public static final int text_task_completion_status;
    public static final int text_task_completion_status_summary;
    public static final int text_taxonomy;
    public static final int text_their_value;
    public static final int text_ticket_number;
    public static final int text_ticket_number_label;
    public static final int text_ticket_number_value;
    public static final int text_ticket_status;
    public static final int text_ticket_subtype;
    public static final int text_ticket_subtype_name;
    public static final int text_title;
    public static final int text_title_asset;
    public static final int text_title_asset_physical_group;
    public static final int text_title_category;
    public static final int text_title_document;
    public static final int text_title_efpbg;
    public static final int text_title_eqp = 2131369283;
    public static final int text_title_fpbg;
    public static final int text_title_fpbg_source;
    public static final int text_title_location;
    public static final int text_title_material_group;
    public static final int text_title_ne_barcode;
    public static final int text_title_ne_barcode_source;
    public static final int text_title_ne_id;
    public static final int text_title_ne_id_source;
    public static final int text_title_ne_id_target;
    public static final int text_title_ne_name;
    public static final int text_title_ne_name_source;
    public static final int text_title_ne_status;
    public static final int text_title_note;
    public static final int text_title_owner;
    public static final int text_title_quantity;
    public static final int text_title_role;
    public static final int text_title_txt;
    public static final int text_title_user;
    public static final int text_today;
    public static final int text_today_title;
    public static final int text_total_item;
    public static final int text_tracking;
    public static final int text_tsel_id;
    public static final int text_txt;
    public static final int text_type;
    public static final int text_type_code;
    public static final int text_unit;
    public static final int text_unit_count;
    public static final int text_unverified = 2131369328;
    public static final int text_unverified_desc = 2131369329;
    public static final int text_updated;
    public static final int text_user;
    public static final int text_user_name;
    public static final int text_user_role;
    public static final int text_username;
    public static final int text_value;
    public static final int text_value_after;
    public static final int text_value_before;
    public static final int text_value_comparison_layout;
    public static final int text_vendor_warning_desc = 2131369340;
    public static final int text_vendor_warning_title = 2131369341;
    public static final int text_verification = 2131369342;
    public static final int text_verify;
    /**
     * text_verify_message_subtitle (2131369344) sorts and numbers just below
     * text_verify_message_title (2131369345). The same subtitle-before-title order holds for the
     * search and winona pairs.
     */
    public static final int text_verify_message_subtitle = 2131369344;
    public static final int text_verify_message_title = 2131369345;
    public static final int text_view_beam_width;
    public static final int text_view_beam_width_negative;
    public static final int text_view_e_tilting;
    public static final int text_view_e_tilting_negative_beam;
    public static final int text_view_e_tilting_positive_beam;
    public static final int text_warehouse_contact;
    public static final int text_warehouse_contact_title;
    public static final int text_warehouse_name;
    public static final int text_warning_description = 2131369357;
    public static final int text_warning_lac = 2131369358;
    public static final int text_warning_location;
    public static final int text_warning_material_group;
    public static final int text_warning_ne_name;
    public static final int text_warning_ne_status;
    public static final int text_warning_note;
    public static final int text_warning_photo;
    public static final int text_warning_photo_2 = 2131369365;
    public static final int text_warning_photo_3 = 2131369366;
    public static final int text_warning_photo_ktp;
    public static final int text_warning_photo_sk;
    public static final int text_warning_quantity;
    public static final int text_warning_title = 2131369370;
    public static final int text_whats_new;
    /**
     * text_winona_subtitle and text_winona_title are 2131369372 and 2131369373, one apart like the
     * other subtitle and title pairs.
     */
    public static final int text_winona_subtitle = 2131369372;
    public static final int text_winona_title = 2131369373;
    public static final int textview_broadcast;
    public static final int textview_button_before_after;
    public static final int textview_cluster;
    public static final int textview_complete_maintenance;
    public static final int textview_date_last_maintenance;
    public static final int textview_desc_slider;
    public static final int textview_home_dashboard_regional_name;
    public static final int textview_incomplete_maintenance;
    public static final int textview_info = 2131369391;
    public static final int textview_period;
    public static final int textview_site_maintenan_title_menu = 2131369393;
    public static final int textview_site_maintenance_desc_grid_menu;
    /**
     * The three textview_site_maintenance_desc_ fields with values (id_name, ticket, tipe) hold
     * 2131369395 to 2131369397. textview_site_maintan_title_menu (2131369393) sorts ahead of all
     * textview_site_maintenance_ names because "maintan" comes before "mainten".
     */
    public static final int textview_site_maintenance_desc_id_name = 2131369395;
    public static final int textview_site_maintenance_desc_ticket = 2131369396;
    public static final int textview_site_maintenance_desc_tipe = 2131369397;
    public static final int textview_site_maintenance_open_form;
    public static final int textview_site_maintenance_ticket_count;
    /**
     * The ticket guide description and title (2131369400, 2131369401) again put desc before title
     * by character order.
     */
    public static final int textview_site_maintenance_ticket_guide_desc = 2131369400;
    public static final int textview_site_maintenance_ticket_guide_title = 2131369401;
    public static final int textview_site_maintenance_tipe;
    public static final int textview_site_maintenance_title_form_grid_menu;
    public static final int textview_site_maintenance_title_grid_menu;
    public static final int textview_site_maintenance_title_id_name;
    public static final int textview_site_maintenance_title_ticket;
    public static final int textview_title_slider;
    public static final int textview_total_maintenance;
    public static final int theirs_photo_message;
    public static final int theirs_photo_message_circle;
    public static final int theirs_photo_message_icon_circle;
    public static final int theme_setting;
    public static final int third_fragment;
    public static final int ticket_achievement_container = 2131369421;
    public static final int ticket_action_caption = 2131369422;
    public static final int ticket_action_recycler = 2131369423;
    public static final int ticket_action_text;
    public static final int ticket_activity_container = 2131369425;
    public static final int ticket_asignee = 2131369426;
    /**
     * ticket_boxed_info_1 through ticket_boxed_info_6 hold 2131369427 to 2131369432 in step.
     * Mapping index i to ticket_boxed_info_1 + (i - 1) gives the right field for i from 1 to 6.
     * That holds only while no new name sorts between them; for example, a ticket_boxed_info_10
     * would fall between _1 and _2.
     */
    public static final int ticket_boxed_info_1 = 2131369427;
    public static final int ticket_boxed_info_2 = 2131369428;
    public static final int ticket_boxed_info_3 = 2131369429;
    public static final int ticket_boxed_info_4 = 2131369430;
    public static final int ticket_boxed_info_5 = 2131369431;
    public static final int ticket_boxed_info_6 = 2131369432;
    public static final int ticket_circle;
    public static final int ticket_circle_image_container = 2131369434;
    public static final int ticket_complete_card;
    public static final int ticket_container;
    public static final int ticket_count;
    public static final int ticket_description;
    public static final int ticket_detail_caption = 2131369439;
    public static final int ticket_detail_image;
    public static final int ticket_detail_recycler;
    public static final int ticket_detail_title;
    public static final int ticket_detail_value;
    public static final int ticket_filter_card;
    public static final int ticket_footer_container = 2131369445;
    public static final int ticket_header_container;
    public static final int ticket_header_container_divider;
    /**
     * ticket_id (2131369448) and ticket_id_text (2131369450) are two apart because
     * ticket_id_asignee sorts between them.
     */
    public static final int ticket_id = 2131369448;
    public static final int ticket_id_asignee;
    public static final int ticket_id_text = 2131369450;
    public static final int ticket_image;
    public static final int ticket_image_icon = 2131369452;
    public static final int ticket_incomplete_card;
    public static final int ticket_list_container = 2131369454;
    public static final int ticket_logo;
    public static final int ticket_menu_container = 2131369456;
    public static final int ticket_name;
    public static final int ticket_not_match;
    public static final int ticket_not_resolved;
    public static final int ticket_number;
    public static final int ticket_number_container;
    public static final int ticket_number_text;
    public static final int ticket_percentage_total;
    public static final int ticket_percentage_total_card;
    public static final int ticket_second_header_container = 2131369465;
    public static final int ticket_site_location = 2131369466;
    public static final int ticket_status;
    public static final int ticket_status_caption;
    public static final int ticket_status_container;
    public static final int ticket_status_count = 2131369470;
    public static final int ticket_status_details;
    public static final int ticket_status_filter;
    public static final int ticket_status_filter_action;
    public static final int ticket_status_grid = 2131369474;
    public static final int ticket_summary_filter_category;
    public static final int ticket_summary_filter_category_recycler;
    public static final int ticket_total_card;
    public static final int til_edt = 2131369480;
    public static final int tile_not_found;
    public static final int time;
    /**
     * time2 is 2131369483 and time_container is 2131369485, with timeLineView between them. 'L'
     * sorts before '_', so timeLineView comes first.
     */
    public static final int time2 = 2131369483;
    public static final int timeLineView;
    public static final int time_container = 2131369485;
    public static final int timeline_bottom_line;
    public static final int timeline_icon_layout = 2131369487;
    public static final int timeline_top_line;
    public static final int timer_countdown;
    public static final int title;
    public static final int titleActivity;
    public static final int titleContent;
    public static final int titleTab;
    public static final int title_2;
    public static final int title_3;
    /**
     * title_achievement (2131369497), title_otp (2131369500) and title_reset_password (2131369502)
     * keep the rise in value with name order. Each gap equals the number of fields declared
     * between them plus one.
     */
    public static final int title_achievement = 2131369497;
    public static final int title_card;
    public static final int title_container;
    public static final int title_otp = 2131369500;
    public static final int title_participants;
    public static final int title_reset_password = 2131369502;
    public static final int title_satisfaction;
    public static final int title_tag;
    public static final int title_test;
    public static final int title_text;
    public static final int title_toolbar;
    public static final int title_verification;
    public static final int tl_layout;
    public static final int to_me_container;
    public static final int to_me_icon;
}
