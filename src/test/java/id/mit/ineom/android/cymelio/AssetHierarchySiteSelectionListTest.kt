package id.mit.ineom.android.cymelio

import android.app.Activity
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.assetlist.SiteAdapter
import backend.Backend
import config.AppComponent
import cymelio.res.ViewIds
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hierarchy's "choose location" opens the site list, which shows the stand-in's sites of the type it asks for. */
@RunWith(RobolectricTestRunner::class)
class AssetHierarchySiteSelectionListTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    @Test
    fun listsSitesOfTheAskedType() {
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppComponent.getServiceLocator().reset(from)
        val activity = Robolectric.buildActivity(CymelioActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        Backend.settle()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.fragment_nav_host) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(ViewIds.button_choose_location).performClick()
        Backend.settle()

        val shown = host.childFragmentManager.primaryNavigationFragment
        assertTrue(shown is AssetHierarchySiteSelectionListFragment)
        val list = shown!!.requireView().findViewById<RecyclerView>(ViewIds.recyclerView_navigation_item)
        // site type 5 only: the type-2 tower of the seed data is left out
        val sites = ((list.adapter as ConcatAdapter).adapters[0] as SiteAdapter).snapshot().items
        assertEquals(listOf("Jakarta Kuningan", "Jakarta Tebet", "Bandung Dago"), sites.map { it.siteName })
    }
}
