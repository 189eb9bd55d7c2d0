package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Whether the clock-in button is enabled; like ChangeSiteButton it stays disabled unless the key says true. */
data class ClockInButtonState(
        @SerializedName("enable")
        val enable: Boolean = false
) : Parcelable {
    private constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (enable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClockInButtonState> {
        override fun createFromParcel(parcel: Parcel): ClockInButtonState = ClockInButtonState(parcel)

        override fun newArray(size: Int): Array<ClockInButtonState?> = arrayOfNulls(size)
    }
}
