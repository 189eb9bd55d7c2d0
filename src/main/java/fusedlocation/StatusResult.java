/*
 * Parcelable result that wraps one Status, written as safe-parcel field 1 and read back by
 * StatusResultCreator.
 */
package fusedlocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class StatusResult extends AbstractSafeParcelable implements api.Result {
    public static final StatusResult DEFAULT = new StatusResult(Status.y);
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
    private final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.a(parcel);
        // Field number 1 must match the one StatusResultCreator looks for; otherwise the status
        // reads back as null.
        SafeParcelWriter.t(parcel, 1, this.status, i, false);
        SafeParcelWriter.b(parcel, start);
    }
}
