/*
 * Maps identifier names to fixed int values, grouped by the prefixes acto_, all_ and cts_, so
 * other code can refer to a value by name instead of by the bare number. Every member is a public
 * static final int, and the class holds no methods and no mutable state. Values are set in two
 * ways. Some fields carry their number in the declaration. The rest are declared blank and receive
 * their number in the static initializer at the end of the class. The first kind are compile-time
 * constants that are copied into callers when those callers compile, while the second are read
 * from this class at run time, which triggers its initialization on first use.
 */
package app.res2;

/**
 * String resource identifiers.
 */
public final class StringResources {
    /**
     * Declared without a value, so it is not a constant expression. The static initializer below
     * sets it to 2132017592, and other classes fetch it from this class when they run instead of
     * holding a copy of the number. For the same reason it cannot serve as a case label in a
     * switch or as an annotation element value, unlike the fields that carry their number in the
     * declaration.
     */
    public static final int acto_error_key_invalid;
    public static final int acto_feature_not_available;
    public static final int acto_organization_from_label;
    /**
     * A literal initializer makes this a compile-time constant, so Java copies 2132017595 into
     * each class that names it when that class is compiled. A caller compiled against an older
     * value keeps the old number until it is recompiled. It continues the run begun by the three
     * blank fields above, which get 2132017592 to 2132017594 in the static block.
     */
    public static final int acto_please_complete_form_first = 2132017595;
    public static final int acto_please_fill_ticket_reason = 2132017596;
    public static final int acto_please_fill_ticket_status_field = 2132017597;
    public static final int acto_select_org = 2132017598;
    public static final int acto_select_user = 2132017599;
    /**
     * Starts the all_ group at 2132017674, well above the last acto_ value 2132017599, so the
     * groups sit in separate ranges with numbers between them that this class does not assign.
     */
    public static final int all_amount_selected = 2132017674;
    public static final int all_apply_filter = 2132017675;
    public static final int all_cluster = 2132017676;
    public static final int all_cluster_area = 2132017677;
    public static final int all_filter = 2132017678;
    /**
     * Jumps from 2132017678 for all_filter to 2132017681, so 2132017679 and 2132017680 are not
     * assigned to any name here. Unlike the cts_ group, this group is not one contiguous run.
     */
    public static final int all_period = 2132017681;
    public static final int all_reset = 2132017682;
    /**
     * Opens the cts_ group at 2132018219. From here each value is 2132018219 plus the field's
     * position in the group, counting inline and static-block fields together. For example,
     * cts_coming_soon_desc, 36 places on, holds 2132018255. Names are ordered by character code,
     * which puts capital letters ahead of the underscore, so cts_addWorkInfo (2132018219) precedes
     * cts_add_relation (2132018220).
     */
    public static final int cts_addWorkInfo = 2132018219;
    public static final int cts_add_relation = 2132018220;
    /**
     * Blank here and set to 2132018221 in the static block, between the inline values 2132018220
     * and 2132018222 of its neighbours. Both styles share one numeric sequence, so the style of a
     * field says nothing about where its number falls.
     */
    public static final int cts_add_work_info_success;
    public static final int cts_affectedArea = 2132018222;
    public static final int cts_affectedArea_description = 2132018223;
    public static final int cts_alarmCategory = 2132018224;
    public static final int cts_alarmCategory_description = 2132018225;
    public static final int cts_all_setup = 2132018226;
    public static final int cts_app_jargon = 2132018227;
    public static final int cts_app_name = 2132018228;
    public static final int cts_apply = 2132018229;
    public static final int cts_assetTicketing = 2132018230;
    public static final int cts_assigned_toAll = 2132018231;
    public static final int cts_assigned_toExternal = 2132018232;
    public static final int cts_assigned_toMe = 2132018233;
    public static final int cts_assigned_toMyGroup = 2132018234;
    public static final int cts_assigned_toOthers = 2132018235;
    public static final int cts_assigneeDetail = 2132018236;
    public static final int cts_assigneeDetail_description = 2132018237;
    public static final int cts_attach_file = 2132018238;
    /**
     * Begins a stretch of blank fields, from cts_attached_file_exceeding_allowed through
     * cts_coming_soon, whose numbers 2132018239 to 2132018254 are assigned in the static block in
     * the same order as they are declared here.
     */
    public static final int cts_attached_file_exceeding_allowed;
    public static final int cts_attached_file_size_d;
    public static final int cts_attachment_d;
    public static final int cts_cancel;
    public static final int cts_cancel_upload;
    public static final int cts_changeManagement;
    public static final int cts_changeTicketing;
    public static final int cts_change_status;
    public static final int cts_change_status_confirmation;
    public static final int cts_change_status_success;
    public static final int cts_channel_description_download;
    public static final int cts_channel_description_upload;
    public static final int cts_channel_name_download;
    public static final int cts_channel_name_upload;
    public static final int cts_check_notification_to_see_download;
    public static final int cts_coming_soon;
    /**
     * Carries 2132018255 inline, while the fields on either side get 2132018254 and 2132018256
     * from the static block. Moving a field from one style to the other keeps its number but
     * changes whether callers copy that number at compile time or read it at run time.
     */
    public static final int cts_coming_soon_desc = 2132018255;
    public static final int cts_confirm;
    public static final int cts_confirmation_add_relation;
    public static final int cts_confirmation_text;
    public static final int cts_coordinatorDetail = 2132018259;
    public static final int cts_create_relation_success;
    public static final int cts_created_byAll = 2132018261;
    public static final int cts_created_byMe = 2132018262;
    public static final int cts_created_byMyGroup = 2132018263;
    public static final int cts_creatorDetail = 2132018264;
    public static final int cts_creatorDetail_description = 2132018265;
    public static final int cts_detail = 2132018266;
    public static final int cts_detail_description = 2132018267;
    public static final int cts_detail_description_ticket_nossa_workinfo = 2132018268;
    public static final int cts_dismiss = 2132018269;
    public static final int cts_do_you_want_to_take_over;
    public static final int cts_done = 2132018271;
    public static final int cts_download_complete;
    public static final int cts_download_failed;
    public static final int cts_download_failed_desc;
    public static final int cts_download_permission_not_granted;
    public static final int cts_downloading;
    public static final int cts_edit = 2132018277;
    public static final int cts_empty_result = 2132018278;
    public static final int cts_empty_ticket_list = 2132018279;
    public static final int cts_empty_ticket_list_desc = 2132018280;
    /**
     * The six cts_error_ fields starting here are all blank and receive 2132018281 to 2132018286
     * in the static block. None of them can be used as a switch case label, and every read of them
     * goes through this class at run time.
     */
    public static final int cts_error_base_url_not_configured;
    public static final int cts_error_host_not_logged_in;
    public static final int cts_error_host_terminated;
    public static final int cts_error_internet_connection;
    public static final int cts_error_session_not_active;
    public static final int cts_error_unauthorized;
    public static final int cts_etc;
    public static final int cts_eventManagement;
    public static final int cts_failed;
    public static final int cts_failed_getting_data;
    public static final int cts_failed_to_load_tickets = 2132018291;
    public static final int cts_failed_to_load_tickets_desc = 2132018292;
    public static final int cts_failed_to_load_tickets_load_state = 2132018293;
    public static final int cts_failed_to_upload_s_you_can;
    public static final int cts_faultManagement = 2132018295;
    public static final int cts_faultTicketing = 2132018296;
    public static final int cts_featured_menu = 2132018297;
    public static final int cts_fieldTicketing = 2132018298;
    public static final int cts_field_action;
    public static final int cts_field_affectedArea = 2132018300;
    public static final int cts_field_affectedRegions = 2132018301;
    public static final int cts_field_affectedSites = 2132018302;
    public static final int cts_field_alarmCategory1 = 2132018303;
    public static final int cts_field_alarmCategory2 = 2132018304;
    public static final int cts_field_alarmCategory3 = 2132018305;
    public static final int cts_field_area = 2132018306;
    public static final int cts_field_assignTime = 2132018307;
    public static final int cts_field_assignee = 2132018308;
    public static final int cts_field_assigneeGroup = 2132018309;
    public static final int cts_field_attachment1 = 2132018310;
    public static final int cts_field_attachment2 = 2132018311;
    public static final int cts_field_attachment3 = 2132018312;
    public static final int cts_field_childTicketNumber = 2132018313;
    public static final int cts_field_clearTime = 2132018314;
    public static final int cts_field_clearedTime = 2132018315;
    public static final int cts_field_closedTime = 2132018316;
    public static final int cts_field_complain = 2132018317;
    public static final int cts_field_contact = 2132018318;
    public static final int cts_field_coordinator = 2132018319;
    public static final int cts_field_coordinatorGroup = 2132018320;
    public static final int cts_field_correctionTime = 2132018321;
    public static final int cts_field_createdTime = 2132018322;
    public static final int cts_field_creator = 2132018323;
    public static final int cts_field_creatorGroup = 2132018324;
    public static final int cts_field_demarcationAnalysis;
    public static final int cts_field_demarcationTime = 2132018326;
    public static final int cts_field_department = 2132018327;
    public static final int cts_field_description = 2132018328;
    public static final int cts_field_detailSite = 2132018329;
    public static final int cts_field_division = 2132018330;
    public static final int cts_field_domain = 2132018331;
    public static final int cts_field_duration = 2132018332;
    public static final int cts_field_email = 2132018333;
    public static final int cts_field_escalationState = 2132018334;
    public static final int cts_field_ftr;
    public static final int cts_field_ftrTime = 2132018336;
    public static final int cts_field_impact = 2132018337;
    public static final int cts_field_impactedNodes = 2132018338;
    public static final int cts_field_incidentType = 2132018339;
    public static final int cts_field_investigationDriver = 2132018340;
    public static final int cts_field_investigationTime = 2132018341;
    public static final int cts_field_knownErrorCreated = 2132018342;
    public static final int cts_field_lastModificationBy = 2132018343;
    public static final int cts_field_lastModifiedDate = 2132018344;
    public static final int cts_field_latitude = 2132018345;
    public static final int cts_field_linkName = 2132018346;
    public static final int cts_field_longitude = 2132018347;
    public static final int cts_field_max_duration = 2132018348;
    public static final int cts_field_mobile = 2132018349;
    public static final int cts_field_name = 2132018350;
    public static final int cts_field_neDown = 2132018351;
    public static final int cts_field_neRegions = 2132018352;
    public static final int cts_field_networkCategory1 = 2132018353;
    public static final int cts_field_networkCategory2 = 2132018354;
    public static final int cts_field_networkCategory3 = 2132018355;
    public static final int cts_field_nodeName = 2132018356;
    public static final int cts_field_nossaStatus = 2132018357;
    public static final int cts_field_nossaTicketNumber = 2132018358;
    public static final int cts_field_notes = 2132018359;
    public static final int cts_field_organization_group1 = 2132018360;
    public static final int cts_field_organization_group2 = 2132018361;
    public static final int cts_field_organization_group3 = 2132018362;
    public static final int cts_field_organization_group4 = 2132018363;
    public static final int cts_field_organization_group5 = 2132018364;
    public static final int cts_field_organization_group6 = 2132018365;
    public static final int cts_field_organization_group7 = 2132018366;
    public static final int cts_field_organization_of = 2132018367;
    public static final int cts_field_parentTicketNumber = 2132018368;
    public static final int cts_field_perwiraJaga = 2132018369;
    public static final int cts_field_priority = 2132018370;
    public static final int cts_field_problemAnalyst = 2132018371;
    public static final int cts_field_problemTier1 = 2132018372;
    public static final int cts_field_problemTier2 = 2132018373;
    public static final int cts_field_problemTier3 = 2132018374;
    public static final int cts_field_remark = 2132018375;
    /**
     * Blank, and later given 2132018376, which sits between the inline values 2132018375 and
     * 2132018377 of its neighbours. The cts_field_ names mix both styles throughout.
     */
    public static final int cts_field_resolution;
    public static final int cts_field_resolutionAction = 2132018377;
    public static final int cts_field_resolutionCategory1 = 2132018378;
    public static final int cts_field_resolutionCategory2 = 2132018379;
    public static final int cts_field_resolutionCategory3 = 2132018380;
    public static final int cts_field_resolutionDeterminedOn = 2132018381;
    public static final int cts_field_roleCreator = 2132018382;
    public static final int cts_field_rootCause;
    public static final int cts_field_rootCauseDetail = 2132018384;
    public static final int cts_field_rootCauseTier1 = 2132018385;
    public static final int cts_field_rootCauseTier2 = 2132018386;
    public static final int cts_field_rootCauseTier3 = 2132018387;
    public static final int cts_field_rootCauseTier4 = 2132018388;
    public static final int cts_field_section = 2132018389;
    public static final int cts_field_serviceCategory1 = 2132018390;
    public static final int cts_field_serviceCategory2 = 2132018391;
    public static final int cts_field_serviceCategory3 = 2132018392;
    public static final int cts_field_serviceImpact = 2132018393;
    public static final int cts_field_serviceImpactDetail = 2132018394;
    public static final int cts_field_severity = 2132018395;
    public static final int cts_field_siteId = 2132018396;
    public static final int cts_field_startTime = 2132018397;
    public static final int cts_field_state = 2132018398;
    public static final int cts_field_status = 2132018399;
    public static final int cts_field_statusCompletedReason;
    public static final int cts_field_statusPendingReason;
    public static final int cts_field_statusReason = 2132018402;
    public static final int cts_field_statusRemark = 2132018403;
    public static final int cts_field_status_nonRequired = 2132018404;
    public static final int cts_field_submitDate = 2132018405;
    public static final int cts_field_submitter = 2132018406;
    public static final int cts_field_summary = 2132018407;
    public static final int cts_field_surroundingSites = 2132018408;
    public static final int cts_field_suspectProblem;
    public static final int cts_field_sys = 2132018410;
    public static final int cts_field_telephone = 2132018411;
    public static final int cts_field_ticketNameDetail;
    public static final int cts_field_ticketNameType;
    public static final int cts_field_ticketNumber = 2132018414;
    public static final int cts_field_ticketType = 2132018415;
    public static final int cts_field_ticket_endTime = 2132018416;
    public static final int cts_field_ticket_relation_type = 2132018417;
    public static final int cts_field_ticket_resolution = 2132018418;
    public static final int cts_field_ticket_subtype = 2132018419;
    public static final int cts_field_title = 2132018420;
    public static final int cts_field_totalSite = 2132018421;
    public static final int cts_field_transmission = 2132018422;
    public static final int cts_field_user = 2132018423;
    public static final int cts_field_userCreator = 2132018424;
    public static final int cts_field_userOrg = 2132018425;
    public static final int cts_field_vendorName = 2132018426;
    public static final int cts_field_vendorTicketNumber = 2132018427;
    public static final int cts_field_workOder;
    public static final int cts_field_workaround = 2132018429;
    public static final int cts_field_workaroundDeterminedOn = 2132018430;
    public static final int cts_filter_all = 2132018431;
    public static final int cts_filter_empty_landing = 2132018432;
    public static final int cts_generalInformation = 2132018433;
    public static final int cts_generalInformation_description = 2132018434;
    /**
     * The four status-code pairs hold 2132018435 to 2132018442, with each name followed directly
     * by its _text partner. All eight are set in the static block in this same order.
     */
    public static final int cts_http_error_401;
    public static final int cts_http_error_401_text;
    public static final int cts_http_error_403;
    public static final int cts_http_error_403_text;
    public static final int cts_http_error_404;
    public static final int cts_http_error_404_text;
    public static final int cts_http_error_500;
    public static final int cts_http_error_500_text;
    public static final int cts_incidentDetail = 2132018443;
    public static final int cts_incidentDetail_description = 2132018444;
    public static final int cts_incidentManagement;
    public static final int cts_issueTicketing = 2132018446;
    public static final int cts_just_a_moment = 2132018447;
    public static final int cts_locate_file;
    public static final int cts_max_file_size_d;
    public static final int cts_networkCategory = 2132018450;
    public static final int cts_networkCategory_description = 2132018451;
    public static final int cts_no_data_found = 2132018452;
    public static final int cts_no_data_found_message = 2132018453;
    public static final int cts_no_data_found_message_search = 2132018454;
    public static final int cts_no_data_found_message_search_initial = 2132018455;
    public static final int cts_no_file_attached = 2132018456;
    public static final int cts_no_item_selected = 2132018457;
    public static final int cts_nossa_status = 2132018458;
    public static final int cts_nossa_user = 2132018459;
    public static final int cts_note = 2132018460;
    public static final int cts_ok;
    public static final int cts_open_file;
    public static final int cts_other = 2132018463;
    public static final int cts_other_description = 2132018464;
    public static final int cts_page_not_found = 2132018465;
    public static final int cts_period = 2132018466;
    public static final int cts_permission_not_granted;
    public static final int cts_permitTicketing = 2132018468;
    public static final int cts_pick_time;
    public static final int cts_please_complete_field_first = 2132018470;
    public static final int cts_problemCategory = 2132018471;
    public static final int cts_problemDetail = 2132018472;
    public static final int cts_problemManagement;
    public static final int cts_recently_opened = 2132018474;
    public static final int cts_redispatch_ticket = 2132018475;
    public static final int cts_redispatched_success = 2132018476;
    public static final int cts_refresh = 2132018477;
    public static final int cts_reopen_ticket;
    public static final int cts_resolutionCategory = 2132018479;
    public static final int cts_resolutionCategory_description = 2132018480;
    public static final int cts_resolution_success;
    public static final int cts_retry;
    public static final int cts_rootCauseAnalysis = 2132018483;
    public static final int cts_rootCauseCategory = 2132018484;
    public static final int cts_search = 2132018485;
    public static final int cts_searchFor;
    public static final int cts_select = 2132018487;
    public static final int cts_selectClusterArea = 2132018488;
    public static final int cts_serviceCategory = 2132018489;
    public static final int cts_serviceManagement;
    public static final int cts_set_resolution;
    public static final int cts_severity_critical = 2132018492;
    public static final int cts_severity_low = 2132018493;
    public static final int cts_severity_major = 2132018494;
    public static final int cts_severity_minor = 2132018495;
    public static final int cts_shareSummary = 2132018496;
    public static final int cts_sla = 2132018497;
    public static final int cts_slaDetail = 2132018498;
    public static final int cts_sla_description = 2132018499;
    public static final int cts_sliding_into_main_page;
    public static final int cts_something_went_wrong;
    public static final int cts_sorry_we_cant_process;
    public static final int cts_state = 2132018503;
    public static final int cts_status = 2132018504;
    public static final int cts_submenu = 2132018505;
    public static final int cts_submit;
    public static final int cts_success;
    public static final int cts_supportTicketing = 2132018508;
    public static final int cts_sysAdmin = 2132018509;
    public static final int cts_telephone = 2132018510;
    public static final int cts_text_assignee = 2132018511;
    public static final int cts_text_error_description = 2132018512;
    public static final int cts_text_filter_label;
    public static final int cts_text_ticket_creator = 2132018514;
    public static final int cts_text_ticket_filter;
    public static final int cts_this_field_is_required;
    public static final int cts_ticektRelationFilter;
    public static final int cts_ticket;
    public static final int cts_ticketAction_addWorkInfo;
    public static final int cts_ticketAction_changeTicketStatus;
    public static final int cts_ticketAction_create = 2132018521;
    public static final int cts_ticketAction_delete = 2132018522;
    public static final int cts_ticketAction_detail = 2132018523;
    public static final int cts_ticketAction_redispatch;
    public static final int cts_ticketAction_resolution = 2132018525;
    public static final int cts_ticketAction_takeOver;
    public static final int cts_ticketAction_ticket_nossa_workinfo = 2132018527;
    public static final int cts_ticketAction_timeline = 2132018528;
    public static final int cts_ticketDetail = 2132018529;
    public static final int cts_ticketDetail_alarm = 2132018530;
    public static final int cts_ticketDetail_categorization = 2132018531;
    public static final int cts_ticketDetail_date = 2132018532;
    public static final int cts_ticketDetail_dateInformation = 2132018533;
    public static final int cts_ticketDetail_description = 2132018534;
    public static final int cts_ticketDetail_detail = 2132018535;
    public static final int cts_ticketDetail_generalInformation = 2132018536;
    public static final int cts_ticketDetail_noc = 2132018537;
    public static final int cts_ticketDetail_nossa_ticketTimeline;
    public static final int cts_ticketDetail_rca = 2132018539;
    public static final int cts_ticketDetail_relationDetail;
    public static final int cts_ticketDetail_relationType = 2132018541;
    public static final int cts_ticketDetail_relationship = 2132018542;
    public static final int cts_ticketDetail_resolution = 2132018543;
    public static final int cts_ticketDetail_slaOlaDetail = 2132018544;
    public static final int cts_ticketDetail_slaOlaTimeline = 2132018545;
    public static final int cts_ticketDetail_soc = 2132018546;
    public static final int cts_ticketDetail_summary = 2132018547;
    public static final int cts_ticketDetail_systemInformation = 2132018548;
    public static final int cts_ticketDetail_telkomTicket = 2132018549;
    public static final int cts_ticketDetail_ticketTimeline;
    public static final int cts_ticketDetail_workOrderSummary = 2132018551;
    public static final int cts_ticketTypeName_event;
    public static final int cts_ticketTypeName_incident;
    public static final int cts_ticket_updated_successfully;
    public static final int cts_try_again = 2132018555;
    /**
     * The eight fields from cts_update to cts_uploading take 2132018556 to 2132018563 from the
     * static block. The group's remaining entries, from cts_user on, are inline again.
     */
    public static final int cts_update;
    public static final int cts_updating;
    public static final int cts_upload_complete;
    public static final int cts_upload_complete_desc;
    public static final int cts_upload_failed;
    public static final int cts_upload_failed_desc;
    public static final int cts_upload_failed_try_again;
    public static final int cts_uploading;
    public static final int cts_user = 2132018564;
    public static final int cts_warehouseTicketing = 2132018565;
    public static final int cts_we_are_preparing_things = 2132018566;
    public static final int cts_we_will_move_you_to_main_page = 2132018567;
    public static final int cts_workOrderSummary = 2132018568;
    public static final int cts_workOrderSummary_description = 2132018569;
    public static final int cts_workScope = 2132018570;
    public static final int cts_you_have_no_privilege = 2132018571;
    /**
     * Holds 2132018572, the highest value in the class and the end of the cts_ run. The run spans
     * 354 names, matching the 354 numbers from 2132018219 to 2132018572.
     */
    public static final int cts_you_have_no_privilege_take_over = 2132018572;

