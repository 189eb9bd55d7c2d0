/*
 * Describes one scriptable property: identifiers, an optional value and an optional visibility
 * script.
 */
package scripting

interface ScriptProperties {
    val key: Int
    val index: Int
    val value: String?
    fun script(): String?
}
