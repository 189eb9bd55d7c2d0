package id.mit.ineom.discuss.android.nice

import android.os.Parcelable
import app.base2.BaseActivity
import app.dashboard.callbacks.AttachedPageListener
import kotlinx.parcelize.Parcelize

/**
 * The data-source table screen. Only its tab description is used in this tree: the table list
 * pages (TableListActivity, TableListFragment) pass one TabData per tab, and TableDataFragment
 * (whose newInstance nothing calls) registers its page listener here.
 */
open class TableDataListActivity : BaseActivity() {
    private val pageListeners = HashMap<String, AttachedPageListener>()

    /** The tab's page listener, by its data key. */
    fun registerDataChangeListener(key: String, listener: AttachedPageListener) {
        pageListeners[key] = listener
    }

    /** One tab of a data-source table: which app, data source and category it lists. */
    @Parcelize
    data class TabData(
        val apiCategoryKey: String?,
        val appsId: String?,
        val locServerId: String?,
        val intentResultAccess: String?,
        val dataSourceId: String?,
        val savedSearchId: String?,
        val appName: String? = null,
        val appCode: String? = null,
        val additionalParams: HashMap<String, String>? = null,
    ) : Parcelable
}
