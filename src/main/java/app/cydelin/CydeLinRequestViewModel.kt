/*
 * Keeps the attachment fields of a warehouse-movement request as a state flow, works out whether
 * the form is complete, and builds and sends the upload request. start must run first: it fills
 * the item list without FpBgFormField entries and creates completionStateFlow, which is
 * uninitialized until then. updateAttachment changes item states as files are picked.
 * uploadAttachment reads those states to attach one stream per attached field, adds the FpBg
 * source and the extra warehouse documents, and forwards the service's result flow.
 */
package app.cydelin

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.json.ApiClient
import api.json.ApiUrls
import api.json.HttpRequestService
import app.extensions2.putUri
import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.FormField2
import id.mit.ineom.android.obj.AttachmentFieldState
import id.mit.ineom.mobile.android.util.CreateTicketRelationAdditionalFileHelper
import id.mit.ineom.mobile.android.util.CreateTicketRelationFilesManager
import id.mit.ineom.mobile.android.util.FpbgSource
import java.io.InputStream
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.result.Result
import app.workorder.model.CmWarehouseDocumentUploadResponse
import app.workorder.model.TsFormValidityConfig

class CydeLinRequestViewModel(private val appService: HttpRequestService) : ViewModel() {
    private val itemsState: MutableStateFlow<List<TsFormValidityState>> = MutableStateFlow(emptyList())

    val items: StateFlow<List<TsFormValidityState>>
        get() = itemsState

    /**
     * Validity of the FpBg document, taken from the files manager in start. FpBg fields are
     * tracked there, not in itemsState.
     */
    private lateinit var fpbgCompletionStateFlow: StateFlow<Boolean>
    lateinit var completionStateFlow: StateFlow<Boolean>
        private set

    fun start(config: TsFormValidityConfig, createTicketRelationHelper: CreateTicketRelationFilesManager) {
        // Each remaining field starts Idle, so calling start again resets every attachment.
        itemsState.value = config.forms.filter { it !is FormField2.FpBgFormField }.map(FormField2::toFormItem)
        fpbgCompletionStateFlow = createTicketRelationHelper.getValidity()
        val f = itemsState.combine(fpbgCompletionStateFlow) { formConfigs, isFpbgDocumentPresent ->
            return@combine formConfigs to isFpbgDocumentPresent
        }
        // True only when every required item is Attached and the FpBg flow reports true. It starts
        // as false and, under WhileSubscribed, is only computed while something collects it.
        completionStateFlow = f.map { (formItems, isFpbgDocumentPresent) ->
            formItems.isValid() && isFpbgDocumentPresent
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    }

    fun updateAttachment(configForm: FormField2, uri: Uri) {
        // Builds a new list so the StateFlow sees an unequal value and emits. Every item whose
        // config equals configForm gets the uri, and the others keep their state.
        itemsState.value = itemsState.value.map {
            TsFormValidityState(it.config, if (it.config == configForm) AttachmentFieldState.Attached(uri) else it.state)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun uploadAttachment(
        context: Context,
        ticketId: Int,
        targetSiteId: Int,
        type: ResourceManagementCydeLinRequestDialog.SiteAgentType,
        ticketSubtype: String,
        fpbgSource: FpbgSource?,
        additionalWarehouseAttachments: List<CreateTicketRelationAdditionalFileHelper.TicketRelationAttachment>
    ): Flow<Result<CmWarehouseDocumentUploadResponse>> = flow {
        // Loading is emitted first, so collectors see it even when the subtype check below throws.
        emit(Result.Loading)
        // An unknown subtype throws before any stream is opened.
        val path = when (ticketSubtype) {
            "1-CORRECTIVE" -> "correctivemaintenance_request_whmovement.json"
            "7-TECHNICALSUPPORT" -> "technicalsupport_request_whmovement.json"
            else -> throw IllegalArgumentException("ticket subtype of $ticketSubtype is not recognized for this activity")
        }
        val params = ApiClient.buildCommonParams(context)
        params.put("siteoperator_id", targetSiteId)
        params.put("type", type.name.lowercase())
        params.put("ticket_id", ticketId)

        // Kept so that streams already opened can be closed if a later required field turns out to
        // be missing.
        val openedStreams = mutableListOf<InputStream?>()
        // Attached fields are sent under their config key, and optional fields that are not
        // attached are skipped.
        itemsState.value.forEach {
            val desiredUri = it.state
            if(desiredUri is AttachmentFieldState.Attached) {
                val contentResolver = context.applicationContext.contentResolver
                val contentType = contentResolver.getType(desiredUri.uri)
                val inputStream = contentResolver.openInputStream(desiredUri.uri)
                openedStreams.add(inputStream)
                params.put(it.config.key, inputStream, desiredUri.getFilename(context.applicationContext), contentType, true)
            } else if(it.config.isRequired) {
                openedStreams.forEach { stream -> stream?.close() }
                throw IllegalStateException("When uploading attachment every single StatefulTsFormValidityConfig should be in Attached state")
            }
        }

        // A chosen document is sent by its id, a picked file as assetlist_docfile, and a null
        // source adds nothing.
        when(fpbgSource) {
            is FpbgSource.DocumentFpbg -> params.put("fpbg_id", fpbgSource.document.id)
            is FpbgSource.UriFpbg -> {
                params.putUri(context, "assetlist_docfile", fpbgSource.uri)
            }
            null -> {  }
        }

        additionalWarehouseAttachments.forEach {
            // Each extra file goes under a key built from its category id, so category id 3
            // becomes doc_3.
            params.putUri(context ,"doc_"+it.documentCategory.id, it.documentPath)
        }

        // Every result the service flow emits is passed on to the collector after the initial
        // Loading.
        emitAll(appService.requestTypedFlow<CmWarehouseDocumentUploadResponse>(
            context,
            ApiUrls.wrapUrl(path),
            params,
            typeOf<CmWarehouseDocumentUploadResponse>().javaType)
        )
    }
}
