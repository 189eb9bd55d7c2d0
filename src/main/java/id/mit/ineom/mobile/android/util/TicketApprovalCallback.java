/*
 * Stores the context, request type, list position, ticket, menu flag and a completion function,
 * and when onResult is called forwards all of them, together with the outcome, to
 * TicketFlowHelper.onSubmitResult.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.maintenance.MaintenanceFormRepository;

import id.mit.ineom.m.android.model.Ticket;

public final class TicketApprovalCallback implements MaintenanceFormRepository.ResultCallback {
    public final Context context;
    public final int requestType;
    public final int position;
    public final Ticket ticket;
    public final boolean showMenu;
    public final Function0<Unit> callback;

    public TicketApprovalCallback(
            Context context, int requestType, int position, Ticket ticket,
            boolean showMenu, Function0<Unit> callback) {
        this.context = context;
        this.requestType = requestType;
        this.position = position;
        this.ticket = ticket;
        this.showMenu = showMenu;
        this.callback = callback;
    }

    /**
     * success and throwable are forwarded unchanged; this class adds no handling of its own.
     */
    @Override
    public final void onResult(Boolean success, Throwable throwable) {
        TicketFlowHelper.INSTANCE.onSubmitResult(context, requestType, position, ticket, showMenu, callback, success, throwable);
    }
}
