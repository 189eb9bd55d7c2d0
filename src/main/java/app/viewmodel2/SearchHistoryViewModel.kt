/*
 * Keeps a capped, newest-first history of search keywords in Realm and runs case-insensitive app
 * searches there, publishing both through LiveData wrapped in Resource. Every method reads through
 * realmHelper.getRealm() and writes inside executeTransaction. loadHistory and searchApps copy the
 * query results into plain lists and then post loading followed by success.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model4.Application2
import app.model4.DiscussNote
import app.model4.Resource
import id.mit.ineom.m.android.db.helper.RealmHelper
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.Calendar

class SearchHistoryViewModel(private val realmHelper: RealmHelper) : ViewModel() {
    private val historyResult = MutableLiveData<Resource<ArrayList<DiscussNote>>>()
    private val searchResult = MutableLiveData<Resource<ArrayList<Application2>>>()

    fun clearHistory() {
        // The query runs outside the transaction, and only the deletion of its results happens
        // inside it.
        val allItems: RealmResults<DiscussNote> = realmHelper.getRealm().where(DiscussNote::class.java).findAll()
        realmHelper.getRealm().executeTransaction { realm1 -> deleteAllInRealm(allItems, realm1) }
    }

    fun getHistory(): LiveData<Resource<ArrayList<DiscussNote>>> {
        return historyResult
    }

    fun getSearchResultData(): LiveData<Resource<ArrayList<Application2>>> {
        return searchResult
    }

    fun loadHistory() {
        historyResult.setValue(Resource.loading(null))
        val searchData: RealmResults<DiscussNote> = realmHelper.getRealm().where(DiscussNote::class.java)
                .sort("date", Sort.DESCENDING).findAll()
        val list = ArrayList<DiscussNote>()
        list.addAll(searchData)
        historyResult.setValue(Resource.success(list))
    }

    fun saveKeyword(keyword: String) {
        if (!keyword.isBlank()) {
            // Drop the oldest entry once the history holds 8 items
            if (realmHelper.getRealm().where(DiscussNote::class.java).count().toInt() >= 8) {
                // An ascending sort on date makes findFirst the oldest entry. With 8 stored, one
                // is removed before the insert, which leaves 8 again.
                val oldHistoryItem: DiscussNote? = realmHelper.getRealm().where(DiscussNote::class.java)
                        .sort("date")
                        .findFirst()
                realmHelper.getRealm().executeTransaction { realm1 -> deleteHistoryItem(oldHistoryItem, realm1) }
            }
            val searchQuery = DiscussNote()
            var finalKeyword: String
            // A keyword over 50 characters is cut to its first 49, so 60 characters become 49. One
            // of exactly 50 is kept whole.
            finalKeyword = if (keyword.length > 50) keyword.substring(0, 49) else keyword
            searchQuery.text = finalKeyword
            searchQuery.setDate(Calendar.getInstance().time)
            realmHelper.getRealm().executeTransaction { realm1 -> saveHistoryItem(searchQuery, realm1) }
        }
    }

    fun searchApps(keyword: String) {
        searchResult.setValue(Resource.loading(null))
        // In Realm's like, * matches any run of characters, so the keyword matches anywhere in
        // appName or appDescription; a * or ? typed in the keyword also acts as a wildcard.
        val searchResults: RealmResults<Application2> = realmHelper.getRealm().where(Application2::class.java)
                .like("appName", "*$keyword*", Case.INSENSITIVE).or()
                .like("appDescription", "*$keyword*", Case.INSENSITIVE).findAll()
        val list = ArrayList<Application2>()
        for (element in searchResults) {
            list.add(element)
        }
        searchResult.setValue(Resource.success(list))
    }

    private fun deleteAllInRealm(allItems: RealmResults<DiscussNote>, realm: Realm) {
        allItems.deleteAllFromRealm()
    }

    private fun deleteHistoryItem(oldHistoryItem: DiscussNote?, realm: Realm) {
        oldHistoryItem?.deleteFromRealm()
    }

    private fun saveHistoryItem(newSearchQuery: DiscussNote, realm: Realm) {
        // copyToRealm stores a managed copy, and newSearchQuery itself stays unmanaged.
        realm.copyToRealm(newSearchQuery)
    }
}
