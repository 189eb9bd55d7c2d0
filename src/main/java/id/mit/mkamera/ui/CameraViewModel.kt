/*
 * Holds the state of the camera screen. Camera facing, torch, flash mode, zoom ratio and zoom mode
 * live in the SavedStateHandle and are exposed as StateFlows, so they survive process recreation.
 * Rotation and the taking-photo flag are plain in-memory flows that restart at 0 and false. Flash
 * mode is also kept in SharedPreferences: init copies the stored value into the handle, and
 * setFlashMode writes to both, so the chosen mode carries over to later camera sessions. Instances
 * are built through PrefsViewModelFactory, which supplies the preferences and the handle.
 */
package id.mit.mkamera.ui

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.camera8.ZoomLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CameraViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val prefs: SharedPreferences
) : ViewModel() {

    /**
     * Defaults to true, so the back camera is used until setUsingBackCamera(false) stores
     * otherwise.
     */
    val isUsingBackCamera = savedStateHandle.getStateFlow("isUsingBackCamera", true)

    val torchState = savedStateHandle.getStateFlow("defaultTorchState", TORCH_STATE_OFF)

    val flashMode = savedStateHandle.getStateFlow("defaultFlashMode", IMAGE_CAPTURE_FLASH_MODE_AUTO)

    // Digunakan untuk menyimpan nilai zoom dari amera
    val zoomRatio = savedStateHandle.getStateFlow("defaultZoomRatio", 0f)
    val zoomMode = savedStateHandle.getStateFlow("defaultZoomMode", ZoomLevel.Zoom1x)

    private val _rotation = MutableStateFlow(0)

    val rotation: StateFlow<Int> = _rotation

    private val _isTakingPhoto = MutableStateFlow(false)

    val isTakingPhoto: StateFlow<Boolean> = _isTakingPhoto

    /**
     * This overwrites any restored handle value with the stored preference, which defaults to
     * IMAGE_CAPTURE_FLASH_MODE_AUTO, so the preference wins over saved state.
     */
    init {
        // Mengambil nilai flashMode saat prefs.getInt dipanggil
        savedStateHandle["defaultFlashMode"] = prefs.getInt("defaultFlashMode", IMAGE_CAPTURE_FLASH_MODE_AUTO)
    }

    fun setUsingBackCamera(isUsingBackCamera: Boolean) {
        savedStateHandle["isUsingBackCamera"] = isUsingBackCamera
    }

    fun setFlashMode(flashMode: Int) {
        prefs.edit {
            putInt("defaultFlashMode", flashMode) // Menambahkan nilai flashMode ke sharedPreference
        }
        savedStateHandle["defaultFlashMode"] = flashMode // digunakan untuk memberikan nilai flashmode
    }

    fun setRotation(rotation: Int) {
        _rotation.value = rotation
    }

    fun setTakingPhoto(isTakingPhoto: Boolean) {
        _isTakingPhoto.value = isTakingPhoto
    }

    fun setTorchState(torchState: Int) {
        savedStateHandle["defaultTorchState"] = torchState
    }

    companion object {
        private const val TORCH_STATE_OFF = 0
        private const val IMAGE_CAPTURE_FLASH_MODE_AUTO = 2

        class PrefsViewModelFactory(
            private val sharedPreferences: SharedPreferences
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Builds the handle from the creation extras, so the flows above are restored from
                // the owner's saved state.
                val savedStateHandle = extras.createSavedStateHandle()
                return CameraViewModel(savedStateHandle, sharedPreferences) as T
            }
        }
    }

    // Digunakan untuk Mengatur Level Zoommode
    fun setZoomMode(zoomMode: ZoomLevel) {
        savedStateHandle["defaultZoomMode"] = zoomMode
    }

    // Digunakan untuk Menyimpan nilai Data zomRatio kedalam "defaultZoomRatio"
    fun setZoomRatio(zoomRatio: Float) {
        // Memberikan nilai key dan value kedalam savedState
        savedStateHandle["defaultZoomRatio"] = zoomRatio
    }

}
