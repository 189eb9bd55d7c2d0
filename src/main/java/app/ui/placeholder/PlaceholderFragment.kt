package app.ui.placeholder

import androidx.fragment.app.Fragment as m_2

/**
 * Use the [PlaceholderFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PlaceholderFragment : m_2() {

    companion object {

        /**
         * The string parameter is not stored, and the returned fragment has no arguments bundle.
         */
        fun newInstance(string: String):PlaceholderFragment{
            return PlaceholderFragment()
        }
    }
}
