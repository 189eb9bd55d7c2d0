/*
 * Holds one work schedule entry for a user at a site area position, with its start and end text,
 * coordinates, role and clock-in state. It is filled either by the positional constructor or from
 * a JSON object whose keys are the constants below. The JSON constructor uses defaults for missing
 * keys: -1 for ids, null for strings, 0.0 for coordinates and false for clock-in.
 */
package id.mit.ineom.m.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleIMF {

    /**
     * Keys read by the JSON constructor. Each must match the incoming field name exactly, because
     * json.has decides between the parsed value and the default.
     */
    private static final String CLOCK_IN = "clockin";
    private static final String ROLE_ID = "role_id";
    private static final String SCHEDULE_END = "schedule_end";
    private static final String SCHEDULE_ID = "schedule_id";
    private static final String SCHEDULE_START = "schedule_start";
    private static final String SITEAREAPOS_LAT = "siteareapos_lat";
    private static final String SITEAREAPOS_LON = "siteareapos_lon";
    private static final String SITEAREAPOS_NAME = "siteareapos_name";
    private static final String SITEAREA_NAME = "sitearea_name";
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";

    /**
     * Set from "clockin" only when that value equals 1. Any other integer, or a missing key, gives
     * false.
     */
    private boolean hasClockedIn;
    private int id;
    private int roleId;
    private String scheduleEnd;
    private String scheduleStart;
    private String siteAreaName;
    private String siteAreaPosName;
    private double siteAreaPosLat;
    private double siteAreaPosLon;
    private int userId;
    private String userName;

    /**
     * This constructor never sets roleId or hasClockedIn, so they stay 0 and false. The JSON
     * constructor instead gives -1 for a missing role.
     */
    public ScheduleIMF(int id, String scheduleStart, String scheduleEnd, String siteAreaName, String siteAreaPosName,
                       double siteAreaPosLat, double siteAreaPosLon, int userId, String userName) {
        this.id = id;
        this.scheduleStart = scheduleStart;
        this.scheduleEnd = scheduleEnd;
        this.siteAreaName = siteAreaName;
        this.siteAreaPosName = siteAreaPosName;
        this.siteAreaPosLat = siteAreaPosLat;
        this.siteAreaPosLon = siteAreaPosLon;
        this.userId = userId;
        this.userName = userName;
    }

    public int getId() {
        return id;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getScheduleEnd() {
        return scheduleEnd;
    }

    public String getScheduleStart() {
        return scheduleStart;
    }

    public String getSiteAreaName() {
        return siteAreaName;
    }

    public double getSiteAreaPosLat() {
        return siteAreaPosLat;
    }

    public double getSiteAreaPosLon() {
        return siteAreaPosLon;
    }

    public String getSiteAreaPosName() {
        return siteAreaPosName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean hasClockedIn() {
        return hasClockedIn;
    }

    public void setHasClockedIn(boolean hasClockedIn) {
        this.hasClockedIn = hasClockedIn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setScheduleEnd(String scheduleEnd) {
        this.scheduleEnd = scheduleEnd;
    }

    public void setScheduleStart(String scheduleStart) {
        this.scheduleStart = scheduleStart;
    }

    public void setSiteAreaName(String siteAreaName) {
        this.siteAreaName = siteAreaName;
    }

    public void setSiteAreaPosLat(double siteAreaPosLat) {
        this.siteAreaPosLat = siteAreaPosLat;
    }

    public void setSiteAreaPosLon(double siteAreaPosLon) {
        this.siteAreaPosLon = siteAreaPosLon;
    }

    public void setSiteAreaPosName(String siteAreaPosName) {
        this.siteAreaPosName = siteAreaPosName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Each field checks json.has first, so a missing key gives a default rather than an exception.
     * A key that is present but whose value can't be converted throws JSONException, which is
     * caught below. Fields assigned before the bad key keep their parsed values, and later ones
     * stay at Java defaults (0, null, false), not -1. Example: if "user_id" holds "abc", id
     * through siteAreaPosLon are set, while userId and roleId stay 0.
     */
    public ScheduleIMF(JSONObject json) {
        try {
            this.id = json.has(SCHEDULE_ID) ? json.getInt(SCHEDULE_ID) : -1;
            this.scheduleStart = json.has(SCHEDULE_START) ? json.getString(SCHEDULE_START) : null;
            this.scheduleEnd = json.has(SCHEDULE_END) ? json.getString(SCHEDULE_END) : null;
            this.siteAreaName = json.has(SITEAREA_NAME) ? json.getString(SITEAREA_NAME) : null;
            this.siteAreaPosName = json.has(SITEAREAPOS_NAME) ? json.getString(SITEAREAPOS_NAME) : null;
            // A missing coordinate falls back to 0.0, so by value alone callers can't tell an
            // absent key from a real zero.
            this.siteAreaPosLat = json.has(SITEAREAPOS_LAT) ? json.getDouble(SITEAREAPOS_LAT) : 0d;
            this.siteAreaPosLon = json.has(SITEAREAPOS_LON) ? json.getDouble(SITEAREAPOS_LON) : 0d;
            this.userId = json.has(USER_ID) ? json.getInt(USER_ID) : -1;
            this.roleId = json.has(ROLE_ID) ? json.getInt(ROLE_ID) : -1;
            this.userName = json.has(USER_NAME) ? json.getString(USER_NAME) : null;
            // The && short-circuits, so getInt runs only when the key exists. "clockin": 1 gives
            // true, while 0 or 2 gives false.
            this.hasClockedIn = json.has(CLOCK_IN) && json.getInt(CLOCK_IN) == 1;
        } catch (JSONException e) {
            // The exception is only printed, and the constructor still returns a partly filled
            // object.
            e.printStackTrace();
        }
    }

}
