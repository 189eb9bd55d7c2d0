/*
 * Holds one tutorial entry parsed from JSON by Gson, with only the tutorial URL nullable; unlike
 * its neighbours it is not Parcelable.
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class Tutorial(
    @SerializedName("id")
    val id : Int,
    @SerializedName("title")
    val title : String,
    @SerializedName("caption")
    val caption : String,
    @SerializedName("icon")
    val icon : String,
    @SerializedName("icondata")
    val iconData : IconsData,
    @SerializedName("app_tutorial_url")
    val tutorialUrl : String?,
    @SerializedName("total_tutorial")
    val total : Int
)
