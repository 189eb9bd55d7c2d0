/*
 * Carries a verification request with an id, survey id, note, barcode, optional categories and
 * optional edited key-value data. Gson uses the serialized field names for JSON, and Android
 * components exchange it as a Parcelable. The parcel constructor reads the fields in the same
 * order that writeToParcel writes them.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifyValidationParam(
    @SerializedName("id")
    val id: String?,
    @SerializedName("survey_id")
    val surveyId: String?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("barcode")
    val barcode: String?,
    @SerializedName("category")
    val categories: List<String>? = null,
    @SerializedName("edited_data")
    val editedData: List<CommonKeyValue>? = null
) : Parcelable {
    /**
     * Field order must mirror writeToParcel exactly, because reordering either side shifts every
     * later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        // 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            // CommonKeyValue's creator decodes each entry from the same parcel, so entries must
            // sit back to back with nothing between them.
            val size = parcel.readInt()
            val list = ArrayList<CommonKeyValue>(size)
            repeat(size) {
                list.add(CommonKeyValue.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(surveyId)
        dest.writeString(note)
        dest.writeString(barcode)
        // A null categories list round-trips as null through createStringArrayList.
        dest.writeStringList(categories)
        if (editedData == null) {
            dest.writeInt(0)
        } else {
            // Writes flag 1, then the size, then each entry; with two entries the parcel holds 1,
            // 2, entry one, entry two.
            dest.writeInt(1)
            dest.writeInt(editedData.size)
            for (value in editedData) {
                value.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyValidationParam> {
        override fun createFromParcel(parcel: Parcel): VerifyValidationParam {
            return VerifyValidationParam(parcel)
        }

        override fun newArray(size: Int): Array<VerifyValidationParam?> {
            return arrayOfNulls(size)
        }
    }
}
