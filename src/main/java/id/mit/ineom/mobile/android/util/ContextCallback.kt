package id.mit.ineom.mobile.android.util

import android.content.Context
import app.maintenance.MaintenanceFormRepository

/**
 * Holds the ticket state so the form-structure result can be passed on to
 * TicketFlowHelper.onProcessResult.
 */
class ContextCallback(
    private val context: Context,
    private val ticketId: Int,
    private val position: Int,
    private val isEdit: Boolean,
    private val onSuccess: () -> Unit
) : MaintenanceFormRepository.ResultCallback {
    override fun onResult(success: Boolean?, error: Throwable?) {
        TicketFlowHelper.onProcessResult(context, ticketId, position, isEdit, onSuccess, success, error)
    }
}
