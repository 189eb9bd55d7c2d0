/*
 * Shows a list of affected sites for one insight type and dispatches them to one fixed target. A
 * caller builds the fragment through AffectedSitesFactory.newInstance, which packs the sites and
 * the insight type name into the arguments. onViewCreated reads them back, records the site ids in
 * the activity-scoped DetailAlarmListViewModel, and then fills the recycler with a
 * DispatchAdapter. The binding and view model are used only once the view exists.
 */
package app.commandcenter.ui

import alarm.viewmodel.CheckStatusViewModelFactory
import alarm.viewmodel.DetailAlarmListViewModel
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.insight.DispatchAdapter
import id.mit.ineom.m.android.LayoutIds
import app.ui.binding2.InsightRecyclerItemBinding
import id.mit.ineom.m.android.model.commandcenter.AffectedSiteModel
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView
import java.util.ArrayList
import result.DispatchType

class AffectedSitesFragment : Fragment(LayoutIds.item_base_insight_recycler) {
    private val binding by viewBindingFragmentView(AffectedSitesBindingFunction)

    /**
     * Scoped to the activity, so every fragment in that activity that asks for
     * DetailAlarmListViewModel this way gets the same instance and sees the selected sites.
     */
    private val viewModel: DetailAlarmListViewModel by activityViewModels(
        factoryProducer = { createViewModelFactory() }
    )

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val application = requireActivity().applicationContext as Application
        return CheckStatusViewModelFactory(application)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, or a missing key, the list falls back to empty and the name to an
        // empty string, so the screen still builds.
        val affectedSites = arguments?.getParcelableArrayList<AffectedSiteModel>("affectedSites") ?: emptyList()
        val insightTypeName = arguments?.getString("insight_type_name") ?: ""

        // Passes only the site ids to the shared model, and does so before the adapter is
        // attached.
        viewModel.selectSites(affectedSites.map { it.siteId })

        val recyclerView = binding.summaryRecycler

        // The dispatch type is fixed to ToTelkom, and no subtype, target list or callbacks are
        // passed, so this list reports no selections back to the fragment.
        recyclerView.adapter = DispatchAdapter(
            dispatchType = DispatchType.ToTelkom,
            affectedSites = affectedSites,
            insightTypeName = insightTypeName,
            selectedTicketSubTypeId = null,
            dispatchToList = null,
            selectedSite = null,
            markToDispatch = null
        )

        recyclerView.clipToPadding = true
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                LinearLayoutManager.VERTICAL
            )
        )
    }

    object AffectedSitesBindingFunction : (View) -> InsightRecyclerItemBinding {
        override fun invoke(view: View): InsightRecyclerItemBinding {
            return InsightRecyclerItemBinding.bind(view)
        }
    }

    companion object AffectedSitesFactory {
        fun newInstance(affectedSites: List<AffectedSiteModel>, insightTypeName: String): AffectedSitesFragment {
            val fragment = AffectedSitesFragment()
            val args = Bundle().apply {
                // Bundle stores parcelable lists only as ArrayList, so any List the caller passes
                // is copied into one.
                putParcelableArrayList("affectedSites", ArrayList(affectedSites))
                putString("insight_type_name", insightTypeName)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
