package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.model.MobileBackupPower;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Person-in-charge (PIC) helpers for mobile backup power (MBP/BPS) units, shared by the resource
 * center MBP screen, the backup power list and the MBP switch of the asset screen.
 */
public class BpsPicHelper {

    private BpsPicHelper() {
    }

    /**
     * The PICs of an MBP: the user the MBP list already carries for it (user_name, else
     * user_username). No separate PIC list is requested.
     */
    public static Task<List<String>> fetchMbpPics(Context context, MobileBackupPower power) {
        List<String> pics = new ArrayList<>();
        if (power != null) {
            String name = !TextUtils.isEmpty(power.getUserName()) ? power.getUserName() : power.getUserUsername();
            if (!TextUtils.isEmpty(name) && !"null".equals(name)) pics.add(name);
        }
        return Tasks.forResult(pics);
    }

    /**
     * Shows the MBP's current PICs. "Yes" makes the signed-in user its PIC (update_mbpuser.json),
     * and onUpdated runs once that succeeds.
     */
    public static void showPicEditor(Context context, FragmentManager fragmentManager, MobileBackupPower power,
                                     List pics, Runnable onUpdated) {
        String current = pics == null || pics.isEmpty() ? "-" : TextUtils.join("\n", pics);
        new AlertDialog.Builder(context)
                .setTitle(power.getMbpName())
                .setMessage(current)
                .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) ->
                        updateMbpUser(context, power).addOnSuccessListener(ignored -> onUpdated.run()))
                .setNegativeButton(StringResourceIds.alert_button_no, null)
                .show();
    }

    private static Task<JSONObject> updateMbpUser(Context context, MobileBackupPower power) {
        final TaskCompletionSource<JSONObject> completion = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        if (power.getMbpId() != null) {
            params.put("mbp_id", power.getMbpId());
        }
        ApiClient.getRequest("update_mbpuser.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject result = ResponseParser.parseResponse(context, new String(response));
                if (result != null) completion.setResult(result);
                else completion.setException(new Exception("Empty response"));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                UiUtils.showInfoMessage(context, e.getMessage());
                completion.setException(new Exception(e));
            }
        });
        return completion.getTask();
    }

    /**
     * Whether a new dispatch for the site is assigned to the group by default. No site setting is
     * requested for it, so the default is off (the box starts cleared).
     */
    public static Task<Boolean> fetchBackupDefault(Context context, int siteoperatorId) {
        return Tasks.forResult(false);
    }

    /**
     * Tells that no MBP is available.
     */
    public static void showNoMbpDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(StringResourceIds.text_no_mbp_available)
                .setPositiveButton(StringResourceIds.alert_button_ok, null)
                .show();
    }
}
