/*
 * Reads the "attendees" argument from a navigation Bundle into a private map and exposes it as a
 * typed User array, with value-style equals, hashCode and toString. The private constructor makes
 * fromBundle the only way to get an instance. fromBundle always stores the key, as null when the
 * bundle lacks it or holds null.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import id.mit.ineom.m.android.model.User;

import java.util.Arrays;
import java.util.HashMap;

public class AttendeeListFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private AttendeeListFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static AttendeeListFragmentArgs fromBundle(Bundle bundle) {
        AttendeeListFragmentArgs __result = new AttendeeListFragmentArgs();
        bundle.setClassLoader(AttendeeListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("attendees")) {
            Parcelable[] attendees;
            attendees = bundle.getParcelableArray("attendees");
            if (attendees != null) {
                // getParcelableArray yields a Parcelable[], which cannot be cast to User[];
                // copying into a new User[] gives the right array type, and System.arraycopy
                // throws ArrayStoreException if an element is not a User.
                User[] __attendees = new User[attendees.length];
                System.arraycopy(attendees, 0, __attendees, 0, attendees.length);
                __result.values.put("attendees", __attendees);
            } else {
                __result.values.put("attendees", null);
            }
        } else {
            __result.values.put("attendees", null);
        }
        return __result;
    }

    public User[] getAttendees() {
        return (User[]) values.get("attendees");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AttendeeListFragmentArgs that = (AttendeeListFragmentArgs) object;
        if (values.containsKey("attendees") != that.values.containsKey("attendees")) {
            return false;
        }
        // Arrays inherit Object.equals, so this branch passes only when both sides hold the same
        // array instance or both hold null.
        if (getAttendees() != null ? !getAttendees().equals(that.getAttendees()) : that.getAttendees() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Arrays.hashCode gives 0 for null and otherwise combines the element hashes.
        result = 31 * result + Arrays.hashCode(getAttendees());
        return result;
    }

    @Override
    public String toString() {
        // An array prints through Object.toString, so this shows its type and identity hash rather
        // than the users.
        return "AttendeeListFragmentArgs{"
                + "attendees=" + getAttendees()
                + "}";
    }
}
