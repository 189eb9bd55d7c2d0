/*
 * Declares reads of maintenance form data as Flows, keyed by a FieldDescriptor and two FormFields
 * query types: QF for field queries and QV for value queries. It fixes FieldValueRepository's type
 * arguments to FieldDescriptor and MaintenanceFormValueData. The methods return a field's value or
 * value ids, field options in general or for one asset, whether a field is enabled, and transfer
 * values between an origin site and a destination site.
 */
package app.maintenance2

import app.asset.data.FieldValueRepository
import app.component.MaintenanceFieldData
import app.component.MaintenanceFormValueData
import app.events.FieldDescriptor
import app.form3.FormFields
import id.mit.ineom.m.android.db.Asset
import kotlinx.coroutines.flow.Flow

interface FieldValueDataSource<
        QF: FormFields,
        QV: FormFields
> : FieldValueRepository<
        FieldDescriptor,
        QF,
        QV,
        MaintenanceFormValueData> {
    fun queryFieldValue(
        fieldData: FieldDescriptor,
        valueQueryData: QV
    ): Flow<MaintenanceFormValueData?>

    fun queryValueIds(
        fieldData: FieldDescriptor,
        valueQueryData: QV
    ): Flow<List<Int>>

    fun listFieldOptions(
        fieldQueryData: QF
    ): Flow<List<MaintenanceFieldData>>

    fun isFieldEnabled(
        fieldData: FieldDescriptor
    ): Flow<Boolean>

    fun listAssetFieldOptions(
        fieldQueryData: QF,
        asset: Asset
    ): Flow<List<MaintenanceFieldData>>

    fun listFieldValueIds(
        fieldData: FieldDescriptor,
        valueQueryData: QV
    ): Flow<List<Int>>

    fun listTransferValues(
        valueQueryData: QV,
        asset: Asset?,
        originSiteId: String?,
        destinationSiteId: String?
    ): Flow<List<MaintenanceFormValueData?>>
}
