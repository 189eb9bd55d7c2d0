/*
 * Defines plain data records that an Android client builds from JSON objects and passes between
 * components as Parcelables, along with string constants for ticket statuses, status codes and
 * event codes. Most record types read each field from a JSONObject by a fixed key through
 * DeviceUtils and keep it as a String. Part reads its fields with org.json's own getters instead.
 * Each Parcelable writes every field into a Parcel in one fixed order and reads it back in that
 * same order. Site is nested inside SparepartRequest and Alarm, and Part is nested inside
 * SparepartRequest, as Parcelables. SparepartRequest, Area and DOP are filled only through
 * setters.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.mit.ineom.mobile.android.util.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every model is a static nested class, so each one is created without an instance of this outer
 * class; the outer class has no fields or methods of its own.
 */
public class OperationalSupportData {

	/**
	 * Two vocabularies for the same ticket states sit side by side. The top-level STATUS_
	 * constants are spaced upper-case labels such as "NOA APPROVAL", while Code holds underscore
	 * forms such as "NOA_APPROVAL". Comparing a value against the wrong set never matches, so
	 * check which form a given field carries before matching.
	 */
	public static class DataReferences {
	    /**
	     * "CLOSED" is reused by GROUP_CODE_CLOSED, STATUS_CLOSED, Code.STATUS_CLOSED and
	     * OsEvent.EVENT_CLOSED, so String.equals cannot tell these kinds apart; the meaning comes
	     * from which field the value was read from.
	     */
	    public static final String GROUP_CODE_CLOSED = "CLOSED";
	    public static final String GROUP_CODE_OPENED = "OPENED";

	    /**
	     * These two keys are the same literals as TicketDetails.TICKET_STATUS_CODE and
	     * TICKET_STATUS_NAME, so either pair of constants looks up the same JSON entries.
	     */
	    public static final String TICKET_STATUS_CODE = "ticketstatus_code";
	    public static final String TICKET_STATUS_NAME = "ticketstatus_name";
		/**
		 * The labels are upper case with single spaces between words, so an equals check against
		 * one of them is sensitive to case, extra spaces and underscores.
		 */
		public static final String STATUS_NOA_APPROVAL = "NOA APPROVAL";
		public static final String STATUS_NOA_MGR_APPROVAL = "NOA MGR APPROVAL";
		public static final String STATUS_APPROVED_BY_CNOP = "CNOP APPROVAL";
		public static final String STATUS_RAN_APPROVAL = "RAN APPROVAL";
		public static final String STATUS_APPROVED_BY_REGION = "REGIONAL APPROVAL";
		public static final String STATUS_APPROVED_BY_HQ = "HQ APPROVAL";
		public static final String STATUS_APPROVED_BY_TELKOM = "TELKOM APPROVAL";
		public static final String STATUS_APPROVED_BY_TSA = "TSA APPROVAL";
		/**
		 * This label keeps an underscore inside an otherwise spaced value. It therefore cannot be
		 * derived from Code.STATUS_APPROVED_BY_TRANS_OP ("TRANS_OP_APPROVAL") by swapping
		 * underscores for spaces, because the word order also differs.
		 */
		public static final String STATUS_APPROVED_BY_TRANS_OP = "TRANS_OP APPROVAL";
		public static final String STATUS_WAIT_RESPON = "WAITING RESPON";
		public static final String STATUS_NEW = "NEW";
		public static final String STATUS_CLOSED = "CLOSED";
		public static final String STATUS_REJECTED = "REJECTED";
		public static final String STATUS_IN_PROGRESS = "IN PROGRESS";
		public static final String STATUS_APPROVED = "APPROVED";
		public static final String STATUS_RESPONDED = "VENDOR RESPONDED";
		public static final String STATUS_DELIVERED = "DELIVERED";
		public static final String STATUS_RECEIVED = "RECEIVED";
		public static final String STATUS_INSTALLED = "INSTALLED";
		public static final String STATUS_READY_TO_RETURN = "READY TO RETURN";
		public static final String STATUS_ITEM_REJECTED = "ITEM REJECTED";
		public static final String STATUS_REVISION = "REQUESTOR REVISION";
		/**
		 * From here to STATUS_REJECTED_BY_INVALID_TIME the values are short literals that follow
		 * neither the spaced-label form above nor the Code form. None of them appears in Code, so
		 * they are compared only as opaque whole strings.
		 */
		public static final String STATUS_REJECTED_BY_TSA = "REJTSA";
		public final static String STATUS_REJECTED_BY_HQ = "REJHQ";
		public final static String STATUS_REJECTED_BY_REGION = "REJREG";
		public static final String STATUS_REJECTED_BY_DOA = "DOA";
		public final static String STATUS_REJECTED_BY_WRONG_SPARE_PART = "WRONGPART";
		public final static String STATUS_REJECTED_BY_INVALID_TIME = "REJEVID";
		public static final String STATUS_RESOLVED = "RESOLVED";
		public static final String STATUS_RETURNED = "RETURNED";
		/**
		 * The label "INVALID REJECT" is shorter than both Code.STATUS_INVALID_REJECTED
		 * ("ETSA_INVALID_REJECTED") and OsEvent.STATUS_INVALID_REJECTED ("INVALID_REJECTED"). All
		 * three are different strings.
		 */
		public static final String STATUS_INVALID_REJECTED = "INVALID REJECT";
		public static final String STATUS_CANCELLED = "CANCELLED";
		public static final String STATUS_SUBMIT = "SUBMITTED";

		/**
		 * There are three request type values, and each is matched as an exact upper-case string.
		 */
		public static final String TYPE_OSS = "OSS";
		public static final String TYPE_SPMS = "SPMS";
		public static final String TYPE_CONSUMABLE = "CONSUMABLE";

		/**
		 * Underscore forms of the ticket states. The mapping from the spaced labels is not
		 * mechanical: STATUS_RESPONDED is "VENDOR_RESPONS" where the label is "VENDOR RESPONDED",
		 * and STATUS_REJECTED is "ETSA_REJECTED" where the label is "REJECTED". Convert between
		 * the two sets through these named constants, never by rewriting spaces.
		 * STATUS_APPROVED_BY_MGR_ENOM and STATUS_ITEM_REVISION have no spaced label at all.
		 */
		public static class Code {
			/**
			 * Several codes are equal to their labels, namely NEW, RECEIVED, CLOSED, RESOLVED,
			 * RETURNED, DELIVERED, CANCELLED and INSTALLED. For these, a value from either set
			 * matches both constants.
			 */
			public static final String STATUS_NEW = "NEW";
			public static final String STATUS_NOA_APPROVAL = "NOA_APPROVAL";
			public static final String STATUS_NOA_MGR_APPROVAL = "NOA_MGR_APPROVAL";
			public static final String STATUS_RAN_APPROVAL = "RAN_APPROVAL";
			public static final String STATUS_APPROVED_BY_TSA = "TSA_APPROVAL";
			public static final String STATUS_APPROVED_BY_CNOP = "CNOP_APPROVAL";
			public static final String STATUS_APPROVED_BY_MGR_ENOM = "ENOM_APPROVAL";
			public static final String STATUS_APPROVED_BY_TRANS_OP = "TRANS_OP_APPROVAL";
			public static final String STATUS_RESPONDED = "VENDOR_RESPONS";
			public static final String STATUS_APPROVED_BY_HQ = "HQ_APPROVAL";
			public static final String STATUS_RECEIVED = "RECEIVED";
			/**
			 * This literal equals OsEvent.STATUS_ITEM_REJECTED. A switch that lists both constants
			 * as case labels will not compile, because Java rejects duplicate constant case
			 * values.
			 */
			public static final String STATUS_REJECTED = "ETSA_REJECTED";
			public static final String STATUS_APPROVED_BY_REGION = "REGIONAL_APPROVAL";
			public static final String STATUS_APPROVED_BY_TELKOM = "TELKOM_APPROVAL";
			public static final String STATUS_REVISION = "ETSA_REVISION";
			public static final String STATUS_IN_PROGRESS = "IN_PROGRESS";
			public static final String STATUS_INVALID_REJECTED = "ETSA_INVALID_REJECTED";
			public static final String STATUS_WAIT_RESPON = "WAIT_RESPON";
			public static final String STATUS_ITEM_REVISION = "ETSA_ITEM_REVISION";
			public static final String STATUS_CLOSED = "CLOSED";
			public static final String STATUS_RESOLVED = "RESOLVED";
			public static final String STATUS_RETURNED = "RETURNED";
			public static final String STATUS_READY_TO_RETURN = "READY_TO_RETURN";
			public static final String STATUS_ITEM_REJECTED = "ITEM_REJECTED";
			public static final String STATUS_DELIVERED = "DELIVERED";
			public static final String STATUS_CANCELLED = "CANCELLED";
			public static final String STATUS_INSTALLED = "INSTALLED";
		}
		/**
		 * Event codes, all in underscore form. Some share their literal with a status: EVENT_NEW
		 * and EVENT_CLOSED equal the "NEW" and "CLOSED" statuses, and EVENT_REJECTED and
		 * EVENT_CANCELLED equal the top-level STATUS_REJECTED and STATUS_CANCELLED. The kind of a
		 * value therefore has to come from the field it was read from, not from its text.
		 */
		public static class OsEvent {
			public static final String EVENT_RETURN_ITEM = "RETURN_ITEM";
			public static final String EVENT_NEW = "NEW";
			public static final String EVENT_DELIVERY_ITEM = "DELIVERY_ITEM";
			public static final String EVENT_CLOSED = "CLOSED";
			public static final String EVENT_INSTALLATION_ITEM = "INSTALLATION_ITEM";
			public static final String EVENT_REJECTED = "REJECTED";
			public static final String EVENT_CANCELLED = "CANCELLED";
			public static final String EVENT_APPROVAL_REQUEST ="APPROVAL_REQUEST";
			public static final String EVENT_APPROVAL_NOA = "APPROVAL_NOA";
			public static final String EVENT_APPROVAL_NOA_MGR = "APPROVAL_NOA_MGR";
			public static final String EVENT_APPROVAL_RAN = "APPROVAL_RAN";
			public static final String EVENT_APPROVAL_RETURN ="APPROVAL_RETURN";
			/**
			 * The constant name lacks the _OSS suffix that its value carries, and EVENT_CLOSE_OSS
			 * below is a different literal ("CLOSE_OSS"). Always match on the value.
			 */
			public static final String EVENT_APPROVAL_CLOSE= "APPROVAL_CLOSE_OSS";
			public static final String EVENT_APPROVAL_CLOSE_SWU = "APPROVAL_CLOSE_SWU";
			/**
			 * EVENT_CLOSED_SWU holds "CLOSE_SWU", with no D, so the constant name and its value
			 * differ in spelling.
			 */
			public static final String EVENT_CLOSED_SWU = "CLOSE_SWU";
			public static final String EVENT_CONFIRM_CLOSE = "CONFIRM_CLOSE";
			public static final String EVENT_APPROVAL_INSTALLATION = "APPROVAL_INSTALLATION";
			public static final String EVENT_READY_FOR_RETURN = "READY_FOR_RETURN";
			public static final String EVENT_REVISE_REQUEST = "REVISE_REQUEST";
			public static final String EVENT_RECEIVE_FAULTY_MODULE = "RECEIVE_FAULTY_MODULE";
			public static final String EVENT_VENDOR_RESPON = "VENDOR_RESPON";
			public static final String EVENT_APPROVAL_DELIVERY = "APPROVAL_DELIVERY";
			public static final String EVENT_CONFIRM_INSTALL = "CONFIRM_INSTALL";
			public static final String EVENT_CLOSE_SRSM = "CLOSE_SRSM";
			public static final String EVENT_CLOSE_OSS = "CLOSE_OSS";

