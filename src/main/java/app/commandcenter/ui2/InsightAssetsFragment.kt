package app.commandcenter.ui2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.insight.InsightAssetsAdapter
import app.ui.binding2.BottomSheetSiteListBinding
import app.ui.sheet.BaseFormBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.mit.ineom.m.android.AssetList
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel

class InsightAssetsFragment : BaseFormBottomSheet<BottomSheetSiteListBinding>() {
    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): BottomSheetSiteListBinding = BottomSheetSiteListBinding.inflate(inflater, container, false)

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        // requireArguments throws when there are no arguments, and a missing list throws too, so
        // this sheet never opens empty.
        val sites = requireArguments().getParcelableArrayList<ChildInsightCommandCenterModel>(
            KEY_INSIGHT_LIST,
        ) ?: throw IllegalStateException()
        setSubmitVisible(false)
        setFullHeight(true)
        bindingNonNull.siteList.apply {
            adapter = InsightAssetsAdapter(
                sites,
                onRowClicked = { list ->
                    fun openAssetListForInsight(singularObjectOfChildInsight: ChildInsightCommandCenterModel) {
                        val assetPhysicalGroupIds =
                            singularObjectOfChildInsight.assetPhysicalGroupIds
                        val siteCode = singularObjectOfChildInsight.siteCode
                        val intent = Intent(requireContext(), AssetList::class.java)
                        intent.putStringArrayListExtra(
                            "apg_list",
                            assetPhysicalGroupIds?.let { ArrayList(it) },
                        )
                        intent.putExtra("site_code", siteCode)
                        // Site "A1" with insight type "Power" gives "A1 Power - Insight".
                        intent.putExtra(
                            "title",
                            siteCode +
                                " " + singularObjectOfChildInsight.insightTypeName + " - Insight",
                        )
                        requireContext().startActivity(intent)
                    }
                    openAssetListForInsight(list)
                },
            )
            layoutManager = LinearLayoutManager(requireContext())
            // Only valid while adapter changes never resize the list view itself.
            setHasFixedSize(true)
        }
    }

    override fun getTitle2(): String {
        return "Show Asset From Insight"
    }

    companion object Factory {
        private const val KEY_INSIGHT_LIST = "insight_list"

        fun newInstance(insightList: List<ChildInsightCommandCenterModel>): InsightAssetsFragment =
            InsightAssetsFragment().apply {
                arguments =
                    Bundle().apply {
                        // Bundle stores only ArrayList, so the input list is copied.
                        putParcelableArrayList(KEY_INSIGHT_LIST, ArrayList(insightList))
                    }
            }
    }
}
