/*
 * Builds a field value for the field within the form state's collection, using the view model's
 * realm, puts the given string into its origin value, and suspends until the view model's save job
 * completes.
 */
package app.welvolix.base

import app.component.MaintenanceFieldData
import app.form3.FormState2
import app.maintenance.WelvoLixUtil

internal class SaveFieldValueAction(
    val fieldData: MaintenanceFieldData,
    val formState: FormState2,
    val viewModel: ResourceManagementFormPageBaseViewModel,
    val value: String,
) {
    suspend fun invokeSuspend() {
        val collectionId = formState.collectionId.data

        val fieldValue = WelvoLixUtil.buildFieldValue(
            fieldData.origin,
            collectionId,
            viewModel.getRealm2()
        )

        // Set before saving, so the saved field value carries the new string.
        fieldValue.origin.value = value

        val saveFieldValueJob = viewModel.saveFieldValueData(
            fieldValue = fieldValue,
            fieldData = fieldData,
            formState = formState
        )

        // Joining makes invokeSuspend return only after the save job has completed.
        saveFieldValueJob.join()
    }
}
