/*
 * Reports whether the device has a usable network connection, querying ConnectivityManager afresh
 * on every isConnected call. There is one instance per process, created by the companion on its
 * first invocation with an Application. refresh uses the capabilities API on Android M and newer
 * and the NetworkInfo API on older releases, recording transport flags alongside the connected
 * flag.
 */
package app.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Build.VERSION.SDK_INT

class NetworkMonitor private constructor(application: Application) {

    /**
     * Calling NetworkMonitor(application) goes through the companion's invoke, so the first
     * Application passed builds the only instance and later arguments are ignored.
     */
    companion object : CachedFunction1<Application, NetworkMonitor>(::NetworkMonitor)

    private val connectivityManager =
        application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var connected: Boolean = false

    private var wifi: Boolean = false
    private var cellular: Boolean = false
    private var ethernet: Boolean = false

    private fun refresh() {

        if (SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // A network counts as connected only when it has internet capability and the system
            // has validated it; null capabilities, as with no active network, clear every flag.
            if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) || !capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                )
            ) {
                connected = false
                wifi = false
                cellular = false
                ethernet = false
            } else {
                connected = true
                wifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                cellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                ethernet = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        } else {
            @Suppress("DEPRECATION")
            val activeNet = connectivityManager.activeNetworkInfo
            // Older releases only check that the active network reports itself connected; this
            // path has no validation step.
            if (activeNet == null || !activeNet.isConnected) {
                connected = false
                wifi = false
                cellular = false
                ethernet = false
            } else {
                connected = true

                @Suppress("DEPRECATION")
                wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true

                @Suppress("DEPRECATION")
                cellular = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnected == true

                @Suppress("DEPRECATION")
                ethernet =
                    connectivityManager.getNetworkInfo(9 /*ETHERNET*/)?.isConnected == true
            }
        }

    }

    fun isConnected(): Boolean {
        refresh()
        return connected
    }

}
