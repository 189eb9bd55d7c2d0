/*
 * Resolves ticket types from short codes or from localized titles, and maps each known type to the
 * URL path segments used for its tickets, type lists and status reasons. fromCode reads a fixed
 * table and falls back to UnknownTicketType, while fromTitle compares against localized strings
 * and caches what it finds. Each of the three path functions keeps its own cache behind its own
 * lock and fills it on first request. A value is cached only when a path is returned, so a type
 * that throws throws again on every call.
 */
package id.mit.cts.data

import android.content.Context
import android.os.Parcelable
import exception.UnsupportedTicketTypeException
import kotlinx.parcelize.Parcelize
import app.ticket2.CmtType
import app.ticket2.EmtType
import app.ticket2.ImtType
import app.ticket2.PmtType
import app.ticket2.SmtType
import app.res2.StringResources

/**
 * Implemented by the known type objects and by UnknownTicketType; being Parcelable, a value can
 * travel in a Bundle or Intent, and code is the key fromCode looks up.
 */
interface TicketTypeContext : Parcelable {
    val code: String

    /**
     * Fallback for codes missing from codeToType; it keeps the raw code so it survives parceling,
     * but every path function and typeDisplayName throw for it.
     */
    @Parcelize
    data class UnknownTicketType(
        override val code: String
    ) : TicketTypeContext

    companion object {
        /**
         * Each lock guards writes to one path cache, so the three path lookups never wait on each
         * other.
         */
        private val ticketLock = Any()
        private val typeLock = Any()
        private val statusLock = Any()

        /**
         * Never throws: "PMT" gives PmtType, while "XYZ" or an empty code gives a new
         * UnknownTicketType carrying that code; matching is exact, so "pmt" is unknown too.
         */
        fun fromCode(code: String): TicketTypeContext {
            return codeToType[code] ?: UnknownTicketType(code)
        }

        fun fromMenuItem(context: Context, menuItem: MenuItem): TicketTypeContext {
            return fromTitle(context, menuItem.title)
        }

        /**
         * Checks the title cache first, then compares the title to each localized label in turn
         * and takes the first match. The cache is keyed by the exact text, so a title in another
         * language is resolved separately; an unmatched title throws IllegalArgumentException
         * before anything is stored.
         */
        fun fromTitle(context: Context, title: String): TicketTypeContext {
            return titleToType[title] ?: run {
                when (title) {
                    context.getString(StringResources.cts_incidentManagement) -> {
                        ImtType
                    }

                    context.getString(StringResources.cts_eventManagement) -> {
                        EmtType
                    }

                    context.getString(StringResources.cts_serviceManagement) -> {
                        SmtType
                    }

                    context.getString(StringResources.cts_problemManagement) -> {
                        PmtType
                    }

                    context.getString(StringResources.cts_changeTicketing) -> {
                        CmtType
                    }

                    else -> throw IllegalArgumentException("Cannot find ticket subtype of $title")
                }.also {
                    titleToType[title] = it
                }
            }
        }

        /**
         * Double-checked caching: the first read skips the lock, and the second read inside the
         * lock stops two threads from both computing the value. Only PmtType has a path here; all
         * other types, unknown ones included, throw NotImplementedError.
         */
        fun statusReasonUrlPath(ticketTypeContext: TicketTypeContext): String {
            statusReasonMap[ticketTypeContext]?.let { return it }
            synchronized(statusLock) {
                statusReasonMap[ticketTypeContext]?.let { return it }
                return when (ticketTypeContext) {
                    ImtType -> {
                        throw NotImplementedError()
                    }

                    EmtType -> {
                        throw NotImplementedError()
                    }

                    PmtType -> {
                        "Problemstatusreason"
                    }

                    SmtType -> {
                        throw NotImplementedError()
                    }

                    CmtType -> {
                        throw NotImplementedError()
                    }

                    is UnknownTicketType -> {
                        throw NotImplementedError()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }.also { statusReasonMap[ticketTypeContext] = it }
            }
        }

        /**
         * Same caching scheme, using typeLock and typeToStatusReason. CmtType returns
         * "ticketingchange", the same text ticketUrlPath gives it; UnknownTicketType throws
         * UnsupportedTicketTypeException, and any other implementation throws
         * NoWhenBranchMatchedException.
         */
        fun typeUrlPath(ticketTypeContext: TicketTypeContext): String {
            typeToStatusReason[ticketTypeContext]?.let { return it }
            synchronized(typeLock) {
                typeToStatusReason[ticketTypeContext]?.let { return it }
                return when (ticketTypeContext) {
                    ImtType -> {
                        "incidenttype"
                    }

                    EmtType -> {
                        "eventtype"
                    }

                    PmtType -> {
                        "problemtype"
                    }

                    SmtType -> {
                        "servicetype"
                    }

                    CmtType -> {
                        "ticketingchange"
                    }

                    is UnknownTicketType -> {
                        throw UnsupportedTicketTypeException()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }.also { typeToStatusReason[ticketTypeContext] = it }
            }
        }

        /**
         * Path segment for ticket requests, e.g. ImtType gives "incidentticket"; caching and
         * failures follow typeUrlPath, with ticketLock and typeToUrlPath instead.
         */
        fun ticketUrlPath(ticketTypeContext: TicketTypeContext): String {
            typeToUrlPath[ticketTypeContext]?.let { return it }
            synchronized(ticketLock) {
                typeToUrlPath[ticketTypeContext]?.let { return it }
                return when (ticketTypeContext) {
                    ImtType -> {
                        "incidentticket"
                    }

                    EmtType -> {
                        "eventticket"
                    }

                    PmtType -> {
                        "problemticket"
                    }

                    SmtType -> {
                        "serviceticket"
                    }

                    CmtType -> {
                        "ticketingchange"
                    }

                    is UnknownTicketType -> {
                        throw UnsupportedTicketTypeException()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }.also { typeToUrlPath[ticketTypeContext] = it }
            }
        }

        /**
         * Filled by fromTitle, which reads and writes it without taking any lock.
         */
        private val titleToType = mutableMapOf<String, TicketTypeContext>()
        /**
         * Cache for ticketUrlPath; written only while holding ticketLock.
         */
        private val typeToUrlPath = mutableMapOf<TicketTypeContext, String>()
        /**
         * Cache for typeUrlPath; written only while holding typeLock.
         */
        private val typeToStatusReason = mutableMapOf<TicketTypeContext, String>()
        /**
         * Fixed table for fromCode; CmtType is keyed by its own code property, the other four by
         * literal codes.
         */
        private val codeToType = mapOf<String, TicketTypeContext>(
            "IMT" to ImtType,
            "EMT" to EmtType,
            "SMT" to SmtType,
            "PMT" to PmtType,
            CmtType.code to CmtType,
        )

        /**
         * Created on the first statusReasonUrlPath call and written only under statusLock.
         */
        private val statusReasonMap by lazy { mutableMapOf<TicketTypeContext, String>() }
    }
}
