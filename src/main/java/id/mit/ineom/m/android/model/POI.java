/*
 * Read-only record of a point of interest and its site, filled once from a JSON object. The public
 * key constants name the JSON fields the constructor reads. Missing keys fall back to 0 for the id
 * and "" for text, and there are no setters.
 */
package id.mit.ineom.m.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class POI {

    public static final String POI_ID = "poi_id";
    public static final String POI_NAME = "poi_name";
    public static final String POI_TYPE = "poi_type";
    public static final String POI_AREA = "poi_area";
    public static final String POI_CRITERIA = "poi_criteria";
    public static final String SITE_ID = "site_id";
    public static final String SITE_NAME = "site_name";
    public static final String SITE_STATUS = "site_status";
    /**
     * The key text is "time_occured" with one r, and lookups use exactly that spelling.
     */
    public static final String TIME_OCCURRED = "time_occured";
    public static final String TIMEZONE = "timezone";
    public static final String DESC = "description";

    private int id;
    private String name;
    private String type;
    private String area;
    private String criteria;
    private String siteId;
    private String siteName;
    private String siteStatus;
    private String timeOccurred;
    private String timezone;
    private String description;

    /**
     * The has() checks keep missing keys from throwing, but a present key of the wrong type still
     * throws: poi_id "abc" fails in getInt, which skips every later assignment.
     */
    public POI(JSONObject obj) {
        try {
            this.id = obj.has(POI_ID) ? obj.getInt(POI_ID) : 0;
            this.name = obj.has(POI_NAME) ? obj.getString(POI_NAME) : "";
            this.type = obj.has(POI_TYPE) ? obj.getString(POI_TYPE) : "";
            this.area = obj.has(POI_AREA) ? obj.getString(POI_AREA) : "";
            this.criteria = obj.has(POI_CRITERIA) ? obj.getString(POI_CRITERIA) : "";
            this.siteId = obj.has(SITE_ID) ? obj.getString(SITE_ID) : "";
            this.siteName = obj.has(SITE_NAME) ? obj.getString(SITE_NAME) : "";
            this.siteStatus = obj.has(SITE_STATUS) ? obj.getString(SITE_STATUS) : "";
            this.timeOccurred = obj.has(TIME_OCCURRED) ? obj.getString(TIME_OCCURRED) : "";
            this.timezone = obj.has(TIMEZONE) ? obj.getString(TIMEZONE) : "";
            this.description = obj.has(DESC) ? obj.getString(DESC) : "";
        } catch (JSONException e) {
            // After a failure, the failing field and all fields after it keep Java defaults, so id
            // is 0 but the strings are null, not "".
            e.printStackTrace();
        }
    }

    public String getArea() {
        return area;
    }

    public String getCriteria() {
        return criteria;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteStatus() {
        return siteStatus;
    }

    public String getTimeOccurred() {
        return timeOccurred;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getType() {
        return type;
    }
}
