/*
 * Runs the given reader on a Bundle key only when present, else null.
 */
@file:JvmName("BundleExtensionsKt")

package id.mit.ineom.mobile.android.util

import android.os.Bundle

fun <T> Bundle.getIfPresent(key: String, block: (Bundle, String) -> T): T? =
    if (containsKey(key)) block(this, key)
    else null
