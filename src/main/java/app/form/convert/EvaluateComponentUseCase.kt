/*
 * Evaluates form rules over built-in components and emits every result once, as a single list.
 * Components are grouped by their origin count, and any component that is not built-in goes into
 * group 0. In each group, the built-in components become a rule map. The map is handed to the
 * shared FormRuleEngine instance, which is then evaluated. The groups run one after another, and
 * each group's results are appended to the same list.
 */
package app.form.convert

import app.component.BuiltInComponent
import app.components.ComponentPairer
import app.events.FormField2
import id.mit.ineom.mobile.android.util.ComponentEvaluationResult
import id.mit.ineom.mobile.android.util.FormRuleEngine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EvaluateComponentUseCase : ComponentPairer<FormField2> {
    override fun pairComponents(
        components: List<FormField2>,
        triggeringComponent: FormField2?
    ): Flow<List<ComponentEvaluationResult>> {
        return flow<List<ComponentEvaluationResult>> {
            val groupedComponentsById: Map<Int?, List<FormField2>> = components
                .groupBy {
                    when (it) {
                        is BuiltInComponent -> {
                            it.origin.count
                        }

                        else -> {
                            0
                        }
                    }
                }
            val evaluationResults = mutableListOf<ComponentEvaluationResult>()
            groupedComponentsById.keys.forEach { key ->
                groupedComponentsById[key]!!.let { sameGroupComponents ->
                    val componentMap = sameGroupComponents.mapIndexedNotNull { index, component ->
                        if (component is BuiltInComponent) {
                            index.toString() to component.origin
                        } else {
                            null
                        }
                    }.toMap()
                    // A group with no built-in components, such as one holding only other fields,
                    // is skipped.
                    if (componentMap.isNotEmpty()) {
                        FormRuleEngine.getInstance().let { engine ->
                            engine.setRules(LinkedHashMap(componentMap))
                            val evaluationResult = engine.evaluateAll()!!
                            evaluationResults.addAll(evaluationResult)
                        }
                    }
                }
            }
            emit(evaluationResults)
        }
    }
}
