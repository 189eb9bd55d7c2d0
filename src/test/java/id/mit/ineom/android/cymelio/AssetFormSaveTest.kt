package id.mit.ineom.android.cymelio

import android.app.Activity
import android.view.View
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The asset form in AssetDetailFragment's pager shows a served asset; Reset brings it back; an edited serial number is saved. */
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

        serial.text = "SN-5002-C"
        form.requireView().findViewById<View>(ViewIds.save_state).performClick()
        Backend.settle()
        confirm(form)

        val stored = runBlocking { AppModule.provideCellSyncRepository().getAssetHierarchy(null, 101, 5002, null) }!!
        assertEquals("SN-5002-C", stored.serialNumber)
    }
}
