/*
 * Carries the full ArrayList<ChangeLog> type so Gson can deserialize it at runtime.
 */
package id.mit.ineom.discuss.android.nice

import app.model4.ChangeLog
import com.google.gson.reflect.TypeToken

internal class ListTypeToken : TypeToken<ArrayList<ChangeLog>>() {}