			/**
			 * Two status literals are kept among the events. STATUS_ITEM_REJECTED here equals
			 * Code.STATUS_REJECTED, while STATUS_INVALID_REJECTED here differs from the Code
			 * constant of the same name.
			 */
			public static final String STATUS_INVALID_REJECTED = "INVALID_REJECTED";
			public static final String STATUS_ITEM_REJECTED = "ETSA_REJECTED";
		}


	}

	/**
	 * Collects a chosen Site and Part with five free-text strings. With no JSON constructor,
	 * callers create it empty, fill it through setters and then pass it on as a Parcelable.
	 */
	public static class SparepartRequest implements Parcelable {

		/**
		 * Site and Part are held by reference, so later changes made to the passed objects show
		 * through the getters. Only the Parcel round trip creates separate Site and Part objects.
		 */
		private Site selectedSite;
		private Part selectedPart;
		private String reason;
		private String attachment;
		private String note;
		private String faulty;
		private String justification;

		/**
		 * Leaves every field null, and each getter returns null until its setter has run.
		 */
		public SparepartRequest() {
			super();
		}

		public String getAttachment() {
			return attachment;
		}

		public String getFaulty() {
			return faulty;
		}

		public String getJustification() {
			return justification;
		}

		public String getNote() {
			return note;
		}

		public String getReason() {
			return reason;
		}
		public Part getSelectedPart() {
			return selectedPart;
		}
		public Site getSelectedSite() {
			return selectedSite;
		}

		public void setAttachment(String attachment) {
			this.attachment = attachment;
		}
		public void setFaulty(String faulty) {
			this.faulty = faulty;
		}

		public void setJustification(String justification) {
			this.justification = justification;
		}

		public void setNote(String note) {
			this.note = note;
		}
		public void setReason(String reason) {
			this.reason = reason;
		}

		public void setSelectedPart(Part selectedPart) {
			this.selectedPart = selectedPart;
		}

		/**
		 * There is no check of the argument, so null is stored as given and later parcelled as a
		 * null Site.
		 */
		public void setSelectedSite(Site selectedSite) {
			this.selectedSite = selectedSite;
		}

		/**
		 * Android finds this public static field by name when it unparcels a SparepartRequest, for
		 * example from a Bundle or Intent extra. createFromParcel hands the Parcel to the
		 * protected constructor, which must read exactly what writeToParcel wrote.
		 */
		public static final Parcelable.Creator<SparepartRequest> CREATOR = new Creator<SparepartRequest>() {
			public SparepartRequest createFromParcel(Parcel source) {
				return new SparepartRequest(source);
			}

			// Allocates a typed array of the given length with every slot null, which the
			// framework uses when unparcelling arrays of this type.
			public SparepartRequest[] newArray(int size) {
				return new SparepartRequest[size];
			}
		};

		/**
		 * Returns 0 because nothing written here is a file descriptor: only strings and nested
		 * Parcelables go into the Parcel.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes the two nested objects first, each preceded by its class name through
		 * writeParcelable, and then the five strings. writeParcelable accepts null, so a request
		 * with no Site or Part still parcels. The flags are passed unchanged to the nested writes.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(selectedSite, flags);
			dest.writeParcelable(selectedPart, flags);
			dest.writeString(reason);
			dest.writeString(attachment);
			dest.writeString(note);
			dest.writeString(faulty);
			dest.writeString(justification);
		}

		/**
		 * Reads back in exactly the write order: Site, Part, then reason, attachment, note, faulty
		 * and justification. readParcelable uses the passed class loader to find each nested
		 * CREATOR. Reading in a different order, or adding a field to only one of the two methods,
		 * shifts every later value.
		 */
		protected SparepartRequest(Parcel in) {
			super();
			selectedSite = in.readParcelable(Site.class.getClassLoader());
			selectedPart = in.readParcelable(Part.class.getClassLoader());
			reason = in.readString();
			attachment = in.readString();
			note = in.readString();
			faulty = in.readString();
			justification = in.readString();
		}

	}
	
	/**
	 * One item line of a request, parsed from a JSON object whose keys are the constants declared
	 * beside each field. Every value is a String, including the three quantities, so any
	 * arithmetic is up to the caller after parsing.
	 */
	public static class ByRequestPart implements Parcelable {

		public static final String TICKET_NUMBER = "ticket_number";
		protected String ticketNumber;
		public static final String PART_CODE = "osrequest_items_code";
		protected String code;
		public static final String PART_ID = "osrequest_items_id";
		protected String partID;
		public static final String ITEMS_ID = "items_id";
		protected String itemsID;
		public static final String PART_NAME = "osrequest_items_name";
		protected String name;
		public static final String PART_INFO = "osrequest_items_info";
		protected String info;
		public static final String PART_TYPE = "osrequest_items_type";
		protected String type;
		public static final String PART_PROPOSED_QUANITY = "osrequest_items_proposedqty";
		protected String proposedQuantity;
		public static final String PART_APPROVED_QUANITY = "osrequest_items_approvedqty";
		protected String approvedQuantity;
		public static final String PART_WAREHOUSE_QUANTITY = "warehouse_qty";
		protected String warehouseQuantity;
		public static final String PART_NOTE = "osrequest_items_note";
		protected String note;
		/**
		 * The key here is "ticket_status", which is a different JSON key from the
		 * "ticketstatus_code" and "ticketstatus_name" keys that TicketDetails reads.
		 */
		public static final String TICKET_STATUS = "ticket_status";
		protected String ticketStatus;

		/**
		 * Reads each field through DeviceUtils by its key. The three quantity fields and note go
		 * through getStringOrDefault with "0" and "" as the supplied fallback. The other eight
		 * fields use getString with no fallback. What each call returns for an absent key is
		 * decided inside DeviceUtils.
		 */
		public ByRequestPart(JSONObject jsonObject) {
			super();

			this.ticketNumber = DeviceUtils.getString(jsonObject, TICKET_NUMBER);
			this.code = DeviceUtils.getString(jsonObject,  PART_CODE);
			this.partID = DeviceUtils.getString(jsonObject,  PART_ID);
			this.itemsID = DeviceUtils.getString(jsonObject,  ITEMS_ID);
			this.name = DeviceUtils.getString(jsonObject,  PART_NAME);
			this.info = DeviceUtils.getString(jsonObject,  PART_INFO);
			this.type = DeviceUtils.getString(jsonObject,  PART_TYPE);
			// Each quantity gets its own lookup with its own fallback, so a JSON object that
			// carries only a proposed quantity still leaves the approved and warehouse lookups
			// independent of it.
			this.proposedQuantity = DeviceUtils.getStringOrDefault(jsonObject,  PART_PROPOSED_QUANITY, "0");
			this.approvedQuantity = DeviceUtils.getStringOrDefault(jsonObject,  PART_APPROVED_QUANITY, "0");
			this.warehouseQuantity = DeviceUtils.getStringOrDefault(jsonObject,  PART_WAREHOUSE_QUANTITY, "0");
			this.note = DeviceUtils.getStringOrDefault(jsonObject,  PART_NOTE,"");
			this.ticketStatus = DeviceUtils.getString(jsonObject,  TICKET_STATUS);
		}

		public String getApprovedQuantity() {
			return approvedQuantity;
		}

		public String getCode() {
			return code;
		}

		public String getInfo() {
			return info;
		}

		public String getItemsID() {
			return itemsID;
		}

		public String getName() {
			return name;
		}

		public String getNote() {
			return note;
		}

		public String getPartID() {
			return partID;
		}

		public String getProposedQuantity() {
			return proposedQuantity;
		}

		public String getTicketNumber() {
			return ticketNumber;
		}

		public String getTicketStatus() {
			return ticketStatus;
		}

		public String getType() {
			return type;
		}

		public String getWarehouseQuantity() {
			return warehouseQuantity;
		}

