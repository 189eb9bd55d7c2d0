/*
 * Shows one content detail passed in through the arguments and lets the user share its text or
 * open a discussion room for it. The detail is read in onCreateView, then bound in onViewCreated
 * to the header texts, a card color and a list of sections, whose action clicks reach
 * openDiscussion through handleActionClick. openDiscussion asks the view model for a room and
 * observes its attachment result. The loading, success and error states drive a progress dialog
 * and toasts, and on success the fragment starts DiscussionActivity with the room id and action.
 */
package id.mit.ineom.discuss.android.nice

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.discuss.DiscussParser
import app.discuss.setGone
import app.discuss.setVisible
import app.discuss.shareText
import app.discuss.showToast
import app.extensions3.showToastFragment
import app.model4.GeneralContentDetail
import app.model4.Resource
import app.ui.binding2.GeneralDetailBinding
import app.ui5.ContentAdapter
import app.viewmodel2.AppViewModelFactory
import id.mit.ineom.m.android.nice.DiscussViewModel as DiscussionViewModel
import api.json.ApiClient
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.mobile.android.util.UiUtils

class DiscussionFragment : Fragment() {


    private var details: GeneralContentDetail? = null
    private lateinit var binding: GeneralDetailBinding

    private var progressDialog: ProgressDialog? = null

    /**
     * Resolved on first use with the current activity, and read only by the view model factory.
     */
    private val requestParams by lazy {
        ApiClient.getDefaultRequestParams(activity)
    }

    private val realmHelper by lazy {
        RealmHelper(requireActivity())
    }
    /**
     * The factory needs both lazy helpers, so touching the view model the first time creates
     * realmHelper and requestParams.
     */
    private val viewModel: DiscussionViewModel by viewModels {
        createViewModelFactory()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return AppViewModelFactory(realmHelper, requestParams)
    }

    private fun openDiscussion(attachmentId: Int) {
        val params = ApiClient.getDefaultRequestParams(requireActivity())
        val data = viewModel.getAttachmentResult()
        // The value held before the request is kept because observe replays the current value at
        // once; only a new emission reaches handleRoomState, so a result left over from an earlier
        // request does not start the activity again.
        val previousResult = data.value
        viewModel.openAttachmentDiscussion(params, attachmentId)

        // Clears observers from earlier clicks so that each result is handled once, not once per
        // click.
        data.removeObservers(viewLifecycleOwner)
        data.observe(viewLifecycleOwner) {
            if (it !== previousResult) handleRoomState(it)
        }
    }

    private fun handleRoomState(resource: Resource<DiscussParser.DiscussAction>) {
        when (resource.status) {
            Resource.Status.LOADING -> showLoading(true)
            Resource.Status.SUCCESS -> {
                showLoading(false)
                resource.data?.let {
                    openDiscussionActivity(it)
                }
            }
            Resource.Status.ERROR -> {
                // The dialog is dismissed directly rather than through showLoading(false), which
                // would also show the success toast.
                progressDialog?.dismiss()
                this@DiscussionFragment.showToast("Failed to create discussion room")
            }
            Resource.Status.IDLE -> {}
        }
    }

