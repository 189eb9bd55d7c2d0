package id.mit.ineom.mobile.android.util

import id.mit.ineom.m.android.model.FilterKeyword
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An asset filter's request body: each field's checked keywords under its column key, wrapped in "filter". */
@RunWith(RobolectricTestRunner::class)
class FilterUtilsTest {
    @Test
    fun buildFilterJsonWrapsTheFieldsUnderFilter() {
        val category = FilterKeyword.FieldName.CATEGORY
        val json = buildFilterJson(hashMapOf(category to setOf(FilterKeyword(category, "Rectifier", true), FilterKeyword(category, "Battery", false))))
        assertEquals("""{"filter":{"assetphysicalgroup_name":["Rectifier"]}}""", json.toString())
    }
}
