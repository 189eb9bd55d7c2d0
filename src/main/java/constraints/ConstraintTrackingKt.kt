package constraints

import androidx.work.impl.utils.futures.c_2
import g3.m_2

private val TAG: String = m_2.i("ConstraintTrkngWrkr")

/** Hands the `a_2.a()` result to this future */
internal val c_2<androidx.work.c_2.a_2>.isEnqueued
    get() = this.matchesEnqueued()

/** Hands the `a_2.c()` result to this future */
internal val c_2<androidx.work.c_2.a_2>.isRunning
    get() = this.matchesRunning()

/**
 * Both getters repeat this call on every read; the properties hold no cached value.
 */
private fun c_2<androidx.work.c_2.a_2>.matchesEnqueued() = this.r(androidx.work.c_2.a_2.a())

private fun c_2<androidx.work.c_2.a_2>.matchesRunning() =  this.r(androidx.work.c_2.a_2.c())
