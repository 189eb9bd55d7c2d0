/*
 * Shows a checklist tree of filter options as nested RecyclerViews. Each row binds one
 * ChecklistNode and, when the node has children, builds a new FilterAdapter2 for them, so every
 * level of the tree is its own adapter. A checkbox change goes from the child adapter's callback
 * up to the parent row, which recounts how many descendants are checked. It then updates its own
 * count label and, when nestedChecked is set, its own checkbox. The top-level adapter is built
 * from a JSONArray, and nested ones from the parent's child list. After editing, callers read the
 * checked keys and labels back through collectCheckedItems or fillCheckedMap.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model4.ChecklistNode
import app.ui.binding2.CheckboxFilterItemBinding
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FilterAdapter2() : RecyclerView.Adapter<FilterAdapter2.ChecklistViewHolder>() {

    private var items: ArrayList<ChecklistNode> = arrayListOf()
    /**
     * True when some row can have children. The JSON constructor sets it only if a non-empty
     * "children" array is found, and the nested constructor always sets it. When true, rows
     * without children keep an INVISIBLE tree indicator instead of a GONE one, and checkedListener
     * is no longer invoked.
     */
    private var hasChildren = false
    /**
     * When true, checking a node pushes its state down to all descendants. A parent also becomes
     * checked exactly when all of its descendants are checked.
     */
    private var nestedChecked = false
    private var checkedListener : ((ChecklistNode) -> Unit)? = null
    /**
     * Set only on nested adapters. It reports a changed row and its position to the parent row
     * that created this adapter.
     */
    private var childCheckedListener : ((ChecklistNode, Int) -> Unit)? = null
    /**
     * Assigned in onCreateViewHolder, which RecyclerView always calls before bind, so
     * updateCountLabel can read it.
     */
    private lateinit var mContext: Context

    /**
     * Builds a nested adapter over the parent's live child list, so toggles made here change the
     * same ChecklistNode objects the parent counts.
     */
    constructor(filterList : ArrayList<ChecklistNode>, nestedChecked : Boolean, listener : (ChecklistNode, Int) -> Unit) : this() {
        this.items = filterList
        this.childCheckedListener = listener
        this.nestedChecked = nestedChecked
        this.hasChildren = true
    }

    /**
     * Parses top-level nodes. For each object, totalChildChecked counts only direct children whose
     * "checked" is true. The try wraps the whole loop, so a missing key or JSON null stops
     * parsing, and the nodes added before the failure stay in the list.
     */
    constructor(arr : JSONArray, nestedChecked : Boolean) : this() {
        this.nestedChecked = nestedChecked
        try {
            for (i in 0 until arr.length()) {
                val obj = arr[i] as JSONObject
                val childrenJson: JSONArray?
                var totalChildChecked = 0
                // A missing "children" key and an explicit null both give null childrenJson. An
                // empty array is kept but does not set hasChildren.
                if (obj.has("children") && !obj.isNull("children")) {
                    childrenJson = obj.getJSONArray("children")
                    for (j in 0 until childrenJson.length()) {
                        val objChild = childrenJson[j] as JSONObject
                        if (objChild.getBoolean("checked"))
                            totalChildChecked += 1
                    }

                    if (childrenJson.length() > 0)
                        hasChildren = true
                }
                else
                    childrenJson = null

                val item = ChecklistNode(
                    obj.getString("checklist_id"), obj.getString("shortname"), obj.getBoolean("disabled"),
                    obj.getBoolean("checked"), obj.getBoolean("expanded"), childrenJson,
                    totalChildChecked)

                items.add(item)
            }
        }
        catch (e: JSONException) {
            e.printStackTrace()
        }
        catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun setCheckedListener(onCheckedChanged: (ChecklistNode) -> Unit) {
        checkedListener = onCheckedChanged
    }

    /**
     * Reads only the top-level items, keyed by getKey. Use fillCheckedMap to include descendants.
     */
    fun collectCheckedItems(): HashMap<String, String> {
        val checkedItemsMap = HashMap<String, String>()
        for (item in items) {
            if (item.isChecked()) {
                checkedItemsMap[item.getKey()] = item.getLabel()
            }
        }
        return checkedItemsMap
    }

    fun hasNestedItems(): Boolean = hasChildren

    /**
     * Each top-level count is set to 0 before the subtree is handed to setCheckedRecursively. The
     * rebind that follows lets each row recompute its label through countChecked.
     */
    fun checkAll(state: Boolean) {
        for (item in items) {
            item.setChecked(state)
            item.setTotalCheckedChild(0)

            // Recursive
            item.setCheckedRecursively(state)
        }

        notifyDataSetChanged()
    }

    fun setAllExpanded(state: Boolean) {
        for (item in items){
            item.setExpanded(state)

            item.setExpandedRecursively(state)
        }

        notifyDataSetChanged()
    }

    /**
     * Adds the checked top-level items to the caller's map. Every item then passes the same map to
     * its own collectCheckedItems, whether or not the item itself is checked, so entries
     * accumulate and equal keys overwrite.
     */
    fun fillCheckedMap(hashMap: HashMap<String, String>) {
        for (item in items) {
            if (item.isChecked())
                hashMap[item.getKey()] = item.getLabel()
            item.collectCheckedItems(hashMap)
        }
    }

    inner class ChecklistViewHolder(private val binding: CheckboxFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var adapter : FilterAdapter2? = null

        fun bind(model: ChecklistNode, position: Int) {

            binding.regionalNameText.text = model.getLabel()
            binding.filterCheckBox.isChecked = model.isChecked()
            binding.filterCheckBox.isEnabled = !model.isDisabled()

            // Counts the direct children that are checked, plus each child's stored descendant
            // count.
            var totalChecked = countChecked(model.getChildren())

            updateCountLabel(totalChecked)

            if (model.getChildrenJson() != null && model.getChildren().size != 0) {
                binding.treeIndicator.visibility = View.VISIBLE
                if (model.isExpanded()){
                    binding.regionalNestedList.visibility = View.VISIBLE
                    binding.treeIndicator.setImageResource(DrawableResources.ic_remove_black)
                } else {
                    binding.regionalNestedList.visibility = View.GONE
                    binding.treeIndicator.setImageResource(DrawableResources.ic_add_black)
                }

                // nested recycler
                adapter = FilterAdapter2(model.getChildren(), nestedChecked) { childModel, childPosition ->

                    if (nestedChecked){
                        model.getChildren()[childPosition].setChecked(childModel.isChecked())
                    }
                    
                    totalChecked = 0
                    var totalChild = 0

                    // take in children total checked
                    for (nested in model.getChildren()) {
                        // Each child counts itself plus its direct children. For example, child A
                        // with 3 grandchildren and child B with none give totalChild = (1+3)+(1+0)
                        // = 5.
                        totalChild += (1 + nested.getChildren().size)
                        // With A checked and its stored count at 3, and B checked with 0,
                        // totalChecked = 3+1+0+1 = 5, which equals totalChild, so the parent is
                        // checked below.
                        totalChecked += nested.getTotalCheckedChild()

                        if (nested.isChecked())
                            totalChecked += 1
                    }
                    model.setTotalCheckedChild(totalChecked)

                    if (nestedChecked) {
                        if (totalChecked == totalChild) {
                            binding.filterCheckBox.isChecked = true
                            model.setChecked(true)
                        } else {
                            binding.filterCheckBox.isChecked = false
                            model.setChecked(false)
                        }
                    }

                    // Forwards the change upward so the grandparent row can recount in turn.
                    childCheckedListener?.invoke(model, position)
                    updateCountLabel(totalChecked)
                }

                binding.regionalNestedList.layoutManager = LinearLayoutManager(binding.root.context)
                binding.regionalNestedList.adapter = adapter

                binding.treeIndicator.setOnClickListener {
                    // The model flag and the view visibility are flipped separately. The view
                    // branch follows the current visibility, not the model.
                    model.setExpanded(!model.isExpanded())

                    if (binding.regionalNestedList.visibility == View.VISIBLE) {
                        binding.regionalNestedList.visibility = View.GONE
                        binding.treeIndicator.setImageResource(DrawableResources.ic_add_black)
                    }
                    else {
                        binding.regionalNestedList.visibility = View.VISIBLE
                        binding.treeIndicator.setImageResource(DrawableResources.ic_remove_black)
                    }
                }
            }
            else {
                binding.regionalNestedList.visibility = View.GONE
                if (hasChildren)
                    binding.treeIndicator.visibility = View.INVISIBLE
                else
                    binding.treeIndicator.visibility = View.GONE
            }

            binding.filterCheckBox.setOnClickListener {
                // The model takes the state the checkbox already toggled to, before descendants
                // are overwritten and recounted.
                model.setChecked(binding.filterCheckBox.isChecked)

                if (nestedChecked) {
                    // recursive
                    checkDescendants(model)
                }

                totalChecked = countChecked(model.getChildren())

                updateCountLabel(totalChecked)

                if (!hasChildren)
                    checkedListener?.invoke(model)

                childCheckedListener?.invoke(model, position)
                // Rebinds the child rows so they show the state checkDescendants pushed into them.
                adapter?.notifyDataSetChanged()
            }

            binding.root.setOnClickListener {
                // A tap on the row flips the checkbox view and the model separately, since setting
                // isChecked in code does not fire the checkbox's click listener.
                binding.filterCheckBox.isChecked = !binding.filterCheckBox.isChecked

                model.setChecked(!model.isChecked())

                if (nestedChecked) {
                    // recursive
                    checkDescendants(model)
                }

                totalChecked = countChecked(model.getChildren())

                updateCountLabel(totalChecked)

                if (!hasChildren)
                    checkedListener?.invoke(model)

                childCheckedListener?.invoke(model, position)
                adapter?.notifyDataSetChanged()
            }
        }

        /**
         * Resets the node's count to 0 and copies its state to each child, recursing into children
         * that have their own. The stored count then becomes either 0 or the number of direct
         * children; grandchildren are counted only at their own level.
         */
        private fun checkDescendants(model: ChecklistNode) {
            model.setTotalCheckedChild(0)

            for (child in model.getChildren()) {
                child.setChecked(model.isChecked())

                if (child.isChecked())
                    model.setTotalCheckedChild(model.getTotalCheckedChild() + 1)

                if (child.getChildren().size > 0)
                    checkDescendants(child)
            }
        }

        /**
         * Example: [A checked with stored count 2, B unchecked with 0] gives 3. An empty list
         * gives 0, which hides the label.
         */
        private fun countChecked(listFilter: ArrayList<ChecklistNode>) : Int {
            var count = 0

            for (filter in listFilter) {
                count += filter.getTotalCheckedChild()
                if (filter.isChecked())
                    count++
            }

            return count
        }

        private fun updateCountLabel(totalChecked : Int) {
            if (totalChecked > 0) {
                binding.selectedCountContainer.visibility = View.VISIBLE

                binding.selectedCountText.text = mContext.getString(StringResourceIds.text_selected_count, totalChecked)
            }
            else
                binding.selectedCountContainer.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        mContext = parent.context
        val binding = CheckboxFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChecklistViewHolder(binding)
    }
}
