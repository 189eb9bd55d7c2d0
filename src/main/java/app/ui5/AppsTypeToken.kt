/*
 * Gson type token keeping the ArrayList<DataSourceChart> element type while parsing.
 */
package app.ui5

import app.model4.DataSourceChart
import com.google.gson.reflect.TypeToken

class AppsTypeToken : TypeToken<ArrayList<DataSourceChart>>()
