package id.mit.ineom.m.android.db


import io.realm.AssetConfigPhotoRealmProxyInterface
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore

/**
 * The field order in writeToParcel must match the reads in the Parcel constructor.
 */
open class AssetConfigPhoto() : RealmObject(), Parcelable, AssetConfigPhotoRealmProxyInterface {

    /**
     * Either JSON name fills the same id.
     */
    @SerializedName(value = "siteoperatorassetsurvey_id", alternate = ["ticket_id"])
    var physicalId: Int? = null

    @SerializedName("siteoperatorassetsurvey_photos_filename")
    var photoName: String? = null

    @SerializedName("siteoperatorassetsurvey_photos_label")
    var photoLabel: String? = null

    @SerializedName("photo_data")
    var photoData: String? = null

    @SerializedName("siteoperatorassetsurvey_photos_note")
    var photoNote: String? = null

    @SerializedName("siteoperatorassetsurvey_photos_picture")
    var photoServerPath: String? = null

    @SerializedName("is_mandatory")
    var isMandatory: Boolean? = null

    // Not persisted by Realm
    @Ignore
    var isPhotoUnavailable: Boolean = false

    @SerializedName("changeable_label")
    var isChangeableLabel: Boolean? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // physicalId must be set before parcelling, or this throws NullPointerException.
        parcel.writeInt(physicalId!!)
        parcel.writeString(photoName)
        parcel.writeString(photoLabel)
        parcel.writeString(photoData)
        parcel.writeString(photoNote)
        parcel.writeString(photoServerPath)
        // Null flags are written as 0, so after a round trip they read back as false, not null.
        parcel.writeByte(if (isMandatory == true) 1 else 0)
        parcel.writeByte(if (isChangeableLabel == true) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AssetConfigPhoto> {
        override fun createFromParcel(parcel: Parcel): AssetConfigPhoto {
            return AssetConfigPhoto(parcel)
        }

        override fun newArray(size: Int): Array<AssetConfigPhoto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * isPhotoUnavailable is not in the parcel, so it always comes back as false.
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
}
