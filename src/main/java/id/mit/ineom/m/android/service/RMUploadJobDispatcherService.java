/*
 * Runs a JobDispatcher job that uploads one stored ticket form. onStartJob starts a HandlerThread,
 * posts uploadForm to it and returns true, so the job stays open until jobFinished. uploadForm
 * reads the form id, endpoint and photo directory from the extras, builds parameters from detached
 * Realm copies, and sends the request. On success it deletes the form's Realm rows and photo
 * folder, cancels the form notification and finishes without a retry; on failure it finishes with
 * a retry. onStopJob sets stopRequested, checked once before sending, and asks for a retry unless
 * the upload has succeeded.
 */
package id.mit.ineom.m.android.service;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.firebase.jobdispatcher.JobService;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import com.firebase.jobdispatcher.JobParameters;

import id.mit.ineom.m.android.ResourceManagementTaskForm;
import id.mit.ineom.m.android.db.RMTicketFormData;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.TicketFormHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;

import api.json.ApiClient;

public class RMUploadJobDispatcherService extends JobService {
    private HandlerThread workerThread;
    private boolean running = false;
    /**
     * Volatile because onStopJob writes it on the main thread while the worker thread reads it.
     */
    private volatile boolean stopRequested = false;
    /**
     * Set by the response callback and read by onStopJob on another thread.
     */
    private volatile boolean uploadSucceeded = false;

    private void uploadForm(final JobParameters job) {
        BaseBundle bundle = job.getExtras();
        if (bundle == null) {
            return;
        }

        String formId = bundle.getString("formId");
        String formUploadEndpoint = bundle.getString("formUploadEndpoint");
        String photoDir = bundle.getString("mbpPhotoDirectory");

        ApiClient.getCommonParams();

        RequestParams params;
        // copyFromRealm detaches the objects, so they stay usable after try-with-resources closes
        // the Realm.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<RMTicketFormData> rmTicketFormData = realm.where(RMTicketFormData.class).equalTo("formId", formId).findAll();
            ArrayList<RMTicketFormData> ticketData = new ArrayList<>(realm.copyFromRealm(rmTicketFormData));
            params = TicketFormHelper.buildTicketFormParams(getApplicationContext(), ticketData);
        }

        params.put("formIsComplete", 1);

        // The only stop check: it comes after the parameters are built and before the request, so
        // a stop after sending does not cancel the upload.
        if (stopRequested) {
            getWorkerThread().quitSafely();
            return;
        }

        ApiClient.getRequest(formUploadEndpoint, params, new LoadingResponseHandler(null) {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);

                setRunning(false);
                setUploadSucceeded(false);
                // The worker thread is quit, then jobFinished with true asks the dispatcher to run
                // the job again.
                getWorkerThread().quitSafely();

                // reschedule retry
                jobFinished(job, /* reschedule */ true);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);

                // A fresh Realm instance is opened on the callback's thread, since the first one
                // was closed.
                try (Realm deleteRealm = Realm.getDefaultInstance()) {
                    deleteRealm.executeTransaction(realm -> deleteFormData(formId, realm));
                }

                // Deletion runs on its own thread and is not awaited. The path is a plain
                // concatenation, for example "/data/photos/" + "F12" gives "/data/photos/F12", so
                // photoDir needs a trailing separator.
                final Thread thread = new Thread(() -> deletePhotoDirectory(photoDir, formId));
                thread.start();

                ResourceManagementTaskForm.cancelNotification(getApplicationContext());

                setRunning(false);
                setUploadSucceeded(true);
                getWorkerThread().quitSafely();

                // tell the JobManager that the JobService is done processing the job
                jobFinished(job, /* reschedule */ false);
            }

            private void deletePhotoDirectory(String photoDir, String formId) {
                String fullPhotoDir = photoDir + formId;

                try {
                    FileUtils.delete(new File(fullPhotoDir));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void deleteFormData(String formId, Realm realm) {
                RealmResults<RMTicketFormData> rmTicketFormData = realm.where(RMTicketFormData.class).equalTo("formId", formId).findAll();
                rmTicketFormData.deleteAllFromRealm();
            }
        });
    }

    private void runUpload(JobParameters job) {
        uploadForm(job);
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        running = true;

        workerThread = new HandlerThread("upload thread");
        workerThread.start();
        // Runs the upload on the worker thread rather than the main thread that calls onStartJob.
        new Handler(workerThread.getLooper()).post(() -> runUpload(job));

        return running;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        stopRequested = true;
        // Returning true asks for a reschedule, which happens whenever the upload has not yet
        // succeeded.
        return !uploadSucceeded;
    }

    private HandlerThread getWorkerThread() {
        return workerThread;
    }

    private void setUploadSucceeded(boolean uploadSucceeded) {
        this.uploadSucceeded = uploadSucceeded;
    }

    private void setRunning(boolean running) {
        this.running = running;
    }
}
