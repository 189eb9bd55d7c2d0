/*
 * Adapts a Kotlin no-argument action and a Context to MaintenanceFormRepository.ResultCallback.
 * onResult forwards both, together with the result flag and error, to
 * TicketFlowHelper.INSTANCE.onPrepareResult.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import app.maintenance.MaintenanceFormRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultCallback implements MaintenanceFormRepository.ResultCallback {

    public final Function0<Unit> action;

    public final Context context;

    public ResultCallback(Function0<Unit> action, Context context) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onResult(Boolean result, Throwable error) {
        TicketFlowHelper.INSTANCE.onPrepareResult(this.action, this.context, result, error);
    }
}
