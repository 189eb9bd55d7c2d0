/*
 * Stateless helpers for asset filtering and review screens. They filter Physical records and
 * FilterKeyword selections, compare photo lists, pick random samples, group ticket photos into
 * titled sections, and convert between JSON and model objects. Checked FilterKeyword entries drive
 * most of them: they are counted, looked up, collected, or serialized into the request body that
 * buildFilterJson builds. The JvmName annotation lets Java call these functions as static methods
 * of FilterUtils.
 */
@file:JvmName("FilterUtils")

package id.mit.ineom.mobile.android.util

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.extensions2.containsText
import id.mit.ineom.m.android.db.AssetActivityType
import id.mit.ineom.m.android.db.AssetAdditionalData
import id.mit.ineom.m.android.db.AssetConfigPhoto
import id.mit.ineom.m.android.db.DralaRioGroup
import id.mit.ineom.m.android.db.TicketPhoto
import id.mit.ineom.m.android.model.FilterKeyword
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.m.android.model.assetreview.SectionTicketPhoto
import io.realm.RealmList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns true only when both lists are the same size and every position matches on label, name
 * and note. Order matters, so the same photos in a different order compare unequal. The loop does
 * not stop at a mismatch; it logs each one.
 */
fun arePhotosEqual(mine: RealmList<AssetConfigPhoto>, origin: RealmList<AssetConfigPhoto>): Boolean {
    var result = false
    if (mine.size == origin.size) {
        result = true
        for ((i, photo) in mine.withIndex()) {
            val compare = (photo.photoLabel == origin[i]?.photoLabel
                    && photo.photoName == origin[i]?.photoName
                    && photo.photoNote == origin[i]?.photoNote)
            if (!compare) {
                Log.d("COMPARATOR", "Compare result: $compare")
                result = false
            }
        }
    }
    return result
}

/**
 * A record whose existenceStatus is null gives a null code. A List<String> never contains null, so
 * such records are always dropped.
 */
fun filterByStatusCode(data: List<Physical>, statusCodeList: List<String>): List<Physical> = data.filter {
    it.existenceStatus?.code in statusCodeList
}

fun filterByCompletion(data: List<Physical>, category: String,
                       siteType: String,
                       ticketSubtype: String): List<Physical> {
    // Any category other than "complete" (case-insensitive), including a blank one, returns the
    // incomplete records.
    return if (category.equals("complete", true)) {
        data.filter {
            it.isCompleted(siteType, ticketSubtype)
        }
    } else {
        data.filter {
            !it.isCompleted(siteType, ticketSubtype)
        }
    }
}

/**
 * True only for exactly one checked keyword. Zero, or two or more, give false.
 */
fun hasSingleChecked(data: List<FilterKeyword>): Boolean
        = data.filter { it.isChecked }.size == 1

fun filterByValid(data: List<Physical>, category: String): List<Physical> {
    // valid is compared as a string: "1" for selected, "0" for anything else. Records holding any
    // other valid value appear in neither result.
    return if (category.equals("selected", true)) {
        data.filter {
            it.valid.equals("1")
        }
    } else {
        data.filter {
            it.valid.equals("0")
        }
    }
}

// Without a DEFAULT tab group only the first activity type is offered.
fun selectActivityTypes(
    activityListTypes: List<AssetActivityType>?,
    dralaRioGroup: List<DralaRioGroup>
): List<AssetActivityType>? = activityListTypes?.let { activities ->
    if (dralaRioGroup.find { it.groupCode.containsText("DEFAULT") } == null) {
        // An empty activity list yields null here, not an empty list.
        activities.firstOrNull()?.let { listOf(it) }
    } else {
        activities
    }
}

fun extractCheckedKeywords(filterKeywords: List<FilterKeyword>?): List<String>
        = filterKeywords?.filter { it.isChecked }?.map { it.keyword } ?: emptyList()

fun firstCheckedKeyword(data: List<FilterKeyword>): String?
        = data.find { it.isChecked }?.keyword

/**
 * When needShuffle is set, the caller's list is shuffled in place and keeps the new order. With 5
 * items, pickCount 3 returns the first three and pickCount 6 returns an empty list, not all five.
 * A negative pickCount also returns an empty list.
 */
