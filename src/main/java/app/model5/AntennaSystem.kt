/*
 * Describes an antenna system with an id, a code and a name. It works as a ListItem and can be
 * sent through a parcel. The ListItem properties simply return the three fields, and toString
 * returns only the name. The parcel layout is id, code, then name.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem
import com.google.gson.annotations.SerializedName

@Suppress("ParcelCreator")
data class AntennaSystem(
    @SerializedName("antennasystem_id")
    val id: Int,
    @SerializedName("antennasystem_code")
    val code: String,
    @SerializedName("antennasystem_name")
    val name: String,
) : ListItem, Parcelable {

    /**
     * Turns the numeric id into text; for example, 42 becomes "42".
     */
    override val itemId: String
        get() = id.toString()

    override val itemCode: String
        get() = code

    override val itemName: String
        get() = name

    /**
     * Returns only the name, so anything that shows this object through toString displays just its
     * name.
     */
    override fun toString(): String {
        return name
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AntennaSystem> = AntennaSystemCreator()
    }

    class AntennaSystemCreator : Parcelable.Creator<AntennaSystem> {
        override fun createFromParcel(source: Parcel): AntennaSystem {
            // Reads in write order; the non-null assertions fail if the parcel holds a null string
            // where code or name is expected.
            return AntennaSystem(source.readInt(), source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<AntennaSystem?> {
            return arrayOfNulls(size)
        }
    }
}
