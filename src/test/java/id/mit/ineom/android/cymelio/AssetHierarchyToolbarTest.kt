package id.mit.ineom.android.cymelio

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.json.ApiClient
import app.asset2.AssetHierarchyLocation
import app.asset2.AssetLocationNode
import app.binding.AssetDetailBottomSheetBinding
import app.binding.AssetFormBinding
import app.assetlist.AssetListAdapter2
import app.res3.AlertBottomSheetDialog
import app.res3.ViewIds as SheetIds
import app.ui.sheet.SearchableListDialog
import backend.Backend
import config.AppComponent
import cymelio.res.StringIds
import cymelio.res.ViewIds
import id.mit.ineom.android.ui.common.flowui.form.SingleSelectionFormView
import id.mit.ineom.m.android.CheckOutActivity
import id.mit.ineom.m.android.cymelio.dialog.ActionDialogBottomSheet
import id.mit.ineom.m.android.model.Ticket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import selector.BaseItemSelectorBottomSheet

/** The hierarchy container's toolbar: its More sheet lists the actions after search, and each opens its page (the 2D
 *  page the server's, of the location's sub-locations); a ticket's check-out leads to its submit with a note. */
@RunWith(RobolectricTestRunner::class)
class AssetHierarchyToolbarTest {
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

    private fun page() = laidOut(inner.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(ViewIds.recyclerView_navigation_item))

    private fun openFirst() {
        page().getChildAt(0).findViewById<View>(ViewIds.container_parent).performClick()
        Backend.settle()
    }

    /** The toolbar's More button, and the rows of the sheet it opens. */
    @Suppress("UNCHECKED_CAST")
    private fun more(): List<TextView> {
        activity.findViewById<View>(ViewIds.toolbar).findViewById<View>(ViewIds.image_action_end_2).performClick()
        Backend.settle()
        val sheet = inner.childFragmentManager.fragments.filterIsInstance<ActionDialogBottomSheet>().single { it.isAdded }
        val menu = laidOut(sheet.requireDialog().findViewById(ViewIds.menu_container))
        val adapter = menu.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map {
            adapter.createViewHolder(menu, adapter.getItemViewType(it)).also { holder -> adapter.bindViewHolder(holder, it) }
                .itemView.findViewById(ViewIds.button_action)
        }
    }

    private fun closeMore() {
        inner.childFragmentManager.fragments.filterIsInstance<ActionDialogBottomSheet>().single().dismiss()
        Backend.settle()
    }

    private fun List<TextView>.pick(title: Int) {
        single { it.text.toString() == activity.getString(title) }.performClick()
        Backend.settle()
    }

