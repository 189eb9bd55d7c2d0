/*
 * Lets the view model's setActivityType be called as a suspending function value.
 */
package id.mit.ineom.android.cymelio

internal class ActivityTypeFunctionReference(
    private val viewModel: AssetHierarchyListContainerViewModel
) {
    suspend operator fun invoke(target: AssetNavigationTarget) = viewModel.setActivityType(target)
}
