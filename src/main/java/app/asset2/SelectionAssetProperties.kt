/*
 * Holds a selectable asset property: the shared AssetProperty fields, two optional scripts and a
 * list of choice strings. As a data class it gets equals, hashCode and copy from all eight
 * constructor values. Its Parcel methods write and read those values in one fixed order.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable

data class SelectionAssetProperties(
  override val index: Int,
  override val key: Int,
  override val label: String,
  override val value: String?,
  override val unit: String?,
  val script1: String?,
  val script2: String?,
  val list: List<String>,
): AssetProperty, Parcelable {

  /**
   * Only script1 is exposed through the AssetProperty contract; script2 is available only as a
   * property.
   */
  override fun script(): String? = script1

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order (index, key, label, value, unit, script1, script2, list) must match the named
   * reads in createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeInt(index)
      writeInt(key)
      writeString(label)
      writeString(value)
      writeString(unit)
      writeString(script1)
      writeString(script2)
      // Written last; createStringArrayList reads it back as an ArrayList with element order kept.
      writeStringList(list)
    }
  }

  companion object CREATOR: Parcelable.Creator<SelectionAssetProperties> {
    /**
     * label is the only string read with !!, matching its non-null type. value, unit and both
     * scripts may come back null.
     */
    override fun createFromParcel(parcel: Parcel): SelectionAssetProperties {
      return SelectionAssetProperties(
        index = parcel.readInt(),
        key = parcel.readInt(),
        label = parcel.readString()!!,
        value = parcel.readString(),
        unit = parcel.readString(),
        script1 = parcel.readString(),
        script2 = parcel.readString(),
        list = parcel.createStringArrayList()!!,
      )
    }

    override fun newArray(size: Int): Array<out SelectionAssetProperties?> {
      return arrayOfNulls(size)
    }
  }

}
