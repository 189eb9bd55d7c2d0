/*
 * Reacts to location config results: a failure hides the coordinate inputs, and a success shows or
 * hides them and stores in the view model whether measurement is allowed.
 */
package id.mit.ineom.android.cymelio

import app.asset2.LocationConfig
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result

internal class ResultStateHandler(private val `$receiver`: AssetHierarchyEditLocationFragment) :
    FlowCollector<Result<LocationConfig>> {
    override suspend fun emit(value: Result<LocationConfig>) {
        when (value) {
            is Result.Failure -> {
                `$receiver`.setCoordinatesVisible(false)
            }

            // Loading changes nothing, so the visibility from the previous result stays.
            Result.Loading -> {
            }

            is Result.Success<LocationConfig> -> {
                `$receiver`.setCoordinatesVisible(value.data.isMeasurementAllowed())
                `$receiver`.viewModel
                    .setMeasureAllowed(value.data.isMeasurementAllowed())
            }
        }
    }
}
