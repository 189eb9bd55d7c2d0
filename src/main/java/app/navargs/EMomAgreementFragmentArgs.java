/*
 * Reads two navigation arguments, a "momPoint" EMomPoint and an int "position", from a Bundle into
 * a private map and exposes them through typed getters. The private constructor makes fromBundle
 * the only way to build an instance. fromBundle always stores both keys, using null and -1 when an
 * argument is absent, so the getters never see a missing key. equals, hashCode and toString all
 * work from those two values.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import id.mit.ineom.m.android.model.emom.EMomPoint;

import java.io.Serializable;
import java.util.HashMap;

public class EMomAgreementFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private EMomAgreementFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static EMomAgreementFragmentArgs fromBundle(Bundle bundle) {
        EMomAgreementFragmentArgs __result = new EMomAgreementFragmentArgs();
        bundle.setClassLoader(EMomAgreementFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("momPoint")) {
            EMomPoint momPoint;
            // Both checks look only at the EMomPoint class, so their result is fixed for a given
            // build; the throw runs only if EMomPoint implements neither interface. The cast
            // throws ClassCastException if the bundle holds some other type under this key.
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
            // -1 stands for "no position given", which callers can test for.
            __result.values.put("position", -1);
        }
        return __result;
    }

    public EMomPoint getMomPoint() {
        return (EMomPoint) values.get("momPoint");
    }

    public int getPosition() {
        // Unboxes the stored Integer; fromBundle always puts a value here, so the unboxing does
        // not meet null.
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
        EMomAgreementFragmentArgs that = (EMomAgreementFragmentArgs) object;
        if (values.containsKey("momPoint") != that.values.containsKey("momPoint")) {
            return false;
        }
        if (getMomPoint() != null ? !getMomPoint().equals(that.getMomPoint()) : that.getMomPoint() != null) {
            return false;
        }
        // Both keys are always present after fromBundle, so this check passes for any two
        // instances it builds.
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
        // Example: null momPoint and position 2 give 31 after the first step, then 31 * 31 + 2 =
        // 963.
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    public String toString() {
        return "EMomAgreementFragmentArgs{"
                + "momPoint=" + getMomPoint()
                + ", position=" + getPosition()
                + "}";
    }
}
