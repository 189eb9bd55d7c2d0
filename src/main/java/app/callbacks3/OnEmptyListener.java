/*
 * Single no-argument callback signalling an empty condition to its implementer.
 */
package app.callbacks3;

public interface OnEmptyListener {
    void onEmpty();
}
