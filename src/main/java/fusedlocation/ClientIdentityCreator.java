/*
 * Rebuilds a ClientIdentity from a parcel by reading tagged fields up to the end position read at
 * the start, assigning each one by its field number. Fields may arrive in any order. Missing ones
 * keep their defaults: zero, null or the empty list. Unknown numbers are passed to
 * SafeParcelReader.B instead of being stored.
 */
package fusedlocation;

import android.os.Parcel;
import android.os.Parcelable;

import common.ListEntry;

import java.util.List;

import safeparcel.SafeParcelReader;

public final class ClientIdentityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        List items = ImmutableList.emptyList();
        String packageName = null;
        String attributionTag = null;
        String className = null;
        ClientIdentity parent = null;
        int uid = 0;
        int pid = 0;
        int flags = 0;
        // Each pass reads one header, and the switch on its field number picks the target
        // variable; a field that appears twice keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            switch (SafeParcelReader.l(header)) {
                case 1:
                    uid = SafeParcelReader.v(parcel, header);
                    break;
                case 2:
                    pid = SafeParcelReader.v(parcel, header);
                    break;
                case 3:
                    packageName = SafeParcelReader.f(parcel, header);
                    break;
                case 4:
                    attributionTag = SafeParcelReader.f(parcel, header);
                    break;
                case 5:
                    flags = SafeParcelReader.v(parcel, header);
                    break;
                case 6:
                    className = SafeParcelReader.f(parcel, header);
                    break;
                case 7:
                    parent = SafeParcelReader.e(parcel, header, ClientIdentity.CREATOR);
                    break;
                case 8:
                    items = SafeParcelReader.j(parcel, header, ListEntry.CREATOR);
                    break;
                default:
                    SafeParcelReader.B(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new ClientIdentity(uid, pid, packageName, attributionTag, className, flags, items, parent);
    }

    @Override
    public final Object[] newArray(int count) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        return new ClientIdentity[count];
    }
}
