/*
 * Shows a bottom-sheet list of selection items and reports the one tapped. newInstance puts the
 * items into the arguments, onCreate copies them into a list, and onViewCreated binds that list to
 * a RecyclerView. A tapped row invokes the callback given to setCallback, then dismisses the
 * sheet. The callback lives only in a field, so the caller must set it on the instance before
 * showing it; the submit button stays hidden.
 */
package app.ticket4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discuss.setGone
import id.mit.ineom.m.android.model.CommonSelectionItem
import app.ui.sheet.BaseFormBottomSheet
import app.ui.binding2.GeneralListBinding
import app.ui.binding2.MyTaskSelectionListLayoutBinding

class SelectionSheet: BaseFormBottomSheet<MyTaskSelectionListLayoutBinding>()
{
    private var items = arrayListOf<CommonSelectionItem>()
    /**
     * When null, a tapped row only dismisses the sheet.
     */
    private var itemSelectedCallback: ((CommonSelectionItem) -> Unit)? = null

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = MyTaskSelectionListLayoutBinding.inflate(inflater, container, false)

    fun setCallback(callback: (CommonSelectionItem) -> Unit) {
        itemSelectedCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing "items" key leave the list empty, so the sheet shows no
        // rows.
        arguments?.let { bundle ->
            bundle.getParcelableArrayList<CommonSelectionItem>("items")?.let {
                items.addAll(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Report the picked item and close the sheet
        val adapter = SelectionAdapter(items) { item, _ ->
            itemSelectedCallback?.invoke(item)
            // Dismisses after the callback, so the caller's handler runs while the sheet is still
            // attached.
            dismiss()
        }

        with(bindingNonNull.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // A tap on a row is the only way to choose, so the base form's submit button is hidden.
        setSubmitVisible(false)
    }

    /**
     * Keeps a reference to the list it is given rather than a copy, so getItemCount follows that
     * list's size.
     */
    class SelectionAdapter(
        private val selectionList: List<CommonSelectionItem>,
        val itemClickListener: (CommonSelectionItem, Int) -> Unit
    ): RecyclerView.Adapter<SelectionAdapter.SelectionItemHolder>() {

        override fun onBindViewHolder(holder: SelectionItemHolder, position: Int){
            holder.bind(selectionList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : SelectionItemHolder {
            return SelectionItemHolder(
                GeneralListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
            )
        }

        override fun getItemCount() : Int = selectionList.size

        inner class SelectionItemHolder(private var binding: GeneralListBinding) : RecyclerView.ViewHolder(binding.root)
        {
            fun bind(item: CommonSelectionItem) {
                // Hidden on every bind because these rows show text only.
                binding.iconImage.setGone()
                binding.tvTitle.text = item.itemName
                binding.container.setOnClickListener {
                    // Reads the position at click time, so it matches the row's current place in
                    // the list.
                    itemClickListener.invoke(item, absoluteAdapterPosition)
                }
            }
        }
    }

    companion object {

        /**
         * Takes an ArrayList because putParcelableArrayList requires one; onCreate reads it back
         * under the same key.
         */
        fun newInstance(items: ArrayList<CommonSelectionItem>) = SelectionSheet().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("items", items)
            }
        }

    }
}
