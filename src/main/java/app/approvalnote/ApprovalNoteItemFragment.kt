package app.approvalnote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList

/**
 * One asset's page of GroupApprovalNoteDialog (declared nowhere; written from that caller, which only
 * creates it): it keeps the asset and the note's choice, page and payload types as arguments. Its note
 * form is not in this source, so the page is empty.
 */
class ApprovalNoteItemFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())

    companion object {
        fun newInstance(item: ApprovalAssetList, type: String, pageType: String, payloadType: String): ApprovalNoteItemFragment =
            ApprovalNoteItemFragment().apply {
                arguments = bundleOf(
                    "extra.item" to item,
                    "extra.type" to type,
                    "extra.page.type" to pageType,
                    "extra.payload.type" to payloadType
                )
            }
    }
}
