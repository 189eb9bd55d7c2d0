package app.res2

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import okhttp3.OkHttpClient

/**
 * Delegate that builds the configured client on first read and hands out that one client after.
 */
internal class AssetStatus(private val builder: OkHttpClient.Builder) : ReadOnlyProperty<Any?, OkHttpClient> {
    private val client by lazy { builder.build() }

    override fun getValue(thisRef: Any?, property: KProperty<*>): OkHttpClient = client
}
