package id.mit.ineom.m.android.model.commandcenter

import hf.c_2

data class DispatchOptionResponse(
    @c_2("subtype_code")
    val subtype_code: String?,
    @c_2("subtype_id")
    val subtype_id: Int?,
    @c_2("subtype_label")
    val subtype_label: String?,
    @c_2("subtype_name")
    val subtype_name: String?,
    @c_2("tickettype_id")
    val tickettype_id: String?
){
    /**
     * Missing values become an empty string or 0, so the model never holds null. For example, an
     * absent subtype_id gives 0.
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
