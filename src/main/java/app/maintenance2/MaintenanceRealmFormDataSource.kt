/*
 * Reads and writes maintenance form fields and values in a Realm database, and returns reads as
 * Kotlin Flows that either emit once or are handed to JsonHelper.observeChanges with one shared
 * listener registry. Queries take their keys from FormState or FormState2, detach the Realm
 * objects with copyFromRealm unless live data is asked for, and wrap them in MaintenanceFieldData
 * or MaintenanceFormValueData. A full form structure is built in two steps:
 * getFormImmediateStructure picks the root fields, then getFormStructureWithRoots walks their
 * children depth-first. Writes go through the injected realm in setFieldValue, or through a
 * separate default Realm instance on the IO dispatcher in saveFieldValue, which also stamps ticket
 * update times.
 */
package app.maintenance2

import app.maintenance.JsonHelper
import app.maintenance.RealmListenerRegistry
import app.events.FieldDescriptor
import app.events.Val
import app.form3.FormState
import app.form3.FormState2
import app.component.MaintenanceFieldData
import app.component.MaintenanceFormValueData
import id.mit.ineom.m.android.SiteMaintenanceCheckActivity
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.TicketOfflineData
import io.realm.Realm
import io.realm.Sort
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.joda.time.DateTime
import app.maintenance.WelvoLixUtil
import api.json.SessionHolder

/**
 * Realm-backed data source for maintenance forms.
 *
 * Unless live data is requested, Realm objects are detached with copyFromRealm
 * before being wrapped into UI models.
 */
