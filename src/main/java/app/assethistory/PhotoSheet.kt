/*
 * Offers two actions in a bottom sheet, take a photo or pick a file, and reports the chosen one
 * through the fragment result API. Tapping either row posts the Choice name under a fixed request
 * key and dismisses the sheet. The caller must register a result listener for that key to receive
 * the choice. After the first layout, ExpandOnLayout opens the sheet fully and turns off the
 * collapsed state.
 */
package app.assethistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding2.DialogBottomsheetActionTakePhotoBinding
import id.mit.ineom.m.android.StyleIds
import ids.R_Ids
import app.res3.StyleResources

class PhotoSheet : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomsheetActionTakePhotoBinding

    /**
     * The constant names are the strings the caller receives, so renaming a constant changes the
     * result value.
     */
    enum class Choice { PICK_FILE, TAKE_PHOTO }

    private fun bindClickListeners() {
        binding.containerActionTakePhoto.setOnClickListener {
            finishWithResult(Choice.TAKE_PHOTO)
        }
        binding.containerActionPickFile.setOnClickListener {
            finishWithResult(Choice.PICK_FILE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NORMAL,
            StyleResources.BottomSheetStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomsheetActionTakePhotoBinding.inflate(layoutInflater)
        bindClickListeners()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Uses a fade for the dialog window's show and hide animations.
        dialog?.window?.setWindowAnimations(
            StyleIds.dialog_animation_fade
        )
    }

    // Fully expands the sheet once its view has been laid out
    class ExpandOnLayout(
        private val view: View,
        private val sheet: PhotoSheet
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removed first, so expansion runs only once, after the first layout.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val dialog = sheet.dialog as BottomSheetDialog

            val bottomSheet: FrameLayout? =
                dialog.findViewById(
                    R_Ids.design_bottom_sheet
                )

            bottomSheet!!.let {
                val behavior = BottomSheetBehavior.from(it)

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // With the collapsed state skipped, dragging the sheet down hides it instead of
                // stopping at the peek height.
                behavior.setSkipCollapsed(true)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver.addOnGlobalLayoutListener(
            ExpandOnLayout(
                view,
                this
            )
        )
    }

    private fun finishWithResult(result: Choice) {
        // The caller's listener must use "request_key_action"; the bundle holds, for example,
        // "TAKE_PHOTO" under "result_key_action".
        setFragmentResult(
            "request_key_action",
            bundleOf(
                "result_key_action" to
                        result.name
            )
        )

        dismiss()
    }

    companion object {

        val FACTORY = Factory()
    }

    /**
     * Has no members, since this sheet takes no arguments.
     */
    class Factory
}
