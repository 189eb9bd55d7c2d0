/*
 * Runtime helpers: a log tag built from the receiver's simple class name, and checks of the device
 * API level against Q, Marshmallow and Oreo.
 */
package app.common

import android.os.Build

val Any.logTag: String
    get() {
        return javaClass.simpleName
    }

fun isAtLeastQ(): Boolean {
    // True on the named release or any later one, because SDK_INT only grows with each release.
    return Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT
}

fun isAtLeastMarshmallow(): Boolean {
    return Build.VERSION_CODES.M <= Build.VERSION.SDK_INT
}

fun isAtLeastOreo(): Boolean {
    return Build.VERSION_CODES.O <= Build.VERSION.SDK_INT
}
