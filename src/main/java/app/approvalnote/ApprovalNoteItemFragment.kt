package app.approvalnote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding2.DialogApprovalRejectionNoteBinding
import approval.data.EditAssetApprovalViewModel
import com.google.android.material.chip.Chip
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList

/**
 * One asset's page of GroupApprovalNoteDialog (declared nowhere; written from that caller and the view model
 * they share): its rejection categories as chips and its note, kept in EditAssetApprovalViewModel under the
 * asset's barcode (the key the sheet clears and ProcessRejectionAll matches). A note is kept only when not
 * blank, so the sheet's submit stays disabled until every page has one.
 */
class ApprovalNoteItemFragment : Fragment() {
    private val viewModel: EditAssetApprovalViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogApprovalRejectionNoteBinding.inflate(inflater, container, false)
        val item: ApprovalAssetList = requireArguments().getParcelable("extra.item")!!
        val group = "${item.barcodeNumber}"
        binding.message.text = item.mainInfo
        binding.chipRejectionCategory.setChips(viewModel.getRejectionCategories().orEmpty())
        binding.chipRejectionCategory.children.forEach { chip ->
            (chip as Chip).setOnCheckedChangeListener { _, checked ->
                viewModel.setGroupSelection(group, chip.text.toString(), checked)
            }
        }
        binding.note.doAfterTextChanged { text ->
            val note = text?.toString().orEmpty()
            if (note.isBlank()) {
                binding.inputLayoutFeedback.error = getString(StringResourceIds.text_rejection_note_hint)
            } else {
                binding.inputLayoutFeedback.error = null
                viewModel.getActionHandler().invoke(EditAssetApprovalViewModel.Action.UpdateNote(group, note))
            }
        }
        return binding.root
    }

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
