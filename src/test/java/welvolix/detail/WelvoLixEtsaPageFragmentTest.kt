package welvolix.detail

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.events.Val
import app.form3.TicketForm
import app.maintenance.PendingCountSource
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ETSA page follows its form page's request status again once its view is made anew (back from the back stack). */
@RunWith(RobolectricTestRunner::class)
class WelvoLixEtsaPageFragmentTest {
    @Test
    fun aRecreatedPageStillFollowsTheRequestStatus() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val status = MutableStateFlow(101)
        val page = WelvoLixEtsaPageFragment().apply {
            setStatusFilter(TicketForm.TicketFormImpl(ticketSubtype = Val.HasData("asset")))
            setTicketParams(object : PendingCountSource {
                override fun getPendingCount() = status
            })
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.getCurrentFragment() is EtsaFormFragmentBase.EtsaAssetFormFragment)
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        status.value = 150
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.getCurrentFragment().toString(), page.getCurrentFragment() is EtsaFormFragmentBase.EtsaTicketFragment)
    }
}
