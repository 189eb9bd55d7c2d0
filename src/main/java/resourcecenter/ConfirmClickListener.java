/*
 * Positive-button handler for the dispatch confirmation dialog. It opens the note dialog with a
 * DispatchDialogCallback that reaches the fragment, operator and row through this listener.
 */
package resourcecenter;

import android.content.DialogInterface;
import android.view.View;

import id.mit.ineom.mobile.android.util.UpdateDialogs;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final OperatorClickListener operatorListener;

    /**
     * The tapped operator row; DispatchResponseHandler anchors its Snackbar to this view.
     */
    final View clickedView;


    ConfirmClickListener(OperatorClickListener operatorListener, View v) {
        this.operatorListener = operatorListener;
        this.clickedView = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateDialogs.showDispatchNoteDialog(operatorListener.fragment.getContext(),
                new DispatchDialogCallback(this)
        );
    }
}
