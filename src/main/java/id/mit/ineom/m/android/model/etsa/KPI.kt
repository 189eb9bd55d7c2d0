/*
 * Groups six optional status entries, each an IndexStatus that Gson reads from its own JSON key,
 * and passes the group through an Android Parcel. For each field in declaration order,
 * writeToParcel emits an int flag, followed by the nested IndexStatus strings when the field is
 * present. The secondary constructor consumes the same sequence to rebuild the object, so the
 * field order in both places must match exactly.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KPI(
    @SerializedName("kpiindexstatus_vendorreview")
    val kpiIndexStatusVendorReview: IndexStatus? = null,

    @SerializedName("kpiindexstatus_closed")
    val kpiIndexStatusClosed: IndexStatus? = null,

    @SerializedName("kpiindexstatus_regionapr")
    val kpiIndexStatusRegionApr: IndexStatus? = null,

    @SerializedName("kpiindexstatus_tsareview")
    val kpiIndexStatusTSAReview: IndexStatus? = null,

    @SerializedName("kpiindexstatus_hqapr")
    val kpiIndexStatusHQApr: IndexStatus? = null,

    @SerializedName("kpiindexstatus_tsaapr")
    val kpiIndexStatusTSAApr: IndexStatus? = null

) : Parcelable {
    // each entry is preceded by a presence flag: 0 for null, 1 for a written IndexStatus
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Example: with only kpiIndexStatusClosed set, the parcel holds 0, then 1 with its total, code
     * and name, then four more 0s. Reading back pulls those nine values in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (kpiIndexStatusVendorReview == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested write passes on the same flags and appends directly to this parcel,
                // so the constructor can read it inline through IndexStatus.CREATOR.
                kpiIndexStatusVendorReview!!.writeToParcel(parcel, flags)
            }

            if (kpiIndexStatusClosed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                kpiIndexStatusClosed!!.writeToParcel(parcel, flags)
            }

            if (kpiIndexStatusRegionApr == null) {
                writeInt(0)
            } else {
                writeInt(1)
                kpiIndexStatusRegionApr!!.writeToParcel(parcel, flags)
            }

            if (kpiIndexStatusTSAReview == null) {
                writeInt(0)
            } else {
                writeInt(1)
                kpiIndexStatusTSAReview!!.writeToParcel(parcel, flags)
            }

            if (kpiIndexStatusHQApr == null) {
                writeInt(0)
            } else {
                writeInt(1)
                kpiIndexStatusHQApr!!.writeToParcel(parcel, flags)
            }

            if (kpiIndexStatusTSAApr == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The last field follows the same flag-then-body rule. Adding a field means
                // appending a block here and a matching read at the same position in the
                // constructor.
                kpiIndexStatusTSAApr!!.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KPI> {
        override fun createFromParcel(parcel: Parcel): KPI {
            return KPI(parcel)
        }

        override fun newArray(size: Int): Array<KPI?> {
            return arrayOfNulls(size)
        }
    }
}
