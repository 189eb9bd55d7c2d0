package app.camera8

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * The camera screen that CameraActivity shows full-screen. Its arguments are the activity's
 * extras: the CameraRequest under "mkamera" with the launcher type, result path and request code
 * that CameraLauncher put beside it. CameraActivity only hosts it, so closing it finishes the
 * activity.
 */
class CameraDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }
}
