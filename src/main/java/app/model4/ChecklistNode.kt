/*
 * Builds a checklist tree from JSON: each node's constructor reads its children array and creates
 * one child node per object, and each child in turn builds its own children, so the whole tree
 * exists once the root is constructed. Afterwards the recursive setters change the tree in place
 * and the getters read it, while collectCheckedItems walks it to gather checked entries. The
 * recursive operations act on descendants only, never on the node they are called on.
 */
package app.model4

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ChecklistNode(key: String, label: String, disabled: Boolean, checked: Boolean, expanded: Boolean, childrenJson: JSONArray?, totalCheckedChild: Int) {
    private val key: String
    private val label: String
    private val isDisabled : Boolean
    private var isChecked : Boolean
    private var isExpanded : Boolean
    private var totalCheckedChild : Int
    private val children : ArrayList<ChecklistNode> = ArrayList()
    /**
     * Kept as given, so getChildrenJson returns the raw array the children were built from.
     */
    private val childrenJson : JSONArray?


    init {
        this.key = key
        this.label = label
        this.isDisabled = disabled
        this.isChecked = checked
        this.isExpanded = expanded
        this.childrenJson = childrenJson
        this.totalCheckedChild = totalCheckedChild
        // Runs last so that every field, childrenJson above all, is set before children are built.
        buildChildren()
    }

    private fun buildChildren(){
        try {
            if(this.childrenJson!= null){
                for (i in 0 until childrenJson.length()){
                    val childJson = childrenJson[i] as JSONObject
                    var childrenChildJson : JSONArray? = null
                    // Counts checked entries among this child's own children only; for example,
                    // children checked true, false, true give 2, and deeper levels are not
                    // counted.
                    var totalCheckedChild = 0
                    if (childJson.has("children") && !childJson.isNull("children")) {
                        childrenChildJson = childJson.getJSONArray("children")
                        for (i in 0 until childrenChildJson.length()
                        ) {
                            val childOfChildJson =
                                childrenChildJson[i] as JSONObject
                            if (childOfChildJson.getBoolean("checked")) totalCheckedChild++
                        }
                    }
                    // Each object needs checklist_id, shortname, disabled, checked and expanded; a
                    // missing key throws JSONException, and children already added stay in the
                    // list.
                    children.add(ChecklistNode(
                        childJson.getString("checklist_id"),
                        childJson.getString("shortname"),
                        childJson.getBoolean("disabled"),
                        childJson.getBoolean("checked"),
                        childJson.getBoolean("expanded"),
                        childrenChildJson,
                        totalCheckedChild
                    ))
                }
            }
        }catch (_: JSONException) {
            // malformed JSON stops building further children
        }
    }

    fun getChildrenJson(): JSONArray? {
        return childrenJson
    }

    fun getKey(): String {
        return key
    }

    fun getLabel(): String {
        return label
    }

    fun getChildren() : ArrayList<ChecklistNode>{
        return children
    }

    fun getTotalCheckedChild() : Int{
        return totalCheckedChild
    }

    fun isDisabled() : Boolean{
        return isDisabled
    }

    fun isChecked() : Boolean{
        return isChecked
    }

    fun isExpanded() : Boolean{
        return isExpanded
    }

    fun setChecked(isChecked : Boolean) {
        this.isChecked = isChecked
    }

    /**
     * Leaves this node's own flag and count alone; each descendant gets the flag and a count reset
     * to zero.
     */
    fun setCheckedRecursively(isChecked : Boolean) {
        for (child in children){
            child.setChecked(isChecked)
            child.setTotalCheckedChild(0)
            child.setCheckedRecursively(isChecked)
        }
    }

    fun setExpandedRecursively(isExpanded : Boolean){
        for(child in children){
            child.setExpanded(isExpanded)
            child.setExpandedRecursively(isExpanded)
        }
    }

    fun setExpanded(isExpanded: Boolean){
        this.isExpanded = isExpanded
    }

    /**
     * Gathers descendants only, keyed by key with label as value; a repeated key keeps the label
     * seen last in depth-first order.
     */
    fun collectCheckedItems(checkedItems: HashMap<String, String>) {
        for (child in children) {
            if(child.isChecked) {
                checkedItems[child.key] = child.label
            }
            child.collectCheckedItems(checkedItems)
        }
    }

    fun  setTotalCheckedChild(totalCheckedChild : Int){
        this.totalCheckedChild = totalCheckedChild
    }

}
