/*
 * Gson maps the "success", "message" and "data" JSON keys onto these fields; message and detail
 * may be null, and detail can be replaced after parsing.
 */
package app.approval

import com.google.gson.annotations.SerializedName
import id.mit.ineom.m.android.model.assetreview.ApprovalItemDetail

data class ApprovalResultResponse(
    @SerializedName("success")
    val success: Boolean,
    
    @SerializedName("message")
    val message: String?,
    
    @SerializedName("data")
    var detail: ApprovalItemDetail? = null
) {

    /**
     * Prints all three fields, with detail rendered through its own toString.
     */
    override fun toString(): String {
        return "ApprovalResultResponse(success=$success, message=$message, detail=$detail)"
    }
}
