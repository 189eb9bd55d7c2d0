/*
 * Process-wide holder for the current activity event and whether it came through direct access.
 * Both change only together, through setActivityEvent.
 */
package app.res2

internal object ActivityEventStore {

    fun getHostModule() = HostModule

    private var initialized: Boolean = false
    var activityEvent: ActivityEvent? = null
        private set

    fun hasActivityEvent(): Boolean = activityEvent != null

    var isDirectAccess: Boolean = false
        private set

    fun setActivityEvent(
        directAccess: Boolean,
        activityEvent: ActivityEvent?
    ) {
        this.isDirectAccess = directAccess
        this.activityEvent = activityEvent
        this.initialized = true
    }


}
