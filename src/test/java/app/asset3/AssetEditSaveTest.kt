package app.asset3

import android.os.Looper
import app.asset2.DefaultHierarchicalAsset
import app.di2.AppModule
import app.result.Result
import backend.Backend
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The asset form's save (copyAssetHierarchy, edit_asset_hierarchy): a served asset edited, saved, read back. */
@RunWith(RobolectricTestRunner::class)
class AssetEditSaveTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return job.getCompleted()
    }

    @Test
    fun editedAssetIsSavedAndReadBack() {
        Backend.signIn("tech1", "secret123")
        val repository = AppModule.provideCellSyncRepository()
        val asset = await { repository.getAssetHierarchy(null, 101, 5002, null) } as DefaultHierarchicalAsset
        assertEquals("SN-5002", asset.serialNumber)

        val edited = asset.copy(serialNumber = "SN-5002-B", note = "fan replaced")
        val saved = await {
            repository.copyAssetHierarchy(1, edited, edited.properties, RuntimeEnvironment.getApplication().cacheDir.path, false, false)
                .first { it !is Result.Loading }
        }
        assertEquals(Result.Success(true), saved)

        val stored = await { repository.getAssetHierarchy(null, 101, 5002, null) }!!
        assertEquals("SN-5002-B", stored.serialNumber)
        assertEquals("fan replaced", stored.note)
    }
}
