/*
 * Records an asset move from an old NE id to a new NE id and name. Gson parses it, and it is
 * parcelled as three strings in declaration order.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShiftedAssetInfo(
  @SerializedName("old_ne_id") var oldNeId: String,
  @SerializedName("new_ne_id") var newNeId: String,
  @SerializedName("new_ne_name") var newNeName: String,
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(oldNeId)
    parcel.writeString(newNeId)
    parcel.writeString(newNeName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ShiftedAssetInfo> {
    override fun createFromParcel(parcel: Parcel): ShiftedAssetInfo {
      return ShiftedAssetInfo(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<ShiftedAssetInfo?> {
      return arrayOfNulls(size)
    }
  }
}
