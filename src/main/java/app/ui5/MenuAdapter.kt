/*
 * Shows attachment options as coloured circular buttons, each with a caption and an optional icon,
 * and reports a tap as the option's code. onCreateViewHolder stores the parent's context in
 * mContext, and bind later uses it to resolve colours and drawables. RecyclerView always creates a
 * holder before binding it, so that order holds. The gradient for a row comes from its adapter
 * position, not from the option itself. A tap on the circle goes to the listener passed to
 * setClickListener, which must be called before the first tap because the field is lateinit.
 */
package app.ui5

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.discuss.ColorUtils
import app.discuss.resolveColor
import app.model4.AttachmentOption
import app.res.ColorRes
import app.ui.binding2.AttachmentMenuItemBinding
import id.mit.ineom.mobile.android.util.UiUtils

/**
 * The list is read on every bind and item-count call, so changes to it appear only after the
 * caller notifies the adapter.
 */
class MenuAdapter(private val itemList: ArrayList<AttachmentOption>): RecyclerView.Adapter<MenuAdapter.ItemViewHolder>() {
    private lateinit var listener: CodeClickListener
    private lateinit var mContext: Context
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(itemList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        mContext = parent.context
        val binding = AttachmentMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    fun setClickListener(clickListener: CodeClickListener) {
        listener = clickListener
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class ItemViewHolder(private val binding: AttachmentMenuItemBinding): RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(item: AttachmentOption, view: View) {
            // A null code is sent as an empty string, so the listener never receives null.
            listener.onCodeClick(item.code ?: "")
        }
        fun bind(item: AttachmentOption, position: Int) {
            binding.menuCaption.text = item.title
            // These are two gradient stops. Index 0 is the colour with its lightness adjusted by
            // adjustLightness at 0.125f, and index 1 is the plain colour. Both branches below
            // overwrite the zero defaults.
            val colors = intArrayOf(0,0)
            // Each of the first six entries gets its own accent colour; the rest fall back to black
            val color = when(position) {
                0 -> ColorRes.ineom_color_base_indigo3
                1 -> ColorRes.ineom_color_base_cobalt4
                2 -> ColorRes.ineom_color_base_rose3
                3 -> ColorRes.ineom_color_base_orange4
                4 -> ColorRes.ineom_color_base_green3
                5 -> ColorRes.ineom_color_base_viole4
                else -> null
            }

            if(color == null) {
                colors[0] = ColorUtils.adjustLightness(Color.parseColor("#000000"), 0.125f)
                colors[1] = Color.parseColor("#000000")
            } else {
                // For example, position 2 picks rose3: stop 0 is its adjusted shade and stop 1 is
                // the resolved colour itself.
                colors[0] = ColorUtils.adjustLightness(resolveColor(mContext, color), 0.125f)
                colors[1] = resolveColor(mContext, color)
            }

            binding.circleContainer.background = UiUtils.createGradientDrawable(colors, GradientDrawable.OVAL)
            item.icon?.let { icon ->
                binding.menuIcon.setImageDrawable(ContextCompat.getDrawable(mContext, icon))
                // The icon is tinted with the white colour resource, whatever colour the circle
                // has.
                binding.menuIcon.imageTintList = ColorStateList.valueOf(resolveColor(mContext, ColorRes.white))
            }
            // Only the circle takes taps; the caption does not.
            binding.circleContainer.setOnClickListener {
                onItemClick(item, it)
            }
        }
    }

    interface CodeClickListener{
        fun onCodeClick(code: String)
    }
}
