/*
 * Groups POIArea entries under a criteria name and maps that name to an icon resource. An object
 * is built from JSON or from a name, then filled through addPOIType. getPoiTypes hands out the
 * same list that addPOIType appends to.
 */
package id.mit.ineom.m.android.model;

import id.mit.ineom.m.android.DrawableResources;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class POICriteria {

    public static final String POI_CRITERIA = "poi_criteria";
    public static final String POI_TYPE = "poi_type";

    /**
     * Returns the POI_TYPE key text, "poi_type".
     */
    public static String getPoiArea() {
        return POI_TYPE;
    }

    private String criteriaName;
    private String typeName;
    /**
     * Final, so every constructor must assign it, and callers change its contents, never the list
     * itself.
     */
    private final List<POIArea> poiTypes;

    private static final String AIRPPORT = "AIRPORT";
    private static final String BENOA = "BENOA";
    private static final String ITDC = "ITDC";
    private static final String JIMBARAN = "JIMBARAN";
    private static final String SIGHTSEEING = "SIGHTSEEING";

    public POICriteria(JSONObject obj) {
        try {
            this.criteriaName = obj.has(POI_CRITERIA) ? obj.getString(POI_CRITERIA) : "";
            this.typeName = obj.has(POI_TYPE) ? obj.getString(POI_TYPE) : "";
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // A final field must be assigned on every path; placing the assignment in finally sets
            // it whether or not the JSON reads throw.
            this.poiTypes = new ArrayList<>();
        }
    }

    /**
     * typeName stays null with this constructor.
     */
    public POICriteria(String criteriaName) {
        this.criteriaName = criteriaName;
        this.poiTypes = new ArrayList<>();
    }

    public void addPOIType(POIArea type) {
        this.poiTypes.add(type);
    }

    public String getCriteriaName() {
        return this.criteriaName;
    }

    /**
     * Matching ignores case: "Benoa" becomes "BENOA" and gives ic_beach. SIGHTSEEING has no case,
     * so it falls to ic_flag, as does any unknown name. A null criteriaName throws
     * NullPointerException.
     */
    public int getIcon() {
        switch (criteriaName.toUpperCase()) {
            case AIRPPORT:
                return DrawableResources.ic_plane;
            case BENOA:
                return DrawableResources.ic_beach;
            case ITDC:
                return DrawableResources.ic_benoa;
            case JIMBARAN:
                return DrawableResources.ic_beach2;
            default:
                return DrawableResources.ic_flag;
        }
    }

    /**
     * Returns the internal list itself, so callers' additions or removals change this object.
     */
    public List<POIArea> getPoiTypes() {
        return this.poiTypes;
    }

}
