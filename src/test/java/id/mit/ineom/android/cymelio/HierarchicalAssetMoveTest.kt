package id.mit.ineom.android.cymelio

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.MoveAssetBottomSheetBinding
import app.di2.AppModule
import backend.Backend
import config.AppComponent
import cymelio.res.ViewIds
import id.mit.ineom.m.android.model.Ticket
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selector.MultipleItemSelectorBottomSheet

/** An editable asset's Move: the destination is chosen down to a room under a footer shown only meanwhile, the move
 *  sheet asks a group and a note, and the asset is then kept in that room; its child stays unless "With children" is
 *  ticked. */
@RunWith(RobolectricTestRunner::class)
class HierarchicalAssetMoveTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    private lateinit var activity: CymelioActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(ViewIds.fragment_nav_host) as NavHostFragment
    private val top get() = host.childFragmentManager.primaryNavigationFragment!!
    private val inner get() = top.childFragmentManager.findFragmentById(ViewIds.fragment_nav_host_asset_hierarchy_list) as NavHostFragment

    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun row(title: String): View = laidOut(inner.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(ViewIds.recyclerView_navigation_item))
        .let { list -> (0 until list.childCount).map(list::getChildAt).single { it.findViewById<TextView>(ViewIds.text_title).text == title } }

    private fun open(vararg titles: String) = titles.forEach { row(it).findViewById<View>(ViewIds.container_parent).performClick(); Backend.settle() }

    private val footerShown get() = top.requireView().findViewById<View>(ViewIds.container_footer_asset_movement).isShown

    @Test
    fun anAssetMovedToAnotherRoomIsKeptThere() {
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppComponent.getServiceLocator().share(from, Ticket("702", "ASSETSITESURVEY").apply {
            number = "AM-702"; type = "AM"; subTypeName = "Asset site survey"; siteId = 101; siteOperator = "Jakarta Kuningan"
        })
        activity = Robolectric.buildActivity(CymelioActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        Backend.settle()
        open("Building A", "Floor 1", "Room 101")
        top.requireView().findViewById<View>(ViewIds.switch_view_text_indicator).performClick()
        Backend.settle()
        assertFalse(footerShown)
        row("Rectifier").findViewById<View>(ViewIds.image_more).performClick()
        Backend.settle()
        val move = inner.childFragmentManager.fragments.filterIsInstance<HierarchicalAssetOptionMenuBottomSheetFragment>().single()
            .requireDialog().findViewById<View>(ViewIds.button_move)
        assertTrue(move.isShown)
        move.performClick()
        Backend.settle()

        open("Building A", "Floor 1", "Room 102")
        assertTrue(footerShown)
        top.requireView().findViewById<View>(ViewIds.button_confirm).performClick()
        Backend.settle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<MoveItemBottomSheetFragment>().single()
        val form = MoveAssetBottomSheetBinding.bind(sheet.requireDialog().findViewById<View>(ViewIds.field_note).parent as View)
        form.noteField.text = "Cooling for the new room"
        form.hierarchyGroupSelection.editText.performClick()
        Backend.settle()
        val groups = sheet.childFragmentManager.fragments.filterIsInstance<MultipleItemSelectorBottomSheet>().single()
        laidOut(groups.getRecyclerView()).let { list -> (0 until list.childCount).map(list::getChildAt) }
            .single { ArrayList<View>().also { found -> it.findViewsWithText(found, "Power supply", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            .performClick()
        groups.getSheetBinding().buttonSubmit.performClick()
        Backend.settle()
        assertFalse(form.withChildCheckBox.isChecked)
        sheet.requireDialog().findViewById<View>(app.res3.ViewIds.btn_submit).performClick()
        Backend.settle()

        assertFalse(footerShown)
        val kept = runBlocking { AppModule.provideCellSyncRepository().getAssetHierarchy(null, 101, 5001, null) }!!
        assertEquals("Room 102", kept.location.name)
        assertTrue(kept.isMoved)
        val child = runBlocking { AppModule.provideCellSyncRepository().getAssetHierarchy(null, 101, 5002, null) }!!
        assertEquals("Room 101", child.location.name)
    }
}
