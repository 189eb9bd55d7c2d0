/*
 * Renders the paging load-state row: a progress view while loading, and an error message with a
 * retry button on failure. The retry callback given to the adapter is wired once per holder, and
 * bind only toggles visibility for the current state.
 */
package app.insight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.LoadingParentInsightBinding

class RetryLoadStateAdapter(private val retryCallback: () -> Unit) : LoadStateAdapter<RetryLoadStateAdapter.RetryLoadStateViewHolder>() {
    override fun onBindViewHolder(holder: RetryLoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RetryLoadStateViewHolder {
        val binding = LoadingParentInsightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RetryLoadStateViewHolder(binding, retryCallback)
    }

    inner class RetryLoadStateViewHolder(private val binding: LoadingParentInsightBinding,
                                         private val retryCallback: () -> Unit) : RecyclerView.ViewHolder(binding.root) {
        init {
            // This is set once at creation because the callback is the same for every bind.
            binding.retryButton.setOnClickListener { retryCallback() }
        }

        fun bind(loadState: LoadState) {
            binding.apply {
                // With LoadStateAdapter's default, rows exist only for Loading and Error, so the
                // NotLoading branch only matters if that default changes; it hides everything.
                when(loadState)
                {
                    is LoadState.Loading -> {
                        progressView.root.visibility = View.VISIBLE
                        retryButton.visibility = View.GONE
                        errorMsg.visibility = View.GONE
                    }
                    is LoadState.NotLoading -> {
                        progressView.root.visibility = View.GONE
                        retryButton.visibility = View.GONE
                        errorMsg.visibility = View.GONE
                    }
                    is LoadState.Error -> {
                        progressView.root.visibility = View.GONE
                        retryButton.visibility = View.VISIBLE
                        errorMsg.visibility = View.VISIBLE
                        // Shows the error's localized message; the text is null when the error has
                        // none.
                        errorMsg.text = (loadState as? LoadState.Error)?.error?.localizedMessage
                    }
                }
            }

        }
    }
}
