/*
 * Stores photo references for an asset: four serialized values for activity and existing shots,
 * each in a near and far variant, plus near and far working values marked with RuntimeFieldMarker.
 * Every getter and setter goes through a realmGet$/realmSet$ pair over the raw field. The has*
 * checks and isCompleted look only at whether values are null and share no other state.
 */
package id.mit.ineom.m.android.db;


import io.realm.AssetPhotoRealmProxyInterface;
import annotations.RuntimeFieldMarker;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AssetPhoto extends RealmObject implements AssetPhotoRealmProxyInterface {

    /**
     * Type codes for near and far; the accessors here take no type argument, so callers map a code
     * to getNear or getFar themselves.
     */
    public static final int TYPE_NEAR = 1;
    public static final int TYPE_FAR = 2;

    @SuppressWarnings("unused")
    public AssetPhoto() {
    }

    @SuppressWarnings("unused")
    @SerializedName("activity_near_photo")
    private String activityNear;
    @SuppressWarnings("unused")
    @SerializedName("activity_far_photo")
    private String activityFar;
    @SuppressWarnings("unused")
    @SerializedName("existing_near_photo")
    private String existingNear;
    @SuppressWarnings("unused")
    @SerializedName("existing_far_photo")
    private String existingFar;

    @SuppressWarnings("unused")
    @RuntimeFieldMarker
    private String near;
    @SuppressWarnings("unused")
    @RuntimeFieldMarker
    private String far;


    public String getActivityFar() {
        return realmGet$activityFar();
    }

    public void setActivityFar(String activityFar) {
        realmSet$activityFar(activityFar);
    }

    public String getActivityNear() {
        return realmGet$activityNear();
    }

    public void setActivityNear(String activityNear) {
        realmSet$activityNear(activityNear);
    }

    public String getExistingFar() {
        return realmGet$existingFar();
    }

    public void setExistingFar(String existingFar) {
        realmSet$existingFar(existingFar);
    }

    public String getExistingNear() {
        return realmGet$existingNear();
    }

    public void setExistingNear(String existingNear) {
        realmSet$existingNear(existingNear);
    }

    /**
     * True only when both activity photos are non-null. An empty string still counts as present.
     */
    public boolean hasActivityPhoto() {
        return getActivityFar() != null && getActivityNear() != null;
    }

    public boolean hasExistingPhoto() {
        // Same null-only rule as hasActivityPhoto, applied to the existing near and far pair.
        return getExistingFar() != null && getExistingNear() != null;
    }

    public String getFar() {
        return realmGet$far();
    }

    public void setFar(String far) {
        realmSet$far(far);
    }

    public String getNear() {
        return realmGet$near();
    }

    public void setNear(String near) {
        realmSet$near(near);
    }

    /**
     * Both near and far must be set.
     */
    public boolean isCompleted() {
        // Checks only the working near and far values, not the four serialized photos, so an
        // object with all serialized photos set but a null near or far still reports false.
        return getFar() != null && getNear() != null;
    }


    public String realmGet$activityNear() {
        return activityNear;
    }

    public void realmSet$activityNear(String activityNear) {
        this.activityNear = activityNear;
    }

    public String realmGet$activityFar() {
        return activityFar;
    }

    public void realmSet$activityFar(String activityFar) {
        this.activityFar = activityFar;
    }

    public String realmGet$existingNear() {
        return existingNear;
    }

    public void realmSet$existingNear(String existingNear) {
        this.existingNear = existingNear;
    }

    public String realmGet$existingFar() {
        return existingFar;
    }

    public void realmSet$existingFar(String existingFar) {
        this.existingFar = existingFar;
    }

    public String realmGet$near() {
        return near;
    }

    public void realmSet$near(String near) {
        this.near = near;
    }

    public String realmGet$far() {
        return far;
    }

    public void realmSet$far(String far) {
        this.far = far;
    }
}
