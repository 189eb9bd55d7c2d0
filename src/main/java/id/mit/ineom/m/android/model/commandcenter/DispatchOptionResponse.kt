/*
 * Gson target for one dispatch option, in which every field is nullable; toModel turns it into a
 * non-null DispatchOptionModel.
 */
package id.mit.ineom.m.android.model.commandcenter

import com.google.gson.annotations.SerializedName

data class DispatchOptionResponse(
    @SerializedName("subtype_code")
    val subtype_code: String?,
    @SerializedName("subtype_id")
    val subtype_id: Int?,
    @SerializedName("subtype_label")
    val subtype_label: String?,
    @SerializedName("subtype_name")
    val subtype_name: String?,
    @SerializedName("tickettype_id")
    val tickettype_id: String?
){
    /**
     * Missing strings become "" and a missing subtype_id becomes 0, so the resulting model never
     * holds null.
     */
    fun toModel() : DispatchOptionModel{
        return DispatchOptionModel(
            subtype_code ?: "",
            subtype_id ?: 0,
            subtype_label ?: "",
            subtype_name ?: "",
            tickettype_id ?: ""
        )
    }
}
