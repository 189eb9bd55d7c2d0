/*
 * Shows a settings screen with a toolbar and a two-row settings list, and reports back to its
 * caller through the activity result. onCreate sets the lazily inflated binding as content, then
 * initViews sets up the toolbar and fills the RecyclerView through SettingMenuAdapter. Leaving by
 * the back key or the toolbar's navigation icon goes through onBackPressed. That method returns
 * RESULT_OK only when the "am_camera_resolution_setting" preference is true.
 */
package id.mit.ineom.m.android.arch.cymelio

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import app.ui4.SettingMenuAdapter
import app.ui.binding2.CymelioSettingBinding
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.SettingMenu
import api.json.PrefsHelper

class CymelioSettingActivity : AppCompatActivity() {

    /**
     * NONE skips locking, since the binding is only touched from lifecycle and UI code on the main
     * thread.
     */
    private val binding: CymelioSettingBinding by lazy(LazyThreadSafetyMode.NONE) {
        CymelioSettingBinding.inflate(layoutInflater)
    }

    private fun setupSettingsList() {

        // Each row pairs an icon, two numeric values passed as-is to SettingMenu, a title string
        // and a caption string.
        val settingMenus: ArrayList<SettingMenu> = arrayListOf(
            SettingMenu(
                R.drawable.ic_ineom_glyph_camera,
                2,
                16,
                getString(R.string.text_setting_camera_resolution),
                getString(R.string.text_setting_caption_high_resolution),
            ), SettingMenu(
                R.drawable.ic_ineom_qr_code,
                2,
                17,
                getString(R.string.text_setting_verify_barcode_on_save),
                getString(R.string.text_setting_verify_barcode_on_save_capt),
            )
        )

        val adapter = SettingMenuAdapter(settingMenus, this)
        binding.recyclerView.run {
            setAdapter(adapter)
            // The list always holds the same two rows, so the RecyclerView need not re-measure
            // itself when items change.
            setHasFixedSize(true)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            var upArrow = ResourcesCompat.getDrawable(
                this@CymelioSettingActivity.resources,
                R.drawable.ic_ineom_back,
                null
            )

            // SRC_ATOP tints the back icon white while keeping its shape.
            upArrow?.setColorFilter(
                this@CymelioSettingActivity.resources.getColor(R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
            setHomeAsUpIndicator(upArrow)

            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(this@CymelioSettingActivity.resources.getString(R.string.action_settings))

            binding.toolbar.run {
                setTitleTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
                // Routes the toolbar's up arrow through onBackPressed, so it sets the same result
                // as the back key.
                setNavigationOnClickListener { this@CymelioSettingActivity.onBackPressed() }
            }
        }
    }

    private fun initViews() {
        setupToolbar()
        setupSettingsList()
    }

    override fun onBackPressed() {
        // When the preference is false no result is set, and the caller receives the default
        // RESULT_CANCELED.
        if (PrefsHelper.getBoolean(this, "am_camera_resolution_setting", false))
            setResult(Activity.RESULT_OK, Intent())

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }
}
