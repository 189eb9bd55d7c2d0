/*
 * Holds one SLA figure, the average ETA, read by Gson from the "AVERAGE_ETA" key.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

public class DOSLA {
    @SerializedName("AVERAGE_ETA")
    private double averageETA;

    public double getAverageETA() {
        return averageETA;
    }

    public void setAverageETA(double averageETA) {
        this.averageETA = averageETA;
    }
}
