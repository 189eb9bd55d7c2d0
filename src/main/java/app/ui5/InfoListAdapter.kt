/*
 * Shows value and label pairs as info rows on a light grey background, with the label parsed as
 * HTML in legacy mode. Every row shows view14 except the last one.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.DataSourceTableInfoData
import app.res3.ColorResources
import app.ui.binding2.TableInfoItemBinding

class InfoListAdapter(
    private val data: ArrayList<DataSourceTableInfoData>,
    private val mContext: Context
) : RecyclerView.Adapter<InfoListAdapter.InfoViewHolder>() {

    inner class InfoViewHolder(val binding: TableInfoItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        val binding = TableInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        val item = data[position]

        // Visibility and background are set on every bind rather than once, so a recycled holder
        // always ends up in the same state.
        holder.binding.title.setGone()
        holder.binding.mainInfo.setVisible()
        holder.binding.subInfo.setVisible()

        holder.binding.contentLayout.setBackgroundColor(ContextCompat.getColor(mContext, ColorResources.lightGrey))

        holder.binding.mainInfo.text = item.value
        holder.binding.subInfo.text = HtmlCompat.fromHtml(item.label.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // With three items lastIndex is 2, so only the third row hides view14. An empty list never
        // binds, so the value of -1 is never compared.
        val lastIndex = data.size -1

        holder.binding.view14.visibility = if (position == lastIndex) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = data.size

}
