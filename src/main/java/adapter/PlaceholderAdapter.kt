/*
 * Fills a list with a fixed number of static shimmer rows that stand in for loading tickets.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.TicketLoadingShimmerItemBinding

internal class PlaceholderAdapter : RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder>() {

    class PlaceholderViewHolder(private val viewBinding: TicketLoadingShimmerItemBinding) : RecyclerView.ViewHolder(viewBinding.root){

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        return PlaceholderViewHolder(TicketLoadingShimmerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
    }

    /**
     * Always five rows whatever the data, and binding does nothing because the layout is static.
     */
    override fun getItemCount(): Int = 5

}
