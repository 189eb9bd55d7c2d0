/*
 * Carries a group id and its item id list across Android Parcels as an ItemGroup. writeToParcel
 * and CREATOR must handle the fields in the same order: the group id first, then the id list.
 */
package id.mit.ineom.m.android.cymelio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ItemGroup

@Keep
data class ParcelableItemGroupId(override val groupId: String, override val itemIdList: List<String>) : Parcelable,
  ItemGroup {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(groupId)
      writeStringList(itemIdList)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ParcelableItemGroupId> = object : Parcelable.Creator<ParcelableItemGroupId> {

      override fun createFromParcel(parcel: Parcel): ParcelableItemGroupId {
        // Reads in write order. Each !! throws if its value was written as null, and the non-null
        // properties rule that out on the write side.
        return ParcelableItemGroupId(groupId = parcel.readString()!!, parcel.createStringArrayList()!!)
      }

      override fun newArray(size: Int): Array<ParcelableItemGroupId?> = arrayOfNulls(size)
    }
  }
}
