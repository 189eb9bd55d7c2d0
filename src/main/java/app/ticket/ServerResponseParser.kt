/*
 * Reads sections of a server JSON response and writes them into preferences through PrefsHelper
 * and into storage through RealmHelper. Each parse method stands alone: it takes the whole result
 * object plus a Context and returns early when its key is missing or JSON null. On JSONException
 * it shows the message, logs it and prints the stack trace, and anything already written stays in
 * place. parseMenus stores menu groups and marks each item's appKey, parseAppFlags and
 * parseModules record feature and module access, and parseConfigs stores e2ee numbers, a locally
 * generated key pair, and optional screen and printer settings.
 */
package app.ticket

import android.content.Context
import android.util.Log
import api.json.PrefsHelper
import app.crypto.CipherUtils
import com.google.gson.Gson
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.mobile.android.util.UiUtils
import app.model4.MenuGroup
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.security.SecureRandom

/**
 * Central coordinator for parsing and storing server response data.
 */
class ServerResponseParser {
    
    companion object {
        
        /**
         * Processes and stores menu configuration data.
         */
        fun parseMenus(resultObj: JSONObject, context: Context) {
            // isNull is true both for an absent key and for an explicit JSON null, so either case
            // leaves stored preferences and menus untouched.
            if (resultObj.isNull("menusv3")) return
            
            val menuList: List<MenuGroup> = ArrayList()
            try {
                val menuArray = resultObj.getJSONArray("menusv3")
                Log.d("PARSER_MENUV3", menuArray.toString())
                
                // Clear current menu data
                PrefsHelper.clearByPrefix(context, "app")
                val realmHelper = RealmHelper(context)
                // Existing groups are fetched before the loop below writes any new group, and the
                // next block acts on that result first.
                val existingMenus = realmHelper.getRealm().h1(MenuGroup::class.java).B()
                
                realmHelper.getRealm().v0 { realm ->
                    existingMenus.e()
                }
                
                // Store new menu data
                for (i in 0 until menuArray.length()) {
                    val menuItem = menuArray.getJSONObject(i)
                    // Each element is turned back into text and mapped by Gson, so its JSON keys
                    // must match MenuGroup's serialized field names; keys with no matching field
                    // are ignored.
                    val menu = Gson().fromJson(menuItem.toString(), MenuGroup::class.java)
                    
                    // Icon fields are resolved on every item before the group is persisted, so the
                    // stored group carries them.
                    for (app in menu.items2) {
                        // Handle icon storage
                        if (app.iconData != null) {
                            app.setIcon(app.iconData!!.icon)
                            app.setIconPath(app.iconData!!.path)
                        } else {
                            app.setIconPath(app.icon)
                        }
                        Log.d("PARSER_MENU", "There are icon data: ${app.iconData}")
                        
                        // Writes 1 under the item's appKey; the same key in several groups just
                        // rewrites 1.
                        PrefsHelper.putInt2(context, app.appKey, 1)
                    }
                    
                    // Persist menu group
                    realmHelper.getRealm().v0 { realm ->
                        realm.X(menu)
                    }
                }
                
            } catch (e: JSONException) {
                // Only JSONException is handled; a failure partway keeps earlier groups and
                // preference changes.
                UiUtils.showMessage(context, e.toString())
                Log.d("PARSER_MENUV3", e.toString())
                e.printStackTrace()
            }
        }
        
        /**
         * Updates app feature flags in preferences.
         */
        fun parseAppFlags(resultObj: JSONObject, context: Context) {
            if (resultObj.isNull("app_flags")) return
            
            try {
                val flagsArray = resultObj.getJSONArray("app_flags")
                // Each flag s becomes key "m.s" set to 1, e.g. "scan" gives "m.scan"; flags
                // missing from the array are not reset.
                for (i in 0 until flagsArray.length()) {
                    val flag = flagsArray.getString(i)
                    Log.d("APPS_FLAG", flag)
                    PrefsHelper.putInt2(context, "m.$flag", 1)
                }
            } catch (e: JSONException) {
                UiUtils.showMessage(context, e.toString())
                Log.d("PARSER_APPS_FLAG", e.toString())
                e.printStackTrace()
            }
        }
        
        /**
         * Stores the home's module access: each module's flag (m.module.<MODULE>) and menu keys
         * (m.group.<MODULE>), and the user's menu view type (menu.viewtype).
         */
        fun parseModules(resultObj: JSONObject, context: Context) {
            // The view type is saved before the modules check, so it is stored even when modules
            // is absent.
            if (!resultObj.isNull("menu_viewtype")) {
                PrefsHelper.putString2(context, "menu.viewtype", resultObj.getString("menu_viewtype"))
            }
            if (resultObj.isNull("modules")) return

            try {
                val modules = resultObj.getJSONArray("modules")
                for (i in 0 until modules.length()) {
                    val module = modules.getJSONObject(i)
                    // A module lacking module, groups or enabled throws here, ending the loop with
                    // earlier modules already written.
                    val name = module.getString("module")
                    val groups = module.getJSONArray("groups")
                    PrefsHelper.putBoolean2(context, "m.module.$name", module.getBoolean("enabled"))
                    // Groups collapse into a set, e.g. module SALES with groups [a, a, b] stores
                    // m.group.SALES = {a, b}.
                    PrefsHelper.putStringSet2(context, "m.group.$name", (0 until groups.length()).map { groups.getString(it) }.toSet())
                }
            } catch (e: JSONException) {
                UiUtils.showMessage(context, e.toString())
                Log.d("PARSER_MODULES", e.toString())
                e.printStackTrace()
            }
        }

        /**
         * Parses and applies general configuration settings.
         */
        fun parseConfigs(resultObj: JSONObject, context: Context) {
            if (resultObj.isNull("configs")) return
            
            try {
                val configs = resultObj.getJSONObject("configs")
                
                // Store cryptographic parameters
                val primeNumber = configs.getString("e2ee_prime_number").toInt()
                // Prime and generator arrive as strings; a non-numeric value throws
                // NumberFormatException, which the JSONException handler below does not catch.
                PrefsHelper.putInt2(context, "PRIME_NUMBER", primeNumber)
                
                val generatorNumber = configs.getString("e2ee_generator_number").toInt()
                PrefsHelper.putInt2(context, "GENERATOR_NUMBER", generatorNumber)
                
                // Manage encryption keys
                val secretNumber = SecureRandom().nextInt(primeNumber - 2) + 1
                // The secret above comes from nextInt(p - 2) + 1, so with p = 23 it lies in 1..21;
                // a prime below 3 makes nextInt throw IllegalArgumentException.
                val cipher = CipherUtils.Companion
                // The public key comes from the fresh secret and values re-read from configs, then
                // is kept as its decimal Int string.
                val myPublicKey = cipher.modPow(
                    secretNumber,
                    configs.getString("e2ee_prime_number").toInt(),
                    configs.getString("e2ee_generator_number").toInt()
                )
                
                val myPublicKeyStr = myPublicKey.toInt().toString()
                Log.d("AES", "My public key: $myPublicKeyStr")
                
                // Only set public key if not already set
                val existingKey = PrefsHelper.getString(context, "SELF_PUBLIC_KEY", "")
                // A stored key is kept, so the public key from the first successful parse persists
                // across later responses.
                if (existingKey.isNullOrEmpty()) {
                    PrefsHelper.putString2(context, "SELF_PUBLIC_KEY", myPublicKeyStr)
                }
                
                // Only set secret if not already set
                if (PrefsHelper.getInt(context, "SECRET_NUMBER", 0) == 0) {
                    // 0 is the unset default and generated secrets are at least 1, so a stored
                    // secret is never replaced.
                    PrefsHelper.putInt2(context, "SECRET_NUMBER", secretNumber)
                }
                
                // Handle custom splash screen configuration
                if (configs.has("custom_splashscreen") && !configs.isNull("custom_splashscreen")) {
                    // A present object is saved as JSON text; absent or null removes the key, so a
                    // response without it clears an earlier value.
                    PrefsHelper.putString2(
                        context,
                        "key.custom.splashscreen",
                        configs.getJSONObject("custom_splashscreen").toString()
                    )
                } else {
                    PrefsHelper.remove2(context, "key.custom.splashscreen")
                }
                
                // Handle default homepage configuration
                if (configs.has("default_homepage") && !configs.isNull("default_homepage")) {
                    // Same rule as the splash screen: present object saved, absent or null removes
                    // the stored homepage.
                    PrefsHelper.putString2(
                        context,
                        "key.default.homepage",
                        configs.getJSONObject("default_homepage").toString()
                    )
                } else {
                    PrefsHelper.remove2(context, "key.default.homepage")
                }
                
                // Handle printer configuration
                if (configs.has("disable_printer")) {
                    val disablePrinter = configs.getString("disable_printer")
                    // This is a substring match: "NIIMBOT_D110,X" gives 1, while another value or
                    // a missing key gives -1.
                    if (disablePrinter.contains("NIIMBOT_D110")) {
                        PrefsHelper.putInt2(context, "m.disableniimbotprinter", 1)
                    } else {
                        PrefsHelper.putInt2(context, "m.disableniimbotprinter", -1)
                    }
                } else {
                    PrefsHelper.putInt2(context, "m.disableniimbotprinter", -1)
                }
                
            } catch (e: JSONException) {
                // One failing setting skips every later one, e.g. a missing e2ee_generator_number
                // leaves splash, homepage and printer settings unchanged.
                UiUtils.showMessage(context, e.toString())
                Log.d("PARSER_CONFIG", e.toString())
                e.printStackTrace()
            }
        }
        
        /**
         * Gets the data file name for menu configuration.
         */
        @JvmStatic
        fun getMenuDataFile(): String = "init_data_menu2.json"
        
        /**
         * Gets the action name for configuration updates.
         */
        @JvmStatic
        fun getUpdateConfigAction(): String = "update_general_configuration"
    }
}
