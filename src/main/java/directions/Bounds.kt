/*
 * Holds two corner points that Gson parses from the "southwest" and "northeast" JSON keys, and
 * flattens them into an Android Parcel by having each point write its own parcel data.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class Bounds(

        @c_2("southwest")
        private val southwest: Southwest,

        @c_2("northeast")
        private val northeast: Northeast

):Parcelable{

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                southwest.writeToParcel(this,flags)
                northeast.writeToParcel(this,flags)
        }

        companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<Bounds> {

                        // Must read southwest before northeast to match writeToParcel, because the
                        // parcel carries no field markers; a null result from either creator
                        // throws at its !! check.
                        override fun createFromParcel(parcel: Parcel) = Bounds(
                                Southwest.CREATOR.createFromParcel(parcel)!!,
                                Northeast.CREATOR.createFromParcel(parcel)!!
                        )


                        override fun newArray(size: Int) = arrayOfNulls<Bounds?>(size)

                }
        }
}
