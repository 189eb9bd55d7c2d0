/*
 * Defines a flat table of named int identifiers, each a public static final field set from a hex
 * literal, with no methods, no changing state and no order of calls to respect. Every value shares
 * the upper sixteen bits 0x7f0a and differs only in the lower sixteen, which rise strictly from
 * 0x0507 on the first field to 0x20dd on the last, so no two fields hold the same number. Each
 * initializer is a constant expression, so the compiler copies the number into any class that
 * reads the field, and such a class keeps the old number until it is recompiled. The top byte is
 * 0x7f, so the sign bit is clear and every value is a positive int.
 */
package app.res2;

/**
 * The class is final and has only static members, so callers read each value as ResourceIds.name
 * without creating an instance. Each value is a compile-time constant, so it can appear as a case
 * label in a switch, and the values are distinct, so such a switch has no duplicate labels.
 */
public final class ResourceIds {
  /**
   * This is the smallest value in the table. The shared upper half 0x7f0a0000 is 32522 × 65536 =
   * 2,131,361,792, and adding the lower half 0x0507 = 1287 gives 2,131,363,079. The three
   * alarmCategory fields take the consecutive lower halves 0x0507, 0x0508 and 0x0509, so
   * alarmCategory1 + 2 equals alarmCategory3.
   */
  public static final int alarmCategory1 = 0x7f0a0507;

  public static final int alarmCategory2 = 0x7f0a0508;

  public static final int alarmCategory3 = 0x7f0a0509;

  /**
   * The lower half jumps from 0x0509 to 0x056c, a gap of 0x63 = 99. The numbers are not dense, so
   * the next field in the file is not in general the previous value plus one.
   */
  public static final int alwaysFull = 0x7f0a056c;

  public static final int appCompatImageView = 0x7f0a057c;

  public static final int barrier = 0x7f0a069b;

  public static final int barrier_field = 0x7f0a06aa;

  /**
   * barrier_field, barrier_fieldBottom and barrier_field_bottom are three separate constants with
   * the consecutive values 0x7f0a06aa, 0x7f0a06ab and 0x7f0a06ac. The last two differ only in an
   * underscore and the case of one letter, so choosing one spelling over the other still compiles
   * but gives a number one apart.
   */
  public static final int barrier_fieldBottom = 0x7f0a06ab;

  public static final int barrier_field_bottom = 0x7f0a06ac;

  /**
   * block1 through block5 hold the unbroken run 0x06cd to 0x06d1, so blockN equals block1 + (N −
   * 1). For example, block4 is 0x06cd + 3 = 0x06d0.
   */
  public static final int block1 = 0x7f0a06cd;

  public static final int block2 = 0x7f0a06ce;

  public static final int block3 = 0x7f0a06cf;

  public static final int block4 = 0x7f0a06d0;

  public static final int block5 = 0x7f0a06d1;

  /**
   * The plain button value 0x0772 sits 0xa1 = 161 above block5 and below every prefixed button_
   * field. The button_ fields that follow rise from 0x077c to 0x07ca with gaps between them:
   * button_cancel 0x0789 and button_cancelEdit 0x078a are adjacent, but button_confirm jumps to
   * 0x078f.
   */
  public static final int button = 0x7f0a0772;

  public static final int button_actionConfirm = 0x7f0a077c;

  public static final int button_addRelation = 0x7f0a0780;

  public static final int button_addWorkInfo = 0x7f0a0781;

  public static final int button_cancel = 0x7f0a0789;

  public static final int button_cancelEdit = 0x7f0a078a;

  public static final int button_confirm = 0x7f0a078f;

  public static final int button_cts_applyfilter = 0x7f0a0792;

  public static final int button_edit = 0x7f0a0797;

  public static final int button_filter_landing_page = 0x7f0a079c;

  /**
   * The three button_filter_ fields take the consecutive values 0x079c, 0x079d and 0x079e, in the
   * same order as their names.
   */
  public static final int button_filter_ticket_list = 0x7f0a079d;

  public static final int button_filter_toolbar = 0x7f0a079e;

  public static final int button_ok = 0x7f0a07ac;

  public static final int button_refresh = 0x7f0a07b6;

  public static final int button_reopen = 0x7f0a07ba;

  public static final int button_retry = 0x7f0a07bc;

  public static final int button_shareSummary = 0x7f0a07bf;

  public static final int button_text = 0x7f0a07c6;

  public static final int button_update = 0x7f0a07ca;

  /**
   * card_cts_refresh, card_cts_search and card_homeMenuItemIcon form the run 0x0814 to 0x0816,
   * even though the last one has a different stem.
   */
  public static final int card_cts_refresh = 0x7f0a0814;

  public static final int card_cts_search = 0x7f0a0815;

  public static final int card_homeMenuItemIcon = 0x7f0a0816;

  public static final int checkbox = 0x7f0a0869;

  public static final int checkbox_item = 0x7f0a086f;

  public static final int chipGroup = 0x7f0a0890;

  public static final int container_actionButton = 0x7f0a0994;

  public static final int container_actionUpdateButton = 0x7f0a0995;

  public static final int container_addWorkInfo = 0x7f0a099f;

  public static final int container_affectedArea = 0x7f0a09aa;

