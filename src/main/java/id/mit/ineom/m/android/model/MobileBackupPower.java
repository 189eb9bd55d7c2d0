/*
 * Holds one MobileBackupPower record: it is filled from a JSON object, carried between Android
 * components through a Parcel, and given map and view state through setters. The JSON constructor
 * first turns null entries into "-", then copies each known key into a String field, using "" for
 * keys that are absent, and reads the user id, assigned-to-me and paired values as integers.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel is
 * read by position. The marker, child view and parsed coordinates are never parceled.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.maps.model.Marker;

public class MobileBackupPower implements Parcelable {

	/**
	 * JSON key names read by the JSON constructor; some differ from their field names, for example
	 * MBP_IS_PAIRED reads "gpsdevice_ispaired" into isPaired.
	 */
	public static final String MBP_ID = "mbp_id";
	public static final String MBP_NAME = "mbp_name";
	public static final String USER_USERNAME = "user_username";
	public static final String USER_NAME = "user_name";
	public static final String USER_ID = "user_id";
	public static final String MBP_PHONE = "mbp_phone";
	public static final String MBP_PHASA = "mbp_phasa";
	public static final String MBP_MBPTYPE = "mbp_mbptype";
	public static final String MBP_MBPTYPE_CODE = "mbptype_code";
	public static final String MBP_LASTLOCATIONTIME = "mbp_lastlocationtime";
	public static final String MBP_LATITUDE = "mbp_latitude";
	public static final String MBP_LONGITUDE = "mbp_longitude";
	public static final String AVAILABILITY = "availability";
	public static final String TICKET_ID = "ticket_id";
	public static final String TICKET_NUMBER = "ticket_number";
	public static final String TICKET_STATUS = "ticketstatus_code";
	public static final String SITEOPERATOR_CODE = "siteoperator_code";
	public static final String SITEOPERATOR_NAME = "siteoperator_name";
	public static final String SITEOPERATOR_LATITUDE = "siteoperator_latitude";
	public static final String SITEOPERATOR_LONGITUDE = "siteoperator_longitude";
	public static final String MBP_USAGE = "mbp_usage";
	public static final String MBP_STATUS = "mbp_status";
	public static final String MBP_VEHICLE_LICENSE_PLATE = "mbp_vehiclelicenseplate";
	public static final String MBP_CAPACITY = "mbp_capacity";
	public static final String MBP_IS_PAIRED = "gpsdevice_ispaired";
	public static final String MBP_ASSIGNED_TO_ME = "assigned_tome";

	private String mbpId;
	private String mbpName;
	private String userUsername;
	private String userName;
	/**
	 * Integer rather than int so that a missing, null or "-" user id can stay null; writeValue and
	 * readValue keep that null across a Parcel.
	 */
	private Integer userId;
	private String mbpPhone;
	private String mbpPhasa;
	private String mbpType;
	private String mbpTypeCode;
	private String mbpLastLocationTime;
	private String mbpLatitude;
	private String mbpLongitude;
	private String availability;
	private String ticketId;
	private String ticketNumber;
	private String ticketStatus;
	private String siteOperatorCode;
	private String siteOperatorName;
	private String siteOperatorLatitude;
	private String siteOperatorLongitude;
	private String mbpUsage;
	private String mbpStatus;

	// Holds all information detail
	private ArrayList<MBPDetail> itemDetail;

	/**
	 * Set only by setMbpLatitude and setMbpLongitude, not by any constructor and not by the
	 * Parcel, so they read 0.0 until those setters run.
	 */
	private double dLatitude;
	private double dLongitude;

	// Is Animating
	private boolean isAnimating;
	// Is Child View Loaded
	private boolean isChildLoaded;

	// Is Paired
	private boolean isPaired;

	/**
	 * View and Marker references live only in memory; neither is written to the Parcel, so a
	 * restored copy has both null.
	 */
	private View childView;

	// Marker Section
	private Marker mbpMarker;

	// Last Location Section
	private LatLng mbpLastLocation;

	// Tracking Section
	private ArrayList<LatLng> mbpTracking;
	// Index MBP Animation Marker
	private int mbpTrackingAnimationIndex;

	// License Plate Number
	private String mbpLicensePlate;
	// Capacity
	private String mbpCapacity;

	// Is Assigned To Me
	private boolean isAssignedToMe;

	/**
	 * The same defaults (empty tracking list, index 0, "-" plate and capacity, not assigned to me)
	 * are repeated at the start of every constructor, so a new default must be added to all three.
	 */
	public MobileBackupPower() {
		mbpTracking = new ArrayList<LatLng>();
		mbpTrackingAnimationIndex = 0;
		mbpLicensePlate = "-";
		mbpCapacity = "-";
		isAssignedToMe = false;
	}

	/**
	 * After this runs, itemDetail is still null and isPaired is false unless the JSON sets them.
	 */
	public MobileBackupPower(JSONObject jsonObject) {
		mbpTracking = new ArrayList<LatLng>();
		mbpTrackingAnimationIndex = 0;
		mbpLicensePlate = "-";
		mbpCapacity = "-";
		isAssignedToMe = false;

		try {
			// Replace null values with "-"
			Iterator<String> iterator = jsonObject.keys();
			String currentKey = null;
			// This edits the caller's JSONObject in place. A JSON null prints as "null", and so
			// does the literal string "null" in any letter case; both become "-", so later reads
			// never see a null value.
			while (iterator.hasNext()) {
				currentKey = iterator.next();
				try {
					Object result = jsonObject.get(currentKey);
					if (result == null
							|| result.toString().equalsIgnoreCase("null"))
						jsonObject.put(currentKey, "-");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// An absent key gives "" while a key that held null gives "-", so callers can tell the
			// two apart by these values.
			mbpId = jsonObject.has(MBP_ID) ? jsonObject.getString(MBP_ID) : "";
			mbpName = jsonObject.has(MBP_NAME) ? jsonObject.getString(MBP_NAME)
					: "";
			userUsername = jsonObject.has(USER_USERNAME) ? jsonObject
					.getString(USER_USERNAME) : "";
			userName = jsonObject.has(USER_NAME) ? jsonObject
					.getString(USER_NAME) : "";
			// The "-" check is needed because the null pass above has already turned a null
			// user_id into "-", and getInt on "-" would throw, ending the whole parse.
			userId = (jsonObject.has(USER_ID) && !jsonObject.isNull(USER_ID)
					&& !"-".equals(jsonObject.getString(USER_ID))) ? jsonObject
					.getInt(USER_ID) : null;
			mbpPhone = jsonObject.has(MBP_PHONE) ? jsonObject
					.getString(MBP_PHONE) : "";
			mbpPhasa = jsonObject.has(MBP_PHASA) ? jsonObject
					.getString(MBP_PHASA) : "";
			mbpType = jsonObject.has(MBP_MBPTYPE) ? jsonObject
					.getString(MBP_MBPTYPE) : "";
			mbpTypeCode = jsonObject.has(MBP_MBPTYPE_CODE) ? jsonObject
					.getString(MBP_MBPTYPE_CODE) : "";
			mbpLastLocationTime = jsonObject.has(MBP_LASTLOCATIONTIME) ? jsonObject
					.getString(MBP_LASTLOCATIONTIME) : "";
			mbpLatitude = jsonObject
					.has(MBP_LATITUDE) ? jsonObject.getString(MBP_LATITUDE)
					: "";
			mbpLongitude = jsonObject.has(MBP_LONGITUDE) ? jsonObject
					.getString(MBP_LONGITUDE) : "";
			availability = jsonObject.has(AVAILABILITY) ? jsonObject
					.getString(AVAILABILITY) : "";
			ticketId = jsonObject.has(TICKET_ID) ? jsonObject
					.getString(TICKET_ID) : "";
			ticketNumber = jsonObject.has(TICKET_NUMBER) ? jsonObject
					.getString(TICKET_NUMBER) : "";
			ticketStatus = jsonObject.has(TICKET_STATUS) ? jsonObject
					.getString(TICKET_STATUS) : "";
			siteOperatorCode = jsonObject.has(SITEOPERATOR_CODE) ? jsonObject
					.getString(SITEOPERATOR_CODE) : "";
			siteOperatorName = jsonObject.has(SITEOPERATOR_NAME) ? jsonObject
					.getString(SITEOPERATOR_NAME) : "";
			siteOperatorLatitude = jsonObject.has(SITEOPERATOR_LATITUDE) ? jsonObject
					.getString(SITEOPERATOR_LATITUDE) : "";
			siteOperatorLongitude = jsonObject.has(SITEOPERATOR_LONGITUDE) ? jsonObject
					.getString(SITEOPERATOR_LONGITUDE) : "";
			mbpUsage = jsonObject
					.has(MBP_USAGE) ? jsonObject.getString(MBP_USAGE) : "";
			mbpStatus = jsonObject.has(MBP_STATUS) ? jsonObject
					.getString(MBP_STATUS) : "";

			// A freshly parsed record starts with no inflated child view.
			isChildLoaded = false;
			childView = null;

			// Vehicle License Plate
			if (jsonObject.has(MBP_VEHICLE_LICENSE_PLATE)
					&& !jsonObject.isNull(MBP_VEHICLE_LICENSE_PLATE)) {
				// Because nulls were already replaced, a null plate is stored as "-", the same as
				// the default; an absent key keeps the default.
				mbpLicensePlate = jsonObject
						.getString(MBP_VEHICLE_LICENSE_PLATE);
			}

			// Assigned To Me
			if (jsonObject.has(MBP_ASSIGNED_TO_ME)
					&& !jsonObject.isNull(MBP_ASSIGNED_TO_ME)
					&& !"-".equals(jsonObject.getString(MBP_ASSIGNED_TO_ME))) {
				// Only the integer 1 sets true; 0, 2 or any other number leaves it false.
				isAssignedToMe = jsonObject.getInt(MBP_ASSIGNED_TO_ME) == 1 ? true
						: false;
			}

			// Capacity
			if (jsonObject.has(MBP_CAPACITY)
					&& !jsonObject.isNull(MBP_CAPACITY)) {
				mbpCapacity = jsonObject.getString(MBP_CAPACITY);
			}

			// GPS Device (MBP)
			if (jsonObject.has(MBP_IS_PAIRED)
					&& !jsonObject.isNull(MBP_IS_PAIRED)
					&& !"-".equals(jsonObject.getString(MBP_IS_PAIRED))) {
				isPaired = jsonObject.getInt(MBP_IS_PAIRED) == 1 ? true : false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. A mismatch would shift every
	 * later value into the wrong field.
	 */
	protected MobileBackupPower(Parcel in) {
		mbpTracking = new ArrayList<LatLng>();
		mbpTrackingAnimationIndex = 0;
		mbpLicensePlate = "-";
		mbpCapacity = "-";
		isAssignedToMe = false;

		// A count of -1, written for a null list, skips the loop, so a null itemDetail comes back
		// as an empty list.
		itemDetail = new ArrayList<MobileBackupPower.MBPDetail>();
		int detailCount = in.readInt();
		for (int i = 0; i < detailCount; i++) {
			// MBPDetail is an inner (non-static) class, so each instance here is bound to the
			// object being built.
			MBPDetail detail = new MBPDetail();
			detail.setKey(in.readString());
			detail.setValue(in.readString());
			itemDetail.add(detail);
		}
		mbpId = in.readString();
		mbpName = in.readString();
		userUsername = in.readString();
		userName = in.readString();
		userId = (Integer) in.readValue(Integer.class.getClassLoader());
		mbpPhone = in.readString();
		mbpPhasa = in.readString();
		mbpType = in.readString();
		mbpLastLocationTime = in.readString();
		mbpLatitude = in.readString();
		mbpLongitude = in.readString();
		availability = in.readString();
		ticketId = in.readString();
		ticketNumber = in.readString();
		siteOperatorCode = in.readString();
		siteOperatorName = in.readString();
		siteOperatorLatitude = in.readString();
		siteOperatorLongitude = in.readString();
		mbpUsage = in.readString();

		mbpLastLocation = in.readParcelable(LatLng.class.getClassLoader());
		// This replaces the empty list set above; if a null list was written, it comes back as
		// null.
		mbpTracking = in.createTypedArrayList(LatLng.CREATOR);
		mbpTrackingAnimationIndex = in.readInt();
		isAnimating = in.readByte() != 0;
		isChildLoaded = in.readByte() != 0;

		// Vehicle License Plate
		mbpLicensePlate = in.readString();

		// Status
		mbpStatus = in.readString();

		// Capacity
		mbpCapacity = in.readString();

		// Assigned to Me?
		isAssignedToMe = in.readByte() != 0;

		// Is Paired?
		isPaired = in.readByte() != 0;
	}

	/**
	 * Installs a new list rather than clearing the old one, so any list handed out earlier through
	 * getMbpTracking keeps its points; the animation index returns to 0 to match.
	 */
	public void initMbpTracking() {
		setMbpTracking(new ArrayList<LatLng>());
		setMbpTrackingAnimationIndex(0);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// -1 marks a null list so the reader can tell it from an empty one; each detail is then
		// written as a key followed by a value.
		dest.writeInt(itemDetail == null ? -1 : itemDetail.size());
		if (itemDetail != null) {
			for (MBPDetail detail : itemDetail) {
				dest.writeString(detail.getKey());
				dest.writeString(detail.getValue());
			}
		}
		// mbpTypeCode and ticketStatus are not written, so on a restored copy they are null.
		dest.writeString(mbpId);
		dest.writeString(mbpName);
		dest.writeString(userUsername);
		dest.writeString(userName);
		dest.writeValue(userId);
		dest.writeString(mbpPhone);
		dest.writeString(mbpPhasa);
		dest.writeString(mbpType);
		dest.writeString(mbpLastLocationTime);
		dest.writeString(mbpLatitude);
		dest.writeString(mbpLongitude);
		dest.writeString(availability);
		dest.writeString(ticketId);
		dest.writeString(ticketNumber);
		dest.writeString(siteOperatorCode);
		dest.writeString(siteOperatorName);
		dest.writeString(siteOperatorLatitude);
		dest.writeString(siteOperatorLongitude);
		dest.writeString(mbpUsage);
		// writeParcelable accepts a null LatLng, and readParcelable then returns null.
		dest.writeParcelable(mbpLastLocation, flags);
		dest.writeTypedList(mbpTracking);
		dest.writeInt(mbpTrackingAnimationIndex);
		dest.writeByte((byte) (isAnimating ? 1 : 0));
		dest.writeByte((byte) (isChildLoaded ? 1 : 0));
		dest.writeString(mbpLicensePlate);
		dest.writeString(mbpStatus);
		dest.writeString(mbpCapacity);
		dest.writeByte((byte) (isAssignedToMe ? 1 : 0));
		dest.writeByte((byte) (isPaired ? 1 : 0));
	}

	@Override
	public int describeContents() {
		// No file descriptors are placed in the Parcel, so no content flags are reported.
		return 0;
	}

	/**
	 * Android needs this static CREATOR to rebuild instances from a Parcel; it uses the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<MobileBackupPower> CREATOR = new Parcelable.Creator<MobileBackupPower>() {
		@Override
		public MobileBackupPower createFromParcel(Parcel in) {
			return new MobileBackupPower(in);
		}

		@Override
		public MobileBackupPower[] newArray(int size) {
			return new MobileBackupPower[size];
		}
	};

	// Getter & Setter
	public String getAvailability() {
		// Returns "" for a null availability, so isAssigned can call equals without a null check.
		return availability == null ? "" : availability;
	}

	public View getChildView() {
		return childView;
	}

	public ArrayList<MBPDetail> getItemDetail() {
		return itemDetail;
	}

	public String getMbpCapacity() {
		return mbpCapacity;
	}

	public String getMbpId() {
		return mbpId;
	}

	public LatLng getMbpLastLocation() {
		return mbpLastLocation;
	}

	public String getMbpLastLocationTime() {
		return mbpLastLocationTime;
	}

	public String getMbpLatitude() {
		return mbpLatitude;
	}

	public String getMbpLicensePlate() {
		return mbpLicensePlate;
	}

	public String getMbpLongitude() {
		return mbpLongitude;
	}

	public Marker getMbpMarker() {
		return mbpMarker;
	}

	public String getMbpName() {
		return mbpName;
	}

	public String getMbpPhasa() {
		return mbpPhasa;
	}

	public String getMbpPhone() {
		return mbpPhone;
	}

	public String getMbpStatus() {
		return mbpStatus;
	}

	public ArrayList<LatLng> getMbpTracking() {
		return mbpTracking;
	}

	public int getMbpTrackingAnimationIndex() {
		return mbpTrackingAnimationIndex;
	}

	public String getMbpType() {
		return mbpType;
	}

	public String getMbpTypeCode() {
		return mbpTypeCode;
	}

	public String getMbpUsage() {
		return mbpUsage;
	}

	public String getSiteOperatorCode() {
		return siteOperatorCode;
	}

	public String getSiteOperatorLatitude() {
		return siteOperatorLatitude;
	}

	public String getSiteOperatorLongitude() {
		return siteOperatorLongitude;
	}

	public String getSiteOperatorName() {
		return siteOperatorName;
	}

	public String getTicketId() {
		return ticketId;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public String getTicketStatus() {
		return ticketStatus;
	}

	public Integer getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserUsername() {
		return userUsername;
	}

	public double getdLatitude() {
		return dLatitude;
	}

	public double getdLongitude() {
		return dLongitude;
	}

	public boolean isAnimating() {
		return isAnimating;
	}

	public boolean isAssigned() {
		// A record counts as assigned only when availability is exactly "0"; "", "-" and any other
		// value give false.
		return getAvailability().equals("0");
	}

	public boolean isAssignedToMe() {
		return isAssignedToMe;
	}

	public boolean isChildLoaded() {
		return isChildLoaded;
	}

	public boolean isPaired() {
		return isPaired;
	}

	public void setAnimating(boolean isAnimating) {
		this.isAnimating = isAnimating;
	}

	public void setAssignedToMe(boolean isAssignedToMe) {
		this.isAssignedToMe = isAssignedToMe;
	}

	public void setAvailability(String availability) {
		this.availability = availability;
	}

	public void setChildLoaded(boolean isChildLoaded) {
		this.isChildLoaded = isChildLoaded;
	}

	public void setChildView(View childView) {
		this.childView = childView;
	}

	public void setItemDetail(ArrayList<MBPDetail> itemDetail) {
		this.itemDetail = itemDetail;
	}

	public void setMbpCapacity(String mbpCapacity) {
		this.mbpCapacity = mbpCapacity;
	}

	public void setMbpId(String mbpId) {
		this.mbpId = mbpId;
	}

	public void setMbpLastLocation(LatLng mbpLastLocation) {
		this.mbpLastLocation = mbpLastLocation;
	}

	public void setMbpLastLocationTime(String mbpLastLocationTime) {
		this.mbpLastLocationTime = mbpLastLocationTime;
	}

	public void setMbpLatitude(String mbpLatitude) {
		this.mbpLatitude = mbpLatitude;
		// Double.parseDouble throws NumberFormatException on "" or "-", the values the JSON
		// constructor uses for an absent or null latitude, and NullPointerException on null; the
		// string field is assigned before the parse, so it keeps the new value even if parsing
		// fails.
		dLatitude = Double.parseDouble(mbpLatitude);
	}

	public void setMbpLicensePlate(String mbpLicensePlate) {
		this.mbpLicensePlate = mbpLicensePlate;
	}

	public void setMbpLongitude(String mbpLongitude) {
		this.mbpLongitude = mbpLongitude;
		// As with the latitude, "" or "-" throws here after the string field has already been
		// updated.
		dLongitude = Double.parseDouble(mbpLongitude);
	}

	public void setMbpMarker(Marker mbpMarker) {
		this.mbpMarker = mbpMarker;
	}

	public void setMbpName(String mbpName) {
		this.mbpName = mbpName;
	}

	public void setMbpPhasa(String mbpPhasa) {
		this.mbpPhasa = mbpPhasa;
	}

	public void setMbpPhone(String mbpPhone) {
		this.mbpPhone = mbpPhone;
	}

	public void setMbpStatus(String mbpStatus) {
		this.mbpStatus = mbpStatus;
	}

	public void setMbpTracking(ArrayList<LatLng> mbpTracking) {
		// Stores the caller's list itself, so later changes the caller makes to that list show up
		// here.
		this.mbpTracking = mbpTracking;
	}

	public void setMbpTrackingAnimationIndex(int mbpTrackingAnimationIndex) {
		this.mbpTrackingAnimationIndex = mbpTrackingAnimationIndex;
	}

	public void setMbpType(String mbpType) {
		this.mbpType = mbpType;
	}

	public void setMbpTypeCode(String mbpTypeCode) {
		this.mbpTypeCode = mbpTypeCode;
	}

	public void setMbpUsage(String mbpUsage) {
		this.mbpUsage = mbpUsage;
	}

	public void setPaired(boolean isPaired) {
		this.isPaired = isPaired;
	}

	public void setSiteOperatorCode(String siteOperatorCode) {
		this.siteOperatorCode = siteOperatorCode;
	}

	public void setSiteOperatorLatitude(String siteOperatorLatitude) {
		this.siteOperatorLatitude = siteOperatorLatitude;
	}

	public void setSiteOperatorLongitude(String siteOperatorLongitude) {
		this.siteOperatorLongitude = siteOperatorLongitude;
	}

	public void setSiteOperatorName(String siteOperatorName) {
		this.siteOperatorName = siteOperatorName;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	public void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserUsername(String userUsername) {
		this.userUsername = userUsername;
	}

	// Inner Class
	public class MBPDetail {
		private String Key;
		private String Value;

		public String getKey() {
			return Key;
		}

		public String getValue() {
			return Value;
		}

		public void setKey(String key) {
			Key = key;
		}

		public void setValue(String value) {
			Value = value;
		}
	}
}
