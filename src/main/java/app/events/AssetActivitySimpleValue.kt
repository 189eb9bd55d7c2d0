package app.events

import java.io.Serializable

/**
 * Serializable, so any property added here must also be serializable or writing this object will
 * fail.
 */
data class AssetActivitySimpleValue(
    val activityName: String,
    val donorSiteId: String,
    val acceptorSiteId: String?,
    val formId: Int,
    val relatedAssetActivityId: Int,
    val activityTypeId: Int,
    val ticketId: Int?,
    val isUsingHierarchy: Boolean,
) : Serializable {

    /**
     * @param ticketSiteId siteId from ticket. If null, description always include site information, including donor site or acceptor site.
     * @return a string describing current activity for sites.
     * Examples:
     * "Serviced" // ticketSite == donorSite
     * "Movement: A -> B" // ticketSite != donorSite A, acceptorSite B
     * "Movement: A" // ticketSite != donorSite A, acceptorSite == null
     */
    fun describeForSite(ticketSiteId: String?=null): String{
        // The inner let never yields null, so the trailing fallback runs only when ticketSiteId is
        // null. A matching donor site gives an empty suffix, leaving the bare name.
        val additionals = ticketSiteId?.let {
            when(it){
                donorSiteId -> ""
                else -> acceptorSiteId?.let { acceptor-> ": $donorSiteId -> $acceptor" } ?: ": $donorSiteId"
            }
        } ?: acceptorSiteId?.let { acceptor-> ": $donorSiteId -> $acceptor" } ?: ": $donorSiteId"
        return "$activityName$additionals"
    }

    // Site information is only appended for movement and relocation activities
    val displayLabel: String
        get() = when{
            activityName.equals("movement", true) || activityName.equals("relocation", true) ->{
                (acceptorSiteId?.let { acceptor-> ": $donorSiteId -> $acceptor" } ?: ": $donorSiteId")
                    .let { "$activityName$it" }
            }
            else -> activityName
        }
}
