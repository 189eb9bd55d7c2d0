/*
 * Shows a progress message that reports how many entries the JSON array holds, then waits briefly
 * before returning.
 */
package app.offline

import id.mit.ineom.m.android.StringResourceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray

class ProcessDataCoroutine (
    private val offline: OfflineModeUtils,
    private val array: JSONArray
        ) {

    suspend operator fun invoke(){
        offline.showProgressMessage(
            offline.context.getString(
                StringResourceIds.msg_processing_part_data_finished_with_total_arg, array.length()
            )
        )
        // withContext holds the caller until the 200 ms delay ends, so any code after invoke runs
        // only once the pause is over.
        withContext(Dispatchers.Default) {
            // short pause after showing the message
            delay(200L)
        }
    }
}
