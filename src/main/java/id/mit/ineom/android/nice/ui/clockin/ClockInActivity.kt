/*
 * Hosts the clock-in fragment and switches it between a schedule view and a history view, with the
 * current mode kept in the view model. Intent extras can start the screen in history mode, and
 * `showHistory` remembers that so the back button behaves differently. Each mode change calls
 * `showFragment`, which first updates the action bar and then hands the fragment a history flag.
 * The date filter dialog sends the chosen range straight to the fragment. Leaving through back
 * deletes every locally stored `DataSourceFields` record before the activity finishes.
 */
package id.mit.ineom.android.nice.ui.clockin

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import app.asset.picker.FilterDialog
import app.base2.BaseActivity
import app.discuss.isDarkMode
import app.discuss.readJsonAsset
import app.discuss.resolveColor
import app.discuss.setGone as gone
import app.discuss.setVisible as visible
import app.factory.ClockInViewModelFactory
import app.res3.ColorResources
import app.ui.binding2.ClockInBinding
import com.google.gson.Gson
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.mobile.android.util.FragmentTransactions
import app.model4.DataSourceFields
import app.model4.DataSourceFilter

class ClockInActivity : BaseActivity() {
    private val realmHelper by lazy { RealmHelper(this) }
    private var appsId: String? = null

    private var showHistory = false

    private val viewModel: ClockInViewModel by viewModels {
        ClockInViewModelFactory(this)
    }

    private lateinit var binding: ClockInBinding

    /**
     * Queries every `DataSourceFields` object and deletes them all inside one Realm transaction.
     * Only the back path that finishes the activity calls this.
     */
    private fun deleteLocalClockIns() {
        val realmResult = realmHelper.realm.where(DataSourceFields::class.java).findAll()
        realmHelper.realm.executeTransaction {
            realmResult.deleteAllFromRealm()
        }
    }

    /**
     * A missing "show_history" extra gives null, and `equals` on a null String? returns false, so
     * the mode stays as the view model set it. Only "true", in any letter case, sets
     * `showHistory`, which tells `onBackPressed` to close the screen instead of going back to
     * schedule mode.
     */
    private fun readIntentExtras() {
        appsId = intent.getStringExtra("APPS_ID")
        val historyParam = intent.getStringExtra("show_history")
        if (historyParam.equals("true", ignoreCase = true)) {
            showHistory = true
            viewModel.mode = ClockInMode.HISTORY
        }
    }

    enum class ClockInMode {
        SCHEDULE, HISTORY
    }

    /**
     * The action bar is updated before the fragment is created, so the title and history card
     * match the mode the fragment receives as its boolean flag.
     */
    private fun showFragment() {
        updateActionState()
        val fragment = ClockInFragment.newInstance(appsId, viewModel.mode == ClockInMode.HISTORY)
        FragmentTransactions.showFragmentSafely(supportFragmentManager, fragment, binding.fragmentContainer.id, true, false)
    }

    private fun setupClickListeners() {
        binding.backIconContainer.setOnClickListener { onBackPressed() }
        binding.filterCard.setOnClickListener { showFilterDialog() }
        binding.historyCard.setOnClickListener {
            viewModel.mode = ClockInMode.HISTORY
            showFragment()
        }
    }

    /**
     * The history card is hidden while history is shown, so it can't be tapped again. Schedule
     * mode shows it again.
     */
    private fun updateActionState() {
        if (viewModel.mode == ClockInMode.HISTORY) {
            binding.actionBarTitle.text = getString(StringResourceIds.text_action_history)
            binding.historyCard.gone()
        } else {
            binding.actionBarTitle.text = getString(StringResourceIds.clock_in)
            binding.historyCard.visible()
        }
    }

    /**
     * If the asset can't be read, the tap does nothing. The chosen filter values go to the
     * fragment found in the `ViewIds.fragment` container.
     */
    private fun showFilterDialog() {
        val json = readJsonAsset(this, "nice/filter_date_range.json")
        if (json != null) {
            val dataSourceFilter = Gson().fromJson(json, DataSourceFilter::class.java)
            val filterValues = arrayListOf(dataSourceFilter)
            val filterDialog = FilterDialog.newInstance(filterValues)
            filterDialog.setOnFilterListener { filterParamValues, _ ->
                val fragment = supportFragmentManager.findFragmentById(ViewIds.fragment) as ClockInFragment
                fragment.selectDateRange(filterParamValues)
            }
            // `showNow` commits the dialog at once, so `filterDialog.dialog` already exists when
            // it is read on the next lines.
            filterDialog.showNow(supportFragmentManager, filterDialog.tag)
            // Clearing these flags lets the soft keyboard open for inputs in the dialog.
            val dialog = filterDialog.dialog
            dialog?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
        }
    }

    /**
     * Status bar icons are dark only when night mode is off. The navigation bar colour is changed
     * only in dark mode.
     */
    private fun setupWindowStyle() {
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = nightMode == Configuration.UI_MODE_NIGHT_NO

        window.statusBarColor = resolveColor(this, ColorResources.mainContainerBackground)
        if (isDarkMode(this)) {
            window.navigationBarColor = resolveColor(this, ColorResources.surfaceBackground)
        }
    }

    /**
     * Back returns to schedule mode only when history was opened from the history card. For
     * example, if the activity was launched with show_history "true", `showHistory` is true, so
     * back deletes local clock-ins and finishes.
     */
    override fun onBackPressed() {
        if (viewModel.mode == ClockInMode.HISTORY && !showHistory) {
            viewModel.mode = ClockInMode.SCHEDULE
            updateActionState()
            supportFragmentManager.popBackStackImmediate()
        } else {
            deleteLocalClockIns()
            finish()
        }
    }

    /**
     * The binding must be inflated before any helper touches it. `readIntentExtras` must run
     * before `showFragment` so the first fragment gets the mode taken from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ClockInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        setupWindowStyle()
        setupClickListeners()
        showFragment()
    }


}
