/*
 * Reads the single "momData" EMom navigation argument from a Bundle into a private map and returns
 * it through a typed getter. The constructor is private, so fromBundle is the only entry point,
 * and it always stores the key, as null when the bundle lacks it. equals, hashCode and toString
 * compare and print just that one value.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import id.mit.ineom.m.android.model.emom.EMom;

import java.io.Serializable;
import java.util.HashMap;

public class EMomCreateFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private EMomCreateFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static EMomCreateFragmentArgs fromBundle(Bundle bundle) {
        EMomCreateFragmentArgs __result = new EMomCreateFragmentArgs();
        bundle.setClassLoader(EMomCreateFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("momData")) {
            EMom momData;
            // The check depends only on the EMom class, so the exception is thrown only if EMom
            // implements neither interface; the cast fails with ClassCastException if another type
            // sits under "momData".
            if (Parcelable.class.isAssignableFrom(EMom.class) || Serializable.class.isAssignableFrom(EMom.class)) {
                momData = (EMom) bundle.get("momData");
            } else {
                throw new UnsupportedOperationException(EMom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.values.put("momData", momData);
        } else {
            __result.values.put("momData", null);
        }
        return __result;
    }

    public EMom getMomData() {
        return (EMom) values.get("momData");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EMomCreateFragmentArgs that = (EMomCreateFragmentArgs) object;
        // fromBundle always stores "momData", so this key check passes for any two instances it
        // builds.
        if (values.containsKey("momData") != that.values.containsKey("momData")) {
            return false;
        }
        if (getMomData() != null ? !getMomData().equals(that.getMomData()) : that.getMomData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null momData gives 31 * 1 + 0 = 31; otherwise EMom's own hashCode decides the result.
        result = 31 * result + (getMomData() != null ? getMomData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EMomCreateFragmentArgs{"
                + "momData=" + getMomData()
                + "}";
    }
}
