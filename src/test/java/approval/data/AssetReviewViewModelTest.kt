package approval.data

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.approval.ApprovalResultResponse
import app.bottomsheet.ApprovalNoteDialog
import app.result.Result
import backend.Backend
import id.mit.ineom.android.obj.Triple
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * An asset rejected as the review list rejects one (its note dialog, then the shared view model's action):
 * an empty rejection note is refused, the note given is posted with the action to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AssetReviewViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    @Test
    fun rejectionNeedsNoteAndPostsIt() {
        Backend.signIn("tech1", "secret123")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, AssetReviewViewModel.createFactory(42))[AssetReviewViewModel::class.java]
        val results = mutableListOf<Result<Triple<ApprovalAssetList, String, ApprovalResultResponse>>>()
        activity.lifecycleScope.launch { viewModel.reviewState.collect { it.take()?.let(results::add) } }
        val item = ApprovalAssetList(assetId = "A-7", surveyId = "S-7", barcodeNumber = "BC7", assetPhysicalGroupName = "Antenna",
            mainInfo = "ANT-1", subInfo = "Sector 1", status = "pending", assetFlag = null, assetPhysicalGroupId = "3", config = null)

        // ApprovalReviewItemFragment.submitApproval/onApprovalNoteResult for REJECT
        activity.supportFragmentManager.setFragmentResultListener("result.key.approval.note", activity) { _, bundle ->
            viewModel.actions(AssetReviewViewModel.Action.ProceedApprovalItem(bundle.getParcelable("result.key.item")!!, "REJECT", false))
        }
        ApprovalNoteDialog.newInstance(item, null, null, null, false).show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Backend.settle()
        assertTrue(dialog.isShowing)
        assertTrue(results.isEmpty())

        editText(dialog.window!!.decorView)!!.setText("Wrong sector photo")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        for (i in 0 until 10) if (results.none { it is Result.Success }) Backend.settle()
        val posted = (results.last() as Result.Success).data
        assertEquals("REJECT", posted.second)
        assertTrue(posted.third.success)
        assertEquals("REJECT", posted.third.detail!!.status)
        assertEquals("Wrong sector photo", posted.third.detail!!.afterValueString)
    }
}
