/*
 * Bottom sheet that shows a location's room and x, y coordinates and lets the user choose one of
 * two alarm views. Each button stores its action constant in the saved state of the previous back
 * stack entry under ARGUMENT_ACTION and then pops the sheet, so the screen below can read the
 * choice.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cymelio.res.AssetHierarchyJumpToLocationBottomSheetFragmentArgs
import cymelio.res.StringIds
import app.binding.AssetDetailBottomSheetBinding
import app.extensions3.padStart
import app.ui.sheet.BottomSheetBaseFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class AssetHierarchyJumpToLocationBottomSheetFragment :
    BottomSheetBaseFragment<AssetDetailBottomSheetBinding>() {
    private val viewModelDelegate = navArgs<AssetHierarchyJumpToLocationBottomSheetFragmentArgs>()
    /**
     * Holds the navigation arguments, and the title reads locationItem from them, so the sheet
     * must be opened with these arguments.
     */
    val viewModel by viewModelDelegate

    // Closes the sheet and hands the chosen action over through the saved state handle
    private fun setResultAction(action: Int) {

        findNavController().run {
            // Example: tapping view all stores 2 under ARGUMENT_ACTION and the pop then returns to
            // that entry; with no previous entry nothing is stored, but the sheet is still popped.
            previousBackStackEntry?.savedStateHandle?.set(ARGUMENT_ACTION, action)
            popBackStack()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): AssetDetailBottomSheetBinding {
        return AssetDetailBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The room name and both coordinates go into one string resource, with x and y each
            // passed through padStart(2).
            titleText.text = viewModel.locationItem.run {
                getString(
                    StringIds.cymelio_room_and_x_y,
                    roomName,
                    x.padStart(2),
                    y.padStart(2)
                )
            }

            zCoordinatesButton.setOnClickListener {
                setResultAction(VIEW_ALARMS_Z_COORDINATES)
            }

            viewAllButton.setOnClickListener {
                setResultAction(VIEW_ALARMS_ALL)
            }
        }
    }

    companion object {
        private const val ARGUMENT_ACTION = "AssetHierarchyJumpToLocationBottomSheetFragment.action"

        /**
         * The screen below tells the two choices apart only by these values, so 1 and 2 must stay
         * distinct.
         */
        const val VIEW_ALARMS_Z_COORDINATES = 1
        const val VIEW_ALARMS_ALL = 2
    }
}
