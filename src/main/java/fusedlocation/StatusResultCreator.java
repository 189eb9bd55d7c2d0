/*
 * Reads a StatusResult from a parcel, keeping only field 1 as the Status and passing every other
 * field to SafeParcelReader.B.
 */
package fusedlocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        // Stays null when the parcel has no field 1, so the resulting StatusResult then carries a
        // null status.
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            if (SafeParcelReader.l(header) != 1) {
                SafeParcelReader.B(parcel, header);
            } else {
                status = SafeParcelReader.e(parcel, header, Status.CREATOR);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(int count) {
        // Returns an array of nulls of the requested size.
        return new StatusResult[count];
    }
}
