package id.mit.ineom.android.cymelio

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import config.AppComponent
import cymelio.res.ViewIds
import id.mit.ineom.m.android.arch.cymelio.CymelioSettingActivity
import id.mit.ineom.m.android.ViewIds as AppViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The asset hierarchy opened from the ticket navigator without a ticket lands on site selection. */
@RunWith(RobolectricTestRunner::class)
class CymelioActivityTest {
    @Test
    fun opensOnSiteSelectionWithoutTicket() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppComponent.getServiceLocator().reset(from)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(CymelioActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(CymelioActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.fragment_nav_host) as NavHostFragment
        val shown = host.childFragmentManager.primaryNavigationFragment
        assertTrue(shown is AssetHierarchySiteSelectionHomeFragment)
        assertEquals(View.VISIBLE, shown!!.requireView().findViewById<View>(ViewIds.button_choose_location).visibility)
    }

    /** Asset settings list their two settings, each with its caption. */
    @Test
    fun assetSettingsShowTheirRows() {
        val settings = Robolectric.buildActivity(CymelioSettingActivity::class.java).setup().get()
        val list = settings.findViewById<RecyclerView>(AppViewIds.rvSetting)
        assertEquals(2, list.childCount)
        assertEquals("Take photos in high resolution",
            list.getChildAt(0).findViewById<TextView>(AppViewIds.item_settings_menu_caption).text.toString())
    }
}
