package id.mit.ineom.android.form;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.form6.TextInputField2;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form requests a form field makes of its own (events 9 and 18 of TextInputField2).
 */
public final class FormHelper {

    private FormHelper() {
    }

    /**
     * Loads an autocomplete field's options from its URL with the typed text under its search
     * parameter; each "result" row gives a label (id parameter), a value (value parameter) and the
     * field's additional parameters. A field without URL or parameters sends nothing.
     */
    public static void requestForm(Context context, final TextInputField2 field) {
        String url = field.getAutoCompleteUrl();
        final String searchParam = field.getSearchParam();
        final String labelParam = field.getIdParam();
        final String valueParam = field.getValueParam();
        final List<String> additionalParams = field.getAdditionalParams();
        if (url == null || searchParam == null || labelParam == null || valueParam == null) return;

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put(searchParam, field.getTypedText());
        ApiClient.getRequest(url, params, new LoadingResponseHandler(null) {
            @Override
            public void onStart() {
                field.setLoadingVisible(true);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                if (response == null) return;
                try {
                    JSONArray result = response.getJSONArray("result");
                    List<String> labels = new ArrayList<>();
                    List<String> values = new ArrayList<>();
                    Map<String, List<String>> additionalValues = new HashMap<>();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject item = result.getJSONObject(i);
                        labels.add(item.getString(labelParam));
                        values.add(item.getString(valueParam));
                    }
                    if (additionalParams != null) {
                        for (String param : additionalParams) {
                            List<String> paramValues = new ArrayList<>();
                            for (int k = 0; k < result.length(); k++) {
                                paramValues.add(result.getJSONObject(k).getString(param));
                            }
                            additionalValues.put(param, paramValues);
                        }
                    }
                    field.setOptionsWithValues(labels, values, additionalValues);
                } catch (JSONException e) {
                    e.printStackTrace();
                    field.setOptionsWithValues(new ArrayList<String>(), new ArrayList<String>(),
                            new HashMap<String, List<String>>());
                }
            }

            @Override
            public void onFinish() {
                field.setLoadingVisible(false);
            }
        });
    }
}
