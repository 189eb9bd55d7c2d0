/*
 * Decodes one asset property entry from JSON. Index, key, label and data type are required. Unit,
 * value and both scripts may be JSON null. The dataparam key holds a nested DataParamResponse that
 * is decoded with its own serializer.
 */
package network.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class AssetPropertiesResponse (
    @SerialName("index")
    val index: Int,

    @SerialName("key")
    val key: Int,

    @SerialName("label")
    val label: String,

    @SerialName("datatype")
    val dataType: String,

    @SerialName("unit")
    val unit: String?,

    @SerialName("value")
    val value: String?,

    // Mendukung dua nama key dari server: "script1" / "script2"
    // atau "logicscript1" / "logicscript2"
    @OptIn(ExperimentalSerializationApi::class)
    @SerialName("script1")
    @JsonNames("script1", "logicscript1")
    val script1: String?,

    @OptIn(ExperimentalSerializationApi::class)
    @SerialName("script2")
    @JsonNames("script2", "logicscript2")
    val script2: String?,


    @SerialName("dataparam")
    val dataParam: DataParamResponse

) {
    companion object
}
