/*
 * Activity base that, after the inherited setup, paints the status bar white and switches its
 * icons to the dark style so they stay visible on it.
 */
package updatecenter

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import app.base2.BaseActivity
import app.res.ColorRes

open class UpdateCenterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = true
        window.statusBarColor = ContextCompat.getColor(this, ColorRes.white)
    }
}
