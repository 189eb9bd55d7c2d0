/*
 * Decides for each property whether it is visible by running that property's script in one Duktape
 * JavaScript engine on the given dispatcher. A subclass builds the second argument string for each
 * property from the whole list. The script must define a global Visibility object, whose isVisible
 * is called with the configured global value and that string. Results keep the input order and
 * pass through the caller's transformer.
 */
package scripting

import com.squareup.duktape.Duktape
import com.squareup.duktape.DuktapeException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class ScriptEvaluator(
    private val globalVar: String,
    private val defaultDispatcher: CoroutineDispatcher
) {
    abstract fun <T : ScriptProperties> buildScript(
        properties: List<T>,
        current: T
    ): String

    suspend fun <T : ScriptProperties, R> evaluate(
        properties: List<T>,
        transformer: (ScriptEvaluation) -> R
    ): List<R> {
        return withContext(defaultDispatcher) {
            val evaluations = mutableListOf<ScriptEvaluation>()
            // One engine is shared by all properties and closed after mapping, so globals set by
            // earlier scripts remain visible to later ones.
            Duktape.create().use { duktape ->
                properties.forEach {
                    evaluations.add(
                        DefaultScriptEvaluation(
                            index = it.index,
                            isReadOnly = false,
                            isRequired = false,
                            isVisible = checkVisibility(
                                duktape = duktape,
                                props = it,
                                beforeVar = buildScript(properties, it)
                            )
                        )
                    )
                }

                evaluations.map(transformer)
            }
        }
    }

    // A property without a script is always visible.
    private fun <T : ScriptProperties> checkVisibility(
        duktape: Duktape,
        props: T,
        beforeVar: String
    ): Boolean {
        return props.script()?.let {
            try {
                duktape.evaluate(it)
                duktape.get("Visibility", ScriptVisibility::class.java)
                    .isVisible(globalVar, beforeVar)
            } catch (ex: DuktapeException) {
                // Rethrows with only the message, dropping the original stack trace.
                throw DuktapeException(ex.message)
            } catch (ex: IllegalArgumentException) {
                throw IllegalArgumentException(ex.message)
            }
        } ?: true
    }

    companion object
}
