package welvolix.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import id.mit.ineom.m.android.R

/**
 * The ETSA (spare-part request) views of an asset's activity page: a switcher that shows the view
 * of one request state at a time (the page's createFragmentFor), the asset's request form, and the
 * request's ticket.
 */
object EtsaFormFragmentBase {

    /**
     * Shows the fragment of the current state in its own container. setState(state, args) swaps
     * the view when the state changes and hands the new one its arguments; the attach listener and
     * onFragmentAttached hear each new view.
     */
    abstract class EtsaFormSwitcherFragment : Fragment() {
        private var containerId = View.generateViewId()
        private var attachListener: FragmentAttachListener? = null
        private var currentState: Int? = null

        fun setListener(listener: FragmentAttachListener?) {
            attachListener = listener
        }

        abstract fun createFragmentFor(state: Int): Fragment

        open fun onFragmentAttached(state: Int, fragment: Fragment) {
        }

        /** Hands what the page holds to its view model; runs once the view exists. */
        open fun loadArguments() {
        }

        /** Runs after loadArguments: the page starts following its data. */
        open fun startFlowCollection() {
        }

        fun getCurrentFragment(): Fragment? = childFragmentManager.findFragmentById(containerId)

        /** Shows the view of [state] with [args]; the view of the same state is kept, its arguments replaced. */
        fun setState(state: Int, args: Bundle) {
            if (!isAdded) return
            val current = getCurrentFragment()
            if (current != null && currentState == state) {
                if (!current.isStateSaved) current.arguments = args
                return
            }
            val fragment = createFragmentFor(state).apply { arguments = args }
            childFragmentManager.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss()
            currentState = state
            attachListener?.onFragmentAttached(fragment)
            onFragmentAttached(state, fragment)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            savedInstanceState?.let { containerId = it.getInt("etsa_switcher_container_id", containerId) }
            super.onCreate(savedInstanceState)
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putInt("etsa_switcher_container_id", containerId)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = containerId }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            loadArguments()
            startFlowCollection()
        }
    }

    private fun column(fragment: Fragment): LinearLayout = LinearLayout(fragment.requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    /** The asset has no request yet: names the asset and asks for one (after a confirmation). */
    class EtsaAssetFormFragment : Fragment() {
        private var actions: EtsaPageActions? = null
        private var assetName: String? = null
        private var nameView: TextView? = null

        fun setListener(listener: EtsaPageActions?) {
            actions = listener
        }

        fun setAssetName(name: String?) {
            assetName = name
            nameView?.text = name
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val root = column(this)
            nameView = TextView(requireContext()).apply { text = assetName }.also(root::addView)
            root.addView(TextView(requireContext()).apply { setText(R.string.message_will_you_use_etsa_form_for_asset) })
            root.addView(Button(requireContext()).apply {
                setText(R.string.text_request)
                setOnClickListener {
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.text_do_you_want_to_request_etsa_ticket)
                        .setNegativeButton(R.string.lbl_cancel_btn, null)
                        .setPositiveButton(R.string.text_request) { _, _ -> actions?.requestTicket() }
                        .show()
                }
            })
            return root
        }
    }

    /** The asset's request is on its way: its ticket number and request id ("etsa_ticket_number", "ts_os_request_id"). */
    class EtsaTicketFragment : Fragment() {
        private var actions: EtsaPageActions? = null

        fun setListener(listener: EtsaPageActions?) {
            actions = listener
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val root = column(this)
            val args = arguments
            val number = args?.getString("etsa_ticket_number")
            root.addView(TextView(requireContext()).apply {
                text = "${getString(R.string.text_ticket_number)}: ${number ?: "-"}"
            })
            if (args != null && args.containsKey("ts_os_request_id")) {
                root.addView(TextView(requireContext()).apply { text = "#${args.getInt("ts_os_request_id")}" })
            }
            root.addView(Button(requireContext()).apply {
                setText(R.string.text_refresh)
                setOnClickListener { actions?.refresh() }
            })
            return root
        }
    }
}
