/*
 * Shows paged site entries with a name and a code, using a shared navigation row layout whose
 * other parts are hidden. PagingDataAdapter diffs pages with SiteDiffCallback. Each holder gets a
 * lambda that reads the adapter's onItemClick only when tapped. As a result,
 * setOnItemClickListener works whether it is called before or after rows exist, and a null
 * listener makes taps do nothing.
 */
package app.assetlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import app.binding.NavigationListItemBinding
import app.dialog.DimensionUtils

class SiteAdapter : PagingDataAdapter<SiteAdapter.SiteData, SiteAdapter.SiteViewHolder>(SiteDiffCallback()) {

    private var onItemClick: ((site: SiteData) -> Unit)? = null

    override fun onBindViewHolder(holder: SiteViewHolder, position: Int) {
        // getItem returns null for placeholders that are not yet loaded. Here a null item throws
        // IllegalStateException naming the position instead of binding an empty row.
        holder.bind(getItem(position) ?: error("Null data at position '$position'"))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteViewHolder {
        // The lambda reads the adapter's field at click time instead of capturing its value when
        // the holder is created.
        return SiteViewHolder(NavigationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            onItemClick?.invoke(it)
        }
    }

    fun setOnItemClickListener(onItemClick: ((site: SiteData) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    data class SiteData(
        val siteId: Int,
        val siteName: String,
        val siteCode: String
    ) {
        /**
         * Prints with the prefix Data rather than the data class's default SiteData.
         */
        override fun toString(): String =
            "Data(siteId=$siteId, siteName=$siteName, siteCode=$siteCode)"
    }

    class SiteViewHolder(
        private val viewBinding: NavigationListItemBinding,
        private val onItemClick: ((site: SiteData) -> Unit)?
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(data: SiteData) {
            viewBinding.titleText.setText(data.siteName)
            viewBinding.subtitleText.setText(data.siteCode)

            // The row layout is shared, so these parts are hidden on every bind, and the container
            // gets only 12 dp of bottom padding.
            viewBinding.selectionCheckbox.visibility = View.GONE
            viewBinding.assetChecklistCheckbox.visibility = View.GONE
            viewBinding.childContainer.visibility = View.GONE
            viewBinding.moreImage.visibility = View.GONE
            viewBinding.map2dGroup.visibility = View.GONE
            viewBinding.secondarySubtitleGroup.visibility = View.GONE
            viewBinding.assetInfoGroup.visibility = View.GONE
            viewBinding.parentContainer.setPadding(0, 0, 0, DimensionUtils.dpToPx(12f, viewBinding.parentContainer.context))

            viewBinding.parentContainer.setOnClickListener {
                onItemClick?.invoke(data)
            }
        }
    }

    class SiteDiffCallback : DiffUtil.ItemCallback<SiteData>() {
        override fun areItemsTheSame(oldItem: SiteData, newItem: SiteData): Boolean {
            // Sites match by siteId, and contents use the data-class equals over siteId, siteName
            // and siteCode.
            return oldItem.siteId == newItem.siteId
        }

        override fun areContentsTheSame(oldItem: SiteData, newItem: SiteData): Boolean {
            return oldItem == newItem
        }
    }
}
