/*
 * Holds the ticket id, form version and selected asset for one screen, and passes picture uploads
 * and forced moves to the repository given to the base class together with those values. It also
 * keeps the form field the user last picked as read-only state. The companion factory builds the
 * view model with a repository from ServiceLocator.
 */
package app.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.json.ServiceLocator
import app.repository2.MaintenanceFormRemoteApi
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AssetBeldeTraViewModel(
    override val ticketId: Int,
    private val formVersion: String,
    val foundAsset: AssetBeldeTraHelper.SelectedAssetBeldeTra,
    assetBeldeTraRepository: MaintenanceFormRemoteApi,
) : AssetBeldeTraVm(
    ticketId,
    assetBeldeTraRepository,
) {
    /**
     * This is a getter with no backing field, so each read calls getFormFields again with the
     * "collection" and "custom_part" keys and keeps no copy of the result.
     */
    val customPartFields
        get() = assetBeldeTraRepository.getFormFields(
            ticketId,
            "collection",
            "custom_part",
        )

    /**
     * Starts as null, which stands for no field selected until selectField is called.
     */
    private val mutableSelectedField = MutableStateFlow<MaintenanceFormField?>(null)
    val selectedField: StateFlow<MaintenanceFormField?>
        get() = mutableSelectedField
    /**
     * The ticket id, form version and foundAsset.asset come from the view model, so callers pass
     * only the per-picture values.
     */
    fun uploadPicture(
        pictureDir: String,
        maintenanceFormField: MaintenanceFormField,
        isCollaboration: Boolean,
        sharedPreferences: SharedPreferences,
        originNearImagePath: String?,
        originFarImagePath: String?,
        referencePart: Part,
    ) =
        assetBeldeTraRepository.submitCollaborationForm(
            ticketId,
            pictureDir,
            formVersion,
            foundAsset.asset,
            referencePart,
            maintenanceFormField,
            isCollaboration,
            sharedPreferences,
            originFarImagePath,
            originNearImagePath,
        )

    fun selectField(maintenanceFormField: MaintenanceFormField?) {
        mutableSelectedField.value = maintenanceFormField
    }

    /**
     * The asset passed in is sent as given, so it may differ from foundAsset.
     */
    fun forceMoveAsset(beldeTraAsset: AssetBeldeTraHelper.SelectedAssetBeldeTra) =
        assetBeldeTraRepository.forceMove(ticketId, beldeTraAsset)

    companion object {
        // The arguments are captured by the factory and used for each view model it creates.
        fun create(
            ticketId: Int,
            formVersion: String,
            asset: AssetBeldeTraHelper.SelectedAssetBeldeTra,
        ): ViewModelProvider.Factory {
            return AssetViewModelFactory(ticketId, formVersion, asset)
        }

        private class AssetViewModelFactory(
            private val ticketId: Int,
            private val formVersion: String,
            private val asset: AssetBeldeTraHelper.SelectedAssetBeldeTra,
        ) : ViewModelProvider.Factory {
            /**
             * modelClass is never checked, so whatever class is requested, this always builds an
             * AssetBeldeTraViewModel.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Each call asks ServiceLocator for a new sync repository rather than reusing one
                // held by the factory.
                return AssetBeldeTraViewModel(
                    ticketId,
                    formVersion,
                    asset,
                    ServiceLocator.createSyncRepository(),
                ) as T
            }
        }
    }
}
