/*
 * Adds a footer or header row to a paged list that shows a loading view while a page loads and a
 * retry container when the load fails. Tapping retry runs the retryAction given at construction.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.LoadingStateItemBinding

class RetryLoadStateAdapter(
    private val retryAction: () -> Unit
) :
    LoadStateAdapter<RetryLoadStateAdapter.RetryStateViewHolder>() {

    override fun onBindViewHolder(
        holder: RetryStateViewHolder,
        loadState: LoadState
    ) {
        holder.showLoadState(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): RetryStateViewHolder {
        val binding = LoadingStateItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RetryStateViewHolder(binding, retryAction)
    }

    class RetryStateViewHolder(
        private val viewBinding: LoadingStateItemBinding,
        retryAction: () -> Unit
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // The listener is attached once when the holder is created, and every holder calls the
            // same retryAction.
            viewBinding.retryButton.setOnClickListener { retryAction() }
        }

        fun showLoadState(loadState: LoadState) {
            // Only Error and Loading change the views. Any other state leaves whatever visibility
            // was set last, though LoadStateAdapter by default only shows its row for those two
            // states.
            if (loadState is LoadState.Error) {
                viewBinding.retryContainer.visibility = View.VISIBLE
                viewBinding.loadingView.root.visibility = View.GONE
            } else if (loadState is LoadState.Loading) {
                viewBinding.retryContainer.visibility = View.GONE
                viewBinding.loadingView.root.visibility = View.VISIBLE
            }
        }
    }
}
