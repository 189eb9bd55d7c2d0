package id.mit.ineom.android.cymelio

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.opengl.GLSurfaceView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.binding.GalleryPhotoGridItemBinding
import app.result.Result
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import config.AppComponent
import id.mit.ineom.m.android.StringResourceIds
import java.io.File
import cymelio.res.CymelioToolbarActionButton
import cymelio.res.ViewIds
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The hierarchy container's 360 action at a building opens the 360 view, which shows the building's served panorama. */
@RunWith(RobolectricTestRunner::class)
class Site360FragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    private fun openFirst(page: androidx.fragment.app.Fragment) {
        page.requireView().findViewById<RecyclerView>(ViewIds.recyclerView_navigation_item).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }.getChildAt(0).findViewById<View>(ViewIds.container_parent).performClick()
        Backend.settle()
    }

    /** The 360 view of Building A, opened by the hierarchy container's 360 action. */
    private fun openSite360(): Pair<NavHostFragment, Site360Fragment> {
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
        openFirst(inner.childFragmentManager.primaryNavigationFragment!!)
        // the rails follow the page: the site, then Building A
        assertEquals(listOf(101, 1001), container.containerViewModel.hierarchyRails.value.map { it.id })

        container.viewModel.onActionButtonClick(CymelioToolbarActionButton(9, null, null))
        Backend.settle()
        return host to host.childFragmentManager.primaryNavigationFragment as Site360Fragment
    }

    @Test
    fun showsTheBuildingsPanorama() {
        val (_, site360) = openSite360()
        val panorama = (site360.requireView().findViewById<ViewGroup>(ViewIds.main_container)).getChildAt(0) as GLSurfaceView
        var shown = panorama.background
        for (i in 0 until 40) {
            if (shown is BitmapDrawable) break
            Backend.settle()
            shown = panorama.background
        }
        // Building A's first panorama from the stand-in (pano_9001.png, 2:1; Floor 1's and the door's target are square),
        // scaled by the player to its texture size
        assertTrue(shown is BitmapDrawable)
        val bitmap = (shown as BitmapDrawable).bitmap
        assertEquals(2 * bitmap.height, bitmap.width)
    }

    /** The gallery of Building A's panoramas, opened by the More action's gallery option. */
    private fun openGallery(): Pair<NavHostFragment, RecyclerView> {
        val (host, site360) = openSite360()
        site360.viewModel.onActionButtonClick(CymelioToolbarActionButton(-3, null, null))
        Backend.settle()
        val options = site360.childFragmentManager.fragments.filterIsInstance<OptionMenuSheet>().single()
        itemAt(options.requireView().findViewById(ViewIds.menu_container), 1).findViewById<View>(ViewIds.button_action).performClick()
        Backend.settle()
        val gallery = host.childFragmentManager.fragments.filterIsInstance<Site360GalleryFragment>().single()
        return host to gallery.requireView().findViewById(ViewIds.gallery_recycler)
    }

    @Test
    fun galleryPhotoIsShownInTheView() {
        // the gallery lists Building A's panoramas; the second is picked
        val (host, grid) = openGallery()
        assertEquals(2, grid.adapter!!.itemCount)
        itemAt(grid, 1).findViewById<View>(ViewIds.cardView21).performClick()
        Backend.settle()
        assertEquals("Photo selected is: Building A corridor", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aThumbnailThatFailsToLoadShowsTheBrokenImageState() {
        val (_, grid) = openGallery()
        val cell = GalleryPhotoGridItemBinding.inflate(LayoutInflater.from(grid.context), grid, false)
        cell.root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        cell.root.layout(0, 0, 540, cell.root.measuredHeight)
        // a downloaded thumbnail whose file is gone when Glide opens it
        (grid.adapter as Site360GalleryFragment.GalleryAdapter).bindImageResult(cell.imageAsset, cell.progressBar,
            cell.imageStateContainer, cell.imageState, cell.imageTextState, null, Result.Success(Uri.fromFile(File(grid.context.cacheDir, "gone.png"))))
        Backend.await { cell.imageStateContainer.isVisible }
        assertEquals(grid.context.getString(StringResourceIds.text_image_is_corrupted), cell.imageTextState.text.toString())
    }

    /** The row a list shows for an item, bound as the list binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun itemAt(list: RecyclerView, position: Int): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }
}
