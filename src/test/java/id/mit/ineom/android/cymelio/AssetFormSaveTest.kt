package id.mit.ineom.android.cymelio

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppModule
import backend.Backend
import config.AppComponent
import cymelio.res.ViewIds
import id.mit.ineom.android.ui.common.flowui.form.EdittextFlowFormView
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The asset form in AssetDetailFragment's pager shows a served asset; Reset brings it back; an edited serial number is saved
 *  from the Save its scroll view reaches. */
@RunWith(RobolectricTestRunner::class)
class AssetFormSaveTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    private fun confirm(form: Fragment) {
        form.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.isAdded }
            .dialog!!.window!!.decorView.findViewById<View>(ViewIds.button_confirm).performClick()
        Backend.settle()
    }

    @Test
    fun servedAssetIsShownEditedAndSaved() {
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppComponent.getServiceLocator().reset(from)
        val activity = Robolectric.buildActivity(CymelioActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        Backend.settle()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.fragment_nav_host) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(ViewIds.button_choose_location).performClick()
        Backend.settle()
        // the first site of the list (Jakarta Kuningan, 101)
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(ViewIds.recyclerView_navigation_item).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }.getChildAt(0).findViewById<View>(ViewIds.container_parent).performClick()
        Backend.settle()
        // the asset-detail action as the hierarchy's asset menu builds it
        host.navController.navigate(AssetFormNavDirections.navigateToHierarchicalAssetDetail(AssetHierarchyFormType.FormTypeDetail(5002, null, false)))
        Backend.settle()

        val detail = host.childFragmentManager.primaryNavigationFragment as AssetDetailFragment
        val form = detail.childFragmentManager.fragments.filterIsInstance<AssetFormFragment>().single()
        val serial = form.requireView().findViewById<EdittextFlowFormView>(ViewIds.serial_number_edit_text)
        assertEquals("SN-5002", serial.text)

        // Reset, once confirmed, brings back the served serial number
        serial.text = "SN-5002-X"
        form.requireView().findViewById<View>(ViewIds.reset_state).performClick()
        Backend.settle()
        confirm(form)
        assertEquals("SN-5002", serial.text)

        // On a 1080 x 2340 px screen the form scrolls as far as its Save, which then lies on the screen
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2340)
        }
        val save = form.requireView().findViewById<View>(ViewIds.save_state)
        ((form.requireView() as ViewGroup).getChildAt(0) as NestedScrollView).apply { scrollTo(0, getChildAt(0).height - height) }
        val at = IntArray(2).also { save.getLocationInWindow(it) }
        assertTrue("Save at ${at[1]}..${at[1] + save.height}", at[1] >= 0 && at[1] + save.height <= 2340)

        serial.text = "SN-5002-C"
        save.performClick()
        Backend.settle()
        confirm(form)

        val stored = runBlocking { AppModule.provideCellSyncRepository().getAssetHierarchy(null, 101, 5002, null) }!!
        assertEquals("SN-5002-C", stored.serialNumber)
    }
}
