/*
 * Captures the generic type List<Tooltip> at runtime so Gson can deserialize a JSON array into
 * tooltips.
 */
package id.mit.ineom.discuss.android.nice

import com.google.gson.reflect.TypeToken
import id.mit.ineom.m.android.db.Tooltip

class TooltipListTypeToken : TypeToken<List<Tooltip>>()
