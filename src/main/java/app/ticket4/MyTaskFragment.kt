package app.ticket4

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ApiClient
import api.json.PrefsHelper
import app.dialog.showErrorMessage
import app.model4.GeneralExpandableListChild
import app.model4.KeyValuePair
import app.model4.Resource
import app.model4.MyTaskTabs as TaskTab
import app.technicalsupport.ActionTechnicalSupportDialog
import app.technicalsupport.ActionTechnicalSupportTicket
import app.ui.binding2.FragmentMyTaskBinding
import app.ui5.TicketAdapter
import app.viewmodel2.AppViewModelFactory
import app.viewmodel2.EndlessScrollListener
import id.mit.ineom.discuss.android.nice.MyTaskActivity
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.RelatedSiteModel
import id.mit.ineom.m.android.model.Ticket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists the user's tickets, paged from the API while online or loaded from local storage while
 * offline, and routes ticket actions to the detail and action dialogs.
 */
class MyTaskFragment2 : Fragment() {

	private var sectionFilter: String? = null
	private var regionFilter: String? = null
	private var ticketType: String? = null

	private var filterList: ArrayList<KeyValuePair>? = null
	private var searchOptions: ArrayList<TaskTab>? = null

	private var searchText = ""
	private var category: String? = ""

	private var menu: Menu? = null
	private lateinit var mAdapter: TicketAdapter
	private val tickets = arrayListOf<Ticket>()
	/**
	 * Keyed by list position rather than ticket id. search() clears it.
	 */
	private val relatedSitesCache = HashMap<Int, ArrayList<GeneralExpandableListChild>?>()

	private var isOnline = true
	private var endReached = false
	private var loading = false
	private var refreshing = false
	private var searchActive = false
	private var noMorePages = false
	private var offlineNotified = false
	private var dailyCheckPending = false
	/**
	 * Holds the latest value of viewModel.total.
	 */
	private var scrollPosition = -1
	private var currentPage = 1

	private lateinit var viewBinding: FragmentMyTaskBinding
	private var detailDialog: TicketActionFragment? = null
	private lateinit var actionDialog: ActionTechnicalSupportDialog

	/**
	 * The property is lazy, so the context is read only on first use, which happens when the
	 * ViewModel is first requested from onViewCreated.
	 */
	private val realmHelper: RealmHelper by lazy { createRealmHelper() }

	private fun createRealmHelper(): RealmHelper {
		return RealmHelper(context)
	}

	private val loaderHolder: AppViewModelFactory by lazy { createLoader() }

	private fun createLoader(): AppViewModelFactory {
		return AppViewModelFactory(realmHelper)
	}

	/**
	 * The ViewModel is created through AppViewModelFactory, which needs realmHelper. Touching
	 * viewModel therefore builds the whole chain.
	 */
	private val viewModel: MyTaskViewModel by viewModels(factoryProducer = { createViewModelFactory() })

	private fun createViewModelFactory(): ViewModelProvider.Factory {
		return loaderHolder
	}

	companion object {
		/**
		 * "category" is read in onCreate and "isTicketOnline" in onViewCreated. Without arguments,
		 * category stays "" and the mode stays online.
		 */
		fun newInstance(title: String, isOnline: Boolean): MyTaskFragment2 {
			val fragment = MyTaskFragment2()
			val args = Bundle()
			args.putString("category", title)
			args.putBoolean("isTicketOnline", isOnline)
			fragment.setArguments(args)
			return fragment
		}
	}

	/**
	 * Shows the loading shimmer and hides the tickets list.
	 */
	private fun showErrorState() {
		viewBinding!!.shimmerTodo.getRoot().setVisibility(View.VISIBLE)
		viewBinding!!.myTaskList.setVisibility(View.GONE)
	}

