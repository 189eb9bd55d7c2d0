/*
 * Holds a person's id, name, phone, ID number and two file fields read by Gson, plus an isExpanded
 * flag, and passes them between Android components as a Parcel. The six strings are written and
 * read in the same order, followed by isExpanded as an int.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills name from either "nama" or "nama_pic", and no_hp from either "no_hp" or "phone_pic".
 */
data class PersonDetail (

        @SerializedName("id")
        val id: String,

        @SerializedName(value = "nama", alternate = ["nama_pic"])
        val name: String,

        @SerializedName(value = "no_hp", alternate = ["phone_pic"])
        val no_hp: String,

        @SerializedName("no_ktp")
        val no_ktp: String,

        @SerializedName("file_ktp")
        val file_ktp: String,

        @SerializedName("file_photo")
        val file_photo: String,

        var isExpanded: Boolean

) : Parcelable {

    /**
     * Each !! throws if the parcel holds a null string at that position, and any nonzero final int
     * restores isExpanded as true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
    )

    /**
     * These explicit overrides replace the generated ones and include isExpanded, so toggling it
     * makes otherwise equal people unequal and changes their hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonDetail) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (no_hp != other.no_hp) return false
        if (no_ktp != other.no_ktp) return false
        if (file_ktp != other.file_ktp) return false
        if (file_photo != other.file_photo) return false
        if (isExpanded != other.isExpanded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + no_hp.hashCode()
        result = 31 * result + no_ktp.hashCode()
        result = 31 * result + file_ktp.hashCode()
        result = 31 * result + file_photo.hashCode()
        result = 31 * result + isExpanded.hashCode()
        return result
    }

    /**
     * Only the name is returned, so string templates show the name alone rather than every field.
     */
    override fun toString(): String {
        return name
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(no_hp)
        dest.writeString(no_ktp)
        dest.writeString(file_ktp)
        dest.writeString(file_photo)
        dest.writeInt(if (isExpanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonDetail> {
        override fun createFromParcel(parcel: Parcel): PersonDetail {
            return PersonDetail(parcel)
        }

        override fun newArray(size: Int): Array<PersonDetail?> {
            return arrayOfNulls(size)
        }
    }
}
