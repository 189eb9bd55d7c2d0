/*
 * Holds one field's label, value text and optional guide text.
 */
package app.inventory

class FieldInfo(val label: String, val value: String, val guide: String? = null)