class MaintenanceRealmFormDataSource(
    private val realm: Realm
) : FieldValueDataSource<FormState, FormState2> {

    /**
     * The registry is attached to the injected realm once, at construction. Every flow built with
     * listening shares it, so setListening switches all of those flows together.
     */
    private val changeListener = RealmListenerRegistry().also {
        realm.addChangeListener(it)
    }

    /**
     * Helper to build either a reactive Flow (with listening) or a one-shot Flow.
     */
    private fun <T> buildFlow(
        tag: String,
        listenToRealmChanges: Boolean,
        block: suspend () -> T
    ): Flow<T> = if (listenToRealmChanges) {
        // The block runs inside the producer scope that observeChanges supplies, and each result
        // is sent into it. The tag only names the observation and does not affect the query.
        JsonHelper.observeChanges(changeListener, tag) {
            send(block())
        }
    } else {
        // One-shot case: the block runs again on every collection, emits its result once, and the
        // flow then completes.
        flow { emit(block()) }
    }

    // =========================================================================
    // Query functions
    // =========================================================================

    override fun queryFieldValue(
        fieldData: FieldDescriptor,
        valueQueryData: FormState2
    ): Flow<MaintenanceFormValueData?> = getFieldValueFlow(
        fieldData = fieldData,
        valueQueryData = valueQueryData,
        isMandatory = false,
        listenToRealmChanges = false
    )

    /**
     * Delegates to the note check with listening off, so the Boolean tells whether this field is
     * the one named by a note's JSON.
     */
    override fun isFieldEnabled(
        fieldData: FieldDescriptor
    ): Flow<Boolean> = isFieldNoteFlow(
        fieldData = fieldData,
        listenToRealmChanges = false
    )

    /**
     * Check if a field is a note field.
     * Returns Flow that emits immediately and optionally re-emits on Realm changes.
     */
    fun isFieldNoteFlow(
        fieldData: FieldDescriptor,
        listenToRealmChanges: Boolean
    ): Flow<Boolean> = buildFlow<Boolean>(
        tag = "isFieldNote",
        listenToRealmChanges = listenToRealmChanges
    ) {
        // The lookup key is the descriptor's helpText, not its id. The form field found this way
        // is the one whose note is inspected.
        val field = realm.where(MaintenanceFormField::class.java)
            .equalTo("id", fieldData.helpText)
            .findFirst()

        // A missing field or a blank note gives false without any JSON parsing.
        if (field == null || field.note.isNullOrBlank()) {
            false
        } else {
            // A note that is not a JSON object makes JSONObject throw inside the flow. Example:
            // note {"id":"a1"} with fieldData.id "a1" gives true, while a note with a different id
            // or no "id" key gives false.
            val json = JSONObject(field.note)
            if (json.has("id") && json.getString("id") == fieldData.id) {
                true
            } else false
        }
    }

    // =========================================================================
    // Query functions - one-shot
    // =========================================================================

    override fun listFieldOptions(
        fieldQueryData: FormState
    ): Flow<List<MaintenanceFieldData>> = getFormStructureFlow(
        fieldQueryData = fieldQueryData,
        isDataLive = false,
        listenToRealmChanges = false
    )

    /**
     * One-shot list of values for a transfer. Rows are matched on a physicalGroup key built from
     * the asset id and the two site ids.
     */
    override fun listTransferValues(
        valueQueryData: FormState2,
        asset: Asset?,
        originSiteId: String?,
        destinationSiteId: String?
    ): Flow<List<MaintenanceFormValueData?>> = flow {
        // The values come back as Realm-managed results and are wrapped without copyFromRealm.
        val formValues = fetchTransferValues(
            valueQueryData = valueQueryData,
            asset = asset,
            originSiteId = originSiteId,
            destinationSiteId = destinationSiteId
        )
        // The list keeps the Realm query order, and each row becomes one MaintenanceFormValueData.
        emit(formValues.map { MaintenanceFormValueData(it) })
    }

    /**
     * One-shot list of the fields for one asset, ordered by FieldOrderComparator.
     */
    override fun listAssetFieldOptions(
        fieldQueryData: FormState,
        asset: Asset
    ): Flow<List<MaintenanceFieldData>> = flow {
        val fields = fetchAssetFields(
            fieldQueryData = fieldQueryData,
            asset = asset
        )
        emit(fields.map { MaintenanceFieldData(it) })
    }

    // =========================================================================
    // Action functions
    // =========================================================================

    override fun setFieldValue(
        fieldValue: MaintenanceFormValueData,
        valueQueryData: FormState2
    ) {
        // The origin record carries the key columns used to find the stored value.
        val ticketFormValue = fieldValue.origin
        // Matches on four keys only, and formId is not among them. The query runs before the
        // transaction and may find nothing.
        val formValue = realm.where(MaintenanceFormValue::class.java)
            .equalTo("fieldId", ticketFormValue.fieldId)
            .equalTo("ticketId", ticketFormValue.ticketId)
            .equalTo("collectionId", ticketFormValue.collectionId)
            .equalTo("maintenanceformId", ticketFormValue.maintenanceformId)
            .findFirst()

        // executeTransaction commits on the caller's thread. applyFieldValue either overwrites the
        // four mutable columns of the found row or hands the origin record to realm.W.
        realm.executeTransaction {
            applyFieldValue(
                domainValue = formValue,
                fieldValue = fieldValue,
                realm = it
            )
        }
    }

    /**
     * Delegates to saveFieldValueFlow, which emits false when the stored value already matches and
     * true otherwise.
     */
    override fun saveFieldValue(
        fieldData: FieldDescriptor,
        valueQueryData: FormState2,
        value: MaintenanceFormValueData,
        extra: Map<String, Any>?
    ): Flow<Boolean> = saveFieldValueFlow(
        fieldData = fieldData,
        valueQueryData = valueQueryData,
        value = value,
        extra = extra
    )

    // =========================================================================
    // Internal helper functions
    // =========================================================================

    private class FieldOrderComparator(
        private val fieldQueryData: FormState
    ) : Comparator<MaintenanceFormField> {

        // Both sides read the same structureVersion, so v1 and v2 always hold the same kind of
        // value. compareValues puts a null order before any number, and an empty formOrder sorts
        // before any non-empty string.
        override fun compare(
            o1: MaintenanceFormField,
            o2: MaintenanceFormField
        ): Int {
            // v2 compares formOrder strings, with null treated as "". Other versions compare order
            // as numbers, so order 9 sorts before order 10.
            val v1: Comparable<*>? = if (fieldQueryData.structureVersion == "v2") o1.formOrder ?: "" else o1.order
            val v2: Comparable<*>? = if (fieldQueryData.structureVersion == "v2") o2.formOrder ?: "" else o2.order

            return compareValues(v1, v2)
        }
    }

    /**
     * The group key is taken from asset.neCatalogGroup first and from the query's physicalGroup
     * second. An IllegalArgumentException is thrown when both are null.
     */
    private suspend fun fetchAssetFields(
        fieldQueryData: FormState,
        asset: Asset
    ): List<MaintenanceFormField> {
        val siteCode = asset.neCatalogGroup
            ?: fieldQueryData.physicalGroup.data
            ?: throw IllegalArgumentException("No asset physical group ID data is passed")

        val fields = realm.where(MaintenanceFormField::class.java)
            .equalTo("maintenanceformId", fieldQueryData.maintenanceFormId.data)
            .equalTo("ticketId", fieldQueryData.ticketId.data)
            .equalTo("physicalGroup", siteCode)
            .findAll()

        // sortedWith copies the results into a plain list in comparator order. The elements in
        // that list are still Realm-managed.
        return fields.sortedWith(FieldOrderComparator(fieldQueryData))
    }

    /**
     * The physicalGroup key is built from the asset id as a string, which is null when the asset
     * or its assetId is null, together with the origin and destination site ids.
     */
    private suspend fun fetchTransferValues(
        valueQueryData: FormState2,
        asset: Asset?,
        originSiteId: String?,
        destinationSiteId: String?
    ): List<MaintenanceFormValue> {
        return realm.where(MaintenanceFormValue::class.java)
            .equalTo("maintenanceformId", valueQueryData.maintenanceFormId.data)
            .equalTo("ticketId", valueQueryData.ticketId.data)
            .equalTo("physicalGroup", WelvoLixUtil.buildPhysicalGroupId(asset?.assetId?.toString(), originSiteId, destinationSiteId))
            .findAll()
    }

    /**
     * Runs on Dispatchers.IO with its own default Realm instance and emits a single Boolean. It
     * gives false when the stored value already equals the new one, and true on every other path
     * that completes, including the path where neither a value nor its field definition is found.
     */
    private fun saveFieldValueFlow(
        fieldData: FieldDescriptor,
        valueQueryData: FormState2,
        value: MaintenanceFormValueData,
        extra: Map<String, Any>?
    ): Flow<Boolean> = channelFlow {
        withContext(Dispatchers.IO) {
            // A fresh instance is opened because Realm instances are confined to the thread that
            // opened them, and this block runs on an IO thread. The finally block closes it on
            // every exit.
            val realm = Realm.getDefaultInstance()
            try {
                // The existing row is matched on five keys, including formId and collectionId.
                val formValue = realm.where(MaintenanceFormValue::class.java)
                    .equalTo("ticketId", valueQueryData.ticketId.data)
                    .equalTo("maintenanceformId", valueQueryData.maintenanceFormId.data)
                    .equalTo("formId", valueQueryData.formId.data)
                    .equalTo("fieldId", fieldData.id)
                    .equalTo("collectionId", valueQueryData.collectionId.data)
                    .findFirst()

                // The result is the ticket whose timestamps are refreshed below. It is the
                // existing row's ticketId, or the query's ticket id for a new row, or 0 when the
                // field definition is missing.
                val ticketId = if (formValue != null) {
                    if (formValue.value == value.value
                        && formValue.alternativeValue == value.alternativeValue
                        && formValue.isVisible == value.isVisible
                        && formValue.isRequired == value.isRequired
                    ) {
                        // Nothing is written when all four compared properties match. The early
                        // return leaves the ticket timestamps untouched, and the finally block
                        // still closes the realm.
                        trySend(false)
                        return@withContext
                    }
                    realm.executeTransaction {
                        // Only a change of the main value clears isSynchronized. For example,
                        // saving "OK" over "OK" with only isVisible toggled keeps the flag as it
                        // was.
                        if (value.value != formValue.value) {
                            formValue.isSynchronized = false
                        }
                        formValue.isVisible = value.isVisible
                        formValue.isRequired = value.isRequired
                        formValue.value = value.value
                        formValue.alternativeValue = value.alternativeValue
                    }
                    formValue.ticketId
                } else {
                    // No value row exists yet, so the field definition for this ticket supplies
                    // the metadata of the new row.
                    val field = realm.where(MaintenanceFormField::class.java)
                        .equalTo("ticketId", valueQueryData.ticketId.data)
                        .equalTo("id", fieldData.id)
                        .findFirst()

                    if (field != null) {
                        // This is any value on the same ticket that has the same parent as the
                        // field. In collection mode its collectionId is reused for the new row.
                        val fieldParentValue = realm.where(MaintenanceFormValue::class.java)
                            .equalTo("ticketId", field.ticketId)
                            .equalTo("fieldParent", field.parent)
                            .findFirst()

                        val newFormValue = MaintenanceFormValue()
                        newFormValue.ticketId = valueQueryData.ticketId.data
                        newFormValue.maintenanceformId = field.maintenanceformId
                        // formId is set only when the query carries one. Otherwise it keeps the
                        // default of a newly created MaintenanceFormValue.
                        valueQueryData.formId.dataOrNull?.let { newFormValue.formId = it }
                        newFormValue.fieldId = field.id
                        newFormValue.fieldName = field.field
                        newFormValue.fieldType = field.type
                        newFormValue.fieldUI = field.uiType
                        newFormValue.fieldParent = field.parent
                        newFormValue.value = value.value
                        newFormValue.alternativeValue = value.alternativeValue
                        // Example: in collection mode with a sibling value in collection 3, the
                        // new row gets 3. Outside collection mode, or with no sibling, it gets 0.
                        newFormValue.collectionId = if (valueQueryData.isCollectionMode && fieldParentValue != null) fieldParentValue.collectionId else 0
                        newFormValue.isSynchronized = false
                        // Only requirement 1 marks the field as required. Any other number leaves
                        // it not required.
                        newFormValue.isRequired = field.requirement == 1
                        newFormValue.isVisible = field.isVisible

                        realm.executeTransaction { r -> r.Y0(newFormValue) }
                        // The ticket id comes from the query state and falls back to 0 when
                        // absent. A 0 skips the timestamp step below.
                        valueQueryData.ticketId.dataOrNull ?: 0
                    } else 0
                }

                // Ticket timestamps are refreshed only when a row was written for a known ticket.
                if (ticketId != 0) {
                    val dateHelper = DateTime.now()
                    val currentTicketData = realm.where(TicketOfflineData::class.java)
                        .equalTo("ticketId", ticketId).run {
                            // With the ASSESSMENT workscope the ticket row is matched on ticketId
                            // alone. Any other workscope, or no extra map, also filters on the
                            // current user's roleId and on status 0, and the !! throws when no
                            // user is stored.
                            val ticketWorkscope = extra?.get("_extra_ticket_workscope") as? String
                            if ("ASSESSMENT" == ticketWorkscope) this else {
                                val currentUser = SessionHolder.getCurrentUser()!!
                                equalTo("roleId", currentUser.roleId).equalTo("status", 0)
                            }
                        }
                        .findFirst()

                    // The transaction opens even when no ticket row was found, and in that case it
                    // changes nothing.
                    realm.executeTransaction {
                        if (currentTicketData != null) {
                            // initialUpdate is set once and lastUpdate on every save. Example: a
                            // first save at time T sets both to T, and a later save at T2 changes
                            // only lastUpdate.
                            if (currentTicketData.initialUpdate == 0L) {
                                currentTicketData.initialUpdate = dateHelper.millis
                            }
                            currentTicketData.lastUpdate = dateHelper.millis
                        }
                    }
                }

                // trySend does not suspend, and its result is not checked.
                trySend(true)
            } finally {
                // Runs after the early return and after any exception, so the instance opened
                // above is always released.
                realm.close()
            }
        }
    }

    // =========================================================================
    // Support functions (non-query, non-action)
    // =========================================================================

    fun setListening(listenToRealmChanges: Boolean) {
        // The switch is applied to the shared registry, so it reaches every listening flow this
        // class has built.
        changeListener.setEnabled(listenToRealmChanges)
    }

    // =========================================================================
    // Internal functions with listenToRealmChanges
    // =========================================================================

    /**
     * Get the collection IDs for a specific field.
     * Returns a Flow that emits immediately and optionally re-emits when data changes.
     */
    fun getFieldCollectionIdsFlow(
        fieldData: FieldDescriptor,
        valueQueryData: FormState2,
        listenToRealmChanges: Boolean
    ): Flow<List<Int>> = buildFlow<List<Int>>(
        tag = "getFieldCollectionIds",
        listenToRealmChanges = listenToRealmChanges
    ) {
        // Duplicates are removed before sorting. Example: rows with collectionId 2, 0, 2 and 1
        // give [0, 1, 2].
        realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", valueQueryData.ticketId.data)
            .equalTo("maintenanceformId", valueQueryData.maintenanceFormId.data)
            .equalTo("formId", valueQueryData.formId.data)
            .equalTo("fieldId", fieldData.id)
            .distinct("collectionId")
            .sort("collectionId", Sort.ASCENDING)
            .findAll()
            .map { it.collectionId }
    }

    /**
     * The same ids as getFieldCollectionIdsFlow, emitted once with no listening.
     */
    override fun listFieldValueIds(
        fieldData: FieldDescriptor,
        valueQueryData: FormState2
    ): Flow<List<Int>> = getFieldCollectionIdsFlow(
        fieldData = fieldData,
        valueQueryData = valueQueryData,
        listenToRealmChanges = false
    )

    /**
     * Get the field value for a specific field.
     * Returns a Flow that emits immediately and optionally re-emits when data changes.
     */
    fun getFieldValueFlow(
        fieldData: FieldDescriptor,
        valueQueryData: FormState2,
        isMandatory: Boolean,
        listenToRealmChanges: Boolean
    ): Flow<MaintenanceFormValueData?> = buildFlow<MaintenanceFormValueData?>(
        tag = "getFieldValue",
        listenToRealmChanges = listenToRealmChanges
    ) {
        // Absent ticket or form ids are passed to equalTo as null, so the query then matches rows
        // where that column is null.
        var query = realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", valueQueryData.ticketId.dataOrNull)
            .equalTo("maintenanceformId", valueQueryData.maintenanceFormId.dataOrNull)
            .equalTo("fieldId", fieldData.id)
        // Each of these filters is added inside the lambda of map, so it takes effect only when
        // that lambda runs for the held id.
        valueQueryData.formId.map { formId ->
            query = query.equalTo("formId", formId)
        }
        valueQueryData.collectionId.map { collectionId ->
            query = query.equalTo("collectionId", collectionId)
        }
        // With several matches, the first one in Realm's result order is returned.
        var value = query.findFirst()

        if (value != null) {
            // Detach from Realm unless the live object is requested
            if (!isMandatory) {
                // isMandatory set to true returns the managed object, which stays bound to this
                // realm and its thread. Otherwise a detached copy is returned.
                value = realm.copyFromRealm(value)
            }
            // value is non-null at this point, so the wrapper is always returned here. null is
            // returned only when the query found no row.
            value?.let {
                return@buildFlow MaintenanceFormValueData(it)
            }
        }
        null
    }

    /**
     * One-shot child collection ids with no listening.
     */
    override fun queryValueIds(
        fieldData: FieldDescriptor,
        valueQueryData: FormState2
    ): Flow<List<Int>> =
        getImmediateChildCollectionIds(
            fieldData = fieldData,
            valueQueryData = valueQueryData,
            listenToRealmChanges = false
        )

    /**
     * Get the immediate children collection IDs for a parent field.
     * Returns a Flow that emits immediately and optionally re-emits when data changes.
     */
    fun getImmediateChildCollectionIds(
        fieldData: FieldDescriptor,
        valueQueryData: FormState2,
        listenToRealmChanges: Boolean
    ): Flow<List<Int>> = buildFlow<List<Int>>(
        tag = "getImmediateChildCollectionIds",
        listenToRealmChanges = listenToRealmChanges
    ) {
        // In v2 the parent key is the query's fieldOrder when present, and the field id otherwise.
        // Other versions always use the field id. Unlike getFieldCollectionIdsFlow, the distinct
        // ids are not sorted.
        realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", valueQueryData.ticketId.data)
            .equalTo("maintenanceformId", valueQueryData.maintenanceFormId.data)
            .equalTo("formId", valueQueryData.formId.data)
            .equalTo("fieldParent", if (valueQueryData.structureVersion == "v2") valueQueryData.fieldOrder.dataOrNull ?: fieldData.id else fieldData.id)
            .distinct("collectionId")
            .findAll()
            .map { it.collectionId }
    }

    // =========================================================================
    // Form structure functions
    // =========================================================================

    /**
     * Determine if a field has child fields.
     */
    fun hasChildFields(fieldData: FieldDescriptor): Boolean =
        fieldData.defaultValue2 == "block" ||
                fieldData.type == "group" || fieldData.defaultValue2 == "group" ||
                (fieldData.type == "collection" && fieldData.defaultValue2 == "vertical") ||
                (fieldData is MaintenanceFieldData && !fieldData.origin.note.isNullOrBlank())

    /**
     * Get immediate child fields of a parent field.
     */
    fun getImmediateChildFields2(
        fieldQueryData: FormState,
        isDataLive: Boolean = false,
        listenToRealmChanges: Boolean = false
    ): Flow<List<MaintenanceFieldData>> = buildFlow<List<MaintenanceFieldData>>(
        tag = "getImmediateChildFields()",
        listenToRealmChanges = listenToRealmChanges
    ) {
        // bein holds the parent key, the sort fields and their directions. v2 matches children on
        // formOrder and sorts by PRIMARY_SORT_FIELD, then order. Other versions match on parentId
        // and sort by id.
        val bein = if (fieldQueryData.structureVersion == "v2") {
            Triple(fieldQueryData.formOrder.dataOrNull, arrayOf(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
        } else Triple(fieldQueryData.parentId.dataOrNull, arrayOf("id"), arrayOf(Sort.ASCENDING))

        // A null parent key makes equalTo match fields whose parent is null.
        val fields = realm.where(MaintenanceFormField::class.java)
            .equalTo("maintenanceformId", fieldQueryData.maintenanceFormId.data)
            .equalTo("parent", bein.first)
            .equalTo("ticketId", fieldQueryData.ticketId.data)
            .sort(bein.second, bein.third)
            .findAll()

        // Each field is detached unless isDataLive asks for the managed object.
        fields?.map {
            val finalField = if (isDataLive) it else realm.copyFromRealm(it)
            MaintenanceFieldData(finalField)
        } ?: emptyList()
    }

    /**
     * Get the immediate form structure for a parent field.
     * Returns a Flow.
     */
    fun getFormImmediateStructure(
        fieldQueryData: FormState,
        isDataLive: Boolean,
        listenToRealmChanges: Boolean
    ): Flow<List<MaintenanceFieldData>> = buildFlow<List<MaintenanceFieldData>>(
        tag = "getFormImmediateStructure()",
        listenToRealmChanges = listenToRealmChanges
    ) {
        // There are four cases: v2 in collection mode, v2 otherwise, other versions in collection
        // mode, and other versions otherwise.
        val fields = if (fieldQueryData.structureVersion == "v2") {
            if (fieldQueryData.isCollectionMode) {
                // Children of parentId inside the form group named by the query's siteCode.
                var fieldsX = realm.where(MaintenanceFormField::class.java)
                    .equalTo("ticketId", fieldQueryData.ticketId.data)
                    .equalTo("maintenanceformId", fieldQueryData.maintenanceFormId.data)
                    .equalTo("parent", fieldQueryData.parentId.dataOrNull)
                    .equalTo("formGroup", fieldQueryData.siteCode.data)
                    .sort(arrayOf(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
                    .findAll()
                // When that group has no such children, the group filter is dropped and all
                // children of parentId are used.
                if (fieldsX.isEmpty()) {
                    fieldsX = realm.where(MaintenanceFormField::class.java)
                        .equalTo("ticketId", fieldQueryData.ticketId.data)
                        .equalTo("maintenanceformId", fieldQueryData.maintenanceFormId.data)
                        .equalTo("parent", fieldQueryData.parentId.dataOrNull)
                        .sort(arrayOf(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
                        .findAll()
                }
                fieldsX
            } else {
                // One query per distinct form group; the last group with a resolvable parent wins
                val fieldsX = realm.where(MaintenanceFormField::class.java)
                    .equalTo("ticketId", fieldQueryData.ticketId.data)
                    .equalTo("maintenanceformId", fieldQueryData.maintenanceFormId.data)
                    .distinct("formGroup")
                    .sort("formGroup", Sort.ASCENDING)
                    .findAll()
                // No form groups at all leaves the result null, which becomes an empty list at the
                // end.
                if (fieldsX != null && fieldsX.size > 0) {
                    var fieldsX2: RealmResults<MaintenanceFormField>? = null
                    // Each group that has fields overwrites fieldsX2, so the last group in
                    // ascending formGroup order decides the result. Example: with groups A and B,
                    // the result is the fields of group B that share the parent of B's first
                    // field.
                    for (fieldsX3 in fieldsX) {
                        val fieldsX4 = realm.where(MaintenanceFormField::class.java)
                            .equalTo("ticketId", fieldQueryData.ticketId.data)
                            .equalTo("maintenanceformId", fieldQueryData.maintenanceFormId.data)
                            .equalTo("formGroup", fieldsX3.formGroup)
                            .sort(arrayOf(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
                            .findAll()

                        if (fieldsX4 != null && fieldsX4.size > 0) {
                            val fieldsX5 = fieldsX4.first()

                            val fieldsX6 = realm.where(MaintenanceFormField::class.java)
                                .equalTo("ticketId", fieldQueryData.ticketId.data)
                                .equalTo("maintenanceformId", fieldQueryData.maintenanceFormId.data)
                                .equalTo("parent", fieldsX5?.parent)
                                .equalTo("formGroup", fieldsX3.formGroup)
                                .sort(arrayOf(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
                                .findAll()

                            // fieldsX6 always contains fieldsX5 itself, which has that parent and
                            // group, so it has a first element.
                            val fieldsN7 = fieldsX6?.first()

                            if (fieldsN7 != null) {
                                fieldsX2 = realm.where(MaintenanceFormField::class.java)
                                    .equalTo("ticketId", fieldQueryData.ticketId.data)
                                    .equalTo("maintenanceformId", fieldQueryData.maintenanceFormId.data)
                                    .equalTo("parent", fieldsN7.parent)
                                    .equalTo("formGroup", fieldsX3.formGroup)
                                    .sort(arrayOf(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
                                    .findAll()
                            }
                        }
                    }
                    // This is null only when no group had fields.
                    fieldsX2
                } else null
            }
        } else {
            // Other versions in collection mode: children of parentId, sorted by id.
            if (fieldQueryData.isCollectionMode) {
                realm.where(MaintenanceFormField::class.java)
                    .equalTo("maintenanceformId", fieldQueryData.maintenanceFormId.data)
                    .equalTo("ticketId", fieldQueryData.ticketId.data)
                    .equalTo("parent", fieldQueryData.parentId.dataOrNull)
                    .findAll()
                    ?.sort("id", Sort.ASCENDING)
            } else {
                // Other versions outside collection mode start from the field with the lowest id.
                // The result is every field that shares its parent, sorted by id.
                realm.where(MaintenanceFormField::class.java)
                    .equalTo("maintenanceformId", fieldQueryData.maintenanceFormId.data)
                    .equalTo("ticketId", fieldQueryData.ticketId.data)
                    .findAll()
                    ?.sort("id", Sort.ASCENDING)
                    ?.takeIf { it.size > 0 }
                    ?.let { actualFields ->
                        val firstField = actualFields.first()
                        // Every field in this query has the same parent as firstField, so the
                        // chained lookup ends at that same parent. Example: if the lowest-id field
                        // has a null parent, all top-level fields are returned.
                        realm.where(MaintenanceFormField::class.java)
                            .equalTo("maintenanceformId", fieldQueryData.maintenanceFormId.data)
                            .equalTo("ticketId", fieldQueryData.ticketId.data)
                            .equalTo("parent", firstField?.parent)
                            .findAll()
                            ?.sort("id", Sort.ASCENDING)
                            ?.first()
                            ?.let { lastChild ->
                                realm.where(MaintenanceFormField::class.java)
                                    .equalTo("maintenanceformId", fieldQueryData.maintenanceFormId.data)
                                    .equalTo("ticketId", fieldQueryData.ticketId.data)
                                    .equalTo("parent", lastChild.parent)
                                    .findAll()
                                    ?.sort("id", Sort.ASCENDING)
                            }
                    }
            }
        }

        // Fields are detached unless isDataLive is set. A null result becomes an empty list.
        fields?.let { resolvedFields ->
            resolvedFields.map {
                val finalField = if (isDataLive) it else realm.copyFromRealm(it)
                MaintenanceFieldData(finalField)
            }
        } ?: emptyList()
    }

    /**
     * Get the complete form structure, starting from the immediate structure.
     * Returns a Flow.
     */
    fun getFormStructureFlow(
        fieldQueryData: FormState,
        isDataLive: Boolean,
        listenToRealmChanges: Boolean
    ): Flow<List<MaintenanceFieldData>> = buildFlow<List<MaintenanceFieldData>>(
        tag = "MaintenanceRealmFormDataSource.getFormStructure()",
        listenToRealmChanges = listenToRealmChanges
    ) {
        // Each inner flow contributes only its first emission. Re-running on change, when
        // listening, comes from the outer buildFlow.
        val rootFields = getFormImmediateStructure(fieldQueryData, isDataLive, listenToRealmChanges).first()
        // The roots come from getFormImmediateStructure and the children from
        // getImmediateChildFields2, and both produce MaintenanceFieldData. That makes every
        // element of the traversal result that type.
        getFormStructureWithRoots(fieldQueryData, rootFields, isDataLive, listenToRealmChanges).first() as List<MaintenanceFieldData>
    }

    /**
     * Get the complete form structure for a parent field.
     * Returns a Flow.
     */
    fun getFormStructureWithRoots(
        fieldQueryData: FormState,
        rootFields: List<FieldDescriptor>,
        isDataLive: Boolean,
        listenToRealmChanges: Boolean
    ): Flow<List<FieldDescriptor>> = buildFlow<List<FieldDescriptor>>(
        tag = "getFormStructure",
        listenToRealmChanges = listenToRealmChanges
    ) {
        // Fields are collected in pre-order: each parent comes right before its descendants.
        val result = mutableListOf<FieldDescriptor>()

        // Depth-first traversal with an explicit stack of (next index, sibling list)
        val stack = mutableListOf<Pair<Int, List<FieldDescriptor>>>()
        // Each stack entry holds the index to resume from and the sibling list to resume in.
        stack.add(Pair(0, rootFields))

        while (stack.isNotEmpty()) {
            val lastIndex = stack.size - 1
            // The most recent entry is popped first, so children are finished before their
            // parent's later siblings.
            val (pc, fields) = stack.removeAt(lastIndex)

            var i = pc
            while (i < fields.size) {
                val f = fields[i]
                // The index moves past f before any push, so resuming this list continues after f
                // and does not revisit it.
                i++
                result.add(f)
                // The child query copies the base query, with parentId (and in v2 formOrder) taken
                // from f.
                val childQueryData = fieldQueryData.copy {
                    setFieldOrder(
                        fieldData = f,
                        queryData = it
                    )
                }
                if (hasChildFields(f)) {
                    // Children are fetched once, without listening, and isDataLive is passed
                    // through.
                    val childFieldsList = getImmediateChildFields2(childQueryData, isDataLive).first()

                    // Push current position to resume later
                    stack.add(Pair(i, fields))
                    // Push children to process
                    stack.add(Pair(0, childFieldsList))
                    // Example: with roots [A, B] and A having the children [A1], the result is [A,
                    // A1, B]. An empty child list is popped with no effect.
                    break // Process children before continuing with siblings
                }
            }
        }

        result
    }

    /**
     * Points a query at the children of one field by setting parentId to the field's id, or to an
     * empty Val when the id is null.
     */
    private fun setFieldOrder(
        fieldData: FieldDescriptor,
        queryData: FormState.MutableFormState
    ) {
        queryData.parentId = fieldData.id?.let { Val.of(it) } ?: Val.empty()
        // formOrder is changed only in v2 and only for MaintenanceFieldData. Other descriptors
        // leave it untouched by this method.
        if (queryData.structureVersion == "v2" && fieldData is MaintenanceFieldData) {
            val formOrder = fieldData.origin.formOrder
            queryData.formOrder =
                formOrder?.let { Val.of(it) }
                    ?: Val.empty()
        }
    }

    /**
     * Must run inside a transaction on the given realm. A found row has its value,
     * alternativeValue, isVisible and isRequired overwritten. With no row, the origin record is
     * passed to realm.W.
     */
    private fun applyFieldValue(domainValue: MaintenanceFormValue?, fieldValue: MaintenanceFormValueData, realm: Realm) {
        if (domainValue != null) {
            domainValue.value = fieldValue.value
            domainValue.alternativeValue = fieldValue.alternativeValue
            domainValue.isVisible = fieldValue.isVisible
            domainValue.isRequired = fieldValue.isRequired
        } else realm.W(fieldValue.origin)
    }

    companion object
}
