/*
 * Shared cancel and completion hooks, extended by the other callback interfaces.
 */
package app.callbacks2;

/**
 * Common callback.
 */
public interface Callback {
    void onCancel();

    void onDone();
}
