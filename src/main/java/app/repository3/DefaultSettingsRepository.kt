/*
 * Serves ticket filter groups and settings from one object. get and put pass straight through to
 * the given SettingsStore. getTicketTypeFilterGroupList sends only the context's code to the
 * remote TicketFilterGroupApi and returns its flow unchanged.
 */
package app.repository3

import id.mit.cts.data.ApiResult
import id.mit.cts.data.TicketFilterGroup
import id.mit.cts.data.TicketTypeContext
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass as p_2

class DefaultSettingsRepository(
    private val remoteDataSource: TicketFilterGroupApi,
    private val appConfigRepository: SettingsStore,

) : TicketTypeFilterGroupApi, SettingsStore {

    /**
     * clazz is a KClass, imported under the alias p_2.
     */
    override fun <T> get(key: String, clazz: p_2<*>, defaultValue: T): T {
        return appConfigRepository.get(key, clazz, defaultValue)
    }

    override fun <T> put(key: String, clazz: p_2<*>, value: T) {
        appConfigRepository.put(key, clazz, value)
    }

    override fun getTicketTypeFilterGroupList(
        ticketTypeContext: TicketTypeContext,
    ): Flow<ApiResult<List<TicketFilterGroup>>> {
        return remoteDataSource.getTicketFilterGroupList(
            ticketTypeContext.code,
        )
    }

    companion object {

    }
}
