/*
 * Holds one work ticket's data for the app: type and subtype codes, site and assignment details,
 * technical-support, working-permit and lightning-claim fields, flags, and configuration JSON kept
 * as text. A ticket is filled in one of two ways. newInstanceFromFollowUpTicketApi reads a
 * follow-up API object directly. Alternatively, the raw JSON is stored with setJsonTicket and then
 * buildTicketFromJson reads each key, leaving absent ones at their defaults. Derived answers such
 * as the work scope, the redispatch and view-only flags, and date validity are computed on each
 * call from the stored subtype, activity type, config text and dates; the two date checks also
 * overwrite the shared isValid flag. The object crosses Android components as a Parcelable, so the
 * Parcel constructor and writeToParcel must keep exactly the same field order.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import app.extensions2.JsonFieldBinder;

import app.ticket.TicketActions;

import api.json.SessionHolder;

import logging.ErrorLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import dates.DateChecker;

/**
 * A ticket's identity is its id alone: equals and hashCode ignore every other field, so sets and
 * maps treat two copies with the same id as one ticket even when their other fields differ.
 */
public class Ticket implements Parcelable {

    /**
     * Activity type codes for comparison with activityType; both getWorkScope methods use the
     * GENSET and SITE values to split PM tickets between genset maintenance and site maintenance
     * scopes.
     */
    public static final String ACTIVITY_TYPE_SITE = "SITE";
    public static final String ACTIVITY_TYPE_GENSET = "GENSET";
    public static final String ACTIVITY_TYPE_PARTNER_GENSET = "GENSETPARTNER";
    public static final String ACTIVITY_TYPE_SPAREPART_GENSET = "GENSET-SPAREPART";
    public static final String ACTIVITY_TYPE_FUEL_RECORD = "RHVISIT";

    public static final String TYPE_AM = "AM";
    public static final String TYPE_RM = "RM";
    public static final String TYPE_WM = "WM";
    public static final String TYPE_PM = "PM";
    public static final String TYPE_EXT = "EXT";
    public static final String TYPE_CM = "CM";
    public static final String TYPE_REF_CM = "CM-REF";
    public static final String TYPE_REF_TS = "TS-REF";
    public static final String TYPE_IM = "IM";
    public static final String TYPE_EATP = "EATP";
    public static final String TYPE_ETSA = "ETSA";

    public static final String SUBTYPE_PREVENTIVE_MAINTENANCE = "PREVENTIVE-MAINTENANCE";

    /**
     * Asset subtype codes; getTicketSubtypeNameBySubtypeCode maps several of them to display
     * names. SUBTYPE_ASSET_STORING carries the same value as SUBTYPE_ASSET_WH_STORING, so a
     * comparison against either matches the same tickets.
     */
    public static final String SUBTYPE_ASSET_NEW_ADDITION = "1-NEW";
    public static final String SUBTYPE_ASSET_WH_STORING = "2-WHSTORING";
    public static final String SUBTYPE_ASSET_STORING = "2-WHSTORING";
    public static final String SUBTYPE_ASSET_DISMANTLE = "3-DISMANTLE";
    public static final String SUBTYPE_ASSET_DISPOSAL = "4-WHDISPOSAL";
    public static final String SUBTYPE_PHYSICAL_CHECK_MOVEMENT = "2-PMOV";
    public static final String SUBTYPE_PHYSICAL_CHECK_TENANT = "13-PCHECKTENANT";
    public static final String SUBTYPE_PHYSICAL_CHECK = "4-PCHECK";
    public static final String SUBTYPE_ASSET_STOCK_OPNAME = "5-STOCKTAKING";
    public static final String SUBTYPE_ASSET_SURVEY = "5-SURVEY";
    public static final String SUBTYPE_ASSET_REPLACEMENT = "6-REPLACE";
    public static final String SUBTYPE_ASSET_VALIDATION = "7-VALIDATION";
    public static final String SUB_TYPE_ASSET_VALIDATION_OVER_QUOTA = "21-ASSETVALIDATIONOQ";
    public static final String SUBTYPE_ASSET_INSTALLATION = "8-INSTALLATION";
    public static final String SUBTYPE_ASSET_CHANGE_CONFIG = "9-CONFIGCHANGE";
    public static final String SUBTYPE_ASSET_STORE = "10-ASSETSTORE";
    public static final String SUBTYPE_ASSET_TAKE = "11-ASSETTAKE";
    public static final String SUBTYPE_ASSET_LOST = "12-ASSETLOST";
    public static final String SUBTYPE_ASSET_DISMANTLE_TENANT = "15-DISMANTLETENANT";
    public static final String SUBTYPE_ASSET_TROUBLESHOOT = "14-TROUBLESHOOT";
    public static final String SUBTYPE_ASSET_NEW_ADDITION_TENANT = "16-NEWTENANT";
    public static final String SUBTYPE_ASSET_AM_DISPOSAL = "17-DISPOSAL";
    public static final String SUBTYPE_ASSET_AM_VALIDATION = "18-ASSETVALIDATION";
    public static final String SUBTYPE_ASSET_AM_TRADE_IN = "19-ASSETTRADEIN";

    public static final String SUBTYPE_ASSET_REQUISITION = "1-WHMR";
    public static final String SUBTYPE_ASSET_TRANSFER = "3-WHTRANSFER";

    public static final String TS_TYPE_CODE_VALIDATION = "TP_VALIDATION";

    /**
     * Work scope codes returned by the two getWorkScope methods for the subtypes they recognise;
     * the remaining values here are not produced by either method.
     */
    public static final String TICKET_WORKSCOPE_CORRECTIVE_MAINTENANCE = "SITECORRECTIVE";
    public static final String TICKET_WORKSCOPE_VANDALISM_REPORT = "VANDALISMREPORT";
    public static final String TICKET_WORKSCOPE_INCIDENT_MAINTENANCE = "INCIDENT";
    public static final String TICKET_WORKSCOPE_ISSUE_REPORT = "ISSUEREPORT";
    public static final String TICKET_WORKSCOPE_LIGHTNING_CLAIM = "LIGHTNINGCLAIM";
    public static final String TICKET_WORKSCOPE_MOBILE_BACKUP_POWER = "MBP";
    public static final String TICKET_WORKSCOPE_POWER_TOKEN = "SITEOPERATORPOWERTOKEN";
    public static final String TICKET_WORKSCOPE_GENSET_MAINTENANCE = "GENSETMAINTENANCE";
    public static final String TICKET_WORKSCOPE_PREVENTIVE_MAINTENANCE = "SITEMAINTENANCE";
    public static final String TICKET_WORKSCOPE_PREVENTIVE_MAINTENANCE_REQUEST = "MAINTENANCEREQUEST";
    public static final String TICKET_WORKSCOPE_FUEL_RECORD = "RHVISIT";
    public static final String TICKET_WORKSCOPE_MISMATCHCOORDINATE = "MISMATCHCOORDINATE";
    public static final String TICKET_WORKSCOPE_PARTNER_GENSET = "GENSETPARTNER";
    public static final String TICKET_WORKSCOPE_COMMAND_CENTER = "COMMANDCENTER";
    public static final String TICKET_WORKSCOPE_WORKINGPERMIT = "WORKINGPERMIT";
    public static final String TICKET_WORKSCOPE_EATP = "EATP";
    public static final String TICKET_WORKSCOPE_ETSA = "ETSA";
    public static final String TICKET_WORKSCOPE_ETSA_MAINTENANCE = "ETSAMAINTENANCE";
    public static final String TICKET_WORKSCOPE_TECHNICAL_SUPPORT = "TECHNICALSUPPORT";
    public static final String TICKET_WORKSCOPE_ASSESSMENT = "ASSESSMENT";
    public static final String TICKET_WORKSCOPE_FUEL_REFILL = "FUELREFILL";
    public static final String TICKET_WORKSCOPE_APPROVAL_CENTER = "APPROVALCENTER";
    public static final String TICKET_WORKSCOPE_CHANGE_CONFIG = "CHANGE CONFIG";
    public static final String TICKET_WORKSCOPE_INBUILDING_PAYMENT = "IBPAYMENT";
    public static final String TICKET_WORKSCOPE_SECURITY_PAYMENT = "SITESECURITY";
    public static final String TICKET_WORKSCOPE_GENSET_SPARE_PART = "GENSETSPAREPART";
    public static final String TICKET_WORKSCOPE_UTILITIES = "UTILITIES";

    /**
     * JSON keys looked up by buildTicketFromJson in the stored ticket JSON, several of which
     * newInstanceFromFollowUpTicketApi also passes to the binder. Changing a value here changes
     * which key is read, so it has to stay in step with the payload the server sends.
     */
    public static final String TICKET_ACTIVITY_TYPE = "ticket_activity_type";
    public static final String TICKET_ROLE = "ticket_role";
    public static final String TICKET_ASSIGNED = "ticket_assigned";
    public static final String TICKET_ASSIGNED_TO_ME = "ticket_assignedToMe";
    public static final String TICKET_TYPE = "ticket_type";
    public static final String TICKET_SITE_CODE = "siteoperator_code";
    public static final String TICKET_SITE_ID = "siteoperator_id";
    public static final String TICKET_NUMBER = "ticket_number";
    public static final String TICKET_SITE_OPERATOR_MAINTENANCE_DATE = "siteoperatormaintenance_date";
    public static final String TICKET_TYPE_NAME = "ticket_type_name";
    public static final String TICKET_SUBTYPE = "ticket_subtype";
    public static final String TICKET_SUBTYPE_NAME = "ticket_subtype_name";
    public static final String TICKET_ASSIGNED_GROUP = "ticket_assigned_group";
    public static final String TICKET_ASSIGNEE = "ticket_assignee";
    public static final String TICKET_URGENCY = "ticket_urgency";
    public static final String TICKET_SUMMARY = "ticket_summary";
    public static final String TICKET_SPECIAL_INFO = "ticket_special_info";
    public static final String TICKET_CREATED = "ticket_created";
    public static final String TICKET_STATUS = "ticket_ticketstatus";
    public static final String TICKET_STATUS_NAME = "ticketstatus_name";
    public static final String TICKET_SITEOPERATOR = "ticket_siteoperator";
    public static final String TICKET_SITEPRIORITY = "ticket_sitepriority";
    public static final String TICKET_SITEOWNER = "ticket_siteowner";
    public static final String SITE_ADDRESS = "site_address";
    public static final String TICKET_COLLABORATION = "ticket_iscollaboration";
    public static final String ALLOWED_COLLABORATION = "allowed_collaboration";
    public static final String TICKET_LATITUDE = "ticket_latitude";
    public static final String TICKET_LONGITUDE = "ticket_longitude";
    public static final String TICKET_MINIMUM_DATE = "ticket_minimum_date";
    public static final String MAIN_TICKET_ID = "main_ticket_id";
    public static final String TICKET_LAST_RELATED_TICKET_DATE = "ticket_last_related_ticket_date";
    public static final String TICKET_VALIDUNTIL = "ticket_validuntil";
    public static final String SIK = "sik";
    public static final String HPN = "hpn";
    public static final String SIK_NUMBER = "sik_number";
    public static final String EATP_LIST_ID = "eatplist_id";
    public static final String EATP_LIST_CREATED = "eatplist_created";
    public static final String EATP_LIST_SCOPE = "eatplist_scope";
    public static final String SITE_TYPE_CODE = "sitetype_code";
    public static final String GENSET_MAINTENANCE_TYPE = "gensetmaintenance_type";
    public static final String CORRECTIVE_MAINTENANCE_DATE = "corrective_maintenance_date";
    public static final String SITEOPERATOR_FLAGS = "siteoperator_flags";
    public static final String TICKET_FLAG = "ticket_flags";
    public static final String LIGHTNINGCLAIM_STATUS_CODE = "interferencelightningclaimstatus_code";
    public static final String LIGHTNINGCLAIM_STATUS_NAME = "interferencelightningclaimstatus_name";
    public static final String EATP_VENDOR = "eatplist_vendor";
    public static final String TICKET_DELIVERY_VENDOR_NAME = "deliveryvendor_name";

