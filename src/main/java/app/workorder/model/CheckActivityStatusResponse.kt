/*
 * Models the JSON reply to an activity status check: whether the activity may be opened, a
 * message, an fpbg_id payload and a create_new_asset flag, all nullable.
 */
package app.workorder.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckActivityStatusResponse(

    @SerializedName("data")
    val data : Data? = null,

    @SerializedName("allowed")
    val allowedToOpenActivity : Boolean?=null,

    @SerializedName("message")
    val message : String?=null,
    @SerializedName("config")
    val config: Config? = null

) : Serializable {

    data class Data (

        @SerializedName("fpbg_id")
        val fpbgId : String?=null

    ) : Serializable

    data class Config (

        @SerializedName("create_new_asset")
        val canAddAsset: Boolean? = null

    ) : Serializable
}
