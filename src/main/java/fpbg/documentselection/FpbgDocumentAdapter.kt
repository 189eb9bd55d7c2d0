/*
 * Renders one document as a collapsible RecyclerView section. Position 0 is a header with the
 * ticket number, the asset count and the download and select actions. Positions 1 to n are the
 * document's assets, which appear only while the section is expanded. A header click goes through
 * one listener owned by the adapter, which flips the expanded flag, notifies the inserted or
 * removed rows and rebinds the header. The download and select callbacks are passed straight to
 * the header holder.
 */
package fpbg.documentselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.repository2.FpbgAsset
import app.repository2.FpbgDocument
import app.ui.binding2.FpbgDocumentItemBinding
import app.ui.binding2.LayoutFpbgDocumentItemHeaderBinding
import id.mit.ineom.m.android.StringResources

internal class FpbgDocumentAdapter(
    private val fpbgDocument: FpbgDocument,
    private val onDownload: (FpbgDocument) -> Unit,
    private val onSelected: (FpbgDocument) -> Unit,
) : RecyclerView.Adapter<FpbgDocumentAdapter.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ITEM = 2
    }

    /**
     * Sealed, so the when in onBindViewHolder covers both holder kinds without an else branch.
     */
    sealed class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class HeaderViewHolder(
            private val viewBinding: LayoutFpbgDocumentItemHeaderBinding,
            private val onDownload: (FpbgDocument) -> Unit,
            private val onSelected: (FpbgDocument) -> Unit,
            private val onHeaderClickListener: View.OnClickListener
        ) : ViewHolder(viewBinding.root) {

            fun bind(fpbgDocument: FpbgDocument) {
                with(viewBinding) {
                    textTitle.text = fpbgDocument.ticketNumber

                    val count = fpbgDocument.fpbgAssetList.count()
                    // getQuantityString picks the plural form from count and also formats count
                    // into the text, so 1 asset and 5 assets can read differently.
                    textSubtitle.text = root.context.resources.getQuantityString(
                        StringResources.text_item_of, count, count
                    )

                    imageDownload.setOnClickListener {
                        onDownload(fpbgDocument)
                    }

                    textSelect.setOnClickListener {
                        onSelected(fpbgDocument)
                    }

                    // Uses the adapter's shared listener, so clicking the header toggles the whole
                    // section.
                    containerHeader.setOnClickListener(onHeaderClickListener)
                }
            }
        }

        class DocumentViewHolder(private val viewBinding: FpbgDocumentItemBinding) :
            ViewHolder(viewBinding.root) {
            fun bind(fpbgAsset: FpbgAsset) {
                with(viewBinding) {
                    textPartName.text = fpbgAsset.part.name
                    textPartCode.text = fpbgAsset.part.code
                    textCategory.text = fpbgAsset.category
                    textNodin.text = fpbgAsset.po
                    textBrand.text = fpbgAsset.part.brandName
                    textBarcode.text = fpbgAsset.assetBarcode2
                    // Shows "-" when the asset has no serial number.
                    textSerialNumber.text = fpbgAsset.assetSerialNumber ?: "-"
                    textAssetCondition.text = fpbgAsset.goodsCondition.name
                    textProgramPlan.text = fpbgAsset.taskObjective.name
                }
            }
        }
    }

    /**
     * Starts collapsed, so only the header row shows (item count 1) until the header is clicked.
     */
    private var expanded = false

    private val headerClickListener = View.OnClickListener { setExpanded(expanded.not()) }

    /**
     * Reports the asset rows at positions 1 to itemCount as inserted or removed, then rebinds the
     * header at 0. For example, 4 assets give the range 1 to 4. The flag is written after the
     * notifications.
     */
    fun setExpanded(value: Boolean) {
        val itemCount = fpbgDocument.fpbgAssetList.count()
        if (value) {
            notifyItemRangeInserted(1, itemCount)
        } else {
            notifyItemRangeRemoved(1, itemCount)
        }
        notifyItemChanged(0)
        expanded = value
    }

    override fun getItemCount(): Int {
        // Expanded, this is the header plus one row per asset, for example 4 assets give 5.
        // Collapsed, it is the header alone.
        return if (expanded) 1 + fpbgDocument.fpbgAssetList.count() else 1
    }

    /**
     * Only position 0 is the header; every later position is an asset row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Subtracts 1 from the position to get the asset index, because the header takes position 0.
     * For example, position 3 binds asset 2.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.HeaderViewHolder -> holder.bind(fpbgDocument)
            is ViewHolder.DocumentViewHolder -> holder.bind(fpbgDocument.fpbgAssetList[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two constants throws IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                ViewHolder.HeaderViewHolder(
                    LayoutFpbgDocumentItemHeaderBinding.inflate(inflater, parent, false),
                    onDownload,
                    onSelected,
                    headerClickListener
                )
            }

            VIEW_TYPE_ITEM -> {
                ViewHolder.DocumentViewHolder(FpbgDocumentItemBinding.inflate(inflater, parent, false))
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

}
