package id.mit.ineom.mobile.android.util;

import android.content.Context;

import app.maintenance.MaintenanceFormRepository;

import id.mit.ineom.m.android.model.Ticket;

import app.callbacks2.ResultListener;

/**
 * This captures the arguments of a form load, so the repository's result r and error e are
 * forwarded to TicketFlowHelper.onLoadFormResult together with them.
 */
public final class BoundResultCallback implements MaintenanceFormRepository.ResultCallback {
    public final Context context;
    public final String label;
    public final int requestCode;
    public final Ticket ticket;
    public final int mode;
    public final Boolean flag;
    public final ResultListener listenerRef;

    public BoundResultCallback(Context context, String label, int requestCode, Ticket ticket, int mode, Boolean flag, ResultListener listenerRef) {
        this.context = context;
        this.label = label;
        this.requestCode = requestCode;
        this.ticket = ticket;
        this.mode = mode;
        this.flag = flag;
        this.listenerRef = listenerRef;
    }

    @Override
    public final void onResult(Boolean r, Throwable e) {
        TicketFlowHelper.onLoadFormResult(this.context, this.label, this.requestCode, this.ticket, this.mode, this.flag, this.listenerRef, r, e);
    }
}
