/*
 * Shows the details of one app passed in through intent extras and lets the user open it, pin or
 * unpin it, hide or show it, or go to notification settings. onCreate fills the views from the
 * extras and wires the click listeners. The pin and hide clicks call private methods that start a
 * view model action and observe its LiveData, and each observer callback updates a label and shows
 * a toast. Any pin or hide click sets a flag that onBackPressed returns as the "need_refresh"
 * result. Opening the app launches a package directly or shows a popup chooser, depending on how
 * many packages are eligible.
 */
package id.mit.ineom.discuss.android.nice

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import api.json.ApiClient
import app.base2.BaseActivity
import com.bumptech.glide.Glide
import app.ui.binding2.AppInfoActivityBinding
import app.ui.binding2.TooltipOptionBinding
import app.tooltip.TooltipDialog
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import app.model4.AppPackage
import app.model4.Application2
import app.res3.ColorResources
import tooltip.TooltipPopup
import app.discuss.hasRecord
import app.discuss.launchApp
import app.discuss.isDarkMode
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible
import app.discuss.showToast
import app.viewmodel2.AppViewModelFactory
import app.viewmodel2.MenuViewModel

class AppInfoActivity : BaseActivity() {

    private lateinit var viewBinding: AppInfoActivityBinding

    /**
     * Read from the "menu_app" extra. When it is null, onCreate fills no views and sets no
     * listeners, and showAppMenu does nothing.
     */
    private var selectedApp: Application2? = null

    /**
     * Read from the "menu_app_package" extra. Its size decides in showAppMenu whether the app
     * launches directly, shows a chooser or shows a "not found" toast.
     */
    private var appPackages: ArrayList<AppPackage>? = null

    /**
     * Set to true on any pin or hide click, before the view model reports a result, and sent back
     * to the caller as "need_refresh".
     */
    private var refreshNeeded = false

    /**
     * Assigned only when showAppChooser shows a popup, so the option click checks isInitialized
     * before dismissing it.
     */
    private lateinit var tooltipDialog: TooltipDialog

    /**
     * These are lazy so context is first called once the activity is in use, not during
     * construction.
     */
    private val realmHelper by lazy { RealmHelper(context) }

    private val appSettings by lazy { ApiClient.buildCommonParams(context) }

    private val appRepository by lazy { AppViewModelFactory(realmHelper, appSettings) }

