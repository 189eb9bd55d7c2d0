/*
 * VellaRio completion callback that ignores both the success and the failure outcome.
 */
package id.mit.ineom.m.android.fragment.cymelio

import id.mit.ineom.m.android.VellaRio

class EmptyCheckCallbackSecond : VellaRio.CompletionCallback {
    override fun onSuccess() {}
    override fun onFailure2() {}
}
