/*
 * Implements share actions by opening the Cymelio activity. Reset starts it with no ticket, while
 * share starts it with the ticket converted by toCoreTicket. The settings data store comes from
 * SettingsStore.createMigration, and subclasses supply the remaining actions.
 */
package ticket.launch

import android.content.Context
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.prefs2.SettingsStore
import id.mit.ineom.android.cymelio.CymelioActivity
import id.mit.ineom.android.obj.ShareActions
import id.mit.ineom.m.android.model.Ticket
import ticket.toCoreTicket

abstract class CymelioTicketNavigator(

) : ShareActions {

    override fun reset(context: Context) {
        context.startActivity(CymelioActivity.createIntent(context))
    }

    /**
     * This is a getter, so createMigration runs again on every read of state.
     */
    override val state: DataStore<Preferences>
        get() = SettingsStore.createMigration()
            .dataStore

    override fun share(context: Context, ticket: Ticket) {
        context.startActivity(createShareIntent(context, ticket))
    }

    override fun createShareIntent(context: Context, ticket: Ticket): Intent {
        return CymelioActivity.createIntentWithTicket(context, ticket.toCoreTicket())
    }
}
