/*
 * Declares the maintenance-form operations for a ticket, each returning a Flow of Result. Reads
 * fetch field definitions or values, keyed by parent, form and collection ids or by a UI field and
 * its value. Writes submit one field or a whole form and carry the picture directory and form
 * version.
 */
package app.repository2

import android.content.SharedPreferences
import app.result.Result
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.Part
import kotlinx.coroutines.flow.Flow

interface MaintenanceFormApi {
    fun getFormValues(
        ticketId: Int,
        fieldParent: String,
        maintenanceFormId: Int,
        formId: Int,
        collectionId: Int,
    ): Flow<Result<List<MaintenanceFormValue>>>

    /**
     * Whole-form submit takes the asset, the collection field, an optional reference part,
     * SharedPreferences and a collaboration flag.
     */
    fun submitForm(
        ticketId: Int,
        formVersion: String,
        pictureDir: String,
        isCollaboration: Boolean,
        sharedPreferences: SharedPreferences,
        collectionField: MaintenanceFormField,
        referencePart: Part?,
        asset: Asset,
    ): Flow<Result<Unit>>

    /**
     * The success value is nullable.
     */
    fun getFormValue(
        ticketId: Int,
        fieldUi: String,
        fieldValue: String,
    ): Flow<Result<MaintenanceFormValue?>>

    /**
     * Here value comes before formVersion, and both are Strings.
     */
    fun submitFormField(
        maintenanceFormField: MaintenanceFormField,
        pictureDir: String,
        value: String,
        formVersion: String,
        fieldParent: String?,
        selectedMaintenanceFormId: Int,
        collectionId: Int,
        ticketId: Int,
        formId: Int,
        part: Part?,
    ): Flow<Result<Unit>>

    fun getFormFields(
        ticketId: Int,
        fieldType: String,
        uiTypeKey: String,
    ): Flow<Result<List<MaintenanceFormField>>>
}
