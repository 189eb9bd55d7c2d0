/*
 * Holds six optional IndexStatus values that Gson fills from the JSON keys named in
 * SerializedName, and lets Android pass the object between components through a Parcel. For each
 * field in constructor order, writeToParcel writes an int flag: 0 for null, or 1 followed by that
 * IndexStatus's own payload. Creator.createFromParcel reads the same flags in the same order to
 * rebuild the object, so both sides must change together.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssessmentBasic(
    @SerializedName("assessment_tsareview")
    val assessmentTSAReview: IndexStatus? = null,
    @SerializedName("assessment_hqreview")
    val assessmentHQReview: IndexStatus? = null,
    @SerializedName("assessment_hqappr")
    val assessmentHQApr: IndexStatus? = null,
    @SerializedName("assessment_closed")
    val assessmentClosed: IndexStatus? = null,
    @SerializedName("assessment_available")
    val assessmentAvailable: IndexStatus? = null,
    @SerializedName("assessment_tsaappr")
    val assessmentTSAApr: IndexStatus? = null

) : Parcelable {
    /**
     * Returns 0, declaring that the flattened form carries no file descriptors or other special
     * objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format, because Creator passes its reads positionally to the
     * constructor; moving one block or one constructor parameter shifts every later value. For
     * example, with only assessmentClosed set, the parcel gets 0, 0, 0, 1, the closed payload, 0,
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (assessmentTSAReview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            assessmentTSAReview.writeToParcel(dest, flags)
        }
        if (assessmentHQReview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            assessmentHQReview.writeToParcel(dest, flags)
        }
        if (assessmentHQApr == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            assessmentHQApr.writeToParcel(dest, flags)
        }
        if (assessmentClosed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            assessmentClosed.writeToParcel(dest, flags)
        }
        if (assessmentAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            assessmentAvailable.writeToParcel(dest, flags)
        }
        if (assessmentTSAApr == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            assessmentTSAApr.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<AssessmentBasic> {
        override fun createFromParcel(parcel: Parcel): AssessmentBasic {
            // Each argument reads one flag and, only when it is nonzero, hands the parcel to
            // IndexStatus.CREATOR to consume that value. Kotlin evaluates arguments left to right,
            // which keeps these reads aligned with the writes.
            return AssessmentBasic(
                if (parcel.readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AssessmentBasic?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentBasic> = Creator()
    }
}
