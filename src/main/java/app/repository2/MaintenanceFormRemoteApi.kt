/*
 * Declares the remote side of maintenance forms, with each call returning a Flow of Result. It
 * reads field definitions and values and submits single fields or a collaboration form. It also
 * carries the asset force-move and search calls.
 */
package app.repository2

import android.content.SharedPreferences
import app.result.Result
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper
import kotlinx.coroutines.flow.Flow

interface MaintenanceFormRemoteApi {

    fun getFormValues(
        ticketId: Int,
        fieldParent: String,
        maintenanceFormId: Int,
        formId: Int,
        collectionId: Int
    ): Flow<Result<List<MaintenanceFormValue>>>

    /**
     * The success value is nullable.
     */
    fun getFormValue(
        ticketId: Int,
        fieldUi: String,
        fieldValue: String
    ): Flow<Result<MaintenanceFormValue?>>

    fun getFormFields(
        ticketId: Int,
        fieldType: String,
        uiTypeKey: String
    ): Flow<Result<List<MaintenanceFormField>>>

    /**
     * Here formVersion comes before value, the reverse of MaintenanceFormApi.submitFormField. Both
     * are Strings, so swapped arguments still compile.
     */
    fun submitFormField(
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
    ): Flow<Result<Unit>>

    /**
     * Unlike MaintenanceFormApi.submitForm, referencePart is non-null here, and two optional
     * origin image paths, far and near, are added.
     */
    fun submitCollaborationForm(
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
    ): Flow<Result<Unit>>

    /**
     * Same signature as CydeLinApi.forceMove.
     */
    fun forceMove(
        ticketId: Int,
        beldeTraAsset: AssetBeldeTraHelper.SelectedAssetBeldeTra
    ): Flow<Result<Unit>>

    /**
     * Matches CydeLinApi.searchAssets in parameters and result type.
     */
    fun searchAssets(
        ticketId: Int,
        searchMedia: Asset.SearchMedia,
        keyword: String
    ): Flow<Result<List<FoundBeldeTraAsset>>>

}
