/*
 * Stores an index, ticket, context, position, flag and completion function, and when onResult is
 * called passes them with the outcome to TicketFlowHelper.onLocationResult, whereas
 * TicketApprovalCallback routes to onSubmitResult.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.maintenance.MaintenanceFormRepository;

import id.mit.ineom.m.android.model.Ticket;

public final class TicketSubmitCallback implements MaintenanceFormRepository.ResultCallback {
    public final int index;
    public final Ticket ticket;
    public final Context context;
    public final int position;
    public final boolean flag;
    public final Function0<Unit> listener;

    public TicketSubmitCallback(int index, Ticket ticket, Context context,
                                int position, boolean flag, Function0<Unit> listener) {

        this.index = index;
        this.ticket = ticket;
        this.context = context;
        this.position = position;
        this.flag = flag;
        this.listener = listener;
    }

    /**
     * Arguments keep the constructor's order, with success and throwable appended last.
     */
    @Override
    public final void onResult(Boolean success, Throwable throwable) {
        TicketFlowHelper.INSTANCE.onLocationResult(index, ticket, context, position, flag, listener, success, throwable);
    }
}
