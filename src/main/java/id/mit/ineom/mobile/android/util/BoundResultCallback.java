/*
 * Adapts MaintenanceFormRepository's result callback to TicketFlowHelper. The constructor captures
 * a context, label, request code, ticket, mode, flag and listener, and onResult forwards them
 * unchanged, together with the result and the error, to onLoadFormResult.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import app.maintenance.MaintenanceFormRepository;

import id.mit.ineom.m.android.model.Ticket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoundResultCallback implements MaintenanceFormRepository.ResultCallback {
    public final Context context;
    public final String label;
    public final int requestCode;
    public final Ticket ticket;
    public final int mode;
    public final Boolean flag;
    public final Function0<Unit> listenerRef;

    public BoundResultCallback(Context context, String label, int requestCode, Ticket ticket, int mode, Boolean flag, Function0<Unit> listenerRef) {
        this.context = context;
        this.label = label;
        this.requestCode = requestCode;
        this.ticket = ticket;
        this.mode = mode;
        this.flag = flag;
        this.listenerRef = listenerRef;
    }

    /**
     * The result and the throwable are passed on as given, including null, so TicketFlowHelper
     * decides how each outcome is handled.
     */
    @Override
    public final void onResult(Boolean r, Throwable e) {
        TicketFlowHelper.INSTANCE.onLoadFormResult(this.context, this.label, this.requestCode, this.ticket, this.mode, this.flag, this.listenerRef, r, e);
    }
}
