/*
 * Builds the network data source together with its OkHttp clients, JSON format and request
 * parameter provider, using the context held by this object. init must run before the builders
 * that read context, and it also initialises ModuleInitializer with the same context. getClient
 * combines an authenticated client, a plain client, the JSON format and the current
 * NetworkSettings in DefaultNetworkDataSource.
 */
package app.setup

import android.annotation.SuppressLint
import android.content.Context
import app.config.NetworkSettings
import app.di3.ContextHolder
import id.mit.ineom.mobile.android.core.network.AppConfig
import id.mit.ineom.mobile.android.core.network.BaseUrlInterceptor
import id.mit.ineom.mobile.android.core.network.CachedParametersProvider
import id.mit.ineom.mobile.android.core.network.ClientDelegate
import id.mit.ineom.mobile.android.core.network.DefaultNetworkDataSource
import id.mit.ineom.mobile.android.core.network.DefaultParametersProvider
import id.mit.ineom.mobile.android.core.network.GzipResponseInterceptor
import id.mit.ineom.mobile.android.core.network.HeaderInterceptor
import id.mit.ineom.mobile.android.core.network.AssetNetworkDataSource
import id.mit.ineom.mobile.android.core.network.PostParamsInterceptor
import id.mit.ineom.mobile.android.core.network.RequestParametersProvider
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.Call
import okhttp3.OkHttpClient
import serializers.BooleanAsIntSerializer
import serializers.LocalDateTimeSerializer
import serializers.MapSerializer
import kotlinx.datetime.LocalDateTime as h_2
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
object NetworkModule : ContextHolder() {

    override fun init(context: Context) {
        super.init(context)
        ModuleInitializer.init(context)
    }

    fun getClient(): AssetNetworkDataSource {
        // Each call builds two new clients and a new Json, and by default each client asks for its
        // own parameters provider, so no instances are shared here.
        return DefaultNetworkDataSource.invoke(
            context.resources,
            createAuthenticatedClient(),
            createClient(),
            getJsonFormat(),
            NetworkSettings.current()
        )
    }

    fun getJsonFormat(): Json = Json {
        // Unknown keys in responses are skipped instead of failing decoding.
        ignoreUnknownKeys = true

        serializersModule = SerializersModule {
            // These apply only to properties marked @Contextual, so a Boolean sent as an integer
            // decodes through BooleanAsIntSerializer.
            contextual(Boolean::class, BooleanAsIntSerializer)
            contextual(h_2::class, LocalDateTimeSerializer)
            // The map's value serializer is the second type argument
            contextual(Map::class) { args -> MapSerializer(args[1]) }
        }
    }

    fun getLegacyParamsProvider(): AppConfig = DefaultParametersProvider

    fun buildParametersProvider(
        legacyParametersProvider: AppConfig = getLegacyParamsProvider()
    ): RequestParametersProvider {
        return CachedParametersProvider.invoke(context, legacyParametersProvider)
    }

    fun createClient(
        parametersProvider: RequestParametersProvider = buildParametersProvider()
    ): OkHttpClient {
        // Each timeout is 60 * 5 * 1000 ms, which is five minutes, applied to read, connect and
        // write alike. Interceptors run in the order they are added.
        val builder = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(parametersProvider))
            .addInterceptor(PostParamsInterceptor(parametersProvider))
            .addInterceptor(GzipResponseInterceptor)
            .readTimeout(60L * 5 * 1000, TimeUnit.MILLISECONDS)
            .connectTimeout(60L * 5 * 1000, TimeUnit.MILLISECONDS)
            .writeTimeout(60L * 5 * 1000, TimeUnit.MILLISECONDS)
        // The delegate is read once here, so the caller gets whatever ClientDelegate yields from
        // this builder on that read.
        val client by ClientDelegate(builder)
        return client
    }

    fun createAuthenticatedClient(
        parametersProvider: RequestParametersProvider = buildParametersProvider()
    ): Call.Factory {
        // Same setup as createClient but with BaseUrlInterceptor first, so it runs before the
        // header and parameter interceptors; the result is exposed only as a Call.Factory.
        val builder = OkHttpClient.Builder()
            .addInterceptor(BaseUrlInterceptor(parametersProvider))
            .addInterceptor(HeaderInterceptor(parametersProvider))
            .addInterceptor(PostParamsInterceptor(parametersProvider))
            .addInterceptor(GzipResponseInterceptor)
            .readTimeout(60L * 5 * 1000, TimeUnit.MILLISECONDS)
            .connectTimeout(60L * 5 * 1000, TimeUnit.MILLISECONDS)
            .writeTimeout(60L * 5 * 1000, TimeUnit.MILLISECONDS)
        val client by ClientDelegate(builder)
        return client
    }
}
