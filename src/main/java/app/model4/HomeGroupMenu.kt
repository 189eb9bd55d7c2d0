/*
 * Holds a Gson-mapped menu group id and label, plus a mutable nullable default flag that starts
 * false but becomes null if the JSON sends null.
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class HomeGroupMenu (
    @SerializedName("menu_group_id")
    val menuGroupId : Int? = null,

    @SerializedName("menu_group_label")
    val menuGroupLabel : String? = null,

    @SerializedName("default")
    var isDefault : Boolean? = false
)