		/**
		 * The value is stored without checking that it is numeric or that it stays within the
		 * proposed quantity. It is kept and parcelled as given, including null.
		 */
		public void setApprovedQuantity(String approvedQuantity) {
			this.approvedQuantity = approvedQuantity;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setInfo(String info) {
			this.info = info;
		}

		public void setItemsID(String itemsID) {
			this.itemsID = itemsID;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setNote(String note) {
			this.note = note;
		}

		public void setPartID(String partID) {
			this.partID = partID;
		}

		public void setProposedQuantity(String proposedQuantity) {
			this.proposedQuantity = proposedQuantity;
		}

		public void setTicketNumber(String ticketNumber) {
			this.ticketNumber = ticketNumber;
		}

		public void setTicketStatus(String ticketStatus) {
			this.ticketStatus = ticketStatus;
		}
		public void setType(String type) {
			this.type = type;
		}

		public void setWarehouseQuantity(String warehouseQuantity) {
			this.warehouseQuantity = warehouseQuantity;
		}

		/**
		 * Android reads this field by name to rebuild a ByRequestPart. It delegates to the Parcel
		 * constructor, not to the JSON one, so no DeviceUtils defaults apply on that path.
		 */
		public static final Parcelable.Creator<ByRequestPart> CREATOR = new Creator<ByRequestPart>() {

			@Override
			public ByRequestPart createFromParcel(Parcel source) {
				return new ByRequestPart(source);
			}

			@Override
			public ByRequestPart[] newArray(int size) {
				return new ByRequestPart[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes twelve strings in field-declaration order. writeString also encodes null, so a
		 * field that held null before parcelling comes back as null.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(ticketNumber);
			dest.writeString(code);
			dest.writeString(partID);
			dest.writeString(itemsID);
			dest.writeString(name);
			dest.writeString(info);
			dest.writeString(type);
			dest.writeString(proposedQuantity);
			dest.writeString(approvedQuantity);
			dest.writeString(warehouseQuantity);
			dest.writeString(note);
			dest.writeString(ticketStatus);
		}

		/**
		 * Must read the same twelve strings in the same order as writeToParcel. Every field is a
		 * String, so nothing at runtime detects a swapped pair; the values would simply land in
		 * the wrong fields.
		 */
		protected ByRequestPart(Parcel in) {
			this.ticketNumber = in.readString();
			this.code = in.readString();
			this.partID = in.readString();
			this.itemsID = in.readString();
			this.name = in.readString();
			this.info = in.readString();
			this.type = in.readString();
			this.proposedQuantity = in.readString();
			this.approvedQuantity = in.readString();
			this.warehouseQuantity = in.readString();
			this.note = in.readString();
			this.ticketStatus = in.readString();
		}

	}
	
    /**
     * Header of one ticket, covering request number, type, status, event, part, destination,
     * vendor, network element, site operator, requester and timing fields. Each of these is read
     * as a String from one flat JSON object, and this class builds no nested objects from it.
     */
    public static class TicketDetails implements Parcelable {

    	public static final String TICKET_NUMBER = "ticket_number";
		protected String ticketNumber;
		public static final String REQUEST_NUMBER = "osrequest_number";
		protected String requestNumber;
		public static final String REQUEST_ALARM = "osrequest_alarm";
		protected String alarmID;
		public static final String REQUEST_TYPE_NAME = "osrequesttype_name";
		protected String requestTypeName;
		public static final String REQUEST_TYPE_CODE = "osrequesttype_code";
		protected String requestTypeCode;
		public static final String TICKET_STATUS_CODE = "ticketstatus_code";
		protected String ticketStatusCode;
		public static final String TICKET_STATUS_NAME = "ticketstatus_name";
		protected String ticketStatusName;
		/**
		 * The event name comes from the "osevent_label" key, while the code comes from
		 * "osevent_code".
		 */
		public static final String OS_EVENT_LABEL = "osevent_label";
		protected String osEventName;
		public static final String OS_EVENT_CODE = "osevent_code";
		protected String osEventCode;
		public static final String PART_CODE = "part_code";
		protected String partCode;
		public static final String PART_NAME = "part_name";
		protected String partName;
		public static final String DESTIONATION_AREA = "osdestination_area";
		protected String destionationArea;
		public static final String DESTIONATION_ADDRESS = "osdestination_address";
		protected String destionationAddress;
		/**
		 * The vendor fields read "brand_name" and "brand_code", and NE_NAME reads
		 * "partclass1_name". Part reads those same two name keys into its vendor and category, so
		 * both types take the same values from a given JSON object.
		 */
		public static final String VENDOR_NAME = "brand_name";
		protected String vendorName;
		public static final String VENDOR_CODE = "brand_code";
		protected String vendorCode;
		public static final String NE_NAME = "partclass1_name";
		protected String neName;
		public static final String NE_CODE = "partclass1_code";
		protected String neCode;
		public static final String SUB_CATEGORY_NAME = "partclass2_name";
		protected String subCategoryName;
		public static final String REQUEST_PERIOD = "osrequest_period";
		protected String requestPeriod;
		public static final String SITE_OP_CODE = "siteoperator_code";
		protected String siteOperatorCode;
		public static final String SITE_OP_NAME = "siteoperator_name";
		protected String siteOperatorName;
		public static final String REQUEST_JUSTIFICATION = "osrequest_justification";
		protected String requestJustification;
		public static final String REQUEST_SEVERITY_NAME = "osrequestseverity_name";
		protected String requestSeverityName;
		public static final String REQUEST_NOTE = "osrequest_notes";
		protected String requestNote;
		public static final String REQUEST_REQUESTOR_NAME = "user_name";
		protected String requestRequestorName;
		public static final String REQUEST_REQUESTOR_ROLE = "role_name";
		protected String requestRequestorRole;
		public static final String REQUEST_TIME = "osrequest_requesttime";
		protected String requestTime;
		public static final String REQUEST_NEEDED_TIME = "osrequest_neededtime";
		protected String requestNeededTime;
		/**
		 * file and document are read into fileList and documentList as single strings. The part,
		 * alarm, approval, site and sla keys below are only constants and have no field in this
		 * class.
		 */
		public static final String REQUEST_FILE_DATA = "file";
		protected String fileList;
		public static final String REQUEST_PART_DATA = "part";
		public static final String REQUEST_ALARM_DATA = "alarm";
		public static final String REQUEST_DOCUMENT_DATA = "document";
		protected String documentList;
		public static final String REQUEST_APPROVAL_DATA = "approval";
		public static final String REQUEST_SITE_DATA = "site";
		public static final String REQUEST_SLA_DATA = "sla";


		/**
		 * Assigns thirty fields, one per key, through DeviceUtils.getString with no fallbacks.
		 * osEventCode is read before osEventName here, while the Parcel layout puts the name
		 * first. This difference does not matter, because JSON lookups go by key.
		 */
		public TicketDetails(JSONObject jsonObject) {
			super();
			this.ticketNumber = DeviceUtils.getString(jsonObject,  TICKET_NUMBER);
			this.requestNumber = DeviceUtils.getString(jsonObject,  REQUEST_NUMBER);
			this.alarmID = DeviceUtils.getString(jsonObject,  REQUEST_ALARM);
			this.requestTypeName = DeviceUtils.getString(jsonObject, REQUEST_TYPE_NAME );
			this.requestTypeCode = DeviceUtils.getString(jsonObject, REQUEST_TYPE_CODE );
			this.ticketStatusCode = DeviceUtils.getString(jsonObject, TICKET_STATUS_CODE);
			this.ticketStatusName = DeviceUtils.getString(jsonObject, TICKET_STATUS_NAME);
			this.osEventCode = DeviceUtils.getString(jsonObject, OS_EVENT_CODE);
			this.osEventName = DeviceUtils.getString(jsonObject, OS_EVENT_LABEL);
			this.partCode = DeviceUtils.getString(jsonObject, PART_CODE);
			this.partName = DeviceUtils.getString(jsonObject, PART_NAME);
			this.destionationArea = DeviceUtils.getString(jsonObject, DESTIONATION_AREA);
			this.destionationAddress = DeviceUtils.getString(jsonObject, DESTIONATION_ADDRESS);
			this.vendorName = DeviceUtils.getString(jsonObject, VENDOR_NAME);
			this.vendorCode = DeviceUtils.getString(jsonObject, VENDOR_CODE);
			this.neName = DeviceUtils.getString(jsonObject, NE_NAME);
			this.neCode = DeviceUtils.getString(jsonObject, NE_CODE);
			this.subCategoryName = DeviceUtils.getString(jsonObject, SUB_CATEGORY_NAME);
			this.requestPeriod = DeviceUtils.getString(jsonObject, REQUEST_PERIOD);
			this.siteOperatorCode = DeviceUtils.getString(jsonObject, SITE_OP_CODE);
			this.siteOperatorName = DeviceUtils.getString(jsonObject, SITE_OP_NAME);
			this.requestJustification = DeviceUtils.getString(jsonObject, REQUEST_JUSTIFICATION);
			this.requestSeverityName = DeviceUtils.getString(jsonObject, REQUEST_SEVERITY_NAME);
			this.requestNote = DeviceUtils.getString(jsonObject, REQUEST_NOTE);
			this.requestRequestorName = DeviceUtils.getString(jsonObject, REQUEST_REQUESTOR_NAME);
			this.requestRequestorRole = DeviceUtils.getString(jsonObject, REQUEST_REQUESTOR_ROLE);
			this.requestTime = DeviceUtils.getString(jsonObject, REQUEST_TIME);
			this.requestNeededTime = DeviceUtils.getString(jsonObject, REQUEST_NEEDED_TIME);
			this.fileList = DeviceUtils.getString(jsonObject, REQUEST_FILE_DATA);
			this.documentList = DeviceUtils.getString(jsonObject, REQUEST_DOCUMENT_DATA);
		}

		public String getAlarmID() {
			return alarmID;
		}

		public String getDestionationAddress() {
			return destionationAddress;
		}

		public String getDestionationArea() {
			return destionationArea;
		}

		public String getDocumentList() {
			return documentList;
		}

		public String getFileList() {
			return fileList;
		}

		public String getNeCode() {
			return neCode;
		}

		public String getNeName() {
			return neName;
		}

		public String getOsEventCode() {
			return osEventCode;
		}

		public String getOsEventName() {
			return osEventName;
		}

		public String getPartCode() {
			return partCode;
		}

		public String getPartName() {
			return partName;
		}

		public String getRequestJustification() {
			return requestJustification;
		}

		public String getRequestNeededTime() {
			return requestNeededTime;
		}

		public String getRequestNote() {
			return requestNote;
		}

		public String getRequestNumber() {
			return requestNumber;
		}

		public String getRequestPeriod() {
			return requestPeriod;
		}

		public String getRequestRequestorName() {
			return requestRequestorName;
		}

		public String getRequestRequestorRole() {
			return requestRequestorRole;
		}

		public String getRequestSeverityName() {
			return requestSeverityName;
		}

		public String getRequestTime() {
			return requestTime;
		}

		public String getRequestTypeCode() {
			return requestTypeCode;
		}

		public String getRequestTypeName() {
			return requestTypeName;
		}

		public String getSiteOperatorCode() {
			return siteOperatorCode;
		}

		public String getSiteOperatorName() {
			return siteOperatorName;
		}

		public String getSubCategoryName() {
			return subCategoryName;
		}

		public String getTicketNumber() {
			return ticketNumber;
		}

		public String getTicketStatusCode() {
			return ticketStatusCode;
		}

		public String getTicketStatusName() {
			return ticketStatusName;
		}

		public String getVendorCode() {
			return vendorCode;
		}

		public String getVendorName() {
			return vendorName;
		}

		public void setAlarmID(String alarmID) {
			this.alarmID = alarmID;
		}

		public void setDestionationAddress(String destionationAddress) {
			this.destionationAddress = destionationAddress;
		}

		public void setDestionationArea(String destionationArea) {
			this.destionationArea = destionationArea;
		}

		public void setDocumentList(String documentList) {
			this.documentList = documentList;
		}

	
		public void setFileList(String fileList) {
			this.fileList = fileList;
		}

		public void setNeCode(String neCode) {
			this.neCode = neCode;
		}

		public void setNeName(String neName) {
			this.neName = neName;
		}

		public void setOsEventCode(String osEventCode) {
			this.osEventCode = osEventCode;
		}

		public void setOsEventName(String osEventName) {
			this.osEventName = osEventName;
		}

		public void setPartCode(String partCode) {
			this.partCode = partCode;
		}

		public void setPartName(String partName) {
			this.partName = partName;
		}

		public void setRequestJustification(String requestJustification) {
			this.requestJustification = requestJustification;
		}

		public void setRequestNeededTime(String requestNeededTime) {
			this.requestNeededTime = requestNeededTime;
		}

		public void setRequestNote(String requestNote) {
			this.requestNote = requestNote;
		}

		public void setRequestNumber(String requestNumber) {
			this.requestNumber = requestNumber;
		}

		public void setRequestPeriod(String requestPeriod) {
			this.requestPeriod = requestPeriod;
		}

		public void setRequestRequestorName(String requestRequestorName) {
			this.requestRequestorName = requestRequestorName;
		}

		public void setRequestRequestorRole(String requestRequestorRole) {
			this.requestRequestorRole = requestRequestorRole;
		}

		public void setRequestSeverityName(String requestSeverityName) {
			this.requestSeverityName = requestSeverityName;
		}

		public void setRequestTime(String requestTime) {
			this.requestTime = requestTime;
		}

		public void setRequestTypeCode(String requestTypeCode) {
			this.requestTypeCode = requestTypeCode;
		}

		public void setRequestTypeName(String requestTypeName) {
			this.requestTypeName = requestTypeName;
		}

		public void setSiteOperatorCode(String siteOperatorCode) {
			this.siteOperatorCode = siteOperatorCode;
		}

		public void setSiteOperatorName(String siteOperatorName) {
			this.siteOperatorName = siteOperatorName;
		}

		public void setSubCategoryName(String subCategoryName) {
			this.subCategoryName = subCategoryName;
		}

		public void setTicketNumber(String ticketNumber) {
			this.ticketNumber = ticketNumber;
		}

		public void setTicketStatusCode(String ticketStatusCode) {
			this.ticketStatusCode = ticketStatusCode;
		}

		public void setTicketStatusName(String ticketStatusName) {
			this.ticketStatusName = ticketStatusName;
		}

		public void setVendorCode(String vendorCode) {
			this.vendorCode = vendorCode;
		}

		public void setVendorName(String vendorName) {
			this.vendorName = vendorName;
		}

		/**
		 * Android uses this field to unparcel a TicketDetails. It goes through the Parcel
		 * constructor, so the key constants play no part in that path.
		 */
		public static final Parcelable.Creator<TicketDetails> CREATOR = new Creator<TicketDetails>() {

			@Override
			public TicketDetails createFromParcel(Parcel source) {
				return new TicketDetails(source);
			}

			@Override
			public TicketDetails[] newArray(int size) {
				return new TicketDetails[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes thirty strings, with osEventName before osEventCode. This order must stay
		 * identical to the Parcel constructor, though it need not match the JSON constructor's
		 * order.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(ticketNumber);
			dest.writeString(requestNumber);
			dest.writeString(alarmID);
			dest.writeString(requestTypeName);
			dest.writeString(requestTypeCode);
			dest.writeString(ticketStatusCode);
			dest.writeString(ticketStatusName);
			dest.writeString(osEventName);
			dest.writeString(osEventCode);
			dest.writeString(partCode);
			dest.writeString(partName);
			dest.writeString(destionationArea);
			dest.writeString(destionationAddress);
			dest.writeString(vendorName);
			dest.writeString(vendorCode);
			dest.writeString(neName);
			dest.writeString(neCode);
			dest.writeString(subCategoryName);
			dest.writeString(requestPeriod);
			dest.writeString(siteOperatorCode);
			dest.writeString(siteOperatorName);
			dest.writeString(requestJustification);
			dest.writeString(requestSeverityName);
			dest.writeString(requestNote);
			dest.writeString(requestRequestorName);
			dest.writeString(requestRequestorRole);
			dest.writeString(requestTime);
			dest.writeString(requestNeededTime);
			dest.writeString(fileList);
			dest.writeString(documentList);
		}

		/**
		 * Mirrors writeToParcel one string at a time. Adding a field means adding one write and
		 * one read at matching positions; a mismatch silently moves every later value into the
		 * wrong field.
		 */
		protected TicketDetails(Parcel in) {
			this.ticketNumber = in.readString();
			this.requestNumber = in.readString();
			this.alarmID = in.readString();
			this.requestTypeName = in.readString();
			this.requestTypeCode = in.readString();
			this.ticketStatusCode = in.readString();
			this.ticketStatusName = in.readString();
			this.osEventName = in.readString();
			this.osEventCode = in.readString();
			this.partCode = in.readString();
			this.partName = in.readString();
			this.destionationArea = in.readString();
			this.destionationAddress = in.readString();
			this.vendorName = in.readString();
			this.vendorCode = in.readString();
			this.neName = in.readString();
			this.neCode = in.readString();
			this.subCategoryName = in.readString();
			this.requestPeriod = in.readString();
			this.siteOperatorCode = in.readString();
			this.siteOperatorName = in.readString();
			this.requestJustification = in.readString();
			this.requestSeverityName = in.readString();
			this.requestNote = in.readString();
			this.requestRequestorName = in.readString();
			this.requestRequestorRole = in.readString();
			this.requestTime = in.readString();
			this.requestNeededTime = in.readString();
			this.fileList = in.readString();
			this.documentList = in.readString();
		}

    }

	/**
	 * A contract catalogue entry made of ten strings, read from JSON under the key names in Key
	 * with no fallbacks.
	 */
	public static class ContractData implements Parcelable {

		/**
		 * Key is an inner, non-static class, but its members are compile-time String constants.
		 * Java allows these in an inner class, so the constructor can use Key.contractId without
		 * any Key instance.
		 */
		public class Key {
			public static final String contractId = "contract_id";
			public static final String contractCatalogId = "contractcatalog_id";
			public static final String contractName = "contract_name";
			public static final String contractNumber = "contract_number";
			public static final String contractCatalogCode = "contractcatalog_code";
			public static final String contractCatalogName = "contractcatalog_name";
			public static final String contractCatalogDescription = "contractcatalog_description";
			public static final String contractCatalogConsumptionCode = "contractcatalogconsumptiontype_code";
			public static final String contractCatalogConsumptionName = "contractcatalogconsumptiontype_name";
			public static final String contractAmendNumber = "contract_amendnumber";
		}

		/**
		 * The constructor appears before the field declarations. Java resolves field names
		 * regardless of their order in the text, so these assignments go to the private fields
		 * below.
		 */
		public ContractData(JSONObject contractJSONObject) {
			this.contractId = DeviceUtils.getString(contractJSONObject, Key.contractId);
			this.contractCatalogId = DeviceUtils.getString(contractJSONObject, Key.contractCatalogId);
			this.contractName = DeviceUtils.getString(contractJSONObject, Key.contractName);
			this.contractNumber = DeviceUtils.getString(contractJSONObject, Key.contractNumber);
			this.contractCatalogCode = DeviceUtils.getString(contractJSONObject, Key.contractCatalogCode);
			this.contractCatalogName = DeviceUtils.getString(contractJSONObject, Key.contractCatalogName);
			this.contractCatalogDescription = DeviceUtils.getString(contractJSONObject, Key.contractCatalogDescription);
			this.contractCatalogConsumptionCode = DeviceUtils.getString(contractJSONObject, Key.contractCatalogConsumptionCode);
			this.contractCatalogConsumptionName = DeviceUtils.getString(contractJSONObject, Key.contractCatalogConsumptionName);
			this.contractAmendNumber = DeviceUtils.getString(contractJSONObject, Key.contractAmendNumber);
		}

		private String contractId;
		private String contractCatalogId;
		private String contractName;
		private String contractNumber;
		private String contractCatalogCode;
		private String contractCatalogName;
		private String contractCatalogDescription;
		private String contractCatalogConsumptionCode;
		private String contractCatalogConsumptionName;
		private String contractAmendNumber;

		public String getContractAmendNumber() {
			return contractAmendNumber;
		}

		public String getContractCatalogCode() {
			return contractCatalogCode;
		}

		public String getContractCatalogConsumptionCode() {
			return contractCatalogConsumptionCode;
		}

		public String getContractCatalogConsumptionName() {
			return contractCatalogConsumptionName;
		}

		public String getContractCatalogDescription() {
			return contractCatalogDescription;
		}

		public String getContractCatalogId() {
			return contractCatalogId;
		}

		public String getContractCatalogName() {
			return contractCatalogName;
		}

		public String getContractId() {
			return contractId;
		}

		public String getContractName() {
			return contractName;
		}

		public String getContractNumber() {
			return contractNumber;
		}

		public void setContractAmendNumber(String contractAmendNumber) {
			this.contractAmendNumber = contractAmendNumber;
		}

		public void setContractCatalogCode(String contractCatalogCode) {
			this.contractCatalogCode = contractCatalogCode;
		}

		public void setContractCatalogConsumptionCode(String contractCatalogConsumptionCode) {
			this.contractCatalogConsumptionCode = contractCatalogConsumptionCode;
		}

		public void setContractCatalogConsumptionName(String contractCatalogConsumptionName) {
			this.contractCatalogConsumptionName = contractCatalogConsumptionName;
		}

		public void setContractCatalogDescription(String contractCatalogDescription) {
			this.contractCatalogDescription = contractCatalogDescription;
		}

		public void setContractCatalogId(String contractCatalogId) {
			this.contractCatalogId = contractCatalogId;
		}

		public void setContractCatalogName(String contractCatalogName) {
			this.contractCatalogName = contractCatalogName;
		}

		public void setContractId(String contractId) {
			this.contractId = contractId;
		}

		public void setContractName(String contractName) {
			this.contractName = contractName;
		}

		public void setContractNumber(String contractNumber) {
			this.contractNumber = contractNumber;
		}

		public static final Parcelable.Creator<ContractData> CREATOR = new Creator<ContractData>() {

			@Override
			public ContractData createFromParcel(Parcel source) {
				return new ContractData(source);
			}

			@Override
			public ContractData[] newArray(int size) {
				return new ContractData[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Ten strings in the order the JSON constructor assigns them. The Parcel constructor reads
		 * them back in the same sequence.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(contractId);
			dest.writeString(contractCatalogId);
			dest.writeString(contractName);
			dest.writeString(contractNumber);
			dest.writeString(contractCatalogCode);
			dest.writeString(contractCatalogName);
			dest.writeString(contractCatalogDescription);
			dest.writeString(contractCatalogConsumptionCode);
			dest.writeString(contractCatalogConsumptionName);
			dest.writeString(contractAmendNumber);
		}

		/**
		 * Reads the ten strings written by writeToParcel, position for position;
		 * contractAmendNumber is always last.
		 */
		protected ContractData(Parcel in) {
			this.contractId = in.readString();
			this.contractCatalogId = in.readString();
			this.contractName = in.readString();
			this.contractNumber = in.readString();
			this.contractCatalogCode = in.readString();
			this.contractCatalogName = in.readString();
			this.contractCatalogDescription = in.readString();
			this.contractCatalogConsumptionCode = in.readString();
			this.contractCatalogConsumptionName = in.readString();
			this.contractAmendNumber = in.readString();
		}
	}
	
	/**
	 * A delivery vendor record holding identity, contact details and contract start and end, all
	 * kept as received strings. The fields are package-private, so classes in this package can
	 * change them without the setters.
	 */
	public static class DeliveryVendor implements Parcelable {
		
		/**
		 * Key names are grouped in an inner class named key, whose constants are compile-time
		 * strings used without an instance.
		 */
		public class key {
			public static final String ID = "deliveryvendor_id";
			public static final String CODE = "deliveryvendor_code";
			public static final String NAME = "deliveryvendor_name";
			public static final String COMPANY = "deliveryvendor_company";
			public static final String WEBSITE = "deliveryvendor_website";
			public static final String EMAIL = "deliveryvendor_email";
			public static final String PHONE = "deliveryvendor_phone";
			public static final String CONTRACT_START = "deliveryvendor_contractstart";
			public static final String CONTRACT_END = "deliveryvendor_contractend";
			public static final String DESCRIPTION = "deliveryvendor_description";
		}
		
		public DeliveryVendor(JSONObject deliveryVendorJSONObject) {
			this.deliveryVendorId = DeviceUtils.getString(deliveryVendorJSONObject, key.ID);
			this.code = DeviceUtils.getString(deliveryVendorJSONObject, key.CODE);
			this.name = DeviceUtils.getString(deliveryVendorJSONObject, key.NAME);
			this.company = DeviceUtils.getString(deliveryVendorJSONObject, key.COMPANY);
			this.website = DeviceUtils.getString(deliveryVendorJSONObject, key.WEBSITE);
			this.email = DeviceUtils.getString(deliveryVendorJSONObject, key.EMAIL);
			this.phone = DeviceUtils.getString(deliveryVendorJSONObject, key.PHONE);
			this.contractStart = DeviceUtils.getString(deliveryVendorJSONObject, key.CONTRACT_START);
			this.contractEnd = DeviceUtils.getString(deliveryVendorJSONObject, key.CONTRACT_END);
			this.description = DeviceUtils.getString(deliveryVendorJSONObject, key.DESCRIPTION);
		}
		
		/**
		 * deliveryVendorId backs getId and setId, and each other field backs the accessor of the
		 * same name.
		 */
		String deliveryVendorId;
		String code;
		String name;
		String company;
		String website;
		String email;
		String phone;
		/**
		 * contractStart and contractEnd stay raw strings. Nothing here parses them or checks that
		 * the end falls after the start.
		 */
		String contractStart;
		String contractEnd;
		String description;
		
		public String getCode() {
			return code;
		}
		public String getCompany() {
			return company;
		}
		public String getContractEnd() {
			return contractEnd;
		}
		public String getContractStart() {
			return contractStart;
		}
		public String getDescription() {
			return description;
		}
		public String getEmail() {
			return email;
		}
		public String getId() {
			return deliveryVendorId;
		}
		public String getName() {
			return name;
		}
		public String getPhone() {
			return phone;
		}
		public String getWebsite() {
			return website;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public void setCompany(String company) {
			this.company = company;
		}
		public void setContractEnd(String contractEnd) {
			this.contractEnd = contractEnd;
		}
		public void setContractStart(String contractStart) {
			this.contractStart = contractStart;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public void setId(String id) {
			this.deliveryVendorId = id;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setPhone(String phone) {
			this.phone = phone;
		}
		public void setWebsite(String website) {
			this.website = website;
		}
		
		
		public static final Parcelable.Creator<DeliveryVendor> CREATOR = new Creator<DeliveryVendor>() {

			@Override
			public DeliveryVendor createFromParcel(Parcel source) {
				return new DeliveryVendor(source);
			}

			@Override
			public DeliveryVendor[] newArray(int size) {
				return new DeliveryVendor[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Ten strings in field order, with id first and description last. The Parcel constructor
		 * must keep this order.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(deliveryVendorId);
			dest.writeString(code);
			dest.writeString(name);
			dest.writeString(company);
			dest.writeString(website);
			dest.writeString(email);
			dest.writeString(phone);
			dest.writeString(contractStart);
			dest.writeString(contractEnd);
			dest.writeString(description);
		}
		
		protected DeliveryVendor(Parcel in) {
			this.deliveryVendorId = in.readString();
			this.code = in.readString();
			this.name = in.readString();
			this.company = in.readString();
			this.website = in.readString();
			this.email = in.readString();
			this.phone = in.readString();
			this.contractStart = in.readString();
			this.contractEnd = in.readString();
			this.description = in.readString();
		}
	}
	
	/**
	 * A site area record with twenty-six String fields read from JSON. All keys start with
	 * "sitearea_", except the root, parent and update-date keys, which start with "_sitearea_".
	 */
	public static class SiteRegion implements Parcelable {
		
		public class key {
			public static final String id = "sitearea_id";
			public static final String code = "sitearea_code";
			public static final String shortName = "sitearea_shortname";
			public static final String name = "sitearea_name";
			public static final String label = "sitearea_label";
			public static final String shortLabel = "sitearea_shortlabel";
			public static final String lookup1 = "sitearea_lookup1";
			public static final String lookup2 = "sitearea_lookup2";
			public static final String areaGroup = "sitearea_areagroup";
			public static final String areaGroup2 = "sitearea_areagroup2";
			public static final String group = "sitearea_group";
			public static final String group2 = "sitearea_group2";
			public static final String area = "sitearea_area";
			public static final String kml = "sitearea_kml";
			public static final String color = "sitearea_color";
			public static final String regionClass = "sitearea_class";
			public static final String isTemporary = "sitearea_istemporary";
			public static final String summarized = "sitearea_summarize";
			public static final String summarized2 = "sitearea_summarize2";
			public static final String isFaultGrouper = "sitearea_isfaultgrouper";
			public static final String latitude = "sitearea_latitude";
			public static final String longitude = "sitearea_longitude";
			public static final String anchorPoint = "sitearea_anchorpoint";
			/**
			 * These last three keys begin with an underscore, unlike the rest, so a key written by
			 * copying the pattern of its neighbours would not match them.
			 */
			public static final String rootId = "_sitearea_root_id";
			public static final String parentId = "_sitearea_parent_id";
			public static final String updatedDate = "_sitearea_updated_date";
		}
		
		/**
		 * Every key goes through DeviceUtils.getString with no fallback, so handling of absent
		 * entries is the same for all twenty-six fields.
		 */
		public SiteRegion(JSONObject siteAreaJSONObject) {
			this.siteRegionId = DeviceUtils.getString(siteAreaJSONObject, key.id);
			this.code = DeviceUtils.getString(siteAreaJSONObject, key.code);
			this.shortName = DeviceUtils.getString(siteAreaJSONObject, key.shortName);
			this.name = DeviceUtils.getString(siteAreaJSONObject, key.name);
			this.label = DeviceUtils.getString(siteAreaJSONObject, key.label);
			this.shortLabel = DeviceUtils.getString(siteAreaJSONObject, key.shortLabel);
			this.lookup1 = DeviceUtils.getString(siteAreaJSONObject, key.lookup1);
			this.lookup2 = DeviceUtils.getString(siteAreaJSONObject, key.lookup2);
			this.areaGroup = DeviceUtils.getString(siteAreaJSONObject, key.areaGroup);
			this.areaGroup2 = DeviceUtils.getString(siteAreaJSONObject, key.areaGroup2);
			this.group = DeviceUtils.getString(siteAreaJSONObject, key.group);
			this.group2 = DeviceUtils.getString(siteAreaJSONObject, key.group2);
			this.area = DeviceUtils.getString(siteAreaJSONObject, key.area);
			this.kml = DeviceUtils.getString(siteAreaJSONObject, key.kml);
			this.color = DeviceUtils.getString(siteAreaJSONObject, key.color);
			this.regionClass = DeviceUtils.getString(siteAreaJSONObject, key.regionClass);
			// isTemporary, isFaultGrouper, latitude and longitude are stored as strings like every
			// other field. Reading any of them as a number or a boolean is left to the caller.
			this.isTemporary = DeviceUtils.getString(siteAreaJSONObject, key.isTemporary);
			this.summarized = DeviceUtils.getString(siteAreaJSONObject, key.summarized);
			this.summarized2 = DeviceUtils.getString(siteAreaJSONObject, key.summarized2);
			this.isFaultGrouper = DeviceUtils.getString(siteAreaJSONObject, key.isFaultGrouper);
			this.latitude = DeviceUtils.getString(siteAreaJSONObject, key.latitude);
			this.longitude = DeviceUtils.getString(siteAreaJSONObject, key.longitude);
			this.anchorPoint = DeviceUtils.getString(siteAreaJSONObject, key.anchorPoint);
			this.rootId = DeviceUtils.getString(siteAreaJSONObject, key.rootId);
			this.parentId = DeviceUtils.getString(siteAreaJSONObject, key.parentId);
			this.updatedDate = DeviceUtils.getString(siteAreaJSONObject, key.updatedDate);
		}
		
		private String siteRegionId;
		private String code;
		private String shortName;
		private String name;
		private String label;
		private String shortLabel;
		private String lookup1;
		private String lookup2;
		private String areaGroup;
		private String areaGroup2;
		private String group;
		private String group2;
		private String area;
		private String kml;
		private String color;
		private String regionClass;
		private String isTemporary;
		private String summarized;
		private String summarized2;
		private String isFaultGrouper;
		private String latitude;
		private String longitude;
		private String anchorPoint;
		/**
		 * rootId and parentId hold ids only as strings. Nothing in this class links one SiteRegion
		 * object to another.
		 */
		private String rootId;
		private String parentId;
		private String updatedDate;

		public String getAnchorPoint() {
			return anchorPoint;
		}

		public String getArea() {
			return area;
		}

		public String getAreaGroup() {
			return areaGroup;
		}

		public String getAreaGroup2() {
			return areaGroup2;
		}

		public String getCode() {
			return code;
		}

		public String getColor() {
			return color;
		}

		public String getGroup() {
			return group;
		}

		public String getGroup2() {
			return group2;
		}

		public String getId() {
			return siteRegionId;
		}

		public String getIsFaultGrouper() {
			return isFaultGrouper;
		}

		public String getIsTemporary() {
			return isTemporary;
		}

		public String getKml() {
			return kml;
		}

		public String getLabel() {
			return label;
		}

		public String getLatitude() {
			return latitude;
		}

		public String getLongitude() {
			return longitude;
		}

		public String getLookup1() {
			return lookup1;
		}

		public String getLookup2() {
			return lookup2;
		}

		public String getName() {
			return name;
		}

		public String getParentId() {
			return parentId;
		}

		public String getRegionClass() {
			return regionClass;
		}

		public String getRootId() {
			return rootId;
		}

		public String getShortLabel() {
			return shortLabel;
		}

		public String getShortName() {
			return shortName;
		}

		public String getSummarized() {
			return summarized;
		}

		public String getSummarized2() {
			return summarized2;
		}

		public String getUpdatedDate() {
			return updatedDate;
		}

		public void setAnchorPoint(String anchorPoint) {
			this.anchorPoint = anchorPoint;
		}

		public void setArea(String area) {
			this.area = area;
		}

		public void setAreaGroup(String areaGroup) {
			this.areaGroup = areaGroup;
		}

		public void setAreaGroup2(String areaGroup2) {
			this.areaGroup2 = areaGroup2;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public void setGroup(String group) {
			this.group = group;
		}

		public void setGroup2(String group2) {
			this.group2 = group2;
		}

		public void setId(String id) {
			this.siteRegionId = id;
		}

		public void setIsFaultGrouper(String isFaultGrouper) {
			this.isFaultGrouper = isFaultGrouper;
		}

		public void setIsTemporary(String isTemporary) {
			this.isTemporary = isTemporary;
		}

		public void setKml(String kml) {
			this.kml = kml;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public void setLookup1(String lookup1) {
			this.lookup1 = lookup1;
		}

		public void setLookup2(String lookup2) {
			this.lookup2 = lookup2;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setParentId(String parentId) {
			this.parentId = parentId;
		}

		public void setRegionClass(String regionClass) {
			this.regionClass = regionClass;
		}

		public void setRootId(String rootId) {
			this.rootId = rootId;
		}

		public void setShortLabel(String shortLabel) {
			this.shortLabel = shortLabel;
		}

		public void setShortName(String shortName) {
			this.shortName = shortName;
		}

		public void setSummarized(String summarized) {
			this.summarized = summarized;
		}

		public void setSummarized2(String summarized2) {
			this.summarized2 = summarized2;
		}

		public void setUpdatedDate(String updatedDate) {
			this.updatedDate = updatedDate;
		}

		/**
		 * Rebuilds a SiteRegion through the Parcel constructor, which bypasses DeviceUtils
		 * entirely.
		 */
		public static final Parcelable.Creator<SiteRegion> CREATOR = new Creator<SiteRegion>() {

			@Override
			public SiteRegion createFromParcel(Parcel source) {
				return new SiteRegion(source);
			}

			@Override
			public SiteRegion[] newArray(int size) {
				return new SiteRegion[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Twenty-six strings in field-declaration order. The Parcel constructor below reads them
		 * in the same sequence, so a new field has to be placed at the same position in both
		 * methods.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(siteRegionId);
			dest.writeString(code);
			dest.writeString(shortName);
			dest.writeString(name);
			dest.writeString(label);
			dest.writeString(shortLabel);
			dest.writeString(lookup1);
			dest.writeString(lookup2);
			dest.writeString(areaGroup);
			dest.writeString(areaGroup2);
			dest.writeString(group);
			dest.writeString(group2);
			dest.writeString(area);
			dest.writeString(kml);
			dest.writeString(color);
			dest.writeString(regionClass);
			dest.writeString(isTemporary);
			dest.writeString(summarized);
			dest.writeString(summarized2);
			dest.writeString(isFaultGrouper);
			dest.writeString(latitude);
			dest.writeString(longitude);
			dest.writeString(anchorPoint);
			dest.writeString(rootId);
			dest.writeString(parentId);
			dest.writeString(updatedDate);
		}
		
		protected SiteRegion(Parcel in) {
			this.siteRegionId = in.readString();
			this.code = in.readString();
			this.shortName = in.readString();
			this.name = in.readString();
			this.label = in.readString();
			this.shortLabel = in.readString();
			this.lookup1 = in.readString();
			this.lookup2 = in.readString();
			this.areaGroup = in.readString();
			this.areaGroup2 = in.readString();
			this.group = in.readString();
			this.group2 = in.readString();
			this.area = in.readString();
			this.kml = in.readString();
			this.color = in.readString();
			this.regionClass = in.readString();
			this.isTemporary = in.readString();
			this.summarized = in.readString();
			this.summarized2 = in.readString();
			this.isFaultGrouper = in.readString();
			this.latitude = in.readString();
			this.longitude = in.readString();
			this.anchorPoint = in.readString();
			this.rootId = in.readString();
			this.parentId = in.readString();
			this.updatedDate = in.readString();
		}
	}

	/**
	 * A site operator reference holding id, name, code and the name and id of its area. It is
	 * built empty, from JSON or from a Parcel, and it is embedded in SparepartRequest and Alarm.
	 */
	public static class Site implements Parcelable {
		public static final String SITE_NAME = "siteoperator_name";
		public static final String SITE_CODE = "siteoperator_code";
		public static final String SITE_ID = "siteoperator_id";
		/**
		 * Site reads "sitearea_id" and "sitearea_name", the same keys that SiteRegion reads for
		 * its id and name, so both types take these values from one JSON object alike.
		 */
		public static final String SITE_AREA_ID = "sitearea_id";
		public static final String SITE_AREA = "sitearea_name";

		private String siteId;
		private String name;
		private String code;
		private String area;
		private String areaID;

		/**
		 * Leaves all five fields null, for callers that fill a Site through its setters.
		 */
		public Site() {
			super();
		}

		/**
		 * Reads the keys in a different order from the Parcel layout; only the Parcel order has to
		 * match between writing and reading.
		 */
		public Site(JSONObject siteJSONObject) {
			this.siteId = DeviceUtils.getString(siteJSONObject, SITE_ID);
			this.name = DeviceUtils.getString(siteJSONObject, SITE_NAME);
			this.area = DeviceUtils.getString(siteJSONObject, SITE_AREA);
			this.areaID = DeviceUtils.getString(siteJSONObject, SITE_AREA_ID);
			this.code = DeviceUtils.getString(siteJSONObject, SITE_CODE);
		}

		public String getArea() {
			return area;
		}

		public String getAreaID() {
			return areaID;
		}

		public String getCode() {
			return code;
		}

		public String getId() {
			return siteId;
		}

		public String getName() {
			return name;
		}

		public void setArea(String area) {
			this.area = area;
		}

		public void setAreaID(String areaID) {
			this.areaID = areaID;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setId(String id) {
			this.siteId = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public static final Parcelable.Creator<Site> CREATOR = new Creator<Site>() {

			@Override
			public Site createFromParcel(Parcel source) {
				return new Site(source);
			}

			@Override
			public Site[] newArray(int size) {
				return new Site[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The Parcel order is id, name, code, area, areaID. Alarm and SparepartRequest embed this
		 * layout through writeParcelable, so changing it also changes what their parcels contain.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(siteId);
			dest.writeString(name);
			dest.writeString(code);
			dest.writeString(area);
			dest.writeString(areaID);
		}

		/**
		 * Reads the five strings in the same order writeToParcel writes them: id, name, code,
		 * area, areaID.
		 */
		protected Site(Parcel in) {
			this.siteId = in.readString();
			this.name = in.readString();
			this.code = in.readString();
			this.area = in.readString();
			this.areaID = in.readString();
		}
	}
    
    /**
     * An alarm record whose fields are all final and set once, from JSON or from a Parcel, with no
     * setters. Its Site is built from the same flat JSON object, because Site picks its own
     * siteoperator_ and sitearea_ keys out of it.
     */
    public static class Alarm implements Parcelable {
		/**
		 * The key names are public static but not final, so code can reassign them. The JSON
		 * constructor reads whatever values they hold at the moment it runs.
		 */
		public static String ALARM_ID_FIELD = "fault_id";
		private final String alarmId;

		public static String ALARM_INTERNAL_ID_FIELD = "fault_internalid";
		private final String internalId;

		public static String ALARM_NODES_FIELD = "fault_nodes";
		private final String faultNodes;

		public static String ALARM_TEXT_FIELD = "fault_text";
		private final String faultText;

		public static String ALARM_OCCURED_TIME_FIELD = "fault_occuredtime";
		private final String faultOccuredTime;

		public static String ALARM_CLEARED_TIME_FIELD = "fault_clearancetime";
		private final String faultClearanceTime;

		/**
		 * This key is "siteoperator_id", the same as Site.SITE_ID, so siteOperatorId and
		 * site.getId() are read from one JSON entry.
		 */
		public static String ALARM_SITE_OPERATOR_ID_FIELD = "siteoperator_id";
		private final Site site;

		public static String ALARM_VENDOR_NAME_FIELD = "vendor_name";
		private final String vendorName;

		public static String ALARM_DURATION_FIELD = "duration";
		private final String duration;

		public static String ALARM_ALARMCAT_CODE_FIELD = "alarmcat_code";
		private final String alarmCatCode;

		public static String ALARM_ALARMCAT_NAME_FIELD = "alarmcat_name";
		private final String alarmCatName;

		public static String ALARM_NSA_FIELD = "nsa";
		private final String nsa;

		public static String ALARM_RTP_FIELD = "rtp";
		private final String rtp;

		public static String ALARM_REGIONAL_FIELD = "regional";
		private final String regional;

		public static String ALARM_SITE_PRIORITY_NAME_FIELD = "sitepriority_name";
		private final String sitePriorityName;

		/**
		 * The operator name comes from the key "operator", while the nested Site reads its name
		 * from "siteoperator_name", so the two names are separate JSON entries for the same alarm.
		 */
		public static String ALARM_SITE_OPERATOR_NAME_FIELD = "operator";
		private final String siteOperatorName;

		/**
		 * Has no key constant of its own and is filled from ALARM_SITE_OPERATOR_ID_FIELD.
		 */
		private final String siteOperatorId;

		public static String ALARM_ALARM_NUMBER_FIELD = "fault_alarmnumber";
		private final String alarmNumber;

		/**
		 * Java requires each final field to be assigned exactly once on every constructor path.
		 * This constructor and the Parcel constructor each assign all eighteen, so a new final
		 * field must be added to both or the class stops compiling.
		 */
		public Alarm(JSONObject jsonObject) {
			super();
			alarmId = DeviceUtils.getString(jsonObject,ALARM_ID_FIELD);
			internalId = DeviceUtils.getString(jsonObject,ALARM_INTERNAL_ID_FIELD);
			faultNodes = DeviceUtils.getString(jsonObject,ALARM_NODES_FIELD);
			faultText = DeviceUtils.getString(jsonObject,ALARM_TEXT_FIELD);
			faultOccuredTime = DeviceUtils.getString(jsonObject,ALARM_OCCURED_TIME_FIELD);
			faultClearanceTime = DeviceUtils.getString(jsonObject,ALARM_CLEARED_TIME_FIELD);
			// Passes the whole alarm object on, and Site reads only its five keys from it, so no
			// separate nested site object is read from the JSON.
			site = new Site(jsonObject);
			vendorName = DeviceUtils.getString(jsonObject,ALARM_VENDOR_NAME_FIELD);
			duration = DeviceUtils.getString(jsonObject,ALARM_DURATION_FIELD);
			alarmCatCode = DeviceUtils.getString(jsonObject,ALARM_ALARMCAT_CODE_FIELD);
			alarmCatName = DeviceUtils.getString(jsonObject,ALARM_ALARMCAT_NAME_FIELD);
			nsa = DeviceUtils.getString(jsonObject,ALARM_NSA_FIELD);
			rtp = DeviceUtils.getString(jsonObject,ALARM_RTP_FIELD);
			regional = DeviceUtils.getString(jsonObject,ALARM_REGIONAL_FIELD);
			sitePriorityName = DeviceUtils.getString(jsonObject,ALARM_SITE_PRIORITY_NAME_FIELD);
			siteOperatorId = DeviceUtils.getString(jsonObject,ALARM_SITE_OPERATOR_ID_FIELD);
			siteOperatorName = DeviceUtils.getString(jsonObject,ALARM_SITE_OPERATOR_NAME_FIELD);
			alarmNumber = DeviceUtils.getString(jsonObject,ALARM_ALARM_NUMBER_FIELD);
		}

		public String getAlarmCatCode() {
			return alarmCatCode;
		}

		public String getAlarmCatName() {
			return alarmCatName;
		}

		public String getAlarmId() {
			return alarmId;
		}

		public String getAlarmNumber() {
			return alarmNumber;
		}

		public String getDuration() {
			return duration;
		}

		public String getFaultClearanceTime() {
			return faultClearanceTime;
		}

		public String getFaultNodes() {
			return faultNodes;
		}

		public String getFaultOccuredTime() {
			return faultOccuredTime;
		}

		public String getFaultText() {
			return faultText;
		}

		public String getInternalId() {
			return internalId;
		}

		public String getNsa() {
			return nsa;
		}

		public String getRegional() {
			return regional;
		}

		public String getRtp() {
			return rtp;
		}

		public Site getSite() {
			return site;
		}

		public String getSiteOperatorId() {
			return siteOperatorId;
		}

		public String getSiteOperatorName() {
			return siteOperatorName;
		}

		public String getSitePriorityName() {
			return sitePriorityName;
		}
		public String getVendorName() {
			return vendorName;
		}

		public static final Parcelable.Creator<Alarm> CREATOR = new Creator<Alarm>() {

			@Override
			public Alarm createFromParcel(Parcel source) {
				return new Alarm(source);
			}

			@Override
			public Alarm[] newArray(int size) {
				return new Alarm[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The Site goes in as a nested Parcelable in the seventh slot, between strings. The reader
		 * has to call readParcelable at that same point, or every following string is read from
		 * the wrong position.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(alarmId);
			dest.writeString(internalId);
			dest.writeString(faultNodes);
			dest.writeString(faultText);
			dest.writeString(faultOccuredTime);
			dest.writeString(faultClearanceTime);
			dest.writeParcelable(site, flags);
			dest.writeString(vendorName);
			dest.writeString(duration);
			dest.writeString(alarmCatCode);
			dest.writeString(alarmCatName);
			dest.writeString(nsa);
			dest.writeString(rtp);
			dest.writeString(regional);
			dest.writeString(sitePriorityName);
			dest.writeString(siteOperatorId);
			dest.writeString(siteOperatorName);
			dest.writeString(alarmNumber);
		}
		
		/**
		 * Passes Site's class loader so that readParcelable can find Site.CREATOR. A site that was
		 * null when written comes back as null.
		 */
		protected Alarm(Parcel in) {
			this.alarmId = in.readString();
			this.internalId = in.readString();
			this.faultNodes = in.readString();
			this.faultText = in.readString();
			this.faultOccuredTime = in.readString();
			this.faultClearanceTime = in.readString();
			this.site = in.readParcelable(Site.class.getClassLoader());
			this.vendorName = in.readString();
			this.duration = in.readString();
			this.alarmCatCode = in.readString();
			this.alarmCatName = in.readString();
			this.nsa = in.readString();
			this.rtp = in.readString();
			this.regional = in.readString();
			this.sitePriorityName = in.readString();
			this.siteOperatorId = in.readString();
			this.siteOperatorName = in.readString();
			this.alarmNumber = in.readString();
		}
	}
    
    /**
     * An asset record for a part, holding ids, part names, brand, serial number, barcode number
     * and a note, read once from JSON. It has getters only and does not implement Parcelable, so
     * it cannot be put into a Bundle as a Parcelable.
     */
    public static class PartSiteOperatorAsset {
    	public static String ID_FIELD_NAME = "siteoperatorasset_id";
    	String partSiteOperatorAssetId;
    	
    	public static String PART_CODE_FIELD_NAME = "part_code";
    	String partCode;
    	
    	public static String PART_NAME_FIELD_NAME = "part_name";
    	String partName;
    	
    	public static String PART_DETAIL_FIELD_NAME = "part_detail";
    	String partDetail;
    	
    	public static String ASSET_PHYSICAL_GROUP_NAME_FIELD_NAME = "assetphysicalgroup_name";
    	String assetPhysicalGroupName;
    	
    	public static String BRAND_NAME_FIELD_NAME = "brand_name";
    	String brandName;
    	
    	public static String SERIAL_NUMBER_FIELD_NAME = "siteoperatorasset_sn";
    	String serialNumber;
    	
    	public static String BARCODE_FIELD_NAME = "siteoperatorasset_barcodenumber";
    	String barcodeNumber;
    	
    	public static String NOTE_FIELD_NAME = "siteoperatorasset_note";
    	String note;
    	
    	/**
    	 * Nine fields, one DeviceUtils.getString call each, with no fallbacks. There are no
    	 * setters, but the fields are package-private, so classes in this package can still change
    	 * them directly.
    	 */
    	public PartSiteOperatorAsset(JSONObject jsonObject) {
    		partSiteOperatorAssetId = DeviceUtils.getString(jsonObject, ID_FIELD_NAME);
    		partCode = DeviceUtils.getString(jsonObject, PART_CODE_FIELD_NAME);
    		partName = DeviceUtils.getString(jsonObject, PART_NAME_FIELD_NAME);
    		partDetail = DeviceUtils.getString(jsonObject, PART_DETAIL_FIELD_NAME);
    		assetPhysicalGroupName = DeviceUtils.getString(jsonObject, ASSET_PHYSICAL_GROUP_NAME_FIELD_NAME);
    		brandName = DeviceUtils.getString(jsonObject, BRAND_NAME_FIELD_NAME);
    		serialNumber = DeviceUtils.getString(jsonObject, SERIAL_NUMBER_FIELD_NAME);
    		barcodeNumber = DeviceUtils.getString(jsonObject, BARCODE_FIELD_NAME);
    		note = DeviceUtils.getString(jsonObject, NOTE_FIELD_NAME);
    	}
    	
    	public String getAssetPhysicalGroupName() {
			return assetPhysicalGroupName;
		}
    	
    	public String getBarcodeNumber() {
			return barcodeNumber;
		}
    	
    	public String getBrandName() {
			return brandName;
		}
    	
    	public String getId() {
			return partSiteOperatorAssetId;
		}
    	
    	public String getNote() {
			return note;
		}
    	
    	public String getPartCode() {
			return partCode;
		}
    	
    	public String getPartDetail() {
			return partDetail;
		}
    	
    	public String getPartName() {
			return partName;
		}
    	
    	public String getSerialNumber() {
			return serialNumber;
		}
    }
    
    /**
     * A catalogue entry read from JSON that is also parcelable, with getters only. Its brand keys
     * are the same "brand_code" and "brand_name" that TicketDetails uses for its vendor.
     */
    public static class NECatalog implements Parcelable {

    	public static String NE_CATALOG_ID = "necatalog_id";
    	String neCatalogId;

    	public static String NE_CATALOG_NE_ID = "necatalog_neid";
    	String neID;

    	public static String NE_CATALOG_NE_NAME = "necatalog_nename";
    	String neCatalogName;

    	public static String NE_CATALOG_GROUP_CODE = "necataloggroup_code";
    	String neCatalogGroupCode;

    	public static String NE_CATALOG_SEQUENCE = "necatalog_sequence";
    	String neCatalogSequence;

    	public static String NE_CATALOG_GROUP_NAME = "necataloggroup_name";
    	String neCatalogGroupName;

    	public static String NE_CATALOG_GROUP_TYPE_CODE = "necataloggrouptype_code";
    	String neCatalogGroupTypeCode;

    	public static String NE_CATALOG_GROUP_TYPE_NAME = "necataloggrouptype_name";
    	String neCatalogGroupTypeName;

    	public static String NE_CATALOG_BRAND_CODE = "brand_code";
    	String neCatalogBrandCode;

    	public static String NE_CATALOG_BRAND_NAME = "brand_name";
    	String neCatalogBrandName;

		/**
		 * Assigns ten fields through DeviceUtils.getString with no fallbacks, in the same order
		 * the Parcel layout uses.
		 */
		public NECatalog(JSONObject jsonObject) {
			super();
			this.neCatalogId = DeviceUtils.getString(jsonObject, NE_CATALOG_ID);
			this.neID = DeviceUtils.getString(jsonObject, NE_CATALOG_NE_ID);
			this.neCatalogName = DeviceUtils.getString(jsonObject, NE_CATALOG_NE_NAME);
			this.neCatalogGroupCode = DeviceUtils.getString(jsonObject, NE_CATALOG_GROUP_CODE);
			this.neCatalogSequence = DeviceUtils.getString(jsonObject, NE_CATALOG_SEQUENCE);
			this.neCatalogGroupName = DeviceUtils.getString(jsonObject, NE_CATALOG_GROUP_NAME);
			this.neCatalogGroupTypeCode = DeviceUtils.getString(jsonObject, NE_CATALOG_GROUP_TYPE_CODE);
			this.neCatalogGroupTypeName = DeviceUtils.getString(jsonObject, NE_CATALOG_GROUP_TYPE_NAME);
			this.neCatalogBrandCode = DeviceUtils.getString(jsonObject, NE_CATALOG_BRAND_CODE);
			this.neCatalogBrandName = DeviceUtils.getString(jsonObject, NE_CATALOG_BRAND_NAME);
		}

		public String getId() {
			return neCatalogId;
		}

		public String getNeCatalogBrandCode() {
			return neCatalogBrandCode;
		}

		public String getNeCatalogBrandName() {
			return neCatalogBrandName;
		}

		public String getNeCatalogGroupCode() {
			return neCatalogGroupCode;
		}
		public String getNeCatalogGroupName() {
			return neCatalogGroupName;
		}

		public String getNeCatalogGroupTypeCode() {
			return neCatalogGroupTypeCode;
		}
		public String getNeCatalogGroupTypeName() {
			return neCatalogGroupTypeName;
		}
		public String getNeCatalogName() {
			return neCatalogName;
		}

		public String getNeCatalogSequence() {
			return neCatalogSequence;
		}
		public String getNeID() {
			return neID;
		}

		/**
		 * Rebuilds an NECatalog through the Parcel constructor, which is the only other way to
		 * create one besides the JSON constructor.
		 */
		public static final Parcelable.Creator<NECatalog> CREATOR = new Creator<NECatalog>() {

			@Override
			public NECatalog createFromParcel(Parcel source) {
				return new NECatalog(source);
			}

			@Override
			public NECatalog[] newArray(int size) {
				return new NECatalog[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Ten strings in the same order as the JSON constructor assigns them. The Parcel
		 * constructor reads them back identically.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(neCatalogId);
			dest.writeString(neID);
			dest.writeString(neCatalogName);
			dest.writeString(neCatalogGroupCode);
			dest.writeString(neCatalogSequence);
			dest.writeString(neCatalogGroupName);
			dest.writeString(neCatalogGroupTypeCode);
			dest.writeString(neCatalogGroupTypeName);
			dest.writeString(neCatalogBrandCode);
			dest.writeString(neCatalogBrandName);
		}
		
		protected NECatalog(Parcel in) {
			this.neCatalogId = in.readString();
			this.neID = in.readString();
			this.neCatalogName = in.readString();
			this.neCatalogGroupCode = in.readString();
			this.neCatalogSequence = in.readString();
			this.neCatalogGroupName = in.readString();
			this.neCatalogGroupTypeCode = in.readString();
			this.neCatalogGroupTypeName = in.readString();
			this.neCatalogBrandCode = in.readString();
			this.neCatalogBrandName = in.readString();
		}
    }

	/**
	 * A spare part description built empty, from JSON through org.json's strict getters, or from a
	 * Parcel. The measurement code and name are set only by their setters or read back from a
	 * Parcel.
	 */
	public static class Part implements Parcelable {
		public static final String PART_ID = "part_id";
		public static final String PART_CODE = "part_code";
		public static final String PART_NAME = "part_name";
		public static final String PART_DETAIL = "part_detail";
		public static final String PART_REFFID = "part_reffid1";
		public static final String PART_VENDOR = "brand_name";
		public static final String PART_CATEGORY = "partclass1_name";
		public static final String PART_SUBCATEGORY = "partclass2_name";

		/**
		 * The measurement keys are declared, but the JSON constructor does not read them.
		 */
		public static final String PART_MEASUREMENTUNIT_CODE = "measurementunit_code";
		public static final String PART_MEASUREMENTUNIT_NAME = "measurementunit_name";

		protected String id;
		protected String code;
		protected String name;
		protected String detail;
		protected String reffId;
		protected String vendor;
		protected String category;
		protected String subCategory;

		protected String measurementCode;
		protected String measurementName;

		/**
		 * Leaves all ten fields null for callers that fill a Part through its setters.
		 */
		public Part() {
			super();
		}

		/**
		 * getString throws JSONException when a key is absent, and one catch covers all eight
		 * reads. Fields are assigned in order, so if "part_reffid1" is missing, id, code, name and
		 * detail keep their values while reffId, vendor, category and subCategory stay null, and
		 * the object is still returned.
		 */
		public Part(JSONObject partJSONObject) {
			try {
				this.id = partJSONObject.getString(PART_ID);
				this.code = partJSONObject.getString(PART_CODE);
				this.name = partJSONObject.getString(PART_NAME);
				// optString with a null fallback returns null for a missing "part_detail" without
				// throwing, so detail is the only field whose absence does not end the reads.
				this.detail = partJSONObject.optString(PART_DETAIL, null);
				this.reffId = partJSONObject.getString(PART_REFFID);
				this.vendor = partJSONObject.getString(PART_VENDOR);
				this.category = partJSONObject.getString(PART_CATEGORY);
				this.subCategory = partJSONObject.getString(PART_SUBCATEGORY);
			} catch (JSONException e) {
				// The exception is only printed, so a caller learns that parsing stopped early
				// only by finding null fields.
				e.printStackTrace();
			}
		}

		public String getCategory() {
			return category;
		}

		public String getCode() {
			return code;
		}

		public String getDetail() {
			return detail;
		}

		public String getId() {
			return id;
		}

		public String getMeasurementCode() {
			return measurementCode;
		}

		public String getMeasurementName() {
			return measurementName;
		}

		public String getName() {
			return name;
		}

		public String getReffId() {
			return reffId;
		}

		public String getSubCategory() {
			return subCategory;
		}

		public String getVendor() {
			return vendor;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setDetail(String detail) {
			this.detail = detail;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMeasurementCode(String measurementCode) {
			this.measurementCode = measurementCode;
		}

		public void setMeasurementName(String measurementName) {
			this.measurementName = measurementName;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setReffId(String reffId) {
			this.reffId = reffId;
		}

		public void setSubCategory(String subCategory) {
			this.subCategory = subCategory;
		}

		public void setVendor(String vendor) {
			this.vendor = vendor;
		}

		public static final Parcelable.Creator<Part> CREATOR = new Creator<Part>() {

			@Override
			public Part createFromParcel(Parcel source) {
				return new Part(source);
			}

			@Override
			public Part[] newArray(int size) {
				return new Part[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Ten strings are written in this order, and the Parcel constructor reads the same ten
		 * in the same order.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(code);
			dest.writeString(name);
			dest.writeString(detail);
			dest.writeString(reffId);
			dest.writeString(vendor);
			dest.writeString(category);
			dest.writeString(subCategory);
			dest.writeString(measurementCode);
			dest.writeString(measurementName);
		}

		/**
		 * Reads the ten strings in the order writeToParcel writes them.
		 */
		protected Part(Parcel in) {
			this.id = in.readString();
			this.code = in.readString();
			this.name = in.readString();
			this.detail = in.readString();
			this.reffId = in.readString();
			this.vendor = in.readString();
			this.category = in.readString();
			this.subCategory = in.readString();
			this.measurementCode = in.readString();
			this.measurementName = in.readString();
		}
	}

	/**
	 * A destination area with office-hour values. Only the default constructor exists, so all
	 * values arrive through setters. The AREA_ keys name JSON entries, but nothing in this class
	 * reads them.
	 */
	public static class Area implements Parcelable {
		/**
		 * AREA_ID, AREA_ADDRESS, AREA_REGION and AREA_NAME use the same literals as DOP's four
		 * keys. A caller that maps JSON by these constants gets the same values for both types.
		 */
		public static String AREA_ID = "osdestination_id";
		public static String AREA_ADDRESS = "osdestination_address";
		public static String AREA_REGION = "sitearea_name";
		public static String AREA_NAME = "osdestination_area";
		public static String AREA_IN_OFFICE_HOUR = "osdestination_slainofficehours";
		public static String AREA_OUT_OFFICE_HOUR = "osdestination_slaoutofficehours";

		private String id;
		private String region;
		private String name;
		private String address;
		private String inOfficeHour;
		private String outOfficeHour;

		/**
		 * Leaves all six fields null until the setters run.
		 */
		public Area() {
			super();
		}

		public String getAddress() {
			return address;
		}

		public String getId() {
			return id;
		}

		public String getInOfficeHour() {
			return inOfficeHour;
		}

		public String getName() {
			return name;
		}

		public String getOutOfficeHour() {
			return outOfficeHour;
		}

		public String getRegion() {
			return region;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setInOfficeHour(String inOfficeHour) {
			this.inOfficeHour = inOfficeHour;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setOutOfficeHour(String outOfficeHour) {
			this.outOfficeHour = outOfficeHour;
		}

		public void setRegion(String region) {
			this.region = region;
		}

		public static final Parcelable.Creator<Area> CREATOR = new Creator<Area>() {

			@Override
			public Area createFromParcel(Parcel source) {
				return new Area(source);
			}

			@Override
			public Area[] newArray(int size) {
				return new Area[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Six strings, with region written second, and the Parcel constructor reads them in that
		 * order.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(region);
			dest.writeString(name);
			dest.writeString(address);
			dest.writeString(inOfficeHour);
			dest.writeString(outOfficeHour);
		}

		/**
		 * Reads the six strings written above, in order: id, region, name, address, then the two
		 * office-hour values.
		 */
		protected Area(Parcel in) {
			this.id = in.readString();
			this.region = in.readString();
			this.name = in.readString();
			this.address = in.readString();
			this.inOfficeHour = in.readString();
			this.outOfficeHour = in.readString();
		}
	}

	/**
	 * A four-field destination record filled through setters. It has no JSON constructor, and its
	 * keys equal Area's for id, area, address and region.
	 */
	public static class DOP implements Parcelable {
		public static final String DOP_ID = "osdestination_id";
		public static final String DOP_AREA = "osdestination_area";
		public static final String DOP_ADDRESS = "osdestination_address";
		public static final String DOP_REGION = "sitearea_name";

		private String id;
		private String area;
		private String address;
		private String region;

		/**
		 * Leaves all four fields null until the setters run.
		 */
		public DOP() {
			super();
		}

		public String getAddress() {
			return address;
		}

		public String getArea() {
			return area;
		}

		public String getId() {
			return id;
		}

		public String getRegion() {
			return region;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setArea(String area) {
			this.area = area;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setRegion(String region) {
			this.region = region;
		}

		public static final Parcelable.Creator<DOP> CREATOR = new Creator<DOP>() {

			@Override
			public DOP createFromParcel(Parcel source) {
				return new DOP(source);
			}

			@Override
			public DOP[] newArray(int size) {
				return new DOP[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The order is id, area, address, region, which differs from Area's layout, so an Area
		 * parcel cannot be read as a DOP or the other way round.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(area);
			dest.writeString(address);
			dest.writeString(region);
		}

		/**
		 * Reads the four strings in the order writeToParcel wrote them, with region last.
		 */
		protected DOP(Parcel in) {
			this.id = in.readString();
			this.area = in.readString();
			this.address = in.readString();
			this.region = in.readString();
		}
	}

}
