/*
 * Triggers the view model's processing-state step whenever invoked with a flag.
 */
package app.cydelin

class ComponentDataCollectLambda (
    private val viewModel: ResourceManagementFormPageViewModel
){
    suspend operator fun invoke(flag:Boolean){
        viewModel.processingState()
    }
}
