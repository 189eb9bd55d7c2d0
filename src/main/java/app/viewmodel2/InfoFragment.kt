package app.viewmodel2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding2.ApprovalDetailDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The detail sheet an approval center row opens (dialog_approval_detail): the approval's title with
 * its initial, caption, note and description.
 */
class InfoFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ApprovalDetailDialogBinding.inflate(inflater, container, false)
        val args = requireArguments()
        val title = args.getString(ARG_TITLE).orEmpty()
        binding.tvApprovalTitle.text = title
        binding.tvInitial.text = title.take(1)
        binding.tvApprovalCaption.text = args.getString(ARG_CAPTION)
        binding.tvNote.text = args.getString(ARG_NOTE)
        binding.tvDescription.text = args.getString(ARG_DESCRIPTION)
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_CAPTION = "caption"
        private const val ARG_NOTE = "note"
        private const val ARG_DESCRIPTION = "description"

        fun newInstance(title: String, caption: String, note: String, description: String): InfoFragment =
            InfoFragment().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_CAPTION to caption, ARG_NOTE to note, ARG_DESCRIPTION to description)
            }
    }
}
