/*
 * Uses the same Gson-and-Parcel scheme as AssessmentBasic, but with five optional IndexStatus
 * values and no assessment_available key. Each field is written as a 0/1 presence int followed,
 * when 1, by its IndexStatus payload, and Creator reads them back in constructor order.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssessmentCustom(
    @SerializedName("assessment_tsareview")
    val assessmentTSAReview: IndexStatus? = null,
    @SerializedName("assessment_hqreview")
    val assessmentHQReview: IndexStatus? = null,
    @SerializedName("assessment_hqappr")
    val assessmentHQApr: IndexStatus? = null,
    @SerializedName("assessment_closed")
    val assessmentClosed: IndexStatus? = null,
    @SerializedName("assessment_tsaappr")
    val assessmentTSAApr: IndexStatus? = null
) : Parcelable {
    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Without assessmentAvailable, the layout has five flag slots, so a parcel written by
     * AssessmentBasic cannot be read by this Creator, or the reverse. For example, with only
     * assessmentTSAApr set, this writes 0, 0, 0, 0, 1, then its payload.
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
        if (assessmentTSAApr == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            assessmentTSAApr.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<AssessmentCustom> {
        override fun createFromParcel(parcel: Parcel): AssessmentCustom {
            // Reads in the order TSA review, HQ review, HQ approval, closed, TSA approval,
            // matching writeToParcel; a flag of 0 yields null and consumes nothing more.
            return AssessmentCustom(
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
        override fun newArray(size: Int): Array<AssessmentCustom?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find it when unparceling this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentCustom> = Creator()
    }
}
