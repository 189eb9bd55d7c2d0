/*
 * VellaRio completion callback whose success and failure handlers both do nothing.
 */
package id.mit.ineom.m.android.fragment.cymelio

import id.mit.ineom.m.android.VellaRio

class EmptyCheckCallback : VellaRio.CompletionCallback {
    override fun onSuccess() {}
    override fun onFailure2() {}
}
