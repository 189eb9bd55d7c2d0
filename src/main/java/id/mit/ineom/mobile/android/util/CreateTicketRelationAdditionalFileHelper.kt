/*
 * Manages a growing list of attachment rows in a form, where each row pairs a document category
 * picked in a spinner with a file picked through the system document picker. Every row gets an
 * integer tag, and four maps keyed by that tag hold the row's view binding, its (category, Uri)
 * pair and its filename job. The helper observes the owner's lifecycle: onCreate registers the
 * picker launcher, and onDestroy drops the view references. Call attachTo before rows can be
 * added. The pendingTag field carries the row that opened the picker through to the activity
 * result callback, and buildAttachmentList returns rows only when every pair is filled.
 */
package id.mit.ineom.mobile.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.repository2.WarehouseTaskDocument
import app.ui.binding2.TicketAttachmentItem
import app.ui.binding2.TicketRelationAttachmentBinding
import app.extensions2.createOpenDocumentIntent
import app.extensions2.getMimeTypeForExtension
import app.extensions2.setFilename
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateTicketRelationAdditionalFileHelper(
    private val context: android.content.Context,
    lifecycleOwner: LifecycleOwner,
    private val filePickerExtension: Array<String>,
    private val registry: ActivityResultRegistry
): DefaultLifecycleObserver {
    /**
     * Assigned only in onCreate, so opening the picker before the owner reaches CREATED throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filePickerLauncher: ActivityResultLauncher<Intent>
    private val coroutineScope = lifecycleOwner.lifecycleScope
    private val itemBindings: MutableMap<Int, TicketAttachmentItem> = mutableMapOf()
    /**
     * The category is null until the spinner reports a selection, and the Uri is null until a file
     * is picked.
     */
    private val attachments: MutableMap<Int, Pair<WarehouseTaskDocument?, Uri?>> = mutableMapOf()
    /**
     * Holds at most one filename job per row, so a new pick can cancel the previous one.
     */
    private val uploadJobs: MutableMap<Int, Job> = mutableMapOf()
    private var containerBinding: TicketRelationAttachmentBinding? = null
    // Tag of the item whose file picker is open, -1 when none
    private var pendingTag = -1
    /**
     * The extensions are converted to MIME types once here and reused for every picker intent.
     */
    private val pickerMimeTypes = filePickerExtension.map { it.getMimeTypeForExtension() }.toTypedArray()
    /**
     * Tags only ever increase and are not reset by resetAll, so a removed row's tag is never given
     * to a new row.
     */
    private var nextSlotIndex = 0

    init {
        // If the owner is already past CREATED, Lifecycle replays onCreate to this observer as
        // soon as it is added.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    companion object

    data class TicketRelationAttachment(
        val documentCategory: WarehouseTaskDocument,
        val documentPath: Uri
    )

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        /**
         * Registering with a LifecycleOwner must happen before the owner is STARTED, which is why
         * this runs in onCreate.
         */
        this.filePickerLauncher = this.registry.register(
            "additional_wh_file_picker",
            owner,
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val tag = this.pendingTag
                val data = result.data?.data
                if (data != null) {
                    // Keeps read access to the picked document after this result, so the Uri can
                    // still be opened when the attachment is used later.
                    this.context.applicationContext.contentResolver.takePersistableUriPermission(
                        data,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                // pendingTag is cleared only when a Uri came back for a real row, so a result
                // without data leaves it unchanged.
                if (data != null && tag != -1) {
                    val itemBinding = this.itemBindings[tag]
                    if (itemBinding != null) {
                        // Cancelling first stops an older, slower filename job from overwriting
                        // the name of the newer pick.
                        this.uploadJobs[tag]?.cancel()
                        this.uploadJobs[tag] = this.coroutineScope.launch {
                            itemBinding.documentInput.setFilename(data)
                        }
                        this.attachments.setDocumentPath(tag, data)
                    }
                    this.pendingTag = -1
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Only views are dropped here; the launched jobs end with lifecycleScope, which is
        // cancelled when the owner is destroyed.
        this.reset()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun attachTo(container: ViewGroup, documentCategoryList: List<WarehouseTaskDocument>) {
        val inflater = LayoutInflater.from(container.context)
        val binding = TicketRelationAttachmentBinding.inflate(inflater, container, false)
        this.containerBinding = binding
        binding.addButton.root.setOnClickListener {
            // The row is numbered inside addItem, and renumberItems then runs once more.
            addItem(documentCategoryList, inflater, binding)
            renumberItems()
        }
        binding.textNoData.visibility = View.VISIBLE
        container.addView(binding.root)
    }

    /**
     * Clears rows and state but keeps nextSlotIndex and the container binding, so the form can be
     * reused.
     */
    fun resetAll() {
        containerBinding?.containerAdditionalFile?.removeAllViews()
        containerBinding?.textNoData?.visibility = View.VISIBLE
        this.itemBindings.clear()
        this.attachments.clear()
        this.uploadJobs.values.forEach { it.cancel() }
        this.uploadJobs.clear()
        this.pendingTag = -1
    }

    /**
     * all() is true on an empty map, so with no rows this returns true.
     */
    fun allAttachmentsComplete(): Boolean = attachments.values.all { it.first != null && it.second != null }

    /**
     * Returns null if any row is incomplete and an empty list when there are no rows. Rows come
     * out in insertion order, because mutableMapOf keeps that order.
     */
    fun buildAttachmentList(): List<TicketRelationAttachment>? = if (!allAttachmentsComplete()) null else attachments.values.map {
        TicketRelationAttachment(
            documentCategory = it.first!!,
            documentPath = it.second!!
        )
    }

    private fun TicketRelationAttachmentBinding.addItemView(tag: Int, viewBinding: TicketAttachmentItem) {
        attachments[tag] = null to null
        itemBindings[tag] = viewBinding
        this.containerAdditionalFile.addView(viewBinding.root)
        // An entry was added just above, so this always sets GONE.
        this.textNoData.visibility = if (attachments.values.isEmpty()) View.VISIBLE else View.GONE
        renumberItems()
    }

    /**
     * The attachments map is left intact, and only the view references are released.
     */
    private fun reset() {
        this.itemBindings.clear()
        this.containerBinding = null
    }

    private fun addItem(documentList: List<WarehouseTaskDocument>, inflater: LayoutInflater, parent: TicketRelationAttachmentBinding) {
        val item = TicketAttachmentItem.inflate(inflater, parent.containerAdditionalFile, false)
        // The tag is captured by every listener below, which ties each click back to this row's
        // map entries.
        val tag = nextSlotIndex++

        with(item.categorySpinner) {
            adapter = ArrayAdapter(item.root.context, LayoutIds.spinner_layout_form, documentList)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // setDocumentCategory ignores tags that are no longer in the map, so late
                    // events from a removed row are dropped.
                    attachments.setDocumentCategory(tag, adapterView?.selectedItem as WarehouseTaskDocument)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }
            }
        }
        with(item.documentInput) {
            // The required error is shown from the start; nothing in this class clears it.
            error = this.context.getString(StringResourceIds.text_required)
            hint = this.context.getString(StringResourceIds.text_pick_file_with_extension, this@CreateTicketRelationAdditionalFileHelper.filePickerExtension.joinToString(separator = ","))
        }
        with(item.filePickContainer) {
            setOnClickListener {
                val launcher = this@CreateTicketRelationAdditionalFileHelper.filePickerLauncher
                val pickerMimeTypes = this@CreateTicketRelationAdditionalFileHelper.pickerMimeTypes
                val intent = createOpenDocumentIntent(pickerMimeTypes)
                // Set before launching, and a later click on another row overwrites it, so only
                // the most recent row receives the result.
                this@CreateTicketRelationAdditionalFileHelper.pendingTag = tag
                launcher.launch(
                    intent
                )
            }
        }
        with(item.deleteImage) {
            setOnClickListener {
                AlertDialog.Builder(this@CreateTicketRelationAdditionalFileHelper.context).setTitle(StringResourceIds.alert_title_confirmation)
                    .setMessage(this@CreateTicketRelationAdditionalFileHelper.context.getString(StringResourceIds.text_ticket_relation_additional_file_title_delete, item.blockTitle.text.toString().lowercase()))
                    .setPositiveButton(StringResourceIds.alert_button_yes) {
                            _, _ -> removeItem(parent, tag)
                    }
                    .setNegativeButton(StringResourceIds.alert_button_no) {
                            _, _ -> run { }
                    }
                    .show()
            }
        }
        // If containerBinding is null, for example after onDestroy, the inflated row is never
        // added.
        containerBinding?.addItemView(tag, item)
    }

    private fun MutableMap<Int, Pair<WarehouseTaskDocument?, Uri?>>.setDocumentPath(tag: Int, documentPath: Uri) {
        // A copy is written only when the tag still exists, so updates for removed rows do not
        // bring them back.
        this[tag]?.let {
            this[tag] = it.copy(
                second = documentPath
            )
        }
    }

    private fun MutableMap<Int, Pair<WarehouseTaskDocument?, Uri?>>.setDocumentCategory(tag: Int, documentCategory: WarehouseTaskDocument) {
        this[tag]?.let {
            this[tag] = it.copy(
                first = documentCategory
            )
        }
    }

    private fun renumberItems() {
        // Numbering follows insertion order rather than tag values. For example, with tags 0, 1
        // and 2, removing 1 leaves rows titled 1 and 2 for tags 0 and 2.
        this.itemBindings.entries.forEachIndexed { index, (_, item) ->
            item.blockTitle.setText(this@CreateTicketRelationAdditionalFileHelper.context.getString(StringResourceIds.text_ticket_relation_additional_file_title, index + 1))
        }
    }

    private fun removeItem(parent: TicketRelationAttachmentBinding, tag: Int) {
        val item = this.itemBindings.remove(tag)
        if (item != null) parent.containerAdditionalFile.removeView(item.root)
        this.attachments.remove(tag)
        // GONE is kept while at least one row remains, and VISIBLE is restored once the last row
        // is deleted.
        parent.textNoData.visibility = if (attachments.values.isEmpty()) View.VISIBLE else View.GONE
        renumberItems()
    }
}
