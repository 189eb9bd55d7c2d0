package id.mit.ineom.m.android.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home dashboard's totals: the site counts per hit type (read with POIArea's keys) and the
 * incident counts per state. A missing key leaves its count at 0; a failing read leaves the
 * counts after it at 0.
 */
public class Summary {
    private int availability;
    private int quality;
    private int capacity;
    private int normal;

    private int assigned;
    private int progress;
    private int resolved;
    private int pending;
    private int escalated;
    private int closed;

    public void site(JSONObject obj) {
        try {
            availability = obj.has(POIArea.SITE_HIT_AVAILABILITY) ? obj.getInt(POIArea.SITE_HIT_AVAILABILITY) : 0;
            quality = obj.has(POIArea.SITE_HIT_QUALITY) ? obj.getInt(POIArea.SITE_HIT_QUALITY) : 0;
            capacity = obj.has(POIArea.SITE_HIT_CAPACITY) ? obj.getInt(POIArea.SITE_HIT_CAPACITY) : 0;
            normal = obj.has(POIArea.SITE_NORMAL) ? obj.getInt(POIArea.SITE_NORMAL) : 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void incident(JSONObject obj) {
        try {
            assigned = obj.has("assigned") ? obj.getInt("assigned") : 0;
            progress = obj.has("progress") ? obj.getInt("progress") : 0;
            resolved = obj.has("resolved") ? obj.getInt("resolved") : 0;
            pending = obj.has("pending") ? obj.getInt("pending") : 0;
            escalated = obj.has("escalated") ? obj.getInt("escalated") : 0;
            closed = obj.has("closed") ? obj.getInt("closed") : 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getAvailability() {
        return availability;
    }

    public int getQuality() {
        return quality;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getNormal() {
        return normal;
    }

    public int getAssigned() {
        return assigned;
    }

    public int getProgress() {
        return progress;
    }

    public int getResolved() {
        return resolved;
    }

    public int getPending() {
        return pending;
    }

    public int getEscalated() {
        return escalated;
    }

    public int getClosed() {
        return closed;
    }
}
