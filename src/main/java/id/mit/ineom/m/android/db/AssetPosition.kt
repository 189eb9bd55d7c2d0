/*
 * Holds one asset position record that Gson fills from JSON, Realm can store, Android can pass in
 * a Parcel, and lists can show by id and name. Every property read or write goes to the Realm
 * accessors when the instance is a managed proxy, and to its own backing field otherwise. On the
 * JSON path, the companion's adapter factory turns the numeric property status into the boolean
 * key that showProperties is serialized under. On the Parcel path, writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package id.mit.ineom.m.android.db

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory
import io.realm.RealmModel
import io.realm.internal.RealmObjectProxy
import app.callbacks3.ListItemInfo

open class AssetPosition() : ListItemInfo, RealmModel, Parcelable, Cloneable {

    init {
        // a managed proxy binds its Realm context before any field is touched
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }

    /**
     * On a managed proxy, reads and writes go to realmGet$ and realmSet$, so a managed object's
     * value lives in its row rather than in this backing field. The other three properties follow
     * the same pattern.
     */
    @SerializedName("assetposition_id")
    var id: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$id`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$id`(value) else field = value }
    @SerializedName("assetposition_code")
    var codes: String = ""
        get() = if (this is RealmObjectProxy) `realmGet$codes`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$codes`(value) else field = value }
    @SerializedName("assetposition_name")
    var name: String = ""
        get() = if (this is RealmObjectProxy) `realmGet$name`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$name`(value) else field = value }
    @SerializedName("assetposition_propertystatus_bool")
    var showProperties: Boolean = false
        get() = if (this is RealmObjectProxy) `realmGet$showProperties`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$showProperties`(value) else field = value }

    /**
     * Read-only alias of codes; because it is open, a subclass may return something else.
     */
    open val code: String
        get() = codes

    /**
     * The list id is the decimal form of id, so id 42 gives "42". The title, like toString, is the
     * name.
     */
    override fun getListId(): String = id.toString()

    override fun getTitle(): String = name

    override fun toString(): String {
        return name
    }

    public override fun clone(): Any {
        return try {
            // Object.clone gives a shallow field copy. If it throws CloneNotSupportedException, a
            // new plain instance is built and the four properties are copied through their
            // getters.
            super.clone() as AssetPosition
        } catch(e: CloneNotSupportedException) {
            AssetPosition().also {
                it.id = id
                it.codes = codes
                it.name = name
                it.showProperties = showProperties
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is AssetPosition) return false
        // Equality compares all four properties, so two instances with the same id but different
        // names are not equal.
        if(id != other.id) return false
        if(codes != other.codes) return false
        if(name != other.name) return false
        return showProperties == other.showProperties
    }

    override fun hashCode(): Int {
        // Example: id 5 with empty codes and name and showProperties false gives 5, then 155, then
        // 4805, then 31*4805+1237 = 150192, since false hashes to 1237.
        var result = id
        result = 31 * result + codes.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + showProperties.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(codes)
        dest.writeString(name)
        // Both branches store 1 or 0, which the Parcel constructor reads back with readByte and
        // compares with zero.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(showProperties)
        } else {
            dest.writeByte((if(showProperties) 1 else 0).toByte())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // A null string in the parcel becomes an empty string, which keeps the non-null property
        // type.
        codes = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        showProperties = parcel.readByte() != 0.toByte()
    }

    companion object {
        @JvmStatic
        val deserializer = object : CustomizedTypeAdapterFactory<AssetPosition>(
            AssetPosition::class.java
        ) {
            override fun afterRead(deserialized: JsonElement?) {
                // Example: a JSON status of 1 yields true, while 0, any other number or a missing
                // status yields false.
                if(deserialized == null) return
                val json = deserialized.asJsonObject
                // The numeric property status is exposed as a boolean flag
                json.addProperty(
                    "assetposition_propertystatus_bool",
                    json.has("assetposition_propertystatus") && json.get("assetposition_propertystatus").asInt == 1
                )
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetPosition> {
            override fun createFromParcel(parcel: Parcel): AssetPosition {
                return AssetPosition(parcel)
            }

            override fun newArray(size: Int): Array<AssetPosition?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Realm accessors (what Realm's bytecode transformer adds); a managed proxy overrides them to read and write its row.
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { this.id = value }
    open fun `realmGet$codes`(): String = codes
    open fun `realmSet$codes`(value: String) { this.codes = value }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { this.name = value }
    open fun `realmGet$showProperties`(): Boolean = showProperties
    open fun `realmSet$showProperties`(value: Boolean) { this.showProperties = value }
}