    /**
     * The factory lambda runs only when the ViewModel is first created, so realmHelper and
     * appSettings are also first resolved then.
     */
    private val viewModel: MenuViewModel by viewModels {
        AppViewModelFactory(realmHelper, appSettings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = AppInfoActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Dark status bar icons when the device is in day mode
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // isAppearanceLightStatusBars is true only for UI_MODE_NIGHT_NO, so both UI_MODE_NIGHT_YES
        // and UI_MODE_NIGHT_UNDEFINED give light icons.
        val windowCompat = WindowCompat.getInsetsController(window, window.decorView)
        windowCompat?.isAppearanceLightStatusBars = nightMode == Configuration.UI_MODE_NIGHT_NO

        window.statusBarColor = resolveColor(this, ColorResources.mainContainerBackground)

        // Only the dark theme overrides the navigation bar colour; in light mode it keeps the
        // theme's value.
        if (isDarkMode(this)) {
            window.navigationBarColor = resolveColor(this, ColorResources.surfaceBackground)
        }

        setSupportActionBar(viewBinding.toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The extra keys must match the ones the caller used; a missing extra yields null here.
        selectedApp = intent.getParcelableExtra<Application2>("menu_app")
        appPackages = intent.getParcelableArrayListExtra<AppPackage>("menu_app_package")

        selectedApp?.let { app ->

            val imageUrl =
                if (isDarkMode(context!!)) {
                    app.iconPath
                } else {
                    app.icon
                }

            Glide.with(this).load(imageUrl).into(viewBinding.appIcon)

            viewBinding.tvAppName.text = app.name

            // A null, empty or whitespace-only version hides the row; otherwise the version is
            // formatted into app_info_version.
            if (app.appVersion.isNullOrBlank()) {
                setGone(viewBinding.tvAppVersion)
            } else {
                setVisible(viewBinding.tvAppVersion)
                viewBinding.tvAppVersion.text =
                    getString(StringResourceIds.app_info_version, app.appVersion)
            }

            viewBinding.tvAppDescription.text = app.description

            // Fallback order: appUrl, then appVendorUrls, then "-" when both are null or blank.
            if (!app.appUrl.isNullOrBlank()) {
                viewBinding.tvAppUrl.text = app.appUrl
            } else if (!app.appVendorUrls.isNullOrBlank()) {
                viewBinding.tvAppUrl.text = app.appVendorUrls
            } else {
                viewBinding.tvAppUrl.text = "-"
            }

            viewBinding.tvVendor.text = app.appVendor

            viewBinding.tvPlatform.text = "Mobile"

            // The label reflects hasRecord at creation time; after that, onAppPinned and
            // onAppUnpinned change it.
            viewBinding.tvPinApp.text =
                getString(
                    if (app.hasRecord(realmHelper))
                        StringResourceIds.app_info_unpin_app
                    else
                        StringResourceIds.app_info_pin_app
                )

            viewBinding.containerOpen.setOnClickListener(this::showAppMenu)

            // Each click checks hasRecord again instead of reading the label, so the branch
            // follows the stored state: no record pins, an existing record unpins.
            viewBinding.containerPinApp.setOnClickListener {
                refreshNeeded = true
                if (!app.hasRecord(realmHelper)) {
                    pinApp(app)
                } else {
                    unpinApp(app)
                }
            }

            viewBinding.tvHide.text = getString(
                if (app.isHidden) StringResourceIds.app_info_show else StringResourceIds.app_info_hide
            )

            // app is the same object as selectedApp, whose isHidden onAppHidden and onAppShown
            // flip, so each later click takes the opposite branch.
            viewBinding.containerHide.setOnClickListener {
                refreshNeeded = true
                if (app.isHidden) {
                    showApp(app)
                } else {
                    hideApp(app)
                }
            }

            viewBinding.actionNotification.setOnClickListener {
                startActivity(
                    Intent(
                        this@AppInfoActivity,
                        NotificationSettingActivity::class.java
                    )
                )

            }

        }
    }

    /**
     * The toolbar home item goes through onBackPressed so that the refresh result is also set when
     * the user leaves this way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * setResult must run before super.onBackPressed finishes the activity, otherwise the caller
     * would not get need_refresh.
     */
    override fun onBackPressed() {
        Intent().also {
            it.putExtra("need_refresh", refreshNeeded)
            setResult(RESULT_OK, it)
        }
        super.onBackPressed()

    }

    /**
     * Calls pinMenuAppAndSync and listens on pinnedEvents, whose emissions run onAppHidden. The
     * hasObservers check keeps repeated clicks from adding duplicate observers, and commonParam!!
     * throws if buildCommonParams returns null.
     */
    private fun hideApp(menuApp: Application2) {
        val commonParam = ApiClient.buildCommonParams(context)
        viewModel.pinMenuAppAndSync(menuApp, commonParam!!)
        if (!viewModel.pinnedEvents.hasObservers()) viewModel.pinnedEvents.observe(this, Observer<Application2> {
            onAppHidden(it)
        })
    }

    /**
     * Calls hideMenuAppAndSync and listens on hiddenEvents, whose emissions run onAppPinned,
     * registering the observer only once.
     */
    private fun pinApp(menuApp: Application2) {
        val commonParam = ApiClient.buildCommonParams(context)
        viewModel.hideMenuAppAndSync(menuApp, commonParam!!)
        if (!viewModel.hiddenEvents.hasObservers()) viewModel.hiddenEvents.observe(this, Observer<Application2> {
            onAppPinned(
                it
            )
        })
    }

    /**
     * Calls unpinMenuApp and listens on unpinnedEvents, whose emissions run onAppShown,
     * registering the observer only once.
     */
    private fun showApp(menuApp: Application2) {
        val commonParam = ApiClient.buildCommonParams(context)
        viewModel.unpinMenuApp(menuApp, commonParam!!)
        if (!viewModel.unpinnedEvents.hasObservers()) viewModel.unpinnedEvents.observe(this, Observer<Application2> {
            onAppShown(
                it
            )
        })
    }

    /**
     * Calls unhideMenuApp and listens on unhiddenEvents, whose emissions run onAppUnpinned,
     * registering the observer only once.
     */
    private fun unpinApp(menuApp: Application2) {
        val commonParam = ApiClient.buildCommonParams(context)
        viewModel.unhideMenuApp(menuApp, commonParam!!)
        if (!viewModel.unhiddenEvents.hasObservers()) viewModel.unhiddenEvents.observe(this, Observer<Application2> {
            onAppUnpinned(
                it
            )
        })
    }

    /**
     * Ignores the emitted app and sets isHidden on selectedApp inside the realm's v0 block, which
     * makes the next hide click take the show branch.
     */
    private fun onAppHidden(app: Application2?) {
        realmHelper.getRealm().v0 {
            selectedApp?.isHidden = true
        }
        viewBinding.tvHide.text = getString(StringResourceIds.app_info_show)
        showToast(this, getString(StringResourceIds.text_app_hidden))
    }

    /**
     * Mirror of onAppHidden: clears isHidden on selectedApp and switches the label back to "hide".
     */
    private fun onAppShown(app: Application2?) {
        realmHelper.getRealm().v0 {
            selectedApp?.isHidden = false
        }
        viewBinding.tvHide.text = getString(StringResourceIds.app_info_hide)
        showToast(this, getString(StringResourceIds.text_app_shown))
    }

    /**
     * Only the label and toast change here; the next pin click gets its state from hasRecord.
     */
    private fun onAppPinned(app: Application2?) {
        viewBinding.tvPinApp.text = getString(StringResourceIds.app_info_unpin_app)
        showToast(this, getString(StringResourceIds.text_app_pinned))
    }

    private fun onAppUnpinned(app: Application2?) {
        viewBinding.tvPinApp.text = getString(StringResourceIds.app_info_pin_app)
        showToast(this, getString(StringResourceIds.text_app_unpinned))
    }

    /**
     * A null list, an empty list (the else branch) or no phone packages shows the "not found"
     * toast. Exactly one package launches directly. More than one opens the chooser on a tablet;
     * on a phone, the non-tablet packages are counted first.
     */
    private fun showAppMenu(v: View) {
        val appPackages: ArrayList<AppPackage>? = appPackages
        val selectedApp = selectedApp
        if (selectedApp != null) {
            when {
                appPackages == null ->
                    showToast(
                        this,
                        context!!.getString(StringResourceIds.text_application_not_found)
                    )

                appPackages.size == 1 -> {
                    launchApp(
                        this,
                        selectedApp,
                        appPackages.single()
                    )
                }

                appPackages.size > 1 -> {

                    if (isTablet()) {
                        showAppChooser(v, selectedApp)
                    } else {
                        // Example: 3 packages with 2 of them marked isTabletAccess leaves 1, so
                        // that one launches without a chooser.
                        val phoneApp = ArrayList<AppPackage>()
                        appPackages.forEach {
                            if (!it.isTabletAccess) {
                                phoneApp.add(it)
                            }
                        }

                        when (phoneApp.size) {
                            1 ->
                                launchApp(
                                    this,
                                    selectedApp,
                                    phoneApp.single()
                                )

                            in 2..Int.MAX_VALUE ->
                                showAppChooser(v, selectedApp)

                            else -> showToast(
                                context!!,
                                context!!.getString(StringResourceIds.text_application_not_found)
                            )
                        }
                    }
                }

                else -> showToast(
                    this,
                    context!!.getString(StringResourceIds.text_application_not_found)
                )
            }
        }
    }

    /**
     * Builds the popup options and tmpPackage in step, applying the same tablet filter as
     * showAppMenu, so popup position i maps to tmpPackage[i].
     */
    private fun showAppChooser(
        view: View,
        app: Application2
    ) {

        val xy = IntArray(2)
        view.getLocationInWindow(xy)

        val tooltipOptionBinding =
            TooltipOptionBinding.inflate(LayoutInflater.from(context))

        val tmpPackage = ArrayList<AppPackage>()
        val options = ArrayList<TooltipPopup.TooltipOption>()
        // With a null context no popup is built, and tooltipDialog keeps its earlier state.
        val context = this.context
        if (context != null) {
            appPackages?.let {
                if (it.isNotEmpty()) {
                    for (i in 0 until it.size) {
                        val k = it[i]

                        if (!k.isTabletAccess || isTablet()) {
                            tmpPackage.add(k)

                            var icId = DrawableResources.ic_nice_home
                            // A label containing "Dashboard", ignoring case, gets the bar graph
                            // icon; every other label gets the home icon.
                            if (k.label.contains(
                                    "Dashboard",
                                    true
                                )
                            ) {
                                icId = DrawableResources.ic_bar_graph
                            }


                            options.add(
                                TooltipPopup.TooltipOption(
                                    k.label,
                                    AppCompatResources.getDrawable(context, icId)
                                )
                            )
                        }


                    }
                }
            }

            val tooltipPopup = TooltipPopup(context).also {
                it.setAttachedView(view)
                it.setOptions(options)
                it.setBinding(tooltipOptionBinding)
                it.setOptionClickListener(object : TooltipPopup.OptionClickListener {
                    override fun onOptionClick(position: Int) {
                        // The index is valid because each option was added together with its
                        // package in tmpPackage.
                        val k = tmpPackage[position]
                        launchApp(
                            this@AppInfoActivity,
                            app,
                            k
                        )

                        if (this@AppInfoActivity::tooltipDialog.isInitialized) {
                            tooltipDialog.dismiss()
                        }
                    }
                })
            }

            // Each call overwrites tooltipDialog, so the click listener dismisses only the most
            // recently shown dialog.
            tooltipDialog = tooltipPopup.buildPopup(1).show()
        }
    }
}
