// Stand-in for Firebase JobDispatcher's JobParameters (com.firebase.jobdispatcher, served by no registry here):
// the job's extras, the one member RMUploadJobDispatcherService reads.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    Bundle getExtras();
}
