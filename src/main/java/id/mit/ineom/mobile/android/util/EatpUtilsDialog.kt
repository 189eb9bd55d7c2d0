package id.mit.ineom.mobile.android.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import app.extensions2.copyAsFile
import app.form6.VerticalCollectionView
import app.repository2.WarehouseTaskDocument
import app.state.FormManager
import app.ui.binding2.DialogJobTypeBinding
import app.ui.binding2.RelatedTicketBinding
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import form2.FormDialogFragment
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.MaterialJobType
import id.mit.ineom.m.android.model.RelatedTicketSite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

/**
 * The related-ticket dialog of one EATP material item: the item type picks the form (decommission,
 * new addition, swap, installation), the sites are chosen in it or scanned, and the relation
 * tickets are created on submit; callback runs once they are created.
 */
class EatpUtilsDialog(
    val context: BaseActivity,
    private val gson: Gson,
    private val materialItemId: Int,
    private val itemType: String,
    private val refTicketId: Int,
    private val jobTypeCode: String?,
    private val activityTicketType: String?,
    private val materialJobTypeList: ArrayList<MaterialJobType>?,
    val ticketRelationHelper: CreateTicketRelationFilesManager,
    private val callback: OnSuccessListener<Void>?,
    private val hasPreviousTicket: Boolean,
) {

    /** The form dialog on screen; null before it is shown and for the new-addition confirmation. */
    private var formDialog: FormDialogFragment? = null

    fun showDecommissionDetail() = showDetail()

    fun showNewAddition() = showDetail()

    fun showSwapDetail() = showDetail()

    fun showInstallationDetail() = showDetail()

    private fun showDetail() {
        ticketRelationHelper.reset()
        formDialog = EATPUtils.showRelatedTicketDialog(
            context, gson, materialItemId, itemType, refTicketId, materialJobTypeList, callback
        )
    }

    /**
     * The relation tickets added to the summary; createTicket sends one request for each. A row
     * swiped right leaves the summary.
     */
    val summaryAdapter = SummaryAdapter(context.lifecycleScope)

    /** The views of the job-type dialog: site type, warehouse attachments and the summary list. */
    val binding: DialogJobTypeBinding by lazy {
        DialogJobTypeBinding.inflate(context.layoutInflater).also {
            it.rvSummary.adapter = summaryAdapter
            ItemTouchHelper(SwipeToDeleteCallback(summaryAdapter, it, this, context)).attachToRecyclerView(it.rvSummary)
        }
    }

    /** The warehouse document form of the item's warehouse task, once loaded. */
    lateinit var dialogWarehouseFormResponse: EatpUtilsDialogWarehouseFormResponse

    /** The site picked in the dialog; radioSiteType tells whether it is the donor or the acceptor. */
    var selectedSite: RelatedTicketSite? = null

    /** The donor and acceptor site of the eFPBG lookup; null until a site is picked. */
    val efpbgSiteIdProvider: () -> DonorAcceptorSiteId? = {
        selectedSite?.let {
            if (binding.rbDonor.isChecked) DonorAcceptorSiteId(it.siteId, 0) else DonorAcceptorSiteId(0, it.siteId)
        }
    }

    /**
     * The warehouse attachments of the form: the FPBG document goes with the acceptor side only
     * (the warehouse receiving the material), the additional documents with both.
     */
    fun createWarehouseParams(
        warehouseFormResponse: EatpUtilsDialogWarehouseFormResponse,
        radioSiteType: RadioGroup,
        fpbgSiteIdProvider: () -> DonorAcceptorSiteId?,
    ): CreateTicketRelationFilesManager.WarehouseAssetRelocationFormConfig {
        val isAcceptor = radioSiteType.checkedRadioButtonId == R.id.rb_acceptor
        return CreateTicketRelationFilesManager.WarehouseAssetRelocationFormConfig(
            fpbgConfig = CreateTicketRelationWarehouseFilesHelper.FpbgConfig(
                required = isAcceptor && warehouseFormResponse.fpbgRequired,
                enableFpbg = isAcceptor && warehouseFormResponse.enableFpbg,
                enableEfpbg = isAcceptor && warehouseFormResponse.enableEfpbg,
                filePickerExtension = warehouseFormResponse.fileExtensions.toTypedArray(),
                efpbgSiteIdProvider = fpbgSiteIdProvider,
            ),
            additionalFileDocumentCategories = warehouseFormResponse.documentCategories,
        )
    }

    /** The site is required: without one the field shows the error and nothing joins the summary. */
    fun validateSiteField() {
        val valid = selectedSite != null
        binding.edtSelectedSite.error = if (valid) null else context.getString(R.string.text_this_field_is_required)
        binding.btnAddToSummary.isEnabled = valid
    }

    /**
     * Sends one ticket-creation request per summary row and waits for all of them; an FPBG file
     * picked from storage goes as a copy in the cache, an eFPBG document by its id. callback runs
     * once every ticket is created; a failed request throws.
     */
    suspend fun createTicket() {
        val requests = summaryAdapter.items.map { request ->
            val fpbgFile = (request.attachmentFpbg as? FpbgSource.UriFpbg)?.uri?.copyAsFile(context, context.cacheDir)
            val fpbgId = (request.attachmentFpbg as? FpbgSource.DocumentFpbg)?.document?.id ?: -1
            EATPUtils.postCreateTicketRequest(
                context, materialItemId, request.site.ticketId, itemType,
                if (request.isDonor) 0 else request.site.siteId,
                if (request.isDonor) request.site.siteId else 0,
                null, fpbgId, fpbgFile, request.additionalAttachments,
                jobTypeCode, hasPreviousTicket, request.activityTypeCode,
            )
        }
        Tasks.whenAll(requests).await()
        callback?.onSuccess(null)
    }

    /** A failed task's message, shown to the user as a short toast (as the site scan does). */
    fun showMessageFromTask(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A site found by a barcode scan joins the form's site selection. Without the form on screen
     * the site is dropped.
     */
    fun onSiteJsonReceived(site: JSONObject) {
        val root = formDialog?.dialog?.window?.decorView ?: return
        val field = FormManager.getInstance().findField(root, "site_selection") as? VerticalCollectionView ?: return
        field.addItem(site)
    }

    /** One relation ticket of the summary: its activity type, the picked site and side, its files. */
    data class TicketRelationRequest(
        val activityTypeCode: String,
        val site: RelatedTicketSite,
        val isDonor: Boolean,
        val attachmentFpbg: FpbgSource?,
        val additionalAttachments: List<CreateTicketRelationAdditionalFileHelper.TicketRelationAttachment>?,
    )

    /** The summary rows; a picked FPBG file shows its name once it is read from storage. */
    class SummaryAdapter(
        private val scope: CoroutineScope,
        val items: MutableList<TicketRelationRequest> = ArrayList(),
    ) : RecyclerView.Adapter<SummaryAdapter.ViewHolder>() {

        class ViewHolder(val binding: RelatedTicketBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(RelatedTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                titleTypeTicket.text = item.activityTypeCode
                ticketNumber.text = item.site.ticketNumber
                siteName.text = item.site.siteName
                siteId.text = item.site.siteCode
                sowId.text = item.site.sow
                attachmentFpbg.isVisible = item.attachmentFpbg != null
                when (val fpbg = item.attachmentFpbg) {
                    is FpbgSource.UriFpbg -> scope.launch { loadAttachmentText(this@with, item, holder) }
                    is FpbgSource.DocumentFpbg -> attachmentFpbg.text = fpbg.document.ticketNumber
                    null -> attachmentFpbg.text = null
                }
            }
        }
    }

    /**
     * The warehouse document form of a warehouse task subtype (get_whtaskdoclist): whether an FPBG
     * document is required, which FPBG sources are offered, the file extensions the pickers accept,
     * and the document categories of the additional attachments.
     */
    data class EatpUtilsDialogWarehouseFormResponse(
        val fpbgRequired: Boolean,
        val enableFpbg: Boolean,
        val enableEfpbg: Boolean,
        val fileExtensions: List<String>,
        val documentCategories: List<WarehouseTaskDocument>,
    ) {

        /**
         * Reads the response object leniently: flags may come as booleans, numbers or text, and
         * absent lists are empty.
         */
        class EatpUtilsDialogWarehouseFormTypeAdapterFactory : TypeAdapterFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                if (!EatpUtilsDialogWarehouseFormResponse::class.java.isAssignableFrom(type.rawType)) return null
                val elements = gson.getAdapter(JsonElement::class.java)
                return object : TypeAdapter<EatpUtilsDialogWarehouseFormResponse>() {
                    override fun write(out: JsonWriter, value: EatpUtilsDialogWarehouseFormResponse?) {
                        // Written under the keys read() reads, so a written response reads back.
                        elements.write(out, value?.let {
                            JsonObject().apply {
                                addProperty("fpbg_required", it.fpbgRequired)
                                addProperty("fpbg_enabled", it.enableFpbg)
                                addProperty("efpbg_enabled", it.enableEfpbg)
                                add("file_extensions", gson.toJsonTree(it.fileExtensions))
                                add("whtaskdoclist", gson.toJsonTree(it.documentCategories))
                            }
                        } ?: JsonNull.INSTANCE)
                    }

                    override fun read(reader: JsonReader): EatpUtilsDialogWarehouseFormResponse {
                        val json = elements.read(reader).asJsonObject
                        fun JsonObject.flag(key: String): Boolean {
                            val e = get(key)?.takeIf { it.isJsonPrimitive } ?: return false
                            val p = e.asJsonPrimitive
                            return when {
                                p.isBoolean -> p.asBoolean
                                p.isNumber -> p.asInt != 0
                                else -> p.asString.equals("true", true) || p.asString == "1"
                            }
                        }
                        val extensions = json.get("file_extensions")?.takeIf { it.isJsonArray }?.asJsonArray
                            ?.map { it.asString } ?: emptyList()
                        val documents = json.get("whtaskdoclist")?.takeIf { it.isJsonArray }?.asJsonArray
                            ?.map { gson.fromJson(it, WarehouseTaskDocument::class.java) } ?: emptyList()
                        return EatpUtilsDialogWarehouseFormResponse(
                            fpbgRequired = json.flag("fpbg_required"),
                            enableFpbg = json.flag("fpbg_enabled"),
                            enableEfpbg = json.flag("efpbg_enabled"),
                            fileExtensions = extensions,
                            documentCategories = documents,
                        )
                    }
                } as TypeAdapter<T>
            }
        }
    }

    companion object {
        /** The file kinds the attachment pickers offer (the extensions getMimeTypeForExtension knows). */
        fun acceptedMimeTypes(): Array<String> = arrayOf("pdf", "xlsx", "xls")
    }
}
