package id.mit.ineom.m.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.google.gson.Gson

import app.base2.BaseActivity
import app.callbacks3.FragmentSwitchListener
import app.ui.binding2.BaseFragmentContainerBinding
import eatp.dashboard.EatpDashboardFragment
import eatp.dashboard.EatpTicketListFragment

import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.mobile.android.util.FragmentTransactions

/**
 * The EATP screen the home EATP tile opens. Hosts EatpDashboardFragment; a dashboard tile opens
 * the ticket list of its category (openFragment with the category code as the page). Its
 * fragments share this activity's Realm and Gson.
 */
class EatpActivity : BaseActivity(), FragmentSwitchListener {
    lateinit var binding: BaseFragmentContainerBinding
    lateinit var realmHelper: RealmHelper
    private val gson: Gson = GsonProvider.createDefaultGson().create()

    fun getGson(): Gson = gson

    fun getDatabase(): RealmHelper = realmHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        realmHelper = RealmHelper(this)

        binding = BaseFragmentContainerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The dashboard draws its own header, so the container's app bar is hidden.
        binding.appBar.visibility = View.GONE

        if (savedInstanceState == null) {
            FragmentTransactions.replaceFragment(supportFragmentManager, EatpDashboardFragment.newInstance(), R.id.fragment, false, false)
        }
    }

    override fun openFragment(fragmentId: String, args: Bundle) {
        FragmentTransactions.replaceFragment(supportFragmentManager, EatpTicketListFragment.newInstance(fragmentId, args), R.id.fragment, true, false)
    }

    override fun onBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** A ticket list is done: back to the dashboard, or close when the dashboard itself is done. */
    override fun onDone() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        realmHelper.close()
    }
}
