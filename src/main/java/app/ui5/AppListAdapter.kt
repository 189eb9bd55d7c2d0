/*
 * Shows a list of DocumentMapping entries, each as a title and an icon on a card. Each card's
 * background color is picked at random from a fixed palette. onCreateViewHolder inflates one item
 * binding per holder. onBindViewHolder passes the item at that position to AppViewHolder.bind,
 * which fills the views, loads the icon and wires the click. The click callback lives in a single
 * adapter field set through setListener, and holders read it when tapped.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.discuss.loadDrawable
import app.model4.DocumentMapping
import app.res.ColorRes
import app.ui.binding2.AppDocumentMappingItemBinding
import com.bumptech.glide.Glide
import id.mit.ineom.m.android.DrawableResources
import kotlin.random.Random

class AppListAdapter(
    private val context: Context,
    private var itemList: ArrayList<DocumentMapping>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ten colors resolved once at construction from the given context. bind picks an index from 0
     * until size, so adding or removing entries needs no other change.
     */
    private val colors = arrayListOf<Int>(
        ContextCompat.getColor(context, ColorRes.ineom_color_base_red4),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_cobalt4),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_vermillion4),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_orange4),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_turqoise3),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_viole5),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_indigo5),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_green5),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_blue5),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_gold4),
    )

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Every holder comes from onCreateViewHolder as an AppViewHolder, so the type check always
     * passes. A position outside the list throws at the index before this check.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = itemList[position]

        if (holder is AppViewHolder) {
            holder.bind(currentItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AppDocumentMappingItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return AppViewHolder(binding)
    }

    /**
     * Stays null until setListener is called, and taps before then do nothing because of the safe
     * call in bind.
     */
    private var listener: ((DocumentMapping) -> Unit)? = null
    fun setListener(listener: (DocumentMapping) -> Unit) {
        this.listener = listener
    }

    inner class AppViewHolder(viewBinding: AppDocumentMappingItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private val binding = viewBinding

        fun bind(currentItem: DocumentMapping) = with(binding) {

            titleText.text = currentItem.name
            // nextInt(0, colors.size) excludes the upper bound, so with ten colors it returns 0 to
            // 9. The pick is redone on every bind.
            iconContainer.setCardBackgroundColor(colors.get(Random.Default.nextInt(0, colors.size)))
            // Null, empty and whitespace-only URLs all take the placeholder branch. Clearing Glide
            // first cancels any pending request on this recycled ImageView, so a late load from an
            // earlier item cannot replace the placeholder.
            if(currentItem.iconUrl.isNullOrBlank()) {
                // Setup with placeholder
                Glide.with(context).clear(iconImage)
                iconImage.setImageDrawable(
                    context.loadDrawable(DrawableResources.ic_ineom_color_user_statistic))
            } else {
                // Load image
                Glide.with(context)
                    .load(currentItem.iconUrl)
                    .into(iconImage)
            }

            // The listener is read when the row is tapped, not when it is bound, so a listener set
            // later still applies to rows already on screen.
            root.setOnClickListener {
                listener?.invoke(currentItem)
            }

        }
    }
}
