/*
 * Read-only field description: name, type, label, default, required and visible flags, order,
 * category, help text and extra properties.
 */
package app.events

interface FieldDescriptor {
    val name: String?
    val type: String?
    val label: String?
    val defaultValue2: String?

    val isRequired: Boolean
    val isVisible: Boolean

    val id: String?

    val order: Int
    val category: String?
    val helpText: String?

    val properties: Map<out String?, Any?>?
}
