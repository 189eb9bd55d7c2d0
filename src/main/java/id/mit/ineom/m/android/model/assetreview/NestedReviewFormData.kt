/*
 * Pairs a tab name with an optional list of ReviewForm entries and carries both across an Android
 * Parcel. Entries go out through writeParcelable, which records each class name, and come back
 * through readParcelable with this class's loader, so the read order in the private constructor
 * must mirror writeToParcel exactly.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable

import id.mit.ineom.m.android.model.ReviewForm

data class NestedReviewFormData(

    var tabName: String? = null,
    var tabContent: ArrayList<ReviewForm>? = null
) : Parcelable {
    // the tab content is preceded by a 0/1 flag telling whether it is present
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { itn ->
            when (itn) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val list = ArrayList<ReviewForm>(size)
                    for (i in 0 until size) {
                        // The non-null cast holds because the list's element type allows no null
                        // entries.
                        list.add(parcel.readParcelable<ReviewForm>(NestedReviewFormData::class.java.classLoader) as ReviewForm)
                    }
                    list
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.tabName)
        this.tabContent.let { it ->
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                val size = it.size
                // The count tells the reader when to stop; an empty list writes flag 1 then 0 and
                // comes back as an empty list rather than null.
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

    class Creator : Parcelable.Creator<NestedReviewFormData> {
        override fun createFromParcel(parcel: Parcel): NestedReviewFormData {
            return NestedReviewFormData(parcel)
        }

        override fun newArray(size: Int): Array<NestedReviewFormData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NestedReviewFormData> = Creator()
    }
}