	/**
	 * Displays the tickets list on the UI.
	 *
	 *
	 * Hides the loading shimmer and shows the RecyclerView with ticket items.
	 */
	private fun showListState() {
		viewBinding!!.shimmerTodo.getRoot().setVisibility(View.GONE)
		viewBinding!!.myTaskList.setVisibility(View.VISIBLE)
	}

	/**
	 * Shows the Technical Support Action dialog for the selected ticket.
	 *
	 *
	 * Configures fragment result listener to handle user actions and displays
	 * ActionTechnicalSupportDialog with current ticket ID, type, and online status.
	 *
	 * @param ticket The selected ticket for which the action dialog should be displayed.
	 */
	private fun showActionDialog(ticket: Ticket) {
		val fm = requireActivity().getSupportFragmentManager()

		// setFragmentResultListener keeps one listener per key, so each call replaces the previous
		// one and only the most recently chosen ticket receives "request_key_to_handler" results.
		// Tying it to the view lifecycle owner removes it when this fragment's view is destroyed.
		fm.setFragmentResultListener(
				"request_key_to_handler", getViewLifecycleOwner(),
				{ requestKey: String, bundle: Bundle -> this.onActionResult(ticket, requestKey, bundle) })

		val dialog: ActionTechnicalSupportDialog =
			ActionTechnicalSupportDialog.newInstance(ticket.id, ticket.subType, isOnline)
		dialog.setCancelable(false)
		dialog.show(fm, dialog.getTag())
		this.actionDialog = dialog
	}

	/**
	 * Handles result returned from the action dialog.
	 *
	 *
	 * Processes the selected action from the dialog, such as opening ticket timeline,
	 * map, form site, handling maintenance actions, or closing dialogs.
	 *
	 * @param ticket The ticket object related to the action.
	 * @param key The request key used to identify the fragment result listener.
	 * @param bundle The bundle containing the action data returned from the dialog.
	 */
	private fun onActionResult(ticket: Ticket, key: String, bundle: Bundle) {
		val dialogData =
			bundle.getParcelable<ActionTechnicalSupportTicket>("action_ticket")
		val actionClose = bundle.getString("action_close")

		// A missing "action_close", or the value "show", keeps both dialogs open. Any other value
		// dismisses them before the action is handled.
		val isTicketDetail =
			actionClose == null || actionClose == "show"

		if (!isTicketDetail) {
			this.actionDialog.dismiss()
			if (this.detailDialog != null) {
				this.detailDialog!!.dismiss()
			}
		}

		// Runs before the null check, so a result without "action_ticket" clears the ticket's
		// selected related site instead of leaving the previous one.
		ticket.setSelectedRelatedSite(if (dialogData != null) dialogData.data else null)
		if (dialogData == null) return

		val relatedSiteModel = dialogData.data
		val extras = dialogData.extras
		// This local shadows the fragment's isOnline field. A missing extras bundle, or a missing
		// key, counts as online.
		val isOnline = if (extras != null) extras.getBoolean("isTicketOnline", true) else true

		val action = dialogData.action
		if (action == null) return

		when (action) {
			"action_ticket_timeline" -> if (detailDialog != null) {
				detailDialog!!.loadTimeline()
			}

			"action_ticket_map" -> if (detailDialog != null) {
				detailDialog!!.openTicketMap()
			}

			"action_open_form_site" -> if (relatedSiteModel != null) {
				this.openFormSite(relatedSiteModel, isOnline)
			}

			"action_extend_permit" -> {
				if (detailDialog != null) {
					val ticketId =
						if (relatedSiteModel != null) relatedSiteModel.ticketId else null
					// The related site's ticketId is passed for both id arguments. It is null when
					// no related site came back.
					detailDialog!!.fetchConfigAndOpenForm(true, ticketId, ticketId)
				}
				this.actionDialog.dismiss()
				if (this.detailDialog != null) {
					this.detailDialog!!.dismiss()
				}
			}

			"action_detail_permit" -> if (detailDialog != null) {
				detailDialog!!.showWorkingPermit()
			}

			"action_request_permit" -> {
				if (detailDialog != null) {
					val ticketId =
						if (relatedSiteModel != null) relatedSiteModel.ticketId else null
					detailDialog!!.fetchConfigAndOpenForm(false, ticketId, ticketId)
				}
				this.actionDialog.dismiss()
				if (this.detailDialog != null) {
					this.detailDialog!!.dismiss()
				}
				// Requesting a permit also reloads the list from the first page.
				this.search()
			}

			"action_select_site" -> {
				if (relatedSiteModel != null) {
					this.selectRelatedSite(relatedSiteModel)
				}
			}

			"action_close_dialog" -> {
				this.actionDialog.dismiss()
				if (this.detailDialog != null) {
					this.detailDialog!!.dismiss()
				}
			}

			"action_cancel_ticket_ts" -> {
				if (detailDialog != null) {
					detailDialog!!.handleTaskType()
				}
				this.actionDialog.dismiss()
				if (this.detailDialog != null) {
					this.detailDialog!!.dismiss()
				}
			}

			"action_copy_information" -> if (detailDialog != null) {
				detailDialog!!.refresh()
			}
			else -> {}
		}
	}

