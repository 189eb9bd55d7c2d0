/*
 * Backs a list where each row shows a barcode scope and its requested count, with minus and plus
 * buttons that change the count in steps. loadScopes adds rows built from a JSON array of scope
 * strings. getView binds each row and tags both buttons with the row's position. onClick reads
 * that tag to adjust the matching entry and redraw, and toJson writes the current scopes and
 * counts back out as objects. The scopes list is the state that all of these share.
 */
package app.offline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.ViewIds
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class BarcodeAllocationAdapter(context: Context) : BaseAdapter(), View.OnClickListener {
    private val scopes = ArrayList<AllocationScope>()
    private val inflater = LayoutInflater.from(context)

    /**
     * Every entry created by loadScopes starts with count 2, and step is fixed at 20 for each
     * entry.
     */
    inner class AllocationScope {
        var scope: String? = null
        var count: Int = 0
        val step = 20
    }

    /**
     * Produces one object with scope and count per entry, in list order. An entry whose put throws
     * is logged and left out, so the array can be shorter than getCount.
     */
    fun toJson(): JSONArray {
        val result = JSONArray()
        val sz = scopes.size
        for (i in 0 until sz) {
            val obj = JSONObject()
            try {
                obj.put("scope", scopes[i].scope)
                obj.put("count", scopes[i].count)
                result.put(obj)
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }
        }
        return result
    }

    /**
     * Adds to the existing list rather than replacing it, so a second call keeps the earlier rows.
     * An element that getString rejects is logged and skipped, and a single notify runs after the
     * loop.
     */
    fun loadScopes(scopesJson: JSONArray) {
        val sz = scopesJson.length()
        for (i in 0 until sz) {
            try {
                val scope = scopesJson.getString(i)
                val `as` = AllocationScope()
                `as`.scope = scope
                `as`.count = 2
                scopes.add(`as`)
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }

        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return scopes.size
    }

    override fun getItem(position: Int): Any? {
        // A position at or past the end yields null, which the !! turns into a
        // NullPointerException.
        return (if (scopes.size > position) {
            scopes[position]
        } else null)!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val scope = scopes[position]
        val view = inflater.inflate(LayoutIds.item_barcode_allocation_list_main, parent, false)
        val txt_barcode_scope = view.findViewById<View>(ViewIds.barcode_allocation_scope) as TextView
        val txt_barcode_count = view.findViewById<View>(ViewIds.barcode_allocation_count) as TextView
        val btn_barcode_min = view.findViewById<View>(ViewIds.barcode_allocation_min_btn) as LinearLayout
        val btn_barcode_plus = view.findViewById<View>(ViewIds.barcode_allocation_plus_btn) as LinearLayout
        // onClick casts this tag back to Int to find the entry, so both buttons must be tagged
        // before they can be clicked.
        btn_barcode_min.tag = position
        btn_barcode_min.setOnClickListener(this)
        btn_barcode_plus.tag = position
        btn_barcode_plus.setOnClickListener(this)

        txt_barcode_scope.text = scope.scope
        // A count of 0 is shown as 2, the same value loadScopes sets.
        txt_barcode_count.text = "${if (scope.count == 0) 2 else scope.count} REQUEST BARCODES"
        return view
    }

    override fun onClick(v: View) {
        val pos = v.tag as Int
        // The count moves in steps of `step`; decreasing only happens while the count is above one step
        when (v.id) {
            // Starting from 2, plus gives 22 and then 42. Minus from 42 gives 22 and from 22 gives
            // 2. At 2 it does nothing, since 2 is not above 20.
            ViewIds.barcode_allocation_min_btn -> if (scopes[pos].count > scopes[pos].step) {
                scopes[pos].count = scopes[pos].count - scopes[pos].step
            }
            ViewIds.barcode_allocation_plus_btn -> scopes[pos].count = scopes[pos].count + scopes[pos].step
        }
        notifyDataSetChanged()
    }

    companion object {

    }


}
