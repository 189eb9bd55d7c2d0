/*
 * A Realm-stored record holding an internal id and two picture strings, labelled before and
 * progress, that can also travel through Android Parcels. It extends RealmObject, and its public
 * getters and setters delegate to realmGet$/realmSet$ methods that here touch the plain fields.
 * getClone builds a fresh instance through the public accessors. writeToParcel and the Parcel
 * constructor must handle internalId, before and progress in the same order.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.AssetAdditionalSurveyPictureRealmProxyInterface;

/**
 * Additional survey pictures for an asset
 */
public class AssetAdditionalSurveyPicture extends RealmObject implements Parcelable, AssetAdditionalSurveyPictureRealmProxyInterface {
    /**
     * No key annotation is present here. getClone copies this value unchanged, so a clone carries
     * the same internalId as its source.
     */
    private long   internalId;
    private String surveyPictureBefore;
    private String surveyPictureProgress;

    public AssetAdditionalSurveyPicture () {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a separate object with the no-arg constructor and copies the three values through the
     * getters and setters. The string references are shared, which is harmless because Java
     * strings are immutable.
     */
    public AssetAdditionalSurveyPicture getClone () {
        AssetAdditionalSurveyPicture clone = new AssetAdditionalSurveyPicture();
        clone.setInternalId(this.getInternalId());
        clone.setSurveyPictureBefore(this.getSurveyPictureBefore());
        clone.setSurveyPictureProgress(this.getSurveyPictureProgress());
        return clone;
    }

    public long getInternalId () {
        return realmGet$internalId();
    }

    public String getSurveyPictureBefore () {
        return realmGet$surveyPictureBefore();
    }

    public String getSurveyPictureProgress () {
        return realmGet$surveyPictureProgress();
    }

    public void setInternalId (long internalId) {
        realmSet$internalId(internalId);
    }

    public void setSurveyPictureBefore (String surveyPictureBefore) {
        realmSet$surveyPictureBefore(surveyPictureBefore);
    }

    public void setSurveyPictureProgress (String surveyPictureProgress) {
        realmSet$surveyPictureProgress(surveyPictureProgress);
    }

    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * The order is the long first, then before, then progress. writeString accepts null, and
     * readString returns null for it, so unset pictures round-trip as null.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeLong(realmGet$internalId());
        dest.writeString(realmGet$surveyPictureBefore());
        dest.writeString(realmGet$surveyPictureProgress());
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping the two readString calls would swap
     * the before and progress pictures.
     */
    protected AssetAdditionalSurveyPicture (Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$internalId(in.readLong());
        this.realmSet$surveyPictureBefore(in.readString());
        this.realmSet$surveyPictureProgress(in.readString());
    }

    /**
     * Android calls this creator to recreate instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AssetAdditionalSurveyPicture> CREATOR = new Parcelable.Creator<AssetAdditionalSurveyPicture>() {
        @Override
        public AssetAdditionalSurveyPicture createFromParcel (Parcel source) {
            return new AssetAdditionalSurveyPicture(source);
        }

        @Override
        public AssetAdditionalSurveyPicture[] newArray (int size) {
            return new AssetAdditionalSurveyPicture[size];
        }
    };

    /**
     * The public getters and setters call these proxy-interface methods, so an overriding proxy
     * subclass decides where values are actually stored.
     */
    @Override
    public long realmGet$internalId() {
        return this.internalId;
    }

    @Override
    public String realmGet$surveyPictureBefore() {
        return this.surveyPictureBefore;
    }

    @Override
    public String realmGet$surveyPictureProgress() {
        return this.surveyPictureProgress;
    }

    @Override
    public void realmSet$internalId(long internalId) {
        this.internalId = internalId;
    }

    @Override
    public void realmSet$surveyPictureBefore(String surveyPictureBefore) {
        this.surveyPictureBefore = surveyPictureBefore;
    }

    @Override
    public void realmSet$surveyPictureProgress(String surveyPictureProgress) {
        this.surveyPictureProgress = surveyPictureProgress;
    }
}
