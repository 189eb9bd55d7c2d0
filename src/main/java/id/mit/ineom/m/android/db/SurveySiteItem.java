/*
 * Holds one site record as a Realm model: numeric ids, names and address text, two coordinate
 * pairs, distances and tower details, eight per-angle picture strings with matching obstacle
 * flags, and a few extra values. Every public getter and setter forwards to a realmGet$ or
 * realmSet$ accessor, and those accessors read and write the private fields. A Realm proxy
 * subclass overrides the accessors, so once the object is managed the same public calls read and
 * write the database row, while a plain instance keeps its values only in its fields. The
 * constructor attaches the proxy's Realm context before any accessor can run.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.SurveySiteItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SurveySiteItem extends RealmObject implements SurveySiteItemRealmProxyInterface {
	/**
	 * These keys use a snake_case naming whose text differs from the Java field names (the key for
	 * name is siteoperatorsurvey_sites_name, not name), so they are not the names a Realm query
	 * takes; SurveySiteItemFields supplies those. surveyId, powerDistance, powerAvailability, type
	 * and areaSize have no key in this list, and SITESURVEY_SITE_USERSUBMITTER has no field of
	 * that name.
	 */
	public static final String SITESURVEY_SITE_INTERNAL_ID			= "internalId";
	public static final String SITESURVEY_SITE_ID					= "siteoperatorsurvey_sites_id";
	public static final String SITESURVEY_SITE_NAME					= "siteoperatorsurvey_sites_name";
	public static final String SITESURVEY_SITE_LOCATION				= "siteoperatorsurvey_sites_location";
	public static final String SITESURVEY_SITE_IDENTIFIER			= "siteoperatorsurvey_sites_identifier";
	public static final String SITESURVEY_SITE_LONGITUDE			= "siteoperatorsurvey_sites_longitude";
	public static final String SITESURVEY_SITE_LATITUDE				= "siteoperatorsurvey_sites_latitude";
	public static final String SITESURVEY_SITE_ADDRESS				= "siteoperatorsurvey_sites_address";
	public static final String SITESURVEY_SITE_MAINROADDISTANCE		= "siteoperatorsurvey_sites_mainroaddistance";
	public static final String SITESURVEY_SITE_ACCESSLEVEL			= "siteoperatorsurvey_sites_accesslevel";
	public static final String SITESURVEY_SITE_TOWERHEIHGT			= "siteoperatorsurvey_sites_towerheight";
	public static final String SITESURVEY_SITE_SUBMITTIME			= "siteoperatorsurvey_sites_submittime";
	public static final String SITESURVEY_SITE_USERSUBMITTER		= "siteoperatorsurvey_sites_usersubmitter";
	public static final String SITESURVEY_SITE_ROLE					= "siteoperatorsurvey_sites_role";
	public static final String SITESURVEY_SITE_UPLOADED				= "siteoperatorsurvey_sites_uploaded";

	/**
	 * The angle keys step by 45 degrees from 0 through 315, so 360 / 45 = 8 keys cover a full
	 * turn, and each angle pairs with an obstacle key below.
	 */
	public static final String SITESURVEY_SITE_PIC_TOWER 			= "siteoperatorsurvey_sites_picturetower";
	public static final String SITESURVEY_SITE_PIC_OVERVIEW 		= "siteoperatorsurvey_sites_pictureoverview";
	public static final String SITESURVEY_SITE_DEG_0				= "siteoperatorsurvey_sites_picturedeg0";
	public static final String SITESURVEY_SITE_DEG_45				= "siteoperatorsurvey_sites_picturedeg45";
	public static final String SITESURVEY_SITE_DEG_90				= "siteoperatorsurvey_sites_picturedeg90";
	public static final String SITESURVEY_SITE_DEG_135				= "siteoperatorsurvey_sites_picturedeg135";
	public static final String SITESURVEY_SITE_DEG_180				= "siteoperatorsurvey_sites_picturedeg180";
	public static final String SITESURVEY_SITE_DEG_225				= "siteoperatorsurvey_sites_picturedeg225";
	public static final String SITESURVEY_SITE_DEG_270				= "siteoperatorsurvey_sites_picturedeg270";
	public static final String SITESURVEY_SITE_DEG_315				= "siteoperatorsurvey_sites_picturedeg315";

	/**
	 * Obstacle keys use the same eight angles as the picture keys, so one can be turned into the
	 * other by swapping picturedeg for obstacledeg in the text.
	 */
	public static final String SITESURVEY_SITE_OBS_0				= "siteoperatorsurvey_sites_obstacledeg0";
	public static final String SITESURVEY_SITE_OBS_45				= "siteoperatorsurvey_sites_obstacledeg45";
	public static final String SITESURVEY_SITE_OBS_90				= "siteoperatorsurvey_sites_obstacledeg90";
	public static final String SITESURVEY_SITE_OBS_135				= "siteoperatorsurvey_sites_obstacledeg135";
	public static final String SITESURVEY_SITE_OBS_180				= "siteoperatorsurvey_sites_obstacledeg180";
	public static final String SITESURVEY_SITE_OBS_225				= "siteoperatorsurvey_sites_obstacledeg225";
	public static final String SITESURVEY_SITE_OBS_270				= "siteoperatorsurvey_sites_obstacledeg270";
	public static final String SITESURVEY_SITE_OBS_315				= "siteoperatorsurvey_sites_obstacledeg315";

	/**
	 * The final-position keys are separate from the plain longitude and latitude keys, matching
	 * the two coordinate pairs kept in the fields.
	 */
	public static final String SITESURVEY_SITE_SOW 					= "siteoperatorsurvey_sites_sow";
	public static final String SITESURVEY_SITE_FINAL_LONGITUDE 		= "siteoperatorsurvey_sites_finallongitude";
	public static final String SITESURVEY_SITE_FINAL_LATITUDE 		= "siteoperatorsurvey_sites_finallatitude";


	/**
	 * Neither internalId nor id carries a primary-key or index annotation, so this class does not
	 * keep either unique, and a new unmanaged instance starts with 0 in both.
	 */
	private int internalId;
	private int id;
	/**
	 * surveyId is a plain int set only through setSurveyId or realmSet$surveyId, and this class
	 * does not check it against anything.
	 */
	private int surveyId;
	private String name;
	private String location;
	private String identifier;

	/**
	 * Coordinates are doubles with no range check, so any value, including 0.0 on an unset
	 * instance, is stored as given; the final pair further down is written on its own and never
	 * derived from this one.
	 */
	private double longitude;
	private double latitude;
	private String address;
	/**
	 * mainRoadDistance is a double while powerDistance below is an int, so only this distance
	 * keeps a fractional part such as 12.5.
	 */
	private double mainRoadDistance;
	private String accessLevel;
	/**
	 * towerHeight and submitTime are 32-bit ints, so the largest value either can hold is
	 * 2147483647, and a caller narrowing from a long must stay within that range.
	 */
	private int towerHeight;
	private int submitTime;

	/**
	 * Like the other ints, roleId is 0 on a new unmanaged instance, so a stored 0 cannot be told
	 * apart from a value that was never set.
	 */
	private int roleId;

	/**
	 * uploaded starts false on a new unmanaged instance and changes only through setUploaded or
	 * realmSet$uploaded; nothing in this class flips it by itself.
	 */
	private boolean uploaded;

	/**
	 * The picture fields are strings, and null is a legal value here; it is what an unset instance
	 * returns.
	 */
	private String pictureTower;
	private String pictureOverview;
	private String pictureDeg0;
	private String pictureDeg45;
	private String pictureDeg90;

	private String pictureDeg135;
	private String pictureDeg180;
	private String pictureDeg225;
	private String pictureDeg270;
	private String pictureDeg315;

	/**
	 * Each obstacle flag pairs by angle with a pictureDeg field above, but the two are set
	 * independently, so a flag can be true while the matching picture string is null.
	 */
	private boolean pictureObs0;
	private boolean pictureObs45;
	private boolean pictureObs90;
	private boolean pictureObs135;
	private boolean pictureObs180;
	private boolean pictureObs225;
	private boolean pictureObs270;
	private boolean pictureObs315;

	private String sow;
	private double finalLatitude;
	private double finalLongitude;


	/**
	 * These four fields have accessors like the rest but no SITESURVEY_ key above;
	 * SurveySiteItemFields does list them.
	 */
	private int powerDistance;
	private int powerAvailability;
	private String type;
	private int areaSize;

	public SurveySiteItem(){
		// Realm proxy subclasses run this constructor too, and the instanceof check lets them
		// attach their Realm context before any accessor runs; a plain new SurveySiteItem() is not
		// a RealmObjectProxy, so it skips the call and stays unmanaged, keeping its values in the
		// fields above.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Each getter reads through realmGet$ rather than the field, because on a managed proxy the
	 * stored value lives in the row and not in the field; reading accessLevel directly there would
	 * give the field's default, null, instead of the row's value.
	 */
	public String getAccessLevel() {
		return realmGet$accessLevel();
	}

	public String getAddress() {
		return realmGet$address();
	}

	public int getAreaSize() {
		return realmGet$areaSize();
	}

	public double getFinalLatitude() {
		return realmGet$finalLatitude();
	}

	public double getFinalLongitude() {
		return realmGet$finalLongitude();
	}

	public int getId() {
		return realmGet$id();
	}

	public String getIdentifier() {
		return realmGet$identifier();
	}

	public int getInternalId() {
		return realmGet$internalId();
	}

	public double getLatitude() {
		return realmGet$latitude();
	}

	public String getLocation() {
		return realmGet$location();
	}

	public double getLongitude() {
		return realmGet$longitude();
	}

	public double getMainRoadDistance() {
		return realmGet$mainRoadDistance();
	}

	public String getName() {
		return realmGet$name();
	}

	public String getPictureDeg0() {
		return realmGet$pictureDeg0();
	}

	public String getPictureDeg135() {
		return realmGet$pictureDeg135();
	}

	public String getPictureDeg180() {
		return realmGet$pictureDeg180();
	}

	public String getPictureDeg225() {
		return realmGet$pictureDeg225();
	}

	public String getPictureDeg270() {
		return realmGet$pictureDeg270();
	}

	public String getPictureDeg315() {
		return realmGet$pictureDeg315();
	}

	public String getPictureDeg45() {
		return realmGet$pictureDeg45();
	}

	public String getPictureDeg90() {
		return realmGet$pictureDeg90();
	}

	/**
	 * The obstacle getters take the is prefix because the values are boolean, and like the others
	 * they go through realmGet$, so a managed object reports its stored flag.
	 */
	public boolean isPictureObs0() {
		return realmGet$pictureObs0();
	}

	public boolean isPictureObs135() {
		return realmGet$pictureObs135();
	}

	public boolean isPictureObs180() {
		return realmGet$pictureObs180();
	}

	public boolean isPictureObs225() {
		return realmGet$pictureObs225();
	}

	public boolean isPictureObs270() {
		return realmGet$pictureObs270();
	}

	public boolean isPictureObs315() {
		return realmGet$pictureObs315();
	}

	public boolean isPictureObs45() {
		return realmGet$pictureObs45();
	}

	public boolean isPictureObs90() {
		return realmGet$pictureObs90();
	}

	public String getPictureOverview() {
		return realmGet$pictureOverview();
	}

	public int getPowerAvailability() {
		return realmGet$powerAvailability();
	}

	public int getPowerDistance() {
		return realmGet$powerDistance();
	}

	public int getRoleId() {
		return realmGet$roleId();
	}

	public String getSow() {
		return realmGet$sow();
	}

	public int getSubmitTime() {
		return realmGet$submitTime();
	}

	public int getSurveyId() {
		return realmGet$surveyId();
	}

	public int getTowerHeight() {
		return realmGet$towerHeight();
	}

	public String getType() {
		return realmGet$type();
	}

	public boolean isUploaded() {
		return realmGet$uploaded();
	}

	/**
	 * Setters write through realmSet$ for the same reason: on an unmanaged instance they assign
	 * the field, and on a managed one the proxy writes the row, which Realm allows only inside a
	 * write transaction.
	 */
	public void setAccessLevel(String accessLevel) {
		realmSet$accessLevel(accessLevel);
	}

	public void setAddress(String address) {
		realmSet$address(address);
	}

	public void setAreaSize(int areaSize) {
		realmSet$areaSize(areaSize);
	}

	public void setFinalLatitude(double finalLatitude) {
		realmSet$finalLatitude(finalLatitude);
	}

	public void setFinalLongitude(double finalLongitude) {
		realmSet$finalLongitude(finalLongitude);
	}

	/**
	 * Changing id leaves internalId untouched; they are separate values, and neither setter reads
	 * the other.
	 */
	public void setId(int id) {
		realmSet$id(id);

	}

	public void setIdentifier(String identifier) {
		realmSet$identifier(identifier);
	}

	public void setInternalId(int internalId) {
		realmSet$internalId(internalId);

	}

	public void setLatitude(double latitude) {
		realmSet$latitude(latitude);
	}

	public void setLocation(String location) {
		realmSet$location(location);
	}

	public void setLongitude(double longitude) {
		realmSet$longitude(longitude);
	}

	public void setMainRoadDistance(double mainRoadDistance) {
		realmSet$mainRoadDistance(mainRoadDistance);
	}

	public void setName(String name) {
		realmSet$name(name);
	}

	public void setPictureDeg0(String pictureDeg0) {
		realmSet$pictureDeg0(pictureDeg0);
	}

	public void setPictureDeg135(String pictureDeg135) {
		realmSet$pictureDeg135(pictureDeg135);
	}

	public void setPictureDeg180(String pictureDeg180) {
		realmSet$pictureDeg180(pictureDeg180);
	}

	public void setPictureDeg225(String pictureDeg225) {
		realmSet$pictureDeg225(pictureDeg225);
	}

	public void setPictureDeg270(String pictureDeg270) {
		realmSet$pictureDeg270(pictureDeg270);
	}

	public void setPictureDeg315(String pictureDeg315) {
		realmSet$pictureDeg315(pictureDeg315);
	}

	public void setPictureDeg45(String pictureDeg45) {
		realmSet$pictureDeg45(pictureDeg45);
	}

	public void setPictureDeg90(String pictureDeg90) {
		realmSet$pictureDeg90(pictureDeg90);
	}

	public void setPictureObs0(boolean pictureObs0) {
		realmSet$pictureObs0(pictureObs0);
	}

	public void setPictureObs135(boolean pictureObs135) {
		realmSet$pictureObs135(pictureObs135);
	}

	public void setPictureObs180(boolean pictureObs180) {
		realmSet$pictureObs180(pictureObs180);
	}

	public void setPictureObs225(boolean pictureObs225) {
		realmSet$pictureObs225(pictureObs225);
	}

	public void setPictureObs270(boolean pictureObs270) {
		realmSet$pictureObs270(pictureObs270);
	}

	public void setPictureObs315(boolean pictureObs315) {
		realmSet$pictureObs315(pictureObs315);
	}

	public void setPictureObs45(boolean pictureObs45) {
		realmSet$pictureObs45(pictureObs45);
	}

	public void setPictureObs90(boolean pictureObs90) {
		realmSet$pictureObs90(pictureObs90);
	}

	public void setPictureOverview(String pictureOverview) {
		realmSet$pictureOverview(pictureOverview);
	}

	public void setPowerAvailability(int powerAvailability) {
		realmSet$powerAvailability(powerAvailability);
	}

	public void setPowerDistance(int powerDistance) {
		realmSet$powerDistance(powerDistance);
	}

	public void setRoleId(int roleId) {
		realmSet$roleId(roleId);
	}

	public void setSow(String sow) {
		realmSet$sow(sow);
	}

	public void setSubmitTime(int submitTime) {
		realmSet$submitTime(submitTime);
	}

	public void setSurveyId(int surveyId) {
		realmSet$surveyId(surveyId);
	}

	public void setTowerHeight(int towerHeight) {
		realmSet$towerHeight(towerHeight);
	}

	public void setType(String type) {
		realmSet$type(type);
	}

	public void setUploaded(boolean uploaded) {
		realmSet$uploaded(uploaded);
	}

	/**
	 * The pictureTower pair sits outside the alphabetical run above but forwards through realmGet$
	 * and realmSet$ in the same way.
	 */
	public String getPictureTower() {
		return realmGet$pictureTower();
	}

	public void setPictureTower(String pictureTower) {
		realmSet$pictureTower(pictureTower);
	}

	//getter & setter
	@Override public String realmGet$accessLevel() {return accessLevel;}
	/**
	 * The realmGet$ methods, from realmGet$accessLevel just above down to realmGet$uploaded,
	 * satisfy SurveySiteItemRealmProxyInterface by returning the plain fields, which gives the
	 * right result only for an unmanaged instance; a proxy overrides them, so extra logic placed
	 * in these bodies would not run for managed objects.
	 */
	@Override public String realmGet$address() {return address;}
	@Override public int realmGet$areaSize() {return areaSize;}

	@Override public double realmGet$finalLatitude() {return finalLatitude;}
	@Override public double realmGet$finalLongitude() {return finalLongitude;}

	@Override public int realmGet$id() {return id;}
	@Override public String realmGet$identifier() {return identifier;}
	@Override public int realmGet$internalId() {return internalId;}
	@Override public double realmGet$latitude() {return latitude;}
	@Override public String realmGet$location() {return location;}
	@Override public double realmGet$longitude() {return longitude;}
	@Override public double realmGet$mainRoadDistance() {return mainRoadDistance;}
	@Override public String realmGet$name() {return name;}

	@Override public String realmGet$pictureDeg0() {return pictureDeg0;}
	@Override public String realmGet$pictureDeg135() {return pictureDeg135;}
	@Override public String realmGet$pictureDeg180() {return pictureDeg180;}
	@Override public String realmGet$pictureDeg225() {return pictureDeg225;}
	@Override public String realmGet$pictureDeg270() {return pictureDeg270;}
	@Override public String realmGet$pictureDeg315() {return pictureDeg315;}
	@Override public String realmGet$pictureDeg45() {return pictureDeg45;}
	@Override public String realmGet$pictureDeg90() {return pictureDeg90;}

	@Override public boolean realmGet$pictureObs0() {return pictureObs0;}
	@Override public boolean realmGet$pictureObs135() {return pictureObs135;}
	@Override public boolean realmGet$pictureObs180() {return pictureObs180;}
	@Override public boolean realmGet$pictureObs225() {return pictureObs225;}
	@Override public boolean realmGet$pictureObs270() {return pictureObs270;}
	@Override public boolean realmGet$pictureObs315() {return pictureObs315;}
	@Override public boolean realmGet$pictureObs45() {return pictureObs45;}
	@Override public boolean realmGet$pictureObs90() {return pictureObs90;}

	@Override public String realmGet$pictureOverview() {return pictureOverview;}
	@Override public String realmGet$pictureTower() {return pictureTower;}
	@Override public int realmGet$powerAvailability() {return powerAvailability;}
	@Override public int realmGet$powerDistance() {return powerDistance;}
	@Override public int realmGet$roleId() {return roleId;}
	@Override public String realmGet$sow() {return sow;}
	@Override public int realmGet$submitTime() {return submitTime;}
	@Override public int realmGet$surveyId() {return surveyId;}
	@Override public int realmGet$towerHeight() {return towerHeight;}
	@Override public String realmGet$type() {return type;}
	@Override public boolean realmGet$uploaded() {return uploaded;}

	/**
	 * The realmSet$ methods assign the fields with no validation, so null strings and any int or
	 * double are stored exactly as passed; the public setters add nothing, so for an unmanaged
	 * instance these bodies are the only place its state changes.
	 */
	@Override public void realmSet$accessLevel(String accessLevel) {this.accessLevel = accessLevel;}
	@Override public void realmSet$address(String address) {this.address = address;}
	@Override public void realmSet$areaSize(int areaSize) {this.areaSize = areaSize;}

	@Override public void realmSet$finalLatitude(double finalLatitude) {this.finalLatitude = finalLatitude;}
	@Override public void realmSet$finalLongitude(double finalLongitude) {this.finalLongitude = finalLongitude;}

	@Override public void realmSet$id(int id) {this.id = id;}
	@Override public void realmSet$identifier(String identifier) {this.identifier = identifier;}
	@Override public void realmSet$internalId(int internalId) {this.internalId = internalId;}
	@Override public void realmSet$latitude(double latitude) {this.latitude = latitude;}
	@Override public void realmSet$location(String location) {this.location = location;}
	@Override public void realmSet$longitude(double longitude) {this.longitude = longitude;}
	@Override public void realmSet$mainRoadDistance(double mainRoadDistance) {this.mainRoadDistance = mainRoadDistance;}
	@Override public void realmSet$name(String name) {this.name = name;}

	@Override public void realmSet$pictureDeg0(String pictureDeg0) {this.pictureDeg0 = pictureDeg0;}
	@Override public void realmSet$pictureDeg135(String pictureDeg135) {this.pictureDeg135 = pictureDeg135;}
	@Override public void realmSet$pictureDeg180(String pictureDeg180) {this.pictureDeg180 = pictureDeg180;}
	@Override public void realmSet$pictureDeg225(String pictureDeg225) {this.pictureDeg225 = pictureDeg225;}
	@Override public void realmSet$pictureDeg270(String pictureDeg270) {this.pictureDeg270 = pictureDeg270;}
	@Override public void realmSet$pictureDeg315(String pictureDeg315) {this.pictureDeg315 = pictureDeg315;}
	@Override public void realmSet$pictureDeg45(String pictureDeg45) {this.pictureDeg45 = pictureDeg45;}
	@Override public void realmSet$pictureDeg90(String pictureDeg90) {this.pictureDeg90 = pictureDeg90;}

	@Override public void realmSet$pictureObs0(boolean pictureObs0) {this.pictureObs0 = pictureObs0;}
	@Override public void realmSet$pictureObs135(boolean pictureObs135) {this.pictureObs135 = pictureObs135;}
	@Override public void realmSet$pictureObs180(boolean pictureObs180) {this.pictureObs180 = pictureObs180;}
	@Override public void realmSet$pictureObs225(boolean pictureObs225) {this.pictureObs225 = pictureObs225;}
	@Override public void realmSet$pictureObs270(boolean pictureObs270) {this.pictureObs270 = pictureObs270;}
	@Override public void realmSet$pictureObs315(boolean pictureObs315) {this.pictureObs315 = pictureObs315;}
	@Override public void realmSet$pictureObs45(boolean pictureObs45) {this.pictureObs45 = pictureObs45;}
	@Override public void realmSet$pictureObs90(boolean pictureObs90) {this.pictureObs90 = pictureObs90;}

	@Override public void realmSet$pictureOverview(String pictureOverview) {this.pictureOverview = pictureOverview;}
	@Override public void realmSet$pictureTower(String pictureTower) {this.pictureTower = pictureTower;}
	@Override public void realmSet$powerAvailability(int powerAvailability) {this.powerAvailability = powerAvailability;}
	@Override public void realmSet$powerDistance(int powerDistance) {this.powerDistance = powerDistance;}
	@Override public void realmSet$roleId(int roleId) {this.roleId = roleId;}
	@Override public void realmSet$sow(String sow) {this.sow = sow;}
	@Override public void realmSet$submitTime(int submitTime) {this.submitTime = submitTime;}
	@Override public void realmSet$surveyId(int surveyId) {this.surveyId = surveyId;}
	@Override public void realmSet$towerHeight(int towerHeight) {this.towerHeight = towerHeight;}
	@Override public void realmSet$type(String type) {this.type = type;}
	@Override public void realmSet$uploaded(boolean uploaded) {this.uploaded = uploaded;}

}
