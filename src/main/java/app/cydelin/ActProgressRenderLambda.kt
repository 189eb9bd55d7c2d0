/*
 * Renders the view model's activity progress with the given context, tied to a lifecycle when one
 * is supplied.
 */
package app.cydelin

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ActProgressRenderLambda (
    private val lifecycle: Lifecycle?,
    private val viewModel: ResourceManagementFormPageViewModel,
    private val context: Context
){
    suspend operator fun invoke(scope: CoroutineScope){
        if(lifecycle != null){
            // repeatOnLifecycle suspends until the lifecycle is destroyed, starting the block on
            // each RESUMED and cancelling it when that state is left.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED){
                viewModel.renderActivityProgress(context)
            }
        }else{
            viewModel.renderActivityProgress(context)
        }
    }
}
