package app.maintenance

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast
import app.events.Result
import app.callbacks3.ViewContextCallbacks
import io.realm.Realm
import io.realm.RealmModel
import java.util.WeakHashMap
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject

/**
 * Small helpers of the maintenance forms: null-safe JSON reads, flag masks and Realm-driven flows.
 */
object JsonHelper {

    // The progress dialog shown for each owner, dropped with the owner.
    private val progressDialogs = WeakHashMap<ViewContextCallbacks, ProgressDialog>()

    /**
     * Shows a progress dialog over [owner]'s screen, replacing one it already shows. [onCancel]
     * runs when a cancellable dialog is cancelled.
     */
    fun showProgressDialog(
        owner: ViewContextCallbacks,
        message: String?,
        title: String? = null,
        onCancel: (() -> Unit)? = null,
        cancellable: Boolean = true,
    ) {
        hideProgress(owner)
        progressDialogs[owner] = ProgressDialog.show(owner.context, title, message, true, cancellable) { onCancel?.invoke() }
    }

    fun hideProgress(owner: ViewContextCallbacks) {
        progressDialogs.remove(owner)?.dismiss()
    }

    /** Runs [onSuccess] with a successful result's data; a failure is shown as a toast. */
    fun <T> Result<T>.handleResult(context: Context, onSuccess: (T) -> Unit) {
        when (this) {
            is Result.Success -> onSuccess(data)
            is Result.Fail -> Toast.makeText(context, message ?: throwable?.message ?: "Error ($code)", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs [block] with the key when [json] has it with a non-null value; null otherwise.
     */
    fun <T> whenHasAndNotNull(json: JSONObject, key: String, block: JSONObject.(String) -> T): T? =
        if (json.has(key) && !json.isNull(key)) json.block(key) else null

    @JvmName("whenHasAndNotNullOn")
    fun <T> JSONObject.whenHasAndNotNull(key: String, block: JSONObject.(String) -> T): T? =
        whenHasAndNotNull(this, key, block)

    /**
     * Reads [key] from [json] with [read] when it is present and not null; null otherwise.
     */
    fun <T> readWhenHasAndNotNull(json: JSONObject, key: String, read: (JSONObject, String) -> T): T? =
        if (json.has(key) && !json.isNull(key)) read(json, key) else null

    /**
     * The text of [key] in [json]; null when it is absent or null.
     */
    fun getString(json: JSONObject, key: String): String? = readWhenHasAndNotNull(json, key, JSONObject::getString)

    /**
     * Tints what a button container shows: its image views and the compound drawables of its
     * text views, with [color] in [mode].
     */
    fun changeCompoundColor(container: android.view.ViewGroup, color: Int, mode: android.graphics.PorterDuff.Mode) {
        for (i in 0 until container.childCount) {
            when (val child = container.getChildAt(i)) {
                is android.widget.ImageView -> child.setColorFilter(color, mode)
                is android.widget.TextView -> child.compoundDrawables.forEach { it?.setColorFilter(color, mode) }
            }
        }
    }

    fun getColor(context: android.content.Context, colorRes: Int): Int =
        androidx.core.content.ContextCompat.getColor(context, colorRes)

    /**
     * The text as an Int; [default] when it is not a number.
     */
    fun String.toIntOrDefault(default: Int): Int = toIntOrNull() ?: default

    /**
     * True when the text is a JSON object ("{...}").
     */
    fun isJsonObjectString(text: String?): Boolean =
        text != null && runCatching { org.json.JSONTokener(text).nextValue() is JSONObject }.getOrDefault(false)

    fun hasFlag(value: Int, flag: Int): Boolean = value and flag == flag

    /**
     * Appends to [target] each of [items] that [isSame] matches with nothing already there, in
     * order.
     */
    fun <T> addDistinct(target: MutableList<T>, items: List<T>, isSame: (T, T) -> Boolean) {
        for (item in items) {
            if (target.none { isSame(it, item) }) target.add(item)
        }
    }

    /**
     * Puts [item] in place of the first entry of [target] with the same [key], or appends it when
     * there is none.
     */
    fun <T, K> addOrReplace(target: MutableList<T>, item: T, key: (T) -> K) {
        val index = target.indexOfFirst { key(it) == key(item) }
        if (index >= 0) target[index] = item else target.add(item)
    }

    /**
     * Copies this new object into [realm] in its own transaction and returns the managed copy.
     */
    fun <T : RealmModel> T.persistEntity(realm: Realm): T {
        var managed: T? = null
        realm.executeTransaction { managed = it.copyToRealm(this) }
        return managed!!
    }

    /**
     * A flow that runs [block] once when collected and again on every change [registry] reports,
     * until the collector stops; [tag] names the listener in the registry.
     */
    fun <T> observeChanges(registry: RealmListenerRegistry, tag: String, block: suspend ProducerScope<T>.() -> Unit): Flow<T> =
        callbackFlow { ListenRealmChangeCoroutine(null, registry, tag) { it.block() } }
}