	/**
	 * Toggles the app between online and offline modes.
	 *
	 *
	 * Updates [isOnline], shows or hides the offline info,
	 * and refreshes the ticket list accordingly.
	 */
	private fun toggleOnlineMode() {
		// Going offline shows the offline info container. Either way the list is reloaded from the
		// first page.
		this.isOnline = !this.isOnline

		if (!this.isOnline) {
			showProgress()
		} else {
			hideProgress()
		}

		this.search()
	}

	/**
	 * Hides the offline info container.
	 */
	private fun hideProgress() {
		viewBinding!!.containerOfflineInfo.setVisibility(View.GONE)
	}

	/**
	 * Shows the offline info container.
	 */
	private fun showProgress() {
		viewBinding!!.containerOfflineInfo.setVisibility(View.VISIBLE)
	}

	/**
	 * Reads arguments passed to this fragment.
	 *
	 *
	 * Currently retrieves the "isTicketOnline" flag from the argument bundle.
	 */
	private fun readArguments() {
		val args = arguments
		if (args != null) {
			this.isOnline = args.getBoolean("isTicketOnline", true)
		}
	}

	/**
	 * Fetches tickets from the API or offline cache based on current search, filter, and pagination states.
	 *
	 *
	 * Constructs request parameters including filters, search text, pagination info (lastId), ticket type, and other filters.
	 * If online, fetches tickets via the ViewModel (with daily check if needed); otherwise, loads offline tickets.
	 *
	 * @param lastId The ID of the last loaded ticket for pagination; null or empty to fetch the first page.
	 */
	private fun fetchTickets(lastId: String?) {
		if (this.isOnline) {
			val params = ApiClient.buildCommonParams(this.getContext())
			// Search text takes precedence: the saved filter is sent only when the search text is
			// blank.
			if (!this.searchText.isNullOrBlank()) {
				params.put("search", this.searchText)
			} else {
				val filterTicket = PrefsHelper.getString(this.getContext(), "saved.json.filter.my.task", "")
				if (!filterTicket.isNullOrBlank()
				) {
					params.put("filter", filterTicket)
				}
			}

			if (!lastId.isNullOrBlank()) {
				params.put("lastId", lastId)
			}

			// The category argument is sent only for "IM" tickets.
			if (this.ticketType == "IM") {
				this.category?.let { params.put("category", it) }
			}

			val filters = this.filterList
			if (filters != null) {
				for (filter in filters) {
					// Any stored value of a "type" entry is ignored. The number is derived from
					// ticketType instead, e.g. "PM" sends 1, and any unlisted type sends 0.
					if (filter.getKey() == "type") {
						var typeValue: Int
						when (this.ticketType) {
							"WM" -> typeValue = 7
							"PM" -> typeValue = 1
							"IM" -> typeValue = 3
							"RM" -> typeValue = 5
							"AM" -> typeValue = 4
							else -> typeValue = 0
						}
						params.put(filter.getKey(), typeValue)
					} else {
						params.put(filter.getKey(), filter.getValue())
					}
				}
			}

			// This is an empty string when no daily check date has been saved yet.
			val dailyCheckDate =
				PrefsHelper.getString(this.getContext(), "saved.last.maintenance.daily.check", "")
			this.viewModel.fetchTasksWithDailyCheck(params, dailyCheckDate!!)
		} else {
			this.viewModel.loadOfflineTasks(
				this.ticketType,
				sectionFilter
			)
		}
	}

