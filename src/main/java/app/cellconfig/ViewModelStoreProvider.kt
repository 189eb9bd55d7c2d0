/*
 * Yields the host activity's ViewModelStore, scoping view models to the activity rather than the
 * fragment.
 */
package app.cellconfig

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
  private val fragment: Fragment,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
