/*
 * A duration parsed by Gson from the "text" and "value" keys, kept private and passed through a
 * Parcel as a string followed by an int.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class Duration(

        @c_2("text")
        private val text: String,

        @c_2("value")
        private val value: Int

):Parcelable{

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator <Duration> {

            // The read order must match writeToParcel exactly; if the string slot holds null, the
            // !! check throws.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Duration(
                    readString()!!, readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Duration?>(size)

        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeString(text)
        writeInt(value)

    }

    override fun describeContents(): Int {
        return 0
    }

}
