/*
 * Receives a BroadcastReceiver once it has been registered.
 */
package app.callbacks3;

import android.content.BroadcastReceiver;

public interface OnReceiverListener {
    void onReceiverRegistered(BroadcastReceiver receiver);
}
