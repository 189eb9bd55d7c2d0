/*
 * Shows PhysicalHierarchyItem rows in a RecyclerView, each with a parent Physical's name and
 * barcode. Assigning items replaces the whole list and rebinds every row. In TTC mode the barcode
 * also shows neId, and child rows are inflated into containerChild on every bind. Tapping the row
 * toggles the children, and tapping a child reports the parent. Otherwise, tapping the row reports
 * the parent directly to onItemSelected.
 */
package app.approval3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PhysicalValidateSnItemBinding
import id.mit.ineom.m.android.model.Physical

class PhysicalAdapter(
    val isTTC: Boolean,
    private val onItemSelected: (Physical) -> Unit,
) : RecyclerView.Adapter<PhysicalAdapter.PhysicalViewHolder>() {

    /**
     * The setter notifies only on assignment; changing a list in place does not refresh the rows.
     */
    var items: List<PhysicalHierarchyItem> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhysicalViewHolder {
        val binding = PhysicalValidateSnItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhysicalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhysicalViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class PhysicalViewHolder(private val binding: PhysicalValidateSnItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {

        fun bind(item: PhysicalHierarchyItem) {
            if (isTTC) {
                binding.textTitleAsset.text = item.parent.name
                // For example, surveyBarcode "A1" with neId 7 is shown as "A1 (7)".
                binding.textBarcodeAsset.text = "${item.parent.surveyBarcode} (${item.parent.neId})"

                if (item.child.isNotEmpty()) {
                    binding.separator.isVisible = true

                    val parentBinding: PhysicalValidateSnItemBinding = binding
                    // Holders are recycled, so child views from an earlier bind are removed first;
                    // otherwise they would pile up on each bind.
                    parentBinding.containerChild.removeAllViews()
                    item.child.forEach { child ->
                        val itemBinding = PhysicalValidateSnItemBinding.inflate(LayoutInflater.from(parentBinding.root.context))
                        itemBinding.separator.isVisible = true
                        itemBinding.textTitleAsset.text = child.name
                        itemBinding.textBarcodeAsset.text = child.surveyBarcode
                        parentBinding.containerChild.addView(itemBinding.root)

                        // This runs once per child but always sets the same toggle, so a row tap
                        // shows or hides the child container.
                        binding.root.setOnClickListener {
                            binding.containerChild.isVisible = !binding.containerChild.isVisible
                        }
                        itemBinding.root.setOnClickListener {
                            // A tap on a child row reports the parent item, not the child.
                            onItemSelected(item.parent)
                        }
                    }
                } else {
                    // A recycled holder may still carry children and a toggle listener from an
                    // earlier row, so both are hidden or cleared here.
                    binding.containerChild.isVisible = false
                    binding.separator.isVisible = false
                    binding.root.setOnClickListener(null)
                }
            } else {
                // In non-TTC mode no children are shown, and the barcode appears without neId.
                binding.separator.isVisible = false
                binding.containerChild.isVisible = false
                binding.textTitleAsset.text = item.parent.name
                binding.textBarcodeAsset.text = item.parent.surveyBarcode

                binding.root.setOnClickListener {
                    onItemSelected(item.parent)
                }
            }
        }

    }
}
