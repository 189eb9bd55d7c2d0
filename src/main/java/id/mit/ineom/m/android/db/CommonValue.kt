/*
 * Holds a single key/value string pair as a Realm object that Gson can fill and Android can
 * parcel. On a managed proxy each property goes through the realmGet$/realmSet$ accessors, and
 * otherwise through its backing field. Parcelling writes key and then value, and the parcel
 * constructor reads them back in that same order.
 */
package id.mit.ineom.m.android.db


import io.realm.CommonValueRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.Locale

open class CommonValue() : RealmObject(), Parcelable, CommonValueRealmProxyInterface {
    /**
     * Gson reads this from either a key or a code JSON member and always writes it as key.
     */
    @SerializedName(value = "key", alternate = ["code"])
    var key: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$key`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$key`(value) else field = value }
    @SerializedName("value")
    var value: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$value`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$value`(value) else field = value }

    constructor(key: String, value: String) : this() {
        this.key = key
        this.value = value
    }

    /**
     * Returns the part of key before the first underscore, or the whole key if it has none. The
     * result is upper-cased with Locale.ROOT only when upperCase is true, and null is treated like
     * false. For example rsrp_avg gives rsrp, or RSRP with true; band gives band, or BAND with
     * true; a null key gives null.
     */
    fun getAbsoluteKeyName(upperCase: Boolean?): String? {
        return if (key?.contains("_") == true) {
            when (upperCase) {
                true -> key?.split("_")?.firstOrNull()?.uppercase(Locale.ROOT)
                else -> key?.split("_")?.firstOrNull()
            }
        } else when (upperCase) {
            true -> key?.uppercase(Locale.ROOT)
            else -> key
        }
    }

    constructor(parcel: Parcel) : this() {
        key = parcel.readString()
        value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonValue> {
        override fun createFromParcel(parcel: Parcel): CommonValue {
            return CommonValue(parcel)
        }

        override fun newArray(size: Int): Array<CommonValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun `realmGet$key`(): String? = key
    override fun `realmSet$key`(value: String?) { this.key = value }

    override fun `realmGet$value`(): String? = value
    override fun `realmSet$value`(value: String?) { this.value = value }
}
