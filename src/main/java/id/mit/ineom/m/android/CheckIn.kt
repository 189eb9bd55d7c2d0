package id.mit.ineom.m.android

import android.os.Bundle
import app.base2.BaseActivity

/**
 * Check-in screen of a ticket: opened with ticket_id, ticket_type and ticket_subtype (plus
 * per-type extras). Its title names the ticket it checks in to.
 */
class CheckIn : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = listOfNotNull(intent.getStringExtra("ticket_type"), intent.getStringExtra("ticket_subtype")).joinToString(" ")
    }
}
