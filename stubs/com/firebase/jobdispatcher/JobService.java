// Stand-in for Firebase JobDispatcher's JobService (com.firebase.jobdispatcher, served by no registry here): a
// service whose jobs start and stop through onStartJob/onStopJob and end with jobFinished; the members
// RMUploadJobDispatcherService uses. No dispatcher runs here, so jobFinished has no one to tell.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