  /**
   * Most container_ sections are followed by a matching _header field exactly one higher, as here:
   * 0x09aa for the body and 0x09ab for its header. The pattern repeats for alarmCategory
   * (0x09b0/0x09b1), assigneeDetail (0x09c0/0x09c1) and the other sections where no other name
   * sorts between the two.
   */
  public static final int container_affectedArea_header = 0x7f0a09ab;

  public static final int container_alarmCategory = 0x7f0a09b0;

  public static final int container_alarmCategory_header = 0x7f0a09b1;

  public static final int container_app_logo = 0x7f0a09b7;

  public static final int container_assigneeDetail = 0x7f0a09c0;

  public static final int container_assigneeDetail_header = 0x7f0a09c1;

  public static final int container_changeStatus = 0x7f0a09e2;

  public static final int container_chipGroup = 0x7f0a09e8;

  public static final int container_content = 0x7f0a09f8;

  public static final int container_coordinatorCreatorDetail = 0x7f0a09f9;

  /**
   * This header keeps the one-above pattern by value only. 0x09f9 + 1 = 0x09fa, but the body field
   * before it is named container_coordinatorCreatorDetail, so the two names do not share a stem.
   */
  public static final int container_coordinatorDetail_header = 0x7f0a09fa;

  public static final int container_creatorDetail = 0x7f0a09fb;

  public static final int container_creatorDetail_header = 0x7f0a09fc;

  public static final int container_dateInformation = 0x7f0a0a02;

  public static final int container_dateInformation_header = 0x7f0a0a03;

  public static final int container_delete = 0x7f0a0a06;

  public static final int container_detail = 0x7f0a0a0e;

  public static final int container_detail_header = 0x7f0a0a0f;

  public static final int container_dialog = 0x7f0a0a10;

  public static final int container_empty = 0x7f0a0a1c;

  public static final int container_emptyList = 0x7f0a0a1d;

  public static final int container_error = 0x7f0a0a21;

  public static final int container_field = 0x7f0a0a31;

  public static final int container_filter_landing = 0x7f0a0a37;

  public static final int container_form = 0x7f0a0a3b;

  public static final int container_generalIInfo = 0x7f0a0a44;

  public static final int container_generalIInfo_header = 0x7f0a0a45;

  public static final int container_header = 0x7f0a0a49;

  public static final int container_icon = 0x7f0a0a51;

  public static final int container_incidentDetail = 0x7f0a0a73;

  public static final int container_incidentDetail_header = 0x7f0a0a74;

  public static final int container_lastTimeline = 0x7f0a0a8b;

  public static final int container_line = 0x7f0a0a91;

  public static final int container_loading = 0x7f0a0a94;

  public static final int container_networkCategory = 0x7f0a0ab4;

  public static final int container_networkCategory_header = 0x7f0a0ab5;

  /**
   * The four container_nossa_ fields hold the unbroken run 0x0abe to 0x0ac1: detail, its header,
   * status and user.
   */
  public static final int container_nossa_detail = 0x7f0a0abe;

  public static final int container_nossa_detail_header = 0x7f0a0abf;

  public static final int container_nossa_status = 0x7f0a0ac0;

  public static final int container_nossa_user = 0x7f0a0ac1;

  public static final int container_orgForm = 0x7f0a0ac8;

  public static final int container_other = 0x7f0a0aca;

  public static final int container_other_header = 0x7f0a0acb;

  public static final int container_problemCategory = 0x7f0a0af0;

  public static final int container_problemCategory_header = 0x7f0a0af1;

  public static final int container_problemDetail = 0x7f0a0af2;

  public static final int container_problemDetail_header = 0x7f0a0af3;

  public static final int container_redispatch = 0x7f0a0afe;

  public static final int container_resolution = 0x7f0a0b01;

  public static final int container_resolutionCategory = 0x7f0a0b02;

  public static final int container_resolutionCategory_header = 0x7f0a0b03;

  public static final int container_retryButton = 0x7f0a0b06;

  public static final int container_rootCauseAnalysis = 0x7f0a0b0a;

  public static final int container_rootCauseAnalysis_header = 0x7f0a0b0b;

  public static final int container_rootCauseCategory = 0x7f0a0b0c;

  public static final int container_rootCauseCategory_header = 0x7f0a0b0d;

  public static final int container_search = 0x7f0a0b11;

  public static final int container_serviceCategory = 0x7f0a0b1d;

  public static final int container_serviceCategory_header = 0x7f0a0b1e;

  public static final int container_shimmer = 0x7f0a0b20;

  public static final int container_shimmerLoading = 0x7f0a0b24;

  public static final int container_sla = 0x7f0a0b2a;

  public static final int container_slaDetail = 0x7f0a0b2b;

  /**
   * The sla pair breaks the one-above pattern. container_sla is 0x0b2a, container_slaDetail sorts
   * between the two names and takes 0x0b2b, and the header therefore lands on 0x0b2c, two above
   * its body.
   */
  public static final int container_sla_header = 0x7f0a0b2c;

  public static final int container_success = 0x7f0a0b38;

  /**
   * container_success 0x0b38 and container_success_swipeRefreshLayout 0x0b39 are adjacent values
   * with a shared prefix, and they remain two distinct identifiers.
   */
  public static final int container_success_swipeRefreshLayout = 0x7f0a0b39;

  public static final int container_systemInformation = 0x7f0a0b3c;

  public static final int container_systemInformation_header = 0x7f0a0b3d;

  public static final int container_takeOver = 0x7f0a0b40;

