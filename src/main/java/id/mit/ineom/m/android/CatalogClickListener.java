/*
 * Handles a click on the add button of the additional-fee collection. A site operator must already
 * be selected in the form. The first click for that operator fetches its corrective catalog from
 * the server, and later clicks open the fee dialog straight away.
 */
package id.mit.ineom.m.android;

import android.view.View;

import com.loopj.android.http.RequestParams;

import api.json.ApiClient;

import app.form6.TextInputField2;
import app.form6.VerticalCollectionView;

import app.state.ClickCallback;
import app.state.FormManager;

import id.mit.ineom.mobile.android.util.UiUtils;

class CatalogClickListener extends ClickCallback {
    final ResCentAddCM cm;

    final VerticalCollectionView collectionView;

    CatalogClickListener(ResCentAddCM cm, VerticalCollectionView collectionView) {
        this.cm = cm;
        this.collectionView = collectionView;
    }

    @Override
    public void onSafeClick(View v) {
        TextInputField2 origField = (TextInputField2) FormManager.getInstance().findField(cm.contentLayout, "correctivemaintenance_siteoperator");
        if (origField != null && origField.getSelectedValue() != null) {
            // An empty catalog means a fetch is needed. CatalogResponseHandler fills cm.catalog
            // and opens the fee form itself.
            if (cm.catalog.isEmpty()) {
                RequestParams params = ApiClient.buildCommonParams(cm);
                params.put("siteoperator_id", origField.getSelectedValue());
                ApiClient.getRequest("get_correctivecatalog.json", params, new CatalogResponseHandler(this, cm));
            } else {
                cm.showAdditionalFeeForm(collectionView);
            }
        } else {
            UiUtils.showInfoMessageRes(cm, StringResourceIds.text_please_enter_siteoperator_first);
        }
    }
}