    private fun handleActionClick(code: String, attachmentId: Int) {
        // Only this action code opens a discussion; any other code is ignored.
        when (code) {
            "key.open.discuss-page" -> {
                openDiscussion(attachmentId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GeneralDetailBinding.inflate(layoutInflater)

        // Runs before onViewCreated, whose bindDetails reads details.
        readArguments()


        return binding.root
    }

    private fun readArguments() {
        if (arguments != null) {
            // The !! throws if a bundle is present without this key; newInstance always puts it.
            details = requireArguments().getParcelable<GeneralContentDetail>("key.arguments.content-detail")!!
        }
    }

    private fun openDiscussionActivity(data: DiscussParser.DiscussAction) {
        val intent = Intent(requireActivity(), DiscussionActivity::class.java)
        Log.d("DISCUSSION_ID", "ID from source: ${data.value?.id}")
        // A null id becomes the text "null" through toString.
        intent.putExtra("key.param.discuss_id", data.value?.id.toString())
        intent.putExtra("key.param.discuss_action", data.action)
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDetails()
    }

    private fun bindDetails() {
        details?.let {
            it.contentDetail?.let { list ->
                if (list.isNotEmpty()) {
                    val colorCode = list[0].contentGlobalColorCode
                    // Only the first section's color is used. An empty or null code falls back to
                    // the color resource in contentGlobalColorInt. Otherwise the code is parsed as
                    // a color string such as "#FF0000", and Color.parseColor throws on an unknown
                    // format.
                    val latestColor: Int = if (colorCode.isNullOrEmpty()) {
                        ContextCompat.getColor(requireActivity(), list[0].contentGlobalColorInt!!)
                    } else {
                        Color.parseColor(list[0].contentGlobalColorCode!!)
                    }

                    binding.avatarContainer.setCardBackgroundColor(latestColor)
                }
            }
            binding.headingTitle.text = it.headingTitle
            binding.secondaryTitle.text = it.secondaryTitle
            binding.subtitle.text = it.subtitle
            binding.additionalInfo.text = it.additionalInfo
            binding.greetingMessage.text = it.message
            bindVisibility()
            setupActions()

            // The share and discuss actions are shown only for this content type.
            if (it.contentType == "key.content-type.multiline-text") {
                binding.containerAction.setVisible()
                binding.containerShare.setOnClickListener {
                    // Joins every section's title and description, separated by blank lines
                    var message = ""
                    // For sections ("A","a") and ("B","b") the message is "A\na\n\nB\nb", with no
                    // trailing blank line after the last section.
                    details?.contentDetail?.forEachIndexed { index, contentDetail ->
                        val resolvedCntText = contentDetail.contentTitle
                        val resolvedCntDesc = contentDetail.contentDescription
                        val sectionMessage =
                            "$resolvedCntText\n$resolvedCntDesc${if (details?.contentDetail?.lastIndex == index) "" else "\n\n"}"
                        message = "$message$sectionMessage"
                    }

                    context.shareText(message)
                }

                // The discuss button uses the first section's contentId; an empty list or a null
                // id hides the button.
                val dataToBeDiscussed = it.contentDetail?.firstOrNull()?.contentId
                dataToBeDiscussed?.let { id ->
                    binding.containerDiscuss.setOnClickListener {
                        openDiscussion(id)
                    }
                } ?: binding.containerDiscuss.setGone()
            }
        }
    }

    private fun bindVisibility() {
        binding.greetingMessage.visibility = if (details?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.additionalInfo.visibility = if (details?.additionalInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setupActions() {
        // The adapter stays null when either the section list or the content type is null, and the
        // recycler is then given no adapter.
        val adapter = details?.contentDetail?.let { list ->
            details?.contentType?.let { contentType ->
                ContentAdapter(list, contentType)
            }
        }?.apply {
            setListener { code, attachmentId ->
                handleActionClick(code, attachmentId)

            }
        }
        binding.detailRecycler.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireActivity())
        }
    }

    private fun showLoading(isShow: Boolean) {
        if (isShow) {
            // Each call builds a new dialog and keeps only the latest one in progressDialog.
            progressDialog = UiUtils.createProgressDialog(
                activity,
                "Preparing your discussion room"
            )
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
            // isShow is false in this branch, so the success text is the one shown.
            this@DiscussionFragment.showToastFragment(
                if (!isShow) "Discussion room successfully created" else "Preparing your discussion room",
                0
            )
        }
    }

    companion object {
        fun newInstance(details: GeneralContentDetail): DiscussionFragment =
            DiscussionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("key.arguments.content-detail", details)
                }
            }
    }


}
