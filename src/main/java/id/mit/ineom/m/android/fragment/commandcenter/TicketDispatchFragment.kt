/*
 * Shows a list of dispatches in a recycler view and briefly flashes a row when the view model
 * reports a matching dispatch. newInstance stores the list and dispatch type in the arguments
 * bundle, and onViewCreated reads them back to build the adapter, so the fragment must be created
 * through that factory. The view model belongs to the activity, so this channel is shared with
 * other fragments in it.
 */
package id.mit.ineom.m.android.fragment.commandcenter

import app.insight.DispatchAdapter3
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.databinding.ItemRecyclerContainerBinding
import result.DispatchType
import id.mit.ineom.m.android.model.commandcenter.DispatchModel
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import alarm.viewmodel.CheckStatusViewModelFactory
import alarm.viewmodel.TicketDispatchViewModel

class TicketDispatchFragment : Fragment(LayoutIds.item_recycler_container) {

    private val binding by viewBindingFragmentView(this) { ItemRecyclerContainerBinding.bind(it) }
    /**
     * Scoped to the host activity, so all fragments in it get the same instance; the factory is
     * given the application context.
     */
    private val viewModel : TicketDispatchViewModel by activityViewModels {
        CheckStatusViewModelFactory(context?.applicationContext as Application)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the list is missing it becomes empty, and the filter below then lets no event
        // through.
        val dispatchModels: List<DispatchModel> = arguments?.getParcelableArrayList<DispatchModel>("key_dispatch_models") ?: emptyList()
        // The cast throws if the type argument is absent, so the arguments from newInstance must
        // be set.
        val dispatchType = arguments?.getSerializable("key_dispatch_type") as DispatchType
        val adapter = DispatchAdapter3(dispatchModels, dispatchType)
        binding.run {
            recyclerView.layoutManager =  LinearLayoutManager(this@TicketDispatchFragment.requireContext())
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled with the view's scope and runs while the fragment is at
            // least CREATED.
            viewModel.getRequiredFieldValidateChannel().flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                // only dispatches of the same sub type as the listed ones are highlighted
                .filter { dispatchModels.isNotEmpty() && it.subTypeId == dispatchModels.first().subTypeId }
                .collect {
                    // indexOf compares with equals, so pos is -1 when an event matches the sub
                    // type but is not itself in the list.
                    val pos = dispatchModels.indexOf(it)
                    highlightDispatch(binding.recyclerView, pos, it)
                }
        }
    }

    private fun highlightDispatch(recyclerView: RecyclerView, pos:Int, dispatchModel: DispatchModel){
        binding.recyclerView.scrollToPosition(pos)
        // The 500 ms delay gives the scroll time to lay out the row before its holder is looked
        // up. If no holder is found, nothing is animated.
        Handler(Looper.getMainLooper()).postDelayed({
            val viewHolder = recyclerView.findViewHolderForItemId(dispatchModel.siteId.toLong())
            viewHolder?.let { p ->
                val startAnimation = AlphaAnimation(0.0f, 1.0f)
                startAnimation.interpolator = LinearInterpolator()
                startAnimation.duration = 1000

                val endAnimation = AlphaAnimation(1.0f, 0.0f)
                endAnimation.interpolator = LinearInterpolator()
                endAnimation.startOffset = 1000
                endAnimation.duration = 1000

                // With the shared interpolator off, each part keeps its own timing: opacity goes
                // from 0 to 1 over the first second, then from 1 to 0 between 1000 and 2000 ms.
                val animationSet = AnimationSet(false)
                animationSet.addAnimation(startAnimation)
                animationSet.addAnimation(endAnimation)
                p.itemView.startAnimation(animationSet)
            }
        }, 500)
    }

    companion object Factory{
        fun newInstance(dispatchModels: List<DispatchModel>, dispatchType: DispatchType): TicketDispatchFragment {
            return TicketDispatchFragment().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because the bundle stores parcelable lists only in
                    // that type.
                    putParcelableArrayList("key_dispatch_models", ArrayList(dispatchModels))
                    putSerializable("key_dispatch_type", dispatchType)
                }
            }
        }
    }
}
