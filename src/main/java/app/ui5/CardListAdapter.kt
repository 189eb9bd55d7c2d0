/*
 * Shows general items in a RecyclerView with one of three row layouts chosen from each item's type
 * string: a plain title row, a simple card with title and caption, or a checkbox row. Taps on
 * title and card rows go to the constructor's itemClickListener, while checkbox rows toggle the
 * item's isSelected and report through the listener given to setOnCheckedListener. Title case and
 * text size are adapter-wide settings read at bind time, so rows already bound keep their old look
 * until rebound.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.discuss.dpToPx
import app.discuss.setVisible
import app.model4.GeneralItemList as GeneralItem
import app.ui.binding2.GeneralListBinding
import app.ui.binding2.GeneralListCardBinding

class CardListAdapter(
    val context: Context,
    private val itemList: List<GeneralItem>,
    val itemClickListener: (GeneralItem, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids; getViewTypeFor is the only mapping from item type strings to them, and
     * onCreateViewHolder compares against that same mapping.
     */
    companion object {
        private const val VIEW_TYPE_DEFAULT = 0
        private const val VIEW_TYPE_SIMPLE_CARD = 1
        private const val VIEW_TYPE_CHECKBOX = 2
    }


    /**
     * Null makes each holder use its own default size: 13sp for title rows, 14sp for checkbox
     * rows.
     */
    private var textSize: Float? = null
    /**
     * Checkbox-row callback; while null, toggles still update isSelected but nothing is notified.
     */
    private var listener: ((GeneralItem, Int) -> Unit)? = null
    private var isUppercase: Boolean = true

    // Tentuin view type berdasarkan item type
    private fun getViewTypeFor(itemType: String?): Int = when (itemType) {
        "SIMPLE_CARD" -> VIEW_TYPE_SIMPLE_CARD
        "CHECKBOX" -> VIEW_TYPE_CHECKBOX
        else -> VIEW_TYPE_DEFAULT
    }

    fun setUppercaseTitle(value: Boolean) {
        isUppercase = value
    }

    fun setOnCheckedListener(listener: (GeneralItem, Int) -> Unit) {
        this.listener = listener
    }

    fun setTitleTextSize(size: Float) {
        textSize = size
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Any type other than SIMPLE_CARD or CHECKBOX, including null, yields the default title row.
     */
    override fun getItemViewType(position: Int): Int =
        getViewTypeFor(itemList[position].type)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleCardViewHolder -> holder.bind(itemList[position], position)
            is SimpleCardViewHolder -> holder.bind(itemList[position], position)
            is CheckboxCardViewHolder -> holder.bind(itemList[position], position)
        }
    }

    /**
     * Checkbox rows inflate the same GeneralListBinding layout as title rows;
     * CheckboxCardViewHolder shows the checkbox and adds padding when it binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == getViewTypeFor("SIMPLE_CARD")) {
            val binding = GeneralListCardBinding.inflate(LayoutInflater.from(context), parent, false)
            SimpleCardViewHolder(binding)
        } else if (viewType == getViewTypeFor("CHECKBOX")) {
            val binding = GeneralListBinding.inflate(LayoutInflater.from(context), parent, false)
            CheckboxCardViewHolder(binding)
        } else {
            val binding = GeneralListBinding.inflate(LayoutInflater.from(context), parent, false)
            TitleCardViewHolder(binding)
        }

    }

    inner class TitleCardViewHolder(
        private var binding: GeneralListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GeneralItem, position: Int) {
            // Uppercasing applies only to title rows; checkbox and simple card rows show the title
            // as given, and a null title stays null.
            binding.tvTitle.text = if (isUppercase) item.title?.uppercase() else item.title

            if (textSize != null) {
                binding.tvTitle.textSize = textSize!!
            } else {
                binding.tvTitle.textSize = 13f
            }

            if (item.icon != null) {
                binding.iconImage.visibility = View.VISIBLE

                // icon is a drawable resource id resolved against the adapter's context.
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, item.icon!!))

            } else {
                binding.iconImage.visibility = View.GONE
            }

            // Event klik item utama
            binding.container.setOnClickListener {
                // Reports the position captured when this row was bound.
                itemClickListener(item, position)
            }
        }
    }

    // * CHECKBOX
    inner class CheckboxCardViewHolder(
        private var binding: GeneralListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GeneralItem, position: Int) {

            binding.checkbox.setVisible()
            binding.checkbox.isChecked = item.isSelected
            binding.tvTitle.text = item.title

            // 16dp left and right, 8dp top and bottom, converted to pixels for the current
            // display.
            binding.container.setPadding(
                dpToPx(16, context),  // Kiri
                dpToPx(8, context),   // Atas
                dpToPx(16, context),  // Kanan
                dpToPx(8, context)    // Bawah
            )
            if (textSize != null) {
                binding.tvTitle.textSize = textSize!!
            } else {
                binding.tvTitle.textSize = 14f
            }

            if (item.icon != null) {
                binding.iconImage.visibility = View.VISIBLE

                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, item.icon!!))

            } else {
                binding.iconImage.visibility = View.GONE
            }
            // Klik seluruh container
            binding.container.setOnClickListener {
                // Flips from the item's stored state, then copies the checkbox back into the item
                // so both agree before the listener runs.
                binding.checkbox.isChecked = !item.isSelected
                item.isSelected = binding.checkbox.isChecked
                listener?.invoke(item, position)
            }

            // Klik hanya di area checkbox
            binding.checkbox.setOnClickListener {
                // The checkbox has already toggled itself when this runs, so the item only copies
                // its new state.
                item.isSelected = binding.checkbox.isChecked
                listener?.invoke(item, position)
            }
        }
    }

    inner class SimpleCardViewHolder(
        private var binding: GeneralListCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Simple cards take no icon or text size setting; only title and caption come from the
         * item.
         */
        fun bind(item: GeneralItem, position: Int) {
            binding.title.text = item.title
            binding.caption.text = item.caption

            binding.mainContainer.setOnClickListener {
                itemClickListener(item, position)
            }
        }

    }


}
