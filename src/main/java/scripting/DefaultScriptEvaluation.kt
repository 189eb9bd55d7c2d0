/*
 * Carries one property's script result; read-only and required flags stay private.
 */
package scripting

data class DefaultScriptEvaluation(
    override val index: Int,
    private val isReadOnly: Boolean,
    private val isRequired: Boolean,
    override val isVisible: Boolean
) : ScriptEvaluation
