/*
 * Stores a Boolean as the string TRUE or FALSE. The public object delegates to a private anonymous
 * serializer, which writes through a local Encoder extension.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringToBooleanSerializer: KSerializer<Boolean> by stringToboolarSerializer()


private fun stringToboolarSerializer() = object: KSerializer<Boolean> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringToBooleanSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Boolean) =
            encoder.encodeBooleanAsString(value)

    override fun deserialize(decoder: Decoder): Boolean =
            decoder.decodeString() == "TRUE"
}

private fun Encoder.encodeBooleanAsString(value: Boolean)
{
    val stringValue = if(value) "TRUE" else "FALSE"
    encodeString(stringValue)
}
