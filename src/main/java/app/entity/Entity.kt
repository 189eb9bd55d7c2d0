/*
 * Gson-mapped record with id, name, title and subtitle, made Parcelable by hand so it can be
 * passed through Android bundles.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Entity(
    @SerializedName("data_id") val id: Int,
    @SerializedName("data_name") val name: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    val deletable: Boolean = false
) : Parcelable {

    val displayName: String
        get() = name

    val code: String
        get() = subtitle

    /**
     * Declared nullable, yet it returns subtitle through code, which is never null.
     */
    val subTitle: String?
        get() = code

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields must be written in the same order that createFromParcel reads them; deletable is
     * stored as int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(if (deletable) 1 else 0)
    }

    class EntityCreator : Parcelable.Creator<Entity> {
        /**
         * Reads in writeToParcel's order; a null string at any of the three positions makes !!
         * throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Entity {
            return Entity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Entity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Entity> = EntityCreator()
    }
}
