package id.mit.ineom.discuss.android.nice

import android.location.Location
import android.content.Intent
import android.os.Bundle
import android.view.MenuInflater
import android.view.WindowInsets
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.base2.BaseActivity
import app.bottombar.BottomBarNavigation
import app.callbacks3.ActivityCallbackRegistry
import app.callbacks3.CodeCallback
import app.callbacks3.OnDialogDismissListener
import app.callbacks3.ScrollListener
import app.ui.binding2.MainActivityBinding
import app.viewmodel2.AppViewModelFactory
import api.json.ApiClient
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.MenuRes
import id.mit.ineom.m.android.WarehouseMainActivity

/**
 * The home screen sign-in opens (IntentFactory.mainIntent): the tab fragments in its fragment
 * container, switched by the bottom bar.
 */
class MainActivity : BaseActivity(), ActivityCallbackRegistry, ScrollListener {
    lateinit var binding: MainActivityBinding
        private set

    private val eventCallbacks = LinkedHashMap<String, CodeCallback>()
    private val roleCallbacks = LinkedHashMap<String, OnDialogDismissListener>()

    /** The window insets the first tab received, kept so later tabs can apply them at once. */
    var savedInsets: WindowInsets? = null

    /** The last location fix handed to the home screen (the dashboard's GPS pairing reads it); null before one. */
    var lastLocation: Location? = null

    /**
     * Shared by the tab fragments, which build their view models from it (AppTutorialViewModel,
     * MenuViewModel, IndexViewModel: the view models of app.viewmodel2.AppViewModelFactory).
     */
    val sessionViewModel: ViewModelProvider.Factory by lazy {
        AppViewModelFactory(RealmHelper(this), ApiClient.buildCommonParams(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The toolbar's discussion icon opens the discussion list.
        binding.discussIconContainer.setOnClickListener { startActivity(Intent(this, DiscussionActivity::class.java)) }

        // The bottom bar follows the tab graph once the container hosts one.
        val host = supportFragmentManager.findFragmentById(binding.fragment.id) as? NavHostFragment ?: return
        val menu = PopupMenu(this, binding.bottomNavbar).menu
        MenuInflater(this).inflate(MenuRes.bottom_nav_home_grid, menu)
        BottomBarNavigation.setupWithNavController(menu, binding.bottomNavbar, host.navController)
    }

    override fun registerEventCallback(idCallback: String, activityEventCallback: CodeCallback) {
        eventCallbacks[idCallback] = activityEventCallback
    }

    override fun registerRoleCallback(idCallback: String, activityChangeRoleCallback: OnDialogDismissListener) {
        roleCallbacks[idCallback] = activityChangeRoleCallback
    }

    /** The help desk tab registers its role callback under this name. */
    fun registerFragmentListener(idCallback: String, listener: OnDialogDismissListener) {
        registerRoleCallback(idCallback, listener)
    }

    /** Trigger 5, the account tab's "Change role": the picked role becomes the session's and the tabs refresh. */
    override fun onTrigger(triggerCode: Byte) {
        if (triggerCode.toInt() == 5) WarehouseMainActivity.showChangeRoleDialog(this) {
            // A tab left since it registered is no longer added: its callback has no context to work in.
            roleCallbacks.values.filter { (it as? Fragment)?.isAdded != false }.forEach { it.onDismiss() }
            notifyActivityCallbacks()
        }
    }

    /** The tabs report how far their content is scrolled; the home screen does nothing with it. */
    override fun onScroll(scrollPosition: Int) {
    }

    /** Tells the registered tabs that something they show changed (ApiHelper.refreshMainScreen). */
    fun notifyActivityCallbacks() {
        eventCallbacks.values.toList().forEach { it.onDone() }
    }
}
