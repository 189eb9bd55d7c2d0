/*
 * Counts of sites for one area, split into availability, quality and capacity hits plus normal
 * sites. Built from JSON or from values passed in. Only the six-argument constructor sets
 * POICriteria, so the other two leave it null.
 */
package id.mit.ineom.m.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class POIArea {

    /**
     * Key names read by the JSON constructor; POI_AREA has the same text as POI.POI_AREA.
     */
    public static final String POI_AREA = "poi_area";
    public static final String SITE_HIT_AVAILABILITY = "site_hit_availability";
    public static final String SITE_HIT_CAPACITY = "site_hit_capacity";
    public static final String SITE_HIT_QUALITY = "site_hit_quality";
    public static final String SITE_NORMAL = "site_normal";

    private String POICriteria;
    private String AreaName;
    private int Availability;
    private int Quality;
    private int Capacity;
    private int Normal;

    public String getAreaName() {
        return AreaName;
    }

    public int getAvailability() {
        return Availability;
    }

    public int getCapacity() {
        return Capacity;
    }

    public int getNormal() {
        return Normal;
    }

    public String getPOICriteria() {
        return POICriteria;
    }

    public int getQuality() {
        return Quality;
    }

    /**
     * Missing keys give "" or 0. A count that is not an integer, such as "n/a", throws, and every
     * count after it stays 0.
     */
    public POIArea(JSONObject obj) {
        try {

            this.AreaName = obj.has(POI_AREA) ? obj.getString(POI_AREA) : "";
            this.Availability = obj.has(SITE_HIT_AVAILABILITY) ? obj.getInt(SITE_HIT_AVAILABILITY) : 0;
            this.Quality = obj.has(SITE_HIT_QUALITY) ? obj.getInt(SITE_HIT_QUALITY) : 0;
            this.Capacity = obj.has(SITE_HIT_CAPACITY) ? obj.getInt(SITE_HIT_CAPACITY) : 0;
            this.Normal = obj.has(SITE_NORMAL) ? obj.getInt(SITE_NORMAL) : 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * POICriteria stays null here, so getPOICriteria returns null for objects built this way.
     */
    public POIArea(String areaName, int siteAvailibility, int siteQuality, int siteCapacity, int siteNormal) {
        this.AreaName = areaName;
        this.Availability = siteAvailibility;
        this.Quality = siteQuality;
        this.Capacity = siteCapacity;
        this.Normal = siteNormal;
    }

    /**
     * Same as the five-argument form, but also records the criteria name.
     */
    public POIArea(String areaName, String POICriteria, int siteAvailibility, int siteQuality, int siteCapacity, int siteNormal) {
        this.POICriteria = POICriteria;
        this.AreaName = areaName;
        this.Availability = siteAvailibility;
        this.Quality = siteQuality;
        this.Capacity = siteCapacity;
        this.Normal = siteNormal;
    }
}
