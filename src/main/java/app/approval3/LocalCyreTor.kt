/*
 * Shows an asset search page for a ticket, backed by an injected AssetSource, and hands the page's
 * result to searchListener. showCyreTor registers the data source with DependencyProvider under a
 * fixed key, binds the fragment, listens for the "selection_witch" result on the activity's
 * fragment manager and then shows the page. onReset unregisters the same key. Each result is
 * unpacked into an asset list, a keyword and a search medium; while searchListener is null,
 * results are ignored.
 */
package app.approval3

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.beldetra.AssetSearchFragment
import app.maintenance.DependencyProvider
import asset.ui.AssetSource
import cyretor.AssetSearchPage
import cyretor.CyreTorController
import id.mit.ineom.m.android.db.Asset

class LocalCyreTor(
    activity: AppCompatActivity,
    ticketId: Int,
    data: CyreTorController.CyreTorData,
    private val assetDataProvider: AssetSource,
) : CyreTorController(activity, ticketId, data) {

    /**
     * Gets the found assets (an empty list when the bundle has none), the search keyword and the
     * search medium, either of which may be null.
     */
    var searchListener: ((List<Asset>, String?, Asset.SearchMedia?) -> Unit)? =
        null

    override fun onReset() {
        super.onReset()
        // Removes the provider registered in showCyreTor so it is not held after a reset.
        DependencyProvider.registerProvider("asset_selection_asset_provider", null)
    }

    override fun bindFragment(fragment: AssetSearchPage) {
        super.bindFragment(fragment)
        // Reuses the fragment's existing arguments, or creates and attaches a new Bundle, so
        // arguments already set are kept when the jump-button flag is added.
        val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        arguments.putBoolean(
            "extra_is_jump_button_visible",
            isIntroVisible
        )
    }

    override fun showCyreTor(ticketId: Int) {
        val dataSource = assetDataProvider
        // Registered before the fragment is created and shown; onReset clears this same key.
        DependencyProvider.registerProvider("asset_selection_asset_provider", dataSource)
        val fragment = AssetSearchFragment.newInstance(ticketId)
        bindFragment(fragment)
        // The listener is bound to the activity's lifecycle, so results are delivered only while
        // it is at least started and the listener is removed when it is destroyed.
        activity.supportFragmentManager.setFragmentResultListener(
            "selection_witch",
            activity
        ) { requestKey: String, bundle: Bundle ->
            onSelectionResult(
                requestKey,
                bundle
            )
        }
        showAssetSearchPage(fragment)
    }

    private fun onSelectionResult(requestKey: String, result: Bundle) {
        if (requestKey == "selection_witch") {
            // Uses the typed overload on API 33 and later and the older untyped overload below
            // that.
            val foundAssets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelableArrayList("found_local_asset_list", Asset::class.java)
            } else {
                result.getParcelableArrayList<Asset>("found_local_asset_list")
            }
            // A missing list becomes empty, so the listener always gets a non-null list.
            val assets: List<Asset> = foundAssets ?: emptyList()
            val keyword = result.getString("local_data_search_keyword")
            val searchMedia = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("local_data_search_media", Asset.SearchMedia::class.java)
            } else {
                // The safe cast gives null for a missing value or a value of another type instead
                // of throwing.
                result.getSerializable("local_data_search_media") as? Asset.SearchMedia
            }
            searchListener?.invoke(assets, keyword, searchMedia)
        }
    }
}