fun <T> pickRandomItems(data: ArrayList<T>, pickCount: Int, needShuffle: Boolean): List<T> {
    val pickedItems = ArrayList<T>()
    if (needShuffle) data.shuffle()
    return if (pickCount > data.size) {
        pickedItems
    } else {
        for (i in 0 until pickCount) {
            pickedItems.add(data[i])
        }
        pickedItems
    }
}

/**
 * Falls back to typeCode when the list is null, when no type's code string equals it, or when the
 * matching type has a null name.
 */
fun findActivityTypeName(activityListTypes: List<AssetActivityType>?, typeCode: String): String =
    activityListTypes?.let { types -> types.find { it.code.toString() == typeCode }?.name?.toString() } ?: typeCode

fun buildFilterJson(filters: HashMap<FilterKeyword.FieldName, Set<FilterKeyword>>): JSONObject {
    val mainObject = JSONObject()
    val filterObj = JSONObject()
    // This removes LOCATION_5 from the caller's own map, so the entry is gone after the call too.
    // Every other field is written, with an empty array if nothing is checked. For example,
    // CATEGORY with one checked keyword "Tower" produces
    // {"filter":{"assetphysicalgroup_name":["Tower"]}}.
    filters.remove(FilterKeyword.FieldName.LOCATION_5)
    for ((key, value) in filters) {
        val selectedItems = checkedKeywords(value)
        filterObj.put(key.name.toJsonKey(), JSONArray(selectedItems))
    }
    mainObject.put("filter", filterObj)
    return mainObject
}

// Maps a filter field name to its server-side column key.
private fun String.toJsonKey() = when(this) {
    "CATEGORY" -> "assetphysicalgroup_name"
    "LOCATION_1" -> "partlocation1_name"
    "LOCATION_2" -> "partlocation2_name"
    "LOCATION_3" -> "partlocation3_name"
    "LOCATION_4" -> "partlocation4_name"
    "COMPLETENESS" -> "siteoperatorassetsurvey_assetcomplete"
    else -> "query"
}

fun groupPhotosBySection(data: List<TicketPhoto>): ArrayList<SectionTicketPhoto> {
    val sections = ArrayList<SectionTicketPhoto>()
    // distinctBy keeps the first photo of each group code, so sections follow the order in which
    // groups first appear. photosInGroup then scans the whole list once per group. For example,
    // codes A, B, A give section A with two photos and then section B with one.
    val uniqueUniqueData = data.distinctBy { it.group.code }
    uniqueUniqueData.forEach { item ->
        val title = item.group.name
        val photos = photosInGroup(item.group.code, data)
        sections.add(SectionTicketPhoto(title, photos))
    }
    return sections
}

fun <T> isEmptyCollection(data: Collection<T>): Boolean = data.isEmpty()

/**
 * Matches case-insensitively, and only among checked keywords.
 */
fun containsKeyword(data: List<FilterKeyword>, keyword: String): Boolean
    = data.filter { it.isChecked && it.keyword.equals(keyword, true) }.isNotEmpty()

@Throws(JSONException::class)
fun parseAdditionalData(partJsObj: JSONObject): RealmList<AssetAdditionalData>? {
    // Returns null when the key is missing or its value is blank. Otherwise Gson parses the string
    // as a JSON array into a RealmList, and text that is not valid JSON makes Gson throw.
    return if (!partJsObj.has("additional_data")) {
        null
    } else {
        val json = partJsObj.getString("additional_data")
        if (json.isNullOrBlank()) {
            return null
        }
        Gson().fromJson(json, object : TypeToken<RealmList<AssetAdditionalData>>( ) {}.type)
    }
}

private fun photosInGroup(groupCode: String, data: List<TicketPhoto>): List<TicketPhoto> {
    val items = ArrayList<TicketPhoto>()
    data.forEach {
        if (it.group.code == groupCode) {
            items.add(it)
        }
    }
    return items
}

private fun checkedKeywords(keywords: Set<FilterKeyword>): ArrayList<String> {
    val selectedItems = ArrayList<String>()
    for(item in keywords) {
        if (item.isChecked) {
            selectedItems.add(item.keyword)
        }
    }
    return selectedItems
}
