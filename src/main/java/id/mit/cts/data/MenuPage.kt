/*
 * Wraps the list of MenuItems for one menu page, carried under the JSON key data and passed
 * through a Parcel as a Parcelable.
 */
package id.mit.cts.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class MenuPage(
    @Json(name = "data")
    // sebagai menu item
    val data: List<MenuItem>
) : Parcelable {

  /**
   * The count is written first so that createFromParcel knows how many items to read. Each item
   * then writes itself, and the reader rebuilds the items through MenuItem.CREATOR in the same
   * order. A count of zero gives an empty list.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(data.size)
    for (item in data) {
      item.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MenuPage> {
    
    @SuppressLint("Parcelize")
    override fun createFromParcel(parcel: Parcel): MenuPage {
      val size = parcel.readInt()
      val list = ArrayList<MenuItem>(size)
      for (i in 0 until size) {
        list.add(MenuItem.CREATOR.createFromParcel(parcel))
      }
      return MenuPage(list)
    }

    override fun newArray(size: Int): Array<MenuPage?> {
      return arrayOfNulls(size)
    }
  }
}
