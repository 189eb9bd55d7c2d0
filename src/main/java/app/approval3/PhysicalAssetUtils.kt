/*
 * Stateless helpers for physical assets in ticket work: serial-number checks, asset lists, local
 * storage, dialogs and evidence photo upload. A JSON config whose VALIDATE_SN object is mapped to
 * ValidationSerialNumberConfig drives matchesSnRules, which collectInvalidAssets,
 * collectInvalidAssetGroups, bindSnValidation and isSerialNumberValid all share; without that
 * object the collectors flag nothing and the checks accept everything. Realm helpers for
 * PhysicalItem either work on a caller's Realm and leave it open, or obtain one themselves and
 * close it. Evidence upload goes uploadPhotos, then uploadNextPhoto one path at a time, then
 * uploadPhotoBitmap and uploadEvidencePicture, whose callback moves the chain to the next index.
 * Dialog helpers return at once and report choices only through the callbacks they are given.
 */
package app.approval3

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.callbacks3.SearchableRow
import app.callbacks3.ValueHolder
import app.res3.StringIds
import app.maintenance.FormStore
import app.model5.AntennaProps
import app.resources3.FormBuilder
import app.ticket.TicketActions
import app.ui.binding2.CommonSelectionBinding
import app.ui.binding2.DialogSelectPropertyAssetValidationBinding
import app.ui.binding2.SerialNumberDialogBinding
import app.ui4.CommonFieldAdapter

import api.json.ApiClient
import api.json.ResponseParser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestHandle
import com.rengwuxian.materialedittext.MaterialEditText

import cz.msebera.android.httpclient.Header

import id.mit.ineom.m.android.FilterDialog
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.AssetAdditionalData
import id.mit.ineom.m.android.db.AssetVersion
import id.mit.ineom.m.android.db.BandConfig
import id.mit.ineom.m.android.db.PhysicalItem
import id.mit.ineom.m.android.db.TicketDetail
import id.mit.ineom.m.android.model.FilterKeyword
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.m.android.model.ValidationSerialNumberConfig
import id.mit.ineom.m.android.model.form.CommonField
import id.mit.ineom.android.obj.ConnectionResponseHandler
import id.mit.ineom.android.obj.DelegatingResponseHandler
import id.mit.ineom.android.obj.LoadingResponseHandler

import io.realm.Realm

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

object PhysicalAssetUtils {

    // ── SN validation ────────────────────────────────────────────────────────

    // The trimmed SN must be 4..999 characters long and must not hit any of the configured exclusions
    private fun matchesSnRules(input: String, cfg: ValidationSerialNumberConfig): Boolean {
        // Length is measured after trimming, but the exclusion checks below use the untrimmed
        // input. So " AB1 " has a trimmed length of 3 and fails, while "AB12" goes on to the
        // exclusion checks.
        val snLength = input.trim().length
        val baseValid =
            if (snLength < 4 ||
                snLength > 999 ||
                input.isEmpty()
            ) {
                false
            } else {
                // Exact matches are case-sensitive and substring exclusions ignore case. The regex
                // must match the whole input, because Regex.matches requires a full match. Hitting
                // any one of the three rejects the SN.
                !matchesAnyExact(input, cfg.unmappedSnEqual) &&
                        !containsAnyIgnoreCase(input, cfg.unmappedSnContain) &&
                        !matchesRegex(input, cfg.unmappedRegex)
            }
        return baseValid
    }

    /**
     * Pairs the i-th distinct keyword with the i-th distinct name, cut to the shorter list. The
     * checked state lives in checkedKeywordHolder across calls, so a rebuilt list remembers which
     * entries the user unticked.
     */
    @JvmStatic
    fun buildFilterKeywords(
        physicalList: List<Physical>,
        fieldName: FilterKeyword.FieldName,
        checkedKeywordHolder: ValueHolder<BooleanArray>,
        keywordHolder: ValueHolder<Array<String>>,
        keywordGetter: (Physical) -> String,
        nameGetter: (Physical) -> String
    ): List<FilterKeyword> {
        val keywords = physicalList.map(keywordGetter).distinct()
        val names = physicalList.map(nameGetter).distinct()
        val size = Math.min(keywords.size, names.size)
        val current = checkedKeywordHolder.value
        val checked: BooleanArray
        // A stored array of the same size is reused as is; otherwise up to min(old, new) flags are
        // copied. Example: stored [false, true] with size 3 gives [false, true, true]; stored
        // [false, true, true] with size 2 gives [false, true].
        if (current != null && current.size == size) {
            checked = checkedKeywordHolder.value ?: BooleanArray(size) { true }
        } else {
            // Every keyword starts checked; earlier choices are kept where they still fit
            checked = BooleanArray(size) { true }
            val copyCount = Math.min(current?.size ?: 0, size)
            for (i in 0 until copyCount) {
                checked[i] = current!![i]
            }
        }
        // Written back before the result is built, so the holder and the returned FilterKeyword
        // flags come from the same array.
        checkedKeywordHolder.value = checked
        val result = ArrayList<FilterKeyword>()
        for (i in 0 until size) {
            result.add(FilterKeyword(fieldName, keywords[i], names[i], checked[i]))
        }
        // Only the first size keywords are published, matching the entries returned.
        keywordHolder.value = Array(size) { keywords[it] }
        return result
    }

    // ── Hierarchy helper ─────────────────────────────────────────────────────

