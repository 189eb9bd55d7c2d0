/*
 * Decodes a search response in which the asset's fields and the search metadata share one flat
 * JSON object. The object is read once as a JSON tree, and the asset serializer decodes the whole
 * tree. Then msg, msg_code and search_valid are taken from it by hand. Encoding is not supported.
 */
package network.response

import app.http.fail
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@OptIn(ExperimentalSerializationApi::class)
internal class HierarchicalAssetSearchResponseSerializer : KSerializer<HierarchicalAssetSearchResponse> {
    private val assetSerializer = HierarchicalAssetResponse.serializer()

    /**
     * The asset descriptor is passed as a type parameter, and the three extra keys are declared as
     * elements.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "HierarchicalAssetSearchResponse",
        assetSerializer.descriptor,
    ) {
        buildDescriptor()
    }

    /**
     * Example: for an object with "msg": null, no msg_code key and "search_valid": true, both
     * message and messageCode come out null and isSearchValid is true. Without search_valid, fail
     * is called.
     */
    override fun deserialize(decoder: Decoder): HierarchicalAssetSearchResponse {
        // Only a JsonDecoder exposes the raw element tree needed to read one object twice, so any
        // other format throws IllegalStateException here.
        val jsonDecoder: JsonDecoder = decoder as? JsonDecoder
            ?: error("Can be deserialized only by JSON")
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject

        // The asset fields sit at the top level of the same JSON object.
        val asset: HierarchicalAssetResponse =
            jsonDecoder.json.decodeFromJsonElement(assetSerializer, jsonObject)

        // An explicit JSON null yields null rather than the text "null".
        return HierarchicalAssetSearchResponse(
            asset = asset,
            message = jsonObject["msg"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content,
            messageCode = jsonObject["msg_code"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content,
            isSearchValid = jsonObject["search_valid"]?.jsonPrimitive?.boolean
                ?: fail("search_valid is not found or null"),
        )
    }

    /**
     * Encoding always throws IllegalStateException, so this type can only be read from JSON.
     */
    override fun serialize(encoder: Encoder, value: HierarchicalAssetSearchResponse) {
        error("Does not support serialization at the moment")
    }

    /**
     * Declares msg and msg_code as nullable strings and search_valid as a non-null boolean,
     * matching the keys read in deserialize.
     */
    private fun ClassSerialDescriptorBuilder.buildDescriptor() {
        element(
            elementName = "msg",
            descriptor = String.serializer().nullable.descriptor,
        )

        element(
            elementName = "msg_code",
            descriptor = String.serializer().nullable.descriptor,
        )

        element(
            elementName = "search_valid",
            descriptor = Boolean.serializer().descriptor,
        )
    }
}
