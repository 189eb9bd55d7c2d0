/*
 * Holds one insight history timeline entry as seven strings and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields in declaration order, and the
 * private Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that
 * same order, so both lists must change together.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.os.Parcel
import android.os.Parcelable

data class InsightHistoryTimeLineCommandCenterModel(
        val roleName: String,
        val historyLabel: String,
        val historyText: String,
        val historyTime: String,
        val userName: String,
        val userPhone: String,
        val color: String = ""
) : Parcelable {
    /**
     * Reads the seven strings in the order writeToParcel wrote them; any null string read here
     * throws a NullPointerException at !! rather than producing an entry with a null field.
     */
    private constructor(`in`: Parcel) : this(
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roleName)
        dest.writeString(historyLabel)
        dest.writeString(historyText)
        dest.writeString(historyTime)
        dest.writeString(userName)
        dest.writeString(userPhone)
        // color is written last to match the last read in the Parcel constructor; the empty
        // default travels as an empty string.
        dest.writeString(color)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsightHistoryTimeLineCommandCenterModel> =
                object : Parcelable.Creator<InsightHistoryTimeLineCommandCenterModel> {
                    override fun createFromParcel(source: Parcel): InsightHistoryTimeLineCommandCenterModel {
                        return InsightHistoryTimeLineCommandCenterModel(source)
                    }

                    override fun newArray(size: Int): Array<InsightHistoryTimeLineCommandCenterModel?> {
                        return arrayOfNulls<InsightHistoryTimeLineCommandCenterModel>(size)
                    }

                }
    }
}
