package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills this from the tower height lookup reply, under the same keys the lightning claim
 * request sends the heights with. Boxed Double, so a missing key leaves a height null.
 */
public class Tower {

    @SerializedName("tower_height")
    private Double towerHeight;

    @SerializedName("building_height")
    private Double buildingHeight;

    public Double getTowerHeight() {
        return towerHeight;
    }

    public Double getBuildingHeight() {
        return buildingHeight;
    }
}
