/*
 * Extension that pairs the receiver (as first) with the argument (as second) in a ParcelablePair.
 */
@file:JvmName("ParcelablePairKt")

package id.mit.ineom.m.android.model

import android.os.Parcelable

fun <L : Parcelable, R : Parcelable> L.pairWith(that: R): ParcelablePair<L, R> {
    return ParcelablePair(this, that)
}
