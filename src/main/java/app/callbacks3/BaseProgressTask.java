/*
 * Base for tasks whose subclasses run execute between a synchronize progress dialog and either
 * hiding it or replacing it with a failure alert. setContext must be called first, because with no
 * context neither dialog appears.
 */
package app.callbacks3;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.mobile.android.util.UiUtils;

public abstract class BaseProgressTask {
    private ProgressDialog progressDialog;
    private Context context;

    protected BaseProgressTask() {}

    /**
     * Each call replaces the held dialog reference.
     */
    public void showProgress() {
        if (context != null) {
            progressDialog = UiUtils.createProgressDialogRes(context, StringResourceIds.text_synchronize);
        }
    }

    public void hideProgress() {
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showError(String msg) {
        // Dismisses the progress dialog first, so the alert is not left beneath a progress dialog
        // that is still showing.
        hideProgress();

        if (context != null) {
            UiUtils.showAlertDialog(context, "Failed", msg);
        }
    }

    public abstract void execute();

    public void setProgressMessage(String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
