package app.commandcenter.ui2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.insight.AffectedSitesAdapter
import app.ui.binding2.BottomSheetSiteListBinding
import app.ui.sheet.BaseFormBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.mit.ineom.m.android.AssetList
import id.mit.ineom.m.android.model.commandcenter.AffectedSiteModel

class AffectedSitesFragment : BaseFormBottomSheet<BottomSheetSiteListBinding>() {
    /**
     * Computed once on first use. An alternate title "Asset" gives "List Asset(s)", and none gives
     * "List Site(s)".
     */
    private val sheetTitle by lazy {
        val isAlternateTitle = arguments?.getString(KEY_ALTERNATE_TITLE_EXTRA) != null
        val title = if (isAlternateTitle) {
            arguments?.getString(KEY_ALTERNATE_TITLE_EXTRA)
        } else {
            "Site"
        }
        "List $title(s)"
    }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): BottomSheetSiteListBinding = BottomSheetSiteListBinding.inflate(inflater, container, false)
    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        setSubmitVisible(false)
        setFullHeight(true)
        // Missing arguments fall back to empty lists, so the sheet shows an empty list instead of
        // failing.
        val sites =
            arguments?.getParcelableArrayList<AffectedSiteModel>(
                "affected_site",
            ).orEmpty()
        val apgList =
            arguments?.getStringArrayList("apg_list").orEmpty()
        // A missing title becomes empty. Site "A1" with title "Power" gives "A1 Power - Insight",
        // and with no title it gives "A1  - Insight", with two spaces.
        val titleExtra = arguments?.getString("title") ?: ""
        bindingNonNull.siteList.apply {
            fun openAssetList(site: AffectedSiteModel) {
                val intent = Intent(requireContext(), AssetList::class.java)
                // Every row sends the same group list. Only the site code and title vary per row.
                intent.putStringArrayListExtra("apg_list", ArrayList(apgList))
                intent.putExtra(
                    "site_code",
                    site.siteCode,
                )
                intent.putExtra("title", site.siteCode + " " + titleExtra + " - Insight")
                requireContext().startActivity(intent)
            }
            adapter = AffectedSitesAdapter(
                sites,
                onRowclicked = {
                    openAssetList(it)
                },
            )
            layoutManager = LinearLayoutManager(requireContext())
            // Only valid while adapter changes never resize the list view itself.
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    override fun getTitle2(): String {
        return sheetTitle
    }

    companion object Factory {
        fun newInstance(
            affectedSites: List<AffectedSiteModel>,
            apgList: List<String>,
            title: String,
        ): AffectedSitesFragment {
            return AffectedSitesFragment().apply {
                arguments =
                    Bundle().apply {
                        // These keys must match the literals read in setupBottomSheet.
                        putParcelableArrayList(
                            "affected_site",
                            ArrayList(affectedSites),
                        )
                        putStringArrayList(
                            "apg_list",
                            ArrayList(apgList),
                        )
                        putString("title", title)
                    }
            }
        }

        /**
         * Same as newInstance, plus the key that sheetTitle checks. Without that key the title
         * falls back to "Site".
         */
        fun newInstanceWithAlternateTitle(
            affectedSites: List<AffectedSiteModel>,
            apgList: List<String>,
            title: String,
            alternateTitle: String,
        ): AffectedSitesFragment {
            return AffectedSitesFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelableArrayList(
                            "affected_site",
                            ArrayList(affectedSites),
                        )
                        putStringArrayList(
                            "apg_list",
                            ArrayList(apgList),
                        )
                        putString("title", title)
                        putString(KEY_ALTERNATE_TITLE_EXTRA, alternateTitle)
                    }
            }
        }

        private const val KEY_ALTERNATE_TITLE_EXTRA = "key_alternate_title_bottom_sheet"
    }
}
