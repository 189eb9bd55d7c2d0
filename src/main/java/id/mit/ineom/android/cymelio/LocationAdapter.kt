/*
 * Shows rooms as RecyclerView rows, each with the room name and asset count, and reports taps
 * through the constructor's callback. setLocations swaps the backing list without sending a change
 * notification. Rows therefore reflect the new list only once the RecyclerView is notified or
 * rebinds them.
 */
package id.mit.ineom.android.cymelio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.NavigationListItemBinding
import app.res3.DrawableIds
import cymelio.res.StringIds
import id.mit.ineom.m.android.cymelio.model.LocationViewData

class LocationAdapter(
    private val onItemClick: (locationViewData: LocationViewData) -> Unit
) : RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    /**
     * Null until setLocations is called, and treated as an empty list.
     */
    private var locations: List<LocationViewData>? = null

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is not reached while the list is null.
        return locations?.size ?: 0
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount having reported rows only for a non-null
        // list.
        holder.bind(locationViewData = locations!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val inflater = LayoutInflater.from(/* context = */ parent.context)
        // attachToParent is false because RecyclerView attaches each row view itself.
        val binding = NavigationListItemBinding.inflate(/* inflater = */ inflater, /* parent = */ parent, /* attachToParent = */ false)
        return LocationViewHolder(binding = binding, onItemClick = onItemClick)
    }

    fun setLocations(locationList: List<LocationViewData>?) {
        this.locations = locationList
    }

    class LocationViewHolder(
        private val binding: NavigationListItemBinding,
        private val onItemClick: (locationViewData: LocationViewData) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view's state is set on each bind because holders are recycled between items. The
         * title is formatted from the room name and the size of assetIdList, so a room with 3
         * asset ids shows 3.
         */
        fun bind(locationViewData: LocationViewData) {
            binding.let { viewBinding ->
                viewBinding.titleText.let { textView ->
                    textView.text = textView.context.getString(
                        StringIds.cymelio_room_with_asset_count,
                        locationViewData.roomName,
                        locationViewData.assetIdList.size
                    )
                    textView.textSize = 15F
                }
                viewBinding.iconView.setImageResource(DrawableIds.flowui_ic_fill_door_open_2)
                // Hides the row parts this list does not use. map2dGroup is INVISIBLE rather than
                // GONE, so it still takes up its space.
                viewBinding.moreImage.visibility = View.GONE
                viewBinding.childContainer.visibility = View.GONE
                viewBinding.secondarySubtitleGroup.visibility = View.GONE
                viewBinding.assetInfoGroup.visibility = View.GONE
                viewBinding.map2dGroup.visibility = View.INVISIBLE
                viewBinding.parentContainer.let { frameLayout ->
                    frameLayout.layoutParams = LinearLayout.LayoutParams(frameLayout.layoutParams).apply {
                        setMargins(0, 0, 0, 0)
                    }
                    // The listener is replaced on each bind, so a tap reports the item currently
                    // bound to the row.
                    frameLayout.setOnClickListener {
                        onItemClick(locationViewData)
                    }
                }

            }
        }
    }
}
