/*
 * Builds a dispatch list in one of two modes, chosen by the "isFromIncident" argument that the two
 * factory methods set. The child-insight mode lists many need checks through ChildInsightAdapter.
 * The incident mode lists the affected sites of a single need check through DispatchAdapter. In
 * both modes, each initial or changed choice is written to a TorleLixViewModel as a site id and
 * subtype id pair. That view model belongs to the parent fragment, so the parent can read the
 * choices after this fragment is gone.
 */
package app.commandcenter.ui

import alarm.viewmodel.TorleLixViewModel
import alarm.viewmodel.CheckStatusViewModelFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.insight.ChildInsightAdapter
import app.insight.DispatchAdapter
import id.mit.ineom.m.android.LayoutIds
import app.ui.binding2.InsightRecyclerItemBinding
import id.mit.ineom.m.android.model.commandcenter.AffectedSiteModel
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.DispatchOptionModel
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView
import java.util.ArrayList
import result.DispatchType

class ChildInsightDispatchFragment : Fragment(LayoutIds.item_base_insight_recycler) {
    private val binding by viewBindingFragmentView(ChildInsightBindingFunction)

    /**
     * The owner is the parent fragment, so this fragment and its siblings share one view model.
     * requireParentFragment throws IllegalStateException if this fragment is not nested in another
     * fragment.
     */
    private val viewModel: TorleLixViewModel by viewModels(
        ownerProducer = { requireParentOwner() },
        factoryProducer = { createViewModelFactory() }
    )

    private fun setupChildInsights() {
        val needChecks = arguments?.getParcelableArrayList<ChildInsightCommandCenterModel>("needChecks") ?: emptyList()
        val dispatchOptions = arguments?.getParcelableArrayList<DispatchOptionModel>("dispatchOptions") ?: emptyList()

        val recyclerView = binding.summaryRecycler

        val adapter = ChildInsightAdapter(needChecks, dispatchOptions.toMutableList(), ::onDispatchOptionChanged)

        // Seeds each need check with its own subtype before the user touches anything. A later
        // onDispatchOptionChanged call for the same siteInsightId overwrites that value.
        needChecks.forEach { needCheck ->
            viewModel.markSiteSubtype(needCheck.siteInsightId, needCheck.ticketSubTypeId)
        }

        recyclerView.adapter = adapter

        recyclerView.clipToPadding = true
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                LinearLayoutManager.VERTICAL
            )
        )
    }

    /**
     * The adapter reports a row and the chosen option id. Only the id is written, keyed by the
     * row's siteInsightId.
     */
    private fun onDispatchOptionChanged(selection: Pair<ChildInsightCommandCenterModel, Int>) {
        viewModel.markSiteSubtype(selection.first.siteInsightId, selection.second)
    }

    private fun setupAffectedSites() {
        val needCheck = arguments?.getParcelable<ChildInsightCommandCenterModel>("needCheck")

        val dispatchOptions = arguments?.getParcelableArrayList<DispatchOptionModel>("dispatchOptions") ?: emptyList()

        // The safe cast yields null both when the key is absent and when the stored value is not a
        // DispatchType.
        val dispatchType = arguments?.getSerializable("dispatch_type") as? DispatchType

        val recyclerView = binding.summaryRecycler

        // The sort keeps parent sites on top. sortedWith is stable, so sites with equal isParent
        // keep their original order.
        val affectedSites = needCheck?.affectedSites?.sortedWith(AffectedSiteComparator()) ?: emptyList()
        val insightTypeName = needCheck?.insightTypeName ?: ""
        // Without a need check, the subtype falls back to 0 and the site list is empty.
        val ticketSubTypeId = needCheck?.ticketSubTypeId ?: 0

        val dispatchAdapter = DispatchAdapter(
            dispatchType = dispatchType,
            affectedSites = affectedSites,
            insightTypeName = insightTypeName,
            selectedTicketSubTypeId = ticketSubTypeId,
            dispatchToList = dispatchOptions.toMutableList(),
            selectedSite = ::onAffectedSiteMarkChanged,
            markToDispatch = viewModel::setSiteReady
        )
        // Called only when a type was given, so a null dispatchType leaves the adapter on whatever
        // the constructor set.
        dispatchType?.let { dispatchAdapter.setDispatchType(it) }
        // Copies the adapter's initial selections into the view model, one markSiteSubtype call
        // per (site, id) pair. Without this the parent would see nothing until the user changed a
        // row.
        dispatchAdapter.getSelectedSites().forEach { (site, insightId) ->
            viewModel.markSiteSubtype(site.siteId, insightId)
        }

        recyclerView.adapter = dispatchAdapter

        recyclerView.clipToPadding = true
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                LinearLayoutManager.VERTICAL
            )
        )
    }

    /**
     * Same write as onDispatchOptionChanged, but keyed by siteId instead of siteInsightId.
     */
    private fun onAffectedSiteMarkChanged(selection: Pair<AffectedSiteModel, Int>) {
        viewModel.markSiteSubtype(selection.first.siteId, selection.second)
    }

    // Parent sites are listed first.
    class AffectedSiteComparator : Comparator<AffectedSiteModel> {
        override fun compare(o1: AffectedSiteModel, o2: AffectedSiteModel): Int {
            // The arguments are swapped to sort in descending order. For o1 parent and o2 not,
            // compareValues(false, true) is negative, so o1 comes first.
            return compareValues(o2.isParent, o1.isParent)
        }
    }

    private fun requireParentOwner(): ViewModelStoreOwner {
        return requireParentFragment()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val application = requireActivity().application

        return CheckStatusViewModelFactory(application)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getBoolean returns false for a missing key, so a fragment built without the factories
        // takes the child-insight path.
        val isFromIncident = arguments?.getBoolean("isFromIncident") == true

        if (isFromIncident) {
            setupAffectedSites()
        } else {
            setupChildInsights()
        }
    }

    object ChildInsightBindingFunction : (View) -> InsightRecyclerItemBinding {
        override fun invoke(view: View): InsightRecyclerItemBinding {
            return InsightRecyclerItemBinding.bind(view)
        }
    }

    companion object ChildInsightFactory {
        fun newInstance(
            needChecks: List<ChildInsightCommandCenterModel>,
            dispatchOptions: List<DispatchOptionModel>,
            dispatchType: DispatchType?
        ): ChildInsightDispatchFragment {
            val fragment = ChildInsightDispatchFragment()
            val args = Bundle().apply {
                putParcelableArrayList("needChecks", ArrayList(needChecks))
                putParcelableArrayList("dispatchOptions", ArrayList(dispatchOptions))
                putBoolean("isFromIncident", false)
                // A null dispatchType is stored as null, and the as? cast in setupAffectedSites
                // turns it back into null.
                putSerializable("dispatch_type", dispatchType)
            }
            fragment.arguments = args
            return fragment
        }

        fun newIncidentInstance(
            needCheck: ChildInsightCommandCenterModel,
            dispatchOptions: List<DispatchOptionModel>,
            dispatchType: DispatchType?
        ): ChildInsightDispatchFragment {
            val fragment = ChildInsightDispatchFragment()
            val args = Bundle().apply {
                // The incident mode carries one need check rather than a list. setupAffectedSites
                // reads it back under the "needCheck" key.
                putParcelable("needCheck", needCheck)
                putParcelableArrayList("dispatchOptions", ArrayList(dispatchOptions))
                putBoolean("isFromIncident", true)
                putSerializable("dispatch_type", dispatchType)
            }
            fragment.arguments = args
            return fragment
        }

    }
}
