/*
 * Shows a fixed list of key/value pairs as rows. Each row is inflated from
 * ItemPreviewPhotoBinding, with the key in one text view and the value in the other.
 */
package id.mit.ineom.m.android.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemPreviewPhotoBinding
import id.mit.ineom.m.android.model.assetreview.CommonKeyValue

class PreviewPhotoAdapter(
    private var commonKeyValue: List<CommonKeyValue>,
) : RecyclerView.Adapter<PreviewPhotoAdapter.ViewHolder>() {

    override fun getItemCount(): Int = commonKeyValue.size


    /**
     * There is one row per list element, so position indexes commonKeyValue directly.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(commonKeyValue[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemPreviewPhotoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemPreviewPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(commonKeyValue: CommonKeyValue) {
            binding.apply {
                tvTitleContent.setText(commonKeyValue.key)
                tvValueContent.setText(commonKeyValue.value)
            }
        }
    }

}
