/*
 * Holds a location's identity, names, optional parent, two boolean flags, optional start and end
 * coordinates, alias and hierarchical type, and moves it through an Android Parcel. writeToParcel
 * and createFromParcel walk the fields in one fixed order. Reordering one side without the other
 * shifts every later read.
 */
package id.mit.ineom.m.android.cymelio.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetLocationType

@Keep
data class ParcelableLocation(
  val id: Int,
  val name: String,
  val originName: String,
  val code: String?,
  val description: String?,
  val parentId: Int?,
  val setMeasurement: Boolean,
  val canView2DMap: Boolean,
  val startX: Int? = null,
  val startY: Int? = null,
  val startZ: Int? = null,
  val endX: Int? = null,
  val endY: Int? = null,
  val endZ: Int? = null,
  val locationAlias: String? = null,
  val type: HierarchicalAssetLocationType
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeInt(id)
      writeString(name)
      writeString(originName)
      writeString(code)
      writeString(description)
      // Nullable ints are written as a presence flag, followed by the value only when it is
      // present. For example, parentId 7 becomes 1 then 7, while null becomes a single 0, so the
      // reader must consume the flag first.
      if (parentId == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(parentId)
      }
      // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
      writeInt(if (setMeasurement) 1 else 0)
      writeInt(if (canView2DMap) 1 else 0)
      // The six coordinates use the same flag-then-value scheme, in the order start X, Y, Z, then
      // end X, Y, Z.
      if (startX == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(startX)
      }

      if (startY == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(startY)
      }

      if (startZ == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(startZ)
      }

      if (endX == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(endX)
      }

      if (endY == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(endY)
      }

      if (endZ == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(endZ)
      }
      writeString(locationAlias)
      // The type is nested as its own Parcelable and written last, so it must also be read last.
      writeParcelable(type, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ParcelableLocation> = object : Parcelable.Creator<ParcelableLocation> {

      override fun createFromParcel(parcel: Parcel): ParcelableLocation {
        // Named arguments are evaluated in the order they are written here, which keeps the reads
        // lined up with the write sequence above.
        return ParcelableLocation(
          id = parcel.readInt(),
          name = parcel.readString()!!,
          originName = parcel.readString()!!,
          code = parcel.readString(),
          description = parcel.readString(),
          parentId = if (parcel.readInt() == 0) {
            null
          } else {
            parcel.readInt()
          },
          setMeasurement = parcel.readInt() != 0,
          canView2DMap = parcel.readInt() != 0,
          startX = if (parcel.readInt() == 0) null else parcel.readInt(),
          startY = if (parcel.readInt() == 0) null else parcel.readInt(),
          startZ = if (parcel.readInt() == 0) null else parcel.readInt(),
          endX = if (parcel.readInt() == 0) null else parcel.readInt(),
          endY = if (parcel.readInt() == 0) null else parcel.readInt(),
          endZ = if (parcel.readInt() == 0) null else parcel.readInt(),
          locationAlias = parcel.readString(),
          type = parcel.readParcelable<HierarchicalAssetLocationType>(ParcelableLocation::class.java.classLoader)!!
        )
      }

      override fun newArray(size: Int): Array<ParcelableLocation?> {
        return arrayOfNulls(size)
      }
    }
  }
}