  public static final int container_ticketDetail = 0x7f0a0b4b;

  public static final int container_ticketDetail_header = 0x7f0a0b4c;

  public static final int container_timeline = 0x7f0a0b4e;

  public static final int container_view = 0x7f0a0b5f;

  public static final int container_workOrderSummary = 0x7f0a0b66;

  public static final int container_workOrderSummary_header = 0x7f0a0b67;

  /**
   * cts_dialoghooker 0x0b98 and dialoghooker 0x0c4f share a suffix but not a value, and they are
   * 0xb7 = 183 apart.
   */
  public static final int cts_dialoghooker = 0x7f0a0b98;

  public static final int dark = 0x7f0a0baf;

  public static final int defaultView = 0x7f0a0bea;

  public static final int default_header_container = 0x7f0a0bed;

  public static final int dialoghooker = 0x7f0a0c4f;

  public static final int edittext = 0x7f0a0cf1;

  public static final int edittext_filterSearch = 0x7f0a0cfe;

  public static final int entry = 0x7f0a0d61;

  /**
   * The bare expandableIndicator 0x0d89 is followed by 22 section indicators with no gaps, 0x0d8a
   * through 0x0d9f. Here 0x9f − 0x8a + 1 = 22.
   */
  public static final int expandableIndicator = 0x7f0a0d89;

  public static final int expandableIndicator_affectedArea = 0x7f0a0d8a;

  public static final int expandableIndicator_alarmCategory = 0x7f0a0d8b;

  public static final int expandableIndicator_assigneeDetail = 0x7f0a0d8c;

  public static final int expandableIndicator_coordinatorDetail = 0x7f0a0d8d;

  public static final int expandableIndicator_creatorDetail = 0x7f0a0d8e;

  public static final int expandableIndicator_dateInformation = 0x7f0a0d8f;

  public static final int expandableIndicator_detail = 0x7f0a0d90;

  public static final int expandableIndicator_generalInfo = 0x7f0a0d91;

  public static final int expandableIndicator_incidentDetail = 0x7f0a0d92;

  public static final int expandableIndicator_networkCategory = 0x7f0a0d93;

  public static final int expandableIndicator_nossa_detail = 0x7f0a0d94;

  public static final int expandableIndicator_other = 0x7f0a0d95;

  public static final int expandableIndicator_problemCategory = 0x7f0a0d96;

  public static final int expandableIndicator_problemDetail = 0x7f0a0d97;

  public static final int expandableIndicator_resolutionCategory = 0x7f0a0d98;

  public static final int expandableIndicator_rootCauseAnalysis = 0x7f0a0d99;

  public static final int expandableIndicator_rootCauseCategory = 0x7f0a0d9a;

  public static final int expandableIndicator_serviceCategory = 0x7f0a0d9b;

  public static final int expandableIndicator_sla = 0x7f0a0d9c;

  public static final int expandableIndicator_systemInformation = 0x7f0a0d9d;

  public static final int expandableIndicator_ticketDetail = 0x7f0a0d9e;

  public static final int expandableIndicator_workOrderSummary = 0x7f0a0d9f;

  /**
   * The expandable_ run starts at 0x0da0, directly after the last indicator, but it has holes at
   * 0x0da3, 0x0da8 and 0x0dab to 0x0dae, and it has no nossa_detail entry. The offset from
   * indicator to body therefore changes: affectedArea is 0x0da0 − 0x0d8a = 22, while
   * coordinatorDetail is 0x0da4 − 0x0d8d = 23.
   */
  public static final int expandable_affectedArea = 0x7f0a0da0;

  public static final int expandable_alarmCategory = 0x7f0a0da1;

  public static final int expandable_assigneeDetail = 0x7f0a0da2;

  public static final int expandable_coordinatorDetail = 0x7f0a0da4;

  public static final int expandable_creatorDetail = 0x7f0a0da5;

  public static final int expandable_dateInformation = 0x7f0a0da6;

  public static final int expandable_detail = 0x7f0a0da7;

  public static final int expandable_generalInfo = 0x7f0a0da9;

  public static final int expandable_incidentDetail = 0x7f0a0daa;

  public static final int expandable_networkCategory = 0x7f0a0daf;

  public static final int expandable_other = 0x7f0a0db0;

  public static final int expandable_problemCategory = 0x7f0a0db1;

  public static final int expandable_problemDetail = 0x7f0a0db2;

  public static final int expandable_resolutionCategory = 0x7f0a0db3;

  public static final int expandable_rootCauseAnalysis = 0x7f0a0db4;

  public static final int expandable_rootCauseCategory = 0x7f0a0db5;

  public static final int expandable_serviceCategory = 0x7f0a0db6;

  public static final int expandable_sla = 0x7f0a0db7;

  public static final int expandable_systemInformation = 0x7f0a0db8;

  public static final int expandable_ticketDetail = 0x7f0a0db9;

  public static final int expandable_workOrderSummary = 0x7f0a0dba;

  /**
   * expandablelayout 0x0dbb follows expandable_workOrderSummary 0x0dba with no gap, and
   * expandablelayout_childMenuContainer continues the run at 0x0dbc.
   */
  public static final int expandablelayout = 0x7f0a0dbb;

  public static final int expandablelayout_childMenuContainer = 0x7f0a0dbc;

