package app.form

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.dialog.DimensionUtils
import app.ui.binding2.BorderedPlainBlockClosableBinding
import app.ui.binding2.DynamicChildCollectionBinding
import id.mit.ineom.m.android.db.MaintenanceFormField
import org.json.JSONException
import org.json.JSONObject

/**
 * A view that displays a list of items with add/remove functionality.
 *
 * @property context The application context.
 * @property formField The form field.
 * @property onAddItem Called when a new item is added.
 * @property onRemoveItem Called when an item is removed.
 */
class ItemListView(
    context: Context,
    private val formField: MaintenanceFormField,
    private val onAddItem: ItemCreator,
    private val onRemoveItem: (ItemListView, Int) -> Unit
) : BlockComponent(context) {

    /**
     * The binding for the view.
     *
     * This binding contains all the views in the layout.
     */
    private val binding = DynamicChildCollectionBinding.inflate(inflater).apply {
        // BlockComponent's view, title, info and container are assigned during construction,
        // before any add or remove can happen.
        buttonAddItem.root.setOnClickListener { onAddClick(it) }
        view = root
        this@ItemListView.blockTitle = blockTitle
        blockInfo = blockAdditionalInfo
        container = blockContainer
        textEmpty.visibility = View.VISIBLE
    }

    /**
     * Called when an item is removed.
     *
     * @param xl The binding for the item view.
     * @param view The view that was clicked.
     */
    private fun onItemRemoveClick(xl: BorderedPlainBlockClosableBinding, view: View) {
        // The tag holds the collection id set when the row was added; the cast throws if a row has
        // none.
        val collectionId = xl.root.tag as Int
        // The row is removed before onRemoveItem runs, so the callback sees the container without
        // it.
        container.removeView(xl.root)
        onRemoveItem.invoke(this, collectionId)
        updateEmptyVisibility()
    }

    /**
     * Creates a new item view.
     *
     * @return The binding for the new item view.
     */
    private fun createItemView(): BorderedPlainBlockClosableBinding {
        // Passing binding.root without attaching lets inflation build matching layout params for
        // the row.
        val xl = BorderedPlainBlockClosableBinding.inflate(inflater, binding.root, false)
        (xl.root.layoutParams as? RelativeLayout.LayoutParams)?.let {
            // The 12dp top margin is applied only when the params are RelativeLayout ones; other
            // types keep their defaults.
            it.topMargin = DimensionUtils.dpToPx(12, context)
            xl.root.layoutParams = it
        }
        xl.imageClose.setOnClickListener { onItemRemoveClick(xl, it) }
        return xl
    }

    /**
     * Updates the visibility of the empty message.
     *
     * If the container has fewer than two children, the empty message is visible. Otherwise, it is not visible.
     */
    private fun updateEmptyVisibility() {
        // Counts every child of the container. With 0 or 1 children the message shows; with 2 or
        // more it hides.
        binding.textEmpty.visibility = if (container.childCount < 2) View.VISIBLE else View.GONE
    }

    /**
     * Called when the add button is clicked.
     *
     * @param view The view that was clicked.
     */
    private fun onAddClick(view: View) {
        val xl = createItemView()
        // Here the row is attached before the creator fills it. addItem fills the row first and
        // attaches it afterwards.
        container.addView(xl.root)
        val collectionId = onAddItem.createItem(xl.container, formField, this)
        xl.root.tag = collectionId
        updateEmptyVisibility()
    }

    /**
     * Adds an item to the list.
     *
     * @param collectionId The ID of the collection that the item belongs to.
     * @param block The block that populates the item view.
     */
    fun addItem(collectionId: Int, block: (LinearLayout) -> Unit) {
        val xl = createItemView()
        block(xl.container)
        xl.root.tag = collectionId
        container.addView(xl.root)
        updateEmptyVisibility()
    }

    /**
     * The returned id becomes the row's tag and is later passed to onRemoveItem.
     */
    fun interface ItemCreator {
        fun createItem(container: LinearLayout, field: MaintenanceFormField, thisBlock: ItemListView): Int
    }

    companion object {
        /**
         * Determines whether the add button should be shown.
         *
         * @param json The JSON string that contains the add button configuration.
         * @return True if the add button should be shown, false otherwise.
         */
        @JvmStatic
        fun isAddItemAllowed(json: String?): Boolean {
            // A null string means no add button.
            if (json == null) return false
            return try {
                // A missing key, malformed JSON, or a value getBoolean rejects all yield false.
                val jsonObject = JSONObject(json)
                jsonObject.has("allow_add_item") && jsonObject.getBoolean("allow_add_item")
            } catch (e: JSONException) {
                false
            }
        }
    }
}
