/*
 * Pager adapter with one page only, built from the stored site list and insight type name, so
 * setSitesAndType must run before the pager asks for that fragment.
 */
package app.insight

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.commandcenter.ui.AffectedSitesFragment
import id.mit.ineom.m.android.model.commandcenter.AffectedSiteModel

class AffectedSitesPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
): FragmentStateAdapter(fragmentManager, lifecycle) {

  /**
   * This is lateinit, so reading it before setSitesAndType throws
   * UninitializedPropertyAccessException.
   */
  lateinit var list: List<AffectedSiteModel>
  private var insightTypeName: String = ""

  override fun createFragment(position: Int): Fragment {
    return AffectedSitesFragment.newInstance(list, insightTypeName)
  }

  fun setSitesAndType(list: List<AffectedSiteModel>, insightTypeName: String) {
    this.list = list
    this.insightTypeName = insightTypeName
  }

  override fun getItemCount(): Int {
    return 1
  }
}
