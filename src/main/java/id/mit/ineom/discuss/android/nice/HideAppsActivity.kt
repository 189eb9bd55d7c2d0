package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import api.json.ApiClient
import app.base2.BaseActivity
import app.discuss.showToast
import app.model4.Application2
import app.ui.binding2.HideAppsBinding
import app.ui5.AppMenuAdapter
import app.viewmodel2.AppViewModelFactory
import app.viewmodel2.MenuViewModel
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.helper.RealmHelper

/**
 * The hidden apps, opened from the apps tab's settings icon: a long press on an app shows it in
 * the apps tab again. The apps tab reloads its menus when this screen closes.
 */
class HideAppsActivity : BaseActivity() {

    private lateinit var viewBinding: HideAppsBinding

    private val realmHelper by lazy { RealmHelper(context) }

    private val viewModel: MenuViewModel by viewModels {
        AppViewModelFactory(realmHelper, ApiClient.buildCommonParams(context))
    }

    private val hiddenApps = ArrayList<Application2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = HideAppsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(StringResourceIds.title_activity_show_hide_apps)

        hiddenApps.addAll(
            realmHelper.getRealm().where(Application2::class.java).equalTo("isHidden", true).findAll()
        )
        val adapter = AppMenuAdapter(hiddenApps, this, false) { _, app, _ -> showApp(app) }
        viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        viewBinding.recyclerView.adapter = adapter

        viewModel.unpinnedEvents.observe(this) { app ->
            val position = hiddenApps.indexOfFirst { it.id == app.id }
            if (position >= 0) {
                hiddenApps.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
            showNoData()
            showToast(this, getString(StringResourceIds.text_app_shown))
        }
        showNoData()
    }

    private fun showApp(app: Application2) {
        viewModel.unpinMenuApp(app, ApiClient.buildCommonParams(context))
    }

    private fun showNoData() {
        viewBinding.containerNoData.visibility = if (hiddenApps.isEmpty()) View.VISIBLE else View.GONE
        viewBinding.recyclerView.visibility = if (hiddenApps.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
