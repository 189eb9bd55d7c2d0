/*
 * Wraps an IdCodeNameSerializer to turn its nullable result into a required one. Encoding passes
 * straight through, while decoding fails with IllegalArgumentException from requireNotNull
 * whenever any of the three fields is missing or null.
 */
package serializers

import app.result.ListItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class NonNullSerializer<T: ListItem>(private val delegate: IdCodeNameSerializer<T>) : KSerializer<T> {
    override val descriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): T = requireNotNull(delegate.deserialize(decoder))
    override fun serialize(encoder: Encoder, value: T) = delegate.serialize(encoder, value)
}
