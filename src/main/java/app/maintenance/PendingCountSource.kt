/*
 * Exposes a pending count as a mutable Int state flow.
 */
package app.maintenance

import kotlinx.coroutines.flow.MutableStateFlow

interface PendingCountSource {
    fun getPendingCount(): MutableStateFlow<Int>
}
