package id.mit.ineom.mobile.android.core.network

import okhttp3.OkHttpClient
import kotlin.reflect.KProperty

/** Delegate that builds the client from its builder on first read and keeps it. */
class ClientDelegate(private val builder: OkHttpClient.Builder) {
    private val client: OkHttpClient by lazy { builder.build() }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): OkHttpClient = client
}
