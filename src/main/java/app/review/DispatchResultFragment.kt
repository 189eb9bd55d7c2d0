/*
 * Shows the outcome of a list of dispatch responses read from the arguments. When every response
 * is a Success, it merges their successful sites into one list and shows the success illustration.
 * When every response is Failed, it merges their failed sites and shows the empty-list
 * illustration. In both cases the message of the last response is shown. A mixed list, an empty
 * list or a missing argument leaves the view as inflated.
 */
package app.review

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.insight.DispatchStatusAdapter
import app.res3.DrawableIds
import app.ui.binding2.ImageListMessageBinding
import com.bumptech.glide.Glide
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.model.commandcenter.DispatchResponse
import id.mit.ineom.m.android.model.commandcenter.ResponseData
import id.mit.ineom.m.android.model.commandcenter.ResultDispatchStatus
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView

internal class DispatchResultFragment : Fragment(LayoutIds.fragment_review_dispatch) {

    companion object Factory {
        fun newInstance(dispatchResponse: List<DispatchResponse>): DispatchResultFragment {
            // The key must match the one read in onViewCreated.
            val bundle = Bundle().apply {
                putParcelableArrayList("key_dispatch_resp", ArrayList(dispatchResponse))
            }
            return DispatchResultFragment().also { it.arguments = bundle }
        }
    }

    private val binding: ImageListMessageBinding by viewBindingFragmentView(
        bind = ImageListMessageBinding::bind
    )

    private fun showSuccess(message: String, successDispatchSite: List<ResultDispatchStatus>) {
        // Image, message and list are all made visible, and the adapter is built from the merged
        // sites.
        binding.imageView.isVisible = true
        binding.textMessage.isVisible = true
        binding.textMessage.text = message
        Glide.with(this).load(
            DrawableIds.flowui_ic_illustration_successful
        ).into(binding.imageView)

        with(binding.recyclerView) {
            isVisible = true
            adapter = DispatchStatusAdapter(successDispatchSite)
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }
    }

    private fun showFailure(message: String, failedDispatchSites: List<ResultDispatchStatus>) {
        binding.imageView.isVisible = true
        binding.textMessage.isVisible = true
        binding.textMessage.text = message
        // The failure case loads a different drawable but fills the same message and list views.
        Glide.with(this).load(DrawableResources.ic_illustration_empty_list).into(binding.imageView)

        with(binding.recyclerView) {

            adapter = DispatchStatusAdapter(failedDispatchSites)
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dispatchResponse: List<DispatchResponse>? =
            arguments?.getParcelableArrayList("key_dispatch_resp")

        dispatchResponse?.let { dispatchResp ->
            val isAllSuccess: Boolean =
                dispatchResp.isNotEmpty() && dispatchResp.all { it is DispatchResponse.Success }
            val isAllFailure: Boolean =
                dispatchResp.isNotEmpty() && dispatchResp.all { it is DispatchResponse.Failed }

            when {

                // The when has no else, so a list such as [Success, Failed] matches neither
                // branch.
                isAllSuccess -> {

                    // Every element was checked to be Success, so these casts hold.
                    val responseData = dispatchResp.map {
                        (it as DispatchResponse.Success).response
                    }

                    var successDispatchSite = arrayListOf<ResultDispatchStatus>()

                    // A null successDispatch adds nothing, so a response with two sites and one
                    // with null give two rows.
                    responseData.forEach { resData: ResponseData ->
                        successDispatchSite.addAll(resData.successDispatch.orEmpty())
                    }

                    // Only the last response's message is shown, and earlier messages are not.
                    val message = (dispatchResp.last() as DispatchResponse.Success).response.message
                    showSuccess(message = message, successDispatchSite = successDispatchSite)
                }

                isAllFailure -> {
                    val failedDispatchSites = mutableListOf<ResultDispatchStatus>()

                    failedDispatchSites.also { result ->
                        dispatchResp.forEach {
                            // Failed sites are appended in response order.
                            result.addAll((it as DispatchResponse.Failed).response.failedList)
                        }
                    }

                    showFailure(
                        message = (dispatchResp.last() as DispatchResponse.Failed).response.message,
                        failedDispatchSites = failedDispatchSites
                    )
                }
            }

        }


    }
}
