/*
 * Shows a dialog with thesaurus text for one app id, fetched through TicketViewModel. newInstance
 * stores the id in arguments and onCreate reads it back. onCreateView inflates the layout, starts
 * the fetch and observes thesaurusResult, routing each Resource state to onUiStateChanged. onStart
 * then sizes the window and clears its background.
 */
package id.mit.ineom.m.android.nice.custompage.ant

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import api.json.ApiClient
import app.discuss.setGone
import app.discuss.setVisible
import app.discuss.toSpannedHtml
import app.model4.Resource
import app.ratings.TicketViewModel
import app.ui.binding2.SimpleInfoDialogBinding
import id.mit.ineom.mobile.android.util.DeviceUtils

class DictionaryFragment : AppCompatDialogFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the result outlives view recreation within it.
     */
    private val viewModel: TicketViewModel by viewModels()
    private lateinit var binding: SimpleInfoDialogBinding
    /**
     * May be null and is passed on to the fetch as it is.
     */
    private var appId: String? = null

    private fun saveToDictionary() {
        val common = ApiClient.buildCommonParams(context)
        // The !! throws if buildCommonParams returns null, for example when no params can be
        // built.
        viewModel.fetchConditionThesaurus(common!!, appId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            appId = it.getString("app_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SimpleInfoDialogBinding.inflate(layoutInflater)
        binding.label.text = "Lihat Kamus"
        // The fetch runs each time the view is created, so recreating the view requests the text
        // again.
        saveToDictionary()

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.thesaurusResult.observe(viewLifecycleOwner) { state ->
            onUiStateChanged(state)
        }

        return binding.root
    }

    private fun onUiStateChanged(state : Resource<String>) {
        when (state.status) {
            Resource.Status.LOADING -> {
                binding.progressBar.setVisible()
            }
            Resource.Status.SUCCESS -> {
                binding.progressBar.setGone()
                // A null data leaves the content empty; otherwise the text is shown as HTML.
                binding.content.text = state.data?.toSpannedHtml()
            }
            Resource.Status.ERROR -> {
                binding.progressBar.setGone()
                // On error the data is shown as plain text, without HTML parsing.
                binding.content.text = state.data
            }
            Resource.Status.IDLE -> {}
        }
    }

    override fun onStart() {
        // Runs on each start: a screen width of 1080 gives 993, because toInt drops the .6 of
        // 993.6.
        super.onStart()
        // Set the dialog width to 92% of screen width
        dialog?.window?.setLayout(
            (DeviceUtils.screenWidth() * 0.92).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Transparent dialog background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun newInstance(appId: String?): DictionaryFragment {
            val args = Bundle().apply { putString("app_id", appId) }
            return DictionaryFragment().apply { arguments = args }
        }
    }
}
