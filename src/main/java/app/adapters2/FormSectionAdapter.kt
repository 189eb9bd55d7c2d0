/*
 * RecyclerView adapter that shows each IncompleteAssetModel as a collapsible section. The header
 * row shows the title and the number of fields, and the hidden list below it holds one row per
 * field label. setItems swaps in the whole list and triggers a full rebind. bind rebuilds both
 * containers of the recycled holder from scratch, so no views carry over from a previous item.
 */
package app.adapters2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.IndentedChildItemBinding
import app.ui.binding2.ItemWelvoLixFormStatusBinding
import app.ui.binding2.WelvoLixStatusReviewBinding
import app.model.IncompleteAssetModel

class FormSectionAdapter : RecyclerView.Adapter<FormSectionAdapter.FormSectionViewHolder>() {

    private var items: List<IncompleteAssetModel> = emptyList()

    inner class FormSectionViewHolder(private val binding: IndentedChildItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IncompleteAssetModel) {
            val indented = binding
            // The header is inflated fresh on every bind without being attached (attachToRoot
            // false), so it only appears through the explicit addView below.
            val secondBinding = WelvoLixStatusReviewBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.root,
                false
            )
            with(secondBinding) {
                text.text = item.title
                countText.text = item.fields.size.toString()
            }
            // Both containers are cleared first, then views are appended on each bind.
            indented.upperContainer.removeAllViews()
            indented.lowerContainer.removeAllViews()
            indented.upperContainer.addView(secondBinding.root)
            // Every bind starts collapsed, even if the recycled holder was expanded before,
            // because isVisible is reset here.
            indented.lowerContainer.isVisible = false

            // The listener is replaced on each bind and captures this bind's secondBinding, so the
            // arrow toggled is always the current header's.
            indented.upperContainer.setOnClickListener {
                indented.lowerContainer.isVisible = !indented.lowerContainer.isVisible
                val isActive = indented.lowerContainer.isVisible
                if (isActive) {
                    secondBinding.iconArrow.setImageDrawable(
                        binding.root.resources.getDrawable(
                            app.resources.DrawableIds.ic_arrow_up
                        )
                    )
                } else {
                    secondBinding.iconArrow.setImageDrawable(
                        binding.root.resources.getDrawable(
                            id.mit.ineom.m.android.DrawableResources.ic_down_arrow
                        )
                    )
                }
            }
            // One label row is added per field. An empty fields list leaves the lower container
            // empty, but tapping still toggles it.
            item.fields.forEach {
                val fourthBinding = ItemWelvoLixFormStatusBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.root,
                    false
                )
                fourthBinding.text.text = it.label
                indented.lowerContainer.addView(fourthBinding.root)

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormSectionViewHolder {
        val binding = IndentedChildItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FormSectionViewHolder(binding)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<IncompleteAssetModel>) {
        // notifyDataSetChanged rebinds every row, which is why the lint warning is suppressed.
        items = value;notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size



    override fun onBindViewHolder(holder: FormSectionViewHolder, position: Int) {
        holder.bind(items[position])
    }


}
