/*
 * Holds one survey record as a Realm model: each persisted value sits in a private field that is
 * reached only through a realmGet$/realmSet$ pair from SurveyItemRealmProxyInterface. Each public
 * getter and setter delegates to that pair instead of touching the field. A subclass that
 * overrides the pairs, such as a RealmObjectProxy, therefore changes where every public accessor
 * reads and writes. The distance value stays outside this scheme and outside equality. equals
 * compares all the persisted values and hashCode combines the non-double ones, so items can be
 * matched by content.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.SurveyItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class SurveyItem extends RealmObject
        implements SurveyItemRealmProxyInterface {

    /**
     * Plain string keys with a siteoperatorsurvey prefix. They differ from the Java field names
     * they resemble: SITESURVEY_DUEDATE is "siteoperatorsurvey_duedate" while the field is
     * dueDate. Code that needs a field name should use SurveyItemFields instead.
     */
    public static final String SITESURVEY_ID = "siteoperatorsurvey_id";
    public static final String SITESURVEY_NAME = "siteoperatorsurvey_name";
    public static final String SITESURVEY_DUEDATE = "siteoperatorsurvey_duedate";
    public static final String SITESURVEY_TYPE = "siteoperatorsurvey_type";
    public static final String SITESURVEY_SOW = "siteoperatorsurvey_sow";
    public static final String SITESURVEY_KOMBATCH = "siteoperatorsurvey_kombatch";
    public static final String SITESURVEY_CODE = "siteoperatorsurvey_code";
    public static final String SITESURVEY_ADDRESS = "siteoperatorsurvey_address";
    public static final String SITESURVEY_LATITUDE = "siteoperatorsurvey_latitude";
    public static final String SITESURVEY_LONGITUDE = "siteoperatorsurvey_longitude";
    public static final String SITESURVEY_MAXRADIUS = "siteoperatorsurvey_maxradius";
    public static final String SITESURVEY_ALTITUDE = "siteoperatorsurvey_altitude";
    public static final String SITESURVEY_STATUS_CODE = "siteoperatorsurveystatus_code";
    public static final String SITESURVEY_SUBROLEID = "subrole_id";
    public static final String SITESURVEY_ROLEID = "role_id";

    public static final String SITESURVEY_SITES_ID = "siteoperatorsurvey_sites_id";
    public static final String SITESURVEY_SITES_IDENTIFIER = "siteoperatorsurvey_sites_identifier";
    public static final String SITESURVEY_SITES_NAME = "siteoperatorsurvey_sites_name";
    public static final String SITESURVEY_SITES_ADDRESS = "siteoperatorsurvey_sites_address";
    public static final String SITESURVEY_SITES_LATITUDE = "siteoperatorsurvey_sites_latitude";
    public static final String SITESURVEY_SITES_LONGITUDE = "siteoperatorsurvey_sites_longitude";
    public static final String SITESURVEY_SITES_LOCATION = "siteoperatorsurvey_sites_location";
    public static final String SITESURVEY_SITES_SOW = "siteoperatorsurvey_sites_sow";

    public static final String SITESURVEY_FINAL_LATITUDE = "siteoperatorsurvey_finallatitude";
    public static final String SITESURVEY_FINAL_LONGITUDE = "siteoperatorsurvey_finallongitude";

    /**
     * None of these fields has an initializer, so a fresh item holds Java defaults: 0 for numbers,
     * false for booleans and null for strings. equals treats two null strings as equal.
     */
    private int id;
    private String code;
    private String name;
    private String type;
    private String sow;
    private String kombatch;
    private String address;
    private long dueDate;
    private double latitude;
    private double longitude;
    private int maxRadius;
    private double altitude;
    private boolean active;

    /**
     * A second set of identifier, name, address, coordinates, location and sow values, stored
     * beside the item's own. equals compares both sets, so a difference in either set makes two
     * items unequal.
     */
    private int rfcId;
    private String rfcIdentifier;
    private String rfcName;
    private String rfcAddress;
    private double rfcLatitude;
    private double rfcLongitude;
    private String rfcLocation;
    private String rfcSow;
    private boolean rfcValidated;
    private int roleId;
    private int subroleId;
    private String statusCode;

    /** Below is not using realm support */
    private float distance;

    /**
     * A plain new SurveyItem is not a RealmObjectProxy, so the call runs only for proxy
     * subclasses. It gives them their object context as they are constructed.
     */
    public SurveyItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$address rather than the field means a subclass that overrides the
     * pair decides where the value comes from. Reading the field directly would bypass that
     * subclass. Every public accessor below follows this pattern except those for distance.
     */
    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public double getAltitude() {
        return realmGet$altitude();
    }

    public void setAltitude(double altitude) {
        realmSet$altitude(altitude);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    /**
     * Unlike the other accessors, this one reads the field directly with no realmGet$ method.
     * Because distance is also left out of equals and hashCode, two items that differ only in
     * distance are equal and share a hash.
     */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getDueDate() {
        return realmGet$dueDate();
    }

    public void setDueDate(long dueDate) {
        realmSet$dueDate(dueDate);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getKombatch() {
        return realmGet$kombatch();
    }

    public void setKombatch(String kombatch) {
        realmSet$kombatch(kombatch);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public int getMaxRadius() {
        return realmGet$maxRadius();
    }

    public void setMaxRadius(int maxRadius) {
        realmSet$maxRadius(maxRadius);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getRfcAddress() {
        return realmGet$rfcAddress();
    }

    public void setRfcAddress(String rfcAddress) {
        realmSet$rfcAddress(rfcAddress);
    }

    public int getRfcId() {
        return realmGet$rfcId();
    }

    public void setRfcId(int rfcId) {
        realmSet$rfcId(rfcId);
    }

    public String getRfcIdentifier() {
        return realmGet$rfcIdentifier();
    }

    public void setRfcIdentifier(String rfcIdentifier) {
        realmSet$rfcIdentifier(rfcIdentifier);
    }

    public double getRfcLatitude() {
        return realmGet$rfcLatitude();
    }

    public void setRfcLatitude(double rfcLatitude) {
        realmSet$rfcLatitude(rfcLatitude);
    }

    public String getRfcLocation() {
        return realmGet$rfcLocation();
    }

    public void setRfcLocation(String rfcLocation) {
        realmSet$rfcLocation(rfcLocation);
    }

    public double getRfcLongitude() {
        return realmGet$rfcLongitude();
    }

    public void setRfcLongitude(double rfcLongitude) {
        realmSet$rfcLongitude(rfcLongitude);
    }

    public String getRfcName() {
        return realmGet$rfcName();
    }

    public void setRfcName(String rfcName) {
        realmSet$rfcName(rfcName);
    }

    public String getRfcSow() {
        return realmGet$rfcSow();
    }

    public void setRfcSow(String rfcSow) {
        realmSet$rfcSow(rfcSow);
    }

    public int getRoleId() {
        return realmGet$roleId();
    }

    public void setRoleId(int roleId) {
        realmSet$roleId(roleId);
    }

    public String getSow() {
        return realmGet$sow();
    }

    public void setSow(String sow) {
        realmSet$sow(sow);
    }

    public String getStatusCode() {
        return realmGet$statusCode();
    }

    public void setStatusCode(String statusCode) {
        realmSet$statusCode(statusCode);
    }

    public int getSubroleId() {
        return realmGet$subroleId();
    }

    public void setSubroleId(int subroleId) {
        realmSet$subroleId(subroleId);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public boolean isRfcValidated() {
        return realmGet$rfcValidated();
    }

    public void setRfcValidated(boolean rfcValidated) {
        realmSet$rfcValidated(rfcValidated);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check. An
        // instance of a subclass, such as a proxy, passes this test and is compared by what its
        // accessors return.
        if (!(obj instanceof SurveyItem))
            return false;
        SurveyItem surveyItem = (SurveyItem) obj;
        // The double values are compared with ==, so an item with latitude 0.0 equals one with
        // latitude -0.0. Two items whose latitudes are 1.0 and 1.5 are unequal, yet they may share
        // a hash. The strings use Objects.equals, so a null on both sides matches, while null
        // against "" does not.
        return getId() == surveyItem.getId() &&
                Objects.equals(getCode(), surveyItem.getCode()) &&
                Objects.equals(getName(), surveyItem.getName()) &&
                Objects.equals(getType(), surveyItem.getType()) &&
                Objects.equals(getSow(), surveyItem.getSow()) &&
                Objects.equals(getKombatch(), surveyItem.getKombatch()) &&
                Objects.equals(getAddress(), surveyItem.getAddress()) &&
                getDueDate() == surveyItem.getDueDate() &&
                getLatitude() == surveyItem.getLatitude() &&
                getLongitude() == surveyItem.getLongitude() &&
                getAltitude() == surveyItem.getAltitude() &&
                getMaxRadius() == surveyItem.getMaxRadius() &&
                getRoleId() == surveyItem.getRoleId() &&
                getSubroleId() == surveyItem.getSubroleId() &&
                getRfcId() == surveyItem.getRfcId() &&
                Objects.equals(getRfcIdentifier(), surveyItem.getRfcIdentifier()) &&
                Objects.equals(getRfcName(), surveyItem.getRfcName()) &&
                Objects.equals(getRfcAddress(), surveyItem.getRfcAddress()) &&
                getRfcLatitude() == surveyItem.getRfcLatitude() &&
                getRfcLongitude() == surveyItem.getRfcLongitude() &&
                Objects.equals(getRfcLocation(), surveyItem.getRfcLocation()) &&
                Objects.equals(getRfcSow(), surveyItem.getRfcSow()) &&
                realmGet$rfcValidated() == surveyItem.isRfcValidated() &&
                realmGet$active() == surveyItem.isActive() &&
                Objects.equals(getStatusCode(), surveyItem.getStatusCode());
    }

    /**
     * Objects.hash accepts null strings, so an item with nothing set hashes without error.
     * Changing any of the listed values changes the hash, so an item should not be changed while
     * it is held in a HashSet or used as a HashMap key.
     */
    @Override
    public int hashCode() {
        // Uses only non-double fields compared in equals, so equal items always share a hash.
        return Objects.hash(getId(), getCode(), getName(), getType(), getSow(), getKombatch(),
                getAddress(), getDueDate(), getMaxRadius(), getRoleId(), getSubroleId(), getRfcId(),
                getRfcIdentifier(), getRfcName(), getRfcAddress(), getRfcLocation(), getRfcSow(),
                isRfcValidated(), isActive(), getStatusCode());
    }

    /**
     * These implement SurveyItemRealmProxyInterface by returning the plain fields. On an instance
     * that is not a proxy they are the only path to the stored values.
     */
    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public double realmGet$altitude() {
        return altitude;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public long realmGet$dueDate() {
        return dueDate;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$kombatch() {
        return kombatch;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public int realmGet$maxRadius() {
        return maxRadius;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$rfcAddress() {
        return rfcAddress;
    }

    @Override
    public int realmGet$rfcId() {
        return rfcId;
    }

    @Override
    public String realmGet$rfcIdentifier() {
        return rfcIdentifier;
    }

    @Override
    public double realmGet$rfcLatitude() {
        return rfcLatitude;
    }

    @Override
    public String realmGet$rfcLocation() {
        return rfcLocation;
    }

    @Override
    public double realmGet$rfcLongitude() {
        return rfcLongitude;
    }

    @Override
    public String realmGet$rfcName() {
        return rfcName;
    }

    @Override
    public String realmGet$rfcSow() {
        return rfcSow;
    }

    @Override
    public boolean realmGet$rfcValidated() {
        return rfcValidated;
    }

    @Override
    public int realmGet$roleId() {
        return roleId;
    }

    @Override
    public String realmGet$sow() {
        return sow;
    }

    @Override
    public String realmGet$statusCode() {
        return statusCode;
    }

    @Override
    public int realmGet$subroleId() {
        return subroleId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    /**
     * The setters store the value exactly as given, with no checks. Null strings, negative ids and
     * any coordinate values are all accepted.
     */
    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$altitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$dueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$kombatch(String kombatch) {
        this.kombatch = kombatch;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$maxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$rfcAddress(String rfcAddress) {
        this.rfcAddress = rfcAddress;
    }

    @Override
    public void realmSet$rfcId(int rfcId) {
        this.rfcId = rfcId;
    }

    @Override
    public void realmSet$rfcIdentifier(String rfcIdentifier) {
        this.rfcIdentifier = rfcIdentifier;
    }

    @Override
    public void realmSet$rfcLatitude(double rfcLatitude) {
        this.rfcLatitude = rfcLatitude;
    }

    @Override
    public void realmSet$rfcLocation(String rfcLocation) {
        this.rfcLocation = rfcLocation;
    }

    @Override
    public void realmSet$rfcLongitude(double rfcLongitude) {
        this.rfcLongitude = rfcLongitude;
    }

    @Override
    public void realmSet$rfcName(String rfcName) {
        this.rfcName = rfcName;
    }

    @Override
    public void realmSet$rfcSow(String rfcSow) {
        this.rfcSow = rfcSow;
    }

    @Override
    public void realmSet$rfcValidated(boolean rfcValidated) {
        this.rfcValidated = rfcValidated;
    }

    @Override
    public void realmSet$roleId(int roleId) {
        this.roleId = roleId;
    }

    @Override
    public void realmSet$sow(String sow) {
        this.sow = sow;
    }

    @Override
    public void realmSet$statusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void realmSet$subroleId(int subroleId) {
        this.subroleId = subroleId;
    }

    /**
     * A new persisted field needs a private field, a realmGet$/realmSet$ pair, a public accessor
     * that delegates to the pair, entries in equals and hashCode, and a matching name in
     * SurveyItemFields. Leaving any of these out makes the parts disagree.
     */
    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
