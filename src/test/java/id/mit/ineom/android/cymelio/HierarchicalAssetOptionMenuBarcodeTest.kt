package id.mit.ineom.android.cymelio

import android.app.Activity
import android.os.Parcel
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.asset.toParcelableAsset
import app.di2.AppModule
import app.mapping.toHierarchyRails
import id.mit.ineom.m.android.cymelio.model.ParcelableAsset
import backend.Backend
import config.AppComponent
import cymelio.res.ViewIds
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The asset option sheet's print-barcode row opens the barcode sheet in the list's graph, where the option sheet runs. */
@RunWith(RobolectricTestRunner::class)
class HierarchicalAssetOptionMenuBarcodeTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    @Test
    fun printBarcodeOpensTheBarcodeSheet() {
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppComponent.getServiceLocator().reset(from)
        val activity = Robolectric.buildActivity(CymelioActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        Backend.settle()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.fragment_nav_host) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(ViewIds.button_choose_location).performClick()
        Backend.settle()
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(ViewIds.recyclerView_navigation_item).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }.getChildAt(0).findViewById<View>(ViewIds.container_parent).performClick()
        Backend.settle()
        val container = host.childFragmentManager.primaryNavigationFragment as AssetHierarchyListContainerFragment
        val inner = container.childFragmentManager.findFragmentById(ViewIds.fragment_nav_host_asset_hierarchy_list) as NavHostFragment

        // the option sheet of the Rectifier, as the ticket summary's list opens it
        val asset = runBlocking { AppModule.provideCellSyncRepository().getAssetHierarchy(null, 101, 5001, null) }!!
        inner.navController.navigate(NavigationDirections.toAssetHierarchyItemSummaryBottomSheet(
            asset.count, asset.hierarchy.toHierarchyRails().toTypedArray(), asset.toParcelableAsset()))
        Backend.settle()
        val sheet = inner.childFragmentManager.fragments.filterIsInstance<HierarchicalAssetOptionMenuBottomSheetFragment>().single()
        sheet.dialog!!.window!!.decorView.findViewById<View>(ViewIds.button_print_barcode).performClick()
        Backend.settle()

        assertEquals(1, inner.childFragmentManager.fragments.filterIsInstance<AssetBarcodePrintingBottomSheetFragment>().size)
    }

    @Test
    fun assetWithoutDateAddedComesBackFromAParcel() {
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppComponent.getServiceLocator().reset(from)
        val asset = runBlocking { AppModule.provideCellSyncRepository().getAssetHierarchy(null, 101, 5001, null) }!!
        val original = asset.toParcelableAsset().copy(dateAdded = null, history = null)

        val parcel = Parcel.obtain()
        parcel.writeParcelable(original, 0)
        parcel.setDataPosition(0)
        val restored = parcel.readParcelable<ParcelableAsset>(ParcelableAsset::class.java.classLoader)
        parcel.recycle()

        assertEquals(original, restored)
    }
}
