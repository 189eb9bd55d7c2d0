package id.mit.ineom.m.android.db

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class BandConfig() : RealmObject(), Parcelable {
  @SerializedName("props_rat")
  var rat: String? = null
  @SerializedName("props_system")
  var system: String? = null
  @SerializedName("props_label")
  var label: String? = null

  /**
   * Arguments run label, system, rat, the reverse of the field declarations.
   */
  constructor(label: String?, system: String?, rat: String?) : this() {
    this.label = label
    this.system = system
    this.rat = rat
  }

  /**
   * Reads label, system, rat, the same order writeToParcel uses. Any reorder must change both.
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

  companion object CREATOR : Parcelable.Creator<BandConfig> {
    override fun createFromParcel(parcel: Parcel): BandConfig {
      return BandConfig(parcel)
    }

    override fun newArray(size: Int): Array<BandConfig?> {
      return arrayOfNulls(size)
    }
  }
}
