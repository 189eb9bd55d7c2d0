/*
 * Implements the repository by forwarding submission and field-group loading straight to the data
 * source, and by wrapping column selection in a Pager whose paging sources call that same data
 * source.
 */
package app.repository2

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.entity.FieldGroup
import app.result.ListItem
import app.result.Result
import app.viewmodel.FormEntity
import kotlinx.coroutines.flow.Flow

class UpdateCenterRepositoryImpl(private val dataSource: FormFieldDataSource) : UpdateCenterRepository {
    override fun submitUpdate(
        context: Context,
        operation: Assignee,
        fullBodyEntityList: List<FormEntity>,
    ): Flow<Result<Unit>> {
        return dataSource.executeOperation(context, operation, fullBodyEntityList)
    }

    override fun getFormUpdateData(dataId: Int, operationId: Int, entityId: Int): Flow<Result<List<FieldGroup>>> {
        return dataSource.getEntityFieldGroupList(dataId, operationId, entityId)
    }

    override suspend fun getEntityColumnSelection(
        formFieldId: Int,
        formFieldCode: String,
        column: String,
        referenceId: Int?,
    ): Flow<PagingData<ListItem>> {
        // Each refresh gets a new paging source from the factory. Pages ask for 10 items, but the
        // first load uses Paging's default initial size of three pages, so it requests 30 from
        // offset 0 and the next key becomes 30. With no placeholders, the list holds only the
        // items that have loaded.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                UpdateCenterSelectionItemPagingSource(dataSource, formFieldId, formFieldCode, column, referenceId)
            }
        ).flow
    }

}
