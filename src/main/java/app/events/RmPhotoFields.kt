/*
 * Groups the five form fields of one photo group under an id and label.
 */
package app.events

import id.mit.ineom.m.android.db.MaintenanceFormField

data class RmPhotoFields(
    val id: String,
    val groupLabel: String,
    val collectionField: MaintenanceFormField,
    val labelField: MaintenanceFormField,
    val photoField: MaintenanceFormField,
    val blockField: MaintenanceFormField,
    val configField: MaintenanceFormField,
){
    /**
     * Builds a new list on every read, in the order collection, label, photo, block, config.
     */
    val fields: List<MaintenanceFormField> get() = arrayOf(collectionField, labelField, photoField, blockField, configField).toList()
}
