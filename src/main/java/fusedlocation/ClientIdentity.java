/*
 * Parcelable record of a calling client: uid, pid, package, optional attribution tag and class
 * name, flags, an immutable item list and an optional parent identity. It is written as a safe
 * parcel with numbered fields 1 to 8, read back by ClientIdentityCreator, and compared by value.
 */
package fusedlocation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class ClientIdentity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new ClientIdentityCreator();
    private final int uid;
    private final int pid;
    private final String packageName;
    private final String attributionTag;
    private final String className;
    private final int flags;
    private final List items;
    private final ClientIdentity parent;

    static {
        android.os.Process.myUid();
        android.os.Process.myPid();
    }

    ClientIdentity(int uid, int pid, String packageName, String attributionTag, String className, int flags, List items, ClientIdentity parent) {
        this.uid = uid;
        this.pid = pid;
        this.packageName = packageName;
        this.attributionTag = attributionTag;
        this.className = className;
        this.flags = flags;
        // The list is copied into an ImmutableList, so later changes to the caller's list do not
        // show here; for a plain collection a null element makes construction throw
        // NullPointerException.
        this.items = ImmutableList.copyOf(items);
        this.parent = parent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClientIdentity) {
            ClientIdentity clientIdentity = (ClientIdentity) obj;
            // packageName is dereferenced directly on this side; the parent is compared as a whole
            // identity, so equality follows the parent chain.
            if (this.uid == clientIdentity.uid && this.pid == clientIdentity.pid && this.flags == clientIdentity.flags && this.packageName.equals(clientIdentity.packageName) && ObjectEquality.equal(this.attributionTag, clientIdentity.attributionTag) && ObjectEquality.equal(this.className, clientIdentity.className) && ObjectEquality.equal(this.parent, clientIdentity.parent) && this.items.equals(clientIdentity.items)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only uid, package, tag and class name. Identities that are equal share all four,
        // so the hash stays consistent with equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.uid), this.packageName, this.attributionTag, this.className});
    }

    @Override
    public final String toString() {
        // The capacity is only a hint: the package length plus 18, plus the tag length when a tag
        // is present.
        int length = this.packageName.length() + 18;
        String tag = this.attributionTag;
        if (tag != null) {
            length += tag.length();
        }
        StringBuilder sb = new StringBuilder(length);
        sb.append(this.uid);
        sb.append("/");
        sb.append(this.packageName);
        if (this.attributionTag != null) {
            sb.append("[");
            // A tag that begins with the package name is shortened to the remainder. For example,
            // uid 10001, package "com.ex" and tag "com.ex.feat" give "10001/com.ex[.feat]".
            if (this.attributionTag.startsWith(this.packageName)) {
                String attribution = this.attributionTag;
                sb.append(attribution, this.packageName.length(), attribution.length());
            } else {
                sb.append(this.attributionTag);
            }
            sb.append("]");
        }
        if (this.className != null) {
            sb.append("/");
            // The class name is shown only as the hex of its hashCode, never as the name itself.
            sb.append(Integer.toHexString(this.className.hashCode()));
        }
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written between the start and end calls under numbers 1 to 8, which must
        // match the cases in ClientIdentityCreator; flags is field 5 and className field 6.
        int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.n(parcel, 1, this.uid);
        SafeParcelWriter.n(parcel, 2, this.pid);
        SafeParcelWriter.u(parcel, 3, this.packageName, false);
        SafeParcelWriter.u(parcel, 4, this.attributionTag, false);
        SafeParcelWriter.n(parcel, 5, this.flags);
        SafeParcelWriter.u(parcel, 6, this.className, false);
        SafeParcelWriter.t(parcel, 7, this.parent, i, false);
        SafeParcelWriter.y(parcel, 8, this.items, false);
        SafeParcelWriter.b(parcel, start);
    }
}