  /**
   * The three featured_menu fields hold the consecutive values 0x0de9 to 0x0deb.
   */
  public static final int featured_menuContainer = 0x7f0a0de9;

  public static final int featured_menuLabel = 0x7f0a0dea;

  public static final int featured_menuShimmer = 0x7f0a0deb;

  public static final int form_affectedRegions = 0x7f0a0e6c;

  public static final int form_affectedSites = 0x7f0a0e6d;

  /**
   * The form_alarmCategory values are separate from the unprefixed alarmCategory values.
   * form_alarmCategory1 is 0x0e6e, which is 0x0967 = 2407 above alarmCategory1 at 0x0507, and the
   * numbered suffixes match within each trio.
   */
  public static final int form_alarmCategory1 = 0x7f0a0e6e;

  public static final int form_alarmCategory2 = 0x7f0a0e6f;

  public static final int form_alarmCategory3 = 0x7f0a0e70;

  public static final int form_assignTime = 0x7f0a0e71;

  public static final int form_assignee = 0x7f0a0e72;

  public static final int form_assigneeGroup = 0x7f0a0e73;

  /**
   * form_attachment1 to form_attachment3 hold the consecutive values 0x0e74 to 0x0e76.
   */
  public static final int form_attachment1 = 0x7f0a0e74;

  public static final int form_attachment2 = 0x7f0a0e75;

  public static final int form_attachment3 = 0x7f0a0e76;

  public static final int form_chilldTicketNumber = 0x7f0a0e77;

  public static final int form_clearTime = 0x7f0a0e78;

  public static final int form_clearedTime = 0x7f0a0e79;

  public static final int form_closedTime = 0x7f0a0e7a;

  public static final int form_complain = 0x7f0a0e7b;

  public static final int form_contact = 0x7f0a0e7c;

  /**
   * 0x0e7d is skipped between form_contact at 0x0e7c and form_coordinator at 0x0e7e, so adjacent
   * names here are two apart.
   */
  public static final int form_coordinator = 0x7f0a0e7e;

  public static final int form_coordinatorGroup = 0x7f0a0e7f;

  public static final int form_correctionTime = 0x7f0a0e80;

  public static final int form_createdTime = 0x7f0a0e81;

  public static final int form_creator = 0x7f0a0e82;

  public static final int form_creatorGroup = 0x7f0a0e83;

  public static final int form_demarcationAnalysis = 0x7f0a0e84;

  public static final int form_demarcationTime = 0x7f0a0e85;

  public static final int form_description = 0x7f0a0e86;

  public static final int form_detailSite = 0x7f0a0e87;

  public static final int form_domain = 0x7f0a0e88;

  public static final int form_duration = 0x7f0a0e89;

  public static final int form_email = 0x7f0a0e8a;

  public static final int form_endTime = 0x7f0a0e8b;

  public static final int form_escalationState = 0x7f0a0e8c;

  public static final int form_ftrTime = 0x7f0a0e8d;

  public static final int form_impact = 0x7f0a0e90;

  public static final int form_impactedNodes = 0x7f0a0e91;

  public static final int form_incidentType = 0x7f0a0e92;

  public static final int form_investigationDriver = 0x7f0a0e94;

  public static final int form_investigationTime = 0x7f0a0e95;

  public static final int form_knownErrorCreatedOn = 0x7f0a0e96;

  public static final int form_lastModificationBy = 0x7f0a0e97;

  public static final int form_lastModifiedDate = 0x7f0a0e98;

  public static final int form_latitude = 0x7f0a0e99;

  public static final int form_linkName = 0x7f0a0e9b;

  public static final int form_longitude = 0x7f0a0e9c;

  public static final int form_maxDuration = 0x7f0a0e9d;

  public static final int form_mobile = 0x7f0a0e9e;

  public static final int form_neDown = 0x7f0a0e9f;

  public static final int form_neRegions = 0x7f0a0ea0;

  public static final int form_networkCategory1 = 0x7f0a0ea1;

  public static final int form_networkCategory2 = 0x7f0a0ea2;

  public static final int form_networkCategory3 = 0x7f0a0ea3;

  public static final int form_nodeName = 0x7f0a0ea4;

  public static final int form_nossaStatus = 0x7f0a0ea5;

  public static final int form_nossaTicketNumber = 0x7f0a0ea6;

  public static final int form_parentTicketNumber = 0x7f0a0ea7;

  public static final int form_perwiraJaga = 0x7f0a0ea8;

  public static final int form_priority = 0x7f0a0ea9;

  public static final int form_problemAnalyst = 0x7f0a0eaa;

  /**
   * form_problemTier1 to form_problemTier3 run from 0x0eab to 0x0ead. These numbered fields use
   * the word Tier, while the unprefixed problemCategory fields further down use Category.
   */
  public static final int form_problemTier1 = 0x7f0a0eab;

  public static final int form_problemTier2 = 0x7f0a0eac;

  public static final int form_problemTier3 = 0x7f0a0ead;

  public static final int form_relation_type = 0x7f0a0eaf;

  public static final int form_remark = 0x7f0a0eb0;

  public static final int form_resolution = 0x7f0a0eb1;

  public static final int form_resolutionAction = 0x7f0a0eb2;

  public static final int form_resolutionCategory1 = 0x7f0a0eb3;

  public static final int form_resolutionCategory2 = 0x7f0a0eb4;

  public static final int form_resolutionCategory3 = 0x7f0a0eb5;

