package app.db


import io.realm.CyreTorRealmProxyInterface
import io.realm.RealmObject

/**
 * Realm model of an asset entry of a ticket form.
 */
open class AssetEntity(
    private var assetId: Int = 0,
    private var localAssetId: String? = null,
    private var partId: String? = null,
    private var ticketId: Int = 0,
    private var formId: Int = 0,
    private var physicalGroupId: String? = null,
    private var siteId1: String? = null,
    private var siteId2: String? = null,
    private var tag: String? = null,
    private var order: Int = 0,
    private var isSelected: Boolean = true
) : RealmObject(), CyreTorRealmProxyInterface {

    /**
     * Ids default to 0 or null, so 0 here can also mean the id was never set.
     */
    fun getAssetId(): Int {
        return `realmGet$assetId`()
    }

    fun getLocalAssetId(): String? {
        return getLocation()
    }

    fun getPhysicalGroupId(): String? {
        return `realmGet$physicalGroupId`()
    }

    fun getSiteId1(): String? {
        return getDescription()
    }

    fun getSiteId2(): String? {
        return getLabel()
    }

    fun getFormId(): Int {
        return `realmGet$formId`()
    }

    fun getOrder(): Int {
        return `realmGet$order`()
    }

    /**
     * Any Int is stored as given.
     */
    fun setOrder(order: Int) {
        `realmSet$order`(order)
    }

    /**
     * New entries start selected because isSelected defaults to true.
     */
    fun setSelected(selected: Boolean) {
        setActive(selected)
    }

    override fun `realmGet$assetId`(): Int = assetId
    override fun `realmSet$assetId`(value: Int) { this.assetId = value }

    override fun `realmGet$partId`(): String? = partId
    override fun `realmSet$partId`(value: String?) { this.partId = value }

    override fun `realmGet$ticketId`(): Int = ticketId
    override fun `realmSet$ticketId`(value: Int) { this.ticketId = value }

    override fun `realmGet$formId`(): Int = formId
    override fun `realmSet$formId`(value: Int) { this.formId = value }

    override fun `realmGet$physicalGroupId`(): String? = physicalGroupId
    override fun `realmSet$physicalGroupId`(value: String?) { this.physicalGroupId = value }

    override fun `realmGet$order`(): Int = order
    override fun `realmSet$order`(value: Int) { this.order = value }

    override fun `realmGet$tag`(): String? = tag
    override fun `realmSet$tag`(value: String?) { this.tag = value }
    // the proxy keeps siteId2, siteId1, localAssetId and isSelected under these names
    override fun getLabel(): String? = siteId2
    override fun setLabel(value: String?) { siteId2 = value }
    override fun getDescription(): String? = siteId1
    override fun setDescription(value: String?) { siteId1 = value }
    override fun getLocation(): String? = localAssetId
    override fun setLocation(value: String?) { localAssetId = value }
    override fun isActive(): Boolean = isSelected
    override fun setActive(value: Boolean) { isSelected = value }
}
