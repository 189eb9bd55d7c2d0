/*
 * A bottom-sheet dialog for adding or editing the description of an agreement. It opens fully
 * expanded after its first layout and requires the description to be non-blank. On save it builds
 * an EMomPoint, hands it to the previous back stack entry's SavedStateHandle and navigates up. The
 * momPoint navigation argument decides the title, the prefilled text and the keys the result is
 * stored under: add mode uses new_agreement, and edit mode uses position and edited_agreement.
 */
package id.mit.ineom.m.android.nice.ui.e_mom

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding2.FragmentEMomTaskBinding
import app.discuss.setGone
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.emom.EMomPoint
import material.R_Ids
import app.navargs.EMomAgreementFragmentArgs
import app.res3.StyleResources

class EMomAgreementFragment : BottomSheetDialogFragment() {

    private val vm by navArgs<EMomAgreementFragmentArgs>()

    private lateinit var binding: FragmentEMomTaskBinding

    companion object {
        private fun onSubmitClicked(itself: EMomAgreementFragment, v: View) {
            val desc = itself.binding.inputDesc.text.toString().trim()
            if (desc.isBlank()) {
                itself.binding.inputLayoutDesc.error =
                    itself.getString(StringResourceIds.error_field_required)
            } else {
                // The id is empty and the type is AGREEMENT in both modes; the navigation argument
                // only changes which keys the result is stored under.
                val result = EMomPoint("", desc, "AGREEMENT", null, null, false)

                // If there is no previous back stack entry, nothing is stored, but the sheet still
                // closes.
                val r = itself.findNavController().previousBackStackEntry?.savedStateHandle

                if (itself.vm.momPoint == null) {
                    r?.set( "new_agreement", result )
                } else {
                    r?.set("position", itself.vm.position)
                    r?.set( "edited_agreement", result )
                }

                itself.findNavController().navigateUp()
            }
        }
        private fun onBackClicked(itself: EMomAgreementFragment, v: View) {
            itself.findNavController().navigateUp()
        }
    }

    override fun getTheme(): Int {
        return StyleResources.BottomSheetStyle
    }

    internal class BottomSheetExpandListener(
        private val view: View, private val af: EMomAgreementFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removes itself first, so the sheet is expanded only once, on the first layout pass.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val dialog = af.dialog as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(R_Ids.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // STATE_EXPANDED together with skipCollapsed opens the sheet at full height and skips
            // the collapsed peek state when it is dragged down.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setSkipCollapsed(true)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEMomTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetExpandListener(view, this))

        populateFields()
        setupClickListeners()
        setupDescriptionWatcher()
    }

    private fun setupClickListeners() {
        binding.backIconContainer.setOnClickListener {
            onBackClicked(this, it)
        }

        binding.btnSave.setOnClickListener {
            onSubmitClicked(this, it)
        }
    }

    private fun setupDescriptionWatcher() {
        binding.inputDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clears the error only when one is shown (non-null and non-blank) and the field
                // now has text, so typing after a failed save removes the message.
                if (s.toString().isNotEmpty() && binding.inputLayoutDesc.error?.isBlank() == false) {
                    binding.inputLayoutDesc.error = null
                    binding.inputLayoutDesc.isErrorEnabled = false
                }
            }

        })
    }

    private fun populateFields() {
        // Agreements use only the description input, so this layout's PIC, due date and reminder
        // inputs are hidden.
        binding.inputLayoutPic.setGone()
        binding.inputLayoutDueDate.setGone()
        binding.reminderContainer.setGone()

        vm.momPoint?.let { agreement ->
            binding.actionBarTitle.text = "Edit Agreement"
            binding.inputDesc.setText(agreement.title)

            // Moves the cursor to the end of the prefilled title; a null title gives position 0.
            binding.inputDesc.setSelection(agreement.title?.length ?: 0)
        } ?: run {
            binding.actionBarTitle.text = "Add Agreement"
        }
    }
}
