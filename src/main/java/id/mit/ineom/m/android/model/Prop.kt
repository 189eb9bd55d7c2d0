/*
 * Carries one label, unit and before/after value pair, read from JSON through Gson field names and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the four strings in the same order.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Prop(
  @SerializedName("label") val label: String? = null,
  @SerializedName("unit") val unit: String? = null,
  @SerializedName("value_after") val valueAfter: String? = null,
  @SerializedName("value_before") val valueBefore: String? = null,
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The order is label, unit, valueAfter, valueBefore. createFromParcel reads by position, so
    // reordering either side silently swaps fields.
    parcel.writeString(label)
    parcel.writeString(unit)
    parcel.writeString(valueAfter)
    parcel.writeString(valueBefore)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Prop> {
    override fun createFromParcel(parcel: Parcel): Prop {
      return Prop(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Prop?> {
      return arrayOfNulls(size)
    }
  }
}
