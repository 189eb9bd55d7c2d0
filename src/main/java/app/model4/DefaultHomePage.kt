/*
 * Holds a key, a package name and an optional list of KeyValuePair filters that Gson reads from
 * the "key", "package" and "packagefilter" JSON fields, and carries them across Android components
 * as a Parcel. Both sides handle the two strings first, then a null flag, a size and the filter
 * items, in the same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DefaultHomePage (

        @SerializedName("key")
        private val key: String? = null,

        @SerializedName("package")
        val packageName: String? = null,

        @SerializedName("packagefilter")
        val packageFilter: ArrayList<KeyValuePair>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                arrayListOf<KeyValuePair>().apply {
                    repeat(parcel.readInt()) {
                        // Items go through writeParcelable, which stores each item's class name
                        // ahead of its data, so reading needs a class loader to resolve that name;
                        // a null item read back makes the !! throw.
                        add(parcel.readParcelable(DefaultHomePage::class.java.classLoader)!!)
                    }
                }
            } else null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultHomePage) return false

        if (key != other.key) return false
        if (packageName != other.packageName) return false
        if (packageFilter != other.packageFilter) return false

        return true
    }

    override fun hashCode(): Int {
        // A null key or package name adds 0 to the hash, so a page with key, package and filters
        // all null hashes to 0.
        var result = key?.hashCode() ?: 0
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (packageFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DefaultHomePage(key=$key, packageName=$packageName, packageFilter=$packageFilter)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(packageName)
        if (packageFilter != null) {
            dest.writeInt(1)
            dest.writeInt(packageFilter.size)
            for (keyValuePair in packageFilter) {
                dest.writeParcelable(keyValuePair, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DefaultHomePage> {
        override fun createFromParcel(parcel: Parcel): DefaultHomePage {
            return DefaultHomePage(parcel)
        }

        override fun newArray(size: Int): Array<DefaultHomePage?> {
            return arrayOfNulls(size)
        }
    }
}
