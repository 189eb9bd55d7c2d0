/*
 * Adds a load-state row to a paged ticket list. While a page loads it shows a shimmer container
 * filled by a PlaceholderAdapter, and after a failure it shows a retry button that runs
 * retryAction.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.TicketLoadStateItemBinding

class ShimmerLoadStateAdapter(
    private val retryAction: () -> Unit
) : LoadStateAdapter<ShimmerLoadStateAdapter.ShimmerViewHolder>() {

    override fun onBindViewHolder(
        holder: ShimmerViewHolder,
        loadState: LoadState
    ) {
        holder.showLoadState(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): ShimmerViewHolder {
        val binding = TicketLoadStateItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ShimmerViewHolder(binding, retryAction)
    }

    class ShimmerViewHolder(
        private val viewBinding: TicketLoadStateItemBinding,
        retryAction: () -> Unit
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // The listener is attached once per holder, and every holder calls the same
            // retryAction.
            viewBinding.buttonRetry.setOnClickListener { retryAction() }
        }

        fun showLoadState(loadState: LoadState) {
            // Error shows the retry button and hides the shimmer. Loading does the reverse, and
            // any other state leaves the views as they were.
            if (loadState is LoadState.Error) {
                viewBinding.containerRetryButton.visibility = View.VISIBLE
                viewBinding.containerShimmer.visibility = View.GONE
            } else if (loadState is LoadState.Loading) {
                viewBinding.containerRetryButton.visibility = View.GONE
                viewBinding.containerShimmer.visibility = View.VISIBLE
                // A new PlaceholderAdapter is set on each Loading bind, replacing the previous one
                // and giving five shimmer rows.
                viewBinding.recyclerTicketPlaceholderShimmer.adapter = PlaceholderAdapter()
            }
        }
    }
}
