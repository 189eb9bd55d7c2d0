/*
 * Describes a list entry with a numeric id, a code, a name and a selection flag, which Gson fills
 * from the rats_id, rat_code and rat_name keys. It is exposed through ListItem with the id given
 * as text. It can be passed in a Parcel, and equality covers all four fields, including selected.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem
import com.google.gson.annotations.SerializedName

class Rat(
    @SerializedName("rats_id")
    private val id:Int,

    @SerializedName("rat_code")
    val code:String,

    @SerializedName("rat_name")
    val name:String,

    private var selected:Boolean,
) : ListItem, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
        // The flag is stored as an int, 1 for true and 0 for false. createFromParcel reads any
        // nonzero value as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Rat) return false
        if(id != other.id) return false
        if(code != other.code) return false
        if(name != other.name) return false
        if(selected != other.selected) return false

        return true
    }

    /**
     * The hash mixes the same four fields that equals compares, with multiplier 31, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    /**
     * Returns only the name, so any text form of the object shows just the name.
     */
    override fun toString() = name

    override val itemId: String
        get() = id.toString()

    override val itemName: String
        get() = name

    override val itemCode: String
        get() = code

    companion object CREATOR : Parcelable.Creator<Rat> {
        override fun createFromParcel(parcel: Parcel): Rat {
            // The reads follow the write order of writeToParcel. Each !! throws if a string comes
            // back as null.
            return Rat(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Rat?> {
            return arrayOfNulls(size)
        }
    }
}
