/*
 * Shows the home screen's menu cards and recently used menus, or, when ActivityEventStore flags
 * direct access, forwards straight to the ticket list and closes. The menusState result is
 * collected through collectResultLatest with this activity as the page, and onSuccess passes the
 * loaded menus to the menu adapter. Menu taps travel through the view model as events; each one
 * opens the ticket list and then records the item as recent. The recent menus and ticket counts
 * are collected only while the activity is at least started.
 */
package id.mit.cts.home

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import id.mit.cts.data.ApiResult
import id.mit.cts.data.MenuItem
import id.mit.cts.data.TicketTypeContext
import id.mit.cts.ticketlist.TicketListWfmActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import menu.MenuListAdapter as HomeRecentMenuAdapter
import menu.MenuAdapter
import app.page.ResultPage
import app.page.collectResultLatest
import app.res2.ActivityEventStore
import app.res2.DimenIds
import app.ui.binding3.CtsHomeBinding
import app.discuss.dpToPx
import viewmodels.HomeViewModelFactory

class HomeActivity : ResultPage<CtsHomeBinding, List<MenuItem>>() {

    private val viewModel: HomeViewModel by viewModels { HomeViewModelFactory(this) }
    /**
     * Assigned in setupUi before any collector is launched, so onSuccess and the ticket-count
     * collector can use it.
     */
    private lateinit var menuAdapter: MenuAdapter

    override fun getLoadingView(): View = binding.shimmerContainer
    override fun getErrorView(): View = binding.errorContainer.root
    override fun getContentView(): View = binding.successContainer

    override fun onSuccess(requestState: ApiResult.Success<List<MenuItem>>) {
        super.onSuccess(requestState)
        menuAdapter.updateItems(requestState.value)
    }

    override fun createBinding(): CtsHomeBinding = CtsHomeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On direct access, setupUi never runs and no collectors start, because the activity
        // finishes and returns first. If no activity event is stored, the intent carries no
        // type-context extra.
        if (ActivityEventStore.isDirectAccess) {
            val target = Intent(this, TicketListWfmActivity::class.java).apply {
                val actEvent = ActivityEventStore.activityEvent
                if (actEvent != null) {
                    val typeContext = TicketTypeContext.fromCode(actEvent.eventTicketSubtype)
                    putExtra("extra_type_context", typeContext)
                }
            }
            startActivity(target)
            finish()
            return
        }

        setupUi(binding)
    }

    private fun setupUi(z: CtsHomeBinding) {
        setupTheme()

        // Menu adapter; change animations disabled
        menuAdapter = MenuAdapter(viewModel, emptyList(), true)
        z.mainMenuRecycler.adapter = menuAdapter
        (z.mainMenuRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        z.mainMenuRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)

                // Position 0 gets no top offset, and neither does an unattached view (position
                // -1). Every later item gets 12dp converted to pixels, so gaps appear only between
                // items, while the side padding applies to every item.
                if (position > 0) {
                    val topMargin = 12f.dpToPx(this@HomeActivity)
                    outRect.top = topMargin
                }

                outRect.left = z.mainMenuRecycler.resources.getDimensionPixelOffset(DimenIds.cts_page_padding_left)
                outRect.right = z.mainMenuRecycler.resources.getDimensionPixelOffset(DimenIds.cts_page_padding_right)
            }
        })

        z.recentMenuRecycler.adapter = HomeRecentMenuAdapter { item: MenuItem ->
            viewModel.postMenuClick(item)
        }
        // Removing the animator turns off all animations for the recent list, while the main list
        // loses only change animations.
        z.recentMenuRecycler.itemAnimator = null

        z.cardSearch.setOnClickListener {
        }

        // The header stays selected whenever the scroll view can still scroll up, which means any
        // position except the very top.
        z.homeScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            z.header.isSelected = z.homeScroll.canScrollVertically(-1)
        })

        // Both refresh and retry reload the menu
        z.cardRefresh.setOnClickListener {
            viewModel.actionHandler(HomeViewModel.Action.LoadMenu)
        }
        z.errorContainer.retryButton.setOnClickListener {
            viewModel.actionHandler(HomeViewModel.Action.LoadMenu)
        }

        // The intent is built and the item recorded only when take() yields an item.
        viewModel.menuClickEvents.observe(this) { event ->
            event.take()?.let {
                val intent = Intent(this, TicketListWfmActivity::class.java).apply {
                    putExtra("extra_type_context", TicketTypeContext.fromMenuItem(this@HomeActivity, it))
                }
                startActivity(intent)
                // The item is recorded as recent after the ticket list is launched.
                viewModel.actionHandler(HomeViewModel.Action.AddRecentMenu(it))
            }
        }

        lifecycleScope.launch {
            // The inner collectors start each time the activity reaches STARTED and are cancelled
            // when it falls below that state, so the views are not touched while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Observe menus state
                launch {
                    viewModel.menusState.collectResultLatest(this@HomeActivity)
                }
                launch {
                    // A null or empty list hides the recent section. Otherwise the section is
                    // shown and a freshly mapped copy of the list is submitted to the adapter.
                    viewModel.renderedMenus.collectLatest { items ->
                        if (items.isNullOrEmpty()) {
                            z.recentMenuContainer.visibility = View.GONE
                        } else {
                            items.firstOrNull()?.let { item ->
                                z.recentMenuContainer.visibility = View.VISIBLE

                                (z.recentMenuRecycler.adapter as HomeRecentMenuAdapter).submitList(items.map { it })
                            }
                        }
                    }
                }
                // Observe ticket counts
                launch {
                    // Only a successful third value becomes a label, so Success(5) gives "5". Any
                    // other state passes an empty string alongside n and e.
                    viewModel.ticketCounts.collectLatest { (n, e, compState) ->
                        menuAdapter.updateLabel(n, e, when (compState) {
                            is ApiResult.Success -> compState.value.toString()
                            else -> ""
                        })
                    }
                }
            }
        }
    }
}
