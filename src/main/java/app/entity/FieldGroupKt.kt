/*
 * Converts any field group to read-only or mutable form, each working on a copy of the field list.
 */
package app.entity

fun FieldGroup.toReadOnlyGroup(): FieldGroup =
    ReadOnlyEntityFieldGroup(name, getEntityFields().toList())

fun FieldGroup.toMutableGroup(): MutableEntityFieldGroup =
    MutableEntityFieldGroup(name, getEntityFields().toMutableList())
