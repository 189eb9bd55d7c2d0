/*
 * Describes one entry of a detail list: a label taken from the JSON "key" field, a value, a type
 * and an optional nested list of GeneralDetailListParent objects, so entries can hold further
 * lists. writeToParcel emits the three strings, then a null flag, the item count and each nested
 * item, and the Parcel constructor consumes them in that sequence, decoding nested items through
 * GeneralDetailListParent.CREATOR.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GeneralDetailListChild (

        @SerializedName("key")
        val label: String? = null,

        @SerializedName("value")
        val value: String? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("data")
        private val data: ArrayList<GeneralDetailListParent>? = null

) : Parcelable {

    /**
     * The flag and count follow the three strings; for example flag 1, count 2 and then two
     * encoded parents rebuild a two-item list, while flag 0 restores null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                arrayListOf<GeneralDetailListParent>().apply {
                    repeat(parcel.readInt()) {
                        add(GeneralDetailListParent.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null
    )

    /**
     * The private nested list still takes part in equality, so two entries with the same label,
     * value and type differ if their nested lists differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneralDetailListChild) return false

        if (label != other.label) return false
        if (value != other.value) return false
        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field is nullable and each null adds 0, so an entry with all fields null hashes to
        // 0.
        var result = label?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GeneralDetailListChild(label=$label, value=$value, type=$type, data=$data)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        dest.writeString(type)
        if (data != null) {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (generalDetailListParent in data) {
                generalDetailListParent.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GeneralDetailListChild> {
        override fun createFromParcel(parcel: Parcel): GeneralDetailListChild {
            return GeneralDetailListChild(parcel)
        }

        override fun newArray(size: Int): Array<GeneralDetailListChild?> {
            return arrayOfNulls(size)
        }
    }
}