    public static final String TECHNICAL_SUPPORT_GROUP = "technicalsupport_technicalsupportgroup";
    public static final String TECHNICALSUPPORT_CATEGORY_CODE = "technicalsupportcategory_code";
    public static final String TECHNICALSUPPORT_ONSITE_REQUIRED = "technicalsupport_onsiterequired";
    public static final String TECHNICAL_SUPPORT_IS_AUTO_CLOSED = "technicalsupport_isautoclosed";
    public static final String TECHNICAL_SUPPORT_AUTO_CLOSE_TIME = "technicalsupport_autoclosetime";
    public static final String TECHNICALSUPPORT_MAX_OVERTIME_REQUEST = "technicalsupport_maxtimeovertimerequest";
    public static final String TECHNICALSUPPORT_TYPE_CODE = "technicalsupporttype_code";
    public static final String TECHNICALSUPPORT_TYPE_ID = "technicalsupporttype_id";

    /**
     * Working-permit keys read by buildTicketFromJson; the id, status code, required flag and
     * start and end times each go to their own field, and each is skipped when absent or null.
     */
    public static final String WORKINGPERMIT = "workingpermit";
    public static final String WORKINGPERMIT_ID = "workingpermit_id";
    public static final String WORKINGPERMIT_STATUS_CODE = "workingpermitstatus_code";
    public static final String WORKINGPERMIT_IS_REQUIRED = "workingpermit_isrequired";
    public static final String WORKINGPERMIT_START_TIME = "workingpermit_starttime";
    public static final String WORKINGPERMIT_END_TIME = "workingpermit_endtime";
    public static final String WORKINGPERMIT_CONFIG = "workingpermit_config";
    public static final String WORKING_PERMIT_CONFIG = "ticket_config";

    public static final String WORKING_PERMIT_DETAIL = "working_permit_detail";

    /**
     * Working permit status codes for comparison with workingPermitStatus, which
     * buildTicketFromJson fills from workingpermitstatus_code. Three codes share the leading 0, so
     * comparisons must use the whole string rather than its numeric prefix.
     */
    public static final String WORKING_PERMIT_STATUS_NEW = "0-NEW";
    public static final String WORKING_PERMIT_STATUS_PERMIT_APPROVAL = "1-WPAPPROVAL";
    public static final String WORKING_PERMIT_STATUS_PERMIT_APPROVED = "2-WPAPPROVED";
    public static final String WORKING_PERMIT_STATUS_KEY_APPROVAL = "3-WPKEYAPPROVAL";
    public static final String WORKING_PERMIT_STATUS_KEY_APPROVED = "4-WPKEYAPPROVED";
    public static final String WORKING_PERMIT_STATUS_ON_SITE = "5-ONSITE";
    public static final String WORKING_PERMIT_STATUS_LEAVE_SITE = "6-LEAVESITE";
    public static final String WORKING_PERMIT_STATUS_KEY_RETURN_APPROVAL = "7-KEYRETURNAPPROVAL";
    public static final String WORKING_PERMIT_STATUS_KEY_RETURN_APPROVED = "8-KEYRETURNAPPROVED";
    public static final String WORKING_PERMIT_STATUS_CLOSED = "9-CLOSED";
    public static final String WORKING_PERMIT_STATUS_REJECTED = "10-WPREJECTED";
    public static final String WORKING_PERMIT_STATUS_KEY_REJECTED = "11-WPKEYREJECTED";
    public static final String WORKING_PERMIT_STATUS_KEY_RETURN_REJECTED = "12-KEYRETURNREJECTED";
    public static final String WORKING_PERMIT_STATUS_RTPO_APPROVAL = "13-APPROVALRTPO";
    public static final String WORKING_PERMIT_STATUS_RTPO_APPROVED = "14-APPROVEDRTPO";
    public static final String WORKING_PERMIT_STATUS_TP_APPROVAL = "15-APPROVALTP";
    public static final String WORKING_PERMIT_STATUS_TP_APPROVED = "16-APPROVEDTP";
    public static final String WORKING_PERMIT_STATUS_READY = "17-READY";
    public static final String WORKING_PERMIT_STATUS_READY_TO_CLOSE = "18-READYTOCLOSE";
    public static final String WORKING_PERMIT_STATUS_EXTEND_PERMIT = "0-EXTENDPERMIT";
    public static final String WORKING_PERMIT_STATUS_REOPEN = "0-REOPEN";

    public static final String RELATED_ACTIVITIES = "related_activites";

    public static final String VIEW_TYPE_NESTED = "nested_list";
    public static final String VIEW_TYPE_NORMAL_LIST = "child_only";

    public static final String TICKET_IMAGE = "ticket_image";
    public static final String TICKET_IMAGE_CHECK = "ticket_image_check";

    public static final String SITE_PRIORITY_DIAMOND = "DIAMOND";
    public static final String SITE_PRIORITY_PLATINUM = "PLATINUM";
    public static final String SITE_PRIORITY_GOLD = "GOLD";
    public static final String SITE_PRIORITY_SILVER = "SILVER";
    public static final String SITE_PRIORITY_BRONZE = "BRONZE";

    /**
     * Site type codes; isTTC compares siteTypeCode against the TTC and STO values,
     * case-sensitively.
     */
    public static final String SITE_TYPE_WAREHOUSE = "WAREHOUSE";
    public static final String SITE_TYPE_COMBAT = "COMBAT";
    public static final String SITE_TYPE_TTC = "TTC";
    public static final String SITE_TYPE_STO = "STO";
    public static final String SITE_TYPE_PERMANENT = "PERMANENT";
    public static final String SITE_TYPE_DEFAULT = "DEFAULT";

    public static final String CONTINUE_ADD_AFTER_SEARCH = "ticket_continue_after_search";

    public static final String STATUS_OPEN = "OPEN";
    public static final String STATUS_NEW = "NEW";
    public static final String STATUS_ESCALATED = "ESCALATED";
    public static final String STATUS_PENDING = "PENDING";
    public static final String STATUS_ASSIGNED = "ASSIGNED";
    public static final String STATUS_IN_PROGRESS = "IN PROGRESS";
    public static final String STATUS_IN_PROGRESS_DISMANTLE = "IN PROGRESS DISMANTLE ASSET";
    public static final String STATUS_RESOLVED = "RESOLVED";
    public static final String STATUS_SUSPENDED = "SUSPENDED";
    public static final String STATUS_REJECTED = "REJECTED";
    public static final String STATUS_CANCELLED = "CANCELLED";
    public static final String STATUS_CLOSED = "CLOSED";
    public static final String STATUS_CLOSED_WITH_REVISIONS_NEEDED = "CLOSED WITH REVISIONS NEEDED";
    public static final String STATUS_SUBMITTED = "SUBMITTED";
    public static final String STATUS_CLEAR = "CLEAR";

    public static final String URGENCY_CRITICAL = "CRITICAL";
    public static final String URGENCY_MAJOR = "MAJOR";
    public static final String URGENCY_MINOR = "MINOR";
    public static final String URGENCY_WARNING = "WARNING";

    /**
     * Numbered urgency codes kept beside the plain ones above; 3-NORMAL and 3-MEDIUM share the
     * prefix 3, so only a full-string match tells them apart.
     */
    public static final String URGENCY_1_CRITICAL = "1-CRITICAL";
    public static final String URGENCY_2_HIGH = "2-HIGH";
    public static final String URGENCY_3_NORMAL = "3-NORMAL";
    public static final String URGENCY_3_MEDIUM = "3-MEDIUM";
    public static final String URGENCY_4_LOW = "4-LOW";
    public static final String URGENCY_5_MEDIUM = "5-MEDIUM";
    public static final String URGENCY_LOW = "LOW";

    /**
     * LIGHTNING_CLAIM_STATUS_NEW has the same value as WORKING_PERMIT_STATUS_NEW, so each must be
     * compared only with its own field, lightningClaimStatusCode or workingPermitStatus, to keep
     * the two meanings apart.
     */
    public static final String LIGHTNING_CLAIM_STATUS_NEW = "0-NEW";
    public static final String LIGHTNING_CLAIM_STATUS_WAITING_CLAIM_INFO = "1-WAITING_FMC_CLAIMINFO";
    public static final String LIGHTNING_CLAIM_STATUS_CLAIM_INFO_COMPLETED = "2-CLAIMINFO_COMPLETED";
    public static final String LIGHTNING_CLAIM_STATUS_WAITING_RTPO_APPROVAL = "3-WAITING_RTPO_APPROVAL";
    public static final String LIGHTNING_CLAIM_STATUS_UNDER_CLAIMSETTLEMENT_FMC = "21-UNDER_CLAIMSETTLEMENT_FMC";

    public static final String TICKET_IS_TTC = "ticket_is_ttc";
    public static final String TICKET_IS_RESTRICT_DISTANCE = "restrict_distance";

    /**
     * Holds the same value as TS_TYPE_CODE_VALIDATION; either can be compared with
     * tsTicketTypeCode, which buildTicketFromJson reads from technicalsupporttype_code.
     */
    public static final String TS_TICKET_TYPE_CODE = "TP_VALIDATION";

    public static final String RELATED_TICKET_LIST = "related_ticket_list";

