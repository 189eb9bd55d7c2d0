/*
 * Holds exactly three comment field groups and collects their sub-category fields.
 */
package app.events

import id.mit.ineom.m.android.db.MaintenanceFormField

data class TsEngineerCommentGroups(
    val comment1: TsEngineerCommentFields,
    val comment2: TsEngineerCommentFields,
    val comment3: TsEngineerCommentFields,
) {
    /**
     * Builds a new list on each call, ordered comment1, comment2, comment3.
     */
    fun getSubCategoryFields(): Collection<MaintenanceFormField> = listOf(
        comment1.subCategoryField,
        comment2.subCategoryField,
        comment3.subCategoryField,
    )
}
