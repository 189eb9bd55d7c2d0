/*
 * Runs the view model's field, component and form-validation collectors each time the owner
 * reaches RESUMED, cancels them when it drops below that state, and restarts them on the next
 * resume.
 */
package app.welvolix.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleViewCoroutine(
    private val owner: LifecycleOwner,
    private val fragment: ResourceManagementFormPageBaseFragment,
) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel?.run {
                this.collectFieldData()
                this.collectComponentData()
                this.observeFormValidation(fragment.u())
            }
        }
    }
}