    public static final String TICKET_ID = "ticket_id";
    public static final String TICKET_ROOT_SOURCE = "ticket_root_source";
    public static final String REQUIRED_MULTIPLE_SITES = "required_multiplesites";
    public static final String TICKET_IS_INCIDENT = "isfrom_incidentticket";
    public static final String TICKET_IS_PRIMARY = "is_primary";
    public static final String ETSA_TICKET = "etsa_ticket";
    public static final String TICKET_BLOCK_ACTIVITY = "block_activity";
    public static final String TICKET_ALLOWED_CANCEL = "allowed_cancel_ticket";
    public static final String TICKET_SKIP_CHECKIO_PHOTO = "skip_checkio_photo";
    /**
     * TICKET_PROPS_IS_EDITABLE and TICKET_IS_PROPS_EDITABLE name the same key, so either reads the
     * same JSON entry.
     */
    public static final String TICKET_PROPS_IS_EDITABLE = "ticket_props_is_editable";
    public static final String TICKET_IS_PROPS_EDITABLE = "ticket_props_is_editable";
    public static final String TICKET_PARENT_TICKET_ID = "parent_ticket_id";
    public static final String ALLOW_TO_ADD_ACTIVITY = "is_add_asset_activity_allowed";
    public static final String NEW_ASSETS_NEED_TO_TAKE_PHOTO = "NEW_ASSET_NEED_TO_TAKE_PHOTO";
    public static final String CONFIG_3_STEP_ASSET_SELECTION_ENABLED = "3_STEP_ASSET_SELECTION_ENABLED";
    public static final String TICKET_WORKSCOPE = "workscope";
    /**
     * A technicalSupportGroup number; buildTicketFromJson stores that group as an int, so this is
     * the value to compare with getTechnicalSupportGroup.
     */
    public static final int TECHNICAL_SUPPORT_GROUP_INTERNAL = 2;

    public static final String TICKET_IS_ONLINE = "isTicketOnline";
    public static final int MODE_OFFLINE = 0;
    public static final int MODE_ONLINE = 1;

    public static final String TICKET_USING_HIERARCHY = "USING_HIERARCHY";

    public static final String TICKET_ADDITIONAL_INFO = "additional_info";
    public static final String TICKET_COMPANY = "company";
    /**
     * TICKET_CONFIG and TICKET_CONFIGS are the same key, config, and both names are used in this
     * class to reach that one JSON entry.
     */
    public static final String TICKET_CONFIG = "config";
    public static final String TICKET_CONFIGS = "config";

    /**
     * Subtype codes that getWorkScope switches on; the numbered codes and PM map to a work scope,
     * while the plain-name entries further down are not listed in either switch and yield null
     * there.
     */
    public static final String TICKET_SUB_TYPE_LIGHTNINGCLAIM = "11-LIGHTNINGCLAIM";
    public static final String TICKET_SUB_TYPE_POWER_TOKEN = "9-SITEOPERATORPOWERTOKEN";
    public static final String TICKET_SUB_TYPE_MAINTENANCE_REQUEST = "9-MAINTENANCEREQUEST";
    public static final String TICKET_CONFIG_GROUP_CODE = "configgroup_code";
    public static final String TICKET_SUB_TYPE_PM = "PM";
    public static final String TICKET_SUB_TYPE_CORRECTIVE = "1-CORRECTIVE";
    public static final String TICKET_SUB_TYPE_TECHNICAL_SUPPORT = "7-TECHNICALSUPPORT";
    public static final String TICKET_SUB_TYPE_FUEL_REFILL = "6-FUEL";
    public static final String TICKET_SUB_TYPE_MAINTENANCE = "5-MAINTENANCE";
    public static final String TICKET_SUB_TYPE_MBP = "4-MBP";
    public static final String TICKET_SUB_TYPE_ASSESSMENT = "10-ASSESSMENT";
    public static final String TICKET_SUB_TYPE_ASSET_MOVING = "Asset Moving";
    public static final String TICKET_SUB_TYPE_ASSET_REPLACEMENT = "Asset Replacement";
    public static final String TICKET_SUB_TYPE_ASSET_SITE_SURVEY = "Asset Site Survey";
    public static final String TICKET_SUB_TYPE_EATP_INFRASTRUCTURE = "INFRA";
    public static final String TICKET_SUB_TYPE_EATP_POWER = "PS";
    public static final String TICKET_SUB_TYPE_EATP_PSNONACCESS = "PSNONACCESS";
    public static final String TICKET_SUB_TYPE_EATP_TRANSMISSION = "TRM";
    public static final String TICKET_SUB_TYPE_EATP_FACILITIES = "FACILITIES";
    public static final String TICKET_SUB_TYPE_EATP_EQUIPMENT = "EQP";
    public static final String TICKET_SUB_TYPE_EATP_DATACOMM = "DATACOMM";
    public static final String TICKET_SUB_TYPE_EATP_CORE = "CORE";
    public static final String TICKET_SUB_TYPE_NEW_ADDITION = "Asset New Addition";
    public static final String TICKET_SUB_TYPE_ASSET_VALIDATION = "Asset Validation";
    public static final String TICKET_SUB_TYPE_ASSET_PHYSICAL_CHECK = "Asset Physical Check";
    public static final String TICKET_SUB_TYPE_ASSET_DISMANTLE = "Asset Dismantle";

    /**
     * The ticket's identity; equals, hashCode and getIdAsInt all depend on it, and getIdAsInt also
     * needs it to be a decimal integer string.
     */
    private String ticketId;
    private int image;
    private int imageCheck;
    private String number;
    private String type;
    private String typeName;
    private String subType;
    private String subTypeName;
    private String assignedGroup;
    private String assignee;
    private String urgency;
    private String summary;
    private String created;
    private String status;
    private String siteOperator;
    private String sitePriority;
    private String siteOwner;
    private String specialInfo;
    private boolean assigned;
    private boolean assignedToMe;
    private boolean selected;
    private String jsonCheckin;
    /**
     * Raw JSON text that buildTicketFromJson parses; it is written to the Parcel too, so a rebuilt
     * ticket can be parsed again.
     */
    private String jsonTicket;
    private boolean isTicketOffline;
    private boolean isFormExist;
    /**
     * Starts as an empty string, not null, so the PM branch of the instance getWorkScope returns
     * null rather than matching GENSET or SITE until a real activity type is set.
     */
    private String activityType = "";
    private double latitude;
    private double longitude;
    private String sik;
    private String hpn;
    /**
     * buildTicketFromJson stores -1 here when the ticket JSON has no ticket_role; a ticket built
     * any other way keeps 0 until set.
     */
    private int ticketRole;
    private String statusName;
    private float ticketDistanceArea;
    private boolean isExistOnServer;
    private String siteTypeCode;
    private String gensetMaintenanceType;
    private String correctiveMaintenancedate;
    private boolean isCollaboration;
    private boolean collaborationAllowed;
    private String lightningClaimStatusCode;
    private String lightningClaimStatusName;
    private int eatpListId;
    private String deliveryVendorName;
    /**
     * Both flag lists are written with writeTypedList and rebuilt with createTypedArrayList;
     * buildTicketFromJson does not fill them, so they change only through the setters.
     */
    private List<SiteOperatorFlags> siteOperatorFlags;
    private List<SiteOperatorFlags> ticketFlags;
    private int technicalSupportGroup;
    private String technicalSupportCategoryCode;
    private boolean technicalSupportOnSiteRequired;
    private long technicalSupportAutoCloseTime;
    private long technicalSupportMaxOvertimeRequest;
    private boolean technicalSupportAutoClosed;
    private boolean workingPermitRequired;
    /**
     * Boxed so that null can stand for no working permit; the Parcel code writes a presence byte
     * before the value so that null survives a round trip.
     */
    private Integer workingPermitId;
    private String workingPermitStatus;
    private long workingPermitStartTime;
    private long workingPermitEndTime;
    private String configScope;
    private String workingPermitConfig;
    /**
     * JSON object text; getTicketRedispatch, getTicketViewOnly and isSiteTrackingEnable parse it
     * again on every call, so a malformed value makes all three return false.
     */
    private String ticketConfig;
    private String configGroupCode;
    private String ticketReference;
    private String vendorName;
    private int siteId;
    private String siteCode;
    private String siteAddress;
    private boolean blockActivity;
    private boolean skipCheckIOPhoto;
    private boolean cancelable;
    private boolean isPropsEditable;
    /**
     * Not read by buildTicketFromJson; it is set only through setParentTicketId and carried across
     * Parcels.
     */
    private int parentTicketId;
    private boolean isMultipleSite;
    private int mainTicketId;
    private boolean allowToAddActivity;
    /**
     * These two dates are filled by buildTicketFromJson or the setters but are not written to a
     * Parcel, so a ticket rebuilt from a Parcel has them null.
     */
    private Date lastRelatedTicketDate;
    private Date siteOperatorMaintenanceDate;
    private String tsTypeId;
    private String tsTicketTypeCode;
    private RelatedSiteModel selectedRelatedSite;
    private boolean isPrimary;
    private boolean isIncident;
    private String rootSource;
    private List<RelatedSiteModel.RelatedTicket> relatedTicketList;


    /**
     * Maps a subtype code to a work scope code, consulting activityType only for PM tickets and
     * matching it ignoring case; for example, PM with activity genset gives GENSETMAINTENANCE. An
     * unlisted subtype gives null, and a null subTicketType throws NullPointerException from the
     * String switch. Unlike the instance getWorkScope, this version also lists the lightning claim
     * subtype.
     */
    public static String getWorkScope(String subTicketType, String activityType) {
        switch (subTicketType) {
            case Ticket.TICKET_SUB_TYPE_CORRECTIVE:
                return Ticket.TICKET_WORKSCOPE_CORRECTIVE_MAINTENANCE;
            case Ticket.TICKET_SUB_TYPE_MBP:
                return Ticket.TICKET_WORKSCOPE_MOBILE_BACKUP_POWER;
            case Ticket.TICKET_SUB_TYPE_LIGHTNINGCLAIM:
                return Ticket.TICKET_WORKSCOPE_LIGHTNING_CLAIM;
            case Ticket.TICKET_SUB_TYPE_POWER_TOKEN:
                return Ticket.TICKET_WORKSCOPE_POWER_TOKEN;
            case Ticket.TICKET_SUB_TYPE_MAINTENANCE_REQUEST:
                return Ticket.TICKET_WORKSCOPE_PREVENTIVE_MAINTENANCE_REQUEST;
            case Ticket.TICKET_SUB_TYPE_PM:
                // A null activity type skips both checks and reaches the corrective default below.
                if(activityType != null) {
                    if (activityType.equalsIgnoreCase(Ticket.ACTIVITY_TYPE_GENSET)) {
                        return Ticket.TICKET_WORKSCOPE_GENSET_MAINTENANCE;
                    }
                    if (activityType.equalsIgnoreCase(Ticket.ACTIVITY_TYPE_SITE)) {
                        return Ticket.TICKET_WORKSCOPE_PREVENTIVE_MAINTENANCE;
                    }
                }
                // any other activity type is treated as corrective work
                return Ticket.TICKET_WORKSCOPE_CORRECTIVE_MAINTENANCE;
            case Ticket.TICKET_SUB_TYPE_FUEL_REFILL:
                return Ticket.TICKET_WORKSCOPE_FUEL_REFILL;
            case Ticket.TICKET_SUB_TYPE_TECHNICAL_SUPPORT:
                return Ticket.TICKET_WORKSCOPE_TECHNICAL_SUPPORT;
            default:
                return null;
        }
    }

    /**
     * Ticket Detail Holder
     */

    public static class TicketDetailHolder {

        private View view;
        private boolean isLocked = false;
        private boolean isLoaded;

        public TicketDetailHolder(View view, boolean isLoaded) {
            this.view = view;
            this.isLoaded = isLoaded;
        }

        public View getView() {
            return view;
        }

        public boolean isLoaded() {
            return isLoaded;
        }

