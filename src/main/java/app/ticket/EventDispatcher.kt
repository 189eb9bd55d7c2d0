/*
 * Sends a HostEvent as an in-process LocalBroadcastManager broadcast under a fixed action, with
 * the event in the extra_host_event extra. Only receivers registered with the same manager and
 * action get it.
 */
package app.ticket

import android.content.Context
import android.content.Intent
import events.HostEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastRegistry

class EventDispatcher {

    companion object {
        fun dispatch(context: Context, event: HostEvent) {
            BroadcastRegistry.getInstance(context).sendBroadcast(
                Intent("id.mit.ineom.m.android.intent.EVENT_RECEIVE")
                    .putExtra("extra_host_event", event)
            )
        }
    }
}
