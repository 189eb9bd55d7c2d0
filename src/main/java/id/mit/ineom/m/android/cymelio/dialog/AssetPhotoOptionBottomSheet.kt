/*
 * Shows two photo choices for a navigation node received as arguments and reports the choice back
 * to the previous destination. A tap writes the node id, paired with the option's name, into the
 * previous back stack entry's saved state under a fixed key, then pops this sheet.
 */
package id.mit.ineom.m.android.cymelio.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.PhotoOptionDialogBinding
import partselection.NavigationNode
import app.ui.sheet.BottomSheetBaseFragment

class AssetPhotoOptionBottomSheet : BottomSheetBaseFragment<PhotoOptionDialogBinding>() {

    private val viewModelDelegate: NavigationNode by navArgs()

    /**
     * The result is written before popBackStack, while the entry below still exists. If there is
     * no previous entry, the result is dropped but the sheet is still popped.
     */
    private fun setResult(result: PhotoOption) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "result_key_action",
            viewModelDelegate.id to result.name
        )
        findNavController().popBackStack()
    }

    private fun setupClickListeners() {
        binding.actionPreviewContainer.setOnClickListener {
            setResult(PhotoOption.PREVIEW)
        }

        binding.takePhotoContainer.setOnClickListener {
            setResult(PhotoOption.RE_TAKE)
        }
    }

    companion object {}

    /**
     * The constant names are the strings sent by setResult.
     */
    enum class PhotoOption { RE_TAKE, PREVIEW }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ) = PhotoOptionDialogBinding.inflate(layoutInflater)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }
}
