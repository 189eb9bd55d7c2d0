/*
 * Splits the source string once at construction and answers size and get from that array. A Parcel
 * stores only the source string and the delimiter, so the split is redone when the list is read
 * back.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable

/**
 * Read-only list view over the segments of [taxonString] split on [delimiter].
 */
class DelimitedStringList(
  private val taxonString: String,
  private val delimiter: Char = '.',
): AbstractList<String>(), Parcelable {

  /**
   * Kotlin split keeps empty segments. "a..b" gives "a", "", "b", and an empty string gives one
   * empty element, so size is never zero.
   */
  private val parts: Array<String> = taxonString.split(delimiter).toTypedArray()

  override val size: Int
    get() = parts.size

  /**
   * An index outside 0 until size throws from the array access.
   */
  override fun get(index: Int): String {
    return parts[index]
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeString(taxonString)
      // The Char is stored as its UTF-16 code; createFromParcel turns it back with toChar.
      writeInt(delimiter.code)
    }
  }

  override fun toString(): String {
    // Joining with the same delimiter rebuilds the original taxonString exactly.
    return parts.joinToString(delimiter.toString())
  }

  companion object CREATOR: Parcelable.Creator<DelimitedStringList> {
    override fun createFromParcel(parcel: Parcel): DelimitedStringList {
      return DelimitedStringList(
        taxonString = parcel.readString()!!,
        delimiter = parcel.readInt().toChar(),
      )
    }

    override fun newArray(size: Int): Array<DelimitedStringList?> {
      return arrayOfNulls(size)
    }
  }

}
