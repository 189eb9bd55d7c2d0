/*
 * Handles the backend calls for the update-data feature: it submits edited form values, fetches a
 * record's field groups, and fetches one page of choice values for a column. Submission flattens
 * every field of every FormEntity into one JSON array, which is sent as a string parameter
 * alongside the common params. Field-group fetching wraps a typed request in a result flow and
 * maps its success to the response's item list. Each endpoint name passes through normalizeText
 * before the request is made.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.repository2

import android.content.Context
import api.json.ApiClient
import api.json.HttpRequestService
import app.entity.FieldGroup
import app.entity.EntityFieldGroupResponse
import app.extensions2.normalizeText
import app.result.ListItem
import app.result.Result
import app.result.resultFlowToReceiver
import app.viewmodel.FormEntity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class DefaultUpdateCenterDataSource(private val appService: HttpRequestService) : FormFieldDataSource {
    override fun executeOperation(
        context: Context,
        operation: Assignee,
        fullBodyEntityList: List<FormEntity>
    ): Flow<Result<Unit>> {
        // The common params built from the context carry the operation's id and entity, and the
        // field array is added last under update_by_data_id.
        val map = ApiClient.buildCommonParams(context).apply {
            put("operation_id", operation.id)
            put("entity_id", operation.entity)

            val jsonArray = JsonArray().apply {
                // Produces one JSON object per field, so two entities with three fields each give
                // six objects, and each object repeats its entity's id and code.
                fullBodyEntityList.forEach { formEntity ->
                    formEntity.items.forEach { formField ->
                        add(JsonObject().apply {
                            addProperty("data_id", formEntity.entity.id)
                            addProperty("key", formEntity.entity.code)
                            addProperty("field", formField.id)

                            // A choice field sends its item name as value_name and its item id as
                            // value; any other value sends its text as both, and a null value or
                            // null text sends null for both.
                            val (valueName, valueId) = when (val value = formField.value) {
                                is ChoiceValues -> value.item.itemName to value.item.itemId

                                else -> {
                                    value?.asText()?.let { text -> text to text } ?: (null to null)
                                }
                            }
                            // The original value gives value_before in the same way, except that a
                            // choice contributes only its item name.
                            val valueBefore = when (val originalValue = formField.originalValue) {
                                is ChoiceValues -> originalValue.item.itemName

                                else -> originalValue?.asText()
                            }

                            addProperty("value_name", valueName)
                            addProperty("value", valueId)
                            addProperty("value_before", valueBefore)

                            addProperty("label", formField.label)
                            addProperty("reftable", formField.refTable)
                            addProperty("lookupField", formField.lookupField)
                        })
                    }
                }
            }
            // The array goes out as one serialized string rather than as nested JSON.
            put("update_by_data_id", jsonArray.toString())
        }

        return appService.requestTypedFlow(
            context,
            "post_submit_update_data.json".normalizeText(),
            map,
            typeOf<Unit>().javaType
        )
    }

    override fun getEntityFieldGroupList(dataId: Int, operationId: Int, entityId: Int): Flow<Result<List<FieldGroup>>> {
        // Unlike executeOperation, these common params are built without a Context.
        val params = ApiClient.getCommonParams().apply {
            put("data_id", dataId)
            put("operation_id", operationId)
            put("entity_id", entityId)
        }

        // Emits the typed response as a success; the map below keeps only its items, and Loading
        // or Failure pass through unchanged.
        return resultFlowToReceiver {
            val rawResponse: EntityFieldGroupResponse = appService.requestTyped(
                "get_form_update_data_by_id.json".normalizeText(),
                params,
                typeOf<EntityFieldGroupResponse>().javaType
            )
            emitSuccess(rawResponse)
        }.map { value ->
            val mappedValue: Result<List<FieldGroup>> = when (value) {
                is Result.Success -> Result.Success(value.data.items)
                is Result.Loading, is Result.Failure -> value
            }
            mappedValue
        }
    }

    /**
     * Fetches one page of selectable values for a column; the paging source passes its offset key
     * as both page and start.
     */
    override suspend fun getEntityColumnSelection(
        formFieldId: Int,
        formFieldCode: String,
        column: String,
        referenceId: Int?,
        page: Int,
        start: Int,
        limit: Int,
    ): List<ListItem> {
        val map = ApiClient.getCommonParams().apply {
            put("formfields_id", formFieldId)
            put("formfields_code", formFieldCode)
            put("column", column)
            // A null reference id is sent as an empty string instead of being left out.
            put("ref_data_id", referenceId ?: "")
            put("page", page)
            put("start", start)
            put("limit", limit)
        }

        val rawResponse: UpdateCenterSelectionItem = appService.requestTyped(
            "get_value_column.json".normalizeText(),
            map,
            typeOf<UpdateCenterSelectionItem>().javaType
        )

        return rawResponse.itemList
    }
}
