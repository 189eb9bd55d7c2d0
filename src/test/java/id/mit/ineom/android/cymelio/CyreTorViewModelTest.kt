package id.mit.ineom.android.cymelio

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.imagedownload.DefaultActionModeManager
import app.imagedownload.SelectionMode
import id.mit.ineom.android.cymelio.CymelioToolbar.ActionModeToolbar
import id.mit.ineom.android.cymelio.CymelioToolbar.DefaultCymelioToolbar
import id.mit.ineom.android.cymelio.CymelioToolbar.SelectionActionModeToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The asset module's toolbar follows the action mode: selection count in multi mode, close action in single mode. */
@RunWith(RobolectricTestRunner::class)
class CyreTorViewModelTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun toolbarFollowsActionMode() {
        val default = DefaultCymelioToolbar(title = "Assets")
        val moving = DefaultCymelioToolbar(title = "Move")
        val viewModel = CyreTorViewModel(default, DefaultActionModeManager, SavedStateHandle())
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.toolbarState.collect {} }
        idle()
        assertEquals(default, viewModel.toolbarState.value)

        viewModel.setMoveAssetMode("move", SelectionMode.MULTI, moving)
        idle()
        viewModel.setItemSelected(true, 1, "asset 1")
        viewModel.setItemSelected(true, 2, "asset 2")
        idle()
        assertEquals(SelectionActionModeToolbar(2, moving), viewModel.toolbarState.value)

        viewModel.setMoveAssetMode("pick", SelectionMode.SINGLE, moving)
        idle()
        assertEquals(ActionModeToolbar(moving), viewModel.toolbarState.value)

        viewModel.clearMoveAssetMode()
        idle()
        assertEquals(default, viewModel.toolbarState.value)
        scope.cancel()
    }

    @Test
    fun itemSelectedBeforeToolbarIsObserved() {
        val viewModel = CyreTorViewModel(DefaultCymelioToolbar(title = "Assets"), DefaultActionModeManager, SavedStateHandle())
        viewModel.setMoveAssetMode("move", SelectionMode.MULTI)
        idle()
        viewModel.setItemSelected(true, 1, "asset 1")
        assertEquals(mapOf(1 to "asset 1"), DefaultActionModeManager.itemsFlow.value?.observeItems()?.value)

        viewModel.clearMoveAssetMode()
        idle()
    }
}
