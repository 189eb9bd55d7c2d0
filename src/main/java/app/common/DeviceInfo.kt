/*
 * Reads device details from Build on each access; the platform name and the app version code and
 * name are fixed constants.
 */
package app.common

import android.os.Build

object DeviceInfo {

    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    val appVersionCode: Long
        get() = 6L

    val appVersionName: String
        get() = "1.0.6"

    val deviceManufacturer: String
        get() = Build.MANUFACTURER

    val deviceModel: String
        get() = Build.MODEL

    val platform: String
        get() = "android"
}
