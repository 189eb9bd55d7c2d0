/*
 * Lists MapsProps entries as rows showing the marker info's title and subtitle, and reports a tap
 * on a row's content to one MapClickListener. The listener is looked up when the tap happens, so a
 * listener set after binding still receives taps. With no listener set, taps do nothing.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.MapsProps
import app.ui.binding2.LocationFilterBinding

class MapListAdapter(private val data: ArrayList<MapsProps>) :
    RecyclerView.Adapter<MapListAdapter.MapViewHolder>() {

    inner class MapViewHolder(val binding: LocationFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MapViewHolder, position: Int) {
        val item = data[position]
        holder.binding.apply {
            // If markerInfo is null, both the title and the subtitle get null text.
            title.text = item.markerInfo?.title
            subtitle.text = item.markerInfo?.subtitle
            content.setOnClickListener {
                listener?.onMapClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapViewHolder {
        this.context = parent.context
        val binding = LocationFilterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return MapViewHolder(binding)
    }

    /**
     * Replaces any earlier listener; only the most recent one receives taps.
     */
    fun setListener(listener: MapClickListener) {
        this.listener = listener
    }

    private lateinit var context: Context
    private var listener: MapClickListener? = null
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda to setListener.
     */
    fun interface MapClickListener {
        fun onMapClick(maps: MapsProps)
    }
}
