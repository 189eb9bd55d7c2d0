/*
 * Lists barcodes as selectable rows showing whether each still needs checking, is valid or is
 * invalid. A row tap moves the single selection through the items' isSelected flags. It then hands
 * the whole list, the tapped position and the row's holder to onBarcodeSelected. The holder acts
 * as BarcodeCheckFragment.BarcodeValidator, so the receiver can show a spinner with
 * beginValidation and redraw everything with endValidation. Rows keep no state of their own: bind
 * rebuilds the text, status and frame from each BarcodeHolder's flags every time.
 */
package app.ui4

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.ui.binding2.BarcodeSelectionItemBinding
import app.assethistory.BarcodeCheckFragment
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.model.maintenanceform.BarcodeHolder

class BarcodeAdapter(
    private val onBarcodeSelected: (List<BarcodeHolder>, Int, BarcodeCheckFragment.BarcodeValidator) -> Unit,
) : RecyclerView.Adapter<BarcodeAdapter.BarcodeViewHolder>() {
    /**
     * The setter stores a copy, so later changes to the caller's list don't reach the adapter;
     * addBarcode and the click handler change that copy.
     */
    var barcodes: MutableList<BarcodeHolder> = arrayListOf()
        set(value) {
            field = value.toMutableList()
            notifyDataSetChanged()
        }

    /**
     * Both stay -1 until the first tap; selectedIndex holds the previously selected row,
     * clickedPosition the latest tap.
     */
    var selectedIndex = -1
    var clickedPosition = -1

    /**
     * Uses a full refresh rather than an insert notification.
     */
    fun addBarcode(barcode: BarcodeHolder) {
        barcodes.add(barcode)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BarcodeViewHolder, position: Int) {
        holder.bind(barcodes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarcodeViewHolder {
        return BarcodeViewHolder(
            BarcodeSelectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onBarcodeSelected
        )
    }

    override fun getItemCount(): Int {
        return barcodes.size
    }

    inner class BarcodeViewHolder(
        private val binding: BarcodeSelectionItemBinding,
        private val onBarcodeSelected: (List<BarcodeHolder>, Int, BarcodeCheckFragment.BarcodeValidator) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root), BarcodeCheckFragment.BarcodeValidator {
        /**
         * Example: with selectedIndex 2, a tap on row 5 resets every item's flag so only item 5 is
         * selected. Row 2 is redrawn to drop its highlight, and selectedIndex becomes 5. This
         * handler does not redraw row 5 itself; that happens when endValidation refreshes
         * everything.
         */
        init {
            itemView.setOnClickListener { view ->
                clickedPosition = bindingAdapterPosition

                // On later clicks, mark only the clicked item as selected and refresh the previous selection
                selectedIndex = if (selectedIndex == -1) {
                    // On the first click there is no earlier row to refresh, so only the
                    // isSelected flags are updated.
                    barcodes.forEachIndexed { idx, item ->
                        item.isSelected = idx == clickedPosition
                    }
                    clickedPosition
                } else {
                    barcodes.forEachIndexed { idx, item ->
                        item.isSelected = idx == clickedPosition
                    }
                    notifyItemChanged(selectedIndex)
                    clickedPosition
                }

                // The receiver gets the adapter's own list object, so item changes it makes appear
                // on the next bind.
                onBarcodeSelected(barcodes, bindingAdapterPosition, this)
            }
        }

        /**
         * Gray frame with the indicator hidden; showPendingState and showInvalidState also apply
         * it as their base.
         */
        private fun applyDefaultStyle() {
            binding.selectedIndicator.visibility = View.GONE
            binding.content.setBackgroundResource(DrawableResources.bg_border_rect)
            binding.content.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemView.context,
                    ColorRes.color_gray
                )
            )
        }

        private fun applyInvalidStyle() {
            binding.selectedIndicator.visibility = View.GONE
            binding.content.setBackgroundResource(DrawableResources.bg_border_rect)
            binding.content.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemView.context,
                    ColorRes.red_300
                )
            )
        }

        private fun applyValidStyle() {
            binding.selectedIndicator.visibility = View.VISIBLE
            binding.content.setBackgroundResource(DrawableResources.bg_border_rect)
            binding.content.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemView.context,
                    ColorRes.green_225
                )
            )
        }

        /**
         * Nothing here hides the spinner again; a later bind does, because every show*State sets
         * the progress bar to GONE.
         */
        override fun beginValidation() {
            binding.barcodeValidation.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun endValidation() {
            // A full refresh rebinds every row, which ends the spinner and shows each barcode's
            // updated status.
            notifyDataSetChanged()
        }

        fun bind(barcode: BarcodeHolder) {
            binding.barcodeNumber.text = barcode.barcodeNumber

            // needCheckFirst wins over selection and validity. Since showPendingState and
            // showInvalidState apply the default frame themselves, the apply*Style call after each
            // decides the final look. Example: for a selected invalid row, showInvalidState tints
            // the frame gray, then applyInvalidStyle tints it red.
            when {
                barcode.needCheckFirst -> {
                    showPendingState()
                    applyDefaultStyle()
                }

                barcode.isSelected && barcode.isBarcodeValid -> {
                    showValidState()
                    applyValidStyle()
                }

                barcode.isSelected && !barcode.isBarcodeValid -> {
                    showInvalidState()
                    applyInvalidStyle()
                }

                // Unselected rows keep the gray frame whatever their validity; only the status
                // text differs.
                !barcode.isSelected && barcode.isBarcodeValid -> {
                    showValidState()
                    applyDefaultStyle()
                }

                !barcode.isSelected && !barcode.isBarcodeValid -> {
                    showInvalidState()
                    applyDefaultStyle()
                }

                else -> {
                    showPendingState()
                    applyDefaultStyle()
                }
            }
        }


        fun showPendingState() {
            binding.barcodeValidation.visibility = View.VISIBLE
            binding.barcodeValidation.text = "click to validate"
            binding.barcodeValidation.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    ColorRes.color_gray
                )
            )
            binding.progressBar.visibility = View.GONE
            applyDefaultStyle()
        }

        fun showInvalidState() {
            binding.barcodeValidation.visibility = View.VISIBLE
            binding.barcodeValidation.text = "barcode invalid"
            binding.barcodeValidation.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    ColorRes.red_200
                )
            )
            binding.progressBar.visibility = View.GONE
            applyDefaultStyle()
        }

        /**
         * Unlike the other two states, it leaves the frame style to the caller.
         */
        fun showValidState() {
            binding.barcodeValidation.visibility = View.VISIBLE
            binding.barcodeValidation.text = "barcode valid"
            binding.barcodeValidation.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    ColorRes.orange_200
                )
            )
            binding.progressBar.visibility = View.GONE
        }
    }
}
