/*
 * Fixed at first companion access from host network connectivity, so HostModule must be installed
 * first.
 */
package app.res2

import app.util.NetworkMonitor

internal class FeatureFlags {
    companion object {
        private val enabled = NetworkMonitor.invoke(
            ActivityEventStore.getHostModule().application
        ).isConnected()

        fun isEnabled(): Boolean = enabled
    }
}
