package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.ui.binding2.DialogSelectSiteBinding
import id.mit.ineom.m.android.R

/**
 * Asks for the site an away activity should go to instead (its acceptor site) and a note on why;
 * the listener set with setOnSiteSelected gets both once the site is filled.
 */
class SiteSelectionDialog : AppCompatDialogFragment() {

    /** The site picked, by its id. */
    data class Site(val id: Int?)

    data class Selection(val site: Site, val remarks: String)

    private var onSiteSelected: ((Selection) -> Unit)? = null

    fun setOnSiteSelected(listener: ((Selection) -> Unit)?) {
        onSiteSelected = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        val binding = DialogSelectSiteBinding.inflate(LayoutInflater.from(ctx))
        val siteInput = EditText(ctx).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            hint = ctx.getString(R.string.text_site_id)
        }
        binding.siteInputContainer.addView(siteInput)
        binding.dialogTitle.text = ctx.getString(R.string.text_select_acceptor_site)
        binding.textSiteLabel.text = ctx.getString(R.string.text_site_id)
        binding.textNoteLabel.text = ctx.getString(R.string.text_note)
        binding.buttonTextPositive.text = ctx.getString(R.string.text_submit)
        binding.buttonTextNegative.text = ctx.getString(R.string.lbl_cancel_btn)
        binding.actionButtonNegative.setOnClickListener { dismiss() }
        binding.actionButtonPositive.setOnClickListener {
            // The site is required; the dialog stays open until it is filled.
            val siteId = siteInput.text?.toString()?.trim()?.toIntOrNull()
            if (siteId == null) {
                binding.textSiteMessage.text = ctx.getString(R.string.text_please_fill_this_field)
                return@setOnClickListener
            }
            onSiteSelected?.invoke(Selection(Site(siteId), binding.textNoteInput.text?.toString().orEmpty()))
            dismiss()
        }
        return AlertDialog.Builder(ctx).setView(binding.root).create()
    }
}
