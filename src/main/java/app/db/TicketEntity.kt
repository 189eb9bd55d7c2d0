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
        `realmSet$siteId1`(siteId1)
    }

    fun setSiteId2(siteId2: String?) {
        `realmSet$siteId2`(siteId2)
    }

    /**
     * On a managed object this is the live Realm list, so edits need a write transaction.
     */
    fun getAssetList(): RealmList<Asset>? {
        return `realmGet$assetList`()
    }

    /**
     * Replaces the whole list; null is allowed.
     */
    fun setAssetList(assetList: RealmList<Asset>?) {
        `realmSet$assetList`(assetList)
    }

    /**
     * formId and ticketId stay 0 until set.
     */
    fun setFormId(formId: Int) {
        `realmSet$formId`(formId)
    }

    fun setTicketId(ticketId: Int) {
        `realmSet$ticketId`(ticketId)
    }

    open fun `realmGet$ticketId`(): Int = ticketId
    open fun `realmSet$ticketId`(value: Int) { ticketId = value }
    open fun `realmGet$formId`(): Int = formId
    open fun `realmSet$formId`(value: Int) { formId = value }
    open fun `realmGet$siteId1`(): String? = siteId1
    open fun `realmSet$siteId1`(value: String?) { siteId1 = value }
    open fun `realmGet$siteId2`(): String? = siteId2
    open fun `realmSet$siteId2`(value: String?) { siteId2 = value }
    open fun `realmGet$assetList`(): RealmList<Asset>? = assetList
    open fun `realmSet$assetList`(value: RealmList<Asset>?) { assetList = value }
    open fun `realmGet$tag`(): String? = tag
    open fun `realmSet$tag`(value: String?) { tag = value }
}
