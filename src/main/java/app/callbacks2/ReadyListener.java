/*
 * Single-method listener whose onReady is called to signal readiness.
 */
package app.callbacks2;

public interface ReadyListener {
    void onReady();
}
