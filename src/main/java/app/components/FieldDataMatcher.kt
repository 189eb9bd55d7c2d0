/*
 * Contract that filters form components against field descriptors and emits the kept components
 * wrapped in a Result flow.
 */
package app.components

import app.events.FieldDescriptor
import app.events.FormField2
import app.events.Result
import kotlinx.coroutines.flow.Flow

interface FieldDataMatcher {
    fun filter(
        components: List<FormField2>,
        fieldData: List<FieldDescriptor>
    ): Flow<Result<List<FormField2>>>
}
