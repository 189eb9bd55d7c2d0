package id.mit.ineom.android.cymelio

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.asset2.AssetLocationNode
import app.assetlist.AssetListAdapter2
import backend.Backend
import config.AppComponent
import cymelio.res.ViewIds
import id.mit.ineom.m.android.cymelio.dialog.TicketSubmitDialog
import id.mit.ineom.m.android.model.Ticket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hierarchy opened for a ticket (the ticket navigator's share): the list page's summary rows open the summary
 * sheet, whose tab lists the ticket's checked asset; the sheet's submit sends the ticket with a note and closes.
 */
@RunWith(RobolectricTestRunner::class)
class AssetTicketSummaryTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun confirm(owner: Fragment, button: Int) {
        owner.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.isAdded }
            .dialog!!.window!!.decorView.findViewById<View>(button).performClick()
        Backend.settle()
    }

    @Test
    fun summarySheetListsTheTicketsAssetsAndSubmits() {
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ticket = Ticket("9601", "ASSET_VALIDATION").apply {
            number = "AM-9601"; type = "AM"; subTypeName = "Asset validation"; siteId = 101; siteOperator = "Jakarta Kuningan"
        }
        AppComponent.getServiceLocator().share(from, ticket)
        val activity = Robolectric.buildActivity(CymelioActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        Backend.settle()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.fragment_nav_host) as NavHostFragment
        val container = host.childFragmentManager.primaryNavigationFragment as AssetHierarchyListContainerFragment
        val inner = container.childFragmentManager.findFragmentById(ViewIds.fragment_nav_host_asset_hierarchy_list) as NavHostFragment
        val page = inner.childFragmentManager.primaryNavigationFragment!!

        val summary = laidOut(page.requireView().findViewById(ViewIds.ticket_summary_recycler))
        assertEquals(listOf("Checked (1) ", "Edited (2) "),
            (0 until summary.childCount).map { summary.getChildAt(it).findViewById<TextView>(ViewIds.text).text.toString() })
        summary.getChildAt(0).findViewById<View>(ViewIds.text).performClick()
        Backend.settle()

        val sheet = inner.childFragmentManager.fragments.filterIsInstance<AssetSummaryBottomSheetFragment>().single()
        val checkedTab = sheet.childFragmentManager.fragments.filterIsInstance<AssetSummaryListFragment>().first()
        val assets = laidOut(checkedTab.requireView().findViewById(ViewIds.recyclerView_searched_item)).adapter as AssetListAdapter2
        assertEquals(listOf(5001), assets.snapshot().items.map { (it.hierarchyItem as AssetLocationNode).id })

        sheet.dialog!!.window!!.decorView.findViewById<View>(app.res3.ViewIds.btn_submit).performClick()
        Backend.settle()
        confirm(sheet, ViewIds.button_confirm)
        val submit = host.childFragmentManager.fragments.filterIsInstance<TicketSubmitDialog>().single()
        val window = submit.dialog!!.window!!.decorView
        window.findViewById<EditText>(app.res3.ViewIds.input_feedback).setText("All assets checked")
        window.findViewById<View>(app.res3.ViewIds.btn_submit).performClick()
        Backend.settle()
        confirm(submit, app.res3.ViewIds.button_close)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
