package app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits [offset] once for every value of [source]. */
class OffsetFlow(private val source: Flow<Any?>, private val offset: Int) : Flow<Int> {
    /**
     * Source values are discarded: three emissions from source yield offset three times. Each
     * collect collects source again.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect {
            collector.emit(offset)
        }
    }
}
