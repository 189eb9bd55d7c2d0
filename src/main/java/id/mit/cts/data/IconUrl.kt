/*
 * Parcelable holder of two optional strings, light and dark, that Moshi maps to and from JSON.
 */
package id.mit.cts.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class IconUrl(
    @Json(name = "light")
    val light: String? = null,

    @Json(name = "dark")
    val dark: String? = null,
) : Parcelable
