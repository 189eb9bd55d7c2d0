/*
 * Server-side binder base that registers itself under a descriptor and routes incoming
 * transactions. System codes go first to Binder's own handling. User codes must carry the matching
 * interface token. Whatever is not handled falls to dispatchTransaction, which subclasses
 * override.
 */
package fusedlocation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user transaction code are system transactions.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws when the caller's token differs, so such a transaction never
            // reaches dispatch.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    protected boolean dispatchTransaction(int id, Parcel request, Parcel reply, int flags) {
        throw null;
    }
}
