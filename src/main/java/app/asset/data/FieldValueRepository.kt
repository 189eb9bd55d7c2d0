/*
 * Generic contract for saving and setting form field values, parameterised by field descriptor,
 * query data and value holder types.
 */
package app.asset.data

import app.events.FieldDescriptor
import app.events.FormQueryData
import app.events.ValueHolder
import kotlinx.coroutines.flow.Flow

interface FieldValueRepository<
    FD : FieldDescriptor,
    QF : FormQueryData,
    QV : FormQueryData,
    FV : ValueHolder<*>,
    > {
    fun saveFieldValue(
        fieldData: FD,
        valueQueryData: QV,
        value: FV,
        extra: Map<String, Any>? = null,
    ): Flow<Boolean>

    fun setFieldValue(fieldValue: FV, valueQueryData: QV)
}
