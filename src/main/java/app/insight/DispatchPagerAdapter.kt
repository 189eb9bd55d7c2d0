/*
 * Pager adapter with exactly two pages. setData stores a list of dispatch model lists and one
 * dispatch type, and page n becomes a TicketDispatchFragment for models[n] with that type.
 */
package app.insight

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import id.mit.ineom.m.android.fragment.commandcenter.TicketDispatchFragment
import id.mit.ineom.m.android.model.commandcenter.DispatchModel
import result.DispatchType

class DispatchPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle):
    FragmentStateAdapter(manager, lifecycle) {

  lateinit var models: List<List<DispatchModel>>
  lateinit var dispatchType: DispatchType

  override fun createFragment(position: Int): Fragment {
    // models needs at least two entries because getItemCount is fixed at 2, and with fewer this
    // index throws.
    return TicketDispatchFragment.newInstance(models[position], dispatchType)
  }

  fun setData(models: List<List<DispatchModel>>, dispatchType: DispatchType) {
    this.models = models
    this.dispatchType = dispatchType
  }

  override fun getItemCount(): Int {
    return 2
  }
}
