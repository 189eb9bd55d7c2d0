/*
 * Hosts ticket creation inside a navigation host. onCreate reads the "APPS_ID" extra, colours the
 * window, sets up the toolbar, and then inflates the ticket navigation graph with a fixed start
 * page. It passes the app id to that page as the "app_id" argument. readAppId must run before
 * setupNavGraph, or the start page gets a null id.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base2.BaseActivity
import app.discuss.isDarkMode
import app.discuss.resolveColor
import app.res3.ColorResources
import app.ui.binding2.CreateTicketBinding
import id.mit.ineom.m.android.NavGraphResources
import id.mit.ineom.m.android.ViewIds

/** Screen shell for ticket creation. */
class CreateTicketActivity : BaseActivity() {
  private lateinit var binding: CreateTicketBinding
  private lateinit var navController: NavController
  private var appId: String? = null

  private fun readAppId() {
    // A missing extra leaves appId null, and the null is passed on to the graph.
    appId = intent.getStringExtra("APPS_ID")
  }

  private fun getCreateTicketPageId(): Int = ViewIds.create_toti_page

  private fun setupNavGraph() {
    val navHostFragment =
      supportFragmentManager
        .findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
    navController = navHostFragment.navController
    val navInflater = navController.navInflater
    val graph = navInflater.inflate(NavGraphResources.create_ticket_nav)
    // The start page is set in code, replacing the one declared in the graph resource.
    graph.setStartDestination(getCreateTicketPageId())
    val args = Bundle()
    args.putString("app_id", appId)
    // The args bundle becomes the arguments of the start destination.
    navController.setGraph(graph, args)
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    val actionBar = supportActionBar
    actionBar?.setDisplayHomeAsUpEnabled(true)
    actionBar?.setDisplayShowHomeEnabled(true)
    supportActionBar?.title = "Create New Ticket"
  }

  private fun setupWindow() {
    if (isDarkMode(this)) {
      window.navigationBarColor =
        resolveColor(this, ColorResources.surfaceBackground)
    }
    window?.statusBarColor = ContextCompat.getColor(this, ColorResources.primaryStatusBar)
    setupToolbar()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = CreateTicketBinding.inflate(layoutInflater)
    setContentView(binding.root)
    readAppId()
    setupWindow()
    setupNavGraph()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The up arrow triggers back handling, and then the call still falls through to super, whose
    // result is returned.
    if (item.itemId == android.R.id.home) {
      onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }
}
