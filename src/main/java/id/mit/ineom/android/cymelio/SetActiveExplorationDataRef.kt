/*
 * A suspending callback that passes each exploration data value, null included, on to the
 * container view model.
 */
package id.mit.ineom.android.cymelio

internal class SetActiveExplorationDataRef(
    private val explorationDataVm: AssetHierarchyListContainerViewModel
) : suspend (ExplorationData?) -> Unit {

    override suspend fun invoke(value: ExplorationData?) {
        ExplorationDataCoroutine.applyExplorationData(explorationDataVm, value)
    }
}
