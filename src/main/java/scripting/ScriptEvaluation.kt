/*
 * Exposes an evaluated property's position and whether it is shown.
 */
package scripting

interface ScriptEvaluation {
    val index: Int
    val isVisible: Boolean
}
