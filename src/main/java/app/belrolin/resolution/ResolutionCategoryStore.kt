/*
 * Loads a three-level tree of resolution categories from a JSON string in preferences once, at
 * construction, and answers lookups by name at each level. The top level is searched by name, and
 * that entry's listData is the second level. A second-level entry's listData is the leaf level. A
 * name not found anywhere on the path yields an empty list rather than null. Companion helpers
 * check the three chosen names.
 */
package app.belrolin.resolution

import android.content.Context
import api.json.PrefsHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.mit.ineom.m.android.model.belrolin.bps.ResolutionCategory

class ResolutionCategoryStore(gson: Gson, context: Context) {

    // Every "Other" in the stored JSON is turned into "0ther" before parsing
    private var categories: List<ResolutionCategory> = gson.fromJson(
        PrefsHelper.getString(context, "resolutioncategory", "")!!.replace("Other", "0ther"),
        object : TypeToken<List<ResolutionCategory>>() {}.type
    ) ?: emptyList()

    fun getCategoryNames(): List<String> {
        return categories.map { it.name }
    }

    fun getSubcategories(selectedRc1Name: String): List<ResolutionCategory> {
        return categories.find { it.name == selectedRc1Name }?.listData ?: emptyList()
    }

    fun getSubcategoryNames(selectedRc1Name: String): List<String> {
        return categories.find { it.name == selectedRc1Name }?.listData?.map { it.name } ?: emptyList()
    }

    fun getLeafCategories(
        selectedRc1Name: String, selectedRc2Name: String
    ): List<ResolutionCategory> {
        return getSubcategories(selectedRc1Name).find { it.name == selectedRc2Name }?.listData
            ?: emptyList()
    }

    fun getLeafCategoryNames(
        selectedRc1Name: String, selectedRc2Name: String
    ): List<String> {
        return categories.find { it.name == selectedRc1Name }
            ?.listData?.find { it.name == selectedRc2Name }
            ?.listData?.map { it.name } ?: emptyList()
    }

    companion object {
        @JvmStatic
        fun isValidParam(param: String): Boolean {
            // Rejects blank text and anything starting with "select", ignoring case: "Select one"
            // and "   " fail, while "Billing" passes.
            return param.isNotBlank() && !param.startsWith("select", true)
        }

        @JvmStatic
        fun areValidParams(rc1: String, rc2: String, rc3: String): Boolean {
            return isValidParam(rc1) && isValidParam(rc2) && isValidParam(rc3)
        }

        @JvmStatic
        fun copyToArrayList(list: List<String>): ArrayList<String> {
            return ArrayList(list)
        }
    }

}
