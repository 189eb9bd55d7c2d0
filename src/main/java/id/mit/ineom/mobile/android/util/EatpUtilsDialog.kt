package id.mit.ineom.mobile.android.util

import android.app.Activity
import android.widget.Toast
import app.base2.BaseActivity
import app.form6.VerticalCollectionView
import app.repository2.WarehouseTaskDocument
import app.state.FormManager
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import form2.FormDialogFragment
import id.mit.ineom.m.android.model.MaterialJobType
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
    private val ticketRelationHelper: CreateTicketRelationFilesManager?,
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
        ticketRelationHelper?.reset()
        formDialog = EATPUtils.showRelatedTicketDialog(
            context, gson, materialItemId, itemType, refTicketId, materialJobTypeList, callback
        )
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
                        elements.write(out, gson.toJsonTree(value))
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
}
