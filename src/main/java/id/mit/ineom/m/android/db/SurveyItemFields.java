/*
 * Lists the Java field names of SurveyItem as string constants, so code that refers to a field by
 * name can use a constant instead of a literal. Each value must match the field name exactly, as
 * in DUE_DATE = "dueDate". There is no entry for distance.
 */
package id.mit.ineom.m.android.db;

/**
 * The 25 constants cover every persisted field in SurveyItem. If a field there is renamed without
 * changing its constant here, the constant names a field that no longer exists.
 */
public final class SurveyItemFields {
    public static final String ID = "id";
    public static final String CODE = "code";
    public static final String ADDRESS = "address";
    public static final String ALTITUDE = "altitude";
    public static final String DUE_DATE = "dueDate";
    public static final String KOMBATCH = "kombatch";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String MAX_RADIUS = "maxRadius";
    public static final String NAME = "name";
    public static final String RFC_ADDRESS = "rfcAddress";
    public static final String RFC_ID = "rfcId";
    public static final String RFC_IDENTIFIER = "rfcIdentifier";
    public static final String RFC_SOW = "rfcSow";
    public static final String RFC_LATITUDE = "rfcLatitude";
    public static final String RFC_LOCATION = "rfcLocation";
    public static final String RFC_LONGITUDE = "rfcLongitude";
    public static final String RFC_NAME = "rfcName";
    public static final String ROLE_ID = "roleId";
    public static final String SOW = "sow";
    public static final String STATUS_CODE = "statusCode";
    public static final String SUBROLE_ID = "subroleId";
    public static final String TYPE = "type";
    public static final String RFC_VALIDATED = "rfcValidated";
    public static final String ACTIVE = "active";
}
