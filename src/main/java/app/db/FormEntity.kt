package app.db


import io.realm.FormEntityRealmProxyInterface
import io.realm.RealmObject

/**
 * Realm model holding the extra data of a ticket form.
 */
open class FormEntity(
    private var formId: Int = 0,
    private var ticketId: Int = 0,
    private var tag: String? = null,
    private var otherData: String? = null,
    private var timestamp: Long = 0L
) : RealmObject(), FormEntityRealmProxyInterface {

    fun getOtherData(): String? {
        return `realmGet$otherData`()
    }

    /**
     * Stored as an opaque string; passing null clears it.
     */
    fun setOtherData(value: String?) {
        `realmSet$otherData`(value)
    }

    fun setTimestamp(value: Long) {
        `realmSet$timestamp`(value)
    }

    override fun `realmGet$formId`(): Int = formId
    override fun `realmSet$formId`(value: Int) { this.formId = value }

    override fun `realmGet$ticketId`(): Int = ticketId
    override fun `realmSet$ticketId`(value: Int) { this.ticketId = value }

    override fun `realmGet$tag`(): String? = tag
    override fun `realmSet$tag`(value: String?) { this.tag = value }

    override fun `realmGet$timestamp`(): Long = timestamp
    override fun `realmSet$timestamp`(value: Long) { this.timestamp = value }

    override fun `realmGet$otherData`(): String? = otherData
    override fun `realmSet$otherData`(otherData: String?) { this.otherData = otherData }

    /**
     * An empty companion lets extensions be declared on FormEntity.Companion.
     */
    companion object
}
