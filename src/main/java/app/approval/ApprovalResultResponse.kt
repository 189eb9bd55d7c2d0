package app.approval

import hf.c_2
import id.mit.ineom.m.android.model.assetreview.ApprovalItemDetail

/**
 * The "data" entry maps to detail, which defaults to null.
 */
data class ApprovalResultResponse(
    @c_2("success")
    val success: Boolean,
    
    @c_2("message")
    val message: String?,
    
    @c_2("data")
    var detail: ApprovalItemDetail? = null
) {

    override fun toString(): String {
        return "ApprovalResultResponse(success=$success, message=$message, detail=$detail)"
    }
}
