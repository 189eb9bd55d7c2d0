/*
 * Pairs a tab label with an optional list of WorkInfo records so the group can pass through an
 * Android Parcel. The writer emits the label, a presence flag, a count and each record via
 * writeParcelable, and the private constructor reads them back in that same order using this
 * class's loader.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable

import id.mit.ineom.m.android.db.WorkInfo

data class NestedWorkInfo(
    var tab: String?,
    var data: List<WorkInfo>? = null

) : Parcelable {
    // the data list is preceded by a 0/1 flag telling whether it is present
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { itn ->
            when (itn) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    // Whatever List implementation was written, the copy read back is an ArrayList
                    // sized to the stored count.
                    val list = ArrayList<WorkInfo>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readParcelable<WorkInfo>(NestedWorkInfo::class.java.classLoader) as WorkInfo)
                    }
                    list
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.tab)
        this.data.let {
            // Null writes only the flag 0, so no count follows and the reader must not read one.
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                val size = it.size
                parcel.writeInt(size)
                for (j in it) {
                    parcel.writeParcelable(j, flags)
                }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NestedWorkInfo> {
        override fun createFromParcel(parcel: Parcel): NestedWorkInfo {
            return NestedWorkInfo(parcel)
        }

        override fun newArray(size: Int): Array<NestedWorkInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NestedWorkInfo> = Creator()
    }
}