    @JvmStatic
    fun collectInvalidAssets(
        ticketSubtype: String,
        physicals: List<Physical>,
        configStr: String?
    ): List<PhysicalHierarchyItem> {
        // Returns one flat entry per flagged asset, each with an empty child list. Without a
        // config string or a VALIDATE_SN object, nothing is flagged and the list is empty.
        val result = ArrayList<PhysicalHierarchyItem>()

        val raw = configStr ?: return result
        val cfg = parseSnConfig(raw) ?: return result

        // Adds the asset as its own entry when the subtype rules allow it
        fun addIfEligible(physical: Physical) {
            // For 9-CONFIGCHANGE only valid == "1" matters. For other subtypes the asset must be
            // editable or have no assetId, and 18-ASSETVALIDATION also needs assetCondition equal
            // to available, ignoring case.
            if (ticketSubtype == "9-CONFIGCHANGE") {
                if (physical.valid == "1") {
                    result.add(PhysicalHierarchyItem(physical, ArrayList()))
                }
            } else if (physical.isEditable || physical.assetId == null) {
                if (ticketSubtype == "18-ASSETVALIDATION") {
                    if (physical.assetCondition != null &&
                        physical.assetCondition.equals("available", true)
                    ) {
                        result.add(PhysicalHierarchyItem(physical, ArrayList()))
                    }
                } else {
                    result.add(PhysicalHierarchyItem(physical, ArrayList()))
                }
            }
        }

        for (physical in physicals) {
            // Owned assets with no SN are flagged here. The second check below excludes the
            // empty-and-owned case, so an owned asset with SN "" is added once, not twice. A null
            // SN skips the second check entirely.
            if (physical.surveySN.isNullOrEmpty() && physical.isOwned) {
                addIfEligible(physical)
            }
            val sn = physical.surveySN
            // An asset whose SN is present but breaks the rules is flagged. Example: SN "AB1" on
            // an unowned asset fails the length rule and is added, while an unowned asset with a
            // null SN is never added.
            if (sn != null && !matchesSnRules(sn, cfg) && !(sn.isEmpty() && physical.isOwned)) {
                addIfEligible(physical)
            }
        }
        return result
    }

    @JvmStatic
    fun collectInvalidAssetGroups(
        ticketSubtype: String,
        physicals: List<Physical>,
        configStr: String?
    ): List<PhysicalHierarchyItem> {
        // Builds parent-with-children entries. Representing objects are the parents, and
        // non-representing assets sharing a parent's neId are its candidate children. As in
        // collectInvalidAssets, a missing config or VALIDATE_SN yields an empty list.
        val result = arrayListOf<PhysicalHierarchyItem>()

        val raw = configStr ?: return result
        val cfg = parseSnConfig(raw) ?: return result

        val representing = physicals.filter { it.isRepresentingObject }
        val simple = physicals.filter { !it.isRepresentingObject }

        fun addGroup(parent: Physical) {
            // Which children of the same NE count as invalid depends on the ticket subtype
            fun isInvalidChild(child: Physical): Boolean {
                // 9-CONFIGCHANGE flags rule-breaking children that have valid == "1".
                // 18-ASSETVALIDATION flags any rule-breaking child, with a null SN treated as
                // empty and so failing the length rule. Other subtypes flag null, empty or
                // rule-breaking SNs.
                return when (ticketSubtype) {
                    "9-CONFIGCHANGE" -> !matchesSnRules(child.surveySN.orEmpty(), cfg) && child.valid == "1"
                    "18-ASSETVALIDATION" -> !matchesSnRules(child.surveySN.orEmpty(), cfg)
                    else -> {
                        val sn = child.surveySN
                        sn.isNullOrEmpty() || !matchesSnRules(sn, cfg)
                    }
                }
            }

            // These parent gates mirror addIfEligible in collectInvalidAssets. A parent that fails
            // them adds no group at all, whatever its children hold.
            if (ticketSubtype == "9-CONFIGCHANGE") {
                if (parent.valid != "1") return
            } else if (!parent.isEditable && parent.assetId != null) {
                return
            } else if (ticketSubtype == "18-ASSETVALIDATION" &&
                !(parent.assetCondition != null && parent.assetCondition.equals("available", true))
            ) {
                return
            }

            // Children are matched to a parent only by neId, so one simple asset can appear under
            // every representing parent with the same neId.
            val invalidKids = simple
                .filter { it.neId == parent.neId }
                .filter(::isInvalidChild)
                .toMutableList()

            result.add(PhysicalHierarchyItem(parent, invalidKids))
        }

        representing.forEach { parent ->
            // Jika parent belum punya SN, langsung bentuk grup
            if (parent.surveySN.isNullOrEmpty() && parent.isOwned) {
                addGroup(parent)
            }

            // Jika parent punya SN, validasi seperti biasa
            val parentInvalid = parent.surveySN.let { sn ->
                sn != null && !matchesSnRules(sn, cfg)
            }
            // An owned parent with SN "" passes both this check and the one above, so addGroup
            // runs twice for it. The distinct() at the end drops entries that are equal under
            // PhysicalHierarchyItem's equals.
            if (parentInvalid) addGroup(parent)
        }

        // Groups without invalid children are dropped, so a rule-breaking parent whose children
        // all pass is not reported.
        return result.filter { it.child.isNotEmpty() }.distinct()
    }

