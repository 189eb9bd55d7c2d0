/*
 * Shows a list of strings as non-checkable chips, each with a fixed right margin. Tapping a chip
 * hands its text to the onItemClicked callback given in the constructor.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.discuss.dpToPx
import app.ui.binding2.FilterChipBinding

class SearchListAdapter(
    val context: Context,
    private val searchList: List<String>,
    val onItemClicked : (String) -> Unit
) : RecyclerView.Adapter<SearchListAdapter.SearchViewHolder>(){

    inner class SearchViewHolder(private val binding: FilterChipBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : String){
            binding.chip.let {
                it.text = item
                it.isCheckable = false
                // The cast requires the chip's layout params to be LinearLayoutCompat ones,
                // meaning its parent in the inflated layout must be a LinearLayoutCompat; any
                // other type throws.
                val params = (it.layoutParams as LinearLayoutCompat.LayoutParams)
                // Eight dp, converted to pixels using this context's screen density.
                params.rightMargin = 8.dpToPx(context)
                // Assigning the params back makes the chip request a new layout so the changed
                // margin takes effect.
                it.layoutParams = params
                it.setOnClickListener {v ->
                    // do proxy to parent
                    onItemClicked.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchViewHolder {

        return SearchViewHolder(
            FilterChipBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )

    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(searchList[position])
    }

    override fun getItemCount(): Int {
        return searchList.size
    }
}
