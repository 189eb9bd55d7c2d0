package app.common

import id.mit.ineom.mobile.android.util.DeviceUtils
import java.util.Date

/**
 * Milliseconds since the epoch, as DeviceUtils counts them.
 */
fun Date.toEpochSeconds(): Long = DeviceUtils.toEpochSeconds(this)
