/*
 * Shows option menu items as cards with a title, a subtitle and a Glide-loaded icon, and reports
 * card taps to the callback passed in. onCreateViewHolder inflates the binding and stores the
 * parent's context. onBindViewHolder later uses that context for Glide. Binding fills the text,
 * wires the tap, and then either loads or clears the icon, depending on whether the item has a
 * title.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.OptionMenu
import app.ui.binding2.OptionMenuItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import id.mit.ineom.m.android.DrawableResources

class AppOptionAdapter(
    private val data: ArrayList<OptionMenu>,
    private val clickListener: (View, OptionMenu, Int) -> Unit
) : RecyclerView.Adapter<AppOptionAdapter.CardViewHolder>() {

    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before binding it, so this is
     * assigned before onBindViewHolder reads it.
     */
    private lateinit var mContext : Context

    inner class CardViewHolder(val binding: OptionMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        mContext = parent.context
        val binding = OptionMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = data[position]
        holder.binding.title.text = card.getTitle()
        holder.binding.subtitle.text = card.getSubtitle()
        holder.binding.container.setOnClickListener {
            // The position passed is the one captured when this card was bound.
            clickListener(it, card, position)
        }
        var opt : RequestOptions? = null
        val title = card.getTitle()
        if(title!=null){
            // the icon cache is keyed by the item's title
            opt = RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).signature(ObjectKey(title))
        }

        // With a null title no options are built, so no load is made. Any icon left in this
        // recycled view from an earlier item is cleared instead.
        opt?.let {
            Glide.with(mContext)
                .applyDefaultRequestOptions(it)
                .load(card.getIconUrl())
                .apply(RequestOptions().placeholder(DrawableResources.ic_apps))
                .into(holder.binding.icon)
        } ?: Glide.with(mContext).clear(holder.binding.icon)
    }
    
}