  public static final int form_resolutionDeterminedOn = 0x7f0a0eb6;

  public static final int form_roleCreator = 0x7f0a0eb7;

  public static final int form_rootCause = 0x7f0a0eb8;

  /**
   * The rootCauseCategory fields come in fours, 0x0eb9 to 0x0ebc, unlike the other category trios.
   * Each sits 0x09a9 = 2473 below the matching unprefixed rootCauseCategoryN, for example 0x1862 −
   * 0x0eb9 = 2473.
   */
  public static final int form_rootCauseCategory1 = 0x7f0a0eb9;

  public static final int form_rootCauseCategory2 = 0x7f0a0eba;

  public static final int form_rootCauseCategory3 = 0x7f0a0ebb;

  public static final int form_rootCauseCategory4 = 0x7f0a0ebc;

  public static final int form_rootCauseDetail = 0x7f0a0ebd;

  /**
   * 0x0ebe is skipped after form_rootCauseDetail at 0x0ebd. The service trio then runs 0x0ebf to
   * 0x0ec1, and its offset to the unprefixed serviceCategory fields is 0x195e − 0x0ebf = 2719, not
   * the 2473 used by the root-cause fields.
   */
  public static final int form_serviceCategory1 = 0x7f0a0ebf;

  public static final int form_serviceCategory2 = 0x7f0a0ec0;

  public static final int form_serviceCategory3 = 0x7f0a0ec1;

  public static final int form_serviceImpact = 0x7f0a0ec2;

  public static final int form_serviceImpactDetail = 0x7f0a0ec3;

  public static final int form_severity = 0x7f0a0ec4;

  public static final int form_siteId = 0x7f0a0ec5;

  public static final int form_startTime = 0x7f0a0ec6;

  public static final int form_status = 0x7f0a0ec7;

  public static final int form_statusReason = 0x7f0a0ec8;

  public static final int form_statusRemark = 0x7f0a0ec9;

  public static final int form_submitDate = 0x7f0a0eca;

  public static final int form_submitter = 0x7f0a0ecb;

  public static final int form_subtype = 0x7f0a0ecc;

  public static final int form_summary = 0x7f0a0ecd;

  public static final int form_surroundingSites = 0x7f0a0ece;

  public static final int form_suspectProblem = 0x7f0a0ecf;

  public static final int form_ticketNumber = 0x7f0a0ed0;

  public static final int form_ticketType = 0x7f0a0ed1;

  public static final int form_ticket_relation_type = 0x7f0a0ed2;

  public static final int form_title = 0x7f0a0ed3;

  public static final int form_totalSite = 0x7f0a0ed4;

  public static final int form_transmission = 0x7f0a0ed5;

  public static final int form_user = 0x7f0a0ed6;

  public static final int form_userCreator = 0x7f0a0ed7;

  public static final int form_vendorName = 0x7f0a0ed8;

  public static final int form_vendorTicketNumber = 0x7f0a0ed9;

  public static final int form_workOrderSummary = 0x7f0a0eda;

  public static final int form_workaroundDeterminedOn = 0x7f0a0edb;

  /**
   * fragment_ticket_list 0x0ef3 and fragment_work_info 0x0ef4 are adjacent values.
   */
  public static final int fragment_ticket_list = 0x7f0a0ef3;

  public static final int fragment_work_info = 0x7f0a0ef4;

  public static final int framelayout_container = 0x7f0a0efa;

  public static final int globalOrganization = 0x7f0a0f2f;

  /**
   * group_loading, group_success and group_warning sort together but are spread out: 0x0f61,
   * 0x0f70 and 0x0f74.
   */
  public static final int group_loading = 0x7f0a0f61;

  public static final int group_success = 0x7f0a0f70;

  public static final int group_warning = 0x7f0a0f74;

  public static final int guideline = 0x7f0a0f7a;

  public static final int guideline1 = 0x7f0a0f7b;

  public static final int guideline_left = 0x7f0a0f84;

  public static final int guideline_right = 0x7f0a0f8a;

  public static final int header = 0x7f0a0f95;

  public static final int hooker = 0x7f0a0fc6;

  public static final int horizontal_chipGroup = 0x7f0a0fca;

  public static final int ic_chevron = 0x7f0a0fd4;

  public static final int icon = 0x7f0a0fe8;

  public static final int icon1 = 0x7f0a0fe9;

  public static final int image_addWorkInfo = 0x7f0a106a;

  public static final int image_back = 0x7f0a1072;

  public static final int image_changeStatus = 0x7f0a107a;

  public static final int image_clear = 0x7f0a107f;

  public static final int image_close = 0x7f0a108c;

  public static final int image_delete = 0x7f0a1096;

  public static final int image_detail = 0x7f0a109d;

  /**
   * image_iconAction, image_iconGroup and the four image_iconStatus fields form the unbroken run
   * 0x10c2 to 0x10c7. The four status values Active, Met, NotActive and NotMet take 0x10c4 to
   * 0x10c7.
   */
  public static final int image_iconAction = 0x7f0a10c2;

  public static final int image_iconGroup = 0x7f0a10c3;

  public static final int image_iconStatusActive = 0x7f0a10c4;

  public static final int image_iconStatusMet = 0x7f0a10c5;

  public static final int image_iconStatusNotActive = 0x7f0a10c6;

  public static final int image_iconStatusNotMet = 0x7f0a10c7;

