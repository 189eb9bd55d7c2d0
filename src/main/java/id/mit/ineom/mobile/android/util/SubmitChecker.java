package id.mit.ineom.mobile.android.util;

import android.content.Context;

import id.mit.ineom.m.android.db.TicketOfflineData;

/**
 * Checks made before an offline ticket is submitted: a network connection, and the ticket's own
 * offline record, which the submit reads its work info from.
 */
public class SubmitChecker {
    private final Context context;
    private final TicketOfflineData offlineData;

    public SubmitChecker(Context context, TicketOfflineData offlineData) {
        this.context = context;
        this.offlineData = offlineData;
    }

    public boolean canConnect() {
        return DeviceUtils.isNetworkAvailable(context);
    }

    public boolean canSubmit() {
        return offlineData != null;
    }
}