	/**
	 * Appends new ticket items to the existing list.
	 *
	 *
	 * Handles pagination by adding tickets to the adapter, updates UI visibility,
	 * manages loading state and end-of-list detection.
	 *
	 * @param nextTickets The new batch of tickets to append.
	 */
	private fun appendTickets(nextTickets: ArrayList<Ticket>) {
		// On every page after the first, the previous appendTickets call added a loading item,
		// which has to go before the new rows are added.
		if (this.currentPage != 1) {
			this.mAdapter.removeLoadingItem()
		}

		tickets.addAll(nextTickets)

		if (this::mAdapter.isInitialized) {
			this.mAdapter.notifyDataSetChanged()
		}

		if (tickets.size > 0) {
			viewBinding!!.containerMessage.setVisibility(View.GONE)
		} else {
			viewBinding!!.containerMessage.setVisibility(View.VISIBLE)
		}

		// If the number of new ticket items is 10 or more and not at the last page, add loading indicator
		if (nextTickets.size >= 10 && !this.noMorePages && this.isOnline) {
			this.mAdapter.addLoadingItem()
		} else {
			// Once set, endReached is cleared only by search().
			this.endReached = true
		}

		this.loading = false
	}

	/**
	 * Observes data from the MyTaskViewModel and updates UI accordingly.
	 *
	 *
	 * Handles ticket list updates, scrolling position, and daily check completion status.
	 */
	private fun observeViewModel() {
		this.viewModel.tasks.observe(getViewLifecycleOwner(), Observer { r -> this.handleTicketState(r) })

		this.viewModel.total.observe(getViewLifecycleOwner(), Observer { integer -> this.scrollPosition = integer })

		// The flag is read on the next successful load to decide whether to store today's date.
		this.viewModel.dailyCheckDone.observe(getViewLifecycleOwner(), Observer { done -> this.dailyCheckPending = done })
	}

