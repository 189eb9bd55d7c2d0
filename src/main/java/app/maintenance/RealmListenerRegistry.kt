/*
 * Fans one Realm change out to listeners kept in a map by tag. Adding an existing tag replaces the
 * previous listener.
 */
package app.maintenance

import io.realm.Realm
import io.realm.RealmChangeListener

class RealmListenerRegistry : RealmChangeListener<Realm> {

    private var enabled = true
    private val listeners = mutableMapOf<String, RealmChangeListener<Realm>>()

    fun addListener(l: RealmChangeListener<Realm>, tag: String) {
        listeners[tag] = l
    }

    override fun onChange(t: Realm) {
        // While disabled, changes are dropped, not queued for later.
        if (enabled) listeners.forEach { entry ->
            entry.value.onChange(t)
        }
    }

    fun removeListener(tag: String): RealmChangeListener<Realm>? {
        return listeners.remove(tag)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
