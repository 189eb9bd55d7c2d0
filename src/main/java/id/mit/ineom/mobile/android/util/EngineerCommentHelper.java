/*
 * Downloads the engineer comment configuration and stores the raw "obj" string of the response's
 * "result" object in preferences under TS_ENGINEER_COMMENT. Completion is reported through a Play
 * services Task rather than a callback. The other methods turn category and subcategory lists into
 * parallel key and value lists for ComboField, with ids as string keys. A key selected in the
 * category field can therefore be passed to findSubCategories to fill the subcategory field.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import app.form6.ComboField;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import id.mit.ineom.m.android.model.EngineerCommentCategory;
import id.mit.ineom.m.android.model.EngineerCommentSubCategory;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class EngineerCommentHelper {

    /**
     * The Task succeeds with a null result once the string is stored. It fails with the
     * empty-result message when the response cannot be parsed or lacks result or result.obj. JSON
     * errors fail it with that exception, and network failures with the throwable's message.
     */
    public static Task<Void> fetchEngineerComments(final Context context) {
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        ApiClient.getRequest("get_ts_engineercomment.json",
                ApiClient.buildCommonParams(context),
                new LoadingResponseHandler(null) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        JSONObject json = ResponseParser.parseResponse(context, new String(responseBody));
                        if (json == null || json.isNull("result")) {
                            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                            return;
                        }

                        try {
                            JSONObject jsonResult = json.getJSONObject("result");
                            if (!jsonResult.isNull("obj")) {
                                PrefsHelper.putString2(context, "TS_ENGINEER_COMMENT", jsonResult.getString("obj"));
                                taskCompletionSource.setResult(null);
                            } else {
                                taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            taskCompletionSource.setException(e);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                        taskCompletionSource.setException(new Exception(throwable.getMessage()));
                    }
                });

        return taskCompletionSource.getTask();
    }

    /**
     * Each category id is compared as a string, so "12" matches id 12. When several match, the
     * last one wins; with no match or a null selected, the empty list is returned.
     */
    public static List<EngineerCommentSubCategory> findSubCategories(List<EngineerCommentCategory> categories, String selected) {
        List<EngineerCommentSubCategory> result = new ArrayList<>();
        for (EngineerCommentCategory category : categories) {
            if (String.valueOf(category.getId()).equals(selected)) {
                result = category.getSubCategory();
            }
        }

        return result;
    }

    /**
     * Keys and values stay index-aligned, one pair per category in list order; a null field is
     * skipped only after both lists are built.
     */
    public static void populateCategories(ComboField inputCategory, List<EngineerCommentCategory> categories) {
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        for (EngineerCommentCategory category : categories) {
            keys.add(String.valueOf(category.getId()));
            values.add(category.getText());
        }

        if (inputCategory != null)
            inputCategory.setOptions(keys, values);
    }

    /**
     * Same pairing as populateCategories, applied to subcategories.
     */
    public static void populateSubCategories(final ComboField inputSubCategory,
                                             final List<EngineerCommentSubCategory> subCategories) {
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        for (EngineerCommentSubCategory subCategory : subCategories) {
            keys.add(String.valueOf(subCategory.getId()));
            values.add(subCategory.getText());
        }

        if (inputSubCategory != null)
            inputSubCategory.setOptions(keys, values);
    }
}
