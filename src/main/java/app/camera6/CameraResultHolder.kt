package app.camera6

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * A camera request that is launched for a result: the intent to CameraActivity, the launcher that
 * starts it, and the values CameraActivity hands back with the result.
 */
interface CameraResultHolder {
    val intent: Intent
    val launcher: ActivityResultLauncher<Intent>
    val resultCode: Int
    val absPath: String?
    val launcherType: String
}
