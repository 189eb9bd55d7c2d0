/*
 * Holds one operational support request ticket and moves it between four forms: a server or stored
 * JSON object, a JSON object written back under the same keys, an Android Parcel, and an
 * ETSAOfflineTicket. ParseKey supplies the keys for both convertJSONToTicketData and
 * convertToJSONStringManual, so renaming a key changes reading and writing together. Parcelling
 * runs through writeToParcel and the Parcel constructor, which must keep one shared field order.
 * childView and the isChildLoaded and isGroupExpanded flags are never written to JSON. Of the
 * three, only the two booleans are carried in the parcel.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import annotations.RuntimeFieldMarker;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.db.ETSAOfflineTicket;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class OperationalSupportDataTicket implements Parcelable {

    public OperationalSupportDataTicket() {
    }

    /**
     * JSON key names for the ticket's fields. The first three are final, but the rest are plain
     * static fields, so assigning one at run time changes the key used by both the reader and the
     * writer.
     */
    public static class ParseKey {
        public static final String SITE_OPERATOR_CODE = "siteoperator_code";
        public static final String SITE_OPERATOR_NAME = "siteoperator_name";
        public static final String USER_NAME = "user_name";

        public static String REQUEST_ID = "osrequest_id";
        public static String TICKET_ID = "ticket_id";
        public static String TICKET_TYPE_ID = "ticket_type_id";
        public static String TICKET_NUMBER = "ticket_number";
        public static String SITE_ID = "siteoperator_id";
        public static String SITE_CODE = "osrequest_siteid";
        public static String NE_ID = "osrequest_neid";
        public static String NE_TYPE = "partclass1_name";
        public static String NE_TYPE_ID = "partclass1_id";
        public static String PRODUCT_NAME = "partclass2_name";
        public static String PRODUCT_NAME_ID = "partclass2_id";
        public static String REQUEST_TYPE_NAME = "osrequesttype_name";
        public static String REQUEST_TYPE_CODE = "osrequesttype_code";
        public static String REQUEST_TYPE_GROUP = "osrequesttype_group";
        public static String PART_ID = "part_id";
        public static String PART_CODE = "part_code";
        public static String PART_NAME = "part_name";
        public static String PART_DETAIL = "part_detail";
        public static String STATUS_NAME = "osrequeststatus_name";
        public static String STATUS_CODE = "osrequeststatus_code";
        public static String VENDOR_DELIVERY_TIME = "osrequest_deliverytime";
        public static String GROUP_CODE = "osrequeststatusgroup_code";
        public static String SOFTWARE_UPDATE_ID = "softwareupdate_id";
        public static String MAINTENANCE_ID = "siteoperatorassetmaintenance_id";
        public static String REQUESTOR = "requestor";
        public static String REQUEST_TIME = "osrequest_requesttime";
        public static String BRAND_ID = "brand_id";
        public static String BRAND_NAME = "brand_name";
        public static String IS_TAKEN = "ticket_takestatus";
        public static String IS_FOLLOWED = "ticket_followstatus";
        public static String TICKET_ROLE = "ticket_role";
        public static String WORKSCOPE_ID = "workscope_id";
        public static String WORKSCOPE_CODE = "workscope_code";
        public static String WORKINGPERMIT_ID = "workingpermit_id";
        public static String NEED_WORKINGPERMIT = "need_workingpermit";
        public static String MEASUREMENTUNIT_CODE = "measurementunit_code";
        public static String MEASUREMENTUNIT_NAME = "measurementunit_name";
        public static String OSREQUEST_QUANTITY = "osrequest_quantity";
        /**
         * The field's key is "osevent_label", not "osevent_name". convertToJSONStringManual writes
         * osEventName under it, but convertJSONToTicketData does not read it back.
         */
        public static String OSEVENT_NAME = "osevent_label";
        public static String OSEVENT_CODE = "osevent_code";

    }

    /**
     * Builds a ticket by copying each ParseKey entry through DeviceUtils into the matching setter,
     * one key per field. osEventName, osEventCode, childView and the two display flags are not set
     * here. They keep their defaults: null, null, null, false and false.
     */
    public static OperationalSupportDataTicket convertJSONToTicketData(JSONObject ticket) {
        final OperationalSupportDataTicket currentTicket = new OperationalSupportDataTicket();
        // The osrequest_id value becomes requestId through setId, which is also what
        // getOfflineTicket later parses as an integer.
        currentTicket.setId(DeviceUtils.getString(ticket, ParseKey.REQUEST_ID));
        currentTicket.setTicketId(DeviceUtils.getString(ticket, ParseKey.TICKET_ID));
        currentTicket.setTicketTypeID(DeviceUtils.getString(ticket, ParseKey.TICKET_TYPE_ID));
        currentTicket.setTicketNumber(DeviceUtils.getString(ticket, ParseKey.TICKET_NUMBER));
        currentTicket.setSiteId(DeviceUtils.getString(ticket, ParseKey.SITE_ID));
        currentTicket.setSiteCode(DeviceUtils.getString(ticket, ParseKey.SITE_CODE));
        currentTicket.setNeId(DeviceUtils.getString(ticket, ParseKey.NE_ID));
        currentTicket.setNeType(DeviceUtils.getString(ticket, ParseKey.NE_TYPE));
        currentTicket.setNeTypeId(DeviceUtils.getString(ticket, ParseKey.NE_TYPE_ID));
        currentTicket.setProductName(DeviceUtils.getString(ticket, ParseKey.PRODUCT_NAME));
        // The product id comes from the partclass2_id key, and the product name from
        // partclass2_name.
        currentTicket.setProductID(DeviceUtils.getString(ticket, ParseKey.PRODUCT_NAME_ID));
        currentTicket.setRequestTypeCode(DeviceUtils.getString(ticket, ParseKey.REQUEST_TYPE_CODE));
        currentTicket.setRequestTypeName(DeviceUtils.getString(ticket, ParseKey.REQUEST_TYPE_NAME));
        currentTicket.setRequestTypeGroup(DeviceUtils.getString(ticket, ParseKey.REQUEST_TYPE_GROUP));
        currentTicket.setPartId(DeviceUtils.getString(ticket, ParseKey.PART_ID));
        currentTicket.setPartCode(DeviceUtils.getString(ticket, ParseKey.PART_CODE));
        currentTicket.setPartName(DeviceUtils.getString(ticket, ParseKey.PART_NAME));
        currentTicket.setPartDetail(DeviceUtils.getString(ticket, ParseKey.PART_DETAIL));
        // The vendor fields are filled from the brand keys. convertToJSONStringManual writes them
        // back under the same brand keys.
        currentTicket.setVendor(DeviceUtils.getString(ticket, ParseKey.BRAND_NAME));
        currentTicket.setVendorID(DeviceUtils.getString(ticket, ParseKey.BRAND_ID));
        currentTicket.setStatusName(DeviceUtils.getString(ticket, ParseKey.STATUS_NAME));
        currentTicket.setStatusCode(DeviceUtils.getString(ticket, ParseKey.STATUS_CODE));
        currentTicket.setVendorDeliveryTime(DeviceUtils.getString(ticket, ParseKey.VENDOR_DELIVERY_TIME));
        currentTicket.setRequestor(DeviceUtils.getString(ticket, ParseKey.REQUESTOR));
        currentTicket.setRequestTime(DeviceUtils.getString(ticket, ParseKey.REQUEST_TIME));
        // Boolean.valueOf(String) is true only for "true" in any letter case. So "TRUE" gives
        // true, while "1" or "yes" give false. The "false" default therefore also yields false.
        currentTicket.setTakenOver(Boolean.valueOf(DeviceUtils.getStringOrDefault(ticket, ParseKey.IS_TAKEN, "false")));
        currentTicket.setFollowed(Boolean.valueOf(DeviceUtils.getStringOrDefault(ticket, ParseKey.IS_FOLLOWED, "false")));
        currentTicket.setTicketRole(DeviceUtils.getString(ticket, ParseKey.TICKET_ROLE));
        currentTicket.setWorkscopeId(DeviceUtils.getString(ticket, ParseKey.WORKSCOPE_ID));
        currentTicket.setWorkscopeCode(DeviceUtils.getString(ticket, ParseKey.WORKSCOPE_CODE));
        currentTicket.setWorkingPermitId(DeviceUtils.getString(ticket, ParseKey.WORKINGPERMIT_ID));
        // The string "1" or a boolean true (as written by convertToJSONStringManual) means a permit
        // is needed. Objects.equals also handles a null result, so "0" or a missing key give false.
        currentTicket.setNeedWorkingPermit(Objects.equals(DeviceUtils.getString(ticket, ParseKey.NEED_WORKINGPERMIT), "1")
                || ticket.optBoolean(ParseKey.NEED_WORKINGPERMIT));
        // The three measurement fields are copied as strings, so a quantity such as "5" is not
        // checked or converted to a number.
        currentTicket.setMeasurementUnitCode(DeviceUtils.getString(ticket, ParseKey.MEASUREMENTUNIT_CODE));
        currentTicket.setMeasurementUnitName(DeviceUtils.getString(ticket, ParseKey.MEASUREMENTUNIT_NAME));
        currentTicket.setOsRequestQuantity(DeviceUtils.getString(ticket, ParseKey.OSREQUEST_QUANTITY));
        return currentTicket;
    }

    /**
     * Parses text and delegates to the JSONObject overload. If the text is not valid JSON, the
     * stack trace is printed and a blank ticket is returned instead of null.
     */
    public static OperationalSupportDataTicket convertJSONToTicketData(String ticket) {
        OperationalSupportDataTicket currentTicket = new OperationalSupportDataTicket();
        try {
            JSONObject object = new JSONObject(ticket);
            // currentTicket is replaced only when parsing succeeds. On failure, the ticket from
            // the line above is returned with every String field null and needWorkingPermit still
            // at its initializer value, true.
            currentTicket = convertJSONToTicketData(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return currentTicket;
    }

    /**
     * Holds a View for this ticket. It is written to neither the parcel nor the JSON, so it comes
     * back null after either round trip.
     */
    @RuntimeFieldMarker
    private View childView;

    public View getChildView() {
        return childView;
    }

    public boolean isChildLoaded() {
        return isChildLoaded;
    }

    public void setChildView(View childView) {
        this.childView = childView;
    }

    public void setChildLoaded(boolean childLoaded) {
        isChildLoaded = childLoaded;
    }

    public boolean isGroupExpanded() {
        return isGroupExpanded;
    }

    public void setGroupExpanded(boolean groupExpanded) {
        isGroupExpanded = groupExpanded;
    }


    /**
     * Gson uses "id" as this field's name, while the manual JSON path uses "osrequest_id". The two
     * JSON forms are therefore not interchangeable.
     */
    @SerializedName("id")
    private String requestId;

    @SerializedName("ticket_id")
    private String ticketId;

    @SerializedName("ticket_type_id")
    private String ticketTypeID;

    @SerializedName("ticket_number")
    private String ticketNumber;

    @RuntimeFieldMarker
    private String siteId;

    @RuntimeFieldMarker
    private String siteCode;

    @RuntimeFieldMarker
    private String neId;

    @RuntimeFieldMarker
    private String neType;

    @RuntimeFieldMarker
    private String neTypeId;

    @RuntimeFieldMarker
    private String productName;

    @RuntimeFieldMarker
    private String productID;

    @RuntimeFieldMarker
    private String requestTypeName;

    @RuntimeFieldMarker
    private String requestTypeCode;

    @RuntimeFieldMarker
    private String requestTypeGroup;

    @RuntimeFieldMarker
    private String partId;

    @RuntimeFieldMarker
    private String partCode;

    @RuntimeFieldMarker
    private String partName;

    @RuntimeFieldMarker
    private String partDetail;

    @RuntimeFieldMarker
    private String vendor;

    @RuntimeFieldMarker
    private String vendorID;

    @RuntimeFieldMarker
    private String statusName;

    @RuntimeFieldMarker
    private String statusCode;

    /**
     * Gson names this field "vendor_delivery_time", but convertJSONToTicketData and
     * convertToJSONStringManual use "osrequest_deliverytime".
     */
    @SerializedName("vendor_delivery_time")
    private String vendorDeliveryTime;

    @RuntimeFieldMarker
    private String requestor;

    @RuntimeFieldMarker
    private String requestTime;

    /**
     * isChildLoaded and isGroupExpanded travel in the parcel as single bytes but are never written
     * to JSON.
     */
    @RuntimeFieldMarker
    private boolean isChildLoaded;

    @RuntimeFieldMarker
    private boolean isGroupExpanded;

    @RuntimeFieldMarker
    private String osEventName;

    @RuntimeFieldMarker
    private String osEventCode;

    /**
     * A primitive is used here, so the Boolean getter never returns null. Passing null to
     * setTakenOver, however, fails when the value is unboxed.
     */
    @RuntimeFieldMarker
    private boolean isTakenOver;

    @RuntimeFieldMarker
    private boolean isFollowed;

    @RuntimeFieldMarker
    private String ticketRole;

    @RuntimeFieldMarker
    private String workscopeId;

    @RuntimeFieldMarker
    private String workscopeCode;

    @RuntimeFieldMarker
    private String workingPermitId;

    /**
     * A ticket made with the no-argument constructor starts with true here. A ticket from
     * convertJSONToTicketData always has this field overwritten, so a parsed ticket without the
     * key gets false.
     */
    @RuntimeFieldMarker
    private boolean needWorkingPermit = true;

    @RuntimeFieldMarker
    private String measurementUnitCode;

    @RuntimeFieldMarker
    private String measurementUnitName;

    @RuntimeFieldMarker
    private String osRequestQuantity;

    public String getMeasurementUnitCode() {
        return measurementUnitCode;
    }

    public void setMeasurementUnitCode(String measurementUnitCode) {
        this.measurementUnitCode = measurementUnitCode;
    }

    public String getMeasurementUnitName() {
        return measurementUnitName;
    }

    public void setMeasurementUnitName(String measurementUnitName) {
        this.measurementUnitName = measurementUnitName;
    }

    public String getOsRequestQuantity() {
        return osRequestQuantity;
    }

    public void setOsRequestQuantity(String osRequestQuantity) {
        this.osRequestQuantity = osRequestQuantity;
    }

    public String getId() {
        return requestId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketTypeID() {
        return ticketTypeID;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getNeId() {
        return neId;
    }

    public String getNeType() {
        return neType;
    }

    public String getNeTypeId() {
        return neTypeId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductID() {
        return productID;
    }

    public String getRequestTypeName() {
        return requestTypeName;
    }

    public String getRequestTypeCode() {
        return requestTypeCode;
    }

    public String getRequestTypeGroup() {
        return requestTypeGroup;
    }

    public String getPartId() {
        return partId;
    }

    public String getPartCode() {
        return partCode;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartDetail() {
        return partDetail;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVendorID() {
        return vendorID;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getVendorDeliveryTime() {
        return vendorDeliveryTime;
    }

    public String getRequestor() {
        return requestor;
    }

    public String getRequestTime() {
        return requestTime;
    }

    /**
     * The primitive field is boxed on return, so callers get Boolean.TRUE or Boolean.FALSE, never
     * null.
     */
    public Boolean isTakenOver() {
        return isTakenOver;
    }

    public Boolean isFollowed() {
        return isFollowed;
    }

    public String getTicketRole() {
        return ticketRole;
    }

    public String getWorkscopeId() {
        return workscopeId;
    }

    public String getWorkscopeCode() {
        return workscopeCode;
    }

    public String getWorkingPermitId() {
        return workingPermitId;
    }

    /**
     * Boxed from the primitive field, so this getter never returns null.
     */
    public Boolean getNeedWorkingPermit() {
        return needWorkingPermit;
    }

    public void setId(String id) {
        this.requestId = id;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketTypeID(String ticketTypeID) {
        this.ticketTypeID = ticketTypeID;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setNeId(String neId) {
        this.neId = neId;
    }

    public void setNeType(String neType) {
        this.neType = neType;
    }

    public void setNeTypeId(String neTypeId) {
        this.neTypeId = neTypeId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setRequestTypeName(String requestTypeName) {
        this.requestTypeName = requestTypeName;
    }

    public void setRequestTypeCode(String requestTypeCode) {
        this.requestTypeCode = requestTypeCode;
    }

    public void setRequestTypeGroup(String requestTypeGroup) {
        this.requestTypeGroup = requestTypeGroup;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPartDetail(String partDetail) {
        this.partDetail = partDetail;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setVendorDeliveryTime(String vendorDeliveryTime) {
        this.vendorDeliveryTime = vendorDeliveryTime;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * The Boolean argument is unboxed into a primitive field. A null argument throws
     * NullPointerException. setFollowed and setNeedWorkingPermit behave the same way.
     */
    public void setTakenOver(Boolean takenOver) {
        isTakenOver = takenOver;
    }

    public void setFollowed(Boolean followed) {
        isFollowed = followed;
    }

    public String getOsEventName() {
        return osEventName;
    }

    public void setOsEventName(String osEventName) {
        this.osEventName = osEventName;
    }

    public String getOsEventCode() {
        return osEventCode;
    }

    public void setOsEventCode(String osEventCode) {
        this.osEventCode = osEventCode;
    }

    public void setTicketRole(String ticketRole) {
        this.ticketRole = ticketRole;
    }

    public void setWorkscopeId(String workscopeId) {
        this.workscopeId = workscopeId;
    }

    public void setWorkscopeCode(String workscopeCode) {
        this.workscopeCode = workscopeCode;
    }

    public void setWorkingPermitId(String workingPermitId) {
        this.workingPermitId = workingPermitId;
    }

    /**
     * Unboxes into the primitive field, so null throws NullPointerException.
     * convertJSONToTicketData always passes a non-null result.
     */
    public void setNeedWorkingPermit(Boolean needWorkingPermit) {
        this.needWorkingPermit = needWorkingPermit;
    }

    /**
     * Wraps JSONObject.put so a JSONException only drops that one key and lets the caller
     * continue. With org.json, a null value removes the key instead of storing JSON null, so null
     * fields are simply absent from the result.
     */
    private void putCheck(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes every data field under its ParseKey name so the result can be read back by
     * convertJSONToTicketData. It also writes osEventName and osEventCode, which that reader
     * ignores. childView and the two display flags are left out.
     */
    public JSONObject convertToJSONStringManual() {
        JSONObject result = new JSONObject();
        this.putCheck(result, ParseKey.REQUEST_ID, requestId);
        this.putCheck(result, ParseKey.TICKET_ID, ticketId);
        this.putCheck(result, ParseKey.TICKET_TYPE_ID, ticketTypeID);
        this.putCheck(result, ParseKey.TICKET_NUMBER, ticketNumber);
        this.putCheck(result, ParseKey.SITE_ID, siteId);
        this.putCheck(result, ParseKey.SITE_CODE, siteCode);
        this.putCheck(result, ParseKey.NE_ID, neId);
        this.putCheck(result, ParseKey.NE_TYPE, neType);
        this.putCheck(result, ParseKey.NE_TYPE_ID, neTypeId);
        this.putCheck(result, ParseKey.PRODUCT_NAME, productName);
        this.putCheck(result, ParseKey.PRODUCT_NAME_ID, productID);
        this.putCheck(result, ParseKey.REQUEST_TYPE_CODE, requestTypeCode);
        this.putCheck(result, ParseKey.REQUEST_TYPE_NAME, requestTypeName);
        this.putCheck(result, ParseKey.REQUEST_TYPE_GROUP, requestTypeGroup);
        this.putCheck(result, ParseKey.PART_ID, partId);
        this.putCheck(result, ParseKey.PART_CODE, partCode);
        this.putCheck(result, ParseKey.PART_NAME, partName);
        this.putCheck(result, ParseKey.PART_DETAIL, partDetail);
        this.putCheck(result, ParseKey.BRAND_NAME, vendor);
        this.putCheck(result, ParseKey.BRAND_ID, vendorID);
        this.putCheck(result, ParseKey.STATUS_NAME, statusName);
        this.putCheck(result, ParseKey.STATUS_CODE, statusCode);
        this.putCheck(result, ParseKey.OSEVENT_NAME, osEventName);
        this.putCheck(result, ParseKey.OSEVENT_CODE, osEventCode);
        this.putCheck(result, ParseKey.VENDOR_DELIVERY_TIME, vendorDeliveryTime);
        this.putCheck(result, ParseKey.REQUESTOR, requestor);
        this.putCheck(result, ParseKey.REQUEST_TIME, requestTime);
        // The booleans are stored as JSON booleans, not strings. The permit flag is read back with
        // optBoolean, and the taken and followed flags rely on getStringOrDefault producing "true"
        // for them.
        this.putCheck(result, ParseKey.IS_TAKEN, isTakenOver);
        this.putCheck(result, ParseKey.IS_FOLLOWED, isFollowed);
        this.putCheck(result, ParseKey.TICKET_ROLE, ticketRole);
        this.putCheck(result, ParseKey.WORKSCOPE_ID, workscopeId);
        this.putCheck(result, ParseKey.WORKSCOPE_CODE, workscopeCode);
        this.putCheck(result, ParseKey.WORKINGPERMIT_ID, workingPermitId);
        // Written as a JSON boolean, this is matched by the optBoolean branch in
        // convertJSONToTicketData. A true value therefore survives the round trip.
        this.putCheck(result, ParseKey.NEED_WORKINGPERMIT, needWorkingPermit);
        this.putCheck(result, ParseKey.MEASUREMENTUNIT_CODE, measurementUnitCode);
        this.putCheck(result, ParseKey.MEASUREMENTUNIT_NAME, measurementUnitName);
        this.putCheck(result, ParseKey.OSREQUEST_QUANTITY, osRequestQuantity);
        return result;
    }

    /**
     * Copies a subset of the fields into an ETSAOfflineTicket. The part, product, vendor,
     * workscope, measurement and event fields are not carried over.
     */
    public ETSAOfflineTicket getOfflineTicket() {
        final ETSAOfflineTicket offlineTicket = new ETSAOfflineTicket();
        // Integer.valueOf throws NumberFormatException when requestId is null or not a plain
        // integer, for example "A12". Such a ticket cannot be converted.
        offlineTicket.setTicketId(Integer.valueOf(requestId));
        offlineTicket.setTicketNumber(ticketNumber);
        // The offline site id is taken from siteCode (osrequest_siteid), not from siteId
        // (siteoperator_id).
        offlineTicket.setSiteId(siteCode);
        offlineTicket.setNeId(neId);
        offlineTicket.setRequestor(requestor);
        offlineTicket.setTicketRole(ticketRole);
        offlineTicket.setRequestTime(requestTime);
        offlineTicket.setRequestTypeCode(requestTypeCode);
        offlineTicket.setRequestTypeName(requestTypeName);
        offlineTicket.setRequestTypeGroup(requestTypeGroup);
        offlineTicket.setTakenOver(isTakenOver);
        offlineTicket.setFollowed(isFollowed);
        offlineTicket.setStatusCode(statusCode);
        offlineTicket.setStatusName(statusName);
        offlineTicket.setWorkingPermitId(workingPermitId);
        // The primitive is autoboxed here, so the offline ticket always receives a non-null value.
        offlineTicket.setNeedWorkingPermit(needWorkingPermit);
        return offlineTicket;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors; it contains only strings and bytes.
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, because Parcel values are read
     * back by position. A new field has to go at the same place in both methods.
     * childView is not written, so it comes back null after parcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.requestId);
        dest.writeString(this.ticketId);
        dest.writeString(this.ticketTypeID);
        dest.writeString(this.ticketNumber);
        dest.writeString(this.siteId);
        dest.writeString(this.siteCode);
        dest.writeString(this.neId);
        dest.writeString(this.neType);
        dest.writeString(this.neTypeId);
        dest.writeString(this.productName);
        dest.writeString(this.productID);
        dest.writeString(this.requestTypeName);
        dest.writeString(this.requestTypeCode);
        dest.writeString(this.requestTypeGroup);
        dest.writeString(this.partId);
        dest.writeString(this.partCode);
        dest.writeString(this.partName);
        dest.writeString(this.partDetail);
        dest.writeString(this.vendor);
        dest.writeString(this.vendorID);
        dest.writeString(this.statusName);
        dest.writeString(this.statusCode);
        dest.writeString(this.vendorDeliveryTime);
        dest.writeString(this.requestor);
        dest.writeString(this.requestTime);
        // Each boolean takes one byte: 1 for true and 0 for false. The constructor reads it back
        // with != 0, so any non-zero byte means true.
        dest.writeByte(this.isChildLoaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGroupExpanded ? (byte) 1 : (byte) 0);
        dest.writeString(this.osEventName);
        dest.writeString(this.osEventCode);
        dest.writeByte(this.isTakenOver ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFollowed ? (byte) 1 : (byte) 0);
        dest.writeString(this.ticketRole);
        dest.writeString(this.workscopeId);
        dest.writeString(this.workscopeCode);
        dest.writeString(this.workingPermitId);
        // The flag keeps its actual value through parcelling. A ticket still at the initializer's
        // true comes back true.
        dest.writeByte(this.needWorkingPermit ? (byte) 1 : (byte) 0);
        dest.writeString(this.measurementUnitCode);
        dest.writeString(this.measurementUnitName);
        dest.writeString(this.osRequestQuantity);
    }

    /**
     * Rebuilds a ticket from a Parcel by reading the values in exactly the order writeToParcel
     * wrote them. A mismatch would shift every later field and could misread a string slot as a
     * byte slot. childView is not restored.
     */
    protected OperationalSupportDataTicket(Parcel in) {
        this.requestId = in.readString();
        this.ticketId = in.readString();
        this.ticketTypeID = in.readString();
        this.ticketNumber = in.readString();
        this.siteId = in.readString();
        this.siteCode = in.readString();
        this.neId = in.readString();
        this.neType = in.readString();
        this.neTypeId = in.readString();
        this.productName = in.readString();
        this.productID = in.readString();
        this.requestTypeName = in.readString();
        this.requestTypeCode = in.readString();
        this.requestTypeGroup = in.readString();
        this.partId = in.readString();
        this.partCode = in.readString();
        this.partName = in.readString();
        this.partDetail = in.readString();
        this.vendor = in.readString();
        this.vendorID = in.readString();
        this.statusName = in.readString();
        this.statusCode = in.readString();
        this.vendorDeliveryTime = in.readString();
        this.requestor = in.readString();
        this.requestTime = in.readString();
        // Reads one byte per flag, matching the 1 or 0 written for isChildLoaded and
        // isGroupExpanded.
        this.isChildLoaded = in.readByte() != 0;
        this.isGroupExpanded = in.readByte() != 0;
        this.osEventName = in.readString();
        this.osEventCode = in.readString();
        this.isTakenOver = in.readByte() != 0;
        this.isFollowed = in.readByte() != 0;
        this.ticketRole = in.readString();
        this.workscopeId = in.readString();
        this.workscopeCode = in.readString();
        this.workingPermitId = in.readString();
        // Restores needWorkingPermit from its byte, overwriting the field initializer's true.
        this.needWorkingPermit = in.readByte() != 0;
        this.measurementUnitCode = in.readString();
        this.measurementUnitName = in.readString();
        this.osRequestQuantity = in.readString();
    }

    /**
     * Android locates this public static CREATOR field by name when it unparcels the class. Each
     * parcel is passed straight to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<OperationalSupportDataTicket> CREATOR = new Parcelable.Creator<OperationalSupportDataTicket>() {
        @Override
        public OperationalSupportDataTicket createFromParcel(Parcel source) {
            return new OperationalSupportDataTicket(source);
        }

        @Override
        public OperationalSupportDataTicket[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Android to fill
            // when it unparcels arrays.
            return new OperationalSupportDataTicket[size];
        }
    };
}
