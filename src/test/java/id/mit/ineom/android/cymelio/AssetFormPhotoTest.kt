package id.mit.ineom.android.cymelio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.di2.AppModule
import backend.Backend
import config.AppComponent
import cymelio.res.ViewIds
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import id.mit.ineom.m.android.model.Ticket
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** In a ticket's asset form, the activity's near photo taken with the camera is posted with the asset's save. */
@RunWith(RobolectricTestRunner::class)
class AssetFormPhotoTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    @Test
    fun takenPhotoIsPostedWithTheSave() {
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ticket = Ticket("9601", "7-VALIDATION").apply {
            number = "VAL-2026-0601"; type = "ASSET"; subTypeName = "Validation"; siteId = 101; siteOperator = "Jakarta Kuningan"
        }
        AppComponent.getServiceLocator().share(from, ticket)
        val activity = Robolectric.buildActivity(CymelioActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        Backend.settle()
        val host = activity.supportFragmentManager.findFragmentById(ViewIds.fragment_nav_host) as NavHostFragment
        host.navController.navigate(AssetFormNavDirections.navigateToHierarchicalAssetDetail(AssetHierarchyFormType.FormTypeDetail(5003, null, false)))
        Backend.settle()
        val detail = host.childFragmentManager.primaryNavigationFragment as AssetDetailFragment
        val form = detail.childFragmentManager.fragments.filterIsInstance<AssetFormFragment>().single()

        // the toolbar's edit action, then the activity's near photo from the camera
        activity.findViewById<View>(ViewIds.image_action_end_1).performClick()
        Backend.settle()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        form.requireView().findViewById<View>(ViewIds.activity_near_photo_picker).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir, "near_5003.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        form.requireView().findViewById<View>(ViewIds.save_state).performClick()
        Backend.settle()
        form.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.isAdded }
            .dialog!!.window!!.decorView.findViewById<View>(ViewIds.button_confirm).performClick()
        Backend.settle()

        val stored = runBlocking { AppModule.provideCellSyncRepository().getAssetHierarchy(9601, 101, 5003, null) }!!
        assertEquals("near_5003.jpg", stored.activityPicture.near)
    }
}
