package id.mit.ineom.mobile.android.util

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.TicketRelationWarehouseFormBinding
import app.extensions2.createOpenDocumentIntent
import app.extensions2.getMimeTypeForExtension
import app.extensions2.setFilename
import id.mit.ineom.m.android.R
import id.mit.ineom.android.obj.RequiredValidator
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Helper for Create Ticket "Use Relation Warehouse" panel.
 *
 * Manages FPBG and eFPBG file selection as one-of-N input using radio buttons,
 * with the following rules:
 * - ✅ **Reselect**: user can change selection freely; last touch wins.
 * - ✅ **Reset**: [reset] clears the configuration and the selection.
 * - ✅ **Retrieve**: [getCurrentValue] returns whatever is currently selected.
 * - ✅ **Validation**: `required` in the configuration passed to [attachTo]
 *   determines if selection is required or not. The result is published through [validity].
 * - Only one source may be selected at a time (mutually exclusive).
 * - Lifecycle-aware: registers the file picker launcher on create and clears the
 *   binding reference on destroy.
 */
class CreateTicketRelationWarehouseFilesHelper(
        private val context: Context,
        private val lifecycleOwner: LifecycleOwner,
        private val registry: ActivityResultRegistry
) : DefaultLifecycleObserver {
    companion object {}

    open class FilePickerConfig(
            private val required: Boolean,
            open val filePickerExtension: Array<String>
    ) : Parcelable {
        /**
         * Mapped once on first use; later changes to the extension array are not reflected.
         */
        val resolvedExtensions by lazy { filePickerExtension.map { it.getMimeTypeForExtension() }.toTypedArray() }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (required) 1 else 0)
            dest.writeStringArray(filePickerExtension)
        }

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<FilePickerConfig> =
                    object : android.os.Parcelable.Creator<FilePickerConfig> {
                        override fun createFromParcel(parcel: Parcel): FilePickerConfig {
                            // Reads required, then extensions, matching writeToParcel; changing
                            // either side alone shifts every later field.
                            return FilePickerConfig(
                                    parcel.readInt() != 0,
                                    parcel.createStringArray()
                            )
                        }

                        override fun newArray(size: Int): Array<FilePickerConfig?> {
                            return arrayOfNulls(size)
                        }
                    }
        }
    }

    class FpbgConfig(
            val required: Boolean,
            val enableFpbg: Boolean,
            val enableEfpbg: Boolean,
            override val filePickerExtension: Array<String>,
            val efpbgSiteIdProvider: () -> DonorAcceptorSiteId?
    ) : FilePickerConfig(required, filePickerExtension) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (required) 1 else 0)
            dest.writeInt(if (enableFpbg) 1 else 0)
            dest.writeInt(if (enableEfpbg) 1 else 0)
            dest.writeStringArray(filePickerExtension)
            // The cast throws ClassCastException unless efpbgSiteIdProvider is also Serializable,
            // so only Serializable providers can be parceled.
            dest.writeSerializable(efpbgSiteIdProvider as Serializable)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FpbgConfig> =
                    object : Parcelable.Creator<FpbgConfig> {
                        // Fields are read in the order writeToParcel writes them: required,
                        // enableFpbg, enableEfpbg, extensions, then the provider.
                        override fun createFromParcel(parcel: Parcel): FpbgConfig {
                            return FpbgConfig(
                                    parcel.readInt() != 0,
                                    parcel.readInt() != 0,
                                    parcel.readInt() != 0,
                                    parcel.createStringArray(),
                                    parcel.readSerializable() as () -> DonorAcceptorSiteId?
                            )
                        }

                        override fun newArray(size: Int): Array<FpbgConfig?> {
                            return arrayOfNulls(size)
                        }
                    }
        }
    }

    private val _validityState = MutableStateFlow(false)
    val validity = _validityState.asStateFlow()
    /**
     * Filename jobs run in the owner's lifecycle scope and are cancelled when it is destroyed.
     */
    private val scope = lifecycleOwner.lifecycleScope
    private val jobs = mutableMapOf<String, Job>()
    private val inflater = LayoutInflater.from(context)
    private var attached = false

    /**
     * Configuration set by [attachTo] or [applyConfig] and cleared by [reset].
     * `required` indicates whether a selection is required (true) or optional (false).
     */
    private var fpbgConfig: FpbgConfig? = null

    private var binding: TicketRelationWarehouseFormBinding? = null

    /** Current selection, or `null` when nothing is selected. */
    private var currentValue: FpbgSource? = null

    private lateinit var fragmentManager: FragmentManager
    private lateinit var fpbgFilePickerLauncher: ActivityResultLauncher<Intent>

    init {
        // Observe the owner's lifecycle (launcher registration, binding cleanup)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Stores [fpbgConfig] and applies it to the attached views, if any.
     */
    fun applyConfig(fpbgConfig: FpbgConfig) {
        this.fpbgConfig = fpbgConfig

        val b = binding ?: return
        // The source radios only make sense with both sources enabled; with one source, that
        // source's group shows without a choice.
        b.fpbgSourceGroup.setVisibility(
                if (fpbgConfig.enableFpbg && fpbgConfig.enableEfpbg) View.VISIBLE else View.GONE
        )
        b.fpbgGroup.setVisibility(if (fpbgConfig.enableFpbg) View.VISIBLE else View.GONE)
        b.efpbgGroup.setVisibility(if (fpbgConfig.enableEfpbg) View.VISIBLE else View.GONE)
        // Add the required mark to the titles, or strip a trailing "*" when optional
        val applyRequiredMark: TextView.() -> Unit =
                if (fpbgConfig.required) {
                    { text = RequiredFieldHelper.markRequiredIf(this.context, text, false) }
                } else {
                    { text = text?.toString()?.removeSuffix("*")?.trim()?.toString() }
                }
        // Optional mode strips a trailing "*", so reapplying an optional config after a required
        // one removes the mark.
        listOf(b.fpbgTitle, b.efpbgTitle).forEach(applyRequiredMark)

        b.fpbgInput.setHint(
                context.getString(
                        R.string.text_pick_file_with_extension,
                        fpbgConfig.filePickerExtension.joinToString(",")
                )
        )
        // Validators are added only for required configs.
        if (fpbgConfig.required) {
            b.fpbgInput.addValidator(context.resources.let(::RequiredValidator))
            b.efpbgInput.addValidator(context.resources.let(::RequiredValidator))
        }
        b.fpbgSourceRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            updateGroupVisibility(checkedId)
        }
        // Checking the radio of an enabled source (FPBG unless only eFPBG is enabled) fires the
        // listener, which clears the selection. RadioGroup.check
        // skips the listener when that id is already checked, so applyCheckedSource below still
        // syncs the groups and clears the selection in that case.
        b.fpbgSourceRadioGroup.check(
                if (!fpbgConfig.enableFpbg && fpbgConfig.enableEfpbg) b.efpbgRadio.id else b.fpbgRadio.id
        )
        applyCheckedSource()

        b.pickEfpbgImage.setOnClickListener { view ->
            val value: DonorAcceptorSiteId? = fpbgConfig.efpbgSiteIdProvider.invoke()
            if (value == null) {
                Toast.makeText(
                        this.context,
                        this.context.getString(
                                R.string.text_donor_and_acceptor_site_is_not_selected
                        ),
                        Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }

            TicketFlowHelper.showFpbgDocumentSelection(
                    fragmentManager,
                    lifecycleOwner,
                    value.donorSiteId,
                    value.acceptorSiteId
            ) { doc ->
                updateSelection(FpbgSource.DocumentFpbg(doc))
                Unit
            }
        }
        b.pickFpbgImage.setOnClickListener { view ->
            fpbgFilePickerLauncher.launch(
                    createOpenDocumentIntent(
                            fpbgConfig.resolvedExtensions
                    )
            )
        }
    }

    private fun applyCheckedSource() {
        val b = binding ?: return
        updateGroupVisibility(b.fpbgSourceRadioGroup.checkedRadioButtonId)
    }

    /**
     * Update [currentValue] and the UI to reflect the newly selected source.
     * Re-validates on every call so the [validity] flow always reflects the current state.
     */
    private fun updateSelection(value: FpbgSource?) {
        val b = binding
        if (b != null) {
            when (value) {
                null -> {
                    jobs["fpbg"]?.cancel()
                    b.fpbgInput.setText(null)
                    b.efpbgInput.setText(null)
                    b.documentImage.visibility = View.GONE
                }
                is FpbgSource.UriFpbg -> {
                    // Keeps read access to the picked document after the result's temporary grant
                    // ends, so getCurrentValue's URI stays readable later.
                    context.applicationContext.contentResolver.takePersistableUriPermission(
                            value.uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    // Cancels the previous filename job so a slower, older lookup cannot overwrite
                    // the name of a newer pick.
                    jobs["fpbg"]?.cancel()
                    jobs["fpbg"] = scope.launch { b.fpbgInput.setFilename(value.uri) }
                }
                is FpbgSource.DocumentFpbg -> {
                    b.efpbgInput.setText(value.document.ticketNumber)
                    // The asset count is both the plural quantity and the format argument, e.g. 3
                    // assets gives the plural form for 3 with 3 inserted.
                    b.efpbgInput.setHelperText(
                            context.resources.getQuantityString(
                                    R.plurals.text_item_of,
                                    value.document.fpbgAssetList.size,
                                    value.document.fpbgAssetList.size
                            )
                    )
                    b.documentImage.visibility = View.VISIBLE
                }
            }
        }

        this.currentValue = value
        // Set after currentValue so canProceed sees the new selection; this also runs while
        // binding is null.
        this._validityState.value = canProceed()
    }

    private fun updateGroupVisibility(checkedId: Int) {
        val b = binding
        if (b != null) {
            b.fpbgGroup.setVisibility(if (checkedId == b.fpbgRadio.id) View.VISIBLE else View.GONE)
            b.efpbgGroup.setVisibility(
                    if (checkedId == b.efpbgRadio.id) View.VISIBLE else View.GONE
            )
        }
        // Any change of source drops the selection, so a value picked under the now-hidden group
        // is never kept or returned.
        updateSelection(null)
    }

    /**
     * Returns `true` if the form can proceed with the current state.
     * - When `required` = true: a selection is required.
     * - When `required` = false: no selection required.
     */
    fun canProceed(): Boolean {
        // With no config (before attachTo or after reset), the form never proceeds, whatever is
        // selected.
        val config = fpbgConfig ?: return false
        return (!config.required || currentValue != null)
    }

    fun clearIfFpbgUnchecked() {
        // Clears only while the eFPBG radio is checked, i.e. while FPBG is unchecked.
        if (binding?.efpbgRadio?.isChecked == true) {
            updateSelection(null)
        }
    }

    /** Returns the last retained value. Never alters retained state. */
    fun getCurrentValue(): FpbgSource? = currentValue

    /**
     * Inflate layout into the given [container], apply [fpbgConfig] and clear the selection.
     *
     * @param container The [android.view.ViewGroup] to attach the inflated layout into.
     * @param fragmentManager The [FragmentManager] used for internal dialogs/fragments.
     * @param fpbgConfig Configuration of the panel; `required` = selection is mandatory.
     */
    fun attachTo(container: ViewGroup, fragmentManager: FragmentManager, fpbgConfig: FpbgConfig) {
        val b: TicketRelationWarehouseFormBinding = TicketRelationWarehouseFormBinding.inflate(
                inflater,
                container,
                false
        )
        container.addView(b.root)
        this.binding = b
        this.fragmentManager = fragmentManager
        applyConfig(fpbgConfig)

        // Publishes validity for the new config even when the radio listener did not fire.
        updateSelection(null)
        this.attached = true
    }

    /**
     * Registers the file picker launcher while the owner is being created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registering with owner must happen before the owner reaches STARTED, hence onCreate. A
        // cancelled pick has no data URI and leaves the selection unchanged.
        fpbgFilePickerLauncher =
                registry.register(
                        "fpbg_picker",
                        owner,
                        ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    result?.data
                            ?.data
                            ?.let { FpbgSource.UriFpbg(it) }
                            ?.let(::updateSelection)
                }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Release the binding reference
        binding = null
    }

    /**
     * Reset to the initial state.
     *
     * This clears the configuration and the [currentValue], and checks the
     * FPBG radio button again.
     */
    fun reset() {
        // Config is cleared before updateSelection so validity publishes false even for a config
        // that was optional.
        this.fpbgConfig = null
        updateSelection(null)
        val b = binding ?: return
        b.fpbgSourceRadioGroup.check(b.fpbgRadio.id)
    }

    fun setGroupVisible(visible: Boolean) {
        binding
                ?.fpbgGroup
                ?.let {
                    // Only the FPBG group is toggled; the eFPBG group and the source radios are
                    // left as they are.
                    it.visibility = if (visible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
    }
}
