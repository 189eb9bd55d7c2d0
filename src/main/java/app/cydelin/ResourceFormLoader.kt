/*
 * Saves the next form component, waits for the returned job, then evaluates the field; a null job
 * skips evaluation.
 */
package app.cydelin

import app.events.FormField2
import app.form.FormComponent
import kotlinx.coroutines.Job

class ResourceFormLoader(
    private val viewModel: ResourceManagementFormPageViewModel,
    private val nextForm: FormComponent,
    private val field: FormField2
) {

    suspend fun invokeSuspend(): Unit {
        val job: Job = viewModel.saveComponentField(nextForm) ?: return
        job.join()
        viewModel.evaluateComponent(field)
    }
}
