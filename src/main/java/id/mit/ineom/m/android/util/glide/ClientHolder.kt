package id.mit.ineom.m.android.util.glide

import okhttp3.OkHttpClient

/**
 * The one OkHttpClient that Glide's URL loads go through (MyGlideModule registers it), made on
 * first use and shared afterwards.
 */
object ClientHolder {

    private val sharedClient: OkHttpClient by lazy { OkHttpClient() }

    fun getClient(): OkHttpClient = sharedClient
}
