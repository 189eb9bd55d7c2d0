/*
 * Lists the rooms passed in navigation arguments in a bottom sheet and returns the tapped room to
 * the previous screen. onViewCreated builds the adapter with a click callback and loads it with
 * roomList. It then sets the title from the first room's x and y and attaches the adapter to the
 * RecyclerView. A tap pops the sheet and stores the room under BUNDLE_EXTRA_ROOM_DATA in the saved
 * state of the entry that becomes current.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cymelio.res.StringIds
import cymelio.res.TwoDimensionLocationViewRoomChooserBottomSheetArgs
import app.binding.LocationViewItemChooserBinding
import app.extensions3.padStart
import app.ui.sheet.BottomSheetBaseFragment
import id.mit.ineom.m.android.cymelio.model.LocationViewData

class TwoDimensionLocationViewRoomChooserBottomSheet :
    BottomSheetBaseFragment<LocationViewItemChooserBinding>() {
    /**
     * Despite its name this holds the navigation arguments, not a view model; roomList is read
     * from here.
     */
    private val viewModel: TwoDimensionLocationViewRoomChooserBottomSheetArgs by navArgs()
    private lateinit var adapter: LocationAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?,
    ): LocationViewItemChooserBinding {
        return LocationViewItemChooserBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = LocationAdapter {
            setResult(it)
        }
        adapter.setLocations(viewModel.roomList.toList())

        val binding = requireBinding()
        updateTitle()

        binding.listLocationItem.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TwoDimensionLocationViewRoomChooserBottomSheet.adapter
        }
    }

    private fun updateTitle() {
        val title = viewModel.roomList.firstOrNull()
        // An empty room list hides the title instead of formatting it.
        if (title == null) {
            requireBinding().textTitle.isGone = true
        } else {
            // The whole title uses only the first room's coordinates, each passed through
            // padStart(2).
            this.requireBinding().textTitle.text = getString(
                StringIds.cymelio_choose_room_at_x_y,
                title.x.padStart(2),
                title.y.padStart(2),
            )
        }
    }

    // Hands the chosen room back to the previous back stack entry
    private fun setResult(item: LocationViewData, dismissDialog: Boolean = true) {
        val navController = findNavController()

        // Popping before the write makes the result land in the entry beneath the sheet; with
        // dismissDialog false it would go to the current entry instead, which is this sheet.
        if (dismissDialog) {
            navController.popBackStack()
        }

        navController.currentBackStackEntry?.savedStateHandle?.set(
            BUNDLE_EXTRA_ROOM_DATA, item
        )
    }

    companion object {
        const val BUNDLE_EXTRA_ROOM_DATA =
            "TwoDimensionLocationViewRoomChooserBottomSheet.roomData"
    }
}
