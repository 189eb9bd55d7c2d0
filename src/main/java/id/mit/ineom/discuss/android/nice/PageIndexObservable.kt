/*
 * Property delegate for the page index: after each assignment it switches the view model's current
 * tab, but only when cached data exists for the new index.
 */
package id.mit.ineom.discuss.android.nice

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PageIndexObservable(
    initialValue: Int,
    private val fragment: HomePageFragment
) : ObservableProperty<Int>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // afterChange runs even when the new value equals the old one.
        if (fragment.homeViewModel.hasCachedData(newValue)) {
            fragment.homeViewModel.setCurrentTab(newValue)
        }
    }
}
