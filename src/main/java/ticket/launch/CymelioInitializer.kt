/*
 * Provides an initialization entry point that accepts request parameters, a decryptor and a
 * context but reads none of them and has no effect.
 */
package ticket.launch

import android.content.Context
import id.mit.ineom.mobile.android.core.network.RequestParametersProvider
import network.crypto.Decryptor

object CymelioInitializer {
    fun initialize(
        parametersProvider: RequestParametersProvider,
        networkCrypto: Decryptor,
        context: Context
    ) {
        // Nothing to initialize
    }
}
