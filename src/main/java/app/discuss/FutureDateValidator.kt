/*
 * Limits a Material date picker to moments strictly after the current time. It keeps no state when
 * parceled: writeToParcel writes one placeholder int, and the creator reads that int back and
 * returns a fresh instance, so the write and the read must stay paired.
 */
package app.discuss

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class FutureDateValidator : CalendarConstraints.DateValidator {
    override fun isValid(date: Long): Boolean {
        // The clock is read on every call, so the same date can pass now and fail later.
        return date > System.currentTimeMillis()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<FutureDateValidator> {
        override fun createFromParcel(parcelable: Parcel): FutureDateValidator {
            parcelable.readInt()
            return FutureDateValidator()
        }

        override fun newArray(size: Int): Array<FutureDateValidator?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FutureDateValidator> = ParcelCreator()
    }
}
