/*
 * Contract that turns a component list and an optional triggering component into a flow of
 * evaluation-result lists.
 */
package app.components

import id.mit.ineom.mobile.android.util.ComponentEvaluationResult
import app.events.FormField2
import kotlinx.coroutines.flow.Flow

interface ComponentPairer<C : FormField2> {
    fun pairComponents(
        components: List<C>,
        triggeringComponent: C?
    ): Flow<List<ComponentEvaluationResult>>
}
