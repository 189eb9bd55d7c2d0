/*
 * Takes the note typed in the dispatch note dialog and sends it to save_mbpdispatch.json, together
 * with the fragment's mbp_id and the chosen operator's id. DispatchResponseHandler handles the
 * reply.
 */
package resourcecenter;

import androidx.appcompat.app.AlertDialog;

import com.loopj.android.http.RequestParams;

import api.json.ApiClient;

import app.callbacks3.DialogActionListener;

class DispatchDialogCallback implements DialogActionListener {

    final ConfirmClickListener confirmListener;

    DispatchDialogCallback(ConfirmClickListener calbackD) {
        this.confirmListener = calbackD;
    }

    @Override
    public void onDialogConfirm() {

    }

    @Override
    public void onDialogShown(AlertDialog dialog, String result) {
        if (dialog != null)
            dialog.dismiss();

        // The common ApiClient params come first, and the three dispatch fields are added on top
        // of them.
        RequestParams params = ApiClient.buildCommonParams(confirmListener.operatorListener.fragment.context);
        params.put("mbp_id", confirmListener.operatorListener.fragment.getMbpId());
        params.put("note", result);
        params.put("siteoperator_id", confirmListener.operatorListener.operator.getId());

        ApiClient.getRequest("save_mbpdispatch.json", params, new DispatchResponseHandler(this, null));
    }
}
