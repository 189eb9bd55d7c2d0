/*
 * Holds the settings and content of one survey photo entry (name, label, note, data, server path,
 * and the mandatory and changeable-label flags). Gson reads it from JSON, Realm persists it, and a
 * hand-written Parcelable passes it between Android components. Each persisted property delegates
 * to the realmGet$/realmSet$ accessors when the object is a managed RealmObjectProxy, and to its
 * backing field otherwise. isPhotoUnavailable lives only in memory: Realm does not store it and it
 * is not written to the Parcel.
 */
package id.mit.ineom.m.android.db

import io.realm.internal.RealmObjectProxy


import io.realm.AssetConfigPhotoRealmProxyInterface
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore

open class AssetConfigPhoto() : RealmObject(), Parcelable, AssetConfigPhotoRealmProxyInterface {

    /**
     * Gson reads the id from either siteoperatorassetsurvey_id or ticket_id, whichever the JSON
     * carries, and writes it under siteoperatorassetsurvey_id.
     */
    @SerializedName(value = "siteoperatorassetsurvey_id", alternate = ["ticket_id"])
    var physicalId: Int? = null
        get() = if (this is RealmObjectProxy) `realmGet$physicalId`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$physicalId`(value) else field = value }

    @SerializedName("siteoperatorassetsurvey_photos_filename")
    var photoName: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$photoName`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$photoName`(value) else field = value }

    @SerializedName("siteoperatorassetsurvey_photos_label")
    var photoLabel: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$photoLabel`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$photoLabel`(value) else field = value }

    @SerializedName("photo_data")
    var photoData: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$photoData`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$photoData`(value) else field = value }

    @SerializedName("siteoperatorassetsurvey_photos_note")
    var photoNote: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$photoNote`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$photoNote`(value) else field = value }

    @SerializedName("siteoperatorassetsurvey_photos_picture")
    var photoServerPath: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$photoServerPath`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$photoServerPath`(value) else field = value }

    /**
     * This is nullable, so JSON without is_mandatory leaves it null, which stays distinct from
     * false until the object goes through a Parcel.
     */
    @SerializedName("is_mandatory")
    var isMandatory: Boolean? = null
        get() = if (this is RealmObjectProxy) `realmGet$isMandatory`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$isMandatory`(value) else field = value }

    // Not persisted by Realm
    @Ignore
    var isPhotoUnavailable: Boolean = false

    @SerializedName("changeable_label")
    var isChangeableLabel: Boolean? = null
        get() = if (this is RealmObjectProxy) `realmGet$isChangeableLabel`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$isChangeableLabel`(value) else field = value }

    /**
     * Returning 0 declares that the parceled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * physicalId must be set before parceling, because the !! throws NullPointerException on null.
     * Each nullable flag is packed into one byte that is 1 only for true, so null and false both
     * become 0. For example, isMandatory = null is read back as false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(physicalId!!)
        parcel.writeString(photoName)
        parcel.writeString(photoLabel)
        parcel.writeString(photoData)
        parcel.writeString(photoNote)
        parcel.writeString(photoServerPath)
        parcel.writeByte(if (isMandatory == true) 1 else 0)
        parcel.writeByte(if (isChangeableLabel == true) 1 else 0)
    }

    /**
     * Android looks up this companion by its CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AssetConfigPhoto> {
        override fun createFromParcel(parcel: Parcel): AssetConfigPhoto {
            return AssetConfigPhoto(parcel)
        }

        override fun newArray(size: Int): Array<AssetConfigPhoto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This constructor reads in the exact order writeToParcel writes, so the two must change
     * together. isPhotoUnavailable is not in the Parcel and comes back as false.
     */
    constructor(parcel: Parcel) : this() {
        physicalId = parcel.readInt()
        photoName = parcel.readString()
        photoLabel = parcel.readString()
        photoData = parcel.readString()
        photoNote = parcel.readString()
        photoServerPath = parcel.readString()
        isMandatory = parcel.readByte() != 0.toByte()
        isChangeableLabel = parcel.readByte() != 0.toByte()
    }

    override fun `realmGet$physicalId`(): Int? = physicalId
    override fun `realmSet$physicalId`(value: Int?) { this.physicalId = value }

    override fun `realmGet$photoName`(): String? = photoName
    override fun `realmSet$photoName`(value: String?) { this.photoName = value }

    override fun `realmGet$photoServerPath`(): String? = photoServerPath
    override fun `realmSet$photoServerPath`(value: String?) { this.photoServerPath = value }

    override fun `realmGet$photoLabel`(): String? = photoLabel
    override fun `realmSet$photoLabel`(value: String?) { this.photoLabel = value }

    override fun `realmGet$photoData`(): String? = photoData
    override fun `realmSet$photoData`(value: String?) { this.photoData = value }

    override fun `realmGet$photoNote`(): String? = photoNote
    override fun `realmSet$photoNote`(value: String?) { this.photoNote = value }

    override fun `realmGet$isMandatory`(): Boolean? = isMandatory
    override fun `realmSet$isMandatory`(value: Boolean?) { this.isMandatory = value }

    override fun `realmGet$isChangeableLabel`(): Boolean? = isChangeableLabel
    override fun `realmSet$isChangeableLabel`(value: Boolean?) { this.isChangeableLabel = value }
}
