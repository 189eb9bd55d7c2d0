/*
 * Menu repository whose only working part is recent menu titles. The list is read lazily from the
 * recent_menu preference on first use. selectMenuItem adds a title and writes the whole list back
 * as JSON. getMenuTitles exposes the same preference key as a Flow.
 */
package app.preferences

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.asFlow
import app.collections.BoundedList
import app.common.PersistedListPref
import app.json.toJson
import app.repository3.MenuRepository
import id.mit.cts.data.ApiResult
import id.mit.cts.data.MenuItem
import id.mit.cts.data.MenuPage
import id.mit.cts.data.TicketCountPage
import kotlinx.coroutines.flow.Flow as f_2
import org.json.JSONArray
import org.json.JSONObject

class RecentMenuRepository(
    private val preferences: SharedPreferences,
    private val resources: Resources
): MenuRepository {

    companion object {

        // Stored as {"maxLength": n, "data": [{"index": i, "value": title}, ...]}
        private fun loadRecentMenu(repository: RecentMenuRepository): BoundedList<String> {
            val raw = repository.preferences.getString("recent_menu", null)
            return if (raw != null) {
                val obj = JSONObject(raw)
                val boundedList = BoundedList<String>(
                    if (obj.has("maxLength"))
                        obj.getInt("maxLength") else -1
                )
                val list = obj.getJSONArray("data")
                val l = list.length()
                // This guard is needed because the loop reads an element before it checks the
                // bound, and an empty data array adds nothing.
                if (l > 0) {
                    var i = 0
                    while (true) {
                        val jsonObj = list.getJSONObject(i++)
                        val idx = jsonObj.getInt("index")
                        val value = jsonObj.getString("value")
                        // Each title goes back at its saved index. For example, {"index": 1,
                        // "value": "Home"} puts Home at position 1.
                        boundedList.add(idx, value)
                        if (i >= l) break
                    }
                }
                boundedList
            } else BoundedList(4)
        }

    }

    /**
     * lazy means the preference is parsed only when selectMenuItem first touches the list.
     */
    private val recentMenu by lazy { loadRecentMenu(this) }

    override fun getTicketCountForMenu(menuItem: MenuItem): f_2<ApiResult<TicketCountPage>> = TODO("Not yet implemented")

    override fun selectMenuItem(menuItem: MenuItem) {
        recentMenu.add(menuItem.title)
        preferences.edit {
            putString("recent_menu", recentMenu.toJson())
        }
    }

    override fun getMenuTitles(): f_2<List<String>> {
        return PersistedListPref(preferences, "recent_menu", BoundedList(), { it }).asFlow()
    }
    override fun getMenuPage(): f_2<ApiResult<MenuPage>> {
        TODO("Not yet implemented")
    }
}
