/*
 * Groups three form fields (category, sub-category, note) under one id and group label.
 */
package app.events

import id.mit.ineom.m.android.db.MaintenanceFormField

data class TsEngineerCommentFields(
    val id: String,
    val groupLabel: String,
    val categoryField: MaintenanceFormField,
    val subCategoryField: MaintenanceFormField,
    val noteField: MaintenanceFormField,
)
