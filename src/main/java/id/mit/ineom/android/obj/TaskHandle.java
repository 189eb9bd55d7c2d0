/*
 * Cancels one pending operation, chosen by type. Type 1 cancels the stored IdentifiedAsyncTask
 * with interruption allowed. Type 2 asks the CameraManager singleton to cancel by tag. Any other
 * type does nothing, and the matching setter must be called before cancel.
 */
package id.mit.ineom.android.obj;

import app.camera2.CameraManager;
import task.IdentifiedAsyncTask;

public class TaskHandle {

    private final int type;
    private IdentifiedAsyncTask<?, ?, ?> task;
    private String tag;

    public TaskHandle(int type) {
        this.type = type;
    }

    public void cancel() {
        if (type == 1) {
            task.cancel(true);
        } else if (type == 2) {
            CameraManager.getInstance().cancelTask(tag);
        }
    }

    //region Setter
    public void setTask(IdentifiedAsyncTask<?, ?, ?> task) {
        this.task = task;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    //endregion

}
