/*
 * Feeds a spinner of site area names and maps the chosen entry back to a site area id. Items come
 * either from the secondary constructor's name-to-id map or from loadContractSiteAreas, which puts
 * an HQ entry with no id at index 0. The caller sets selectedIndex. getView always shows that item
 * or the placeholder, and getSelectedText turns it into an id.
 */
package app.contract.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter

import id.mit.ineom.m.android.model.etsa.ContractSiteArea

import app.ui.binding2.ItemSpinnerTextOnlyBinding

class ContractSiteAreaSpinnerAdapter(private val context: Context) : BaseAdapter(), SpinnerAdapter {
    var selectedIndex: Int? = null
    /**
     * With only the primary constructor, items stays uninitialised until loadContractSiteAreas
     * runs, so getCount would throw before then.
     */
    lateinit var items: ArrayList<String>
    private var areaIds: HashMap<String, String?> = HashMap()
    private var placeholder: String? = null
    private var positionIds: ArrayList<String?>? = null
    constructor(context: Context, hashMap: HashMap<String, String?>, defaultPlaceHolder: String?): this(context) {
        items = ArrayList()
        // The order follows the HashMap's key iteration order, not the order in which entries were
        // inserted.
        items.addAll(hashMap.keys)
        areaIds = hashMap
        placeholder = defaultPlaceHolder
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    fun getSelectedText(): String? {
        return when {
            // Index 0 stands for either no selection or the HQ entry, and both yield null.
            selectedIndex == null || selectedIndex == 0 -> {
                null
            }
            positionIds != null -> {
                // Used first when the items were loaded from a list, because it keeps one id per
                // position even for repeated names.
                positionIds!![selectedIndex!!]
            }
            areaIds.contains(items[selectedIndex!!]) -> {
                areaIds[items[selectedIndex!!]]
            }
            else -> {
                null
            }
        }
    }

    fun loadContractSiteAreas(contractSiteAreas: ArrayList<ContractSiteArea>) {
        val items = ArrayList<String>()
        val map = HashMap<String, String?>()
        val ids = ArrayList<String?>()
        items.add("HQ [Indonesia]")
        map["HQ [Indonesia]"] = null
        ids.add(null)
        // If two areas share a name, the name is listed twice but the map keeps only the last id, so
        // the selection is read from the ids kept by position.
        for (area in contractSiteAreas) {
            items.add(area.siteAreaName)
            map[area.siteAreaName] = area.siteAreaId
            ids.add(area.siteAreaId)
        }
        this.items = items
        this.areaIds = map
        this.positionIds = ids
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // A new view is inflated on every call; convertView is not reused.
        val binding = ItemSpinnerTextOnlyBinding.inflate(LayoutInflater.from(context))
        binding.textView.text = items[position]
        return binding.root
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val binding = ItemSpinnerTextOnlyBinding.inflate(LayoutInflater.from(context))
        // The closed spinner shows the selected item whatever position is asked for. Without a
        // selection it shows the placeholder, or an empty string when there is none.
        if (selectedIndex != null) binding.textView.text = items[selectedIndex!!]
        else binding.textView.text = placeholder ?: ""
        return binding.root
    }
}
