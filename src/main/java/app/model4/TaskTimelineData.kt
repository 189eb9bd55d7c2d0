/*
 * Records one step in a task timeline: a status, an update time, a user, a note and an icon. All
 * six are stored as nullable strings. It parcels as six strings in a fixed order, and the creator
 * passes them to the constructor positionally, so the writer, the reader and the parameter order
 * must all stay aligned. Most of the properties are var, which means the hash can change after an
 * entry is placed in a hash-based collection.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskTimelineData(
    @SerializedName("status_code")
    var statusCode: String? = null,
    @SerializedName("status_name")
    val statusName: String? = null,
    @SerializedName("updated_date")
    var updateDate: String? = null,
    @SerializedName("user")
    var user: String? = null,
    @SerializedName("note")
    var note: String? = null,
    var icon: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskTimelineData> = TaskTimelineDataCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskTimelineData) return false

        if (statusCode != other.statusCode) return false
        if (statusName != other.statusName) return false
        if (updateDate != other.updateDate) return false
        if (user != other.user) return false
        if (note != other.note) return false
        if (icon != other.icon) return false

        return true
    }

    /**
     * This uses the same 31-based folding as equals' field set, with null counting as 0. An entry
     * with every field null therefore hashes to 0.
     */
    override fun hashCode(): Int {
        var result = statusCode?.hashCode() ?: 0
        result = 31 * result + (statusName?.hashCode() ?: 0)
        result = 31 * result + (updateDate?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    /**
     * Each string is written as-is, and a null round-trips back as null through readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(statusCode)
        writeString(statusName)
        writeString(updateDate)
        writeString(user)
        writeString(note)
        writeString(icon)
    }

    class TaskTimelineDataCreator : Parcelable.Creator<TaskTimelineData> {
        override fun createFromParcel(parcel: Parcel): TaskTimelineData = parcel.run {
            val statusCode = readString()
            val statusName = readString()
            val updateDate = readString()
            val user = readString()
            val note = readString()
            val icon = readString()
            // The arguments are positional, so reordering the constructor parameters would
            // silently swap values.
            TaskTimelineData(statusCode, statusName, updateDate, user, note, icon)
        }

        override fun newArray(size: Int): Array<TaskTimelineData?> = arrayOfNulls(size)
    }
}
