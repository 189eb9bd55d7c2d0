/*
 * Builds typed form fields from JSON for Gson. The reader first loads the whole field as a
 * JsonObject and collects the shared attributes into an EntityFieldProxyImpl. It then pulls
 * optional chain settings out of "config" into local variables and branches on "uiType" to wrap
 * the base in a selection, number, date, text or combo field. Selection and combo fields get their
 * chain settings from parseComboConfig, which reads those locals, so the config block has to run
 * before it. Nested chain URLs and option lists are handed to other Gson adapters as JSON text.
 */
package id.mit.ineom.mobile.android.core.form.model

import app.extensions.getBoolean
import app.extensions.getBooleanOrNull
import app.extensions.getInt
import app.extensions.getJsonElement
import app.extensions.getJsonObject
import app.extensions.getString
import app.extensions.getStringOrNull
import logging.ErrorLogger
import app.result.DefaultListItem
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import id.mit.ineom.android.ui.common.flowui.form.DateValue
import id.mit.ineom.android.ui.common.flowui.form.NumberValue
import id.mit.ineom.android.ui.common.flowui.form.TextValue

class EntityFieldTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {

        // Null tells Gson this factory does not handle the requested type.
        if (!TypedEntityField::class.java.isAssignableFrom(type.rawType)) {
            return null
        }

        val jsonObjAdapter = gson.getAdapter(JsonElement::class.java)
        val chainUrlAdapter = gson.getAdapter(
            TypedEntityField.ComboEntityField.ChainUrl::class.java
        )
        val optionAdapter = gson.getAdapter(
            object : TypeToken<List<TypedEntityField.SelectionEntityField.Option>>() {}
        )

