/*
 * VellaRio completion callback whose success and failure handlers are both left empty.
 */
package id.mit.ineom.m.android.fragment.cymelio

import id.mit.ineom.m.android.VellaRio

class EmptyCheckCallbackThird : VellaRio.CompletionCallback {
    override fun onSuccess() {}
    override fun onFailure2() {}
}
