/*
 * Wraps a source flow so that collecting it collects the source through a ResponseCollector, which
 * turns each raw value into a Result of AssetWithDetail items.
 */
package app.maintenance

import android.content.Context
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.model.AssetWithDetail
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseFlow(private val source: Flow<Any?>, private val context: Context, private val url: String, private val params: RequestParams) : Flow<Result<List<AssetWithDetail>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<AssetWithDetail>>>) {
        // Each call to collect starts a new collection of the source.
        source.collect(ResponseCollector<Any?>(collector, context, url, params))
    }
}