  public static final int image_illustration = 0x7f0a10c9;

  public static final int image_loading = 0x7f0a10d7;

  public static final int image_option = 0x7f0a10e9;

  public static final int image_redispatch = 0x7f0a10fd;

  public static final int image_resolution = 0x7f0a1100;

  public static final int image_right_action = 0x7f0a1101;

  public static final int image_search = 0x7f0a1107;

  public static final int image_start_icon = 0x7f0a1110;

  public static final int image_success = 0x7f0a1115;

  public static final int image_takeOver = 0x7f0a1117;

  public static final int image_timeline = 0x7f0a111e;

  public static final int image_warning = 0x7f0a1126;

  public static final int investigationDriver = 0x7f0a11f6;

  public static final int label = 0x7f0a1247;

  public static final int layout_background = 0x7f0a127e;

  public static final int layout_menuItem = 0x7f0a1285;

  public static final int layout_menuParent = 0x7f0a1286;

  public static final int layout_search = 0x7f0a1289;

  public static final int layout_search_container = 0x7f0a128a;

  public static final int layout_swipeRefresh = 0x7f0a128d;

  public static final int light = 0x7f0a129e;

  public static final int line_bottom = 0x7f0a12a3;

  public static final int line_bottomExtension = 0x7f0a12a4;

  public static final int line_separator = 0x7f0a12ac;

  public static final int line_top = 0x7f0a12af;

  public static final int linearLayout = 0x7f0a12b3;

  public static final int linearlayout_leftBlock = 0x7f0a12dc;

  public static final int linearlayout_recentMenu = 0x7f0a12dd;

  public static final int loading_indicator = 0x7f0a1344;

  /**
   * The three seven-member menu families are evenly offset. menu_N runs 0x143b to 0x1441,
   * menu_extLabelN is menu_N + 0x14 (20), and menu_titleN is menu_N + 0x29 (41). For example,
   * menu_3 0x143d + 20 = 0x1451 = menu_extLabel3, and 0x143d + 41 = 0x1466 = menu_title3.
   */
  public static final int menu_1 = 0x7f0a143b;

  public static final int menu_2 = 0x7f0a143c;

  public static final int menu_3 = 0x7f0a143d;

  public static final int menu_4 = 0x7f0a143e;

  public static final int menu_5 = 0x7f0a143f;

  public static final int menu_6 = 0x7f0a1440;

  public static final int menu_7 = 0x7f0a1441;

  public static final int menu_extLabel1 = 0x7f0a144f;

  public static final int menu_extLabel2 = 0x7f0a1450;

  public static final int menu_extLabel3 = 0x7f0a1451;

  public static final int menu_extLabel4 = 0x7f0a1452;

  public static final int menu_extLabel5 = 0x7f0a1453;

  public static final int menu_extLabel6 = 0x7f0a1454;

  public static final int menu_extLabel7 = 0x7f0a1455;

  public static final int menu_title1 = 0x7f0a1464;

  public static final int menu_title2 = 0x7f0a1465;

  public static final int menu_title3 = 0x7f0a1466;

  public static final int menu_title4 = 0x7f0a1467;

  public static final int menu_title5 = 0x7f0a1468;

  public static final int menu_title6 = 0x7f0a1469;

  public static final int menu_title7 = 0x7f0a146a;

  public static final int multipleChoice = 0x7f0a14fb;

  public static final int neCatalog = 0x7f0a154f;

  /**
   * The unprefixed networkCategory1 to networkCategory3 run 0x1577 to 0x1579. They are distinct
   * from the form_networkCategory fields at 0x0ea1 to 0x0ea3.
   */
  public static final int networkCategory1 = 0x7f0a1577;

  public static final int networkCategory2 = 0x7f0a1578;

  public static final int networkCategory3 = 0x7f0a1579;

  public static final int organization = 0x7f0a15f8;

  public static final int page_indicator = 0x7f0a161c;

  public static final int problemCategory1 = 0x7f0a1724;

  public static final int problemCategory2 = 0x7f0a1725;

  public static final int problemCategory3 = 0x7f0a1726;

  public static final int progressBar = 0x7f0a172f;

  public static final int progressIndicator = 0x7f0a1735;

  public static final int radioGroup = 0x7f0a1765;

  public static final int recent_menuShimmer = 0x7f0a178e;

  public static final int recycler_filterItemList = 0x7f0a17a9;

  public static final int recycler_mainMenu = 0x7f0a17ae;

  public static final int recycler_recentMenu = 0x7f0a17b0;

  public static final int recycler_submenu = 0x7f0a17b1;

  public static final int recycler_ticket = 0x7f0a17b3;

  public static final int recycler_ticketPlaceholderShimmer = 0x7f0a17b4;

  public static final int recyclerview = 0x7f0a17c4;

  public static final int recyclerview_slaDetail = 0x7f0a17da;

  public static final int recyclerview_slaTimeline = 0x7f0a17db;

  public static final int relation_header_container = 0x7f0a1809;

  public static final int relativelayout_cts_filtercontainer = 0x7f0a1812;

  public static final int relativelayout_cts_filterheader = 0x7f0a1813;

  public static final int relativelayout_cts_selectClusterArea = 0x7f0a1814;

  public static final int resolutionCategory1 = 0x7f0a1836;

  public static final int resolutionCategory2 = 0x7f0a1837;

