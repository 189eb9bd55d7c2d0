package id.mit.ineom.m.android.fragment.cymelio

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import id.mit.ineom.m.android.db.Part
import kotlinx.parcelize.Parcelize
import navigation.FragmentFactory

/**
 * The part browser: builds the part search ([PhysicalAssetAddFragment]) that PartBrowserActivity
 * shows, for a ticket and its subtype. The search runs on the server, which gets [params] with its
 * requests. With [autoSelect], choosing a part returns it at once (an amount of 1); otherwise
 * the search asks for the amount first.
 */
@Parcelize
class PartBrowserFragment(
    private val ticketId: String,
    private val ticketSubtype: String,
    private val params: HashMap<String, String>?,
    private val autoSelect: Boolean,
) : FragmentFactory<PhysicalAssetAddFragment> {

    override val requestKey: String
        get() = "request_key_part_selection"

    override fun createFragment(context: Context): PhysicalAssetAddFragment {
        val mode = if (autoSelect) PhysicalAssetFragment.Mode.ADD_ASSET_AFTER_SCAN else PhysicalAssetFragment.Mode.DEFAULT
        return PhysicalAssetAddFragment.create(
            ticketId,
            ticketSubtype,
            true,
            params,
            null,
            bundleOf("mode" to mode.name)
        )
    }

    companion object {

        @JvmStatic
        fun buildArgs(
            ticketId: String,
            ticketSubtype: String,
            params: HashMap<String, String>?,
            autoSelect: Boolean,
        ): PartBrowserFragment = PartBrowserFragment(ticketId, ticketSubtype, params, autoSelect)

        /**
         * Registers, on [fragment], the launcher PartBrowserActivity is started with; the part
         * chosen there is handed to [onPart]. A cancelled browser hands nothing.
         */
        @JvmStatic
        fun registerPartResult(fragment: Fragment, onPart: (Part) -> Unit): ActivityResultLauncher<Intent> =
            fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getParcelableExtra<Part>("result_ket_part_selection")?.let(onPart)
                }
            }
    }
}