        public boolean isLocked() {
            return isLocked;
        }

        public void setLoaded(boolean loaded) {
            isLoaded = loaded;
        }

        public void setLocked(boolean locked) {
            isLocked = locked;
        }

        public void setView(View view) {
            this.view = view;
        }
    }

    /**
     * A key/value pair with no validation; both fields stay null until set.
     */
    public static class Detail {
        private String key;
        private String value;

        public Detail() {

        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Held only in memory: buildTicketFromJson does not read it and writeToParcel does not write
     * it.
     */
    private String globalProperties;
    /**
     * These two dates feed checkMinDate and checkValidDate; like the other Date fields they are
     * not parcelled, so a ticket rebuilt from a Parcel has them null.
     */
    private Date ticketMinimumDate;
    private Date ticketValidUntil;
    /**
     * Starts true. checkMinDate and checkValidDate overwrite it as a side effect. It is parcelled,
     * so the outcome of the last check survives a Parcel round trip.
     */
    private boolean isValid = true;
    /**
     * Starts as an empty list; only the no-argument constructor adds a default holder to it.
     */
    private ArrayList<TicketDetailHolder> details = new ArrayList<TicketDetailHolder>();


    /**
     * Rebuilds a ticket from a Parcel by reading values in exactly the order writeToParcel writes
     * them. If a field is added, removed or moved on one side, the other side must change the same
     * way, or every later read takes the wrong bytes. This constructor adds no default detail
     * holder, so details starts empty, and globalProperties and the date fields stay null.
     */
    protected Ticket(Parcel in) {
        ticketId = in.readString();
        image = in.readInt();
        imageCheck = in.readInt();
        number = in.readString();
        type = in.readString();
        typeName = in.readString();
        subType = in.readString();
        subTypeName = in.readString();
        assignedGroup = in.readString();
        assignee = in.readString();
        urgency = in.readString();
        summary = in.readString();
        created = in.readString();
        status = in.readString();
        siteOperator = in.readString();
        sitePriority = in.readString();
        siteOwner = in.readString();
        specialInfo = in.readString();
        // Each boolean arrives as a single byte, 1 for true and 0 for false.
        assigned = in.readByte() != 0;
        assignedToMe = in.readByte() != 0;
        selected = in.readByte() != 0;
        jsonCheckin = in.readString();
        jsonTicket = in.readString();
        isTicketOffline = in.readByte() != 0;
        isValid = in.readByte() != 0;
        isFormExist = in.readByte() != 0;
        activityType = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        sik = in.readString();
        hpn = in.readString();
        ticketRole = in.readInt();
        statusName = in.readString();
        ticketDistanceArea = in.readFloat();
        isExistOnServer = in.readByte() != 0;
        siteTypeCode = in.readString();
        gensetMaintenanceType = in.readString();
        correctiveMaintenancedate=in.readString();
        isCollaboration=in.readByte() != 0;
        collaborationAllowed=in.readByte() !=0;
        lightningClaimStatusCode = in.readString();
        lightningClaimStatusName = in.readString();
        eatpListId = in.readInt();
        deliveryVendorName = in.readString();
        siteOperatorFlags = in.createTypedArrayList(SiteOperatorFlags.CREATOR);
        ticketFlags = in.createTypedArrayList(SiteOperatorFlags.CREATOR);
        technicalSupportGroup=in.readInt();
        technicalSupportCategoryCode = in.readString();
        technicalSupportOnSiteRequired = in.readByte() != 0;
        technicalSupportAutoCloseTime=in.readLong();
        technicalSupportMaxOvertimeRequest=in.readLong();
        technicalSupportAutoClosed=in.readByte() != 0;
        workingPermitRequired = in.readByte() != 0;
        // Presence byte. 0 means writeToParcel saw a null permit id and wrote no int after it; any
        // other value means the int follows.
        if (in.readByte() == 0) {
            workingPermitId = null;
        } else {
            workingPermitId = in.readInt();
        }
        workingPermitStatus = in.readString();
        workingPermitStartTime=in.readLong();
        workingPermitEndTime= in.readLong();
        configScope = in.readString();
        workingPermitConfig = in.readString();
        ticketConfig = in.readString();
        configGroupCode = in.readString();
        ticketReference = in.readString();
        vendorName = in.readString();
        siteId = in.readInt();
        siteCode = in.readString();
        siteAddress = in.readString();
        blockActivity = in.readByte() != 0;
        skipCheckIOPhoto = in.readByte() != 0;
        cancelable = in.readByte() != 0;
        isPropsEditable = in.readByte() != 0;
        parentTicketId = in.readInt();
        isMultipleSite = in.readByte() != 0;
        mainTicketId = in.readInt();
        // Tests for exactly 1 rather than non-zero; writeToParcel writes only 0 or 1 here, so the
        // result matches the other boolean reads.
        allowToAddActivity = in.readByte()==1;
        tsTypeId = in.readString();
        tsTicketTypeCode = in.readString();
        // Reads the nested parcelable with this class's loader; readParcelable returns null when
        // writeParcelable was given a null site.
        selectedRelatedSite = in.readParcelable(getClass().getClassLoader());
        isPrimary = in.readByte() != 0;
        isIncident = in.readByte() != 0;
        rootSource = in.readString();
        relatedTicketList = in.createTypedArrayList(RelatedSiteModel.RelatedTicket.CREATOR);
    }

    /**
     * Seeds details with one holder that has no view and is not loaded, so code that reads the
     * first entry of details on a new ticket finds one.
     */
    public Ticket() {
        TicketDetailHolder detail = new TicketDetailHolder(null, false);
        details.add(detail);
    }

    /**
     * Builds a light ticket carrying only an id and a subtype. details stays empty, activityType
     * is the empty string, and isValid is true.
     */
    public Ticket(String id, String subType) {
        this.ticketId = id;
        this.subType = subType;
    }

    /**
     * Builds a ticket from a follow-up ticket API object, whose type, subtype and name keys differ
     * from those buildTicketFromJson reads. Keys read directly with getString are required. If one
     * is absent or cannot be read, the JSONException is caught, its stack trace printed and null
     * returned, so callers must check for null. The remaining fields go through JsonFieldBinder,
     * each with a key, a reader lambda on jObj and a setter object bound to this ticket.
     */
    public static Ticket newInstanceFromFollowUpTicketApi(JSONObject jObj) {
        try {
            // The no-argument constructor is used, so the result carries the default detail
            // holder.
            Ticket ticket = new Ticket();
            ticket.setId(jObj.getString(Ticket.TICKET_ID));
            ticket.setNumber(jObj.getString(Ticket.TICKET_NUMBER));
            ticket.setType(jObj.getString("tickettype_code"));
            ticket.setTypeName(jObj.getString("tickettype_name"));
            ticket.setSubType(jObj.getString("ticketsubtype_code"));
            ticket.setSubTypeName(jObj.getString("ticket_ticketsubtype_name"));
            ticket.setAssignedGroup(jObj.getString(Ticket.TICKET_ASSIGNED_GROUP));
            ticket.setAssignee(jObj.getString(Ticket.TICKET_ASSIGNEE));
            // Each bind call takes the key, a lambda that reads that key from jObj (and may throw
            // JSONException), and a setter object that stores the value on this ticket.
            JsonFieldBinder.bind(jObj, Ticket.TICKET_CONFIGS, key -> jObj.getString(key), new TicketConfigSetter(ticket));
            JsonFieldBinder.bind(jObj, Ticket.TICKET_URGENCY, key -> jObj.getString(key), new TicketUrgencySetter(ticket));
            JsonFieldBinder.bind(jObj, Ticket.TICKET_SUMMARY, key -> jObj.getString(key), new TicketSummarySetter(ticket));
            ticket.setCreated(jObj.getString(Ticket.TICKET_CREATED));
            ticket.setStatus(jObj.getString(Ticket.TICKET_STATUS));
            ticket.setSiteOperator(jObj.getString(Ticket.TICKET_SITEOPERATOR));
            JsonFieldBinder.bind(jObj, Ticket.TICKET_SITEPRIORITY, key -> jObj.getString(key), new TicketSitePrioritySetter(ticket));
            JsonFieldBinder.bind(jObj, Ticket.TICKET_SITEOWNER, key -> jObj.getString(key), new TicketSiteOwnerSetter(ticket));
            // Same binder pattern, here with getBoolean readers for the two assignment flags.
            JsonFieldBinder.bind(jObj, TICKET_ASSIGNED, key -> jObj.getBoolean(key), new TicketAssignedSetter(ticket));
            JsonFieldBinder.bind(jObj, TICKET_ASSIGNED_TO_ME, key -> jObj.getBoolean(key), new TicketAssignedToMeSetter(ticket));
            JsonFieldBinder.bind(jObj, TICKET_CONFIGS, key -> jObj.getString(key), new TicketConfigSetter(ticket));
            return ticket;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a display name for an asset subtype code. Any code not listed, including the
     * storing, requisition and transfer codes, falls to the generic AM Ticket label. A null
     * argument throws NullPointerException from the String switch.
     */
    public static String getTicketSubtypeNameBySubtypeCode(String subType) {
        switch (subType) {
            case SUBTYPE_ASSET_NEW_ADDITION:
                return "Asset New Addition";
            case SUBTYPE_ASSET_DISMANTLE:
                return "Asset Dismantle";
            case SUBTYPE_ASSET_CHANGE_CONFIG:
                return "Asset Configuration Change";
            case SUBTYPE_ASSET_REPLACEMENT:
                return "Asset Replacement";
            case SUBTYPE_ASSET_LOST:
                return "Asset Lost";
            case SUBTYPE_ASSET_AM_DISPOSAL:
                return "Asset Disposal";
            case SUBTYPE_PHYSICAL_CHECK:
                return "Physical Check";
            case SUBTYPE_ASSET_INSTALLATION:
                return "Asset Installation";
            case SUBTYPE_PREVENTIVE_MAINTENANCE:
                return "Site Maintenance";
            case SUBTYPE_ASSET_SURVEY:
                return "Asset Survey";
            case SUBTYPE_ASSET_VALIDATION:
                return "Asset Validation";
            default:
                return "AM Ticket";
        }
    }

    /**
     * Fills this ticket from the JSON text in jsonTicket, so setJsonTicket must be called first.
     * ticket_id is required. Most other text fields fall back to an empty string when absent; type
     * falls back to null and role to -1. One outer try encloses everything, so a JSONException or
     * ParseException that escapes an inner handler is logged and stops parsing, keeping fields set
     * so far and leaving the rest unchanged. Several fields have their own try, so a bad value
     * there is logged without stopping.
     */
    public void buildTicketFromJson() {

        try {
            JSONObject json = new JSONObject(jsonTicket);
            // getString throws when ticket_id is absent, which skips every field after it.
            setId(json.getString(Ticket.TICKET_ID));
            setNumber(json.has("ticket_number") ? json.getString(Ticket.TICKET_NUMBER) : "");
            setType(json.has("ticket_type") ? json.getString(Ticket.TICKET_TYPE) : null);
            setTypeName(json.has("ticket_type_name") ? json.getString(Ticket.TICKET_TYPE_NAME) : "");
            setSubType(json.has("ticket_subtype") ? json.getString(Ticket.TICKET_SUBTYPE) : "");
            setSubTypeName(json.has("ticket_subtype_name") ? json.getString(Ticket.TICKET_SUBTYPE_NAME) : "");
            setAssignedGroup(json.has("ticket_assigned_group") ? json.getString(Ticket.TICKET_ASSIGNED_GROUP) : "");
            setAssignee(json.has("ticket_assignee") ? json.getString(Ticket.TICKET_ASSIGNEE) : "");
            setUrgency(json.has("ticket_urgency") ? json.getString(Ticket.TICKET_URGENCY) : "");
            setSummary(json.has("ticket_summary") ? json.getString(Ticket.TICKET_SUMMARY) : "");
            setCreated(json.has("ticket_created") ? json.getString(Ticket.TICKET_CREATED) : "");
            setStatus(json.has("ticket_ticketstatus") ? json.getString(Ticket.TICKET_STATUS) : "");
            setSiteTypeCode(json.has(SITE_TYPE_CODE) ? json.getString(SITE_TYPE_CODE) : "");
            setSiteOperator(json.has(Ticket.TICKET_SITEOPERATOR) ? json.getString(Ticket.TICKET_SITEOPERATOR) : "");
            setSitePriority(json.has(Ticket.TICKET_SITEPRIORITY) ? json.getString(Ticket.TICKET_SITEPRIORITY) : "");
            setSiteOwner(json.has("ticket_siteowner") ? json.getString(Ticket.TICKET_SITEOWNER) : "");
            // has() is checked first, so an absent key gives false. A present value that is
            // neither a boolean nor the text true or false throws and ends parsing.
            setAssigned(json.has("ticket_assigned") && json.getBoolean(Ticket.TICKET_ASSIGNED));
            setAssignedToMe(json.has("ticket_assignedToMe") && json.getBoolean(Ticket.TICKET_ASSIGNED_TO_ME));
            setActivityType(json.has("ticket_activity_type") ? json.getString(Ticket.TICKET_ACTIVITY_TYPE) : "");
            setSik(json.has("sik") ? json.getString("sik") : "");
            setHpn(json.has("hpn") ? json.getString("hpn") : "");
            setTicketRole(json.has("ticket_role") ? json.getInt(Ticket.TICKET_ROLE) : -1);
            setStatusName(json.has("ticketstatus_name") ? json.getString("ticketstatus_name") : "");
            // A site id that cannot be read as an int is replaced by 0 and its stack trace
            // printed, and parsing continues.
            try {
                setSiteId(json.has(TICKET_SITE_ID) ? json.getInt(TICKET_SITE_ID) : 0);
            } catch (JSONException ex) {
                setSiteId(0);
                ex.printStackTrace();
            }
            // optString gives an empty string when siteoperator_code is absent, so this step never
            // leaves siteCode null.
            setSiteCode(json.optString(Ticket.TICKET_SITE_CODE));
            // siteAddress is set only when the key exists, so an earlier value survives an absent
            // key.
            if (json.has(SITE_ADDRESS)) {
                setSiteAddress(json.getString(SITE_ADDRESS));
            }
            if (json.has(TICKET_COLLABORATION)) {
                // The value's text form must be exactly 1: a number 1 or the string 1 sets true,
                // while true, 0 or anything else sets false.
                setCollaboration(json.get(TICKET_COLLABORATION).toString().equals("1"));
            }
            if (json.has(ALLOWED_COLLABORATION)) {
                setCollaborationAllowed(json.get(ALLOWED_COLLABORATION).toString().equals("1"));
            }
            if (json.has(TICKET_LATITUDE)) {
                // Only a value the parser produced as a Double is stored. A string or an
                // integer-typed value leaves latitude as it was, 0 on a new ticket. The longitude
                // block below applies the same rule.
                Object lat = json.get(TICKET_LATITUDE);
                if (lat != null && !lat.equals("null") && !lat.equals("")) {
                    if (lat instanceof Double) {
                        setLatitude(json.getDouble(TICKET_LATITUDE));
                    }
                }
            }
            if (json.has(TICKET_LONGITUDE)) {
                Object lon = json.get(TICKET_LONGITUDE);
                if (lon != null && !lon.equals("null") && !lon.equals("")) {
                    if (lon instanceof Double) {
                        setLongitude(json.getDouble(TICKET_LONGITUDE));
                    }
                }
            }
            // Dates are parsed with the pattern yyyy-MM-dd in the default time zone, giving
            // midnight of that day. parse reads from the start of the text, so a trailing time is
            // ignored. The literal text null is skipped. Other unparseable text throws
            // ParseException, which ends all remaining parsing.
            if (json.has(TICKET_MINIMUM_DATE)) {
                String strdate = json.getString(TICKET_MINIMUM_DATE);
                if (strdate != null && !strdate.equals("null")) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date minDate = format.parse(strdate);
                    setTicketMinimumDate(minDate);
                }
            }
            // setTicketLastRelatedTicketDate writes the same field as setLastRelatedTicketDate, so
            // both getters return this parsed date.
            if (json.has(TICKET_LAST_RELATED_TICKET_DATE)) {
                String strdate = json.getString(TICKET_LAST_RELATED_TICKET_DATE);
                if (strdate != null && !strdate.equals("null")) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date maxDate = format.parse(strdate);
                    setTicketLastRelatedTicketDate(maxDate);
                }
            }
            if (json.has(TICKET_VALIDUNTIL)) {
                String strdate = json.getString(TICKET_VALIDUNTIL);
                if (strdate != null && !strdate.equals("null")) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date minDate = format.parse(strdate);
                    setTicketValidUntil(minDate);
                }
            }
            if (json.has(Ticket.TICKET_SITE_OPERATOR_MAINTENANCE_DATE)) {
                String strdate = json.getString(Ticket.TICKET_SITE_OPERATOR_MAINTENANCE_DATE);
                if (strdate != null && !strdate.equals("null")) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date minDate = format.parse(strdate);
                    setSiteOperatorMaintenanceDate(minDate);
                }
            }
            // isNull is true for both an absent key and a JSON null; the text check also skips a
            // value given as the string null. The blocks that follow use the same guard.
            if (!json.isNull("gensetmaintenance_type") && !json.getString("gensetmaintenance_type").equalsIgnoreCase("null")) {
                setGensetMaintenanceType(json.getString("gensetmaintenance_type"));
            }
            if (!json.isNull(Ticket.CORRECTIVE_MAINTENANCE_DATE) && !json.getString(Ticket.CORRECTIVE_MAINTENANCE_DATE).equalsIgnoreCase("null")) {
                setCorrectiveMaintenancedate(json.getString(Ticket.CORRECTIVE_MAINTENANCE_DATE));
            }
            // getString also succeeds on a number, so the guard can run first; getInt then reads
            // the value, and a non-numeric string throws and ends parsing.
            if (!json.isNull(Ticket.TECHNICAL_SUPPORT_GROUP) && !json.getString(Ticket.TECHNICAL_SUPPORT_GROUP).equalsIgnoreCase("null")) {
                setTechnicalSupportGroup(json.getInt(Ticket.TECHNICAL_SUPPORT_GROUP));
            }
            if (!json.isNull(Ticket.TECHNICAL_SUPPORT_IS_AUTO_CLOSED) && !json.getString(Ticket.TECHNICAL_SUPPORT_IS_AUTO_CLOSED).equalsIgnoreCase("null")) {
                // Only the integer 1 means auto-closed; any other integer gives false.
                setTechnicalSupportAutoClosed((json.getInt(Ticket.TECHNICAL_SUPPORT_IS_AUTO_CLOSED) == 1) ? true : false);
            }
            if (!json.isNull(Ticket.TECHNICAL_SUPPORT_AUTO_CLOSE_TIME) && !json.getString(Ticket.TECHNICAL_SUPPORT_AUTO_CLOSE_TIME).equalsIgnoreCase("null")) {
                setTechnicalSupportAutoCloseTime(json.getLong(Ticket.TECHNICAL_SUPPORT_AUTO_CLOSE_TIME));
            }
            if (!json.isNull(Ticket.TECHNICALSUPPORT_MAX_OVERTIME_REQUEST) && !json.getString(Ticket.TECHNICALSUPPORT_MAX_OVERTIME_REQUEST).equalsIgnoreCase("null")) {
                setTechnicalSupportMaxOvertimeRequest(json.getLong(Ticket.TECHNICALSUPPORT_MAX_OVERTIME_REQUEST));
            }
            if (!json.isNull(Ticket.TECHNICALSUPPORT_CATEGORY_CODE)) {
                setTechnicalSupportCategoryCode(json.getString(Ticket.TECHNICALSUPPORT_CATEGORY_CODE));
            }
            // Accepts either 1/0 integers or JSON booleans. getInt fails on a boolean; the failure
            // is logged and getBoolean reads the value instead. For example, 1 gives true, true
            // gives true after one logged exception, and 0 gives false. The permit, primary and
            // incident flags below follow the same pattern.
            if (!json.isNull(Ticket.TECHNICALSUPPORT_ONSITE_REQUIRED)) {
                try {
                    setTechnicalSupportOnSiteRequired(
                            json.getInt(Ticket.TECHNICALSUPPORT_ONSITE_REQUIRED) == 1
                    );
                } catch (JSONException jx) {
                    ErrorLogger.log(jx);
                    setTechnicalSupportOnSiteRequired(json.getBoolean(TECHNICALSUPPORT_ONSITE_REQUIRED));
                }
            }
            // A readable id replaces a null workingPermitId; an absent or null key leaves it null,
            // which the Parcel code keeps as null.
            if (!json.isNull(Ticket.WORKINGPERMIT_ID) && !json.getString(Ticket.WORKINGPERMIT_ID).equalsIgnoreCase("null")) {
                setWorkingPermitId(json.getInt(Ticket.WORKINGPERMIT_ID));
            }
            if (!json.isNull(Ticket.WORKINGPERMIT_STATUS_CODE) && !json.getString(Ticket.WORKINGPERMIT_STATUS_CODE).equalsIgnoreCase("null")) {
                setWorkingPermitStatus(json.getString(Ticket.WORKINGPERMIT_STATUS_CODE));
            }
            if (!json.isNull(Ticket.WORKINGPERMIT_IS_REQUIRED) && !json.getString(Ticket.WORKINGPERMIT_IS_REQUIRED).equalsIgnoreCase("null")) {
                try {
                    setWorkingPermitRequired(json.getInt(Ticket.WORKINGPERMIT_IS_REQUIRED) == 1);
                } catch (JSONException jx) {
                    ErrorLogger.log(jx);
                    setWorkingPermitRequired(json.getBoolean(WORKINGPERMIT_IS_REQUIRED));
                }
            }
            if (!json.isNull(Ticket.WORKINGPERMIT_START_TIME) && !json.getString(Ticket.WORKINGPERMIT_START_TIME).equalsIgnoreCase("null")) {
                setWorkingPermitStartTime(json.getLong(Ticket.WORKINGPERMIT_START_TIME));
            }
            if (!json.isNull(Ticket.WORKINGPERMIT_END_TIME) && !json.getString(Ticket.WORKINGPERMIT_END_TIME).equalsIgnoreCase("null")) {
                setWorkingPermitEndTime(json.getLong(Ticket.WORKINGPERMIT_END_TIME));
            }
            // Because TICKET_CONFIG and TICKET_CONFIGS are the same key, both blocks run when
            // config holds an object, and ticketConfig and workingPermitConfig end up with the
            // same JSON text. A config that is not an object, such as a string or an array, leaves
            // both unchanged.
            if (json.has(Ticket.TICKET_CONFIG) && json.get(Ticket.TICKET_CONFIG) instanceof JSONObject) {
                setWorkingPermitConfig(json.getJSONObject(Ticket.TICKET_CONFIG).toString());
            }
            if (json.has(TICKET_CONFIGS) && json.get(TICKET_CONFIGS) instanceof JSONObject) {
                setTicketConfig(json.getJSONObject(TICKET_CONFIGS).toString());
                setWorkingPermitConfig(json.getJSONObject(TICKET_CONFIGS).toString());
            }
            if (!json.isNull(Ticket.TICKET_CONFIG_GROUP_CODE) && !json.getString(Ticket.TICKET_CONFIG_GROUP_CODE).equalsIgnoreCase("null")) {
                setConfigGroupCode(json.getString(Ticket.TICKET_CONFIG_GROUP_CODE));
            }
            if (!json.isNull(Ticket.LIGHTNINGCLAIM_STATUS_CODE) && !json.getString(Ticket.LIGHTNINGCLAIM_STATUS_CODE).equalsIgnoreCase("null")) {
                setLightningClaimStatusCode(json.getString(Ticket.LIGHTNINGCLAIM_STATUS_CODE));
            }
            if (!json.isNull(Ticket.LIGHTNINGCLAIM_STATUS_NAME) && !json.getString(Ticket.LIGHTNINGCLAIM_STATUS_NAME).equalsIgnoreCase("null")) {
                setLightningClaimStatusName(json.getString(Ticket.LIGHTNINGCLAIM_STATUS_NAME));
            }
            if (!json.isNull(Ticket.EATP_VENDOR) && !json.getString(Ticket.EATP_VENDOR).equalsIgnoreCase("null")) {
                setVendorName(json.getString(Ticket.EATP_VENDOR));
            }

            // An absent or null value is skipped; otherwise getBoolean must succeed, or parsing
            // stops here and the later fields keep their values.
            if (!json.isNull(Ticket.TICKET_BLOCK_ACTIVITY)) {
                setBlockActivity(json.getBoolean(Ticket.TICKET_BLOCK_ACTIVITY));
            }
            if (!json.isNull(Ticket.TICKET_SKIP_CHECKIO_PHOTO)) {
                setSkipCheckIOPhoto(json.getBoolean(Ticket.TICKET_SKIP_CHECKIO_PHOTO));
            }
            if (!json.isNull(Ticket.TICKET_ALLOWED_CANCEL)) {
                setCancelable(json.getBoolean(Ticket.TICKET_ALLOWED_CANCEL));
            }
            if (!json.isNull(Ticket.TICKET_IS_PRIMARY) && !json.getString(Ticket.TICKET_IS_PRIMARY).equalsIgnoreCase("null")) {
                try {
                    setPrimary(json.getInt(Ticket.TICKET_IS_PRIMARY) == 1);
                } catch (JSONException jx) {
                    ErrorLogger.log(jx);
                    setPrimary(json.getBoolean(Ticket.TICKET_IS_PRIMARY));
                }
            }

            if (!json.isNull(Ticket.TICKET_IS_INCIDENT) && !json.getString(Ticket.TICKET_IS_INCIDENT).equalsIgnoreCase("null")) {
                try {
                    setIncident(json.getInt(Ticket.TICKET_IS_INCIDENT) == 1);
                } catch (JSONException jx) {
                    ErrorLogger.log(jx);
                    setIncident(json.getBoolean(Ticket.TICKET_IS_INCIDENT));
                }
            }

            // An empty root source is skipped as well as a null one, so rootSource keeps its
            // earlier value in that case.
            if (!json.isNull(Ticket.TICKET_ROOT_SOURCE) && !json.getString(Ticket.TICKET_ROOT_SOURCE).equalsIgnoreCase("null") && !json.getString(Ticket.TICKET_ROOT_SOURCE).equals("")){
                setRootSource(json.getString(Ticket.TICKET_ROOT_SOURCE));
            }

            // This flag gates getTicketRedispatch and getTicketViewOnly; a non-boolean value here
            // throws and ends parsing.
            if (!json.isNull(Ticket.REQUIRED_MULTIPLE_SITES)) {
                setMultipleSite(json.getBoolean(Ticket.REQUIRED_MULTIPLE_SITES));
            }
            // A main ticket id that is not an int is logged and mainTicketId keeps its value, and
            // the remaining fields are still read.
            if (!json.isNull(Ticket.MAIN_TICKET_ID)) {
                try {
                    setMainTicketId(json.getInt(Ticket.MAIN_TICKET_ID));
                } catch (JSONException jx) {
                    ErrorLogger.log(jx);
                }
            }
            if (!json.isNull(Ticket.ALLOW_TO_ADD_ACTIVITY)) {
                try {
                    setAllowToAddActivity(json.getBoolean(Ticket.ALLOW_TO_ADD_ACTIVITY));
                } catch (JSONException jx) {
                    ErrorLogger.log(jx);
                }
            }
            if (!json.isNull(Ticket.TECHNICALSUPPORT_TYPE_CODE)) {
                try {
                    setTsTicketTypeCode(json.getString(Ticket.TECHNICALSUPPORT_TYPE_CODE));
                } catch (JSONException jx) {
                    ErrorLogger.log(jx);
                }
            }
            if (!json.isNull(Ticket.TECHNICALSUPPORT_TYPE_ID)) {
                try {
                    setTsTypeId(json.getString(Ticket.TECHNICALSUPPORT_TYPE_ID));
                } catch (JSONException jx) {
                    ErrorLogger.log(jx);
                }
            }
            // The related list is rebuilt by RelatedSiteModel.RelatedTicket.listFromJsonArray. A
            // value that is not an array is logged and the list is left as it was.
            if (!json.isNull(Ticket.RELATED_TICKET_LIST)) {
                try {
                    setRelatedTicketList(RelatedSiteModel.RelatedTicket
                            .listFromJsonArray(
                                    json.getJSONArray(
                                            Ticket.RELATED_TICKET_LIST)));
                } catch (JSONException jx) {
                    ErrorLogger.log(jx);
                }
            }


        } catch (JSONException ex) {
            ErrorLogger.log(ex);
        } catch (ParseException ex) {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Compares ticketMinimumDate with today's date at midnight and stores the answer in isValid. A
     * minimum date later than today gives false; today or earlier gives true. ticketMinimumDate
     * must be set first, since a null minimum date throws NullPointerException. Example: with the
     * minimum set to tomorrow, the method returns false and isValid becomes false.
     */
    public boolean checkMinDate() {

        String currentDateString = null;
        Date currentDate = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting the current time and parsing it back drops the time of day, so the
            // comparison is by whole days against the same midnight values buildTicketFromJson
            // produces.
            currentDateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            currentDate = format.parse(currentDateString);
            if (ticketMinimumDate.after(currentDate)) {
                isValid = false;
                return false;
            } else if (ticketMinimumDate.equals(currentDate)) {
                isValid = true;
                return true;
            } else if (ticketMinimumDate.before(currentDate)) {
                isValid = true;
                return true;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // Reached only if parsing today's date fails, since after, equals and before between them
        // cover every pair of non-null dates.
        return false;
    }

    /**
     * Checks ticketValidUntil against today's midnight. Today or later returns true and sets
     * isValid true; earlier returns false and sets isValid false. With no valid-until date it
     * returns false and leaves isValid unchanged. Example: a valid-until of yesterday returns
     * false and marks the ticket invalid.
     */
    public boolean checkValidDate() {

        String currentDateString = null;
        Date currentDate = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            currentDateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            currentDate = format.parse(currentDateString);
            if (ticketValidUntil != null) {
                if (ticketValidUntil.after(currentDate)) {
                    isValid = true;
                    return true;
                } else if (ticketValidUntil.equals(currentDate)) {
                    isValid = true;
                    return true;
                } else if (ticketValidUntil.before(currentDate)) {
                    isValid = false;
                    return false;
                }
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Two tickets are equal when their id strings match. The other ticket's id must not be null,
     * because its getId() result is dereferenced.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Ticket) {
            Ticket ticket = (Ticket) obj;
            return ticket.getId().equals(this.ticketId);
        }
        return false;
    }

    /**
     * Uses only the id, consistent with equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return ticketId != null ? ticketId.hashCode() : 0;
    }

    public String getActivityType() {
        return activityType;
    }

    public boolean getAllowToAddActivity() {
        return allowToAddActivity;
    }

    public String getAssignedGroup() {
        return assignedGroup;
    }

    public String getAssignee() {
        return assignee;
    }


    public String getConfigGroupCode() {
        return configGroupCode;
    }


    public String getConfigScope() {
        return configScope;
    }

    /**
     * Builds a multi-line plain-text summary with one "Label : value" line per field, reading the
     * current user from SessionHolder on each call. Null fields print as the word null through
     * string concatenation. The Priority line is left out only when the user's roles include both
     * FMC and FMS.
     */
    public String getCopyContext() {
        String context = "";
        context += "User : " + this.getAssignee() + "\n";
        if (!(SessionHolder.getCurrentUser().roles.contains("FMC") && SessionHolder.getCurrentUser().roles.contains("FMS"))) {
            context += "Priority : " + this.getSitePriority() + "\n";
        }
        context += "Urgency : " + this.getUrgency() + "\n";
        context += "Ticket Number : " + this.getNumber() + "\n";
        context += "Site : " + this.getSiteOperator() + "\n";
        // status must be non-null here. It is upper-cased and underscores become spaces, so
        // in_progress prints as IN PROGRESS.
        context += "Status : " + this.getStatus().toUpperCase().replace("_", " ") + "\n";
        context += "Created : " + this.getCreated() + "\n";
        context += "Summary : " + this.getSummary() + "\n";
        return context;
    }

    public String getCorrectiveMaintenancedate() {
        return correctiveMaintenancedate;
    }

    public String getCreated() {
        return created;
    }

    public String getDeliveryVendorName() {
        return deliveryVendorName;
    }

    public ArrayList<TicketDetailHolder> getDetails() {
        return details;
    }

    public int getEatpListId() {
        return eatpListId;
    }

    public String getGensetMaintenanceType() {
        return gensetMaintenanceType;
    }

    public String getGlobalProperties() {
        return globalProperties;
    }

    public String getHpn() {
        return hpn;
    }

    public String getId() {
        return ticketId;
    }

    /**
     * Parses the id with Integer.parseInt; a null or non-numeric id throws NumberFormatException.
     */
    public int getIdAsInt() {
        return Integer.parseInt(ticketId);
    }

    public int getImage() {
        return image;
    }

    public int getImageCheck() {
        return imageCheck;
    }

    public String getJsonCheckin() {
        return jsonCheckin;
    }

    public String getJsonTicket() {
        return jsonTicket;
    }

    public Date getLastRelatedTicketDate() {
        return lastRelatedTicketDate;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLightningClaimStatusCode() {
        return lightningClaimStatusCode;
    }

    public String getLightningClaimStatusName() {
        return lightningClaimStatusName;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMainTicketId() {
        return mainTicketId;
    }

    public String getNumber() {
        return number;
    }

    public int getParentTicketId() {
        return parentTicketId;
    }

    public List<RelatedSiteModel.RelatedTicket> getRelatedTicketList() {
        return relatedTicketList;
    }

    public String getRootSource() { return rootSource; }

    public RelatedSiteModel getSelectedRelatedSite() {
        return selectedRelatedSite;
    }

    public String getSik() {
        return sik;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public String getSiteCode() {
        return siteCode;
    }

    /**
     * Returns the part of siteOperator before the first underscore, so S001_NORTH gives S001. With
     * no underscore the whole string comes back; a null or empty siteOperator gives null.
     */
    public String getSiteCodeFromSiteOperator(){
        String siteOperator=this.getSiteOperator();
        if(TextUtils.isEmpty(siteOperator)){
            return null;
        }else {
            return siteOperator.split("_")[0];
        }
    }

    public int getSiteId() {
        return siteId;
    }

    public String getSiteOperator() {
        return siteOperator;
    }

    public List<SiteOperatorFlags> getSiteOperatorFlags() {
        return siteOperatorFlags;
    }

    public Date getSiteOperatorMaintenanceDate() {
        return siteOperatorMaintenanceDate;
    }

    public String getSiteOwner() {
        return siteOwner;
    }

    public String getSitePriority() {
        return sitePriority;
    }

    public String getSiteTypeCode() {
        return siteTypeCode;
    }

    public String getSpecialInfo() {
        return specialInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSubType() {
        return subType;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public String getSummary() {
        return summary;
    }

    public long getTechnicalSupportAutoCloseTime() {
        return technicalSupportAutoCloseTime;
    }

    public String getTechnicalSupportCategoryCode() {
        return technicalSupportCategoryCode;
    }

    public int getTechnicalSupportGroup() {
        return technicalSupportGroup;
    }

    public long getTechnicalSupportMaxOvertimeRequest() {
        return technicalSupportMaxOvertimeRequest;
    }

    public String getTicketConfig() {
        return ticketConfig;
    }

    public float getTicketDistanceArea() {
        return ticketDistanceArea;
    }

    public List<SiteOperatorFlags> getTicketFlags() {
        return ticketFlags;
    }

    /**
     * Returns the same field as getLastRelatedTicketDate.
     */
    public Date getTicketLastRelatedTicketDate() {
        return lastRelatedTicketDate;
    }

    public Date getTicketMinimumDate() {
        return ticketMinimumDate;
    }

    /**
     * Parses ticketConfig again on each call. Returns true only when the TS_ISREDISPATCH key
     * exists, the ticket needs multiple sites, and the value's text is exactly 1. A missing
     * config, a missing key, a single-site ticket or malformed JSON each give false. Example:
     * TS_ISREDISPATCH of 1 with isMultipleSite false returns false.
     */
    public boolean getTicketRedispatch() {
        if (getTicketConfig() != null) {
            try {
                JSONObject ticketConfigJSON = new JSONObject(getTicketConfig());
                if (ticketConfigJSON.has("TS_ISREDISPATCH")) {
                    if (isMultipleSite) {
                        return (ticketConfigJSON.getString("TS_ISREDISPATCH").equals("1") ? true : false);
                    }
                    return false;
                }
            } catch (JSONException jx) {

            }
        }
        return false;
    }

    public String getTicketReference() {
        return ticketReference;
    }

    public int getTicketRole() {
        return ticketRole;
    }

    public Date getTicketValidUntil() {
        return ticketValidUntil;
    }

    /**
     * Same rule as getTicketRedispatch, applied to the TS_VIEWONLY key: true only for a
     * multiple-site ticket whose config value's text is 1.
     */
    public boolean getTicketViewOnly() {
        if (getTicketConfig() != null) {
            try {
                JSONObject ticketConfigJSON = new JSONObject(getTicketConfig());
                if (ticketConfigJSON.has("TS_VIEWONLY")) {
                    if (isMultipleSite) {
                        return (ticketConfigJSON.getString("TS_VIEWONLY").equals("1") ? true : false);
                    }
                    return false;
                }
            } catch (JSONException jx) {

            }
        }
        return false;
    }

    public String getTsTicketTypeCode() {
        return tsTicketTypeCode;
    }

    public String getTsTypeId() {
        return tsTypeId;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUrgency() {
        return urgency;
    }

    public String getVendorName() {
        return vendorName;
    }

    /**
     * Applies the static getWorkScope's mapping to this ticket's subtype and activity type, with
     * three differences. Activity types are compared case-sensitively. The lightning claim subtype
     * is not listed and falls to null. A PM ticket whose activity type is neither GENSET nor SITE,
     * including the default empty string, gives null. A null subtype throws NullPointerException
     * from the switch.
     */
    public String getWorkScope() {
        switch (getSubType()) {
            case Ticket.TICKET_SUB_TYPE_CORRECTIVE:
                return Ticket.TICKET_WORKSCOPE_CORRECTIVE_MAINTENANCE;
            case Ticket.TICKET_SUB_TYPE_MBP:
                return Ticket.TICKET_WORKSCOPE_MOBILE_BACKUP_POWER;
            case Ticket.TICKET_SUB_TYPE_POWER_TOKEN:
                return Ticket.TICKET_WORKSCOPE_POWER_TOKEN;
            case Ticket.TICKET_SUB_TYPE_MAINTENANCE_REQUEST:
                return Ticket.TICKET_WORKSCOPE_PREVENTIVE_MAINTENANCE_REQUEST;
            case Ticket.TICKET_SUB_TYPE_PM:
                if(getActivityType() != null) {
                    if (getActivityType().equals(Ticket.ACTIVITY_TYPE_GENSET)) {
                        return Ticket.TICKET_WORKSCOPE_GENSET_MAINTENANCE;
                    }
                    if (getActivityType().equals(Ticket.ACTIVITY_TYPE_SITE)) {
                        return Ticket.TICKET_WORKSCOPE_PREVENTIVE_MAINTENANCE;
                    }
                }
                return null;
            case Ticket.TICKET_SUB_TYPE_FUEL_REFILL:
                return Ticket.TICKET_WORKSCOPE_FUEL_REFILL;
            case Ticket.TICKET_SUB_TYPE_TECHNICAL_SUPPORT:
                return Ticket.TICKET_WORKSCOPE_TECHNICAL_SUPPORT;
            default:
                return null;
        }
    }

    public String getWorkingPermitConfig() {
        return workingPermitConfig;
    }

    public long getWorkingPermitEndTime() {
        return workingPermitEndTime;
    }

    public Integer getWorkingPermitId() {
        return workingPermitId;
    }

    public long getWorkingPermitStartTime() {
        return workingPermitStartTime;
    }

    public String getWorkingPermitStatus() {
        return workingPermitStatus;
    }

    public boolean isAssigned() {
        return assigned;
    }

    public boolean isAssignedToMe() {
        return assignedToMe;
    }

    public boolean isBlockActivity() {
        return blockActivity;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCollaboration() {
        return isCollaboration;
    }

    public boolean isCollaborationAllowed() {
        return collaborationAllowed;
    }

    public boolean isExistOnServer() {
        return isExistOnServer;
    }

    public boolean isFormExist() {
        return isFormExist;
    }

    public boolean isIncident() {
        return isIncident;
    }

    /**
     * Hands the comparison to DateChecker for ticketMinimumDate; unlike checkMinDate, it leaves
     * isValid untouched.
     */
    public boolean isMinimumDateFulfilled() {
        return new DateChecker(ticketMinimumDate).isReached();
    }

    public boolean isMultipleSite() {
        return isMultipleSite;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public boolean isPropsEditable() {
        return isPropsEditable;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Like getTicketRedispatch, but for IS_SITE_TRACKING_ENABLED and without the multiple-site
     * condition: true only when that key's text value is 1.
     */
    public boolean isSiteTrackingEnable() {
        if (getTicketConfig() != null) {
            try {
                JSONObject ticketConfigJSON = new JSONObject(getTicketConfig());
                if (ticketConfigJSON.has("IS_SITE_TRACKING_ENABLED")) {
                    return ticketConfigJSON.getString("IS_SITE_TRACKING_ENABLED").equals("1");
                }
            } catch (JSONException jx) {

            }
        }
        return false;
    }

    public boolean isSkipCheckIOPhoto() {
        return skipCheckIOPhoto;
    }

    /**
     * True for site type TTC or STO, matched case-sensitively; a null siteTypeCode gives false.
     */
    public boolean isTTC() {
        return this.siteTypeCode != null && (this.siteTypeCode.equals(this.SITE_TYPE_TTC) || this.siteTypeCode.equals(this.SITE_TYPE_STO));
    }

    public boolean isTechnicalSupportAutoClosed() {
        return technicalSupportAutoClosed;
    }

    public boolean isTechnicalSupportOnSiteRequired() {
        return technicalSupportOnSiteRequired;
    }

    public boolean isTicketOffline() {
        return isTicketOffline;
    }

    public boolean isValid() {
        return isValid;
    }

    public boolean isWorkingPermitRequired() {
        return workingPermitRequired;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAllowToAddActivity(boolean allowToAddActivity) {
        this.allowToAddActivity = allowToAddActivity;
    }

    public void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    public void setAssignedGroup(String assignedGroup) {
        this.assignedGroup = assignedGroup;
    }

    public void setAssignedToMe(boolean assignedToMe) {
        this.assignedToMe = assignedToMe;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setBlockActivity(boolean blockActivity) {
        this.blockActivity = blockActivity;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCollaboration(boolean collaboration) {
        isCollaboration = collaboration;
    }

    public void setCollaborationAllowed(boolean collaborationAllowed) {
        this.collaborationAllowed = collaborationAllowed;
    }

    public void setConfigGroupCode(String configGroupCode) {
        this.configGroupCode = configGroupCode;
    }

    public void setConfigScope(String configScope) {
        this.configScope = configScope;
    }


    public void setCorrectiveMaintenancedate(String correctiveMaintenancedate) {
        this.correctiveMaintenancedate = correctiveMaintenancedate;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDeliveryVendorName(String deliveryVendorName) {
        this.deliveryVendorName = deliveryVendorName;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through
     * getDetails.
     */
    public void setDetails(ArrayList<TicketDetailHolder> details) {
        this.details = details;
    }

    public void setEatpListId(int eatpListId) {
        this.eatpListId = eatpListId;
    }

    public void setExistOnServer(boolean existOnServer) {
        isExistOnServer = existOnServer;
    }

    public void setFormExist(boolean formExist) {
        isFormExist = formExist;
    }

    public void setGensetMaintenanceType(String gensetMaintenanceType) {
        this.gensetMaintenanceType = gensetMaintenanceType;
    }

    public void setGlobalProperties(String globalProperties) {
        this.globalProperties = globalProperties;
    }

    public void setHpn(String hpn) {
        this.hpn = hpn;
    }

    public void setId(String id) {
        this.ticketId = id;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setImageCheck(int imageCheck) {
        this.imageCheck = imageCheck;
    }

    public void setIncident(boolean incident) {
        isIncident = incident;
    }

    public void setJsonCheckin(String jsonCheckin) {
        this.jsonCheckin = jsonCheckin;
    }

    public void setJsonTicket(String jsonTicket) {
        this.jsonTicket = jsonTicket;
    }

    public void setLastRelatedTicketDate(Date lastRelatedTicketDate) {
        this.lastRelatedTicketDate = lastRelatedTicketDate;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLightningClaimStatusCode(String lightningClaimStatusCode) {
        this.lightningClaimStatusCode = lightningClaimStatusCode;
    }

    public void setLightningClaimStatusName(String lightningClaimStatusName) {
        this.lightningClaimStatusName = lightningClaimStatusName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMainTicketId(int mainTicketId) {
        this.mainTicketId = mainTicketId;
    }

    public void setMultipleSite(boolean multipleSite) {
        isMultipleSite = multipleSite;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setParentTicketId(int parentTicketId) {
        this.parentTicketId = parentTicketId;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public void setPropsEditable(boolean propsEditable) {
        isPropsEditable = propsEditable;
    }

    public void setRelatedTicketList(List<RelatedSiteModel.RelatedTicket> relatedTicketList) {
        this.relatedTicketList = relatedTicketList;
    }

    public void setRootSource(String rootSource) {
        this.rootSource = rootSource;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedRelatedSite(RelatedSiteModel selectedRelatedSite) {
        this.selectedRelatedSite = selectedRelatedSite;
    }

    public void setSik(String sik) {
        this.sik = sik;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setSiteOperator(String siteOperator) {
        this.siteOperator = siteOperator;
    }

    public void setSiteOperatorFlags(List<SiteOperatorFlags> siteOperatorFlags) {
        this.siteOperatorFlags = siteOperatorFlags;
    }

    public void setSiteOperatorMaintenanceDate(Date siteOperatorMaintenanceDate) {
        this.siteOperatorMaintenanceDate = siteOperatorMaintenanceDate;
    }

    public void setSiteOwner(String siteOwner) {
        this.siteOwner = siteOwner;
    }

    public void setSitePriority(String sitePriority) {
        this.sitePriority = sitePriority;
    }

    public void setSiteTypeCode(String siteTypeCode) {
        this.siteTypeCode = siteTypeCode;
    }

    public void setSkipCheckIOPhoto(boolean skipCheckIOPhoto) {
        this.skipCheckIOPhoto = skipCheckIOPhoto;
    }

    public void setSpecialInfo(String specialInfo) {
        this.specialInfo = specialInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTechnicalSupportAutoCloseTime(long technicalSupportAutoCloseTime) {
        this.technicalSupportAutoCloseTime = technicalSupportAutoCloseTime;
    }

    public void setTechnicalSupportAutoClosed(boolean technicalSupportAutoClosed) {
        this.technicalSupportAutoClosed = technicalSupportAutoClosed;
    }

    public void setTechnicalSupportCategoryCode(String technicalSupportCategoryCode) {
        this.technicalSupportCategoryCode = technicalSupportCategoryCode;
    }

    public void setTechnicalSupportGroup(int technicalSupportGroup) {
        this.technicalSupportGroup = technicalSupportGroup;
    }

    public void setTechnicalSupportMaxOvertimeRequest(long technicalSupportMaxOvertimeRequest) {
        this.technicalSupportMaxOvertimeRequest = technicalSupportMaxOvertimeRequest;
    }

    public void setTechnicalSupportOnSiteRequired(boolean technicalSupportOnSiteRequired) {
        this.technicalSupportOnSiteRequired = technicalSupportOnSiteRequired;
    }

    public void setTicketConfig(String ticketConfig) {
        this.ticketConfig = ticketConfig;
    }

    public void setTicketDistanceArea(float ticketDistanceArea) {
        this.ticketDistanceArea = ticketDistanceArea;
    }

    public void setTicketFlags(List<SiteOperatorFlags> ticketFlags) {
        this.ticketFlags = ticketFlags;
    }

    /**
     * Writes the same field as setLastRelatedTicketDate.
     */
    public void setTicketLastRelatedTicketDate(Date ticketLastRelatedTicketDate) {
        this.lastRelatedTicketDate = ticketLastRelatedTicketDate;
    }

    public void setTicketMinimumDate(Date ticketMinimumDate) {
        this.ticketMinimumDate = ticketMinimumDate;
    }

    public void setTicketOffline(boolean ticketOffline) {
        isTicketOffline = ticketOffline;
    }

    public void setTicketReference(String ticketReference) {
        this.ticketReference = ticketReference;
    }

    public void setTicketRole(int ticketRole) {
        this.ticketRole = ticketRole;
    }

    public void setTicketValidUntil(Date ticketValidUntil) {
        this.ticketValidUntil = ticketValidUntil;
    }

    public void setTsTicketTypeCode(String tsTicketTypeCode) {
        this.tsTicketTypeCode = tsTicketTypeCode;
    }

    public void setTsTypeId(String tsTypeId) {
        this.tsTypeId = tsTypeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUrgency(String urgency) {
        this.urgency = urgency;
    }

    /**
     * The next call to checkMinDate or checkValidDate can overwrite this value.
     */
    public void setValid(boolean valid) {
        isValid = valid;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setWorkingPermitConfig(String workingPermitConfig) {
        this.workingPermitConfig = workingPermitConfig;
    }

    public void setWorkingPermitEndTime(long workingPermitEndTime) {
        this.workingPermitEndTime = workingPermitEndTime;
    }

    public void setWorkingPermitId(Integer workingPermitId) {
        this.workingPermitId = workingPermitId;
    }

    public void setWorkingPermitRequired(boolean workingPermitRequired) {
        this.workingPermitRequired = workingPermitRequired;
    }

    public void setWorkingPermitStartTime(long workingPermitStartTime) {
        this.workingPermitStartTime = workingPermitStartTime;
    }

    public void setWorkingPermitStatus(String workingPermitStatus) {
        this.workingPermitStatus = workingPermitStatus;
    }

    /**
     * Delegates JSON building to TicketActions.buildTicketJson, passing this ticket.
     */
    public JSONObject toJsObj() {
        return TicketActions.buildTicketJson(this);
    }

    /**
     * Returns 0 because the ticket writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them. Each boolean becomes one
     * byte, and the nullable working permit id gets a presence byte first. details,
     * globalProperties and the four Date fields are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketId);
        dest.writeInt(image);
        dest.writeInt(imageCheck);
        dest.writeString(number);
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeString(subType);
        dest.writeString(subTypeName);
        dest.writeString(assignedGroup);
        dest.writeString(assignee);
        dest.writeString(urgency);
        dest.writeString(summary);
        dest.writeString(created);
        dest.writeString(status);
        dest.writeString(siteOperator);
        dest.writeString(sitePriority);
        dest.writeString(siteOwner);
        dest.writeString(specialInfo);
        dest.writeByte((byte) (assigned ? 1 : 0));
        dest.writeByte((byte) (assignedToMe ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(jsonCheckin);
        dest.writeString(jsonTicket);
        dest.writeByte((byte) (isTicketOffline ? 1 : 0));
        dest.writeByte((byte) (isValid ? 1 : 0));
        dest.writeByte((byte) (isFormExist ? 1 : 0));
        dest.writeString(activityType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(sik);
        dest.writeString(hpn);
        dest.writeInt(ticketRole);
        dest.writeString(statusName);
        dest.writeFloat(ticketDistanceArea);
        dest.writeByte((byte) (isExistOnServer ? 1 : 0));
        dest.writeString(siteTypeCode);
        dest.writeString(gensetMaintenanceType);
        dest.writeString(correctiveMaintenancedate);
        dest.writeByte((byte) (isCollaboration ? 1 : 0));
        dest.writeByte((byte) (collaborationAllowed ? 1 : 0));
        dest.writeString(lightningClaimStatusCode);
        dest.writeString(lightningClaimStatusName);
        dest.writeInt(eatpListId);
        dest.writeString(deliveryVendorName);
        // writeTypedList accepts a null list, and createTypedArrayList on the reading side returns
        // null for it.
        dest.writeTypedList(siteOperatorFlags);
        dest.writeTypedList(ticketFlags);
        dest.writeInt(technicalSupportGroup);
        dest.writeString(technicalSupportCategoryCode);
        dest.writeByte((byte) (technicalSupportOnSiteRequired ? 1 : 0));
        dest.writeLong(technicalSupportAutoCloseTime);
        dest.writeLong(technicalSupportMaxOvertimeRequest);
        dest.writeByte((byte) (technicalSupportAutoClosed ? 1 : 0));
        dest.writeByte((byte) (workingPermitRequired ? 1 : 0));
        // Writes 0 alone for a null id, or 1 followed by the int, matching the presence check in
        // the Parcel constructor.
        if (workingPermitId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(workingPermitId);
        }
        dest.writeString(workingPermitStatus);
        dest.writeLong(workingPermitStartTime);
        dest.writeLong(workingPermitEndTime);
        dest.writeString(configScope);
        dest.writeString(workingPermitConfig);
        dest.writeString(ticketConfig);
        dest.writeString(configGroupCode);
        dest.writeString(ticketReference);
        dest.writeString(vendorName);
        dest.writeInt(siteId);
        dest.writeString(siteCode);
        dest.writeString(siteAddress);
        dest.writeByte((byte) (blockActivity ? 1 : 0));
        dest.writeByte((byte) (skipCheckIOPhoto ? 1 : 0));
        dest.writeByte((byte) (cancelable ? 1 : 0));
        dest.writeByte((byte) (isPropsEditable ? 1 : 0));
        dest.writeInt(parentTicketId);
        dest.writeByte((byte) (isMultipleSite ? 1 : 0));
        dest.writeInt(mainTicketId);
        dest.writeByte((byte) (allowToAddActivity ? 1 : 0));
        dest.writeString(tsTypeId);
        dest.writeString(tsTicketTypeCode);
        // writeParcelable records the class name, so readParcelable can rebuild the right type, or
        // null when the field is null.
        dest.writeParcelable(selectedRelatedSite, flags);
        dest.writeByte((byte) (isPrimary ? 1 : 0));
        dest.writeByte((byte) (isIncident ? 1 : 0));
        dest.writeString(rootSource);
        dest.writeTypedList(relatedTicketList);
    }


    /**
     * Android uses this object to rebuild tickets from a Parcel. createFromParcel delegates to the
     * protected Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            return new Ticket(in);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };
}
