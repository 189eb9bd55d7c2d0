/*
 * Reports each hqCameraModeState change with a short toast and forwards the same value to the
 * asset view model.
 */
package id.mit.ineom.m.android.cymelio

import android.widget.Toast
import id.mit.ineom.android.cymelio.AssetFormFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HqCaptureModeFlowCollector(fragment: AssetFormFragment) {
    fragment.formViewModel
        .hqCameraModeState
        .collectLatest { value ->
            Toast.makeText(
                fragment.requireContext(),
                "Current capture mode ${if (value) "HQ" else "LQ"}",
                Toast.LENGTH_SHORT
            ).show()

            // Runs only after the toast, so when the fragment is detached and requireContext
            // throws, this call is never reached.
            fragment.assetViewModel
                .setHqCaptureMode(
                    value = value
                )
        }
}
