/*
 * Builds the rows of a status timeline for a list view. Each row shows who made an update, their
 * role and phone, the status, its time and a note. One status colour drives the whole row; it
 * comes from the status code and name, or is black when there is no code. That colour is used on
 * the status text and one circle marker, and faded copies fill the status card, a divider and a
 * second marker.
 */
package app.ui4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import app.discuss.resolveColor
import app.galvinia.GalviNiaMapper
import app.res.ColorRes
import app.ui.binding2.ItemEtsaContractTimelineBinding
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.model.ETSAContractTimelineModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Keeps its own copy of the passed list, filled in init, so later additions or removals on the
 * caller's list are not seen.
 */
class TimelineAdapter2(private val context: Context, items: ArrayList<ETSAContractTimelineModel>) : BaseAdapter() {
    private var items = ArrayList<ETSAContractTimelineModel>()
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Ids are just positions, so they are not stable across data changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var card = convertView
        // A recycled row is reused and fully re-bound below, so every text, colour, visibility and
        // listener is set on each call.
        if (card == null) card = ItemEtsaContractTimelineBinding.inflate(LayoutInflater.from(context)).root
        val item = items[position]
        val binding = ItemEtsaContractTimelineBinding.bind(card!!)
        val primaryColor: Int = if (item.statusCode != null) {
            GalviNiaMapper.getStatusColor(context, item.statusCode, item.statusName)
        } else {
            context.resolveColor(ColorRes.black)
        }

        // Alpha 51 is 20% of 255 and 127 is about 50%, giving a light fill for the status card and
        // a half-strength divider in the same hue.
        val secondaryColor = ColorUtils.setAlphaComponent(primaryColor, 51)
        binding.user.text = item.userUpdater
        binding.statusContainer.setCardBackgroundColor(secondaryColor)
        binding.divider1.setBackgroundColor(ColorUtils.setAlphaComponent(primaryColor, 127))
        // mutate() gives each drawable its own state, so tinting one circle does not change the
        // other or other uses of the same resource.
        var drawable = context.resources.getDrawable(DrawableResources.circle_white, context.theme).mutate()
        DrawableCompat.setTint(drawable, primaryColor)
        binding.divider2.setImageDrawable(drawable)
        drawable = context.resources.getDrawable(DrawableResources.circle_white, context.theme).mutate()
        DrawableCompat.setTint(drawable, secondaryColor)
        binding.divider3.setImageDrawable(drawable)
        // role
        if (item.roleUpdater != null) {
            binding.roleName.text = item.roleUpdater
            binding.roleName.visibility = View.VISIBLE
        } else binding.roleName.visibility = View.GONE
        // phone
        if (item.phones != null) {
            binding.phoneNumber.text = item.phones
            binding.phoneNumber.visibility = View.VISIBLE
        } else binding.phoneNumber.visibility = View.GONE
        val simpleDateFormat: DateFormat = SimpleDateFormat("EEE, dd-MM-yyyy HH:mm:ss z", Locale.getDefault())
        binding.statusText.text = item.statusName
        binding.statusText.setTextColor(primaryColor)
        // Formats the parsed time with the pattern above in the device locale; when
        // getDateFromTime returns null, the raw date string is shown instead.
        binding.date.text =
            if (item.getDateFromTime() != null) simpleDateFormat.format(item.getDateFromTime()) else item.date
        binding.note.text = item.text
        card.setOnClickListener(null)
        return card
    }

    /**
     * Runs after the property initializer because Kotlin runs initializers in declaration order.
     * Here items names the constructor argument and this.items the property.
     */
    init {
        this.items.addAll(items)
    }
}
