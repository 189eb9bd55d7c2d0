/*
 * Pager adapter that splits child insights into alarm and incident groups. All alarms share one
 * page, and each incident insight gets a page of its own. setInsights must run first.
 * createFragment, getItemCount and getStateAt all go through selectByCategory, so page counts and
 * page contents stay aligned on whichever groups are non-empty.
 */
package app.insight

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.commandcenter.ui.ChildInsightDispatchFragment
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.DispatchOptionModel
import result.DispatchType

class InsightPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
    FragmentStateAdapter(fragmentManager, lifecycle) {

  // Picks the branch matching which insight groups are present; a missing branch yields null.
  @Suppress("UNCHECKED_CAST")
  private fun <T> selectByCategory(
    withBothAlarmAndIncident: (() -> T)?,
    onlyAlarm: (() -> T)?,
    onlyIncident: (() -> T)?,
    withoutBothAlarmNorIncident: (() -> T)?
  ): T {
    // The unchecked cast would let a null through for a null lambda, but all three callers here
    // pass four non-null lambdas.
    return when {
      alarmInsights.isNotEmpty() && incidentInsights.isNotEmpty() -> withBothAlarmAndIncident?.invoke()
      alarmInsights.isNotEmpty() -> onlyAlarm?.invoke()
      incidentInsights.isNotEmpty() -> onlyIncident?.invoke()
      else -> withoutBothAlarmNorIncident?.invoke()
    } as T
  }

  /**
   * All three lateinit lists are set together by setInsights, and calling getItemCount before that
   * throws.
   */
  private lateinit var dispatchOptions: List<DispatchOptionModel>
  private lateinit var incidentInsights: List<ChildInsightCommandCenterModel>
  private lateinit var alarmInsights: List<ChildInsightCommandCenterModel>
  private var dispatchType: DispatchType? = null

  override fun createFragment(position: Int): Fragment {
    return selectByCategory(
        { if (position == 0) {
          ChildInsightDispatchFragment.newInstance(alarmInsights, dispatchOptions, dispatchType)
        } else {
          ChildInsightDispatchFragment.newIncidentInstance(incidentInsights[position - 1], dispatchOptions, dispatchType)
        } },
        { ChildInsightDispatchFragment.newInstance(alarmInsights, dispatchOptions, dispatchType) },
        { ChildInsightDispatchFragment.newIncidentInstance(incidentInsights[position], dispatchOptions, dispatchType) },
        { throw IllegalStateException("cannot createFragment with position of $position, are you sure have called setList?") }
    )
  }

  fun setInsights(
      list: List<ChildInsightCommandCenterModel>,
      dispatchOptions: List<DispatchOptionModel>,
      dispatchType: DispatchType?,
  ) {
    this.dispatchOptions = dispatchOptions
    // partition puts items with isFromIncident true in the first list, so this destructuring order
    // matters.
    val (incidentInsights, alarmInsights) = list.partition {
      it.isFromIncident
    }
    this.incidentInsights = incidentInsights
    this.alarmInsights = alarmInsights
    this.dispatchType = dispatchType
  }

  override fun getItemCount(): Int {
    // No insights gives 0 pages, so the pager has no page to build.
    return selectByCategory(
        { incidentInsights.size + 1 },
        { 1 },
        { incidentInsights.size },
        { 0 }
    )
  }

  @Suppress("unused")
  sealed class InsightState {
    object Empty: InsightState()
    class IncidentState(val group: ChildInsightCommandCenterModel): InsightState()
  }

  /**
   * Empty marks the shared alarm page, and IncidentState carries the incident at pos, using the
   * same offset as createFragment.
   */
  fun getStateAt(pos: Int): InsightState {
    return selectByCategory(
        { if (pos == 0) InsightState.Empty else InsightState.IncidentState(incidentInsights[pos - 1]) },
        { InsightState.Empty },
        { InsightState.IncidentState(incidentInsights[pos]) },
        { throw IllegalStateException("cannot find current insight, are you sure have called setList?") }
    )
  }

}