    /**
     * Counts assets for which isCompleted returns false for the given site type and subtype; an
     * empty list gives 0.
     */
    @JvmStatic
    fun List<Physical>.countIncomplete(siteType: String, subtype: String): Int =
        count { !it.isCompleted(siteType, subtype) }

    @JvmStatic
    fun showAvailabilityStatusDialog(
        activity: Activity,
        onSelected: (String) -> Unit
    ) {
        // Options come from a bundled JSON asset whose result array is mapped to CommonField rows.
        // Picking a row reports its value, with null turned into an empty string, and closes the
        // dialog.
        val dialogBinding = CommonSelectionBinding.inflate(activity.layoutInflater, null, false)

        val jsonString = FormBuilder.readAssetText(
            activity,
            "asset/physical_check_availability_status.json"
        )
        // This parse sits outside the try, so malformed asset text throws to the caller. Failures
        // from reading the result array onward are only printed.
        val json = JSONObject(jsonString)

        try {
            val resultList = json.getJSONArray(
                "result"
            )
            val listType = object : TypeToken<ArrayList<CommonField>>() {}.type
            val gson = Gson()
            val commonField: ArrayList<CommonField> = gson.fromJson(resultList.toString(), listType)

            val dialog = AlertDialog.Builder(activity)
                .setTitle("Availability Status")
                .setView(dialogBinding.root)
                .setNegativeButton(StringResourceIds.alert_button_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()

            // The row callback captures dialog, which is why the dialog is created before the
            // adapter.
            val adapter = CommonFieldAdapter(commonField) { holder, finalData, index ->
                val selectedValue = finalData.value
                onSelected(selectedValue.orEmpty())
                dialog.dismiss()
            }

            dialogBinding.selectionRecycler.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(activity)
            }


            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Finds the first asset with the same surveyId and returns its position through indexOf; -1
     * when no asset matches.
     */
    @JvmStatic
    fun List<Physical>.indexOfPhysicalBySurvey(target: Physical): Int {
        val found = firstOrNull { it.surveyId == target.surveyId }
        return if (found != null) indexOf(found) else -1
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun parseJsonObject(config: String?): JSONObject {
        // A null config gives an empty JSONObject; a non-null malformed string throws
        // JSONException.
        return if (config != null) JSONObject(config) else JSONObject()
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun parseLastUpdateTime(jsObj: JSONObject): Long {
        // A missing key and a JSON null both give 0L. A present value must follow the
        // parseDateTime pattern.
        return if (!jsObj.isNull(Physical.LAST_UPDATE_TIME)) {
            val timeStr = jsObj.getString(Physical.LAST_UPDATE_TIME)
            parseDateTime(timeStr)
        } else 0L
    }

    /**
     * Uses the default locale and time zone. Text that does not fit the pattern makes
     * SimpleDateFormat.parse throw ParseException rather than return 0.
     */
    fun parseDateTime(timeStr: String): Long {
        val pattern = "yyyy-MM-dd HH:mm:ss"
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        val date = format.parse(timeStr)
        return date?.time ?: 0L
    }

    @JvmStatic
    fun formatDateTime(time: Long): String {
        // The inverse of parseDateTime, with the same pattern and default time zone, so a value
        // round-trips to the second and its milliseconds are dropped.
        val pattern = "yyyy-MM-dd HH:mm:ss"
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(Date(time))
    }

    @JvmStatic
    fun isPhotoRequiredForNewAsset(ticketId: Int): Boolean {
        // toBooleanStrictOrNull accepts only the exact texts true and false. A missing value, or
        // something like TRUE or 1, falls back to requiring a photo.
        val value = TicketActions.getTicketConfigValue(ticketId, "NEW_ASSET_NEED_TO_TAKE_PHOTO")
        return value?.toBooleanStrictOrNull() ?: true
    }
    @JvmStatic
    fun nextInternalId(realm: Realm?): Int {
        // Returns one more than the highest stored internalId, or 1 when none is stored; for
        // example, a highest id of 41 gives 42.
        var nextId = 0
        val r = realm ?: Realm.L0()
        try {
            r.v0 {
                nextId = updateNextInternalId(it)
            }
        } finally {
            // A Realm supplied by the caller stays open for its owner; only the instance obtained
            // here is closed.
            if (realm == null) r.close()
        }
        return nextId
    }
    private fun updateNextInternalId(realm: Realm): Int {
        val max: Number? = realm.h1(PhysicalItem::class.java).Y("internalId")
        return if (max == null) 1 else max.toInt() + 1
    }

    @JvmStatic
    fun indexOfPhysical(physical: Physical, assets: List<Physical>): Int {
        // Same as indexOfPhysicalBySurvey with the arguments in the other order, for Java callers.
        return assets.indexOfPhysicalBySurvey(physical)
    }

    /**
     * Counts assets whose valid flag is exactly the string "1"; any other value, null included, is
     * not counted.
     */
    @JvmStatic
    fun List<Physical>.countValid(): Int = count { it.valid == "1" }

    @JvmStatic
    fun buildPicturePath(physical: Physical, ticketId: Int, additionalTag: String): String? {
        // Looks up the stored evidence key for this asset and tag, with the local id narrowed to
        // Int. uploadPhotos calls it with manual_input and scan_input and drops null or blank
        // results.
        val photoKey = FormStore.getChangeEvidence(
            ticketId, physical.internalLocalId.toInt(), additionalTag
        )
        return photoKey
    }

    /**
     * Returns the first detail titled ticket_note, or null when there is none.
     */
    @JvmStatic
    fun findTicketNote(ticketDetail: List<TicketDetail>) =
        ticketDetail.firstOrNull { it.title == "ticket_note" }

    /**
     * The Realm obtained here is closed by use, whether the query returns or throws.
     */
    @JvmStatic
    fun hasSwitchPair(localId: Long): Boolean =
        Realm.L0().use { realm ->
            realm
                .h1(PhysicalItem::class.java)
                .x("internalId", localId)
                .P("switchPair")
                .i() > 0L
        }

    /**
     * True when at least one visible entry still has a null defaultValue; hidden entries are
     * ignored.
     */
    @JvmStatic
    fun hasUnansweredVisibleData(data: List<AssetAdditionalData>): Boolean =
        data.any { it.defaultValue == null && it.isVisible }

    @JvmStatic
    fun isQuestionOneNo(data: List<AssetAdditionalData>): Boolean {
        // A missing q_key1 entry or a null value gives false, since a null String? never equals
        // tidak.
        val q1 = data.firstOrNull { it.key == "q_key1" }?.value
        return q1.equals("tidak", ignoreCase = true)
    }

    @JvmStatic
    fun isDismantleAllowed(data: List<AssetAdditionalData>): Boolean {
        // Works on the list as given; entries are not filtered by isVisible here.
        val visibleData = data
        val q1IsNo = isQuestionOneNo(visibleData)
        // Dismantling is refused when q_key1 is tidak or q_key_dismantle is YA, both ignoring
        // case. Example: q_key1 ya with q_key_dismantle ya gives false, and q_key1 ya with no
        // dismantle entry gives true.
        val dismantleItem = visibleData.firstOrNull { it.key == "q_key_dismantle" }
        val snDismantle = dismantleItem?.value
        return !(q1IsNo || (dismantleItem != null && snDismantle != null && snDismantle.equals(
            "YA",
            ignoreCase = true
        )))
    }

    @JvmStatic
    fun filterVisibleAdditionalData(data: List<AssetAdditionalData>): List<AssetAdditionalData> {
        return data.filter { it.isVisible }
    }

    @JvmStatic
    fun hasInvalidAssets(invalidateAssets: List<PhysicalHierarchyItem>): Boolean {
        // Only entries with at least one child count, so a list of childless entries returns
        // false. This matches what collectInvalidAssetGroups keeps.
        for (item in invalidateAssets) {
            if (item.child.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun toPhysical(item: PhysicalItem): Physical = Physical(item.referenceId).apply {
        setSurveyId(item.surveyId)
        partId = item.id
        code = item.code
        name = item.name
        detail = item.detail
        partName1 = item.partName1
        partName2 = item.partName2
        partName3 = item.partName3
        partName4 = item.partName4
        partShortName = item.partShortName
        partGroup = item.partGroup
        brandName = item.brandName
        surveyNote = item.surveyNote
        surveySN = item.surveySN
        setSurveyPicture(item.surveyPicture)
        setSurveyBarcode(item.surveyBarcode)
        valid = item.valid
        scanned = item.scanned
        assetId = item.assetId
        setSurveyPictureFar(item.surveyPictureFar)
        setNeId(item.neId)
        setNeName(item.neName)
        poNumber = item.poNumber
        isDeleted = item.isDeleted
        partCategory4Group = item.partCategory4Group
        setNeCatalogGroup(item.neCatalogGroup)
        neCatalogGroupName = item.neCatalogGroupName
        physicalGroupName = item.physicalGroupName
        setNeCatalog(item.neCatalog)
        existenceStatus = item.existenceStatus
        neStatus = item.neStatus
        assetCategoryCode1 = item.assetCategoryCode1
        assetCategoryCode2 = item.assetCategoryCode2
        assetCategoryCode3 = item.assetCategoryCode3
        assetCategoryCode4 = item.assetCategoryCode4
        assetCategoryCode5 = item.assetCategoryCode5
        assetCategory5Numbering = item.assetCategory5Numbering
        setAssetPhysicalgroupCode(item.assetPhysicalGroupCode)
        // Each location is converted separately and stays null when the item has none.
        location1 = item.location1?.let { Physical.Location.fromPhysicalItemLocation(it) }
        location2 = item.location2?.let { Physical.Location.fromPhysicalItemLocation(it) }
        location3 = item.location3?.let { Physical.Location.fromPhysicalItemLocation(it) }
        location4 = item.location4?.let { Physical.Location.fromPhysicalItemLocation(it) }
        location5 = item.location5?.let { Physical.Location.fromPhysicalItemLocation(it) }
        properties = item.properties
        hiddenFields = Physical.newHiddenFieldsFromPhysicalItem(item)
        isNeLevel = item.isNeLevel
        flag = item.flag
        companyOwner = item.companyOwner
        installationPosition = item.installationPosition
        ownershipStatus = item.ownershipStatus
        physicalGroup2 = item.physicalGroup2
        configPhotos = item.configPhotos
        cellConfigs = item.cellsConfigs
        bandConfigs = item.bandConfigs
        additionalData = item.additionalData
        additionalPhotos = item.additionalPhotos
        assetRejectionNote = item.assetRejectionNote
        newAsset = item.newAsset
        assetUpdated = item.assetUpdated
        dralaRioGroupCode = item.dralaRioGroup
        oldSurveyPicture = item.oldSurveyPicture
        oldSurveyPictureFar = item.oldSurveyPictureFar
        isHqCameraEnabled = item.isHqCameraEnabled
        additionalPhotoConfig = item.additionalPhotoConfig
        isRepresentingObject = item.isRepresentingObject
        groupId = item.groupId
        isTangible = item.isTangible
        materialQuantity = item.materialQuantity
        materialNote = item.materialNote
        materialGroup = item.materialGroup
        materialMinimumChild = item.materialMinimumChild
        materialJobType = item.materialJobType
        materialId = item.materialId
        isMaterialIsExcluded = item.isMaterialIsExcluded
        isEditable = item.isEditable
        assetCondition = item.assetCondition
        evidencePhotoSN = item.evidencePhotoSN
        isSelectedSwitchSn = item.isSelectedSwitchSn
        switchPair = item.switchPair
        version = item.version
    }

    @JvmStatic
    fun saveWithVersion(item: PhysicalItem, tag: String?, realm: Realm?) {
        // Stores a copy of item under a fresh internalId. Its version is built from the original
        // item and the tag, not from the copy.
        val r = realm ?: Realm.L0()
        try {
            // nextInternalId receives r, so it works on the same instance and does not close it.
            val newItem = item.copy(nextInternalId(r).toLong())
            r.v0 {
                newItem.version = AssetVersion.newFromPhysicalItem(item, tag)
                it.a1(newItem)
            }
        } finally {
            if (realm == null) r.close()
        }
    }

    /**
     * The result must hold more than one entry; a single match does not count as a duplicate.
     */
    @JvmStatic
    fun hasDuplicatePhysical(realm: Realm, surveyId: Int, ticketId: Int): Boolean =
        realm.h1(PhysicalItem::class.java)
            .w("ticketId", ticketId)
            .w("surveyId", surveyId)
            .B()
            .size > 1

    @JvmStatic
    fun startPhotoCapture(
        context: Context,
        physical: Physical,
        ticketId: Int,
        path: String,
        additionalTag: String
    ) {
        // Saves the path through FormStore under the asset's local id and tag; this method opens
        // no camera itself. uploadPhotos later asks buildPicturePath for the manual_input and
        // scan_input tags.
        FormStore.saveEvidencePhoto(
            context,
            ticketId,
            physical.internalLocalId.toInt(),
            path,
            additionalTag
        )
    }

    @JvmStatic
    fun startManualPhotoCapture(
        context: Context,
        physical: Physical,
        ticketId: Int,
        path: String
    ) {
        // Uses the manual_input tag, one of the two tags uploadPhotos looks up.
        startPhotoCapture(context, physical, ticketId, path, "manual_input")
    }

    /**
     * Merge “valid” flag between old+new, preferring the newer timestamp.
     */
    @JvmStatic
    fun mergeValidFlag(physical: Physical, remote: Physical, local: PhysicalItem) {
        // Ties go to the remote value because of >=; only a strictly newer local change keeps
        // local.valid.
        physical.valid = if (remote.lastUpdateTime >= local.lastUpdated) {
            remote.valid
        } else {
            local.valid
        }
    }

    /**
     * Mark “scanned” depending on ticket subtype.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun applyScannedStatus(physical: Physical, jsObj: JSONObject, ticketSubtype: String?) {
        // 21-ASSETVALIDATIONOQ always sets scanned to No, whatever the JSON holds. Other subtypes,
        // null included, copy the survey scanned string, or set null when it is missing or JSON
        // null.
        physical.scanned = if (ticketSubtype == "21-ASSETVALIDATIONOQ") {
            "No"
        } else {
            if (!jsObj.isNull(Physical.SURVEY_SCANNED)) jsObj.getString(Physical.SURVEY_SCANNED)
            else null
        }
    }

    /**
     * Build a filter-dialog listener holding the given keywords.
     */
    @JvmStatic
    fun createKeywordDialog(
        context: Context,
        name: String,
        keywords: List<FilterKeyword>
    ): FilterDialog.FilterDialogListener {

        // More than two keywords gives mask 3, otherwise 2; zero keywords still gives 2 and an
        // empty listener.
        val mask = if (keywords.size > 2) 3 else 2

        val listener = FilterDialog.FilterDialogListener(context, name, mask)
        keywords.forEach(listener::addKeyword)
        return listener
    }

    /**
     * Show a dialog listing invalid assets and let the user jump to an asset.
     */
    @JvmStatic
    fun showInvalidAssetsDialog(
        context: Context,
        invalidateAssets: List<PhysicalHierarchyItem>,
        isTTC: Boolean,
        scrollToSelected: (selected: Physical) -> Unit
    ) {
        // Both buttons use null listeners, so clicking either one only dismisses. Choosing a row
        // scrolls the caller to that asset and then dismisses.
        val binding = SerialNumberDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButton(context.getString(StringIds.text_confirm), null)
            .setNegativeButton(context.getString(StringIds.text_close), null)
            .create()

        val adapter = PhysicalAdapter(isTTC) { selected ->
            scrollToSelected(selected)
            dialog.dismiss()
        }

        binding.assetsList.apply {
            setHasFixedSize(true)
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(context, 1))
        }

        // Items are set after the adapter is attached to the list.
        adapter.items = invalidateAssets
        dialog.show()
    }

    /**
     * Build the “Swap / SN / Barcode” dialog.
     */
    // region PhysicalAssetUtils.showSwapConfirmDialog helper
    @JvmStatic
    fun showSwapConfirmDialog(
        context: Context,
        selectedPhysical: Physical,
        targetPhysical: Physical,
        onConfirm: (confirmed: Boolean, fromOwnerClick: Boolean, validationTypeId: Int) -> Unit
    ) {
        // Starts at -1 and stays there until a radio button is chosen; 1 is set for SN and 2 for
        // barcode.
        var validationTypeId = -1
        // Becomes true only when the positive button is pressed.
        var fromOwnerClick = false
        val dialogBinding = DialogSelectPropertyAssetValidationBinding.inflate(
            LayoutInflater.from(context)
        )
        dialogBinding.run {
            asset1name.text = selectedPhysical.name
            asset1Sn.text = context.getString(StringResourceIds.sn_with_value, selectedPhysical.surveySN)
            asset1Barcode.text =
                context.getString(StringResourceIds.barcode_with_value, selectedPhysical.surveyBarcode)

            asset2name.text = targetPhysical.name
            asset2Sn.text = context.getString(StringResourceIds.sn_with_value, targetPhysical.surveySN)
            asset2Barcode.text =
                context.getString(StringResourceIds.barcode_with_value, targetPhysical.surveyBarcode)
        }

        val dialog = AlertDialog.Builder(context)
            .setTitle(context.getString(StringResourceIds.switch_sn_barcode_title))
            .setView(dialogBinding.root)
            .setOnCancelListener { onConfirm.invoke(false, fromOwnerClick, validationTypeId) }
            .setPositiveButton(context.getString(StringResourceIds.alert_button_yes)) { dlg, _ ->
                fromOwnerClick = true
                // onConfirm is called from three places: cancel and negative report false, and
                // positive reports true, each with the current type id.
                onConfirm(true, fromOwnerClick, validationTypeId)
                dlg.dismiss()
            }
            .setNegativeButton(context.getString(StringResourceIds.alert_button_cancel)) { dlg, _ ->
                onConfirm(false, fromOwnerClick, validationTypeId)
                dlg.dismiss()
            }
            .create()

        // show must come before getButton, because AlertDialog creates its buttons when shown;
        // before then getButton can return null.
        dialog.show()

        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            // Yes stays disabled until a radio button picks a type, so a confirmed swap always
            // carries 1 or 2.
            isEnabled = false
        }

        // Each choice shows only the matching pair of values, SN or barcode, for both assets.
        dialogBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                dialogBinding.rbSn.id -> {
                    validationTypeId = 1
                    positiveButton.isEnabled = true
                    dialogBinding.asset1Sn.visibility = View.VISIBLE
                    dialogBinding.asset2Sn.visibility = View.VISIBLE
                    dialogBinding.asset1Barcode.visibility = View.GONE
                    dialogBinding.asset2Barcode.visibility = View.GONE

                }

                dialogBinding.rbBarcode.id -> {
                    validationTypeId = 2
                    positiveButton.isEnabled = true
                    dialogBinding.asset1Sn.visibility = View.GONE
                    dialogBinding.asset2Sn.visibility = View.GONE
                    dialogBinding.asset1Barcode.visibility = View.VISIBLE
                    dialogBinding.asset2Barcode.visibility = View.VISIBLE
                }
            }
        }
    }
    // endregion

    /**
     * Show a simple yes/no “readable SN?” dialog.
     */
    @JvmStatic
    fun showReadableSnDialog(
        context: Context,
        onConfirm: (isYes: Boolean) -> Unit
    ) {
        // A cancel by back press or outside touch runs neither branch, so onConfirm is not invoked
        // in that case.
        val dialog = AlertDialog.Builder(context)
            .setMessage(context.getString(StringResourceIds.readable_sn_question))
            .setPositiveButton(context.getString(StringResourceIds.alert_button_yes)) { d, _ ->
                onConfirm(true)
                d.dismiss()
            }
            .setNegativeButton(context.getString(StringResourceIds.alert_button_no)) { d, _ ->
                onConfirm(false)
                d.dismiss()
            }
            .create()
        dialog.show()
    }

    private fun containsAnyIgnoreCase(
        value: String,
        params: List<String>
    ): Boolean {
        // An empty params list gives false, so it excludes nothing.
        return params.any {
            value.contains(it, ignoreCase = true)
        }
    }

    private fun matchesAnyExact(
        value: String,
        params: List<String>
    ): Boolean {
        // Case-sensitive comparison of the whole string.
        return params.any { value == it }
    }

    private fun matchesRegex(
        value: String,
        param: String
    ): Boolean {
        // The pattern is compiled on every call, and an invalid pattern throws
        // PatternSyntaxException to the caller.
        val regex = Regex(param)
        return regex.matches(value)
    }

    private fun parseSnConfig(config: String): ValidationSerialNumberConfig? {
        // Returns null when VALIDATE_SN is absent or JSON null; a malformed config string throws
        // JSONException.
        val js = JSONObject(config)
        return if (js.has("VALIDATE_SN") && !js.isNull("VALIDATE_SN")) {
            val vsn = js.getJSONObject("VALIDATE_SN")
            Gson().fromJson(vsn.toString(), ValidationSerialNumberConfig::class.java)
        } else null
    }

    @JvmStatic
    fun copyVisibility(from: List<AssetAdditionalData>, to: List<AssetAdditionalData>) {
        // Entries are paired by key, using the first match in from. Destination entries with no
        // match keep their current visibility.
        to.forEach { dst ->
            from.find { it.key == dst.key }?.let { src ->
                dst.isVisible = src.isVisible
            }
        }
    }

    @JvmStatic
    fun countByAssetGroup(assetGroup: String, physicalList: List<Physical>): Int {
        // Compares the physicalGroup2 name ignoring case, so groups that differ only in case are
        // counted together.
        return physicalList.count {
            it.physicalGroup2.name.equals(
                assetGroup,
                ignoreCase = true
            )
        }
    }

    @JvmStatic
    fun List<Physical>.findBySurveyId(surveyId: Int): Physical? {
        // Returns the first asset with this surveyId, or null.
        return find { it.surveyId == surveyId }
    }

    private fun uploadNextPhoto(
        photos: List<String>,
        index: Int,
        context: Context,
        physical: Physical,
        pictureName: String?,
        onSuccessCallback: (success: Boolean, message: String?) -> Unit,
        onLoadingCallback: (Boolean) -> Unit
    ) {
        // Past the last path, the chain ends with success. With an empty list, success is reported
        // at once and no request is made.
        if (index >= photos.size) {
            onSuccessCallback(true, null)
            return
        }

        val path = photos[index]
        // Blank paths are skipped without affecting the outcome.
        if (path.isBlank()) {
            uploadNextPhoto(
                photos,
                index + 1,
                context,
                physical,
                pictureName,
                onSuccessCallback,
                onLoadingCallback
            )
            return
        }

        // A null or blank pictureName falls back to the file name, so dir/a.jpg uploads as a.jpg.
        // A non-blank pictureName is used for every photo in the list.
        val name = pictureName?.takeIf { it.isNotBlank() }
            ?: path.substringAfterLast("/")
        val bitmap = BitmapFactory.decodeFile(path)
        // A file that cannot be decoded stops the chain and reports failure; later photos are not
        // tried.
        if (bitmap == null) {
            onSuccessCallback(false, context.getString(StringResourceIds.failed_upload_evidence_sn))
            return
        }

        // A failed upload ends the chain and is reported to the caller. Otherwise the chain moves
        // on to the next path, one upload at a time, and the final callback reports true.
        uploadPhotoBitmap(
            context,
            bitmap,
            physical.surveyId,
            name,
            onSuccessCallback = { success, message ->
                if (!success) {
                    onSuccessCallback(false, message)
                    return@uploadPhotoBitmap
                }
                uploadNextPhoto(
                    photos,
                    index + 1,
                    context,
                    physical,
                    pictureName,
                    onSuccessCallback,
                    onLoadingCallback
                )
            },
            onLoadingCallback = onLoadingCallback
        )
    }

    @JvmStatic
    fun uploadPhotos(
        context: Context,
        physical: Physical,
        ticketId: Int,
        pictureName: String?,
        onSuccess: (success: Boolean, message: String?) -> Unit,
        onLoading: (Boolean) -> Unit
    ) {
        // Manual photos go first, then scanned ones. Null or blank entries are dropped before the
        // chain starts at index 0.
        val keys = listOf("manual_input", "scan_input")
        val photos = keys.mapNotNull { key ->
            buildPicturePath(physical, ticketId, key)?.takeIf { it.isNotBlank() }
        }
        uploadNextPhoto(
            photos,
            0,
            context,
            physical,
            pictureName,
            onSuccess,
            onLoading
        )
    }

    @JvmStatic
    fun requireReferenceId(referenceId: String?) {
        // Null and empty both fail; any other string, whitespace included, passes.
        if (referenceId.isNullOrEmpty()) {
            throw IllegalArgumentException("Reference Id does not meet the requirement")
        }
    }

    @JvmStatic
    fun filterByTabGroup(list: List<SearchableRow>, dralaRioGroupCode: String?): List<SearchableRow> =
        if (dralaRioGroupCode != null)
            /**
             * The group's toString is searched ignoring case; a null code returns the list
             * unchanged.
             */
            list.filter { it.group.toString().contains(dralaRioGroupCode, true) }
        else list

    // ── Serialization helpers ────────────────────────────────────────────────

    @JvmStatic
    fun toBandConfigs(data: List<AntennaProps>): List<BandConfig> {
        // The third argument is the JSON array of values from rat entries with checked set. For
        // values A (checked) and B (unchecked) it is ["A"]; a null rat serializes as the text
        // null.
        val list = mutableListOf<BandConfig>()
        for (antenna in data) {
            list.add(
                BandConfig(
                    antenna.label,
                    antenna.system,
                    Gson().toJson(antenna.rat?.filter { it.checked }?.map { it.value }).toString(),
                )
            )
        }
        return list
    }

    @JvmStatic
    fun validateBarcode(
        context: Context,
        barcode: String,
        ticketId: String,
        responseHandler: ConnectionResponseHandler<String>
    ): RequestHandle {
        // Sends the ticket id and barcode to pm_validate_barcode; the returned handle is passed
        // back to the caller.
        val commonParams = ApiClient.buildCommonParams(context)

        commonParams.put("ticket_id", ticketId)
        commonParams.put("barcode", barcode)

        return ApiClient.getRequest(
            "pm_validate_barcode.json",
            commonParams,
            object : DelegatingResponseHandler(responseHandler) {
                override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                    // A null body returns early without calling responseHandler. When
                    // parseWithCallback returns null, no callback is made here either.
                    val response =
                        ResponseParser.parseWithCallback(String(responseBody ?: return, Charsets.UTF_8))
                    if (response != null) {
                        try {
                            // Only a result key holding true counts as valid, and onData receives
                            // the barcode that was sent. A missing or false result becomes an
                            // error.
                            if (response.has("result") && response.getBoolean("result")) {
                                responseHandler.onData(barcode)
                            } else {
                                responseHandler.onError(ResponseParser.ResponseException("Validation failed"))
                            }
                        } catch (e: JSONException) {
                            responseHandler.onError(e)
                        }
                    }
                }
            }
        )
    }

    @JvmStatic
    fun parseJsonToModel(jsonObject: JSONObject): PhysicalFilterItem {
        return Gson().fromJson(jsonObject.toString(), PhysicalFilterItem::class.java)
    }

    @JvmStatic
    fun bindSnValidation(
        editText: MaterialEditText,
        config: String?,
        onChanged: (Boolean) -> Unit
    ) {
        // Without VALIDATE_SN, no watcher is added and onChanged gets true once.
        val js = if (config != null) JSONObject(config) else JSONObject()
        if (js.has("VALIDATE_SN") && !js.isNull("VALIDATE_SN")) {
            val snCfg = Gson().fromJson(
                js.getJSONObject("VALIDATE_SN").toString(),
                ValidationSerialNumberConfig::class.java
            )
            // The current text is checked at once, so the caller has a state before any typing; it
            // is checked again on every change.
            onChanged(matchesSnRules(editText.text.toString(), snCfg))
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onChanged(matchesSnRules(s.toString(), snCfg))
                }
            })
        } else {
            onChanged(true)
        }
    }

    @JvmStatic
    fun isSerialNumberValid(
        input: String,
        jsonConfig: String?
    ): Boolean {
        // A null or rule-less config accepts any input.
        val js = if (jsonConfig != null) JSONObject(jsonConfig) else JSONObject()
        if (js.has("VALIDATE_SN") && !js.isNull("VALIDATE_SN")) {
            val snCfg = Gson().fromJson(
                js.getJSONObject("VALIDATE_SN").toString(),
                ValidationSerialNumberConfig::class.java
            )
            return matchesSnRules(input, snCfg)
        } else {
            return true
        }
    }

    @JvmStatic
    fun uploadEvidencePicture(
        context: Context,
        surveyId: Int,
        pictureName: String,
        pictureData: String,
        onSuccess: (success: Boolean, message: String?) -> Unit,
        onLoading: (Boolean) -> Unit
    ) {
        // onLoading(true) is paired with onLoading(false) in both the failure and the success
        // handler, after onSuccess runs.
        onLoading(true)
        val commonParams = ApiClient.getCommonParams()
        commonParams.put("siteoperatorassetsurvey_id", surveyId)
        commonParams.put("picture_name", pictureName)
        commonParams.put("picture_data", pictureData)
        ApiClient.getRequest(
            "save_photo_evidance_generate_sn.json",
            commonParams,
            object : LoadingResponseHandler(null) {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    onSuccess.invoke(false, context.getString(StringResourceIds.failed_upload_evidence_sn))
                    onLoading(false)
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<out Header>,
                    responseBody: ByteArray
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    val responseString = String(responseBody, Charsets.UTF_8)
                    val responseObject = ResponseParser.parseWithCallback(responseString)
                    // Success is read from result.success, and the server message is passed on in
                    // both outcomes. An unparseable response reports the generic failure text.
                    if (responseObject != null) {
                        val result = responseObject.getJSONObject("result")
                        val success = result.getBoolean("success")
                        val message = result.getString("message")
                        if (success) {
                            onSuccess.invoke(true, message)
                        } else {
                            onSuccess.invoke(false, message)
                        }
                    }else{
                        onSuccess.invoke(false, context.getString(StringResourceIds.failed_upload_evidence_sn))
                    }
                    onLoading(false)
                }
            }
        )
    }

    private fun uploadPhotoBitmap(
        context: Context,
        photoBitmap: Bitmap,
        surveyId: Int,
        pictureName: String,
        onSuccessCallback: (success: Boolean, message: String?) -> Unit,
        onLoadingCallback: (Boolean) -> Unit
    ) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Re-encodes as JPEG at quality 50 before Base64; Base64.DEFAULT inserts line breaks into
        // the encoded text.
        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val encoded =
            Base64.encodeToString(byteArray, Base64.DEFAULT)
        uploadEvidencePicture(
            context,
            surveyId,
            pictureName,
            encoded,
            onSuccessCallback,
            onLoadingCallback
        )
    }

    fun findInitialVersion(
        localId: Long,
        realm: Realm
    ): PhysicalItem {
        // Uses the caller's Realm as is and does not close it.
        return realm.h1(PhysicalItem::class.java)
            .x("version.assetId", localId)
            .y("version.tag", "tag_initial_data_for_rollback")
            .B().last()
    }

    @JvmStatic
    fun saveVersionedItem(item: PhysicalItem, tag: String?) {
        // The Realm is closed by use once the block ends.
        Realm.L0().use { realm ->
            realm.v0 {
                // The version.tag condition is added only for a non-blank tag, so a null or blank
                // tag leaves only the internalId condition.
                it.h1(PhysicalItem::class.java)
                    .x("internalId", item.internalId)
                    .let { q -> if (!tag.isNullOrBlank()) q.y("version.tag", tag) else q }
                    .B().e()
            }
        }
    }

}
