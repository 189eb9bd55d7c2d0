/*
 * Holds one asset status as an id, code and name, and exposes them as ListItem strings. It also
 * writes them to and reads them from a Parcel. Equality and hashing use all three fields, so an
 * instance rebuilt from a Parcel with the same values compares equal to the one that was written.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem

class AssetStatus(
  val id: Int,
  private val code: String,
  private val name: String,
): ListItem, Parcelable {

  /**
   * Stored once at construction rather than recomputed; an id of 42 gives "42".
   */
  override val itemId: String = id.toString()
  override val itemCode: String = code
  override val itemName: String = name

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is AssetStatus) {
      return false
    }

    return (
         id == other.id
      && code == other.code
      && name == other.name
    )
  }

  /**
   * Starts from id, then multiplies by 31 and adds code's hash, then name's hash, in the same
   * field order that equals compares.
   */
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + code.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String {
    return "AssetStatus(id=$id, code=$code, name=$name)"
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes int id, then code, then name; createFromParcel reads by position and must keep this
   * exact order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeInt(id)
      writeString(code)
      writeString(name)
    }
  }

  companion object CREATOR: Parcelable.Creator<AssetStatus> {
    /**
     * Reads id, code and name back in write order; the !! throws NullPointerException if either
     * string slot holds null.
     */
    override fun createFromParcel(parcel: Parcel): AssetStatus {
      return AssetStatus(
        id = parcel.readInt(),
        code = parcel.readString()!!,
        name = parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<out AssetStatus?> {
      return arrayOfNulls(size)
    }
  }

}
