/*
 * Contract for form data access: a paged suspend lookup of selectable items for one entity column,
 * plus flows that load an entity's field groups and run an operation on submitted entities.
 */
package app.repository2

import android.content.Context
import app.entity.FieldGroup
import app.result.ListItem
import app.result.Result
import app.viewmodel.FormEntity
import kotlinx.coroutines.flow.Flow

interface FormFieldDataSource {
    suspend fun getEntityColumnSelection(
        formFieldId: Int,
        formFieldCode: String,
        column: String,
        referenceId: Int?,
        page: Int,
        start: Int,
        limit: Int
    ): List<ListItem>

    fun getEntityFieldGroupList(dataId: Int, operationId: Int, entityId: Int): Flow<Result<List<FieldGroup>>>

    fun executeOperation(context: Context, operation: Assignee, fullBodyEntityList: List<FormEntity>): Flow<Result<Unit>>
}
