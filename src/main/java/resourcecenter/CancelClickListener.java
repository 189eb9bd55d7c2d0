/*
 * Negative-button handler for the dispatch confirmation dialog built in OperatorClickListener; it
 * only cancels the dialog and sends no request.
 */
package resourcecenter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final OperatorClickListener operatorListener;

    CancelClickListener(OperatorClickListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
