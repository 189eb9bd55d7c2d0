/*
 * Decodes a JSON object into a Map from its keys to values, with each value decoded by the given
 * element serializer. Only JSON decoding is supported, and encoding always fails.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

class MapSerializer<T>(private val dataSerializer: KSerializer<T>): KSerializer<Map<String,T>> {
    override val descriptor: SerialDescriptor = dataSerializer.descriptor

    override fun deserialize(decoder: Decoder): Map<String, T> {
        if(decoder !is JsonDecoder)
        {
            error("Can be deserialized only by JSON")
        }

        // The whole element is read at once. jsonObject throws if it is not a JSON object, and
        // each value is decoded with the same Json instance's settings.
        return decoder.decodeJsonElement().jsonObject.map {
            it.key to decoder.json.decodeFromJsonElement(dataSerializer, it.value)}
                              .toMap()
    }

    override fun serialize(encoder: Encoder, value: Map<String, T>) {
        error("Serialization is not supported")
    }
}
