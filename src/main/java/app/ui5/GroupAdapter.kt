/*
 * Shows dashboard group values as small cards, each with a colored number box and a short
 * uppercase code. Each card uses the item's own color when one is given. Otherwise it falls back
 * to the color the card had when its holder was created.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.DashboardGroupProps
import app.ui.binding2.DashboardGroupPropsBinding
import java.util.Locale

class GroupAdapter (private val groupProps : ArrayList<DashboardGroupProps>, private val context: Context)
    : RecyclerView.Adapter<GroupAdapter.GroupViewHolder>(){

     inner class GroupViewHolder(val binding: DashboardGroupPropsBinding)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read at holder creation, before any bind changes it, so it keeps the layout's own color
         * for later resets.
         */
        val defaultCardColor = binding.numberContainer.cardBackgroundColor
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val groupProp = groupProps[position]
        val color = groupProp.propsColor
        // Color.parseColor throws IllegalArgumentException for any string it cannot parse, such as
        // a hex value of the wrong length.
        if(!color.isNullOrEmpty())
            holder.binding.numberContainer.setCardBackgroundColor(Color.parseColor(color))
        else
            holder.binding.numberContainer.setCardBackgroundColor(holder.defaultCardColor)
        holder.binding.numberValue.text = groupProp.propsValue

        groupProp.propsCode?.let { text ->
            if(text.isNotEmpty()){
                // Splitting on the empty string yields one element per character, plus an empty
                // one at each end: "abc" gives five elements. So a one-letter code "x" gives three
                // elements and shows "X".
                val arr = text.split("").toTypedArray()

                // arr[0] is the empty string here, so the shown code is the first two characters
                // uppercased: "sales" gives "SA".
                val showText = if(arr.size > 2){
                    (arr[1] + arr[2]).uppercase(Locale.getDefault())
                } else {
                    arr[0]
                }
                holder.binding.code.text = showText
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(DashboardGroupPropsBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    }

    override fun getItemCount(): Int {
        return this.groupProps.size
    }

}
