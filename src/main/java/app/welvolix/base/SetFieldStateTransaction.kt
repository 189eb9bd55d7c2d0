/*
 * Realm transaction that copies the visible and required flags of an evaluation result onto a
 * stored form value, as used by EvaluateComponentTask.
 */
package app.welvolix.base

import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.mobile.android.util.ComponentEvaluationResult
import io.realm.Realm

class SetFieldStateTransaction(
    private val value: MaintenanceFormValue,
    private val evalResult: ComponentEvaluationResult
) : Realm.Transaction {

    override fun execute(realm: Realm) {

        value.apply {
            setVisible( evalResult.isVisible)
            setRequired( evalResult.isRequired)
        }

    }

}
