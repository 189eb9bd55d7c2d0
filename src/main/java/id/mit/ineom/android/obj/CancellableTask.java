/*
 * Runnable that runs onExecute unless cancel came first; cancel sets that flag, then calls
 * onCancel.
 */
package id.mit.ineom.android.obj;

public abstract class CancellableTask implements Runnable {

    private boolean cancelled;

    public void cancel() {
        this.cancelled = true;
        onCancel();
    }

    @Override
    public final void run() {
        if (cancelled) {
            return;
        }
        onExecute();
    }

    public abstract void onCancel();

    public abstract void onExecute();
}
