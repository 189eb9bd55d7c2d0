/*
 * Holds one brand as id, code and name, exposes them as ListItem strings, and carries them through
 * a Parcel. Its ListItem properties are getters, so itemId is converted from id on each read
 * rather than stored. equals and hashCode cover all three fields, so two brands with the same
 * values are interchangeable as map keys.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem

class Brand(
  private val id: Int,
  private val code: String,
  private val name: String,
): Parcelable, ListItem {

  /**
   * Converted again on every access; an id of 7 yields "7".
   */
  override val itemId: String
    get() = id.toString()

  override val itemCode: String
    get() = code

  override val itemName: String
    get() = name

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Order is int id, then code, then name; the positional constructor call in createFromParcel
   * reads them back in that order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeInt(id)
      writeString(code)
      writeString(name)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is Brand) {
      return false
    }

    return (
         id == other.id
      && code == other.code
      && name == other.name
    )
  }

  /**
   * Folds id, code and name with the multiplier 31, covering the same three fields that equals
   * checks.
   */
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + code.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String {
    return "Brand(id=$id, code=$code, name=$name)"
  }

  companion object CREATOR: Parcelable.Creator<Brand> {
    /**
     * Arguments are positional, so the reads map to id, code and name in order; !! throws if a
     * string slot is null.
     */
    override fun createFromParcel(parcel: Parcel): Brand {
      return (
        Brand(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!,
        )
      )
    }

    override fun newArray(size: Int): Array<Brand?> {
      return arrayOfNulls(size)
    }
  }

}
