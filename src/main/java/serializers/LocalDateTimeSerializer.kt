/*
 * Converts LocalDateTime values to and from strings. Encoding uses the value's ISO toString form.
 */
package serializers

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// A space between date and time is turned into the ISO 'T' before parsing
object LocalDateTimeSerializer: KSerializer<LocalDateTime> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    /**
     * Every space is replaced, not just the first, and the result must parse as ISO or
     * toLocalDateTime throws. Since serialize always emits the T form, a space-separated input is
     * written back out with a T.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime =
        decoder.decodeString()
               .replace(" ", "T")
               .toLocalDateTime()

    override fun serialize(encoder: Encoder, value: LocalDateTime) =
        encoder.encodeString(value.toString())
}
