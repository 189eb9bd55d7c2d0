/*
 * Shows a Paging load-state row under or above the list, with a progress view while a page loads
 * and a retry panel when loading fails. The retry button calls the retryAction passed to the
 * adapter, which is handed unchanged to every view holder.
 */
package app.assetlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExplorerPagingStateBinding

class LoadStateAdapter(
    private val retryAction: () -> Unit
) : androidx.paging.LoadStateAdapter<LoadStateAdapter.LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadStateViewHolder {
        val binding = ExplorerPagingStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding, retryAction)
    }

    class LoadStateViewHolder(
        private val viewBinding: ExplorerPagingStateBinding,
        private val retryAction: () -> Unit
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * The click listener is set once when the holder is created, because the retry action does
         * not depend on the load state being shown.
         */
        init {
            viewBinding.retryState.buttonRetry.setOnClickListener {
                onRetryClicked(it)
            }
        }

        private fun onRetryClicked(view: View) {
            retryAction()
        }

        fun bind(loadState: LoadState) {
            // Exactly one panel is visible for Loading or Error. When the state is NotLoading,
            // both panels are hidden.
            viewBinding.loadingState.root.isVisible = loadState is LoadState.Loading
            viewBinding.retryState.root.isVisible = loadState is LoadState.Error
        }
    }
}
