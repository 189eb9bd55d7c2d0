/*
 * Copies the visible and required flags from evaluation results into the stored form values of the
 * current ticket. It opens the default Realm, reads the ticket from the view model's query state,
 * and for each result looks up the matching stored value by ticket, form, field, collection and
 * instance ids. Only values that exist and differ from their result are updated, each in its own
 * transaction.
 */
package app.welvolix.base

import android.util.Log
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.mobile.android.util.ComponentEvaluationResult
import io.realm.Realm
import kotlin.jvm.internal.Ref

class EvaluateComponentTask(
    private val viewModel: ResourceManagementFormPageBaseViewModel,
    private val evalResults: List<ComponentEvaluationResult>,
    private val tag: String,
    private val counter: Ref.IntRef,
    private val timestamp: Long
) {

    suspend fun invokeSuspend() {
        // The use block closes the Realm instance when the block ends, including on an exception.
        Realm.getDefaultInstance().use { realm ->
                val ticket = viewModel.queryDataState.value
                // With no ticket in the query state, nothing is written.
                if (ticket != null) {


                    for (evalRes in evalResults) {
                        // The counter is a shared Ref.IntRef, so both log lines advance one
                        // sequence that any other holder of the ref also sees.
                        Log.d(tag, "for(evalRes in evalResults) i = " + (counter.element++) + " timestamp = " +
                                timestamp)


                        val existingValue = realm.where(MaintenanceFormValue::class.java)
                            .equalTo("ticketId", ticket.ticketId.data)
                            .equalTo(
                                "maintenanceformId",
                                (ticket.maintenanceFormId.data)
                            )
                            .equalTo("fieldId", evalRes.fieldId)
                            .equalTo("collectionId", evalRes.collectionId)
                            .equalTo("formId", evalRes.formInstanceId)
                            .findFirst()

                        // Results with no stored value are skipped, and values already in
                        // agreement start no transaction.
                        if (existingValue != null && !evalRes.matches(existingValue)) {
                            Log.d(tag, "existingValue != null && !evalRes.hasSameStateAsValue(existingValue) i = " +
                                    (counter.element++) + " timestamp = " + timestamp)
                            // executeTransaction commits synchronously on this thread and rolls
                            // back if the transaction throws.
                            realm.executeTransaction(
                                SetFieldStateTransaction(
                                    existingValue,
                                    evalRes
                                )
                            )
                        }
                    }
                }

        }
    }
}