    static {
        // Runs once, when the class is initialized, and gives each blank final field above its
        // number. Java rejects the class at compile time if any of them is left unassigned here or
        // assigned twice. If another class reads one of these fields during a circular
        // initialization before this block finishes, it sees the int default of 0. The assignments
        // follow declaration order, starting with the three acto_ fields at 2132017592 to
        // 2132017594.
        acto_error_key_invalid = 2132017592;
        acto_feature_not_available = 2132017593;
        acto_organization_from_label = 2132017594;
        // Jumps from the acto_ range straight to 2132018221. Every all_ field carries its value
        // inline, so that group has no entries in this block.
        cts_add_work_info_success = 2132018221;
        cts_attached_file_exceeding_allowed = 2132018239;
        cts_attached_file_size_d = 2132018240;
        cts_attachment_d = 2132018241;
        cts_cancel = 2132018242;
        cts_cancel_upload = 2132018243;
        cts_changeManagement = 2132018244;
        cts_changeTicketing = 2132018245;
        cts_change_status = 2132018246;
        cts_change_status_confirmation = 2132018247;
        cts_change_status_success = 2132018248;
        cts_channel_description_download = 2132018249;
        cts_channel_description_upload = 2132018250;
        cts_channel_name_download = 2132018251;
        cts_channel_name_upload = 2132018252;
        cts_check_notification_to_see_download = 2132018253;
        cts_coming_soon = 2132018254;
        cts_confirm = 2132018256;
        cts_confirmation_add_relation = 2132018257;
        cts_confirmation_text = 2132018258;
        cts_create_relation_success = 2132018260;
        cts_do_you_want_to_take_over = 2132018270;
        cts_download_complete = 2132018272;
        cts_download_failed = 2132018273;
        cts_download_failed_desc = 2132018274;
        cts_download_permission_not_granted = 2132018275;
        cts_downloading = 2132018276;
        // The cts_error_ values are assigned consecutively, 2132018281 to 2132018286, followed by
        // cts_etc at 2132018287.
        cts_error_base_url_not_configured = 2132018281;
        cts_error_host_not_logged_in = 2132018282;
        cts_error_host_terminated = 2132018283;
        cts_error_internet_connection = 2132018284;
        cts_error_session_not_active = 2132018285;
        cts_error_unauthorized = 2132018286;
        cts_etc = 2132018287;
        cts_eventManagement = 2132018288;
        cts_failed = 2132018289;
        cts_failed_getting_data = 2132018290;
        cts_failed_to_upload_s_you_can = 2132018294;
        // From here the blank cts_field_ names are set. Their numbers spread from 2132018299 to
        // 2132018428 because most cts_field_ names in between carry inline values.
        cts_field_action = 2132018299;
        cts_field_demarcationAnalysis = 2132018325;
        cts_field_ftr = 2132018335;
        cts_field_resolution = 2132018376;
        cts_field_rootCause = 2132018383;
        cts_field_statusCompletedReason = 2132018400;
        cts_field_statusPendingReason = 2132018401;
        cts_field_suspectProblem = 2132018409;
        cts_field_ticketNameDetail = 2132018412;
        cts_field_ticketNameType = 2132018413;
        cts_field_workOder = 2132018428;
        // Assigned pairwise, so each status-code name and its _text partner hold adjacent numbers,
        // for example 2132018435 and 2132018436.
        cts_http_error_401 = 2132018435;
        cts_http_error_401_text = 2132018436;
        cts_http_error_403 = 2132018437;
        cts_http_error_403_text = 2132018438;
        cts_http_error_404 = 2132018439;
        cts_http_error_404_text = 2132018440;
        cts_http_error_500 = 2132018441;
        cts_http_error_500_text = 2132018442;
        cts_incidentManagement = 2132018445;
        cts_locate_file = 2132018448;
        cts_max_file_size_d = 2132018449;
        cts_ok = 2132018461;
        cts_open_file = 2132018462;
        cts_permission_not_granted = 2132018467;
        cts_pick_time = 2132018469;
        cts_problemManagement = 2132018473;
        cts_reopen_ticket = 2132018478;
        cts_resolution_success = 2132018481;
        cts_retry = 2132018482;
        cts_searchFor = 2132018486;
        cts_serviceManagement = 2132018490;
        cts_set_resolution = 2132018491;
        cts_sliding_into_main_page = 2132018500;
        cts_something_went_wrong = 2132018501;
        cts_sorry_we_cant_process = 2132018502;
        cts_submit = 2132018506;
        cts_success = 2132018507;
        cts_text_filter_label = 2132018513;
        cts_text_ticket_filter = 2132018515;
        cts_this_field_is_required = 2132018516;
        cts_ticektRelationFilter = 2132018517;
        cts_ticket = 2132018518;
        // The blank cts_ticketAction_ fields receive 2132018519, 2132018520, 2132018524 and
        // 2132018526. The numbers in between, 2132018521 to 2132018523 and 2132018525, belong to
        // the cts_ticketAction_ names that are initialized inline.
        cts_ticketAction_addWorkInfo = 2132018519;
        cts_ticketAction_changeTicketStatus = 2132018520;
        cts_ticketAction_redispatch = 2132018524;
        cts_ticketAction_takeOver = 2132018526;
        cts_ticketDetail_nossa_ticketTimeline = 2132018538;
        cts_ticketDetail_relationDetail = 2132018540;
        cts_ticketDetail_ticketTimeline = 2132018550;
        cts_ticketTypeName_event = 2132018552;
        cts_ticketTypeName_incident = 2132018553;
        cts_ticket_updated_successfully = 2132018554;
        cts_update = 2132018556;
        cts_updating = 2132018557;
        cts_upload_complete = 2132018558;
        cts_upload_complete_desc = 2132018559;
        cts_upload_failed = 2132018560;
        cts_upload_failed_desc = 2132018561;
        cts_upload_failed_try_again = 2132018562;
        // Last assignment in the block, at 2132018563. The higher values 2132018564 to 2132018572
        // were set inline, so once this line runs every field in the class holds its number.
        cts_uploading = 2132018563;
    }
}
