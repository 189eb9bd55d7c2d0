/*
 * Carries an operator's numeric id, code and name, compares and hashes them, and moves them across
 * an Android Parcel through CREATOR. writeToParcel writes id, code and name in that order, and
 * createFromParcel must read them in the same order.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

class SiteOperator2(
        private val operatorId: Int,
        private val operatorCode: String,
        private val operatorName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "SiteOperator(id=$operatorId, code=$operatorCode, name=$operatorName)"
    }

    override fun hashCode(): Int {
        var result = operatorId
        result = 31 * result + operatorCode.hashCode()
        result = 31 * result + operatorName.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SiteOperator2) return false

        if (this.operatorId != other.operatorId) return false
        if (operatorCode != other.operatorCode) return false
        if (operatorName != other.operatorName) return false

        return true
    }

    /**
     * The qualified this@SiteOperator2 reaches this object's fields from inside with(dest), where
     * the receiver is the Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(this@SiteOperator2.operatorId)
            writeString(this@SiteOperator2.operatorCode)
            writeString(this@SiteOperator2.operatorName)
        }
    }

    internal class SiteOperatorCreator : Parcelable.Creator<SiteOperator2> {

        /**
         * readString is nullable in the Parcel API, and each !! throws NullPointerException if a
         * null is read, which protects the constructor's non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): SiteOperator2 {
            return with(parcel) {
                SiteOperator2(
                        readInt(),
                        readString()!!,
                        readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<SiteOperator2?> = arrayOfNulls(size)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SiteOperator2> = SiteOperatorCreator()
    }
}
