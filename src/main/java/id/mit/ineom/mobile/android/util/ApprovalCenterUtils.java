/*
 * Static helpers behind the approval screens, with no state kept between calls. Approving items
 * goes out as one request, and its outcome comes back through a Task rather than a callback.
 * Listed items are split into anomaly and normal groups before review. A review is opened by
 * putting forms, built from an asset template and a JSON value map, into an intent. Photo values
 * in such maps are either pointed at local cache paths for download or dropped when their file is
 * missing.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.ApprovalCenterReview;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.ApprovalCenterAnomaly;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.ReviewForm;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.callbacks3.ViewContextCallbacks;
import app.resources3.FormBuilder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ApprovalCenterUtils {
    /**
     * Sends every item's type and key in one request as two parallel JSON arrays, so position i in
     * "type" belongs with position i in "key". For items A (type t1, key k1) and B (t2, k2) the
     * params are type=["t1","t2"] and key=["k1","k2"]. The task succeeds with null once the reply
     * parses, and fails on a null parse, a transport failure or any exception while the request is
     * built.
     */
    public static Task<Void> submitApprovals(Context context, List<ApprovalCenterData> data) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();

        try {
            RequestParams params = ApiClient.buildCommonParams(context);

            JSONArray types = new JSONArray();
            JSONArray keys = new JSONArray();

            for (ApprovalCenterData d :
                    data) {
                types.put(d.getType());
                keys.put(d.getKey());
            }

            params.put("type", types.toString());
            params.put("key", keys.toString());

            ApiClient.getRequest(
                    "approve_item.json",
                    params,
                    new LoadingResponseHandler((ViewContextCallbacks) context) {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            JSONObject obj = ResponseParser.parseResponse(context,
                                    new String(responseBody));
                            // A null parse result counts as a failure, and the empty-result string
                            // resource becomes the exception message.
                            if(obj != null) {
                                source.setResult(null);
                            } else {
                                source.setException(new Exception(TextUtils2
                                        .getStringResource(context,
                                                StringResourceIds.text_empty_result)));
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            // The transport error becomes the cause of a plain Exception, so
                            // callers get the original error through getCause().
                            source.setException(new Exception(error));
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            source.setException(e);
        }

        return source.getTask();
    }

    /**
     * Splits items into the anomaly and normal lists in input order. The approve-note flag goes up
     * as soon as any item requires a note and is never cleared again. If an isAnomaly value cannot
     * be read as a boolean, or input is null, the exception ends the loop and the partly filled
     * result is still returned.
     */
    public static ApprovalCenterAnomaly buildAnomalyList(List<ApprovalCenterData> input) {
        ApprovalCenterAnomaly result = new ApprovalCenterAnomaly();
        try {
            for (ApprovalCenterData d :
                    input) {
                // An item counts as an anomaly only when additionalInfo exists, has the key and
                // reads true; a missing object or missing key files it as normal.
                if(d.getAdditionalInfo() != null
                        && d.getAdditionalInfo().has("isAnomaly")
                        && d.getAdditionalInfo().getBoolean("isAnomaly")) {
                    result.getAnomalyList().add(d);
                } else {
                    result.getNormalList().add(d);
                }
                if(!result.isApproveNoteRequired() && d.isApproveNoteRequired()) {
                    result.setApproveNoteRequired(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the form definition from the asset named by formTemplateId and fills the values from
     * the JSON object converted to strings. The map is copied into a new HashMap, so the form
     * holds its own instance.
     */
    public static ReviewForm buildReviewForm(Context context, String formTemplateId,
                                             JSONObject value) {
        ReviewForm form = new ReviewForm();
        form.setFormDefinition(FormBuilder.readAssetText(context, formTemplateId));
        form.setFormValue(new HashMap<>(toStringMap(value)));
        form.setUseReviewForm(true);

        form.setFormLabel("");
        form.setFormCode("");
        form.setFormId("");

        return form;
    }

    /**
     * Delegates to FormLauncher.toFormValues, so review forms and that class produce value maps
     * the same way.
     */
    public static Map<String, String> toStringMap(JSONObject jsonObject) {
        return FormLauncher.toFormValues(jsonObject);
    }

    // Collects JPEG values to download and points each form value to its local cache copy
    public static List<PhotoDownloader.DownloadItem> collectPhotoFiles(Context context, HashMap<String, String> formValues) {
        List<PhotoDownloader.DownloadItem> result = new ArrayList<>();
        var keys = formValues.keySet();
        for (String key : keys) {
            String val = formValues.get(key);
            if(val != null && isJpegFile(val)) {
                // The download item and the rewritten value both use this one name, which keeps
                // them paired.
                String name = FileUtils.getFileName(val);

                result.add(new PhotoDownloader.DownloadItem(
                        val,
                        name
                ));

                // Only keys that already exist get a new value, which is not a structural change
                // to the HashMap, so editing entries while walking its key set does not throw
                // ConcurrentModificationException.
                formValues.put(key,
                        StorageDirs.getExternalCacheDir(context)
                                + File.separator + name);
            }
        }

        return result;
    }

    /**
     * Case-sensitive suffix test: "a.jpeg" matches, but "A.JPG" and "a.png" do not, so
     * collectPhotoFiles leaves upper-case extensions untouched.
     */
    private static boolean isJpegFile(String file) {
        String[] ext = {".jpg", ".jpeg"};
        for (String s : ext) {
            if (file.endsWith(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inflates a new tab header on each call and installs it as the tab's custom view. Only the
     * selected case sets colors. An unselected tab keeps the layout's own colors, so calling this
     * again with selected=false replaces the view rather than carrying over an earlier tint.
     */
    public static void setupTabView(Context context,
                                    TabLayout.Tab tab,
                                    boolean selected,
                                    int iconRes,
                                    String title,
                                    String description) {
        // The parent is null, so the root's layout_* attributes are not applied from a container.
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_tab_with_icon, null);
        ImageView tabIcon = view.findViewById(ViewIds.tab_icon);
        TextView tabTitle = view.findViewById(ViewIds.tab_title);
        TextView tabSubtitle = view.findViewById(ViewIds.tab_subtitle);

        tab.setCustomView(view);

        if (selected) {
            ImageViewCompat
                    .setImageTintList(tabIcon, ColorStateList.valueOf(context.getResources().getColor(ColorResources.colorPrimary)));
            tabTitle.setTextColor(context.getResources().getColor(ColorResources.colorPrimary));
            tabSubtitle.setTextColor(context.getResources().getColor(ColorResources.colorPrimary));
        }

        tabIcon.setImageResource(iconRes);
        tabTitle.setText(title);

        // A null description hides the subtitle with GONE so it takes no space; an empty string
        // still shows it.
        if (description != null) {
            tabSubtitle.setText(description);
            tabSubtitle.setVisibility(View.VISIBLE);
        } else {
            tabSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the one form in a list so single-form reviews go through the same launch path.
     */
    public static void startReview(Context c, String page_title, ApprovalCenterData d, ReviewForm form_data) {
        List<ReviewForm> form_datas = new ArrayList<>();
        form_datas.add(form_data);

        startReviewActivity(c, page_title, d, form_datas);
    }

    public static void startReviewActivity(Context c, String pageTitle,
                                           ApprovalCenterData approvalData,
                                           List<ReviewForm> forms) {
        Intent reviewIntent = new Intent(c, ApprovalCenterReview.class);
        reviewIntent.putExtra("APPROVAL_REVIEW.REVIEW_TITLE", pageTitle);
        reviewIntent.putExtra("APPROVAL_REVIEW.APPROVAL_DATA", approvalData);
        // putParcelableArrayListExtra accepts only an ArrayList, so the list is copied into one.
        reviewIntent.putParcelableArrayListExtra("APPROVAL_REVIEW.REVIEW_FORMS", new ArrayList<>(forms));
        c.startActivity(reviewIntent);
    }

    /**
     * Edits the map in place. "photo_fields" holds a JSON array of field names, and each named
     * entry whose path does not exist on disk is removed, while "photo_fields" itself stays.
     * Example: photo_fields=["p1","p2"], with p1 at an existing /x/a.jpg and p2 at a missing
     * /x/b.jpg, keeps p1 and drops p2. A value that does not parse as a JSON array is logged and
     * changes nothing.
     */
    public static void removeInvalidPhotos(Map<String, String> result) {
        if (result.containsKey("photo_fields")) {
            String photoFieldsString = result.get("photo_fields");
            if (photoFieldsString != null) {
                try {
                    JSONArray photoFieldsArray = new JSONArray(photoFieldsString);
                    if (photoFieldsArray.length() > 0) {
                        for (int i = 0; i < photoFieldsArray.length(); i++) {
                            String photoField = photoFieldsArray.getString(i);
                            if (photoField != null && result.containsKey(photoField)) {
                                String photoPath = result.get(photoField);
                                if (photoPath != null && !FileUtils.exists(photoPath)) {
                                    result.remove(photoField);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
