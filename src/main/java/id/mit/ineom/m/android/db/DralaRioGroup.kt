package id.mit.ineom.m.android.db

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmModel

open class DralaRioGroup(
  @SerializedName("id") var groupId: String? = null,
  @SerializedName("code") var groupCode: String? = null,
  @SerializedName("name") var groupName: String? = null
) : RealmModel, Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Order must match the three reads in createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(groupId)
    dest.writeString(groupCode)
    dest.writeString(groupName)
  }

  /**
   * The companion named CREATOR serves as the Parcelable creator. Default arguments also give
   * Realm its no-argument constructor.
   */
  companion object CREATOR : Parcelable.Creator<DralaRioGroup> {
    override fun createFromParcel(parcel: Parcel): DralaRioGroup {
      return DralaRioGroup(parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<DralaRioGroup?> {
      return arrayOfNulls(size)
    }
  }

}
