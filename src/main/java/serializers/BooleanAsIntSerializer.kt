/*
 * Stores a Boolean as the integer 1 or 0. The public object delegates to a private anonymous
 * serializer, which writes through a local Encoder extension and reads back by comparing the
 * decoded integer with 1.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BooleanAsIntSerializer: KSerializer<Boolean> by booleanAsIntSerializer()

private fun booleanAsIntSerializer() = object: KSerializer<Boolean> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BooleanAsIntSerializer", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Boolean) =
            encoder.encodeBoolean(value)

    override fun deserialize(decoder: Decoder): Boolean =
            decoder.decodeInt() == 1
}

private fun Encoder.encodeBoolean(value: Boolean)
{
    val intValue = if(value) 1 else 0
    encodeInt(intValue)
}
