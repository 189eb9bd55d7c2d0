/*
 * Carries a single Gson-mapped enable flag that is false when absent and is made Parcelable by
 * @Parcelize.
 */
package app.model4

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeSiteButton(
    @SerializedName("enable")
    val enable : Boolean = false,
) : Parcelable
