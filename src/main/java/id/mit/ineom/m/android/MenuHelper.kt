package id.mit.ineom.m.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import api.json.PrefsHelper
import id.mit.ineom.m.android.model.AccountMenuModel
import java.lang.ref.WeakReference
import org.json.JSONObject

/** Sequences the launcher: the screen prepares, then proceeds once its wait is over. */
object MenuHelper {
    private var prepared: WeakReference<Activity>? = null

    @JvmStatic
    fun prepare(activity: Activity) {
        prepared = WeakReference(activity)
    }

    /** Runs [next] for the prepared screen, unless it has been closed in the meantime. */
    @JvmStatic
    fun proceed(activity: Activity, next: () -> Unit) {
        if (prepared?.get() !== activity || activity.isFinishing) return
        prepared = null
        next()
    }

    /** On sign-out: no waiting screen may proceed; [next] (the screen started instead) starts afresh. */
    @JvmStatic
    fun clearMenuState(next: Intent) {
        prepared = null
    }

    /** Runs [block] at once (the account menu binds its multi-factor row through it). */
    @JvmStatic
    fun run(block: () -> Unit) = block()

    val instance: MenuHelper
        get() = this

    /** Keeps the profile's multi-factor setting (check_verifieddata.json) for the account menu. */
    fun saveProfile(data: JSONObject, context: Context?) {
        if (context != null && data.has(MULTI_FACTOR)) {
            PrefsHelper.putBoolean2(context, MULTI_FACTOR, data.optInt(MULTI_FACTOR) == 1)
        }
    }

    /** Adds the account-menu entry at [pos] when the profile has it; 16 is multi-factor authentication. */
    @JvmStatic
    fun addMenus(items: ArrayList<AccountMenuModel>, pos: Int, context: Context?) {
        if (pos != 16 || context == null || !PrefsHelper.getPreferences(context).contains(MULTI_FACTOR)) return
        val enabled = PrefsHelper.getBoolean(context, MULTI_FACTOR, false)
        items.add(AccountMenuModel(DrawableResources.ic_ineom_glyph_lock, pos, "Multi-factor authentication",
            context.getString(if (enabled) StringResourceIds.text_enabled else StringResourceIds.text_disabled)))
    }

    private const val MULTI_FACTOR = "multi_factor_authentication"
}
