package id.mit.ineom.android.cymelio

/**
 * Lets the setter be passed where a suspend function object is expected.
 */
internal class ActivityTypeFunctionReference(
    private val viewModel: AssetHierarchyListContainerViewModel
) {
    suspend operator fun invoke(p0: AssetNavigationTarget) = viewModel.setActivityType(p0)
}
