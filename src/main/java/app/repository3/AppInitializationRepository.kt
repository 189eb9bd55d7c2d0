/*
 * Declares the startup call, reporting prior initialization and any credential.
 */
package app.repository3

import app.security.Credential
import id.mit.cts.data.ApiResult

interface AppInitializationRepository {

    suspend fun initiate(): ApiResult<Pair<Boolean, Credential?>>
}
