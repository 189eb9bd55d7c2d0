package id.mit.cts.data

import android.os.Parcelable
import app.ticket2.Item
import kotlinx.parcelize.Parcelize

/**
 * A ticket status from the server (id, code, name). The statuses the screens treat apart (new,
 * assigned, in progress, pending, resolved, completed) are subtypes, picked by code; any other code
 * is [Other].
 */
sealed class Status2 : Item, Parcelable {
    abstract val id: Int
    abstract val code: String
    abstract val name: String

    override val itemId: String
        get() = id.toString()

    override val itemCode: String
        get() = code

    override val itemName: String
        get() = name

    @Parcelize
    data class New(override val id: Int, override val code: String, override val name: String) : Status2()

    @Parcelize
    data class Assigned(override val id: Int, override val code: String, override val name: String) : Status2()

    @Parcelize
    data class InProgress(override val id: Int, override val code: String, override val name: String) : Status2()

    @Parcelize
    data class Pending(override val id: Int, override val code: String, override val name: String) : Status2()

    @Parcelize
    data class Resolved(override val id: Int, override val code: String, override val name: String) : Status2()

    @Parcelize
    data class Completed(override val id: Int, override val code: String, override val name: String) : Status2()

    /** Service tickets' demarcation stage (ChangeTicketServiceStatusSheet's analysis fields). */
    @Parcelize
    data class Demarcation(override val id: Int, override val code: String, override val name: String) : Status2()

    @Parcelize
    data class Other(override val id: Int, override val code: String, override val name: String) : Status2()

    fun interface Factory {
        fun create(code: String, id: Int, name: String): Status2
    }

    companion object {
        @JvmField
        val FACTORY = Factory { code, id, name -> from(code, id, name) }

        /** Codes are matched ignoring case, spaces, dashes and underscores ("IN PROGRESS", "in_progress"). */
        @JvmStatic
        fun from(code: String, id: Int, name: String): Status2 =
            when (code.uppercase().filter { it.isLetterOrDigit() }) {
                "NEW" -> New(id, code, name)
                "ASSIGNED" -> Assigned(id, code, name)
                "INPROGRESS" -> InProgress(id, code, name)
                "PENDING" -> Pending(id, code, name)
                "RESOLVED" -> Resolved(id, code, name)
                "COMPLETED" -> Completed(id, code, name)
                "DEMARCATION" -> Demarcation(id, code, name)
                else -> Other(id, code, name)
            }
    }
}
