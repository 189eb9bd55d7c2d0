/*
 * Holds an activity type record with an id, code and name that Gson fills from JSON, Realm stores
 * and Android passes between components as a Parcel. Each property getter and setter goes through
 * the realmGet$/realmSet$ accessors when the object is a managed RealmObjectProxy, and uses its
 * own backing field otherwise. Unmanaged instances start with id -1, which the last init block
 * sets.
 */
package id.mit.ineom.m.android.db

import io.realm.internal.RealmObjectProxy


import io.realm.AssetActivityTypeRealmProxyInterface
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmModel

open class AssetActivityType() : RealmModel, Parcelable, AssetActivityTypeRealmProxyInterface {

    init {
        // a managed proxy binds its Realm context before any field is touched
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }

    @SerializedName("id")
    var id: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$id`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$id`(value) else field = value }

    @SerializedName("code")
    var code: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$code`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$code`(value) else field = value }

    @SerializedName("name")
    var name: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$name`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$name`(value) else field = value }

    /**
     * A null name gives the text "null", because Kotlin's toString on a null reference returns
     * that string.
     */
    override fun toString(): String {
        return name.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order id, code, name, and the Parcel constructor must read them
     * back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AssetActivityType> {
        override fun createFromParcel(parcel: Parcel): AssetActivityType {
            return AssetActivityType(parcel)
        }

        override fun newArray(size: Int): Array<AssetActivityType?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        code = parcel.readString()
        name = parcel.readString()
    }

    /**
     * This block runs after the id = 0 initializer, since Kotlin runs initializers and init blocks
     * in source order, so a new object holds -1. The Parcel constructor then overwrites it with
     * the stored id.
     */
    init {
        id = -1
    }

    override fun `realmGet$id`(): Int = id
    override fun `realmSet$id`(value: Int) { this.id = value }

    override fun `realmGet$name`(): String? = name
    override fun `realmSet$name`(value: String?) { this.name = value }

    override fun `realmGet$code`(): String? = code
    override fun `realmSet$code`(value: String?) { this.code = value }
}
