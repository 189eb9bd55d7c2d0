/*
 * Holds a Gson-mapped key, a list of integer zoom levels and a mutable default flag, made
 * Parcelable through @Parcelize; the key and the list may be null.
 */
package app.model4

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderLevel(

    @SerializedName("key")
    val key : String?,

    @SerializedName("zoom_level")
    val zoomLevel : List<Int>?,

    @SerializedName("default")
    var isDefaultZoom : Boolean
) : Parcelable
