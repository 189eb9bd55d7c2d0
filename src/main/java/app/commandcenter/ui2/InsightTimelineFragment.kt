package app.commandcenter.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.commandcenter.ui.HistoryTimelineFragment
import app.insight.TimelinePagerAdapter
import app.res.ColorRes
import app.ui.binding2.TabbedBottomSheetBinding
import app.ui.sheet.BaseFormBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel

class InsightTimelineFragment : BaseFormBottomSheet<TabbedBottomSheetBinding>() {
    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): TabbedBottomSheetBinding =
        TabbedBottomSheetBinding.inflate(inflater, container, false).apply {
            rv.apply {
                // The pager's height becomes WRAP_CONTENT so the sheet sizes to the page instead
                // of the layout's declared height.
                val l = layoutParams as ViewGroup.LayoutParams
                l.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = l
            }
        }

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        // Opens fully expanded rather than at peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getTitle2(): String {
        return "History Timeline of Activity"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments give an empty list, so the sheet shows no tabs and no pages.
        val insights = arguments?.getParcelableArrayList<ChildInsightCommandCenterModel>(
            KEY_INSIGHT_EXTRA
        ).orEmpty()
        val adapter = TimelinePagerAdapter(childFragmentManager, lifecycle).apply {
            // Pages follow the order of insights, and the tab titles below index the same list by
            // position, so both must come from one list.
            setInsightIds(insights.map { it.siteInsightId })
        }

        bindingNonNull.rv.adapter = adapter
        TabLayoutMediator(
            bindingNonNull.tabLayout,
            bindingNonNull.rv,
        ) { tab, position ->
            tab.text = insights[position].insightTypeName
        }.attach()

        getActionBinding().buttonSubmit.apply {
            text = "Refresh Data"
            setBackgroundColor(ContextCompat.getColor(context, ColorRes.blue_300))
            setTextColor(ContextCompat.getColor(context, ColorRes.white))
            // If the current page is not created yet or is not a HistoryTimelineFragment, the tap
            // does nothing.
            setOnClickListener {
                // ViewPager2 pages are tagged "f" + item id by their adapter
                (childFragmentManager.findFragmentByTag("f${bindingNonNull.rv.currentItem}") as? HistoryTimelineFragment)
                    ?.reloadFromArguments()
            }
        }
    }

    companion object Factory {
        private const val KEY_INSIGHT_EXTRA = "key_insight_timeline_id_extra"

        fun newInstance(siteInsightIds: List<ChildInsightCommandCenterModel>): InsightTimelineFragment =
            InsightTimelineFragment().apply {
                arguments =
                    Bundle().apply {
                        // Bundle stores only ArrayList, so the input list is copied.
                        putParcelableArrayList(KEY_INSIGHT_EXTRA, ArrayList(siteInsightIds))
                    }
            }
    }
}
