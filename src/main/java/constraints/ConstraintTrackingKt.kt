package constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture as c_2

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/** Hands the `a_2.a()` result to this future */
internal val c_2<ListenableWorker.Result>.isEnqueued
    get() = this.matchesEnqueued()

/** Hands the `a_2.c()` result to this future */
internal val c_2<ListenableWorker.Result>.isRunning
    get() = this.matchesRunning()

/**
 * Both getters repeat this call on every read; the properties hold no cached value.
 */
private fun c_2<ListenableWorker.Result>.matchesEnqueued() = this.set(ListenableWorker.Result.failure())

private fun c_2<ListenableWorker.Result>.matchesRunning() =  this.set(ListenableWorker.Result.retry())
