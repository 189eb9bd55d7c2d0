/*
 * Shows one list row per scope with a barcode request count, and lets minus and plus buttons on
 * each row change that count in steps of the scope's min value. loadScopes fills the shared scopes
 * list from a JSON array of scope strings, getView binds each entry, and onClick edits the counts
 * in place. toJson writes the current scope and count pairs back out as JSON objects. Every change
 * to scopes is followed by notifyDataSetChanged so the list redraws.
 */
package app.ui5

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

class BarcodeAllocationAdapter(context: Context) : BaseAdapter(), View.OnClickListener {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val scopes = ArrayList<ScopeItem>()

    inner class ScopeItem {
        var scope: String? = null
        var count = 0
        // Step size for both buttons, and the limit that the count must exceed before minus is
        // applied.
        val min = 20
    }

    fun toJson(): JSONArray {
        val data = JSONArray()
        // An entry whose put throws JSONException is logged and left out, so the result can be
        // shorter than scopes.
        for (i in scopes.indices) {
            try {
                val item = JSONObject()
                item.put("scope", scopes[i].scope)
                item.put("count", scopes[i].count)
                data.put(item)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return data
    }

    /**
     * Appends to scopes without clearing, so each call adds the new entries after any earlier
     * ones, and each new entry starts at a count of 2.
     */
    fun loadScopes(scopesJson: JSONArray) {

        for (i in 0 until scopesJson.length()) {
            try {
                val item = ScopeItem()
                item.scope = scopesJson.getString(i)
                item.count = 2
                scopes.add(item)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return scopes.size
    }

    override fun getItem(position: Int): Any {
        return (if (scopes.size > position) {
            scopes[position]
        } else {
            null
        })!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val scope = scopes[position]
        // Inflates a new row on every call; convertView is not reused.
        val root = inflater.inflate(LayoutIds.item_barcode_allocation_list, parent, false)
        val scopeTxt = root.findViewById<TextView>(ViewIds.barcode_allocation_scope)
        val count = root.findViewById<TextView>(ViewIds.barcode_allocation_count)
        val less = root.findViewById<LinearLayout>(ViewIds.barcode_allocation_min_btn)
        val plus = root.findViewById<LinearLayout>(ViewIds.barcode_allocation_plus_btn)
        // The tag carries the row position so the shared onClick can find which scope to change.
        less.tag = position
        less.setOnClickListener(this)
        plus.tag = position
        plus.setOnClickListener(this)
        scopeTxt.text = scope.scope
        // A count of 0 is displayed as 2, the same value loadScopes assigns.
        val num = if (scope.count == 0) 2 else scope.count
        count.text = "$num REQUEST BARCODES"
        return root
    }

    override fun onClick(v: View) {
        val pos = v.tag as Int
        when (v.id) {
            ViewIds.barcode_allocation_min_btn -> {
                // Minus applies only when the count stays above zero after the step: from 42 it
                // drops to 22, then to 2, and at 2 (not above 20) it stays.
                if (scopes[pos].count > scopes[pos].min) scopes[pos].count -= scopes[pos].min
            }
            ViewIds.barcode_allocation_plus_btn -> {
                scopes[pos].count += scopes[pos].min
            }
        }
        notifyDataSetChanged()
    }

    companion object
}
