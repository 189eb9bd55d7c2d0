package app.events

import app.component.MaintenanceFieldData

/**
 * The child fields of a form's asset-activity field. Each activity of the form is one collection
 * holding one value of each of these fields (WelvoLixUtil.FieldExtractor finds them).
 */
data class ActivityFieldSet(
    val activityNameField: MaintenanceFieldData,
    val activityFormIdField: MaintenanceFieldData,
    val donorSiteField: MaintenanceFieldData,
    val acceptorSiteField: MaintenanceFieldData,
    val relatedAssetActivityField: MaintenanceFieldData,
    val activityTypeField: MaintenanceFieldData,
    val majorPartField: MaintenanceFieldData,
    /** The ticket id of the follow-up ticket the activity created, where the form has one. */
    val ticketIdField: MaintenanceFieldData?,
    val usingHierarchyField: MaintenanceFieldData?,
)
