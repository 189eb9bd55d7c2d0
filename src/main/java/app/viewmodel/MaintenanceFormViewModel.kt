/*
 * Holds the state of a maintenance form screen for one ticket and form version and turns user
 * actions into repository calls. Form values, custom part fields and picture submissions are
 * returned as Flows of Result that the caller collects. The selected field is kept in a StateFlow
 * so the screen can observe it. A factory captures the construction arguments and creates a new
 * repository for each view model it builds.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.json.ServiceLocator
import app.repository2.MaintenanceFormRemoteApi
import app.result.Result
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.mobile.android.util.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MaintenanceFormViewModel(
    override val ticketId: Int,
    val formVersion: String,
    val selectedFormValuesCollection: MaintenanceFormValue,
    barcodeNumber: String,
    assetBeldeTraRepository: MaintenanceFormRemoteApi
) : AssetBeldeTraVm(ticketId, assetBeldeTraRepository) {

    /**
     * Kept private and mutable; observers get the read-only selectedFieldState, and null means no
     * field is selected.
     */
    private val selectedField: MutableStateFlow<MaintenanceFormField?> = MutableStateFlow(null)
    val selectedFieldState: StateFlow<MaintenanceFormField?>
        get() = selectedField

    /**
     * Starts from the constructor argument but can be reassigned later, for example after a new
     * scan.
     */
    var barcodeNumber = barcodeNumber

    /**
     * The ticket id comes from the value passed in, not from this view model's ticketId, so values
     * of another ticket can be requested.
     */
    fun fetchFormValues(maintenanceFormValue: MaintenanceFormValue): Flow<Result<List<MaintenanceFormValue>>> {
        return assetBeldeTraRepository.getFormValues(
            maintenanceFormValue.ticketId,
            maintenanceFormValue.fieldParent,
            maintenanceFormValue.maintenanceformId,
            maintenanceFormValue.formId,
            maintenanceFormValue.collectionId
        )

    }

    /**
     * The lookup uses this view model's ticket with fixed "collection" and "custom_part"
     * arguments.
     */
    fun fetchCustomPartFields(): Flow<Result<List<MaintenanceFormField>>> {
        return assetBeldeTraRepository.getFormFields(
            ticketId,
            "collection",
            "custom_part"
        )
    }

    fun setSelectedField(maintenanceFormField: MaintenanceFormField?) {
        selectedField.value = maintenanceFormField
    }

    /**
     * The formVersion parameter shadows the property of the same name, and it is the parameter
     * that is sent.
     */
    fun savePictureValue(
        maintenanceFormField: MaintenanceFormField,
        maintenanceFormValue: MaintenanceFormValue,
        pictureDir: String,
        formVersion: String,
        part: Part
    ): Flow<Result<Unit>> {
        Logger.info("REALM_SHOW", "From viewModel ${maintenanceFormValue.fieldParent}")
        // The field, picture directory and part come from the arguments, and every other
        // identifier and the value come from maintenanceFormValue.
        return assetBeldeTraRepository.submitFormField(
            maintenanceFormField,
            pictureDir,
            formVersion,
            maintenanceFormValue.value,
            maintenanceFormValue.fieldParent,
            maintenanceFormValue.maintenanceformId,
            maintenanceFormValue.collectionId,
            maintenanceFormValue.ticketId,
            maintenanceFormValue.formId,
            part
        )
    }

    companion object {
        fun createFactory(
            ticketId: Int,
            formVersion: String,
            formValue: MaintenanceFormValue,
            barcodeNumber: String
        ): ViewModelProvider.Factory {

            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The model class is not checked, so the cast holds only when
                    // MaintenanceFormViewModel is the one requested.
                    return MaintenanceFormViewModel(
                        ticketId,
                        formVersion,
                        formValue,
                        barcodeNumber,
                        ServiceLocator.createSyncRepository()
                    ) as T
                }
            }
        }
    }

}
