/*
 * Shows a dialog with two choices, "ME" and "EVERYONE", plus a cancel button, and passes the
 * chosen value to a listener the caller supplies. A caller creates it with newInstance, registers
 * an OnPrivacySelectedListener through setListener, then shows it. onCreateView wires the three
 * buttons, and onStart sizes the window. Picking an option only notifies the listener and leaves
 * the dialog open; only cancel dismisses it.
 */
package id.mit.ineom.discuss.android.nice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import com.loopj.android.http.RequestParams
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.m.android.db.helper.RealmHelper
import api.json.ApiClient
import app.ui.binding2.DialogDeleteMessageBinding
import app.viewmodel2.AppViewModelFactory
import id.mit.ineom.m.android.nice.DiscussViewModel

class PrivacyDialogFragment : AppCompatDialogFragment() {

    /**
     * Receives the raw string "ME" or "EVERYONE"; this class sends no other value.
     */
    interface OnPrivacySelectedListener {
        fun onSelected(deleteFor: String)
    }

    private lateinit var binding: DialogDeleteMessageBinding
    /**
     * Stays null until setListener is called, and while it is null both option taps do nothing. It
     * lives only in memory, so a fragment recreated by the system starts without a listener.
     */
    private var listener: OnPrivacySelectedListener? = null

    private val profile: RequestParams by lazy {
        ApiClient.buildCommonParams(requireContext())
    }
    private val realmHelper by lazy {
        RealmHelper(requireContext())
    }
    private val viewModel: DiscussViewModel by viewModels {
        AppViewModelFactory(realmHelper,profile)
    }

    private var context: Context? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    companion object {
        fun newInstance(): PrivacyDialogFragment {
            return PrivacyDialogFragment()
        }
    }


    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater rather than the passed inflater, and this
        // overload attaches nothing to container.
        binding = DialogDeleteMessageBinding.inflate(
            layoutInflater
        )

        binding.deleteActionForMe.setOnClickListener {
            onMeClicked(it)
        }

        binding.deleteActionForEveryone.setOnClickListener {
            onEveryoneClicked(it)
        }

        binding.deleteActionCancel.setOnClickListener {
            onCancelClicked(it)
        }
        return binding.root
    }

    private fun onMeClicked(it : View) {
        listener?.onSelected("ME")
    }
    private fun onEveryoneClicked(it : View) {
        listener?.onSelected("EVERYONE")
    }

    private fun onCancelClicked(it : View) {
        dismiss()
    }

    fun setListener(listener: OnPrivacySelectedListener) {
        this.listener = listener
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog window exists. On a 1080-pixel-wide screen the
        // width is 1080 × 0.92 = 993.6, truncated to 993, and the height wraps the content.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Dialog takes 92% of the screen width
        dialog?.window?.setLayout((DeviceUtils.getScreenWidth() * 0.92).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
