/*
 * Holds paging settings read from JSON through Gson keys and carries them across an Android
 * Parcel. Each nullable field travels as a presence flag followed by its value, so null survives
 * the round trip instead of falling back to a default. The reader consumes the five pairs in the
 * same order writeToParcel emits them.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor, which lets Gson
 * keep these defaults for keys missing from the JSON.
 */
data class ReviewConfig(


    @SerializedName("is_need_pagination")
    var isNeedPagination: Boolean? = false,

    @SerializedName("start")
    var start: Int? = 0,

    @SerializedName("total_page")
    var totalPage: Int? = 1,

    @SerializedName("total_data")
    var totalData: Int? = 0,

    @SerializedName("limit")
    var limit: Int? = 1
) : Parcelable {
    // every value is preceded by a 0/1 flag telling whether it is present
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { bool -> if (bool == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { itn -> if (itn == 0) null else parcel.readInt() },
        parcel.readInt().let { itn -> if (itn == 0) null else parcel.readInt() },
        parcel.readInt().let { itn -> if (itn == 0) null else parcel.readInt() },
        parcel.readInt().let { itn -> if (itn == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.isNeedPagination.let { bool ->
            if (bool == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // The Boolean is stored as int 1 or 0, and the reader treats any non-zero value as
                // true.
                parcel.writeInt(if (bool) 1 else 0)
            }
        }
        // For start = 0 and limit = null this writes 1, 0 for start and a single 0 for limit,
        // keeping a present zero distinct from a missing value.
        this.start.let { itn ->
            if (itn == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(itn)
            }
        }
        this.totalPage.let { itn ->
            if (itn == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(itn)
            }
        }
        this.totalData.let { itn ->
            if (itn == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(itn)
            }
        }
        this.limit.let { itn ->
            if (itn == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(itn)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReviewConfig> {
        override fun createFromParcel(parcel: Parcel): ReviewConfig {
            return ReviewConfig(parcel)
        }

        override fun newArray(size: Int): Array<ReviewConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewConfig> = Creator()
    }
}
