package id.mit.ineom.android.cymelio

import android.app.Activity
import android.graphics.Rect
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.asset2.AssetHierarchyLocation
import app.asset2.AssetHierarchyNode
import app.asset2.AssetLocationNode
import app.assetlist.AssetListAdapter2
import backend.Backend
import config.AppComponent
import cymelio.res.ViewIds
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A site chosen in the hierarchy opens its list: browsed down to a room's assets and back. */
@RunWith(RobolectricTestRunner::class)
class AssetHierarchyBrowseTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    private fun list(page: Fragment) = page.requireView().findViewById<RecyclerView>(ViewIds.recyclerView_navigation_item).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun names(page: Fragment) = (list(page).adapter as AssetListAdapter2).snapshot().items.map {
        when (val item = it.hierarchyItem) {
            is AssetHierarchyLocation -> item.location.name
            is AssetLocationNode -> item.part.name
            else -> item.toString()
        }
    }

    /** A finger on the first row's name: the row's container, which holds its texts, takes the tap. */
    private fun openFirst(page: Fragment) {
        val list = list(page)
        val name = list.getChildAt(0).findViewById<View>(ViewIds.text_title)
        val at = Rect(0, 0, name.width, name.height).also { list.offsetDescendantRectToMyCoords(name, it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
        }
        Backend.settle()
    }

    @Test
    fun browsesASiteDownToAssetsAndBack() {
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
        assertEquals(listOf("Building A", "Building B"), names(page()))
        openFirst(page())
        assertEquals(listOf("Floor 1"), names(page()))
        openFirst(page())
        assertEquals(listOf("Room 101", "Room 102"), names(page()))
        val room = (list(page()).adapter as AssetListAdapter2).snapshot().items[0]
        openFirst(page())
        // the room holds no locations; its assets show in the asset view
        container.requireView().findViewById<View>(ViewIds.switch_view_text_indicator).performClick()
        Backend.settle()
        assertEquals(listOf("Rectifier", "Air Conditioner"), names(page()))
        // a row that showed a room, bound again to an asset as scrolling does, shows the asset's check box
        val row = list(page()).run { getChildViewHolder(getChildAt(0)) } as AssetListAdapter2.AssetViewHolder
        row.bind(room)
        row.bind((list(page()).adapter as AssetListAdapter2).snapshot().items[0])
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(ViewIds.checkbox_asset_checklist).visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        Backend.settle()
        assertEquals("Floor 1", (page() as AssetHierarchyListFragment).explorationData.location?.name)
        // the page opens in its own view mode again: the floor's locations
        assertEquals(listOf("Room 101", "Room 102"), names(page()))
    }

    /** An asset's chain, as the mapper links it (floor > rack > card), comes back whole from a parcel. */
    @Test
    fun assetChainSurvivesAParcel() {
        val card = AssetHierarchyNode.FullHierarchyNode(2, "Card")
        AssetHierarchyNode.BasicHierarchyNode(1001, "Floor 1").addChild(AssetHierarchyNode.FullHierarchyNode(1, "Rack").apply { addChild(card) })
        val parcel = Parcel.obtain()
        parcel.writeParcelable(card, 0)
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<AssetHierarchyNode>(AssetHierarchyNode::class.java.classLoader)!!
        parcel.recycle()
        assertEquals("Floor 1 > Rack > Card", read.joinNames(" > "))
    }
}
