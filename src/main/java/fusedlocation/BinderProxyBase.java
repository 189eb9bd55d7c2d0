/*
 * Client-side base for binder proxies. Subclasses build a request with createRequestParcel, which
 * writes the interface token first. They then pass it to transactForResult or transactOneway,
 * which send it through the wrapped IBinder and read back any exception the remote side wrote into
 * the reply.
 */
package fusedlocation;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderProxyBase implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BinderProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    protected final Parcel transactForResult(int id, Parcel request) {
        try {
            Parcel parcel = Parcel.obtain();
            try {
                this.binder.transact(id, request, parcel, 0);
                parcel.readException();
                return parcel;
            } catch (RuntimeException caught) {
                parcel.recycle();
                throw caught;
            } finally {
                // The request is recycled on every path, so callers must not touch it after this
                // call.
                request.recycle();
            }
        } catch (Throwable th) {
            // Checked exceptions such as RemoteException from transact pass through unchanged
            // without being declared.
            throw rethrow(th);
        }
    }

    /**
     * Sends the request, checks the reply for a remote exception, then recycles both parcels, so
     * nothing is returned to the caller.
     */
    protected final void transactOneway(int id, Parcel request) {
        try {
            Parcel parcel = Parcel.obtain();
            try {
                this.binder.transact(id, request, parcel, 0);
                parcel.readException();
            } finally {
                request.recycle();
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
