/*
 * No-op VellaRio completion callback: neither success nor failure has any effect.
 */
package id.mit.ineom.m.android.fragment.cymelio

import id.mit.ineom.m.android.VellaRio

class EmptyCheckCallbackFirst : VellaRio.CompletionCallback {
    override fun onSuccess() {}
    override fun onFailure2() {}
}
