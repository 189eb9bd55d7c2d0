package id.mit.ineom.android.cymelio

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.asset.BufferingSelectionItemGroupViewData
import app.asset2.AssetHierarchyLocation
import app.asset2.AssetLocationNode
import app.assetlist.AssetListAdapter2
import app.binding.AssetFormBinding
import app.di2.AppModule
import app.res3.AlertBottomSheetDialog
import app.result.dataOrNull
import backend.Backend
import config.AppComponent
import cymelio.res.ViewIds
import id.mit.ineom.android.ui.common.flowui.form.SingleSelectionFormView
import id.mit.ineom.m.android.cymelio.dialog.AssetFilterSelectionBottomSheet
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.ui.common.flowui.FlowSearchView
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selector.BaseItemSelectorBottomSheet

/** AM-000702's asset check in the hierarchy: the filter sheet's categories, the search's add of a found asset, and
 *  the rows' more buttons, which open an asset's form (with its properties and pickers, its flag and ownership saved
 *  from the Save a fling reaches) and a location's edit. */
@RunWith(RobolectricTestRunner::class)
class AssetCheckTicketTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    private lateinit var activity: CymelioActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(ViewIds.fragment_nav_host) as NavHostFragment
    private val top get() = host.childFragmentManager.primaryNavigationFragment!!
    private val inner get() = top.childFragmentManager.findFragmentById(ViewIds.fragment_nav_host_asset_hierarchy_list) as NavHostFragment

    private fun <T : View> laidOut(view: T) = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun page(): RecyclerView = laidOut(inner.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(ViewIds.recyclerView_navigation_item))

    private fun tap(row: Int, id: Int) {
        page().getChildAt(row).findViewById<View>(id).performClick()
        Backend.settle()
    }

    private fun confirm(owner: Fragment) {
        owner.childFragmentManager.fragments.filterIsInstance<AlertBottomSheetDialog>().last { it.isAdded }
            .requireDialog().findViewById<View>(ViewIds.button_confirm).performClick()
        Backend.settle()
    }

    /** Opens the field's sheet and taps the row showing the name. */
    @Suppress("UNCHECKED_CAST")
    private fun pick(form: Fragment, field: SingleSelectionFormView, name: String) {
        field.editText.performClick()
        Backend.settle()
        val list = laidOut(form.childFragmentManager.fragments.filterIsInstance<BaseItemSelectorBottomSheet<*, *, *, *>>().last { it.isAdded }.getRecyclerView())
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView }
            .single { ArrayList<View>().also { found -> it.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            .performClick()
        Backend.settle()
    }

    private fun open() {
        val ticket = Ticket("702", "ASSETSITESURVEY").apply {
            number = "AM-000702"; type = "AM"; subTypeName = "Asset New Addition"; siteId = 101; siteOperator = "Jakarta Kuningan"
        }
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppComponent.getServiceLocator().share(from, ticket)
        activity = Robolectric.buildActivity(CymelioActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        Backend.settle()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Taps the words as a finger does: the view that takes the tap is the nearest one around them with a listener. */
    private fun tapWords(root: View, words: String) {
        fun shown(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == words -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it)) }
            else -> null
        }
        var view = shown(root)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        Backend.settle()
    }

    @Test
    fun filterSheetListsTheTicketsCategories() {
        open()
        top.requireView().findViewById<View>(ViewIds.filter_group_view).performClick()
        Backend.settle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<AssetFilterSelectionBottomSheet>().single()
        val sections = sheet.requireView().findViewById<RecyclerView>(ViewIds.list_filter_group).adapter as ListAdapter<*, *>
        val category = sections.currentList.map { (it as app.result.Result<*>).dataOrNull() as BufferingSelectionItemGroupViewData }
            .single { it.groupId == "4" }
        assertEquals(listOf("Power", "Cooling"), category.itemListResult.dataOrNull()!!.map { it.itemName })
    }

    @Test
    fun searchFindsAnAssetByBarcodeAndAddsItToTheTicket() {
        open()
        activity.findViewById<View>(ViewIds.image_action_end_1).performClick()
        Backend.settle()
        find(activity.window.decorView, FlowSearchView::class.java)!!.text = "BC-5004"
        Backend.settle()
        laidOut(inner.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(ViewIds.recyclerview_search_suggestion))
            .getChildAt(0).performClick() // as barcode
        Backend.settle()
        val search = inner.childFragmentManager.primaryNavigationFragment as AssetHierarchySearchFragment
        laidOut(search.requireView().findViewById<RecyclerView>(ViewIds.recyclerView_searched_item)).getChildAt(0).performClick()
        Backend.settle()
        val options = search.childFragmentManager.fragments.filterIsInstance<OptionMenuSheet>().single()
        laidOut(options.requireDialog().findViewById<RecyclerView>(ViewIds.menu_container)).getChildAt(1)
            .findViewById<View>(ViewIds.button_action).performClick() // Add this asset
        Backend.settle()
        confirm(search)
        confirm(search)

        // the ticket keeps BC-5004 as its new asset, in Building B
        val added = runBlocking { AppModule.provideCellSyncRepository().getAssetHierarchy(702, 101, 5007, null) }!!
        assertEquals("BC-5004" to "Building B", added.barcodeNumber to added.location.name)
    }

    @Test @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun anAssetsMoreButtonOpensItsFormWithItsPropertiesAndPickers() {
        open()
        repeat(3) { tap(0, ViewIds.container_parent) } // Building A > Floor 1 > Room 101
        top.requireView().findViewById<View>(ViewIds.switch_view_text_indicator).performClick()
        Backend.settle()
        assertEquals(5001, ((page().adapter as AssetListAdapter2).snapshot().items[0].hierarchyItem as AssetLocationNode).id)
        tap(0, ViewIds.image_more)
        inner.childFragmentManager.fragments.filterIsInstance<HierarchicalAssetOptionMenuBottomSheetFragment>().single()
            .requireDialog().findViewById<View>(ViewIds.button_edit).performClick()
        Backend.settle()

        val form = (top as AssetDetailFragment).childFragmentManager.fragments.filterIsInstance<AssetFormFragment>().single()
        val binding = AssetFormBinding.bind(form.requireView())
        Backend.await { laidOut(binding.propsRecycler).adapter?.itemCount == 2 }
        binding.installationStatusEditText.editText.performClick()
        Backend.settle()
        val picker = form.childFragmentManager.fragments.filterIsInstance<BaseItemSelectorBottomSheet<*, *, *, *>>().last { it.isAdded }
        assertEquals(3, laidOut(picker.getRecyclerView()).adapter!!.itemCount)

        // flag Damaged and ownership Leased picked and saved: the asset reads back with both
        pick(form, binding.assetFlagEditText, "Damaged")
        pick(form, binding.ownershipStatusEditText, "Leased")
        binding.serialNumberEditText.text = "SN-5001-B"
        // scrolled to its end as a fling ends, on a 1080 x 2340 px screen, the form shows the whole Save
        (binding.root.getChildAt(0) as NestedScrollView).apply { scrollTo(0, getChildAt(0).height - height) }
        val shown = Rect()
        assertEquals(true to binding.saveState.height, binding.saveState.getGlobalVisibleRect(shown) to shown.height())
        form.requireView().findViewById<View>(ViewIds.save_state).performClick()
        Backend.settle()
        confirm(form)
        val saved = runBlocking { AppModule.provideCellSyncRepository().getAssetHierarchy(702, 101, 5001, null) }!!
        assertEquals("Damaged" to "Leased", saved.flagCategoryName to saved.ownership?.itemName)
    }

    @Test
    fun theWordsOfALocationsActionsTakeTheTap() {
        open()
        tap(0, ViewIds.container_parent) // Building A
        tap(0, ViewIds.image_more) // Floor 1's actions
        val sheet = inner.childFragmentManager.fragments.filterIsInstance<AssetHierarchyLocationActionBottomSheetFragment>().single()
        tapWords(sheet.requireDialog().window!!.decorView, "Edit location")
        assertEquals(AssetHierarchyEditLocationFragment::class, top::class) // Floor 1's edit page
    }

    @Test
    fun aLocationsMoreButtonEditsTheLocation() {
        open()
        tap(0, ViewIds.container_parent) // Building A
        tap(0, ViewIds.image_more) // Floor 1's actions
        inner.childFragmentManager.fragments.filterIsInstance<AssetHierarchyLocationActionBottomSheetFragment>().single()
            .requireDialog().findViewById<View>(ViewIds.edit_location_button).performClick()
        Backend.settle()

        val form = top as AssetHierarchyEditLocationFragment
        form.binding.name.editText.performClick()
        Backend.settle()
        val names = form.childFragmentManager.fragments.filterIsInstance<app.ui.sheet.SearchableListDialog>().last { it.isAdded }
        val list = find(names.requireDialog().window!!.decorView, android.widget.ListView::class.java)!!
        val position = (0 until list.adapter.count).single { list.adapter.getItem(it) == "Ground floor" }
        list.performItemClick(null, position, position.toLong())
        Backend.settle()
        form.binding.updateButton.performClick()
        Backend.settle()
        confirm(form)

        Backend.await { top is AssetHierarchyListContainerFragment }
        assertEquals(listOf("Ground floor"),
            (page().adapter as AssetListAdapter2).snapshot().items.map { (it.hierarchyItem as AssetHierarchyLocation).location.name })
    }
}
