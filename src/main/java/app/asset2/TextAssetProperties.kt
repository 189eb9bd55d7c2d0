/*
 * Holds a free-text asset property: the shared AssetProperty fields, two optional scripts and a
 * minimum and maximum length. Data-class equality, hashing and copy use all nine constructor
 * values. writeToParcel and createFromParcel must list them in the same order, because a Parcel is
 * read back by position.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable

data class TextAssetProperties(
  override val index: Int,
  override val key: Int,
  override val label: String,
  override val value: String?,
  override val unit: String?,
  val script1: String?,
  val script2: String?,
  val minLength: Int,
  val maxLength: Int,
): AssetProperty, Parcelable {

  /**
   * As in the selection property, script() returns script1 and never script2.
   */
  override fun script(): String? = script1

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeInt(index)
      writeInt(key)
      writeString(label)
      writeString(value)
      writeString(unit)
      writeString(script1)
      writeString(script2)
      // The two length bounds are written as raw ints after the scripts and read back into the
      // same slots.
      writeInt(minLength)
      writeInt(maxLength)
    }
  }

  companion object CREATOR: Parcelable.Creator<TextAssetProperties> {
    /**
     * Only label uses !!; the nullable strings accept null, and the two bounds are read last.
     */
    override fun createFromParcel(parcel: Parcel): TextAssetProperties {
      return TextAssetProperties(
        index = parcel.readInt(),
        key = parcel.readInt(),
        label = parcel.readString()!!,
        value = parcel.readString(),
        unit = parcel.readString(),
        script1 = parcel.readString(),
        script2 = parcel.readString(),
        minLength = parcel.readInt(),
        maxLength = parcel.readInt(),
      )
    }

    override fun newArray(size: Int): Array<out TextAssetProperties?> {
      return arrayOfNulls(size)
    }
  }

}
