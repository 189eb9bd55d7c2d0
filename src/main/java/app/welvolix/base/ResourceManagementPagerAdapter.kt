/*
 * Supplies ViewPager2 form pages, one per FormPagerItemData: a subclass creates each fragment, and
 * the adapter then wires it to its item, the current page state, the host activity and an optional
 * setup callback. Item ids combine the subclass's pager id with a seed renewed by setItems, and
 * are cached per position so that getItemId and containsItem agree when FragmentStateAdapter keeps
 * or drops saved pages. Pages are looked up later in the activity's fragment manager, either by
 * type or by a position-based tag found in their label. With no items set, the pager shows no
 * pages.
 */
package app.welvolix.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import app.component.FormPagerItemData
import app.listener.ItemListener
import app.cydelin.ResourceManagementFormPageFragment
import app.maintenance.AssetDetailSource
import app.maintenance.LocationProvider
import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.res_mgmt_base.ResourceManagementFormBaseActivityV2

/**
 * fragmentSetup is optional and runs last in bindFragment, after the adapter's own wiring, so it
 * can override what the adapter set on a new page.
 */
abstract class ResourceManagementPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentSetup: ((ResourceManagementFormPageBaseFragment) -> Unit)?,
): FragmentStateAdapter(fragmentActivity) {

    private val activity: FragmentActivity = fragmentActivity
    /**
     * Last value given to setPageState, null until then; each AssetDetailSource page receives it
     * when bound.
     */
    private var pageState: LocationProvider? = null

    /**
     * Null until setItems; while null, getItemCount is 0, containsItem is false and getItem
     * throws.
     */
    protected var items: List<FormPagerItemData>? = null
        private set

    /**
     * Clock value taken by the latest setItems, 0 before it; only its lowest five digits enter an
     * id.
     */
    private var idSeed: Long = 0
    /**
     * Cache from position to id; an entry is reused while its digits above the lowest five still
     * equal the position's pager id.
     */
    private val itemIdMap: SparseArray<Long> = SparseArray()

    /**
     * Scans every position through getItemId, which may also fill the cache, and answers whether
     * any current position yields the id.
     */
    override fun containsItem(itemId: Long): Boolean {
        val itemCount = items?.size ?: return false

        for (i in 0 until itemCount) {
            if (getItemId(i) != itemId) continue
            return true
        }

        return false
    }

    /**
     * Binding happens only here, right after the subclass creates the fragment, so a page gets its
     * item data and page state once, at creation.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = createPageFragment(
            position = position,
            pagerItemId = getItemId(position),
            pagerTag = getFragmentTag(position),
        )
        bindFragment(position, fragment)
        return fragment
    }

    /**
     * Returns every fragment of this type in the activity's fragment manager, where a
     * FragmentStateAdapter built from an activity adds its pages; fragments of this type added by
     * other code are returned too.
     */
    fun getResourceFragments(): List<ResourceManagementFormPageBaseFragment> {
        return activity.supportFragmentManager.fragments
            .filterIsInstance<ResourceManagementFormPageBaseFragment>()
    }

    open fun getItem(position: Int): FormPagerItemData {
        // Throws IllegalStateException when items is null, and IndexOutOfBoundsException from
        // List.get for a position outside the list.
        return items?.get(position) ?: error("Data is empty")
    }

    abstract fun createPageFragment(position: Int, pagerItemId: Long, pagerTag: String): Fragment

    protected open fun createFragmentArgs(): Bundle = Bundle()

    protected fun getActivity(): FragmentActivity = activity

    /**
     * Forms the digits above the lowest five of getItemId, so values near Long.MAX_VALUE / 100000
     * or larger overflow there.
     */
    abstract fun getPagerItemId(position: Int): Long

    /**
     * Matches by substring, so the first labelled fragment whose label contains the tag, not
     * followed by a further digit, is returned; unlabelled fragments are skipped.
     */
    fun findFragmentByPosition(position: Int): Fragment? {
        for (fragment in getActivity().supportFragmentManager.fragments) {
            if (fragment !is Labeled) continue
            val fragmentLabel = fragment.getLabel() ?: continue
            // For position 1 the pattern matches a label containing WelvoLixBaseFragment#1 but not
            // one containing WelvoLixBaseFragment#12.
            val tagPattern = Regex(Regex.escape(getFragmentTag(position)) + "(?!\\d)")
            if (tagPattern.containsMatchIn(fragmentLabel)) return fragment
        }

        return null
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Example: seed 98_765_432_100 and pager id 7 give 32_100 + 700_000 = 732_100. A later
        // call computes 732_100 / 100_000 = 7, which equals the pager id, so it returns the cached
        // value even after the seed has changed.
        val prevId = itemIdMap[position]
        if (
            (prevId != null) &&
            (prevId / 100_000L) == (getPagerItemId(position) * 100_000L / 100_000L)
        ) {
            return prevId
        }

        // The low digits come from the seed, so ids change whenever the items are replaced.
        return ((idSeed % 100_000) + getPagerItemId(position) * 100_000L)
            .also { itemIdMap.put(position, it) }
    }

    protected fun getFragmentSetup(): ((ResourceManagementFormPageBaseFragment) -> Unit)? {
        return fragmentSetup
    }

    /**
     * findFragmentByPosition builds its pattern from this tag; an override that gives two
     * positions the same tag makes both lookups return the same first match.
     */
    open fun getFragmentTag(position: Int): String {
        return "WelvoLixBaseFragment#${position}"
    }

    /**
     * AssetDetailSource pages get the item's formQueryData and pageState. Base pages then get a
     * new arguments Bundle that replaces any set in createPageFragment, the activity as listener
     * when it implements ItemListener, the V2 activity when it is one, and finally fragmentSetup.
     */
    protected open fun bindFragment(position: Int, fragment: Fragment) {
        val item = getItem(position)

        if (fragment is AssetDetailSource) {
            fragment.setAssetLocation(item.formQueryData)
            fragment.setAssetPosition(pageState)
        }

        if (fragment is ResourceManagementFormPageBaseFragment) {
            fragment.arguments = createFragmentArgs()
            (activity as? ItemListener)?.let(fragment::setComponentListener)

            if (fragment is ResourceManagementFormPageFragment) {
                (activity as? ResourceManagementFormBaseActivityV2)?.let {
                    fragment.setActivity(it)
                }
            }

            getFragmentSetup()?.invoke(fragment)
        }
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * The next getItemId for this position rebuilds its id from the current seed.
     */
    fun removeItemId(position: Int) {
        itemIdMap.remove(position)
    }

    fun clearItemIds() {
        itemIdMap.clear()
    }

    /**
     * The items are assigned and the adapter notified before the seed is renewed; the new seed
     * affects only ids built for positions without a usable cache entry.
     */
    open fun setItems(items: List<FormPagerItemData>?) {
        assignItems(items)
        notifyDataChanged()
        idSeed = System.currentTimeMillis()
    }

    protected open fun assignItems(items: List<FormPagerItemData>?) {
        this.items = items
    }

    /**
     * Keeps the value for pages bound later and pushes it to every
     * ResourceManagementFormPageBaseFragment already in the activity's fragment manager.
     */
    fun setPageState(v: LocationProvider?) {
        pageState = v

        getResourceFragments().forEach {
            it.setAssetPosition(v)
        }
    }

    companion object;

    /**
     * A failed attempt posts a new one to the main looper, and that one can fail and post again,
     * so this repeats until a call succeeds.
     */
    fun notifyDataChanged() {
        // RecyclerView throws IllegalStateException when notified during layout or scrolling; here
        // it is logged and the notification is posted to run again afterwards.
        try {
            notifyDataSetChanged()
        } catch (e: IllegalStateException) {
            (Log.w("RES_MGMT_FORM_PAGER_ADP", "----- just some notify error -----"))
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post { notifyDataChanged() }
        }
    }
}
