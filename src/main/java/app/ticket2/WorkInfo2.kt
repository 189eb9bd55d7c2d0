/*
 * Parcelable work-log entry that pairs a timestamp and text fields with a status, an optional user
 * and an optional Nossa record. The parcel constructor reads fields in the order writeToParcel
 * writes them. It mixes three encodings: Java serialization, parcelables written with their class
 * name, and inline objects behind flags.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable
import id.mit.cts.data.Status2
import java.util.Date

data class WorkInfo2(
    val id: Int,
    val remark: String?,
    val time: Date,
    val state: String?,
    val description: String?,
    val ticketStatus: Status2,
    val status: String?,
    val user: User2?,
    val nossa: Nossa?
) : Parcelable {
    /**
     * time is cast to a non-null Date and ticketStatus is asserted non-null, so both must have
     * been written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readSerializable() as Date,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(WorkInfo2::class.java.classLoader)!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else User2.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Nossa.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(remark)
        parcel.writeSerializable(time)
        parcel.writeString(state)
        parcel.writeString(description)
        // The status is written with writeParcelable, which records its class name. It is read
        // back with readParcelable using this class's loader, unlike the inline user and nossa.
        parcel.writeParcelable(ticketStatus, flags)
        parcel.writeString(status)
        // user and nossa each get a 0/1 flag and are written inline when present, then read back
        // through their CREATORs.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        if (nossa == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nossa.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "WorkInfo(id=$id, remark=$remark, time=$time, state=$state, description=$description, " +
                "ticketStatus=$ticketStatus, status=$status, user=$user, nossa=$nossa)"
    }

    companion object CREATOR : Parcelable.Creator<WorkInfo2> {
        override fun createFromParcel(parcel: Parcel): WorkInfo2 {
            return WorkInfo2(parcel)
        }

        override fun newArray(size: Int): Array<WorkInfo2?> {
            return arrayOfNulls(size)
        }
    }
}
