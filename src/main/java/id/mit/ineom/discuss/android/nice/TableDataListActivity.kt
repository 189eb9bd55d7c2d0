package id.mit.ineom.discuss.android.nice

import android.os.Parcelable
import app.base2.BaseActivity
import kotlinx.parcelize.Parcelize

/**
 * The data-source table screen. Only its tab description is used in this tree: the table list
 * pages (TableListActivity, TableListFragment) pass one TabData per tab.
 */
open class TableDataListActivity : BaseActivity() {

    /** One tab of a data-source table: which app, data source and category it lists. */
    @Parcelize
    data class TabData(
        val apiCategoryKey: String?,
        val appsId: String?,
        val locServerId: String?,
        val intentResultAccess: String?,
        val dataSourceId: String?,
        val savedSearchId: String?,
    ) : Parcelable
}
