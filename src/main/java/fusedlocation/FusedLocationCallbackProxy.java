/*
 * Binder proxy bound to the fused location provider callback descriptor; it adds no calls beyond
 * BinderProxyBase.
 */
package fusedlocation;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends BinderProxyBase implements FusedLocationProviderCallback {
    FusedLocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
