/*
 * Receives the catalog request started by CatalogClickListener and replaces the activity's catalog
 * list with the entries under "result". It then opens the additional-fee form for the same
 * collection. An empty result shows a message instead of the form. A JSON error leaves the list
 * empty, so the next click fetches again.
 */
package id.mit.ineom.m.android;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.model.CorrectiveCatalog;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.UiUtils;

import api.json.ResponseParser;

import app.callbacks3.ViewContextCallbacks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CatalogResponseHandler extends LoadingResponseHandler {
    final CatalogClickListener clickListener;

    CatalogResponseHandler(CatalogClickListener clickHandler, ViewContextCallbacks view) {
        super(view);
        this.clickListener = clickHandler;
    }

    @Override
    public void onSuccess(int position, Header[] header, byte[] response) {
        JSONObject json = ResponseParser.parseResponse(clickListener.cm, new String(response));
        // A response that fails to parse or lacks "result" changes nothing and shows no message.
        if (json != null && json.has("result")) {
            try {
                JSONArray array = json.getJSONArray("result");
                // Clearing before filling keeps a repeated response from duplicating entries.
                clickListener.cm.catalog.clear();
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        clickListener.cm.catalog.add(new CorrectiveCatalog(item));
                    }

                    clickListener.cm.showAdditionalFeeForm(clickListener.collectionView);
                } else {
                    UiUtils.showInfoMessageRes(clickListener.cm, StringResourceIds.text_empty_catalog);
                }
            } catch (JSONException x) {
                clickListener.cm.catalog.clear();
                x.printStackTrace();
            }
        }
    }
}
