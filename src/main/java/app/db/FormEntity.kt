package app.db


import io.realm.u8_2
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
) : RealmObject(), u8_2 {

    fun getOtherData(): String? {
        return otherData
    }

    /**
     * Stored as an opaque string; passing null clears it.
     */
    fun setOtherData(value: String?) {
        otherData = value
    }

    fun setTimestamp(value: Long) {
        timestamp = value
    }

    /**
     * An empty companion lets extensions be declared on FormEntity.Companion.
     */
    companion object
}
