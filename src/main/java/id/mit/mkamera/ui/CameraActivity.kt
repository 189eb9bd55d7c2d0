package id.mit.mkamera.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.camera8.CameraDialogFragment
import cameraresources.LayoutIds

/**
 * Hanya menghidupkan CameraDialogFragment
 */
class CameraActivity : AppCompatActivity() {

    /**
     * The factory needs the private "prefs_mkamera" file so the flash mode can survive across
     * launches.
     */
    private val viewModel by viewModels<CameraViewModel> {
        // Mendapatkan SharedPreference lalu membuat PrefsViewModelFactory
        CameraViewModel.Companion.PrefsViewModelFactory(getSharedPreferences("prefs_mkamera", MODE_PRIVATE))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_camera)

        // Cek Jika Bundle dari savedInstanceState == null
        if (savedInstanceState == null) {
            // Reading the lazy property creates the view model now, through the prefs factory.
            viewModel

            // Membuat  CameraDialogFragment
            CameraDialogFragment().apply {

                // Memberikan parameter di intent memberikan parameter tanda jika parameter di intent tidak memiliki apapun maka diberikan nilai null
                arguments = intent.extras
            }.show(supportFragmentManager, null)
            // T4() untuk mendapatkan fragmentManager
        }
    }

}
