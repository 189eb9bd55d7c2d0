package app.page

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import androidx.core.content.ContextCompat
import app.res2.ColorDrawableIds

/**
 * Safe, self-contained base for AppCompatActivity that handles:
 * - Status bar color (default = cts_main_background)
 * - Status bar icon contrast based on theme mode (AUTO / LIGHT / DARK)
 *
 * Usage:
 * class MyActivity : ThemedBindingActivity<ActivityMainBinding>() {
 *      override fun createBinding() = ActivityMainBinding.inflate(layoutInflater)
 * }
 */
abstract class ThemedBindingActivity<VB : ViewBinding> : ErrorActivity() {

    companion object {}

    // ✅ Theme mode enum
    enum class ThemeMode {
        AUTO,
        LIGHT,
        DARK
    }

    // Controls status bar icon contrast
    private var themeMode: ThemeMode = ThemeMode.AUTO

    private var _binding: VB? = null

    /** Apply the status bar icon appearance for the current theme mode */
    private fun updateSystemBarIcons() {
        // Runs only above LOLLIPOP (API 21). On API 21 itself the status bar icons are left as
        // they are.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller?.let {
                // LIGHT means a light status bar with dark icons. AUTO picks this only when the
                // night mode is UI_MODE_NIGHT_NO.
                val isLightStatusBar = when (themeMode) {
                    ThemeMode.LIGHT -> true
                    ThemeMode.DARK -> false
                    ThemeMode.AUTO ->
                        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                                Configuration.UI_MODE_NIGHT_NO
                }
                it.isAppearanceLightStatusBars = isLightStatusBar
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // AUTO depends on the night mode, so the icons are re-evaluated when the configuration
        // reaches this activity.
        updateSystemBarIcons() // react to theme switch
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // themeMode is never changed in this class, so this always applies AUTO.
        updateSystemBarIcons()

        // ✅ Inflate binding
        _binding = createBinding()
        // createBinding runs after super.onCreate, so subclasses can already use the window and
        // layoutInflater in it.
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy. Any getBinding call from here on throws.
        _binding = null
    }

    /**
     * Must be implemented by subclass to inflate their layout
     */
    protected abstract fun createBinding(): VB

    /**
     * Returns the binding; only valid between onCreate and onDestroy
     */
    protected val binding: VB
        get() = _binding!!

    /**
     * This method applies the system elements theme.
     * Status bar icons follow the night mode and the status bar color is chosen by type.
     *
     * @param type The status bar type that selects the status bar color
     */
    fun setupTheme(type: String? = null) {
        // Unlike updateSystemBarIcons, this ignores themeMode and has no SDK check.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController?.isAppearanceLightStatusBars =
            currentNightMode == Configuration.UI_MODE_NIGHT_NO
        // A null or unknown type falls back to cts_main_background, the same as
        // "transparent_status_bar".
        window.statusBarColor = ContextCompat.getColor(this, when(type) {
            "transparent_status_bar" -> ColorDrawableIds.cts_main_background
            "appbar_status_bar" -> ColorDrawableIds.cts_clean_appbar
            else -> ColorDrawableIds.cts_main_background
        })
    }
}
