/*
 * Implements Filter2 as a plain id and display name, with value equality over both fields and
 * Parcel support. Its CREATOR is declared as a @JvmField object inside an unnamed companion. That
 * still exposes the static CREATOR field Android uses to rebuild Parcelables.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable

class DefaultFilter(
  override val id: Int,
  override val displayName: String,
): Filter2 {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes id, then displayName; createFromParcel reads them in this same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeInt(id)
      writeString(displayName)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is DefaultFilter) {
      return false
    }

    return id == other.id && displayName == other.displayName
  }

  override fun hashCode(): Int {
    // For id 1 and a displayName hash h the result is 31 + h.
    return 31 * id + displayName.hashCode()
  }

  override fun toString(): String {
    return "DefaultFilter(id=$id, displayName=$displayName)"
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<DefaultFilter> = object: Parcelable.Creator<DefaultFilter> {
      override fun createFromParcel(parcel: Parcel): DefaultFilter {
        // !! throws NullPointerException if the string slot is null.
        return DefaultFilter(parcel.readInt(), parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<DefaultFilter?> {
        return arrayOfNulls(size)
      }
    }

  }

}
