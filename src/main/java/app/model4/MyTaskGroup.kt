/*
 * Joins an app's id, name and icon from JSON with a list of MyTaskChild entries; taskChild has no
 * SerializedName, so Gson matches it only by its field name.
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class MyTaskGroup(@SerializedName("app_id")
                       val appId: Int?,
                       @SerializedName("name")
                       val title: String?,
                       @SerializedName("icon")
                       val icon: String?,
                       @SerializedName("icondata")
                       val iconData: IconsData?,
                       var taskChild: ArrayList<MyTaskChild>)
