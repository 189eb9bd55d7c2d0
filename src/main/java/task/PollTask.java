/*
 * Timer job that asks the owner to resolve the query on each run, stops the owner's timer when the
 * settings' task is cancelled or a URL comes back, and reports progress and results through the
 * owner's settings.
 */
package task;

import app.remote.RemoteService;

import java.util.TimerTask;

public class PollTask extends TimerTask {
    private String query;
    private RemoteService owner;

    public PollTask(RemoteService owner) {
        this.owner = owner;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void run() {
        if (owner.getSettings().getTask().isCancelled()) {
            owner.getTimer().cancel();
            owner.getSettings().onCaptureCanceled();
            return;
        }


        String s = owner.resolveUrl(query);
        // Null means not resolved yet, so the timer is not cancelled and may run this again.
        if (s != null) {
            owner.getSettings().onProgress(true);
            owner.getTimer().cancel();
            owner.getSettings().onFileAdded(s);
            owner.getSettings().onCaptureComplete();
        } else {
            owner.getSettings().onProgress(false);
        }
    }
}
