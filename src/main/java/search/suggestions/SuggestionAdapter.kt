/*
 * Renders suggestion rows by inserting the search keyword, quoted and in bold, into each
 * suggestion's text at a "%s" placeholder. SuggestionAdapter creates holders, and the base class
 * passes the current keyword to bind together with the row count and that position's item. bind
 * hides the divider on the last row and sets a click handler that reports the keyword and the
 * item.
 */
package search.suggestions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SuggestionItemBinding

private class SuggestionViewHolder(
    private val binding: SuggestionItemBinding,
    private val onItemClick: (String, SuggestionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun initialize(
            parent: ViewGroup,
            onItemClick: (String, SuggestionItem) -> Unit
        ): SuggestionViewHolder {
            return SuggestionViewHolder(
                SuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onItemClick
            )
        }
    }

    fun bind(keyword: String, listSize: Int, suggestionItem: SuggestionItem) {
        // The divider shows on every row but the last; with 3 items, only position 2 hides it.
        binding.viewUnderline.visibility =
            if (bindingAdapterPosition != listSize - 1) View.VISIBLE else View.GONE

        highlightKeyword(binding.text, suggestionItem.suggestionText, keyword, "%s")

        binding.root.setOnClickListener { onItemClick.invoke(keyword, suggestionItem) }
    }

    /**
     * Example: text "Find %s nearby" with keyword "cat" becomes Find "cat" nearby. The quoted
     * string is 5 characters, and span 1 to 4 bolds just c, a and t inside the quotes.
     */
    private fun highlightKeyword(textView: TextView, text: String, substring: String, separator: String) {
        val spannableStringBuilder = SpannableStringBuilder()
        val splitText: List<String> = text.split(separator, ignoreCase = false)
        // Exactly one placeholder yields two parts; with none or several, the builder stays empty
        // and the view's text is cleared.
        if (splitText.size == 2) {
            val spannableString = SpannableString("\"$substring\"")
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                1, substring.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableStringBuilder.append(splitText[0])
            spannableStringBuilder.append(spannableString)
            spannableStringBuilder.append(splitText[1])
        }
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

}

class SuggestionAdapter(
    private val items: List<SuggestionItem>,
    private val onItemClick: (String, SuggestionItem) -> Unit
) : BaseSearchAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SuggestionViewHolder.initialize(parent, onItemClick)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates SuggestionViewHolder instances;
     * itemCount is passed so bind can spot the last row.
     */
    override fun onBindSearchHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        searchKeyword: String
    ) {
        (holder as SuggestionViewHolder).bind(searchKeyword, itemCount, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
