/*
 * Defines a parcelable item with an id and an entity, plus a factory for the fixed update
 * operation.
 */
package app.repository2

import android.os.Parcelable

interface Assignee : Parcelable {
    val id: Int
    val entity: Int

    companion object {
        /**
         * Gives id 2, entity 1, code UPDATE: the secondary type id fills id and the primary type
         * id fills entity.
         */
        fun createOperation(): UpdateDataOperation = UpdateDataOperation(
            UpdateDataOperation.secondaryTypeId,
            UpdateDataOperation.primaryTypeId,
            UpdateDataOperation.operationCode,
            UpdateDataOperation.operationName,
        )
    }
}
