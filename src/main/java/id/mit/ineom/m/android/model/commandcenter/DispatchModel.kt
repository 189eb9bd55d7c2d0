/*
 * Carries a site's dispatch details between Android components as a Parcelable. writeToParcel
 * writes nine values in a fixed order, and the CREATOR companion reads them back in that same
 * order. The class and its properties are open, yet the CREATOR always rebuilds a plain
 * DispatchModel.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.os.Parcel
import android.os.Parcelable

open class DispatchModel (
    @Transient open val siteId : Int,
    @Transient open val siteName : String,
    @Transient open val siteInsightId : Int,
    @Transient open val siteInsightStatusName : String,
    @Transient open val subTypeId : Int,
    @Transient open val siteCode : String,

    @Transient open val insightTypeId : Int? = null,
    open val insightTypeName : String? = null,

    open var dispatchTo : String? = null
): Parcelable {
    /**
     * Any change to this order, or any added field, must be mirrored in createFromParcel, or the
     * values come back shifted into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(siteId)
        dest.writeString(siteName)
        dest.writeInt(siteInsightId)
        dest.writeString(siteInsightStatusName)
        dest.writeInt(subTypeId)
        dest.writeString(siteCode)
        // nullable id: presence flag, then the value if present
        val insightTypeId = this.insightTypeId
        // For example, null writes only 0, while 5 writes 1 and then 5; the reader checks that
        // first int to decide whether to read a second one.
        if (insightTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(insightTypeId)
        }
        dest.writeString(insightTypeName)
        dest.writeString(dispatchTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DispatchModel> {
        override fun createFromParcel(parcel: Parcel): DispatchModel {
            // The three non-null strings use !!, so a null read from the parcel at those positions
            // throws instead of building a model.
            return DispatchModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DispatchModel?> {
            return arrayOfNulls(size)
        }
    }
}
