/*
 * Declares the repository for the update-data feature: submitting edited form entities for an
 * operation, loading a record's field groups, and paging the choice values of a form field column;
 * the first two return Result flows.
 */
package app.repository2

import android.content.Context
import androidx.paging.PagingData
import app.entity.FieldGroup
import app.result.ListItem
import app.result.Result
import app.viewmodel.FormEntity
import kotlinx.coroutines.flow.Flow

interface UpdateCenterRepository {
    fun submitUpdate(context: Context, operation: Assignee, fullBodyEntityList: List<FormEntity>): Flow<Result<Unit>>

    fun getFormUpdateData(dataId: Int, operationId: Int, entityId: Int): Flow<Result<List<FieldGroup>>>

    suspend fun getEntityColumnSelection(
        formFieldId: Int,
        formFieldCode: String,
        column: String,
        referenceId: Int?
    ): Flow<PagingData<ListItem>>
}
