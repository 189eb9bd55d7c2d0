/*
 * Gives Gson the full ArrayList<DataSourceChart> type for deserialising lists.
 */
package app.ui5

import app.model4.DataSourceChart
import com.google.gson.reflect.TypeToken

class NodeListTypeToken : TypeToken<ArrayList<DataSourceChart>>()