    private fun open(caller: (Activity) -> Unit) {
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller(from)
        activity = Robolectric.buildActivity(CymelioActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        Backend.settle()
    }

    @Test
    fun aSiteOffersA2dMapBelowItAnd360Photos() {
        open { AppComponent.getServiceLocator().reset(it) }
        top.requireView().findViewById<View>(ViewIds.button_choose_location).performClick()
        Backend.settle()
        laidOut(top.requireView().findViewById(ViewIds.recyclerView_navigation_item)).getChildAt(0)
            .findViewById<View>(ViewIds.container_parent).performClick()
        Backend.settle()
        // the site itself has no location for a 2D map
        assertEquals(listOf(activity.getString(StringIds.cymelio_360_photo)), more().map { it.text.toString() })
        closeMore()
        openFirst()
        more().pick(StringIds.cymelio_2d_mapping)
        val map = top as TwoDimensionLocationViewFragment
        val web = map.requireView().findViewById<WebView>(ViewIds.web_view)
        assertTrue(shadowOf(web).lastLoadedUrl
            .endsWith("/assetcenter/get_2d_location_structure.json?siteoperator_id=101&location_id=1001&is_abd_webview=1"))
        // the page, fetched as the WebView's client fetches it, lists the building's floor
        val page = shadowOf(web).webViewClient.shouldInterceptRequest(web, shadowOf(web).lastLoadedUrl)!!
        assertTrue(page.data.readBytes().decodeToString().contains("Floor 1"))

        activity.onBackPressedDispatcher.onBackPressed()
        Backend.settle()
        more().pick(StringIds.cymelio_360_photo)
        assertTrue(top is Site360Fragment)
    }

    /** Floor 1's 2D page: a room's row (handed to the page's bridge as its script does) opens the jump sheet, whose
     *  "View all assets" lists that room's assets, under the room's chain. */
    @Test
    fun aRoomsJumpSheetListsItsAssets() {
        open { AppComponent.getServiceLocator().reset(it) }
        top.requireView().findViewById<View>(ViewIds.button_choose_location).performClick()
        Backend.settle()
        laidOut(top.requireView().findViewById(ViewIds.recyclerView_navigation_item)).getChildAt(0)
            .findViewById<View>(ViewIds.container_parent).performClick()
        Backend.settle()
        repeat(2) { openFirst() }
        more().pick(StringIds.cymelio_2d_mapping)
        val web = top.requireView().findViewById<WebView>(ViewIds.web_view)
        val html = shadowOf(web).webViewClient.shouldInterceptRequest(web, shadowOf(web).lastLoadedUrl)!!.data.readBytes().decodeToString()
        val room = Regex("JSON.stringify\\((.*?)\\)\\)\"").find(html)!!.groupValues[1].replace("&quot;", "\"")
        val bridge = shadowOf(web).getJavascriptInterface("mobileView")
        bridge.javaClass.getMethod("onLocationItemClick", String::class.java).apply { isAccessible = true }.invoke(bridge, room)
        Backend.settle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<AssetHierarchyJumpToLocationBottomSheetFragment>().single()
        AssetDetailBottomSheetBinding.bind(sheet.requireView()).viewAllButton.performClick()
        Backend.await { runCatching { (page().adapter as AssetListAdapter2).itemCount == 3 }.getOrDefault(false) }
        assertEquals(listOf("Jakarta Kuningan", "Building A", "Floor 1", "Room 101"),
            (top as AssetHierarchyListContainerFragment).containerViewModel.hierarchyRails.value.map { it.name })
        assertEquals(listOf("BC-5001", "BC-5002", "BC-5003"),
            (page().adapter as AssetListAdapter2).snapshot().items.map { (it.hierarchyItem as AssetLocationNode).barcodeNumber })
    }

    private fun choose(form: Fragment, field: SingleSelectionFormView, item: String) {
        field.editText.performClick()
        Backend.settle()
        val dialog = form.childFragmentManager.fragments.filterIsInstance<SearchableListDialog>().last { it.isAdded }
        val list = (dialog.requireDialog().window!!.decorView as ViewGroup).findList()!!
        val position = (0 until list.adapter.count).single { list.adapter.getItem(it) == item }
        list.performItemClick(null, position, position.toLong())
        Backend.settle()
    }

    private fun View.findList(): ListView? = this as? ListView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findList() } }

    /** Opens the field's sheet and taps, a step at a time, the row showing each given name. */
    @Suppress("UNCHECKED_CAST")
    private fun pickInSheet(form: Fragment, field: SingleSelectionFormView, vararg rows: String) {
        field.editText.performClick()
        Backend.settle()
        val sheet = form.childFragmentManager.fragments.filterIsInstance<BaseItemSelectorBottomSheet<*, *, *, *>>().last { it.isAdded }
        for (row in rows) {
            val list = laidOut(sheet.getRecyclerView())
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView }
                .single { ArrayList<View>().also { found -> it.findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
                .performClick()
            Backend.settle()
        }
    }

    @Test
    fun aTicketAddsAnAssetInARoom() {
        val ticket = Ticket("702", "ASSETSITESURVEY").apply {
            number = "AM-702"; type = "AM"; subTypeName = "Asset site survey"; siteId = 101; siteOperator = "Jakarta Kuningan"
        }
        open { AppComponent.getServiceLocator().share(it, ticket) }
        repeat(3) { openFirst() }
        more().pick(StringIds.cymelio_create_asset)

        val form = top.childFragmentManager.fragments.filterIsInstance<AssetFormFragment>().single()
        val binding = AssetFormBinding.bind(form.requireView())
        assertEquals("Room 101", binding.siteLocationEditText.editText.text.toString())
        pickInSheet(form, binding.partNameEditText, "Power", "Emerson", "Rectifier")
        pickInSheet(form, binding.statusEditText, "Inactive")
        binding.checkboxGpnBarcode.isChecked = true
        binding.barcodeEditText.editText.setText("BC-7001")
        binding.saveState.performClick()
        Backend.settle()
        form.childFragmentManager.fragments.filterIsInstance<AlertBottomSheetDialog>().single()
            .requireDialog().findViewById<View>(ViewIds.button_confirm).performClick()
        Backend.await { top is AssetHierarchyListContainerFragment }

        // back in Room 101, its assets list the new rectifier after the two it had
        top.requireView().findViewById<View>(ViewIds.switch_view_text_indicator).performClick()
        Backend.await { (page().adapter as AssetListAdapter2).snapshot().items.size == 3 }
        assertEquals(listOf("BC-5001", "BC-5003", "BC-7001"),
            (page().adapter as AssetListAdapter2).snapshot().items.map { (it.hierarchyItem as AssetLocationNode).barcodeNumber })
    }

    @Test
    fun aTicketCreatesALocationInsideABuilding() {
        val ticket = Ticket("702", "ASSETSITESURVEY").apply {
            number = "AM-702"; type = "AM"; subTypeName = "Asset site survey"; siteId = 101; siteOperator = "Jakarta Kuningan"
        }
        open { AppComponent.getServiceLocator().share(it, ticket) }
        // ticket 702 needs a check-out and may create locations and add assets
        assertEquals(listOf(StringIds.cymelio_checkout, StringIds.cymelio_create_location, StringIds.cymelio_create_asset,
            StringIds.cymelio_360_photo).map(activity::getString), more().map { it.text.toString() })
        closeMore()
        openFirst()
        more().pick(StringIds.cymelio_create_location)

        val form = top as AssetHierarchyEditLocationFragment
        assertEquals("Building A", form.binding.parentLocation.text)
        choose(form, form.binding.type, "Floor")
        choose(form, form.binding.name, "Floor 2")
        form.binding.updateButton.performClick()
        Backend.settle()
        form.childFragmentManager.fragments.filterIsInstance<AlertBottomSheetDialog>().single()
            .requireDialog().findViewById<View>(ViewIds.button_confirm).performClick()
        Backend.settle()

        // back in Building A, the new floor is listed beside the first
        assertEquals(listOf("Floor 1", "Floor 2"),
            (page().adapter as AssetListAdapter2).snapshot().items.map { (it.hierarchyItem as AssetHierarchyLocation).location.name })
    }
    @Test
    fun aTicketsCheckOutReturnsToItsSubmitConfirmationThenSubmitsItsNote() {
        val ticket = Ticket("702", "ASSETSITESURVEY").apply {
            number = "AM-702"; type = "AM"; subTypeName = "Asset site survey"; siteId = 101; siteOperator = "Jakarta Kuningan"
        }
        open { AppComponent.getServiceLocator().share(it, ticket) }
        more().pick(StringIds.cymelio_checkout)
        val started = shadowOf(activity).nextStartedActivity
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val out = Robolectric.buildActivity(CheckOutActivity::class.java, started).setup().get()
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -6.2; longitude = 106.8; accuracy = 10f; time = System.currentTimeMillis()
        })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        out.findViewById<View>(id.mit.ineom.m.android.ViewIds.btn_action).performClick()
        Backend.await { out.isFinishing }
        shadowOf(activity).receiveResult(started, shadowOf(out).resultCode, shadowOf(out).resultIntent)
        Backend.settle()
        val confirmation = ArrayList<View>().also {
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, activity.getString(StringIds.cymelio_submit_ticket_confirmation), View.FIND_VIEWS_WITH_TEXT)
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing && confirmation.isNotEmpty())
        // Confirmed: the note sheet's Submit leaves the ticket SUBMITTED, its note in the timeline.
        ShadowDialog.getLatestDialog().findViewById<View>(SheetIds.button_confirm).performClick()
        Backend.settle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(SheetIds.input_feedback).text = "Three rectifiers mapped"
        ShadowDialog.getLatestDialog().findViewById<View>(SheetIds.btn_submit).performClick()
        Backend.settle()
        val params = ApiClient.buildCommonParams(app).apply { put("type", 4); put("asset_ticketsubtype", "1-NEW") }
        assertEquals("SUBMITTED", Backend.request("get_my_task_by_type.json", params).getJSONArray("result").getJSONObject(0).getString("ticket_ticketstatus"))
        val timeline = Backend.request("get_my_task_timeline.json", ApiClient.buildCommonParams(app).apply { put("taskKey", "702") }).getJSONArray("timeline")
        assertEquals("Three rectifiers mapped", timeline.getJSONObject(timeline.length() - 1).getString("ticket_timeline_note"))
    }
}
