/*
 * Shows menu entries as grid cards: each card gets the entry's title, one shared activity icon and
 * a two-colour gradient background with 16dp corners, and a tap reports the entry's position to
 * itemClickListener.
 */
package app.contract.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.ui.binding2.LayoutHomeGridModernItemBinding
import id.mit.ineom.m.android.DrawableIds
import id.mit.ineom.m.android.model.etsa.IneomMoreMenuItemBase
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.UiUtils
import vellario.ui.HomeGridHolder

class MoreMenuAdapter(
    val context: Context,
    var menus: ArrayList<IneomMoreMenuItemBase> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until set, and taps are ignored until then.
     */
    var itemClickListener: ((Int) -> Unit)? = null
    override fun getItemCount(): Int {
        return menus.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = menus[position]
        // The cast holds because onCreateViewHolder only ever returns HomeGridHolder.
        holder as HomeGridHolder
        holder.textView.setText(item.title)
        holder.textView.setTextColor(context.getColor(ColorRes.grey_600))
        holder.iconView.setImageResource(DrawableIds.activity)
        // Both gradient stops come from the base background colours, and the 16dp radius is
        // converted to pixels for the current screen.
        val colors = intArrayOf(0, 0)
        colors[0] = context.resources.getColor(ColorRes.ineom_color_base_bg1)
        colors[1] = context.resources.getColor(ColorRes.ineom_color_base_bg2)
        val gradientDrawable =
            UiUtils.createGradientDrawableWithRadius(colors, 0, DeviceUtils.dpToPx(16f, context).toFloat())
        holder.cardContainer.background = gradientDrawable
        // The position is captured when the row is bound, so it is the index into menus at that
        // time.
        holder.containerView.setOnClickListener {
            itemClickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b = LayoutHomeGridModernItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return HomeGridHolder(b.root)
    }
}
