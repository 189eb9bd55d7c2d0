/*
 * Reads a "momPoint" EMomPoint and an int "position" from a navigation Bundle into a private map,
 * and exposes them through typed getters. Only fromBundle can create an instance, because the
 * constructor is private. fromBundle always writes both keys, falling back to null and -1 when an
 * argument is missing, so getPosition can unbox safely. equals, hashCode and toString are derived
 * from these two values alone.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import id.mit.ineom.m.android.model.emom.EMomPoint;

import java.io.Serializable;
import java.util.HashMap;

public class EMomTaskFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private EMomTaskFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static EMomTaskFragmentArgs fromBundle(Bundle bundle) {
        EMomTaskFragmentArgs __result = new EMomTaskFragmentArgs();
        bundle.setClassLoader(EMomTaskFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("momPoint")) {
            EMomPoint momPoint;
            // The condition depends only on the EMomPoint class, so the throw happens only if that
            // class implements neither interface. The cast throws ClassCastException if the bundle
            // stores a different type under this key.
            if (Parcelable.class.isAssignableFrom(EMomPoint.class) || Serializable.class.isAssignableFrom(EMomPoint.class)) {
                momPoint = (EMomPoint) bundle.get("momPoint");
            } else {
                throw new UnsupportedOperationException(EMomPoint.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.values.put("momPoint", momPoint);
        } else {
            __result.values.put("momPoint", null);
        }
        if (bundle.containsKey("position")) {
            int position;
            position = bundle.getInt("position");
            __result.values.put("position", position);
        } else {
            // -1 marks an absent position.
            __result.values.put("position", -1);
        }
        return __result;
    }

    public EMomPoint getMomPoint() {
        return (EMomPoint) values.get("momPoint");
    }

    public int getPosition() {
        // This never unboxes null, because fromBundle always stores an Integer here.
        return (int) values.get("position");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EMomTaskFragmentArgs that = (EMomTaskFragmentArgs) object;
        if (values.containsKey("momPoint") != that.values.containsKey("momPoint")) {
            return false;
        }
        if (getMomPoint() != null ? !getMomPoint().equals(that.getMomPoint()) : that.getMomPoint() != null) {
            return false;
        }
        // Instances from fromBundle always hold both keys, so only the value comparisons below can
        // make this return false.
        if (values.containsKey("position") != that.values.containsKey("position")) {
            return false;
        }
        if (getPosition() != that.getPosition()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getMomPoint() != null ? getMomPoint().hashCode() : 0);
        // Example: null momPoint with position 5 gives 31, then 31 * 31 + 5 = 966.
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    public String toString() {
        return "EMomTaskFragmentArgs{"
                + "momPoint=" + getMomPoint()
                + ", position=" + getPosition()
                + "}";
    }
}
