package id.mit.ineom.mobile.android.util;

import android.content.Context;

import app.maintenance.MaintenanceFormRepository;

/**
 * Passes the repository result and error, together with the stored action and context, to
 * TicketFlowHelper.onPrepareResult.
 */
public final class ResultCallback implements MaintenanceFormRepository.ResultCallback {

    public final mz.a_2 action;

    public final Context context;

    public ResultCallback(mz.a_2 action, Context context) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onResult(Boolean result, Throwable error) {
        TicketFlowHelper.onPrepareResult(this.action, this.context, result, error);
    }
}
