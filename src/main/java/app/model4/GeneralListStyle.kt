/*
 * Holds the Gson-mapped code, value and width as nullable strings that default to null, made
 * Parcelable through @Parcelize; width is kept as a string, not a number.
 */
package app.model4

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeneralListStyle(

    @SerializedName("code")
    val code : String? = null,

    @SerializedName("value")
    val value : String? = null,
    @SerializedName("width")
    val width : String? = null

) : Parcelable
