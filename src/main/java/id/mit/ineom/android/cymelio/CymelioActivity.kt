package id.mit.ineom.android.cymelio

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import id.mit.ineom.android.cymelio.CymelioToolbar.ActionModeToolbar
import id.mit.ineom.android.cymelio.CymelioToolbar.DefaultCymelioToolbar
import id.mit.ineom.android.cymelio.CymelioToolbar.SelectionActionModeToolbar
import id.mit.ineom.android.cymelio.CyreTorViewModel.SearchConfig
import id.mit.ineom.m.android.core.model.ticket.Ticket
import id.mit.ineom.mobile.android.ui.common.flowui.FlowSuggestionPresenter
import id.mit.ineom.mobile.android.ui.common.flowui.setupSuggestion
import app.resources2.BaseActivity
import app.resources2.PluralResIds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.extensions3.collectLatestIfNotHandled
import app.res3.ColorResources
import app.res3.DrawableIds
import cymelio.res.CymelioToolbarActionButton
import cymelio.res.NavigationIds
import cymelio.res.StringIds
import cymelio.res.ViewIds
import app.binding.MainActivityBinding

/**
 * Main activity host for the Asset Hierarchy Selection module.
 *
 * Inherits from [BaseActivity] for lifecycle management and
 * uses a NavHostFragment to display the asset hierarchy selection fragments.
 */

class CymelioActivity : BaseActivity() {

