/*
 * Shows each additional-data entry as a label plus a radio group built from its options, and
 * reports the chosen option through one selection callback. The adapter passes the callback set by
 * setSelectionListener into every holder it creates, so that setter must run before the list first
 * creates holders. Each holder owns a single RadioGroup that it empties and refills on every bind,
 * then pre-checks the button matching the entry's default value. The change listener is attached
 * before that pre-check, so the default selection also reaches the callback.
 */
package app.ui4

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.ui.binding2.AdditionalDataOptionBinding
import id.mit.ineom.m.android.db.AssetAdditionalData
import id.mit.ineom.m.android.db.CommonValue

class AssetAdditionalDataAdapter :
    ListAdapter<AssetAdditionalData, AssetAdditionalDataAdapter.AssetAdditionalDataViewHolder>(
        diffCallback
    ) {

    /**
     * Reading this in onCreateViewHolder before setSelectionListener has run throws. Each holder
     * keeps the lambda it was built with, so a later setter call reaches only holders created
     * after it.
     */
    private lateinit var listener: (optionData: AssetAdditionalData, commonValue: CommonValue?) -> Unit

    fun setSelectionListener(listener: (optionData: AssetAdditionalData, commonValue: CommonValue?) -> Unit) {
        this.listener = listener
    }

    class AssetAdditionalDataViewHolder(
        private val binding: AdditionalDataOptionBinding,
        private val context: Context,
        private val listener: (optionData: AssetAdditionalData, commonValue: CommonValue?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One group per holder, reused across binds: bind clears it, re-adds buttons and attaches
         * it to the emptied container again.
         */
        private val radioGroup = RadioGroup(context)
        private val radioButtonsByValue = HashMap<String, RadioButton>()

        fun bind(item: AssetAdditionalData) {
            binding.optionContainer.removeAllViews()
            radioGroup.removeAllViews()
            binding.label.text = item.label
            item.options?.forEach { itemData ->
                val radioButton = RadioButton(context).apply {
                    text = itemData.value
                    tag = itemData.key
                    textSize = 12f
                    setTextColor(ContextCompat.getColor(context, ColorRes.grey_500))
                }
                // Keyed by display text, not by option key, so checkByValue compares the default
                // value against option values; a null value becomes the key "null", and with
                // duplicate values the later button wins.
                radioButtonsByValue["${itemData.value}"] = radioButton
                radioGroup.addView(radioButton)
            }
            // Attached before the default is checked on the last line of bind, so the pre-selected
            // default is reported exactly like a tap.
            radioGroup.setOnCheckedChangeListener { _, i ->
                onOptionSelected(this, item, radioGroup, i)
            }

            binding.optionContainer.addView(radioGroup)
            checkByValue(item.defaultValue)
        }

        /**
         * The chosen option is found by comparing the checked button's text with option values;
         * the first match wins, and with no match the listener gets null. It reads this holder's
         * radioGroup, not the group parameter.
         */
        private val onOptionSelected: (holder: AssetAdditionalDataViewHolder, data: AssetAdditionalData, group: RadioGroup, checkedId: Int) -> Unit =
            { holder,data, group, checkedId ->
                holder.checkById(checkedId)
                val selectedValue = radioGroup.findViewById<RadioButton>(checkedId).text.toString()
                val selectedCommonValue = data.options?.firstOrNull { it.value == selectedValue }
                listener(data, selectedCommonValue)
                Log.d("RADIO_VALUE", "Key: ${data.key} - Value: ${radioGroup.findViewById<RadioButton>(checkedId).text}")
            }

        /**
         * When the value is null or matches no option, nothing is checked and the listener is not
         * called.
         */
        private fun checkByValue(value: String?) {
            radioButtonsByValue[value]?.isChecked = true
        }

        private fun checkById(checkedId: Int) {
            val target = radioGroup.findViewById<RadioButton>(checkedId)
            checkButton(target)
        }

        private fun checkButton(target: RadioButton) {
            radioGroup.check(target.id)
        }

    }

    override fun onBindViewHolder(holder: AssetAdditionalDataViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AssetAdditionalDataViewHolder {
        val binding = AdditionalDataOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AssetAdditionalDataViewHolder(binding, parent.context, listener = listener)
    }

    companion object {
        /**
         * Items match by key; contents compare only key, visibility, required flag and default
         * value, so a change to the label or options alone does not rebind the row.
         */
        private val diffCallback =
            object : DiffUtil.ItemCallback<AssetAdditionalData>() {
                override fun areItemsTheSame(
                    oldItem: AssetAdditionalData,
                    newItem: AssetAdditionalData
                ): Boolean {
                    return oldItem.key == newItem.key
                }

                override fun areContentsTheSame(
                    oldItem: AssetAdditionalData,
                    newItem: AssetAdditionalData
                ): Boolean {
                    return oldItem.key == newItem.key
                            &&
                            oldItem.isVisible == newItem.isVisible
                            &&
                            oldItem.isRequired == newItem.isRequired
                            &&
                            oldItem.defaultValue == newItem.defaultValue
                }
            }
    }
}
