package app.db

import id.mit.ineom.m.android.db.Asset
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm model holding the asset list of a ticket form.
 */
open class TicketEntity(
    private var ticketId: Int = 0,
    private var formId: Int = 0,
    private var siteId1: String? = null,
    private var siteId2: String? = null,
    private var assetList: RealmList<Asset>? = null,
    private var tag: String? = null
) : RealmObject() {

    fun setSiteId1(siteId1: String?) {
        this.siteId1 = siteId1
    }

    fun setSiteId2(siteId2: String?) {
        this.siteId2 = siteId2
    }

    /**
     * On a managed object this is the live Realm list, so edits need a write transaction.
     */
    fun getAssetList(): RealmList<Asset>? {
        return assetList
    }

    /**
     * Replaces the whole list; null is allowed.
     */
    fun setAssetList(assetList: RealmList<Asset>?) {
        this.assetList = assetList
    }

    /**
     * formId and ticketId stay 0 until set.
     */
    fun setFormId(formId: Int) {
        this.formId = formId
    }

    fun setTicketId(ticketId: Int) {
        this.ticketId = ticketId
    }
}