    /** ViewBinding reference for the main activity layout ([MainActivityBinding]). */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Initialized without locking, so it must be accessed only from the main thread.
        MainActivityBinding.inflate(layoutInflater)
    }

    /** ViewModel shared across asset hierarchy selection fragments. */
    private val viewModel by viewModels<CyreTorViewModel> {
        // Id -1 on the start action routes to onBackPressed in onActionIconClicked.
        CyreTorViewModel.provideFactory(
            defaultToolbar = DefaultCymelioToolbar(
                title = getString(StringIds.cymelio_name),
                subtitle = null,
                startActionIcon = CymelioToolbarActionButton(
                    id = -1,
                    title = null,
                    icon = DrawableIds.flowui_ic_back
                )
            )
        )
    }

    /** Reference to the navigation controller for hierarchy screen navigation. */
    private val navController by lazy {
        // The cast throws if the nav host view holds another fragment type. This is resolved
        // lazily at first navigation, after setContentView.
        val navHostFragment = supportFragmentManager.findFragmentById(ViewIds.fragment_nav_host)
                as NavHostFragment
        navHostFragment.navController
    }

    /** The toolbar configuration that is currently applied. */
    private var currentToolbar: CymelioToolbar? = null

    // Shortcut reference to the toolbar binding inside the layout.
    private val toolbarBinding get() = binding.toolbar

    /**
     * Called when the activity is first created.
     *
     * Reads the optional ticket from the "extra_ticket" extra and navigates to the Cymelio screen with it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the nav host fragment can be found in
        // navigateToCymelio.
        setContentView(binding.root)
        setupClearButton()
        collectActivityEvents()

        // Reading the delegate creates the view model here, running its factory during onCreate
        // rather than at first use inside a coroutine.
        viewModel //initialize view model

        // Read data from intent
        val bundle = intent.extras
        // API 33+ uses the typed getParcelable. Older versions read it untyped and cast it. A
        // missing extra or missing extras give a null ticket.
        @Suppress("DEPRECATION")
        val ticket = bundle?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("extra_ticket", Ticket::class.java)
            else it.getParcelable<Parcelable>("extra_ticket")) as Ticket?
        }

        // Navigation happens even when the ticket is null.
        navigateToCymelio(ticket)
    }

    /**
     * Applies the configuration for the given toolbar based on its type and updates the UI.
     *
     * @param toolbar The CymelioToolbar instance whose configuration is to be applied. It can be of various
     *                subtypes, such as SelectionActionModeToolbar, DefaultCymelioToolbar, or ActionModeToolbar.
     */
    private fun applyToolbar(toolbar: CymelioToolbar) {
        when (toolbar) {
            is SelectionActionModeToolbar -> applySelectionToolbar(toolbar)
            is DefaultCymelioToolbar -> applyDefaultToolbar(toolbar)
            is ActionModeToolbar -> applyActionModeToolbar(toolbar.toolbar)
        }
        // This is assigned only after applying, so the apply functions compare the incoming config
        // against the previous one.
        currentToolbar = toolbar
    }

    /**
     * Shows the close action with the given toolbar settings, unless the same
     * action mode toolbar is already applied.
     *
     * @param actionModeToolbar The toolbar containing configuration details for action mode,
     *                          or null to display only the close action.
     */
    private fun applyActionModeToolbar(actionModeToolbar: DefaultCymelioToolbar?) {
        val view = toolbarBinding

        // Rebinds unless the current toolbar is already an ActionModeToolbar equal to one wrapping
        // this config.
        if (currentToolbar !is ActionModeToolbar || currentToolbar != ActionModeToolbar(
                actionModeToolbar
            )
        ) {
            showCloseAction(actionModeToolbar)
        }
    }

    /**
     * Displays a close (X) button in the toolbar and handles its click events.
     *
     * This method optionally applies a default toolbar configuration if one is provided,
     * sets up the close (X) button with its visibility and image resource, and assigns
     * an action to be executed when the close button is clicked. Additionally, it hides
     * other toolbar elements such as the bottom line and subtitle.
     *
     * @param toolbar An optional `DefaultCymelioToolbar` instance that may be applied to the toolbar.
     *                If null, no toolbar configuration will be applied.
     */
    private fun showCloseAction(toolbar: DefaultCymelioToolbar?) {
        val view = toolbarBinding
        // The default config is applied first and then the start icon is overwritten with the
        // close action, and the spacer and subtitle are hidden. Reversing the order would restore
        // the back icon and its listener.
        if (toolbar != null) {
            // applyDefaultToolbar skips itself when this config equals currentToolbar.
            applyDefaultToolbar(toolbar)
        }
        view.startActionImage.apply {
            isVisible = true
            setImageDrawable(ContextCompat.getDrawable(this@CymelioActivity, DrawableIds.flowui_ic_x_close))
            setOnClickListener { onCloseClicked() }
        }
        view.spacerView.isGone = true
        view.subtitleText.isGone = true
    }

    /**
     * Handles the click event for the close button in the toolbar.
     *
     * This method is invoked when the user clicks the close (X) button in the
     * action mode toolbar and tells the view model to leave action mode.
     */
    private fun onCloseClicked() {
        viewModel.clearMoveAssetMode()
    }

    /**
     * Configures the toolbar with the provided settings and adjusts its layout and visibility
     * based on the toolbar's attributes.
     *
     * @param toolbar The toolbar configuration to be applied to the UI, containing details such as
     *                title, subtitle, bottom line visibility, start action icon, and end action icons.
     */
    private fun applyDefaultToolbar(toolbar: DefaultCymelioToolbar) {
        val view = toolbarBinding
        // Skips rebinding when the same config is already applied.
        if (toolbar == currentToolbar) return

        view.titleText.text = toolbar.title
        //set subtitle
        view.subtitleText.apply {
            isVisible = toolbar.subtitle != null
            text = toolbar.subtitle
        }
        //set bottom line visibility
        view.spacerView.isVisible = toolbar.showBottomLine

        //set start action
        toolbar.startActionIcon?.let { actionButton ->
            view.startActionImage.apply {
                isVisible = true
                isEnabled = actionButton.enable
                actionButton.icon?.let { setImageDrawable(ContextCompat.getDrawable(this@CymelioActivity, it)) }
                setOnClickListener { onActionIconClicked(actionButton) }

            }
        } ?: run { view.startActionImage.isGone = true }

        // Reset and set icons.
        view.endActionImage1.isGone = true
        view.endActionImage2.isGone = true

        //set end actions
        toolbar.actionIconList.forEachIndexed { index, actionButton ->
            when (index) {
                0 -> {
                    bindActionIcon(view.endActionImage1, actionButton)
                }

                // Reaching index 1 means the list holds at least two icons, so the second slot
                // always gets a "More" button with id -3 instead of that icon. Icons after index 1
                // get no slot.
                1 -> {
                    if (toolbar.actionIconList.count() < 2) //if buttons is less than 2 buttons, shows them
                        bindActionIcon(view.endActionImage2, actionButton)
                    else //show menu
                        bindActionIcon(view.endActionImage2, CymelioToolbarActionButton(
                            id = -3,
                            title = "More",
                            icon = DrawableIds.flowui_ic_linear_dots_vertical_1,
                        ))
                }
            }
        }
    }

    /**
     * Configures the toolbar for selection action mode, displaying the title with the
     * number of selected items and applying the provided toolbar settings.
     *
     * @param actionModeToolbar The selection action mode toolbar configuration to be applied
     *                          to the UI, containing the number of selected items and additional
     *                          toolbar settings.
     */
    private fun applySelectionToolbar(actionModeToolbar: SelectionActionModeToolbar) {
        val view = toolbarBinding
        if (currentToolbar !is SelectionActionModeToolbar || currentToolbar != actionModeToolbar) {
            showCloseAction(actionModeToolbar.toolbar)
            val count = actionModeToolbar.itemSelected
            // The count is both the plural quantity and the format argument. For example, 3
            // selects the plural form for 3 and fills in 3. This must come after showCloseAction,
            // which sets the config's own title.
            view.titleText.text = resources.getQuantityString(
                PluralResIds.common_n_item_selected,
                count,
                count,
            )
        }
    }

    /**
     * Handles the click event for an action icon in the toolbar and triggers the corresponding
     * action based on the provided button.
     *
     * @param button The action button that was clicked, containing the associated ID and other details.
     */
    private fun onActionIconClicked(button: CymelioToolbarActionButton) {
        // Ids -1 (back) and -2 (search) are handled here. Every click, including these, is still
        // forwarded to the view model below.
        when (button.id) {
            // Handle build-in actions: -1 is back, -2 is search.
            -1 -> onBackPressed()
            -2 -> {
                viewModel.setSearchEnabled(true)
                toolbarBinding.searchView.focus(true)
            }
        }

        viewModel.onActionButtonClick(button)
    }

    /**
     * Binds the given action icon to the provided image view and sets up its properties, including
     * visibility, enabled state, icon, tint, and click listener.
     *
     * @param view The ImageView to be configured with the action icon.
     * @param icon The CymelioToolbarActionButton containing details such as visibility, enable state,
     *             icon resource, tint color, and identifier.
     */
    private fun bindActionIcon(view: ImageView, icon: CymelioToolbarActionButton) {
        view.apply {
            isVisible = true
            isEnabled = icon.enable
            // A null icon leaves whatever drawable the view last showed.
            icon.icon?.let { setImageDrawable(ContextCompat.getDrawable(this@CymelioActivity, it)) }
            icon.tint?.let { setColorFilter(ContextCompat.getColor(this@CymelioActivity, it)) }
            // Every bind sets a color filter, so a slot reused for an untinted icon falls back to
            // the basic tint instead of keeping the previous one.
            if (icon.tint == null) setColorFilter(
                ContextCompat.getColor(
                    this@CymelioActivity,
                    ColorResources.basicIconTint
                )
            )
            setOnClickListener { onActionIconClicked(icon) }
        }
    }

    /** Sets up the clear button click listener. */
    private fun setupClearButton() {
        toolbarBinding.cancelSearchText.setOnClickListener { onClearButtonClicked() }
    }

    private fun onClearButtonClicked() {
        viewModel.setSearchEnabled(false)
    }

    private fun navigateToCymelio(ticket: Ticket?){
        // A null ticket is still put under this key.
        val bundle = bundleOf(
            "assetHierarchyTicket" to ticket
        )
        // Sets the Cymelio graph; its start screen gets the bundle as its arguments
        navController.setGraph(NavigationIds.nav_cymelio, bundle)
    }

    /**
     * Toggles visibility between the toolbar and search view.
     * - Shows the search container and hides the toolbar container when enabled, and the other way round.
     * - Clears search text if the search view is hidden.
     */
    private fun setSearchVisible(enable: Boolean) {
        val view = toolbarBinding
        view.searchContainer.isVisible = enable
        view.toolbarContainer.isVisible = !enable
        if (!enable) view.searchView.clearText()
    }

    /**
     * Clears the search keyword and resets the search view.
     */
    private fun clearSearch() {
        toolbarBinding.searchView.dismiss()
        toolbarBinding.searchView.hideSuggestions()
    }

    /**
     * Applies the given search configuration to the search view: suggestions,
     * end icon, IME action and hint. A null configuration clears the search.
     *
     * @param searchConfig The search configuration to apply, or null.
     */
    private fun applySearchConfig(searchConfig: SearchConfig?) {
        val view = toolbarBinding.searchView

        // A null config dismisses the search view and hides suggestions.
        if (searchConfig == null) {
            clearSearch()
        } else {
            searchConfig.suggestion?.let { suggestionConfig ->
                val suggestionView = suggestionConfig.view
                if (suggestionView is FlowSuggestionPresenter) {
                    view.setupSuggestion(
                        suggestionView = suggestionView,
                        suggestionList = suggestionConfig.suggestionList,
                        onSuggestionSelected = suggestionConfig.onSuggestionSelected,
                    )
                } else {
                    // Presenters other than FlowSuggestionPresenter get a no-op selection handler.
                    view.attachSuggestionView(suggestionView) {}
                }
            }


            searchConfig.endDrawable?.let { drawableRes ->
                val drawable = requireNotNull(
                    ContextCompat.getDrawable(
                        this@CymelioActivity,
                        drawableRes
                    )
                )
                view.setEndIcon(drawable, searchConfig.endDrawableClickListener)
            }

            searchConfig.imeAction?.let { view.setImeAction(it, searchConfig.imeActionListener) }
            // A blank or null hint is ignored, leaving the previous hint in place.
            searchConfig.hint?.ifBlank { null }?.let { view.hint = it }
        }
    }

    /**
     * Sets up activity-level event collectors and launches coroutines
     * to handle UI events and state updates.
     */
    private fun collectActivityEvents() {
        // Convert raw text changes to nullable strings
        val searchText = toolbarBinding.searchView.textFlow
            .map { it?.toString() }

        lifecycleScope.launch {

            // Combine search config and search enabled state
            val searchConfigAndEnabled =
                combine(
                    viewModel.searchConfigFlow,
                    viewModel.searchEnabled,
                    ::Pair
                )

            // This collector runs outside repeatOnLifecycle, so it keeps applying search config
            // while the activity is stopped. The collectors below run only while STARTED and
            // restart on each start.
            launch {
                // Config is applied only while search is enabled. Because combine re-emits when
                // the enabled flag turns true, the latest config is applied at that point.
                searchConfigAndEnabled.collectLatest { (searchConfig, enableSearch) ->
                    if (enableSearch) applySearchConfig(searchConfig)
                }
            }

            // repeatOnLifecycle suspends until the lifecycle is destroyed, so nothing placed after
            // it in this coroutine would run before then.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels a cacheSearch still in progress when newer text
                    // arrives.
                    searchText.collectLatest(viewModel::setSearchKeyword)
                }

                // Watch toolbar state changes and update UI accordingly
                launch {
                    viewModel.toolbarState.collectLatest(::applyToolbar)
                }

                // Toggle between search and normal toolbar when search enabled state changes
                launch {
                    viewModel.searchEnabled.collectLatest { enable ->
                        setSearchVisible(enable)
                    }
                }


                launch {
                    viewModel.searchTextFlow.collectLatestIfNotHandled { (shouldSet, keyword) ->
                        if (shouldSet) toolbarBinding.searchView.setTextSilently(keyword)
                        else toolbarBinding.searchView.text = keyword
                    }
                }

                // Any emission hides the keyboard, and the emitted value is ignored.
                launch { viewModel.selectionFlow.collectLatest { toolbarBinding.searchView.hideKeyboard() } }
            }
        }
    }

    companion object {
        /** Creates a simple intent to launch [CymelioActivity]. */
        fun createIntent(context: Context): Intent {
            return Intent(context, CymelioActivity::class.java)
        }

        /** Creates an intent to launch [CymelioActivity] with the given ticket. */
        fun createIntentWithTicket(context: Context, ticket: Ticket): Intent {
            return createIntent(context).apply {
                // This key must match the one read in onCreate.
                putExtra("extra_ticket", ticket)
            }
        }
    }
}
