/*
 * Shows a BeldeTraSearchDialog for a ticket and reports only whether local data was found,
 * together with the search keyword and medium. showCyreTor builds the dialog from the controller's
 * isSimpleMessageMode and ticketSubtype, binds it, registers for the "selection_witch" result on
 * the activity's fragment manager and then shows the dialog. While searchListener is null, results
 * are ignored.
 */
package app.approval3

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.beldetra.BeldeTraSearchDialog
import cyretor.CyreTorController
import id.mit.ineom.m.android.db.Asset

class LocalDataFoundSelection(
    activity: AppCompatActivity,
    ticketId: Int,
    data: CyreTorController.CyreTorData,
) : CyreTorController(activity, ticketId, data) {

    /**
     * The first argument is false when the result bundle has no "local_data_found" entry.
     */
    var searchListener: ((Boolean, String?, Asset.SearchMedia?) -> Unit)? =
        null

    override fun showCyreTor(ticketId: Int) {
        val fragment: BeldeTraSearchDialog =
            BeldeTraSearchDialog.newInstance(
                ticketId,
                isSimpleMessageMode,
                ticketSubtype
            )
        bindFragment(fragment)
        // Uses the same request key as LocalCyreTor; a later listener for this key on the
        // same manager replaces the earlier one.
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
            searchListener?.invoke(
                result.getBoolean("local_data_found", false),
                result.getString("local_data_search_keyword"),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Uses the typed getter on API 33 and later; below that, a safe cast turns a
                    // missing or differently typed value into null.
                    result.getSerializable("local_data_search_media", Asset.SearchMedia::class.java)
                } else {
                    result.getSerializable("local_data_search_media") as? Asset.SearchMedia
                }
            )
        }
    }
}
