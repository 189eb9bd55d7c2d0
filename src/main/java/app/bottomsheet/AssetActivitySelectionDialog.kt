package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.component.ViewFieldValidationResult
import app.events.AssetActivityType2
import app.events.SiteAwayId
import app.maintenance2.MaintenanceFormSource
import id.mit.ineom.m.android.R

/**
 * Picks the type of a new asset activity of a ticket. A type that moves the asset (a movement, or
 * a type naming an away site) also asks for the other site and the role it plays: 1 donor (the
 * asset comes from it), 2 acceptor (the asset goes to it). The validator set by the caller checks
 * the state on confirm; once it passes, the listener gets the type with the other site as its away
 * site.
 */
class AssetActivitySelectionDialog : AppCompatDialogFragment() {

    /** What is filled in so far; the role is 1 (donor) or 2 (acceptor). */
    data class State(val activityName: String?, val otherSiteId: Int?, val otherSiteRole: Int?)

    private var ticketId: Int? = null
    private var activityTypeId: String? = null
    private var ticketSites: List<SiteAwayId>? = null
    private var activityTypes: List<AssetActivityType2>? = null
    private var loading = false
    private var validator: ((State) -> List<ViewFieldValidationResult>)? = null
    private var onActivityTypeSelected: ((AssetActivityType2) -> Unit)? = null

    /** The ticket's own site, which is never offered as the other site. */
    var siteAwayId: Int? = null

    /** The site type of the ticket, shown under the title. */
    var siteTypeId: String? = null
        set(v) {
            field = v
            subtitleView?.text = v
        }

    private var progressView: ProgressBar? = null
    private var typeSpinner: Spinner? = null
    private var siteGroup: LinearLayout? = null
    private var siteInput: EditText? = null
    private var sitePicker: Spinner? = null
    private var roleGroup: RadioGroup? = null
    private var messageView: TextView? = null
    private var subtitleView: TextView? = null

    fun setTicketId(id: Int?) {
        ticketId = id
    }

    /** The ticket's type code; a type of that name is selected first. */
    fun setActivityTypeId(id: String?) {
        activityTypeId = id
    }

    /** Sites of the ticket that may be the other site; without them the site id is typed in. */
    fun setTicketData(sites: List<SiteAwayId>?) {
        ticketSites = sites
        bindSites()
    }

    fun setActivityTypes(types: List<AssetActivityType2>?) {
        activityTypes = types
        bindTypes()
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        progressView?.visibility = if (isLoading) View.VISIBLE else View.GONE
        typeSpinner?.isEnabled = !isLoading
    }

    fun setValidator(v: ((State) -> List<ViewFieldValidationResult>)?) {
        validator = v
    }

    fun setOnActivityTypeSelected(l: ((AssetActivityType2) -> Unit)?) {
        onActivityTypeSelected = l
    }

    private fun selectedType(): AssetActivityType2? =
        typeSpinner?.selectedItemPosition?.let { activityTypes?.getOrNull(it) }

    /** Whether the selected type moves the asset, so the other site and its role are needed. */
    fun requiresOtherSite(): Boolean {
        val type = selectedType() ?: return false
        return type.awaySiteType != null ||
            type.name.equals(MaintenanceFormSource.FormRegistry.MaintenanceActionType.MOVEMENT.label5, ignoreCase = true)
    }

    private fun otherSiteId(): Int? {
        val sites = offeredSites()
        return if (!sites.isNullOrEmpty()) {
            sitePicker?.selectedItemPosition?.let { offeredSites().getOrNull(it)?.id?.toIntOrNull() }
        } else {
            siteInput?.text?.toString()?.trim()?.toIntOrNull()
        }
    }

    private fun offeredSites(): List<SiteAwayId> =
        ticketSites.orEmpty().filter { it.id != siteAwayId?.toString() }

