package app.ticket

import android.content.Context
import android.content.Intent
import events.HostEvent
import taskTicketId.BroadcastRegistry

class EventDispatcher {

    companion object {
        fun sendEvent(context: Context, event: HostEvent) {
            BroadcastRegistry.getInstance(context).sendBroadcast(
                Intent("id.mit.ineom.m.android.intent.EVENT_RECEIVE")
                    .putExtra("extra_host_event", event)
            )
        }
    }
}
