package id.mit.ineom.mobile.android.util

import android.content.Context
import app.maintenance.MaintenanceFormRepository
import id.mit.ineom.m.android.model.Ticket

/**
 * Holds the child ticket state so the asset-preparation result can be passed on to
 * TicketFlowHelper.onNavigateResult.
 */
class TicketResultCallback(
    private val context: Context,
    private val ticketId: Int,
    private val parentTicketId: String,
    private val ticket: Ticket,
    private val formId: Int,
    private val skipIfDataPresent: Boolean?,
    private val onSuccess: () -> Unit
) : MaintenanceFormRepository.ResultCallback {
    override fun onResult(success: Boolean?, error: Throwable?) {
        TicketFlowHelper.onNavigateResult(
            context, ticketId, parentTicketId, ticket, formId, skipIfDataPresent, onSuccess, success, error
        )
    }
}
