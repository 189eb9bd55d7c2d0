/*
 * Models a form state that adds an asset id and origin and destination site ids to FormState2, and
 * creates new records by copying. Impl is the data class that backs it here, and SiteRecordBuilder
 * re-declares the values as var so a configuration lambda can reassign them on a fresh record.
 * from either copies an existing Impl through copyAssetValue or builds an Impl from another
 * FormState2. It then runs the optional lambda on the new record before returning it.
 */
package app.form3

import app.events.Val

interface SiteRecord : FormState2 {
    val assetId: Val<Int>

    val originSiteId: Val<String>

    fun copyAssetValue(config: SiteRecordBuilder.() -> Unit): SiteRecord {
        // Only Impl supports copying, so any other SiteRecord implementation ends here with
        // IllegalStateException, including one passed to from.
        if (this !is Impl) throw IllegalStateException("Can't copy new instance")

        // The data class copy is shallow: the new record holds the same Val instances, so
        // reassigning a property in config changes only the copy.
        val record = copy()
        record.config()
        return record
    }

    val destinationSiteId: Val<String>

    /**
     * Re-declares the read-only values as var so the config lambdas in copyAssetValue and from can
     * assign them; assetGroupId is declared only here, not on SiteRecord.
     */
    interface SiteRecordBuilder : SiteRecord {
        override var originSiteId: Val<String>
        var assetGroupId: Val<Int>
        override var assetId: Val<Int>
        override var collectionId: Val<Int>
        override var destinationSiteId: Val<String>
    }

    /**
     * tsTicketTypeCode is a val, so a config lambda cannot change it; it is set only through the
     * constructor or copy.
     */
    data class Impl(
        override var siteCode: Val<String> = Val.empty(),
        override var siteId: Val<Int> = Val.empty(),
        override var siteArea: Val<Int> = Val.empty(),
        override var siteTypeCode: Val<String> = Val.empty(),
        override var formId: Val<Int> = Val.empty(),
        override var collectionId: Val<Int> = Val.empty(),
        override var physicalGroup: Val<String> = Val.empty(),
        override var ticketId: Val<Int> = Val.empty(),
        override var ticketScope: Val<String> = Val.empty(),
        override var fieldId: Val<String> = Val.empty(),
        override var parentId: Val<String> = Val.empty(),
        override var maintenanceFormId: Val<Int> = Val.empty(),
        override var structureVersion: String? = null,
        override var collectionMode: Int? = null,
        override var fieldOrder: Val<String> = Val.empty(),
        override var ticketNumber: Val<String> = Val.empty(),
        override var ticketWorkscope: Val<String> = Val.empty(),
        override var ticketType: Val<String> = Val.empty(),
        override var ticketSubtype: Val<String> = Val.empty(),
        override var parentTicketId: Val<Int> = Val.empty(),
        override var assetId: Val<Int> = Val.empty(),
        override var assetGroupId: Val<Int> = Val.empty(),
        override var originSiteId: Val<String> = Val.empty(),
        override var destinationSiteId: Val<String> = Val.empty(),
        override var parentTicketSubtype: Val<String> = Val.empty(),
        override var parentFormId: Val<Int> = Val.empty(),
        override var workingPermitId: Val<Int> = Val.empty(),
        override var parentTicketWorkscope: Val<String> = Val.empty(),
        override val tsTicketTypeCode: Val<String> = Val.empty()
    ) : SiteRecordBuilder

    companion object {
        // Copies a SiteRecord as is; any other form state gets only its shared fields carried over.
        fun from(origin: FormState2, config: (SiteRecordBuilder.() -> Unit)?): SiteRecord {
            return if (origin is SiteRecord) {
                origin.copyAssetValue { config?.invoke(this) }
            } else {
                // Fields not listed here keep their Val.empty() defaults until config sets them,
                // for example siteId, siteTypeCode, ticketType, assetId and both site ids.
                val record = Impl(
                    siteCode = origin.siteCode,
                    siteArea = origin.siteArea,
                    formId = origin.formId,
                    collectionId = origin.collectionId,
                    physicalGroup = origin.physicalGroup,
                    ticketId = origin.ticketId,
                    fieldId = origin.fieldId,
                    parentId = origin.parentId,
                    maintenanceFormId = origin.maintenanceFormId,
                    structureVersion = origin.structureVersion,
                    collectionMode = origin.collectionMode,
                    fieldOrder = origin.fieldOrder,
                    ticketNumber = origin.ticketNumber,
                    ticketWorkscope = origin.ticketWorkscope,
                    ticketSubtype = origin.ticketSubtype,
                    parentTicketId = origin.parentTicketId
                )
                // With a null config the record keeps only the carried-over fields.
                config?.invoke(record)
                record
            }
        }
    }
}
