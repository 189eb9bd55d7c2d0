/*
 * Holds the edits for one survey record: its id, a note and an optional list of CommonKeyValue
 * pairs, which Gson maps from assetsurvey_id, note and edited_data. As a Parcelable, writeToParcel
 * writes the two strings, a presence flag, a size and each pair inline, and createFromParcel reads
 * them back in that order.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApprovalItemEditedValue(
    @SerializedName("assetsurvey_id")
    var surveyId: String,

    @SerializedName("note")
    var editNote: String,

    @SerializedName("edited_data")
    var editedValue: List<CommonKeyValue>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(surveyId)
        parcel.writeString(editNote)
        if (editedValue == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(editedValue!!.size)
            for (edited in editedValue!!) {
                edited.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ApprovalItemEditedValue> {
        override fun createFromParcel(parcel: Parcel): ApprovalItemEditedValue {
            // Both strings are non-null constructor parameters, so the reads are asserted, and a
            // null in either slot throws here.
            val surveyId = parcel.readString()!!
            val editNote = parcel.readString()!!
            val listSucc = parcel.readInt()
            // Flag 0 gives null. Otherwise a size follows, then that many pairs decoded through
            // CommonKeyValue.CREATOR, matching the inline writes in writeToParcel.
            val listEditedValue = if (listSucc == 0) null else {
                mutableListOf<CommonKeyValue>().apply {
                    parcel.readInt().run {
                        repeat(this) { add(CommonKeyValue.CREATOR.createFromParcel(parcel)) }
                    }
                }
            }

            return ApprovalItemEditedValue(surveyId, editNote, listEditedValue)
        }

        override fun newArray(size: Int): Array<ApprovalItemEditedValue?> {
            return arrayOfNulls(size)
        }
    }
}
