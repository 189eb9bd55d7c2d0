/*
 * Holds a band configuration of three optional strings (label, system and rat) that Gson maps from
 * the props_ keys, Realm stores and Android passes in a Parcel. Unlike the RealmModel classes
 * beside it, it extends RealmObject and has no init that injects the object context. Each property
 * goes to the Realm accessors on a managed proxy and to its backing field otherwise.
 */
package id.mit.ineom.m.android.db

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

open class BandConfig() : RealmObject(), Parcelable {
  @SerializedName("props_rat")
  var rat: String? = null
      get() = if (this is RealmObjectProxy) `realmGet$rat`() else field
      set(value) { if (this is RealmObjectProxy) `realmSet$rat`(value) else field = value }
  @SerializedName("props_system")
  var system: String? = null
      get() = if (this is RealmObjectProxy) `realmGet$system`() else field
      set(value) { if (this is RealmObjectProxy) `realmSet$system`(value) else field = value }
  @SerializedName("props_label")
  var label: String? = null
      get() = if (this is RealmObjectProxy) `realmGet$label`() else field
      set(value) { if (this is RealmObjectProxy) `realmSet$label`(value) else field = value }

  /**
   * Parameters come in label, system, rat order, the reverse of the property declarations, so
   * positional calls must follow this order.
   */
  constructor(label: String?, system: String?, rat: String?) : this() {
    this.label = label
    this.system = system
    this.rat = rat
  }

  /**
   * Reads in the same label, system, rat order that writeToParcel writes; a changed order on one
   * side would swap values.
   */
  constructor(parcel: Parcel) : this() {
    label = parcel.readString()
    system = parcel.readString()
    rat = parcel.readString()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(label)
    parcel.writeString(system)
    parcel.writeString(rat)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * A companion named CREATOR compiles to the static CREATOR field that Parcelable looks up.
   */
  companion object CREATOR : Parcelable.Creator<BandConfig> {
    override fun createFromParcel(parcel: Parcel): BandConfig {
      return BandConfig(parcel)
    }

    override fun newArray(size: Int): Array<BandConfig?> {
      return arrayOfNulls(size)
    }
  }

  // Realm accessors (what Realm's bytecode transformer adds); a managed proxy overrides them to read and write its row.
  open fun `realmGet$rat`(): String? = rat
  open fun `realmSet$rat`(value: String?) { this.rat = value }
  open fun `realmGet$system`(): String? = system
  open fun `realmSet$system`(value: String?) { this.system = value }
  open fun `realmGet$label`(): String? = label
  open fun `realmSet$label`(value: String?) { this.label = value }
}
