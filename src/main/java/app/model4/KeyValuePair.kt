/*
 * Stores a string key and value as a Realm object that is also Parcelable; every read and write
 * goes through the realmGet$/realmSet$ accessors, which here just read and write the backing
 * fields, and the parcel constructor reads key then value in the order writeToParcel writes them.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.KeyValuePairRealmProxyInterface

open class KeyValuePair : RealmObject,Parcelable, KeyValuePairRealmProxyInterface{

   companion object {
       @JvmField val CREATOR = KeyValuePairCreator()
   }

    class KeyValuePairCreator: Parcelable.Creator<KeyValuePair>{
        override fun createFromParcel(source: Parcel): KeyValuePair {
            return KeyValuePair(source)
        }

        override fun newArray(size: Int): Array<KeyValuePair?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Delegates to the no-argument constructor first, then fills both fields from the parcel in
     * key-then-value order.
     */
    constructor(parcel: Parcel) : this() {
        `realmSet$key`(parcel.readString())
        `realmSet$value`(parcel.readString())
    }

    constructor()

    constructor(key: String, value: String) : this(){
        `realmSet$key`(key)
        `realmSet$value`(value)
    }
    /**
     * The fields are private; outside code reads them through getKey and getValue, which go
     * through the realmGet$ accessors.
     */
    @SerializedName("key")
    private var key : String? = null
    fun getKey() = `realmGet$key`()
    @SerializedName("value")
    private var value : String? = null
    fun getValue() = `realmGet$value`()

    override fun `realmSet$value`(value: String?) {
        this.value = value
    }

    override fun `realmSet$key`(key: String?) {
        this.key = key
    }

    override fun `realmGet$value`(): String? {
      return value
    }

    override fun `realmGet$key`(): String? {
        return key
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeString(`realmGet$key`())
        destination.writeString(`realmGet$value`())
    }

    override fun describeContents() = 0
}