        @Suppress("UNCHECKED_CAST")
        return EntityFieldTypeAdapter<TypedEntityField<*>>(
            jsonObjAdapter!!,
            chainUrlAdapter!!,
            optionAdapter!!
        ) as TypeAdapter<T>
    }

    /**
     * @property jsonAdapter reads the raw json element, which is then handled as a [JsonObject]
     * */
    class EntityFieldTypeAdapter<T : TypedEntityField<*>>(
        private val jsonAdapter: TypeAdapter<JsonElement>,
        private val chainUrlAdapter: TypeAdapter<TypedEntityField.ComboEntityField.ChainUrl?>,
        private val optionAdapter: TypeAdapter<List<TypedEntityField.SelectionEntityField.Option>>
    ) : TypeAdapter<T>() {

        override fun write(out: JsonWriter, value: T) {
            throw NotImplementedError()
        }

        override fun read(reader: JsonReader?): T {
            // Reading the whole element first lets the keys below be looked up by name in any
            // order.
            val json = jsonAdapter.read(reader).asJsonObject!!

            val id = json.getInt("formField")
            val formFieldCode = json.getString("formFieldCode")
            val label = json.getString("label")
            val logicScript = json.getStringOrNull("logicscript")
            val editable = json.getBoolean("editable")
            val required = json.getBoolean("required")
            val staticValue = json.getStringOrNull("value")
            val staticValueName = json.getStringOrNull("value_name")

            // These combo lookup keys are read for every uiType and stored in the base field
            // whichever type is built.
            val comboFieldId = json.getString("id")
            val comboFieldRefColumn = json.getString("refcolumn")
            val comboFieldLookupField = json.getString("lookupField")
            val comboFieldRefTable = json.getString("reftable")

            val uiConfig = json.getJsonObject("config")
            var configChainValueFields: List<String>? = null
            var configChainField: String? = null
            var configAdditionalParam: List<String>? = null
            var configComboConfig: TypedEntityField.ComboEntityField.ComboConfig? = null
            // When "config" is absent the chain locals stay null, and neither a text config nor a
            // combo config is created.
            uiConfig?.let {
                // Each element of chain_valuefield is taken as a string, e.g. ["site","area"]
                // becomes listOf("site", "area").
                configChainValueFields = it.getJsonElement("chain_valuefield")
                    ?.map { element -> element.asString }
                configChainField = it.getStringOrNull("chain_field")
                // Only the keys of additional_param are kept and its values are dropped: {"site":
                // 1, "zone": 2} gives ["site", "zone"].
                configAdditionalParam = it.getJsonObject("additional_param")?.keySet()
                    ?.let { params -> params.toList() }
            }
            fun parseComboConfig(config: JsonObject): TypedEntityField.ComboEntityField.ComboConfig {
                // The chain_url object is turned back into JSON text and parsed by
                // chainUrlAdapter; without it chainUrl is null.
                val chainUrl = config
                    .getJsonObject("chain_url")
                    ?.let { jsonObj -> chainUrlAdapter.fromJson(jsonObj.toString()) }
                return TypedEntityField.ComboEntityField.ComboConfig(
                    chainUrl,
                    configChainValueFields,
                    configChainField,
                    configAdditionalParam
                )
            }

            // The base field carries the attributes every uiType shares and is wrapped by
            // whichever typed field the branch below builds.
            val baseField = EntityFieldProxyImpl(
                comboFieldId,
                comboFieldRefColumn,

                id,
                formFieldCode,
                label,
                logicScript,
                editable,
                comboFieldRefTable,
                comboFieldLookupField,
                required
            )

            val uiType = json.getString("uiType")
            val field: TypedEntityField<*>? = when(uiType) {
                "selection" -> {
                    // configComboConfig is assigned only in the selection and combo branches; the
                    // other types never use it.
                    configComboConfig = uiConfig?.let { parseComboConfig(it) }
                    val optionList = optionAdapter.fromJson(json["options"].asJsonArray.toString())
                    // A preselected choice needs both value and value_name; with either missing
                    // the field starts with no choice. value_name fills the second and third
                    // DefaultListItem arguments.
                    val parsedStaticValue = if (staticValue == null || staticValueName == null) {
                        null
                    } else {
                        DefaultListItem(staticValue, staticValueName, staticValueName)
                    }
                    val staticValueAsListItem = parsedStaticValue?.let { ChoiceValues.toListItem(it) }
                    // The same item fills both value slots, as the text branch does explicitly
                    // with value and originalValue.
                    TypedEntityField.SelectionEntityField(
                        baseField,
                        configComboConfig,
                        optionList,
                        staticValueAsListItem,
                        staticValueAsListItem
                    )
                }
                "number" -> {
                    val numberValue = NumberValue.of(staticValue)
                    // The unit string is read only for number fields.
                    val unit = json.getString("unit")
                    TypedEntityField.NumberEntityField(
                        baseField,
                        numberValue,
                        numberValue,
                        unit
                    )
                }
                "date" -> {
                    val dateValue = DateValue.of(staticValue)
                    TypedEntityField.DateEntityField(
                        baseField,
                        dateValue,
                        dateValue
                    )
                }
                "text" -> {
                    val configTextConfig = uiConfig?.let {
                        // Missing isKey or uppercase flags default to false.
                        val isKey = it.getBooleanOrNull("isKey") ?: false
                        val isUppercase = it.getBooleanOrNull("uppercase") ?: false
                        TypedEntityField.TextEntityField.TextConfig(
                            isUppercase,
                            isKey,
                            configChainValueFields,
                            configChainField,
                            configAdditionalParam
                        )
                    }
                    val value = TextValue.of(staticValue)

                    TypedEntityField.TextEntityField(
                        baseField,
                        textConfig = configTextConfig,
                        value = value,
                        originalValue = value
                    )
                }
                "combo" -> {
                    configComboConfig = uiConfig?.let { parseComboConfig(it) }
                    val parsedStaticValue = if (staticValue == null || staticValueName == null) {
                        null
                    } else {
                        DefaultListItem(staticValue, staticValueName, staticValueName)
                    }
                    val staticValueAsListItem = parsedStaticValue?.let { ChoiceValues.toListItem(it) }
                    TypedEntityField.ComboEntityField(
                        baseField,
                        configComboConfig,
                        staticValueAsListItem,
                        staticValueAsListItem
                    )
                }
                else -> {
                    // Any other uiType is logged and no typed field is built for it.
                    ErrorLogger.log("Cannot recognize uiType of $uiType as one of EntityField members")
                    null
                }
            }

            @Suppress("UNCHECKED_CAST")
            return field as T
        }

    }
}
