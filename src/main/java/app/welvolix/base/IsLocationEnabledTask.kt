/*
 * Asks the form store, inside a default Realm that is closed afterward, whether simulation is
 * active for this form's ticket.
 */
package app.welvolix.base

import io.realm.Realm
import app.maintenance.FormStore
import app.form3.TicketForm

class IsLocationEnabledTask(
    private val form: TicketForm
) {

    suspend fun invokeSuspend(): Boolean = Realm.getDefaultInstance().use { realm ->
        FormStore.isSimulationActive(
                realm,
                form.ticketId.data,
                0
            )
    }

}