	/**
	 * Handles the state of ticket data loading and updates the UI accordingly.
	 *
	 *
	 * Displays loading indicators, handles success by updating ticket list,
	 * and shows error messages if data fetching fails.
	 *
	 * @param resource The Resource object containing loading status, data, or error information.
	 */
	private fun handleTicketState(resource: Resource<out ArrayList<Ticket>>) {
		when (resource.status) {
			Resource.Status.LOADING -> {
				viewBinding!!.containerMessage.setVisibility(View.GONE)

				// The shimmer replaces the list only when nothing is loaded yet, so loading a
				// further page keeps the existing rows visible.
				if (tickets.size <= 0) {
					if (viewBinding!!.swipeRefresh.isRefreshing()) {
						viewBinding!!.swipeRefresh.setRefreshing(false)
					}
					showErrorState()
				}
			}

			Resource.Status.SUCCESS -> {
				showListState()

                if (this.isOnline) {
                    if (this.dailyCheckPending) {
                        val sdf: SimpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val dateNow: String = sdf.format(Date())
                        PrefsHelper.putString2(
                            this.getContext(),
                            "saved.last.maintenance.daily.check",
                            dateNow
                        )
                    }

                    this.showOfflineMenu()

                    val nextTickets2 = resource.data

                    if (nextTickets2 != null) {
                        this.appendTickets(nextTickets2)
                    }
                } else {
                    val nextTickets2 = resource.data
                    if (nextTickets2 != null) {
                        if (nextTickets2.size > 0) {
                            tickets.clear()
                            tickets.addAll(nextTickets2)

                            this.showProgress()

                            if (this::mAdapter.isInitialized) {
                                this.mAdapter.notifyDataSetChanged()
                            } else {
                                this.setupRecyclerView()
                            }
                        } else {
                            // offlineNotified is set only by onOfflineRetry, so "No Offline Data"
                            // appears once per user retry and not on other offline loads.
                            if (this.offlineNotified) {
                                (this.getContext() as MyTaskActivity).showMessage(
                                    null,
                                    "No Offline Data"
                                )
                                this.offlineNotified = false
                            }
                            this.toggleOnlineMode()
                        }
                    }
                }

                (getContext() as MyTaskActivity).resetLocationUpdates()
			}

			Resource.Status.ERROR -> {
				showListState()

				showErrorMessage({
					this.message = resource.message
				})

				if (viewBinding!!.swipeRefresh.isRefreshing()) {
					viewBinding!!.swipeRefresh.setRefreshing(false)
				}

				if (tickets.isEmpty()) {
					viewBinding!!.containerMessage.setVisibility(View.VISIBLE)
				}

				this.loading = false

				// Removes the loading item so a failed page load does not leave it at the bottom
				// of the list.
				if (this::mAdapter.isInitialized) {
					if (mAdapter.loading) {
						mAdapter.removeLoadingItem()
					}
				}
			}

			else -> {}
		}
	}

