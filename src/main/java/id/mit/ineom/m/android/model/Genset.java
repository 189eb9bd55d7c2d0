/*
 * Gson-mapped record of one genset, read from JSON keys that share the siteoperatorgenset_ prefix:
 * id, name, brand name, operation, running hours and last maintenance date. Apart from id, every
 * value is held as a String exactly as received, and no parsing happens here.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

public class Genset {

    @SerializedName("siteoperatorgenset_brandname")
    private String brandname;

    /**
     * Stays 0 if the JSON has no siteoperatorgenset_id key.
     */
    @SerializedName("siteoperatorgenset_id")
    private int id;

    /**
     * Kept as raw text. Any date parsing is left to callers.
     */
    @SerializedName("siteoperatorgenset_lastmaintenancedate")
    private String lastMaintenanceDate;

    @SerializedName("siteoperatorgenset_name")
    private String name;

    @SerializedName("siteoperatorgenset_operation")
    private String operation;

    /**
     * This is a String rather than a number, so arithmetic on running hours needs parsing first.
     */
    @SerializedName("siteoperatorgenset_runninghour")
    private String runningHour;

    public String getBrandname() {
        return brandname;
    }

    public int getId() {
        return id;
    }

    public String getLastMaintenanceDate() {
        return lastMaintenanceDate;
    }

    public String getName() {
        return name;
    }

    public String getOperation() {
        return operation;
    }

    public String getRunningHour() {
        return runningHour;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastMaintenanceDate(String lastMaintenanceDate) {
        this.lastMaintenanceDate = lastMaintenanceDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setRunningHour(String runningHour) {
        this.runningHour = runningHour;
    }
}
