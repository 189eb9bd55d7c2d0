/*
 * Delegates maintenance-form reads and writes to a local data source, and sends asset search and
 * forced moves to a remote one. Collaboration submission is the only method that adds work. After
 * the local submit emits success, it moves the captured near and far photos into the picture
 * directory. Any exception thrown by a move becomes a failure result. The other methods pass their
 * arguments straight through.
 */
package app.repository2

import android.content.SharedPreferences
import app.result.Result
import app.ticket.FileMover
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper
import kotlinx.coroutines.flow.map

class DefaultAssetBeldeTraRepository(
    private val localDataSource: MaintenanceFormApi,
    private val remoteDataSource: CydeLinApi
) : MaintenanceFormRemoteApi {
    /**
     * Submits the form locally and, on success, moves the captured near and far
     * photos into the picture directory under the asset's photo names.
     */
    override fun submitCollaborationForm(
        ticketId: Int,
        pictureDir: String,
        formVersion: String,
        asset: Asset,
        referencePart: Part,
        maintenanceFormField: MaintenanceFormField,
        isCollaboration: Boolean,
        sharedPreferences: SharedPreferences,
        originFarImagePath: String?,
        originNearImagePath: String?
    ) = localDataSource.submitForm(
        ticketId = ticketId,
        pictureDir = pictureDir,
        formVersion = formVersion,
        isCollaboration = isCollaboration,
        sharedPreferences = sharedPreferences,
        collectionField = maintenanceFormField,
        referencePart = referencePart,
        asset = asset
    ).map {
        // Only Success triggers the file moves. Loading and Failure are re-emitted unchanged, so a
        // failed submit leaves the photos at their origin paths.
        when (it) {
            is Result.Success -> {
                // One try covers both moves. If the near move throws, the far move is skipped and
                // Failure is emitted, even though the local submit already reported success.
                try {
                    // A null origin path skips that move. For example, with only a far photo
                    // captured, one file moves to pictureDir/ followed by asset.assetPhoto.far.
                    originNearImagePath?.let { path ->
                        FileMover.moveFile(
                            path,
                            "$pictureDir/${asset.assetPhoto.near}"
                        )
                    }

                    originFarImagePath?.let { path ->
                        FileMover.moveFile(
                            path,
                            "$pictureDir/${asset.assetPhoto.far}"
                        )
                    }

                    // Emits a new Success carrying the submit's data only after the moves have
                    // finished without an exception.
                    Result.Success(it.data)
                } catch (e: Exception) {
                    Result.Failure(e)
                }
            }

            is Result.Loading -> it
            is Result.Failure -> it
        }
    }

    /**
     * Forced moves and asset search go to the remote source, unlike the form operations below.
     */
    override fun forceMove(
        ticketId: Int,
        beldeTraAsset: AssetBeldeTraHelper.SelectedAssetBeldeTra,
    ) = remoteDataSource.forceMove(ticketId, beldeTraAsset)

    override fun searchAssets(
        ticketId: Int,
        searchMedia: Asset.SearchMedia,
        keyword: String
    ) = remoteDataSource.searchAssets(
        ticketId,
        searchMedia,
        keyword,
    )

    /**
     * Form values, single values, fields and field submits all read or write through the local
     * source with the same arguments.
     */
    override fun getFormValues(
        ticketId: Int,
        fieldParent: String,
        maintenanceFormId: Int,
        formId: Int,
        collectionId: Int
    ) = localDataSource.getFormValues(
        ticketId,
        fieldParent,
        maintenanceFormId,
        formId,
        collectionId
    )

    override fun getFormValue(ticketId: Int, fieldUi: String, fieldValue: String) =
        localDataSource.getFormValue(ticketId, fieldUi, fieldValue)

    override fun getFormFields(ticketId: Int, fieldType: String, uiTypeKey: String) =
        localDataSource.getFormFields(
            ticketId = ticketId,
            fieldType = fieldType,
            uiTypeKey = uiTypeKey,
        )

    override fun submitFormField(
        maintenanceFormField: MaintenanceFormField,
        pictureDir: String,
        formVersion: String,
        value: String,
        fieldParent: String?,
        selectedMaintenanceFormId: Int,
        collectionId: Int,
        ticketId: Int,
        formId: Int,
        part: Part?
    ) = localDataSource.submitFormField(
        maintenanceFormField = maintenanceFormField,
        pictureDir = pictureDir,
        value = value,
        formVersion = formVersion,
        fieldParent = fieldParent,
        selectedMaintenanceFormId = selectedMaintenanceFormId,
        collectionId = collectionId,
        ticketId = ticketId,
        formId = formId,
        part = part
    )
}
