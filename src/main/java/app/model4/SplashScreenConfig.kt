/*
 * Holds the splash screen's header strings and its logo and background URLs, filled from JSON by
 * Gson and passed between Android components as a Parcelable.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SplashScreenConfig(
    @SerializedName("headers")
    var headers : ArrayList<String>? = null,

    @SerializedName("logourl")
    var logo : String? = null,

    @SerializedName("backgroundurl")
    var background : String? = null
) : Parcelable {

    override fun toString(): String {
        return "CustomSplashScreen(headers=$headers, logo=$logo, background=$background)"
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList accepts a null headers list, and createStringArrayList reads it back as
        // null, so no presence flag is needed. All three fields must be read in this same order.
        dest.writeStringList(headers)
        dest.writeString(logo)
        dest.writeString(background)
    }

    class SplashScreenConfigCreator : Parcelable.Creator<SplashScreenConfig> {
        override fun createFromParcel(parcel: Parcel) : SplashScreenConfig {
            return  SplashScreenConfig(
                headers = parcel.createStringArrayList(),
                logo = parcel.readString(),
                background = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SplashScreenConfig?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR :Parcelable.Creator<SplashScreenConfig> = SplashScreenConfigCreator()
    }
}
