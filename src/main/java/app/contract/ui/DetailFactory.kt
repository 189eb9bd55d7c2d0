/*
 * Collects title/value rows from a JSONObject source; any other source type adds nothing.
 */
package app.contract.ui

import org.json.JSONObject

data class DetailFactory<T>(
    val source: T
) {
    val rows: ArrayList<Pair<String, String>> = ArrayList()
    var fallbackValue: String? = null
    fun addRow(title: String, key: String, defaultKey: String? = null) {
        if (source is JSONObject) {
             // A null or missing key stores defaultKey itself as the value, else fallbackValue if
             // set beforehand, else no row.
             if(!source.isNull(key)){
                 val value = source.getString(key)
                 rows.add(Pair(title, value))
            } else {
                 if(defaultKey!=null) {
                     rows.add(Pair(title, defaultKey))
                 } else {
                     fallbackValue?.let { Pair(title, it) }?.let { rows.add(it) }
                 }
             }
        }
    }
}
