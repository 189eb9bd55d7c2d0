/*
 * Single no-argument callback signalled when some work reports completion.
 */
package app.callbacks3;

public interface OnCompleteListener {
    void onComplete();
}