  public static final int resolutionCategory3 = 0x7f0a1838;

  public static final int role = 0x7f0a1851;

  /**
   * The four unprefixed rootCauseCategory fields run 0x1862 to 0x1865. They pair with the four
   * form_rootCauseCategory fields at a fixed distance of 2473.
   */
  public static final int rootCauseCategory1 = 0x7f0a1862;

  public static final int rootCauseCategory2 = 0x7f0a1863;

  public static final int rootCauseCategory3 = 0x7f0a1864;

  public static final int rootCauseCategory4 = 0x7f0a1865;

  public static final int save_button = 0x7f0a18a1;

  public static final int scrollView_home = 0x7f0a18bd;

  public static final int scrollview = 0x7f0a18c4;

  public static final int search = 0x7f0a18cd;

  public static final int selection_toolbar = 0x7f0a193b;

  public static final int separator = 0x7f0a1949;

  public static final int serviceCategory1 = 0x7f0a195e;

  public static final int serviceCategory2 = 0x7f0a195f;

  public static final int serviceCategory3 = 0x7f0a1960;

  public static final int signature_menu_icon = 0x7f0a19d1;

  public static final int singleChoice = 0x7f0a19d9;

  public static final int siteArea = 0x7f0a19dd;

  public static final int siteOperator = 0x7f0a19de;

  public static final int statusReason = 0x7f0a1a8e;

  public static final int tablayout = 0x7f0a1b16;

  public static final int text = 0x7f0a1b64;

  public static final int text_action = 0x7f0a1b9b;

  public static final int text_actionButtonRight = 0x7f0a1b9c;

  public static final int text_assignee = 0x7f0a1bb2;

  public static final int text_assignee_group = 0x7f0a1bb3;

  public static final int text_attach_file = 0x7f0a1bb5;

  public static final int text_cts_clusterAreaContent = 0x7f0a1be2;

  public static final int text_cts_filter = 0x7f0a1be3;

  public static final int text_cts_resetfilter = 0x7f0a1be4;

  public static final int text_date = 0x7f0a1be6;

  public static final int text_fieldTitle_note = 0x7f0a1c21;

  /**
   * text_fieldTitle_note 0x1c21 starts an unbroken run. The text_field_ fields fill 0x1c22 to
   * 0x1c2c, and text_file_info continues it at 0x1c2d.
   */
  public static final int text_field_duration = 0x7f0a1c22;

  public static final int text_field_maxDuration = 0x7f0a1c23;

  public static final int text_field_name = 0x7f0a1c24;

  public static final int text_field_nossa_status = 0x7f0a1c25;

  public static final int text_field_nossa_user = 0x7f0a1c26;

  public static final int text_field_note = 0x7f0a1c27;

  public static final int text_field_state = 0x7f0a1c28;

  public static final int text_field_status = 0x7f0a1c29;

  public static final int text_field_sysAdministrator = 0x7f0a1c2a;

  public static final int text_field_telephone = 0x7f0a1c2b;

  public static final int text_field_ticket_status = 0x7f0a1c2c;

  public static final int text_file_info = 0x7f0a1c2d;

  public static final int text_group_title = 0x7f0a1c41;

  public static final int text_homeMenuItem = 0x7f0a1c49;

  public static final int text_homeMenuItemInitial = 0x7f0a1c4a;

  public static final int text_loading = 0x7f0a1c7b;

  public static final int text_message = 0x7f0a1c84;

  public static final int text_message_loading = 0x7f0a1c85;

  public static final int text_message_success = 0x7f0a1c87;

  public static final int text_name = 0x7f0a1c8a;

  public static final int text_no_file = 0x7f0a1c95;

  public static final int text_nossa_subtitle_detail = 0x7f0a1c97;

  public static final int text_nossa_title_detail = 0x7f0a1c98;

  public static final int text_olaActor = 0x7f0a1ca5;

  public static final int text_olaDuration = 0x7f0a1ca6;

  public static final int text_olaName = 0x7f0a1ca7;

  public static final int text_relation = 0x7f0a1cdf;

  public static final int text_relation_parentTicketNumber = 0x7f0a1ce0;

  public static final int text_relation_ticketNumber = 0x7f0a1ce1;

  public static final int text_relation_type = 0x7f0a1ce2;

  public static final int text_severity = 0x7f0a1cf8;

  public static final int text_site = 0x7f0a1cfa;

  public static final int text_sliding = 0x7f0a1d04;

  public static final int text_status = 0x7f0a1d0a;

  public static final int text_subtitle = 0x7f0a1d0c;

  /**
   * The section subtitles fill 0x1d0d to 0x1d21 with no gaps, 21 values in the same section order
   * as the indicators but without nossa_detail. The offset from indicator to subtitle therefore
   * drops by one after that point. For affectedArea it is 0x1d0d − 0x0d8a = 3971, and for other it
   * is 0x1d17 − 0x0d95 = 3970.
   */
  public static final int text_subtitle_affectedArea = 0x7f0a1d0d;

  public static final int text_subtitle_alarmCategory = 0x7f0a1d0e;

  public static final int text_subtitle_assigneeDetail = 0x7f0a1d0f;

  public static final int text_subtitle_coordinatorDetail = 0x7f0a1d10;

  public static final int text_subtitle_creatorDetail = 0x7f0a1d11;

  public static final int text_subtitle_dateInformation = 0x7f0a1d12;

