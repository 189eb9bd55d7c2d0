@file:JvmName("GsonAdaptersKt")

package app.extensions2

import androidx.annotation.WorkerThread
import com.google.gson.GsonBuilder
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetNNumberParam
import id.mit.ineom.m.android.db.DynamicProps
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.GsonProvider

/**
 * @return [GsonBuilder] instance with custom type adapters for Ticket processing
 */
@WorkerThread
fun GsonBuilder.registerTicketAdapters(ticket: Ticket) = this
    .registerTypeAdapterFactory(Asset.DefaultAssetAdapterFactory(ticket.id.toInt()))
    .registerDynamicPropsAdapter()

/**
 * Registers custom parser for Dynamic Props parameter (paramN)
 *
 * @return [GsonBuilder] instance with custom type adapters for Ticket processing
 */
@WorkerThread
fun GsonBuilder.registerDynamicPropsAdapter() = this
    .registerTypeAdapter(DynamicProps::class.java, DynamicProps.assetNJsonDeserializer)
    .registerNumberParamAdapter()

/**
 * Registers custom type adapters for number params
 *
 * @return [GsonBuilder] instance with custom type adapters
 */
@WorkerThread
fun GsonBuilder.registerNumberParamAdapter() = registerTypeAdapterFactory(AssetNNumberParam.assetNNumberParamAdapter)
    .registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter())
