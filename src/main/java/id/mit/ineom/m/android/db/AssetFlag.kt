/*
 * Holds an asset flag record (id, code, name) that Gson fills from assetflag_-prefixed JSON keys,
 * Realm stores, and Android passes as a Parcel through the CREATOR companion. Property access goes
 * through realmGet$/realmSet$ when the object is a managed RealmObjectProxy, and through the
 * backing fields otherwise.
 */
package id.mit.ineom.m.android.db

import io.realm.internal.RealmObjectProxy


import io.realm.AssetFlagRealmProxyInterface
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmModel

open class AssetFlag() : RealmModel, Parcelable, AssetFlagRealmProxyInterface {

    init {
        // a managed proxy binds its Realm context before any field is touched
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
    @SerializedName("assetflag_id")
    var id: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$id`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$id`(value) else field = value }

    @SerializedName("assetflag_code")
    var code: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$code`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$code`(value) else field = value }

    @SerializedName("assetflag_name")
    var name: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$name`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$name`(value) else field = value }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as id, code, name. The Parcel constructor reads them in the same order,
     * so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AssetFlag> {
        override fun createFromParcel(parcel: Parcel): AssetFlag {
            return AssetFlag(parcel)
        }

        override fun newArray(size: Int): Array<AssetFlag?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        code = parcel.readString()
        name = parcel.readString()
    }

    /**
     * This block runs after the id = 0 initializer, since Kotlin runs them in source order, so an
     * unmanaged flag built without data has id -1. The Parcel constructor then replaces it with
     * the stored id.
     */
    init {
        id = -1
    }

    override fun `realmGet$code`(): String? = code
    override fun `realmSet$code`(value: String?) { this.code = value }

    override fun `realmGet$id`(): Int = id
    override fun `realmSet$id`(value: Int) { this.id = value }

    override fun `realmGet$name`(): String? = name
    override fun `realmSet$name`(value: String?) { this.name = value }
}
