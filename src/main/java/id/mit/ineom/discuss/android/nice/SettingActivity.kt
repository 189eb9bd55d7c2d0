/*
 * Builds a fixed settings screen with five sections (account, notification, storage, appearance
 * and camera), each a list of SettingMenu rows shown in its own RecyclerView through
 * SettingMenuAdapter. onCreate sets up a light status bar and a toolbar with an up arrow, then
 * populateMenus fills the five lists and attaches one adapter to each. Every row gets an icon, one
 * of three row-type values, a number, a title and a caption. Each row has a different number, and
 * the adapter, which also gets the activity, decides what taps and switches do. Up navigation goes
 * through onBackPressed.
 */
package id.mit.ineom.discuss.android.nice

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ServerConfig
import app.ui.binding2.ActivitySetting2Binding
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.SettingMenu
import id.mit.ineom.mobile.android.util.DeviceUtils
import app.ui4.SettingMenuAdapter

class SettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySetting2Binding

    /**
     * Row-type values given to each SettingMenu and read by the adapter. Every row built here uses
     * one of these three.
     */
    private var menuTypeDefault = 0
    private val menuTypeToggle = 1
    private val menuTypeCamera = 2

    /**
     * There is one list per RecyclerView section. They are filled once from onCreate, and each is
     * handed to its adapter without changes.
     */
    private val accountMenus = ArrayList<SettingMenu>()
    private val notificationMenus = ArrayList<SettingMenu>()
    private val storageMenus = ArrayList<SettingMenu>()
    private val appearanceMenus = ArrayList<SettingMenu>()
    private val cameraMenus = ArrayList<SettingMenu>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySetting2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The light-status-bar flag exists only from API 23. Below that, the bar keeps its theme
        // colour rather than turning white under light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Setting systemUiVisibility replaces any flags already set with this one alone.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }

        // Once the toolbar is the action bar, a tap on the up arrow arrives as android.R.id.home
        // in onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        populateMenus()
    }

    private fun populateMenus() {
        // The caption joins the app version from DeviceUtils, a space and a localized caption
        // string.
        accountMenus.add(
            SettingMenu(
                DrawableResources.ic_ineom_glyph_verify_phone,
                menuTypeDefault,
                0,
                resources.getString(StringResourceIds.setting_title_0),
                DeviceUtils.getAppVersion(this) + " " + resources.getString(StringResourceIds.setting_caption_0)
            )
        )

        // The caption is whatever ServerConfig returns for this context, called with an empty
        // string as its second argument.
        accountMenus.add(
            SettingMenu(
                DrawableResources.ic_ineom_glyph_setting,
                menuTypeDefault,
                1,
                resources.getString(StringResourceIds.setting_title_1),
                ServerConfig.getServerAddress(this, "")
            )
        )

        // Both notification rows use the toggle type.
        notificationMenus.add(
            SettingMenu(
                DrawableResources.ic_ineom_bottom_nav_notification_inactive,
                menuTypeToggle,
                3,
                resources.getString(StringResourceIds.setting_title_3),
                resources.getString(StringResourceIds.setting_caption_3)
            )
        )

        notificationMenus.add(
            SettingMenu(
                DrawableResources.ic_ineom_glyph_phone_vibrate,
                menuTypeToggle,
                4,
                resources.getString(StringResourceIds.setting_title_4),
                resources.getString(StringResourceIds.setting_caption_4)
            )
        )

        storageMenus.add(
            SettingMenu(
                DrawableResources.ic_storage_black,
                menuTypeDefault,
                5,
                resources.getString(StringResourceIds.setting_title_5),
                resources.getString(StringResourceIds.setting_caption_5)
            )
        )

        storageMenus.add(
            SettingMenu(
                DrawableResources.ic_ineom_glyph_refresh_circle,
                menuTypeDefault,
                6,
                resources.getString(StringResourceIds.setting_title_6),
                resources.getString(StringResourceIds.setting_caption_6)
            )
        )

        // Rows appear in the order they are added to a list, not in the order of their numbers, so
        // 13 follows 6 here.
        storageMenus.add(
            SettingMenu(
                DrawableResources.ic_sync_white_24dp,
                menuTypeDefault,
                13,
                resources.getString(StringResourceIds.setting_title_form_sync),
                resources.getString(StringResourceIds.setting_caption_form_sync)
            )
        )

        // Unlike the other captions, "Default" is a string literal rather than a resource, so it
        // is not translated.
        appearanceMenus.add(
            SettingMenu(
                DrawableResources.ic_theme,
                menuTypeDefault,
                7,
                resources.getString(StringResourceIds.setting_title_7),
                "Default"
            )
        )

        appearanceMenus.add(
            SettingMenu(
                DrawableResources.ic_animation,
                menuTypeToggle,
                8,
                resources.getString(StringResourceIds.setting_title_8),
                resources.getString(StringResourceIds.setting_caption_8)
            )
        )

        // All four camera rows use the camera type, and the last three share the same icon.
        cameraMenus.add(
            SettingMenu(
                DrawableResources.ic_ineom_glyph_camera_sound,
                menuTypeCamera,
                9,
                resources.getString(StringResourceIds.setting_title_2),
                resources.getString(StringResourceIds.setting_caption_2)
            )
        )


        cameraMenus.add(
            SettingMenu(
                DrawableResources.ic_ineom_glyph_camera,
                menuTypeCamera,
                10,
                resources.getString(StringResourceIds.setting_title_9),
                resources.getString(StringResourceIds.setting_caption_9)
            )
        )

        cameraMenus.add(
            SettingMenu(
                DrawableResources.ic_ineom_glyph_camera,
                menuTypeCamera,
                14,
                resources.getString(StringResourceIds.setting_title_widescreen_ratio),
                resources.getString(StringResourceIds.setting_caption_widescreen_ratio)
            )
        )

        cameraMenus.add(
            SettingMenu(
                DrawableResources.ic_ineom_glyph_camera,
                menuTypeCamera,
                15,
                resources.getString(StringResourceIds.setting_title_camera2_engine),
                resources.getString(StringResourceIds.setting_caption_camera2_engine)
            )
        )

        // Inside run the receiver is the RecyclerView, so the activity has to be passed as
        // this@SettingActivity. The layout manager gets the application context instead.
        binding.firstRecyclerView.run {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = SettingMenuAdapter(accountMenus, this@SettingActivity)
        }

        binding.secondRecyclerView.run {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = SettingMenuAdapter(notificationMenus, this@SettingActivity)
        }

        binding.thirdRecyclerView.run {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = SettingMenuAdapter(storageMenus, this@SettingActivity)
        }

        binding.fourthRecyclerView.run {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = SettingMenuAdapter(appearanceMenus, this@SettingActivity)
        }

        binding.fifthRecyclerView.run {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = SettingMenuAdapter(cameraMenus, this@SettingActivity)
        }
    }

    /**
     * For the up arrow, back is triggered and then super is still called, and its result is
     * returned rather than true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home)
            onBackPressed()

        return super.onOptionsItemSelected(item)
    }
}
