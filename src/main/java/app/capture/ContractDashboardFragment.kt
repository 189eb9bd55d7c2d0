/*
 * Shows a yearly contract dashboard with a year spinner, six scope tiles with counts and three
 * total captions, and opens the matching list screen when a tile is tapped. Choosing a year, first
 * showing the view, or pressing refresh calls fetchSummary, which asks the activity-scoped view
 * model to load, and then launchSummaryUpdate, which collects summaryState. On success the counts
 * are folded into dummyCountMap by updateSummaryCounts, and setupRecyclerView then rebuilds the
 * tiles and calls updateTotals. Every tile reads its title from ContractScope labels, so
 * loadLabels must run before any tile is built.
 */
package app.capture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.contract.ui.DashboardScopeItem
import app.contract.ui.ScopeAdapter
import app.res.ColorRes
import app.result.Result
import app.ui.binding2.ContractDashboardBinding
import app.ui4.DateSpinnerAdapter
import api.json.ApiClient
import api.json.ServiceLocator
import id.mit.ineom.m.android.ComingSoon
import id.mit.ineom.m.android.DrawableIds
import id.mit.ineom.m.android.ETSAContractAssessmentListActivity
import id.mit.ineom.m.android.ETSAContractMPAListActivity
import id.mit.ineom.m.android.ETSAContractPOListActivity
import id.mit.ineom.m.android.ETSAContractPRListActivity
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.m.android.model.etsa.ETSADashboardSummaryModel
import id.mit.ineom.m.android.model.etsa.IneomMoreMenuItemBase
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContractDashboardFragment : Fragment() {

    companion object {


    }

    /**
     * Null until the user picks a year; the fragment keeps it across view recreation, and both
     * fetchSummary and the intent extras fall back to currentYear while it is null.
     */
    private var selectedYear: String? = null
    /**
     * Holds the running summary collector so that the next launchSummaryUpdate can cancel it
     * before starting another.
     */
    private var summaryJob: Job? = null
    lateinit var binding: ContractDashboardBinding
    /**
     * Reassigned by onViewCreated and again by setupRecyclerView after each successful load, so
     * older adapter instances are simply dropped.
     */
    lateinit var adapterType: ScopeAdapter
    /**
     * Maps a scopeId to a pair of counts; createScopeItem and updateTotals read it, and
     * updateSummaryCounts swaps in a new map instead of changing entries in place.
     */
    lateinit var dummyCountMap: HashMap<String, Pair<Int,  Int>>
    /**
     * Lists the six dashboard tiles in the order they are added to the adapter; each entry carries
     * a string resource for its title and a fixed scopeId.
     */
    enum class ContractScope(private val labelRes: Int) {
        Contract(StringRes.mpa_title),
        ContractPR(StringRes.purchase_requisition_title),
        ContractPO(StringRes.purchase_order_title),
        ContractBAPP(StringRes.kpi_bapp_title),
        ContractPreInvoice(StringRes.preinvoice_title),
        ContractAssessment(StringRes.title_contract_assessment);


        // Set only by loadLabels; reading it before that call throws, because enum entries are
        // shared by the whole process.
        lateinit var label: String
            private set

        // These identifiers are both the keys of dummyCountMap and the values that onScopeClicked
        // matches on, so changing one here changes both lookups together.
        val scopeId: String
            get() = when (this) {
                Contract -> "CONTRACT"
                ContractPR -> "CONTRACT_PR"
                ContractPO -> "CONTRACT_PO"
                ContractBAPP -> "CONTRACT_PO_APPROVED"
                ContractPreInvoice -> "CONTRACT_PREINVOICE"
                ContractAssessment -> "CONTRACT_ASSESMENT"
            }

        companion object {
            /**
             * Resolves every label with the given context, so the titles follow that context's
             * current resources; onViewCreated calls it before building tiles.
             */
            fun loadLabels(context: Context) {
                values().forEach { it.label = context.getString(it.labelRes) }
            }
        }
    }
    /**
     * Because the owner is the activity, this view model and its summaryState are shared with
     * anything else that uses the same activity, and they outlive this fragment's view. The
     * factory is created only when the property is first read.
     */
    private val viewModel: ContractDashboardViewModel by viewModels (
        ownerProducer = { requireActivity() }, // ⬅️ scope ViewModel ke Activity
        factoryProducer = { createViewModelFactory() }
    )
    /**
     * Read once when the fragment is constructed; it is the default year for requests and extras
     * and the first entry of the spinner.
     */
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * A missing key gives zeros; the first element of the pair is passed as the item's total and
     * the second as its open count. For example, an entry of (3 to 8) becomes total 3 and open 8.
     */
    private fun createScopeItem(type: ContractScope,mappedData: HashMap<String,Pair<Int, Int>>): DashboardScopeItem {
        val count = mappedData[type.scopeId]
        val total = count?.first ?:0
        val open = count?.second ?: 0

        // Every tile gets the same icon, tint and background; only the label, the id and the
        // counts differ.
        return DashboardScopeItem(type.label, type.scopeId, total, open).apply {
            iconId= DrawableIds.activity // ganti dengan drawable valid
            iconTintId = ColorRes.orange_700
            colorId = ColorRes.grey_200
        }
    }
    /**
     * Builds the factory from the shared HTTP requester; the viewModels delegate calls it lazily.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val requester = ServiceLocator.provideHttpRequester()

        return ContractDashboardViewModel.FACTORY.create( requester)
    }


    /**
     * Starts with the common request parameters and adds only a year; the result comes back
     * through viewModel.summaryState, not as a return value.
     */
    private fun fetchSummary() {
        val params = ApiClient.buildCommonParams(requireActivity())
        // Only year, no month
        if (selectedYear == null) {
            params.put("year", currentYear)
        } else {

            params.put("year",   selectedYear.toString())
        }
        // Callers follow this with launchSummaryUpdate so that a collector is listening for the
        // new state.
        viewModel.fetchContractSummary(params)
    }
    /**
     * Each call replaces the previous collector with a new one bound to the view lifecycle. It
     * stays active until replaced or the view is destroyed.
     */
    private fun launchSummaryUpdate(){
        // Cancelling first keeps a single collector, so one state change never updates the views
        // twice.
        summaryJob?.cancel()
        summaryJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.summaryState.collect { state ->
                when (state) {
                    is Result.Loading -> {
                        // While loading, the progress message replaces the status container.
                        binding.updateMessageLayout.visibility = View.VISIBLE
                        binding.ticketStatusContainer.visibility = View.GONE

                    }

                    is Result.Failure -> {
                        binding.updateMessageLayout.visibility = View.GONE
                        binding.ticketStatusContainer.visibility = View.GONE
                        Toast.makeText(requireActivity(),getString(StringRes.text_failed_getting_data),Toast.LENGTH_SHORT).show()
                    }

                    is Result.Success -> {
                        // Stored before updateSummaryCounts runs, because that method reads the
                        // field and checks that it is initialized.
                        dataSummary = state.data
                        updateSummaryCounts()
                        binding.updateMessageLayout.visibility = View.GONE
                        binding.ticketStatusContainer.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    /**
     * Written only by the Success branch of the summary collector.
     */
    lateinit var dataSummary : ETSADashboardSummaryModel
    /**
     * Sums both halves of every pair and writes three captions. With a single entry of (3 to 8),
     * totalOpen is 8, totalAll is 3, so the captions read 8, 8 - 3 = 5 and 3.
     */
    fun updateTotals() {
        var totalAll = 0
        var totalOpen = 0

        // The map's iteration order does not matter, because only sums are taken.
        for ((_, data) in dummyCountMap) {
            totalAll += data.first
            totalOpen += data.second
        }

        binding.totalCaption.text = totalOpen.toString()
        binding.completeCaption.text = (totalOpen - totalAll).toString()
        binding.incompleteCaption.text = totalAll.toString()
    }
    /**
     * Runs after every successful load and creates a fresh adapter from the current dummyCountMap,
     * so the tiles always show the latest counts.
     */
    fun setupRecyclerView() {
        adapterType = ScopeAdapter(requireContext(), object : ScopeAdapter.OnScopeSelectedListener {
            override fun onScopeSelected(scopeId: String?) {
                onScopeClicked(scopeId)
            }
        })

        adapterType.addScope(createScopeItem(ContractScope.Contract,dummyCountMap))
        adapterType.addScope(createScopeItem(ContractScope.ContractPR,dummyCountMap))
        adapterType.addScope(createScopeItem(ContractScope.ContractPO,dummyCountMap))
        adapterType.addScope(createScopeItem(ContractScope.ContractBAPP,dummyCountMap))
        adapterType.addScope(createScopeItem(ContractScope.ContractPreInvoice,dummyCountMap))

        adapterType.addScope(createScopeItem(ContractScope.ContractAssessment,dummyCountMap))

        // With three columns, the six scopes fill two rows.
        binding.scopeRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.scopeRecycler.adapter = adapterType
        // Refreshes the captions from the same map the tiles were built from.
        updateTotals()
    }




    /**
     * A null id does nothing. Most scopes build an intent that is started at the end, while
     * Assessment opens a bottom sheet and leaves intent null.
     */
    fun onScopeClicked(scopeId: String?) {
        if (scopeId == null) return
        SimpleDateFormat()
        var intent: Intent? = null

        when (scopeId) {

            ContractScope.Contract.scopeId -> {

                val clsActivity = ETSAContractMPAListActivity::class.java
                intent = Intent(requireActivity(), clsActivity)

            }
            ContractScope.ContractPR.scopeId -> {

                val clsActivity =  ETSAContractPRListActivity::class.java
                intent = Intent(requireActivity(), clsActivity)
                // The year extra is a String once a year has been picked and an Int before that,
                // both passed as Serializable, so the receiver has to accept either type.
                intent.putExtra("year", selectedYear ?: currentYear)

            }
            ContractScope.ContractPO.scopeId -> {

                val clsActivity =   ETSAContractPOListActivity::class.java
                intent = Intent(requireActivity(), clsActivity)
                intent.putExtra("SCOPE_ID", scopeId)
                intent.putExtra("year", selectedYear ?: currentYear)

            }
            // The BAPP tile opens ComingSoon with KPI enabled rather than a list screen.
            ContractScope.ContractBAPP.scopeId -> {

                val clsActivity =  ComingSoon::class.java
                intent = Intent(requireActivity(), clsActivity)
                intent.putExtra("SCOPE_ID", scopeId)
                intent.putExtra("KPI_ENABLED", true)
            }
            // Pre-invoice reuses the PO list screen, and the two extra flags tell it which mode to
            // show.
            ContractScope.ContractPreInvoice.scopeId -> {

                val clsActivity =  ETSAContractPOListActivity::class.java
                intent = Intent(requireActivity(), clsActivity)
                intent.putExtra("SCOPE_ID", scopeId)
                intent.putExtra("KPI_ENABLED", true)
                intent.putExtra("PRE_INVOICE_ENABLED", true)
            }
            // Offers Basic and Custom first; the chosen code decides the assessment type passed to
            // the list screen.
            ContractScope.ContractAssessment.scopeId ->  {
                val assessmentMenuItems: ArrayList<IneomMoreMenuItemBase> = arrayListOf(
                    IneomMoreMenuItemBase(0, "Basic \nAssessment", DrawableIds.activity),
                    IneomMoreMenuItemBase(1, "Custom \nAssessment", DrawableIds.activity),
                )
                // The sheet's listener starts its own activity, because the shared intent variable
                // stays null on this path.
                val bottomSheet = BottomSheetMenu().apply {
                    menuItems = assessmentMenuItems
                    setItemListener(object : BottomSheetMenu.ItemListener {
                        override fun onItemSelected(code: Int) {
                            val clsActivity =  ETSAContractAssessmentListActivity::class.java
                            val intent = Intent(this@ContractDashboardFragment.activity, clsActivity)

                            // Only codes 0 and 1 are set up; any other code starts the screen with
                            // no type or year extras.
                            when (code) {
                                0 -> {
                                    intent.putExtra("assessmenttype_key", ETSAContractAssessmentListActivity.AssessmentType.Basic)
                                    intent.putExtra("year", selectedYear ?: currentYear)

                                }

                                1 -> {
                                    intent.putExtra("assessmenttype_key", ETSAContractAssessmentListActivity.AssessmentType.Custom)
                                    intent.putExtra("year", selectedYear ?: currentYear)

                                }

                            }
                            // Uses the nullable activity, so a selection made after the fragment
                            // has been detached starts nothing.
                            this@ContractDashboardFragment.activity?.startActivity(intent)
                        }
                    })
                }
                // Shown through the parent fragment manager with an empty tag.
                bottomSheet.show(parentFragmentManager, "")

            }

            else -> {
                // Unknown ids leave intent null, so the let below starts nothing.
                intent = null
            }
        }

        // Jalankan aktivitas jika intent tersedia
        intent?.let { activity?.startActivity(it) }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Fills the spinner with the current year and the four years before it. Each key, label and
     * map value is the same year string, and choosing an item triggers a new load.
     */
    fun setupYearSpinner() {
        val monthlyData = HashMap<String, String>()
        val monthKeys = arrayListOf<String>()
        val monthNames = arrayListOf<String>()


        // If currentYear is Y, the entries are Y, Y-1, Y-2, Y-3 and Y-4, newest first.
        for (i in currentYear downTo currentYear-4) {
            monthNames.add("$i")
            monthKeys.add("$i")

            monthlyData[i.toString()] = i.toString()

        }
        val spinnerAdapter = DateSpinnerAdapter(requireContext())
        binding.spinnerFilter.adapter = spinnerAdapter
        spinnerAdapter.setItems(monthKeys, monthlyData)


        binding.spinnerFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The spinner item is turned into its string form, which becomes the year sent to
                // the server and placed in intents.
                selectedYear = binding.spinnerFilter.getItemAtPosition(position).toString()
                binding.spinnerFilter.setSelection(position)
                // Each selection starts a new request and then replaces the collector, which is
                // the same pair of calls used on first view and on refresh.
                fetchSummary()
                launchSummaryUpdate()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // tidak ada aksi tambahan
            }
        }
        // The current year is always index 0. On first setup the current year is selected;
        // afterwards the chosen year is restored, so it is not reset.
        if (selectedYear == null) {
            val currentYearIndex = monthKeys.indexOf(currentYear.toString())
            binding.spinnerFilter.setSelection(currentYearIndex)
        } else {
            binding.spinnerFilter.setSelection(monthKeys.indexOf(selectedYear))
        }
    }
    /**
     * Inflates the layout through the binding; the binding stays valid for the fragment's later
     * callbacks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = ContractDashboardBinding.inflate(LayoutInflater.from(requireContext()))
        binding.toolbarTitle.text = "Contracts"


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first, so the spinner listener is already in place when the selection below is set.
        setupYearSpinner()
        ContractScope.loadLabels(requireContext())
        // Seeds every scope with zero counts so that tiles can be built before any data arrives.
        dummyCountMap = hashMapOf(
            ContractScope.Contract.scopeId to (0 to 0),
            ContractScope.ContractPR.scopeId to (0 to 0),
            ContractScope.ContractPO.scopeId to (0 to 0),
            ContractScope.ContractBAPP.scopeId to (0 to 0),
            ContractScope.ContractPreInvoice.scopeId to (0 to 0),

            ContractScope.ContractAssessment.scopeId to (0 to 0),

            )

        adapterType = ScopeAdapter(requireContext(), object : ScopeAdapter.OnScopeSelectedListener {
            override fun onScopeSelected(scopeId: String?) {
                onScopeClicked(scopeId)
            }
        })

        adapterType.addScope(createScopeItem(ContractScope.Contract,dummyCountMap))
        adapterType.addScope(createScopeItem(ContractScope.ContractPR,dummyCountMap))
        adapterType.addScope(createScopeItem(ContractScope.ContractPO,dummyCountMap))
        adapterType.addScope(createScopeItem(ContractScope.ContractBAPP,dummyCountMap))
        adapterType.addScope(createScopeItem(ContractScope.ContractPreInvoice,dummyCountMap))

        adapterType.addScope(createScopeItem(ContractScope.ContractAssessment,dummyCountMap))

        // Starts the first load straight away, then begins collecting its result.
        fetchSummary()
        launchSummaryUpdate()
        // Refresh repeats the same request with the year that is currently selected.
        binding.btnShowRefreshDialog.setOnClickListener{
            fetchSummary()
            launchSummaryUpdate()
        }

    }
    /**
     * Turns the server summary into one pair per scope, then rebuilds the tiles. If no summary has
     * been stored yet, it shows a no-data message instead.
     */
    private fun updateSummaryCounts() {
        if (::dataSummary.isInitialized){
            var totalPurchaseRequisition:Int = 0
            var totalPurchaseRequisitionOpen:Int = 0
            // An APPROVED entry sets the approved count and any other status adds to the open
            // count; the open count is then added into the total. For APPROVED 5, DRAFT 2 and
            // REJECTED 1 this gives open 3 and total 8.
            dataSummary.purchaseRequisition?.forEach { data->
                if (data?.boqStatusCode != "APPROVED") {
                    totalPurchaseRequisitionOpen += data?.boqStatusTotal?.toInt() ?: 0
                } else {
                    totalPurchaseRequisition = data?.boqStatusTotal?.toInt() ?: 0
                }
            }
            totalPurchaseRequisition += totalPurchaseRequisitionOpen
            var totalPurhaseOrder:Int = 0
            var totalPurchaseOrderOpen:Int = 0
            // Purchase orders follow the same rule as the requisitions above.
            dataSummary.purchaseOrder?.forEach { data->
                if (data?.boqStatusCode != "APPROVED") {
                    totalPurchaseOrderOpen += data?.boqStatusTotal?.toInt() ?: 0
                } else {
                    totalPurhaseOrder = data?.boqStatusTotal?.toInt() ?: 0
                }
            }
            totalPurhaseOrder += totalPurchaseOrderOpen
            var totalKPIList:Int = 0
            var totalKPI:Int = 0

            // The five in-progress KPI statuses add up to the list count, and the closed count
            // below is added on top for the total; for example 2+1+0+3+0 = 6 in the list and 4
            // closed gives 10.
            val data =  dataSummary.kpi?.kpiIndexStatusHQApr?.total?.toInt() ?: 0
            totalKPIList += data
            val secondData =  dataSummary.kpi?.kpiIndexStatusRegionApr?.total?.toInt() ?: 0
            totalKPIList += secondData
            val thirdData =  dataSummary.kpi?.kpiIndexStatusTSAApr?.total?.toInt() ?: 0
            totalKPIList += thirdData
            val fourthData =  dataSummary.kpi?.kpiIndexStatusTSAReview?.total?.toInt() ?: 0
            totalKPIList += fourthData
            val fifthData =  dataSummary.kpi?.kpiIndexStatusVendorReview?.total?.toInt() ?: 0
            totalKPIList += fifthData
            val sixthData = dataSummary.kpi?.kpiIndexStatusClosed?.total?.toInt() ?: 0
            totalKPI += sixthData
            totalKPI += totalKPIList



            // Pre-invoice totals follow the same pattern: five in-progress statuses plus closed.
            var totalPreInvoiceList:Int = 0
            var totalPreInvoice:Int = 0

            val preinvTSAReView =  dataSummary.preInvoice?.bappStatusTSAReview?.total?.toInt() ?: 0
            totalPreInvoiceList += preinvTSAReView
            val preinvTSAAvailable =  dataSummary.preInvoice?.bappStatusAvailable?.total?.toInt() ?: 0
            totalPreInvoiceList += preinvTSAAvailable
            val preinvVendorReview =  dataSummary.preInvoice?.bappStatusVendorReview?.total?.toInt() ?: 0
            totalPreInvoiceList += preinvVendorReview
            val preinvTSAApr =  dataSummary.preInvoice?.bappStatusUnavailable?.total?.toInt() ?: 0
            totalPreInvoiceList += preinvTSAApr
            val preinvTSAApproval =  dataSummary.preInvoice?.bappStatusTSAApproval?.total?.toInt() ?: 0
            totalPreInvoiceList += preinvTSAApproval
            val sixthDataPre = dataSummary.preInvoice?.bappStatusClosed?.total?.toInt() ?: 0
            totalPreInvoice += sixthDataPre
            totalPreInvoice += totalPreInvoiceList

            // Basic assessments sum five in-progress statuses plus closed.
            var totalAssessmentBasicList:Int = 0
            var totalAssessmentBasic:Int = 0
            val assmentTSAReview =  dataSummary.assessmentBasic?.assessmentTSAReview?.total?.toInt() ?: 0
            totalAssessmentBasicList += assmentTSAReview
            val assmentHQReview =  dataSummary.assessmentBasic?.assessmentHQReview?.total?.toInt() ?: 0
            totalAssessmentBasicList += assmentHQReview
            val assmentTSAAPr =  dataSummary.assessmentBasic?.assessmentHQApr?.total?.toInt() ?: 0
            totalAssessmentBasicList += assmentTSAAPr
            val assmentAvailable =  dataSummary.assessmentBasic?.assessmentAvailable?.total?.toInt() ?: 0
            totalAssessmentBasicList += assmentAvailable
            val asseassmentTSAAPr =  dataSummary.assessmentBasic?.assessmentTSAApr?.total?.toInt() ?: 0
            totalAssessmentBasicList += asseassmentTSAAPr
            val sixthDatAssessment = dataSummary.assessmentBasic?.assessmentClosed?.total?.toInt() ?: 0
            totalAssessmentBasic += sixthDatAssessment
            totalAssessmentBasic += totalAssessmentBasicList




            // Custom assessments sum four in-progress statuses, with no available status, plus
            // closed.
            var totalAssessmentCustomList:Int = 0
            var totalAssessmentCustom:Int = 0
            val assmentCustomTSAReview =  dataSummary.assessmentCustom?.assessmentTSAReview?.total?.toInt() ?: 0
            totalAssessmentCustomList += assmentCustomTSAReview
            val assmentCustomHQReview =  dataSummary.assessmentCustom?.assessmentHQReview?.total?.toInt() ?: 0
            totalAssessmentCustomList += assmentCustomHQReview
            val assmentCustomTSAAPr =  dataSummary.assessmentCustom?.assessmentHQApr?.total?.toInt() ?: 0
            totalAssessmentCustomList += assmentCustomTSAAPr
            val asseassmentCustomTSAAPr =  dataSummary.assessmentCustom?.assessmentTSAApr?.total?.toInt() ?: 0
            totalAssessmentCustomList += asseassmentCustomTSAAPr
            val sixthDatAssessmentCustom = dataSummary.assessmentCustom?.assessmentClosed?.total?.toInt() ?: 0
            totalAssessmentCustom += sixthDatAssessmentCustom
            totalAssessmentCustom += totalAssessmentCustomList
            // Each pair is (in-progress count, total including closed); the Contract tile stays at
            // zero, and the Assessment tile combines Basic and Custom.
            dummyCountMap = hashMapOf(
                ContractScope.Contract.scopeId to (0 to 0),
                ContractScope.ContractPR.scopeId to (totalPurchaseRequisitionOpen to totalPurchaseRequisition),
                ContractScope.ContractPO.scopeId to (totalPurchaseOrderOpen to totalPurhaseOrder),
                ContractScope.ContractBAPP.scopeId to (totalKPIList to totalKPI),
                ContractScope.ContractPreInvoice.scopeId to (totalPreInvoiceList to totalPreInvoice),

                ContractScope.ContractAssessment.scopeId to (totalAssessmentBasicList + totalAssessmentCustomList to totalAssessmentBasic + totalAssessmentCustom ),

                )
            // Rebuilds the tiles and captions from the new map.
            setupRecyclerView()
        }else {
            Toast.makeText(requireActivity(), getString(StringRes.text_no_data_available), Toast.LENGTH_SHORT).show()
        }
    }

}
