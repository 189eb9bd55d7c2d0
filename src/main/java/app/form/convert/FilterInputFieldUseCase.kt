/*
 * Keeps each component whose field descriptor at the same list position has a matching id and is a
 * maintenance field of type "input". The kept components are emitted once, as a success result.
 */
package app.form.convert

import app.component.MaintenanceFieldData
import app.components.FieldDataMatcher
import app.events.FieldDescriptor
import app.events.FormField2
import app.events.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FilterInputFieldUseCase: FieldDataMatcher {
    override fun filter(
        components: List<FormField2>,
        fieldData:List<FieldDescriptor>
    ): Flow<Result<List<FormField2>>> {
        return flow {
            // Keep components whose field data at the same index has the same id and is an input
            var counterIndex = 0
            val filteredComponent = mutableListOf<FormField2>()
            components.forEach {
                // The counter advances for every component, so a component past the end of the
                // descriptor list gets null and fails the type check.
                val fieldData2 = fieldData.getOrNull(counterIndex ++)
                val fieldIdMatches = fieldData2?.id == it.id.fieldId
                val isFieldDataInput = (fieldData2 as? MaintenanceFieldData)?.type == "input"
                if (fieldIdMatches && isFieldDataInput ) {
                    filteredComponent.add(it)
                }
            }
            emit(Result.Success(filteredComponent))
        }
    }
}
