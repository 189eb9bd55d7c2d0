package id.mit.ineom.discuss.android.nice

import app.ui5.ImageUrlAdapter
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import app.base2.BaseActivity
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.binding2.SplashScreenBinding
import app.discuss.setGone
import id.mit.ineom.m.android.MenuHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.model4.SplashScreenConfig
import app.ticket.IntentFactory
import api.json.PrefsHelper

class SplashScreenActivity : BaseActivity() {
    private lateinit var binding: SplashScreenBinding
    private var delayMillis = 0 // Delay in milliseconds
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Starts the next screen with an intent from the navigator,
     * then finishes this splash activity.
     */
    private fun openMainScreen() {
        startActivity(IntentFactory.settingsIntent(this))
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish()
    }

    /**
     * Shows the header images from the given URLs in a flexbox list.
     */
    private fun setupHeaders(headers: ArrayList<String>) {
        binding.headerList.apply {
            layoutManager = FlexboxLayoutManager(this@SplashScreenActivity).apply {
                setFlexWrap(1)
            }
            adapter = ImageUrlAdapter(this@SplashScreenActivity, headers)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before setContentView; Android rejects it once
        // content has been added (on API 35 already after the base onCreate).
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MenuHelper.prepare(this)
        // Check if we should skip the splash screen entirely
        if (intent.hasExtra("skip") && intent.getBooleanExtra("skip", false)) {
            // Returning here means the delayed transition below is never posted, so openMainScreen
            // is not called from this path.
            MenuHelper.proceed(this) {}
            return
        }

        // Lay the content out behind a transparent status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        // Adjust the system bar appearance through the insets controller
        WindowCompat.getInsetsController(window, window.decorView)?.setAppearanceLightStatusBars(true)
        window.statusBarColor = Color.TRANSPARENT

        val splash = PrefsHelper.getBoolean(this, "splash_pref", false)
        delayMillis = if (splash) {
            // The flag is cleared at once, so only the first launch after it was set gets the
            // short 500 ms delay; later launches wait 2000 ms.
            PrefsHelper.putBoolean2(this, "splash_pref", false)
            500
        } else {
            2000
        }

        PrefsHelper.getString(context, "key.custom.splashscreen", null)?.let {
            // A blank stored config is treated like none, so the default background and image stay
            // visible.
            if (!it.isBlank()) {
                val listType = object : TypeToken<SplashScreenConfig>() {}.getType()
                val splashScreenConfig: SplashScreenConfig =
                    Gson().fromJson(it, listType)
                // The default views are hidden so that only the custom background and logo show.
                binding.defaultBg.setGone()
                binding.splashImage.setGone()
                Glide.with(binding.customBg.context as Activity).load(splashScreenConfig.background)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.customBg)
                Glide.with(binding.customSplashImage.context as Activity).load(splashScreenConfig.logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.customSplashImage)
                // Headers are optional; when null, the header list gets no layout manager or
                // adapter.
                splashScreenConfig.headers?.let {
                    setupHeaders(it)
                }
            }
        }

        // Use a Handler to delay the transition to the main screen
        handler.postDelayed({ MenuHelper.proceed(this) { openMainScreen() } }, delayMillis.toLong())
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object
}
