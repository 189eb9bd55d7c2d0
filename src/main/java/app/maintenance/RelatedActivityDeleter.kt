/*
 * Cancels the follow-up tickets recorded for a ticket. Inside a Realm transaction, it selects the
 * MaintenanceFormValue rows for the ticket whose field id matches the field set's ticket-id field
 * and copies them. It then parses each non-blank value as a ticket id and launches
 * TicketActions.cancelFollowupAsync with those ids. invoke must run in a coroutine, because the
 * launch uses a scope built from the caller's context.
 */
package app.maintenance

import android.content.Context
import app.events.ActivityFieldSet
import app.extensions2.copyListFromDefaultRealm
import app.ticket.TicketActions
import id.mit.ineom.m.android.db.MaintenanceFormValue
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class RelatedActivityDeleter(
    private val ticketId: Int,
    private val fieldSet: ActivityFieldSet,
    private val context: Context,
    private val onDone: () -> Unit,
    private val onResult: (Boolean) -> Unit
) {
    private fun collectFollowUpTicketIds(
        ticketId: Int,
        fieldSet: ActivityFieldSet,
        scope: CoroutineScope,
        context: Context,
        onDone: () -> Unit,
        onResult: (Boolean) -> Unit,
        realm: Realm
    ) {
        val query = realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", ticketId)
        val related = fieldSet.ticketIdField
        // A missing field and a field without an id both abort with the same exception, thrown
        // inside the transaction.
        if (related == null) {
            throw IllegalArgumentException("No related activity ticket ID field available")
        }
        val fieldId = related.id ?: throw IllegalArgumentException("No related activity ticket ID field available")

        val followUps = query
            .equalTo("fieldId", fieldId)
            .findAll()
        // The ids are taken from copies returned by copyListFromDefaultRealm, not from the live
        // query results.
        val copied = followUps.copyListFromDefaultRealm()

        // Only values holding a ticket ID are follow-up tickets
        val filtered = copied.filter { !it?.value.isNullOrBlank() }
        // Blank values were filtered out above, but one non-numeric value such as "12a" aborts the
        // whole run before any cancellation starts.
        val ids = filtered.map { item ->
            item.value.toIntOrNull() ?: throw IllegalArgumentException("Invalid ticket ID value of '${item.value}'")
        }

        // launch returns at once, so the cancellation runs apart from the transaction, which only
        // reads.
        scope.launch {
            TicketActions.cancelFollowupAsync(context, ids, onDone, onResult)
        }
    }

    suspend operator fun invoke(realm: Realm) {
        // The scope shares the caller's Job, so the launched cancellation is a child of the
        // invoking coroutine and is cancelled with it.
        val scope = CoroutineScope(coroutineContext)
        realm.executeTransaction {
            collectFollowUpTicketIds(ticketId, fieldSet, scope, context, onDone, onResult, it)
        }
    }
}
