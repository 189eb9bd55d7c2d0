/*
 * Maps a ListItem to and from a structure of three flat string fields whose names each subclass
 * supplies. Decoding collects the id, code and name as nullable strings and hands them to the
 * creator lambda, so subclasses only choose the field names and how the strings become their item
 * type. Encoding writes the item's itemId, itemCode and itemName in the same element order 0, 1, 2
 * that the descriptor declares.
 */
package serializers

import app.extensions.anyNull
import app.http.fail
import app.result.ListItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class IdCodeNameSerializer<T: ListItem>(serialName: String, idField: String, codeField: String, nameField: String,
                                             private val creator: (id: String, code: String, name: String) -> T): KSerializer<T?> {

    /**
     * The id, code and name are read from and written to flat fields
     */
    override val descriptor = buildClassSerialDescriptor(serialName) {
        element<String>(idField)
        element<String>(codeField)
        element<String>(nameField)
    }

    override fun deserialize(decoder: Decoder): T? {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

        // All three start as null, so a field absent from the input stays null and then blocks
        // creation of the item.
        var id: String? = null
        var code: String? = null
        var name: String? = null

        // In sequential mode the format delivers elements in descriptor order, so indexes 0, 1 and
        // 2 are read directly without asking for each index.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer())
            code = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer())
            name = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer())
        } else {
            while (true) {
                // The loop runs until the decoder reports the end of the structure with -1. A
                // field that appears twice keeps its last value.
                when(val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> id = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer())
                    1 -> code = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer())
                    2 -> name = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer())
                    -1 -> break
                    else -> fail("Unexpected index: $index")
                }
            }
        }

        // Without all three fields no item is created
        val result = if(anyNull(id, code, name)) null else creator(id!!, code!!, name!!)
        // The structure is closed after the item is built, pairing with the beginStructure call at
        // the start.
        compositeDecoder.endStructure(descriptor)
        return result
    }

    override fun serialize(encoder: Encoder, value: T?) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null value writes null for all three elements rather than leaving the structure out.
        compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value?.itemId)
        compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value?.itemCode)
        compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value?.itemName)
        compositeOutput.endStructure(descriptor)
    }
}
