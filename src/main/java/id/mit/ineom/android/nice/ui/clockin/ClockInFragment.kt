/*
 * Shows event schedules for an application as a horizontal strip of dates, a list of schedules and
 * a row of application chips. onCreate reads appId and isHistory from the arguments. onViewCreated
 * sets the texts, asks the view model for schedules, starts collecting its eventState, and builds
 * the chips from Realm. Each SUCCESS rebuilds the date strip and the schedule list from the shared
 * dateItems, selectedPositions and schedules lists, while LOADING and ERROR swap in shimmer or
 * empty-state views. Tapping a schedule opens ClockInFragment2, and its clock-in callback fetches
 * the schedules again.
 */
package id.mit.ineom.android.nice.ui.clockin

import app.ui5.ClockInAdapter
import app.ui5.DateAdapter2 as DateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res3.ChipItem
import app.ui.binding2.ClockInBinding2 as ClockInBinding
import app.dialog.showErrorFragmentBuilder
import id.mit.ineom.m.android.db.helper.RealmHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model4.Application2 as Application
import app.model4.DataSourceFilterParams as DataSourceFilterParam
import app.model4.DateItem
import app.model4.DateState
import app.model4.EventSchedule
import app.model4.Resource
import app.model4.ScheduleData
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import app.common.formatDate
import app.discuss.setGone
import app.discuss.setInvisible
import app.discuss.setVisible
import app.factory.ClockInViewModelFactory
import java.util.ArrayList
import java.util.Date

class ClockInFragment : Fragment() {

    companion object {
        /**
         * The two values go into the arguments Bundle under "app_id" and "is_history", the same
         * keys onCreate reads back.
         */
        fun newInstance(appId: String?, isHistory: Boolean) =
            ClockInFragment().apply {
                arguments = Bundle().apply {
                    putString("app_id", appId)
                    putBoolean("is_history", isHistory)
                }
            }
    }

    private lateinit var binding: ClockInBinding
    private var dateAdapter: DateAdapter? = null
    private var scheduleAdapter: ClockInAdapter? = null

    /**
     * The factory is only built on first access to viewModel, and it needs requireContext(), so
     * that access must come after the fragment is attached.
     */
    private val viewModel: ClockInViewModel by viewModels {
        createViewModelFactory()
    }

    /**
     * dateItems holds one entry per event day. selectedPositions holds indices into dateItems: one
     * index for a single selected day, or every index of a chosen range.
     */
    private val dateItems          = ArrayList<DateItem>()
    private val selectedPositions  = ArrayList<Int>()
    private val schedules          = ArrayList<ScheduleData>()
    private var isHistory          = false
    private var appId: String?     = null
    /**
     * Stays true until the first SUCCESS. It decides whether setContentVisibility uses the
     * full-screen shimmer or the partial shimmers.
     */
    private var useDefaultLayout   = true

    private fun loadAppChips() {
        val chipItems = mutableListOf<ChipItem>()

        // Reads every Application stored in Realm, whether or not it has event packages.
        val apps = realmHelper.realm
            .where(Application::class.java)
            .findAll()

        // One chip per application that has an event package
        apps.forEach { app ->
            if (app.packages.any { it.type == "EVENT" }) {
                chipItems.add(
                    ChipItem(
                        id = app.id.toString(),
                        name = app.name,
                        selected = appId?.toInt() == app.id
                    )
                )
            }
        }

        // If the current appId got no chip because its app has no "EVENT" package, it is appended
        // as a selected chip, as long as that app exists and has a name. For example, appId "7"
        // naming an app with only other package types still shows as the selected chip.
        if (chipItems.none { it.id == appId }) {
            val currentApp = apps.firstOrNull { it.id.toString() == appId }
            currentApp?.name?.let {
                chipItems.add(
                    ChipItem(
                        id = appId.toString(),
                        name = it,
                        selected = true
                    )
                )
            }
        }

        binding.chipGroup.setChips(chipItems)

        // Switching chips only triggers a refetch with refresh on. The new data arrives through
        // the eventState collector that loadScheduleData already started.
        binding.chipGroup.setOnCheckedChangeListener { selected ->
            appId = selected.id
            viewModel.getEventSchedule(
                selected.id.toInt(),
                isHistory,
                true
            )
        }
    }

    /**
     * Built on first use, which is the Realm query in loadAppChips.
     */
    private val realmHelper by lazy { RealmHelper(requireContext()) }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return ClockInViewModelFactory(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, isHistory stays false and appId stays null, so loads use the fallback
        // id.
        arguments?.let {
            isHistory = it.getBoolean("is_history")
            appId = it.getString("app_id")
        }
    }

