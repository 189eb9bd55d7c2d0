package ticket.launch

import android.content.Context
import android.content.Intent
import app.prefs2.SettingsStore
import id.mit.ineom.android.cymelio.CymelioActivity
import id.mit.ineom.android.obj.ShareActions
import id.mit.ineom.m.android.model.Ticket
import ticket.toCoreTicket

abstract class CymelioTicketNavigator(

) : ShareActions {

    override fun reset(context: Context) {
        context.startActivity(CymelioActivity.intentFor(context))
    }

    /**
     * The getter calls createPrefsMigration() on every read; the result is never cached here.
     */
    override val state: i1.f_2<l1.d_2>
        get() = SettingsStore.instance.createPrefsMigration()
            .asDataStore()

    /**
     * Launches whatever createShareIntent builds, so overriding that method also changes what
     * share starts.
     */
    override fun share(context: Context, ticket: Ticket) {
        context.startActivity(createShareIntent(context, ticket))
    }

    override fun createShareIntent(context: Context, ticket: Ticket): Intent {
        return CymelioActivity.intentForTicket(context, ticket.toCoreTicket())
    }
}
