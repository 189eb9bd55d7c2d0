package id.mit.ineom.m.android.util;

import id.mit.ineom.mobile.android.util.WatermarkUtils2;
import android.content.Context;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.db.TripEvidence;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import tasks.TaskRunner;

/**
 * Static helpers that keep trip evidence in Realm and send it to the server. Each call returns a
 * Task that its own TaskCompletionSource completes.
 */
public class WorkscopeAdapter {

    /**
     * Method for submitting evidence to server
     *
     * @param context The Activity Context
     * @param ticketId ticket id for the workscope
     * @param action the evidence action, e.g. departure or arrival
     * @param evidencePath path to the evidence file
     * @return The asynchronous task
     */
    public static Task<Void> saveEvidence(Context context, RealmHelper rh, int ticketId, String action, String evidencePath) {
        TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

        // Unix seconds: 1,700,000,000,123 ms becomes 1,700,000,000.
        long timestamp = System.currentTimeMillis() / 1000;
        TripEvidence evidence = rh.getRealm()
                .where(TripEvidence.class)
                .equalTo("ticketId", ticketId)
                .equalTo("action", action)
                .findFirst();

        // True once the task is already completed, so nothing is uploaded or stored.
        boolean handled = false;
        if (evidence == null) {
            evidence = new TripEvidence();
            // The new record is written to Realm only by insertOrUpdate below.
            evidence.setId(rh.getNextId(TripEvidence.class, "id"));
            evidence.setTicketId(ticketId);
            evidence.setAction(action);
        } else {
            // Detached copy, so the setters below can run outside a transaction. Changes reach
            // Realm only through insertOrUpdate.
            evidence = rh.getRealm().copyFromRealm(evidence);
            // An existing departure or arrival keeps its first timestamp and file, and the call
            // succeeds without uploading. Any other action overwrites the stored record.
            if("departure".equals(action) || "arrival".equals(action)) {
                taskSource.setResult(null);
                handled = true;
            }
        }

        if (!handled) {
            evidence.setTimestamp(timestamp);
            evidence.setEvidencePath(evidencePath);
            evidence.setSynced(false);

            if (DeviceUtils.isNetworkAvailable(context)) {
                TripEvidence evFinal = evidence;

                uploadEvidence(context, evidence).addOnCompleteListener(task -> {
                    // Only a failed departure that carries an error fails the task, and that
                    // record is not stored. Every other outcome is saved with synced set to the
                    // upload result. An unsent arrival is then picked up later by
                    // findUnsyncedArrival.
                    if(!task.isSuccess() && "departure".equals(action) && task.getError() != null) {
                        taskSource.setException(task.getError());
                    } else {
                        rh.getRealm().executeTransaction(realm -> {
                            evFinal.setSynced(task.isSuccess());
                            realm.insertOrUpdate(evFinal);
                        });
                        taskSource.setResult(null);
                    }
                });
            } else {
                // Offline, the record is stored unsynced and the call still reports success.
                TripEvidence evFinal = evidence;
                rh.getRealm().executeTransaction(realm -> realm.insertOrUpdate(evFinal));
                taskSource.setResult(null);
            }
        }

        return taskSource.getTask();
    }