    private fun loadScheduleData(isRefresh: Boolean) {
        // A null appId falls back to 55.
        viewModel.getEventSchedule(appId?.toInt()?:55, isHistory, isRefresh)


        // The collector lives in the view's lifecycle scope and only runs while STARTED.
        // collectLatest drops the handling of an older emission once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { resource ->
                    when (resource.status) {
                        Resource.Status.IDLE -> Unit

                        Resource.Status.LOADING -> {
                            binding.messageContainer.setGone()
                            setContentVisibility(true)
                        }

                        // The placeholder is hidden while useDefaultLayout is still true, which
                        // clears the full-screen shimmer. The flag is then turned off so that
                        // later loads, such as chip switches, only shimmer the list and the date
                        // strip.
                        Resource.Status.SUCCESS -> {
                            setContentVisibility(false)
                            useDefaultLayout = false

                            resource.data?.let {
                                bindDates(it)

                                // An empty list and a null list both end in the empty state, but
                                // totalItem is only updated when the list is not null.
                                it.schedule?.let { list ->
                                    schedules.clear()
                                    schedules.addAll(list)
                                    binding.totalItem.text = schedules.size.toString()

                                    if (schedules.isNotEmpty()) {
                                        binding.messageContainer.setGone()
                                        setupScheduleList()
                                    } else {
                                        showEmptyStateViews()
                                    }
                                } ?: showEmptyStateViews()
                            }
                        }

                        // Zeroes the count and shows the empty views before the error dialog, so
                        // the screen is not left on the shimmer.
                        Resource.Status.ERROR -> {
                            setContentVisibility(false)
                            binding.totalItem.text = "0"
                            showEmptyStateViews()
                            showErrorFragmentBuilder(builder = {
                                message = "Failed to load your clock-in history"
                            })
                        }
                    }
                }
        }
    }



    /**
     * show = true means loading. In default mode the full shimmer hides the list, dates, chips and
     * title. Afterwards only the list and the date strip are swapped.
     */
    private fun setContentVisibility(show: Boolean) {
        if (!useDefaultLayout) {
            toggleListShimmer(show)
            toggleShimmerGroup(show)
            return
        }

        if (show) binding.shimmerLayoutFull.root.setVisible() else binding.shimmerLayoutFull.root.setGone()
        if (show) binding.eventRecyclerView.setGone() else binding.eventRecyclerView.setVisible()
        if (show) binding.dateContainer.setGone() else binding.dateContainer.setVisible()
        if (show) binding.chipGroup.setGone() else binding.chipGroup.setVisible()
        if (show) binding.titleContainer.setGone() else binding.titleContainer.setVisible()
    }

    /**
     * Titles and empty-state texts are replaced only in history mode. Otherwise the layout's own
     * texts remain.
     */
    private fun initEmptyTexts() {
        binding.mainContent.setVisible()

        if (isHistory) {
            binding.titleText.text              = "Clock-In History"
            binding.noDataText.text             = "No History Clock In"
            binding.noDataSubtitleText.text     = "You haven't clock in yet"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClockInBinding.inflate(inflater)
        return binding.root
    }

    /**
     * loadScheduleData runs before loadAppChips, so the collector is active before any chip tap
     * can request data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEmptyTexts()
        loadScheduleData(false)
        loadAppChips()
    }

    private fun bindDates(data: EventSchedule) {
        dateItems.clear()
        selectedPositions.clear()

        val formatter   = DateTimeFormat.forPattern("E d MMM yyyy")

        // eventStart and eventEnd are seconds, turned into milliseconds. Joda treats a null
        // instant as the current time, so a missing bound becomes now.
        val startDate   = DateTime(data.eventStart?.let { it.toLong() * 1000 })
        val endDate     = DateTime(data.eventEnd?.let { it.toLong() * 1000 })
        // The + 1 counts both end days. A start on the 3rd and an end on the 5th give daysBetween
        // = 2, so totalDays = 3.
        val totalDays   = Days.daysBetween(startDate.toLocalDate(), endDate.toLocalDate()).days + 1

        for (i in 0..<totalDays) {
            val date            = startDate.plusDays(i)
            val formattedDate   = formatter.print(date)
            // Dates are compared by their formatted text, so the time of day is ignored and at
            // most one item can be today.
            val isToday         = formattedDate == formatter.print(DateTime.now())
            val state           = if (isToday) DateState.SELECTED else DateState.DEFAULT

            dateItems.add(DateItem(i, formattedDate, state))

            if (isToday) {
                selectedPositions.add(dateItems.lastIndex)
            }
        }

        // Set default title
        binding.dateText.text = DateTimeFormat.forPattern("EEEE, d MMMM yyyy").print(DateTime.now())

        setupDateStrip()
    }

    /**
     * Four cases. Tapping the only selected day does nothing. A single selection moves to pos.
     * With no selection, pos is added. Otherwise a range is cleared and pos becomes the single
     * selection. The Unit payload asks the adapter for a partial rebind.
     */
    private fun onDateClicked(item: DateItem, pos: Int) {
        when {
            selectedPositions.size == 1 && selectedPositions.contains(pos) -> return

            selectedPositions.size == 1 -> {
                dateItems[selectedPositions[0]].state = DateState.DEFAULT
                dateAdapter?.notifyItemChanged(selectedPositions[0], Unit)

                dateItems[pos].state = DateState.SELECTED
                selectedPositions[0] = pos
                dateAdapter?.notifyItemChanged(pos, Unit)
            }

            selectedPositions.isEmpty() -> {
                dateItems[pos].state = DateState.SELECTED
                selectedPositions.add(pos)
                dateAdapter?.notifyItemChanged(pos, Unit)
            }

            else -> {
                selectedPositions.forEach {
                    dateItems[it].state = DateState.DEFAULT
                    dateAdapter?.notifyItemChanged(it, Unit)
                }
                selectedPositions.clear()
                selectedPositions.add(pos)
                dateItems[pos].state = DateState.SELECTED
                dateAdapter?.notifyItemChanged(pos, Unit)
            }
        }
    }

    fun selectDateRange(filterParamValues: ArrayList<DataSourceFilterParam>) {
        // The first filter's first and second values are seconds. A missing value becomes 0L,
        // which is the epoch.
        val startTime = filterParamValues.first().filter?.first()?.filterValues?.get(0)?.let { it.toLong() * 1000 } ?: 0L
        val endTime = filterParamValues.first().filter?.first()?.filterValues?.get(1)?.let { it.toLong() * 1000 } ?: 0L

        val startDate = Date(startTime)
        val endDate = Date(endTime)

        // first throws when no item matches, so both dates must lie inside the current strip.
        val startItem = dateItems.first { it.date == startDate.formatDate("E d MMM yyyy") }
        val endItem = dateItems.first { it.date == endDate.formatDate("E d MMM yyyy") }

        val startIndex = dateItems.indexOf(startItem)
        val endIndex = dateItems.indexOf(endItem)

        selectedPositions.forEach { pos ->
            dateItems[pos].state = DateState.DEFAULT
            dateAdapter?.notifyItemChanged(pos)
        }
        selectedPositions.clear()

        // For startIndex 2 and endIndex 4 the states are RANGE_START, RANGE and RANGE_END. When
        // both indices are equal, the single day gets RANGE_START, because that branch is checked
        // first.
        for (i in startIndex..endIndex) {
            selectedPositions.add(i)
            dateItems[i].state = when (i) {
                startIndex -> DateState.RANGE_START
                endIndex -> DateState.RANGE_END
                else -> DateState.RANGE
            }
            dateAdapter?.notifyItemChanged(i)
        }

        val formatter = "d MMM"
        // The start date shows day and month only, and the end date adds the year.
        binding.dateText.text = "${startDate.formatDate(formatter)} - ${endDate.formatDate("d MMM yyyy")}"
    }

    /**
     * A new adapter is created on every SUCCESS. The strip scrolls to the first selected index,
     * which is today, or to 0 if none is selected.
     */
    private fun setupDateStrip() {
        dateAdapter = DateAdapter(requireContext()).apply {
            submitList(dateItems)
            setListener(::onDateClicked)
        }

        binding.dateRecyclerView.apply {
            layoutManager   = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter         = dateAdapter
            scrollToPosition(selectedPositions.firstOrNull() ?: 0)
        }
    }

    /**
     * The bottom sheet is shown in childFragmentManager, so its lifetime is tied to this fragment.
     */
    private fun onScheduleClicked(schedule: ScheduleData) {
        val clockInBottomSheet = ClockInFragment2.newInstance(appId, schedule, isHistory)
        clockInBottomSheet.setOnClockedInListener {
            // After a clock-in the list is refetched with refresh on. A null appId falls back to 55 here.
            viewModel.getEventSchedule(appId?.toInt() ?: 55, isHistory, true)
        }
        clockInBottomSheet.show(childFragmentManager, clockInBottomSheet.tag)
    }

    /**
     * Like the date strip, this builds a new adapter over the shared schedules list each time it
     * runs.
     */
    private fun setupScheduleList() {
        scheduleAdapter = ClockInAdapter(requireContext(), isHistory).apply {
            submitList(schedules)
            setListener(::onScheduleClicked)
        }

        binding.eventRecyclerView.apply {
            layoutManager   = LinearLayoutManager(context)
            adapter         = scheduleAdapter
        }
    }

    /**
     * Only the message and the list are changed. The date strip and the chips stay as they were.
     */
    private fun showEmptyStateViews() {
        binding.messageContainer.setVisible()
        binding.eventRecyclerView.setGone()
    }

    /**
     * Partial shimmer for the list, used after the first success.
     */
    private fun toggleListShimmer(show: Boolean) {
        if (show) binding.eventRecyclerView.setGone() else binding.eventRecyclerView.setVisible()
        if (show) binding.shimmerLayout.root.setVisible() else binding.shimmerLayout.root.setGone()
    }

    /**
     * The date container is made invisible rather than gone, so it keeps its space while its
     * shimmer shows.
     */
    private fun toggleShimmerGroup(show: Boolean) {
        if (show) binding.dateContainer.setInvisible() else binding.dateContainer.setVisible()
        if (show) binding.shimmerLayoutDate.root.setVisible() else binding.shimmerLayoutDate.root.setGone()
    }
}
