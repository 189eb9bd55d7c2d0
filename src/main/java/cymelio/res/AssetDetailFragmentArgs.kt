/*
 * Rebuilds the one required formType argument from a navigation Bundle through fromBundle. It
 * throws if the key is missing, if the value is null, or if the type can be neither parceled nor
 * serialized.
 */
package cymelio.res

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import java.io.Serializable

public data class AssetDetailFragmentArgs(
  public val formType: AssetHierarchyFormType,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AssetDetailFragmentArgs {
      bundle.setClassLoader(AssetDetailFragmentArgs::class.java.classLoader)
      var __formType : AssetHierarchyFormType?
      if (bundle.containsKey("formType")) {
        // The check runs on the declared class, not on the stored value, so it gives the same
        // answer on every call; enums pass because they are Serializable.
        if (Parcelable::class.java.isAssignableFrom(AssetHierarchyFormType::class.java) ||
            Serializable::class.java.isAssignableFrom(AssetHierarchyFormType::class.java)) {
          __formType = bundle.get("formType") as AssetHierarchyFormType?
        } else {
          throw UnsupportedOperationException(AssetHierarchyFormType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is refused, so the constructor always receives
        // a non-null formType.
        if (__formType == null) {
          throw IllegalArgumentException("Argument \"formType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"formType\" is missing and does not have an android:defaultValue")
      }
      return AssetDetailFragmentArgs(__formType)
    }
  }
}
