package id.mit.ineom.android.cymelio

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.asset2.AssetLocationNode
import app.asset2.SearchedHierarchicalAsset
import app.assetlist.AssetListAdapter2
import app.assetlist.PartAdapter
import backend.Backend
import config.AppComponent
import cymelio.res.ViewIds
import id.mit.ineom.mobile.android.ui.common.flowui.FlowSearchView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In a site's hierarchy, the toolbar's search finds an asset by part name and opens it in the hierarchy. */
@RunWith(RobolectricTestRunner::class)
class AssetHierarchySearchTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun findsAnAssetByPartNameAndOpensIt() {
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppComponent.getServiceLocator().reset(from)
        val activity = Robolectric.buildActivity(CymelioActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        Backend.settle()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.fragment_nav_host) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(ViewIds.button_choose_location).performClick()
        Backend.settle()
        laidOut(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(ViewIds.recyclerView_navigation_item))
            .getChildAt(0).findViewById<View>(ViewIds.container_parent).performClick()
        Backend.settle()
        val container = host.childFragmentManager.primaryNavigationFragment as AssetHierarchyListContainerFragment
        val inner = container.childFragmentManager.findFragmentById(ViewIds.fragment_nav_host_asset_hierarchy_list) as NavHostFragment
        val page = { inner.childFragmentManager.primaryNavigationFragment!! }

        // the toolbar's search icon, a keyword, and the "as part name" suggestion (the third)
        activity.findViewById<View>(ViewIds.image_action_end_1).performClick()
        Backend.settle()
        find(activity.window.decorView, FlowSearchView::class.java)!!.text = "condition"
        Backend.settle()
        laidOut(page().requireView().findViewById(ViewIds.recyclerview_search_suggestion)).getChildAt(2).performClick()
        Backend.settle()

        val search: Fragment = page()
        assertEquals(AssetHierarchySearchFragment::class.java, search.javaClass)
        val found = laidOut(search.requireView().findViewById(ViewIds.recyclerView_searched_item))
        assertEquals(listOf("Air Conditioner"), (found.adapter as PartAdapter).currentList.map { it.part.name })
        found.getChildAt(0).performClick()
        Backend.settle()

        // the found asset opens alone in the hierarchy list
        val list = laidOut(page().requireView().findViewById(ViewIds.recyclerView_navigation_item))
        assertEquals(listOf(5003), (list.adapter as AssetListAdapter2).snapshot().items.map { (it.hierarchyItem as AssetLocationNode).id })
    }
}
