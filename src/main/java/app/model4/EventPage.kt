/*
 * Bundles three Application2 references (apps, eventBefore, eventAfter), an EventBackgroundUrl,
 * start and end times as Long, a location string, two SummaryGroup lists and a DocumentMapping
 * list. Every field is a nullable var that defaults to null, so an instance can be built empty and
 * filled in step by step. Unlike the other models here it has no Parcel support and no JSON name
 * annotations.
 */
package app.model4

class EventPage(
    var apps: Application2? = null,
    var backgroundUrl: EventBackgroundUrl? = null,
    var eventStart: Long? = null,
    var eventEnd: Long? = null,
    var eventLocation: String? = null,
    var dashboard: List<SummaryGroup>? = null,
    var widget: List<SummaryGroup>? = null,
    var documentMapping: List<DocumentMapping>? = null,
    var eventBefore: Application2? = null,
    var eventAfter: Application2? = null
) {
    /**
     * Compares all ten fields; the lists compare element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventPage) return false
        if (apps != other.apps) return false
        if (backgroundUrl != other.backgroundUrl) return false
        if (eventStart != other.eventStart) return false
        if (eventEnd != other.eventEnd) return false
        if (eventLocation != other.eventLocation) return false
        if (dashboard != other.dashboard) return false
        if (widget != other.widget) return false
        if (documentMapping != other.documentMapping) return false
        if (eventBefore != other.eventBefore) return false
        if (eventAfter != other.eventAfter) return false
        return true
    }

    /**
     * Every field is mutable and feeds the hash, so changing one after the object is stored in a
     * hash-based set or used as a map key makes it unfindable there.
     */
    override fun hashCode(): Int {
        var hashCode = apps?.hashCode() ?: 0
        hashCode = 31 * hashCode + (backgroundUrl?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (eventStart?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (eventEnd?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (eventLocation?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (dashboard?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (widget?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (documentMapping?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (eventBefore?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (eventAfter?.hashCode() ?: 0)
        return hashCode
    }

    override fun toString(): String {
        return "EventPage(apps=$apps, backgroundUrl=$backgroundUrl, eventStart=$eventStart, eventEnd=$eventEnd, " +
                "eventLocation=$eventLocation, dashboard=$dashboard, widget=$widget, " +
                "documentMapping=$documentMapping, eventBefore=$eventBefore, eventAfter=$eventAfter)"
    }

}
