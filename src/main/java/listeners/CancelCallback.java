package listeners;

/**
 * Told when a tracked task was cancelled because it ran past its time limit.
 */
public interface CancelCallback {
    void onTimeout();
}
