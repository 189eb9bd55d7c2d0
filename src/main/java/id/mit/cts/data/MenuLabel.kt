/*
 * Holds one menu label, mapped to JSON through the label_* keys and passed between Android
 * components as a Parcelable; every field defaults to null.
 */
package id.mit.cts.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuLabel constructor(
    @Json(name = "label_type")
    val type: String? = null,
    @Json(name = "label_value")
    var value: String? = null,
    @Json(name = "label_key")
    val key: String? = null,
    @Json(name = "label_function")
    val function: String? = null,
) : Parcelable {

  /**
   * Fields are written in the order type, value, key, function. createFromParcel reads them back
   * by position in that same order, so the two methods must change together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type)
    parcel.writeString(value)
    parcel.writeString(key)
    parcel.writeString(function)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MenuLabel> {

    @SuppressLint("Parcelize")
    override fun createFromParcel(parcel: Parcel): MenuLabel {
      return MenuLabel(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString())
    }

    override fun newArray(size: Int): Array<MenuLabel?> {
      return arrayOfNulls(size)
    }
  }
}
