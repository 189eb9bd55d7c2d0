/*
 * Lists the Java field names of SurveySiteItem as string constants, one for each of its forty
 * persisted fields, so code that needs a Realm field name, such as a query on internalId, can use
 * a constant instead of repeating the text. The compiler does not tie these strings to the fields,
 * so renaming a field in SurveySiteItem leaves the old text here until it is changed by hand.
 */
package id.mit.ineom.m.android.db;

public final class SurveySiteItemFields {
	/**
	 * The constants are ordered by the sort order of their string values, not by meaning.
	 */
	public static final String ACCESS_LEVEL 	= "accessLevel";
	public static final String ADDRESS 			= "address";
	public static final String AREA_SIZE 		= "areaSize";

	public static final String FINAL_LATITUDE 	= "finalLatitude";
	public static final String FINAL_LONGITUDE 	= "finalLongitude";

	public static final String ID 				= "id";
	public static final String IDENTIFIER 		= "identifier";
	public static final String INTERNAL_ID 		= "internalId";
	public static final String LATITUDE 		= "latitude";
	public static final String LOCATION 		= "location";
	public static final String LONGITUDE 		= "longitude";
	public static final String MAIN_ROAD_DISTANCE = "mainRoadDistance";
	public static final String NAME 			= "name";

	/**
	 * String sorting puts pictureDeg135 before pictureDeg45 because the character 1 sorts before
	 * 4, so the angles here are not in numeric order.
	 */
	public static final String PICTURE_DEG0		= "pictureDeg0";
	public static final String PICTURE_DEG135	= "pictureDeg135";
	public static final String PICTURE_DEG180	= "pictureDeg180";
	public static final String PICTURE_DEG225	= "pictureDeg225";
	public static final String PICTURE_DEG270	= "pictureDeg270";
	public static final String PICTURE_DEG315	= "pictureDeg315";
	public static final String PICTURE_DEG45	= "pictureDeg45";
	public static final String PICTURE_DEG90	= "pictureDeg90";

	public static final String PICTURE_OBS0		= "pictureObs0";
	public static final String PICTURE_OBS135	= "pictureObs135";
	public static final String PICTURE_OBS180	= "pictureObs180";
	public static final String PICTURE_OBS225	= "pictureObs225";
	public static final String PICTURE_OBS270	= "pictureObs270";
	public static final String PICTURE_OBS315	= "pictureObs315";
	public static final String PICTURE_OBS45	= "pictureObs45";
	public static final String PICTURE_OBS90	= "pictureObs90";

	public static final String PICTURE_OVERVIEW = "pictureOverview";
	public static final String PICTURE_TOWER 	= "pictureTower";
	public static final String POWER_AVAILABILITY = "powerAvailability";
	public static final String POWER_DISTANCE	= "powerDistance";
	public static final String ROLE_ID 			= "roleId";
	public static final String SOW 				= "sow";
	public static final String SUBMIT_TIME 		= "submitTime";
	public static final String SURVEY_ID 		= "surveyId";
	public static final String TOWER_HEIGHT 	= "towerHeight";
	public static final String TYPE 			= "type";
	public static final String UPLOADED 		= "uploaded";
}
