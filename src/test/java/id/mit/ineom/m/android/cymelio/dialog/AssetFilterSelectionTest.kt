package id.mit.ineom.m.android.cymelio.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.asset2.AssetLocationNode
import app.assetlist.AssetListAdapter2
import app.assetlist.FilterChipAdapter
import backend.Backend
import config.AppComponent
import cymelio.res.ViewIds
import id.mit.ineom.android.cymelio.AssetHierarchyListContainerFragment
import id.mit.ineom.android.cymelio.CymelioActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hierarchy's filter chip opens the filter sheet; a physical group applied there narrows a room's assets. */
@RunWith(RobolectricTestRunner::class)
class AssetFilterSelectionTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    private fun measured(view: View) = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun list(page: Fragment) = measured(page.requireView().findViewById<RecyclerView>(ViewIds.recyclerView_navigation_item)) as RecyclerView

    private fun openFirst(page: Fragment) {
        list(page).getChildAt(0).findViewById<View>(ViewIds.container_parent).performClick()
        Backend.settle()
    }

    private fun assetNames(page: Fragment) = (list(page).adapter as AssetListAdapter2).snapshot().items
        .map { (it.hierarchyItem as AssetLocationNode).part.name }

    private fun recyclers(view: View): List<RecyclerView> =
        (if (view is RecyclerView) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) } else emptyList())

    private fun withText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) withText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun appliedPhysicalGroupNarrowsTheAssets() {
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppComponent.getServiceLocator().reset(from)
        val activity = Robolectric.buildActivity(CymelioActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        Backend.settle()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.fragment_nav_host) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(ViewIds.button_choose_location).performClick()
        Backend.settle()
        openFirst(host.childFragmentManager.primaryNavigationFragment!!)
        val container = host.childFragmentManager.primaryNavigationFragment as AssetHierarchyListContainerFragment
        val inner = container.childFragmentManager.findFragmentById(ViewIds.fragment_nav_host_asset_hierarchy_list) as NavHostFragment
        val page = { inner.childFragmentManager.primaryNavigationFragment!! }
        repeat(3) { openFirst(page()) } // Building A > Floor 1 > Room 101
        container.requireView().findViewById<View>(ViewIds.switch_view_text_indicator).performClick()
        Backend.settle()
        assertEquals(listOf("Rectifier", "Air Conditioner"), assetNames(page()))

        container.requireView().findViewById<View>(ViewIds.filter_group_view).performClick()
        Backend.settle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<AssetFilterSelectionBottomSheet>().single()
        measured(sheet.requireView())
        // the groups' chips (a flexbox lays out only the first of each here): Cooling's, bound and tapped
        @Suppress("UNCHECKED_CAST")
        val cooling = recyclers(measured(sheet.requireView())).filter { it.adapter is FilterChipAdapter }.flatMap { list ->
            val chips = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until chips.itemCount).map { chips.createViewHolder(list, 0).apply { chips.bindViewHolder(this, it) } }
        }.single { withText(it.itemView, "Cooling") != null }
        cooling.itemView.findViewById<View>(app.res3.ViewIds.main_container).performClick()
        Backend.settle()
        sheet.requireView().findViewById<View>(app.res3.ViewIds.btn_submit).performClick()
        Backend.settle()

        assertEquals(listOf("Air Conditioner"), assetNames(page()))
    }
}
