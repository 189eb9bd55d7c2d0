/*
 * The interface that a script's global Visibility object is bound to.
 */
package scripting

interface ScriptVisibility {
    fun isVisible(globalVar: String, beforeVar: String): Boolean
}
