/*
 * Makes Glide fetch network images through OkHttp, using the client from ClientHolder.getClient(),
 * by hooking Glide's component registration when Glide starts.
 */
package id.mit.ineom.m.android.util.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

@GlideModule
class MyGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // replace removes Glide's built-in GlideUrl loaders, so each GlideUrl-to-InputStream load
        // goes through this OkHttp factory.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(ClientHolder.getClient())
        )
    }

}
