/*
 * Holds one record read from JSON under keys such as permit_number, site_id and start_time, with a
 * nullable take_key flag and a nullable list of PersonDetail entries under pic, and moves it
 * between Android components as a Parcelable. writeToParcel writes nine strings, then the flag,
 * then the list, and createFromParcel reads them back in that exact order. Nullable non-string
 * values are preceded by an int marker: 0 for null, 1 for present. equals and hashCode cover all
 * eleven fields.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by the SerializedName keys, not the property names, so category comes from the
 * JSON key kategory and picList from pic.
 */
class TpasPermitInfo(
    @SerializedName("permit_number")
    val permitNumber: String? = null,
    @SerializedName("site_id")
    val siteId: String? = null,
    @SerializedName("site_owner")
    val siteOwner: String? = null,
    @SerializedName("detail")
    val detail: String? = null,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("end_time")
    val endTime: String? = null,
    @SerializedName("kategory")
    val category: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("key_required")
    val keyRequired: String? = null,
    @SerializedName("take_key")
    val takeKey: Boolean? = null,
    @SerializedName("pic")
    val picList: ArrayList<PersonDetail>? = null
) : Parcelable {

    @Suppress("UNREACHABLE_CODE")
    override fun equals(other: Any?): Boolean {
        // Other types and null give false; picList is compared as a list, element by element in
        // order, using PersonDetail's own equals.
        when (other) {
            is TpasPermitInfo -> {
                if (permitNumber != other.permitNumber) return false
                if (siteId != other.siteId) return false
                if (siteOwner != other.siteOwner) return false
                if (detail != other.detail) return false
                if (startTime != other.startTime) return false
                if (endTime != other.endTime) return false
                if (category != other.category) return false
                if (status != other.status) return false
                if (keyRequired != other.keyRequired) return false
                if (takeKey != other.takeKey) return false
                if (picList != other.picList) return false

                return true
            }

            else -> return false
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Null fields hash as 0. Every property is a val, so the hash changes only if the contents of
     * picList change.
     */
    override fun hashCode(): Int {
        var result = permitNumber.hashCode()
        result = 31 * result + siteId.hashCode()
        result = 31 * result + siteOwner.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + keyRequired.hashCode()
        result = 31 * result + takeKey.hashCode()
        result = 31 * result + picList.hashCode()
        return result
    }

    override fun toString(): String =
        "TpasPermitInfo(permitNumber=$permitNumber, siteId=$siteId, siteOwner=$siteOwner, detail=$detail, startTime=$startTime, endTime=$endTime, category=$category, status=$status, keyRequired=$keyRequired, takeKey=$takeKey, picList=$picList)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(permitNumber)
        dest.writeString(siteId)
        dest.writeString(siteOwner)
        dest.writeString(detail)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeString(category)
        dest.writeString(status)
        dest.writeString(keyRequired)
        // takeKey is a val, so it smart-casts after the null check and needs no !!. true writes 1
        // then 1, false writes 1 then 0, and null writes only 0.
        if (takeKey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (takeKey) 1 else 0)
        }
        if (picList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Entries are written inline without a class name, so the reader must use
            // PersonDetail.CREATOR. An empty list writes 1 then 0 and comes back empty rather than
            // null.
            dest.writeInt(picList.size)
            picList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = TpasPermitInfoCreator()
    }

    class TpasPermitInfoCreator : Parcelable.Creator<TpasPermitInfo> {
        override fun newArray(size: Int): Array<TpasPermitInfo?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): TpasPermitInfo = TpasPermitInfo(
            permitNumber = parcel.readString(),
            siteId = parcel.readString(),
            siteOwner = parcel.readString(),
            detail = parcel.readString(),
            startTime = parcel.readString(),
            endTime = parcel.readString(),
            category = parcel.readString(),
            status = parcel.readString(),
            keyRequired = parcel.readString(),
            takeKey = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            picList = if (parcel.readInt() == 0) {
                null
            } else {
                arrayListOf<PersonDetail>().apply {
                    // The stored count drives the loop, so each PersonDetail must read exactly
                    // what its writeToParcel wrote, or every later value shifts.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(PersonDetail.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )
    }
}
