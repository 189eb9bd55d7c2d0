/*
 * Base bottom sheet that builds a form from a text asset and shows it, scrollable, inside the
 * sheet. Subclasses supply the form id, restore their own state and react once the form exists.
 * onViewCreated runs a fixed order: restore state, reset the shared FormManager, read the asset,
 * build the form into a vertical layout, wrap it in a ScrollView, add that to the main container,
 * then call onFormReady. getComponent reads built fields back from FormManager by name, so it only
 * works after the form has been built.
 */
package app.commandcenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.form6.BaseFormField
import app.resources3.FormBuilder
import app.state.FormManager
import app.ui.binding.BottomSheetWithActionBinding
import app.ui.sheet.BaseFormBottomSheet
import app.ui.binding2.CreateTicketCommandCenterBinding
import java.util.UUID

abstract class BaseComponentFragment: BaseFormBottomSheet<CreateTicketCommandCenterBinding>(),
    FormBuilder.FormListener {

    abstract fun getFormId(): String
    abstract fun onFormReady()
    abstract fun restoreState(savedInstance: Bundle?)

    /**
     * Looks the field up in the shared FormManager for this activity and casts it to T without a
     * runtime check; a missing field throws IllegalStateException through error(), for example
     * before onFormReady has run.
     */
    fun <T : BaseFormField> getComponent(fieldName: String): T {
        val field =  FormManager.getInstance().findField(requireActivity(), fieldName)
            ?: error("component $fieldName is not ready")
        return field as T
    }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CreateTicketCommandCenterBinding {
        return CreateTicketCommandCenterBinding.inflate(inflater, container, false)
    }

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        // The sheet opens fully expanded instead of at its peek height.
        bottomSheetDialog.behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState(savedInstanceState)
        // The shared FormManager is reset after the subclass restores its state and before the new
        // form is built.
        FormManager.getInstance().reset()
        val assetContent =
            FormBuilder.readAssetText(context, getFormId())
        val layout =
            FormBuilder.createVerticalLayout(context)
        val mFormBuilder =
            FormBuilder(context, layout, UUID.randomUUID().toString(), assetContent, this)
        val scrollView = ScrollView(context)
        scrollView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The ScrollView fills the width and wraps the form's height, so a long form scrolls
        // inside the sheet.
        scrollView.addView(mFormBuilder.buildForm())
        (binding as BottomSheetWithActionBinding).let {
            it.mainContainer.addView(scrollView)
        }
        // Runs only after the form is attached to the container, so subclasses can call
        // getComponent here.
        onFormReady()
    }
}
