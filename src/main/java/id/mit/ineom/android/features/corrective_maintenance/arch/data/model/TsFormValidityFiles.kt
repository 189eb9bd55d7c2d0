package id.mit.ineom.android.features.corrective_maintenance.arch.data.model

import app.workorder.model.TsFormValidity
import id.mit.ineom.mobile.android.util.CreateTicketRelationFilesManager
import id.mit.ineom.mobile.android.util.CreateTicketRelationWarehouseFilesHelper
import id.mit.ineom.mobile.android.util.DonorAcceptorSiteId

/**
 * The files-manager config of a form-validity answer: the FpBg form of the config (if any) gives
 * the FPBG part (required, manual/eFPBG sources, extensions), the answer's warehouse task
 * documents the additional-attachment categories. [siteIdProvider] is read when the eFPBG lookup
 * runs.
 */
fun TsFormValidity.toWarehouseFilesResult(
    siteIdProvider: () -> DonorAcceptorSiteId?,
): CreateTicketRelationFilesManager.WarehouseAssetRelocationFormConfig {
    val fpbg = validityConfig.forms.filterIsInstance<FormField2.FpBgFormField>().firstOrNull()
    return CreateTicketRelationFilesManager.WarehouseAssetRelocationFormConfig(
        fpbgConfig = CreateTicketRelationWarehouseFilesHelper.FpbgConfig(
            required = fpbg?.isRequired ?: false,
            enableFpbg = fpbg?.uploadManualFpbg ?: false,
            enableEfpbg = fpbg?.uploadEfpbg ?: false,
            filePickerExtension = fpbg?.extension?.toTypedArray() ?: emptyArray(),
            efpbgSiteIdProvider = siteIdProvider,
        ),
        additionalFileDocumentCategories = warehouseTaskDocuments ?: emptyList(),
    )
}