    /**
     * Method for submitting evidence to server
     *
     * @param context   The Activity Context
     * @param evidence TripEvidence object
     * @return The asynchronous task
     */
    private static Task<Void> uploadEvidence(Context context, TripEvidence evidence) {
        TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("taskKey", evidence.getTicketId());
        params.put("action", evidence.getAction());
        params.put("timestamp", evidence.getTimestamp());
        // The file at evidencePath is sent as base64 in the "picture" field.
        params.put("picture", WatermarkUtils2.fileToBase64Stream(evidence.getEvidencePath()));

        ApiClient.getRequest("save_trip_info.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject json = ResponseParser.parseResponse(context, new String(responseBody));
                // Success requires result.success to be true. A missing result or success gives
                // the empty-result error. A false value gives the server's message, or "Action
                // failed." when there is none.
                if (json == null || json.isNull("result")) {
                    taskSource.setException(new Exception(TextUtils.getStringResource(context, StringResourceIds.text_empty_result)));
                } else {
                    try {
                        JSONObject result = json.getJSONObject("result");
                        if (result.isNull("success")) {
                            taskSource.setException(new Exception(TextUtils.getStringResource(context, StringResourceIds.text_empty_result)));
                        } else {
                            if (result.getBoolean("success")) {
                                taskSource.setResult(null);
                            } else {
                                if (!result.isNull("message")){
                                    taskSource.setException(new Exception(result.getString("message")));
                                } else {
                                    taskSource.setException(new Exception("Action failed."));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskSource.setException(e);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                taskSource.setException(new Exception(error.getMessage()));
            }
        });

        return taskSource.getTask();
    }

    /**
     * Method for submitting an unsynced arrival evidence to server
     *
     * @param context The Activity Context
     * @param ticketId ticket id for the workscope
     * @return The asynchronous task. If no unsynced task, will still go to success
     */
    public static Task<Void> findUnsyncedArrival(Context context, RealmHelper rh, int ticketId) {
        TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

        // Only the first unsynced arrival for the ticket is taken, so at most one is uploaded per
        // call.
        TripEvidence evidence = rh.getRealm()
                .where(TripEvidence.class)
                .equalTo("ticketId", ticketId)
                .equalTo("action", "arrival")
                .equalTo("isSynced", false)
                .findFirst();

        if (evidence != null) {
            // Here evidence is the Realm-managed object, so setSynced inside the transaction
            // updates the stored row directly.
            uploadEvidence(context, evidence).addOnCompleteListener(task -> {
                if (task.isSuccess()) {
                    rh.getRealm().executeTransaction(realm -> {
                        evidence.setSynced(true);
                        realm.insertOrUpdate(evidence);
                    });
                   taskSource.setResult(null);
                }  else if(task.getError() != null){
                    taskSource.setException(task.getError());
                }
            });
        } else {
            taskSource.setResult(null);
        }

        return taskSource.getTask();
    }

    /**
     * Method for leavesite
     *
     * @param context The Activity Context
     * @param taskKey Task Id to leave
     * @param timestamp The timestamp
     * @return The asynchronous task
     */
    private static Task<Void> requestLeaveSite(Context context, int taskKey, long timestamp) {
        TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("taskKey", taskKey);
        params.put("timestamp", timestamp);

        ApiClient.getRequest("leavesite.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject json = ResponseParser.parseResponse(context, new String(responseBody));
                if ( json == null || json.isNull("result")) {
                    taskSource.setException(new Exception(TextUtils.getStringResource(context, StringResourceIds.text_empty_result)));
                } else {
                    try {
                        // Only checks that "result" is an object.
                        json.getJSONObject("result");
                        taskSource.setResult(null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskSource.setException(e);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                taskSource.setException(new Exception(error.getMessage()));
            }
        });

        return taskSource.getTask();
    }

    /**
     * Method for trying to complete all TripEvidences
     *
     * @param context The Activity Context
     * @param ticketId Task Id to complete
     * @param timestamp The timestamp
     * @return The asynchronous task. Uploads an unsynced arrival and requests leavesite together.
     */
    public static Task<Void> submitTripEvidence(Context context, RealmHelper rh, int ticketId, long timestamp) {
        TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

        // Both requests are already running once these calls return. Leavesite does not wait for
        // the arrival upload.
        List<Task<Void>> taskCompletionSources = new ArrayList<>();
        taskCompletionSources.add(findUnsyncedArrival(context, rh, ticketId));
        taskCompletionSources.add(requestLeaveSite(context,ticketId, timestamp));

        // The result is set only through the success listener, and any failure passes its
        // exception on.
        TaskRunner.whenAll(taskCompletionSources)
                .addOnSuccessListener(task -> taskSource.setResult(null))
                .addOnFailureListener(taskSource::setException);

        return taskSource.getTask();
    }
}
