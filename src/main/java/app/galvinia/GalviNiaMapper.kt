/*
 * Turns a status code string, plus an optional label for two request codes, into the Int that
 * context.resolveColor returns for a chosen colour resource. getStatusColor matches the code
 * exactly and case-sensitively, then returns from the first matching branch. For APPROVAL_REQUEST
 * and VERIFIED_REQUEST it passes the label to approvalLabelTag, which picks a resource or gives
 * null. Nothing is stored between calls, so no state is shared and calls need no order.
 */
package app.galvinia

import android.content.Context
import app.discuss.resolveColor
import app.res.ColorRes
import id.mit.ineom.m.android.ColorResources

/**
 * GalviNiaMapper holds no fields and all its behaviour lives in the companion, so creating an
 * instance gives nothing beyond what GalviNiaMapper.getStatusColor already offers.
 */
class GalviNiaMapper {
    /**
     * The companion lets callers use GalviNiaMapper.getStatusColor without creating an
     * instance.
     */
    companion object {
        /**
         * Every path ends in exactly one context.resolveColor call, so the Context is only used to
         * resolve the chosen resource. osEventCode must equal a branch string exactly, so "active"
         * or " ACTIVE" falls through to the else branch.
         */
        fun getStatusColor(
            context: Context,
            osEventCode: String,
            osEventLabel: String? // only read for APPROVAL_REQUEST and VERIFIED_REQUEST
        ): Int {
            // Branch order does not matter because all the strings differ. Several codes share one
            // resource: TSAAPR, TSA_APPROVAL, TSAREVIEW, UNDERREVIEWTSA and APPROVALTSA all give
            // tagApprovalTSA, and UNAVAILABLE, APPROVAL_NOA and APPROVAL_NOA_MGR give
            // tagApprovalNOA. AVAILABLE is the only branch that takes its resource from ColorRes
            // instead of ColorResources. Any code not listed resolves tagApprovalCloseOss, the
            // same resource as APPROVAL_CLOSE_OSS.
            when (osEventCode) {
                "AVAILABLE" -> return context.resolveColor(ColorRes.grey_300)
                "APPROVAL_REQUEST" -> {
                    // The label decides the resource here. With "WAITING APPROVAL HQ",
                    // approvalLabelTag returns tagApprovalHQ. A null label skips the lookup, and a
                    // label with no match, such as "Waiting approval HQ", makes the lookup return
                    // null. Both of those fall back to tagApprovalCloseOss through the elvis
                    // operator.
                    return context.resolveColor(
                        osEventLabel?.let { approvalLabelTag(it) } ?: ColorResources.tagApprovalCloseOss
                    )
                }
                "VERIFIED_REQUEST" -> {
                    // VERIFIED_REQUEST uses the same label table as APPROVAL_REQUEST, so "WAITING
                    // VERIFIED REGIONAL" gives tagVerifiedRegional under either code. The two
                    // branches are separate copies, so editing one leaves the other unchanged.
                    return context.resolveColor(
                        osEventLabel?.let { approvalLabelTag(it) } ?: ColorResources.tagApprovalCloseOss
                    )
                }
                "ACTIVE" -> return context.resolveColor(ColorResources.tagActive)
                "APPROVAL_CLOSE_OSS" -> return context.resolveColor(ColorResources.tagApprovalCloseOss)
                "APPROVAL_CLOSE_SWU" -> return context.resolveColor(ColorResources.tagApprovalCloseSWU)
                "APPROVAL_DELIVERY" -> return context.resolveColor(ColorResources.tagApprovalDelivery)
                "APPROVAL_INSTALLATION" -> return context.resolveColor(ColorResources.tagApprovalInstallation)
                "APPROVAL_NOA" -> return context.resolveColor(ColorResources.tagApprovalNOA)
                "APPROVAL_NOA_MGR" -> return context.resolveColor(ColorResources.tagApprovalNOA)
                "APPROVAL_RAN" -> return context.resolveColor(ColorResources.tagApprovalRAN)
                "APPROVAL_RETURN" -> return context.resolveColor(ColorResources.tagApprovalReturn)
                "APPROVALTSA" -> return context.resolveColor(ColorResources.tagApprovalTSA)
                "ITEM_REJECTED" -> return context.resolveColor(ColorResources.tagCancelled)
                "CANCELLED" -> return context.resolveColor(ColorResources.tagCancelled)
                "CLOSE_OSS" -> return context.resolveColor(ColorResources.tagCloseOSS)
                "CLOSE_SRSM" -> return context.resolveColor(ColorResources.tagCloseSRSM)
                "CLOSE_SWU" -> return context.resolveColor(ColorResources.tagCloseSWU)
                "CLOSED" -> return context.resolveColor(ColorResources.tagClosed)
                "CONFIRM_CLOSE" -> return context.resolveColor(ColorResources.tagConfirmClose)
                "CONFIRM_INSTALL" -> return context.resolveColor(ColorResources.tagConfirmInstall)
                "CNOP_APPROVAL" -> return context.resolveColor(ColorResources.tagApprovalCNOP)
                "DELIVERED" -> return context.resolveColor(ColorResources.tagDeliveryItem)
                "DELIVERY_ITEM" -> return context.resolveColor(ColorResources.tagDeliveryItem)
                "DISCUSS_PROCESS" -> return context.resolveColor(ColorResources.tagDiscussProcess)
                "ENOM_APPROVAL" -> return context.resolveColor(ColorResources.tagApprovalMgrEnom)
                "EXTENDED" -> return context.resolveColor(ColorResources.tagExtended)
                "HQ_APPROVAL" -> return context.resolveColor(ColorResources.tagApprovalHQ)
                "HQAPR" -> return context.resolveColor(ColorResources.tagApprovalHQ)
                "INSTALLATION_ITEM" -> return context.resolveColor(ColorResources.tagInstallationItem)
                "NEW" -> return context.resolveColor(ColorResources.tagNew)
                "NOTACTIVE" -> return context.resolveColor(ColorResources.tagNotActive)
                "PM_PROCESS" -> return context.resolveColor(ColorResources.tagPMProcess)
                "POSTPONED" -> return context.resolveColor(ColorResources.tagPostponed)
                "PROPOSED" -> return context.resolveColor(ColorResources.tagProposed)
                "READY_FOR_RETURN" -> return context.resolveColor(ColorResources.tagReadyForReturn)
                "REGIONAL_APPROVAL" -> return context.resolveColor(ColorResources.tagApprovalRegional)
                "REGIONAPR" -> return context.resolveColor(ColorResources.tagApprovalRegional)
                "REJECTED" -> return context.resolveColor(ColorResources.tagRejected)
                "RETURNED" -> return context.resolveColor(ColorResources.tagReturnItem)
                "RETURN_ITEM" -> return context.resolveColor(ColorResources.tagReturnItem)
                "REVISE_REQUEST" -> return context.resolveColor(ColorResources.tagReviseRequest)
                "SUBMIT_ATTACH" -> return context.resolveColor(ColorResources.tagSubmitAttach)
                "TRANS_OP_APPROVAL" -> return context.resolveColor(ColorResources.tagApprovalTransOP)
                "TELKOM_APPROVAL" -> return context.resolveColor(ColorResources.tagApprovalTelkom)
                "TSAAPR" -> return context.resolveColor(ColorResources.tagApprovalTSA)
                "TSA_APPROVAL" -> return context.resolveColor(ColorResources.tagApprovalTSA)
                "TSAREVIEW" -> return context.resolveColor(ColorResources.tagApprovalTSA)
                "UNAVAILABLE" -> return context.resolveColor(ColorResources.tagApprovalNOA)
                "UNDERREVIEWTSA" -> return context.resolveColor(ColorResources.tagApprovalTSA)
                "VENDOR_RESPON" -> return context.resolveColor(ColorResources.tagVendorRespond)
                "VENDOR_RESPONS" -> return context.resolveColor(ColorResources.tagReturnItem)
                "VENDORREVIEW" -> return context.resolveColor(ColorResources.tagVendorRespond)
                "ETSA_ITEM_REVISION" -> return context.resolveColor(ColorResources.tagReviseRequest)
                "ETSA_REJECTED" -> return context.resolveColor(ColorResources.tagCancelled)
                "ETSA_REVISION" -> return context.resolveColor(ColorResources.tagReviseRequest)
                else ->
                    return context.resolveColor(ColorResources.tagApprovalCloseOss)
            }
        }

        // Label must already be upper case; unknown labels yield null
        private fun approvalLabelTag(osEventLabel: String): Int? {
            // Each label is matched whole and exactly, with single spaces between words, and
            // twelve labels map to a resource. tagApprovalRequest, tagApprovalCluster,
            // tagApprovalReviewStaffHQ, tagVerifiedHQ and tagVerifiedRegional can be reached only
            // through this table. The null from else is what lets getStatusColor apply its
            // default.
            return when (osEventLabel) {
                "WAITING APPROVAL REQUEST" -> ColorResources.tagApprovalRequest
                "WAITING APPROVAL REGIONAL" -> ColorResources.tagApprovalRegional
                "WAITING APPROVAL HQ" -> ColorResources.tagApprovalHQ
                "WAITING APPROVAL TSA" -> ColorResources.tagApprovalTSA
                "WAITING APPROVAL TRANS OP" -> ColorResources.tagApprovalTransOP
                "WAITING APPROVAL CNOP" -> ColorResources.tagApprovalCNOP
                "WAITING APPROVAL TELKOM" -> ColorResources.tagApprovalTelkom
                "WAITING APPROVAL MGR ENOM" -> ColorResources.tagApprovalMgrEnom
                "WAITING APPROVAL CLUSTER" -> ColorResources.tagApprovalCluster
                "WAITING REVIEW STAFF HQ" -> ColorResources.tagApprovalReviewStaffHQ
                "WAITING VERIFIED HQ" -> ColorResources.tagVerifiedHQ
                "WAITING VERIFIED REGIONAL" -> ColorResources.tagVerifiedRegional
                else -> null
            }
        }
    }
}