  public static final int text_subtitle_detail = 0x7f0a1d13;

  public static final int text_subtitle_generalInfo = 0x7f0a1d14;

  public static final int text_subtitle_incidentDetail = 0x7f0a1d15;

  public static final int text_subtitle_networkCategory = 0x7f0a1d16;

  public static final int text_subtitle_other = 0x7f0a1d17;

  public static final int text_subtitle_problemCategory = 0x7f0a1d18;

  public static final int text_subtitle_problemDetail = 0x7f0a1d19;

  public static final int text_subtitle_resolutionCategory = 0x7f0a1d1a;

  public static final int text_subtitle_rootCauseAnalysis = 0x7f0a1d1b;

  public static final int text_subtitle_rootCauseCategory = 0x7f0a1d1c;

  public static final int text_subtitle_serviceCategory = 0x7f0a1d1d;

  public static final int text_subtitle_sla = 0x7f0a1d1e;

  public static final int text_subtitle_systemInformation = 0x7f0a1d1f;

  public static final int text_subtitle_ticketDetail = 0x7f0a1d20;

  public static final int text_subtitle_workOrderSummary = 0x7f0a1d21;

  public static final int text_summary = 0x7f0a1d23;

  public static final int text_ticketCount = 0x7f0a1d2d;

  public static final int text_ticketNumber = 0x7f0a1d2e;

  public static final int text_time = 0x7f0a1d35;

  public static final int text_title = 0x7f0a1d36;

  public static final int text_title_affectedArea = 0x7f0a1d37;

  public static final int text_title_alarmCategory = 0x7f0a1d38;

  /**
   * Unlike the subtitles, the text_title_ sections have gaps. alarmCategory at 0x1d38 is followed
   * by assigneeDetail at 0x1d3b. text_title_loading 0x1d48 and text_title_success 0x1d60 sit
   * inside the run because their names sort among the section names.
   */
  public static final int text_title_assigneeDetail = 0x7f0a1d3b;

  public static final int text_title_coordinatorDetail = 0x7f0a1d3d;

  public static final int text_title_creatorDetail = 0x7f0a1d3e;

  public static final int text_title_dateInformation = 0x7f0a1d3f;

  public static final int text_title_detail = 0x7f0a1d40;

  public static final int text_title_generalInfo = 0x7f0a1d46;

  public static final int text_title_incidentDetail = 0x7f0a1d47;

  public static final int text_title_loading = 0x7f0a1d48;

  public static final int text_title_networkCategory = 0x7f0a1d53;

  public static final int text_title_other = 0x7f0a1d55;

  public static final int text_title_problemCategory = 0x7f0a1d57;

  public static final int text_title_problemDetail = 0x7f0a1d58;

  public static final int text_title_resolutionCategory = 0x7f0a1d5a;

  public static final int text_title_rootCauseAnalysis = 0x7f0a1d5c;

  public static final int text_title_rootCauseCategory = 0x7f0a1d5d;

  public static final int text_title_serviceCategory = 0x7f0a1d5e;

  public static final int text_title_sla = 0x7f0a1d5f;

  public static final int text_title_success = 0x7f0a1d60;

  public static final int text_title_systemInformation = 0x7f0a1d61;

  public static final int text_title_ticketDetail = 0x7f0a1d62;

  public static final int text_title_workOrderSummary = 0x7f0a1d65;

  public static final int text_user_assignee = 0x7f0a1d74;

  public static final int text_viewAll = 0x7f0a1d82;

  public static final int text_warning = 0x7f0a1d8c;

  /**
   * ticket and the six ticket-prefixed fields after it hold the unbroken run 0x1dc6 to 0x1dcc.
   */
  public static final int ticket = 0x7f0a1dc6;

  public static final int ticketImpact = 0x7f0a1dc7;

  public static final int ticketRelationType = 0x7f0a1dc8;

  public static final int ticketSeverity = 0x7f0a1dc9;

  public static final int ticketStatus = 0x7f0a1dca;

  public static final int ticketSubtype = 0x7f0a1dcb;

  public static final int ticketTypePicklist = 0x7f0a1dcc;

  public static final int toolbar = 0x7f0a1e31;

  /**
   * user 0x2018 and userAssignee 0x2019 are adjacent, and they are separate from
   * text_user_assignee at 0x1d74.
   */
  public static final int user = 0x7f0a2018;

  public static final int userAssignee = 0x7f0a2019;

  public static final int view_cts_clusterAreaChevron = 0x7f0a206b;

  public static final int viewpager = 0x7f0a2087;

  /**
   * The six work_info_ fields run 0x20d8 to 0x20dd with no gaps, and they are separate from the
   * container_detail and expandable_detail values of the same shape.
   */
  public static final int work_info_detail = 0x7f0a20d8;

  public static final int work_info_detail_header = 0x7f0a20d9;

  public static final int work_info_expandableIndicator_detail = 0x7f0a20da;

  public static final int work_info_expandable_detail = 0x7f0a20db;

  public static final int work_info_text_subtitle_detail = 0x7f0a20dc;

  /**
   * This is the largest value. 2,131,361,792 + 0x20dd (8413) gives 2,131,370,205, which is 7126
   * above the first field and still well below Integer.MAX_VALUE, 2,147,483,647.
   */
  public static final int work_info_text_title_detail = 0x7f0a20dd;
}
