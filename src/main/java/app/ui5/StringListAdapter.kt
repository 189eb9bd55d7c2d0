/*
 * Shows a list of strings, each with a clear button whose tap hands the row's position and text to
 * onItemClicked. The adapter never changes itemList itself, so removing the entry and the matching
 * notify call are left to the callback's owner.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SelectedAutocompleteItemBinding

class StringListAdapter(
    private val context: Context,
    private val itemList: MutableList<String>,
    val onItemClicked: (
        position: Int,
        string: String?
    ) -> Unit,
) : RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    inner class StringViewHolder(private var binding: SelectedAutocompleteItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, position: Int) {
            binding.textTitle.text = item

            // Uses the position captured at bind time, which no longer matches if items shift
            // without a rebind.
            binding.actionClear.setOnClickListener {
                onItemClicked.invoke(
                    position, item
                )
            }
        }
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        holder.bind(itemList[position], position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val binding = SelectedAutocompleteItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return StringViewHolder(binding)
    }

    override fun getItemCount(): Int = itemList.size


}
