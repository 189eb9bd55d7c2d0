package id.mit.ineom.discuss.android.nice

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import api.getServerAddress
import app.ui.binding2.ActivitySetting2Binding
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.SettingMenu
import id.mit.ineom.mobile.android.util.DeviceUtils
import app.ui4.SettingMenuAdapter

/**
 * Settings screen split into five sections (account, notification, storage, appearance, camera),
 * each shown in its own list.
 */
class SettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySetting2Binding

    /**
     * menuType values set on each SettingMenu and passed to SettingMenuAdapter; every row uses one
     * of these three.
     */
    private var menuTypeDefault = 0
    private val menuTypeToggle = 1
    private val menuTypeCamera = 2

    private val accountMenus = ArrayList<SettingMenu>()
    private val notificationMenus = ArrayList<SettingMenu>()
    private val storageMenus = ArrayList<SettingMenu>()
    private val appearanceMenus = ArrayList<SettingMenu>()
    private val cameraMenus = ArrayList<SettingMenu>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySetting2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The light-status-bar flag exists from API 23, so the white bar with dark icons is only
        // applied there. Older devices keep the theme colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This assignment replaces any other system UI flags already set on the decor view.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // The lists are filled once per activity instance. A recreated activity starts with new
        // empty lists, so rows are not duplicated.
        populateMenus()
    }

    private fun populateMenus() {
        // The description joins the app version and the caption with one space, e.g. version
        // "2.3.1" gives "2.3.1 " followed by the caption text.
        accountMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_ineom_glyph_verify_phone,
                menuType = menuTypeDefault,
                id = 0,
                title = resources.getString(StringResourceIds.setting_title_0),
                description = DeviceUtils.getAppVersion(this) + " " + resources.getString(StringResourceIds.setting_caption_0)
            )
        )

        // The server address is read once, when the menus are built.
        accountMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_ineom_glyph_setting,
                menuType = menuTypeDefault,
                id = 1,
                title = resources.getString(StringResourceIds.setting_title_1),
                description = getServerAddress(this, "")
            )
        )

        notificationMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_ineom_bottom_nav_notification_inactive,
                menuType = menuTypeToggle,
                id = 3,
                title = resources.getString(StringResourceIds.setting_title_3),
                description = resources.getString(StringResourceIds.setting_caption_3)
            )
        )

        notificationMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_ineom_glyph_phone_vibrate,
                menuType = menuTypeToggle,
                id = 4,
                title = resources.getString(StringResourceIds.setting_title_4),
                description = resources.getString(StringResourceIds.setting_caption_4)
            )
        )

        storageMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_storage_black,
                menuType = menuTypeDefault,
                id = 5,
                title = resources.getString(StringResourceIds.setting_title_5),
                description = resources.getString(StringResourceIds.setting_caption_5)
            )
        )

        storageMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_ineom_glyph_refresh_circle,
                menuType = menuTypeDefault,
                id = 6,
                title = resources.getString(StringResourceIds.setting_title_6),
                description = resources.getString(StringResourceIds.setting_caption_6)
            )
        )

        storageMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_sync_white_24dp,
                menuType = menuTypeDefault,
                id = 13,
                title = resources.getString(StringResourceIds.setting_title_form_sync),
                description = resources.getString(StringResourceIds.setting_caption_form_sync)
            )
        )

        appearanceMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_theme,
                menuType = menuTypeDefault,
                id = 7,
                title = resources.getString(StringResourceIds.setting_title_7),
                description = "Default"
            )
        )

        appearanceMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_animation,
                menuType = menuTypeToggle,
                id = 8,
                title = resources.getString(StringResourceIds.setting_title_8),
                description = resources.getString(StringResourceIds.setting_caption_8)
            )
        )

        // Ids are unique across all five sections, but they are not sequential and do not match
        // the resource suffixes: this row has id 9 with setting_title_2. New ids must stay
        // distinct from the existing ones.
        cameraMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_ineom_glyph_camera_sound,
                menuType = menuTypeCamera,
                id = 9,
                title = resources.getString(StringResourceIds.setting_title_2),
                description = resources.getString(StringResourceIds.setting_caption_2)
            )
        )


        // The last three camera rows share one icon and differ only in title and caption.
        cameraMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_ineom_glyph_camera,
                menuType = menuTypeCamera,
                id = 10,
                title = resources.getString(StringResourceIds.setting_title_9),
                description = resources.getString(StringResourceIds.setting_caption_9)
            )
        )

        cameraMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_ineom_glyph_camera,
                menuType = menuTypeCamera,
                id = 14,
                title = resources.getString(StringResourceIds.setting_title_widescreen_ratio),
                description = resources.getString(StringResourceIds.setting_caption_widescreen_ratio)
            )
        )

        cameraMenus.add(
            SettingMenu(
                iconResource = DrawableResources.ic_ineom_glyph_camera,
                menuType = menuTypeCamera,
                id = 15,
                title = resources.getString(StringResourceIds.setting_title_camera2_engine),
                description = resources.getString(StringResourceIds.setting_caption_camera2_engine)
            )
        )

        // Each section has its own recycler view, layout manager and adapter, because a layout
        // manager cannot be shared between recycler views.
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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow enabled in onCreate acts as back. The call still falls through to super and
        // returns its result.
        if(item.itemId == android.R.id.home)
            onBackPressed()

        return super.onOptionsItemSelected(item)
    }
}
