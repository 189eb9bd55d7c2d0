/*
 * Holds a group's id, code and name as optional strings, which Gson maps from the id, code and
 * name keys, Realm stores and Android passes in a Parcel. Property access goes through the Realm
 * accessors on a managed proxy and through backing fields otherwise. The Parcel path writes and
 * reads the three strings in the same order.
 */
package id.mit.ineom.m.android.db

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmModel
import io.realm.internal.RealmObjectProxy
import io.realm.DralaRioGroupRealmProxyInterface

/**
 * Every parameter defaults to null, so Kotlin also generates the no-argument constructor that
 * Realm needs.
 */
open class DralaRioGroup(
  groupId: String? = null,
  groupCode: String? = null,
  groupName: String? = null
) : RealmModel, Parcelable, DralaRioGroupRealmProxyInterface {

  init {
    // a managed proxy binds its Realm context before any field is touched
    if (this is RealmObjectProxy) `realm$injectObjectContext`()
  }

  @SerializedName("id") var groupId: String? = groupId
    get() = if (this is RealmObjectProxy) `realmGet$groupId`() else field
    set(value) { if (this is RealmObjectProxy) `realmSet$groupId`(value) else field = value }
  @SerializedName("code") var groupCode: String? = groupCode
    get() = if (this is RealmObjectProxy) `realmGet$groupCode`() else field
    set(value) { if (this is RealmObjectProxy) `realmSet$groupCode`(value) else field = value }
  @SerializedName("name") var groupName: String? = groupName
    get() = if (this is RealmObjectProxy) `realmGet$groupName`() else field
    set(value) { if (this is RealmObjectProxy) `realmSet$groupName`(value) else field = value }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(groupId)
    dest.writeString(groupCode)
    dest.writeString(groupName)
  }

  companion object CREATOR : Parcelable.Creator<DralaRioGroup> {
    override fun createFromParcel(parcel: Parcel): DralaRioGroup {
      // Arguments are read left to right, giving groupId, groupCode and groupName in the order
      // writeToParcel wrote them.
      return DralaRioGroup(parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<DralaRioGroup?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * These overrides satisfy DralaRioGroupRealmProxyInterface; on an unmanaged instance, each one
   * simply reads or sets its property.
   */
  override fun `realmGet$groupId`(): String? = groupId
  override fun `realmSet$groupId`(value: String?) { this.groupId = value }

  override fun `realmGet$groupCode`(): String? = groupCode
  override fun `realmSet$groupCode`(value: String?) { this.groupCode = value }

  override fun `realmGet$groupName`(): String? = groupName
  override fun `realmSet$groupName`(value: String?) { this.groupName = value }
}
