package id.mit.ineom.m.android

import android.os.Bundle
import app.base2.BaseActivity
import id.mit.ineom.m.android.model.OperationalSupportDataTicket

/**
 * Material support request screen for one ticket: opened with the ticket, the dialog type and,
 * when loaded, the ticket details. Its title is the ticket number.
 */
class ETSAMaterialSupportDialogs : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ticket: OperationalSupportDataTicket? = intent.getParcelableExtra(TICKET_KEY)
        title = ticket?.ticketNumber
    }

    companion object {
        const val TICKET_KEY = "ticket"
        const val DIALOG_TYPE_KEY = "dialog_type"
        const val DETAILS_TYPE_KEY = "details"
    }
}