    private fun otherSiteRole(): Int? = when (roleGroup?.checkedRadioButtonId) {
        ROLE_DONOR_ID -> 1
        ROLE_ACCEPTOR_ID -> 2
        else -> null
    }

    fun getState(): State = State(selectedType()?.name, otherSiteId(), otherSiteRole())

    private fun bindTypes() {
        val spinner = typeSpinner ?: return
        val types = activityTypes.orEmpty()
        spinner.adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_dropdown_item, types.map { it.name })
        val first = types.indexOfFirst { it.name == activityTypeId }
        if (first >= 0) spinner.setSelection(first)
        updateSiteVisibility()
    }

    private fun bindSites() {
        val picker = sitePicker ?: return
        val sites = offeredSites()
        val hasSites = sites.isNotEmpty()
        picker.visibility = if (hasSites) View.VISIBLE else View.GONE
        siteInput?.visibility = if (hasSites) View.GONE else View.VISIBLE
        picker.adapter = ArrayAdapter(picker.context, android.R.layout.simple_spinner_dropdown_item, sites.map { it.label })
        picker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A site that can only play one role presets it.
                when (sites.getOrNull(position)?.siteAwayAs) {
                    1 -> roleGroup?.check(ROLE_DONOR_ID)
                    2 -> roleGroup?.check(ROLE_ACCEPTOR_ID)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private fun updateSiteVisibility() {
        siteGroup?.visibility = if (requiresOtherSite()) View.VISIBLE else View.GONE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        val pad = (16 * ctx.resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        subtitleView = TextView(ctx).apply { text = siteTypeId }.also(root::addView)
        progressView = ProgressBar(ctx).also(root::addView)
        typeSpinner = Spinner(ctx).also(root::addView)
        typeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = updateSiteVisibility()
            override fun onNothingSelected(parent: AdapterView<*>?) = updateSiteVisibility()
        }
        val sites = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        sites.addView(TextView(ctx).apply { text = ctx.getString(R.string.text_select_site) })
        sitePicker = Spinner(ctx).also(sites::addView)
        siteInput = EditText(ctx).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            hint = ctx.getString(R.string.text_site_id)
        }.also(sites::addView)
        roleGroup = RadioGroup(ctx).apply {
            orientation = RadioGroup.HORIZONTAL
            addView(RadioButton(ctx).apply { id = ROLE_DONOR_ID; text = ctx.getString(R.string.text_donor) })
            addView(RadioButton(ctx).apply { id = ROLE_ACCEPTOR_ID; text = ctx.getString(R.string.text_acceptor) })
        }.also(sites::addView)
        siteGroup = sites.also(root::addView)
        messageView = TextView(ctx).also(root::addView)
        bindTypes()
        bindSites()
        setLoading(loading)

        val dialog = AlertDialog.Builder(ctx)
            .setTitle(R.string.text_select_activity_type)
            .setView(root)
            .setNegativeButton(R.string.lbl_cancel_btn, null)
            .setPositiveButton(R.string.text_ok, null)
            .create()
        // The positive button checks the state first and keeps the dialog open while it fails.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { confirm() }
        }
        return dialog
    }

    private fun confirm() {
        val state = getState()
        val failed = validator?.invoke(state).orEmpty().filter { it.severity != ViewFieldValidationResult.LEVEL_OK }
        if (failed.isNotEmpty()) {
            messageView?.text = failed.mapNotNull { it.message }.distinct().joinToString("\n")
            return
        }
        val type = selectedType()
        if (type == null) {
            messageView?.text = getString(R.string.text_no_activity_type_selected)
            return
        }
        onActivityTypeSelected?.invoke(
            if (requiresOtherSite()) type.copy(awaySiteId = state.otherSiteId?.toString(), awaySiteType = state.otherSiteRole) else type
        )
    }

    private companion object {
        const val ROLE_DONOR_ID = 1
        const val ROLE_ACCEPTOR_ID = 2
    }
}
