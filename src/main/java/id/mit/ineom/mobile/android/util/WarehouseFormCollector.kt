/*
 * Reacts to the warehouse-form load results for EatpUtilsDialog. Loading shows a please-wait
 * indicator, and Failure hides it and shows an alert. Success hides it and stores the response on
 * the dialog. It then builds warehouse params from that response, attaches them to the attachment
 * container and validates the site field.
 */
package id.mit.ineom.mobile.android.util

import android.app.AlertDialog
import id.mit.ineom.m.android.R
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result

internal class WarehouseFormCollector(
    private val dialog: EatpUtilsDialog
) : FlowCollector<Result<EatpUtilsDialog.EatpUtilsDialogWarehouseFormResponse>> {
    override suspend fun emit(value: Result<EatpUtilsDialog.EatpUtilsDialogWarehouseFormResponse>) {
        when (value) {
            is Result.Failure -> {
                dialog.context.hideLoading()
                // The OK handler is empty, so the alert only closes.
                AlertDialog.Builder(dialog.context).setTitle(R.string.text_failed)
                    .setMessage(R.string.text_ticket_relation_failed_to_load_warehouse_config)
                    .setPositiveButton(R.string.alert_button_ok) { di, i -> }.show()
            }

            Result.Loading -> {
                dialog.context.showLoading(dialog.context.getString(R.string.text_please_wait))
            }

            is Result.Success -> {
                dialog.context.hideLoading()
                // Stored first because createWarehouseParams below reads the dialog's field, not
                // value.data.
                dialog.dialogWarehouseFormResponse = value.data
                // The same binding.containerAttachment is passed as both the FPBG and the
                // additional-file container.
                dialog.createWarehouseParams(
                    warehouseFormResponse = dialog.dialogWarehouseFormResponse,
                    radioSiteType = dialog.binding.radioSiteType,
                    fpbgSiteIdProvider = dialog.efpbgSiteIdProvider
                ).let { params ->
                    dialog.ticketRelationHelper.attachToContainers(
                        config = params,
                        fpbgContainer = dialog.binding.containerAttachment,
                        additionalFileContainer = dialog.binding.containerAttachment,
                        fragmentManager = dialog.context.supportFragmentManager
                    )
                }
                // Runs only after the attachment views are set up, on each Success emission.
                dialog.validateSiteField()
            }
        }
    }
}
