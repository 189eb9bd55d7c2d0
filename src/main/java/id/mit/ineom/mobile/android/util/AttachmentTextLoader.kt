/*
 * Shows the file name of a ticket relation's attachment in its related-ticket row, resolving the
 * name from the attachment URI with the row's context.
 */
package id.mit.ineom.mobile.android.util

import app.ui.binding2.RelatedTicketBinding
import app.extensions2.getFilename

internal suspend fun loadAttachmentText(
    binding: RelatedTicketBinding,
    it: EatpUtilsDialog.TicketRelationRequest,
    holder: EatpUtilsDialog.SummaryAdapter.ViewHolder
) {
    // The cast requires attachmentFpbg to be a UriFpbg; any other source throws
    // ClassCastException.
    binding.attachmentFpbg.text =
        (it.attachmentFpbg as FpbgSource.UriFpbg).uri.getFilename(
            holder.binding.root.context
        )
}