	/**
	 * Sets up the RecyclerView with TicketAdapter and configures scroll behavior.
	 *
	 *
	 * Initializes the adapter with the list of tickets, sets layout manager,
	 * and adds an EndlessScrollListener to support loading more items when reaching the end.
	 */
	private fun setupRecyclerView() {
		if (this.getContext() != null) {
			val layoutManager = LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false)
			this.mAdapter = TicketAdapter(
				this.requireContext(),
				tickets,
				{ ticket, workscope, pos, isRelatedSite ->
					onTicketSelected(
						ticket,
						workscope,
						pos,
						isRelatedSite
					)
				})
			if (sectionFilter != null) {
				mAdapter.setWorkscope(sectionFilter!!)
			}

			// Each call adds another item decoration and another scroll listener to the same
			// RecyclerView.
			viewBinding!!.myTaskList.addItemDecoration(MyTaskActivity.ItemSpacingDecoration(20))
			viewBinding!!.myTaskList.setLayoutManager(layoutManager)
			viewBinding!!.myTaskList.setAdapter(mAdapter)

			viewBinding!!.myTaskList.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
				override fun onPositionChanged(firstVisibleItemPosition: Int) {
				}

				override fun isLoading(): Boolean {
					return endReached
				}

				override fun isLastPage(): Boolean {
					return loading
				}

				override fun onLoadMore(page: Int, totalItemsCount: Int) {
					// Pagination runs only while online. currentPage is raised before the fetch so
					// that appendTickets removes the loading item when the next page arrives.
					if (isTicketOnline()) {
						loading = true
						refreshing = true
						currentPage++

						val lastLoadedTicket: Ticket = tickets.get(tickets.size - 2)

						if (isTicketOnline()) {
							fetchTickets(lastLoadedTicket.id)
						}
					}
				}
			})
		}
	}

	/**
	 * Handles what happens when a ticket is selected by the user.
	 *
	 *
	 * If the ticket has multiple related sites, it shows a list of related sites.
	 * Otherwise, it displays the ticket detail dialog in normal or limited mode
	 * and opens the action dialog if needed.
	 *
	 * @param ticket The selected ticket.
	 * @param workscope The workscope filter applied to the ticket.
	 * @param pos The position of the selected item in the list.
	 * @param hasMultipleSite Flag indicating if the ticket has multiple related sites.
	 */
	private fun onTicketSelected(
		ticket: Ticket, workscope: String?, pos: Int,
		hasMultipleSite: Boolean
	) {
		if (hasMultipleSite) {
			this.showRelatedSites(ticket, workscope, pos)
			return
		}

		// This is false only for multi-site tickets that are neither redispatched nor view-only.
		// Those open in "hide" mode, and the action dialog is opened alongside them.
		val showDetailOnly =
			!ticket.isMultipleSite || (!ticket.ticketRedispatch && !ticket.ticketViewOnly)
		showTicketDetail(ticket, workscope, showDetailOnly)

		// If the ticket has multiple sites and is not in redispatch or view-only mode,
		// also show the action dialog for additional interactions.
		if (ticket.isMultipleSite && (!ticket.ticketRedispatch && !ticket.ticketViewOnly)) {
			this.showActionDialog(ticket)
		}
	}

	/**
	 * Displays the detailed ticket fragment dialog for the selected ticket.
	 *
	 *
	 * Sets result listener to handle actions from the dialog,
	 * and creates the appropriate TicketActionFragment based on limited mode.
	 *
	 * @param ticket The selected ticket to show details for.
	 * @param workscope The workscope filter applied.
	 * @param showFollowUpMode Whether the dialog is opened in "show" or "hide" mode.
	 */
	private fun showTicketDetail(ticket: Ticket, workscope: String?, showFollowUpMode: Boolean) {
		val fm = this.requireActivity().getSupportFragmentManager()
		val fragment = this

		// Same rule as in showActionDialog: re-registering "ticket_action" replaces the earlier
		// listener, so results always refer to the last ticket opened.
		fm.setFragmentResultListener(
				"ticket_action", getViewLifecycleOwner(),
				{ key: String, result: Bundle -> fragment.onTicketActionResult(ticket, key, result) }
			)
		// The sheet's actions that change the ticket (its submit) ask the list to load again.
		fm.setFragmentResultListener("refresh_data", getViewLifecycleOwner(), { _, _ -> fragment.search() })

		this.detailDialog =
			TicketActionFragment.FACTORY.create(
				ticket,
				workscope,
				if (showFollowUpMode) "show" else "hide"
			)
		if (this.detailDialog != null) {
			this.detailDialog!!.show((getContext() as FragmentActivity).getSupportFragmentManager(), this.detailDialog?.getTag())
		}
	}

	/**
	 * Handles results from the TicketActionFragment.
	 *
	 *
	 * Listens to actions such as "OPEN_RELATED" which triggers showing the action dialog.
	 *
	 * @param ticket The ticket related to the action.
	 * @param requestKey The key to identify the result request.
	 * @param result The bundle containing the result data.
	 */
	private fun onTicketActionResult(ticket: Ticket, requestKey: String, result: Bundle) {
		val action = result.getString("extra_action")

		if (action == "OPEN_RELATED") {
			this.showActionDialog(ticket)
		}
	}

	/**
	 * Displays the related sites dialog for tickets with multiple related sites.
	 *
	 *
	 * Retrieves cached related sites if available, sets listener for updating cache when sites change,
	 * and shows the TicketDetailFragment2 dialog listing the related sites.
	 *
	 * @param ticket The ticket whose related sites are to be shown.
	 * @param workscope The workscope filter applied.
	 * @param pos The position of the ticket in the list.
	 */
	private fun showRelatedSites(ticket: Ticket, workscope: String?, pos: Int) {
		// This is null until the related-sites dialog for this position has reported sites back
		// through the listener.
		val relatedSites = this.relatedSitesCache.get(pos)
		val detailFragment: TicketDetailFragment2 =
			TicketDetailFragment2.newInstance(ticket, workscope, relatedSites)
		detailFragment.setListener { sites -> storeRelatedSites(pos, sites) }
		detailFragment.show((getContext() as FragmentActivity).getSupportFragmentManager(), detailFragment.getTag())
	}

	/**
	 * Caches related sites data for a ticket position.
	 *
	 * @param pos The position of the ticket.
	 * @param relatedSites The list of related sites to cache.
	 */
	private fun storeRelatedSites(pos: Int, relatedSites: ArrayList<GeneralExpandableListChild>?) {
		this.relatedSitesCache.put(pos, relatedSites)
	}

	/**
	 * Calls submitAction() on the open detail dialog.
	 */
	fun refreshDetailDialog() {
		if (this.detailDialog != null) {
			this.detailDialog!!.submitAction()
		}
	}

	/**
	 * Lifecycle method called when fragment is first created.
	 *
	 *
	 * Retrieves category argument and enables options menu.
	 *
	 * @param savedInstanceState The previously saved state of the fragment, if any.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val args = this.getArguments()
		if (args != null) {
			this.category = args.getString("category")
		}
		this.setHasOptionsMenu(true)
	}

	/**
	 * Shows the Follow-Up mode dialog in the detail dialog.
	 */
	fun notifyDetailChanged() {
		if (this.detailDialog != null) {
			this.detailDialog!!.showFollowUpModeDialog()
		}
	}

	/**
	 * Handles selection of a related site by forwarding it to the detail dialog.
	 *
	 * @param relatedSiteModel The selected related site model.
	 */
	fun selectRelatedSite(relatedSiteModel: RelatedSiteModel) {
		if (this.detailDialog != null) {
			this.detailDialog!!.handleRelatedSite(relatedSiteModel)
		}
	}

	/**
	 * Inflates the fragment UI.
	 *
	 *
	 * Initializes view binding and returns the root view for the fragment.
	 *
	 * @param inflater The LayoutInflater object used to inflate views.
	 * @param container The parent view this fragment's UI should attach to.
	 * @param savedInstanceState The previously saved state of the fragment, if any.
	 * @return The root View for the fragment's UI.
	 */
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		viewBinding = FragmentMyTaskBinding.inflate(inflater)
		val view: View = viewBinding!!.getRoot()
		return view
	}

	/**
	 * Opens the ticket detail dialog for the selected ticket.
	 *
	 * @param ticket The ticket to show details for.
	 */
	fun openTicketDetail(ticket: Ticket) {
		// For multi-site tickets, this uses the related site stored on the ticket by
		// onActionResult.
		if (ticket.isMultipleSite) {
			if (detailDialog != null) {
				val site: RelatedSiteModel = ticket.getSelectedRelatedSite() ?: return
				detailDialog!!.selectRelatedSite(site, this.isOnline)
			}
		} else {
			if (detailDialog != null) {
				detailDialog!!.openCheckIn()
			}
		}
	}

	fun showDetailDialogs() {
		if (this.detailDialog != null) {
			this.detailDialog!!.show((getContext() as FragmentActivity).getSupportFragmentManager(), this.detailDialog?.tag)
		}

		// actionDialog is lateinit, so this requires showActionDialog to have run at least once.
		this.actionDialog.show((getContext() as FragmentActivity).getSupportFragmentManager(), this.getTag())

		if (this.detailDialog != null) {
			detailDialog!!.requestFollowUp()
		}
	}

	/**
	 * Marks the retry as user-initiated before switching modes, so an empty offline result reports
	 * "No Offline Data".
	 */
	fun onOfflineRetry() {
		this.offlineNotified = true
		this.toggleOnlineMode()
	}

	fun isTicketOnline(): Boolean {
		return this.isOnline
	}

	/**
	 * Opens the site form for the given related site in the detail dialog.
	 *
	 * @param relatedSiteModel The related site model.
	 * @param isOnline Flag indicating if the ticket is online.
	 */
	fun openFormSite(relatedSiteModel: RelatedSiteModel, isOnline: Boolean) {
		if (detailDialog != null) {
			detailDialog!!.openSiteForm(
				relatedSiteModel,
				isOnline,
				{ this.dismissActionDialogs() })
		}
	}

	/**
	 * Dismisses action-related dialogs including the action dialog and detail dialog.
	 *
	 *
	 * This method ensures that any open dialogs related to ticket actions are properly closed.
	 */
	private fun dismissActionDialogs() {
		this.actionDialog.dismiss()
		if (this.detailDialog != null) {
			this.detailDialog!!.dismiss()
		}
	}

	/**
	 * Clears the list and reloads the first page of tickets for the given keyword.
	 *
	 * @param searchKeyword The keyword to search for; empty to load without search.
	 */
	fun search(searchKeyword: String = "") {
		// Passing "" as lastId makes fetchTickets omit "lastId", which requests the first page.
		this.searchText = searchKeyword
		tickets.clear()
		relatedSitesCache.clear()

		// mAdapter is lateinit, so search() requires setupRecyclerView to have created the
		// adapter.
		this.mAdapter.loading = false

		this.searchActive = true
		this.endReached = false
		this.currentPage = 1

		this.fetchTickets("")
	}

	/**
	 * Updates distance info for all tickets based on user location.
	 *
	 * @param currentLocation The current Location of the device.
	 */
	fun updateDistances(currentLocation: Location) {
		if (tickets.size > 0 && this::mAdapter.isInitialized) {
			val ticketSize = tickets.size
			for (i in 0..<ticketSize) {
				// A coordinate of exactly 0.0 in either field is treated as a missing location,
				// and that ticket keeps its previous distance.
				if (tickets.get(i).latitude == 0.0 || tickets.get(i).longitude == 0.0) continue

				val siteLocation = Location("Site location")
				siteLocation.setLatitude(tickets.get(i).latitude)
				siteLocation.setLongitude(tickets.get(i).longitude)
				// Location.distanceTo returns metres as a Float.
				val distanceInMeters = currentLocation.distanceTo(siteLocation)

				tickets.get(i).setTicketDistanceArea(distanceInMeters)
			}

			this.mAdapter.notifyDataSetChanged()
		}
	}

	/**
	 * Hides the offline info and shows the search, filter and mode menu items.
	 */
	private fun showOfflineMenu() {
		this.hideProgress()

		val menu = this.menu
		if (menu != null) {
			// Skipped while menu is null. The search and filter items are assumed to exist; the
			// mode item may be absent.
			menu.findItem(ViewIds.action_search).setVisible(true)
			menu.findItem(ViewIds.action_filter).setVisible(true)

			if (menu.findItem(ViewIds.action_mode) != null) {
				menu.findItem(ViewIds.action_mode).setTitle(StringResourceIds.mytask_mode_offline)
			}
		}
	}

	/**
	 * Post view created life cycle
	 *
	 * @param view
	 * @param savedInstanceState
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		this.readArguments()

		// These casts also require MyTaskActivity as the host. The values are copied once, when
		// the view is created.
		this.filterList = (this.getContext() as MyTaskActivity).getProperties()
		this.searchOptions = (this.getContext() as MyTaskActivity).getTabs()
		this.sectionFilter = (this.getContext() as MyTaskActivity).getWorkScope()
		this.regionFilter = (this.getContext() as MyTaskActivity).getMaintenanceType()
		this.ticketType = (this.getContext() as MyTaskActivity).getTicketType()

		tickets.clear()
		this.setupRecyclerView()
		this.observeViewModel()

		// The initial load happens only when the activity supplies tabs.
		if (this.searchOptions != null) {
			this.fetchTickets("")
		}

		viewBinding!!.swipeRefresh.setOnRefreshListener { this.onRefreshRequested() }

		viewBinding!!.actionSwitchOnline.setOnClickListener(View.OnClickListener { v: View? -> this.onToggleClicked(v) })
	}

	private fun onRefreshRequested() {
		this.search()
	}

	private fun onToggleClicked(v: View?) {
		this.toggleOnlineMode()
	}
}
