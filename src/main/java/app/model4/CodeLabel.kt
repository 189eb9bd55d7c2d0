/*
 * Holds an id, code and label read from JSON.
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class CodeLabel(
    @SerializedName("id")
    val id:Int? = null,
    @SerializedName("code")
    val code:String? = null,
    @SerializedName("label")
    val label:String? = null,
) {
    // Displays the label only
    override fun toString(): String {
        // A null label prints as the text "null", not as an empty string.
        return label.toString()
    }
}
