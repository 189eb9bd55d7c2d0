/*
 * Builds note models from org.json objects. A note carries a type string and a data object, and
 * the type picks either one coloured text item or a list of such items under an optional header.
 * Parsing goes from the outer extra-data object to the note, then into the matching item builder.
 * Any JSON error on the way reaches callers as an IllegalStateException.
 */
package id.mit.ineom.m.android.model

import org.json.JSONException
import org.json.JSONObject

interface DynamicPropNote {

    data class SingleItem(
        val text : String,
        val color : String?,
        val textOnColor : String?
    ) : DynamicPropNote {
        companion object{
            @Throws(JSONException::class)
            fun newFromDataJson(
                dataJson: JSONObject,
            ) : SingleItem {
                // text is required, and getString throws JSONException when it is missing.
                // optString never returns null, so color and textOnColor are non-null even when
                // their keys are absent.
                return SingleItem(
                    text = dataJson.getString("text"),
                    color = dataJson.optString("color"),
                    textOnColor = dataJson.optString("text_on_color")
                )
            }
        }
    }

    data class MultipleItem(
        val headerText : String?,
        val isHeaderIconVisible : Boolean,
        val items : List<SingleItem>
    ) : DynamicPropNote {
        companion object {
            @Throws(JSONException::class)
            fun newFromDataJson(
                dataJson: JSONObject,
            ) : MultipleItem {

                val headerNode = dataJson.optJSONObject("header")
                val headerText = headerNode?.optString("text")
                // A missing header object gives a null header text and a hidden icon.
                val headerIconVisible = headerNode?.optBoolean("icon_visible", false) ?: false

                val itemsJsonArray = dataJson.optJSONArray("items")

                // A missing items array gives an empty list. An element that is not an object
                // makes getJSONObject throw JSONException.
                val listOfSingleItemDynamicProp = itemsJsonArray?.let { jsonArr ->
                    (0 until jsonArr.length()).map { i ->
                        val item = jsonArr.getJSONObject(i)

                        SingleItem.newFromDataJson(item)
                    }
                } ?: listOf()

                return MultipleItem(
                    headerText = headerText,
                    isHeaderIconVisible = headerIconVisible,
                    items = listOfSingleItemDynamicProp
                )
            }
        }
    }

    companion object {

        const val TYPE_MULTIPLE_ITEM = "multiple-item"

        const val TYPE_SINGLE_ITEM = "single-item"

        /**
         * only "single-item" and "multiple-item" type is handled
         * throw IllegalStateException if there is different type of value
         */
        fun newFromExtraDataJson(extraDataJSONObject: JSONObject) : DynamicPropNote? {
            val noteJson = extraDataJSONObject.optJSONObject("note")
            // Returns null instead of throwing when there is no "note" object.
            return noteJson?.let(::newFromNoteJson)
        }

        /**
         * only "single-item" and "multiple-item" type is handled
         * throw IllegalStateException if there is different type of value
         */
        fun newFromNoteJson(noteJson : JSONObject) : DynamicPropNote {
            try {
                val noteType = noteJson.getString("type")
                val dataJson = noteJson.getJSONObject("data")
                return when (noteType) {
                    TYPE_MULTIPLE_ITEM -> {
                        MultipleItem.newFromDataJson(dataJson)
                    }
                    TYPE_SINGLE_ITEM -> {
                        SingleItem.newFromDataJson(dataJson)
                    }
                    else -> {
                        // This is thrown outside the catch block, so the caller gets it as is, not
                        // wrapped.
                        throw IllegalStateException("Unknown note type of '$noteType'")
                    }
                }
            } catch (ex : JSONException) {
                ex.printStackTrace()
                // Wraps JSON errors, including those from the item builders, so callers only have
                // to handle IllegalStateException.
                throw IllegalStateException("Error when doing 'getDynamicPropNoteAsMultipleItem'",ex)
            }
        }
    }
}
